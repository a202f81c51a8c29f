/*
 * Connects five views of the CompanyLeasingFragment2 layout to that fragment's fields. bind finds
 * each id in source, fails on a missing one, and casts it to the field type, including the WebView
 * that shows the detail page. unbind sets all five back to null so the fragment keeps no view
 * references.
 */
package com.raldetix.mall.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

public class CompanyLeasingFragment2$$ViewBinder<T extends CompanyLeasingFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.linear_image, "field 'linear_image'");
        target.linear_image = (LinearLayout) finder.castView(view, R.id.linear_image, "field 'linear_image'");
        view = (View) finder.findRequiredView(source, R.id.tv_leadingintro, "field 'tv_leadingintro'");
        target.tv_leadingintro = (TextView) finder.castView(view, R.id.tv_leadingintro, "field 'tv_leadingintro'");
        view = (View) finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
        target.rl_nodata = (RelativeLayout) finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
        view = (View) finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
        // The cast target is the library WebView imported here, so the layout must declare that
        // class for this id.
        target.wv_content = (WebView) finder.castView(view, R.id.wv_content, "field 'wv_content'");
        view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    }

    @Override
    public void unbind(T target) {
        target.linear_image = null;
        target.tv_leadingintro = null;
        target.rl_nodata = null;
        target.wv_content = null;
        target.rl_loading = null;
    }
}
