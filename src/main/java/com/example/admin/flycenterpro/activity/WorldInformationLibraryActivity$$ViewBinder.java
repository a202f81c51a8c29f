/*
 * Copies each view from the activity's inflated layout into the matching package-visible field of
 * the target activity, and clears those fields again on unbind. bind must run before the activity
 * touches any of these fields; it runs once after setContentView, so that layout must contain
 * every id looked up here.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class WorldInformationLibraryActivity$$ViewBinder<T extends WorldInformationLibraryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted string names the field in
        // that error. This field is filled from the iv_leftback id, so that view must be a
        // LinearLayout for castView to succeed.
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
        target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
        // castView converts to the field's declared type, which here is the app's own
        // RefreshLayout. A layout that uses a different widget under this id fails at bind time.
        view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.flyhostingingListview, "field 'listview'");
        target.listview = finder.castView(view, R.id.flyhostingingListview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
        target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
        view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
        target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
        view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
        target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
        view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
        target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
        view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
        target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
        view = finder.findRequiredView(source, R.id.rl_select_date, "field 'rl_select_date'");
        target.rl_select_date = finder.castView(view, R.id.rl_select_date, "field 'rl_select_date'");
        view = finder.findRequiredView(source, R.id.tv_selectdate, "field 'tv_selectdate'");
        target.tv_selectdate = finder.castView(view, R.id.tv_selectdate, "field 'tv_selectdate'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here, so the activity keeps no view references
        // after unbinding. A field added to bind needs a matching line here.
        target.ll_leftback = null;
        target.mSwipeRefreshLayout = null;
        target.listview = null;
        target.iv_rightmenu = null;
        target.iv_righticon = null;
        target.relative_error = null;
        target.iv_error = null;
        target.tv_error = null;
        target.iv_backtotop = null;
        target.tv_title = null;
        target.rl_loading = null;
        target.rl_select_date = null;
        target.tv_selectdate = null;
    }
}
