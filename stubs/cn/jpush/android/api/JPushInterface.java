/* Stand-in for JPush's JPushInterface (not served by Maven Central): there is no push server here.
 * The registration id is made once per install (16 random hex digits) and kept in the
 * SharedPreferences file "jpush_standin" under "registration_id", so it stays the same until the
 * app's data is cleared. init makes it; setDebugMode turns on a log line (tag "JPush") per call. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (debugMode) {
            Log.d(TAG, "init, registration id " + id);
        }
    }

    public static synchronized String getRegistrationID(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences preferences = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            id = builder.toString();
            preferences.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }
}
