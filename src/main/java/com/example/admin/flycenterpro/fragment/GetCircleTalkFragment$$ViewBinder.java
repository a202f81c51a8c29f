/*
 * Binds and unbinds GetCircleTalkFragment's two views for ButterKnife: bind looks up each required
 * id in source and casts the view into the target's field, and unbind sets the same fields back to
 * null.
 */
package com.example.admin.flycenterpro.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class GetCircleTalkFragment$$ViewBinder<T extends GetCircleTalkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field in the error that findRequiredView raises when the id is absent
    // from source.
    view = (View) finder.findRequiredView(source, R.id.lv_conversation, "field 'lv_conversation'");
    target.lv_conversation = (ListView) finder.castView(view, R.id.lv_conversation, "field 'lv_conversation'");
    view = (View) finder.findRequiredView(source, R.id.rl_error, "field 'rl_error'");
    target.rl_error = (RelativeLayout) finder.castView(view, R.id.rl_error, "field 'rl_error'");
  }

  @Override
  public void unbind(T target) {
    target.lv_conversation = null;
    target.rl_error = null;
  }
}
