/*
 * Connects the twelve views of FlyTrainQueryActivity's form layout to its fields, and clears them
 * again. bind looks up each id in source as a required view, casts it to the field's type, and
 * stores it on target. unbind nulls the same twelve fields. Because every lookup is required, a
 * layout missing one of these ids makes bind fail, so bind may only run after the form layout has
 * been set.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlyTrainQueryActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.FlyTrainQueryActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target,
                               Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        // et_peixunjixing_name and et_school_name are stored as TextView, so any TextView subclass
        // in the layout, EditText included, passes the cast.
        view = finder.findRequiredView(source, R.id.et_peixunjixing_name, "field 'et_peixunjixing_name'");
        target.et_peixunjixing_name = (TextView) finder.castView(view, R.id.et_peixunjixing_name, "field 'et_peixunjixing_name'");
        view = finder.findRequiredView(source, R.id.et_school_name, "field 'et_school_name'");
        target.et_school_name = (TextView) finder.castView(view, R.id.et_school_name, "field 'et_school_name'");
        view = finder.findRequiredView(source, R.id.et_inputMoney, "field 'et_inputMoney'");
        target.et_inputMoney = (EditText) finder.castView(view, R.id.et_inputMoney, "field 'et_inputMoney'");
        view = finder.findRequiredView(source, R.id.et_inputMoney2, "field 'et_inputMoney2'");
        target.et_inputMoney2 = (EditText) finder.castView(view, R.id.et_inputMoney2, "field 'et_inputMoney2'");
        view = finder.findRequiredView(source, R.id.et_your_name, "field 'et_your_name'");
        target.et_your_name = (EditText) finder.castView(view, R.id.et_your_name, "field 'et_your_name'");
        // Only the group is bound; the activity later asks it for its checked button, and the
        // individual radio buttons are found separately by id.
        view = finder.findRequiredView(source, R.id.rg_sex, "field 'rg_sex'");
        target.rg_sex = (RadioGroup) finder.castView(view, R.id.rg_sex, "field 'rg_sex'");
        view = finder.findRequiredView(source, R.id.et_telNum, "field 'et_telNum'");
        target.et_telNum = (EditText) finder.castView(view, R.id.et_telNum, "field 'et_telNum'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
        target.et_email = (EditText) finder.castView(view, R.id.et_email, "field 'et_email'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
        target.et_address = (EditText) finder.castView(view, R.id.et_address, "field 'et_address'");
        view = finder.findRequiredView(source, R.id.iv_submit, "field 'iv_submit'");
        target.iv_submit = (ImageView) finder.castView(view, R.id.iv_submit, "field 'iv_submit'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    /**
     * Every field bound above is cleared in the same order, so the activity must not read them
     * after unbinding.
     */
    @Override public void unbind(T target) {
        target.iv_leftback = null;
        target.et_peixunjixing_name = null;
        target.et_school_name = null;
        target.et_inputMoney = null;
        target.et_inputMoney2 = null;
        target.et_your_name = null;
        target.rg_sex = null;
        target.et_telNum = null;
        target.et_email = null;
        target.et_address = null;
        target.iv_submit = null;
        target.tv_title = null;
    }
}
