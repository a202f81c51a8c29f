/*
 * Connects each view field of a FlyCompanyActivity to the view with the matching layout id, and
 * later drops those references. bind looks up every id in the source through the finder and casts
 * the view to the field's declared type. unbind sets the same fields back to null, so the activity
 * no longer holds its views. Every lookup is required, so bind must run after the layout has been
 * set.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlyCompanyActivity$$ViewBinder<T extends FlyCompanyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. Each pair first finds the view by id and
        // then casts it to the field's type. The quoted text names the field for the error
        // ButterKnife raises when the view is missing or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.fv_top_filter, "field 'fvTopFilter'");
        target.fvTopFilter = finder.castView(view, R.id.fv_top_filter, "field 'fvTopFilter'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.flycompanyListview, "field 'listview'");
        target.listview = finder.castView(view, R.id.flycompanyListview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_searchResult, "field 'tv_searchResult'");
        target.tv_searchResult = finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
        // The id iv_leftback is bound to the field ll_leftback, which is declared as a
        // LinearLayout. The view with that id in the layout must therefore be a LinearLayout, or
        // the cast fails.
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
        target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
        view = finder.findRequiredView(source, R.id.ll_searchResult, "field 'll_searchResult'");
        target.ll_searchResult = finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
        view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
        target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
        view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
        target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
        view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
        target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
        target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
        view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
        target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
        view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
        target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
        // rl_loading is the last binding. The activity shows it during its first query, which
        // starts inside onCreate right after binding.
        view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, in the same order. The target must not touch these
        // views after this call, because each field is now null.
        target.fvTopFilter = null;
        target.mSwipeRefreshLayout = null;
        target.listview = null;
        target.tv_title = null;
        target.tv_searchResult = null;
        target.ll_leftback = null;
        target.ll_searchResult = null;
        target.iv_rightmenu = null;
        target.iv_righticon = null;
        target.relative_error = null;
        target.iv_error = null;
        target.iv_clear = null;
        target.tv_error = null;
        target.iv_backtotop = null;
        target.rl_loading = null;
    }
}
