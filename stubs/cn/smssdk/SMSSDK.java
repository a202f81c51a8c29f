/* Stand-in for Mob SMSSDK's SMSSDK (not served by Maven Central): no SMS can be sent here.
 * getVerificationCode(country, phone) makes a random 4-digit code, remembers it as the last code
 * for that country + phone, and writes it to the log (android.util.Log, tag "SMSSDK"):
 *   "verification code for <country> <phone>: <code>"
 * then reports EVENT_GET_VERIFICATION_CODE / RESULT_COMPLETE (data: null). An empty phone number
 * reports RESULT_ERROR with an IllegalArgumentException and makes no code.
 * submitVerificationCode(country, phone, code) reports EVENT_SUBMIT_VERIFICATION_CODE with
 * RESULT_COMPLETE (data: the phone number) when code equals the last code made for that
 * country + phone, else RESULT_ERROR with a Throwable saying why.
 * Every registered EventHandler's afterEvent is called on the calling thread (the app's handlers
 * pass the result on to their own Handler). */
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final String TAG = "SMSSDK";
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
    private static final Map<String, String> lastCodes = new HashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        if (phone == null || phone.trim().length() == 0) {
            afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("phone number is empty"));
            return;
        }
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (lastCodes) {
            lastCodes.put(keyOf(country, phone), code);
        }
        Log.i(TAG, "verification code for " + country + " " + phone + ": " + code);
        afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String expected;
        synchronized (lastCodes) {
            expected = lastCodes.get(keyOf(country, phone));
        }
        if (expected == null) {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new IllegalStateException("no verification code was requested for " + country + " " + phone));
        } else if (code == null || !expected.equals(code.trim())) {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("wrong verification code"));
        } else {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, phone);
        }
    }

    private static String keyOf(String country, String phone) {
        return (country == null ? "" : country.trim()) + " " + (phone == null ? "" : phone.trim());
    }

    private static void afterEvent(int event, int result, Object data) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}
