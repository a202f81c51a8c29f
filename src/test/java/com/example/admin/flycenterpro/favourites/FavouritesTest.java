/*
 * Walks the favourites screens reached from 我的 for a logged-in user. It covers each kind's list,
 * opening an item, removing a row, loading the next page, and how refusals and failures show. Each
 * test sets up the favourites backend, starts the main screen and logs a user id in. Most tests
 * then open 我的 through Steps and follow the activities started from it. Recorded requests are read
 * back by page name to check user_id, type, ModuleType, yema and SC_id. assertOpens carries the
 * shared path: open a kind's list, tap its first row, check the detail intent's id, then finish
 * the list.
 */
package com.example.admin.flycenterpro.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.FlyBaseDetailActivityNew;
import com.example.admin.flycenterpro.activity.FlyDataDetailActivity;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.MyCollectionBaseActivity;
import com.example.admin.flycenterpro.activity.MyCollectionGoodsActivity;
import com.example.admin.flycenterpro.activity.MyCollectionListActivity;
import com.example.admin.flycenterpro.activity.MyCollectionNewActivity;
import com.example.admin.flycenterpro.activity.MyCollectionShopActivity;
import com.example.admin.flycenterpro.activity.StrategyDetailActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceImageActivity;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.example.admin.flycenterpro.activity.myshelf.MyCollectionFristActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

