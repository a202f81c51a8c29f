package com.example.admin.flycenterpro.spaces;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.admin.flycenterpro.TestSupport;

import org.robolectric.RuntimeEnvironment;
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

    /** The row view at position of a RecyclerView (found under root by id), laid out first. */
    static View row(View root, int listId, int position) {
        View found = root.findViewById(listId);
        RecyclerView list = found instanceof RecyclerView ? (RecyclerView) found : firstRecycler(found);
        TestSupport.waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not laid out");
        }
        return holder.itemView;
    }

    private static RecyclerView firstRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** The dialog shown last. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        return dialog;
    }

    /** Whether the dialog shown last is showing and holds the text. */
    static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && TestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** Picks the row with the given text in the list of the alert shown last (a DialogUI sheet). */
    static void pickInSheet(String text) {
        AlertDialog dialog = (AlertDialog) dialog();
        ListView list = dialog.getListView();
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
        AlertDialog dialog = (AlertDialog) dialog();
        dialog.getButton(which).performClick();
        TestSupport.idle();
    }

    /** Lets the main looper's clock run on by ms, for what the app posts with a delay. */
    /** Lets replies already on their way reach the screen. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            TestSupport.idle();
        }
    }

    static void later(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Lets a second passes, on the wall clock and the looper's, so the app's one-second guard against double taps lets the next tap through. */
    static void waitOutClickGuard() throws InterruptedException {
        Thread.sleep(1001);
        later(1001);
    }

    static String lastToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }
}
