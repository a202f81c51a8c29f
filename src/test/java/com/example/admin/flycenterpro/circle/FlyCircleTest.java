/*
 * Tests the flying-circle feed opened from the home tab: its loading, tabs, search, likes,
 * deleting, sharing, paging and topics. Most tests open the feed through
 * FlyCircleSteps.openFlyCircle and then read two things: the rows on screen and the last request
 * the backend recorded for the feed path. Several switch the data folder midway to force a refused
 * or empty reply. Results from started screens are delivered by hand with receiveResult. Two
 * private helpers, last and circleName, turn recorded requests back into page numbers and circle
 * labels.
 */
package com.example.admin.flycenterpro.circle;

import org.robolectric.Robolectric;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.FlyCircleSearchActivity;
import com.example.admin.flycenterpro.activity.personalspace.SelectCircleShareActivity;
import com.example.admin.flycenterpro.activity.personalspace.TopicDetailActivity;
import com.example.admin.flycenterpro.pager.FlyCirclePager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/** The flying-circle feed from the home tab, its tabs, search, likes, deleting and topics. */
@RunWith(RobolectricTestRunner.class)
public class FlyCircleTest {

    /**
     * Reads a row by child index, which matches its position only while the list sits at the top.
     */
    private static String likes(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_dianzanCount)).getText().toString();
    }

    @Test
    public void feedFillsLikeTogglesAndHotTopicOpens() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(3);
        main.findViewById(R.id.iv_fxq).performClick();
        FlyCirclePager circle = TestSupport.follow(main, FlyCirclePager.class);
        final ListView list = circle.findViewById(R.id.circlefindListview);
        // The "circle" data yields a feed of three rows, which the first screen must show.
        TestSupport.waitUntil("the feed", () -> list.getChildCount() > 0 && list.getAdapter().getCount() == 3);
        List<String> texts = TestSupport.visibleTexts(circle.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("云端飞手") && texts.contains("今天在安阳完成了第一次单飞"));
        // The feed asks for circle 11 by default, sending the user's id as MyuserID.
        assertEquals("11", backend.requests("QuanSpace_HomePage_twoinfoList.aspx").get(0).param("QuanID"));
        assertEquals("3", backend.requests("QuanSpace_HomePage_twoinfoList.aspx").get(0).param("MyuserID"));

        assertEquals("5", likes(list, 0));
        list.getChildAt(0).findViewById(R.id.rl_dianzan).performClick();
        // Liking raises the shown count from 5 to 6 and sends the post id 501 as xxid.
        TestSupport.waitUntil("the like", () -> "6".equals(likes(list, 0)));
        assertEquals("501", backend.requests("DianZan_CancelDZ_update.aspx").get(0).param("xxid"));

        // Finishing the circle screen returns to main, whose hot-topic grid opens a topic detail.
        circle.finish();
        final GridView topics = main.findViewById(R.id.gv_hottopic);
        TestSupport.waitUntil("the hot topics", () -> topics.getChildCount() > 0);
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        TopicDetailActivity topic = TestSupport.follow(main, TopicDetailActivity.class);
        TestSupport.waitUntil("the topic's posts", () -> TestSupport.visibleTexts(topic.getWindow().getDecorView()).contains("今天在安阳完成了第一次单飞"));
        assertTrue(TestSupport.visibleTexts(topic.getWindow().getDecorView()).contains("# 通航日记"));
        assertEquals("31", backend.requests("QuanSpace_HomePage_OneSelectNew.aspx").get(0).param("QuanID"));
        // The topic's post list uses the same feed path with the topic's circle id, 31.
        assertEquals("31", last(backend, "QuanSpace_HomePage_twoinfoList.aspx").param("QuanID"));
    }

    @Test
    public void tabsAndSearchAskForTheCircleTheyShow() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        XTabLayout tabs = circle.findViewById(R.id.indicator);
        // Tab index 3 is the photo circle, whose id is 13.
        assertEquals("精美图片", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        TestSupport.waitUntil("the photo circle", () -> "13".equals(last(backend, "QuanSpace_HomePage_twoinfoList.aspx").param("QuanID")));

        circle.findViewById(R.id.iv_search).performClick();
        FlyCircleSearchActivity search = TestSupport.follow(circle, FlyCircleSearchActivity.class);
        final XTabLayout searchTabs = search.findViewById(R.id.indicator);
        // The search tabs load from the server; the search waits for them so it runs with a
        // selected circle.
        TestSupport.waitUntil("the search tabs", () -> searchTabs.getTabCount() > 0);
        EditText key = search.findViewById(R.id.et_search);
        key.setText("单飞");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView results = search.findViewById(R.id.flyinfoListview);
        TestSupport.waitUntil("the results", () -> results.getAdapter() != null && results.getAdapter().getCount() > 1);
        BackendStandIn.Request query = last(backend, "QuanSpace_HomePage_twoinfoList.aspx");
        assertEquals("单飞", query.param("searchkey"));
        // circleName maps the request's QuanID back to a label, which must equal the selected
        // tab's text.
        assertEquals(searchTabs.getTabAt(searchTabs.getSelectedTabPosition()).getText().toString(), circleName(query.param("QuanID")));

        searchTabs.getTabAt(2).select();
        // Comparing references detects a newly recorded request, since last returns the same
        // object until one arrives.
        TestSupport.waitUntil("the third tab's results", () -> query != last(backend, "QuanSpace_HomePage_twoinfoList.aspx"));
        assertEquals(searchTabs.getTabAt(2).getText().toString(), circleName(last(backend, "QuanSpace_HomePage_twoinfoList.aspx").param("QuanID")));
    }

    @Test
    public void aPostWhoseOnePictureIsAGifShowsItInTheFeed() throws Exception {
        TestSupport.backend("circle/pictures");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        final ListView list = circle.findViewById(R.id.circlefindListview);
        // the second post's one picture is a 1×1 GIF: no wider than tall, so it takes the upright slot
        final View row = list.getAdapter().getView(1, null, list);
        TestSupport.waitUntil("the picture", () -> ((ImageView) row.findViewById(R.id.iv_oneImage1)).getDrawable() != null);
        assertEquals(View.GONE, row.findViewById(R.id.iv_oneImage).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_oneImage1).getVisibility());
    }

    @Test
    public void authorDeletesOwnPostFromTheFeed() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(7);
        final ListView list = circle.findViewById(R.id.circlefindListview);
        list.getChildAt(0).findViewById(R.id.iv_operate).performClick();
        TestSupport.idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.ll_delete).performClick();
        TestSupport.idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting removes the post locally: three rows become two.
        TestSupport.waitUntil("the delete", () -> list.getAdapter().getCount() == 2);
        assertEquals("删除动态成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7", backend.requests("Delete_QuanSpaceDongTai.aspx").get(0).param("userID"));
        // The other author's post stays in the list.
        assertTrue(TestSupport.visibleTexts(list).contains("周末去试飞小鹰500"));
    }

    @Test
    public void selectAllWithNoCircleToShareToTogglesTheButton() throws Exception {
        TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(7);
        final ListView list = circle.findViewById(R.id.circlefindListview);
        list.getChildAt(0).findViewById(R.id.iv_operate).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.re_circle).performClick();
        SelectCircleShareActivity share = TestSupport.follow(circle, SelectCircleShareActivity.class);
        final ListView circles = share.findViewById(R.id.city_container);
        TestSupport.waitUntil("the circles", () -> circles.getAdapter() != null);
        TextView all = share.findViewById(R.id.tv_manage);
        // With no circle to share to, tapping 全选 still flips the button's label to 全不选.
        all.performClick();
        assertEquals("全不选", all.getText().toString());
    }

    @Test
    public void returningFromSharingAfterLoadingMoreReloadsTheFeedFromItsFirstPage() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        final ListView list = circle.findViewById(R.id.circlefindListview);
        circle.findViewById(R.id.text_more).performClick();
        // One load more adds two rows, three becoming five.
        TestSupport.waitUntil("the second page", () -> list.getAdapter().getCount() == 5);
        list.getChildAt(0).findViewById(R.id.iv_operate).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.re_circle).performClick();
        ShadowActivity.IntentForResult share = FlyCircleSteps.startedForResult(circle, SelectCircleShareActivity.class);
        // The request count is taken before the result is delivered, so the wait below sees only
        // the reload.
        int loads = backend.requests("QuanSpace_HomePage_twoinfoList.aspx").size();
        // A canceled result still makes the feed reload.
        shadowOf(circle).receiveResult(share.intent, Activity.RESULT_CANCELED, null);
        final View loading = circle.findViewById(R.id.rl_loading);
        TestSupport.waitUntil("the feed again", () -> backend.requests("QuanSpace_HomePage_twoinfoList.aspx").size() > loads
                && loading.getVisibility() == View.GONE);
        TestSupport.idle();
        assertEquals(3, list.getAdapter().getCount());
        // The reload starts again at page 0 with three rows, and the next load more asks for page
        // 1 rather than continuing after the earlier second page.
        assertEquals("0", last(backend, "QuanSpace_HomePage_twoinfoList.aspx").param("yema"));
        circle.findViewById(R.id.text_more).performClick();
        TestSupport.waitUntil("the second page again", () -> list.getAdapter().getCount() == 5);
        assertEquals("1", last(backend, "QuanSpace_HomePage_twoinfoList.aspx").param("yema"));
    }

    @Test
    public void refusedLikeKeepsTheCountAndAnEmptyFeedInvitesAPost() throws Exception {
        TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        final ListView list = circle.findViewById(R.id.circlefindListview);
        // The "circle/refused" folder is switched in after the feed has loaded, so only the like
        // and the next refresh see refusals.
        TestSupport.backend("circle/refused");
        list.getChildAt(0).findViewById(R.id.rl_dianzan).performClick();
        TestSupport.waitUntil("the refusal", () -> "点赞失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused like leaves the count at 5.
        assertEquals("5", likes(list, 0));

        // onRefresh is called directly to reload the first page under the refusing data, which
        // yields an empty feed.
        circle.onRefresh();
        final TextView error = circle.findViewById(R.id.tv_error);
        TestSupport.waitUntil("the empty feed", () -> "这里好安静，快来发帖吧~".equals(error.getText().toString()));
        // An empty feed hides the list in favour of the error text.
        assertEquals(android.view.View.GONE, list.getVisibility());
    }

    @Test
    public void aTabWithPostsShowsThemAfterAnEmptyFeed() throws Exception {
        TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        final ListView list = circle.findViewById(R.id.circlefindListview);
        TestSupport.backend("circle/refused");
        circle.onRefresh();
        final TextView error = circle.findViewById(R.id.tv_error);
        TestSupport.waitUntil("the empty feed", () -> "这里好安静，快来发帖吧~".equals(error.getText().toString()));

        // Switching back to "circle" gives a fresh handle, so the request check below sees only
        // the tab's load.
        BackendStandIn backend = TestSupport.backend("circle");
        XTabLayout tabs = circle.findViewById(R.id.indicator);
        tabs.getTabAt(3).select();
        final View loading = circle.findViewById(R.id.rl_loading);
        TestSupport.waitUntil("the photo circle", () -> !backend.requests("QuanSpace_HomePage_twoinfoList.aspx").isEmpty()
                && loading.getVisibility() == View.GONE);
        TestSupport.idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        // A tab with posts shows the list again and hides the error layout.
        assertEquals(View.GONE, circle.findViewById(R.id.relative_error).getVisibility());
        assertTrue(TestSupport.visibleTexts(list).contains("黄昏下的跑道"));
    }

    /**
     * Gives the most recent request for a path, or null when none was made.
     */
    private static BackendStandIn.Request last(BackendStandIn backend, String path) {
        List<BackendStandIn.Request> found = backend.requests(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The circle names of the data's SELECTWAYFATIE list, by qunid; 0 stands for all circles. */
    private static String circleName(String qunid) {
        switch (qunid) {
            case "11": return "飞行动态";
            case "12": return "飞行攻略";
            case "14": return "求职招聘";
            case "13": return "精美图片";
            case "15": return "精彩视频";
            case "0": return "全部";
            default: return "?" + qunid;
        }
    }

    @Test
    public void searchAsksAllCirclesWhenTheCircleTabsFailedToLoad() throws Exception {
        // The "circle/notags" data answers the circle-list request without usable tabs.
        final BackendStandIn backend = TestSupport.backend("circle/notags");
        FlyCircleSearchActivity search = Robolectric.buildActivity(FlyCircleSearchActivity.class).setup().get();
        TestSupport.waitUntil("the tabs' request", () -> !backend.requests("FrontEndCircleListApi.aspx").isEmpty());
        TestSupport.idle();
        EditText key = search.findViewById(R.id.et_search);
        key.setText("单飞 & 双飞");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView results = search.findViewById(R.id.flyinfoListview);
        TestSupport.waitUntil("the results", () -> results.getAdapter() != null && results.getAdapter().getCount() > 1);
        BackendStandIn.Request query = last(backend, "QuanSpace_HomePage_twoinfoList.aspx");
        // With no tabs, search falls back to QuanID 0 for all circles, and the key is sent with
        // its space and ampersand unchanged.
        assertEquals("0", query.param("QuanID"));
        assertEquals("单飞 & 双飞", query.param("searchkey"));
    }

    @Test
    public void searchFooterTappedWhileANewSearchRunsStillLoadsTheNextPage() throws Exception {
        final BackendStandIn backend = TestSupport.backend("circle");
        FlyCircleSearchActivity search = Robolectric.buildActivity(FlyCircleSearchActivity.class).setup().get();
        final XTabLayout searchTabs = search.findViewById(R.id.indicator);
        TestSupport.waitUntil("the search tabs", () -> searchTabs.getTabCount() > 0);
        EditText key = search.findViewById(R.id.et_search);
        key.setText("单飞");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView results = search.findViewById(R.id.flyinfoListview);
        TestSupport.waitUntil("the results", () -> results.getAdapter() != null && results.getAdapter().getCount() > 1);
        // The footer is the adapter's last view; keeping it lets the test tap it after the next
        // search has started.
        TextView more = (TextView) results.getAdapter().getView(results.getAdapter().getCount() - 1, null, results).findViewById(R.id.text_more);

        key.setText("试飞");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Tapping more while the new search runs must not leave the footer disabled or stuck.
        more.performClick();
        TestSupport.waitUntil("the new search's first page", () -> TestSupport.visibleTexts(results).contains("小鹰500试飞归来"));
        // Once the new search's first page shows, the footer reads 加载更多 again and is enabled.
        assertEquals("加载更多", more.getText().toString());
        assertTrue(more.isEnabled());

        more.performClick();
        TestSupport.waitUntil("the second page asked for", () -> "1".equals(last(backend, "QuanSpace_HomePage_twoinfoList.aspx").param("yema")));
        // The next tap asks for page 1 with the new key, not the old one.
        assertEquals("试飞", last(backend, "QuanSpace_HomePage_twoinfoList.aspx").param("searchkey"));
    }
}
