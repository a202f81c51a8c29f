/*
 * Wires AddPLEXActivity's annotated view fields to the views of its inflated layout and sends
 * clicks on three of them to the activity's onClick. bind finds each required view by id in the
 * source through the Finder, casts it into the matching target field, and gives the clickable ones
 * a DebouncingOnClickListener. unbind nulls every field that bind set, so it belongs after bind,
 * and the activity must not use those fields afterwards.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class AddPLEXActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.AddPLEXActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description as its message when the id is missing, so every
    // id here must exist in the layout set before binding.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // The debouncing wrapper suppresses rapid repeat clicks, then passes the view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage' and method 'onClick'");
    target.tv_manage = finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id gv_image fills a field named mGridView, and the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.gv_image, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_image, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'et_phone_number'");
    target.et_phone_number = finder.castView(view, R.id.et_phone_number, "field 'et_phone_number'");
    view = finder.findRequiredView(source, R.id.ll_jixing, "field 'll_jixing'");
    target.ll_jixing = finder.castView(view, R.id.ll_jixing, "field 'll_jixing'");
    view = finder.findRequiredView(source, R.id.tv_select_jixing, "field 'tv_select_jixing' and method 'onClick'");
    target.tv_select_jixing = finder.castView(view, R.id.tv_select_jixing, "field 'tv_select_jixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_plex_description, "field 'll_plex_description'");
    target.ll_plex_description = finder.castView(view, R.id.ll_plex_description, "field 'll_plex_description'");
    view = finder.findRequiredView(source, R.id.et_plex_description, "field 'et_plex_description'");
    target.et_plex_description = finder.castView(view, R.id.et_plex_description, "field 'et_plex_description'");
  }

  @Override
  public void unbind(T target) {
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_title = null;
    target.tv_manage = null;
    target.mGridView = null;
    target.et_name = null;
    target.et_phone_number = null;
    target.ll_jixing = null;
    target.tv_select_jixing = null;
    target.ll_plex_description = null;
    target.et_plex_description = null;
  }
}
