/*
 * Binds the four views of a MallFlyInsuranceAdapter row holder by resource id, casting each one to
 * its field's type; unbind nulls the same four fields.
 */
package com.example.admin.flycenterpro.adapter.mallhomeadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallFlyInsuranceAdapter$ViewHolder$$ViewBinder<T extends MallFlyInsuranceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All four ids must be present in the inflated row, because findRequiredView throws with the
   * quoted field description when one is missing, and castView throws when the view has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    target.iv_mallsalepic = finder.castView(view, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
    view = finder.findRequiredView(source, R.id.tv_mallname, "field 'tv_mallname'");
    target.tv_mallname = finder.castView(view, R.id.tv_mallname, "field 'tv_mallname'");
    view = finder.findRequiredView(source, R.id.tv_mallprice, "field 'tv_mallprice'");
    target.tv_mallprice = finder.castView(view, R.id.tv_mallprice, "field 'tv_mallprice'");
    view = finder.findRequiredView(source, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
    target.tv_zhidaoprice = finder.castView(view, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
  }

  @Override public void unbind(T target) {
    target.iv_mallsalepic = null;
    target.tv_mallname = null;
    target.tv_mallprice = null;
    target.tv_zhidaoprice = null;
  }
}
