/*
 * Connects the search screen's fields to its layout views for ButterKnife. bind looks each view up
 * by its resource id in source, casts it to the field's declared type and stores it on the target;
 * unbind sets the same fields back to null. The search screen calls ButterKnife.bind right after
 * setContentView, so these fields are filled before any of its setup code runs.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.filterview.FlyCompanyFilterView;
import com.raldetix.mall.view.FlyMallShopView;

/**
 * Typed on T extends HomeSearchActivity so the same binder also serves subclasses; it assigns the
 * package-private fields directly, which works only because it sits in the activity's package.
 */
public class HomeSearchActivity$$ViewBinder<T extends HomeSearchActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every field follows the same two-step pattern: findRequiredView fails when the id is absent
     * from source, naming the field in the message string, and castView fails when the view's
     * class does not match the field type, so a layout mismatch surfaces here at bind time instead
     * of later as a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_searchResult, "field 'lv_searchResult'");
        target.lv_searchResult = (ListView) finder.castView(view, R.id.lv_searchResult, "field 'lv_searchResult'");
        view = (View) finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
        target.spinner = (Spinner) finder.castView(view, R.id.spinner, "field 'spinner'");
        view = (View) finder.findRequiredView(source, R.id.et_query, "field 'et_query'");
        target.et_query = (EditText) finder.castView(view, R.id.et_query, "field 'et_query'");
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
        target.iv_close = (ImageView) finder.castView(view, R.id.iv_close, "field 'iv_close'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
        target.tv_cancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
        view = (View) finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
        target.relative_error = (RelativeLayout) finder.castView(view, R.id.relative_error, "field 'relative_error'");
        view = (View) finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
        target.iv_error = (ImageView) finder.castView(view, R.id.iv_error, "field 'iv_error'");
        view = (View) finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
        target.tv_error = (TextView) finder.castView(view, R.id.tv_error, "field 'tv_error'");
        view = (View) finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
        target.iv_backtotop = (ImageView) finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
        // Both filter bars are custom view classes; their layout ids must point to exactly these
        // types or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.fv_top_filter, "field 'fvTopFilter'");
        target.fvTopFilter = (FlyCompanyFilterView) finder.castView(view, R.id.fv_top_filter, "field 'fvTopFilter'");
        view = (View) finder.findRequiredView(source, R.id.fv_top_filter_goods, "field 'goodsfvTopFilter'");
        target.goodsfvTopFilter = (FlyMallShopView) finder.castView(view, R.id.fv_top_filter_goods, "field 'goodsfvTopFilter'");
        view = (View) finder.findRequiredView(source, R.id.ll_searchResult, "field 'll_searchResult'");
        target.ll_searchResult = (LinearLayout) finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
        view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
        target.iv_clear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
        view = (View) finder.findRequiredView(source, R.id.tv_searchResult, "field 'tv_searchResult'");
        target.tv_searchResult = (TextView) finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
    }

    /**
     * Releases every reference that bind set, fourteen in all, so the activity keeps no links to
     * its old view tree.
     */
    @Override
    public void unbind(T target) {
        target.lv_searchResult = null;
        target.spinner = null;
        target.et_query = null;
        target.iv_close = null;
        target.tv_cancel = null;
        target.relative_error = null;
        target.iv_error = null;
        target.tv_error = null;
        target.iv_backtotop = null;
        target.fvTopFilter = null;
        target.goodsfvTopFilter = null;
        target.ll_searchResult = null;
        target.iv_clear = null;
        target.tv_searchResult = null;
    }
}
