/*
 * Copies the eight views of a refund-list row into the matching ViewHolder fields and clears them
 * again. bind finds each id with findRequiredView, which throws when the row lacks it, and casts
 * the result to the field's type. unbind nulls the same fields so the holder stops referencing the
 * row's views.
 */
package com.raldetix.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class BackMoneyListAdapter$ViewHolder$$ViewBinder<T extends BackMoneyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; every pair of lines finds and then casts a single view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_flyingBasePic, "field 'iv_flyingBasePic'");
    target.iv_flyingBasePic = finder.castView(view, R.id.iv_flyingBasePic, "field 'iv_flyingBasePic'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tv_goodsName'");
    target.tv_goodsName = finder.castView(view, R.id.tv_goodsName, "field 'tv_goodsName'");
    view = finder.findRequiredView(source, R.id.tv_seedetail, "field 'tv_seedetail'");
    target.tv_seedetail = finder.castView(view, R.id.tv_seedetail, "field 'tv_seedetail'");
    view = finder.findRequiredView(source, R.id.tv_backmoney_state, "field 'tv_backmoney_state'");
    target.tv_backmoney_state = finder.castView(view, R.id.tv_backmoney_state, "field 'tv_backmoney_state'");
    view = finder.findRequiredView(source, R.id.tv_guige, "field 'tv_guige'");
    target.tv_guige = finder.castView(view, R.id.tv_guige, "field 'tv_guige'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tv_companyName'");
    target.tv_companyName = finder.castView(view, R.id.tv_companyName, "field 'tv_companyName'");
  }

  @Override
  public void unbind(T target) {
    // Nulled in binding order; the holder must be bound again before its fields are read.
    target.iv_flyingBasePic = null;
    target.tv_goodsName = null;
    target.tv_seedetail = null;
    target.tv_backmoney_state = null;
    target.tv_guige = null;
    target.tv_price = null;
    target.tv_count = null;
    target.tv_companyName = null;
  }
}
