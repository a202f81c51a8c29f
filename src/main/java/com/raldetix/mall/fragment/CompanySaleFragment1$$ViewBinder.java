/*
 * Copies view references from an inflated layout into the fields of CompanySaleFragment1 and later
 * clears them. bind looks up each id in the source through the ButterKnife finder, which requires
 * the view to be present, and casts it to the type of the field that receives it. unbind sets back
 * to null every field that bind fills, in the same order, so the fragment keeps no views once its
 * layout goes away. A field added to one method must be added to the other, or the fragment will
 * keep a view reference after unbind.
 */
package com.raldetix.mall.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.ListViewForScroll;
import com.example.admin.flycenterpro.view.ObserveScrollView;
import com.tencent.smtt.sdk.WebView;

/**
 * The bound T extends CompanySaleFragment1, so the binder also serves subclasses of the fragment.
 * It writes the fragment's package-private fields directly, which only works because it lives in
 * the same package.
 */
public class CompanySaleFragment1$$ViewBinder<T extends CompanySaleFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides whether source is an Activity, a View or a Dialog, so the same lookup code
   * serves each kind. The last argument of every call names the target field and is used only to
   * build the text of the exception thrown on failure.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for each lookup, and each value is consumed by the
    // castView call on the next line.
    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout that lacks any
    // one of these ids fails here, at bind time, instead of later in a click handler. castView
    // then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_companylogo, "field 'iv_companylogo'");
    target.iv_companylogo = finder.castView(view, R.id.iv_companylogo, "field 'iv_companylogo'");
    view = finder.findRequiredView(source, R.id.tv_companyintro, "field 'tv_companyintro'");
    target.tv_companyintro = finder.castView(view, R.id.tv_companyintro, "field 'tv_companyintro'");
    // The field is declared as a LinearLayout. The fragment later adds a RollViewPager to it as a
    // child, so it acts as a container and is not a pager itself.
    view = finder.findRequiredView(source, R.id.top_news_viewpager, "field 'top_news_viewpager'");
    target.top_news_viewpager = finder.castView(view, R.id.top_news_viewpager, "field 'top_news_viewpager'");
    view = finder.findRequiredView(source, R.id.dots_ll, "field 'dots_ll'");
    target.dots_ll = finder.castView(view, R.id.dots_ll, "field 'dots_ll'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    target.fl_container = finder.castView(view, R.id.fl_container, "field 'fl_container'");
    view = finder.findRequiredView(source, R.id.rl_last, "field 'rl_last'");
    target.rl_last = finder.castView(view, R.id.rl_last, "field 'rl_last'");
    // This is the fragment's custom scroll view. The fragment listens for its scroll-end callback
    // to decide whether the page has reached the bottom.
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.scroll_container = finder.castView(view, R.id.scroll_container, "field 'scroll_container'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
    view = finder.findRequiredView(source, R.id.tv_saleTitle, "field 'tv_saleTitle'");
    target.tv_saleTitle = finder.castView(view, R.id.tv_saleTitle, "field 'tv_saleTitle'");
    view = finder.findRequiredView(source, R.id.tv_salePrice, "field 'tv_salePrice'");
    target.tv_salePrice = finder.castView(view, R.id.tv_salePrice, "field 'tv_salePrice'");
    view = finder.findRequiredView(source, R.id.tv_salePriceZhidao, "field 'tv_salePriceZhidao'");
    target.tv_salePriceZhidao = finder.castView(view, R.id.tv_salePriceZhidao, "field 'tv_salePriceZhidao'");
    view = finder.findRequiredView(source, R.id.iv_member_icon, "field 'iv_member_icon'");
    target.iv_member_icon = finder.castView(view, R.id.iv_member_icon, "field 'iv_member_icon'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_base, "field 'tv_base'");
    target.tv_base = finder.castView(view, R.id.tv_base, "field 'tv_base'");
    view = finder.findRequiredView(source, R.id.tv_stroke, "field 'tv_stroke'");
    target.tv_stroke = finder.castView(view, R.id.tv_stroke, "field 'tv_stroke'");
    view = finder.findRequiredView(source, R.id.tv_airplanetype, "field 'tv_airplanetype'");
    target.tv_airplanetype = finder.castView(view, R.id.tv_airplanetype, "field 'tv_airplanetype'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    view = finder.findRequiredView(source, R.id.tv_xinghao, "field 'tv_xinghao'");
    target.tv_xinghao = finder.castView(view, R.id.tv_xinghao, "field 'tv_xinghao'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    view = finder.findRequiredView(source, R.id.ll_base, "field 'll_base'");
    target.ll_base = finder.castView(view, R.id.ll_base, "field 'll_base'");
    view = finder.findRequiredView(source, R.id.ll_stroke, "field 'll_stroke'");
    target.ll_stroke = finder.castView(view, R.id.ll_stroke, "field 'll_stroke'");
    view = finder.findRequiredView(source, R.id.ll_airplanetype, "field 'll_airplanetype'");
    target.ll_airplanetype = finder.castView(view, R.id.ll_airplanetype, "field 'll_airplanetype'");
    view = finder.findRequiredView(source, R.id.ll_brand, "field 'll_brand'");
    target.ll_brand = finder.castView(view, R.id.ll_brand, "field 'll_brand'");
    view = finder.findRequiredView(source, R.id.ll_xinghao, "field 'll_xinghao'");
    target.ll_xinghao = finder.castView(view, R.id.ll_xinghao, "field 'll_xinghao'");
    view = finder.findRequiredView(source, R.id.rl_say_title, "field 'rl_say_title'");
    target.rl_say_title = finder.castView(view, R.id.rl_say_title, "field 'rl_say_title'");
    // The layout id here is wv_sale_say, but the field it fills is wv_content. The error text
    // therefore names the field and not the id, which matters when tracing a missing-view failure
    // back to the layout.
    view = finder.findRequiredView(source, R.id.wv_sale_say, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_sale_say, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.tv_selectcontent, "field 'tv_selectcontent'");
    target.tv_selectcontent = finder.castView(view, R.id.tv_selectcontent, "field 'tv_selectcontent'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'iv_select'");
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
    view = finder.findRequiredView(source, R.id.tv_saleCount, "field 'tv_saleCount'");
    target.tv_saleCount = finder.castView(view, R.id.tv_saleCount, "field 'tv_saleCount'");
    view = finder.findRequiredView(source, R.id.tv_pintuanCount, "field 'tv_pintuanCount'");
    target.tv_pintuanCount = finder.castView(view, R.id.tv_pintuanCount, "field 'tv_pintuanCount'");
    // lv_fightgroup is a custom list type meant to sit inside the scroll view. The fragment fills
    // it with at most three rows.
    view = finder.findRequiredView(source, R.id.lv_fightgroup, "field 'lv_fightgroup'");
    target.lv_fightgroup = finder.castView(view, R.id.lv_fightgroup, "field 'lv_fightgroup'");
    view = finder.findRequiredView(source, R.id.tv_godetail, "field 'tv_godetail'");
    target.tv_godetail = finder.castView(view, R.id.tv_godetail, "field 'tv_godetail'");
    view = finder.findRequiredView(source, R.id.tv_guizedetail, "field 'tv_guizedetail'");
    target.tv_guizedetail = finder.castView(view, R.id.tv_guizedetail, "field 'tv_guizedetail'");
    view = finder.findRequiredView(source, R.id.tv_first_leader, "field 'tv_first_leader'");
    target.tv_first_leader = finder.castView(view, R.id.tv_first_leader, "field 'tv_first_leader'");
    view = finder.findRequiredView(source, R.id.ll_pintuan1, "field 'll_pintuan1'");
    target.ll_pintuan1 = finder.castView(view, R.id.ll_pintuan1, "field 'll_pintuan1'");
    view = finder.findRequiredView(source, R.id.ll_pintuan2, "field 'll_pintuan2'");
    target.ll_pintuan2 = finder.castView(view, R.id.ll_pintuan2, "field 'll_pintuan2'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  /**
   * Call this only after bind. Once it has run, every view field of the target is null, and any
   * later click or event handler that touches those fields would throw.
   */
  @Override
  public void unbind(T target) {
    // The order of these assignments has no effect, since each field is cleared on its own; it
    // only mirrors the order used in bind.
    target.iv_companylogo = null;
    target.tv_companyintro = null;
    target.top_news_viewpager = null;
    target.dots_ll = null;
    target.fl_container = null;
    target.rl_last = null;
    target.scroll_container = null;
    target.ll_share = null;
    target.tv_saleTitle = null;
    target.tv_salePrice = null;
    target.tv_salePriceZhidao = null;
    target.iv_member_icon = null;
    target.tv_type = null;
    target.tv_base = null;
    target.tv_stroke = null;
    target.tv_airplanetype = null;
    target.tv_brand = null;
    target.tv_xinghao = null;
    target.ll_type = null;
    target.ll_base = null;
    target.ll_stroke = null;
    target.ll_airplanetype = null;
    target.ll_brand = null;
    target.ll_xinghao = null;
    target.rl_say_title = null;
    target.wv_content = null;
    target.tv_selectcontent = null;
    target.iv_select = null;
    target.tv_saleCount = null;
    target.tv_pintuanCount = null;
    target.lv_fightgroup = null;
    target.tv_godetail = null;
    target.tv_guizedetail = null;
    target.tv_first_leader = null;
    target.ll_pintuan1 = null;
    target.ll_pintuan2 = null;
    target.tv_address = null;
  }
}
