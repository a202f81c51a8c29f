/* Stand-in for JAnalytics' JAnalyticsInterface (not served by Maven Central): there is no analytics
 * server here, so page visits are written to the log (tag "JAnalytics"): "onPageStart <name>" and
 * "onPageEnd <name> <ms>" with the time since that page's start (-1 when it was not started). */
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class JAnalyticsInterface {
    private static final String TAG = "JAnalytics";
    private static final Map<String, Long> startTimes = new HashMap<String, Long>();

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static synchronized void onPageStart(Context context, String pageName) {
        startTimes.put(pageName, SystemClock.elapsedRealtime());
        Log.i(TAG, "onPageStart " + pageName);
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        Long start = startTimes.remove(pageName);
        long duration = start == null ? -1 : SystemClock.elapsedRealtime() - start;
        Log.i(TAG, "onPageEnd " + pageName + " " + duration);
    }
}
