/*
 * Binds AddPager's three RelativeLayout fields to the views with matching ids in the given source,
 * and clears them again on unbind. bind must run before the fields are read. The quoted text names
 * the field in the error ButterKnife raises when a required view is missing.
 */
package com.example.admin.flycenterpro.pager;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class AddPager$$ViewBinder<T extends com.example.admin.flycenterpro.pager.AddPager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_tz, "field 'rl_tz'");
    target.rl_tz = finder.castView(view, R.id.rl_tz, "field 'rl_tz'");
    view = finder.findRequiredView(source, R.id.rl_tp, "field 'rl_tp'");
    target.rl_tp = finder.castView(view, R.id.rl_tp, "field 'rl_tp'");
    view = finder.findRequiredView(source, R.id.rl_sp, "field 'rl_sp'");
    target.rl_sp = finder.castView(view, R.id.rl_sp, "field 'rl_sp'");
  }

  /**
   * Nulling the fields drops the pager's references to the old layout's views.
   */
  @Override public void unbind(T target) {
    target.rl_tz = null;
    target.rl_tp = null;
    target.rl_sp = null;
  }
}
