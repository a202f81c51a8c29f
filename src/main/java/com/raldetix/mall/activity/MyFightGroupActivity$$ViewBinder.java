/*
 * Attaches the six view fields of MyFightGroupActivity to views looked up in the source by
 * resource id, and detaches them on unbind. Each lookup uses findRequiredView, which fails with
 * the quoted field description when the id is absent from the layout. castView then converts the
 * found view to the field's declared type, using the same description if the conversion fails.
 */
package com.raldetix.mall.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyFightGroupActivity$$ViewBinder<T extends com.raldetix.mall.activity.MyFightGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is assigned to its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same six fields that bind set, so the activity keeps no reference to the views
    // after unbinding.
    target.iv_leftback = null;
    target.indicator = null;
    target.pager = null;
    target.tv_title = null;
    target.iv_search = null;
    target.iv_share = null;
  }
}
