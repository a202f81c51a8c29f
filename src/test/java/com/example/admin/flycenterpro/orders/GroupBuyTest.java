package com.example.admin.flycenterpro.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.view.SelectPayWayDialog;
import com.example.admin.flycenterpro.view.ShowSelectGoodsDialog;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.ConfirmOrderActivity;
import com.raldetix.mall.activity.FightGroupDetailActivity;
import com.raldetix.mall.activity.MyFightGroupActivity;
import com.raldetix.mall.activity.MyOrderDetailActivity;
import com.raldetix.mall.activity.WorldFightGroupActivity;
import com.raldetix.mall.view.tabground.TagContainerLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import backend.BackendStandIn;

/** Joining a group-buy from the mall's 拼团 list, and the user's group-buys under 我的. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    @Test
    public void joinAGroupFromTheGroupBuyListThenFollowItUnderMyGroupBuys() throws Exception {
        BackendStandIn backend = TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        CompanyShopDetailActivity detail = openGroupGoods(main);
        List<String> shown = TestSupport.visibleTexts(detail.getWindow().getDecorView());
        // The visible texts go in as the failure message, so a failing run shows everything on the
        // detail screen; the group size, the starter's name and the missing-count text must all be
        // present.
        assertTrue(shown.toString(), shown.contains("2人团") && shown.contains("王教员") && shown.contains("还差1人拼成"));

        // 去拼单 on 王教员's group
        ListView groups = detail.findViewById(R.id.lv_fightgroup);
        // Row 0 is the first group in the detail's group list; tapBuy on its join button leads to
        // the goods picker dialog fetched on the next line.
        OrderSteps.tapBuy(OrderSteps.row(groups, 0).findViewById(R.id.tv_tojoin));
        ShowSelectGoodsDialog picker = OrderSteps.dialog(ShowSelectGoodsDialog.class);
        // The picker's member lookup must carry record id 3301 from the tapped group; the same id
        // is checked again in the submitted order and in the group detail query.
        assertEquals("3301", backend.requests("YNGroupMember_select_Jiekou.ashx").get(0).param("PintuanRecordID"));
        // When joining an existing group, the picker keeps its ll_pintuan section hidden and
        // prices per person, so one person pays 1580.
        assertEquals(View.GONE, picker.findViewById(R.id.ll_pintuan).getVisibility());
        assertEquals("1580/人", OrderSteps.text(picker.getWindow().getDecorView(), R.id.tv_jiage));
        TagContainerLayout specs = picker.findViewById(R.id.color_tag_container);
        // A spec tag is chosen before tv_tobuy so the buy goes through; the buy then starts
        // ConfirmOrderActivity from the detail activity, not from the dialog.
        TestSupport.click(specs.getAllChildViews().get(0));
        TestSupport.click(picker.findViewById(R.id.tv_tobuy));
        // The order screen starts after asynchronous work, so the test polls for a started
        // activity before following it.
        TestSupport.waitUntil("the order screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = TestSupport.follow(detail, ConfirmOrderActivity.class);
        // The paid amount is filled in only after the order screen's own request returns, so the
        // test waits for it; 1580 matches one person at the picker's price.
        TestSupport.waitUntil("the order to confirm", () -> OrderSteps.text(confirm.getWindow().getDecorView(), R.id.tv_paymoney).equals("1580"));
        assertEquals("收货人:林机长", OrderSteps.text(confirm.getWindow().getDecorView(), R.id.tv_order_person));

        TestSupport.click(confirm, R.id.tv_topay);
        SelectPayWayDialog payWay = OrderSteps.dialog(SelectPayWayDialog.class);
        // The order insert sends a JSON body rather than query parameters, so the body is parsed
        // to check the group id, goods class and seller id 911, which is also the sale_id that
        // another test finds on the detail intent.
        JSONObject order = new JSONObject(backend.requests("GoodsSubmitOrder_Insert_Jiekou.aspx").get(0).body);
        assertEquals("3301", order.getString("PintuanRecordID"));
        assertEquals("PinTuanGoods", order.getString("GoodsClass"));
        assertEquals("911", order.getString("ShangJiaID"));
        // closing the pay sheet leaves the order unpaid and the screen
        TestSupport.click(payWay.findViewById(R.id.iv_close));
        // Closing the pay sheet finishes the confirm screen, and the empty pay-config log shows
        // that no payment was started.
        assertTrue(confirm.isFinishing());
        assertTrue(backend.requests("ReturnWeiPayConfigData_Jiekou.aspx").isEmpty());

        // Back on the main screen, the 我的 tab and then 进行中 open the user's group-buys, whose list
        // request asks for PintuanState HaveInHand.
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.tv_jinxingzhong);
        MyFightGroupActivity mine = TestSupport.follow(main, MyFightGroupActivity.class);
        ListView list = OrderSteps.currentList(mine);
        View row = OrderSteps.row(list, 0);
        assertEquals("HaveInHand", backend.requests("MyPintuanList_select_Jiekou.aspx").get(0).param("PintuanState"));
        assertEquals("拼团中", OrderSteps.text(row, R.id.tv_order_state));
        assertEquals("双人拼团体验飞行", OrderSteps.text(row, R.id.tv_goodsName));

        // performItemClick stands in for a tap on the first row; idle lets the click's activity
        // start run before it is followed.
        list.performItemClick(row, 0, 0);
        TestSupport.idle();
        MyOrderDetailActivity order7002 = TestSupport.follow(mine, MyOrderDetailActivity.class);
        TestSupport.waitUntil("the order detail", () -> OrderSteps.text(order7002.getWindow().getDecorView(), R.id.tv_order_state).equals("买家已付款"));
        assertEquals("拼团中，还差1人", OrderSteps.text(order7002.getWindow().getDecorView(), R.id.tv_fight_state));
        assertEquals("2人团", OrderSteps.text(order7002.getWindow().getDecorView(), R.id.tv_person_count));
        // tv_fight_detail opens the group's own screen, whose detail query must ask for the same
        // record 3301 that was joined.
        TestSupport.click(order7002, R.id.tv_fight_detail);
        FightGroupDetailActivity group = TestSupport.follow(order7002, FightGroupDetailActivity.class);
        TestSupport.waitUntil("the group", () -> OrderSteps.text(group.getWindow().getDecorView(), R.id.tv_username).equals("王教员"));
        assertEquals("3301", backend.requests("PintuanDetail_select_Jiekou.aspx").get(0).param("PintuanRecordID"));
        assertEquals("发起了2人团", OrderSteps.text(group.getWindow().getDecorView(), R.id.tv_group_count));
        assertEquals("邀请好友参团", OrderSteps.text(group.getWindow().getDecorView(), R.id.tv_operate));
    }

    @Test
    public void aGroupTheUserIsAlreadyInIsNotJoinedAgain() throws Exception {
        // The plain fixture set serves the navigation only; it is switched once the detail has
        // loaded, so just the join check is answered from orders/joined.
        TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        CompanyShopDetailActivity detail = openGroupGoods(main);
        BackendStandIn backend = TestSupport.backend("orders/joined");
        ListView groups = detail.findViewById(R.id.lv_fightgroup);
        OrderSteps.tapBuy(OrderSteps.row(groups, 0).findViewById(R.id.tv_tojoin));
        // The toast is the only outcome: the account-state query is never sent and no screen
        // starts, so the buy stops before any order exists.
        OrderSteps.waitForToast("您已参加该团");
        assertTrue(backend.requests("QueryUserAccountState.aspx").isEmpty());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void myGroupBuysStillOpenAfterTheOtherTabsWereShown() throws Exception {
        TestSupport.backend("orders");
        MyFightGroupActivity mine = myGroupBuys();
        ViewPager pager = mine.findViewById(R.id.pager);
        // The current page index is remembered so the test can return to the same tab after
        // visiting the last one.
        int shown = pager.getCurrentItem();
        // Waiting for row 0 makes sure the page's list has loaded once before the pager moves
        // away.
        OrderSteps.row(OrderSteps.currentList(mine), 0);
        // the last tab, then back: the page's view is set up again
        pager.setCurrentItem(3, false);
        TestSupport.idle();
        // Both jumps pass false for smooth scrolling, so an idle loop is enough to settle the
        // pager without running an animation.
        pager.setCurrentItem(shown, false);
        TestSupport.idle();

        ListView list = OrderSteps.currentList(mine);
        View row = OrderSteps.row(list, 0);
        assertEquals("双人拼团体验飞行", OrderSteps.text(row, R.id.tv_goodsName));
        list.performItemClick(row, 0, 0);
        TestSupport.idle();
        MyOrderDetailActivity order = TestSupport.follow(mine, MyOrderDetailActivity.class);
        // The rebuilt list must still hand the tapped row's order id, 7002, to the detail screen,
        // which shows its click handling survived the rebuild.
        assertEquals(7002, order.getIntent().getIntExtra("orderId", 0));
    }

    @Test
    public void aGroupOrderConfirmedAsReceivedNoLongerCountsDown() throws Exception {
        TestSupport.backend("orders");
        MyFightGroupActivity mine = myGroupBuys();
        ListView list = OrderSteps.currentList(mine);
        View row = OrderSteps.row(list, 0);
        // the server has the order shipped, to be confirmed by 2030-05-12
        TestSupport.backend("orders/shipped");
        list.performItemClick(row, 0, 0);
        TestSupport.idle();
        MyOrderDetailActivity order = TestSupport.follow(mine, MyOrderDetailActivity.class);
        View screen = order.getWindow().getDecorView();
        TestSupport.waitUntil("the shipped order", () -> OrderSteps.text(screen, R.id.tv_order_state).equals("卖家已发货"));
        // Moving the clock on one second lets the countdown tick at least once before its text is
        // checked for the auto-confirm ending.
        TestSupport.later(1000);
        assertTrue(OrderSteps.text(screen, R.id.tv_reason_detail), OrderSteps.text(screen, R.id.tv_reason_detail).endsWith("小时自动确认"));

        TestSupport.click(order, R.id.tv_topay);
        // The switch falls between opening the confirm alert and confirming it, so the receipt
        // request and the detail's reload are both answered from orders/received.
        BackendStandIn backend = TestSupport.backend("orders/received");
        OrderSteps.confirmAlert();
        TestSupport.waitUntil("the finished order", () -> OrderSteps.text(screen, R.id.tv_order_state).equals("交易成功"));
        // The receipt is sent as a JSON body, so the body is parsed for OrderID 7002.
        assertEquals("7002", new JSONObject(backend.requests("ConfirmReceiving_functionUp_Jiekou.ashx").get(0).body).getString("OrderID"));
        String shown = OrderSteps.text(screen, R.id.tv_reason_detail);
        // two hours on, nothing counts down on the finished order
        TestSupport.later(2 * 60 * 60 * 1000);
        assertEquals(shown, OrderSteps.text(screen, R.id.tv_reason_detail));
        assertEquals(View.GONE, order.findViewById(R.id.tv_reason_detail).getVisibility());
    }

    @Test
    public void aShippedGroupOrderStopsCountingDownWhenItsScreenIsClosed() throws Exception {
        TestSupport.backend("orders");
        MyFightGroupActivity mine = myGroupBuys();
        ListView list = OrderSteps.currentList(mine);
        View row = OrderSteps.row(list, 0);
        TestSupport.backend("orders/shipped");
        list.performItemClick(row, 0, 0);
        TestSupport.idle();
        // The intent main started is built through a controller rather than followed, so the test
        // can pause, stop and destroy the screen itself.
        ActivityController<MyOrderDetailActivity> controller = Robolectric.buildActivity(MyOrderDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup();
        View screen = controller.get().getWindow().getDecorView();
        TestSupport.waitUntil("the shipped order", () -> OrderSteps.text(screen, R.id.tv_order_state).equals("卖家已发货"));
        TestSupport.later(1000);
        assertTrue(OrderSteps.text(screen, R.id.tv_reason_detail), OrderSteps.text(screen, R.id.tv_reason_detail).endsWith("小时自动确认"));

        // closed: two hours on, the finished screen's countdown no longer ticks
        TestSupport.click(controller.get(), R.id.iv_leftback);
        // The decor view is still held after destroy, so its text can be read; unchanged text two
        // hours later means destroying the screen ended the countdown.
        controller.pause().stop().destroy();
        String shown = OrderSteps.text(screen, R.id.tv_reason_detail);
        TestSupport.later(2 * 60 * 60 * 1000);
        assertEquals(shown, OrderSteps.text(screen, R.id.tv_reason_detail));
    }

    @Test
    public void aGroupOrderThatCouldNotBeLoadedIgnoresItsButtons() throws Exception {
        TestSupport.backend("orders");
        MyFightGroupActivity mine = myGroupBuys();
        ListView list = OrderSteps.currentList(mine);
        View row = OrderSteps.row(list, 0);
        // a folder with no files: the order cannot be had
        TestSupport.backend("orders/down");
        list.performItemClick(row, 0, 0);
        TestSupport.idle();
        MyOrderDetailActivity order = TestSupport.follow(mine, MyOrderDetailActivity.class);
        // The failed load shows the network-error toast and must also hide the loading overlay, or
        // the screen would look busy forever.
        OrderSteps.waitForToast("网络异常");
        assertEquals(View.GONE, order.findViewById(R.id.rl_loading).getVisibility());

        // With no order loaded, neither the pay button nor the shop name may start a screen or
        // close this one.
        TestSupport.click(order, R.id.tv_topay);
        TestSupport.click(order, R.id.tv_shop_name);
        assertNull(shadowOf(order).getNextStartedActivity());
        assertFalse(order.isFinishing());
    }

    @Test
    public void myGroupBuysSearchedAfterTheScreenWasTurnedAreListedAgain() throws Exception {
        BackendStandIn backend = TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.tv_jinxingzhong);
        // This screen is built through a controller so that recreate can rebuild it the way a
        // rotation would.
        ActivityController<MyFightGroupActivity> controller = Robolectric.buildActivity(MyFightGroupActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        TestSupport.idle();
        // Waiting for row 0 makes the first load finish before the recreate, so the saved state
        // holds a loaded page.
        OrderSteps.row(OrderSteps.currentList(controller.get()), 0);

        // turned: the pages come back from their saved state
        MyFightGroupActivity mine = controller.recreate().get();
        TestSupport.idle();
        TestSupport.waitUntil("the groups", () -> TestSupport.visibleTexts(mine.getWindow().getDecorView()).contains("双人拼团体验飞行"));
        int asked = backend.requests("MyPintuanList_select_Jiekou.aspx").size();

        TestSupport.click(mine, R.id.iv_search);
        // The one-element array lets followForResult hand back the request-for-result record that
        // returnResult needs later.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SearchResultActivity search = OrderSteps.followForResult(mine, SearchResultActivity.class, request);
        EditText field = search.findViewById(R.id.et_search);
        field.setText("体验");
        // The search action finishes the search screen at once, and returnResult delivers its
        // result to the recreated screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        OrderSteps.returnResult(mine, request[0], search);
        // Exactly one more list request must follow the result, and it keeps PintuanState
        // HaveInHand, so the restored page kept its tab.
        TestSupport.waitUntil("the list asked again", () -> backend.requests("MyPintuanList_select_Jiekou.aspx").size() == asked + 1);
        assertEquals("HaveInHand", backend.requests("MyPintuanList_select_Jiekou.aspx").get(asked).param("PintuanState"));
        TestSupport.waitUntil("the groups again", () -> TestSupport.visibleTexts(mine.getWindow().getDecorView()).contains("双人拼团体验飞行"));
    }

    @Test
    public void theGroupBuyListTurnedStillListsItsCategorysGoodsAndOpensThem() throws Exception {
        BackendStandIn backend = TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mall);
        TestSupport.click(main, R.id.rl_flyfightgroupseemore);
        ActivityController<WorldFightGroupActivity> controller = Robolectric.buildActivity(WorldFightGroupActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        TestSupport.idle();
        // Row 1 is read because row 0 is the banner; the wait ensures the first category loaded
        // before the recreate.
        OrderSteps.row(OrderSteps.currentList(controller.get()), 1);
        int asked = backend.requests("ShopModule_PtGoodsList_Jiekou.aspx").size();

        // turned: the pages come back from their saved state, each asking for its own category again
        WorldFightGroupActivity world = controller.recreate().get();
        TestSupport.waitUntil("the goods", () -> TestSupport.visibleTexts(world.getWindow().getDecorView()).contains("双人拼团体验飞行"));
        // The first goods-list request after the recreate must ask for ModuleType GoodsFxtiyan, so
        // the restored page reloads its own category.
        assertEquals("GoodsFxtiyan", backend.requests("ShopModule_PtGoodsList_Jiekou.aspx").get(asked).param("ModuleType"));
        ListView goods = OrderSteps.currentList(world);
        // Position 1 again skips the banner, opening the first goods.
        goods.performItemClick(OrderSteps.row(goods, 1), 1, 1);
        TestSupport.idle();
        CompanyShopDetailActivity detail = TestSupport.follow(world, CompanyShopDetailActivity.class);
        // The detail intent carries sale_id 911, the same seller id the group order submits as
        // ShangJiaID.
        assertEquals(911, detail.getIntent().getIntExtra("sale_id", 0));
    }

    /** The mall tab's 拼团 entry, the first goods of its first category: the group-buy detail, loaded. */
    /** The user 7's group buys, opened from 我的 at 进行中. */
    private static MyFightGroupActivity myGroupBuys() {
        // A fresh main is started and user 7 logged in here, so callers only choose the fixture
        // set first.
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.tv_jinxingzhong);
        return TestSupport.follow(main, MyFightGroupActivity.class);
    }

    /**
     * The caller supplies a started, logged-in main; the helper follows the mall tab's group-buy
     * list into its first goods.
     */
    private static CompanyShopDetailActivity openGroupGoods(MainActivity main) {
        TestSupport.click(main, R.id.tv_main_mall);
        TestSupport.click(main, R.id.rl_flyfightgroupseemore);
        WorldFightGroupActivity world = TestSupport.follow(main, WorldFightGroupActivity.class);
        ListView goods = OrderSteps.currentList(world);
        // row 0 is the banner
        View first = OrderSteps.row(goods, 1);
        goods.performItemClick(first, 1, 1);
        TestSupport.idle();
        CompanyShopDetailActivity detail = TestSupport.follow(world, CompanyShopDetailActivity.class);
        // The detail counts as loaded once its loading overlay is gone; only then can callers read
        // its group list.
        TestSupport.waitUntil("the group-buy detail", () -> detail.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        return detail;
    }
}
