/*
 * Wires a FlySaleShopAdapter.ViewHolder to the views of one list row and releases them again.
 * ButterKnife.bind in the holder's constructor leads here: bind looks up each id under the row
 * view and stores it, cast to its widget type, in the matching holder field, and unbind nulls the
 * same sixteen fields. The holder's field list and this class must stay in step, since a field
 * present in only one of them is either never set or never cleared.
 */
package com.raldetix.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlySaleShopAdapter$ViewHolder$$ViewBinder<T extends com.raldetix.mall.adapter.FlySaleShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view passed to ButterKnife.bind, and finder resolves ids against it. Each
     * field takes two steps: findRequiredView fails at once if the layout lacks the id, and
     * castView fails if the view found is not the field's type. In both cases the quoted string
     * names the holder member in the error.
     */
    @Override 
    public void bind(final ButterKnife.Finder finder, T target, Object source) { 
        // One scratch reference is reused for every lookup; only the cast copy is kept in target.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_root_view, "field 'llRootView'");
        target.llRootView = (LinearLayout) finder.castView(view, R.id.ll_root_view, "field 'llRootView'");
        view = (View) finder.findRequiredView(source, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
        target.iv_mallsalepic = (ImageView) finder.castView(view, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
        view = (View) finder.findRequiredView(source, R.id.tv_mallname, "field 'tv_mallname'");
        target.tv_mallname = (TextView) finder.castView(view, R.id.tv_mallname, "field 'tv_mallname'");
        view = (View) finder.findRequiredView(source, R.id.tv_mallbrand, "field 'tv_mallbrand'");
        target.tv_mallbrand = (TextView) finder.castView(view, R.id.tv_mallbrand, "field 'tv_mallbrand'");
        view = (View) finder.findRequiredView(source, R.id.tv_mallxinghao, "field 'tv_mallxinghao'");
        target.tv_mallxinghao = (TextView) finder.castView(view, R.id.tv_mallxinghao, "field 'tv_mallxinghao'");
        view = (View) finder.findRequiredView(source, R.id.tv_mallprice, "field 'tv_mallprice'");
        target.tv_mallprice = (TextView) finder.castView(view, R.id.tv_mallprice, "field 'tv_mallprice'");
        view = (View) finder.findRequiredView(source, R.id.tv_mallcompany, "field 'tv_mallcompany'");
        target.tv_mallcompany = (TextView) finder.castView(view, R.id.tv_mallcompany, "field 'tv_mallcompany'");
        view = (View) finder.findRequiredView(source, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
        target.tv_zhidaoprice = (TextView) finder.castView(view, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
        view = (View) finder.findRequiredView(source, R.id.ll_other, "field 'll_other'");
        target.ll_other = (LinearLayout) finder.castView(view, R.id.ll_other, "field 'll_other'");
        // The group-buy views, from here through tv_buy_price, are looked up on every row even
        // though the adapter shows only one of ll_other and rl_pintuan, so the row layout must
        // contain both sets.
        view = (View) finder.findRequiredView(source, R.id.rl_pintuan, "field 'rl_pintuan'");
        target.rl_pintuan = (RelativeLayout) finder.castView(view, R.id.rl_pintuan, "field 'rl_pintuan'");
        view = (View) finder.findRequiredView(source, R.id.tv_pinname, "field 'tv_pinname'");
        target.tv_pinname = (TextView) finder.castView(view, R.id.tv_pinname, "field 'tv_pinname'");
        view = (View) finder.findRequiredView(source, R.id.tv_sold_state, "field 'tv_sold_state'");
        target.tv_sold_state = (TextView) finder.castView(view, R.id.tv_sold_state, "field 'tv_sold_state'");
        view = (View) finder.findRequiredView(source, R.id.tv_open_fight, "field 'tv_open_fight'");
        target.tv_open_fight = (TextView) finder.castView(view, R.id.tv_open_fight, "field 'tv_open_fight'");
        view = (View) finder.findRequiredView(source, R.id.tv_person_count, "field 'tv_person_count'");
        target.tv_person_count = (TextView) finder.castView(view, R.id.tv_person_count, "field 'tv_person_count'");
        view = (View) finder.findRequiredView(source, R.id.tv_pinprice, "field 'tv_pinprice'");
        target.tv_pinprice = (TextView) finder.castView(view, R.id.tv_pinprice, "field 'tv_pinprice'");
        view = (View) finder.findRequiredView(source, R.id.tv_buy_price, "field 'tv_buy_price'");
        target.tv_buy_price = (TextView) finder.castView(view, R.id.tv_buy_price, "field 'tv_buy_price'");
    }

    /**
     * Drops every reference taken in bind so the holder no longer points at the row's views; the
     * holder cannot be used for display again until it is bound again.
     */
    @Override public void unbind(T target) { 
        target.llRootView = null;
        target.iv_mallsalepic = null;
        target.tv_mallname = null;
        target.tv_mallbrand = null;
        target.tv_mallxinghao = null;
        target.tv_mallprice = null;
        target.tv_mallcompany = null;
        target.tv_zhidaoprice = null;
        target.ll_other = null;
        target.rl_pintuan = null;
        target.tv_pinname = null;
        target.tv_sold_state = null;
        target.tv_open_fight = null;
        target.tv_person_count = null;
        target.tv_pinprice = null;
        target.tv_buy_price = null;
    }
}
