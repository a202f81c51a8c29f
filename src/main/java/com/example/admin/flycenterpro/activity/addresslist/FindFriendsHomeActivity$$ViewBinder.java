/*
 * Connects the two layout views of FindFriendsHomeActivity to its fields through ButterKnife: bind
 * looks up each view by id in the source and casts it to the field type, and unbind sets both
 * fields back to null.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FindFriendsHomeActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.addresslist.FindFriendsHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linear_search'");
    target.linear_search = finder.castView(view, R.id.linear_search, "field 'linear_search'");
  }

  @Override
  public void unbind(T target) {
    target.ll_leftback = null;
    target.linear_search = null;
  }
}
