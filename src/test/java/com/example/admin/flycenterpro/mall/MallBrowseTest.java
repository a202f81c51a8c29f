/*
 * Tests of the 商城 tab against the "mall" backend answers. They check what the tab's grids show,
 * and that a goods list filters by aircraft type and brand through a second list request. They
 * also check that the tab's search opens SearchResultActivity, which passes the keyword on to
 * MallHomeSearchActivity and its results. Further cases cover goods without a price, a list whose
 * answer holds no goods, and a search with an empty keyword or with no match. price reads the
 * price text in the first cell of a grid on the tab.
 */
package com.example.admin.flycenterpro.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.view.SwipeRefreshLayout;
import com.raldetix.mall.activity.MallHomeSearchActivity;
import com.raldetix.mall.activity.MallSaleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

/**
 * The 商城 tab, a goods list with its aircraft-type filter, and the mall-wide search. On a
 * phone-sized screen: opening a filter tab scrolls the list towards its filter row, a scroll that on
 * Robolectric's small default screen never ends for a short list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MallBrowseTest {

    /**
     * Endpoint of goods list requests; the filter adds a second request to it, and its ModuleType
     * names the list.
     */
    private static final String GOODS_LIST = "ShopModule_GoodsList_select_Jiekou.aspx";
    /**
     * Endpoint of the mall-wide search; the keyword is sent as SearchTitle.
     */
    private static final String SEARCH = "ShopHomePage_SearchGoodList_Jiekou.aspx";

    @Test
    public void mallTabFillsItsGridsAListFiltersByAircraftTypeAndSearchFindsGoods() throws Exception {
        BackendStandIn backend = TestSupport.backend("mall");
        MainActivity main = MallSteps.start(0);
        View mall = MallSteps.openMallTab(main);

        List<String> texts = TestSupport.visibleTexts(mall);
        // group-buy, experience, training, sale, insurance, peripherals, tour, leasing (price on
        // request), selection, the recommended shops
        for (String shown : new String[]{"三人拼团体验飞行", "1580/人", "动力三角翼体验", "运动类执照培训", "钻石DA40", "机身险",
                "航空耳机", "千岛湖空中游览", "699/人", "塞斯纳172包机", "线下询价", "飞行员夹克", "蓝天通航", "星空飞行营地"}) {
            // The text list is the failure message, so a missing item shows what the tab did
            // render.
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // The tab's banner holds its pager as first child; its two slides come from the "mall"
        // answers.
        assertEquals(2, ((ViewPager) ((ViewGroup) mall.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // The refresh indicator must have stopped once the tab finished loading.
        assertFalse(((SwipeRefreshLayout) mall.findViewById(R.id.swipe_refresh_widget)).isRefreshing());

        // 飞行体验 lists its goods; the aircraft type panel picks a type, then a brand of it
        mall.findViewById(R.id.tv_flyexperience).performClick();
        // follow returns the started list screen, whose own request becomes the first recorded
        // goods list request.
        MallSaleListActivity list = TestSupport.follow(main, MallSaleListActivity.class);
        MallSteps.waitForText(list, "塞斯纳172体验飞行");
        // The unfiltered list also holds 动力三角翼体验, so its later absence proves the filter took
        // effect.
        assertTrue(TestSupport.visibleTexts(list.findViewById(R.id.flysaleListview)).contains("动力三角翼体验"));
        View screen = list.getWindow().getDecorView();
        // Tapping the aircraft type row opens the panel; its left list holds the types.
        list.findViewById(R.id.ll_airplanetype).performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList("固定翼", "动力三角翼"), TestSupport.visibleTexts(list.findViewById(R.id.lv_left)));
        // Picking the first type, 固定翼, fills the right list with 不限 followed by its brands.
        MallSteps.tapItem(screen, R.id.lv_left, 0);
        assertEquals(Arrays.asList("不限", "赛斯纳", "钻石"), TestSupport.visibleTexts(list.findViewById(R.id.lv_right)));
        // Position 1 is 赛斯纳, the first brand after 不限.
        MallSteps.tapItem(screen, R.id.lv_right, 1);
        // Both conditions are needed: a second list request, and a list redrawn from its answer
        // without the other aircraft type.
        TestSupport.waitUntil("the filtered list", () -> backend.requests(GOODS_LIST).size() == 2
                && !TestSupport.visibleTexts(list.findViewById(R.id.flysaleListview)).contains("动力三角翼体验"));
        BackendStandIn.Request filtered = backend.requests(GOODS_LIST).get(1);
        assertEquals("GoodsFxtiyan", filtered.param("ModuleType"));
        // The type id 3 and brand id 12 belong to 固定翼 and 赛斯纳 in the panel's answers; they are
        // sent with the experience module.
        assertEquals("3", filtered.param("RelationTo_jxID"));
        assertEquals("12", filtered.param("PinpaiID"));
        assertTrue(TestSupport.visibleTexts(list.findViewById(R.id.flysaleListview)).contains("塞斯纳172体验飞行"));
        // The panel's label then shows the chosen brand instead of a type.
        assertEquals("赛斯纳", ((TextView) list.findViewById(R.id.tv_airplanetype)).getText().toString());

        // the tab's search asks the whole mall and opens a found item's detail
        mall.findViewById(R.id.iv_search).performClick();
        // The search is started for a result with isMallSearch set; the test builds
        // SearchResultActivity from that intent itself.
        Intent searching = shadowOf(main).getNextStartedActivityForResult().intent;
        assertTrue(searching.getBooleanExtra("isMallSearch", false));
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, searching).setup().get();
        EditText field = (EditText) search.findViewById(R.id.et_search);
        field.setText("塞斯纳");
        // IME_ACTION_SEARCH stands for the keyboard's search key; a non-empty keyword starts the
        // results screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MallHomeSearchActivity results = TestSupport.follow(search, MallHomeSearchActivity.class);
        MallSteps.waitForText(results, "塞斯纳172R 二手");
        // The header reads keyword, comma and count: "塞斯纳,2条" for the two results.
        assertTrue(TestSupport.visibleTexts(results.getWindow().getDecorView()).containsAll(Arrays.asList("塞斯纳,2条", "塞斯纳172体验飞行")));
        assertEquals("塞斯纳", backend.requests(SEARCH).get(0).param("SearchTitle"));
        // Position 1 is the used aircraft, so its detail opens with id 604 and the aircraft sale
        // module.
        MallSteps.tapItem(results.getWindow().getDecorView(), R.id.flybaseListview, 1);
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(FlyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(604, detail.getIntExtra("flyId", 0));
        assertEquals("GoodsFjxiaoshou", detail.getStringExtra("shopType"));
        // a tap on the footer row below the two results opens nothing
        shadowOf(results).clearNextStartedActivities();
        // Position 2 is the footer, one past the two results.
        MallSteps.tapItem(results.getWindow().getDecorView(), R.id.flybaseListview, 2);
        assertNull(shadowOf(results).getNextStartedActivity());
    }

    @Test
    public void goodsWithoutAPriceStillShowOnTheMallTab() throws Exception {
        TestSupport.backend("mall");
        // The main screen starts with full answers; only the tab loaded afterwards gets the
        // price-less ones.
        MainActivity main = MallSteps.start(0);
        // the home page's goods come without a price, the tour without its price flag
        TestSupport.backend("mall/noprice");
        // The tab is opened after the backend switch, so its requests are answered from
        // "mall/noprice".
        View mall = MallSteps.openMallTab(main);

        List<String> texts = TestSupport.visibleTexts(mall);
        for (String shown : new String[]{"动力三角翼体验", "运动类执照培训", "钻石DA40", "航空耳机", "千岛湖空中游览"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Goods without a price show an empty price text, while the tour without its price flag
        // shows 线下询价, as leasing goods do.
        assertEquals("", price(mall, R.id.gv_flytiyan));
        assertEquals("线下询价", price(mall, R.id.gv_flytrip));
    }

    @Test
    public void anEmptyListShowsTheErrorPageAndSearchWantsAKeywordAndSaysWhenNothingIsFound() throws Exception {
        BackendStandIn backend = TestSupport.backend("mall");
        MainActivity main = MallSteps.start(0);
        View mall = MallSteps.openMallTab(main);

        // the training list's server answers without goods
        mall.findViewById(R.id.tv_flytraining).performClick();
        MallSaleListActivity list = TestSupport.follow(main, MallSaleListActivity.class);
        // A list answer without goods shows the error page and hides the list, rather than showing
        // an empty list.
        TestSupport.waitUntil("the error page", () -> list.findViewById(R.id.relative_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.flysaleListview).getVisibility());
        // The training list asks with ModuleType GoodsFxpeixun.
        assertEquals("GoodsFxpeixun", backend.requests(GOODS_LIST).get(0).param("ModuleType"));

        mall.findViewById(R.id.iv_search).performClick();
        // The search screen is built from the intent that main started for a result.
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // Cleared so that no started intent from main is left over from this test.
        shadowOf(main).clearNextStartedActivities();
        EditText field = (EditText) search.findViewById(R.id.et_search);
        // An empty field gives a toast, starts nothing and keeps the search screen open.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());

        // A keyword without matches still opens the results screen, which shows its message, a 0条
        // header and no list.
        field.setText("无此商品");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MallHomeSearchActivity results = TestSupport.follow(search, MallHomeSearchActivity.class);
        MallSteps.waitForText(results, "对不起，未找到结果");
        assertTrue(TestSupport.visibleTexts(results.getWindow().getDecorView()).contains("无此商品,0条"));
        assertEquals(View.GONE, results.findViewById(R.id.flybaseListview).getVisibility());
    }

    /** The price shown in the first cell of the mall tab's grid. */
    private static String price(View mall, int grid) {
        // Reads the grid's first child view, so the grid must already be laid out with its cells.
        return ((TextView) ((ViewGroup) mall.findViewById(grid)).getChildAt(0).findViewById(R.id.tv_mallprice)).getText().toString();
    }
}
