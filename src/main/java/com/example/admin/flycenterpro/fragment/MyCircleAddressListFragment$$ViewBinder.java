/*
 * Connects MyCircleAddressListFragment's three view fields (the scrolling list, the letter bar and
 * the error panel) to its layout. The bind method finds each id through the ButterKnife finder,
 * which fails if the view is absent, casts it to the field's type and assigns it.
 */
package com.example.admin.flycenterpro.fragment;

import android.view.View;

import com.example.admin.flycenterpro.R;

public class MyCircleAddressListFragment$$ViewBinder<T extends com.example.admin.flycenterpro.fragment.MyCircleAddressListFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_container, "field 'city_container'");
    target.city_container = finder.castView(view, R.id.city_container, "field 'city_container'");
    view = finder.findRequiredView(source, R.id.letter_container, "field 'letter_container'");
    target.letter_container = finder.castView(view, R.id.letter_container, "field 'letter_container'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
  }

  /**
   * Clears the three fields set in bind so the fragment keeps no old views.
   */
  @Override public void unbind(T target) {
    target.city_container = null;
    target.letter_container = null;
    target.relative_error = null;
  }
}
