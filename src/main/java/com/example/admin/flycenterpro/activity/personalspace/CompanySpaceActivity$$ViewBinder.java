/*
 * Binds the company-space screen's views to the activity's fields and later clears them, in the
 * form ButterKnife.bind expects of a ViewBinder. bind looks up each required view by resource id
 * through the Finder and casts it to the field's declared type. A missing view or a wrong type
 * fails with the field description passed alongside it. unbind nulls the same thirteen fields that
 * bind set.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

public class CompanySpaceActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.personalspace.CompanySpaceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in onCreate passes the activity as both target and source, so every
   * lookup searches the activity's content view. setContentView must therefore run before bind, or
   * the first required lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circlefindListview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.circlefindListview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = (RelativeLayout) finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = (ImageView) finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = (TextView) finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = (ImageView) finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    // The resource id and the field name differ here. The view with id iv_leftback is stored in
    // ll_leftback and cast to LinearLayout, so the layout must declare that id on a LinearLayout
    // or the cast throws. The same holds for iv_rightmenu.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = (LinearLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.iv_companyList, "field 'iv_companyList'");
    target.iv_companyList = (ImageView) finder.castView(view, R.id.iv_companyList, "field 'iv_companyList'");
    view = finder.findRequiredView(source, R.id.iv_fatie, "field 'iv_fatie'");
    target.iv_fatie = (ImageView) finder.castView(view, R.id.iv_fatie, "field 'iv_fatie'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = (ImageView) finder.castView(view, R.id.iv_search, "field 'iv_search'");
  }

  /**
   * Drops every reference that bind set, in the same order. After this, any use of these fields on
   * the target throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.mSwipeRefreshLayout = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.tv_title = null;
    target.rl_loading = null;
    target.iv_companyList = null;
    target.iv_fatie = null;
    target.iv_search = null;
  }
}
