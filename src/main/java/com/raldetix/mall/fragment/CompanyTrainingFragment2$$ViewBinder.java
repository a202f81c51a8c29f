/*
 * Binds the four required views of CompanyTrainingFragment2 and clears them again. bind looks up
 * each id in the source with findRequiredView, casts the view to the field's type, and stores it
 * on the target. A missing id stops the binding with an error naming that field. unbind sets the
 * same four fields back to null.
 */
package com.raldetix.mall.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

public class CompanyTrainingFragment2$$ViewBinder<T extends CompanyTrainingFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  /**
   * Nulling the fields drops the fragment's references to views from the old layout. Code must not
   * touch them again until the next bind.
   */
  @Override public void unbind(T target) {
    target.indicator = null;
    target.ll_container = null;
    target.wv_content = null;
    target.rl_loading = null;
  }
}
