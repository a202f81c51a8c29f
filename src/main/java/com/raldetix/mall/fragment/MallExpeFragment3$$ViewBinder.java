/*
 * Binds the eight required views of MallExpeFragment3: the image container, the name, address and
 * introduction labels with their value views, and the no-data view. Each id is looked up with
 * findRequiredView and cast to the field's type. A missing id stops the binding with an error
 * naming that field. unbind nulls every field again.
 */
package com.raldetix.mall.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallExpeFragment3$$ViewBinder<T extends MallExpeFragment3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding order follows the field order. Every id is required, so the layout must contain all
    // eight or binding stops at the first one missing.
    view = finder.findRequiredView(source, R.id.linear_image, "field 'linear_image'");
    target.linear_image = finder.castView(view, R.id.linear_image, "field 'linear_image'");
    view = finder.findRequiredView(source, R.id.tv_jdnametip, "field 'tv_jdnametip'");
    target.tv_jdnametip = finder.castView(view, R.id.tv_jdnametip, "field 'tv_jdnametip'");
    view = finder.findRequiredView(source, R.id.tv_jdname, "field 'tv_jdname'");
    target.tv_jdname = finder.castView(view, R.id.tv_jdname, "field 'tv_jdname'");
    view = finder.findRequiredView(source, R.id.tv_jdaddresstip, "field 'tv_jdaddresstip'");
    target.tv_jdaddresstip = finder.castView(view, R.id.tv_jdaddresstip, "field 'tv_jdaddresstip'");
    view = finder.findRequiredView(source, R.id.tv_jdaddress, "field 'tv_jdaddress'");
    target.tv_jdaddress = finder.castView(view, R.id.tv_jdaddress, "field 'tv_jdaddress'");
    view = finder.findRequiredView(source, R.id.tv_jdintrotip, "field 'tv_jdintrotip'");
    target.tv_jdintrotip = finder.castView(view, R.id.tv_jdintrotip, "field 'tv_jdintrotip'");
    view = finder.findRequiredView(source, R.id.tv_jdintro, "field 'tv_jdintro'");
    target.tv_jdintro = finder.castView(view, R.id.tv_jdintro, "field 'tv_jdintro'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
  }

  /**
   * Nulling every field releases the views of the old layout. They must not be used until the next
   * bind.
   */
  @Override public void unbind(T target) {
    target.linear_image = null;
    target.tv_jdnametip = null;
    target.tv_jdname = null;
    target.tv_jdaddresstip = null;
    target.tv_jdaddress = null;
    target.tv_jdintrotip = null;
    target.tv_jdintro = null;
    target.rl_nodata = null;
  }
}
