package com.example.admin.flycenterpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** Shared steps of the tests: the backend stand-in, the main looper, the screen's texts. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Serves src/test/resources/backend/FOLDER from now on (the folder may hold only some endpoints). */
    public static BackendStandIn backend(String folder) throws IOException {
        return BackendStandIn.serve(new File("src/test/resources/backend", folder));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets OkHttp's threads answer) until the condition holds or 10 s pass. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the launcher until it starts its next screen, and returns that intent. */
    public static Intent runLauncher() {
        ActivityController<com.example.admin.flycenterpro.activity.LauchingActivity> launcher =
                Robolectric.buildActivity(com.example.admin.flycenterpro.activity.LauchingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        launcher.pause().stop().destroy();
        return next;
    }

    /** Starts the app as the user does and returns MainActivity on its home tab. */
    public static MainActivity startMain() {
        Intent next = runLauncher();
        if (!next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            // first run: the welcome screen's tap goes on to the main screen
            Activity welcome = Robolectric.buildActivity(com.example.admin.flycenterpro.activity.WelcomeActivity.class, next).setup().get();
            welcome.findViewById(R.id.welcome_ima).performClick();
            next = shadowOf(welcome).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** The activity that the given one started last, created and resumed. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** The texts of the TextViews under root that are shown, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Logs the user in as the app stores it after a login: both preference files. */
    public static void logIn(int userId) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("LoginMessage", 0).edit().putInt("userid", userId).putString("username", "pilot").apply();
        context.getSharedPreferences("share_data", 0).edit().putString("userid", "" + userId).apply();
    }

    /** Clicks a view, then lets the main looper run (ButterKnife re-enables clicks on the next idle). */
    public static void click(View view) {
        if (view == null) {
            throw new AssertionError("no view to click");
        }
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The row view at position of a RecyclerView (found under root by id, itself or inside it), laid out first. */
    public static View recyclerRow(View root, int listId, int position) {
        RecyclerView list = firstRecycler(root.findViewById(listId));
        waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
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

    /** The dialog shown last, while it shows. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        return dialog;
    }

    /** Picks the row with the given text in the list of the alert shown last (a DialogUI sheet). */
    public static void pickInSheet(String text) {
        ListView list = ((AlertDialog) dialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Presses a button of the alert shown last. */
    public static void press(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        idle();
    }

    /** Lets the main looper's clock run on by ms, for what the app posts with a delay. */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
