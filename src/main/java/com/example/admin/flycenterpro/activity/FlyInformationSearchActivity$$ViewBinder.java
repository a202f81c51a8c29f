/*
 * Binds the search screen's layout views into FlyInformationSearchActivity's fields and releases
 * them again, as its ButterKnife view binder. bind looks up each id with findRequiredView and then
 * casts it with castView. A missing view or a view of the wrong type therefore fails while
 * binding, and the quoted field name appears in the message. unbind nulls the same thirteen
 * fields.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

public class FlyInformationSearchActivity$$ViewBinder<T extends FlyInformationSearchActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the object the finder searches, here the activity passed to ButterKnife.bind. The
     * local view is reused: each id is found first and then cast to the field's declared type
     * before the next id is looked up.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
        target.iv_close = (ImageView) finder.castView(view, R.id.iv_close, "field 'iv_close'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
        target.tv_cancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
        view = (View) finder.findRequiredView(source, R.id.ll_searchResult, "field 'll_searchResult'");
        target.ll_searchResult = (LinearLayout) finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
        view = (View) finder.findRequiredView(source, R.id.tv_searchResult, "field 'tv_searchResult'");
        target.tv_searchResult = (TextView) finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
        view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
        target.iv_clear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
        // The id flyinfoListview goes into the field listview, so the error text names the field
        // and not the id.
        view = (View) finder.findRequiredView(source, R.id.flyinfoListview, "field 'listview'");
        target.listview = (ListView) finder.castView(view, R.id.flyinfoListview, "field 'listview'");
        // The swipe container is the library's RefreshLayout, which the activity drives for both
        // pull-to-refresh and load-more.
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
        target.relative_error = (RelativeLayout) finder.castView(view, R.id.relative_error, "field 'relative_error'");
        view = (View) finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
        target.iv_error = (ImageView) finder.castView(view, R.id.iv_error, "field 'iv_error'");
        view = (View) finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
        target.tv_error = (TextView) finder.castView(view, R.id.tv_error, "field 'tv_error'");
        view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
        view = (View) finder.findRequiredView(source, R.id.layout_none, "field 'layout_none'");
        target.layout_none = (RelativeLayout) finder.castView(view, R.id.layout_none, "field 'layout_none'");
    }

    /**
     * Only the field references are cleared; listeners and adapters that the activity set on these
     * views are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.et_search = null;
        target.iv_close = null;
        target.tv_cancel = null;
        target.ll_searchResult = null;
        target.tv_searchResult = null;
        target.iv_clear = null;
        target.listview = null;
        target.mSwipeRefreshLayout = null;
        target.relative_error = null;
        target.iv_error = null;
        target.tv_error = null;
        target.rl_loading = null;
        target.layout_none = null;
    }

}
