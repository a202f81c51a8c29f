/*
 * Fills the seven view fields of the group-buying row holder and clears them again. bind looks up
 * each id under the source via the finder, which requires the view to be there. It then casts the
 * view to the field's declared type, with the quoted field name labelling any failure. The lookups
 * follow the field order of the holder. unbind nulls all seven, so the holder keeps no reference
 * to the row once unbound.
 */
package com.raldetix.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallHomeFightGroupAdapter$ViewHolder$$ViewBinder<T extends MallHomeFightGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    target.iv_mallsalepic = (ImageView) finder.castView(view, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    view = finder.findRequiredView(source, R.id.tv_pinname, "field 'tv_pinname'");
    target.tv_pinname = (TextView) finder.castView(view, R.id.tv_pinname, "field 'tv_pinname'");
    view = finder.findRequiredView(source, R.id.tv_pinprice, "field 'tv_pinprice'");
    target.tv_pinprice = (TextView) finder.castView(view, R.id.tv_pinprice, "field 'tv_pinprice'");
    view = finder.findRequiredView(source, R.id.tv_buy_price, "field 'tv_buy_price'");
    target.tv_buy_price = (TextView) finder.castView(view, R.id.tv_buy_price, "field 'tv_buy_price'");
    view = finder.findRequiredView(source, R.id.tv_person_count, "field 'tv_person_count'");
    target.tv_person_count = (TextView) finder.castView(view, R.id.tv_person_count, "field 'tv_person_count'");
    view = finder.findRequiredView(source, R.id.tv_toopen, "field 'tv_toopen'");
    target.tv_toopen = (TextView) finder.castView(view, R.id.tv_toopen, "field 'tv_toopen'");
    view = finder.findRequiredView(source, R.id.tv_sold_state, "field 'tv_sold_state'");
    target.tv_sold_state = (TextView) finder.castView(view, R.id.tv_sold_state, "field 'tv_sold_state'");
  }

  /**
   * Besides the five views the adapter fills, tv_toopen and tv_sold_state are bound too, and they
   * are cleared here like the rest.
   */
  @Override public void unbind(T target) {
    target.iv_mallsalepic = null;
    target.tv_pinname = null;
    target.tv_pinprice = null;
    target.tv_buy_price = null;
    target.tv_person_count = null;
    target.tv_toopen = null;
    target.tv_sold_state = null;
  }
}
