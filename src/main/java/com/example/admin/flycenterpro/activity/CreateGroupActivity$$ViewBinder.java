/*
 * Copies the views of CreateGroupActivity out of its inflated layout into the activity's
 * package-visible fields, and sets them back to null on unbind. Each lookup carries a "field '…'"
 * description that ButterKnife reports if the id is missing. The activity calls
 * ButterKnife.bind(this) directly after setContentView, before initView uses any of these fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import com.example.admin.flycenterpro.R;

public class CreateGroupActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.CreateGroupActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each view is found by id in source and then cast to the declared type of its field, such as
     * LinearLayout for iv_leftback or CheckBox for cb_private.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
        target.tv_manage = finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
        // relative_selectCity and relative_selectInterest are the rows that open the city picker
        // and the tag picker; their TextViews show the chosen results.
        view = finder.findRequiredView(source, R.id.relative_selectCity, "field 'relative_selectCity'");
        target.relative_selectCity = finder.castView(view, R.id.relative_selectCity, "field 'relative_selectCity'");
        view = finder.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'");
        target.tv_select_city = finder.castView(view, R.id.tv_select_city, "field 'tv_select_city'");
        view = finder.findRequiredView(source, R.id.relative_selectInterest, "field 'relative_selectInterest'");
        target.relative_selectInterest = finder.castView(view, R.id.relative_selectInterest, "field 'relative_selectInterest'");
        view = finder.findRequiredView(source, R.id.tv_select_interest, "field 'tv_select_interest'");
        target.tv_select_interest = finder.castView(view, R.id.tv_select_interest, "field 'tv_select_interest'");
        view = finder.findRequiredView(source, R.id.et_groupName, "field 'et_groupName'");
        target.et_groupName = finder.castView(view, R.id.et_groupName, "field 'et_groupName'");
        view = finder.findRequiredView(source, R.id.et_groupIntro, "field 'et_groupIntro'");
        target.et_groupIntro = finder.castView(view, R.id.et_groupIntro, "field 'et_groupIntro'");
        view = finder.findRequiredView(source, R.id.cb_private, "field 'cb_private'");
        target.cb_private = finder.castView(view, R.id.cb_private, "field 'cb_private'");
    }

    /**
     * Clears exactly the fields that bind set, so no view reference outlives the unbind.
     */
    @Override public void unbind(T target) {
        target.iv_leftback = null;
        target.iv_rightmenu = null;
        target.tv_title = null;
        target.tv_manage = null;
        target.relative_selectCity = null;
        target.tv_select_city = null;
        target.relative_selectInterest = null;
        target.tv_select_interest = null;
        target.et_groupName = null;
        target.et_groupIntro = null;
        target.cb_private = null;
    }
}
