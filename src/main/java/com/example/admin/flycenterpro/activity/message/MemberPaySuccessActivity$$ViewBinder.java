/*
 * Connects MemberPaySuccessActivity's annotated view fields to the inflated layout and routes
 * clicks to its onClick. bind looks up each of six views by id, casts it to the field's type and
 * stores it on the target. The back arrow and the go button also get a click listener. unbind
 * clears the same six fields so the target no longer references the views.
 */
package com.example.admin.flycenterpro.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class MemberPaySuccessActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.message.MemberPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // and method for that error message.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onClick'");
    target.tv_go = finder.castView(view, R.id.tv_go, "field 'tv_go'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay_status, "field 'iv_pay_status'");
    target.iv_pay_status = finder.castView(view, R.id.iv_pay_status, "field 'iv_pay_status'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.tv_error_reason, "field 'tv_error_reason'");
    target.tv_error_reason = finder.castView(view, R.id.tv_error_reason, "field 'tv_error_reason'");
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners stay attached to the views.
    target.iv_leftback = null;
    target.tv_title = null;
    target.tv_go = null;
    target.iv_pay_status = null;
    target.rl_loading = null;
    target.tv_error_reason = null;
  }
}
