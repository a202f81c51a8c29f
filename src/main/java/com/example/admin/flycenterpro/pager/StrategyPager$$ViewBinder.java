/*
 * Binds the ten views that StrategyPager's fields need: each one is looked up by id in the given
 * source, cast to the field's type and stored on the target, and unbind sets those same fields
 * back to null. bind must run before the target touches any of these fields. findRequiredView
 * fails when an id is absent, so every id here must exist in the layout being bound.
 */
package com.example.admin.flycenterpro.pager;

import android.view.View;

import com.example.admin.flycenterpro.R;

public class StrategyPager$$ViewBinder<T extends com.example.admin.flycenterpro.pager.StrategyPager> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs the find-then-cast pair once per field, reusing the one view variable; the quoted text
   * only names the field in error messages.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_service, "field 'gv_service'");
    target.gv_service = finder.castView(view, R.id.gv_service, "field 'gv_service'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    // The field ll_leftback is filled from the view with id iv_leftback, so the field name and the
    // view id differ.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
  }

  /**
   * Clears exactly the fields that bind set, so the target stops holding the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.gv_service = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.iv_righticon = null;
    target.tv_title = null;
    target.rl_loading = null;
    target.rl_title = null;
  }
}
