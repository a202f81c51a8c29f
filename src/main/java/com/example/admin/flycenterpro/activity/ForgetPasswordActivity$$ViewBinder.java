/*
 * Connects the views of the password screen's layout to the fields of ForgetPasswordActivity. bind
 * looks up each view id in the given source, casts the view to the field's declared type and
 * stores it on the target. unbind sets the same twelve fields back to null. ButterKnife.bind(this)
 * in the activity drives bind, so it has to run after the layout is set, when the ids can be
 * found.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * The binder sits in the activity's package because it writes the activity's package-private
 * fields directly. The type parameter T lets it bind subclasses of the activity as well.
 */
public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView reports an error naming this field if the id is missing from the
        // source, so every one of these views must exist in the layout. castView then converts the
        // view to the field's type, using the same description in its error.
        view = finder.findRequiredView(source, R.id.et_phoneoremail, "field 'et_phoneoremail'");
        target.et_phoneoremail = finder.castView(view, R.id.et_phoneoremail, "field 'et_phoneoremail'");
        view = finder.findRequiredView(source, R.id.et_checknum, "field 'et_checknum'");
        target.et_checknum = finder.castView(view, R.id.et_checknum, "field 'et_checknum'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
        view = finder.findRequiredView(source, R.id.iv_resetpassword, "field 'iv_resetpassword'");
        target.iv_resetpassword = finder.castView(view, R.id.iv_resetpassword, "field 'iv_resetpassword'");
        view = finder.findRequiredView(source, R.id.tv_getchecknum, "field 'tv_getchecknum'");
        target.tv_getchecknum = finder.castView(view, R.id.tv_getchecknum, "field 'tv_getchecknum'");
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_countrynum, "field 'tv_countrynum'");
        target.tv_countrynum = finder.castView(view, R.id.tv_countrynum, "field 'tv_countrynum'");
        view = finder.findRequiredView(source, R.id.iv_show_hide, "field 'iv_show_hide'");
        target.iv_show_hide = finder.castView(view, R.id.iv_show_hide, "field 'iv_show_hide'");
        view = finder.findRequiredView(source, R.id.iv_password_close, "field 'iv_password_close'");
        target.iv_password_close = finder.castView(view, R.id.iv_password_close, "field 'iv_password_close'");
        view = finder.findRequiredView(source, R.id.iv_phone_close, "field 'iv_phone_close'");
        target.iv_phone_close = finder.castView(view, R.id.iv_phone_close, "field 'iv_phone_close'");
        view = finder.findRequiredView(source, R.id.iv_checknum_close, "field 'iv_checknum_close'");
        target.iv_checknum_close = finder.castView(view, R.id.iv_checknum_close, "field 'iv_checknum_close'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field that bind assigned, so the activity holds no view references after
        // unbinding. A field added to bind needs a matching line here.
        target.et_phoneoremail = null;
        target.et_checknum = null;
        target.et_password = null;
        target.iv_resetpassword = null;
        target.tv_getchecknum = null;
        target.iv_leftback = null;
        target.tv_title = null;
        target.tv_countrynum = null;
        target.iv_show_hide = null;
        target.iv_password_close = null;
        target.iv_phone_close = null;
        target.iv_checknum_close = null;
    }
}
