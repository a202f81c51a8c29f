/*
 * Binds the seven views of a FlyTryingAdapter row holder by resource id and clears them again.
 * bind looks up each id in the source view and casts it to the field's type, and unbind nulls the
 * same seven fields so the holder no longer references the row's views.
 */
package com.example.admin.flycenterpro.adapter.mallhomeadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlyTryingAdapter$ViewHolder$$ViewBinder<T extends FlyTryingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field description when an id is absent from the
   * source, and castView does the same if the found view does not fit the field's type, so the row
   * layout must contain all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.text_qi, "field 'text_qi'");
    target.text_qi = finder.castView(view, R.id.text_qi, "field 'text_qi'");
  }

  @Override public void unbind(T target) {
    target.iv_mallsalepic = null;
    target.tv_mallname = null;
    target.tv_mallbrand = null;
    target.tv_mallxinghao = null;
    target.tv_mallprice = null;
    target.tv_address = null;
    target.text_qi = null;
  }
}
