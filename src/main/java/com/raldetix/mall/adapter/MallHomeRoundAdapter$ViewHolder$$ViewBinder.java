/*
 * Binds the five views of a MallHomeRoundAdapter row holder to their layout ids, and clears them
 * again on unbind. bind looks up each id in source and casts the view into the matching holder
 * field. unbind sets the same five fields to null, so the holder no longer refers to row views.
 */
package com.raldetix.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallHomeRoundAdapter$ViewHolder$$ViewBinder<T extends MallHomeRoundAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if source has no view with this id, ButterKnife fails here with
        // the quoted field name in its message. A row layout must therefore contain all five ids,
        // text_qi included.
        view = finder.findRequiredView(source, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
        target.iv_mallsalepic = finder.castView(view, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
        view = finder.findRequiredView(source, R.id.tv_mallname, "field 'tv_mallname'");
        target.tv_mallname = finder.castView(view, R.id.tv_mallname, "field 'tv_mallname'");
        view = finder.findRequiredView(source, R.id.tv_mallprice, "field 'tv_mallprice'");
        target.tv_mallprice = finder.castView(view, R.id.tv_mallprice, "field 'tv_mallprice'");
        view = finder.findRequiredView(source, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
        target.tv_zhidaoprice = finder.castView(view, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
        view = finder.findRequiredView(source, R.id.text_qi, "field 'text_qi'");
        target.text_qi = finder.castView(view, R.id.text_qi, "field 'text_qi'");
    }

    @Override
    public void unbind(T target) {
        target.iv_mallsalepic = null;
        target.tv_mallname = null;
        target.tv_mallprice = null;
        target.tv_zhidaoprice = null;
        target.text_qi = null;
    }
}
