/*
 * Binds the views of the collected-goods screen into the activity's annotated fields and releases
 * them again. bind finds each view by resource id with findRequiredView and then casts it to the
 * field's declared type with castView. The quoted string names the field in the finder's messages.
 * unbind nulls the same eight fields, so the activity holds no view references afterwards.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

public class MyCollectionGoodsActivity$$ViewBinder<T extends MyCollectionGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: the lookup requires the id to exist in the inflated layout, and
    // the cast checks its type.
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.flycollectionListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.flycollectionListview, "field 'listview'");
    // The view with id iv_leftback is cast to the LinearLayout field ll_leftback, so that id must
    // belong to a LinearLayout or a subclass, or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.listview = null;
    target.ll_leftback = null;
    target.tv_title = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
  }
}
