/*
 * Binds each annotated view field of the shop home screen to its view in the layout, and drops
 * those references again on unbind. bind looks up each id with findRequiredView, which throws when
 * the id is missing and names the field in the error message, then uses castView to narrow the
 * view to the field's declared type. unbind nulls the same thirteen fields after the screen ends.
 */
package com.raldetix.mall.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.raldetix.mall.view.FlyMallShopView;
import com.raldetix.mall.view.SmoothListView.SmoothListView;

/**
 * The binder is generic in T, so it also serves subclasses of the activity. It writes the fields
 * directly, so they must stay visible to this package.
 */
public class CompanyShopHomeActivity$$ViewBinder<T extends CompanyShopHomeActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field description is used only to build the error message when the view is
        // absent or has the wrong type.
        View view = finder.findRequiredView(source,R.id.listView,"field 'smoothListView'");
        target.smoothListView = finder.castView(view, R.id.listView, "field 'smoothListView'");
        view = finder.findRequiredView(source,R.id.indicator,"field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source,R.id.fv_top_filter,"field 'fvTopFilter'");
        target.fvTopFilter = finder.castView(view, R.id.fv_top_filter, "field 'fvTopFilter'");
        view = finder.findRequiredView(source,R.id.ll_totop,"field 'll_totop'");
        target.ll_totop = finder.castView(view, R.id.ll_totop, "field 'll_totop'");
        view = finder.findRequiredView(source,R.id.iv_back,"field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source,R.id.iv_share,"field 'iv_share'");
        target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
        view = finder.findRequiredView(source,R.id.iv_search,"field 'iv_search'");
        target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
        view = finder.findRequiredView(source,R.id.et_search,"field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source,R.id.rl_loading,"field 'rl_loading'");
        target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");

        // These four fields are bound in the same way as the ones above. Each field assigned in
        // bind needs a matching null in unbind.
        view = finder.findRequiredView(source,R.id.ll_searchResult,"field 'll_searchResult'");
        target.ll_searchResult = finder.castView(view, R.id.ll_searchResult, "field 'll_searchResult'");
        view = finder.findRequiredView(source,R.id.iv_clear,"field 'iv_clear'");
        target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
        view = finder.findRequiredView(source,R.id.tv_searchResult,"field 'tv_searchResult'");
        target.tv_searchResult = finder.castView(view, R.id.tv_searchResult, "field 'tv_searchResult'");
        view = finder.findRequiredView(source,R.id.iv_backtotop,"field 'iv_backtotop'");
        target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
    }

    @Override
    public void unbind(T target) {
        // This clears exactly the set of fields that bind assigned. A field bound but not cleared
        // here would keep its view reachable from the activity.
        target.smoothListView = null;
        target.indicator = null;
        target.fvTopFilter = null;
        target.ll_totop = null;
        target.iv_back = null;
        target.iv_share = null;
        target.iv_search = null;
        target.et_search = null;
        target.rl_loading = null;

        target.ll_searchResult = null;
        target.iv_clear = null;
        target.tv_searchResult = null;
        target.iv_backtotop = null;
    }
}
