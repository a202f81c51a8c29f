/*
 * Wires the success screen's views into an AddPLEXSuccessActivity. bind looks up the back button
 * and the title by id, stores them in the activity's fields and routes back-button taps to the
 * activity's onClick; unbind clears both fields again.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class AddPLEXSuccessActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.AddPLEXSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with the given description if the layout lacks this id, so the layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // The debouncing listener ignores a repeat tap that arrives before the first tap has been
    // handled, then forwards the view to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    target.iv_leftback = null;
    target.tv_title = null;
  }
}
