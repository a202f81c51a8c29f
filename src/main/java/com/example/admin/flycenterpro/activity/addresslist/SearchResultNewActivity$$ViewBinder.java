/*
 * Copies SearchResultNewActivity's search box, clear icon and cancel label into its fields. Each
 * id is looked up as a required view and cast to the field's type, and unbind nulls the same three
 * fields. A layout without any of these ids therefore fails during bind rather than leaving a null
 * field.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class SearchResultNewActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.addresslist.SearchResultNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
  }

  @Override public void unbind(T target) {
    target.et_search = null;
    target.iv_close = null;
    target.tv_cancel = null;
  }
}
