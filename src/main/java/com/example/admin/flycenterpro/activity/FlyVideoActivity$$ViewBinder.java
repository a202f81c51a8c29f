/*
 * Connects FlyVideoActivity's view fields to the views of its inflated layout, and releases them
 * again. bind looks up each of ten resource ids in source through the ButterKnife Finder and casts
 * each result to the field's declared type. unbind sets the same ten fields back to null. bind
 * must therefore run before the activity touches any of these fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlyVideoActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.FlyVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is fetched with findRequiredView, so a layout lacking one of them makes binding fail
   * with the quoted field name in the message instead of leaving a null field. castView then
   * converts the found view to the target field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_content_swipe_container, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fragment_content_swipe_container, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_content_listview, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.fragment_content_listview, "field 'mlistview'");
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'iv_upload'");
    target.iv_upload = finder.castView(view, R.id.iv_upload, "field 'iv_upload'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    view = finder.findRequiredView(source, R.id.gv_jixing, "field 'gv_jixing'");
    target.gv_jixing = finder.castView(view, R.id.gv_jixing, "field 'gv_jixing'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds its views. Any of these
   * fields read after this call is null.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mlistview = null;
    target.ll_leftback = null;
    target.iv_upload = null;
    target.iv_rightmenu = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
    target.gv_jixing = null;
  }
}
