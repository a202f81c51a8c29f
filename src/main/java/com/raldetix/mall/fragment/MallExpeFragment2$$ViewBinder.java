/*
 * Binds the text view, the image container and the no-data view of MallExpeFragment2 from required
 * ids, casting each to its field type. A missing id stops the binding with an error naming that
 * field. unbind sets all three fields back to null.
 */
package com.raldetix.mall.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallExpeFragment2$$ViewBinder<T extends MallExpeFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.linear_image, "field 'linear_image'");
    target.linear_image = finder.castView(view, R.id.linear_image, "field 'linear_image'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
    target.linear_image = null;
    target.rl_nodata = null;
  }
}
