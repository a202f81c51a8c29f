/*
 * Wires the views of PersonalSeePLEXActivity's layout into its fields and clears them again. bind
 * looks up each id as a required view, casts it into the field of the same name, and gives the
 * back button a debounced click listener that forwards to the activity's onClick. unbind nulls the
 * same six fields so the views can be released.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.CircleImageView;

public class PersonalSeePLEXActivity$$ViewBinder<T extends PersonalSeePLEXActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a failed lookup reports
    // which binding needs this id.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
    target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // being handled, so rapid taps on the back button do not call onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_plex, "field 'gv_plex'");
    target.gv_plex = finder.castView(view, R.id.gv_plex, "field 'gv_plex'");
    view = finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage'");
    target.iv_headimage = finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.iv_memebership, "field 'iv_memebership'");
    target.iv_memebership = finder.castView(view, R.id.iv_memebership, "field 'iv_memebership'");
    view = finder.findRequiredView(source, R.id.tv_plex, "field 'tv_plex'");
    target.tv_plex = finder.castView(view, R.id.tv_plex, "field 'tv_plex'");
  }

  /**
   * Only the fields are cleared here; the listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.iv_left = null;
    target.gv_plex = null;
    target.iv_headimage = null;
    target.tv_username = null;
    target.iv_memebership = null;
    target.tv_plex = null;
  }
}
