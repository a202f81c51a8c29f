/*
 * Fills MallTrainingFragment3's five annotated fields, among them the jyjs list and the teacher
 * intro block, with views found by id in source. unbind nulls the same five fields.
 */
package com.raldetix.mall.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallTrainingFragment3$$ViewBinder<T extends MallTrainingFragment3> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing. A cast to the
    // wrong widget type fails here too.
    view = finder.findRequiredView(source, R.id.linear_image, "field 'linear_image'");
    target.linear_image = finder.castView(view, R.id.linear_image, "field 'linear_image'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.lv_jyjs, "field 'lv_jyjs'");
    target.lv_jyjs = finder.castView(view, R.id.lv_jyjs, "field 'lv_jyjs'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
    view = finder.findRequiredView(source, R.id.ll_teacherintro, "field 'll_teacherintro'");
    target.ll_teacherintro = finder.castView(view, R.id.ll_teacherintro, "field 'll_teacherintro'");
  }

  @Override public void unbind(T target) {
    // Releases every bound view reference.
    target.linear_image = null;
    target.tv_content = null;
    target.lv_jyjs = null;
    target.rl_nodata = null;
    target.ll_teacherintro = null;
  }
}
