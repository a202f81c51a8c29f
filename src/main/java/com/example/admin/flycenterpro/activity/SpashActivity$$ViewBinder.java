/*
 * Connects the pager view in the inflated layout to the target's pager field when binding, and
 * clears that field when unbinding.
 */
package com.example.admin.flycenterpro.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class SpashActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.SpashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout without this id makes binding fail, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    target.pager = null;
  }
}
