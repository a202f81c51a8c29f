/*
 * Finds each view of PersonalSpaceImageActivity's layout by resource id, casts it to the type of
 * the matching field and stores it on the activity. Seven of those views also get a click listener
 * that forwards to the activity's single onClick(View), which then branches on the view id. bind
 * must run before the activity reads any of these fields. unbind clears every field that bind set.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class PersonalSpaceImageActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceImageActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the object the Finder searches, here the activity passed to ButterKnife.bind. Each
   * quoted description is the text the Finder reports if a required id is missing from the layout,
   * so the failure names the field that could not be filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The Finder returns a plain View, and castView then converts it to the field's type,
    // ViewPager for this field.
    view = finder.findRequiredView(source, R.id.vp_photo_view, "field 'vpPhotoView'");
    target.vpPhotoView = finder.castView(view, R.id.vp_photo_view, "field 'vpPhotoView'");
    view = finder.findRequiredView(source, R.id.tv_photo_indicator, "field 'tvPhotoIndicator'");
    target.tvPhotoIndicator = finder.castView(view, R.id.tv_photo_indicator, "field 'tvPhotoIndicator'");
    // The description names both the field and onClick because this view feeds both uses.
    view = finder.findRequiredView(source, R.id.iv_select_cancel, "field 'iv_select_cancel' and method 'onClick'");
    target.iv_select_cancel = finder.castView(view, R.id.iv_select_cancel, "field 'iv_select_cancel'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled on the main thread, so a fast double tap runs target.onClick only once. The view
        // is handed through so the activity can switch on its id.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_select_download, "field 'iv_select_download' and method 'onClick'");
    target.iv_select_download = finder.castView(view, R.id.iv_select_download, "field 'iv_select_download'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // linear_input is only stored and gets no listener.
    view = finder.findRequiredView(source, R.id.linear_input, "field 'linear_input'");
    target.linear_input = finder.castView(view, R.id.linear_input, "field 'linear_input'");
    view = finder.findRequiredView(source, R.id.tv_inputCommen, "field 'tv_inputCommen' and method 'onClick'");
    target.tv_inputCommen = finder.castView(view, R.id.tv_inputCommen, "field 'tv_inputCommen'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_transfer, "field 'iv_transfer' and method 'onClick'");
    target.iv_transfer = finder.castView(view, R.id.iv_transfer, "field 'iv_transfer'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The text views beside the action icons get no listeners. The activity writes counts into
    // them and shows or hides them.
    view = finder.findRequiredView(source, R.id.tv_transfer, "field 'tv_transfer'");
    target.tv_transfer = finder.castView(view, R.id.tv_transfer, "field 'tv_transfer'");
    view = finder.findRequiredView(source, R.id.iv_dianzan, "field 'iv_dianzan' and method 'onClick'");
    target.iv_dianzan = finder.castView(view, R.id.iv_dianzan, "field 'iv_dianzan'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'tv_dianzan'");
    target.tv_dianzan = finder.castView(view, R.id.tv_dianzan, "field 'tv_dianzan'");
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
    target.iv_shoucang = finder.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shoucang, "field 'tv_shoucang'");
    target.tv_shoucang = finder.castView(view, R.id.tv_shoucang, "field 'tv_shoucang'");
    view = finder.findRequiredView(source, R.id.iv_common, "field 'iv_common' and method 'onClick'");
    target.iv_common = finder.castView(view, R.id.iv_common, "field 'iv_common'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The last three fields get no listeners either; tv_content receives the post's text once the
    // detail request returns.
    view = finder.findRequiredView(source, R.id.tv_common, "field 'tv_common'");
    target.tv_common = finder.castView(view, R.id.tv_common, "field 'tv_common'");
    view = finder.findRequiredView(source, R.id.tv_submitcontent, "field 'tv_submitcontent'");
    target.tv_submitcontent = finder.castView(view, R.id.tv_submitcontent, "field 'tv_submitcontent'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  /**
   * Nulls the same sixteen fields that bind filled. The click listeners set in bind are not
   * removed and stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.vpPhotoView = null;
    target.tvPhotoIndicator = null;
    target.iv_select_cancel = null;
    target.iv_select_download = null;
    target.linear_input = null;
    target.tv_inputCommen = null;
    target.iv_transfer = null;
    target.tv_transfer = null;
    target.iv_dianzan = null;
    target.tv_dianzan = null;
    target.iv_shoucang = null;
    target.tv_shoucang = null;
    target.iv_common = null;
    target.tv_common = null;
    target.tv_submitcontent = null;
    target.tv_content = null;
  }
}
