/*
 * Connects the activity's view fields to the views in its layout. bind looks up each view by
 * resource id in the given source and casts it to the field's type. unbind sets the same eight
 * fields back to null so the activity no longer holds those views.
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

public class FlyDataDetailActivity$$ViewBinder<T extends FlyDataDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from the source, and castView fails if the view is
   * not of the field's type. A layout change that drops or retypes one of these ids therefore
   * breaks here, at bind time. The shoucang id fills the field named iv_shoucang.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = (WebView) finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = (ImageView) finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'");
    target.iv_daohang = (ImageView) finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
    view = finder.findRequiredView(source, R.id.iv_kefu, "field 'iv_kefu'");
    target.iv_kefu = (ImageView) finder.castView(view, R.id.iv_kefu, "field 'iv_kefu'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.shoucang, "field 'iv_shoucang'");
    target.iv_shoucang = (ImageView) finder.castView(view, R.id.shoucang, "field 'iv_shoucang'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Must clear every field that bind sets; a field added to bind but not here keeps its view
   * referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.iv_leftback = null;
    target.wv_content = null;
    target.iv_share = null;
    target.iv_daohang = null;
    target.iv_kefu = null;
    target.rl_loading = null;
    target.iv_shoucang = null;
    target.tv_title = null;
  }
}
