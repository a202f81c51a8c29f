/*
 * Copies the three views of the tip screen into UpdateLoginPhoneTipActivity's fields when
 * ButterKnife.bind runs, and nulls them on unbind.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class UpdateLoginPhoneTipActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.UpdateLoginPhoneTipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field ll_leftback is filled from the view with id iv_leftback. The quoted text names the
    // field, so a missing or wrongly typed view is reported under that name.
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = (View) finder.findRequiredView(source, R.id.tv_phonenum, "field 'tv_phonenum'");
    target.tv_phonenum = (TextView) finder.castView(view, R.id.tv_phonenum, "field 'tv_phonenum'");
    view = (View) finder.findRequiredView(source, R.id.iv_confirm, "field 'iv_confirm'");
    target.iv_confirm = (ImageView) finder.castView(view, R.id.iv_confirm, "field 'iv_confirm'");
  }

  @Override public void unbind(T target) {
    target.ll_leftback = null;
    target.tv_phonenum = null;
    target.iv_confirm = null;
  }
}
