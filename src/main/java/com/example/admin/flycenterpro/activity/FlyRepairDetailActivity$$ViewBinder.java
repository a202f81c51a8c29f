/*
 * Connects each view field of FlyRepairDetailActivity to the view with the matching id in the
 * inflated layout, and later clears those fields. bind looks up each id through the Finder inside
 * source, casts the view to the field's declared type and assigns it. unbind sets the same twenty
 * fields to null. A bound field added to the activity needs both a lookup pair in bind and a null
 * assignment in unbind.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlyRepairDetailActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.FlyRepairDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity, source is the object the views are searched in. The string passed with each
   * id is only the description ButterKnife puts in its error when a required view is missing or
   * has the wrong type, so any one absent id makes the whole bind throw.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single temporary reused for every lookup; each findRequiredView result is consumed by the
    // castView on the next line.
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // The layout id here is viewPager while the field is view_pager, so the description names the
    // Java field to make a failure point at the right member.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.viewPager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.tabIndicator, "field 'tabIndicator'");
    target.tabIndicator = finder.castView(view, R.id.tabIndicator, "field 'tabIndicator'");
    view = finder.findRequiredView(source, R.id.rg_radio, "field 'rg_radio'");
    target.rg_radio = finder.castView(view, R.id.rg_radio, "field 'rg_radio'");
    view = finder.findRequiredView(source, R.id.rb_base_desc, "field 'rb_base_desc'");
    target.rb_base_desc = finder.castView(view, R.id.rb_base_desc, "field 'rb_base_desc'");
    view = finder.findRequiredView(source, R.id.rb_base_service, "field 'rb_base_service'");
    target.rb_base_service = finder.castView(view, R.id.rb_base_service, "field 'rb_base_service'");
    view = finder.findRequiredView(source, R.id.top_news_viewpager, "field 'top_news_viewpager'");
    target.top_news_viewpager = finder.castView(view, R.id.top_news_viewpager, "field 'top_news_viewpager'");
    view = finder.findRequiredView(source, R.id.dots_ll, "field 'dots_ll'");
    target.dots_ll = finder.castView(view, R.id.dots_ll, "field 'dots_ll'");
    view = finder.findRequiredView(source, R.id.top_news_title, "field 'top_news_title'");
    target.top_news_title = finder.castView(view, R.id.top_news_title, "field 'top_news_title'");
    view = finder.findRequiredView(source, R.id.tv_flyBaseName, "field 'tv_flyBaseName'");
    target.tv_flyBaseName = finder.castView(view, R.id.tv_flyBaseName, "field 'tv_flyBaseName'");
    view = finder.findRequiredView(source, R.id.tv_det_address, "field 'tv_det_address'");
    target.tv_det_address = finder.castView(view, R.id.tv_det_address, "field 'tv_det_address'");
    view = finder.findRequiredView(source, R.id.tv_det_person, "field 'tv_det_person'");
    target.tv_det_person = finder.castView(view, R.id.tv_det_person, "field 'tv_det_person'");
    view = finder.findRequiredView(source, R.id.tv_det_tel, "field 'tv_det_tel'");
    target.tv_det_tel = finder.castView(view, R.id.tv_det_tel, "field 'tv_det_tel'");
    view = finder.findRequiredView(source, R.id.tv_det_email, "field 'tv_det_email'");
    target.tv_det_email = finder.castView(view, R.id.tv_det_email, "field 'tv_det_email'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'");
    target.tv_timer = finder.castView(view, R.id.tv_timer, "field 'tv_timer'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'");
    target.iv_daohang = finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
    view = finder.findRequiredView(source, R.id.iv_company, "field 'iv_company'");
    target.iv_company = finder.castView(view, R.id.iv_company, "field 'iv_company'");
    // rl_loading is the overlay the activity shows while its detail request is in flight; it is
    // bound like the others and has no special handling here.
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  /**
   * Nulls every field that bind filled, in the same order, so the target no longer holds
   * references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.view_pager = null;
    target.tabIndicator = null;
    target.rg_radio = null;
    target.rb_base_desc = null;
    target.rb_base_service = null;
    target.top_news_viewpager = null;
    target.dots_ll = null;
    target.top_news_title = null;
    target.tv_flyBaseName = null;
    target.tv_det_address = null;
    target.tv_det_person = null;
    target.tv_det_tel = null;
    target.tv_det_email = null;
    target.tv_timer = null;
    target.tv_more = null;
    target.iv_share = null;
    target.iv_daohang = null;
    target.iv_company = null;
    target.rl_loading = null;
  }
}
