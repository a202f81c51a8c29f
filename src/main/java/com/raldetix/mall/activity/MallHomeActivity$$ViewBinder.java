/*
 * Connects MallHomeActivity's view fields to the views of an inflated layout and releases them
 * again. bind looks up each of the twenty ids in the source with findRequiredView, casts the found
 * view to the type of the receiving field and stores it on the target. unbind sets those same
 * twenty fields back to null. bind must run before the activity touches any of these fields, and
 * after unbind every one of them is null.
 */
package com.raldetix.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Typed on the activity class or a subclass, so the assignments below can reach its
 * package-private fields from the same package.
 */
public class MallHomeActivity$$ViewBinder<T extends com.raldetix.mall.activity.MallHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up and assigned one at a time in a fixed order; with ButterKnife's finder, a
   * missing id or a view of the wrong type ends binding with an exception that quotes the
   * description string, so the fields after that point stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This id comes from the io.rong.imkit resource class, not the app's own R, so the inflated
    // layout must contain the title view under that library's id.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    // The field ll_leftback is filled from the iv_leftback id; castView converts to the field's
    // declared type, so that view must be a LinearLayout or the cast fails.
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, com.example.admin.flycenterpro.R.id.iv_leftback, "field 'll_leftback'");
    // The field's type is the app's own SwipeRefreshLayout class, not the support library one, so
    // the view under swipe_refresh_widget must be that class.
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, com.example.admin.flycenterpro.R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.bt_flysale, "field 'bt_flysale'");
    target.bt_flysale = finder.castView(view, com.example.admin.flycenterpro.R.id.bt_flysale, "field 'bt_flysale'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.bt_flyleasing, "field 'bt_flyleasing'");
    target.bt_flyleasing = finder.castView(view, com.example.admin.flycenterpro.R.id.bt_flyleasing, "field 'bt_flyleasing'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.bt_flytraining, "field 'bt_flytraining'");
    target.bt_flytraining = finder.castView(view, com.example.admin.flycenterpro.R.id.bt_flytraining, "field 'bt_flytraining'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.bt_flyexperience, "field 'bt_flyexperience'");
    target.bt_flyexperience = finder.castView(view, com.example.admin.flycenterpro.R.id.bt_flyexperience, "field 'bt_flyexperience'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_flysaleseemore, "field 'tv_flysaleseemore'");
    target.tv_flysaleseemore = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_flysaleseemore, "field 'tv_flysaleseemore'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.ll_flysale, "field 'll_flysale'");
    target.ll_flysale = finder.castView(view, com.example.admin.flycenterpro.R.id.ll_flysale, "field 'll_flysale'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_flyleasingseemore, "field 'tv_flyleasingseemore'");
    target.tv_flyleasingseemore = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_flyleasingseemore, "field 'tv_flyleasingseemore'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.ll_flyleasing, "field 'll_flyleasing'");
    target.ll_flyleasing = finder.castView(view, com.example.admin.flycenterpro.R.id.ll_flyleasing, "field 'll_flyleasing'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_flytrainingseemore, "field 'tv_flytrainingseemore'");
    target.tv_flytrainingseemore = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_flytrainingseemore, "field 'tv_flytrainingseemore'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.ll_flytraining, "field 'll_flytraining'");
    target.ll_flytraining = finder.castView(view, com.example.admin.flycenterpro.R.id.ll_flytraining, "field 'll_flytraining'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_flyexperienceseemore, "field 'tv_flyexperienceseemore'");
    target.tv_flyexperienceseemore = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_flyexperienceseemore, "field 'tv_flyexperienceseemore'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.ll_flyexperience, "field 'll_flyexperience'");
    target.ll_flyexperience = finder.castView(view, com.example.admin.flycenterpro.R.id.ll_flyexperience, "field 'll_flyexperience'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_flyshop, "field 'tv_flyshop'");
    target.tv_flyshop = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_flyshop, "field 'tv_flyshop'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.gv_flyshop, "field 'gv_flyshop'");
    target.gv_flyshop = finder.castView(view, com.example.admin.flycenterpro.R.id.gv_flyshop, "field 'gv_flyshop'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, com.example.admin.flycenterpro.R.id.iv_backtotop, "field 'iv_backtotop'");
    // scroll_container must be an ObserveScrollView and banner a Banner; these casts check the
    // custom view classes the activity later calls into.
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.scroll_container, "field 'scroll_container'");
    target.scroll_container = finder.castView(view, com.example.admin.flycenterpro.R.id.scroll_container, "field 'scroll_container'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, com.example.admin.flycenterpro.R.id.banner, "field 'banner'");
  }

  /**
   * Clears the same twenty fields bind set, in the same order, so the target no longer holds its
   * views; listeners already set on those views are left as they are.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.ll_leftback = null;
    target.mSwipeRefreshLayout = null;
    target.bt_flysale = null;
    target.bt_flyleasing = null;
    target.bt_flytraining = null;
    target.bt_flyexperience = null;
    target.tv_flysaleseemore = null;
    target.ll_flysale = null;
    target.tv_flyleasingseemore = null;
    target.ll_flyleasing = null;
    target.tv_flytrainingseemore = null;
    target.ll_flytraining = null;
    target.tv_flyexperienceseemore = null;
    target.ll_flyexperience = null;
    target.tv_flyshop = null;
    target.gv_flyshop = null;
    target.iv_backtotop = null;
    target.scroll_container = null;
    target.banner = null;
  }
}
