/*
 * Looks up each of eight views of MyCollectionBaseActivity by resource id in the given source and
 * stores it, cast to its declared type, in the matching field of the target, while unbind sets
 * those same eight fields back to null. bind must run after the activity's layout is set, because
 * findRequiredView fails when an id is missing.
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

public class MyCollectionBaseActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.MyCollectionBaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first found by id and then cast in a separate step, so a missing id and a wrong
   * view type fail in different calls, and the quoted field name labels the failure.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.flycollectionListview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.flycollectionListview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    // The id iv_leftback is stored as a LinearLayout, so the view with that id in the layout must
    // be a LinearLayout or castView fails.
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = (RelativeLayout) finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = (View) finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = (ImageView) finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = (View) finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = (TextView) finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = (View) finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = (ImageView) finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
  }

  /**
   * Only the eight bound fields are cleared; other state on the target is left as it is, so the
   * target stops holding these views after unbinding.
   */
  public void unbind(T target) {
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
