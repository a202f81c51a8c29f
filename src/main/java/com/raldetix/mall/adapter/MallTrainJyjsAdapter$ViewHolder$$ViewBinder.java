/*
 * Binder that fills and clears the name, introduction and head-image fields of
 * MallTrainJyjsAdapter.ViewHolder from a row view.
 */
package com.raldetix.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallTrainJyjsAdapter$ViewHolder$$ViewBinder<T extends MallTrainJyjsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup requires the view to exist in the row and casts it to the field type,
        // reporting the quoted field name on failure.
        view = finder.findRequiredView(source, R.id.tv_jyname, "field 'tv_jyname'");
        target.tv_jyname = finder.castView(view, R.id.tv_jyname, "field 'tv_jyname'");
        view = finder.findRequiredView(source, R.id.tv_jyintro, "field 'tv_jyintro'");
        target.tv_jyintro = finder.castView(view, R.id.tv_jyintro, "field 'tv_jyintro'");
        view = finder.findRequiredView(source, R.id.iv_jyheadimage, "field 'iv_jyheadimage'");
        target.iv_jyheadimage = finder.castView(view, R.id.iv_jyheadimage, "field 'iv_jyheadimage'");
    }

    @Override
    public void unbind(T target) {
        // Clears the three references so the holder stops pointing at the row's views.
        target.tv_jyname = null;
        target.tv_jyintro = null;
        target.iv_jyheadimage = null;
    }
}
