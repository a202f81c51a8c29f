/*
 * Attaches the five view fields of FlyServiceAndInsuranceActivity to its inflated layout and
 * detaches them again. bind looks up each id in source, casts the view to the field's declared
 * type and assigns it; unbind sets the same fields back to null. The activity must call bind after
 * setContentView and before any field is used.
 */
package com.raldetix.mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

public class FlyServiceAndInsuranceActivity$$ViewBinder<T extends com.raldetix.mall.activity.FlyServiceAndInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = (View) finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = (RelativeLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = (View) finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = (WebView) finder.castView(view, R.id.wv_content, "field 'wv_content'");
    // The title id is taken from io.rong.imkit.R rather than the app's R, matching the @Bind
    // annotation on the field.
    view = (View) finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    // unbind only clears references; it does not detach listeners or destroy the WebView.
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.rl_loading = null;
    target.wv_content = null;
    target.tv_title = null;
  }
}
