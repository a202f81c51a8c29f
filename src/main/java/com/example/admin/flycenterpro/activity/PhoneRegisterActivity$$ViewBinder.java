/*
 * Binds the phone registration screen's eleven views to the activity's fields and clears them
 * again. bind looks up each id with findRequiredView, then casts it with castView to the field's
 * declared type before assigning it. unbind sets the same eleven fields back to null so the
 * activity stops holding those views.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

// Generated code from Butter Knife. Do not modify!
public class PhoneRegisterActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.PhoneRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in the same order as the fields are declared, each as a lookup followed by a cast. The
   * string passed with each id names the field, and Butter Knife puts it in the error it raises
   * when that view is absent from source or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Reuses one local View for every lookup, because each result is stored in the target field
    // straight away.
    view = finder.findRequiredView(source, R.id.tv_getchecknum, "field 'tv_getchecknum'");
    target.tv_getchecknum = finder.castView(view, R.id.tv_getchecknum, "field 'tv_getchecknum'");
    view = finder.findRequiredView(source, R.id.et_phonenum, "field 'et_phonenum'");
    target.et_phonenum = finder.castView(view, R.id.et_phonenum, "field 'et_phonenum'");
    view = finder.findRequiredView(source, R.id.et_checknum, "field 'et_checknum'");
    target.et_checknum = finder.castView(view, R.id.et_checknum, "field 'et_checknum'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
    target.et_nickname = finder.castView(view, R.id.et_nickname, "field 'et_nickname'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_confirmpassword, "field 'et_confirmpassword'");
    target.et_confirmpassword = finder.castView(view, R.id.et_confirmpassword, "field 'et_confirmpassword'");
    view = finder.findRequiredView(source, R.id.iv_register, "field 'iv_register'");
    target.iv_register = finder.castView(view, R.id.iv_register, "field 'iv_register'");
    view = finder.findRequiredView(source, R.id.cb_read, "field 'cb_read'");
    target.cb_read = finder.castView(view, R.id.cb_read, "field 'cb_read'");
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_certification, "field 'tv_certification'");
    target.tv_certification = finder.castView(view, R.id.tv_certification, "field 'tv_certification'");
    view = finder.findRequiredView(source, R.id.et_countrynum, "field 'et_countrynum'");
    target.et_countrynum = finder.castView(view, R.id.et_countrynum, "field 'et_countrynum'");
  }

  /**
   * Nulls exactly the fields that bind set, so adding a view binding means adding a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.tv_getchecknum = null;
    target.et_phonenum = null;
    target.et_checknum = null;
    target.et_nickname = null;
    target.et_password = null;
    target.et_confirmpassword = null;
    target.iv_register = null;
    target.cb_read = null;
    target.ll_leftback = null;
    target.tv_certification = null;
    target.et_countrynum = null;
  }
}
