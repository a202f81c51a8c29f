/*
 * Copies the chat screen's five header and banner views from the inflated layout into the
 * activity's fields, and clears them again. bind looks up each view by its resource id and casts
 * it to the field's type. unbind nulls the same five fields, so the binder holds no view
 * references after the screen is torn down.
 */
package com.example.admin.flycenterpro.activity.rongcloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

// Generated code from Butter Knife. Do not modify!
public class ChatConversationActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.rongcloud.ChatConversationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, quoting the field description, when an id is absent from source, so
   * every id here must exist in activity_chat_conversation. castView does the same when the view's
   * class does not match the field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'TagerUserName'");
    target.TagerUserName = finder.castView(view, R.id.tv_title, "field 'TagerUserName'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.tv_noinput, "field 'tv_noinput'");
    target.tv_noinput = finder.castView(view, R.id.tv_noinput, "field 'tv_noinput'");
  }

  @Override public void unbind(T target) {
    target.TagerUserName = null;
    target.iv_righticon = null;
    target.iv_rightmenu = null;
    target.iv_leftback = null;
    target.tv_noinput = null;
  }
}
