/*
 * Looks up seven views by resource id through a ButterKnife finder, casts each one to its widget
 * type and stores it in the matching field of an UpdateEmailActivity. unbind later sets the same
 * fields back to null. bind has to run before the activity touches any of these fields, because
 * until then they are still null.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class UpdateEmailActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.UpdateEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a quoted field name along with the id, so a missing view or a wrong type
    // can be reported against that field.
    view = finder.findRequiredView(source, R.id.et_inputText, "field 'et_inputText'");
    target.et_inputText = (EditText) finder.castView(view, R.id.et_inputText, "field 'et_inputText'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    // iv_leftback is cast to LinearLayout, not ImageView, so the layout must put this id on a
    // LinearLayout or the cast fails.
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = (LinearLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
    target.tv_manage = (TextView) finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    // iv_close is the only view here cast to ImageView; the activity uses it as the button that
    // clears the input.
    target.iv_close = (ImageView) finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = (TextView) finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field bound above releases the activity's references to the views; using them
    // after this would throw a NullPointerException.
    target.et_inputText = null;
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_manage = null;
    target.tv_title = null;
    target.iv_close = null;
    target.tv_mark = null;
  }
}
