/*
 * Copies views out of a laid-out hierarchy into the fields of a FlyInsuranceActivity, and later
 * clears them. ButterKnife.bind on the activity reaches bind, which resolves each field through
 * the Finder against the source. unbind reverses this by setting the same fourteen fields to null.
 * Each field set in bind has a matching line in unbind, so a field added to one needs a line in
 * the other.
 */
package com.raldetix.mall.activity.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

public class FlyInsuranceActivity$$ViewBinder<T extends FlyInsuranceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls looks a view up by id and then casts it to the field's type. The quoted
     * text names the field in the exception ButterKnife raises when the view is absent or has the
     * wrong type, so a layout that lacks any of these ids fails here rather than later with a null
     * field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for every lookup; it only carries the found view to the cast on
        // the next line.
        View view;
        view = (View) finder.findRequiredView(source, R.id.circlefindListview, "field 'listview'");
        target.listview = (ListView) finder.castView(view, R.id.circlefindListview, "field 'listview'");
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
        target.relative_error = (RelativeLayout) finder.castView(view, R.id.relative_error, "field 'relative_error'");
        view = (View) finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
        target.iv_error = (ImageView) finder.castView(view, R.id.iv_error, "field 'iv_error'");
        view = (View) finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
        target.tv_error = (TextView) finder.castView(view, R.id.tv_error, "field 'tv_error'");
        view = (View) finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
        target.iv_backtotop = (ImageView) finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
        // The iv_leftback id is cast to LinearLayout and stored in ll_leftback, so the view with
        // that id in the layout must be a LinearLayout or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback'");
        target.ll_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
        view = (View) finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        target.iv_rightmenu = (RelativeLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        view = (View) finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
        target.iv_righticon = (ImageView) finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
        // The title id comes from the imkit library's R class rather than the app's, so the layout
        // must contain a view with that library id.
        view = (View) finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
        view = (View) finder.findRequiredView(source, R.id.ll_searchResult, "field 'll_searchResult'");
        target.ll_searchResult = (LinearLayout) finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
        view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
        target.iv_clear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
        view = (View) finder.findRequiredView(source, R.id.tv_searchResult, "field 'tv_searchResult'");
        target.tv_searchResult = (TextView) finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
    }

    /**
     * Nulling every field drops the activity's references to its views; code that reads these
     * fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.listview = null;
        target.mSwipeRefreshLayout = null;
        target.relative_error = null;
        target.iv_error = null;
        target.tv_error = null;
        target.iv_backtotop = null;
        target.ll_leftback = null;
        target.iv_rightmenu = null;
        target.iv_righticon = null;
        target.tv_title = null;
        target.rl_loading = null;
        target.ll_searchResult = null;
        target.iv_clear = null;
        target.tv_searchResult = null;
    }
}
