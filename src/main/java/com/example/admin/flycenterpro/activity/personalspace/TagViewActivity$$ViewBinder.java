/*
 * Copies the seven views of the tag-picking screen into the matching fields of a TagViewActivity,
 * and clears them again. bind looks up each view by its id in the given source and casts it to the
 * field's type. No click listeners are attached here. unbind sets every field back to null, so it
 * belongs after bind once the views are no longer needed.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

import tagview.widget.TagFlowLayout;

public class TagViewActivity$$ViewBinder<T extends TagViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
        target.tv_manage = finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
        view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.et_tag, "field 'et_tag'");
        target.et_tag = finder.castView(view, R.id.et_tag, "field 'et_tag'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
        target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    }

    @Override
    public void unbind(T target) {
        target.iv_leftback = null;
        target.iv_rightmenu = null;
        target.tv_title = null;
        target.tv_manage = null;
        target.flowLayout = null;
        target.et_tag = null;
        target.tv_add = null;
    }
}
