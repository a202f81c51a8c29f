/*
 * Connects the views of the CompanyLeasingFragment1 layout to that fragment's fields, and
 * disconnects them again. bind looks up each of fourteen view ids in source through the Finder and
 * casts each result to the type of the matching field before storing it on the target. A missing
 * id or a wrong view type makes the lookup or cast fail, with a message that names the field.
 * unbind sets the same fourteen fields back to null, so the target holds no view references once
 * its layout is gone.
 */
package com.raldetix.mall.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.ObserveScrollView;

/**
 * Typed on T so one binder serves CompanyLeasingFragment1 and any subclass. It writes straight
 * into the fragment's package-visible fields, so those fields must not be made private.
 */
public class CompanyLeasingFragment1$$ViewBinder<T extends CompanyLeasingFragment1> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run after the layout is inflated, because every id is required. The fragment's
     * ButterKnife.bind call passes its inflated root as source.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView result goes straight to
        // castView, and the field-name string is only used to build the error when the id is
        // absent or the type does not match.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_companylogo, "field 'iv_companylogo'");
        target.iv_companylogo = (ImageView) finder.castView(view, R.id.iv_companylogo, "field 'iv_companylogo'");
        view = (View) finder.findRequiredView(source, R.id.tv_companyintro, "field 'tv_companyintro'");
        target.tv_companyintro = (TextView) finder.castView(view, R.id.tv_companyintro, "field 'tv_companyintro'");
        view = (View) finder.findRequiredView(source, R.id.top_news_viewpager, "field 'top_news_viewpager'");
        target.top_news_viewpager = (LinearLayout) finder.castView(view, R.id.top_news_viewpager, "field 'top_news_viewpager'");
        view = (View) finder.findRequiredView(source, R.id.dots_ll, "field 'dots_ll'");
        target.dots_ll = (LinearLayout) finder.castView(view, R.id.dots_ll, "field 'dots_ll'");
        view = (View) finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
        target.fl_container = (FrameLayout) finder.castView(view, R.id.fl_container, "field 'fl_container'");
        view = (View) finder.findRequiredView(source, R.id.rl_last, "field 'rl_last'");
        target.rl_last = (RelativeLayout) finder.castView(view, R.id.rl_last, "field 'rl_last'");
        // Cast to the custom ObserveScrollView, so the layout has to declare that class for this
        // id. A plain ScrollView there would fail the cast at bind time.
        view = (View) finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
        target.scroll_container = (ObserveScrollView) finder.castView(view, R.id.scroll_container, "field 'scroll_container'");
        view = (View) finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
        target.ll_share = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'll_share'");
        view = (View) finder.findRequiredView(source, R.id.tv_saleTitle, "field 'tv_saleTitle'");
        target.tv_saleTitle = (TextView) finder.castView(view, R.id.tv_saleTitle, "field 'tv_saleTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_salePrice, "field 'tv_salePrice'");
        target.tv_salePrice = (TextView) finder.castView(view, R.id.tv_salePrice, "field 'tv_salePrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_salePriceZhidao, "field 'tv_salePriceZhidao'");
        target.tv_salePriceZhidao = (TextView) finder.castView(view, R.id.tv_salePriceZhidao, "field 'tv_salePriceZhidao'");
        view = (View) finder.findRequiredView(source, R.id.tv_airplanetype, "field 'tv_airplanetype'");
        target.tv_airplanetype = (TextView) finder.castView(view, R.id.tv_airplanetype, "field 'tv_airplanetype'");
        view = (View) finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
        target.tv_brand = (TextView) finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
        view = (View) finder.findRequiredView(source, R.id.tv_xinghao, "field 'tv_xinghao'");
        target.tv_xinghao = (TextView) finder.castView(view, R.id.tv_xinghao, "field 'tv_xinghao'");
    }

    /**
     * Clears exactly the fields set in bind. Any field added to bind must also be cleared here, or
     * the fragment keeps holding that view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.iv_companylogo = null;
        target.tv_companyintro = null;
        target.top_news_viewpager = null;
        target.dots_ll = null;
        target.fl_container = null;
        target.rl_last = null;
        target.scroll_container = null;
        target.ll_share = null;
        target.tv_saleTitle = null;
        target.tv_salePrice = null;
        target.tv_salePriceZhidao = null;
        target.tv_airplanetype = null;
        target.tv_brand = null;
        target.tv_xinghao = null;
    }
}
