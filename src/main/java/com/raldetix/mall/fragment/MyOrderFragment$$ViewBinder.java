/*
 * Copies the views of an inflated order-list layout into the matching fields of a MyOrderFragment,
 * and later clears them. bind looks up each view by resource id through the given finder and casts
 * it to the field's declared type. unbind sets the same seven fields back to null, so the fragment
 * holds no view references afterwards.
 */
package com.raldetix.mall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

public class MyOrderFragment$$ViewBinder<T extends MyOrderFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing instead of leaving the field null, and
        // the quoted field name is what its error message reports. castView does the same for a
        // view of the wrong type.
        View listviewView = (View) finder.findRequiredView(source, R.id.flyinfoListview, "field 'listview'");
        target.listview = (ListView) finder.castView(listviewView, R.id.flyinfoListview, "field 'listview'");
        View mSwipeRefreshLayoutView = (View) finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (RefreshLayout) finder.castView(mSwipeRefreshLayoutView, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        View relative_error = (View) finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
        target.relative_error = (RelativeLayout) finder.castView(relative_error, R.id.relative_error, "field 'relative_error'");
        View iv_error = (View) finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
        target.iv_error = (ImageView) finder.castView(iv_error, R.id.iv_error, "field 'iv_error'");
        View tv_error = (View) finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
        target.tv_error = (TextView) finder.castView(tv_error, R.id.tv_error, "field 'tv_error'");
        View iv_backtotop = (View) finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
        target.iv_backtotop = (ImageView) finder.castView(iv_backtotop, R.id.iv_backtotop, "field 'iv_backtotop'");
        View rl_loading = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = (RelativeLayout) finder.castView(rl_loading, R.id.rl_loading, "field 'rl_loading'");
    }

    /**
     * Clears exactly the fields that bind filled, so none of the fragment's view fields still
     * points into the old layout.
     */
    @Override
    public void unbind(T target) {
        target.listview = null;
        target.mSwipeRefreshLayout = null;
        target.relative_error = null;
        target.iv_error = null;
        target.tv_error = null;
        target.iv_backtotop = null;
        target.rl_loading = null;
    }
}
