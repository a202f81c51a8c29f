/*
 * Connects every widget field of a LoginActivity to the view with the same id, and clears those
 * fields again. bind looks up each of the twenty ids in source through the Finder and casts each
 * view to the field's declared type. unbind sets the same twenty fields back to null.
 * LoginActivity.onCreate triggers bind through ButterKnife.bind(this), so the fields can be used
 * from initListener onward.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * The type parameter allows the binder to serve LoginActivity or any subclass of it, because it
 * only touches the package-visible widget fields that LoginActivity declares.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same two steps: find the view by id inside source, then cast it into
   * the target field. The quoted text names the field, so a failure message points at the field
   * that broke. findRequiredView fails as soon as an id is missing from the layout, so every field
   * after the first missing id stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_forgetpassword, "field 'tv_forgetpassword'");
    // castView converts the found View to the field's declared type. A layout element whose class
    // does not fit that type makes binding fail here rather than later at first use. iv_login, for
    // example, must be a TextView or a subclass of it.
    target.tv_forgetpassword = finder.castView(view, R.id.tv_forgetpassword, "field 'tv_forgetpassword'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.iv_login, "field 'iv_login'");
    target.iv_login = finder.castView(view, R.id.iv_login, "field 'iv_login'");
    view = finder.findRequiredView(source, R.id.wechat_login, "field 'wechat_login'");
    target.wechat_login = finder.castView(view, R.id.wechat_login, "field 'wechat_login'");
    view = finder.findRequiredView(source, R.id.qq_login, "field 'qq_login'");
    target.qq_login = finder.castView(view, R.id.qq_login, "field 'qq_login'");
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");
    view = finder.findRequiredView(source, R.id.tv_countrynum, "field 'tv_countrynum'");
    target.tv_countrynum = finder.castView(view, R.id.tv_countrynum, "field 'tv_countrynum'");
    view = finder.findRequiredView(source, R.id.tv_changeWay, "field 'tv_changeWay'");
    target.tv_changeWay = finder.castView(view, R.id.tv_changeWay, "field 'tv_changeWay'");
    view = finder.findRequiredView(source, R.id.rl_yanzhengma_login, "field 'rl_yanzhengma_login'");
    target.rl_yanzhengma_login = finder.castView(view, R.id.rl_yanzhengma_login, "field 'rl_yanzhengma_login'");
    view = finder.findRequiredView(source, R.id.tv_getchecknum, "field 'tv_getchecknum'");
    target.tv_getchecknum = finder.castView(view, R.id.tv_getchecknum, "field 'tv_getchecknum'");
    view = finder.findRequiredView(source, R.id.et_checknum, "field 'et_checknum'");
    target.et_checknum = finder.castView(view, R.id.et_checknum, "field 'et_checknum'");
    view = finder.findRequiredView(source, R.id.cb_read, "field 'cb_read'");
    target.cb_read = finder.castView(view, R.id.cb_read, "field 'cb_read'");
    view = finder.findRequiredView(source, R.id.tv_certification, "field 'tv_certification'");
    target.tv_certification = finder.castView(view, R.id.tv_certification, "field 'tv_certification'");
    view = finder.findRequiredView(source, R.id.rl_password_login, "field 'rl_password_login'");
    target.rl_password_login = finder.castView(view, R.id.rl_password_login, "field 'rl_password_login'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.iv_show_hide, "field 'iv_show_hide'");
    target.iv_show_hide = finder.castView(view, R.id.iv_show_hide, "field 'iv_show_hide'");
    view = finder.findRequiredView(source, R.id.iv_password_close, "field 'iv_password_close'");
    target.iv_password_close = finder.castView(view, R.id.iv_password_close, "field 'iv_password_close'");
    view = finder.findRequiredView(source, R.id.iv_phone_close, "field 'iv_phone_close'");
    target.iv_phone_close = finder.castView(view, R.id.iv_phone_close, "field 'iv_phone_close'");
    view = finder.findRequiredView(source, R.id.iv_checknum_close, "field 'iv_checknum_close'");
    target.iv_checknum_close = finder.castView(view, R.id.iv_checknum_close, "field 'iv_checknum_close'");
  }

  /**
   * Clears the same twenty fields that bind fills, so the target no longer holds its views. Code
   * that reads any of these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.tv_forgetpassword = null;
    target.et_username = null;
    target.et_password = null;
    target.iv_login = null;
    target.wechat_login = null;
    target.qq_login = null;
    target.ll_leftback = null;
    target.tv_countrynum = null;
    target.tv_changeWay = null;
    target.rl_yanzhengma_login = null;
    target.tv_getchecknum = null;
    target.et_checknum = null;
    target.cb_read = null;
    target.tv_certification = null;
    target.rl_password_login = null;
    target.rl_loading = null;
    target.iv_show_hide = null;
    target.iv_password_close = null;
    target.iv_phone_close = null;
    target.iv_checknum_close = null;
  }
}
