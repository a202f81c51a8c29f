/*
 * Connects the fragment's eight view fields to the inflated layout. bind looks up each view by its
 * id in the source, casts it to the field's type and stores it on the target. unbind sets the same
 * eight fields back to null, so the fragment no longer holds those views.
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

public class MyFightGroupFragment$$ViewBinder<T extends MyFightGroupFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout lacking one of these ids fails here rather than leaving
     * a null field. The text passed with each id names the field in that failure's message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.flyinfoListview, "field 'listview'");
        target.listview = finder.castView(view, R.id.flyinfoListview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
        target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
        view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
        target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
        view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
        target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
        view = finder.findRequiredView(source, R.id.tv_go_gome, "field 'tv_go_gome'");
        target.tv_go_gome = finder.castView(view, R.id.tv_go_gome, "field 'tv_go_gome'");
        view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
        target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
        view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    }

    /**
     * Clears exactly the fields that bind fills, so the fragment has to be bound again before any
     * of them is used.
     */
    @Override public void unbind(T target) {
        target.listview = null;
        target.mSwipeRefreshLayout = null;
        target.relative_error = null;
        target.iv_error = null;
        target.tv_error = null;
        target.tv_go_gome = null;
        target.iv_backtotop = null;
        target.rl_loading = null;
    }
}
