/*
 * Tests password recovery reached from the login screen. openForgetPassword walks from 我的 to the
 * login screen, switches it to password mode, opens 忘记密码 and fills the phone number, then stores
 * the backend handle in a field that the tests query afterwards. One test runs the whole SMS-code
 * flow and checks the reset request's JSON, including the hashed password. The other checks that a
 * short password, or a number with no account, stops before any reset request is made.
 */
package com.example.admin.flycenterpro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.ForgetPasswordActivity;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.utils.MD5;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Finding a lost password again by SMS code, from the login screen's "忘记密码". */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * Sent with area code 86, and also part of the string that is hashed into the new password.
     */
    private static final String PHONE = "13800138000";

    /**
     * Set by openForgetPassword, so each test must call that before reading requests.
     */
    private BackendStandIn backend;

    /** From 我的, the login screen's password mode offers "忘记密码". */
    private ForgetPasswordActivity openForgetPassword(String folder) throws Exception {
        backend = TestSupport.backend(folder);
        MainActivity main = TestSupport.startMain();
        AccountSteps.openMine(main);
        TestSupport.click(main, R.id.linear_userinfo);
        // Takes LoginActivity's start-for-result off main's queue; only the follow below needs the
        // screen itself.
        AccountSteps.startedForResult(main, LoginActivity.class);
        LoginActivity login = TestSupport.follow(main, LoginActivity.class);
        // The forget-password link is tapped only after this switch to password mode.
        TestSupport.click(login, R.id.tv_changeWay);
        TestSupport.click(login, R.id.tv_forgetpassword);
        ForgetPasswordActivity forget = TestSupport.follow(login, ForgetPasswordActivity.class);
        assertEquals("找回密码", AccountSteps.text(forget, R.id.tv_title));
        AccountSteps.type(forget, R.id.et_phoneoremail, PHONE);
        return forget;
    }

    @Test
    public void resetPasswordBySmsCode() throws Exception {
        ForgetPasswordActivity forget = openForgetPassword("account");
        TestSupport.click(forget, R.id.tv_getchecknum);
        // Sending a code writes a log under the SMSSDK tag, so an entry there means a code exists
        // for lastSmsCode to read.
        TestSupport.waitUntil("an SMS code", () -> !ShadowLog.getLogsForTag("SMSSDK").isEmpty());
        AccountSteps.type(forget, R.id.et_checknum, AccountSteps.lastSmsCode());
        AccountSteps.type(forget, R.id.et_password, "newpass8");
        TestSupport.click(forget, R.id.iv_resetpassword);
        TestSupport.waitUntil("the reply", () -> !backend.requests("RetrievePassword_Jiekou.aspx").isEmpty()
                && ShadowAlertDialog.getLatestAlertDialog() != null);

        JSONObject sent = new JSONObject(backend.requests("RetrievePassword_Jiekou.aspx").get(0).body);
        assertEquals("86", sent.getString("PhoneAreaCode"));
        assertEquals(PHONE, sent.getString("PhoneNum"));
        // The password is sent as the MD5 of area code, number and new password joined, here "86"
        // + "13800138000" + "newpass8", so changing any of the three changes the hash.
        assertEquals(MD5.encode("86" + PHONE + "newpass8"), sent.getString("LoginPassword"));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("找回密码成功,去登录", shadowOf(done).getMessage().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(forget.isFinishing());
    }

    @Test
    public void shortPasswordAndUnknownNumberSendNothing() throws Exception {
        ForgetPasswordActivity forget = openForgetPassword("account/unbound");
        AccountSteps.type(forget, R.id.et_checknum, "1234");
        AccountSteps.type(forget, R.id.et_password, "12345");
        TestSupport.click(forget, R.id.iv_resetpassword);
        // Five characters falls below the 6-16 range, so the check fails on the device and no
        // account-state query is sent.
        assertEquals("密码要在6-16个字符之间", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("QueryUserAccountState.aspx").isEmpty());

        // a number with no account behind it gets no code
        TestSupport.click(forget, R.id.tv_getchecknum);
        TestSupport.waitUntil("the notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("您还没有注册过,请用验证码登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With no SMS log and no reset request, an unknown number stops at the notice.
        assertTrue(ShadowLog.getLogsForTag("SMSSDK").isEmpty());
        assertTrue(backend.requests("RetrievePassword_Jiekou.aspx").isEmpty());
    }
}
