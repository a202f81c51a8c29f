/*
 * Binds the back row, the tab strip and the view pager of MyOrderTeamActivity from a layout
 * source. Each view goes through findRequiredView and then castView to the field type, so a
 * missing id or a wrong view class makes bind fail.
 */
package com.example.admin.flycenterpro.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyOrderTeamActivity$$ViewBinder<T extends MyOrderTeamActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");

    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = (TabLayout) finder.castView(view, R.id.indicator, "field 'indicator'");

    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, pager and indicator are null in the target, so nothing may use them until it
    // is bound again.
    target.ll_leftback = null;
    target.indicator = null;
    target.pager = null;
  }

}
