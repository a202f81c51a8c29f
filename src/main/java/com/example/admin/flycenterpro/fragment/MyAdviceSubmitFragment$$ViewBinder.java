/*
 * Connects MyAdviceSubmitFragment's six view fields to the views in its layout. The bind method
 * looks up each id through the ButterKnife finder, casts the view to the field's type and assigns
 * it. The unbind method clears the same six fields.
 */
package com.example.admin.flycenterpro.fragment;

import android.view.View;

import com.example.admin.flycenterpro.R;

public class MyAdviceSubmitFragment$$ViewBinder<T extends com.example.admin.flycenterpro.fragment.MyAdviceSubmitFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks one of these ids fails at bind time. The text
   * passed with it names the field in the error.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.flyzixunListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.flyzixunListview, "field 'listview'");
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
   * Nulls exactly the fields that bind set, so the fragment keeps no reference to the old views.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.listview = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
  }
}
