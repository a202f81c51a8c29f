package com.example.admin.flycenterpro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.UpdateBindPhoneActivity;
import com.example.admin.flycenterpro.utils.MD5;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import io.rong.imkit.RongIM;

/** Logging in from the 我的 tab by SMS code, by password, or with WeChat and then a bound phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Typed in every test and expected back in the requests, behind the 86 area code.
     */
    private static final String PHONE = "13800138000";

    private BackendStandIn backend;
    private MainActivity main;
    /**
     * The intent that main started for a result; finishLogin needs it to hand the login result
     * back.
     */
    private Intent loginRequest;

    @Before
    public void noOneConnected() {
        // Each test starts with no IM connection, so the waits on getRongIMClient() depend on this
        // test's login.
        RongIM.getInstance().logout();
    }

    @After
    public void noWechatUser() {
        // Cleared so that no later test sees a WeChat user set by an earlier one.
        System.clearProperty("sharesdk.Wechat.userId");
        System.clearProperty("sharesdk.Wechat.userName");
    }

    /** Starts the app, opens 我的 and taps the logged-out user row, which opens the login screen. */
    private LoginActivity openLogin(String folder) throws Exception {
        backend = TestSupport.backend(folder);
        main = TestSupport.startMain();
        AccountSteps.openMine(main);
        // The logged-out 我的 tab shows this label, which confirms that no user is stored before the
        // login.
        assertEquals("登录/注册", AccountSteps.text(main, R.id.tv_username));
        TestSupport.click(main, R.id.linear_userinfo);
        loginRequest = AccountSteps.startedForResult(main, LoginActivity.class).intent;
        return TestSupport.follow(main, LoginActivity.class);
    }

    private String requestSmsCode(android.app.Activity screen, int phoneBox, int sendButton) {
        // Counting the entries first makes the wait below need a new code rather than one already
        // logged earlier in the same test.
        int before = ShadowLog.getLogsForTag("SMSSDK").size();
        AccountSteps.type(screen, phoneBox, PHONE);
        TestSupport.click(screen, sendButton);
        TestSupport.waitUntil("an SMS code", () -> ShadowLog.getLogsForTag("SMSSDK").size() > before);
        return AccountSteps.lastSmsCode();
    }

    private void finishLogin(LoginActivity login) {
        // Waits for the login screen to finish, then delivers its result to main as the system
        // would on return.
        TestSupport.waitUntil("the login screen to close", login::isFinishing);
        AccountSteps.returnResult(main, loginRequest, login);
    }

    @Test
    public void logInBySmsCodeFromMineTab() throws Exception {
        LoginActivity login = openLogin("account");
        String code = requestSmsCode(login, R.id.et_username, R.id.tv_getchecknum);
        AccountSteps.type(login, R.id.et_checknum, code);
        // Ticking the agreement enables the login button, which stays disabled until then.
        TestSupport.click(login, R.id.cb_read);
        AccountSteps.clickGuarded(login, R.id.iv_login);
        finishLogin(login);

        // The first login request's JSON body, as the app sent it.
        JSONObject sent = new JSONObject(backend.requests("UserLogin_Jiekou.aspx").get(0).body);
        assertEquals("AuthenticationCodeLogin", sent.getString("LoginMethod"));
        assertEquals("86", sent.getString("PhoneAreaCode"));
        assertEquals(PHONE, sent.getString("PhoneNum"));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LoginMessage", 0);
        // 7 is the user id the account folder's login answer carries; the name check below waits
        // for that user's profile.
        assertEquals(7, prefs.getInt("userid", 0));
        assertEquals("phone", prefs.getString("loginType", ""));
        TestSupport.waitUntil("the IM connection", () -> RongIM.getInstance().getRongIMClient() != null);
        // The IM token is requested for the user id that was just stored.
        assertEquals("7", backend.requests("GetToken.aspx").get(0).param("userId"));
        TestSupport.waitUntil("the name on 我的", () -> AccountSteps.text(main, R.id.tv_username).equals("林机长"));
    }

    @Test
    public void logInByPasswordSendsTheHashedPassword() throws Exception {
        LoginActivity login = openLogin("account");
        TestSupport.click(login, R.id.tv_changeWay);
        assertTrue(login.findViewById(R.id.rl_password_login).isShown());
        AccountSteps.type(login, R.id.et_username, PHONE);
        AccountSteps.type(login, R.id.et_password, "secret1");
        TestSupport.click(login, R.id.cb_read);
        AccountSteps.clickGuarded(login, R.id.iv_login);
        finishLogin(login);

        JSONObject sent = new JSONObject(backend.requests("UserLogin_Jiekou.aspx").get(0).body);
        assertEquals("PasswordLogin", sent.getString("LoginMethod"));
        // The password goes out hashed together with the area code and number, here MD5 of
        // "8613800138000secret1".
        assertEquals(MD5.encode("86" + PHONE + "secret1"), sent.getString("LoginPassword"));
        assertEquals(7, RuntimeEnvironment.getApplication().getSharedPreferences("LoginMessage", 0).getInt("userid", 0));
    }

    @Test
    public void mistakesSendNothing() throws Exception {
        LoginActivity login = openLogin("account");
        // an empty phone number: the format check stops the code request
        TestSupport.click(login, R.id.tv_getchecknum);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // a wrong code: the SMS check fails and no login goes out
        String code = requestSmsCode(login, R.id.et_username, R.id.tv_getchecknum);
        // Whatever code was sent, the typed one differs from it.
        AccountSteps.type(login, R.id.et_checknum, code.equals("0000") ? "1111" : "0000");
        // the agreement is not ticked yet: the login button stays off
        assertFalse(login.findViewById(R.id.iv_login).isEnabled());
        TestSupport.click(login, R.id.cb_read);
        AccountSteps.clickGuarded(login, R.id.iv_login);
        TestSupport.waitUntil("the SMS check", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A failed SMS check sends no login request, and the screen stays open.
        assertTrue(backend.requests("UserLogin_Jiekou.aspx").isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void bannedAccountGetsNoCode() throws Exception {
        LoginActivity login = openLogin("account/banned");
        AccountSteps.type(login, R.id.et_username, PHONE);
        TestSupport.click(login, R.id.tv_getchecknum);
        TestSupport.waitUntil("the ban notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("对不起，你已被多次举报，此账号不能再继续使用。",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No SMSSDK log entry means no code was ever made for the banned number.
        assertTrue(ShadowLog.getLogsForTag("SMSSDK").isEmpty());
    }

    @Test
    public void wechatLoginWithoutPhoneBindsOneFirst() throws Exception {
        // These properties give the WeChat sign-in its user id and nickname.
        System.setProperty("sharesdk.Wechat.userId", "wx-union-1");
        System.setProperty("sharesdk.Wechat.userName", "微信飞友");
        LoginActivity login = openLogin("account/unbound");
        TestSupport.click(login, R.id.wechat_login);
        ShadowActivity.IntentForResult bindRequest = AccountSteps.startedForResult(login, UpdateBindPhoneActivity.class);
        // The login screen asks for the phone binding with request code 100.
        assertEquals(100, bindRequest.requestCode);
        UpdateBindPhoneActivity bind = TestSupport.follow(login, UpdateBindPhoneActivity.class);
        String code = requestSmsCode(bind, R.id.et_newPhonenum, R.id.tv_send);
        AccountSteps.type(bind, R.id.et_yanzhengma, code);
        TestSupport.click(bind, R.id.tv_finish);
        TestSupport.waitUntil("the bind screen to close", bind::isFinishing);
        // Returns the bind screen's result to the login screen, which then finishes and is
        // returned to main in turn.
        AccountSteps.returnResult(login, bindRequest.intent, bind);
        finishLogin(login);

        BackendStandIn.Request signIn = backend.requests("qq_login.aspx").get(0);
        assertEquals("wx-union-1", signIn.param("user_name"));
        assertEquals("wx", signIn.param("type"));
        JSONObject bound = new JSONObject(backend.requests("UserSubTable_InsertApi.aspx").get(0).body);
        // 9 is the user the unbound folder's sign-in answer gives; the bound account is the area
        // code and number joined, "8613800138000".
        assertEquals("9", bound.getString("UserID"));
        assertEquals("86" + PHONE, bound.getString("RegAccount"));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LoginMessage", 0);
        assertEquals(9, prefs.getInt("userid", 0));
        assertEquals("微信飞友", prefs.getString("username", ""));
        TestSupport.waitUntil("the IM connection", () -> RongIM.getInstance().getRongIMClient() != null);
    }

    @Test
    public void messageTabShowsItsChatsAfterLoggingInFromIt() throws Exception {
        backend = TestSupport.backend("account");
        main = TestSupport.startMain();
        TestSupport.click(main, R.id.tv_main_message);
        // While logged out, the message tab shows its no-login panel.
        assertTrue(main.findViewById(R.id.rl_nologin).isShown());
        TestSupport.click(main, R.id.iv_gotologin);
        LoginActivity login = TestSupport.follow(main, LoginActivity.class);
        TestSupport.click(login, R.id.tv_changeWay);
        AccountSteps.type(login, R.id.et_username, PHONE);
        AccountSteps.type(login, R.id.et_password, "secret1");
        TestSupport.click(login, R.id.cb_read);
        AccountSteps.clickGuarded(login, R.id.iv_login);
        // This login was started from the message tab, so no result is handed back; instead backTo
        // pauses and resumes main so its tabs refresh.
        TestSupport.waitUntil("the login screen to close", login::isFinishing);
        AccountSteps.backTo(main);
        assertFalse(main.findViewById(R.id.rl_nologin).isShown());
    }

    @Test
    public void wechatNicknameWithAnAmpersandIsSentWhole() throws Exception {
        System.setProperty("sharesdk.Wechat.userId", "wx-union-1");
        // The nickname holds an ampersand, and the assert below expects it to arrive whole in
        // user_nincheng.
        System.setProperty("sharesdk.Wechat.userName", "飞友&朋友");
        LoginActivity login = openLogin("account/unbound");
        TestSupport.click(login, R.id.wechat_login);
        TestSupport.waitUntil("the sign-in", () -> !backend.requests("qq_login.aspx").isEmpty());

        BackendStandIn.Request signIn = backend.requests("qq_login.aspx").get(0);
        assertEquals("飞友&朋友", signIn.param("user_nincheng"));
        assertEquals("wx", signIn.param("type"));
    }
}
