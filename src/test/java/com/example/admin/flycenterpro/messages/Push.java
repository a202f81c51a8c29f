/*
 * Imitates the JPush core for tests. Each public method broadcasts one JPush action with the given
 * extras string under the JPush extra key, then idles the app.
 */
package com.example.admin.flycenterpro.messages;

import android.content.Intent;

import com.example.admin.flycenterpro.TestSupport;

import org.robolectric.RuntimeEnvironment;

/** What the JPush core would deliver: a broadcast with the push action and its extras JSON. */
final class Push {

    private Push() {
    }

    static void notification(String extras) {
        send("cn.jpush.android.intent.NOTIFICATION_RECEIVED", extras);
    }

    static void message(String extras) {
        send("cn.jpush.android.intent.MESSAGE_RECEIVED", extras);
    }

    static void opened(String extras) {
        send("cn.jpush.android.intent.NOTIFICATION_OPENED", extras);
    }

    private static void send(String action, String extras) {
        Intent intent = new Intent(action);
        intent.putExtra("cn.jpush.android.EXTRA", extras);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling lets the app's receivers handle the broadcast before the caller asserts on their
        // effects.
        TestSupport.idle();
    }
}
