/*
 * Binds six views of HeaderFilterViewView. bind looks each id up in the source view, casts the
 * view to the target field's type and assigns it; unbind sets the same six fields back to null.
 * The fields are usable only between ButterKnife.bind and unbind.
 */
package com.raldetix.mall.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * Hand-written ButterKnife binder: ButterKnife.bind(this, view) in HeaderFilterViewView.getView
 * finds it by the class name plus $$ViewBinder. Every id is required in header_filter_layout.
 */
public class HeaderFilterViewView$$ViewBinder<T extends HeaderFilterViewView> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent, naming the quoted field in the message, so a
     * layout missing one of these ids fails at bind time rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_header_filter_content, "field 'll_header_filter_content'");
        // castView takes the cast from the field's declared type, so a view of another type fails
        // here.
        target.ll_header_filter_content = finder.castView(view, R.id.ll_header_filter_content, "field 'll_header_filter_content'");
        view = finder.findRequiredView(source, R.id.tl_header_tab, "field 'tl_header_tab'");
        target.tl_header_tab = finder.castView(view, R.id.tl_header_tab, "field 'tl_header_tab'");
        view = finder.findRequiredView(source, R.id.fv_header_filter, "field 'fv_header_filter'");
        target.fv_header_filter = finder.castView(view, R.id.fv_header_filter, "field 'fv_header_filter'");
        view = finder.findRequiredView(source, R.id.ll_header_search_result, "field 'll_header_search_result'");
        target.ll_header_search_result = finder.castView(view, R.id.ll_header_search_result, "field 'll_header_search_result'");
        view = finder.findRequiredView(source, R.id.tv_header_search_result, "field 'tv_header_search_result'");
        target.tv_header_search_result = finder.castView(view, R.id.tv_header_search_result, "field 'tv_header_search_result'");
        view = finder.findRequiredView(source, R.id.iv_header_clear, "field 'iv_header_clear'");
        target.iv_header_clear = finder.castView(view, R.id.iv_header_clear, "field 'iv_header_clear'");
    }

    @Override public void unbind(T target) {
        // Dropping the references lets the views be collected while the target itself lives on.
        target.ll_header_filter_content = null;
        target.tl_header_tab = null;
        target.fv_header_filter = null;
        target.ll_header_search_result = null;
        target.tv_header_search_result = null;
        target.iv_header_clear = null;
    }
}
