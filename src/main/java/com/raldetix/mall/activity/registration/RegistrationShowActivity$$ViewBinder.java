/*
 * Binds the views of a RegistrationShowActivity: bind finds each view by resource id in the
 * source, casts it to the field's type and stores it on the target, and unbind sets the same seven
 * fields back to null. findRequiredView fails when a view is missing, and the quoted field text
 * names that field in the failure.
 */
package com.raldetix.mall.activity.registration;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class RegistrationShowActivity$$ViewBinder<T extends RegistrationShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.iv_registion, "field 'iv_registion'");
    target.iv_registion = finder.castView(view, R.id.iv_registion, "field 'iv_registion'");
    // Unlike the other ids, the title id comes from the io.rong.imkit R class, so the layout must
    // hold a view carrying that library's id.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order.
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.iv_righticon = null;
    target.rl_loading = null;
    target.wv_content = null;
    target.iv_registion = null;
    target.tv_title = null;
  }
}
