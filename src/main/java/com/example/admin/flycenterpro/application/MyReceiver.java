/*
 * Receives broadcasts and, on the first one, looks up the NotificationManager and caches it in nm
 * for this receiver instance. openNotification parses the JPush extras entry of a bundle and, when
 * it is valid JSON, starts the conversation list in a new task, forwarding the bundle.
 */
package com.example.admin.flycenterpro.application;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.admin.flycenterpro.activity.rongcloud.SubConversationListActivity;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Lazy lookup: later broadcasts to the same instance reuse the cached manager.
        if (null ==nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    private void openNotification(Context context, Bundle bundle) {
        String status = "";
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject extrasJson = new JSONObject(extras);
            status = extrasJson.optString("loginstate");
            status = extrasJson.optString("DaiChuListate");
            status = extrasJson.optString("TongZhistate");
        } catch (Exception e) {
            // Extras that are not JSON end here, and no screen is started.
            return;
        }
        Intent mIntent = new Intent(context, SubConversationListActivity.class);
        mIntent.putExtras(bundle);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }
}
