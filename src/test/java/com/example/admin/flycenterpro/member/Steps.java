package com.example.admin.flycenterpro.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;



/** Small steps shared by the tests of this package. */
final class Steps {

    private Steps() {
    }

    /** Starts the app, logs the user in and opens the 我的 tab once it shows the user's name from the server. */
    static MainActivity mine(int userId, String name) {
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(userId);
        TestSupport.click(main.findViewById(R.id.tv_main_mine));
        TestSupport.waitUntil("the profile of " + name, () -> TestSupport.visibleTexts(main.getWindow().getDecorView()).contains(name));
        return main;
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

    static String dialogTexts() {
        return TestSupport.visibleTexts(TestSupport.dialog().getWindow().getDecorView()).toString();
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
