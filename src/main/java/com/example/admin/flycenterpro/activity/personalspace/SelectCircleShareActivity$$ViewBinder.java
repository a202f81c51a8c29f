/*
 * Binds each required view of SelectCircleShareActivity by its resource id, casts it to the
 * field's declared widget type and stores it on the target, and unbind sets the same eleven fields
 * back to null.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.CircleImageView;

/**
 * The type parameter lets one binder fill the activity or any subclass of it, because it only
 * writes the package-visible fields declared in SelectCircleShareActivity.
 */
public class SelectCircleShareActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.personalspace.SelectCircleShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view before the cast. findRequiredView fails with the
    // quoted field description if the id is absent from source, so the layout must contain every
    // one of these ids.
    View view;
    view = (View) finder.findRequiredView(source, R.id.city_container, "field 'city_container'");
    // castView checks the found view against the field's type, so a layout element of another
    // widget class is reported with the same field description.
    target.city_container = (ListView) finder.castView(view, R.id.city_container, "field 'city_container'");
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = (View) finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = (LinearLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
    target.tv_manage = (TextView) finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
    view = (View) finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = (ImageView) finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
    target.tv_share = (TextView) finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view = (View) finder.findRequiredView(source, R.id.rl_personalspace, "field 'rl_personalspace'");
    target.rl_personalspace = (RelativeLayout) finder.castView(view, R.id.rl_personalspace, "field 'rl_personalspace'");
    view = (View) finder.findRequiredView(source, R.id.cb_isChecked, "field 'cb_isChecked'");
    target.cb_isChecked = (CheckBox) finder.castView(view, R.id.cb_isChecked, "field 'cb_isChecked'");
    view = (View) finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage'");
    // The field type is the app's own CircleImageView, so the element with this id in the layout
    // must be that class or a subclass.
    target.iv_headimage = (CircleImageView) finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  /**
   * Clears every reference set in bind so the activity stops holding the view tree; the fields
   * must not be used after this runs.
   */
  @Override
  public void unbind(T target) {
    target.city_container = null;
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_title = null;
    target.tv_manage = null;
    target.iv_backtotop = null;
    target.tv_share = null;
    target.rl_personalspace = null;
    target.cb_isChecked = null;
    target.iv_headimage = null;
    target.tv_name = null;
  }
}
