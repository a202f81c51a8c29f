/*
 * Binds the detail activity's view fields to views from its layout and releases them again. bind
 * runs a fixed pair of steps for each field: findRequiredView looks the id up in source, then
 * castView converts the view to the field's declared type. The quoted text passed with each call
 * names the target field for the binder's error messages. unbind clears the same nine fields that
 * bind assigns.
 */
package com.raldetix.mall.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class CompanyExpeDetailActivity$$ViewBinder<T extends com.raldetix.mall.activity.CompanyExpeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the single local view variable, so every findRequiredView call must be
   * followed by its own castView before the next id is looked up. The field ll_leftback receives
   * the view whose id is iv_leftback.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.iv_dianpu, "field 'iv_dianpu'");
    target.iv_dianpu = finder.castView(view, R.id.iv_dianpu, "field 'iv_dianpu'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rl_error'");
    target.rl_error = finder.castView(view, R.id.rl_error, "field 'rl_error'");
    view = finder.findRequiredView(source, R.id.tv_tobuy, "field 'tv_tobuy'");
    target.tv_tobuy = finder.castView(view, R.id.tv_tobuy, "field 'tv_tobuy'");
  }

  /**
   * Nulling every field lets the target stop holding layout views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.ll_container = null;
    target.rl_loading = null;
    target.indicator = null;
    target.iv_dianpu = null;
    target.iv_collection = null;
    target.rl_error = null;
    target.tv_tobuy = null;
  }
}
