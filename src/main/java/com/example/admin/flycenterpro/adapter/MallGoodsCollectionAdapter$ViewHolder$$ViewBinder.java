/*
 * Fills the five view fields of a MallGoodsCollectionAdapter row holder from a row view, and
 * clears them again on unbind. bind looks up each id through the finder, which fails with the
 * quoted field description when a view is missing, and then casts the view to the field's type.
 * unbind sets every field back to null, so the holder stops referencing the row's views.
 */
package com.example.admin.flycenterpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallGoodsCollectionAdapter$ViewHolder$$ViewBinder<T extends MallGoodsCollectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in the error reported for a missing view.
    view = finder.findRequiredView(source, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    target.iv_mallsalepic = finder.castView(view, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    view = finder.findRequiredView(source, R.id.tv_mallname, "field 'tv_mallname'");
    target.tv_mallname = finder.castView(view, R.id.tv_mallname, "field 'tv_mallname'");
    view = finder.findRequiredView(source, R.id.tv_mallbrand, "field 'tv_mallbrand'");
    target.tv_mallbrand = finder.castView(view, R.id.tv_mallbrand, "field 'tv_mallbrand'");
    view = finder.findRequiredView(source, R.id.tv_mallxinghao, "field 'tv_mallxinghao'");
    target.tv_mallxinghao = finder.castView(view, R.id.tv_mallxinghao, "field 'tv_mallxinghao'");
    view = finder.findRequiredView(source, R.id.tv_mallprice, "field 'tv_mallprice'");
    target.tv_mallprice = finder.castView(view, R.id.tv_mallprice, "field 'tv_mallprice'");
  }

  /**
   * Fields are written directly, so the holder's fields must stay non-private.
   */
  @Override public void unbind(T target) {
    target.iv_mallsalepic = null;
    target.tv_mallname = null;
    target.tv_mallbrand = null;
    target.tv_mallxinghao = null;
    target.tv_mallprice = null;
  }
}
