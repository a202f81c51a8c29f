/*
 * Binds seven views of AddManagerActivity's layout to the activity's fields of the same names, and
 * clears them again. Each view is looked up by its resource id as required, then cast to the type
 * of its field.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class AddManagerActivity$$ViewBinder<T extends AddManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair uses the string that names the field being filled, and bind assigns
   * all seven fields before returning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_container, "field 'city_container'");
    target.city_container = finder.castView(view, R.id.city_container, "field 'city_container'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
    target.tv_manage = finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
  }

  /**
   * Sets each of the seven bound fields back to null, so the target no longer keeps those views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.city_container = null;
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_manage = null;
    target.tv_title = null;
    target.iv_close = null;
    target.et_search = null;
  }
}
