/*
 * Copies views from the inflated layout into the fields of an UpdateLoginPhoneActivity, and clears
 * them again. ButterKnife.bind in the activity calls bind once after setContentView. The matching
 * unbind clears the same ten fields, so no view reference is left behind on the activity.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class UpdateLoginPhoneActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.UpdateLoginPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first fetches the view by its resource id, and findRequiredView fails with
   * a message naming the quoted field if the layout lacks that id. It then casts the view to the
   * field's declared type, so a layout using another widget class for an id fails here rather than
   * later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = (View) finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = (LinearLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = (View) finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
    target.tv_manage = (TextView) finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = (View) finder.findRequiredView(source, R.id.et_inputNewPhone, "field 'et_inputNewPhone'");
    target.et_inputNewPhone = (EditText) finder.castView(view, R.id.et_inputNewPhone, "field 'et_inputNewPhone'");
    view = (View) finder.findRequiredView(source, R.id.et_inputSMS, "field 'et_inputSMS'");
    target.et_inputSMS = (EditText) finder.castView(view, R.id.et_inputSMS, "field 'et_inputSMS'");
    view = (View) finder.findRequiredView(source, R.id.et_countrynum, "field 'et_countrynum'");
    target.et_countrynum = (EditText) finder.castView(view, R.id.et_countrynum, "field 'et_countrynum'");
    view = (View) finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = (TextView) finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = (View) finder.findRequiredView(source, R.id.et_inputNewPass, "field 'et_inputNewPass'");
    target.et_inputNewPass = (EditText) finder.castView(view, R.id.et_inputNewPass, "field 'et_inputNewPass'");
  }

  /**
   * Sets every bound field back to null so the activity stops pointing at views of a layout it no
   * longer uses.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_manage = null;
    target.tv_title = null;
    target.tv_tips = null;
    target.et_inputNewPhone = null;
    target.et_inputSMS = null;
    target.et_countrynum = null;
    target.tv_send = null;
    target.et_inputNewPass = null;
  }
}
