/*
 * Looks up each view that FlyCirclePager needs by its resource id in source, casts it to the
 * field's type and stores it on the target; unbind clears the same thirteen fields.
 * findRequiredView fails at once when an id is missing from the layout. The quoted field names
 * only go into the error messages of those failures.
 */
package com.example.admin.flycenterpro.pager;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * T is bounded to FlyCirclePager so that bind and unbind can write its package-private fields
 * directly, which only works because this class sits in the same package.
 */
public class FlyCirclePager$$ViewBinder<T extends com.example.admin.flycenterpro.pager.FlyCirclePager> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup. Within each pair the find must run before the
    // cast, but the pairs don't depend on each other's order.
    View view;
    // The id and the field name must agree with the @Bind annotation on the target, or the wrong
    // view type reaches castView.
    view = finder.findRequiredView(source, R.id.circlefindListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.circlefindListview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.iv_fatie, "field 'iv_fatie'");
    target.iv_fatie = finder.castView(view, R.id.iv_fatie, "field 'iv_fatie'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
  }

  /**
   * Sets every field that bind filled back to null, so the target holds no views after unbinding.
   * A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.listview = null;
    target.mSwipeRefreshLayout = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
    target.rl_loading = null;
    target.iv_fatie = null;
    target.indicator = null;
    target.iv_search = null;
    target.tv_title = null;
    target.iv_leftback = null;
    target.iv_share = null;
  }
}
