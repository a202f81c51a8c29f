/*
 * Connects the five views of the member transfer screen to the fields of CircleTransferActivity
 * through ButterKnife. bind finds each id in the source and casts it to the widget type of its
 * field, and unbind returns the same five fields to null.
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

public class CircleTransferActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.CircleTransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here, and the error
    // names the missing view by its field description.
    view = (View) finder.findRequiredView(source, R.id.city_container, "field 'city_container'");
    target.city_container = (ListView) finder.castView(view, R.id.city_container, "field 'city_container'");
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = (ImageView) finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the old views be released after unbinding.
    target.city_container = null;
    target.iv_close = null;
    target.et_search = null;
    target.iv_leftback = null;
    target.tv_title = null;
  }
}
