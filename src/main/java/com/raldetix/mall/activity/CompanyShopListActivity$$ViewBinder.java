/*
 * Copies view references from an inflated layout into fields of a CompanyShopListActivity, then
 * clears them again. bind looks up each of twelve ids in the source, casts each view to its
 * field's declared type and assigns it; unbind sets the same twelve fields back to null. The ids
 * and types here must match the @Bind annotations in the activity, because a missing id or a wrong
 * view type makes bind fail.
 */
package com.raldetix.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.raldetix.mall.view.FlyMallShopListView;

public class CompanyShopListActivity$$ViewBinder<T extends CompanyShopListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: ButterKnife's findRequiredView throws when the id is absent from
     * source, and the quoted field text is what its error message names. One view variable is
     * reused for every lookup. castView checks each view against its target type; for example, the
     * iv_leftback view is cast to LinearLayout to match its field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fv_top_filter, "field 'fvTopFilter'");
        target.fvTopFilter = (FlyMallShopListView) finder.castView(view, R.id.fv_top_filter, "field 'fvTopFilter'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
        target.iv_search = (ImageView) finder.castView(view, R.id.iv_search, "field 'iv_search'");
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.flysaleListview, "field 'listview'");
        target.listview = (ListView) finder.castView(view, R.id.flysaleListview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
        target.relative_error = (RelativeLayout) finder.castView(view, R.id.relative_error, "field 'relative_error'");
        view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
        target.iv_error = (ImageView) finder.castView(view, R.id.iv_error, "field 'iv_error'");
        view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
        target.tv_error = (TextView) finder.castView(view, R.id.tv_error, "field 'tv_error'");
        view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
        target.iv_backtotop = (ImageView) finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
        view = finder.findRequiredView(source, R.id.ll_searchResult, "field 'll_searchResult'");
        target.ll_searchResult = (LinearLayout) finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
        target.iv_clear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
        view = finder.findRequiredView(source, R.id.tv_searchResult, "field 'tv_searchResult'");
        target.tv_searchResult = (TextView) finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
    }

    /**
     * Releases the same twelve references that bind set, in the same order. After this the
     * activity no longer holds the views, and any later use of these fields sees null.
     */
    @Override public void unbind(T target) {
        target.fvTopFilter = null;
        target.iv_search = null;
        target.iv_leftback = null;
        target.mSwipeRefreshLayout = null;
        target.listview = null;
        target.relative_error = null;
        target.iv_error = null;
        target.tv_error = null;
        target.iv_backtotop = null;
        target.ll_searchResult = null;
        target.iv_clear = null;
        target.tv_searchResult = null;
    }
}
