/*
 * Binds and releases the eight views that FlyDetailActivity declares with @Bind. bind looks up
 * each id in source with findRequiredView, which fails with the quoted field description when the
 * layout lacks that id. castView then converts the view to the field's declared type and stores it
 * on the target. unbind nulls the same fields so the activity stops holding references to them.
 */
package com.example.admin.flycenterpro.flymall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

public class FlyDetailActivity$$ViewBinder<T extends FlyDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines below finds a view and then
        // assigns it to its field.
        View view;
        // The quoted string only names the field in the error raised when the id is missing, so it
        // should match the field name.
        view = finder.findRequiredView(source, R.id.top_news_viewpager, "field 'top_news_viewpager'");
        target.top_news_viewpager = finder.castView(view, R.id.top_news_viewpager, "field 'top_news_viewpager'");
        view = finder.findRequiredView(source, R.id.dots_ll, "field 'dots_ll'");
        target.dots_ll = finder.castView(view, R.id.dots_ll, "field 'dots_ll'");
        view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
        target.fl_container = finder.castView(view, R.id.fl_container, "field 'fl_container'");
        view = finder.findRequiredView(source, R.id.tv_saleTitle, "field 'tv_saleTitle'");
        target.tv_saleTitle = finder.castView(view, R.id.tv_saleTitle, "field 'tv_saleTitle'");
        view = finder.findRequiredView(source, R.id.tv_salePrice, "field 'tv_salePrice'");
        target.tv_salePrice = finder.castView(view, R.id.tv_salePrice, "field 'tv_salePrice'");
        // wv_sale_detail is the Tencent WebView type, so the layout view with this id has to be
        // that class for the cast to succeed.
        view = finder.findRequiredView(source, R.id.wv_sale_detail, "field 'wv_sale_detail'");
        target.wv_sale_detail = finder.castView(view, R.id.wv_sale_detail, "field 'wv_sale_detail'");
        view = finder.findRequiredView(source, R.id.iv_kefu, "field 'iv_kefu'");
        target.iv_kefu = finder.castView(view, R.id.iv_kefu, "field 'iv_kefu'");
        view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
        target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, in the same order; a view added to bind needs a
        // matching null here.
        target.top_news_viewpager = null;
        target.dots_ll = null;
        target.fl_container = null;
        target.tv_saleTitle = null;
        target.tv_salePrice = null;
        target.wv_sale_detail = null;
        target.iv_kefu = null;
        target.iv_collection = null;
    }
}
