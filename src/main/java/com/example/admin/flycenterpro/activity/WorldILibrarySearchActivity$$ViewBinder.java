/*
 * Holds the view lookups ButterKnife runs when WorldILibrarySearchActivity calls ButterKnife.bind.
 * bind finds each required view by id in source and casts it to the type of the matching target
 * field, and unbind clears the same twelve fields. The quoted strings name the field in the error
 * raised when a view is missing or has the wrong type.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class WorldILibrarySearchActivity$$ViewBinder<T extends WorldILibrarySearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * field null. The reused local view only carries each result to its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.ll_searchResult, "field 'll_searchResult'");
    target.ll_searchResult = finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
    view = finder.findRequiredView(source, R.id.tv_searchResult, "field 'tv_searchResult'");
    target.tv_searchResult = finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    // Field names and layout ids differ here: listview is bound to flyinfoListview, and
    // mSwipeRefreshLayout below is bound to swipe_refresh_widget.
    view = finder.findRequiredView(source, R.id.flyinfoListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.flyinfoListview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.et_search = null;
    target.iv_close = null;
    target.tv_cancel = null;
    target.ll_searchResult = null;
    target.tv_searchResult = null;
    target.iv_clear = null;
    target.listview = null;
    target.mSwipeRefreshLayout = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.rl_loading = null;
  }
}
