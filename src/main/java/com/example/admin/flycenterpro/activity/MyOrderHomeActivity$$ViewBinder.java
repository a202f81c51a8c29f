/*
 * Binds the three views of MyOrderHomeActivity from a layout source into its fields and clears
 * them again. bind looks up each id with findRequiredView and casts the result to the field's type
 * with castView, so a missing view or a view of the wrong class fails the whole bind.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyOrderHomeActivity$$ViewBinder<T extends MyOrderHomeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");

    view = finder.findRequiredView(source, R.id.relative_experience, "field 'relative_experience'");
    target.relative_experience = (RelativeLayout) finder.castView(view, R.id.relative_experience, "field 'relative_experience'");

    view = finder.findRequiredView(source, R.id.relative_team, "field 'relative_team'");
    target.relative_team = (RelativeLayout) finder.castView(view, R.id.relative_team, "field 'relative_team'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the three fields drops the target's hold on the view tree; the activity must not
    // touch them again until it is bound anew.
    target.ll_leftback = null;
    target.relative_experience = null;
    target.relative_team = null;
  }

}
