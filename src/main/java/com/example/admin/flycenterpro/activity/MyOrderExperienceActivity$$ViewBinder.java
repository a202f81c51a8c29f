/*
 * Assigns the experience order screen's back-button container, tab strip and page container to the
 * activity's fields by resource id, and nulls all three on unbind.
 */
package com.example.admin.flycenterpro.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

// Generated code from Butter Knife. Do not modify!
public class MyOrderExperienceActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.MyOrderExperienceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each cast follows the field's declared type, so a view of another type at indicator or pager
   * makes binding fail. A missing id fails the same way.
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
