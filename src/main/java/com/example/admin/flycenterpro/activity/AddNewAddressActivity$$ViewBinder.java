/*
 * ButterKnife binder that attaches the views of the add-address screen to the matching fields of
 * its activity. bind looks up each view id in the inflated layout and casts it to the field's
 * declared type before assigning it, so a missing id or a mismatched widget type fails during
 * binding instead of at first use. unbind clears the same eight fields again. The activity calls
 * bind through ButterKnife.bind(this) right after setContentView, so the layout must already be
 * set by then.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.raldetix.mall.view.FlyMallShopListView;

public class AddNewAddressActivity$$ViewBinder<T extends AddNewAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one field: findRequiredView fails if the id is absent from source,
   * and castView checks the view against the field type; the quoted text is only used in those
   * failure messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fv_top_filter, "field 'fvTopFilter'");
    target.fvTopFilter = finder.castView(view, R.id.fv_top_filter, "field 'fvTopFilter'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phonenumber, "field 'et_phonenumber'");
    target.et_phonenumber = finder.castView(view, R.id.et_phonenumber, "field 'et_phonenumber'");
    view = finder.findRequiredView(source, R.id.et_detail, "field 'et_detail'");
    target.et_detail = finder.castView(view, R.id.et_detail, "field 'et_detail'");
    view = finder.findRequiredView(source, R.id.rb_setdefault, "field 'rb_setdefault'");
    target.rb_setdefault = finder.castView(view, R.id.rb_setdefault, "field 'rb_setdefault'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Sets every field bound above back to null, so the target no longer holds the views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.fvTopFilter = null;
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.et_name = null;
    target.et_phonenumber = null;
    target.et_detail = null;
    target.rb_setdefault = null;
    target.tv_title = null;
  }
}
