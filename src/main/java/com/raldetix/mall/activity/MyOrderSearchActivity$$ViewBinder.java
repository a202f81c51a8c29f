/*
 * Connects the search screen's annotated view fields to the views of its inflated layout, and
 * releases them again. bind looks up each of the eleven views by resource id in the given source,
 * casts it to the field's type and stores it on the target. unbind sets the same eleven fields
 * back to null. bind must run after the layout is set, because every lookup is a required one.
 */
package com.raldetix.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

/**
 * The type parameter lets the binder fill fields on MyOrderSearchActivity or a subclass by
 * assigning them directly, so those fields cannot be private.
 */
public class MyOrderSearchActivity$$ViewBinder<T extends com.raldetix.mall.activity.MyOrderSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view as a required view, so a missing id fails here and
   * names the quoted field in its message. It then casts the view to the field's declared type;
   * the quoted string only labels errors.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The field is named listview, but its view comes from the flyinfoListview id.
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
   * Clears every field that bind set, so the target keeps no view references once it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.et_search = null;
    target.iv_close = null;
    target.tv_cancel = null;
    target.ll_searchResult = null;
    target.tv_searchResult = null;
    target.listview = null;
    target.mSwipeRefreshLayout = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.rl_loading = null;
  }
}
