/*
 * Connects the views of the group administrator screen to the fields of CircleSetManagerActivity
 * through ButterKnife. bind looks up six ids in the source and casts each view to the widget type
 * of its field. unbind sets the same six fields back to null, so it pairs with an earlier bind on
 * the same target.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class CircleSetManagerActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.CircleSetManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and its error names the
    // quoted field description. castView then checks that the view matches the field's declared
    // type.
    view = (View) finder.findRequiredView(source, R.id.city_container, "field 'city_container'");
    target.city_container = (ListView) finder.castView(view, R.id.city_container, "field 'city_container'");
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = (View) finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = (LinearLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = (View) finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
    target.tv_manage = (TextView) finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_letter, "field 'tv_letter'");
    target.tv_letter = (TextView) finder.castView(view, R.id.tv_letter, "field 'tv_letter'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to the old view hierarchy.
    target.city_container = null;
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_manage = null;
    target.tv_title = null;
    target.tv_letter = null;
  }
}
