/*
 * Looks up each view the payment-result screen uses by its id in the given source, casts it into
 * the matching field of the target activity, and gives three of those views debounced click
 * listeners that all forward to the target's single onClick. bind has to run before the activity
 * touches any of these fields, and unbind sets every field it filled back to null.
 */
package com.raldetix.mall.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class PayMoneySuccessActivity$$ViewBinder<T extends PayMoneySuccessActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each listener is attached right after the
   * lookup of its own view. The description string names the field, and the method for clickable
   * views, so that a missing id produces a message saying what was expected.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // DebouncingOnClickListener drops rapid repeat taps, and doClick passes the tapped view on, so
    // onClick can tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    // This id comes from the io.rong.imkit R class, not the app's own R, matching the @Bind on the
    // activity field.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_pay_price = finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
    view = finder.findRequiredView(source, R.id.tv_see_order, "field 'tv_see_order' and method 'onClick'");
    target.tv_see_order = finder.castView(view, R.id.tv_see_order, "field 'tv_see_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_see_other, "field 'tv_see_other' and method 'onClick'");
    target.tv_see_other = finder.castView(view, R.id.tv_see_other, "field 'tv_see_other'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay_status, "field 'iv_pay_status'");
    target.iv_pay_status = finder.castView(view, R.id.iv_pay_status, "field 'iv_pay_status'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rl_ok'");
    target.rl_ok = finder.castView(view, R.id.rl_ok, "field 'rl_ok'");
    view = finder.findRequiredView(source, R.id.tv_error_reason, "field 'tv_error_reason'");
    target.tv_error_reason = finder.castView(view, R.id.tv_error_reason, "field 'tv_error_reason'");
  }

  /**
   * Only the ten fields are cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_title = null;
    target.tv_pay_price = null;
    target.tv_see_order = null;
    target.tv_see_other = null;
    target.iv_pay_status = null;
    target.rl_loading = null;
    target.rl_ok = null;
    target.tv_error_reason = null;
  }
}
