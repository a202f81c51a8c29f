/*
 * Binds the seven views of WatchPLEXActivity by id into its fields and routes the back view's
 * clicks to target.onClick; unbind nulls every field. Each findRequiredView fails with the quoted
 * description when the id is missing.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class WatchPLEXActivity$$ViewBinder<T extends WatchPLEXActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // Clicks go through ButterKnife's DebouncingOnClickListener, which drops taps arriving in
    // quick succession before passing one on to target.onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The gv_image id lands in the field named mGridView, so here the field name and the id
    // differ.
    view = finder.findRequiredView(source, R.id.gv_image, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_image, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tv_phone_number'");
    target.tv_phone_number = finder.castView(view, R.id.tv_phone_number, "field 'tv_phone_number'");
    view = finder.findRequiredView(source, R.id.tv_select_jixing, "field 'tv_select_jixing'");
    target.tv_select_jixing = finder.castView(view, R.id.tv_select_jixing, "field 'tv_select_jixing'");
    view = finder.findRequiredView(source, R.id.tv_jixing_description, "field 'tv_jixing_description'");
    target.tv_jixing_description = finder.castView(view, R.id.tv_jixing_description, "field 'tv_jixing_description'");
  }

  @Override
  public void unbind(T target) {
    // Drops the activity's references to the views it was given in bind.
    target.iv_leftback = null;
    target.tv_title = null;
    target.mGridView = null;
    target.tv_name = null;
    target.tv_phone_number = null;
    target.tv_select_jixing = null;
    target.tv_jixing_description = null;
  }
}
