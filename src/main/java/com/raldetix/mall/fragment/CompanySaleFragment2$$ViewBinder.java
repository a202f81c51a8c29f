/*
 * Binds the four views of the sale-detail fragment's layout into its fields and clears them again.
 * bind looks up each id with findRequiredView and then castView converts the view to the field's
 * declared type. unbind sets the same four fields back to null, so the fragment stops holding on
 * to the view hierarchy.
 */
package com.raldetix.mall.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

public class CompanySaleFragment2$$ViewBinder<T extends CompanySaleFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls follows the same pattern. The quoted field name is only used in the
        // error message raised when the id is missing from the layout or the view's type doesn't
        // match the field.
        view = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = (View) finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
        target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
        view = (View) finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
        target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
        view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    }

    @Override
    public void unbind(T target) {
        target.indicator = null;
        target.ll_container = null;
        target.wv_content = null;
        target.rl_loading = null;
    }
}
