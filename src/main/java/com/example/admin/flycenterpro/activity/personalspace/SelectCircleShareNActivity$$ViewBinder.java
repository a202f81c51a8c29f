/*
 * Finds six required views in the source by resource id and stores them in the matching fields of
 * the select-circle activity. unbind sets the same fields back to null. Because every lookup uses
 * findRequiredView, a layout without one of these ids fails during bind with an error that names
 * the field, so the activity never runs with a null field.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class SelectCircleShareNActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.personalspace.SelectCircleShareNActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only labels the field in the error message when the view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source, R.id.city_container, "field 'city_container'");
        target.city_container = finder.castView(view, R.id.city_container, "field 'city_container'");
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
        target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.luntan_listitem_photo_list, "field 'luntan_listitem_photo_list'");
        target.luntan_listitem_photo_list = finder.castView(view, R.id.luntan_listitem_photo_list, "field 'luntan_listitem_photo_list'");
    }

    @Override
    public void unbind(T target) {
        target.et_search = null;
        target.city_container = null;
        target.iv_leftback = null;
        target.tv_send = null;
        target.tv_title = null;
        target.luntan_listitem_photo_list = null;
    }
}
