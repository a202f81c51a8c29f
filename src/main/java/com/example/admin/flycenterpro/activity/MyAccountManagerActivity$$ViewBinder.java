/*
 * Butter Knife binder for MyAccountManagerActivity. bind finds each required view in source and
 * casts it into the matching target field. For the three clickable views it also attaches a
 * listener that forwards to target.onClick. unbind clears the same five fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class MyAccountManagerActivity$$ViewBinder<T extends MyAccountManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout; the text names the field and the
    // method for that error message.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // DebouncingOnClickListener ignores rapid repeated clicks, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_updatepass, "field 'rl_updatepass' and method 'onClick'");
    target.rl_updatepass = finder.castView(view, R.id.rl_updatepass, "field 'rl_updatepass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phonenumber, "field 'rl_phonenumber' and method 'onClick'");
    target.rl_phonenumber = finder.castView(view, R.id.rl_phonenumber, "field 'rl_phonenumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tv_phone_number'");
    target.tv_phone_number = finder.castView(view, R.id.tv_phone_number, "field 'tv_phone_number'");
  }

  /**
   * Nulls exactly the fields set in bind; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.tv_title = null;
    target.rl_updatepass = null;
    target.rl_phonenumber = null;
    target.tv_phone_number = null;
  }
}
