/* Stand-in for RongCloud's RongPushClient (not served by Maven Central): there is no Xiaomi or
 * RongCloud push service here, so registering and stopping push only write a line to the log
 * (tag "RongPush"). */
package io.rong.push;

import android.content.Context;
import android.util.Log;

public class RongPushClient {
    private static final String TAG = "RongPush";

    public static void registerMiPush(Context context, String appId, String appKey) {
        Log.i(TAG, "registerMiPush: no push service in this build, nothing registered");
    }

    public static void stopRongPush(Context context) {
        Log.i(TAG, "stopRongPush: no push service in this build");
    }
}
