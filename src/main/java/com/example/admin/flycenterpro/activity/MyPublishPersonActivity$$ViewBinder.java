/*
 * Binds the seven view fields of MyPublishPersonActivity to their layout ids and releases them
 * again. bind looks up each id in the source view or activity, casts it to the field's declared
 * type and stores it on the target. unbind drops every reference so the activity no longer holds
 * its views.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import com.example.admin.flycenterpro.R;

public class MyPublishPersonActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.MyPublishPersonActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // Each lookup uses findRequiredView, so a layout lacking any of these ids makes bind fail
      // instead of leaving a field null. The quoted field name only labels that failure.
      view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
      target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
      view = finder.findRequiredView(source, R.id.publishpersonListview, "field 'listview'");
      target.listview = finder.castView(view, R.id.publishpersonListview, "field 'listview'");
      view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
      target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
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
     * Must clear exactly the fields that bind sets, so any bound field added above needs a
     * matching null assignment here.
     */
    @Override public void unbind(T target) {
      target.mSwipeRefreshLayout = null;
      target.listview = null;
      target.ll_leftback = null;
      target.relative_error = null;
      target.iv_error = null;
      target.tv_error = null;
      target.iv_backtotop = null;
    }
  }
