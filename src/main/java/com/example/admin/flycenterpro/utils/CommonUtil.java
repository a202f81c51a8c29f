/*
 * Static helpers that read the display and system services through a passed Context or Activity
 * and keep no state, so each call reads the system afresh.
 */
package com.example.admin.flycenterpro.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.util.DisplayMetrics;

import java.util.List;

public class CommonUtil {

    /**
     * dp to pixels, rounded. Example: 12 dp at density 3.0 gives 36 px.
     */
    public static int dip2px(Context context, int dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds halves up: 5 dp at density 1.5 gives 7.5 + 0.5 = 8
        // px, where the cast alone would give 7.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * True when this app's process is not in the foreground, i.e. the whole app went to the
     * background (another activity of the app covering the screen does not count).
     */
    public static boolean isAppOnBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            // Without the activity service, the app is reported as being in the foreground.
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            // A null process list counts as background.
            return true;
        }
        String packageName = context.getApplicationContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly after the package matches, so a process named with a
            // colon suffix after the package is never checked.
            if (process.processName.equals(packageName)) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // If no process matches, the app counts as being in the background.
        return true;
    }

    /**
     * 是否锁屏
     */
    public static boolean isLockScreeen(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getApplicationContext()
                .getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service reads as not locked.
        return keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode();
    }
}
