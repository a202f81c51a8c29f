/*
 * Copies three views out of the dialog layout into DialogActivity's fields when bind runs and
 * clears them in unbind. Each lookup uses findRequiredView, so the quoted field name appears in
 * the error raised when the layout lacks that id, and castView then converts the view to the
 * field's declared type.
 */
package com.example.admin.flycenterpro.application;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class DialogActivity$$ViewBinder<T extends DialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rl_confirm'");
    target.rl_confirm = finder.castView(view, R.id.rl_confirm, "field 'rl_confirm'");
    view = finder.findRequiredView(source, R.id.activity_dialog, "field 'activity_dialog'");
    target.activity_dialog = finder.castView(view, R.id.activity_dialog, "field 'activity_dialog'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
  }

  /**
   * Nulls the same three fields, so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.rl_confirm = null;
    target.activity_dialog = null;
    target.tv_tip = null;
  }
}
