/*
 * Copies the views of the inflated activity layout into the activity's fields, and clears them
 * again. bind looks up each view by resource id through the Butter Knife Finder, casts it to the
 * declared field type and assigns it. unbind sets the same nineteen fields to null. The field set
 * and the types must match both the @Bind annotations in AMapMarkActivity and the layout, because
 * ButterKnife.bind(this) runs this right after setContentView and the activity's later methods
 * read these fields.
 */
package com.example.admin.flycenterpro.AMap;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.filterview.FlyCompanyFilterView;

/**
 * The bound fields are package-private, so this binder must stay in the activity's package. T lets
 * it write to AMapMarkActivity or any subclass of it.
 */
public class AMapMarkActivity$$ViewBinder<T extends com.example.admin.flycenterpro.AMap.AMapMarkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every field. Each lookup is followed at once by its cast, so
        // keep the two calls together when adding or removing a field.
        View view;
        // findRequiredView throws with the quoted description, here "field 'mapView'", when the id
        // is not in the layout. A missing view therefore fails during binding rather than later as
        // a null field.
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = (MapView) finder.castView(view, R.id.mapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
        target.iv_close = (ImageView) finder.castView(view, R.id.iv_close, "field 'iv_close'");
        view = finder.findRequiredView(source, R.id.tv_list, "field 'tv_list'");
        target.tv_list = (TextView) finder.castView(view, R.id.tv_list, "field 'tv_list'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.iv_dingwei, "field 'iv_dingwei'");
        target.iv_dingwei = (ImageView) finder.castView(view, R.id.iv_dingwei, "field 'iv_dingwei'");
        view = finder.findRequiredView(source, R.id.fv_top_filter, "field 'fvTopFilter'");
        target.fvTopFilter = (FlyCompanyFilterView) finder.castView(view, R.id.fv_top_filter, "field 'fvTopFilter'");
        view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
        // tv_qiyemap and tv_jidimap are bound as ImageView, and iv_leftback (a few lines below) as
        // LinearLayout. castView throws if the layout's view has a different class, so each field
        // type must follow the layout, not the name prefix.
        view = finder.findRequiredView(source, R.id.tv_qiyemap, "field 'tv_qiyemap'");
        target.tv_qiyemap = (ImageView) finder.castView(view, R.id.tv_qiyemap, "field 'tv_qiyemap'");
        view = finder.findRequiredView(source, R.id.tv_jidimap, "field 'tv_jidimap'");
        target.tv_jidimap = (ImageView) finder.castView(view, R.id.tv_jidimap, "field 'tv_jidimap'");
        view = finder.findRequiredView(source, R.id.ll_searchResult, "field 'll_searchResult'");
        target.ll_searchResult = (LinearLayout) finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.tv_searchResult, "field 'tv_searchResult'");
        target.tv_searchResult = (TextView) finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
        target.iv_search = (ImageView) finder.castView(view, R.id.iv_search, "field 'iv_search'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
        target.iv_share = (ImageView) finder.castView(view, R.id.iv_share, "field 'iv_share'");
        view = finder.findRequiredView(source, R.id.image_map, "field 'image_map'");
        target.image_map = (ImageView) finder.castView(view, R.id.image_map, "field 'image_map'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
        target.iv_clear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
        view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
        target.relative_error = (RelativeLayout) finder.castView(view, R.id.relative_error, "field 'relative_error'");
    }

    /**
     * Releases the binder's hold on the views.
     */
    @Override
    public void unbind(T target) {
        // After this runs, every view field of the target reads null. Any later access from the
        // activity would throw NullPointerException.
        target.mapView = null;
        target.et_search = null;
        target.iv_close = null;
        target.tv_list = null;
        target.iv_back = null;
        target.iv_dingwei = null;
        target.fvTopFilter = null;
        target.rl_loading = null;
        target.tv_qiyemap = null;
        target.tv_jidimap = null;
        target.ll_searchResult = null;
        target.iv_leftback = null;
        target.tv_searchResult = null;
        target.tv_title = null;
        target.iv_search = null;
        target.iv_share = null;
        target.image_map = null;
        target.iv_clear = null;
        target.relative_error = null;
    }
}
