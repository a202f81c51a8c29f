/*
 * Binds the back button, title and topic list of the topic picker to the activity's fields. The
 * back button also gets a click listener that passes clicks to the activity's onClick.
 * ButterKnife's DebouncingOnClickListener drops further clicks until the next frame after one is
 * handled, so a quick double tap calls onClick once.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class SelectTopicActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.personalspace.SelectTopicActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
        target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        // This listener is how the @OnClick method gets its clicks, since the activity never sets
        // one itself.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.lv_topic, "field 'lv_topic'");
        target.lv_topic = finder.castView(view, R.id.lv_topic, "field 'lv_topic'");
    }

    /**
     * Clears only the fields; the click listener set in bind stays on the view.
     */
    @Override
    public void unbind(T target) {
        target.iv_leftback = null;
        target.tv_title = null;
        target.lv_topic = null;
    }
}
