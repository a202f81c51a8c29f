/*
 * Copies view references from an inflated layout into the fields of a ShopDescriptionActivity and
 * later clears them. bind looks up each layout id with findRequiredView and then narrows the
 * result to the field's declared type with castView. unbind sets the same eighteen fields back to
 * null. bind must run after the layout has been inflated, because every lookup is required and the
 * whole bind fails on the first id that is missing.
 */
package com.raldetix.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * The type parameter lets one binder fill the fields of ShopDescriptionActivity or of any
 * subclass, since each field is reached through target.
 */
public class ShopDescriptionActivity$$ViewBinder<T extends ShopDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched for each id. The quoted "field '...'" strings only
   * label the field in ButterKnife's error message when a required view is missing or has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each binding is two steps: find the view by id, which throws if it is absent, then cast it
    // to the field type, which throws on a type mismatch.
    view = finder.findRequiredView(source, R.id.iv_companylogo, "field 'iv_companylogo'");
    target.iv_companylogo = finder.castView(view, R.id.iv_companylogo, "field 'iv_companylogo'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    view = finder.findRequiredView(source, R.id.tv_shopname, "field 'tv_shopname'");
    target.tv_shopname = finder.castView(view, R.id.tv_shopname, "field 'tv_shopname'");
    view = finder.findRequiredView(source, R.id.tv_companyname, "field 'tv_companyname'");
    target.tv_companyname = finder.castView(view, R.id.tv_companyname, "field 'tv_companyname'");
    view = finder.findRequiredView(source, R.id.tv_biaoshi, "field 'tv_biaoshi'");
    target.tv_biaoshi = finder.castView(view, R.id.tv_biaoshi, "field 'tv_biaoshi'");
    view = finder.findRequiredView(source, R.id.tv_contactname, "field 'tv_contactname'");
    target.tv_contactname = finder.castView(view, R.id.tv_contactname, "field 'tv_contactname'");
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'iv_tel'");
    target.iv_tel = finder.castView(view, R.id.iv_tel, "field 'iv_tel'");
    view = finder.findRequiredView(source, R.id.tv_addressname, "field 'tv_addressname'");
    target.tv_addressname = finder.castView(view, R.id.tv_addressname, "field 'tv_addressname'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'iv_address'");
    target.iv_address = finder.castView(view, R.id.iv_address, "field 'iv_address'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tv_open_time'");
    target.tv_open_time = finder.castView(view, R.id.tv_open_time, "field 'tv_open_time'");
    view = finder.findRequiredView(source, R.id.tv_salegoods_count, "field 'tv_salegoods_count'");
    target.tv_salegoods_count = finder.castView(view, R.id.tv_salegoods_count, "field 'tv_salegoods_count'");
    view = finder.findRequiredView(source, R.id.iv_scanner, "field 'iv_scanner'");
    target.iv_scanner = finder.castView(view, R.id.iv_scanner, "field 'iv_scanner'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The activity declares iv_leftback as a LinearLayout, so the view with this id must be a
    // LinearLayout or a subclass of it, or castView fails.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    // rl_contact_info and rl_address are declared as RelativeLayout, so the views with these ids
    // must be RelativeLayouts.
    view = finder.findRequiredView(source, R.id.rl_contact_info, "field 'rl_contact_info'");
    target.rl_contact_info = finder.castView(view, R.id.rl_contact_info, "field 'rl_contact_info'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
  }

  /**
   * Clears exactly the fields that bind filled, so the activity keeps no references to views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_companylogo = null;
    target.iv_collection = null;
    target.tv_shopname = null;
    target.tv_companyname = null;
    target.tv_biaoshi = null;
    target.tv_contactname = null;
    target.iv_tel = null;
    target.tv_addressname = null;
    target.iv_address = null;
    target.tv_open_time = null;
    target.tv_salegoods_count = null;
    target.iv_scanner = null;
    target.tv_title = null;
    target.iv_leftback = null;
    target.iv_search = null;
    target.iv_share = null;
    target.rl_contact_info = null;
    target.rl_address = null;
  }
}
