/*
 * Copies the views of the home layout into a HomePagerNew's view fields and later clears them.
 * ButterKnife calls bind with a finder and the root view as source, and each field is looked up by
 * its resource id and cast to the field's declared type. unbind sets the same 33 fields back to
 * null. When a field is added or removed, both lists must be changed together.
 */
package com.example.admin.flycenterpro.pager;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * Generic over T so one binder serves HomePagerNew or any subclass of it. It writes the target's
 * package-private fields directly, which only works while this class stays in the same package as
 * HomePagerNew.
 */
public class HomePagerNew$$ViewBinder<T extends com.example.admin.flycenterpro.pager.HomePagerNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries each found view from findRequiredView
    // into castView.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the bound
    // layout, so every id below must exist there. castView then casts to the field's declared
    // type, for example Banner for top_news_viewpager, and reports a wrong widget type using the
    // same description.
    view = finder.findRequiredView(source, R.id.top_news_viewpager, "field 'top_news_viewpager'");
    target.top_news_viewpager = finder.castView(view, R.id.top_news_viewpager, "field 'top_news_viewpager'");
    view = finder.findRequiredView(source, R.id.top_news_viewpager1, "field 'top_news_viewpager1'");
    target.top_news_viewpager1 = finder.castView(view, R.id.top_news_viewpager1, "field 'top_news_viewpager1'");
    view = finder.findRequiredView(source, R.id.gv_flyservice, "field 'gv_flyservice'");
    target.gv_flyservice = finder.castView(view, R.id.gv_flyservice, "field 'gv_flyservice'");
    view = finder.findRequiredView(source, R.id.gv_tuijian, "field 'gv_tuijian'");
    target.gv_tuijian = finder.castView(view, R.id.gv_tuijian, "field 'gv_tuijian'");
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.scroll_container = finder.castView(view, R.id.scroll_container, "field 'scroll_container'");
    // The id and the field name differ here: the swipe_refresh_widget view goes into
    // mSwipeRefreshLayout. The description quotes the field, so an error names mSwipeRefreshLayout
    // and not the id.
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rl_message'");
    target.rl_message = finder.castView(view, R.id.rl_message, "field 'rl_message'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = finder.findRequiredView(source, R.id.flyingHomeBanner_image, "field 'flyingHomeBanner_image'");
    target.flyingHomeBanner_image = finder.castView(view, R.id.flyingHomeBanner_image, "field 'flyingHomeBanner_image'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'tv_reload'");
    target.tv_reload = finder.castView(view, R.id.tv_reload, "field 'tv_reload'");
    view = finder.findRequiredView(source, R.id.iv_flyNews, "field 'iv_flyNews'");
    target.iv_flyNews = finder.castView(view, R.id.iv_flyNews, "field 'iv_flyNews'");
    view = finder.findRequiredView(source, R.id.iv_flyziliao, "field 'iv_flyziliao'");
    target.iv_flyziliao = finder.castView(view, R.id.iv_flyziliao, "field 'iv_flyziliao'");
    view = finder.findRequiredView(source, R.id.iv_companymap, "field 'iv_companymap'");
    target.iv_companymap = finder.castView(view, R.id.iv_companymap, "field 'iv_companymap'");
    view = finder.findRequiredView(source, R.id.iv_flyindustry, "field 'iv_flyindustry'");
    target.iv_flyindustry = finder.castView(view, R.id.iv_flyindustry, "field 'iv_flyindustry'");
    view = finder.findRequiredView(source, R.id.iv_fnh, "field 'iv_fnh'");
    target.iv_fnh = finder.castView(view, R.id.iv_fnh, "field 'iv_fnh'");
    view = finder.findRequiredView(source, R.id.iv_fxq, "field 'iv_fxq'");
    target.iv_fxq = finder.castView(view, R.id.iv_fxq, "field 'iv_fxq'");
    // The lookups run in sequence, so when several ids are missing only the first one in this
    // order is reported.
    view = finder.findRequiredView(source, R.id.gv_circle, "field 'gv_circle'");
    target.gv_circle = finder.castView(view, R.id.gv_circle, "field 'gv_circle'");
    view = finder.findRequiredView(source, R.id.gv_pxxf, "field 'gv_pxxf'");
    target.gv_pxxf = finder.castView(view, R.id.gv_pxxf, "field 'gv_pxxf'");
    view = finder.findRequiredView(source, R.id.gv_gjxx, "field 'gv_gjxx'");
    target.gv_gjxx = finder.castView(view, R.id.gv_gjxx, "field 'gv_gjxx'");
    view = finder.findRequiredView(source, R.id.gv_hottopic, "field 'gv_hottopic'");
    target.gv_hottopic = finder.castView(view, R.id.gv_hottopic, "field 'gv_hottopic'");
    view = finder.findRequiredView(source, R.id.ll_circle_dongtai, "field 'll_circle_dongtai'");
    target.ll_circle_dongtai = finder.castView(view, R.id.ll_circle_dongtai, "field 'll_circle_dongtai'");
    view = finder.findRequiredView(source, R.id.iv_jump_mall, "field 'iv_jump_mall'");
    target.iv_jump_mall = finder.castView(view, R.id.iv_jump_mall, "field 'iv_jump_mall'");
    view = finder.findRequiredView(source, R.id.iv_jump_insurance, "field 'iv_jump_insurance'");
    target.iv_jump_insurance = finder.castView(view, R.id.iv_jump_insurance, "field 'iv_jump_insurance'");
    view = finder.findRequiredView(source, R.id.iv_jump_service, "field 'iv_jump_service'");
    target.iv_jump_service = finder.castView(view, R.id.iv_jump_service, "field 'iv_jump_service'");
    view = finder.findRequiredView(source, R.id.iv_jump_circle, "field 'iv_jump_circle'");
    target.iv_jump_circle = finder.castView(view, R.id.iv_jump_circle, "field 'iv_jump_circle'");
    view = finder.findRequiredView(source, R.id.iv_jump_zixun, "field 'iv_jump_zixun'");
    target.iv_jump_zixun = finder.castView(view, R.id.iv_jump_zixun, "field 'iv_jump_zixun'");
    view = finder.findRequiredView(source, R.id.image_zqxf, "field 'image_zqxf'");
    target.image_zqxf = finder.castView(view, R.id.image_zqxf, "field 'image_zqxf'");
    view = finder.findRequiredView(source, R.id.image_pxxf, "field 'image_pxxf'");
    target.image_pxxf = finder.castView(view, R.id.image_pxxf, "field 'image_pxxf'");
    view = finder.findRequiredView(source, R.id.image_gjxx, "field 'image_gjxx'");
    target.image_gjxx = finder.castView(view, R.id.image_gjxx, "field 'image_gjxx'");
    view = finder.findRequiredView(source, R.id.image_fxzb, "field 'image_fxzb'");
    target.image_fxzb = finder.castView(view, R.id.image_fxzb, "field 'image_fxzb'");
    view = finder.findRequiredView(source, R.id.fly_bx, "field 'fly_bx'");
    target.fly_bx = finder.castView(view, R.id.fly_bx, "field 'fly_bx'");
  }

  /**
   * Dropping each reference lets the views be freed while the fragment object lives on. After this
   * runs, the fragment must not touch these fields until bind fills them again.
   */
  @Override
  public void unbind(T target) {
    target.top_news_viewpager = null;
    target.top_news_viewpager1 = null;
    target.gv_flyservice = null;
    target.gv_tuijian = null;
    target.scroll_container = null;
    target.mSwipeRefreshLayout = null;
    target.iv_search = null;
    target.rl_message = null;
    target.iv_logo = null;
    target.flyingHomeBanner_image = null;
    target.relative_error = null;
    target.tv_reload = null;
    target.iv_flyNews = null;
    target.iv_flyziliao = null;
    target.iv_companymap = null;
    target.iv_flyindustry = null;
    target.iv_fnh = null;
    target.iv_fxq = null;
    target.gv_circle = null;
    target.gv_pxxf = null;
    target.gv_gjxx = null;
    target.gv_hottopic = null;
    target.ll_circle_dongtai = null;
    target.iv_jump_mall = null;
    target.iv_jump_insurance = null;
    target.iv_jump_service = null;
    target.iv_jump_circle = null;
    target.iv_jump_zixun = null;
    target.image_zqxf = null;
    target.image_pxxf = null;
    target.image_gjxx = null;
    target.image_fxzb = null;
    target.fly_bx = null;
  }
}
