/*
 * Copies view references from an inflated layout into the fields of a MallHomePager, and clears
 * them again later. bind looks up each resource id under source through the ButterKnife Finder and
 * casts the view it finds to the type of the matching field. unbind sets those same fields back to
 * null. The target may use these fields only after bind has run, and must not rely on them after
 * unbind. Every lookup here is required, so a layout that lacks any of these ids fails inside bind
 * instead of leaving a field null.
 */
package com.example.admin.flycenterpro.pager;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * The type parameter lets the binder serve MallHomePager and its subclasses. It keeps no state of
 * its own, so one instance can bind any number of targets in turn.
 */
public class MallHomePager$$ViewBinder<T extends com.example.admin.flycenterpro.pager.MallHomePager> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the caller passed for binding. The single view local is reused for
   * every lookup: each pair of lines first finds a view by id, then casts it and stores it in the
   * target's field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used only in the exception message, raised when the id is
    // absent or the view's type does not fit the field.
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    // castView infers its result type from the assigned field. The view with this id must
    // therefore be the app's own SwipeRefreshLayout class, which is what the field declares.
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The id and the field name differ here: the view with id iv_leftback is stored in
    // ll_leftback. The cast makes it a LinearLayout, so the layout must put that id on a
    // LinearLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    // The four banners are looked up independently of one another. The pager later fills each one
    // from its own request.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.banner1, "field 'banner1'");
    target.banner1 = finder.castView(view, R.id.banner1, "field 'banner1'");
    view = finder.findRequiredView(source, R.id.banner2, "field 'banner2'");
    target.banner2 = finder.castView(view, R.id.banner2, "field 'banner2'");
    view = finder.findRequiredView(source, R.id.banner3, "field 'banner3'");
    target.banner3 = finder.castView(view, R.id.banner3, "field 'banner3'");
    view = finder.findRequiredView(source, R.id.tv_flyexperience, "field 'tv_flyexperience'");
    target.tv_flyexperience = finder.castView(view, R.id.tv_flyexperience, "field 'tv_flyexperience'");
    view = finder.findRequiredView(source, R.id.tv_flytraining, "field 'tv_flytraining'");
    target.tv_flytraining = finder.castView(view, R.id.tv_flytraining, "field 'tv_flytraining'");
    view = finder.findRequiredView(source, R.id.tv_flysale, "field 'tv_flysale'");
    target.tv_flysale = finder.castView(view, R.id.tv_flysale, "field 'tv_flysale'");
    view = finder.findRequiredView(source, R.id.tv_flyequipment, "field 'tv_flyequipment'");
    target.tv_flyequipment = finder.castView(view, R.id.tv_flyequipment, "field 'tv_flyequipment'");
    view = finder.findRequiredView(source, R.id.tv_flytrip, "field 'tv_flytrip'");
    target.tv_flytrip = finder.castView(view, R.id.tv_flytrip, "field 'tv_flytrip'");
    view = finder.findRequiredView(source, R.id.tv_flyleasing, "field 'tv_flyleasing'");
    target.tv_flyleasing = finder.castView(view, R.id.tv_flyleasing, "field 'tv_flyleasing'");
    view = finder.findRequiredView(source, R.id.tv_flygoodselect, "field 'tv_flygoodselect'");
    target.tv_flygoodselect = finder.castView(view, R.id.tv_flygoodselect, "field 'tv_flygoodselect'");
    view = finder.findRequiredView(source, R.id.tv_flyteam, "field 'tv_flyteam'");
    target.tv_flyteam = finder.castView(view, R.id.tv_flyteam, "field 'tv_flyteam'");
    // ll_three is bound here, before the section grids, although the pager declares it last. Order
    // does not change the result, because no lookup depends on another.
    view = finder.findRequiredView(source, R.id.ll_three, "field 'll_three'");
    target.ll_three = finder.castView(view, R.id.ll_three, "field 'll_three'");
    view = finder.findRequiredView(source, R.id.rl_flyfightgroupseemore, "field 'rl_flyfightgroupseemore'");
    target.rl_flyfightgroupseemore = finder.castView(view, R.id.rl_flyfightgroupseemore, "field 'rl_flyfightgroupseemore'");
    view = finder.findRequiredView(source, R.id.gv_fightgroup, "field 'gv_fightgroup'");
    target.gv_fightgroup = finder.castView(view, R.id.gv_fightgroup, "field 'gv_fightgroup'");
    // Although the name looks like a layout, the target field is typed ImageView, so this id must
    // sit on an ImageView. The same holds for the training, sale and zhoubian see-more ids below.
    view = finder.findRequiredView(source, R.id.rl_flytiyanseemore, "field 'rl_flytiyanseemore'");
    target.rl_flytiyanseemore = finder.castView(view, R.id.rl_flytiyanseemore, "field 'rl_flytiyanseemore'");
    view = finder.findRequiredView(source, R.id.gv_flytiyan, "field 'gv_flytiyan'");
    target.gv_flytiyan = finder.castView(view, R.id.gv_flytiyan, "field 'gv_flytiyan'");
    view = finder.findRequiredView(source, R.id.rl_flytrainingseemore, "field 'rl_flytrainingseemore'");
    target.rl_flytrainingseemore = finder.castView(view, R.id.rl_flytrainingseemore, "field 'rl_flytrainingseemore'");
    view = finder.findRequiredView(source, R.id.gv_flytraining, "field 'gv_flytraining'");
    target.gv_flytraining = finder.castView(view, R.id.gv_flytraining, "field 'gv_flytraining'");
    view = finder.findRequiredView(source, R.id.rl_flysale_seemore, "field 'rl_flysale_seemore'");
    target.rl_flysale_seemore = finder.castView(view, R.id.rl_flysale_seemore, "field 'rl_flysale_seemore'");
    view = finder.findRequiredView(source, R.id.gv_flysale, "field 'gv_flysale'");
    target.gv_flysale = finder.castView(view, R.id.gv_flysale, "field 'gv_flysale'");
    // The insurance grid is the only grid bound without a see-more view next to it. The rl_fly
    // view, bound further down, opens the insurance list instead.
    view = finder.findRequiredView(source, R.id.gv_flyinsurance, "field 'gv_flyinsurance'");
    target.gv_flyinsurance = finder.castView(view, R.id.gv_flyinsurance, "field 'gv_flyinsurance'");
    view = finder.findRequiredView(source, R.id.rl_flyzhoubian_seemore, "field 'rl_flyzhoubian_seemore'");
    target.rl_flyzhoubian_seemore = finder.castView(view, R.id.rl_flyzhoubian_seemore, "field 'rl_flyzhoubian_seemore'");
    view = finder.findRequiredView(source, R.id.gv_flyzhoubian, "field 'gv_flyzhoubian'");
    target.gv_flyzhoubian = finder.castView(view, R.id.gv_flyzhoubian, "field 'gv_flyzhoubian'");
    view = finder.findRequiredView(source, R.id.rl_flytrip_seemore, "field 'rl_flytrip_seemore'");
    target.rl_flytrip_seemore = finder.castView(view, R.id.rl_flytrip_seemore, "field 'rl_flytrip_seemore'");
    view = finder.findRequiredView(source, R.id.gv_flytrip, "field 'gv_flytrip'");
    target.gv_flytrip = finder.castView(view, R.id.gv_flytrip, "field 'gv_flytrip'");
    view = finder.findRequiredView(source, R.id.rl_flyshop_seemore, "field 'rl_flyshop_seemore'");
    target.rl_flyshop_seemore = finder.castView(view, R.id.rl_flyshop_seemore, "field 'rl_flyshop_seemore'");
    view = finder.findRequiredView(source, R.id.gv_flyshop, "field 'gv_flyshop'");
    target.gv_flyshop = finder.castView(view, R.id.gv_flyshop, "field 'gv_flyshop'");
    view = finder.findRequiredView(source, R.id.rl_flyleasing_seemore, "field 'rl_flyleasing_seemore'");
    target.rl_flyleasing_seemore = finder.castView(view, R.id.rl_flyleasing_seemore, "field 'rl_flyleasing_seemore'");
    view = finder.findRequiredView(source, R.id.gv_flyleasing, "field 'gv_flyleasing'");
    target.gv_flyleasing = finder.castView(view, R.id.gv_flyleasing, "field 'gv_flyleasing'");
    view = finder.findRequiredView(source, R.id.rl_flygoodselect_seemore, "field 'rl_flygoodselect_seemore'");
    target.rl_flygoodselect_seemore = finder.castView(view, R.id.rl_flygoodselect_seemore, "field 'rl_flygoodselect_seemore'");
    view = finder.findRequiredView(source, R.id.gv_flygoodselect, "field 'gv_flygoodselect'");
    target.gv_flygoodselect = finder.castView(view, R.id.gv_flygoodselect, "field 'gv_flygoodselect'");
    // The pager shows and hides this view from its scroll listener and from its own click handler.
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    // This view must be the custom ObserveScrollView, because the pager registers its scroll-end
    // callback through that type's setScroll.
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.scroll_container = finder.castView(view, R.id.scroll_container, "field 'scroll_container'");
    // The three logo and name pairs, together with rows ll_first, ll_second and ll_third, form the
    // fixed recommended-shop slots. The pager fills them from shop indexes 0, 1 and 2.
    view = finder.findRequiredView(source, R.id.iv_companylogo, "field 'iv_companylogo'");
    target.iv_companylogo = finder.castView(view, R.id.iv_companylogo, "field 'iv_companylogo'");
    view = finder.findRequiredView(source, R.id.tv_companyname, "field 'tv_companyname'");
    target.tv_companyname = finder.castView(view, R.id.tv_companyname, "field 'tv_companyname'");
    view = finder.findRequiredView(source, R.id.ll_first, "field 'll_first'");
    target.ll_first = finder.castView(view, R.id.ll_first, "field 'll_first'");
    view = finder.findRequiredView(source, R.id.iv_companylogo1, "field 'iv_companylogo1'");
    target.iv_companylogo1 = finder.castView(view, R.id.iv_companylogo1, "field 'iv_companylogo1'");
    view = finder.findRequiredView(source, R.id.tv_companyname1, "field 'tv_companyname1'");
    target.tv_companyname1 = finder.castView(view, R.id.tv_companyname1, "field 'tv_companyname1'");
    view = finder.findRequiredView(source, R.id.ll_second, "field 'll_second'");
    target.ll_second = finder.castView(view, R.id.ll_second, "field 'll_second'");
    view = finder.findRequiredView(source, R.id.iv_companylogo2, "field 'iv_companylogo2'");
    target.iv_companylogo2 = finder.castView(view, R.id.iv_companylogo2, "field 'iv_companylogo2'");
    // rl_fly is looked up between the third logo and the third name. Only its presence as an
    // ImageView matters, not its place in this sequence.
    view = finder.findRequiredView(source, R.id.rl_fly, "field 'rl_fly'");
    target.rl_fly = finder.castView(view, R.id.rl_fly, "field 'rl_fly'");
    view = finder.findRequiredView(source, R.id.tv_companyname2, "field 'tv_companyname2'");
    target.tv_companyname2 = finder.castView(view, R.id.tv_companyname2, "field 'tv_companyname2'");
    view = finder.findRequiredView(source, R.id.ll_third, "field 'll_third'");
    target.ll_third = finder.castView(view, R.id.ll_third, "field 'll_third'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the target keeps no view
   * references once it is released. Fields that bind does not set, such as the target's adapters
   * and loaded model, are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.tv_title = null;
    target.ll_leftback = null;
    target.iv_search = null;
    target.iv_share = null;
    target.banner = null;
    target.banner1 = null;
    target.banner2 = null;
    target.banner3 = null;
    target.tv_flyexperience = null;
    target.tv_flytraining = null;
    target.tv_flysale = null;
    target.tv_flyequipment = null;
    target.tv_flytrip = null;
    target.tv_flyleasing = null;
    target.tv_flygoodselect = null;
    target.tv_flyteam = null;
    target.ll_three = null;
    target.rl_flyfightgroupseemore = null;
    target.gv_fightgroup = null;
    target.rl_flytiyanseemore = null;
    target.gv_flytiyan = null;
    target.rl_flytrainingseemore = null;
    target.gv_flytraining = null;
    target.rl_flysale_seemore = null;
    target.gv_flysale = null;
    target.gv_flyinsurance = null;
    target.rl_flyzhoubian_seemore = null;
    target.gv_flyzhoubian = null;
    target.rl_flytrip_seemore = null;
    target.gv_flytrip = null;
    target.rl_flyshop_seemore = null;
    target.gv_flyshop = null;
    target.rl_flyleasing_seemore = null;
    target.gv_flyleasing = null;
    target.rl_flygoodselect_seemore = null;
    target.gv_flygoodselect = null;
    target.iv_backtotop = null;
    target.scroll_container = null;
    target.iv_companylogo = null;
    target.tv_companyname = null;
    target.ll_first = null;
    target.iv_companylogo1 = null;
    target.tv_companyname1 = null;
    target.ll_second = null;
    target.iv_companylogo2 = null;
    target.rl_fly = null;
    target.tv_companyname2 = null;
    target.ll_third = null;
  }
}
