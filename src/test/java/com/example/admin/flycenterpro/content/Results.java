package com.example.admin.flycenterpro.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.robolectric.shadows.ShadowActivity;

/** Hands the result a finished screen set back to the screen that started it for a result. */
final class Results {

    private Results() {
    }

    static void deliver(Activity finished, Activity caller) {
        ShadowActivity shadow = shadowOf(finished);
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }
}
