/*
 * Connects the five view fields of BlackListActivity to views in the given source and clears them
 * again. bind looks up each id as a required view, casts it to the field's type and stores it on
 * the target. unbind sets the same five fields back to null.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class BlackListActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.personalspace.BlackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ll_leftback is filled from the view with id iv_leftback and cast to LinearLayout, so the
    // layout must use a LinearLayout under that id; the quoted text names the field in any lookup
    // or cast error.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.lv_blacklist, "field 'lv_blacklist'");
    target.lv_blacklist = (ListView) finder.castView(view, R.id.lv_blacklist, "field 'lv_blacklist'");
    view = finder.findRequiredView(source, R.id.rl_backgroud, "field 'rl_backgroud'");
    target.rl_backgroud = (RelativeLayout) finder.castView(view, R.id.rl_backgroud, "field 'rl_backgroud'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  @Override
  public void unbind(T target) {
    target.ll_leftback = null;
    target.tv_title = null;
    target.lv_blacklist = null;
    target.rl_backgroud = null;
    target.rl_loading = null;
  }
}
