/*
 * Fills the five widget fields of FlyDataAdapter.ViewHolder from a row view and later clears them
 * again. bind looks up each view by id through the ButterKnife Finder and casts it to the field's
 * type, and the quoted text names the field in any error for a missing view. unbind sets every
 * field back to null, so the holder drops its view references.
 */
package com.example.admin.flycenterpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlyDataAdapter$ViewHolder$$ViewBinder<T extends FlyDataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_flyingPicture, "field 'iv_flyingPic'");
        target.iv_flyingPic = finder.castView(view, R.id.iv_flyingPicture, "field 'iv_flyingPic'");
        view = finder.findRequiredView(source, R.id.tv_JiGouName, "field 'tv_commodidy'");
        target.tv_commodidy = finder.castView(view, R.id.tv_JiGouName, "field 'tv_commodidy'");
        view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
        target.tv_brand = finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
        view = finder.findRequiredView(source, R.id.tv_schoolName, "field 'tv_model'");
        target.tv_model = finder.castView(view, R.id.tv_schoolName, "field 'tv_model'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    }

    @Override
    public void unbind(T target) {
        target.iv_flyingPic = null;
        target.tv_commodidy = null;
        target.tv_brand = null;
        target.tv_model = null;
        target.tv_price = null;
    }
}
