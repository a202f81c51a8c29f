/*
 * Binds the seven view fields of ForwardActivity to the views with the matching resource ids when
 * bind runs, and sets the same seven fields back to null in unbind, so the target's view fields
 * can be used only between those two calls.
 */
package com.example.admin.flycenterpro.activity.rongcloud;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class ForwardActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.rongcloud.ForwardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
    view = (View) finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'll_container'");
    view = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = (TabLayout) finder.castView(view, R.id.indicator, "field 'indicator'");
    view = (View) finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = (TextView) finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = (View) finder.findRequiredView(source, R.id.luntan_listitem_photo_list, "field 'luntan_listitem_photo_list'");
    target.luntan_listitem_photo_list = (LinearLayout) finder.castView(view, R.id.luntan_listitem_photo_list, "field 'luntan_listitem_photo_list'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Clearing every bound field drops the activity's references to its views, so the layout is not
   * kept reachable through the target after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.et_search = null;
    target.ll_container = null;
    target.indicator = null;
    target.tv_send = null;
    target.iv_leftback = null;
    target.luntan_listitem_photo_list = null;
    target.tv_title = null;
  }
}
