package com.example.admin.flycenterpro.spaces;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.example.admin.flycenterpro.TestSupport;

import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/** Small steps shared by the tests of this package. */
final class Screens {

    private Screens() {
    }

    /** Logs the user in as LoginActivity leaves it: the preferences, and the chat connection made with the user's token. */
    static void logInWithChat(int userId) {
        TestSupport.logIn(userId);
        RongIM.connect("" + userId, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String id) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
        TestSupport.idle();
    }

    /** Whether the dialog shown last is showing and holds the text. */
    static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && TestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** Lets replies already on their way reach the screen. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            TestSupport.idle();
        }
    }

    /** Lets a second passes, on the wall clock and the looper's, so the app's one-second guard against double taps lets the next tap through. */
    static void waitOutClickGuard() throws InterruptedException {
        Thread.sleep(1001);
        TestSupport.later(1001);
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }
}
