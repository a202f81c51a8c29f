/*
 * Binds the release screen's views to the activity's fields. Each view is found by its resource id
 * in source, cast to the field's declared type and stored on the target, and unbind clears the
 * same fields. The layout must already be set when bind runs, because every lookup is required.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * Typed on the activity or any subclass of it, so the same binder fills the fields for either.
 */
public class PersonalSpaceReleaseActivity$$ViewBinder<T extends PersonalSpaceReleaseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs right after the content view is set. Every later use of these fields depends on the
     * assignments below.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable, reused for each lookup before the cast into the typed field.
        View view;
        // findRequiredView throws when the id is absent from source. The quoted text names the
        // field in that error, so the error points to the binding that failed.
        view = (View) finder.findRequiredView(source, R.id.gv_image, "field 'mGridView'");
        // castView checks the view against the field's type, so a layout element of another class
        // fails here instead of at first use.
        target.mGridView = (GridView) finder.castView(view, R.id.gv_image, "field 'mGridView'");
        view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = (View) finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        target.iv_rightmenu = (LinearLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, R.id.tv_release, "field 'tv_release'");
        target.tv_release = (TextView) finder.castView(view, R.id.tv_release, "field 'tv_release'");
        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.et_content = (EditText) finder.castView(view, R.id.et_content, "field 'et_content'");
        view = (View) finder.findRequiredView(source, R.id.ll_selectPhoto, "field 'll_selectPhoto'");
        target.ll_selectPhoto = (LinearLayout) finder.castView(view, R.id.ll_selectPhoto, "field 'll_selectPhoto'");
        view = (View) finder.findRequiredView(source, R.id.rl_video_thumb, "field 'rl_video_thumb'");
        // The field is declared as a CardView, so the cast uses that type whatever the name
        // suggests.
        target.rl_video_thumb = (CardView) finder.castView(view, R.id.rl_video_thumb, "field 'rl_video_thumb'");
        view = (View) finder.findRequiredView(source, R.id.iv_video_thumb, "field 'iv_video_thumb'");
        target.iv_video_thumb = (ImageView) finder.castView(view, R.id.iv_video_thumb, "field 'iv_video_thumb'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
        target.iv_delete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
        view = (View) finder.findRequiredView(source, R.id.rl_select_topic, "field 'rl_select_topic'");
        target.rl_select_topic = (RelativeLayout) finder.castView(view, R.id.rl_select_topic, "field 'rl_select_topic'");
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
        target.iv_icon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
        view = (View) finder.findRequiredView(source, R.id.tv_topicname, "field 'tv_topicname'");
        target.tv_topicname = (TextView) finder.castView(view, R.id.tv_topicname, "field 'tv_topicname'");
        view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    }

    /**
     * Sets every field that bind filled back to null. Code that touches these views after
     * unbinding sees null.
     */
    @Override
    public void unbind(T target) {
        target.mGridView = null;
        target.iv_leftback = null;
        target.iv_rightmenu = null;
        target.tv_title = null;
        target.tv_release = null;
        target.et_content = null;
        target.ll_selectPhoto = null;
        target.rl_video_thumb = null;
        target.iv_video_thumb = null;
        target.iv_delete = null;
        target.rl_select_topic = null;
        target.iv_icon = null;
        target.tv_topicname = null;
        target.tv_tips = null;
    }
}
