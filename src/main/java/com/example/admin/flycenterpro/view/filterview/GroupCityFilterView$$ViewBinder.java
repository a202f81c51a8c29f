/*
 * Wires the views of GroupCityFilterView's inflated layout into that view's package-visible
 * fields, and clears them again later. bind runs once for each ButterKnife.bind call: it looks up
 * each resource id inside source and stores the result on target. unbind sets the same twenty-four
 * fields back to null, so both methods cover exactly the same set of views.
 */
package com.example.admin.flycenterpro.view.filterview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

import tagview.widget.TagFlowLayout;

public class GroupCityFilterView$$ViewBinder<T extends GroupCityFilterView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id inside source. A missing view makes
   * findRequiredView throw, with the quoted field name in the message. castView then converts the
   * view to the field's declared type. The single local variable view only carries each lookup to
   * its assignment, and the order follows the field declarations in the target class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'");
    target.ivCategoryArrow = finder.castView(view, R.id.iv_category_arrow, "field 'ivCategoryArrow'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.iv_filter_arrow, "field 'ivFilterArrow'");
    target.ivFilterArrow = finder.castView(view, R.id.iv_filter_arrow, "field 'ivFilterArrow'");
    view = finder.findRequiredView(source, R.id.ll_category, "field 'llCategory'");
    target.llCategory = finder.castView(view, R.id.ll_category, "field 'llCategory'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'");
    target.lvLeft = finder.castView(view, R.id.lv_left, "field 'lvLeft'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
    target.lvRight = finder.castView(view, R.id.lv_right, "field 'lvRight'");
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'");
    target.llHeadLayout = finder.castView(view, R.id.ll_head_layout, "field 'llHeadLayout'");
    view = finder.findRequiredView(source, R.id.ll_content_list_view, "field 'llContentListView'");
    target.llContentListView = finder.castView(view, R.id.ll_content_list_view, "field 'llContentListView'");
    // viewMaskBg, view_china and view_foreign are declared as plain View, so the view that was
    // found is stored without a cast step.
    view = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    target.viewMaskBg = view;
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
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    // flow_layout is cast to TagFlowLayout from the tagview library. If the layout holds a
    // different view class under this id, the failure shows up here at bind time rather than later
    // when the field is first used.
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flow_layout'");
    target.flow_layout = finder.castView(view, R.id.flow_layout, "field 'flow_layout'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    view = finder.findRequiredView(source, R.id.et_tag, "field 'et_tag'");
    target.et_tag = finder.castView(view, R.id.et_tag, "field 'et_tag'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
    target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
  }

  /**
   * Nulls every field that bind filled, in the same order, so the target keeps no reference to the
   * old view hierarchy. The views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.tvCategory = null;
    target.ivCategoryArrow = null;
    target.tvFilter = null;
    target.ivFilterArrow = null;
    target.llCategory = null;
    target.llFilter = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.llHeadLayout = null;
    target.llContentListView = null;
    target.viewMaskBg = null;
    target.ll_city_layout = null;
    target.ll_china = null;
    target.tv_china = null;
    target.view_china = null;
    target.ll_foreign = null;
    target.tv_foreign = null;
    target.view_foreign = null;
    target.rl_right = null;
    target.flow_layout = null;
    target.tv_add = null;
    target.et_tag = null;
    target.tv_confirm = null;
    target.tv_clear = null;
  }
}
