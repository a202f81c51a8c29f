package com.example.admin.flycenterpro.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.MySettingHomeActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Steps shared by the account tests. */
final class AccountSteps {

    private AccountSteps() {
    }

    /** Opens the 我的 tab of the main screen. */
    static void openMine(MainActivity main) {
        TestSupport.click(main, R.id.tv_main_mine);
    }

    /** Opens 设置 from the 我的 tab. */
    static MySettingHomeActivity openSettings(MainActivity main) {
        openMine(main);
        TestSupport.click(main, R.id.rl_setting);
        return TestSupport.follow(main, MySettingHomeActivity.class);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        TestSupport.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the given screen is the last one started for a result, and takes it off the list. */
    static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> type) {
        TestSupport.waitUntil(type.getSimpleName() + " to start", () -> {
            ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
            return next != null && next.intent.getComponent().getClassName().equals(type.getName());
        });
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /**
     * Clicks a button that TimerUtils.isFastClick guards: that guard drops a second tap within a
     * second of real time, and its last tap may be an earlier test's, so a second passes first.
     */
    static void clickGuarded(Activity activity, int id) throws InterruptedException {
        Thread.sleep(1000);
        TestSupport.click(activity, id);
    }

    /** The main screen comes to the front again once the screen above it closed: its tabs resume. */
    static void backTo(Activity activity) {
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        TestSupport.idle();
    }

    /** Hands the finished child's result back to the activity that started it. */
    static void returnResult(Activity parent, Intent request, Activity child) {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestSupport.idle();
    }

    /** The code the SMS stand-in made last, as it wrote it to the log. */
    static String lastSmsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        if (logs.isEmpty()) {
            throw new AssertionError("no verification code was made");
        }
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.lastIndexOf(':') + 1).trim();
    }
}
