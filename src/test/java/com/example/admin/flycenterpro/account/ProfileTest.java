/*
 * Drives the account screens end to end under Robolectric, with a backend whose replies come from
 * a named data folder, and checks both what reaches the server and what the screens show. Each
 * test starts MainActivity through TestSupport, logs in user 7 where needed, and walks from 我的
 * into child activities with TestSupport.follow. Results go back to the opener through
 * AccountSteps.returnResult, so the opener's result handling runs as it would on a device. The
 * rename test switches the data folder midway so that later reloads return the new name. The
 * cancellation tests reach their popups through the shadow application's latest popup window.
 */
package com.example.admin.flycenterpro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.AccountanCellationActivity;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.MyAccountManagerActivity;
import com.example.admin.flycenterpro.activity.MySettingHomeActivity;
import com.example.admin.flycenterpro.activity.PersonInfoActivity;
import com.example.admin.flycenterpro.activity.UpdatePersonInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendStandIn;

/** The profile opened from 我的 with a new nickname; cancelling the account from account security. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void changeNicknameFromMineTab() throws Exception {
        // The "account" folder supplies every reply; the returned handle records each request by
        // path, so the assertions below can read its parameters.
        BackendStandIn backend = TestSupport.backend("account");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        AccountSteps.openMine(main);
        // The name on 我的 loads asynchronously; waiting for the seeded name first makes the later
        // comparison start from a known value.
        TestSupport.waitUntil("the name on 我的", () -> AccountSteps.text(main, R.id.tv_username).equals("林机长"));

        TestSupport.click(main, R.id.linear_userinfo);
        // The profile must be started for a result with request code 200; the intent kept here
        // later carries the profile's result back to main.
        ShadowActivity.IntentForResult profileRequest = AccountSteps.startedForResult(main, PersonInfoActivity.class);
        assertEquals(200, profileRequest.requestCode);
        PersonInfoActivity profile = TestSupport.follow(main, PersonInfoActivity.class);
        TestSupport.waitUntil("the profile", () -> AccountSteps.text(profile, R.id.tv_nickname).equals("林机长"));

        TestSupport.click(profile, R.id.relative_nicheng);
        ShadowActivity.IntentForResult nameRequest = AccountSteps.startedForResult(profile, UpdatePersonInfoActivity.class);
        UpdatePersonInfoActivity edit = TestSupport.follow(profile, UpdatePersonInfoActivity.class);
        // The editor opens already holding the current nickname.
        assertEquals("林机长", AccountSteps.text(edit, R.id.et_inputText));
        AccountSteps.type(edit, R.id.et_inputText, "飞行员小林");
        TestSupport.click(edit, R.id.tv_manage);
        // Waiting for the editor to finish gives the save time to send its request and write the
        // preference read below.
        TestSupport.waitUntil("the save", edit::isFinishing);

        // The first rename request carries the user id as the string "7" and the new nickname
        // under user_nincheng.
        BackendStandIn.Request update = backend.requests("user_name_update.aspx").get(0);
        assertEquals("7", update.param("user_id"));
        assertEquals("飞行员小林", update.param("user_nincheng"));
        // The saved nickname is also written to the LoginMessage preferences under username.
        assertEquals("飞行员小林", RuntimeEnvironment.getApplication().getSharedPreferences("LoginMessage", 0).getString("username", ""));

        // from now on the server answers with the new name
        TestSupport.backend("account/renamed");
        // The folder is switched before the result is returned because the profile reloads on that
        // result and would otherwise get the old name again.
        AccountSteps.returnResult(profile, nameRequest.intent, edit);
        TestSupport.waitUntil("the new name in the profile", () -> AccountSteps.text(profile, R.id.tv_nickname).equals("飞行员小林"));
        TestSupport.click(profile, R.id.iv_leftback);
        // Leaving the profile by its back icon finishes it; its result then reaches main through
        // the request saved at the start, and 我的 shows the new name.
        AccountSteps.returnResult(main, profileRequest.intent, profile);
        TestSupport.waitUntil("the new name on 我的", () -> AccountSteps.text(main, R.id.tv_username).equals("飞行员小林"));
    }

    @Test
    public void cancelAccountLogsOutOnceTheServerAgrees() throws Exception {
        BackendStandIn backend = TestSupport.backend("account");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        AccountSteps.openMine(main);
        TestSupport.waitUntil("the profile on 我的", () -> AccountSteps.text(main, R.id.tv_username).equals("林机长"));
        TestSupport.click(main, R.id.rl_setting);
        MySettingHomeActivity settings = TestSupport.follow(main, MySettingHomeActivity.class);
        TestSupport.click(settings, R.id.relative_accountManager);
        MyAccountManagerActivity account = TestSupport.follow(settings, MyAccountManagerActivity.class);
        // Account security shows the phone masked, keeping only the first three and last four
        // digits.
        assertEquals("138****8000", AccountSteps.text(account, R.id.tv_phone_number));
        TestSupport.click(account, R.id.account_cancel_layout);
        AccountanCellationActivity cancel = TestSupport.follow(account, AccountanCellationActivity.class);

        TestSupport.click(cancel, R.id.cancel_account_btn);
        // Tapping cancel opens a confirmation popup, and the latest popup window is the only
        // handle the test has on it.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.confirm_text).performClick();
        // The confirmation gives way to a result popup once the server has answered, so a
        // different latest popup means the cancellation round trip has finished.
        TestSupport.waitUntil("the cancellation", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != confirm);
        View done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("您的账号已注销", ((TextView) done.findViewById(R.id.message_text)).getText().toString());
        // Two calls are made: a status query with UserID as a request parameter, then the
        // cancellation itself with UserID inside a JSON body.
        assertEquals("7", backend.requests("UserYNCancllationSelect.aspx").get(0).param("UserID"));
        assertEquals("7", new JSONObject(backend.requests("UserCancllationFunctionApi.aspx").get(0).body).getString("UserID"));

        done.findViewById(R.id.success_btn).performClick();
        TestSupport.idle();
        // The success button finishes the screen, starts LoginActivity and clears the stored user
        // id; reading 0 relies on 0 being the default when the key is gone.
        assertTrue(cancel.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("LoginMessage", 0).getInt("userid", 0));
    }

    @Test
    public void dismissingTheCancelConfirmationLightsTheScreenAgain() throws Exception {
        TestSupport.backend("account");
        AccountanCellationActivity cancel = Robolectric.buildActivity(AccountanCellationActivity.class).setup().get();
        TestSupport.click(cancel, R.id.cancel_account_btn);
        // Showing the confirmation dims the window to alpha 0.3; the delta of 0.001 absorbs float
        // rounding.
        assertEquals(0.3f, cancel.getWindow().getAttributes().alpha, 0.001f);
        // the back key closes the popup
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // Dismissing the popup directly, with no button tapped, must still restore full alpha;
        // otherwise the screen would stay dimmed.
        assertEquals(1.0f, cancel.getWindow().getAttributes().alpha, 0.001f);
    }
}
