/*
 * Populates an activity's view fields from a layout and later clears them. bind looks up each
 * required view by resource ID in source, casts it to the field's declared type and stores it on
 * the target. unbind sets the same fifteen fields back to null. bind has to run after the layout
 * exists and before any of these fields is read.
 */
package com.example.admin.flycenterpro.mallpaper.flysale;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * The binder is generic on the activity type, so it writes straight into the package-visible
 * fields of FlySaleActivity or a subclass.
 */
public class FlySaleActivity$$ViewBinder<T extends com.example.admin.flycenterpro.mallpaper.flysale
        .FlySaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this ID, and the quoted text names the
    // field in that failure; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.fv_top_filter, "field 'fvTopFilter'");
    target.fvTopFilter = finder.castView(view, R.id.fv_top_filter, "field 'fvTopFilter'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.flysaleListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.flysaleListview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    // The view with ID iv_leftback goes into the field ll_leftback, which the activity declares as
    // a LinearLayout, so the cast works only if that layout view is one.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.ll_searchResult, "field 'll_searchResult'");
    target.ll_searchResult = finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    view = finder.findRequiredView(source, R.id.tv_searchResult, "field 'tv_searchResult'");
    target.tv_searchResult = finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference lets the views be collected once the activity drops its layout; the
    // fields here match those assigned in bind one to one.
    target.fvTopFilter = null;
    target.mSwipeRefreshLayout = null;
    target.listview = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
    target.ll_leftback = null;
    target.tv_title = null;
    target.rl_loading = null;
    target.iv_share = null;
    target.iv_search = null;
    target.ll_searchResult = null;
    target.iv_clear = null;
    target.tv_searchResult = null;
  }
}
