/*
 * Binds four views from MyContactEnterpriseActivity's layout to the activity's fields, and clears
 * them again. bind finds each view by id through the Finder, which requires the view to exist,
 * then casts it and stores it on the target; unbind sets the same four fields back to null.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyContactEnterpriseActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.MyContactEnterpriseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id iv_leftback is stored in the field ll_leftback as a LinearLayout; the
    // quoted text names the field in the Finder's error messages.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tv_companyName'");
    target.tv_companyName = (TextView) finder.castView(view, R.id.tv_companyName, "field 'tv_companyName'");
    view = finder.findRequiredView(source, R.id.tv_relieve, "field 'tv_relieve'");
    target.tv_relieve = (TextView) finder.castView(view, R.id.tv_relieve, "field 'tv_relieve'");
  }

  /**
   * Clears exactly the fields that bind set, so the target no longer holds references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.ll_leftback = null;
    target.tv_title = null;
    target.tv_companyName = null;
    target.tv_relieve = null;
  }
}
