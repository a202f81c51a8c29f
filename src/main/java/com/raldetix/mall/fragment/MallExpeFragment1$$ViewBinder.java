/*
 * Binds the list view and the no-data view of MallExpeFragment1, both required ids, casting each
 * to its field type. unbind nulls them again so the fragment keeps no views from a torn-down
 * layout.
 */
package com.raldetix.mall.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallExpeFragment1$$ViewBinder<T extends MallExpeFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_jxjs, "field 'lv_jxjs'");
    target.lv_jxjs = finder.castView(view, R.id.lv_jxjs, "field 'lv_jxjs'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
  }

  @Override public void unbind(T target) {
    target.lv_jxjs = null;
    target.rl_nodata = null;
  }
}
