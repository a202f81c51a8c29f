package com.example.admin.flycenterpro.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.MyOrderHomeActivity;
import com.example.admin.flycenterpro.activity.MyOrderTeamActivity;
import com.example.admin.flycenterpro.flymall.OrderDetialActivity;
import com.example.admin.flycenterpro.view.SelectPayWayDialog;
import com.example.admin.flycenterpro.view.ShowBackMoneyReasonDialog;
import com.raldetix.mall.activity.LogisticalSearchActivity;
import com.raldetix.mall.activity.MyOrderActivity;
import com.raldetix.mall.activity.MyOrderSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** The user's orders by state, search, an order's detail and logistics, cancelling and paying again. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void ordersByStateThenCancelAnUnpaidOneFromItsDetailWithAReason() throws Exception {
        BackendStandIn backend = TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.layout_seeAllOrder);
        MyOrderActivity orders = TestSupport.follow(main, MyOrderActivity.class);
        ListView all = OrderSteps.currentList(orders);
        View done = OrderSteps.row(all, 2);
        // The all-orders page asks with OrderType All and lists the unpaid, shipped and finished
        // orders in rows 0, 1 and 2; the finished one has its operation row hidden.
        assertEquals("All", backend.requests("MyOrderList_select_Jiekou.aspx").get(0).param("OrderType"));
        assertEquals("等待买家付款", OrderSteps.text(OrderSteps.row(all, 0), R.id.tv_order_state));
        assertEquals("交易成功", OrderSteps.text(done, R.id.tv_order_state));
        assertEquals(View.GONE, done.findViewById(R.id.rl_operate).getVisibility());

        // the shipped order's 查看物流 opens the carrier's page
        View shipped = OrderSteps.row(all, 1);
        assertEquals("卖家已发货", OrderSteps.text(shipped, R.id.tv_order_state));
        // On a shipped order the tv_cancel_order button reads 查看物流 and opens the logistics screen
        // rather than cancelling.
        assertEquals("查看物流", OrderSteps.text(shipped, R.id.tv_cancel_order));
        TestSupport.click(shipped.findViewById(R.id.tv_cancel_order));
        LogisticalSearchActivity logistics = TestSupport.follow(orders, LogisticalSearchActivity.class);
        assertEquals("https://logistics.flycenter.example/track?no=SF100", logistics.getIntent().getStringExtra("logisturl"));
        // The logistics screen is finished so that the order list is the one in front again for
        // the next taps.
        logistics.finish();

        // searching the orders by goods name
        TestSupport.click(orders, R.id.iv_search);
        MyOrderSearchActivity search = TestSupport.follow(orders, MyOrderSearchActivity.class);
        EditText words = search.findViewById(R.id.et_search);
        words.setText("耳机");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        OrderSteps.row(search.findViewById(R.id.flyinfoListview), 0);
        // Index 1 is the search's request, following the all-orders request at index 0; the search
        // keeps OrderType All.
        BackendStandIn.Request searched = backend.requests("MyOrderList_select_Jiekou.aspx").get(1);
        assertEquals("耳机", searched.param("SearchTitle"));
        assertEquals("All", searched.param("OrderType"));
        TestSupport.click(search, R.id.tv_cancel);

        ((ViewPager) orders.findViewById(R.id.pager)).setCurrentItem(1);
        TestSupport.idle();
        ListView unpaid = OrderSteps.currentList(orders);
        View row = OrderSteps.row(unpaid, 0);
        BackendStandIn.Request pending = backend.requests("MyOrderList_select_Jiekou.aspx").get(2);
        assertEquals("PendingPayment", pending.param("OrderType"));
        assertEquals("", pending.param("SearchTitle"));
        unpaid.performItemClick(row, 0, 0);
        TestSupport.idle();
        // The detail is started for a result; null is passed because this test never returns one.
        OrderDetialActivity detail = OrderSteps.followForResult(orders, OrderDetialActivity.class, null);
        View screen = detail.getWindow().getDecorView();
        TestSupport.waitUntil("the order detail", () -> OrderSteps.text(screen, R.id.tv_order_state).equals("等待买家付款"));
        assertEquals("订单编号:FC202405010001", OrderSteps.text(screen, R.id.tv_order_number));
        assertEquals("未支付", OrderSteps.text(screen, R.id.pay_status));

        TestSupport.click(detail, R.id.tv_cancel_order);
        ShowBackMoneyReasonDialog reasons = OrderSteps.dialog(ShowBackMoneyReasonDialog.class);
        assertTrue(TestSupport.visibleTexts(reasons.getWindow().getDecorView()).contains("不想买了"));
        // confirming with no reason chosen is refused and keeps the sheet
        TestSupport.click(reasons.findViewById(R.id.tv_cancel_order));
        assertEquals("至少选择一个退款原因", ShadowToast.getTextOfLatestToast());
        assertTrue(reasons.isShowing());
        OrderSteps.pickReason(reasons, 0);
        // from now on the server has the order closed
        backend = TestSupport.backend("orders/cancelled");
        OrderSteps.confirmAlert();
        TestSupport.waitUntil("the closed order", () -> OrderSteps.text(screen, R.id.tv_order_state).equals("交易关闭"));
        // The cancel request carries order 7001 and the text of reason 0 as CancelReason.
        BackendStandIn.Request cancel = backend.requests("CancleOrder_Update_Jiekou.aspx").get(0);
        assertEquals("7001", cancel.param("OrderID"));
        assertEquals("不想买了", cancel.param("CancelReason"));
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // A closed order hides its whole operation bar.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_order_operate).getVisibility());
    }

    @Test
    public void teamOrdersListTheUnconsumedAndTheConsumedOnes() throws Exception {
        BackendStandIn backend = TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mine);
        // nothing in the app opens the order home, so the logged-in session starts it by intent
        MyOrderHomeActivity home = Robolectric.buildActivity(MyOrderHomeActivity.class, new Intent(main, MyOrderHomeActivity.class)).setup().get();
        // relative_team opens the team orders; the first page's row offers 去评价 and the second
        // page's offers 查看评价.
        TestSupport.click(home, R.id.relative_team);
        MyOrderTeamActivity team = TestSupport.follow(home, MyOrderTeamActivity.class);
        View row = OrderSteps.row(OrderSteps.currentPage(team).findViewById(R.id.flyzixunListview), 0);
        assertEquals("周末飞行团·千岛湖", OrderSteps.text(row, R.id.tv_title));
        assertEquals("总价 : 3200", OrderSteps.text(row, R.id.tv_zixunTime));
        assertEquals("去评价", OrderSteps.text(row, R.id.tv_pingjia));

        ((ViewPager) team.findViewById(R.id.pager)).setCurrentItem(1);
        TestSupport.idle();
        row = OrderSteps.row(OrderSteps.currentPage(team).findViewById(R.id.flyzixunListview), 0);
        assertEquals("春季飞行团·莫干山", OrderSteps.text(row, R.id.tv_title));
        assertEquals("查看评价", OrderSteps.text(row, R.id.tv_pingjia));
        // The team list request sends user_id 7, the logged-in user.
        assertEquals("7", backend.requests("WodeDingdan_selectlist.aspx").get(0).param("user_id"));
    }

    @Test
    public void anOrderDetailLeftBeforeItsReplyCameStaysClosed() throws Exception {
        BackendStandIn backend = TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.layout_seeAllOrder);
        MyOrderActivity orders = TestSupport.follow(main, MyOrderActivity.class);
        ListView all = OrderSteps.currentList(orders);
        all.performItemClick(OrderSteps.row(all, 0), 0, 0);
        TestSupport.idle();
        ShadowActivity.IntentForResult next = shadowOf(orders).getNextStartedActivityForResult();
        // The detail is built by hand from the started intent so the test can destroy it before
        // the order's reply arrives.
        ActivityController<OrderDetialActivity> detail = Robolectric.buildActivity(OrderDetialActivity.class, next.intent).create().start().resume();

        // back before the order's reply has come
        detail.get().findViewById(R.id.iv_leftback).performClick();
        detail.pause().stop().destroy();
        // The detail request is still sent after the screen is gone; settling 500 ms lets its
        // reply come back, and the screen must stay destroyed.
        TestSupport.waitUntil("the order asked for", () -> !backend.requests("OrderDetail_select_Jiekou.aspx").isEmpty());
        OrderSteps.settle(500);
        assertTrue(detail.get().isDestroyed());
    }

    @Test
    public void aFailedOrderListShowsTheNetworkError() throws Exception {
        TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mine);
        // a folder with no files: every request fails
        TestSupport.backend("orders/down");
        // Switching before the list opens makes its very first load fail.
        TestSupport.click(main, R.id.layout_seeAllOrder);
        MyOrderActivity orders = TestSupport.follow(main, MyOrderActivity.class);
        View page = OrderSteps.currentPage(orders);
        // On failure the page shows its error view with the network message and hides its loading
        // view.
        TestSupport.waitUntil("the error page", () -> page.findViewById(R.id.relative_error).getVisibility() == View.VISIBLE);
        assertEquals("前方遭遇冰山，似乎您的网络不畅通哦~", OrderSteps.text(page, R.id.tv_error));
        assertEquals(View.GONE, page.findViewById(R.id.rl_loading).getVisibility());
    }

    @Test
    public void payingAgainChecksStockThenTheLimitBeforeAskingHowToPay() throws Exception {
        TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mine);
        // tv_daifukuan opens MyOrderActivity with the unpaid orders first, whose row 0 offers 去付款.
        TestSupport.click(main, R.id.tv_daifukuan);
        MyOrderActivity orders = TestSupport.follow(main, MyOrderActivity.class);
        View row = OrderSteps.row(OrderSteps.currentList(orders), 0);
        assertEquals("去付款", OrderSteps.text(row, R.id.tv_topay));

        // Stock is checked first: with none left, the toast appears and the check request carries
        // OrderID 7001.
        BackendStandIn backend = TestSupport.backend("orders/nostock");
        TestSupport.click(row.findViewById(R.id.tv_topay));
        OrderSteps.waitForToast("库存不足");
        assertEquals("7001", backend.requests("OrderIDGetGoodsStockAndGroupPeopleNum.ashx").get(0).param("OrderID"));

        // two ordered, one allowed per user
        backend = TestSupport.backend("orders/limited");
        TestSupport.click(row.findViewById(R.id.tv_topay));
        OrderSteps.waitForToast("每个用户ID仅能购买1件");
        // The limit check asks by spec id 32, and when it fails no pay-way sheet is shown.
        assertEquals("32", backend.requests("SJGoodsUserRestrictedBuyInfo_select_Jiekou.aspx").get(0).param("ShangjiaGGID"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SelectPayWayDialog);

        // With the normal fixtures both checks pass, and the pay-way sheet shows the amount due,
        // 2560.
        backend = TestSupport.backend("orders");
        TestSupport.click(row.findViewById(R.id.tv_topay));
        SelectPayWayDialog payWay = OrderSteps.dialog(SelectPayWayDialog.class);
        assertEquals("应付金额: 2560", OrderSteps.text(payWay.getWindow().getDecorView(), R.id.tv_paymoney));
        // confirming with no way chosen is refused
        TestSupport.click(payWay.findViewById(R.id.tv_confirm));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Picking the rl_ailpay option and confirming records a full payment with that method,
        // asks for pay config with OPayDetailID 8001, then shows a toast that leaves the order
        // unpaid and starts no screen.
        TestSupport.click(payWay.findViewById(R.id.rl_ailpay));
        TestSupport.click(payWay.findViewById(R.id.tv_confirm));
        OrderSteps.waitForToast("暂不支持支付宝支付，未支付");
        BackendStandIn.Request payId = backend.requests("GoodsSubmitOrderPay_Insert_Jiekou.aspx").get(0);
        assertEquals("支付宝", payId.param("PaymentMethod"));
        assertEquals("全额支付", payId.param("PaymMoneyType"));
        assertEquals("8001", backend.requests("ReturnPayConfigData_Jiekou.aspx").get(0).param("OPayDetailID"));
        assertNull(shadowOf(orders).getNextStartedActivity());
    }
}
