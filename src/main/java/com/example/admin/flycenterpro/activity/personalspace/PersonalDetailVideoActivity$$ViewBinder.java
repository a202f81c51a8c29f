/*
 * Looks up each view of PersonalDetailVideoActivity by resource id, casts it into the matching
 * field of the target, and gives five of them a debouncing click listener that forwards to the
 * target's single onClick(View). bind must run after the layout is set, because every lookup is
 * required and fails when an id is missing from it. unbind clears the same fourteen fields, so the
 * activity keeps no view references after that. The quoted descriptions appear only in failure
 * messages, naming the field or method whose view was not found or could not be cast.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * The type parameter lets one binder fill any subclass of the activity; fields are assigned on T
 * directly, so they must be visible from this package.
 */
public class PersonalDetailVideoActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.personalspace.PersonalDetailVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches source for each id. A single local view variable is reused for every
   * lookup, so a listener must be attached to the view just found before the next lookup
   * overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.video_player, "field 'videoPlayer'");
    view = finder.findRequiredView(source, R.id.linear_input, "field 'linear_input'");
    target.linear_input = finder.castView(view, R.id.linear_input, "field 'linear_input'");
    // The description names both the field and the method, so a failure message for this id also
    // points at the click binding.
    view = finder.findRequiredView(source, R.id.tv_inputCommen, "field 'tv_inputCommen' and method 'onClick'");
    target.tv_inputCommen = finder.castView(view, R.id.tv_inputCommen, "field 'tv_inputCommen'");
    // The debouncing listener drops a click that comes right after a previous one, so a double tap
    // triggers onClick once. All five listeners call the same target method, which tells the views
    // apart by id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_transfer, "field 'iv_transfer' and method 'onClick'");
    target.iv_transfer = finder.castView(view, R.id.iv_transfer, "field 'iv_transfer'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_transfer, "field 'tv_transfer'");
    target.tv_transfer = finder.castView(view, R.id.tv_transfer, "field 'tv_transfer'");
    view = finder.findRequiredView(source, R.id.iv_dianzan, "field 'iv_dianzan' and method 'onClick'");
    target.iv_dianzan = finder.castView(view, R.id.iv_dianzan, "field 'iv_dianzan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'tv_dianzan'");
    target.tv_dianzan = finder.castView(view, R.id.tv_dianzan, "field 'tv_dianzan'");
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
    target.iv_shoucang = finder.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shoucang, "field 'tv_shoucang'");
    target.tv_shoucang = finder.castView(view, R.id.tv_shoucang, "field 'tv_shoucang'");
    view = finder.findRequiredView(source, R.id.iv_common, "field 'iv_common' and method 'onClick'");
    target.iv_common = finder.castView(view, R.id.iv_common, "field 'iv_common'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common, "field 'tv_common'");
    target.tv_common = finder.castView(view, R.id.tv_common, "field 'tv_common'");
    view = finder.findRequiredView(source, R.id.tv_submitcontent, "field 'tv_submitcontent'");
    target.tv_submitcontent = finder.castView(view, R.id.tv_submitcontent, "field 'tv_submitcontent'");
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.scroll_container = finder.castView(view, R.id.scroll_container, "field 'scroll_container'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.videoPlayer = null;
    target.linear_input = null;
    target.tv_inputCommen = null;
    target.iv_transfer = null;
    target.tv_transfer = null;
    target.iv_dianzan = null;
    target.tv_dianzan = null;
    target.iv_shoucang = null;
    target.tv_shoucang = null;
    target.iv_common = null;
    target.tv_common = null;
    target.tv_submitcontent = null;
    target.scroll_container = null;
    target.tv_content = null;
  }
}
