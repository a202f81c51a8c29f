/*
 * Drives the membership flow through Robolectric: each test starts MainActivity, taps the member
 * badge iv_huiyuanpage, follows the screen it starts and checks that screen, the requests the
 * BackendStandIn recorded and the latest toast. Each test picks its fixture folder by name
 * ("member", "member/nolicence", "member/nocoupons"), and the user ID picks which profile, and so
 * which membership state, the fixtures return. The helper page waits until a pager page shows a
 * given text and returns that page, so the tests reach a level's buttons whatever the page order.
 * Ordering tests stop after the order and pay requests and then check that no result screen
 * started.
 */
package com.example.admin.flycenterpro.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.member.AlreadyOpenedMemberActivity;
import com.example.admin.flycenterpro.activity.member.ExpiredMemberActivity;
import com.example.admin.flycenterpro.activity.member.OpenMemberActivity;
import com.example.admin.flycenterpro.activity.member.ProfessionMemberOpenedActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendStandIn;

/** The member badge of 我的 leads to the screen of the state the server reports; paying for a membership stays unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /**
     * The membership-centre endpoint. Tests read its request bodies to see which state and level a
     * screen asked for, and count its requests to know when pages have loaded.
     */
    private static final String PAGE = "CUserMembershipCenterPagesNewApi.aspx";

    @Test
    public void aNonMemberPicksEntryLevelAndPaysWithWechatButStaysUnpaid() throws Exception {
        BackendStandIn backend = TestSupport.backend("member");
        // Steps.mine returns only once the 我的 tab shows this name, so the profile reply has
        // arrived before the badge is tapped and the app knows the user is not a member.
        MainActivity main = Steps.mine(31, "未开通的飞友");
        // The member icon on 我的 stays hidden for a user who has no membership.
        assertEquals(View.GONE, main.findViewById(R.id.iv_huiyuan_icon).getVisibility());
        TestSupport.click(main, R.id.iv_huiyuanpage);
        OpenMemberActivity open = TestSupport.follow(main, OpenMemberActivity.class);
        // Both levels are looked up by a text on their page, because pager children carry no level
        // id of their own.
        View entry = page(open, "入门级会员一年有效");
        View professional = page(open, "专业级会员一年有效");
        assertTrue(TestSupport.visibleTexts(entry).contains("￥680/年"));
        assertTrue(TestSupport.visibleTexts(professional).contains("￥1180/年"));
        // The open screen asked the centre for the non-member page, which is why both price pages
        // exist.
        assertTrue(backend.requests(PAGE).stream().anyMatch(r -> r.body.contains("\"OpenMemberState\":\"未开通\"")));

        // The entry page's open button opens the pay dialog; the next line checks that its total
        // equals the entry price, 680.
        TestSupport.click(entry.findViewById(R.id.open_member_btn));
        assertTrue(Steps.dialogTexts(), Steps.dialogTexts().contains("应付金额: ¥ 680"));
        // A payment method has to be picked before confirming, or the dialog only shows a toast
        // (see the next test).
        TestSupport.click(TestSupport.dialog().findViewById(R.id.rl_wechat));
        TestSupport.click(TestSupport.dialog().findViewById(R.id.tv_confirm));
        // The order is placed before the pay parameters are asked for, so waiting for exactly one
        // pay request also means the order request exists.
        TestSupport.waitUntil("the pay parameters", () -> backend.requests("WeiXinPayUniformOrderApi.aspx").size() == 1);
        TestSupport.waitUntil("the pay result", () -> TestSupport.lastToast() != null);

        // Index 0 is the only order request this test makes; its JSON body carries the user,
        // level, method and price.
        JSONObject order = new JSONObject(backend.requests("CUserOpenMembershipInsertApi.aspx").get(0).body);
        assertEquals("31", order.getString("UserID"));
        assertEquals("入门级会员", order.getString("OpenMemberType"));
        assertEquals("微信", order.getString("PaymentMethod"));
        assertEquals("680", order.getString("PaymentPrice"));
        // The pay request is tied to the order through the record IDs 501 and 601 that the
        // fixtures use.
        BackendStandIn.Request pay = backend.requests("WeiXinPayUniformOrderApi.aspx").get(0);
        assertEquals("501", pay.param("UserMembershipInfoID"));
        assertEquals("601", pay.param("UOMPaydetailID"));
        // no WeChat app here: the payment is not made and no result screen follows
        assertEquals("您还没有安装微信客户端，未支付", TestSupport.lastToast());
        // peekNextStartedActivity leaves the queue as it is; null means the unpaid order started
        // no screen at all.
        assertNull(shadowOf(open).peekNextStartedActivity());
    }

    @Test
    public void aClosedPayDialogOrdersNothingAndAlipayIsNotAvailableHere() throws Exception {
        BackendStandIn backend = TestSupport.backend("member");
        MainActivity main = Steps.mine(31, "未开通的飞友");
        TestSupport.click(main, R.id.iv_huiyuanpage);
        OpenMemberActivity open = TestSupport.follow(main, OpenMemberActivity.class);
        View professional = page(open, "专业级会员一年有效");

        // Closing the dialog with iv_close gives the cancel toast and sends no order.
        TestSupport.click(professional.findViewById(R.id.open_member_btn));
        TestSupport.click(TestSupport.dialog().findViewById(R.id.iv_close));
        assertEquals("您已取消支付", TestSupport.lastToast());
        // Reopening shows no method picked, so a bare confirm is refused with a toast and still
        // orders nothing, as the count of zero checks.
        TestSupport.click(professional.findViewById(R.id.open_member_btn));
        TestSupport.click(TestSupport.dialog().findViewById(R.id.tv_confirm));
        assertEquals("请选择支付方式", TestSupport.lastToast());
        assertEquals(0, backend.requests("CUserOpenMembershipInsertApi.aspx").size());

        // The dialog stays open after that toast, so the Alipay row (rl_ailpay as named in the
        // layout) can be picked in the same dialog.
        TestSupport.click(TestSupport.dialog().findViewById(R.id.rl_ailpay));
        TestSupport.click(TestSupport.dialog().findViewById(R.id.tv_confirm));
        // The toast appears only after the order and the Alipay request have gone out, so waiting
        // for it makes the checks below safe.
        TestSupport.waitUntil("the pay result", () -> "暂不支持支付宝支付，未支付".equals(TestSupport.lastToast()));
        // Index 0 also shows that the closed dialog and the bare confirm sent no order request.
        JSONObject order = new JSONObject(backend.requests("CUserOpenMembershipInsertApi.aspx").get(0).body);
        assertEquals("专业级会员", order.getString("OpenMemberType"));
        assertEquals("支付宝", order.getString("PaymentMethod"));
        assertEquals("1180", order.getString("PaymentPrice"));
        assertEquals("501", backend.requests("AlipayUniformOrderApi.aspx").get(0).param("UserMembershipInfoID"));
        assertNull(shadowOf(open).peekNextStartedActivity());
    }

    @Test
    public void theProfessionalLevelNeedsAFlightLicenceBeforeAnyOrder() throws Exception {
        // These fixtures report no flight licence for the user.
        BackendStandIn backend = TestSupport.backend("member/nolicence");
        MainActivity main = Steps.mine(31, "未开通的飞友");
        TestSupport.click(main, R.id.iv_huiyuanpage);
        OpenMemberActivity open = TestSupport.follow(main, OpenMemberActivity.class);
        View professional = page(open, "专业级会员一年有效");
        // Both buttons, open_member_btn and money_open_btn, check for the licence before any order
        // and show the same toast; no order request is sent.
        TestSupport.click(professional.findViewById(R.id.open_member_btn));
        assertEquals("请先添加飞行执照", TestSupport.lastToast());
        TestSupport.click(professional.findViewById(R.id.money_open_btn));
        assertEquals("请先添加飞行执照", TestSupport.lastToast());
        assertEquals(0, backend.requests("CUserOpenMembershipInsertApi.aspx").size());
    }

    @Test
    public void anExpiredMemberSeesTheExpiredCardAndRenewsThroughTheOpenScreen() throws Exception {
        BackendStandIn backend = TestSupport.backend("member");
        // User 32's profile is an expired professional member, so the badge leads to the expired
        // screen.
        MainActivity main = Steps.mine(32, "过期的飞友");
        TestSupport.click(main, R.id.iv_huiyuanpage);
        ExpiredMemberActivity expired = TestSupport.follow(main, ExpiredMemberActivity.class);
        // The card loads after the screen starts; its member number is the last thing to appear,
        // so the wait runs until it shows.
        TestSupport.waitUntil("the card", () -> TestSupport.visibleTexts(expired.getWindow().getDecorView()).contains("HY0032"));
        List<String> texts = TestSupport.visibleTexts(expired.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("专业级会员") && texts.contains("2019-06-30") && texts.contains("专属客服"));
        // The expired screen's only centre request names the level and the expired state it was
        // started with.
        JSONObject asked = new JSONObject(backend.requests(PAGE).get(0).body);
        assertEquals("专业级会员", asked.getString("MembershipType"));
        assertEquals("已过期", asked.getString("OpenMemberState"));

        // Renewing goes through the ordinary open screen, which is handed 未开通 rather than the
        // expired state, so it shows the pages for buying a new membership.
        TestSupport.click(expired, R.id.expired_btn);
        OpenMemberActivity open = TestSupport.follow(expired, OpenMemberActivity.class);
        assertEquals("未开通", open.getIntent().getStringExtra("memberState"));
    }

    @Test
    public void activeMembersSeeTheCardOfTheirLevel() throws Exception {
        TestSupport.backend("member");
        MainActivity main = Steps.mine(33, "入门的飞友");
        // For an active member the icon on 我的 is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_huiyuan_icon).getVisibility());
        TestSupport.click(main, R.id.iv_huiyuanpage);
        // An entry-level member lands on AlreadyOpenedMemberActivity, and a professional one on
        // ProfessionMemberOpenedActivity.
        AlreadyOpenedMemberActivity entry = TestSupport.follow(main, AlreadyOpenedMemberActivity.class);
        TestSupport.waitUntil("the entry-level card", () -> TestSupport.visibleTexts(entry.getWindow().getDecorView()).contains("入门级会员"));

        // A second MainActivity is started and logged in as user 34 within the same test to reach
        // the professional screen.
        MainActivity again = Steps.mine(34, "专业的飞友");
        TestSupport.click(again, R.id.iv_huiyuanpage);
        ProfessionMemberOpenedActivity professional = TestSupport.follow(again, ProfessionMemberOpenedActivity.class);
        TestSupport.waitUntil("the professional card", () -> TestSupport.visibleTexts(professional.getWindow().getDecorView()).contains("专业级会员"));
    }

    @Test
    public void theOpenButtonsOfPagesThatDidNotLoadOrderNothing() throws Exception {
        // In these fixtures the level pages do not load.
        BackendStandIn backend = TestSupport.backend("member/nocoupons");
        MainActivity main = Steps.mine(31, "未开通的飞友");
        TestSupport.click(main, R.id.iv_huiyuanpage);
        OpenMemberActivity open = TestSupport.follow(main, OpenMemberActivity.class);
        // Three requests: one from the screen and one for each of the two pages, after which both
        // pages have given up loading.
        TestSupport.waitUntil("the screen and both pages asked for", () -> backend.requests(PAGE).size() == 3);
        ViewGroup pager = open.findViewById(R.id.member_viewpager);
        assertEquals(2, pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page's open button only shows a network toast, since the page has nothing to
            // order.
            TestSupport.click(pager.getChildAt(i).findViewById(R.id.open_member_btn));
            assertTrue(TestSupport.lastToast(), TestSupport.lastToast().startsWith("网络"));
        }
        assertEquals(0, backend.requests("CUserOpenMembershipInsertApi.aspx").size());
        assertNull(shadowOf(open).peekNextStartedActivity());
    }

    @Test
    public void aFailedProfileReplyOpensNoMemberScreen() throws Exception {
        BackendStandIn backend = TestSupport.backend("member");
        // Steps.mine is not used because the failed profile never shows a name to wait for.
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(35);
        TestSupport.click(main.findViewById(R.id.tv_main_mine));
        TestSupport.waitUntil("the profile request", () -> !backend.requests("GenrenZiliao.aspx").isEmpty());
        // Nothing on screen shows that the failed reply has been handled, so the test waits half a
        // second of wall time after the request.
        final long replied = System.currentTimeMillis() + 500;
        TestSupport.waitUntil("the profile reply", () -> System.currentTimeMillis() > replied);
        // Profile requests made so far, so the tap's extra request can be told apart.
        int asked = backend.requests("GenrenZiliao.aspx").size();

        // the reply held no profile: the tap asks again and opens nothing
        TestSupport.click(main, R.id.iv_huiyuanpage);
        TestSupport.waitUntil("the profile asked again", () -> backend.requests("GenrenZiliao.aspx").size() > asked);
        // Asking again is all the tap does; no member screen starts.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /** The page of the member pager that shows the text. */
    private static View page(OpenMemberActivity open, String text) {
        // Only pages the pager has created are its children, so the wait covers the time until the
        // wanted page exists and its text shows.
        ViewGroup pager = open.findViewById(R.id.member_viewpager);
        TestSupport.waitUntil("the page with " + text, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (TestSupport.visibleTexts(pager.getChildAt(i)).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        // The same scan again, now returning the first child showing the text; the error is thrown
        // only if that page has gone since the wait.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (TestSupport.visibleTexts(pager.getChildAt(i)).contains(text)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void theExpiredCardsLinksWaitForAPageThatDidNotLoad() throws Exception {
        // With these fixtures the page the card's links point at does not load.
        BackendStandIn backend = TestSupport.backend("member/nocoupons");
        TestSupport.logIn(32);
        // The expired screen is started directly with the extras it would get from the badge, for
        // a logged-in user 32.
        Intent card = new Intent(RuntimeEnvironment.getApplication(), ExpiredMemberActivity.class)
                .putExtra("type", "专业级会员").putExtra("memberState", "已过期");
        ExpiredMemberActivity expired = Robolectric.buildActivity(ExpiredMemberActivity.class, card).setup().get();
        // The screen's single centre request has been made, and its reply brings no page.
        TestSupport.waitUntil("the page asked for", () -> backend.requests(PAGE).size() == 1);
        // The coupon detail and the user protocol both need the page that did not load.
        TestSupport.click(expired, R.id.coupon_detail);
        TestSupport.click(expired, R.id.userProtocol_text);
        // Every started intent is drained; none may be the browser screen, because the links have
        // nothing to open yet.
        for (Intent next; (next = shadowOf(expired).getNextStartedActivity()) != null; ) {
            assertTrue(next.toString(), !next.getComponent().getClassName().endsWith("JumpBrowserActivity"));
        }
    }
}
