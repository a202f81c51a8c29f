/*
 * Binds four views of the recommend-code screen onto the activity's fields and wires two of them
 * to its click handler, while unbind clears the same four fields. bind looks each view up by id in
 * the given source, which must exist, and casts it to the field's declared type. For the back
 * button and the join button it attaches a listener that forwards to target.onClick. It has to run
 * after the layout is set, or the required lookups fail.
 */
package com.example.admin.flycenterpro.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class WriteRecommendNumberActivity$$ViewBinder<T extends WriteRecommendNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // The debouncing wrapper drops a repeat click that arrives before the previous one is handled,
    // so one quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_join_member, "field 'iv_join_member' and method 'onClick'");
    target.iv_join_member = finder.castView(view, R.id.iv_join_member, "field 'iv_join_member'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_recommend_number, "field 'et_recommend_number'");
    target.et_recommend_number = finder.castView(view, R.id.et_recommend_number, "field 'et_recommend_number'");
  }

  /**
   * Drops the activity's references to its views; the listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.tv_title = null;
    target.iv_join_member = null;
    target.et_recommend_number = null;
  }
}
