/*
 * Binds the registration screen's widgets to the activity's package-visible fields and releases
 * them again. bind looks up each view by resource id with the finder, casts it to the field's
 * declared type and assigns it to the target. unbind sets every field that bind assigned back to
 * null. bind must run after the content view exists, because each lookup is required and no view
 * is optional.
 */
package com.raldetix.mall.activity.registration;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.GridViewForScroll;

/**
 * 报名界面的视图绑定器
 */
public class RegistrationActivity$$ViewBinder<T extends RegistrationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a missing id stops binding with an error instead of
     * leaving the field null. castView then checks the view against the field's type. The quoted
     * text names the field in those error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, because each view is needed only until its
        // cast result is stored in the target.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_submit, "field 'iv_submit'");
        target.iv_submit = (ImageView) finder.castView(view, R.id.iv_submit, "field 'iv_submit'");
        view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        // This id comes from the io.rong.imkit resource class, not the app's own R. The layout
        // must therefore contain a view with that library id.
        view = (View) finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, R.id.tv_bigtitle, "field 'tv_bigtitle'");
        target.tv_bigtitle = (TextView) finder.castView(view, R.id.tv_bigtitle, "field 'tv_bigtitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) finder.castView(view, R.id.et_name, "field 'et_name'");
        view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
        target.tv_sex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
        view = (View) finder.findRequiredView(source, R.id.et_contactphone, "field 'et_contactphone'");
        target.et_contactphone = (EditText) finder.castView(view, R.id.et_contactphone, "field 'et_contactphone'");
        view = (View) finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
        target.et_email = (EditText) finder.castView(view, R.id.et_email, "field 'et_email'");
        view = (View) finder.findRequiredView(source, R.id.et_identifynumber, "field 'et_identifynumber'");
        target.et_identifynumber = (EditText) finder.castView(view, R.id.et_identifynumber, "field 'et_identifynumber'");
        view = (View) finder.findRequiredView(source, R.id.et_identityaddress, "field 'et_identityaddress'");
        target.et_identityaddress = (EditText) finder.castView(view, R.id.et_identityaddress, "field 'et_identityaddress'");
        view = (View) finder.findRequiredView(source, R.id.et_postnumber, "field 'et_postnumber'");
        target.et_postnumber = (EditText) finder.castView(view, R.id.et_postnumber, "field 'et_postnumber'");
        view = (View) finder.findRequiredView(source, R.id.et_zhizhaonumber, "field 'et_zhizhaonumber'");
        target.et_zhizhaonumber = (EditText) finder.castView(view, R.id.et_zhizhaonumber, "field 'et_zhizhaonumber'");
        view = (View) finder.findRequiredView(source, R.id.et_safenumber, "field 'et_safenumber'");
        target.et_safenumber = (EditText) finder.castView(view, R.id.et_safenumber, "field 'et_safenumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_safetime, "field 'tv_safetime'");
        target.tv_safetime = (TextView) finder.castView(view, R.id.tv_safetime, "field 'tv_safetime'");
        view = (View) finder.findRequiredView(source, R.id.et_workcompany, "field 'et_workcompany'");
        target.et_workcompany = (EditText) finder.castView(view, R.id.et_workcompany, "field 'et_workcompany'");
        view = (View) finder.findRequiredView(source, R.id.et_workcontent, "field 'et_workcontent'");
        target.et_workcontent = (EditText) finder.castView(view, R.id.et_workcontent, "field 'et_workcontent'");
        // The layout id gv_image fills the field mGridView, so the id and the field name don't
        // match here. The view must be a GridViewForScroll, or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.gv_image, "field 'mGridView'");
        target.mGridView = (GridViewForScroll) finder.castView(view, R.id.gv_image, "field 'mGridView'");
        view = (View) finder.findRequiredView(source, R.id.tv_declare, "field 'tv_declare'");
        target.tv_declare = (TextView) finder.castView(view, R.id.tv_declare, "field 'tv_declare'");
        // cb_agree is bound like the other views. The activity attaches its checked-change
        // listener to it only after bind has run.
        view = (View) finder.findRequiredView(source, R.id.cb_agree, "field 'cb_agree'");
        target.cb_agree = (CheckBox) finder.castView(view, R.id.cb_agree, "field 'cb_agree'");
        view = (View) finder.findRequiredView(source, R.id.tv_pictip, "field 'tv_pictip'");
        target.tv_pictip = (TextView) finder.castView(view, R.id.tv_pictip, "field 'tv_pictip'");
    }

    /**
     * Nulls the same fields that bind set, so the target no longer holds the views once it is
     * unbound. Any code that reads these fields after unbind gets null.
     */
    @Override
    public void unbind(T target) {
        target.iv_submit = null;
        target.iv_leftback = null;
        target.tv_title = null;
        target.tv_bigtitle = null;
        target.tv_time = null;
        target.et_name = null;
        target.tv_sex = null;
        target.et_contactphone = null;
        target.et_email = null;
        target.et_identifynumber = null;
        target.et_identityaddress = null;
        target.et_postnumber = null;
        target.et_zhizhaonumber = null;
        target.et_safenumber = null;
        target.tv_safetime = null;
        target.et_workcompany = null;
        target.et_workcontent = null;
        target.mGridView = null;
        target.tv_declare = null;
        target.cb_agree = null;
        target.tv_pictip = null;
    }
}
