/*
 * Butter Knife view binder for CompanyShopDetailActivity. bind finds each of seventeen views by
 * resource id in the given source, casts it to the field's declared type and assigns it to the
 * activity's package-private field. unbind sets the same seventeen fields back to null. The
 * activity calls ButterKnife.bind right after setContentView, so the layout is already inflated
 * when these lookups run.
 */
package com.raldetix.mall.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class CompanyShopDetailActivity$$ViewBinder<T extends com.raldetix.mall.activity.CompanyShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the field from the description string when the
   * id is absent, so every id listed here must exist in the bound layout. castView fails the same
   * way when the found view is not assignable to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id iv_leftback is stored in ll_leftback, declared as LinearLayout, so the layout element
    // with that id must be a LinearLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    // indicator is cast to TabLayout with no tabs yet; the activity adds its two tabs after
    // binding.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rl_error'");
    target.rl_error = finder.castView(view, R.id.rl_error, "field 'rl_error'");
    view = finder.findRequiredView(source, R.id.tv_tobuy, "field 'tv_tobuy'");
    target.tv_tobuy = finder.castView(view, R.id.tv_tobuy, "field 'tv_tobuy'");
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tv_add_cart'");
    target.tv_add_cart = finder.castView(view, R.id.tv_add_cart, "field 'tv_add_cart'");
    view = finder.findRequiredView(source, R.id.ll_buy_normal, "field 'll_buy_normal'");
    target.ll_buy_normal = finder.castView(view, R.id.ll_buy_normal, "field 'll_buy_normal'");
    view = finder.findRequiredView(source, R.id.tv_only_buy, "field 'tv_only_buy'");
    target.tv_only_buy = finder.castView(view, R.id.tv_only_buy, "field 'tv_only_buy'");
    view = finder.findRequiredView(source, R.id.tv_fight_group, "field 'tv_fight_group'");
    target.tv_fight_group = finder.castView(view, R.id.tv_fight_group, "field 'tv_fight_group'");
    view = finder.findRequiredView(source, R.id.ll_pintuan, "field 'll_pintuan'");
    target.ll_pintuan = finder.castView(view, R.id.ll_pintuan, "field 'll_pintuan'");
    view = finder.findRequiredView(source, R.id.tv_sale_state, "field 'tv_sale_state'");
    target.tv_sale_state = finder.castView(view, R.id.tv_sale_state, "field 'tv_sale_state'");
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'iv_shop'");
    target.iv_shop = finder.castView(view, R.id.iv_shop, "field 'iv_shop'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    view = finder.findRequiredView(source, R.id.iv_kefu, "field 'iv_kefu'");
    target.iv_kefu = finder.castView(view, R.id.iv_kefu, "field 'iv_kefu'");
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang'");
    target.iv_shoucang = finder.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, so the target holds no view
   * references after this call.
   */
  @Override public void unbind(T target) {
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.ll_container = null;
    target.rl_loading = null;
    target.indicator = null;
    target.rl_error = null;
    target.tv_tobuy = null;
    target.tv_add_cart = null;
    target.ll_buy_normal = null;
    target.tv_only_buy = null;
    target.tv_fight_group = null;
    target.ll_pintuan = null;
    target.tv_sale_state = null;
    target.iv_shop = null;
    target.iv_collection = null;
    target.iv_kefu = null;
    target.iv_shoucang = null;
  }
}
