/*
 * Connects VideoEditActivity's six view fields, including the thumbnail RecyclerView, the RangeBar
 * and the VideoView, to the views in a found layout, and clears them again. bind looks up each
 * required id in source and casts the view to the field's declared type, failing with the quoted
 * field name if an id is missing. unbind nulls the same six fields so the activity releases its
 * views.
 */
package com.example.admin.flycenterpro.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.videoview.RangeBar;

public class VideoEditActivity$$ViewBinder<T extends VideoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // RangeBar is a custom view, so this cast works only if the layout declares that class for
    // this id.
    view = finder.findRequiredView(source, R.id.rangeBar, "field 'rangeBar'");
    target.rangeBar = finder.castView(view, R.id.rangeBar, "field 'rangeBar'");
    view = finder.findRequiredView(source, R.id.fram, "field 'fram'");
    target.fram = finder.castView(view, R.id.fram, "field 'fram'");
    view = finder.findRequiredView(source, R.id.uVideoView, "field 'uVideoView'");
    target.uVideoView = finder.castView(view, R.id.uVideoView, "field 'uVideoView'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish'");
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tv_close'");
    target.tv_close = finder.castView(view, R.id.tv_close, "field 'tv_close'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.rangeBar = null;
    target.fram = null;
    target.uVideoView = null;
    target.tv_finish = null;
    target.tv_close = null;
  }
}
