/*
 * Fills a FlyInsuranceAdapter.ViewHolder's image, title, content and price views from a row view,
 * and clears them again. bind resolves each id with findRequiredView, whose message names the
 * missing field, and casts the view to the field's type. The title id is taken from the
 * io.rong.imkit R class. unbind nulls all four fields so the holder drops its views.
 */
package com.raldetix.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlyInsuranceAdapter$ViewHolder$$ViewBinder<T extends FlyInsuranceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mainpic, "field 'iv_mainpic'");
    target.iv_mainpic = finder.castView(view, R.id.iv_mainpic, "field 'iv_mainpic'");
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
  }

  @Override
  public void unbind(T target) {
    target.iv_mainpic = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_price = null;
  }
}
