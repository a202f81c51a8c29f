package com.example.admin.flycenterpro.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * Binds GetCircleJoinFragment's six annotated view fields. bind looks up each id in source with
 * findRequiredView, which fails with the quoted field description if the view is missing, then
 * casts the view to the field's type and assigns it; for example, listview comes from
 * flyzixunListview. unbind sets the same six fields to null so the fragment stops holding those
 * views.
 */
public class GetCircleJoinFragment$$ViewBinder<T extends com.example.admin.flycenterpro.fragment.GetCircleJoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flyzixunListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.flyzixunListview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    view = finder.findRequiredView(source, R.id.tv_jump, "field 'tv_jump'");
    target.tv_jump = finder.castView(view, R.id.tv_jump, "field 'tv_jump'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
    target.tv_jump = null;
  }
}
