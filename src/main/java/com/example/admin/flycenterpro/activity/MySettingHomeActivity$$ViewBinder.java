/*
 * Wires the views of MySettingHomeActivity's layout into its fields and routes clicks on eleven of
 * them to the activity's single onClick(View), which tells them apart by view id. bind must run
 * after the activity's content view is set, because every field is looked up in source. Each
 * lookup uses findRequiredView, so a layout lacking any of these ids makes bind fail instead of
 * leaving a null field. tv_cache and tv_title are bound as fields only. unbind later clears the
 * same thirteen fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class MySettingHomeActivity$$ViewBinder<T extends MySettingHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each entry takes the same steps: find the view by id, cast it to the field's declared type,
   * then, for clickable views, attach a listener. The quoted description is used only in the error
   * raised when the id is missing or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field type decides the cast: iv_leftback is declared a LinearLayout in the activity, so
    // the view with this id must be one.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // DebouncingOnClickListener shares one enabled flag among all its instances, so a second tap
    // that arrives before the first click is released is dropped. A quick double tap therefore
    // cannot, for example, open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view funnels into this one handler. A new clickable view also needs a
        // case in the activity's switch, or its click does nothing.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_pushsetting, "field 'relative_pushsetting' and method 'onClick'");
    target.relative_pushsetting = finder.castView(view, R.id.relative_pushsetting, "field 'relative_pushsetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_clearcache, "field 'relative_clearcache' and method 'onClick'");
    target.relative_clearcache = finder.castView(view, R.id.relative_clearcache, "field 'relative_clearcache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_tuijian, "field 'relative_tuijian' and method 'onClick'");
    target.relative_tuijian = finder.castView(view, R.id.relative_tuijian, "field 'relative_tuijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_problems, "field 'relative_problems' and method 'onClick'");
    target.relative_problems = finder.castView(view, R.id.relative_problems, "field 'relative_problems'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_advices, "field 'relative_advices' and method 'onClick'");
    target.relative_advices = finder.castView(view, R.id.relative_advices, "field 'relative_advices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_addcommen, "field 'relative_addcommen' and method 'onClick'");
    target.relative_addcommen = finder.castView(view, R.id.relative_addcommen, "field 'relative_addcommen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_aboutflycenter, "field 'relative_aboutflycenter' and method 'onClick'");
    target.relative_aboutflycenter = finder.castView(view, R.id.relative_aboutflycenter, "field 'relative_aboutflycenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_blacklist, "field 'relative_blacklist' and method 'onClick'");
    target.relative_blacklist = finder.castView(view, R.id.relative_blacklist, "field 'relative_blacklist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_accountManager, "field 'relative_accountManager' and method 'onClick'");
    target.relative_accountManager = finder.castView(view, R.id.relative_accountManager, "field 'relative_accountManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_exit is bound to a TextView field, so castView fails unless the layout's view with this
    // id is a TextView.
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'iv_exit' and method 'onClick'");
    target.iv_exit = finder.castView(view, R.id.iv_exit, "field 'iv_exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener here: the activity only writes text into tv_cache and tv_title, and tv_cache
    // shows the cache size that clearing resets.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tv_cache'");
    target.tv_cache = finder.castView(view, R.id.tv_cache, "field 'tv_cache'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * unbind only nulls the fields so the target stops referencing its views. The click listeners
   * set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.relative_pushsetting = null;
    target.relative_clearcache = null;
    target.relative_tuijian = null;
    target.relative_problems = null;
    target.relative_advices = null;
    target.relative_addcommen = null;
    target.relative_aboutflycenter = null;
    target.relative_blacklist = null;
    target.relative_accountManager = null;
    target.iv_exit = null;
    target.tv_cache = null;
    target.tv_title = null;
  }
}
