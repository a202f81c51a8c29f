/*
 * Connects a BackMoneyDetailActivity to its inflated layout. bind looks up thirty views by
 * resource id in the given source, stores each one in the matching field of the target, and
 * attaches click forwarders to the seven views that the activity handles in onClick. unbind later
 * sets those same fields back to null. bind has to run after the layout is set on the source,
 * because every lookup is required and throws if its id is absent.
 */
package com.raldetix.mall.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

/**
 * T may be any BackMoneyDetailActivity subtype, so each field written here must be visible from
 * this package; making one private in the activity would break compilation here.
 */
public class BackMoneyDetailActivity$$ViewBinder<T extends BackMoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through the same three steps: find it by id, cast it to the field's declared
   * type, then store it. The quoted string is only used in the exception message when an id is
   * missing or a cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only has to hold the current view long enough to
    // attach a listener after the cast.
    View view;
    // The description names both the field and onClick because this view also gets a click
    // listener; a missing id throws here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    // castView turns the plain View into the field's declared type; if the layout's view type and
    // the field type disagree, the failure shows up here with the description.
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven forwarders pass the clicked view to the same target.onClick, which tells them
        // apart by view id.
        target.onClick(p0);
      }
    });
    // Views whose description names no method get only the field; the activity drives them through
    // visibility or text.
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_backmoney_state, "field 'tv_backmoney_state'");
    target.tv_backmoney_state = finder.castView(view, R.id.tv_backmoney_state, "field 'tv_backmoney_state'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.rl_apply_again, "field 'rl_apply_again'");
    target.rl_apply_again = finder.castView(view, R.id.rl_apply_again, "field 'rl_apply_again'");
    view = finder.findRequiredView(source, R.id.tv_apply_again, "field 'tv_apply_again' and method 'onClick'");
    target.tv_apply_again = finder.castView(view, R.id.tv_apply_again, "field 'tv_apply_again'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_backmoneysay, "field 'tv_backmoneysay'");
    target.tv_backmoneysay = finder.castView(view, R.id.tv_backmoneysay, "field 'tv_backmoneysay'");
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'iv_goods_image'");
    target.iv_goods_image = finder.castView(view, R.id.iv_goods_image, "field 'iv_goods_image'");
    view = finder.findRequiredView(source, R.id.tv_goodsname, "field 'tv_goodsname'");
    target.tv_goodsname = finder.castView(view, R.id.tv_goodsname, "field 'tv_goodsname'");
    view = finder.findRequiredView(source, R.id.tv_goodsguige, "field 'tv_goodsguige'");
    target.tv_goodsguige = finder.castView(view, R.id.tv_goodsguige, "field 'tv_goodsguige'");
    view = finder.findRequiredView(source, R.id.tv_goodsprice, "field 'tv_goodsprice'");
    target.tv_goodsprice = finder.castView(view, R.id.tv_goodsprice, "field 'tv_goodsprice'");
    view = finder.findRequiredView(source, R.id.tv_goodscount, "field 'tv_goodscount'");
    target.tv_goodscount = finder.castView(view, R.id.tv_goodscount, "field 'tv_goodscount'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tv_apply_time'");
    target.tv_apply_time = finder.castView(view, R.id.tv_apply_time, "field 'tv_apply_time'");
    view = finder.findRequiredView(source, R.id.tv_backmoney_number, "field 'tv_backmoney_number'");
    target.tv_backmoney_number = finder.castView(view, R.id.tv_backmoney_number, "field 'tv_backmoney_number'");
    view = finder.findRequiredView(source, R.id.tv_backmoney_reason, "field 'tv_backmoney_reason'");
    target.tv_backmoney_reason = finder.castView(view, R.id.tv_backmoney_reason, "field 'tv_backmoney_reason'");
    view = finder.findRequiredView(source, R.id.tv_backmoney_price, "field 'tv_backmoney_price'");
    target.tv_backmoney_price = finder.castView(view, R.id.tv_backmoney_price, "field 'tv_backmoney_price'");
    view = finder.findRequiredView(source, R.id.tv_backmoney_message, "field 'tv_backmoney_message'");
    target.tv_backmoney_message = finder.castView(view, R.id.tv_backmoney_message, "field 'tv_backmoney_message'");
    // Stored as a NineGridImageView so the activity can later set its adapter and image data
    // directly.
    view = finder.findRequiredView(source, R.id.gv_contentImage, "field 'gv_contentImage'");
    target.gv_contentImage = finder.castView(view, R.id.gv_contentImage, "field 'gv_contentImage'");
    view = finder.findRequiredView(source, R.id.rl_contactshop, "field 'rl_contactshop' and method 'onClick'");
    target.rl_contactshop = finder.castView(view, R.id.rl_contactshop, "field 'rl_contactshop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding this listener is what lets a tap reach the permission request that leads to the
    // phone call in the activity.
    view = finder.findRequiredView(source, R.id.rl_call_phone, "field 'rl_call_phone' and method 'onClick'");
    target.rl_call_phone = finder.castView(view, R.id.rl_call_phone, "field 'rl_call_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom_operate, "field 'rl_bottom_operate'");
    target.rl_bottom_operate = finder.castView(view, R.id.rl_bottom_operate, "field 'rl_bottom_operate'");
    // A tap here reaches the confirmation dialog in onClick, whose positive button sends the
    // cancel request.
    view = finder.findRequiredView(source, R.id.tv_cancel_backmoney, "field 'tv_cancel_backmoney' and method 'onClick'");
    target.tv_cancel_backmoney = finder.castView(view, R.id.tv_cancel_backmoney, "field 'tv_cancel_backmoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_voucher, "field 'tv_voucher' and method 'onClick'");
    target.tv_voucher = finder.castView(view, R.id.tv_voucher, "field 'tv_voucher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backmoney_voucher, "field 'll_backmoney_voucher'");
    target.ll_backmoney_voucher = finder.castView(view, R.id.ll_backmoney_voucher, "field 'll_backmoney_voucher'");
    view = finder.findRequiredView(source, R.id.ll_backmoney_message, "field 'll_backmoney_message'");
    target.ll_backmoney_message = finder.castView(view, R.id.ll_backmoney_message, "field 'll_backmoney_message'");
    // The goods row is both a field and a click target; onClick uses it to open the seller's shop
    // when data has loaded.
    view = finder.findRequiredView(source, R.id.ll_goods, "field 'll_goods' and method 'onClick'");
    target.ll_goods = finder.castView(view, R.id.ll_goods, "field 'll_goods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_money, "field 'rl_money'");
    target.rl_money = finder.castView(view, R.id.rl_money, "field 'rl_money'");
    view = finder.findRequiredView(source, R.id.tv_summoney, "field 'tv_summoney'");
    target.tv_summoney = finder.castView(view, R.id.tv_summoney, "field 'tv_summoney'");
    // The activity shows this overlay at the start of each detail request, so it has to be bound
    // before onCreate starts the first one.
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  /**
   * Clears the thirty references in the same order bind set them; the click listeners are not
   * removed from the views.
   */
  @Override
  public void unbind(T target) {
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_title = null;
    target.tv_backmoney_state = null;
    target.tv_time = null;
    target.rl_apply_again = null;
    target.tv_apply_again = null;
    target.tv_backmoneysay = null;
    target.iv_goods_image = null;
    target.tv_goodsname = null;
    target.tv_goodsguige = null;
    target.tv_goodsprice = null;
    target.tv_goodscount = null;
    target.tv_apply_time = null;
    target.tv_backmoney_number = null;
    target.tv_backmoney_reason = null;
    target.tv_backmoney_price = null;
    target.tv_backmoney_message = null;
    target.gv_contentImage = null;
    target.rl_contactshop = null;
    target.rl_call_phone = null;
    target.rl_bottom_operate = null;
    target.tv_cancel_backmoney = null;
    target.tv_voucher = null;
    target.ll_backmoney_voucher = null;
    target.ll_backmoney_message = null;
    target.ll_goods = null;
    target.rl_money = null;
    target.tv_summoney = null;
    target.rl_loading = null;
  }
}
