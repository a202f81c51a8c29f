/*
 * Copies the views of the inflated filter bar layout into the package-private fields of
 * FlyCompanyFilterView, and clears them again. bind runs from init through ButterKnife.bind(this,
 * view), before initView and initListener read the fields. unbind sets each field that bind filled
 * back to null.
 */
package com.example.admin.flycenterpro.view.filterview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * Hand-written ButterKnife binder: ButterKnife.bind finds it by the view's class name plus
 * $$ViewBinder. Every id is required, so the inflated layout must hold them all.
 */
public class FlyCompanyFilterView$$ViewBinder<T extends FlyCompanyFilterView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root. Each pair of calls finds the id below source and casts the view
   * to the field's declared type. The quoted string names the field in the failure raised when the
   * id is missing or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'");
    target.llHeadLayout = finder.castView(view, R.id.ll_head_layout, "field 'llHeadLayout'");
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'");
    target.llSort = finder.castView(view, R.id.ll_sort, "field 'llSort'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.iv_sort_arrow, "field 'ivSortArrow'");
    target.ivSortArrow = finder.castView(view, R.id.iv_sort_arrow, "field 'ivSortArrow'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.iv_filter_arrow, "field 'ivFilterArrow'");
    target.ivFilterArrow = finder.castView(view, R.id.iv_filter_arrow, "field 'ivFilterArrow'");
    // viewMaskBg, view_china and view_foreign are declared as plain View, so the found view is
    // stored without castView.
    view = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    target.viewMaskBg = view;
    view = finder.findRequiredView(source, R.id.ll_content_list_view, "field 'llContentListView'");
    target.llContentListView = finder.castView(view, R.id.ll_content_list_view, "field 'llContentListView'");
    // The city row and its two switches serve only the region tab; setAreaAdapter shows the row
    // and recolours these labels and underlines.
    view = finder.findRequiredView(source, R.id.ll_city_layout, "field 'll_city_layout'");
    target.ll_city_layout = finder.castView(view, R.id.ll_city_layout, "field 'll_city_layout'");
    view = finder.findRequiredView(source, R.id.ll_china, "field 'll_china'");
    target.ll_china = finder.castView(view, R.id.ll_china, "field 'll_china'");
    view = finder.findRequiredView(source, R.id.tv_china, "field 'tv_china'");
    target.tv_china = finder.castView(view, R.id.tv_china, "field 'tv_china'");
    view = finder.findRequiredView(source, R.id.view_china, "field 'view_china'");
    target.view_china = view;
    view = finder.findRequiredView(source, R.id.ll_foreign, "field 'll_foreign'");
    target.ll_foreign = finder.castView(view, R.id.ll_foreign, "field 'll_foreign'");
    view = finder.findRequiredView(source, R.id.tv_foreign, "field 'tv_foreign'");
    target.tv_foreign = finder.castView(view, R.id.tv_foreign, "field 'tv_foreign'");
    view = finder.findRequiredView(source, R.id.view_foreign, "field 'view_foreign'");
    target.view_foreign = view;
    // lvLeft is the one list the panel uses for both aircraft types and regions, switched by
    // giving it a new adapter.
    view = finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'");
    target.lvLeft = finder.castView(view, R.id.lv_left, "field 'lvLeft'");
  }

  /**
   * Nulls the same seventeen fields that bind set, in the same order. After this, any method of
   * the view that reaches them, such as resetFilterStatus or hide, would fail on null.
   */
  @Override public void unbind(T target) {
    target.llHeadLayout = null;
    target.llSort = null;
    target.tvSort = null;
    target.ivSortArrow = null;
    target.llFilter = null;
    target.tvFilter = null;
    target.ivFilterArrow = null;
    target.viewMaskBg = null;
    target.llContentListView = null;
    target.ll_city_layout = null;
    target.ll_china = null;
    target.tv_china = null;
    target.view_china = null;
    target.ll_foreign = null;
    target.tv_foreign = null;
    target.view_foreign = null;
    target.lvLeft = null;
  }
}
