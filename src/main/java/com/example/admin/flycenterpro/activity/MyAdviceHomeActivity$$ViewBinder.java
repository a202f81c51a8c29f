/*
 * Binds the back button layout, the TabLayout indicator and the ViewPager of the advice screen to
 * the activity's fields by resource ID; unbind clears those three fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyAdviceHomeActivity$$ViewBinder<T extends MyAdviceHomeActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each required lookup carries the field name, which is used to report a view missing from the
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.ll_leftback = null;
    target.indicator = null;
    target.pager = null;
  }
}
