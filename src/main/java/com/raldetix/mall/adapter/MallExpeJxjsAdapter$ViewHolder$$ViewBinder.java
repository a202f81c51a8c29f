/*
 * Fills the four view fields of the experience detail row holder and empties them again. bind
 * looks up each id under the given source through the finder, which requires the view to exist. It
 * then casts the view to the field's type, using the quoted field name to label any failure.
 * unbind sets the same four fields back to null, so the holder drops its views until it is bound
 * again.
 */
package com.raldetix.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallExpeJxjsAdapter$ViewHolder$$ViewBinder<T extends MallExpeJxjsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jyname, "field 'tv_jyname'");
    target.tv_jyname = (TextView) finder.castView(view, R.id.tv_jyname, "field 'tv_jyname'");
    view = finder.findRequiredView(source, R.id.tv_jyintro, "field 'tv_jyintro'");
    target.tv_jyintro = (TextView) finder.castView(view, R.id.tv_jyintro, "field 'tv_jyintro'");
    view = finder.findRequiredView(source, R.id.iv_jyheadimage, "field 'iv_jyheadimage'");
    target.iv_jyheadimage = (ImageView) finder.castView(view, R.id.iv_jyheadimage, "field 'iv_jyheadimage'");
    view = finder.findRequiredView(source, R.id.tv_jybrand, "field 'tv_jybrand'");
    target.tv_jybrand = (TextView) finder.castView(view, R.id.tv_jybrand, "field 'tv_jybrand'");
  }

  @Override public void unbind(T target) {
    target.tv_jyname = null;
    target.tv_jyintro = null;
    target.iv_jyheadimage = null;
    target.tv_jybrand = null;
  }
}
