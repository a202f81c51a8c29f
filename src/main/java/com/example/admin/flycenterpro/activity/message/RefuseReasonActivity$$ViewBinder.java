/*
 * Fills the four view fields of the refuse-reason screen from their layout ids and nulls them
 * again in unbind. RefuseReasonActivity calls ButterKnife.bind after setContentView, so these
 * lookups find the views that were just inflated.
 */
package com.example.admin.flycenterpro.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class RefuseReasonActivity$$ViewBinder<T extends RefuseReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id iv_leftback must be a LinearLayout for the cast into ll_leftback to
    // succeed.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'iv_upload'");
    target.iv_upload = finder.castView(view, R.id.iv_upload, "field 'iv_upload'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.ll_leftback = null;
    target.iv_upload = null;
    target.et_content = null;
    target.tv_title = null;
  }
}
