package com.example.admin.flycenterpro.circles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.rongcloud.ChatConversationActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import io.rong.imlib.model.Conversation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Small steps the circle tests share. */
final class CircleSteps {

    private CircleSteps() {
    }

    /**
     * Clicks a button that TimerUtils.isFastClick guards: it drops a tap within a second (real time)
     * of the last one, which may be an earlier test's, so a second passes first.
     */
    static void clickGuarded(View button) throws InterruptedException {
        Thread.sleep(1000);
        button.performClick();
        TestSupport.idle();
    }

    /** The chat screen that a RongIM conversation intent (rong://.../conversation/TYPE) opens, as the manifest resolves it. */
    static ChatConversationActivity followChat(Activity from) {
        Intent chat = shadowOf(from).getNextStartedActivity();
        if (chat == null || chat.getData() == null) {
            throw new AssertionError("expected a conversation to open, got " + chat);
        }
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0);
        if (target == null || !target.activityInfo.name.equals(ChatConversationActivity.class.getName())) {
            throw new AssertionError("the conversation intent does not lead to the chat screen: " + chat);
        }
        ChatConversationActivity activity = Robolectric.buildActivity(ChatConversationActivity.class, chat).setup().get();
        TestSupport.idle();
        return activity;
    }

    /** Presses a button of the alert shown last. */
    static void press(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no alert shown");
        }
        dialog.getButton(which).performClick();
        TestSupport.idle();
    }

    /** The view with the given id once the screen has laid it out (pagers add their pages on layout). */
    static <T extends View> T laidOut(Activity activity, int id) {
        for (int i = 0; i < 50; i++) {
            View view = activity.findViewById(id);
            if (view != null) {
                @SuppressWarnings("unchecked")
                T found = (T) view;
                return found;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("the screen shows no view " + activity.getResources().getResourceEntryName(id));
    }

    /** The screen's own view with the given id, not one of the same id inside its list rows. */
    static TextView screenText(Activity activity, int id) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return (TextView) root.getChildAt(i);
            }
        }
        throw new AssertionError("the screen has no view " + activity.getResources().getResourceEntryName(id));
    }

    /** Hands the finished child's result back to the parent that started it for a result. */
    static void returnResult(Activity child, Activity parent) {
        if (!child.isFinishing()) {
            throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestSupport.idle();
    }

    /** The row of the messages tab's conversation list that holds the conversation with the target id; -1 when none. */
    static int conversationRow(AbsListView conversations, String targetId) {
        Adapter adapter = conversations.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (targetId.equals(((Conversation) adapter.getItem(i)).getTargetId())) {
                return i;
            }
        }
        return -1;
    }

    /** Waits until the list's adapter holds the given number of rows (headers included). */
    static void waitForRows(final AbsListView list, final int rows) {
        TestSupport.waitUntil(rows + " rows", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }

    /** The shown texts of every row the list's adapter holds, in order (headers included). */
    static List<String> rowTexts(AbsListView list) {
        List<String> texts = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            texts.addAll(TestSupport.visibleTexts(row));
        }
        return texts;
    }
}
