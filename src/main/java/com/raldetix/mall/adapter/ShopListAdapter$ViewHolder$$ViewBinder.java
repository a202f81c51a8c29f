/*
 * Fills the three view fields of ShopListAdapter.ViewHolder from a row by resource id, and clears
 * them again. bind looks up each view with findRequiredView, which fails with a message naming the
 * field if the id is absent, then casts it to the field's type. unbind sets the same three fields
 * to null.
 */
package com.raldetix.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class ShopListAdapter$ViewHolder$$ViewBinder<T extends ShopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    target.iv_mallsalepic = finder.castView(view, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    view = finder.findRequiredView(source, R.id.tv_mallname, "field 'tv_mallname'");
    target.tv_mallname = finder.castView(view, R.id.tv_mallname, "field 'tv_mallname'");
    view = finder.findRequiredView(source, R.id.iv_inshop, "field 'iv_inshop'");
    target.iv_inshop = finder.castView(view, R.id.iv_inshop, "field 'iv_inshop'");
  }

  @Override public void unbind(T target) {
    target.iv_mallsalepic = null;
    target.tv_mallname = null;
    target.iv_inshop = null;
  }
}
