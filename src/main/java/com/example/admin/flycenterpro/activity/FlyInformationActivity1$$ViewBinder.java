/*
 * Binds the six views of FlyInformationActivity1's layout to its fields and clears them again.
 * bind looks up each view by resource id through the ButterKnife finder and casts it to the
 * field's declared type. The quoted field name is passed along for the finder's error messages.
 * unbind nulls the same fields, so it belongs after bind, once the views are no longer used.
 */
package com.example.admin.flycenterpro.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlyInformationActivity1$$ViewBinder<T extends FlyInformationActivity1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so every field
    // assigned below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Clears the fields in the same order bind set them, dropping the references to the views
   * without touching the views themselves.
   */
  @Override public void unbind(T target) {
    target.indicator = null;
    target.pager = null;
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.iv_righticon = null;
    target.tv_title = null;
  }
}
