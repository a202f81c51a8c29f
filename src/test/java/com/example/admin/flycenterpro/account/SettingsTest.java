/*
 * Covers the settings screen reached from 我的 through AccountSteps.openSettings. One test seeds a
 * cache file and a RongIM connection before starting, then clears the cache, flips the circle push
 * switch and logs out, checking preferences, the RongIM client and the requests sent. The other
 * tests open the common-questions page and the about screen; the about test grants storage and
 * install permissions beforehand so that the update offer can go on to its download. The download
 * fails and no install screen follows.
 */
package com.example.admin.flycenterpro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.MySettingAboutActivity;
import com.example.admin.flycenterpro.activity.MySettingHomeActivity;
import com.example.admin.flycenterpro.activity.MySettingInfoActivity;
import com.example.admin.flycenterpro.activity.MySettingPushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendStandIn;
import io.rong.imkit.RongIM;

/** The settings screen from 我的: a push switch, clearing the cache, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void pushSwitchClearCacheAndLogOut() throws Exception {
        BackendStandIn backend = TestSupport.backend("account");
        Context app = RuntimeEnvironment.getApplication();
        // A 5 KB file gives the cache a known size: 5 × 1024 = 5120 bytes, shown as 5.00KB.
        try (FileOutputStream cached = new FileOutputStream(new File(app.getCacheDir(), "picture.cache"))) {
            cached.write(new byte[5 * 1024]);
        }
        // Connecting RongIM before the screens start lets the logout step check that the client
        // was dropped.
        RongIM.connect("7:rong-token", null);
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        MySettingHomeActivity settings = AccountSteps.openSettings(main);

        assertEquals("5.00KB", AccountSteps.text(settings, R.id.tv_cache));
        TestSupport.click(settings, R.id.relative_clearcache);
        assertEquals("缓存清除完毕", ShadowToast.getTextOfLatestToast());
        // After clearing, the label reads 0K and the cache directory holds no files.
        assertEquals("0K", AccountSteps.text(settings, R.id.tv_cache));
        assertEquals(0, app.getCacheDir().list().length);

        TestSupport.click(settings, R.id.relative_pushsetting);
        MySettingPushActivity push = TestSupport.follow(settings, MySettingPushActivity.class);
        CheckBox circle = (CheckBox) push.findViewById(R.id.cb_circleMessage);
        // The switch states come from the server; waiting for pendingThings to be checked ensures
        // they have loaded before circle is read as unchecked.
        TestSupport.waitUntil("the switches", () -> ((CheckBox) push.findViewById(R.id.cb_pendingThings)).isChecked());
        assertFalse(circle.isChecked());
        circle.performClick();
        // Turning the circle switch on sends ReceiveQuanMsgState=Yes and stores the string "true"
        // under flycircle in share_data.
        TestSupport.waitUntil("the circle switch to reach the server",
                () -> backend.requests("AppMessagejsState_update.aspx").stream().anyMatch(r -> "Yes".equals(r.param("ReceiveQuanMsgState"))));
        assertEquals("true", app.getSharedPreferences("share_data", 0).getString("flycircle", ""));
        TestSupport.click(push, R.id.iv_leftback);

        TestSupport.click(settings, R.id.iv_exit);
        assertTrue(settings.isFinishing());
        // Logging out finishes settings; back on main, 我的 shows the signed-out label and the
        // stored user id reads 0.
        AccountSteps.backTo(main);
        assertEquals("登录/注册", AccountSteps.text(main, R.id.tv_username));
        assertEquals(0, app.getSharedPreferences("LoginMessage", 0).getInt("userid", 0));
        // Logout also leaves RongIM with no client and sends a message-state update with
        // AppMessagejs_State set to No.
        assertNull(RongIM.getInstance().getRongIMClient());
        assertTrue(backend.requests("AppMessagejsState_update.aspx").stream().anyMatch(r -> "No".equals(r.param("AppMessagejs_State"))));
    }

    @Test
    public void commonQuestionsShowThePageTheLinkListGivesForQuestions() throws Exception {
        TestSupport.backend("account");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        MySettingHomeActivity settings = AccountSteps.openSettings(main);
        TestSupport.click(settings, R.id.relative_problems);
        MySettingInfoActivity questions = TestSupport.follow(settings, MySettingInfoActivity.class);
        assertEquals("常见问题", AccountSteps.text(questions, R.id.tv_title));
        WebView page = (WebView) questions.findViewById(R.id.wv_content);
        // The page address comes from the server's link list, so the WebView loads it only after
        // that request answers.
        TestSupport.waitUntil("the questions page", () -> "http://127.0.0.1/questions.html".equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void aboutOpensItsLinksAndRefusesAnUpdateNotSignedLikeThisApp() throws Exception {
        BackendStandIn backend = TestSupport.backend("account");
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions, permission to install packages and mounted external storage are set
        // up so the update flow can go on to the download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        MySettingHomeActivity settings = AccountSteps.openSettings(main);
        TestSupport.click(settings, R.id.relative_aboutflycenter);
        MySettingAboutActivity about = TestSupport.follow(settings, MySettingAboutActivity.class);

        ListView links = (ListView) about.findViewById(R.id.aboutslist);
        // Both the adapter count and the laid-out child count are awaited, because clicking a row
        // needs that row to exist as a child view.
        TestSupport.waitUntil("the links", () -> links.getAdapter() != null && links.getAdapter().getCount() == 2);
        TestSupport.waitUntil("the link rows", () -> links.getChildCount() == 2);
        // The second row opens a browser activity with the privacy page passed in the url extra.
        links.getChildAt(1).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals("http://127.0.0.1/privacy.html", browser.getStringExtra("url"));

        // the server offers version 2 (this is 1); the download is no package signed like this app
        TestSupport.waitUntil("the update offer", () -> {
            about.findViewById(R.id.relative_checkupdate).performClick(); // "请稍后..." until the check has answered
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        AlertDialog mobileData = ShadowAlertDialog.getLatestAlertDialog();
        // A mobile-data confirmation comes between the offer and the download.
        assertEquals("您现在使用的是数据流量，是否继续?", shadowOf(mobileData).getMessage().toString());
        mobileData.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The package is requested once and the update fails with a toast; no install activity is
        // started afterwards.
        TestSupport.waitUntil("the download", () -> "更新失败 ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.requests("/download/flycenter.apk").size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