/** Browse and remove my favourites, from 我的. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void removeAFavouriteNewsItemFromMine() throws Exception {
        BackendStandIn backend = TestSupport.backend("favourites");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(40);
        Steps.openMine(main, "收藏的飞友");

        // my_Collection opens a first-level collection screen. Its message row is what leads on to
        // the news list.
        main.findViewById(R.id.my_Collection).performClick();
        TestSupport.idle();
        MyCollectionFristActivity home = TestSupport.follow(main, MyCollectionFristActivity.class);
        home.findViewById(R.id.collection_message).performClick();
        TestSupport.idle();
        MyCollectionListActivity news = TestSupport.follow(home, MyCollectionListActivity.class);
        Steps.waitForText(news, "航展开幕");
        assertTrue(TestSupport.visibleTexts(news.getWindow().getDecorView()).containsAll(Arrays.asList("环球飞讯", "通航新规发布")));
        // The first list request is the news kind. It carries type Flyzixun and the logged-in
        // user_id 40.
        BackendStandIn.Request asked = backend.requests("ShouChang_selectlist.aspx").get(0);
        assertEquals("40", asked.param("user_id"));
        assertEquals("Flyzixun", asked.param("type"));

        // Removes row 1, the second entry. Its favourite id, 502, must be the SC_id sent to the
        // delete page, together with user_id 40 and an empty type.
        Steps.removeRow((ListView) news.findViewById(R.id.flycollectionListview), 1);
        TestSupport.waitUntil("removal", () -> backend.requests("ShouCang_delete.aspx").size() == 1);
        BackendStandIn.Request removal = backend.requests("ShouCang_delete.aspx").get(0);
        assertEquals("502", removal.param("SC_id"));
        assertEquals("40", removal.param("user_id"));
        assertEquals("", removal.param("type"));
        // the list is asked for again from its first page
        TestSupport.waitUntil("reload", () -> backend.requests("ShouChang_selectlist.aspx").size() == 2);
        List<BackendStandIn.Request> lists = backend.requests("ShouChang_selectlist.aspx");
        // Index 1 is the request sent after the removal, and its yema, the page number, is 0.
        assertEquals("0", lists.get(1).param("yema"));
    }

    /** Each collection row of 我的 opens the list of its kind, and a row of it opens that item with its id. */
    @Test
    public void eachKindListsItsFavouritesAndOpensTheItem() throws Exception {
        BackendStandIn backend = TestSupport.backend("favourites");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(40);
        Steps.openMine(main, "收藏的飞友");
        // Each call names the 我的 row, the list screen it opens, and a text proving the list
        // loaded. It then names the detail screen a first-row tap starts and the extra carrying
        // the id. For example, the base row opens MyCollectionBaseActivity, and its first row
        // sends fly_base_id 601 to FlyBaseDetailActivityNew.
        assertOpens(main, R.id.tv_c_base, MyCollectionBaseActivity.class, "蓝天飞行基地", FlyBaseDetailActivityNew.class, "fly_base_id", 601);
        assertOpens(main, R.id.tv_c_infomation, MyCollectionListActivity.class, "赛斯纳172", FlyDataDetailActivity.class, "fly_id", 8001);
        // The posts row uses the same MyCollectionListActivity as the information row, yet its
        // first row opens the personal space with xxId 9001.
        assertOpens(main, R.id.tv_c_tiezi, MyCollectionListActivity.class, "机长小王", PersonalSpaceImageActivity.class, "xxId", 9001);
        assertOpens(main, R.id.tv_c_goods, MyCollectionGoodsActivity.class, "飞行头盔", FlyDetailActivity.class, "flyId", 3001);
        assertOpens(main, R.id.tv_c_shop, MyCollectionShopActivity.class, "天翼航空用品", CompanyShopHomeActivity.class, "companyId", 12);
        assertOpens(main, R.id.tv_c_strategy, MyCollectionNewActivity.class, "私照考取攻略", StrategyDetailActivity.class, "strategyId", 4001);

        // The goods, shop and strategy lists use ShouChang_selectlistNew. In call order, index 0
        // is goods, index 1 the shop list (ShopDianpu) and index 2 the strategy list
        // (StrategyModule).
        assertEquals("ShopDianpu", backend.requests("ShouChang_selectlistNew.aspx").get(1).param("ModuleType"));
        assertEquals("StrategyModule", backend.requests("ShouChang_selectlistNew.aspx").get(2).param("ModuleType"));

        // once logged out, the rows lead to the login
        main.getSharedPreferences("LoginMessage", 0).edit().putInt("userid", 0).apply();
        // Storing userid 0 in the LoginMessage preferences is how the session is logged out here.
        // After that, the goods row starts LoginActivity instead of its list.
        main.findViewById(R.id.tv_c_goods).performClick();
        TestSupport.idle();
        TestSupport.follow(main, LoginActivity.class);
    }

    /** A list the backend refuses shows the error view; a removal it refuses is told and the list stays. */
    @Test
    public void refusedListAndRefusedRemoval() throws Exception {
        BackendStandIn backend = TestSupport.backend("favourites");
        MainActivity main = TestSupport.startMain();
        // User 41's list and removal answers in this data set are the refused ones.
        TestSupport.logIn(41);
        Steps.openMine(main, "收藏的飞友");

        main.findViewById(R.id.tv_c_news).performClick();
        TestSupport.idle();
        MyCollectionListActivity news = TestSupport.follow(main, MyCollectionListActivity.class);
        // A refused list hides the list view and shows the error view instead.
        TestSupport.waitUntil("the list hidden", () -> news.findViewById(R.id.flycollectionListview).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, news.findViewById(R.id.relative_error).getVisibility());
        news.finish();

        main.findViewById(R.id.tv_c_goods).performClick();
        TestSupport.idle();
        MyCollectionGoodsActivity goods = TestSupport.follow(main, MyCollectionGoodsActivity.class);
        Steps.waitForText(goods, "飞行头盔");
        Steps.removeRow((ListView) goods.findViewById(R.id.flycollectionListview), 0);
        // A refused removal is told by the toast 删除失败. The SC_id sent, 541, is the first goods
        // row's id.
        TestSupport.waitUntil("refusal told", () -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("541", backend.requests("ShouCang_delete.aspx").get(0).param("SC_id"));
        // Only the first goods list request exists, so a refused removal triggers no reload. The
        // row 飞行头盔 stays on screen.
        assertEquals(1, backend.requests("ShouChang_selectlistNew.aspx").size());
        assertTrue(TestSupport.visibleTexts(goods.getWindow().getDecorView()).contains("飞行头盔"));
    }

    /** A removal or a pulled list that the server fails is told, and the refresh ends. */
    @Test
    public void failedRemovalAndFailedBaseList() throws Exception {
        TestSupport.backend("favourites");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(40);
        Steps.openMine(main, "收藏的飞友");
        main.findViewById(R.id.tv_c_base).performClick();
        TestSupport.idle();
        MyCollectionBaseActivity bases = TestSupport.follow(main, MyCollectionBaseActivity.class);
        Steps.waitForText(bases, "蓝天飞行基地");

        // from here on the server answers nothing
        TestSupport.backend("favourites/none");
        Steps.removeRow((ListView) bases.findViewById(R.id.flycollectionListview), 0);
        TestSupport.waitUntil("failure told", () -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        RefreshLayout pull = (RefreshLayout) bases.findViewById(R.id.swipe_refresh_widget);
        // setRefreshing(true) puts the layout in the state a pull would. onRefresh is then called
        // directly, and the wait passes only if the failed reload clears the refreshing state.
        pull.setRefreshing(true);
        bases.onRefresh();
        TestSupport.waitUntil("the refresh ended", () -> !pull.isRefreshing());
        // The failed reload also shows the error view.
        assertEquals(View.VISIBLE, bases.findViewById(R.id.relative_error).getVisibility());
    }

    /**
     * Clicks a 我的 row and follows its list screen of listType. It waits for the text shown, taps
     * position 0 and checks that the started intent targets detailType with id under idName. The
     * list is finished at the end, so the next call starts from main again.
     */
    private static void assertOpens(MainActivity main, int row, Class<? extends Activity> listType, String shown,
                                    Class<? extends Activity> detailType, String idName, int id) {
        main.findViewById(row).performClick();
        TestSupport.idle();
        Activity list = TestSupport.follow(main, listType);
        Steps.waitForText(list, shown);
        ListView rows = (ListView) list.findViewById(R.id.flycollectionListview);
        // A null view is passed, so only the position reaches the listener. The id has to come
        // from the loaded data.
        rows.performItemClick(null, 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(detailType.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra(idName, 0));
        list.finish();
    }

    /** The flight experience favourites load their next page from the footer. */
    @Test
    public void experienceFavouritesLoadTheirNextPage() throws Exception {
        BackendStandIn backend = TestSupport.backend("favourites");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(40);
        // no screen of the app opens this list for experiences, so the session starts it by intent
        Intent intent = new Intent(main, MyCollectionBaseActivity.class).putExtra("type", "Flytiyan");
        // setup takes the activity through create, start and resume to visible. The only extra it
        // is given is type Flytiyan.
        MyCollectionBaseActivity experiences = Robolectric.buildActivity(MyCollectionBaseActivity.class, intent).setup().get();
        ListView rows = (ListView) experiences.findViewById(R.id.flycollectionListview);
        // one row of two, and the footer
        TestSupport.waitUntil("the first page", () -> rows.getAdapter() != null && rows.getCount() == 2);
        // With type Flytiyan the title bar reads 飞行体验.
        assertEquals("飞行体验", ((TextView) experiences.findViewById(R.id.tv_title)).getText().toString());

        // After one entry the footer sits at position 1. A fresh view of it is built from the
        // adapter to reach text_more.
        View footer = rows.getAdapter().getView(1, null, rows);
        TextView more = (TextView) footer.findViewById(R.id.text_more);
        TestSupport.click(more);
        // Three rows means two entries plus the footer. The second list request asks yema 1 with
        // the same type Flytiyan.
        TestSupport.waitUntil("the second page", () -> rows.getCount() == 3);
        assertEquals("1", backend.requests("ShouChang_selectlist.aspx").get(1).param("yema"));
        assertEquals("Flytiyan", backend.requests("ShouChang_selectlist.aspx").get(1).param("type"));
        // The footer link is still shown after the second page.
        assertEquals(View.VISIBLE, more.getVisibility());
        // Position 1 now holds the second page's entry, added before the footer.
        assertTrue(TestSupport.visibleTexts(rows.getAdapter().getView(1, null, rows)).contains("塞斯纳172体验飞行"));
    }

    /** A long press on the footer row below the flying base favourites offers no removal. */
    @Test
    public void footerRowOfBaseFavouritesOffersNoRemoval() throws Exception {
        BackendStandIn backend = TestSupport.backend("favourites");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(40);
        Steps.openMine(main, "收藏的飞友");
        main.findViewById(R.id.tv_c_base).performClick();
        TestSupport.idle();
        MyCollectionBaseActivity bases = TestSupport.follow(main, MyCollectionBaseActivity.class);
        Steps.waitForText(bases, "蓝天飞行基地");
        ListView rows = (ListView) bases.findViewById(R.id.flycollectionListview);
        // The last position of the list is the footer row.
        int footer = rows.getCount() - 1;
        // The latest alert dialog is taken before the long press. If it is still the same one
        // afterwards, no removal dialog was opened.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // onItemLongClick is called directly with the footer's view and position. It must return
        // false, meaning the press is not consumed.
        assertFalse(rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(footer, null, rows), footer, 0));
        TestSupport.idle();
        assertEquals(shown, ShadowAlertDialog.getLatestAlertDialog());
        // The footer press also sends no delete request.
        assertTrue(backend.requests("ShouCang_delete.aspx").isEmpty());
    }

    /** A tap on the footer row below the strategy favourites opens nothing and does not crash. */
    @Test
    public void footerRowOfStrategyFavouritesOpensNothing() throws Exception {
        TestSupport.backend("favourites");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(40);
        Steps.openMine(main, "收藏的飞友");
        main.findViewById(R.id.tv_c_strategy).performClick();
        TestSupport.idle();
        MyCollectionNewActivity strategies = TestSupport.follow(main, MyCollectionNewActivity.class);
        Steps.waitForText(strategies, "私照考取攻略");
        ListView rows = (ListView) strategies.findViewById(R.id.flycollectionListview);
        int footer = rows.getCount() - 1;
        // The tap passes a footer view built from the adapter at the last position.
        rows.performItemClick(rows.getAdapter().getView(footer, null, rows), footer, 0);
        TestSupport.idle();
        // The tap starts no activity and does not finish the strategy list.
        assertEquals(null, shadowOf(strategies).getNextStartedActivity());
        assertEquals(false, strategies.isFinishing());
    }
}
