/*
 * Wires MyJiFenActivity's six views for ButterKnife. bind finds each one by id in the source,
 * casts it to the field's type and assigns it, and unbind nulls them all. findRequiredView throws
 * when an id is missing from the layout, and names the field in its message.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyJiFenActivity$$ViewBinder<T extends MyJiFenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_myallcount, "field 'tv_myallcount'");
    target.tv_myallcount = finder.castView(view, R.id.tv_myallcount, "field 'tv_myallcount'");
    view = finder.findRequiredView(source, R.id.rl_jifenguize, "field 'rl_jifenguize'");
    target.rl_jifenguize = finder.castView(view, R.id.rl_jifenguize, "field 'rl_jifenguize'");
    view = finder.findRequiredView(source, R.id.rl_jifenshangcheng, "field 'rl_jifenshangcheng'");
    target.rl_jifenshangcheng = finder.castView(view, R.id.rl_jifenshangcheng, "field 'rl_jifenshangcheng'");
    view = finder.findRequiredView(source, R.id.rl_getDetails, "field 'rl_getDetails'");
    target.rl_getDetails = finder.castView(view, R.id.rl_getDetails, "field 'rl_getDetails'");
    view = finder.findRequiredView(source, R.id.rl_xiaofeiDetails, "field 'rl_xiaofeiDetails'");
    target.rl_xiaofeiDetails = finder.castView(view, R.id.rl_xiaofeiDetails, "field 'rl_xiaofeiDetails'");
  }

  /**
   * Drops every view reference that bind set, so the activity holds none after unbinding.
   */
  @Override public void unbind(T target) {
    target.ll_leftback = null;
    target.tv_myallcount = null;
    target.rl_jifenguize = null;
    target.rl_jifenshangcheng = null;
    target.rl_getDetails = null;
    target.rl_xiaofeiDetails = null;
  }
}
