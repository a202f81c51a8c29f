/*
 * Binds the single back-button view of MyJiFenHallActivity by id and clears it on unbind; a
 * missing id makes findRequiredView throw.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyJiFenHallActivity$$ViewBinder<T extends MyJiFenHallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
  }

  @Override public void unbind(T target) {
    target.ll_leftback = null;
  }
}
