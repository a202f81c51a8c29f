/*
 * Connects the order detail layout to the activity. bind looks up each of twenty views by resource
 * id in the source and casts it into the matching target field, and unbind sets the same twenty
 * fields back to null.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

// Generated code from Butter Knife. Do not modify!
public class MyOrderExpDetailActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.MyOrderExpDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView. If the layout lacks any of these ids, binding stops with
   * an error naming the field, rather than leaving a null that the activity would later use when
   * filling in text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view only until castView converts it to the field's declared
    // type. The generic castView infers that type from the field it is assigned to.
    View view;
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
    // ll_title is bound the same way as the back button, so the activity can attach a click
    // listener to it.
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.ll_title, "field 'll_title'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_totle, "field 'tv_totle'");
    target.tv_totle = finder.castView(view, R.id.tv_totle, "field 'tv_totle'");
    // The ten detail views and the five info views are bound in numeric order. Each lookup is
    // independent of the others, so their order does not affect the result.
    view = finder.findRequiredView(source, R.id.tv_detail1, "field 'tv_detail1'");
    target.tv_detail1 = finder.castView(view, R.id.tv_detail1, "field 'tv_detail1'");
    view = finder.findRequiredView(source, R.id.tv_detail2, "field 'tv_detail2'");
    target.tv_detail2 = finder.castView(view, R.id.tv_detail2, "field 'tv_detail2'");
    view = finder.findRequiredView(source, R.id.tv_detail3, "field 'tv_detail3'");
    target.tv_detail3 = finder.castView(view, R.id.tv_detail3, "field 'tv_detail3'");
    view = finder.findRequiredView(source, R.id.tv_detail4, "field 'tv_detail4'");
    target.tv_detail4 = finder.castView(view, R.id.tv_detail4, "field 'tv_detail4'");
    view = finder.findRequiredView(source, R.id.tv_detail5, "field 'tv_detail5'");
    target.tv_detail5 = finder.castView(view, R.id.tv_detail5, "field 'tv_detail5'");
    view = finder.findRequiredView(source, R.id.tv_detail6, "field 'tv_detail6'");
    target.tv_detail6 = finder.castView(view, R.id.tv_detail6, "field 'tv_detail6'");
    view = finder.findRequiredView(source, R.id.tv_detail7, "field 'tv_detail7'");
    target.tv_detail7 = finder.castView(view, R.id.tv_detail7, "field 'tv_detail7'");
    view = finder.findRequiredView(source, R.id.tv_detail8, "field 'tv_detail8'");
    target.tv_detail8 = finder.castView(view, R.id.tv_detail8, "field 'tv_detail8'");
    view = finder.findRequiredView(source, R.id.tv_detail9, "field 'tv_detail9'");
    target.tv_detail9 = finder.castView(view, R.id.tv_detail9, "field 'tv_detail9'");
    view = finder.findRequiredView(source, R.id.tv_detail10, "field 'tv_detail10'");
    target.tv_detail10 = finder.castView(view, R.id.tv_detail10, "field 'tv_detail10'");
    view = finder.findRequiredView(source, R.id.tv_info1, "field 'tv_info1'");
    target.tv_info1 = finder.castView(view, R.id.tv_info1, "field 'tv_info1'");
    view = finder.findRequiredView(source, R.id.tv_info2, "field 'tv_info2'");
    target.tv_info2 = finder.castView(view, R.id.tv_info2, "field 'tv_info2'");
    view = finder.findRequiredView(source, R.id.tv_info3, "field 'tv_info3'");
    target.tv_info3 = finder.castView(view, R.id.tv_info3, "field 'tv_info3'");
    view = finder.findRequiredView(source, R.id.tv_info4, "field 'tv_info4'");
    target.tv_info4 = finder.castView(view, R.id.tv_info4, "field 'tv_info4'");
    view = finder.findRequiredView(source, R.id.tv_info5, "field 'tv_info5'");
    target.tv_info5 = finder.castView(view, R.id.tv_info5, "field 'tv_info5'");
  }

  /**
   * This only touches the target's fields and never the source, so it works after the layout is
   * gone. After it runs, any activity code that uses one of these fields gets null.
   */
  @Override public void unbind(T target) {
    target.ll_leftback = null;
    target.ll_title = null;
    target.iv_image = null;
    target.tv_title = null;
    target.tv_totle = null;
    target.tv_detail1 = null;
    target.tv_detail2 = null;
    target.tv_detail3 = null;
    target.tv_detail4 = null;
    target.tv_detail5 = null;
    target.tv_detail6 = null;
    target.tv_detail7 = null;
    target.tv_detail8 = null;
    target.tv_detail9 = null;
    target.tv_detail10 = null;
    target.tv_info1 = null;
    target.tv_info2 = null;
    target.tv_info3 = null;
    target.tv_info4 = null;
    target.tv_info5 = null;
  }
}
