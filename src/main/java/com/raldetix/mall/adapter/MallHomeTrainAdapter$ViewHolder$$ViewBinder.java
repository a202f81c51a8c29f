/*
 * Ties the four views of a MallHomeTrainAdapter row holder to the ids of its row, and frees them
 * on unbind. bind requires every id to be present in source and otherwise fails with the quoted
 * field name; it casts each view to its field's type. unbind sets the four fields to null.
 */
package com.raldetix.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallHomeTrainAdapter$ViewHolder$$ViewBinder<T extends MallHomeTrainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
        target.iv_mallsalepic = finder.castView(view, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
        view = finder.findRequiredView(source, R.id.tv_mallname, "field 'tv_mallname'");
        target.tv_mallname = finder.castView(view, R.id.tv_mallname, "field 'tv_mallname'");
        view = finder.findRequiredView(source, R.id.tv_mallprice, "field 'tv_mallprice'");
        target.tv_mallprice = finder.castView(view, R.id.tv_mallprice, "field 'tv_mallprice'");
        view = finder.findRequiredView(source, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
        target.tv_zhidaoprice = finder.castView(view, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
    }

    @Override
    public void unbind(T target) {
        target.iv_mallsalepic = null;
        target.tv_mallname = null;
        target.tv_mallprice = null;
        target.tv_zhidaoprice = null;
    }
}
