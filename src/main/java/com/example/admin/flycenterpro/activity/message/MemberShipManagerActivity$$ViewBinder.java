/*
 * Connects the activity's layout to its view fields and click handling. bind looks up twelve view
 * ids in the source, casts each found view to its field's type and stores it on the target. For
 * three of them it also attaches a click listener that forwards to the target's onClick. unbind
 * sets the same twelve fields back to null so the activity stops holding the views. bind must run
 * after the layout is inflated, because every lookup is required.
 */
package com.example.admin.flycenterpro.activity.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.CircleImageView;

public class MemberShipManagerActivity$$ViewBinder<T extends MemberShipManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field and method in the error findRequiredView raises when
    // the id is absent from the layout; the same view reference is then reused for the listener
    // below.
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu' and method 'onClick'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the target's
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    // The field is named pager while the layout id is viewPager, so renaming either one needs both
    // kept in step.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'pager'");
    target.pager = finder.castView(view, R.id.viewPager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.rl_background, "field 'rl_background'");
    target.rl_background = finder.castView(view, R.id.rl_background, "field 'rl_background'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage'");
    target.iv_headimage = finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
    view = finder.findRequiredView(source, R.id.iv_huiyuan_icon, "field 'iv_huiyuan_icon'");
    target.iv_huiyuan_icon = finder.castView(view, R.id.iv_huiyuan_icon, "field 'iv_huiyuan_icon'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'tv_continue' and method 'onClick'");
    target.tv_continue = finder.castView(view, R.id.tv_continue, "field 'tv_continue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is cleared here, so a field added to bind needs a matching line in
    // this list.
    target.iv_rightmenu = null;
    target.iv_leftback = null;
    target.iv_righticon = null;
    target.tv_title = null;
    target.indicator = null;
    target.pager = null;
    target.rl_background = null;
    target.tv_username = null;
    target.iv_headimage = null;
    target.iv_huiyuan_icon = null;
    target.tv_time = null;
    target.tv_continue = null;
  }
}
