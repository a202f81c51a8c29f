/*
 * Connects the views of the leasing screen to the activity's fields and detaches them again. bind
 * looks up each id in source through the finder, which requires the view to exist, then casts it
 * to the field's type and stores it on target. unbind sets the same eleven fields back to null.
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
import com.example.admin.flycenterpro.view.filterview.FlyCompanyFilterView;

/**
 * T is bound to FlyLeasingActivity so that the package-private view fields of that activity can be
 * assigned directly.
 */
public class FlyLeasingActivity$$ViewBinder<T extends FlyLeasingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up one required view and then casts it. The quoted text names the
   * field, so a missing id or a wrong type is reported against that field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    // The view with id iv_rightmenu is cast to RelativeLayout, so the layout must declare that id
    // on a RelativeLayout or the cast fails here.
    target.iv_rightmenu = (RelativeLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    // The id iv_leftback fills the field ll_leftback as a LinearLayout; the field name in the
    // message follows the field, not the id.
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.fv_top_filter, "field 'fvTopFilter'");
    target.fvTopFilter = (FlyCompanyFilterView) finder.castView(view, R.id.fv_top_filter, "field 'fvTopFilter'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.flyleasingListview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.flyleasingListview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = (RelativeLayout) finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = (ImageView) finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = (TextView) finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = (ImageView) finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  /**
   * Nulls exactly the fields that bind set. After this call, any code that reads these fields
   * through target gets null.
   */
  @Override public void unbind(T target) {
    target.iv_rightmenu = null;
    target.ll_leftback = null;
    target.fvTopFilter = null;
    target.mSwipeRefreshLayout = null;
    target.listview = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
    target.tv_title = null;
    target.rl_loading = null;
  }
}
