/*
 * Walks the news screens end to end: the typed news list with its tabs, a news item's like and
 * comment actions, its comment list, and product news reached from a shared card in the circle
 * feed, with its search and detail. It also covers footer and stale-row taps in product news and
 * in the news search. Tests start on the main screen, log in as user 42 where an action needs a
 * user, and check both the rendered text and the parameters recorded per endpoint. shownList finds
 * the list inside whichever FlyInformationFragment is visible, since each news type shows its own
 * list, and last returns the newest request to an endpoint.
 */
package com.example.admin.flycenterpro.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.inputmethod.EditorInfo;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.FlyInfoCommonActivity;
import com.example.admin.flycenterpro.activity.FlyInformationActivity1;
import com.example.admin.flycenterpro.activity.FlyInformationDetailActivity;
import com.example.admin.flycenterpro.activity.FlyInformationSearchActivity;
import com.example.admin.flycenterpro.activity.ProductNewsActivity;
import com.example.admin.flycenterpro.activity.ProductNewsDetailActivity;
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.fragment.FlyInformationFragment;
import com.example.admin.flycenterpro.pager.FlyCirclePager;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendStandIn;

/** Aviation news (环球飞讯) by type, a news item liked and commented on; product news from a shared card. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The second tab, 航展快讯, asks for typeID 7. Its second row opens item 501 with 4 likes. A like
     * raises the count to 5, a comment from user 42 raises the comment count to 2, and the comment
     * list then shows 期待量产.
     */
    @Test
    public void newsListByTypeOpenLikeAndComment() throws Exception {
        BackendStandIn backend = TestSupport.backend("content");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(42);
        main.findViewById(R.id.iv_jump_zixun).performClick();
        final FlyInformationActivity1 news = TestSupport.follow(main, FlyInformationActivity1.class);
        final TabLayout tabs = (TabLayout) news.findViewById(R.id.indicator);
        // The tabs come from the backend, so the test waits until both news types have been added.
        TestSupport.waitUntil("the news types", () -> tabs.getTabCount() == 2);
        assertEquals("航展快讯", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // The visible fragment's view and adapter appear only after the tab change, so both are
        // waited for.
        TestSupport.waitUntil("the second type's list", () -> shownList(news) != null && shownList(news).getAdapter() != null);
        // last is used because the first tab's list was requested before the second tab's.
        assertEquals("7", last(backend.requests("Fxzx_Table_list_select.aspx")).param("typeID"));

        ListView list = shownList(news);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        FlyInformationDetailActivity detail = TestSupport.follow(news, FlyInformationDetailActivity.class);
        final TextView likes = (TextView) detail.findViewById(R.id.tv_dianzan);
        // A like count of 4 shows the item's data has loaded, and only then are the URL and the
        // request checked.
        TestSupport.waitUntil("the news item", () -> "4".equals(likes.getText().toString()));
        assertEquals("http://news.flycenter.example/fxzx/501.html", ((WebView) detail.findViewById(R.id.wv_content)).getUrl());
        assertEquals("501", backend.requests("Fxzx_Table_DonTai_news_infoid_select.aspx").get(0).param("fxzxID"));

        // The same DianZan_CancelDZ_update endpoint both likes and unlikes; here it takes the
        // count from 4 to 5.
        detail.findViewById(R.id.iv_dianzan).performClick();
        TestSupport.waitUntil("the like", () -> "5".equals(likes.getText().toString()));
        assertEquals("501", backend.requests("DianZan_CancelDZ_update.aspx").get(0).param("xxID"));

        EditText input = (EditText) detail.findViewById(R.id.et_inputCommen);
        // The input is focused before typing, as a user would do before submitting from it.
        input.requestFocus();
        input.setText("好消息");
        detail.findViewById(R.id.iv_submitcontent).performClick();
        final TextView comments = (TextView) detail.findViewById(R.id.tv_pinglun);
        TestSupport.waitUntil("the comment", () -> "2".equals(comments.getText().toString()));
        BackendStandIn.Request comment = backend.requests("Liuyan_zx_infoid_insert.aspx").get(0);
        assertEquals("42", comment.param("user_id"));
        assertEquals("好消息", comment.param("ly_content"));
        assertEquals("501", comment.param("fxzx_id"));

        // Settles pending work from the comment submit before the comment-list icon is tapped.
        TestSupport.idle();
        detail.findViewById(R.id.iv_pinglun).performClick();
        final FlyInfoCommonActivity common = TestSupport.follow(detail, FlyInfoCommonActivity.class);
        // The whole window's texts are searched, so the check does not depend on how the comment
        // list is laid out.
        TestSupport.waitUntil("the comments", () -> TestSupport.visibleTexts(common.getWindow().getDecorView()).contains("期待量产"));
        assertEquals("501", backend.requests("Fxzx_Table_Liuyan_zx_select.aspx").get(0).param("fxzx_id"));
    }

    /**
     * A circle-feed card opens product news. Searching 旋翼 there shows two hits, and tapping the
     * second row opens item 62, whose detail request carries KX_ID 62 and a UserIDstr value.
     */
    @Test
    public void sharedProductNewsCardOpensTheListWhichSearchesAndOpensADetail() throws Exception {
        BackendStandIn backend = TestSupport.backend("content");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(42);
        main.findViewById(R.id.iv_fxq).performClick();
        FlyCirclePager circle = TestSupport.follow(main, FlyCirclePager.class);
        final ListView feed = (ListView) circle.findViewById(R.id.circlefindListview);
        TestSupport.waitUntil("the feed", () -> feed.getChildCount() > 0);
        // The card's ll_transfer area is inside the first feed row, so the row must have been laid
        // out first.
        feed.getChildAt(0).findViewById(R.id.ll_transfer).performClick();

        ProductNewsActivity products = TestSupport.follow(circle, ProductNewsActivity.class);
        final ListView list = (ListView) products.findViewById(R.id.flyindustryListview);
        TestSupport.waitUntil("the product news", () -> TestSupport.visibleTexts(list).contains("国产旋翼机取证"));
        TestSupport.idle();
        products.findViewById(R.id.iv_search).performClick();
        SearchResultActivity search = TestSupport.follow(products, SearchResultActivity.class);
        EditText keyword = (EditText) search.findViewById(R.id.et_search);
        keyword.setText("旋翼");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result text is read from the product news list's own tv_searchResult, after the
        // search page and the list are passed to Results.deliver.
        Results.deliver(search, products);
        final TextView found = (TextView) products.findViewById(R.id.tv_searchResult);
        TestSupport.waitUntil("the search result", () -> "旋翼,2条".equals(found.getText().toString()));
        assertEquals("旋翼", last(backend.requests("CP_NewsFlashList_select.aspx")).param("searchText"));

        // getChildAt(1) is the second row on screen, which in this data is item 62.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ProductNewsDetailActivity detail = TestSupport.follow(products, ProductNewsDetailActivity.class);
        final WebView web = (WebView) detail.findViewById(R.id.wv_content);
        TestSupport.waitUntil("the product news page", () -> web.getUrl() != null);
        assertEquals("http://news.flycenter.example/kx/62.html", web.getUrl());
        BackendStandIn.Request asked = backend.requests("CP_NewsFlashDetail_select.aspx").get(0);
        assertEquals("62", asked.param("KX_ID"));
        assertEquals("NDI=", asked.param("UserIDstr"));
    }

    /**
     * Without a login, the first type asks for typeID 3. Its third row is item 502, which already
     * counts 3 likes, and tapping like takes the count back to 2. Submitting a comment then shows
     * the login prompt and sends no insert request.
     */
    @Test
    public void likedItemIsUnlikedAndAGuestIsAskedToLogInBeforeCommenting() throws Exception {
        BackendStandIn backend = TestSupport.backend("content");
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.iv_flyziliao).performClick();
        final FlyInformationActivity1 news = TestSupport.follow(main, FlyInformationActivity1.class);
        TestSupport.waitUntil("the first type's list", () -> shownList(news) != null && shownList(news).getAdapter() != null);
        assertEquals("3", backend.requests("Fxzx_Table_list_select.aspx").get(0).param("typeID"));
        ListView list = shownList(news);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        FlyInformationDetailActivity detail = TestSupport.follow(news, FlyInformationDetailActivity.class);
        final TextView likes = (TextView) detail.findViewById(R.id.tv_dianzan);
        // A count of 3 shows the liked item has loaded before its like is toggled.
        TestSupport.waitUntil("the liked news item", () -> "3".equals(likes.getText().toString()));

        detail.findViewById(R.id.iv_dianzan).performClick();
        TestSupport.waitUntil("the like to be taken back", () -> "2".equals(likes.getText().toString()));
        assertEquals("502", backend.requests("DianZan_CancelDZ_update.aspx").get(0).param("xxID"));

        EditText input = (EditText) detail.findViewById(R.id.et_inputCommen);
        input.requestFocus();
        input.setText("想去看看");
        detail.findViewById(R.id.iv_submitcontent).performClick();
        // Lets the login dialog be shown before its texts are read.
        TestSupport.idle();
        assertTrue(TestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还没有登录，请先登录"));
        assertTrue(backend.requests("Liuyan_zx_infoid_insert.aspx").isEmpty());
    }

    /** The list of the news type whose tab is shown. */
    private static ListView shownList(FlyInformationActivity1 news) {
        for (Fragment fragment : news.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FlyInformationFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return (ListView) fragment.getView().findViewById(R.id.flyinfoListview);
            }
        }
        return null;
    }

    /**
     * Returns the newest request; an empty list makes get(-1) throw IndexOutOfBoundsException.
     */
    private static BackendStandIn.Request last(List<BackendStandIn.Request> requests) {
        return requests.get(requests.size() - 1);
    }

    /**
     * The footer is the ListView's last position, count - 1. Tapping it must start no activity,
     * unlike tapping a news row.
     */
    @Test
    public void tappingTheProductNewsFooterRowOpensNoDetail() throws Exception {
        TestSupport.backend("content");
        ProductNewsActivity products = org.robolectric.Robolectric.buildActivity(ProductNewsActivity.class).setup().get();
        final ListView list = (ListView) products.findViewById(R.id.flyindustryListview);
        TestSupport.waitUntil("the product news", () -> TestSupport.visibleTexts(list).contains("国产旋翼机取证"));
        int footer = list.getCount() - 1;
        list.performItemClick(list.getAdapter().getView(footer, null, list), footer, footer);
        assertNull(shadowOf(products).getNextStartedActivity());
    }

    /** In the news search, a row still shown from the last search is tapped while a new search runs. */
    @Test
    public void newsSearchRowOfTheLastSearchTappedWhileANewOneRunsOpensNothing() throws Exception {
        // Only the backend data is loaded; no login is needed to search the news.
        TestSupport.backend("content");
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.iv_jump_zixun).performClick();
        final FlyInformationActivity1 news = TestSupport.follow(main, FlyInformationActivity1.class);
        // The right-menu icon is tapped only after the news types have loaded.
        TestSupport.waitUntil("the news types", () -> ((TabLayout) news.findViewById(R.id.indicator)).getTabCount() == 2);
        news.findViewById(R.id.iv_rightmenu).performClick();
        FlyInformationSearchActivity search = TestSupport.follow(news, FlyInformationSearchActivity.class);
        EditText keyword = (EditText) search.findViewById(R.id.et_search);
        keyword.setText("航展");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView found = (ListView) search.findViewById(R.id.flyinfoListview);
        TestSupport.waitUntil("the news found", () -> found.getAdapter() != null && found.getChildCount() > 1);

        // Submitting again starts a new search while the rows of the last search are still shown.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Row 0 comes from the last search, and tapping it while the new search runs must start no
        // activity.
        found.performItemClick(found.getChildAt(0), 0, 0);
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    /** In the news search, the footer is tapped while a new search's first page is still on its way. */
    @Test
    public void newsSearchFooterTappedWhileANewSearchRunsStillLoadsTheNextPage() throws Exception {
        // The search page is built directly, so every recorded list request comes from this
        // search.
        final BackendStandIn backend = TestSupport.backend("content");
        FlyInformationSearchActivity search = org.robolectric.Robolectric.buildActivity(FlyInformationSearchActivity.class).setup().get();
        EditText keyword = (EditText) search.findViewById(R.id.et_search);
        keyword.setText("航展");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView found = (ListView) search.findViewById(R.id.flyinfoListview);
        TestSupport.waitUntil("the news found", () -> found.getAdapter() != null && found.getChildCount() > 1);
        // The footer's text_more view is kept from the 航展 search, to be tapped while the 教练机
        // search is under way.
        TextView more = (TextView) found.getAdapter().getView(found.getAdapter().getCount() - 1, null, found).findViewById(R.id.text_more);

        keyword.setText("教练机");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        more.performClick();
        final TextView count = (TextView) search.findViewById(R.id.tv_searchResult);
        // Once the new search's first page has arrived, the footer must be usable again despite
        // the early tap.
        TestSupport.waitUntil("the new search's first page", () -> "共12条结果".equals(count.getText().toString()));
        assertEquals("加载更多", more.getText().toString());
        assertTrue(more.isEnabled());

        more.performClick();
        // The news search uses the list endpoint with query parameters, so the next page shows up
        // as yema "1" with the new keyword in fxzx_title.
        TestSupport.waitUntil("the second page asked for", () -> "1".equals(last(backend.requests("Fxzx_Table_list_select.aspx")).param("yema")));
        assertEquals("教练机", last(backend.requests("Fxzx_Table_list_select.aspx")).param("fxzx_title"));
    }
}
