/*
 * Binds the activity's views to its fields. bind looks up eight views by id with findRequiredView
 * and casts each to the type of the field it fills. The quoted text names that field in the error
 * ButterKnife raises when a view is missing or of the wrong type. unbind nulls the same eight
 * fields, so the activity stops holding views after unbinding.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_image, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_image, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_cName, "field 'et_cName'");
    target.et_cName = finder.castView(view, R.id.et_cName, "field 'et_cName'");
    view = finder.findRequiredView(source, R.id.et_cPerson, "field 'et_cPerson'");
    target.et_cPerson = finder.castView(view, R.id.et_cPerson, "field 'et_cPerson'");
    view = finder.findRequiredView(source, R.id.et_cTell, "field 'et_cTell'");
    target.et_cTell = finder.castView(view, R.id.et_cTell, "field 'et_cTell'");
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'iv_upload'");
    target.iv_upload = finder.castView(view, R.id.iv_upload, "field 'iv_upload'");
    view = finder.findRequiredView(source, R.id.linear_tip, "field 'linear_tip'");
    target.linear_tip = finder.castView(view, R.id.linear_tip, "field 'linear_tip'");
  }

  /**
   * Clears exactly the fields bind set. The activity can keep outliving its layout without
   * referencing its views.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.ll_leftback = null;
    target.tv_title = null;
    target.et_cName = null;
    target.et_cPerson = null;
    target.et_cTell = null;
    target.iv_upload = null;
    target.linear_tip = null;
  }
}
