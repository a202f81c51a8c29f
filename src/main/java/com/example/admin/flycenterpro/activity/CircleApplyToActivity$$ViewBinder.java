/*
 * Binds the five views of the join-circle request screen into a CircleApplyToActivity and nulls
 * them again in unbind. Only field assignment happens here. The activity attaches its own
 * listeners and switches the submit view's listener off and on around a request.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class CircleApplyToActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.CircleApplyToActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must provide each of these ids; otherwise bind stops
    // with a message naming the missing field.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
    target.tv_manage = finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // et_content holds the reason text that the activity sends with the join request.
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they were bound. Any field added to bind needs a
    // matching line here.
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_manage = null;
    target.tv_title = null;
    target.et_content = null;
  }
}
