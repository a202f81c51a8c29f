/*
 * Connects the tab bar, container, web view and loading overlay in CompanyExpeFragment2's layout
 * to its fields, and clears all four on unbind. Binding fails when an id is missing or a view has
 * another type. The web view field is the com.tencent.smtt WebView, so the layout must declare
 * that class for wv_content.
 */
package com.raldetix.mall.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

public class CompanyExpeFragment2$$ViewBinder<T extends CompanyExpeFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = (TabLayout) finder.castView(view, R.id.indicator, "field 'indicator'");
        view = (View) finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
        target.ll_container = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'll_container'");
        view = (View) finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
        target.wv_content = (WebView) finder.castView(view, R.id.wv_content, "field 'wv_content'");
        view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    }

    /**
     * Nulling the fields releases the views of a destroyed layout until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.indicator = null;
        target.ll_container = null;
        target.wv_content = null;
        target.rl_loading = null;
    }
}
