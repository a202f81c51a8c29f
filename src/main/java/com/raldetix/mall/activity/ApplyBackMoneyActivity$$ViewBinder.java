/*
 * Copies view references from an inflated layout into the fields of an ApplyBackMoneyActivity, and
 * clears them again. bind looks up each required view by resource id and casts it to the type of
 * the matching field. unbind sets those same fields back to null.
 */
package com.raldetix.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.view.GridViewForScroll;

import io.rong.imkit.R;

/**
 * The type parameter lets one binder fill the package-visible fields of the activity or of any
 * subclass of it.
 */
public class ApplyBackMoneyActivity$$ViewBinder<T extends ApplyBackMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches; for ButterKnife.bind(this) it is the activity
   * itself. Each pair of calls first finds one view, failing with the quoted field description if
   * the id is absent. It then casts the view to the field's declared type, failing the same way if
   * the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This id comes from the io.rong.imkit R class, while every id below comes from the app's own
    // R class; the activity's @Bind annotation uses the same source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The id is iv_leftback but the field is ll_leftback, a LinearLayout, so the layout element
    // with that id must be a LinearLayout for the cast to pass.
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, com.example.admin.flycenterpro.R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, com.example.admin.flycenterpro.R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.iv_goods_image, "field 'iv_goods_image'");
    target.iv_goods_image = finder.castView(view, com.example.admin.flycenterpro.R.id.iv_goods_image, "field 'iv_goods_image'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_goodsname, "field 'tv_goodsname'");
    target.tv_goodsname = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_goodsname, "field 'tv_goodsname'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_goodsguige, "field 'tv_goodsguige'");
    target.tv_goodsguige = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_goodsguige, "field 'tv_goodsguige'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_goodsprice, "field 'tv_goodsprice'");
    target.tv_goodsprice = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_goodsprice, "field 'tv_goodsprice'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_goodscount, "field 'tv_goodscount'");
    target.tv_goodscount = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_goodscount, "field 'tv_goodscount'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_selectreason, "field 'tv_selectreason'");
    target.tv_selectreason = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_selectreason, "field 'tv_selectreason'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_backmoneynoupdate, "field 'tv_backmoneynoupdate'");
    target.tv_backmoneynoupdate = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_backmoneynoupdate, "field 'tv_backmoneynoupdate'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.tv_backmoneysay, "field 'tv_backmoneysay'");
    target.tv_backmoneysay = finder.castView(view, com.example.admin.flycenterpro.R.id.tv_backmoneysay, "field 'tv_backmoneysay'");
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.et_writereason, "field 'et_writereason'");
    target.et_writereason = finder.castView(view, com.example.admin.flycenterpro.R.id.et_writereason, "field 'et_writereason'");
    // The grid's id is gv_image, but the description names the field, so a missing view is
    // reported under mGridView.
    view = finder.findRequiredView(source, com.example.admin.flycenterpro.R.id.gv_image, "field 'mGridView'");
    target.mGridView = finder.castView(view, com.example.admin.flycenterpro.R.id.gv_image, "field 'mGridView'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding references to the views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.tv_submit = null;
    target.iv_goods_image = null;
    target.tv_goodsname = null;
    target.tv_goodsguige = null;
    target.tv_goodsprice = null;
    target.tv_goodscount = null;
    target.tv_selectreason = null;
    target.tv_backmoneynoupdate = null;
    target.tv_backmoneysay = null;
    target.et_writereason = null;
    target.mGridView = null;
  }
}
