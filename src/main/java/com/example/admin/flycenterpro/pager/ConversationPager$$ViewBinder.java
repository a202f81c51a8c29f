/*
 * Binds ConversationPager's seven view fields to views found by id in the source, and resets them
 * on unbind. Each field is filled in two steps. findRequiredView looks the view up, and castView
 * converts it to the field's declared type, reporting the quoted field name if either step fails.
 */
package com.example.admin.flycenterpro.pager;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class ConversationPager$$ViewBinder<T extends com.example.admin.flycenterpro.pager.ConversationPager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The indicator view must be a TabLayout and pager a ViewPager in the inflated layout, or
    // castView reports an error for that field.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    // The ll_leftback field is bound to the view with id iv_leftback. The description uses the
    // field name, so an error would mention ll_leftback.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_gotologin, "field 'iv_gotologin'");
    target.iv_gotologin = finder.castView(view, R.id.iv_gotologin, "field 'iv_gotologin'");
  }

  /**
   * Resets all seven fields to null, so the target no longer holds views from the unbound layout.
   */
  @Override public void unbind(T target) {
    target.indicator = null;
    target.pager = null;
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.iv_righticon = null;
    target.tv_title = null;
    target.iv_gotologin = null;
  }
}
