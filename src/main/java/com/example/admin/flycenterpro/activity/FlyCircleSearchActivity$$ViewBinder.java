/*
 * Connects FlyCircleSearchActivity's view fields to its inflated layout. bind looks up each view
 * by resource ID through the ButterKnife Finder, casts it to the field's type and stores it on the
 * target, and unbind sets the same thirteen fields back to null. ButterKnife.bind(this) in the
 * activity's onCreate runs bind, so the fields can be used only after that call.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

public class FlyCircleSearchActivity$$ViewBinder<T extends FlyCircleSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an ID is absent from source, so a layout missing any of these
   * views fails here instead of leaving a null field; the quoted field name is used in that error
   * message. castView then checks the found view against the field's declared type.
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
    // Here the field names and the IDs differ: listview is bound to R.id.flyinfoListview and
    // mSwipeRefreshLayout to R.id.swipe_refresh_widget.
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
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops holding the views; after this the
   * fields must not be read.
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
    target.indicator = null;
  }
}
