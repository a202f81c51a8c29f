/*
 * Connects the pager's annotated view fields to the views in its inflated layout, and lets go of
 * them again. bind() handles one field per pair of calls: findRequiredView looks up the resource
 * id inside source, and castView converts the result to that field's declared type before storing
 * it on target. unbind() sets the same fields back to null. bind has to run before the target
 * reads any of these fields. The pager triggers it from initView through ButterKnife.bind(this,
 * view).
 */
package com.example.admin.flycenterpro.pager;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * T is bounded to MySelfPagerNew, so the binder can assign the target's package-private fields
 * directly. For that to compile, the binder has to stay in the pager's package.
 */
public class MySelfPagerNew$$ViewBinder<T extends com.example.admin.flycenterpro.pager.MySelfPagerNew> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If source has no view with a given id, the Finder stops binding with
   * an error that quotes the description string, for example "field 'linear_userinfo'". No field
   * is left silently null. Every lookup stands alone, so the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It holds the view found by findRequiredView until
    // castView stores it on the target.
    View view;
    // The third argument is used only in error text. The id is what actually selects the view.
    view = finder.findRequiredView(source, R.id.linear_userinfo, "field 'linear_userinfo'");
    // castView infers its target type from the field being assigned, here a LinearLayout. If the
    // layout holds a different widget class under this id, the cast fails with the same field
    // description.
    target.linear_userinfo = finder.castView(view, R.id.linear_userinfo, "field 'linear_userinfo'");
    view = finder.findRequiredView(source, R.id.iv_personalspace, "field 'iv_personalspace'");
    // The field is declared as a TextView even though its name has an image prefix. The cast
    // follows the declared type, so the layout must hold a TextView under this id.
    target.iv_personalspace = finder.castView(view, R.id.iv_personalspace, "field 'iv_personalspace'");
    view = finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage'");
    target.iv_headimage = finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rl_message'");
    target.rl_message = finder.castView(view, R.id.rl_message, "field 'rl_message'");
    view = finder.findRequiredView(source, R.id.iv_tishitubiao2, "field 'iv_tishitubiao2'");
    target.iv_tishitubiao2 = finder.castView(view, R.id.iv_tishitubiao2, "field 'iv_tishitubiao2'");
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rl_setting'");
    target.rl_setting = finder.castView(view, R.id.rl_setting, "field 'rl_setting'");
    view = finder.findRequiredView(source, R.id.iv_tishitubiao1, "field 'iv_tishitubiao1'");
    target.iv_tishitubiao1 = finder.castView(view, R.id.iv_tishitubiao1, "field 'iv_tishitubiao1'");
    view = finder.findRequiredView(source, R.id.layout_seeAllOrder, "field 'layout_seeAllOrder'");
    target.layout_seeAllOrder = finder.castView(view, R.id.layout_seeAllOrder, "field 'layout_seeAllOrder'");
    view = finder.findRequiredView(source, R.id.tv_daifukuan, "field 'tv_daifukuan'");
    target.tv_daifukuan = finder.castView(view, R.id.tv_daifukuan, "field 'tv_daifukuan'");
    view = finder.findRequiredView(source, R.id.tv_daifahuo, "field 'tv_daifahuo'");
    target.tv_daifahuo = finder.castView(view, R.id.tv_daifahuo, "field 'tv_daifahuo'");
    view = finder.findRequiredView(source, R.id.tv_daishouhuo, "field 'tv_daishouhuo'");
    target.tv_daishouhuo = finder.castView(view, R.id.tv_daishouhuo, "field 'tv_daishouhuo'");
    view = finder.findRequiredView(source, R.id.tv_backmoney, "field 'tv_backmoney'");
    target.tv_backmoney = finder.castView(view, R.id.tv_backmoney, "field 'tv_backmoney'");
    view = finder.findRequiredView(source, R.id.tv_seeAllFight, "field 'tv_seeAllFight'");
    target.tv_seeAllFight = finder.castView(view, R.id.tv_seeAllFight, "field 'tv_seeAllFight'");
    view = finder.findRequiredView(source, R.id.tv_jinxingzhong, "field 'tv_jinxingzhong'");
    target.tv_jinxingzhong = finder.castView(view, R.id.tv_jinxingzhong, "field 'tv_jinxingzhong'");
    view = finder.findRequiredView(source, R.id.tv_chenggong, "field 'tv_chenggong'");
    target.tv_chenggong = finder.castView(view, R.id.tv_chenggong, "field 'tv_chenggong'");
    view = finder.findRequiredView(source, R.id.tv_shibai, "field 'tv_shibai'");
    target.tv_shibai = finder.castView(view, R.id.tv_shibai, "field 'tv_shibai'");
    view = finder.findRequiredView(source, R.id.tv_c_base, "field 'tv_c_base'");
    target.tv_c_base = finder.castView(view, R.id.tv_c_base, "field 'tv_c_base'");
    view = finder.findRequiredView(source, R.id.tv_c_tiezi, "field 'tv_c_tiezi'");
    target.tv_c_tiezi = finder.castView(view, R.id.tv_c_tiezi, "field 'tv_c_tiezi'");
    view = finder.findRequiredView(source, R.id.tv_c_news, "field 'tv_c_news'");
    target.tv_c_news = finder.castView(view, R.id.tv_c_news, "field 'tv_c_news'");
    view = finder.findRequiredView(source, R.id.tv_c_infomation, "field 'tv_c_infomation'");
    target.tv_c_infomation = finder.castView(view, R.id.tv_c_infomation, "field 'tv_c_infomation'");
    view = finder.findRequiredView(source, R.id.tv_c_goods, "field 'tv_c_goods'");
    target.tv_c_goods = finder.castView(view, R.id.tv_c_goods, "field 'tv_c_goods'");
    view = finder.findRequiredView(source, R.id.tv_c_shop, "field 'tv_c_shop'");
    target.tv_c_shop = finder.castView(view, R.id.tv_c_shop, "field 'tv_c_shop'");
    view = finder.findRequiredView(source, R.id.tv_c_strategy, "field 'tv_c_strategy'");
    target.tv_c_strategy = finder.castView(view, R.id.tv_c_strategy, "field 'tv_c_strategy'");
    view = finder.findRequiredView(source, R.id.relative_flyinfo, "field 'relative_flyinfo'");
    target.relative_flyinfo = finder.castView(view, R.id.relative_flyinfo, "field 'relative_flyinfo'");
    view = finder.findRequiredView(source, R.id.relative_mycircle, "field 'relative_mycircle'");
    target.relative_mycircle = finder.castView(view, R.id.relative_mycircle, "field 'relative_mycircle'");
    view = finder.findRequiredView(source, R.id.relative_activitygame, "field 'relative_activitygame'");
    target.relative_activitygame = finder.castView(view, R.id.relative_activitygame, "field 'relative_activitygame'");
    view = finder.findRequiredView(source, R.id.relative_helps, "field 'relative_helps'");
    target.relative_helps = finder.castView(view, R.id.relative_helps, "field 'relative_helps'");
    view = finder.findRequiredView(source, R.id.relative_myinsurance, "field 'relative_myinsurance'");
    target.relative_myinsurance = finder.castView(view, R.id.relative_myinsurance, "field 'relative_myinsurance'");
    view = finder.findRequiredView(source, R.id.relative_myplex, "field 'relative_myplex'");
    target.relative_myplex = finder.castView(view, R.id.relative_myplex, "field 'relative_myplex'");
    // my_Collection is declared before the collection shortcuts in the pager but is bound after
    // them here. Because each lookup is independent, the order difference has no effect.
    view = finder.findRequiredView(source, R.id.my_Collection, "field 'my_Collection'");
    target.my_Collection = finder.castView(view, R.id.my_Collection, "field 'my_Collection'");
    view = finder.findRequiredView(source, R.id.iv_huiyuanpage, "field 'iv_huiyuanpage'");
    target.iv_huiyuanpage = finder.castView(view, R.id.iv_huiyuanpage, "field 'iv_huiyuanpage'");
    // This is the last required lookup. After it, all 33 annotated fields on target are set.
    view = finder.findRequiredView(source, R.id.iv_huiyuan_icon, "field 'iv_huiyuan_icon'");
    target.iv_huiyuan_icon = finder.castView(view, R.id.iv_huiyuan_icon, "field 'iv_huiyuan_icon'");
  }

  /**
   * Nulls the same 33 fields that bind assigned, so the target stops holding references to the
   * layout's views. mycoupon_layout is found by hand in the pager rather than annotated, so it is
   * not touched here.
   */
  @Override public void unbind(T target) {
    target.linear_userinfo = null;
    target.iv_personalspace = null;
    target.iv_headimage = null;
    target.tv_username = null;
    target.rl_message = null;
    target.iv_tishitubiao2 = null;
    target.rl_setting = null;
    target.iv_tishitubiao1 = null;
    target.layout_seeAllOrder = null;
    target.tv_daifukuan = null;
    target.tv_daifahuo = null;
    target.tv_daishouhuo = null;
    target.tv_backmoney = null;
    target.tv_seeAllFight = null;
    target.tv_jinxingzhong = null;
    target.tv_chenggong = null;
    target.tv_shibai = null;
    target.tv_c_base = null;
    target.tv_c_tiezi = null;
    target.tv_c_news = null;
    target.tv_c_infomation = null;
    target.tv_c_goods = null;
    target.tv_c_shop = null;
    target.tv_c_strategy = null;
    target.relative_flyinfo = null;
    target.relative_mycircle = null;
    target.relative_activitygame = null;
    target.relative_helps = null;
    target.relative_myinsurance = null;
    target.relative_myplex = null;
    target.my_Collection = null;
    target.iv_huiyuanpage = null;
    target.iv_huiyuan_icon = null;
  }
}
