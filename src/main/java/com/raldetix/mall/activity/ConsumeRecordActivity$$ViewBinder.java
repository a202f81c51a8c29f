/*
 * Fills the view fields of a ConsumeRecordActivity from a view hierarchy and clears them again.
 * bind looks up each id under source with findRequiredView, which raises an error when the view is
 * absent, then castView casts the view to the matching field's type. unbind sets the same nine
 * fields back to null, so the activity no longer holds its views.
 */
package com.raldetix.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class ConsumeRecordActivity$$ViewBinder<T extends com.raldetix.mall.activity.ConsumeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls handles one field. The quoted text names that field in the error raised
    // when the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.flybaseListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.flybaseListview, "field 'listview'");
    // The title id comes from a library's R class, not the app's own, so the inflated layout must
    // still contain a view with that id.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    // The field ll_leftback is filled from the iv_leftback id and cast to its declared
    // LinearLayout type.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
  }

  /**
   * Clears the fields in the same order bind set them. Listeners already attached to those views
   * stay attached.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.tv_title = null;
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
    target.tv_desc = null;
  }
}
