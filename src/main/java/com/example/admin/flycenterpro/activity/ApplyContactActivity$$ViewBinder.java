/*
 * Fills the six view fields of an ApplyContactActivity from its layout in bind and nulls them in
 * unbind. No listeners are attached here, so the activity sets its own click handlers after
 * binding.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class ApplyContactActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.ApplyContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id iv_leftback is stored in the field ll_leftback. Because the id and the field
    // name differ, renaming either one means updating both sides.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // castView converts the view to the declared field type. et_cName is declared as a TextView,
    // so any TextView subclass with this id passes.
    view = finder.findRequiredView(source, R.id.et_cName, "field 'et_cName'");
    target.et_cName = finder.castView(view, R.id.et_cName, "field 'et_cName'");
    view = finder.findRequiredView(source, R.id.et_cPerson, "field 'et_cPerson'");
    target.et_cPerson = finder.castView(view, R.id.et_cPerson, "field 'et_cPerson'");
    view = finder.findRequiredView(source, R.id.et_cTell, "field 'et_cTell'");
    target.et_cTell = finder.castView(view, R.id.et_cTell, "field 'et_cTell'");
    // iv_upload is bound as a TextView. The activity uses it as the submit button.
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'iv_upload'");
    target.iv_upload = finder.castView(view, R.id.iv_upload, "field 'iv_upload'");
  }

  @Override
  public void unbind(T target) {
    // unbind releases every reference that bind set, in the same order, so the activity no longer
    // holds the views after unbinding.
    target.ll_leftback = null;
    target.tv_title = null;
    target.et_cName = null;
    target.et_cPerson = null;
    target.et_cTell = null;
    target.iv_upload = null;
  }
}
