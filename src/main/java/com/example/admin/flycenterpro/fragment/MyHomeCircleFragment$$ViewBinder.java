/*
 * Connects the one gv_circle grid of a MyHomeCircleFragment for ButterKnife: bind finds the
 * required view by id and casts it into the field, throwing if it is absent, and unbind sets the
 * field back to null.
 */
package com.example.admin.flycenterpro.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.GridViewForScroll;

public class MyHomeCircleFragment$$ViewBinder<T extends MyHomeCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_circle, "field 'gv_circle'");
    target.gv_circle = finder.castView(view, R.id.gv_circle, "field 'gv_circle'");
  }

  @Override public void unbind(T target) {
    target.gv_circle = null;
  }
}
