/*
 * Connects the notice screen's layout views to the activity's fields: bind looks up each id in the
 * given source, casts the view to the field's type and stores it on the target, and unbind clears
 * the same ten fields. bind has to run before the activity reads any of these fields, and after
 * unbind they are all null again.
 */
package com.example.admin.flycenterpro.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

public class MessageNoticeActivity$$ViewBinder<T extends MessageNoticeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id or a view of the wrong type makes the Finder fail
   * with the quoted field text in its message. One local, view, is reused for all ten lookups.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_pending, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.lv_pending, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The id iv_leftback is cast to LinearLayout and stored in ll_leftback, so the layout must
    // declare that id on a LinearLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = (RelativeLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = (RelativeLayout) finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = (ImageView) finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = (TextView) finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = (ImageView) finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  /**
   * Sets to null exactly the fields bind filled, so the activity no longer holds references to
   * these views.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.listview = null;
    target.tv_title = null;
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
    target.rl_loading = null;
  }
}
