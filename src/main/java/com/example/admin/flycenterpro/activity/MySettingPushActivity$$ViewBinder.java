/*
 * Implements the ButterKnife view binder for MySettingPushActivity. bind looks up six views by id
 * in source, casts each to its field type and stores it on the target, and unbind nulls the same
 * six fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MySettingPushActivity$$ViewBinder<T extends MySettingPushActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if source has no view with that id, so the layout must hold
   * all six ids; the quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field ll_leftback is filled from the view with id iv_leftback, so castView needs that
    // view to be a LinearLayout.
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.cb_circleMessage, "field 'cb_circleMessage'");
    target.cb_circleMessage = (CheckBox) finder.castView(view, R.id.cb_circleMessage, "field 'cb_circleMessage'");
    view = (View) finder.findRequiredView(source, R.id.cb_pendingThings, "field 'cb_pendingThings'");
    target.cb_pendingThings = (CheckBox) finder.castView(view, R.id.cb_pendingThings, "field 'cb_pendingThings'");
    view = (View) finder.findRequiredView(source, R.id.cb_messageNotice, "field 'cb_messageNotice'");
    target.cb_messageNotice = (CheckBox) finder.castView(view, R.id.cb_messageNotice, "field 'cb_messageNotice'");
    view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  /**
   * Clears exactly the fields bind set, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ll_leftback = null;
    target.tv_title = null;
    target.cb_circleMessage = null;
    target.cb_pendingThings = null;
    target.cb_messageNotice = null;
    target.rl_loading = null;
  }
}
