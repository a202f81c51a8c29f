/*
 * Copies the views that CityListActivity needs out of its inflated layout into the activity's
 * package-visible fields, and clears those fields again on unbind. Each lookup passes a "field
 * '…'" description, which ButterKnife uses in its error message if the id is missing from the
 * layout. bind has to run before the activity reads any of these fields, which is why
 * ButterKnife.bind(this) comes right after setContentView.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import com.example.admin.flycenterpro.R;

public class CityListActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.CityListActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each entry looks the view up by id in source, then casts it to the declared type of the
     * matching field.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.city_container, "field 'city_container'");
        target.city_container = finder.castView(view, R.id.city_container, "field 'city_container'");
        view = finder.findRequiredView(source, R.id.letter_container, "field 'letter_container'");
        target.letter_container = finder.castView(view, R.id.letter_container, "field 'letter_container'");
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.ll_china, "field 'll_china'");
        target.ll_china = finder.castView(view, R.id.ll_china, "field 'll_china'");
        view = finder.findRequiredView(source, R.id.tv_china, "field 'tv_china'");
        target.tv_china = finder.castView(view, R.id.tv_china, "field 'tv_china'");
        // view_china and view_foreign are declared as plain View, so they are assigned without a
        // cast.
        view = finder.findRequiredView(source, R.id.view_china, "field 'view_china'");
        target.view_china = view;
        view = finder.findRequiredView(source, R.id.ll_foreign, "field 'll_foreign'");
        target.ll_foreign = finder.castView(view, R.id.ll_foreign, "field 'll_foreign'");
        view = finder.findRequiredView(source, R.id.tv_foreign, "field 'tv_foreign'");
        target.tv_foreign = finder.castView(view, R.id.tv_foreign, "field 'tv_foreign'");
        view = finder.findRequiredView(source, R.id.view_foreign, "field 'view_foreign'");
        target.view_foreign = view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
        target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    }

    /**
     * Sets to null every field that bind assigned, so the activity stops holding references to the
     * old view tree.
     */
    @Override public void unbind(T target) {
        target.city_container = null;
        target.letter_container = null;
        target.iv_leftback = null;
        target.tv_title = null;
        target.ll_china = null;
        target.tv_china = null;
        target.view_china = null;
        target.ll_foreign = null;
        target.tv_foreign = null;
        target.view_foreign = null;
        target.iv_close = null;
        target.et_search = null;
    }
}
