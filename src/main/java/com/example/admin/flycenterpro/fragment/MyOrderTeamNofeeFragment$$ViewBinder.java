/*
 * Assigns the fragment's six bound view fields from an inflated layout, and clears them again.
 * bind looks up each id in source through the ButterKnife Finder, casts the view to the field's
 * type and stores it on target. unbind sets the same six fields back to null.
 */
package com.example.admin.flycenterpro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

public class MyOrderTeamNofeeFragment$$ViewBinder<T extends MyOrderTeamNofeeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception if an id is absent from source. The quoted field text
   * goes into that failure's message, so each string matches the field it fills.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
   * Clearing the fields stops target from holding on to the old view tree after its views are no
   * longer used.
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
