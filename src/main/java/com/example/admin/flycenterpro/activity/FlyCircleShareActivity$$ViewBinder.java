/*
 * Attaches the views of an inflated FlyCircleShareActivity layout to its six annotated fields, and
 * clears them again. bind() looks up each id in the given source and casts it to the field's
 * declared type. unbind() sets the same six fields to null so the activity stops referencing its
 * views.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import com.example.admin.flycenterpro.R;

public class FlyCircleShareActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.FlyCircleShareActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is required. A missing id makes findRequiredView fail with the quoted field
   * description, and castView reports a type mismatch the same way, so layout ids and field types
   * must stay in step.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Releases exactly the fields that bind() set, so any new binding belongs in both methods.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.iv_righticon = null;
    target.rl_loading = null;
    target.wv_content = null;
    target.tv_title = null;
  }
}
