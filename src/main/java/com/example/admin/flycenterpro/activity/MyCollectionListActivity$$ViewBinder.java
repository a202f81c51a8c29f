/*
 * Looks up each view the collection list screen uses by resource id and stores it in the matching
 * field of the target activity. It clears those fields again on unbind. bind must run before the
 * activity touches any of these fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

public class MyCollectionListActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.MyCollectionListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched from source with findRequiredView, which fails when the id is absent.
   * castView then converts it to the field's declared type. The quoted field description names the
   * field in either error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.flycollectionListview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.flycollectionListview, "field 'listview'");
    // The id iv_leftback is cast to LinearLayout, so the layout's view with that id must be a
    // LinearLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = (RelativeLayout) finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = (ImageView) finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = (TextView) finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = (ImageView) finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
  }

  /**
   * Nulls every bound field so the target no longer holds its views; the fields must not be used
   * again until bind runs.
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
