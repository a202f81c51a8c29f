/*
 * Wires the five view fields of AMapLocationActivity to their layout views and releases them
 * again. bind looks up each id in source through the Finder, where findRequiredView fails when the
 * id is absent, and castView then casts the view to the field's type. unbind sets the same five
 * fields to null so the activity stops holding its views.
 */
package com.example.admin.flycenterpro.AMap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.example.admin.flycenterpro.R;

public class AMapLocationActivity$$ViewBinder<T extends AMapLocationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string argument only names the field in the error raised when the view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'");
        target.iv_daohang = finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.iv_zhizhen, "field 'iv_zhizhen'");
        target.iv_zhizhen = finder.castView(view, R.id.iv_zhizhen, "field 'iv_zhizhen'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    }

    @Override public void unbind(T target) {
        target.mapView = null;
        target.iv_daohang = null;
        target.tv_address = null;
        target.iv_zhizhen = null;
        target.iv_back = null;
    }
}
