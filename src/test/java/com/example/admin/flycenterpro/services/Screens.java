package com.example.admin.flycenterpro.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.pager.FlyCirclePager;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Small steps shared by the tests of this package. */
final class Screens {

    private Screens() {
    }

    /**
     * Waits until the activity shows all the given texts, letting the screen draw its frames
     * meanwhile; on a timeout, says what it showed.
     */
    static void waitForTexts(Activity activity, final String... texts) throws InterruptedException {
        final View root = activity.getWindow().getDecorView();
        for (int step = 0; step < 500; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (TestSupport.visibleTexts(root).containsAll(Arrays.asList(texts))) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + Arrays.toString(texts) + "; the screen shows " + TestSupport.visibleTexts(root));
    }

    /**
     * Waits for the flying circle's feed to hold `cards` cards: the screen shows its first page at
     * once and asks for it again half a second later (MethodUtils.isRefresh swaps back and forth).
     */
    static ListView waitForFeed(FlyCirclePager circle, final int cards) {
        final ListView feed = (ListView) circle.findViewById(R.id.circlefindListview);
        // the cards and the list's footer
        TestSupport.waitUntil("the feed", () -> feed.getAdapter() != null && feed.getAdapter().getCount() == cards + 1 && feed.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitUntil("the feed again", () -> feed.getAdapter() != null && feed.getAdapter().getCount() == cards + 1 && feed.getChildCount() > 0);
        return feed;
    }

    /**
     * Lets the clock run, half a second a step, until the condition holds or a minute has passed:
     * the AMap location client answers only after its own timers ran.
     */
    static void waitWhileTimePasses(String what, BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 120; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
