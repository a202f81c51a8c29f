/*
 * Wires the UpdateBindPhoneActivity views to its fields and to its click handling. bind finds each
 * required view in the source and casts it into the matching target field. For the six clickable
 * views it also attaches a debouncing listener that forwards to the target's single onClick.
 * unbind nulls the same nine fields, releasing the view references.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

/**
 * T is bounded to the activity so that this code can assign the activity's package-visible fields
 * directly.
 */
public class UpdateBindPhoneActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.UpdateBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is absent, so every id used
    // here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener here; the activity adds its own text watchers to the two
    // edit fields.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_newPhonenum, "field 'et_newPhonenum'");
    target.et_newPhonenum = finder.castView(view, R.id.et_newPhonenum, "field 'et_newPhonenum'");
    view = finder.findRequiredView(source, R.id.et_yanzhengma, "field 'et_yanzhengma'");
    target.et_yanzhengma = finder.castView(view, R.id.et_yanzhengma, "field 'et_yanzhengma'");
    view = finder.findRequiredView(source, R.id.tv_countrynum, "field 'tv_countrynum' and method 'onClick'");
    target.tv_countrynum = finder.castView(view, R.id.tv_countrynum, "field 'tv_countrynum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone_close, "field 'iv_phone_close' and method 'onClick'");
    target.iv_phone_close = finder.castView(view, R.id.iv_phone_close, "field 'iv_phone_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_checknum_close, "field 'iv_checknum_close' and method 'onClick'");
    target.iv_checknum_close = finder.castView(view, R.id.iv_checknum_close, "field 'iv_checknum_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Mirrors bind field for field: each of the nine references it assigned is cleared here.
   */
  @Override
  public void unbind(T target) {
    target.iv_leftback = null;
    target.tv_finish = null;
    target.tv_title = null;
    target.et_newPhonenum = null;
    target.et_yanzhengma = null;
    target.tv_countrynum = null;
    target.tv_send = null;
    target.iv_phone_close = null;
    target.iv_checknum_close = null;
  }
}
