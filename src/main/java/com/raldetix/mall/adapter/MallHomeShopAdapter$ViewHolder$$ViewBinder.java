/*
 * Binds the logo image and the company name text of a MallHomeShopAdapter row holder to their ids,
 * and fails with the quoted field name if either id is missing from source. unbind sets both
 * fields to null.
 */
package com.raldetix.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MallHomeShopAdapter$ViewHolder$$ViewBinder<T extends MallHomeShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_companylogo, "field 'iv_companylogo'");
        target.iv_companylogo = finder.castView(view, R.id.iv_companylogo, "field 'iv_companylogo'");
        view = finder.findRequiredView(source, R.id.tv_companyname, "field 'tv_companyname'");
        target.tv_companyname = finder.castView(view, R.id.tv_companyname, "field 'tv_companyname'");
    }

    @Override
    public void unbind(T target) {
        target.iv_companylogo = null;
        target.tv_companyname = null;
    }
}
