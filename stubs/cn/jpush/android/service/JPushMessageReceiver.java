/* Stand-in for JPush's JPushMessageReceiver (not served by Maven Central): an abstract
 * BroadcastReceiver that turns push intents into callbacks. There is no push server here; an
 * intent with one of these actions (extras JSON string in the String extra "cn.jpush.android.EXTRA")
 * is dispatched:
 *   "cn.jpush.android.intent.MESSAGE_RECEIVED"      -> onMessage (CustomMessage.extra)
 *   "cn.jpush.android.intent.NOTIFICATION_RECEIVED" -> onNotifyMessageArrived (NotificationMessage.notificationExtras)
 *   "cn.jpush.android.intent.NOTIFICATION_OPENED"   -> onNotifyMessageOpened
 * Other actions are ignored. The tag/alias/mobile-number result callbacks are never reached here. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        String extras = intent.getStringExtra(EXTRA);
        if (action.equals("cn.jpush.android.intent.MESSAGE_RECEIVED")) {
            CustomMessage message = new CustomMessage();
            message.extra = extras;
            onMessage(context, message);
        } else if (action.equals("cn.jpush.android.intent.NOTIFICATION_RECEIVED")) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = extras;
            onNotifyMessageArrived(context, message);
        } else if (action.equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = extras;
            onNotifyMessageOpened(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
