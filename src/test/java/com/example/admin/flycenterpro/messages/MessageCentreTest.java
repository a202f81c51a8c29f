/*
 * Exercises the message centre SubConversationListActivity with the "messages" fixtures: the
 * notices screen, the pending-requests screen and the refusal form that a pending request opens.
 * Push.notification and Push.opened deliver a push payload with TongZhistate "Yes"; the first
 * makes the notice row show an unread count and the second makes the app start the centre.
 * Agreeing or refusing posts to ANSWER and then re-asks PENDING, so the tests count PENDING
 * requests to know that the list reloaded. The helpers nextStarted and nextStartedBy read started
 * intents, the latter after idling so that a click handled on the main looper has started its
 * screen.
 */
package com.example.admin.flycenterpro.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.PLEXManagerActivity;
import com.example.admin.flycenterpro.activity.message.MessageNoticeActivity;
import com.example.admin.flycenterpro.activity.message.PendingThingsActivity;
import com.example.admin.flycenterpro.activity.message.RefuseReasonActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceDetailActivity;
import com.example.admin.flycenterpro.activity.rongcloud.SubConversationListActivity;

import java.util.Arrays;

import backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The message centre lists the notices and the pending requests, which are agreed to or refused. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * The endpoint for agreeing and refusing; its type parameter is Tongyi or Jujue.
     */
    private static final String ANSWER = "Apply_TongyiJujue_gongneng.aspx";
    /**
     * The pending-list endpoint; each load adds one request, so its count tells how often the list
     * has loaded.
     */
    private static final String PENDING = "Tongzhi_Daichuli_Listselect.aspx";

    @Test
    public void noticesAndPendingRequestsAreReadAgreedAndRefused() throws Exception {
        BackendStandIn backend = TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        // The push makes the centre's notice row show one unread notice.
        Push.notification("{\"TongZhistate\":\"Yes\"}");

        main.findViewById(R.id.rl_message).performClick();
        SubConversationListActivity centre = TestSupport.follow(main, SubConversationListActivity.class);
        // Only the first five texts of the centre's window are checked: the title bar, the notice
        // row with its count of 1, and the pending row's label.
        assertEquals(Arrays.asList("返回", "消息", "通知信息", "1", "待处理事项"),
                TestSupport.visibleTexts(centre.findViewById(R.id.fl_conversation_list).getRootView()).subList(0, 5));

        centre.findViewById(R.id.rl_notice).performClick();
        MessageNoticeActivity notices = TestSupport.follow(centre, MessageNoticeActivity.class);
        ListView noticeList = notices.findViewById(R.id.lv_pending);
        assertEquals(Arrays.asList("飞行中心", "2024-05-02 09:30", "您的私照执照审核已通过"), TestSupport.visibleTexts(Rows.row(noticeList, 0)));
        assertEquals(Arrays.asList("李飞", "2024-05-01 18:05", "赞了你的帖子", "第一次单飞"), TestSupport.visibleTexts(Rows.row(noticeList, 1)));
        assertEquals("7", backend.requests("CUserNoticeListSelectApi.aspx").get(0).param("userID"));
        // Opening the notices reads them, so the centre hides its count.
        assertEquals(View.GONE, centre.findViewById(R.id.tv_notice_count).getVisibility());
        // The notices screen is closed so the centre is in front again for the pending row.
        notices.finish();
        TestSupport.idle();

        centre.findViewById(R.id.rl_pending).performClick();
        PendingThingsActivity pending = TestSupport.follow(centre, PendingThingsActivity.class);
        ListView pendingList = pending.findViewById(R.id.lv_pending);
        assertEquals(Arrays.asList("李飞", "2024-05-02 08:00", "邀请你成为圈子 滑翔伞俱乐部 的圈主"), TestSupport.visibleTexts(Rows.row(pendingList, 0)));

        // agree to the first
        Rows.row(pendingList, 0).findViewById(R.id.iv_first).performClick();
        // Two loads: the first when the screen opened, and the reload after agreeing.
        TestSupport.waitUntil("the list after agreeing", () -> backend.requests(PENDING).size() == 2);
        assertEquals("已处理", ShadowToast.getTextOfLatestToast());
        BackendStandIn.Request agreed = backend.requests(ANSWER).get(0);
        // The request names the message 501, the answering user 7 and the agreeing type.
        assertEquals("501", agreed.param("msgid"));
        assertEquals("7", agreed.param("userID"));
        assertEquals("Tongyi", agreed.param("type"));

        // refuse the second with a reason
        TestSupport.idle();
        // Row 1 is the second request; the reload after agreeing is idled first so the tap reaches
        // the current rows.
        Rows.row(pendingList, 1).findViewById(R.id.iv_second).performClick();
        RefuseReasonActivity reason = TestSupport.follow(pending, RefuseReasonActivity.class);
        ((EditText) reason.findViewById(R.id.et_content)).setText("圈子暂不转让");
        reason.findViewById(R.id.iv_upload).performClick();
        // The form finishes once the refusal has been posted with the typed reason.
        TestSupport.waitUntil("the refusal", reason::isFinishing);
        BackendStandIn.Request refused = backend.requests(ANSWER).get(1);
        assertEquals("502", refused.param("msgid"));
        assertEquals("Jujue", refused.param("type"));
        assertEquals("圈子暂不转让", refused.param("reasonText"));
        assertEquals(Activity.RESULT_OK, shadowOf(reason).getResultCode());
        // The OK result is handed to the pending screen through its shadow, which makes it load
        // its list a third time.
        shadowOf(pending).receiveResult(reason.getIntent(), Activity.RESULT_OK, null);
        TestSupport.waitUntil("the list after refusing", () -> backend.requests(PENDING).size() == 3);
    }

    @Test
    public void noticesOpenWhatTheyAreAbout_noPendingShowsTheEmptyView_loggedOutRowsAskToLogIn() throws Exception {
        TestSupport.backend("messages");
        TestSupport.startMain();
        // a tapped push opens the centre; logged out, its rows ask to log in
        Push.opened("{\"TongZhistate\":\"Yes\"}");
        // The centre is built from the intent the app started from its application context when
        // the push was opened.
        SubConversationListActivity centre = Robolectric.buildActivity(SubConversationListActivity.class, nextStarted()).setup().get();
        centre.findViewById(R.id.rl_notice).performClick();
        TestSupport.idle();
        // Logged out, the notice row starts nothing and shows a log-in dialog instead.
        assertNull(shadowOf(centre).getNextStartedActivity());
        assertTrue(TestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还没有登录，请先登录"));

        // User 8's fixtures hold a system notice, a like on a post and then the end-of-list row.
        TestSupport.logIn(8);
        centre.findViewById(R.id.rl_notice).performClick();
        MessageNoticeActivity notices = TestSupport.follow(centre, MessageNoticeActivity.class);
        ListView noticeList = notices.findViewById(R.id.lv_pending);
        Rows.tap(noticeList, 0);
        // The system notice opens PLEXManagerActivity.
        assertEquals(PLEXManagerActivity.class.getName(), nextStartedBy(notices).getComponent().getClassName());
        Rows.tap(noticeList, 1);
        Intent post = nextStartedBy(notices);
        assertEquals(PersonalSpaceDetailActivity.class.getName(), post.getComponent().getClassName());
        // The like opens the post it is about, 301, in the friends-space state.
        assertEquals(301, post.getIntExtra("xxId", 0));
        assertEquals("friendsSpace", post.getStringExtra("state"));
        Rows.row(noticeList, 1).findViewById(R.id.ll_personalinfo).performClick();
        Intent space = nextStartedBy(notices);
        assertEquals(PersonalSpaceActivity.class.getName(), space.getComponent().getClassName());
        // Tapping the sender of the like opens the space of user 12.
        assertEquals("12", space.getStringExtra("tauserId"));
        // the end-of-list row and the system notice's sender open nothing
        Rows.tap(noticeList, 2);
        Rows.row(noticeList, 0).findViewById(R.id.ll_personalinfo).performClick();
        // nextStartedBy returns null only if neither tap before it started anything.
        assertNull(nextStartedBy(notices));

        centre.findViewById(R.id.rl_pending).performClick();
        PendingThingsActivity pending = TestSupport.follow(centre, PendingThingsActivity.class);
        // User 8 has no pending requests, so the error view replaces the list.
        TestSupport.waitUntil("the empty list", () -> pending.findViewById(R.id.relative_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pending.findViewById(R.id.lv_pending).getVisibility());
    }

    @Test
    public void aSenderTappedWhileTheNoticesRefreshOpensNothingUntilTheyAreBack() throws Exception {
        TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(8);
        main.findViewById(R.id.rl_message).performClick();
        SubConversationListActivity centre = TestSupport.follow(main, SubConversationListActivity.class);
        centre.findViewById(R.id.rl_notice).performClick();
        MessageNoticeActivity notices = TestSupport.follow(centre, MessageNoticeActivity.class);
        ListView noticeList = notices.findViewById(R.id.lv_pending);
        // The sender view and the adapter are taken from the rows shown before the refresh.
        View sender = Rows.row(noticeList, 1).findViewById(R.id.ll_personalinfo);
        ListAdapter shown = noticeList.getAdapter();
        // pulled down: the old rows stay shown until the reply comes
        notices.onRefresh();
        // During the refresh the old row is still shown, but its tap opens nothing.
        sender.performClick();
        assertNull(shadowOf(notices).getNextStartedActivity());
        // The refresh sets a new adapter, which is how the test knows the reply has arrived.
        TestSupport.waitUntil("the refreshed notices", () -> noticeList.getAdapter() != shown);
        Rows.row(noticeList, 1).findViewById(R.id.ll_personalinfo).performClick();
        // A sender on the refreshed rows opens user 12's space again.
        assertEquals("12", nextStartedBy(notices).getStringExtra("tauserId"));
    }

    private static Intent nextStarted() {
        // Reads intents started from the application rather than from an activity, as after an
        // opened push.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent nextStartedBy(Activity activity) {
        // Idles first so that a click handled later on the main looper has started its screen.
        TestSupport.idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
