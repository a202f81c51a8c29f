/*
 * Fills the fourteen package-private view fields of FlySaleFilterView, or of a subclass passed as
 * T, from its inflated sale filter layout, and clears them again. bind must run before the view's
 * initView and initListener, which read viewMaskBg, llContentListView and the tab rows. unbind
 * returns each of those fields to null.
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
 * $$ViewBinder, and for FlySaleOneFilterView, which has no binder of its own, by its superclass.
 * Every id is required, so the inflated layout must hold them all.
 */
public class FlySaleFilterView$$ViewBinder<T extends FlySaleFilterView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found under source and cast to the field's type; the quoted field name goes into
   * the failure when the id is absent or the view is of another type. The three tabs are bound in
   * category, sort, filter order, which matches their codes 0, 1 and 2.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'");
    target.llHeadLayout = finder.castView(view, R.id.ll_head_layout, "field 'llHeadLayout'");
    view = finder.findRequiredView(source, R.id.ll_category, "field 'llCategory'");
    target.llCategory = finder.castView(view, R.id.ll_category, "field 'llCategory'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'");
    target.ivCategoryArrow = finder.castView(view, R.id.iv_category_arrow, "field 'ivCategoryArrow'");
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
    // viewMaskBg is a plain View field, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    target.viewMaskBg = view;
    view = finder.findRequiredView(source, R.id.ll_content_list_view, "field 'llContentListView'");
    target.llContentListView = finder.castView(view, R.id.ll_content_list_view, "field 'llContentListView'");
    // Both columns are bound, but only the category tab shows lvLeft; the sort and brand tabs hide
    // it and fill lvRight alone.
    view = finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'");
    target.lvLeft = finder.castView(view, R.id.lv_left, "field 'lvLeft'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
    target.lvRight = finder.castView(view, R.id.lv_right, "field 'lvRight'");
  }

  /**
   * Clears all fourteen fields that bind set. The view's tab and panel methods dereference them,
   * so none of those methods may run after this.
   */
  @Override public void unbind(T target) {
    target.llHeadLayout = null;
    target.llCategory = null;
    target.tvCategory = null;
    target.ivCategoryArrow = null;
    target.llSort = null;
    target.tvSort = null;
    target.ivSortArrow = null;
    target.llFilter = null;
    target.tvFilter = null;
    target.ivFilterArrow = null;
    target.viewMaskBg = null;
    target.llContentListView = null;
    target.lvLeft = null;
    target.lvRight = null;
  }
}
