/*
 * Fills the eleven view fields of an UnderlinePayActivity from its inflated layout and clears them
 * again. bind finds each required id and casts the view to the field's declared type, and unbind
 * sets the same fields back to null.
 */
package com.raldetix.mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.view.GridViewForScroll;

import io.rong.imkit.R;

/**
 * The type parameter lets this binder work for UnderlinePayActivity and for its subclasses through
 * target.
 */
public class UnderlinePayActivity$$ViewBinder<T extends UnderlinePayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, using its quoted label, if the id is not found, and castView
   * throws if the view does not match the field type. Binding stops at the first failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tv_title id is taken from the R class imported above, while every other id in this
    // method is written out with the fully qualified app R class. The lookup succeeds only if that
    // id value matches a view in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // iv_leftback and iv_rightmenu are declared as LinearLayout in the activity, so the views with
    // these ids must be LinearLayouts.
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, com.example.admin.flycenterpro.R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, com.example.admin.flycenterpro.R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_paymoney, "field 'tv_paymoney'");
    target.tv_paymoney = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_paymoney, "field 'tv_paymoney'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_paymoneytips, "field 'tv_paymoneytips'");
    target.tv_paymoneytips = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_paymoneytips, "field 'tv_paymoneytips'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_companyname, "field 'tv_companyname'");
    target.tv_companyname = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_companyname, "field 'tv_companyname'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_openbank, "field 'tv_openbank'");
    target.tv_openbank = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_openbank, "field 'tv_openbank'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_banknumber, "field 'tv_banknumber'");
    target.tv_banknumber = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_banknumber, "field 'tv_banknumber'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_copy, "field 'tv_copy'");
    target.tv_copy = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_copy, "field 'tv_copy'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_uploadtip, "field 'tv_uploadtip'");
    target.tv_uploadtip = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_uploadtip, "field 'tv_uploadtip'");
    // gv_image is cast to the custom GridViewForScroll type, so the view with this id must be that
    // class or a subclass of it.
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.gv_image, "field 'gv_image'");
    target.gv_image = finder.castView(view, com.example.admin.flycenterpro.R.id.gv_image, "field 'gv_image'");
  }

  /**
   * Clears the same eleven fields that bind set, so the activity holds no views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_paymoney = null;
    target.tv_paymoneytips = null;
    target.tv_companyname = null;
    target.tv_openbank = null;
    target.tv_banknumber = null;
    target.tv_copy = null;
    target.tv_uploadtip = null;
    target.gv_image = null;
  }
}
