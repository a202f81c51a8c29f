/*
 * Wires the share sheet's ten clickable views into a ShareSheetDialog. bind looks up each view by
 * id in the inflated source, stores it in the matching package-private field of the target, and
 * attaches a click listener that forwards to the target's single onClick, which then branches on
 * the view id. unbind clears those same ten fields. ShareSheetDialog.builder reaches bind through
 * ButterKnife.bind after inflating its layout, so the fields stay null until builder has run.
 */
package com.example.admin.flycenterpro.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class ShareSheetDialog$$ViewBinder<T extends ShareSheetDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all ten lookups, so each block must set its field and its listener
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails with this descriptive text instead of returning null when the id is
    // absent, so every id bound here must exist in the layout that builder inflates.
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txt_cancel' and method 'onClick'");
    target.txt_cancel = finder.castView(view, R.id.txt_cancel, "field 'txt_cancel'");
    // The debouncing wrapper drops further clicks on any bound view until the main thread's next
    // pass, so a quick double tap reaches onClick once and does not share or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wcchat, "field 'iv_wcchat' and method 'onClick'");
    target.iv_wcchat = finder.castView(view, R.id.iv_wcchat, "field 'iv_wcchat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wcfriends, "field 'iv_wcfriends' and method 'onClick'");
    target.iv_wcfriends = finder.castView(view, R.id.iv_wcfriends, "field 'iv_wcfriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qqchat, "field 'iv_qqchat' and method 'onClick'");
    target.iv_qqchat = finder.castView(view, R.id.iv_qqchat, "field 'iv_qqchat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qqspace, "field 'iv_qqspace' and method 'onClick'");
    target.iv_qqspace = finder.castView(view, R.id.iv_qqspace, "field 'iv_qqspace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sina, "field 'iv_sina' and method 'onClick'");
    target.iv_sina = finder.castView(view, R.id.iv_sina, "field 'iv_sina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sixin, "field 'iv_sixin' and method 'onClick'");
    target.iv_sixin = finder.castView(view, R.id.iv_sixin, "field 'iv_sixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jubao, "field 'iv_jubao' and method 'onClick'");
    target.iv_jubao = finder.castView(view, R.id.iv_jubao, "field 'iv_jubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'onClick'");
    target.iv_copy = finder.castView(view, R.id.iv_copy, "field 'iv_copy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views
   * and still reach the target through them.
   */
  @Override
  public void unbind(T target) {
    target.txt_cancel = null;
    target.iv_wcchat = null;
    target.iv_wcfriends = null;
    target.iv_qqchat = null;
    target.iv_qqspace = null;
    target.iv_sina = null;
    target.iv_sixin = null;
    target.iv_collection = null;
    target.iv_jubao = null;
    target.iv_copy = null;
  }
}
