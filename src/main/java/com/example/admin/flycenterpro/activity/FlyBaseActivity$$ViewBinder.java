/*
 * Copies the views of a FlyBaseActivity's layout into its fields and clears them again. bind looks
 * up each of fifteen ids in the given source with findRequiredView, casts each view to the field's
 * declared type with castView and assigns it to the target. unbind sets the same fifteen fields to
 * null. bind must run after the layout is in place, and the fields can only be used between bind
 * and unbind.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.RefreshLayout;
import com.example.admin.flycenterpro.view.filterview.FlyCompanyFilterView;

/**
 * Generic over T so the binder also accepts subclasses of FlyBaseActivity and fills their
 * inherited fields the same way.
 */
public class FlyBaseActivity$$ViewBinder<T extends FlyBaseActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails when an id is not found in source, and the quoted text names the
     * field in that failure, so all fifteen ids must exist in the layout. The view variable is
     * reused for every lookup.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fv_top_filter, "field 'fvTopFilter'");
        target.fvTopFilter = finder.castView(view, R.id.fv_top_filter, "field 'fvTopFilter'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.flybaseListview, "field 'listview'");
        target.listview = finder.castView(view, R.id.flybaseListview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_searchResult, "field 'tv_searchResult'");
        target.tv_searchResult = finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
        view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
        target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
        target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
        // The iv_leftback id fills the ll_leftback field, so castView needs the view with that id
        // to be a LinearLayout; any other view type fails the cast.
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
        target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
        view = finder.findRequiredView(source, R.id.ll_searchResult, "field 'll_searchResult'");
        target.ll_searchResult = finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
        view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
        target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
        view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
        target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
        view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
        target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
        view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
        target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
        view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    }

    /**
     * After this the target's view fields read null, so activity code that touches them must not
     * run between unbind and a later bind.
     */
    @Override public void unbind(T target) {
        target.fvTopFilter = null;
        target.mSwipeRefreshLayout = null;
        target.listview = null;
        target.tv_title = null;
        target.tv_searchResult = null;
        target.iv_righticon = null;
        target.iv_clear = null;
        target.ll_leftback = null;
        target.ll_searchResult = null;
        target.iv_rightmenu = null;
        target.relative_error = null;
        target.iv_error = null;
        target.tv_error = null;
        target.iv_backtotop = null;
        target.rl_loading = null;
    }
}
