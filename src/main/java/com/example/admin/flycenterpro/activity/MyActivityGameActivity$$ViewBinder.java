/*
 * Binds eight views of the activity's layout to its fields, looking each up in the source by
 * resource ID and casting it to the field's type; unbind clears the same eight fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyActivityGameActivity$$ViewBinder<T extends MyActivityGameActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup passes the field's description so that a view missing from the layout is reported
   * by field name. ll_leftback is bound to the iv_leftback ID, not to an ll_leftback ID.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.flycollectionListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.flycollectionListview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
  }

  /**
   * Nulls exactly the fields that bind filled, so the activity no longer holds references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.listview = null;
    target.ll_leftback = null;
    target.tv_title = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
  }
}
