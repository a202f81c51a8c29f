/*
 * Connects the views of the comment screen's layout to the fields of FlyInfoCommonActivity through
 * ButterKnife's Finder. bind looks up each of ten ids in the given source, casts each view to its
 * field's declared type and stores it on the target. unbind sets the same ten fields back to null.
 * bind has to run before the activity touches any of these fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlyInfoCommonActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.FlyInfoCommonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source, so a layout missing any of these ids stops binding at that line instead of leaving a
   * null field. castView does the cast and reports the same description if it fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flyinfoListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.flyinfoListview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.et_inputcontent, "field 'et_inputcontent'");
    target.et_inputcontent = finder.castView(view, R.id.et_inputcontent, "field 'et_inputcontent'");
    view = finder.findRequiredView(source, R.id.iv_submitcontent, "field 'iv_submitcontent'");
    target.iv_submitcontent = finder.castView(view, R.id.iv_submitcontent, "field 'iv_submitcontent'");
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.scroll_container = finder.castView(view, R.id.scroll_container, "field 'scroll_container'");
    view = finder.findRequiredView(source, R.id.linear_pinglun, "field 'linear_pinglun'");
    target.linear_pinglun = finder.castView(view, R.id.linear_pinglun, "field 'linear_pinglun'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.activity_fly_info_common, "field 'activity_fly_info_common'");
    target.activity_fly_info_common = finder.castView(view, R.id.activity_fly_info_common, "field 'activity_fly_info_common'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Clears only the references that bind assigned and leaves the activity's other state as it is.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.mSwipeRefreshLayout = null;
    target.iv_leftback = null;
    target.et_inputcontent = null;
    target.iv_submitcontent = null;
    target.scroll_container = null;
    target.linear_pinglun = null;
    target.container = null;
    target.activity_fly_info_common = null;
    target.tv_title = null;
  }
}
