/*
 * Builds the view bindings for WXPayEntryActivity. bind looks up each of the ten bound views by
 * resource id in the source and stores it in the matching activity field, cast to that field's
 * type. For four of them (back arrow, see-order, see-other and go) it also installs a click
 * listener that forwards the click to the activity's onClick. unbind sets the same ten fields back
 * to null.
 */
package com.example.admin.flycenterpro.wxapi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is missing from the inflated layout. The description string
   * only labels the field or method in that failure, so every view in pay_result must carry all
   * ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
          // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
          // one tap reaches target.onClick only once. onClick then tells the buttons apart with
          // v.getId().
          @Override public void doClick(
         
          View p0
          ) {
          target.onClick(
            
               p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_pay_price = finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
    view = finder.findRequiredView(source, R.id.tv_see_order, "field 'tv_see_order' and method 'onClick'");
    target.tv_see_order = finder.castView(view, R.id.tv_see_order, "field 'tv_see_order'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
          @Override public void doClick(
         
          View p0
          ) {
          target.onClick(
            
               p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_see_other, "field 'tv_see_other' and method 'onClick'");
    target.tv_see_other = finder.castView(view, R.id.tv_see_other, "field 'tv_see_other'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
          @Override public void doClick(
         
          View p0
          ) {
          target.onClick(
            
               p0
          );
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
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onClick'");
    target.tv_go = finder.castView(view, R.id.tv_go, "field 'tv_go'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
          @Override public void doClick(
         
          View p0
          ) {
          target.onClick(
            
               p0
          );
        }
      });
  }

  /**
   * The fields are cleared in the same set that bind filled, so the activity no longer holds views
   * after unbinding. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.tv_title = null;
    target.tv_pay_price = null;
    target.tv_see_order = null;
    target.tv_see_other = null;
    target.iv_pay_status = null;
    target.rl_loading = null;
    target.rl_ok = null;
    target.tv_error_reason = null;
    target.tv_go = null;
  }
}
