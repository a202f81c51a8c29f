/*
 * Fills the nine view fields of WorldFightGroupAdapter.ViewHolder from a row by resource id, and
 * clears them again on unbind. bind reuses one local view variable for every lookup. Each
 * findRequiredView looks up an id and fails with a message naming the field if it is missing, then
 * castView converts the view to the field's declared type. The ids and fields match the holder's
 * @Bind annotations one for one. Adding a holder field therefore means adding its pair of lines
 * here and its null line in unbind.
 */
package com.raldetix.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class WorldFightGroupAdapter$ViewHolder$$ViewBinder<T extends WorldFightGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    target.iv_mallsalepic = finder.castView(view, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    view = finder.findRequiredView(source, R.id.tv_mallname, "field 'tv_mallname'");
    target.tv_mallname = finder.castView(view, R.id.tv_mallname, "field 'tv_mallname'");
    view = finder.findRequiredView(source, R.id.tv_sold_state, "field 'tv_sold_state'");
    target.tv_sold_state = finder.castView(view, R.id.tv_sold_state, "field 'tv_sold_state'");
    view = finder.findRequiredView(source, R.id.tv_open_fight, "field 'tv_open_fight'");
    target.tv_open_fight = finder.castView(view, R.id.tv_open_fight, "field 'tv_open_fight'");
    view = finder.findRequiredView(source, R.id.tv_person_count, "field 'tv_person_count'");
    target.tv_person_count = finder.castView(view, R.id.tv_person_count, "field 'tv_person_count'");
    view = finder.findRequiredView(source, R.id.tv_mallprice, "field 'tv_mallprice'");
    target.tv_mallprice = finder.castView(view, R.id.tv_mallprice, "field 'tv_mallprice'");
    view = finder.findRequiredView(source, R.id.tv_buy_price, "field 'tv_buy_price'");
    target.tv_buy_price = finder.castView(view, R.id.tv_buy_price, "field 'tv_buy_price'");
    view = finder.findRequiredView(source, R.id.tv_shopname, "field 'tv_shopname'");
    target.tv_shopname = finder.castView(view, R.id.tv_shopname, "field 'tv_shopname'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  /**
   * Nulls exactly the nine fields that bind set, so the holder no longer refers to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.iv_mallsalepic = null;
    target.tv_mallname = null;
    target.tv_sold_state = null;
    target.tv_open_fight = null;
    target.tv_person_count = null;
    target.tv_mallprice = null;
    target.tv_buy_price = null;
    target.tv_shopname = null;
    target.tv_address = null;
  }
}
