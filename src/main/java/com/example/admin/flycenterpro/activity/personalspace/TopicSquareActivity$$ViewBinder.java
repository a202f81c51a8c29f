/*
 * Wires a TopicSquareActivity to its back button, title and topic list. bind finds each view by
 * id, stores it in the matching field and routes back-button clicks to the activity's onClick.
 * unbind clears the three fields.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

public class TopicSquareActivity$$ViewBinder<T extends TopicSquareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
        target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        // Clicks pass through ButterKnife's debouncing listener, which filters out
        // near-simultaneous repeats before calling the activity's onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.lv_topic, "field 'lv_topic'");
        target.lv_topic = finder.castView(view, R.id.lv_topic, "field 'lv_topic'");
    }

    @Override
    public void unbind(T target) {
        target.iv_leftback = null;
        target.tv_title = null;
        target.lv_topic = null;
    }
}
