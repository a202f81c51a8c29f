/*
 * Binds the views that CircleSpaceActivity needs by looking up each resource id in the source and
 * casting it into the matching field of the target activity, then clears those fields again on
 * unbind. The field ll_leftback takes the view whose id is iv_leftback, so its field name and its
 * id differ.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class CircleSpaceActivity$$ViewBinder<T extends CircleSpaceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is absent from
   * the layout, and castView fails if the found view does not fit the field's declared type, so
   * every one of the eight views must exist with a matching type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_dongtai, "field 'lv_dongtai'");
    target.lv_dongtai = finder.castView(view, R.id.lv_dongtai, "field 'lv_dongtai'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_fatie, "field 'iv_fatie'");
    target.iv_fatie = finder.castView(view, R.id.iv_fatie, "field 'iv_fatie'");
  }

  /**
   * Sets each field filled in bind back to null so the activity no longer holds its views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.lv_dongtai = null;
    target.iv_backtotop = null;
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.iv_righticon = null;
    target.tv_title = null;
    target.iv_fatie = null;
  }
}
