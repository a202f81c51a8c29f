/*
 * Binds seven views of the report screen onto the activity's fields. Each view is looked up by id
 * and must exist, and each is cast to the field's declared type. It attaches no listeners; the
 * activity wires its own back and submit clicks in initView. unbind sets all seven fields back to
 * null. bind has to run after setContentView, or the required lookups fail.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class AccusationActivity$$ViewBinder<T extends AccusationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
    target.tv_manage = finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
    view = finder.findRequiredView(source, R.id.lv_accussation, "field 'lv_accussation'");
    target.lv_accussation = finder.castView(view, R.id.lv_accussation, "field 'lv_accussation'");
    view = finder.findRequiredView(source, R.id.et_extra, "field 'et_extra'");
    target.et_extra = finder.castView(view, R.id.et_extra, "field 'et_extra'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  /**
   * Releases the seven view references only; the views and any listeners the activity set on them
   * are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.tv_title = null;
    target.tv_manage = null;
    target.lv_accussation = null;
    target.et_extra = null;
    target.rl_loading = null;
  }
}
