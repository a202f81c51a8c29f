/*
 * Looks up the three password inputs and the four header views by resource id through a
 * ButterKnife finder, casts each one and stores it in the matching field of an
 * UpdateLoginPassActivity. unbind later clears those seven fields. The activity can read the
 * fields only after bind has run, and they are null again after unbind.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class UpdateLoginPassActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.UpdateLoginPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_inputOldPass, "field 'et_inputOldPass'");
    // Each lookup passes a quoted field name along with the id, so a missing view or a wrong
    // widget type is reported against that field.
    target.et_inputOldPass = (EditText) finder.castView(view, R.id.et_inputOldPass, "field 'et_inputOldPass'");
    view = finder.findRequiredView(source, R.id.et_inputNewPass, "field 'et_inputNewPass'");
    target.et_inputNewPass = (EditText) finder.castView(view, R.id.et_inputNewPass, "field 'et_inputNewPass'");
    view = finder.findRequiredView(source, R.id.et_inputNewRepeat, "field 'et_inputNewRepeat'");
    target.et_inputNewRepeat = (EditText) finder.castView(view, R.id.et_inputNewRepeat, "field 'et_inputNewRepeat'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    // iv_leftback is expected to be a LinearLayout in this layout as well, or the cast fails.
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = (LinearLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
    target.tv_manage = (TextView) finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    // Setting every bound field to null drops the activity's hold on its views, so none of them
    // may be used after unbinding.
    target.et_inputOldPass = null;
    target.et_inputNewPass = null;
    target.et_inputNewRepeat = null;
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_manage = null;
    target.tv_title = null;
  }
}
