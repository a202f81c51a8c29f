/*
 * Connects the views of the friend-invitation layout to the seven fields of
 * CreateInvateFriendActivity and clears them again. bind looks up each id in the given source and
 * casts the view to the field's declared type before storing it. unbind nulls the same fields, so
 * the two methods must stay in step with the activity's @Bind fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class CreateInvateFriendActivity$$ViewBinder<T extends CreateInvateFriendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {


        // One local is reused for every lookup. findRequiredView fails with the quoted field
        // description when an id is absent, and castView fails when the view's class does not
        // match the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.city_container, "field 'city_container'");
        target.city_container = finder.castView(view, R.id.city_container, "field 'city_container'");
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
        target.tv_manage = finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
        target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");


    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled, so the activity no longer holds the views
        // once unbound.
        target.city_container = null;
        target.iv_leftback = null;
        target.iv_rightmenu = null;
        target.tv_title = null;
        target.tv_manage = null;
        target.iv_close = null;
        target.et_search = null;
    }
}
