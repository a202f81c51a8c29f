/*
 * Connects UpdateAddressActivity's view fields to its inflated layout for Butter Knife. bind looks
 * up each of eight ids in the source and casts each view into the matching field on the target.
 * unbind sets the same eight fields back to null. bind has to run before the activity touches
 * these fields, and after unbind they must not be used.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

// Generated code from Butter Knife. Do not modify!
public class UpdateAddressActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.UpdateAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so Butter Knife raises an error naming the field when an id is absent
   * from the layout instead of leaving the field null. castView checks the found view against the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_inputText, "field 'et_inputText'");
    target.et_inputText = finder.castView(view, R.id.et_inputText, "field 'et_inputText'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
    target.tv_manage = finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
    view = finder.findRequiredView(source, R.id.fv_top_filter, "field 'fvTopFilter'");
    target.fvTopFilter = finder.castView(view, R.id.fv_top_filter, "field 'fvTopFilter'");
  }

  @Override public void unbind(T target) {
    target.et_inputText = null;
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_manage = null;
    target.tv_title = null;
    target.iv_close = null;
    target.tv_mark = null;
    target.fvTopFilter = null;
  }
}
