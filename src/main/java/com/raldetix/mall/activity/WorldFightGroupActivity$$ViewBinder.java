/*
 * Binds the six view fields of WorldFightGroupActivity to views looked up by ID, and clears them
 * again; the activity's ButterKnife.bind call drives bind, and unbind undoes it.
 */
package com.raldetix.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class WorldFightGroupActivity$$ViewBinder<T extends WorldFightGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView looks the ID up in source and fails if it is
    // absent, then castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    // The title ID comes from the io.rong.imkit resource class rather than the app's own R.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
  }

  @Override
  public void unbind(T target) {
    target.iv_leftback = null;
    target.indicator = null;
    target.pager = null;
    target.tv_title = null;
    target.iv_search = null;
    target.iv_share = null;
  }
}
