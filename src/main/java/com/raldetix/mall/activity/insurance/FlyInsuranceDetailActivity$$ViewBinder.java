/*
 * Binds the seven views that FlyInsuranceDetailActivity declares with @Bind into its fields, and
 * clears them again on unbind. For each view, bind looks up the id with findRequiredView and then
 * assigns it to the field with castView, passing a field description each time. unbind sets every
 * one of those fields back to null.
 */
package com.raldetix.mall.activity.insurance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

public class FlyInsuranceDetailActivity$$ViewBinder<T extends FlyInsuranceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is assigned to its field
    // straight after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    // The title id comes from the io.rong.imkit R class rather than the app's own R, which matches
    // the @Bind annotation on tv_title in the activity.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_toubao, "field 'tv_toubao'");
    target.tv_toubao = finder.castView(view, R.id.tv_toubao, "field 'tv_toubao'");
    view = finder.findRequiredView(source, R.id.tv_insurance_price, "field 'tv_insurance_price'");
    target.tv_insurance_price = finder.castView(view, R.id.tv_insurance_price, "field 'tv_insurance_price'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, so no view references remain on the target
    // after unbinding.
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.rl_loading = null;
    target.wv_content = null;
    target.tv_title = null;
    target.tv_toubao = null;
    target.tv_insurance_price = null;
  }
}
