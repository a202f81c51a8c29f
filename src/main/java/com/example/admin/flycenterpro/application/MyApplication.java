/*
 * Initializes the app's libraries when the process creates its Application object, before any
 * activity starts. xUtils and DialogUI are set up first. Chat setup is limited to the main
 * process. Push and analytics are started last, in every process.
 */
package com.example.admin.flycenterpro.application;

import android.app.Activity;
import android.app.Application;

import com.dou361.dialogui.DialogUIUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.view.rongcloudview.CustomizeMessage;
import com.example.admin.flycenterpro.view.rongcloudview.CustomizeVideoView;
import com.example.admin.flycenterpro.view.rongcloudview.FriendReuqstView;
import com.example.admin.flycenterpro.view.rongcloudview.FriendRequstMessage;
import com.example.admin.flycenterpro.view.rongcloudview.OutShareMessage;
import com.example.admin.flycenterpro.view.rongcloudview.OutShareView;
import com.example.admin.flycenterpro.view.rongcloudview.SelectVideoPlugin;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.push.RongPushClient;

/**
 * Starts what the screens need at run time: xUtils, DialogUI, RongIM with the app's message
 * types, templates and plugin, push and analytics.
 */
public class MyApplication extends Application {

    /** Screens of the circle flows add and remove themselves here. */
    public static List<Activity> activityStack = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // xUtils gets the application context here, ahead of any x.* helper used by screens.
        x.Ext.init(this);
        DialogUIUtils.init(this);

        // RongIM runs in the main process only.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {
            // The vendor push ids come from MethodUtils, and registration is made ahead of
            // RongIM.init.
            RongPushClient.registerMiPush(this, MethodUtils.MIAPPId, MethodUtils.MIAPPKEY);
            RongIM.init(this);
            // Custom message classes are registered after init, and each is paired with a template
            // that renders it in a conversation.
            RongIM.registerMessageType(OutShareMessage.class);
            RongIM.registerMessageType(CustomizeMessage.class);
            RongIM.registerMessageType(FriendRequstMessage.class);
            RongIM.registerMessageTemplate(new OutShareView());
            RongIM.registerMessageTemplate(new CustomizeVideoView());
            RongIM.registerMessageTemplate(new FriendReuqstView());
            // The plugin adds an entry to the chat input's extension panel.
            RongIM.registerExtensionPlugin(new SelectVideoPlugin());
        }

        // These lines sit outside the process check, so they run in every process. Debug logging
        // is switched off before JPush init, so it holds from startup.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JAnalyticsInterface.init(this);
    }
}
