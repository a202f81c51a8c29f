/*
 * Binds each view field of FlyBaseDetailActivityNew to its layout widget through ButterKnife's
 * Finder, and clears those fields again on unbind. bind looks up each required id in source and
 * then casts the view to the field's declared type. unbind nulls the same eight fields, so the
 * activity no longer holds references to its views.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

public class FlyBaseDetailActivityNew$$ViewBinder<T extends com.example.admin.flycenterpro.activity.FlyBaseDetailActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup. If an id is absent or the widget has
    // another type, ButterKnife's error message names the field given in the quoted text.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = (View) finder.findRequiredView(source, R.id.iv_company, "field 'iv_company'");
    target.iv_company = (ImageView) finder.castView(view, R.id.iv_company, "field 'iv_company'");
    view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = (ImageView) finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = (View) finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    // The layout must declare the com.tencent.smtt.sdk WebView widget for this id, because the
    // cast here targets that class and not the platform WebView.
    target.wv_content = (WebView) finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = (View) finder.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang'");
    target.iv_shoucang = (ImageView) finder.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'");
    view = (View) finder.findRequiredView(source, R.id.iv_goMap, "field 'iv_goMap'");
    target.iv_goMap = (ImageView) finder.castView(view, R.id.iv_goMap, "field 'iv_goMap'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they are bound, so any field added to bind needs a
    // matching null here.
    target.iv_leftback = null;
    target.rl_loading = null;
    target.iv_company = null;
    target.iv_share = null;
    target.wv_content = null;
    target.iv_shoucang = null;
    target.iv_goMap = null;
    target.tv_address = null;
  }
}
