/*
 * Connects each view of the registration-details layout to the matching field of the target
 * activity, and releases them again. bind finds every id in source through the finder, which
 * requires the view to exist, then casts it to the declared type of the field it fills. unbind
 * nulls the same twenty fields so the activity no longer holds its views. The two methods list the
 * same fields, so a field added to or removed from one must change in the other as well.
 */
package com.raldetix.mall.activity.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.GridViewForScroll;

/**
 * T is bounded by RegisterInfoActivity so the binder can write its package-private fields
 * directly; that works because both classes live in the same package.
 */
public class RegisterInfoActivity$$ViewBinder<T extends RegisterInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; it only carries the found view from
        // findRequiredView to castView.
        View view;
        // The quoted text describes the target field and is what the finder reports if the id is
        // missing or the cast fails.
        view = finder.findRequiredView(source, R.id.iv_submit, "field 'iv_submit'");
        target.iv_submit = (ImageView) finder.castView(view, R.id.iv_submit, "field 'iv_submit'");
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        // The cast target must match the field's declared type, here LinearLayout, or castView
        // fails at bind time.
        target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_bigtitle, "field 'tv_bigtitle'");
        target.tv_bigtitle = (TextView) finder.castView(view, R.id.tv_bigtitle, "field 'tv_bigtitle'");
        view = finder.findRequiredView(source, R.id.rl_bigtitle, "field 'rl_bigtitle'");
        target.rl_bigtitle = (RelativeLayout) finder.castView(view, R.id.rl_bigtitle, "field 'rl_bigtitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        // Every et_ field is declared as TextView in the activity, so it is cast to TextView here
        // too.
        target.et_name = (TextView) finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
        target.tv_sex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
        view = finder.findRequiredView(source, R.id.et_contactphone, "field 'et_contactphone'");
        target.et_contactphone = (TextView) finder.castView(view, R.id.et_contactphone, "field 'et_contactphone'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
        target.et_email = (TextView) finder.castView(view, R.id.et_email, "field 'et_email'");
        view = finder.findRequiredView(source, R.id.et_identifynumber, "field 'et_identifynumber'");
        target.et_identifynumber = (TextView) finder.castView(view, R.id.et_identifynumber, "field 'et_identifynumber'");
        view = finder.findRequiredView(source, R.id.et_identityaddress, "field 'et_identityaddress'");
        target.et_identityaddress = (TextView) finder.castView(view, R.id.et_identityaddress, "field 'et_identityaddress'");
        view = finder.findRequiredView(source, R.id.et_postnumber, "field 'et_postnumber'");
        target.et_postnumber = (TextView) finder.castView(view, R.id.et_postnumber, "field 'et_postnumber'");
        view = finder.findRequiredView(source, R.id.et_zhizhaonumber, "field 'et_zhizhaonumber'");
        target.et_zhizhaonumber = (TextView) finder.castView(view, R.id.et_zhizhaonumber, "field 'et_zhizhaonumber'");
        view = finder.findRequiredView(source, R.id.et_safenumber, "field 'et_safenumber'");
        target.et_safenumber = (TextView) finder.castView(view, R.id.et_safenumber, "field 'et_safenumber'");
        view = finder.findRequiredView(source, R.id.tv_safetime, "field 'tv_safetime'");
        target.tv_safetime = (TextView) finder.castView(view, R.id.tv_safetime, "field 'tv_safetime'");
        view = finder.findRequiredView(source, R.id.et_workcompany, "field 'et_workcompany'");
        target.et_workcompany = (TextView) finder.castView(view, R.id.et_workcompany, "field 'et_workcompany'");
        view = finder.findRequiredView(source, R.id.et_workcontent, "field 'et_workcontent'");
        target.et_workcontent = (TextView) finder.castView(view, R.id.et_workcontent, "field 'et_workcontent'");
        // The layout id gv_image and the field name mGridView differ, so the description names the
        // field while the lookup uses the id.
        view = finder.findRequiredView(source, R.id.gv_image, "field 'mGridView'");
        target.mGridView = (GridViewForScroll) finder.castView(view, R.id.gv_image, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.tv_pictip, "field 'tv_pictip'");
        target.tv_pictip = (TextView) finder.castView(view, R.id.tv_pictip, "field 'tv_pictip'");
    }

    /**
     * Sets every field that bind assigned back to null, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.iv_submit = null;
        target.iv_leftback = null;
        target.tv_title = null;
        target.tv_bigtitle = null;
        target.rl_bigtitle = null;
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
        target.tv_pictip = null;
    }
}
