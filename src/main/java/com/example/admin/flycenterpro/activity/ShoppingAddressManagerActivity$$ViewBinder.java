/*
 * Binds twelve views of the shipping-address screen to the matching fields of the activity by
 * resource id, and clears them again. bind looks up each id under the given source and casts it to
 * the field's declared type; the quoted field name is only used to label the error if a view is
 * missing or has the wrong type. unbind nulls the same twelve fields so the activity stops holding
 * its views, and any later use of them finds null.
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

public class ShoppingAddressManagerActivity$$ViewBinder<T extends ShoppingAddressManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when the id is absent from the layout, so a
   * layout without any one of these ids fails here at bind time rather than later at first use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field ll_leftback receives the view whose id is iv_leftback; that view must really be a
    // LinearLayout, the field's declared type, or castView fails.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.shoppingaddressListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.shoppingaddressListview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.rl_add_new_address, "field 'rl_add_new_address'");
    target.rl_add_new_address = finder.castView(view, R.id.rl_add_new_address, "field 'rl_add_new_address'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
    target.tv_manage = finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field that is added to bind but not here keeps
   * its view alive after unbind.
   */
  @Override public void unbind(T target) {
    target.ll_leftback = null;
    target.mSwipeRefreshLayout = null;
    target.listview = null;
    target.iv_rightmenu = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
    target.tv_title = null;
    target.rl_loading = null;
    target.rl_add_new_address = null;
    target.tv_manage = null;
  }
}
