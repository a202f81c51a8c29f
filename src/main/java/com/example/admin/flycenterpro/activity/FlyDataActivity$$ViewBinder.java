/*
 * Copies views out of the inflated layout into the activity's fields, and later clears them. bind
 * looks up each id with findRequiredView, which fails with the quoted field description in its
 * message when the id is missing. It then casts the view to the field's declared type. unbind sets
 * the same fields back to null. The activity calls ButterKnife.bind in onCreate before its init
 * methods use any of these fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.RefreshLayout;
import com.example.admin.flycenterpro.view.filterview.FlySaleOneFilterView;

/**
 * The binder assigns the target's fields directly, so those fields cannot be private in the
 * activity.
 */
public class FlyDataActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.FlyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up a view and then casts it, reusing the single view variable. A
    // wrong type in the layout fails at the cast, not at the lookup.
    view = (View) finder.findRequiredView(source, R.id.fv_top_filter, "field 'fvTopFilter'");
    target.fvTopFilter = (FlySaleOneFilterView) finder.castView(view, R.id.fv_top_filter, "field 'fvTopFilter'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.flysaleListview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.flysaleListview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.ll_searchResult, "field 'll_searchResult'");
    target.ll_searchResult = (LinearLayout) finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
    view = (View) finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = (RelativeLayout) finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = (View) finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = (ImageView) finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = (View) finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = (TextView) finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = (View) finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = (ImageView) finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    // The field ll_leftback is filled from the id iv_leftback and cast to LinearLayout, so that
    // layout element must be a LinearLayout or binding throws.
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = (ImageView) finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = (ImageView) finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = (View) finder.findRequiredView(source, R.id.tv_searchResult, "field 'tv_searchResult'");
    target.tv_searchResult = (TextView) finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
    view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.iv_clear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is nulled, so code that runs after unbind and reads one of them sees
    // null.
    target.fvTopFilter = null;
    target.mSwipeRefreshLayout = null;
    target.listview = null;
    target.ll_searchResult = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
    target.ll_leftback = null;
    target.tv_title = null;
    target.rl_loading = null;
    target.iv_share = null;
    target.iv_search = null;
    target.tv_searchResult = null;
    target.iv_clear = null;
  }
}
