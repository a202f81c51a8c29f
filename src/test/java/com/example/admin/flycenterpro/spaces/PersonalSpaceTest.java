/*
 * Drives a user's personal space, reached from a home-feed avatar or from the 我的 tab, and checks
 * the requests it records on BackendStandIn. It covers following, reporting a post through
 * AccusationActivity, blacklisting, the tabs of the post list, what an owner sees in their own
 * space, the chat target after visiting a fan's space, prompts shown to a guest, and reporting
 * again after a refusal. Logged-in tests use Screens.logInWithChat. A post row is tapped only
 * after the posts request count has caught up with the header request count, and aPostersSpace
 * wraps that wait.
 */
package com.example.admin.flycenterpro.spaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.MySettingHomeActivity;
import com.example.admin.flycenterpro.activity.personalspace.AccusationActivity;
import com.example.admin.flycenterpro.activity.personalspace.BlackListActivity;
import com.example.admin.flycenterpro.activity.personalspace.FollowSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendStandIn;

/** A user's space and its posts, follow, report and blacklist; the home page's posts that lead there. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSpaceTest {

    @Test
    public void followReportAndBlacklistAUserFromAPostsAvatar() throws Exception {
        BackendStandIn backend = TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        // User 21 logs in; the avatar tapped below belongs to user 34, 张机长.
        Screens.logInWithChat(21);

        TestSupport.click(TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 0).findViewById(R.id.iv_headimage));
        PersonalSpaceActivity space = TestSupport.follow(main, PersonalSpaceActivity.class);
        TestSupport.waitUntil("the space header", () -> TestSupport.visibleTexts(space.findViewById(R.id.tv_title)).contains("张机长"));
        // The header request names the visited user as TauserID.
        assertEquals("34", backend.requests("userSpace_HomePage_oneSelect.aspx").get(0).param("TauserID"));

        TestSupport.click(space, R.id.iv_guanzhu);
        TestSupport.waitUntil("the follow request", () -> backend.requests("Friend_gzUpdate.aspx").size() == 1);
        // The follow request sends the followed user as userId and the logged-in user as
        // userId_admin.
        assertEquals("34", backend.requests("Friend_gzUpdate.aspx").get(0).param("userId"));
        assertEquals("21", backend.requests("Friend_gzUpdate.aspx").get(0).param("userId_admin"));

        // the post's share sheet reports it, once the posts of the last header reply are in
        TestSupport.waitUntil("the posts", () -> backend.requests("userSpace_HomePage_twoinfoListApi.aspx").size()
                >= backend.requests("userSpace_HomePage_oneSelect.aspx").size());
        Screens.settle();
        // The post's rl_collection opens a share sheet, and that sheet's iv_jubao opens the report
        // screen.
        TestSupport.click(TestSupport.recyclerRow(space.getWindow().getDecorView(), R.id.my_list, 0).findViewById(R.id.rl_collection));
        TestSupport.click(TestSupport.dialog().findViewById(R.id.iv_jubao));
        AccusationActivity report = TestSupport.follow(space, AccusationActivity.class);
        ListView reasons = report.findViewById(R.id.lv_accussation);
        TestSupport.waitUntil("the reasons", () -> reasons.getAdapter() != null);
        // Reason position 1 is checked; in this data it is sent as ReportReasonID "2".
        TestSupport.click(reasons.getAdapter().getView(1, null, reasons).findViewById(R.id.cb_isChecked));
        Screens.waitOutClickGuard();
        TestSupport.click(report, R.id.tv_manage);
        TestSupport.waitUntil("the report", () -> backend.requests("ReportDt_RecordInsert.aspx").size() == 1);
        BackendStandIn.Request sent = backend.requests("ReportDt_RecordInsert.aspx").get(0);
        // xxid is the id of the reported post.
        assertEquals("501", sent.param("xxid"));
        assertEquals("2", sent.param("ReportReasonID"));
        assertEquals("ReportDt", sent.param("type"));
        TestSupport.waitUntil("the thanks", () -> Screens.dialogSays("提交成功，工作人员会尽快处理"));
        // Confirming the thanks dialog finishes the report screen.
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(report.isFinishing());

        // the space's menu puts the user on the blacklist
        TestSupport.click(space, R.id.iv_more);
        TestSupport.pickInSheet("加入黑名单");
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil("the blacklist toast", () -> "加入黑名单".equals(TestSupport.lastToast()));
        // Blacklisting uses the same endpoint as reporting, so it is the second recorded request,
        // with type DefriendUser and the target in DoUserID.
        sent = backend.requests("ReportDt_RecordInsert.aspx").get(1);
        assertEquals("DefriendUser", sent.param("type"));
        assertEquals("34", sent.param("DoUserID"));

        // 我的 > 设置 > 黑名单 lists the user
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.rl_setting);
        MySettingHomeActivity settings = TestSupport.follow(main, MySettingHomeActivity.class);
        TestSupport.click(settings, R.id.relative_blacklist);
        BlackListActivity blacklist = TestSupport.follow(settings, BlackListActivity.class);
        ListView blocked = blacklist.findViewById(R.id.lv_blacklist);
        TestSupport.waitUntil("the blacklist", () -> blocked.getAdapter() != null);
        // The blacklist's first row shows the blocked user's name.
        assertTrue(TestSupport.visibleTexts(blocked.getAdapter().getView(0, null, blocked)).contains("张机长"));
    }

    @Test
    public void aSpacesStrategyCardGoesWithTheStrategyPostWhenAnotherTabIsShown() throws Exception {
        PersonalSpaceActivity space = aPostersSpace();
        View decor = space.getWindow().getDecorView();
        TestSupport.click(space, R.id.tv_strategy);
        TestSupport.waitUntil("the strategy post", () -> TestSupport.visibleTexts(TestSupport.recyclerRow(decor, R.id.my_list, 0)).contains("安阳机场目视进近攻略"));
        // The strategy post's row shows its strategy card.
        assertEquals(View.VISIBLE, TestSupport.recyclerRow(decor, R.id.my_list, 0).findViewById(R.id.rl_strategy).getVisibility());
        // 全部 lists posts in no circle
        TestSupport.click(space, R.id.tv_all);
        TestSupport.waitUntil("all posts", () -> TestSupport.visibleTexts(TestSupport.recyclerRow(decor, R.id.my_list, 0)).contains("今天的航线很顺利"));
        // After switching to 全部, row 0 holds a post outside any circle and its card is hidden, so
        // the card does not stay on the reused row.
        assertEquals(View.GONE, TestSupport.recyclerRow(decor, R.id.my_list, 0).findViewById(R.id.rl_strategy).getVisibility());
    }

    @Test
    public void aSpacesPostWhoseOnePictureIsAGifShowsIt() throws Exception {
        PersonalSpaceActivity space = aPostersSpace();
        View decor = space.getWindow().getDecorView();
        // 图片 lists a post whose one picture is a 1×1 GIF: no wider than tall, so it takes the upright slot
        TestSupport.click(space, R.id.tv_image);
        TestSupport.waitUntil("the picture post", () -> TestSupport.visibleTexts(TestSupport.recyclerRow(decor, R.id.my_list, 0)).contains("跑道尽头的风向袋"));
        View row = TestSupport.recyclerRow(decor, R.id.my_list, 0);
        // Polled rather than asserted at once, since the slot changes only after the post is
        // shown.
        TestSupport.waitUntil("the picture", () -> row.findViewById(R.id.iv_oneImage).getVisibility() == View.GONE);
        // A 1×1 picture is not wider than tall, so the upright slot iv_oneImage1 shows and the
        // wide slot iv_oneImage is hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_oneImage1).getVisibility());
    }

    @Test
    public void aHomeStrategyPostInATopicShowsItsStrategyCard() throws Exception {
        TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        // Home-feed row 2 is a strategy post in a topic; it is checked without logging in.
        View post = TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 2);
        assertEquals(View.VISIBLE, post.findViewById(R.id.rl_strategy).getVisibility());
        // The card shows both the strategy title and the topic name.
        assertTrue(TestSupport.visibleTexts(post).containsAll(Arrays.asList("安阳机场目视进近攻略", "通航日记")));
    }

    @Test
    public void ownSpaceOffersEditingAndSharingInsteadOfFollowAndBlacklist() throws Exception {
        TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        // User 34 logs in, so the space opened from 我的 is their own.
        Screens.logInWithChat(34);
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.iv_personalspace);
        PersonalSpaceActivity space = TestSupport.follow(main, PersonalSpaceActivity.class);
        TestSupport.waitUntil("the space header", () -> TestSupport.visibleTexts(space.findViewById(R.id.tv_title)).contains("张机长"));
        assertEquals(View.VISIBLE, space.findViewById(R.id.iv_edit).getVisibility());
        assertEquals(View.GONE, space.findViewById(R.id.iv_guanzhu_title).getVisibility());
        // An owner gets the edit icon; the follow icon and the other-user actions are hidden.
        assertEquals(View.GONE, space.findViewById(R.id.ll_other_operate).getVisibility());

        TestSupport.click(space, R.id.iv_more);
        // The share sheet's WeChat icon shows that the menu opened the share sheet, not the
        // blacklist sheet.
        assertNotNull("the share sheet, not the blacklist menu", TestSupport.dialog().findViewById(R.id.iv_wcchat));
    }

    @Test
    public void backFromAFansSpaceTheFirstSpaceStillChatsWithItsOwnUser() throws Exception {
        TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        Screens.logInWithChat(21);
        TestSupport.click(TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 0).findViewById(R.id.iv_headimage));
        PersonalSpaceActivity space = TestSupport.follow(main, PersonalSpaceActivity.class);
        TestSupport.waitUntil("the space header", () -> TestSupport.visibleTexts(space.findViewById(R.id.tv_title)).contains("张机长"));

        // 粉丝 > 赵副驾's space, then back
        TestSupport.click(space, R.id.ll_fans);
        FollowSpaceActivity fans = TestSupport.follow(space, FollowSpaceActivity.class);
        ListView list = fans.findViewById(R.id.lv_result);
        TestSupport.waitUntil("the fans", () -> list.getAdapter() != null);
        // Clicking position 0 without a view is enough for the item listener, which opens the
        // fan's space.
        list.performItemClick(null, 0, 0);
        PersonalSpaceActivity fan = TestSupport.follow(fans, PersonalSpaceActivity.class);
        TestSupport.waitUntil("the fan's header", () -> TestSupport.visibleTexts(fan.findViewById(R.id.tv_title)).contains("赵副驾"));
        // Finishing both screens leaves the first space on top, and the private-message click
        // below must still target user 34.
        fan.finish();
        fans.finish();

        TestSupport.click(space, R.id.iv_sixin);
        // The chat intent's data URI carries the target as query parameters targetId and title.
        Uri chat = Screens.next(space).getData();
        assertEquals("34", chat.getQueryParameter("targetId"));
        assertEquals("张机长", chat.getQueryParameter("title"));
    }

    @Test
    public void aVisitorWhoIsNotLoggedInIsAskedToLogInAndNothingIsSent() throws Exception {
        BackendStandIn backend = TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        TestSupport.click(TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 0).findViewById(R.id.iv_headimage));
        PersonalSpaceActivity space = TestSupport.follow(main, PersonalSpaceActivity.class);
        TestSupport.waitUntil("the space header", () -> TestSupport.visibleTexts(space.findViewById(R.id.tv_title)).contains("张机长"));

        TestSupport.click(space, R.id.iv_guanzhu);
        // A guest who taps follow gets a login prompt, and the negative button dismisses it.
        assertTrue(Screens.dialogSays("您还没有登录，请先登录"));
        TestSupport.press(DialogInterface.BUTTON_NEGATIVE);
        TestSupport.click(space, R.id.iv_more);
        TestSupport.pickInSheet("加入黑名单");
        // Confirming the blacklist as a guest starts LoginActivity instead of sending a request.
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), Screens.next(space).getComponent().getClassName());
        // Idling first makes sure no request is still pending when the counts are checked.
        TestSupport.idle();
        assertEquals(0, backend.requests("Friend_gzUpdate.aspx").size());
        assertEquals(0, backend.requests("ReportDt_RecordInsert.aspx").size());
    }

    @Test
    public void aReportNeedsAReasonAndARefusedReportCanBeSentAgain() throws Exception {
        BackendStandIn backend = TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        Screens.logInWithChat(21);
        TestSupport.click(TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 0).findViewById(R.id.iv_headimage));
        PersonalSpaceActivity space = TestSupport.follow(main, PersonalSpaceActivity.class);
        TestSupport.click(TestSupport.recyclerRow(space.getWindow().getDecorView(), R.id.my_list, 0).findViewById(R.id.rl_collection));
        TestSupport.click(TestSupport.dialog().findViewById(R.id.iv_jubao));
        AccusationActivity report = TestSupport.follow(space, AccusationActivity.class);
        ListView reasons = report.findViewById(R.id.lv_accussation);
        TestSupport.waitUntil("the reasons", () -> reasons.getAdapter() != null);

        Screens.waitOutClickGuard();
        TestSupport.click(report, R.id.tv_manage);
        // Submitting without a reason only toasts and sends nothing.
        assertEquals("请选择举报原因", TestSupport.lastToast());
        assertEquals(0, backend.requests("ReportDt_RecordInsert.aspx").size());

        // Reason position 0 is checked, which the successful retry later sends as ReportReasonID
        // "1".
        TestSupport.click(reasons.getAdapter().getView(0, null, reasons).findViewById(R.id.cb_isChecked));
        // The "spaces/refused" folder answers the submit with a refusal, so the screen toasts 举报失败
        // and stays open.
        TestSupport.backend("spaces/refused");
        Screens.waitOutClickGuard();
        TestSupport.click(report, R.id.tv_manage);
        TestSupport.waitUntil("the refusal", () -> "举报失败".equals(TestSupport.lastToast()));

        // Back on "spaces", the same screen can submit again; the fixture from the first backend
        // call records exactly one insert.
        TestSupport.backend("spaces");
        Screens.waitOutClickGuard();
        TestSupport.click(report, R.id.tv_manage);
        TestSupport.waitUntil("the report", () -> backend.requests("ReportDt_RecordInsert.aspx").size() == 1);
        assertEquals("1", backend.requests("ReportDt_RecordInsert.aspx").get(0).param("ReportReasonID"));
    }

    /** Home > the first post's avatar: 张机长's space, once the posts of its last header reply are in; user 21 is logged in. */
    private static PersonalSpaceActivity aPostersSpace() throws Exception {
        // Logging in with chat is done before the avatar tap so the space opens for user 21.
        BackendStandIn backend = TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        Screens.logInWithChat(21);
        TestSupport.click(TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 0).findViewById(R.id.iv_headimage));
        PersonalSpaceActivity space = TestSupport.follow(main, PersonalSpaceActivity.class);
        // Same count comparison as in the follow test: the header may be fetched more than once.
        TestSupport.waitUntil("the posts", () -> backend.requests("userSpace_HomePage_twoinfoListApi.aspx").size()
                >= backend.requests("userSpace_HomePage_oneSelect.aspx").size());
        // Settling after the wait lets the post rows finish laying out before the caller uses
        // them.
        Screens.settle();
        return space;
    }
}
