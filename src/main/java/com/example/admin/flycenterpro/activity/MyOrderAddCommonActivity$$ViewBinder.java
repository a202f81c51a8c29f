/*
 * Looks up the back-button container, the comment input and the submit image in the source by id
 * and assigns them to the target activity's fields. Unbind nulls the same three fields, so the
 * activity stops holding the views.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

// Generated code from Butter Knife. Do not modify!
public class MyOrderAddCommonActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.MyOrderAddCommonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id makes binding fail at once instead of leaving a null
   * field for the click handlers to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.iv_submit, "field 'iv_submit'");
    target.iv_submit = finder.castView(view, R.id.iv_submit, "field 'iv_submit'");
  }

  @Override public void unbind(T target) {
    target.ll_leftback = null;
    target.et_content = null;
    target.iv_submit = null;
  }
}
