/*
 * Connects each view field of OrderDetialActivity to its view in the inflated layout, and clears
 * those fields again. bind looks up each view by resource id through the Finder that ButterKnife
 * supplies, casts it to the field's declared type and stores it on the target. unbind sets the
 * same fields back to null. ButterKnife.bind(this) in the activity's onCreate drives bind, so it
 * must run after setContentView, because every lookup is required and the views must already
 * exist.
 */
package com.example.admin.flycenterpro.flymall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * Generic over the activity type, so subclasses of OrderDetialActivity can reuse this binder. It
 * keeps no fields of its own, so one instance can bind any number of targets.
 */
public class OrderDetialActivity$$ViewBinder<T extends com.example.admin.flycenterpro.flymall.OrderDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is a scratch variable reused for every lookup; only the cast result is kept on the
    // target.
    View view;
    // findRequiredView throws instead of returning null when the id is missing from source, so a
    // layout lacking any of these 25 ids stops binding at that id. The quoted string names the
    // field in the error message.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    // castView checks the view against the field's type and reports a mismatch together with this
    // id and field name.
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = (LinearLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tv_order_state'");
    target.tv_order_state = (TextView) finder.castView(view, R.id.tv_order_state, "field 'tv_order_state'");
    view = finder.findRequiredView(source, R.id.iv_order_state, "field 'iv_order_state'");
    target.iv_order_state = (ImageView) finder.castView(view, R.id.iv_order_state, "field 'iv_order_state'");
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'iv_goods_image'");
    target.iv_goods_image = (ImageView) finder.castView(view, R.id.iv_goods_image, "field 'iv_goods_image'");
    view = finder.findRequiredView(source, R.id.tv_goodsname, "field 'tv_goodsname'");
    target.tv_goodsname = (TextView) finder.castView(view, R.id.tv_goodsname, "field 'tv_goodsname'");
    view = finder.findRequiredView(source, R.id.tv_goodsguige, "field 'tv_goodsguige'");
    target.tv_goodsguige = (TextView) finder.castView(view, R.id.tv_goodsguige, "field 'tv_goodsguige'");
    view = finder.findRequiredView(source, R.id.tv_goodsprice, "field 'tv_goodsprice'");
    target.tv_goodsprice = (TextView) finder.castView(view, R.id.tv_goodsprice, "field 'tv_goodsprice'");
    view = finder.findRequiredView(source, R.id.tv_buyer_tell, "field 'tv_buyer_tell'");
    target.tv_buyer_tell = (TextView) finder.castView(view, R.id.tv_buyer_tell, "field 'tv_buyer_tell'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
    target.tv_order_number = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.tv_ordercreatedate, "field 'tv_ordercreatedate'");
    target.tv_ordercreatedate = (TextView) finder.castView(view, R.id.tv_ordercreatedate, "field 'tv_ordercreatedate'");
    view = finder.findRequiredView(source, R.id.tv_paymoneydate, "field 'tv_paymoneydate'");
    target.tv_paymoneydate = (TextView) finder.castView(view, R.id.tv_paymoneydate, "field 'tv_paymoneydate'");
    // rl_order_operate is the container that the activity hides as a whole for some order states,
    // so it must be bound even though its children are bound separately.
    view = finder.findRequiredView(source, R.id.rl_order_operate, "field 'rl_order_operate'");
    target.rl_order_operate = (RelativeLayout) finder.castView(view, R.id.rl_order_operate, "field 'rl_order_operate'");
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tv_cancel_order'");
    target.tv_cancel_order = (TextView) finder.castView(view, R.id.tv_cancel_order, "field 'tv_cancel_order'");
    view = finder.findRequiredView(source, R.id.tv_topay, "field 'tv_topay'");
    target.tv_topay = (TextView) finder.castView(view, R.id.tv_topay, "field 'tv_topay'");
    view = finder.findRequiredView(source, R.id.tv_extend_order, "field 'tv_extend_order'");
    target.tv_extend_order = (TextView) finder.castView(view, R.id.tv_extend_order, "field 'tv_extend_order'");
    view = finder.findRequiredView(source, R.id.iv_delete_order, "field 'iv_delete_order'");
    target.iv_delete_order = (ImageView) finder.castView(view, R.id.iv_delete_order, "field 'iv_delete_order'");
    view = finder.findRequiredView(source, R.id.tv_goods_money, "field 'tv_goods_money'");
    target.tv_goods_money = (TextView) finder.castView(view, R.id.tv_goods_money, "field 'tv_goods_money'");
    view = finder.findRequiredView(source, R.id.tv_goodstype, "field 'tv_goodstype'");
    target.tv_goodstype = (TextView) finder.castView(view, R.id.tv_goodstype, "field 'tv_goodstype'");
    view = finder.findRequiredView(source, R.id.tv_only_money, "field 'tv_only_money'");
    target.tv_only_money = (TextView) finder.castView(view, R.id.tv_only_money, "field 'tv_only_money'");
    view = finder.findRequiredView(source, R.id.pay_status, "field 'pay_status'");
    target.pay_status = (TextView) finder.castView(view, R.id.pay_status, "field 'pay_status'");
    view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'tv_pay_method'");
    target.tv_pay_method = (TextView) finder.castView(view, R.id.tv_pay_method, "field 'tv_pay_method'");
    view = finder.findRequiredView(source, R.id.name_edit, "field 'name_edit'");
    target.name_edit = (TextView) finder.castView(view, R.id.name_edit, "field 'name_edit'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  @Override
  public void unbind(T target) {
    // Any code that reads these fields after unbind gets null, so listeners and network callbacks
    // must not touch them once unbind has run.
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_title = null;
    target.tv_order_state = null;
    target.iv_order_state = null;
    target.iv_goods_image = null;
    target.tv_goodsname = null;
    target.tv_goodsguige = null;
    target.tv_goodsprice = null;
    target.tv_buyer_tell = null;
    target.tv_order_number = null;
    target.tv_ordercreatedate = null;
    target.tv_paymoneydate = null;
    target.rl_order_operate = null;
    target.tv_cancel_order = null;
    target.tv_topay = null;
    target.tv_extend_order = null;
    target.iv_delete_order = null;
    target.tv_goods_money = null;
    target.tv_goodstype = null;
    target.tv_only_money = null;
    target.pay_status = null;
    target.tv_pay_method = null;
    target.name_edit = null;
    target.tv_address = null;
  }
}
