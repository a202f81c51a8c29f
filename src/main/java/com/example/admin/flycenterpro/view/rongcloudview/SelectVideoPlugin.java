/*
 * Adds a "视频" entry, with a selector drawable as its icon, to the RongCloud extension panel. On
 * click it stores the fragment's host activity in instance and posts a CompanyShopPermissionEvent
 * carrying "capture" on the default EventBus. Whatever subscriber receives that event does the
 * actual capture. targetId and conversationType are not assigned by the shown methods.
 */
package com.example.admin.flycenterpro.view.rongcloudview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.CompanyShopPermissionEvent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

public class SelectVideoPlugin implements IPluginModule{
    String targetId;
    FragmentActivity instance;
    Conversation.ConversationType conversationType;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_video_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The activity is taken fresh on every click, so instance follows whichever chat screen
        // was last used.
        instance = currentFragment.getActivity();
        EventBus.getDefault().post(new CompanyShopPermissionEvent("","capture"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
