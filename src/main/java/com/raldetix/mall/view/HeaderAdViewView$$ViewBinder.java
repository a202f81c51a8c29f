/*
 * Binds the nine view fields of a HeaderAdViewView to views in an inflated layout, and releases
 * them again. bind looks up each id in source through the finder and casts the view to the field's
 * type. unbind sets the same fields back to null. The ids and field names here must stay in step
 * with the @Bind annotations on HeaderAdViewView, or a lookup or assignment breaks.
 */
package com.raldetix.mall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class HeaderAdViewView$$ViewBinder<T extends HeaderAdViewView> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the header view passed to ButterKnife.bind(this, view); each lookup is required,
     * so a layout lacking one of these ids fails at bind time with a message naming that field
     * rather than leaving it null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_companyback, "field 'iv_companyback'");
        target.iv_companyback = finder.castView(view, R.id.iv_companyback, "field 'iv_companyback'");
        view = finder.findRequiredView(source, R.id.iv_companylogo, "field 'iv_companylogo'");
        target.iv_companylogo = finder.castView(view, R.id.iv_companylogo, "field 'iv_companylogo'");
        view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
        target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
        view = finder.findRequiredView(source, R.id.tv_companyname, "field 'tv_companyname'");
        target.tv_companyname = finder.castView(view, R.id.tv_companyname, "field 'tv_companyname'");
        view = finder.findRequiredView(source, R.id.tv_contactname, "field 'tv_contactname'");
        target.tv_contactname = finder.castView(view, R.id.tv_contactname, "field 'tv_contactname'");
        view = finder.findRequiredView(source, R.id.iv_tel, "field 'iv_tel'");
        target.iv_tel = finder.castView(view, R.id.iv_tel, "field 'iv_tel'");
        view = finder.findRequiredView(source, R.id.tv_addressname, "field 'tv_addressname'");
        target.tv_addressname = finder.castView(view, R.id.tv_addressname, "field 'tv_addressname'");
        view = finder.findRequiredView(source, R.id.iv_address, "field 'iv_address'");
        target.iv_address = finder.castView(view, R.id.iv_address, "field 'iv_address'");
        view = finder.findRequiredView(source, R.id.iv_erweima, "field 'iv_erweima'");
        target.iv_erweima = finder.castView(view, R.id.iv_erweima, "field 'iv_erweima'");
    }

    /**
     * After this runs, the click handlers and dealWithTheView would hit null views, so it must
     * only follow the header's last use.
     */
    @Override public void unbind(T target) {
        target.iv_companyback = null;
        target.iv_companylogo = null;
        target.iv_collection = null;
        target.tv_companyname = null;
        target.tv_contactname = null;
        target.iv_tel = null;
        target.tv_addressname = null;
        target.iv_address = null;
        target.iv_erweima = null;
    }
}
