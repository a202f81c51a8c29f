/*
 * Connects the views of the layout inflated by FlyMallShopListView to that view's fields, and
 * disconnects them again. bind looks up each view by id in source and stores it. unbind sets the
 * same eleven fields back to null.
 */
package com.raldetix.mall.view;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlyMallShopListView$$ViewBinder<T extends com.raldetix.mall.view.FlyMallShopListView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is missing from source, and the quoted text names
   * the field in that error. castView converts the found view to the type the field is declared
   * with.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'");
    target.lvLeft = finder.castView(view, R.id.lv_left, "field 'lvLeft'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
    target.lvRight = finder.castView(view, R.id.lv_right, "field 'lvRight'");
    view = finder.findRequiredView(source, R.id.lv_country, "field 'lv_country'");
    target.lv_country = finder.castView(view, R.id.lv_country, "field 'lv_country'");
    view = finder.findRequiredView(source, R.id.ll_content_list_view, "field 'llContentListView'");
    target.llContentListView = finder.castView(view, R.id.ll_content_list_view, "field 'llContentListView'");
    // viewMaskBg is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    target.viewMaskBg = view;
    view = finder.findRequiredView(source, R.id.ll_addressshop, "field 'll_addressshop'");
    target.ll_addressshop = finder.castView(view, R.id.ll_addressshop, "field 'll_addressshop'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.ll_addressperson, "field 'll_addressperson'");
    target.ll_addressperson = finder.castView(view, R.id.ll_addressperson, "field 'll_addressperson'");
    view = finder.findRequiredView(source, R.id.ll_addnewAddress, "field 'll_addnewAddress'");
    target.ll_addnewAddress = finder.castView(view, R.id.ll_addnewAddress, "field 'll_addnewAddress'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  /**
   * Clears every field set in bind so target no longer holds the views. Methods of target that
   * touch these fields will throw NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.lvLeft = null;
    target.lvRight = null;
    target.lv_country = null;
    target.llContentListView = null;
    target.viewMaskBg = null;
    target.ll_addressshop = null;
    target.iv_share = null;
    target.ll_addressperson = null;
    target.ll_addnewAddress = null;
    target.tv_area = null;
    target.tv_address = null;
  }
}
