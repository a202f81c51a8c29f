/*
 * Binds the activity's annotated view fields to views in its inflated layout, and clears them
 * again. For each of the 26 fields, bind looks up the view by id through the finder and casts it
 * to the field's declared type. unbind nulls the same 26 fields. The activity calls
 * ButterKnife.bind right after setContentView, so bind always searches the inflated
 * order-confirmation layout.
 */
package com.raldetix.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * T is bounded by ConfirmOrderActivity so the binder can assign the package-private fields
 * directly, and it also works for any subclass of that activity.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views; for an activity binding itself, it is the
   * activity. The local view is reused as a scratch holder between each lookup and its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view with this id exists, and the quoted description names
    // the field in that error. castView then casts to the field's declared type, so the view must
    // be a LinearLayout here because that is how iv_leftback is declared.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    // This id is resolved from io.rong.imkit.R instead of the app's own R. The layout must
    // therefore contain a view carrying that library-defined id.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_order_person, "field 'tv_order_person'");
    target.tv_order_person = finder.castView(view, R.id.tv_order_person, "field 'tv_order_person'");
    view = finder.findRequiredView(source, R.id.tv_order_tel, "field 'tv_order_tel'");
    target.tv_order_tel = finder.castView(view, R.id.tv_order_tel, "field 'tv_order_tel'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tv_order_address'");
    target.tv_order_address = finder.castView(view, R.id.tv_order_address, "field 'tv_order_address'");
    view = finder.findRequiredView(source, R.id.rl_no_address, "field 'rl_no_address'");
    target.rl_no_address = finder.castView(view, R.id.rl_no_address, "field 'rl_no_address'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'iv_goods_image'");
    target.iv_goods_image = finder.castView(view, R.id.iv_goods_image, "field 'iv_goods_image'");
    view = finder.findRequiredView(source, R.id.tv_goodsname, "field 'tv_goodsname'");
    target.tv_goodsname = finder.castView(view, R.id.tv_goodsname, "field 'tv_goodsname'");
    view = finder.findRequiredView(source, R.id.tv_goodsguige, "field 'tv_goodsguige'");
    target.tv_goodsguige = finder.castView(view, R.id.tv_goodsguige, "field 'tv_goodsguige'");
    view = finder.findRequiredView(source, R.id.tv_goodsprice, "field 'tv_goodsprice'");
    target.tv_goodsprice = finder.castView(view, R.id.tv_goodsprice, "field 'tv_goodsprice'");
    // et_buyer_tell is the only EditText bound here; its trimmed text is later sent as the buyer
    // message when the order is submitted.
    view = finder.findRequiredView(source, R.id.et_buyer_tell, "field 'et_buyer_tell'");
    target.et_buyer_tell = finder.castView(view, R.id.et_buyer_tell, "field 'et_buyer_tell'");
    view = finder.findRequiredView(source, R.id.tv_frontmoney, "field 'tv_frontmoney'");
    target.tv_frontmoney = finder.castView(view, R.id.tv_frontmoney, "field 'tv_frontmoney'");
    view = finder.findRequiredView(source, R.id.rl_frontmoney, "field 'rl_frontmoney'");
    target.rl_frontmoney = finder.castView(view, R.id.rl_frontmoney, "field 'rl_frontmoney'");
    view = finder.findRequiredView(source, R.id.tv_aftermoney, "field 'tv_aftermoney'");
    target.tv_aftermoney = finder.castView(view, R.id.tv_aftermoney, "field 'tv_aftermoney'");
    view = finder.findRequiredView(source, R.id.rl_aftermoney, "field 'rl_aftermoney'");
    target.rl_aftermoney = finder.castView(view, R.id.rl_aftermoney, "field 'rl_aftermoney'");
    view = finder.findRequiredView(source, R.id.tv_paymoney, "field 'tv_paymoney'");
    target.tv_paymoney = finder.castView(view, R.id.tv_paymoney, "field 'tv_paymoney'");
    view = finder.findRequiredView(source, R.id.rl_order_operate, "field 'rl_order_operate'");
    target.rl_order_operate = finder.castView(view, R.id.rl_order_operate, "field 'rl_order_operate'");
    view = finder.findRequiredView(source, R.id.tv_topay, "field 'tv_topay'");
    target.tv_topay = finder.castView(view, R.id.tv_topay, "field 'tv_topay'");
    view = finder.findRequiredView(source, R.id.tv_goodscount, "field 'tv_goodscount'");
    target.tv_goodscount = finder.castView(view, R.id.tv_goodscount, "field 'tv_goodscount'");
    view = finder.findRequiredView(source, R.id.ll_beforemoney, "field 'll_beforemoney'");
    target.ll_beforemoney = finder.castView(view, R.id.ll_beforemoney, "field 'll_beforemoney'");
    view = finder.findRequiredView(source, R.id.tv_goods_money, "field 'tv_goods_money'");
    target.tv_goods_money = finder.castView(view, R.id.tv_goods_money, "field 'tv_goods_money'");
    view = finder.findRequiredView(source, R.id.tv_only_money, "field 'tv_only_money'");
    target.tv_only_money = finder.castView(view, R.id.tv_only_money, "field 'tv_only_money'");
    view = finder.findRequiredView(source, R.id.rl_select_address, "field 'rl_select_address'");
    target.rl_select_address = finder.castView(view, R.id.rl_select_address, "field 'rl_select_address'");
    // Every lookup is required. If any id is missing, bind stops at that point, and the fields
    // assigned earlier stay set while the later ones stay null.
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  /**
   * Nulls exactly the fields assigned in bind, in the same order, so the activity holds no view
   * references after unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_title = null;
    target.tv_order_person = null;
    target.tv_order_tel = null;
    target.tv_order_address = null;
    target.rl_no_address = null;
    target.tv_shop_name = null;
    target.iv_goods_image = null;
    target.tv_goodsname = null;
    target.tv_goodsguige = null;
    target.tv_goodsprice = null;
    target.et_buyer_tell = null;
    target.tv_frontmoney = null;
    target.rl_frontmoney = null;
    target.tv_aftermoney = null;
    target.rl_aftermoney = null;
    target.tv_paymoney = null;
    target.rl_order_operate = null;
    target.tv_topay = null;
    target.tv_goodscount = null;
    target.ll_beforemoney = null;
    target.tv_goods_money = null;
    target.tv_only_money = null;
    target.rl_select_address = null;
    target.rl_loading = null;
  }
}
