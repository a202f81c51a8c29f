/*
 * Drives one shop's page through the mall tab while signed in as user 7. The test first checks
 * that a grid shop starts an activity with its company id, then opens the first shop and checks
 * its group-buy list, the goods of one module tab, the start of a goods detail, the collect
 * request and the info page reached from the popup menu. Each check waits on visible texts or on
 * requests the backend recorded, and every later step reuses the shop activity and the backend
 * opened at the start.
 */
package com.example.admin.flycenterpro.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.PopupWindow;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.activity.ShopDescriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

/** A shop's page from the 商城 tab: its group-buys and goods, collecting it, its info page. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Test
    public void aShopPageListsItsGoodsByModuleAndItsInfoPageOpens() throws Exception {
        // The requests this backend records are read back below to check the parameters the app
        // sent.
        BackendStandIn backend = TestSupport.backend("mall");
        MainActivity main = MallSteps.start(7);
        View mall = MallSteps.openMallTab(main);

        // the shops after the first three are in the grid below them
        MallSteps.tapItem(mall, R.id.gv_flyshop, 0);
        // getNextStartedActivity hands back the intent the grid tap started; only its companyId is
        // checked, and the activity itself is not built.
        assertEquals(704, shadowOf(main).getNextStartedActivity().getIntExtra("companyId", 0));

        // ll_first is tapped on the mall view and followed into a real activity, so the checks
        // after this read that shop's screen.
        mall.findViewById(R.id.ll_first).performClick();
        CompanyShopHomeActivity shop = TestSupport.follow(main, CompanyShopHomeActivity.class);
        MallSteps.waitForText(shop, "三人拼团体验飞行");
        List<String> texts = TestSupport.visibleTexts(shop.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("杭州蓝天通用航空有限公司", "王经理", "浙江省杭州市建德航空小镇", "3人团", "1580/人")));
        // The group-buy list request must carry the shop's id as CompanyID; get(0) is the first
        // such request the backend saw.
        assertEquals("701", backend.requests("DianpuHomePage_PintuanList_Jiekou.aspx").get(0).param("CompanyID"));

        // the 飞行体验 tab of the list's header lists the shop's experience goods
        ((TabLayout) shop.findViewById(R.id.tl_header_tab)).getTabAt(1).select();
        MallSteps.waitForText(shop, "动力三角翼体验");
        // Selecting tab 1 makes the page ask for goods again, now with the module of that tab.
        BackendStandIn.Request goods = backend.requests("Company_GoodsList_Jiekou.aspx").get(0);
        assertEquals("GoodsFxtiyan", goods.param("ModuleType"));
        assertEquals("701", goods.param("CompanyID"));
        assertTrue(TestSupport.visibleTexts(shop.getWindow().getDecorView()).contains("价格:880/次"));
        // the list's first rows are its refresh header and the shop's two headers
        MallSteps.tapItem(shop.getWindow().getDecorView(), R.id.listView, 3);
        // The row at position 3 is the first goods row; its tap must start the detail screen with
        // the goods' sale_id.
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(CompanyShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(602, detail.getIntExtra("sale_id", 0));

        shop.findViewById(R.id.iv_collection).performClick();
        // The collect call goes out asynchronously after the tap, so the test waits until the
        // backend has recorded it.
        TestSupport.waitUntil("the collect request", () -> !backend.requests("Public_ShouCang_CancelGN.aspx").isEmpty());
        BackendStandIn.Request collect = backend.requests("Public_ShouCang_CancelGN.aspx").get(0);
        assertEquals("701", collect.param("xxID"));
        assertEquals("ShopDianpu", collect.param("ModuleType"));

        // the menu's 店铺详情
        shop.findViewById(R.id.iv_share).performClick();
        // Tapping the share icon shows a popup, and Robolectric keeps the latest popup window so
        // its content can be clicked.
        PopupWindow menu = MallSteps.latestPopup();
        menu.getContentView().findViewById(R.id.re_shopdetail).performClick();
        // The info screen is built from the intent the menu row started.
        ShopDescriptionActivity info = TestSupport.follow(shop, ShopDescriptionActivity.class);
        MallSteps.waitForText(info, "蓝天通航旗舰店");
        assertTrue(TestSupport.visibleTexts(info.getWindow().getDecorView()).containsAll(Arrays.asList("在售商品 12 个", "2017-05-01", "王经理")));
    }
}
