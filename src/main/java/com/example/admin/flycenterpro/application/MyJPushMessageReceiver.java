/*
 * Handles JPush callbacks. A notification arrival may bump a stored unread-notice counter and then
 * posts a refresh event. A custom message can force the user offline, and opening a notification
 * leads to the conversation list. Both arrival paths first read "userid" from preferences and do
 * nothing when it is "" or "0", the value written on logout. A forced logout clears the
 * "LoginMessage" preferences and the account keys, logs out of RongIM, removes the launcher badge,
 * sets MethodUtils.ISLOGOUT and starts DialogActivity with a reason. Tag, alias and mobile-number
 * results go to TagAliasOperatorHelper before the base class sees them.
 */
package com.example.admin.flycenterpro.application;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.admin.flycenterpro.activity.rongcloud.SubConversationListActivity;
import com.example.admin.flycenterpro.eventbus.NoticeRedEvent;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;

import io.rong.imkit.RongIM;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageArrived(Context context, final NotificationMessage message) {

        // The "0" default means an absent id is treated the same as a logged-out user.
        String userId = SharePreferenceUtils.getParam(context, "userid", "0").toString();
        //如果未登录就不接收通知
        if (!userId.equals("") && !userId.equals("0")) {
            String notificationExtras = message.notificationExtras;
            String states = notificationExtras;
            receivingNotification(context, states);
        }
    }


    //此处处理通知接收事件
    private void receivingNotification(Context context, String notificationExtras) {
        String status = "";
        try {
            // Extras that are not a JSON object return early, with no count change and no event;
            // optString gives "" for a missing key.
            JSONObject obj = new JSONObject(notificationExtras);
            status = obj.optString("TongZhistate");
        } catch (Exception e) {
            return;
        }
        // Only "Yes" increments the count: a stored "3" becomes "4", saved back as a string. Any
        // other state skips this but still posts the event below.
        if (status.equals("Yes")) {
            int count = Integer.parseInt(SharePreferenceUtils.getParam(context, "noticeCount", "0").toString()) + 1;
            SharePreferenceUtils.setParam(context, "noticeCount", count + "");
        }
        // Posted for every parsed notification, whether or not the count changed.
        EventBus.getDefault().post(new NoticeRedEvent());//发送刷新通知红点事件

    }

    @Override
    public void onMessage(Context context, final CustomMessage message) {

        String userId = SharePreferenceUtils.getParam(context, "userid", "0").toString();
        //如果未登录就不接收通知
        if (!userId.equals("") && !userId.equals("0")) {
            // The custom message's extra is expected to be JSON with a "loginstate" key.
            String states = message.extra;
            //此处强制下线；消息无法解析时不再交给父类处理
            if (onDownline(context, states)) {
                super.onMessage(context, message);
            }
        }

    }

    /*
	 * 此处强制下线，返回消息是否解析成功
	 */
    private boolean onDownline(Context context, String states) {
        // Returns false only when the JSON parse fails. Any valid JSON returns true, including a
        // missing or unknown loginstate, which changes nothing.
        String status = "";
        try {
            JSONObject obj = new JSONObject(states);
            status = obj.optString("loginstate");
        } catch (Exception e) {
            return false;
        }
        //某人已登录
        if (status.equals("noLogin")) {
            //清除本地的用户数据
            SharedPreferences settings = context.getSharedPreferences("LoginMessage", 0);
            // commit writes synchronously, so the store is already empty when the dialog starts.
            settings.edit().clear().commit();
            //清除登录账号信息
            SharePreferenceUtils.setParam(context, "userid", "0");
            SharePreferenceUtils.setParam(context, "token", "");
            SharePreferenceUtils.setParam(context, "username", "");
            SharePreferenceUtils.setParam(context, "userhead", "");
            SharePreferenceUtils.setParam(context, "daichuliCount", "0");
            SharePreferenceUtils.setParam(context, "noticeCount", "0");
            //清除融云的用户数据
            RongIM.getInstance().logout();
            //清除角标
            ShortcutBadger.removeCount(context);

            MethodUtils.ISLOGOUT = true;
            Intent intent = new Intent(context, DialogActivity.class);
            // NEW_TASK is required because the context here is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("status", "drop");
            context.startActivity(intent);
        } else if (status.equals("ForeverFH")) {

            //清除本地的用户数据
            SharedPreferences settings = context.getSharedPreferences("LoginMessage", 0);
            settings.edit().clear().commit();
            //清除登录账号信息
            SharePreferenceUtils.setParam(context, "userid", "0");
            SharePreferenceUtils.setParam(context, "token", "");
            SharePreferenceUtils.setParam(context, "username", "");
            SharePreferenceUtils.setParam(context, "userhead", "");
            SharePreferenceUtils.setParam(context, "daichuliCount", "0");
            SharePreferenceUtils.setParam(context, "noticeCount", "0");
            //清除融云的用户数据
            RongIM.getInstance().logout();
            //清除角标
            ShortcutBadger.removeCount(context);

            MethodUtils.ISLOGOUT = true;
            Intent intent = new Intent(context, DialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("status", "accustion");
            context.startActivity(intent);
        }
        return true;
    }

    @Override
    public void onNotifyMessageOpened(Context context, final NotificationMessage message) {
        // The base handler runs first, then the conversation list opens in a new task whatever the
        // notification holds.
        super.onNotifyMessageOpened(context, message);
        Intent mIntent = new Intent(context, SubConversationListActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * Reads the JPush extras string from the bundle. When it is not JSON, returns without
     * navigating; otherwise it opens the conversation list with the whole bundle passed on as
     * extras.
     */
    private void openNotification(Context context, Bundle bundle) {
        String myValue = "";
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject extrasJson = new JSONObject(extras);
            myValue = extrasJson.optString("loginstate");
            myValue = extrasJson.optString("DaiChuListate");
            myValue = extrasJson.optString("TongZhistate");
        } catch (Exception e) {
            return;
        }
        Intent mIntent = new Intent(context, SubConversationListActivity.class);
        mIntent.putExtras(bundle);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper receives each result before the base class does; the three methods below
        // follow the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
