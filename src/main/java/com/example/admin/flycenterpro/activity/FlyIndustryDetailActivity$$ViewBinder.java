/*
 * Copies four views from the inflated layout into the activity's annotated fields, and clears them
 * again later. bind looks up each id as a required view, so a layout without one of them fails at
 * bind time instead of leaving a null field. It then casts each view to the field's declared type.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

public class FlyIndustryDetailActivity$$ViewBinder<T extends FlyIndustryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls exactly the four fields bind assigned, so the activity stops holding its views.
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.wv_content = null;
    target.rl_loading = null;
  }
}
