/*
 * Binds the four views of MySettingInfoActivity's layout to its fields with findRequiredView, so
 * bind fails if any id is missing, and unbind nulls the same four. No click listeners are attached
 * here; the activity sets its own back listener after binding.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MySettingInfoActivity$$ViewBinder<T extends MySettingInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    // The cast targets the field's WebView type, so the layout's wv_content must be a WebView.
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.rl_loading = null;
    target.wv_content = null;
    target.tv_title = null;
  }
}
