/*
 * Connects the views in FlyServiceDetailActivity's layout to its fields, and releases them again.
 * bind looks up each required view by id in source, checks it against the field's declared type,
 * and assigns it to target. unbind sets the same five fields back to null. bind must run after the
 * layout is inflated, because every lookup is required and fails when an id is absent.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

public class FlyServiceDetailActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.FlyServiceDetailActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target,
                               Object source) {
        // The one view variable is reused for each lookup, and the quoted description only names
        // the field in the failure message.
        View view;
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        target.iv_rightmenu = (RelativeLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
        view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
        target.wv_content = (WebView) finder.castView(view, R.id.wv_content, "field 'wv_content'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    /**
     * After this call all five fields are null, so the activity must not touch them until bind
     * runs again.
     */
    @Override public void unbind(T target) {
        target.iv_leftback = null;
        target.iv_rightmenu = null;
        target.rl_loading = null;
        target.wv_content = null;
        target.tv_title = null;
    }
}
