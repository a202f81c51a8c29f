/*
 * Binds MallHomeSearchView's annotated view fields to the views of its inflated layout, in the
 * ButterKnife ViewBinder style. bind looks up each required view by resource id, casts it to the
 * field's declared type and stores it in the target's package-private field. unbind sets the same
 * fields back to null. MallHomeSearchView.init triggers bind through ButterKnife.bind right after
 * inflating, so no other code in that view may touch these fields before then.
 */
package com.raldetix.mall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * T is bounded to MallHomeSearchView so that bind and unbind can write the target's non-private
 * fields directly, without reflection.
 */
public class MallHomeSearchView$$ViewBinder<T extends com.raldetix.mall.view.MallHomeSearchView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One temporary reused for every lookup: each view is found first and then cast into the
    // matching field.
    View view;
    // findRequiredView fails at bind time if the id is absent from the layout, and its error
    // message carries the quoted field description, so a missing view is reported by field name.
    view = finder.findRequiredView(source, R.id.ll_airplanetype, "field 'll_airplanetype'");
    // castView casts to the field's declared type, and a view of the wrong class fails here with
    // the same field description. The field type and the layout element type must therefore stay
    // in step.
    target.ll_airplanetype = finder.castView(view, R.id.ll_airplanetype, "field 'll_airplanetype'");
    view = finder.findRequiredView(source, R.id.tv_airplanetype, "field 'tv_airplanetype'");
    target.tv_airplanetype = finder.castView(view, R.id.tv_airplanetype, "field 'tv_airplanetype'");
    // The description quotes the Java field name, ivCategoryArrow, not the resource id, because it
    // is used in error messages about that field.
    view = finder.findRequiredView(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'");
    target.ivCategoryArrow = finder.castView(view, R.id.iv_category_arrow, "field 'ivCategoryArrow'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
    target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.iv_price_arrow, "field 'iv_price_arrow'");
    target.iv_price_arrow = finder.castView(view, R.id.iv_price_arrow, "field 'iv_price_arrow'");
    view = finder.findRequiredView(source, R.id.ll_addressarea, "field 'll_addressarea'");
    target.ll_addressarea = finder.castView(view, R.id.ll_addressarea, "field 'll_addressarea'");
    view = finder.findRequiredView(source, R.id.tv_addressarea, "field 'tv_addressarea'");
    target.tv_addressarea = finder.castView(view, R.id.tv_addressarea, "field 'tv_addressarea'");
    view = finder.findRequiredView(source, R.id.iv_addressarea_arrow, "field 'iv_addressarea_arrow'");
    target.iv_addressarea_arrow = finder.castView(view, R.id.iv_addressarea_arrow, "field 'iv_addressarea_arrow'");
    view = finder.findRequiredView(source, R.id.ll_goodstype, "field 'll_goodstype'");
    target.ll_goodstype = finder.castView(view, R.id.ll_goodstype, "field 'll_goodstype'");
    view = finder.findRequiredView(source, R.id.tv_goodstype, "field 'tv_goodstype'");
    target.tv_goodstype = finder.castView(view, R.id.tv_goodstype, "field 'tv_goodstype'");
    view = finder.findRequiredView(source, R.id.iv_goodstype_arrow, "field 'iv_goodstype_arrow'");
    target.iv_goodstype_arrow = finder.castView(view, R.id.iv_goodstype_arrow, "field 'iv_goodstype_arrow'");
    view = finder.findRequiredView(source, R.id.ll_destination, "field 'll_destination'");
    target.ll_destination = finder.castView(view, R.id.ll_destination, "field 'll_destination'");
    view = finder.findRequiredView(source, R.id.tv_destination, "field 'tv_destination'");
    target.tv_destination = finder.castView(view, R.id.tv_destination, "field 'tv_destination'");
    view = finder.findRequiredView(source, R.id.iv_destination_arrow, "field 'iv_destination_arrow'");
    target.iv_destination_arrow = finder.castView(view, R.id.iv_destination_arrow, "field 'iv_destination_arrow'");
    // The three list views that make up the drop-down panel's columns.
    view = finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'");
    target.lvLeft = finder.castView(view, R.id.lv_left, "field 'lvLeft'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
    target.lvRight = finder.castView(view, R.id.lv_right, "field 'lvRight'");
    view = finder.findRequiredView(source, R.id.lv_country, "field 'lv_country'");
    target.lv_country = finder.castView(view, R.id.lv_country, "field 'lv_country'");
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'");
    target.llHeadLayout = finder.castView(view, R.id.ll_head_layout, "field 'llHeadLayout'");
    view = finder.findRequiredView(source, R.id.ll_content_list_view, "field 'llContentListView'");
    target.llContentListView = finder.castView(view, R.id.ll_content_list_view, "field 'llContentListView'");
    // viewMaskBg is declared as a plain View, so the found view is assigned without a castView
    // step.
    target.viewMaskBg = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    view = finder.findRequiredView(source, R.id.ll_addressshop, "field 'll_addressshop'");
    target.ll_addressshop = finder.castView(view, R.id.ll_addressshop, "field 'll_addressshop'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
  }

  @Override
  public void unbind(T target) {
    // Clears all 23 fields that bind assigns, one for one, so the target no longer holds its
    // views. Any field added to bind needs a matching line here.
    target.ll_airplanetype = null;
    target.tv_airplanetype = null;
    target.ivCategoryArrow = null;
    target.ll_price = null;
    target.tv_price = null;
    target.iv_price_arrow = null;
    target.ll_addressarea = null;
    target.tv_addressarea = null;
    target.iv_addressarea_arrow = null;
    target.ll_goodstype = null;
    target.tv_goodstype = null;
    target.iv_goodstype_arrow = null;
    target.ll_destination = null;
    target.tv_destination = null;
    target.iv_destination_arrow = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.lv_country = null;
    target.llHeadLayout = null;
    target.llContentListView = null;
    target.viewMaskBg = null;
    target.ll_addressshop = null;
    target.iv_share = null;
  }
}
