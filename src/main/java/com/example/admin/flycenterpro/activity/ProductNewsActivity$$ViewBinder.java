/*
 * Binds the views of ProductNewsActivity by id and clears them again. bind looks up each required
 * view in source through the Finder and casts it into the matching field of target. unbind sets
 * the same fourteen fields back to null. The activity's onCreate calls ButterKnife.bind(this),
 * which drives bind, so the fields are usable only after that call.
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

public class ProductNewsActivity$$ViewBinder<T extends ProductNewsActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails when an id is absent from source rather than leaving a field null,
	 * and the quoted string names the field in that failure. castView converts to the declared
	 * field type, so for example the view at flyindustryListview must be a ListView.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.flyindustryListview, "field 'listview'");
		target.listview = finder.castView(view, R.id.flyindustryListview, "field 'listview'");
		// The swipe_refresh_widget view is cast to the project's own view.RefreshLayout, which is
		// the declared type of mSwipeRefreshLayout.
		view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
		target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
		view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
		target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
		view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
		target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
		view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
		target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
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
		view = finder.findRequiredView(source, R.id.ll_searchResult, "field 'll_searchResult'");
		target.ll_searchResult = finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
		view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
		target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
		view = finder.findRequiredView(source, R.id.tv_searchResult, "field 'tv_searchResult'");
		target.tv_searchResult = finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
	}

	/**
	 * Clears every field that bind set, so the activity holds no references to the released view
	 * tree. The views themselves are not touched.
	 */
	@Override public void unbind(T target) {
		target.listview = null;
		target.mSwipeRefreshLayout = null;
		target.iv_leftback = null;
		target.iv_share = null;
		target.iv_search = null;
		target.relative_error = null;
		target.iv_error = null;
		target.tv_error = null;
		target.iv_backtotop = null;
		target.tv_title = null;
		target.rl_loading = null;
		target.ll_searchResult = null;
		target.iv_clear = null;
		target.tv_searchResult = null;
	}
}
