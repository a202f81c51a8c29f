/*
 * Robolectric tests that drive the app's JPush handling through Push broadcasts and check the
 * effects. A notice raises the stored notice count and the home badge. A "noLogin" or "ForeverFH"
 * message clears the stored user id and starts DialogActivity. Confirming the "drop" dialog starts
 * LoginActivity as a new, cleared task. Each test selects the "messages" backend, starts
 * MainActivity and logs a user in before pushing anything. nextStarted consumes one intent from
 * the application's started-activity queue per call.
 */
package com.example.admin.flycenterpro.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.rongcloud.SubConversationListActivity;
import com.example.admin.flycenterpro.application.DialogActivity;
import com.example.admin.flycenterpro.pager.HomePagerNew;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notices raise the red dot; a login elsewhere or a ban forces the user out. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * This reads the application's queue, not an activity's. Each call removes the intent it
     * returns, and it returns null when nothing was started, which the second test asserts.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void noticeRaisesHomeBadgeAndForcedLogoutLeadsToLogin() throws Exception {
        TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);

        // A single notice with TongZhistate "Yes" takes the stored count from "0" to "1", and the
        // badge shows that same number.
        Push.notification("{\"TongZhistate\":\"Yes\"}");
        assertEquals("1", SharePreferenceUtils.getParam(main, "noticeCount", "0"));
        assertEquals(View.VISIBLE, HomePagerNew.iv_tishitubiao2.getVisibility());
        assertEquals("1", HomePagerNew.iv_tishitubiao2.getText().toString());

        // The forced logout must clear the user id in both stores checked below (the preference
        // helper and the "LoginMessage" preferences) and reset the notice count to "0".
        Push.message("{\"loginstate\":\"noLogin\"}");
        assertEquals("0", SharePreferenceUtils.getParam(main, "userid", "0"));
        assertEquals("0", SharePreferenceUtils.getParam(main, "noticeCount", "0"));
        assertEquals(0, main.getSharedPreferences("LoginMessage", 0).getInt("userid", 0));
        Intent shown = nextStarted();
        assertEquals("drop", shown.getStringExtra("status"));
        // The dialog is built from the started intent itself, so its "status" extra "drop" is what
        // selects the tip text checked next.
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, shown).setup().get();
        assertEquals("您的账号在异地登录,您被迫下线！", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());

        dialog.findViewById(R.id.rl_confirm).performClick();
        Intent login = shadowOf(dialog).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The new-task and clear-task flags start login with an emptied back stack, and the badge
        // is hidden once the user is out.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals(View.GONE, HomePagerNew.iv_tishitubiao2.getVisibility());
    }

    @Test
    public void banLogsOutToo_noticesNeedJsonAndALogin_aTappedNoticeOpensTheMessageCentre() throws Exception {
        TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(8);

        // extras that are not JSON are dropped, and only TongZhistate "Yes" counts
        Push.notification("TongZhistate=Yes");
        // Only the value "Yes" is counted, so this JSON notice leaves the count at "0".
        Push.notification("{\"TongZhistate\":\"No\"}");
        Push.message("loginstate=noLogin");
        assertEquals("0", SharePreferenceUtils.getParam(main, "noticeCount", "0"));
        assertEquals("8", SharePreferenceUtils.getParam(main, "userid", "0"));
        // The non-JSON logout message was ignored: the user id stays "8" and no dialog was
        // started.
        assertNull(nextStarted());

        // Opening a notice, unlike receiving one, starts the conversation list rather than
        // changing the count.
        Push.opened("{\"TongZhistate\":\"Yes\"}");
        assertEquals(SubConversationListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // "ForeverFH" logs the user out like "noLogin", but the dialog shows a different tip.
        Push.message("{\"loginstate\":\"ForeverFH\"}");
        assertEquals("0", SharePreferenceUtils.getParam(main, "userid", "0"));
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, nextStarted()).setup().get();
        assertEquals("对不起，你已多次被举报，此账号不能再继续使用。", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());

        // logged out, notices are not counted
        Push.notification("{\"TongZhistate\":\"Yes\"}");
        // With the user id back at "0", a valid "Yes" notice no longer raises the count.
        assertEquals("0", SharePreferenceUtils.getParam(main, "noticeCount", "0"));
    }
}
