/*
 * Binds the fourteen views of the training-detail fragment's layout into its fields and clears
 * them again. bind looks up each id with findRequiredView and casts it with castView to the
 * field's declared type. unbind nulls the same fields.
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

public class CompanyTrainingFragment1$$ViewBinder<T extends CompanyTrainingFragment1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every pair repeats one pattern. findRequiredView fails when the id is absent from the
        // inflated layout, and castView fails when the view's class does not fit the field. The
        // quoted name only labels that error.
        view = (View) finder.findRequiredView(source, R.id.iv_companylogo, "field 'iv_companylogo'");
        target.iv_companylogo = finder.castView(view, R.id.iv_companylogo, "field 'iv_companylogo'");
        view = (View) finder.findRequiredView(source, R.id.tv_companyintro, "field 'tv_companyintro'");
        target.tv_companyintro = finder.castView(view, R.id.tv_companyintro, "field 'tv_companyintro'");
        // The fragment declares top_news_viewpager as a LinearLayout and adds the rolling banner
        // into it. The layout element must therefore be compatible with LinearLayout for the cast
        // to succeed.
        view = (View) finder.findRequiredView(source, R.id.top_news_viewpager, "field 'top_news_viewpager'");
        target.top_news_viewpager = finder.castView(view, R.id.top_news_viewpager, "field 'top_news_viewpager'");
        view = (View) finder.findRequiredView(source, R.id.dots_ll, "field 'dots_ll'");
        target.dots_ll = finder.castView(view, R.id.dots_ll, "field 'dots_ll'");
        view = (View) finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
        target.fl_container = finder.castView(view, R.id.fl_container, "field 'fl_container'");
        view = (View) finder.findRequiredView(source, R.id.rl_last, "field 'rl_last'");
        target.rl_last = finder.castView(view, R.id.rl_last, "field 'rl_last'");
        // scroll_container must be an ObserveScrollView in the layout, because the fragment
        // installs its scroll-end callback on it.
        view = (View) finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
        target.scroll_container = finder.castView(view, R.id.scroll_container, "field 'scroll_container'");
        // ll_share is only bound here. The fragment attaches its click listener in init.
        view = (View) finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
        target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
        // The six text fields from here to the end are filled by the fragment when its sticky
        // RCView7 event arrives, not during binding.
        view = (View) finder.findRequiredView(source, R.id.tv_saleTitle, "field 'tv_saleTitle'");
        target.tv_saleTitle = finder.castView(view, R.id.tv_saleTitle, "field 'tv_saleTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_salePrice, "field 'tv_salePrice'");
        target.tv_salePrice = finder.castView(view, R.id.tv_salePrice, "field 'tv_salePrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_salePriceZhidao, "field 'tv_salePriceZhidao'");
        target.tv_salePriceZhidao = finder.castView(view, R.id.tv_salePriceZhidao, "field 'tv_salePriceZhidao'");
        view = (View) finder.findRequiredView(source, R.id.tv_airplanetype, "field 'tv_airplanetype'");
        target.tv_airplanetype = finder.castView(view, R.id.tv_airplanetype, "field 'tv_airplanetype'");
        view = (View) finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
        target.tv_brand = finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
        view = (View) finder.findRequiredView(source, R.id.tv_xinghao, "field 'tv_xinghao'");
        target.tv_xinghao = finder.castView(view, R.id.tv_xinghao, "field 'tv_xinghao'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every field that bind set, in the same order, so the fragment releases its
        // references to the views. Any use of these fields after unbind throws a
        // NullPointerException.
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
