/*
 * Fills MallTrainingFragment2's three annotated widget fields with views found by id in source,
 * and nulls them again on unbind.
 */
package com.raldetix.mall.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallTrainingFragment2$$ViewBinder<T extends MallTrainingFragment2> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout mismatch shows up at bind time.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.linear_image, "field 'linear_image'");
    target.linear_image = finder.castView(view, R.id.linear_image, "field 'linear_image'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
  }

  @Override public void unbind(T target) {
    // Drops the fragment's references to the views.
    target.tv_content = null;
    target.linear_image = null;
    target.rl_nodata = null;
  }
}
