/*
 * Binds and releases the five row views of a FlySaleAdapter.ViewHolder. bind looks up each view by
 * its resource id in the given source and stores it, cast, into the matching holder field. unbind
 * clears those same fields, so both methods must list the same five fields for unbinding to leave
 * no view held.
 */
package com.example.admin.flycenterpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlySaleAdapter$ViewHolder$$ViewBinder<T extends FlySaleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout missing one of these ids fails while binding
     * rather than leaving a null field. The quoted string names the field in that failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
        target.iv_mallsalepic = finder.castView(view, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
        view = finder.findRequiredView(source, R.id.tv_mallname, "field 'tv_mallname'");
        target.tv_mallname = finder.castView(view, R.id.tv_mallname, "field 'tv_mallname'");
	    view = finder.findRequiredView(source, R.id.tv_mallbrand, "field 'tv_mallbrand'");
        target.tv_mallbrand = finder.castView(view, R.id.tv_mallbrand, "field 'tv_mallbrand'");
	    view = finder.findRequiredView(source, R.id.tv_mallxinghao, "field 'tv_mallxinghao'");
        target.tv_mallxinghao = finder.castView(view, R.id.tv_mallxinghao, "field 'tv_mallxinghao'");
	    view = finder.findRequiredView(source, R.id.tv_mallprice, "field 'tv_mallprice'");
        target.tv_mallprice = finder.castView(view, R.id.tv_mallprice, "field 'tv_mallprice'");
    }

    @Override
    public void unbind(T target) {

        target.iv_mallsalepic = null;
        target.tv_mallname = null;
	    target.tv_mallbrand = null;
	    target.tv_mallxinghao = null;
	    target.tv_mallprice = null;
    }
}
