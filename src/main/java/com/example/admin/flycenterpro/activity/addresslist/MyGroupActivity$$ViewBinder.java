/*
 * Fills a MyGroupActivity's back button, title, header action, pager and right-menu fields from
 * its layout and clears them again. Binding is driven by ButterKnife.bind(this) in the activity's
 * onCreate.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyGroupActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.addresslist.MyGroupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist and match its field's type, or bind fails at once with the quoted field
   * name in the message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
    target.tv_manage = finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
  }

  /**
   * Clearing the five fields lets the activity drop its view references.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.tv_title = null;
    target.tv_manage = null;
    target.pager = null;
    target.iv_rightmenu = null;
  }
}
