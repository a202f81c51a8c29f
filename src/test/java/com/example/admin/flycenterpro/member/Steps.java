package com.example.admin.flycenterpro.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Small steps shared by the tests of this package. */
final class Steps {

    private Steps() {
    }

    /** Starts the app, logs the user in and opens the 我的 tab once it shows the user's name from the server. */
    static MainActivity mine(int userId, String name) {
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(userId);
        click(main.findViewById(R.id.tv_main_mine));
        TestSupport.waitUntil("the profile of " + name, () -> TestSupport.visibleTexts(main.getWindow().getDecorView()).contains(name));
        return main;
    }

    /** Clicks a view, then lets the main looper run. */
    static void click(View view) {
        if (view == null) {
            throw new AssertionError("no view to click");
        }
        view.performClick();
        TestSupport.idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The first view under root showing exactly this text. */
    static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last, while it shows. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        return dialog;
    }

    static String dialogTexts() {
        return TestSupport.visibleTexts(dialog().getWindow().getDecorView()).toString();
    }

    /** Picks the row with the given text in the list of the alert shown last (a DialogUI sheet). */
    static void pickInSheet(String text) {
        ListView list = ((AlertDialog) dialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                TestSupport.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Presses a button of the alert shown last. */
    static void press(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        TestSupport.idle();
    }

    /** Lets the main looper's clock run on by ms, for what the app posts with a delay. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity has started a screen of the given type, and returns it created and resumed. */
    static <T extends Activity> T awaitStart(Activity from, Class<T> type) {
        TestSupport.waitUntil(type.getSimpleName(), () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        });
        return TestSupport.follow(from, type);
    }
}
