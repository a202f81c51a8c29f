/*
 * Tests of goods detail screens, reached either from the 商城 tab or built directly from an id
 * extra. They run against the "mall" backend answers, or the "mall/noprice" answers where loading
 * should fail. They check what aircraft and shop-goods details show, and that collecting sends the
 * goods id, user and module to the collect endpoint. They also check the order of checks behind
 * the buy buttons: membership from the loaded goods, then the account state, and for aircraft a
 * purchase limit. Other tests drive lifecycles by hand with ActivityController to check that each
 * page acts on its own data. These cover a second page opened over a first, a recreated page and a
 * page whose load failed. pictures and alert read a carousel's page count and the texts of the
 * last dialog.
 */
package com.example.admin.flycenterpro.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.flymall.ConfirmActivity;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.raldetix.mall.activity.CompanyExpeDetailActivity;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyTrainingDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

/** Goods details opened from the 商城 tab, collecting, and the checks of their buy buttons. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Endpoint of the account check; counting its requests shows whether the buy tap got past the
     * membership check.
     */
    private static final String ACCOUNT_STATE = "QueryUserAccountState.aspx";

    @Test
    public void aircraftAndShopGoodsShowTheirPicturesAndSpecsAndCollectingReachesTheServer() throws Exception {
        // The user id 7 given here comes back as userID in the collect request and as UserID in
        // the limit check.
        BackendStandIn backend = TestSupport.backend("mall");
        MainActivity main = MallSteps.start(7);
        View mall = MallSteps.openMallTab(main);

        MallSteps.tapItem(mall, R.id.gv_flysale, 0);
        FlyDetailActivity aircraft = TestSupport.follow(main, FlyDetailActivity.class);
        // The aircraft grid starts its detail with shopType GoodsFjxiaoshou, the value later sent
        // as ModuleType when collecting.
        assertEquals("GoodsFjxiaoshou", aircraft.getIntent().getStringExtra("shopType"));
        MallSteps.waitForText(aircraft, "钻石DA40 四座教练机");
        assertTrue(TestSupport.visibleTexts(aircraft.getWindow().getDecorView()).contains("380万"));
        // Three carousel pictures and three dots in dots_ll: one dot per picture.
        assertEquals(3, pictures(aircraft.findViewById(R.id.top_news_viewpager)));
        assertEquals(3, ((ViewGroup) aircraft.findViewById(R.id.dots_ll)).getChildCount());

        aircraft.findViewById(R.id.iv_collection).performClick();
        // The collect answer arrives asynchronously; the "已收藏" toast shows it was received and
        // handled.
        TestSupport.waitUntil("the collect answer", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // 604 is this aircraft's id; the purchase limit check below sends the same id as
        // ShangjiaID.
        BackendStandIn.Request collect = backend.requests("Public_ShouCang_CancelGN.aspx").get(0);
        assertEquals("604", collect.param("xxID"));
        assertEquals("7", collect.param("userID"));
        assertEquals("GoodsFjxiaoshou", collect.param("ModuleType"));

        // a 环球优选 goods opens the shop-goods detail: prices, brand, model, shop, pictures
        MallSteps.tapItem(mall, R.id.gv_flygoodselect, 0);
        // The tab stays under the detail, so tapping its selection grid starts a second detail
        // from main.
        CompanyShopDetailActivity goods = TestSupport.follow(main, CompanyShopDetailActivity.class);
        MallSteps.waitForText(goods, "飞行员夹克 A-2");
        List<String> texts = TestSupport.visibleTexts(goods.getWindow().getDecorView());
        // Expected: sale price with unit, original price, brand, model, shop name and region. The
        // text list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1280/件", "1580", "蓝天", "A-2 真皮款", "蓝天通航", "浙江省杭州市")));
        assertEquals(2, pictures(goods.findViewById(R.id.top_news_viewpager)));
        // The second recorded detail request carries this goods' id 607, so the detail endpoint
        // has been asked twice by now.
        assertEquals("607", backend.requests("AppCgGoodsDetail_select_Jiekou.aspx").get(1).param("ShangjiaID"));
    }

    @Test
    public void shopGoodsAreSoldToMembersOnlyAndThenOnlyToAnUnbannedAccountWithABoundPhone() throws Exception {
        BackendStandIn backend = TestSupport.backend("mall");
        MainActivity main = MallSteps.start(7);
        View mall = MallSteps.openMallTab(main);

        // the goods' answer says the user is no member
        MallSteps.tapItem(mall, R.id.gv_flygoodselect, 0);
        CompanyShopDetailActivity goods = TestSupport.follow(main, CompanyShopDetailActivity.class);
        MallSteps.waitForText(goods, "飞行员夹克 A-2");
        // No wait: the membership answer is already in the loaded goods data, so the toast is
        // immediate and no account check is made.
        goods.findViewById(R.id.tv_tobuy).performClick();
        assertEquals("您还不是会员", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(ACCOUNT_STATE).isEmpty());

        // a member: the account check reports a banned account, then one without a bound phone
        MallSteps.tapItem(mall, R.id.gv_flyleasing, 0);
        CompanyShopDetailActivity leasing = TestSupport.follow(main, CompanyShopDetailActivity.class);
        MallSteps.waitForText(leasing, "塞斯纳172包机 1小时");
        // setPhone sets the user name sent as user_name in the account check. The answers differ
        // per number: 202 gives a banned account, 201 an account without a bound phone.
        MallSteps.setPhone("13800000202");
        leasing.findViewById(R.id.tv_tobuy).performClick();
        // alert yields an empty list while no dialog exists, so polling can start before the
        // notice appears.
        TestSupport.waitUntil("the ban notice", () -> alert().contains("对不起，你已被多次举报，此账号不能再继续使用。"));
        MallSteps.setPhone("13800000201");
        leasing.findViewById(R.id.tv_tobuy).performClick();
        TestSupport.waitUntil("the bind-phone prompt", () -> alert().contains("为了您的账号安全，请先绑定手机号"));
        // One account check per tap: each press of the buy button asks again rather than reusing
        // the earlier answer.
        assertEquals(2, backend.requests(ACCOUNT_STATE).size());
        assertEquals("13800000201", backend.requests(ACCOUNT_STATE).get(1).param("user_name"));
    }

    @Test
    public void buyingAnAircraftChecksThePurchaseLimitFirst() throws Exception {
        BackendStandIn backend = TestSupport.backend("mall");
        MainActivity main = MallSteps.start(7);
        View mall = MallSteps.openMallTab(main);

        // one per user, and this user has bought one
        MallSteps.tapItem(mall, R.id.gv_flysale, 0);
        FlyDetailActivity aircraft = TestSupport.follow(main, FlyDetailActivity.class);
        MallSteps.waitForText(aircraft, "钻石DA40 四座教练机");
        // The tap sends the limit check; an answer of one per user, already bought, ends in a
        // toast and starts no order screen.
        aircraft.findViewById(R.id.tv_tobuy).performClick();
        TestSupport.waitUntil("the limit notice", () -> "每个用户ID仅能购买1件".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(aircraft).getNextStartedActivity());
        BackendStandIn.Request check = backend.requests("SJGoodsUserRestrictedBuyInfo_select_Jiekou.aspx").get(0);
        assertEquals("7", check.param("UserID"));
        assertEquals("604", check.param("ShangjiaID"));

        // goods without a limit go on to the order
        MallSteps.tapItem(mall, R.id.gv_flyzhoubian, 0);
        FlyDetailActivity headset = TestSupport.follow(main, FlyDetailActivity.class);
        MallSteps.waitForText(headset, "航空耳机 ANR");
        // Goods without a limit continue to ConfirmActivity; peek waits for the start without
        // consuming the intent read below.
        headset.findViewById(R.id.tv_tobuy).performClick();
        TestSupport.waitUntil("the order screen", () -> shadowOf(headset).peekNextStartedActivity() != null);
        Intent order = shadowOf(headset).getNextStartedActivity();
        assertEquals(ConfirmActivity.class.getName(), order.getComponent().getClassName());
        // Goods id 605 and spec id 6051 go as ints, while the buy count goes as the String "1".
        assertEquals(605, order.getIntExtra("shangjiaId", 0));
        assertEquals(6051, order.getIntExtra("ShangjGuigeID", 0));
        assertEquals("1", order.getStringExtra("BuyCount"));
    }

    @Test
    public void aMapAlertOfAnExperiencePageWithoutBothCoordinatesSaysThereIsNoPlace() throws Exception {
        TestSupport.backend("mall");
        // The experience page is built directly with tiyan_id 801, without the main screen, so
        // nothing else is on the stack.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyExpeDetailActivity.class).putExtra("tiyan_id", 801);
        CompanyExpeDetailActivity experience = Robolectric.buildActivity(CompanyExpeDetailActivity.class, open).setup().get();
        MallSteps.waitForText(experience, "动力三角翼体验");
        ((TabLayout) experience.findViewById(R.id.indicator)).getTabAt(1).select();
        // Selecting tab 1 is posted, so the looper must run before the detail fragment tagged
        // "leasing2" has a view.
        TestSupport.idle();

        // the detail page raises its map command with the latitude only
        View detail = experience.getSupportFragmentManager().findFragmentByTag("leasing2").getView();
        // The detail's web view is a wrapper; its getView gives the platform WebView, whose shadow
        // holds the chrome client.
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) detail.findViewById(R.id.wv_content)).getView();
        // The map command arrives as a JS alert with only lat in its query. The JsResult receiver
        // does nothing, since only the page's reaction is checked.
        shadowOf(page).getWebChromeClient().onJsAlert(page, page.getUrl(), "js://webview?lat=40.45",
                new android.webkit.JsResult(new android.webkit.JsResult.ResultReceiver() {
                    @Override
                    public void onJsResultComplete(android.webkit.JsResult result) {
                    }
                }));
        // Missing a coordinate gives a toast, and no map screen is started.
        assertEquals("无法获取基地位置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(experience).getNextStartedActivity());
    }

    @Test
    public void theShopButtonOfATrainingPageWhoseDetailFailedOpensNoShopNotEvenThatOfAnEarlierPage() throws Exception {
        TestSupport.backend("mall");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyTrainingDetailActivity.class).putExtra("training_id", 701);
        // The first training page, id 701, loads with its full answers, including its company.
        ActivityController<CompanyTrainingDetailActivity> first = Robolectric.buildActivity(CompanyTrainingDetailActivity.class, open).setup();
        MallSteps.waitForText(first.get(), "运动类执照培训");
        // The shop button opens the training's company, id 702, taken from this page's loaded
        // detail.
        first.get().findViewById(R.id.iv_dianpu).performClick();
        assertEquals(702, shadowOf(first.get()).getNextStartedActivity().getIntExtra("companyId", 0));
        // The first page is taken fully through destroy before the second is built, so only
        // leftover state could reach the second.
        first.pause().stop().destroy();

        // another training page, while the server fails
        BackendStandIn down = TestSupport.backend("mall/noprice");
        // The backend now answers with the "mall/noprice" set, under which this detail request
        // fails and the error page is shown.
        open = new Intent(RuntimeEnvironment.getApplication(), CompanyTrainingDetailActivity.class).putExtra("training_id", 705);
        CompanyTrainingDetailActivity failed = Robolectric.buildActivity(CompanyTrainingDetailActivity.class, open).setup().get();
        TestSupport.waitUntil("the error page", () -> failed.findViewById(R.id.rl_error).getVisibility() == View.VISIBLE);
        // The failing request still carries the page's own id 705 as ShouMaiID.
        assertEquals("705", down.requests("AppShop_FxpxModule_infoSelect.aspx").get(0).param("ShouMaiID"));
        failed.findViewById(R.id.iv_dianpu).performClick();
        // With no detail loaded, the button starts nothing. It does not fall back to company 702
        // of the destroyed page.
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void aTrainingPageBackInFrontOfAnotherCollectsItsOwnListing() throws Exception {
        BackendStandIn backend = TestSupport.backend("mall");
        // A logged in user, so that the collect tap sends a request rather than asking to log in.
        TestSupport.logIn(7);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyTrainingDetailActivity.class).putExtra("training_id", 701);
        ActivityController<CompanyTrainingDetailActivity> first = Robolectric.buildActivity(CompanyTrainingDetailActivity.class, open).setup();
        MallSteps.waitForText(first.get(), "运动类执照培训");

        // a second training page opened over it, then closed
        first.pause();
        // The second page, id 705, is started in the order Android uses: the first paused, the
        // second created and resumed, then the first stopped.
        open = new Intent(RuntimeEnvironment.getApplication(), CompanyTrainingDetailActivity.class).putExtra("training_id", 705);
        ActivityController<CompanyTrainingDetailActivity> second = Robolectric.buildActivity(CompanyTrainingDetailActivity.class, open).setup();
        MallSteps.waitForText(second.get(), "运动类执照培训");
        first.stop();
        // Back on the second page, followed by the closing order: the second paused, the first
        // restarted and resumed, then the second stopped and destroyed.
        TestSupport.click(second.get(), R.id.iv_leftback);
        second.pause();
        first.restart().resume();
        second.stop().destroy();

        // Collecting on the first page after it returns must send its own id 701, not 705 of the
        // page opened over it.
        TestSupport.click(first.get(), R.id.iv_collection);
        TestSupport.waitUntil("the collect request", () -> !backend.requests("Public_ShouCang_CancelGN.aspx").isEmpty());
        assertEquals("701", backend.requests("Public_ShouCang_CancelGN.aspx").get(0).param("xxID"));
    }

    @Test
    public void aTurnedTrainingPageShowsItsDetailsTabWithoutTheGoodsPageOverIt() throws Exception {
        TestSupport.backend("mall");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyTrainingDetailActivity.class).putExtra("training_id", 701);
        // The page is loaded once before the recreate, so the saved state holds the goods page
        // that was shown.
        ActivityController<CompanyTrainingDetailActivity> controller = Robolectric.buildActivity(CompanyTrainingDetailActivity.class, open).setup();
        MallSteps.waitForText(controller.get(), "运动类执照培训");

        // turned: the goods page comes back from the saved state and is shown again, once
        CompanyTrainingDetailActivity training = controller.recreate().get();
        // The recreated instance shows the training again once its own load finishes.
        MallSteps.waitForText(training, "运动类执照培训");
        ((TabLayout) training.findViewById(R.id.indicator)).getTabAt(1).select();
        // The tab change is posted, so the looper runs before visibility is read.
        TestSupport.idle();
        // On the details tab the training title must be gone; seeing it means a restored goods
        // page is still drawn over the tab.
        assertFalse(TestSupport.visibleTexts(training.getWindow().getDecorView()).contains("运动类执照培训"));
        assertTrue(training.getSupportFragmentManager().findFragmentByTag("leasing2").isVisible());
    }

    /** The number of pictures of a detail's carousel (the pager it puts into the given view). */
    private static int pictures(View carousel) {
        // The carousel's first child must be a ViewPager holding one page per picture.
        return ((ViewPager) ((ViewGroup) carousel).getChildAt(0)).getAdapter().getCount();
    }

    /** The texts of the dialog shown last. */
    private static List<String> alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty list when no dialog has been shown yet, so waitUntil can poll it safely
        // from the start.
        return dialog == null ? Arrays.<String>asList() : TestSupport.visibleTexts(dialog.getWindow().getDecorView());
    }
}
