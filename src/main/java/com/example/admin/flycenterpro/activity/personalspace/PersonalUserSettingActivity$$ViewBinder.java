/*
 * Looks up each of the nine views the settings screen uses by resource id and stores it, cast to
 * the field's type, in that screen's package-visible fields. unbind sets the same nine fields back
 * to null. The two methods must stay in step: a field added to bind but not to unbind keeps its
 * view alive after unbinding.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * T is bounded by the screen class, so the field assignments below type-check against its declared
 * field types.
 */
public class PersonalUserSettingActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.personalspace.PersonalUserSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value only lives until the next castView
    // assignment.
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    // castView converts the found view to the field's type, so a layout whose view has a different
    // class fails here rather than at a later use.
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage'");
    target.iv_headimage = finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'iv_gender'");
    target.iv_gender = finder.castView(view, R.id.iv_gender, "field 'iv_gender'");
    view = finder.findRequiredView(source, R.id.linear_personalspace, "field 'linear_personalspace'");
    target.linear_personalspace = finder.castView(view, R.id.linear_personalspace, "field 'linear_personalspace'");
    view = finder.findRequiredView(source, R.id.cb_messageNo, "field 'cb_messageNo'");
    target.cb_messageNo = finder.castView(view, R.id.cb_messageNo, "field 'cb_messageNo'");
    view = finder.findRequiredView(source, R.id.cb_conversationTop, "field 'cb_conversationTop'");
    target.cb_conversationTop = finder.castView(view, R.id.cb_conversationTop, "field 'cb_conversationTop'");
    view = finder.findRequiredView(source, R.id.linear_clearRecord, "field 'linear_clearRecord'");
    target.linear_clearRecord = finder.castView(view, R.id.linear_clearRecord, "field 'linear_clearRecord'");
  }

  /**
   * Clearing every reference lets the views be collected once the screen no longer uses them.
   */
  @Override
  public void unbind(T target) {
    target.iv_leftback = null;
    target.tv_title = null;
    target.iv_headimage = null;
    target.tv_username = null;
    target.iv_gender = null;
    target.linear_personalspace = null;
    target.cb_messageNo = null;
    target.cb_conversationTop = null;
    target.linear_clearRecord = null;
  }
}
