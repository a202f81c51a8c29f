/*
 * Fills the five view fields of the home experience row holder, and clears them again. bind finds
 * each id under the source through the finder, which requires the view to exist. It casts each
 * view to the field type, naming the field for any failure. unbind nulls all five, including
 * text_qi, which the adapter hides on each bind.
 */
package com.raldetix.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallHomeExpeAdapter$ViewHolder$$ViewBinder<T extends MallHomeExpeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    target.iv_mallsalepic = (ImageView) finder.castView(view, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    view = finder.findRequiredView(source, R.id.tv_mallname, "field 'tv_mallname'");
    target.tv_mallname = (TextView) finder.castView(view, R.id.tv_mallname, "field 'tv_mallname'");
    view = finder.findRequiredView(source, R.id.tv_mallprice, "field 'tv_mallprice'");
    target.tv_mallprice = (TextView) finder.castView(view, R.id.tv_mallprice, "field 'tv_mallprice'");
    view = finder.findRequiredView(source, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
    target.tv_zhidaoprice = (TextView) finder.castView(view, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
    view = finder.findRequiredView(source, R.id.text_qi, "field 'text_qi'");
    target.text_qi = (TextView) finder.castView(view, R.id.text_qi, "field 'text_qi'");
  }

  /**
   * Clearing the fields lets the holder stop referencing the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.iv_mallsalepic = null;
    target.tv_mallname = null;
    target.tv_mallprice = null;
    target.tv_zhidaoprice = null;
    target.text_qi = null;
  }
}
