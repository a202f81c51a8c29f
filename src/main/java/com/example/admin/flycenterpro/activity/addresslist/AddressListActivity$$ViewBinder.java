/*
 * Binds six views of an AddressListActivity into its fields and releases them again. bind looks up
 * each resource id in the source with findRequiredView and casts the view to the field's declared
 * type with castView. unbind sets the same six fields back to null. bind has to run before the
 * activity touches any of these fields.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.letterview.LetterListView;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and the quoted field name is the text used in that
   * error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_container, "field 'city_container'");
    target.city_container = finder.castView(view, R.id.city_container, "field 'city_container'");
    view = finder.findRequiredView(source, R.id.letter_container, "field 'letter_container'");
    target.letter_container = finder.castView(view, R.id.letter_container, "field 'letter_container'");
    // The ll_leftback field is filled from R.id.iv_leftback, the same id the activity's click
    // switch checks before it finishes.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.city_container = null;
    target.letter_container = null;
    target.ll_leftback = null;
    target.iv_rightmenu = null;
    target.iv_righticon = null;
    target.tv_title = null;
  }
}
