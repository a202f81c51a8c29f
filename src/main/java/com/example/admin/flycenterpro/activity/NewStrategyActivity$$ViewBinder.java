/*
 * Connects NewStrategyActivity's fifteen view fields to the views in its layout, and sends clicks
 * on six of them to the activity's onClick. bind runs against one inflated layout: it looks up
 * each view by id, casts it to the field's type and stores it on the target. unbind clears every
 * field that bind set, so the activity stops holding references to those views.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class NewStrategyActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.NewStrategyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description when an id is absent from the layout, so
    // binding stops at the first missing view and the fields after it are never set.
    View view;
    view = finder.findRequiredView(source, R.id.et_new_title, "field 'et_new_title'");
    target.et_new_title = finder.castView(view, R.id.et_new_title, "field 'et_new_title'");
    view = finder.findRequiredView(source, R.id.et_new_content, "field 'et_new_content'");
    target.et_new_content = finder.castView(view, R.id.et_new_content, "field 'et_new_content'");
    view = finder.findRequiredView(source, R.id.tv_new_time, "field 'tv_new_time'");
    target.tv_new_time = finder.castView(view, R.id.tv_new_time, "field 'tv_new_time'");
    view = finder.findRequiredView(source, R.id.rl_add_feng, "field 'rl_add_feng' and method 'onClick'");
    target.rl_add_feng = finder.castView(view, R.id.rl_add_feng, "field 'rl_add_feng'");
    // Each clickable view gets a DebouncingOnClickListener that forwards to target.onClick, which
    // switches on the view id. The same forwarding is repeated for the cover, image, video, back,
    // release and topic views, the six ids listed in the activity's @OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fengmiantu, "field 'iv_fengmiantu'");
    target.iv_fengmiantu = finder.castView(view, R.id.iv_fengmiantu, "field 'iv_fengmiantu'");
    view = finder.findRequiredView(source, R.id.iv_selectImage, "field 'iv_selectImage' and method 'onClick'");
    target.iv_selectImage = finder.castView(view, R.id.iv_selectImage, "field 'iv_selectImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_selectVideo, "field 'iv_selectVideo' and method 'onClick'");
    target.iv_selectVideo = finder.castView(view, R.id.iv_selectVideo, "field 'iv_selectVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onClick'");
    target.tv_release = finder.castView(view, R.id.tv_release, "field 'tv_release'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.rl_select_topic, "field 'rl_select_topic' and method 'onClick'");
    target.rl_select_topic = finder.castView(view, R.id.rl_select_topic, "field 'rl_select_topic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_topicname, "field 'tv_topicname'");
    target.tv_topicname = finder.castView(view, R.id.tv_topicname, "field 'tv_topicname'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, one for one, so a second bind starts from a
    // clean target.
    target.et_new_title = null;
    target.et_new_content = null;
    target.tv_new_time = null;
    target.rl_add_feng = null;
    target.iv_fengmiantu = null;
    target.iv_selectImage = null;
    target.iv_selectVideo = null;
    target.tv_title = null;
    target.iv_leftback = null;
    target.tv_release = null;
    target.iv_rightmenu = null;
    target.rl_select_topic = null;
    target.iv_icon = null;
    target.tv_topicname = null;
    target.tv_tips = null;
  }
}
