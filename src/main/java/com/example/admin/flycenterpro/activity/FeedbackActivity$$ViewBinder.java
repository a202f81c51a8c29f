/*
 * Connects the five views of the feedback layout to FeedbackActivity's fields and clears them
 * again. bind finds each id in the source and casts it to the field's type, and unbind nulls the
 * same five fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with the quoted field description if the id is absent, and the cast
        // fails if the view's class differs from the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
        view = finder.findRequiredView(source, R.id.et_contact, "field 'et_contact'");
        target.et_contact = finder.castView(view, R.id.et_contact, "field 'et_contact'");
        view = finder.findRequiredView(source, R.id.iv_submit, "field 'iv_submit'");
        target.iv_submit = finder.castView(view, R.id.iv_submit, "field 'iv_submit'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields set in bind.
        target.iv_leftback = null;
        target.et_content = null;
        target.et_contact = null;
        target.iv_submit = null;
        target.tv_title=null;

    }
}
