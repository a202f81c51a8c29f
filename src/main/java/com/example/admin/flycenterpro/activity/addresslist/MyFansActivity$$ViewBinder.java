/*
 * Fills a MyFansActivity's list, letter bar, back button, title and error view fields from its
 * layout and clears them again. The activity's ButterKnife.bind(this) in onCreate drives bind,
 * after setContentView.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.letterview.LetterListView;

public class MyFansActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.addresslist.MyFansActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of the wrong type fails immediately with the
   * quoted field name. This lets initViews use the fields without null checks.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_container, "field 'city_container'");
    target.city_container = finder.castView(view, R.id.city_container, "field 'city_container'");
    view = finder.findRequiredView(source, R.id.letter_container, "field 'letter_container'");
    target.letter_container = finder.castView(view, R.id.letter_container, "field 'letter_container'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
  }

  /**
   * Dropping the five references lets the views be released with the layout.
   */
  @Override public void unbind(T target) {
    target.city_container = null;
    target.letter_container = null;
    target.iv_leftback = null;
    target.tv_title = null;
    target.relative_error = null;
  }
}
