/*
 * Looks up the four views of VideoEditReadyActivity in the given source by resource id and stores
 * each in the matching field of the target. Unbind sets those fields back to null so the activity
 * no longer holds the views.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class VideoEditReadyActivity$$ViewBinder<T extends VideoEditReadyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, so each field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.uVideoView, "field 'uVideoView'");
    target.uVideoView = finder.castView(view, R.id.uVideoView, "field 'uVideoView'");
    view = finder.findRequiredView(source, R.id.iv_bofang, "field 'iv_bofang'");
    target.iv_bofang = finder.castView(view, R.id.iv_bofang, "field 'iv_bofang'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
  }

  @Override
  public void unbind(T target) {
    target.ll_leftback = null;
    target.uVideoView = null;
    target.iv_bofang = null;
    target.tv_edit = null;
  }
}
