/*
 * Copies the rule list view and the back-button container from the source onto the activity's
 * fields by resource id, then nulls them again on unbind.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

// Generated code from Butter Knife. Do not modify!
public class MyJiFenRuleActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.MyJiFenRuleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so a layout missing either id makes binding fail with an error that
   * names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_jifenrule, "field 'lv_jifenrule'");
    target.lv_jifenrule = finder.castView(view, R.id.lv_jifenrule, "field 'lv_jifenrule'");
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
  }

  @Override public void unbind(T target) {
    target.lv_jifenrule = null;
    target.ll_leftback = null;
  }
}
