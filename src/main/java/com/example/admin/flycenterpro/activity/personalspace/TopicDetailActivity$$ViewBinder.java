/*
 * Binds the views of TopicDetailActivity: `bind` looks up each view by resource id and casts it
 * into the matching activity field. It also routes clicks on `iv_backblack`, `iv_back` and
 * `iv_join_topic` to the activity's `onClick`. `unbind` clears the same nine fields so the
 * activity no longer holds the views. `findRequiredView` fails with an exception when the layout
 * lacks an id, and the quoted text names the field in that error.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;

import com.example.admin.flycenterpro.R;

public class TopicDetailActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.personalspace.TopicDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used to build the error message when the id is missing or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
    target.app_bar = finder.castView(view, R.id.app_bar, "field 'app_bar'");
    view = finder.findRequiredView(source, R.id.my_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.my_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'");
    target.tv_intro = finder.castView(view, R.id.tv_intro, "field 'tv_intro'");
    view = finder.findRequiredView(source, R.id.iv_backimage, "field 'iv_backimage'");
    target.iv_backimage = finder.castView(view, R.id.iv_backimage, "field 'iv_backimage'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_backblack, "field 'iv_backblack' and method 'onClick'");
    target.iv_backblack = finder.castView(view, R.id.iv_backblack, "field 'iv_backblack'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap runs `onClick` once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same pattern as `iv_backblack`: the view is kept in a field and its clicks go to the shared
    // `onClick`, which switches on the view id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_join_topic, "field 'iv_join_topic' and method 'onClick'");
    target.iv_join_topic = finder.castView(view, R.id.iv_join_topic, "field 'iv_join_topic'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that `bind` assigned; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.app_bar = null;
    target.mRecyclerView = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.iv_backimage = null;
    target.title = null;
    target.iv_backblack = null;
    target.iv_back = null;
    target.iv_join_topic = null;
  }
}
