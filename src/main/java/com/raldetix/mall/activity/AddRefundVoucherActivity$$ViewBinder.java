/*
 * Wires AddRefundVoucherActivity to its layout. bind looks up five required views by id in the
 * source, casts each into the matching field of the target, and gives the back and submit views
 * debounced listeners that call target.onClick. unbind sets the same five fields back to null.
 */
package com.raldetix.mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.GridViewForScroll;

public class AddRefundVoucherActivity$$ViewBinder<T extends AddRefundVoucherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_image, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_image, "field 'mGridView'");
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    // The field ll_leftback is filled from the iv_leftback id. Both listeners call the same
    // onClick, which tells the two views apart by their id.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback' and method 'onClick'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.tv_title = null;
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.tv_submit = null;
  }
}
