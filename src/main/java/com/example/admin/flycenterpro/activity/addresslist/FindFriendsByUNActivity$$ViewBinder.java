/*
 * Connects the eight views of FindFriendsByUNActivity to its fields through ButterKnife. bind
 * finds each view by id in the source and casts it to the field's declared type, and unbind nulls
 * the same eight fields. The field names here must match the activity's fields, and each id must
 * exist in the layout that source holds.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FindFriendsByUNActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.addresslist.FindFriendsByUNActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is missing. A layout
    // without any one of these views therefore fails at bind time, not later through a null field.
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.lv_searchResult, "field 'lv_searchResult'");
    target.lv_searchResult = finder.castView(view, R.id.lv_searchResult, "field 'lv_searchResult'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
  }

  @Override
  public void unbind(T target) {
    target.et_search = null;
    target.iv_close = null;
    target.tv_cancel = null;
    target.lv_searchResult = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
  }
}
