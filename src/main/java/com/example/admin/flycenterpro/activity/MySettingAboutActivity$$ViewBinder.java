/*
 * Copies five views from the inflated layout into the target activity's fields and clears them
 * again. bind looks up each view by id through the finder and casts it to the field's type. unbind
 * sets the same fields back to null so the activity stops holding the views after teardown.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MySettingAboutActivity$$ViewBinder<T extends MySettingAboutActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind( ButterKnife.Finder finder,  T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = (View) finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = (TextView) finder.castView(view, R.id.tv_version, "field 'tv_version'");
        view = (View) finder.findRequiredView(source, R.id.relative_checkupdate, "field 'relative_checkupdate'");
        target.relative_checkupdate = (RelativeLayout) finder.castView(view, R.id.relative_checkupdate, "field 'relative_checkupdate'");
        view = (View) finder.findRequiredView(source, R.id.tv_flycenter, "field 'tv_flycenter'");
        target.tv_flycenter = (TextView) finder.castView(view, R.id.tv_flycenter, "field 'tv_flycenter'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    @Override
    public void unbind( T target) {
        // Must clear the same fields that bind sets. A field added to bind but not cleared here
        // keeps its view referenced after unbind.
        target.iv_leftback = null;
        target.tv_version = null;
        target.relative_checkupdate = null;
        target.tv_flycenter = null;
        target.tv_title = null;
    }
}
