/*
 * Connects each annotated view field of the company detail screen to its view in the layout, and
 * later releases those references. bind looks up every id in source through the finder, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same fields back
 * to null. bind must run after the layout is in place, because every lookup is required, and the
 * target's fields hold views only between the two calls.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * Generic over T, so one binder serves the activity and any subclass of it. Each field is written
 * directly from this class, so none of the bound fields can be private.
 */
public class FlyCompanyDetailActivity$$ViewBinder<T extends FlyCompanyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one required view and then casts it. findRequiredView throws an
   * exception naming the quoted field when the id is absent from source, and castView throws when
   * the view is not of the field's type. A layout change that drops or retypes any of these views
   * therefore stops binding here instead of leaving a null field. The cast type is inferred from
   * the field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The id is iv_leftback but the field is a LinearLayout named ll_leftback, so the view with
    // that id must be a LinearLayout or castView fails. The quoted text only labels the error
    // message.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    view = finder.findRequiredView(source, R.id.iv_companylogo, "field 'iv_companylogo'");
    target.iv_companylogo = finder.castView(view, R.id.iv_companylogo, "field 'iv_companylogo'");
    view = finder.findRequiredView(source, R.id.tv_companyname, "field 'tv_companyname'");
    target.tv_companyname = finder.castView(view, R.id.tv_companyname, "field 'tv_companyname'");
    view = finder.findRequiredView(source, R.id.tv_companyintro, "field 'tv_companyintro'");
    target.tv_companyintro = finder.castView(view, R.id.tv_companyintro, "field 'tv_companyintro'");
    view = finder.findRequiredView(source, R.id.expand_view, "field 'expand_view'");
    target.expand_view = finder.castView(view, R.id.expand_view, "field 'expand_view'");
    view = finder.findRequiredView(source, R.id.ll_mainJixing, "field 'll_mainJixing'");
    target.ll_mainJixing = finder.castView(view, R.id.ll_mainJixing, "field 'll_mainJixing'");
    view = finder.findRequiredView(source, R.id.tv_mainJixing, "field 'tv_mainJixing'");
    target.tv_mainJixing = finder.castView(view, R.id.tv_mainJixing, "field 'tv_mainJixing'");
    view = finder.findRequiredView(source, R.id.ll_base, "field 'll_base'");
    target.ll_base = finder.castView(view, R.id.ll_base, "field 'll_base'");
    view = finder.findRequiredView(source, R.id.ll_flybase, "field 'll_flybase'");
    target.ll_flybase = finder.castView(view, R.id.ll_flybase, "field 'll_flybase'");
    // gv_shop and the two ListViews are bound as plain views here. The activity sets their
    // adapters and sizes later, once data has arrived.
    view = finder.findRequiredView(source, R.id.gv_shop, "field 'gv_shop'");
    target.gv_shop = finder.castView(view, R.id.gv_shop, "field 'gv_shop'");
    view = finder.findRequiredView(source, R.id.relative_noDianpu, "field 'relative_noDianpu'");
    target.relative_noDianpu = finder.castView(view, R.id.relative_noDianpu, "field 'relative_noDianpu'");
    view = finder.findRequiredView(source, R.id.iv_flysale, "field 'iv_flysale'");
    target.iv_flysale = finder.castView(view, R.id.iv_flysale, "field 'iv_flysale'");
    view = finder.findRequiredView(source, R.id.iv_flytrain, "field 'iv_flytrain'");
    target.iv_flytrain = finder.castView(view, R.id.iv_flytrain, "field 'iv_flytrain'");
    view = finder.findRequiredView(source, R.id.iv_flylease, "field 'iv_flylease'");
    target.iv_flylease = finder.castView(view, R.id.iv_flylease, "field 'iv_flylease'");
    view = finder.findRequiredView(source, R.id.iv_flyexperience, "field 'iv_flyexperience'");
    target.iv_flyexperience = finder.castView(view, R.id.iv_flyexperience, "field 'iv_flyexperience'");
    view = finder.findRequiredView(source, R.id.ll_circleKip, "field 'll_circleKip'");
    target.ll_circleKip = finder.castView(view, R.id.ll_circleKip, "field 'll_circleKip'");
    view = finder.findRequiredView(source, R.id.tv_comeCircleSpace, "field 'tv_comeCircleSpace'");
    target.tv_comeCircleSpace = finder.castView(view, R.id.tv_comeCircleSpace, "field 'tv_comeCircleSpace'");
    view = finder.findRequiredView(source, R.id.tv_comeShop, "field 'tv_comeShop'");
    target.tv_comeShop = finder.castView(view, R.id.tv_comeShop, "field 'tv_comeShop'");
    view = finder.findRequiredView(source, R.id.ll_comShop, "field 'll_comShop'");
    target.ll_comShop = finder.castView(view, R.id.ll_comShop, "field 'll_comShop'");
    view = finder.findRequiredView(source, R.id.ll_comService, "field 'll_comService'");
    target.ll_comService = finder.castView(view, R.id.ll_comService, "field 'll_comService'");
    view = finder.findRequiredView(source, R.id.iv_flyhost, "field 'iv_flyhost'");
    target.iv_flyhost = finder.castView(view, R.id.iv_flyhost, "field 'iv_flyhost'");
    view = finder.findRequiredView(source, R.id.iv_flyrepair, "field 'iv_flyrepair'");
    target.iv_flyrepair = finder.castView(view, R.id.iv_flyrepair, "field 'iv_flyrepair'");
    view = finder.findRequiredView(source, R.id.tv_contactname, "field 'tv_contactname'");
    target.tv_contactname = finder.castView(view, R.id.tv_contactname, "field 'tv_contactname'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'll_location'");
    target.ll_location = finder.castView(view, R.id.ll_location, "field 'll_location'");
    // relative_error and rl_loading are panels the activity shows or hides. Binding them only
    // stores the references and leaves their visibility as the layout defines it.
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    // top_news_viewpager is bound as a LinearLayout, and the activity adds the pager to it at run
    // time.
    view = finder.findRequiredView(source, R.id.top_news_viewpager, "field 'top_news_viewpager'");
    target.top_news_viewpager = finder.castView(view, R.id.top_news_viewpager, "field 'top_news_viewpager'");
    view = finder.findRequiredView(source, R.id.dots_ll, "field 'dots_ll'");
    target.dots_ll = finder.castView(view, R.id.dots_ll, "field 'dots_ll'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    target.fl_container = finder.castView(view, R.id.fl_container, "field 'fl_container'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    // Each id in this list must match a view in source. A new bound field in the activity
    // therefore needs both a lookup here and a reset in unbind.
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rl_phone'");
    target.rl_phone = finder.castView(view, R.id.rl_phone, "field 'rl_phone'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the target no longer refers to
   * its views. It touches only the target's fields, not the views themselves, and any field read
   * after this call is null.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.iv_righticon = null;
    target.iv_companylogo = null;
    target.tv_companyname = null;
    target.tv_companyintro = null;
    target.expand_view = null;
    target.ll_mainJixing = null;
    target.tv_mainJixing = null;
    target.ll_base = null;
    target.ll_flybase = null;
    target.gv_shop = null;
    target.relative_noDianpu = null;
    target.iv_flysale = null;
    target.iv_flytrain = null;
    target.iv_flylease = null;
    target.iv_flyexperience = null;
    target.ll_circleKip = null;
    target.tv_comeCircleSpace = null;
    target.tv_comeShop = null;
    target.ll_comShop = null;
    target.ll_comService = null;
    target.iv_flyhost = null;
    target.iv_flyrepair = null;
    target.tv_contactname = null;
    target.tv_phone = null;
    target.tv_email = null;
    target.tv_location = null;
    target.ll_location = null;
    target.relative_error = null;
    target.top_news_viewpager = null;
    target.dots_ll = null;
    target.fl_container = null;
    target.rl_loading = null;
    target.rl_phone = null;
  }
}
