/*
 * Copies views from an inflated layout into the fields of MyCollectionHomeActivity, matched by
 * resource id, and clears those fields again. The activity drives this by calling
 * ButterKnife.bind(this) after setContentView. bind fills eight fields, and unbind sets the same
 * eight back to null.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyCollectionHomeActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.MyCollectionHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the given description, when the id is absent from source, so
    // a layout without this id breaks binding at once rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    // castView casts to the field's declared type (LinearLayout here, though the id is
    // iv_leftback), so a layout whose view under this id has another type fails at this point.
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.relative_information, "field 'relative_information'");
    target.relative_information = finder.castView(view, R.id.relative_information, "field 'relative_information'");
    view = finder.findRequiredView(source, R.id.relative_goods, "field 'relative_goods'");
    target.relative_goods = finder.castView(view, R.id.relative_goods, "field 'relative_goods'");
    view = finder.findRequiredView(source, R.id.relative_shop, "field 'relative_shop'");
    target.relative_shop = finder.castView(view, R.id.relative_shop, "field 'relative_shop'");
    view = finder.findRequiredView(source, R.id.relative_sale, "field 'relative_sale'");
    target.relative_sale = finder.castView(view, R.id.relative_sale, "field 'relative_sale'");
    view = finder.findRequiredView(source, R.id.relative_base, "field 'relative_base'");
    target.relative_base = finder.castView(view, R.id.relative_base, "field 'relative_base'");
    view = finder.findRequiredView(source, R.id.relative_space, "field 'relative_space'");
    target.relative_space = finder.castView(view, R.id.relative_space, "field 'relative_space'");
  }

  @Override
  public void unbind(T target) {
    target.ll_leftback = null;
    target.tv_title = null;
    target.relative_information = null;
    target.relative_goods = null;
    target.relative_shop = null;
    target.relative_sale = null;
    target.relative_base = null;
    target.relative_space = null;
  }
}
