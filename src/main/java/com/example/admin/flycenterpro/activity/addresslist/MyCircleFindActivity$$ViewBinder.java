/*
 * Fills the view fields of MyCircleFindActivity from its layout, and clears them again. bind looks
 * up each id in the source with findRequiredView, which throws an exception naming the field if
 * the view is absent. castView then converts the view to the field's declared type. unbind sets
 * the same eleven fields back to null so the views are no longer held after teardown. The
 * activity's ButterKnife.bind call runs bind, so it must come after setContentView.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.filterview.GroupCityFilterView;

public class MyCircleFindActivity$$ViewBinder<T extends MyCircleFindActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is bound the same way, and the quoted text only feeds the error message. Some ids
   * differ from their field names: circlefindListview fills listview, swipe_refresh_widget fills
   * mSwipeRefreshLayout and group_filter_view fills fvTopFilter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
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
    view = finder.findRequiredView(source, R.id.group_filter_view, "field 'fvTopFilter'");
    target.fvTopFilter = finder.castView(view, R.id.group_filter_view, "field 'fvTopFilter'");
  }

  /**
   * Clears exactly the fields that bind sets, so a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.iv_righticon = null;
    target.tv_title = null;
    target.listview = null;
    target.mSwipeRefreshLayout = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
    target.fvTopFilter = null;
  }
}
