/*
 * Robolectric tests of buying mall goods, from the goods detail up to a payment that cannot
 * complete. ShowSelectGoodsDialog picks a spec and count. ConfirmOrderActivity, or ConfirmActivity
 * for flight experiences, checks the purchase limit and the address and submits the order.
 * SelectPayWayDialog then requests a pay id and the WeChat config, and WXPayEntryActivity asks the
 * server whether the order was paid. OrderSteps holds the shared steps. Some tests switch the
 * backend to another folder mid-flow so that later requests get different answers, then check the
 * requests the backend recorded.
 */
package com.example.admin.flycenterpro.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.AddNewAddressActivity;
import com.example.admin.flycenterpro.flymall.ConfirmActivity;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.view.SelectPayWayDialog;
import com.example.admin.flycenterpro.view.ShowSelectGoodsDialog;
import com.example.admin.flycenterpro.wxapi.WXPayEntryActivity;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.ConfirmOrderActivity;
import com.raldetix.mall.view.tabground.TagContainerLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Buying goods from the mall up to the payment, which cannot complete here; the rules before it. */
@RunWith(RobolectricTestRunner.class)
public class BuyGoodsTest {

    @Test
    public void specQuantityAndANewAddressMakeAnOrderWhosePaymentStaysUnpaid() throws Exception {
        BackendStandIn backend = TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        // This opens goods 0 from the chosen list; the tests below open 1 for the members-only
        // case.
        CompanyShopDetailActivity detail = OrderSteps.openChosenGoods(main, 0);
        assertTrue(TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("飞行员夹克"));

        OrderSteps.tapBuy(detail.findViewById(R.id.tv_tobuy));
        ShowSelectGoodsDialog picker = OrderSteps.dialog(ShowSelectGoodsDialog.class);
        TagContainerLayout specs = picker.findViewById(R.id.color_tag_container);
        // Spec tag 1 is the "L码" spec, and Add_Count raises the count from 1 to 2.
        TestSupport.click(specs.getAllChildViews().get(1));
        TestSupport.click(picker.findViewById(R.id.Add_Count));
        assertEquals("已选  L码", OrderSteps.text(picker.getWindow().getDecorView(), R.id.tv_choose));
        assertEquals("2", OrderSteps.text(picker.getWindow().getDecorView(), R.id.Count));
        TestSupport.click(picker.findViewById(R.id.tv_tobuy));
        // The order screen starts asynchronously, so the started intent must exist before it is
        // followed.
        TestSupport.waitUntil("the order screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = TestSupport.follow(detail, ConfirmOrderActivity.class);
        // "X2" shows once the screen has loaded the order, so the checks after it see its requests
        // and totals.
        TestSupport.waitUntil("the order to confirm", () -> OrderSteps.text(confirm.getWindow().getDecorView(), R.id.tv_goodscount).equals("X2"));
        BackendStandIn.Request limit = backend.requests("SJGoodsUserRestrictedBuyInfo_select_Jiekou.aspx").get(0);
        assertEquals("901", limit.param("ShangjiaID"));
        // The limit query carries the goods id 901 and the chosen spec's id 32.
        assertEquals("32", limit.param("ShangjiaGGID"));
        assertEquals("2560", OrderSteps.text(confirm.getWindow().getDecorView(), R.id.tv_paymoney));

        // no address yet: paying is refused and nothing is ordered
        TestSupport.click(confirm, R.id.tv_topay);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        // The missing-address check runs before submitting, so no order request is recorded.
        assertTrue(backend.requests("GoodsSubmitOrder_Insert_Jiekou.aspx").isEmpty());

        TestSupport.click(confirm, R.id.rl_select_address);
        // The one-element array receives the address screen's request, which returnResult needs
        // later to deliver the result.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        AddNewAddressActivity address = OrderSteps.followForResult(confirm, AddNewAddressActivity.class, request);
        OrderSteps.type(address, R.id.et_name, "林机长");
        OrderSteps.type(address, R.id.et_phonenumber, "13800138000");
        OrderSteps.type(address, R.id.et_detail, "双流机场路1号");
        TestSupport.click(address, R.id.iv_rightmenu);
        // Saving is asynchronous; the screen finishes only after the save, so its request can then
        // be read.
        TestSupport.waitUntil("the address to be saved", address::isFinishing);
        JSONObject saved = new JSONObject(backend.requests("Add_UserReceiveAddress_Insert_Jiekou.aspx").get(0).body);
        assertEquals("林机长", saved.getString("ConsigneeName"));
        // UserID is sent as a string and matches the logged-in user 7.
        assertEquals("7", saved.getString("UserID"));
        // Delivering the address screen's result is what fills the consignee line on the order
        // screen.
        OrderSteps.returnResult(confirm, request[0], address);
        assertEquals("收货人:林机长", OrderSteps.text(confirm.getWindow().getDecorView(), R.id.tv_order_person));

        TestSupport.click(confirm, R.id.tv_topay);
        // The pay-way dialog appears only after the order was submitted, so its request can be
        // read next.
        SelectPayWayDialog payWay = OrderSteps.dialog(SelectPayWayDialog.class);
        JSONObject order = new JSONObject(backend.requests("GoodsSubmitOrder_Insert_Jiekou.aspx").get(0).body);
        assertEquals("901", order.getString("ShangJiaID"));
        assertEquals("32", order.getString("ShangjGuigeID"));
        assertEquals("2", order.getString("BuyCount"));
        // ReceiveAddressID "55" is the id the backend gave the new address, not one typed in.
        assertEquals("55", order.getString("ReceiveAddressID"));
        assertEquals("0", order.getString("PintuanRecordID"));

        TestSupport.click(payWay.findViewById(R.id.rl_wechat));
        TestSupport.click(payWay.findViewById(R.id.tv_confirm));
        // No WeChat client exists in the test environment, so the flow ends with the unpaid toast.
        OrderSteps.waitForToast("您还没有安装微信客户端，未支付");
        BackendStandIn.Request payId = backend.requests("GoodsSubmitOrderPay_Insert_Jiekou.aspx").get(0);
        assertEquals("7001", payId.param("OrderID"));
        assertEquals("微信", payId.param("PaymentMethod"));
        BackendStandIn.Request wechat = backend.requests("ReturnWeiPayConfigData_Jiekou.aspx").get(0);
        // The WeChat config request carries the pay detail id 8001, which the pay check below
        // sends again with the order id 7001.
        assertEquals("8001", wechat.param("OPayDetailID"));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // Nothing is started and the order screen stays open for another try.
        assertFalse(confirm.isFinishing());

        // had WeChat answered, its result screen asks the server, which has no payment for the order
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The result screen is built directly, as if WeChat had returned, and waits for the
        // server's answer.
        TestSupport.waitUntil("the pay result", () -> OrderSteps.text(result.getWindow().getDecorView(), R.id.tv_title).equals("支付失败"));
        BackendStandIn.Request check = backend.requests("QueryOrderYNPaySuccess.aspx").get(0);
        assertEquals("7001", check.param("OrderID"));
        assertEquals("8001", check.param("OPayDetailID"));
        assertEquals("返回重新支付", OrderSteps.text(result.getWindow().getDecorView(), R.id.tv_see_order));
    }

    @Test
    public void aPayResultThatCouldNotBeCheckedClosesOnSeeOther() throws Exception {
        // Under the "mall" backend the pay check gets no data, which is shown as a toast.
        TestSupport.backend("mall");
        TestSupport.logIn(7);
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        OrderSteps.waitForToast("获取不到数据");
        TestSupport.click(result, R.id.tv_see_other);
        // tv_see_other closes the result screen without starting another one.
        assertTrue(result.isFinishing());
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void addToCartSendsTheChosenSpecAndCount() throws Exception {
        BackendStandIn backend = TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        CompanyShopDetailActivity detail = OrderSteps.openChosenGoods(main, 0);
        OrderSteps.tapBuy(detail.findViewById(R.id.tv_add_cart));
        ShowSelectGoodsDialog picker = OrderSteps.dialog(ShowSelectGoodsDialog.class);
        // no spec chosen yet: the count cannot grow
        TestSupport.click(picker.findViewById(R.id.Add_Count));
        // Add_Count is refused until a spec is chosen, so the count stays at 1 here.
        assertEquals("请先选择规格", ShadowToast.getTextOfLatestToast());
        TagContainerLayout specs = picker.findViewById(R.id.color_tag_container);
        // Spec tag 0 is spec id 31; with the Add_Count tap below, the cart gets a count of 2.
        TestSupport.click(specs.getAllChildViews().get(0));
        TestSupport.click(picker.findViewById(R.id.Add_Count));
        TestSupport.click(picker.findViewById(R.id.tv_tobuy));
        OrderSteps.waitForToast("添加成功，在购物车等亲~");
        JSONObject cart = new JSONObject(backend.requests("ShoppingCart.aspx").get(0).body);
        assertEquals(901, cart.getInt("ProductID"));
        assertEquals(31, cart.getInt("GuigeID"));
        // BuyNum is sent as a string, while ProductID and GuigeID are numbers.
        assertEquals("2", cart.getString("BuyNum"));
        assertFalse(picker.isShowing());
        // Adding to the cart closes the picker and starts no screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void buyingNeedsMembershipAnAccountInGoodStandingAndStaysWithinTheLimit() throws Exception {
        BackendStandIn backend = TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);

        // goods whose detail says the user is no member: refused before the account is even asked
        CompanyShopDetailActivity membersOnly = OrderSteps.openChosenGoods(main, 1);
        OrderSteps.tapBuy(membersOnly.findViewById(R.id.tv_tobuy));
        assertEquals("您还不是会员", ShadowToast.getTextOfLatestToast());
        // The membership check comes first, so the account-state request is never sent.
        assertTrue(backend.requests("QueryUserAccountState.aspx").isEmpty());
        // Finishing this detail keeps it from being taken for the next goods detail opened.
        membersOnly.finish();

        CompanyShopDetailActivity detail = OrderSteps.openChosenGoods(main, 0);
        // an account reported many times is stopped with an alert
        TestSupport.backend("orders/banned");
        OrderSteps.tapBuy(detail.findViewById(R.id.tv_tobuy));
        // The account check is asynchronous, so the alert appears only after the wait.
        TestSupport.waitUntil("the alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog banned = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("对不起，你已被多次举报，此账号不能再继续使用。", shadowOf(banned).getMessage().toString());
        banned.dismiss();

        // the server's purchase limit (one per user) holds even though the spec data sets none
        backend = TestSupport.backend("orders/limited");
        OrderSteps.tapBuy(detail.findViewById(R.id.tv_tobuy));
        ShowSelectGoodsDialog picker = OrderSteps.dialog(ShowSelectGoodsDialog.class);
        TagContainerLayout specs = picker.findViewById(R.id.color_tag_container);
        TestSupport.click(specs.getAllChildViews().get(1));
        TestSupport.click(picker.findViewById(R.id.Add_Count));
        TestSupport.click(picker.findViewById(R.id.tv_tobuy));
        OrderSteps.waitForToast("每个用户ID仅能购买1件");
        // One limit query refuses the count of 2; the picker stays open and no order screen
        // starts.
        assertEquals(1, backend.requests("SJGoodsUserRestrictedBuyInfo_select_Jiekou.aspx").size());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(picker.isShowing());
    }

    @Test
    public void aFlightExperienceGoesThroughItsOwnOrderScreenWhereTheServerRefusesAMissingAddress() throws Exception {
        BackendStandIn backend = TestSupport.backend("orders");
        FlyDetailActivity detail = buyFirstFlightExperience();
        // The flight experience's limit query carries its own goods id, 903.
        assertEquals("903", backend.requests("SJGoodsUserRestrictedBuyInfo_select_Jiekou.aspx").get(0).param("ShangjiaID"));
        ConfirmActivity confirm = TestSupport.follow(detail, ConfirmActivity.class);
        View screen = confirm.getWindow().getDecorView();
        // The price appears once ConfirmActivity has loaded the order, so the checks after it can
        // read its requests.
        TestSupport.waitUntil("the order to confirm", () -> OrderSteps.text(screen, R.id.tv_paymoney).equals("880"));
        assertEquals("地区:四川 成都", OrderSteps.text(screen, R.id.tv_goodaddress));
        // The confirm-page request carries spec id 71 for this experience.
        assertEquals("71", backend.requests("ConfirmOrderPage_select_Jiekou.aspx").get(0).param("ShangjGuigeID"));

        // this screen leaves the address to the server, which refuses the order without one
        TestSupport.backend("orders/noaddress");
        TestSupport.click(confirm, R.id.tv_topay);
        OrderSteps.waitForToast("无效的收货地址");
        // With no address chosen, the order goes out with ReceiveAddressID "0" and the
        // flight-experience module type.
        JSONObject order = new JSONObject(backend.requests("GoodsSubmitOrder_Insert_Jiekou.aspx").get(0).body);
        assertEquals("0", order.getString("ReceiveAddressID"));
        assertEquals("GoodsFxtiyan", order.getString("MoudleType"));
        // The refused order shows only the toast and never the pay-way dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SelectPayWayDialog);
    }

    @Test
    public void payOnAnOrderScreenThatFailedToLoadSendsNothing() throws Exception {
        BackendStandIn backend = TestSupport.backend("orders");
        FlyDetailActivity detail = buyFirstFlightExperience();

        // this folder has no order to confirm, so that request fails
        TestSupport.backend("orders/noaddress");
        ConfirmActivity confirm = TestSupport.follow(detail, ConfirmActivity.class);
        // Loading disappears even though the request failed, so pay can be tapped.
        TestSupport.waitUntil("the failed order", () -> confirm.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        TestSupport.click(confirm, R.id.tv_topay);
        // No order was submitted, because the screen has no loaded order.
        assertTrue(backend.requests("GoodsSubmitOrder_Insert_Jiekou.aspx").isEmpty());
    }

    @Test
    public void anOrderTheServerWillNotConfirmClearsItsLoadingAndPaySendsNothing() throws Exception {
        TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        CompanyShopDetailActivity detail = OrderSteps.openChosenGoods(main, 0);
        OrderSteps.tapBuy(detail.findViewById(R.id.tv_tobuy));
        ShowSelectGoodsDialog picker = OrderSteps.dialog(ShowSelectGoodsDialog.class);
        TagContainerLayout specs = picker.findViewById(R.id.color_tag_container);
        TestSupport.click(specs.getAllChildViews().get(1));
        TestSupport.click(picker.findViewById(R.id.tv_tobuy));
        TestSupport.waitUntil("the order screen", () -> shadowOf(detail).peekNextStartedActivity() != null);

        // the server answers the order screen with another status than 200
        BackendStandIn backend = TestSupport.backend("orders/unconfirmed");
        ConfirmOrderActivity confirm = TestSupport.follow(detail, ConfirmOrderActivity.class);
        TestSupport.waitUntil("the refused order", () -> confirm.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        TestSupport.click(confirm, R.id.tv_topay);
        // Neither pay nor the address row acts on an unconfirmed order: nothing is submitted and
        // nothing is started.
        TestSupport.click(confirm, R.id.rl_select_address);
        assertTrue(backend.requests("GoodsSubmitOrder_Insert_Jiekou.aspx").isEmpty());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /** The mall tab's first flight experience with 立即购买 tapped, once its order screen is started. */
    private static FlyDetailActivity buyFirstFlightExperience() throws Exception {
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mall);
        GridView experiences = main.findViewById(R.id.gv_flytiyan);
        // The mall tab loads its flight experiences asynchronously; the grid must have an item
        // before one is clicked.
        TestSupport.waitUntil("the flight experiences", () -> experiences.getAdapter() != null && experiences.getAdapter().getCount() > 0);
        // The row view is built by the adapter because the grid has not been laid out.
        experiences.performItemClick(experiences.getAdapter().getView(0, null, experiences), 0, 0);
        TestSupport.idle();
        FlyDetailActivity detail = TestSupport.follow(main, FlyDetailActivity.class);
        // buying does nothing until the detail has been shown
        TestSupport.waitUntil("the goods detail", () -> ((TextView) detail.findViewById(R.id.tv_saleTitle)).length() > 0);
        TestSupport.click(detail, R.id.tv_tobuy);
        // The order screen starts asynchronously; callers follow it from the returned detail.
        TestSupport.waitUntil("the order screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        return detail;
    }
}
