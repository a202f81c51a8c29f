/*
 * Wires the activity's view fields to views in its layout and sends taps to its click handler.
 * bind looks up each id in source, which must already hold the inflated layout, casts the view to
 * the field's declared type and stores it on the target. Five of the views also get a debounced
 * listener that forwards to target.onClick, where one switch on the view id picks the action.
 * unbind later clears every field that bind set, so bind must run before the target reads any of
 * them.
 */
package com.raldetix.mall.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

/**
 * T is bounded to the activity so that its package-private fields can be assigned directly from
 * this same package.
 */
public class FightGroupDetailActivity$$ViewBinder<T extends com.raldetix.mall.activity.FightGroupDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This single local is reused for every lookup, so each listener must be attached right
        // after its own lookup and before view is reassigned.
        View view;
        // tv_title is looked up with an id from io.rong.imkit's R class rather than the app's R
        // used by every other lookup, so the layout must contain a view with that id.
        view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
        // The field ll_leftback is filled from the iv_leftback id and cast to the field's
        // LinearLayout type; castView throws if the view at that id has another type.
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'll_leftback' and method 'onClick'");
        target.ll_leftback = finder.castView(view, R.id.iv_leftback, "field 'll_leftback'");
        // DebouncingOnClickListener ignores a click that arrives before the previous accepted
        // click's re-enable has run on the main thread. That flag is shared by all such listeners,
        // so two quick taps on different views here fire only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views call the same onClick, which tells them apart by getId.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
        target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
        target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage'");
        target.iv_headimage = finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
        target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
        view = finder.findRequiredView(source, R.id.tv_group_count, "field 'tv_group_count'");
        target.tv_group_count = finder.castView(view, R.id.tv_group_count, "field 'tv_group_count'");
        view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'iv_goods_image'");
        target.iv_goods_image = finder.castView(view, R.id.iv_goods_image, "field 'iv_goods_image'");
        view = finder.findRequiredView(source, R.id.tv_goodsname, "field 'tv_goodsname'");
        target.tv_goodsname = finder.castView(view, R.id.tv_goodsname, "field 'tv_goodsname'");
        view = finder.findRequiredView(source, R.id.tv_goodsguige, "field 'tv_goodsguige'");
        target.tv_goodsguige = finder.castView(view, R.id.tv_goodsguige, "field 'tv_goodsguige'");
        view = finder.findRequiredView(source, R.id.tv_pinPrice, "field 'tv_pinPrice'");
        target.tv_pinPrice = finder.castView(view, R.id.tv_pinPrice, "field 'tv_pinPrice'");
        view = finder.findRequiredView(source, R.id.tv_goodsprice, "field 'tv_goodsprice'");
        target.tv_goodsprice = finder.castView(view, R.id.tv_goodsprice, "field 'tv_goodsprice'");
        view = finder.findRequiredView(source, R.id.tv_goodscount, "field 'tv_goodscount'");
        target.tv_goodscount = finder.castView(view, R.id.tv_goodscount, "field 'tv_goodscount'");
        view = finder.findRequiredView(source, R.id.tv_need_count, "field 'tv_need_count'");
        target.tv_need_count = finder.castView(view, R.id.tv_need_count, "field 'tv_need_count'");
        // tv_operate gets a listener even though its label and action depend on the loaded record;
        // onClick ignores it until that record exists.
        view = finder.findRequiredView(source, R.id.tv_operate, "field 'tv_operate' and method 'onClick'");
        target.tv_operate = finder.castView(view, R.id.tv_operate, "field 'tv_operate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_godetail, "field 'tv_godetail' and method 'onClick'");
        target.tv_godetail = finder.castView(view, R.id.tv_godetail, "field 'tv_godetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_guizedetail, "field 'tv_guizedetail'");
        target.tv_guizedetail = finder.castView(view, R.id.tv_guizedetail, "field 'tv_guizedetail'");
        view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
        target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
        view = finder.findRequiredView(source, R.id.tv_need_day, "field 'tv_need_day'");
        target.tv_need_day = finder.castView(view, R.id.tv_need_day, "field 'tv_need_day'");
        view = finder.findRequiredView(source, R.id.tv_need_hour, "field 'tv_need_hour'");
        target.tv_need_hour = finder.castView(view, R.id.tv_need_hour, "field 'tv_need_hour'");
        view = finder.findRequiredView(source, R.id.tv_need_minutes, "field 'tv_need_minutes'");
        target.tv_need_minutes = finder.castView(view, R.id.tv_need_minutes, "field 'tv_need_minutes'");
        view = finder.findRequiredView(source, R.id.tv_need_seconds, "field 'tv_need_seconds'");
        target.tv_need_seconds = finder.castView(view, R.id.tv_need_seconds, "field 'tv_need_seconds'");
        // ll_time is the container for the four countdown fields bound above, so the activity can
        // hide or show them together.
        view = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
        target.ll_time = finder.castView(view, R.id.ll_time, "field 'll_time'");
        view = finder.findRequiredView(source, R.id.tv_fight_state, "field 'tv_fight_state'");
        target.tv_fight_state = finder.castView(view, R.id.tv_fight_state, "field 'tv_fight_state'");
        view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
        // ll_goods is the last clickable view, and its listener is attached before bind returns,
        // like the other four.
        view = finder.findRequiredView(source, R.id.ll_goods, "field 'll_goods' and method 'onClick'");
        target.ll_goods = finder.castView(view, R.id.ll_goods, "field 'll_goods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets each field bound above back to null, in the same order, but leaves the click listeners
     * attached to the views. After this runs, any target code that reads these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.ll_leftback = null;
        target.iv_search = null;
        target.iv_share = null;
        target.iv_headimage = null;
        target.tv_username = null;
        target.tv_group_count = null;
        target.iv_goods_image = null;
        target.tv_goodsname = null;
        target.tv_goodsguige = null;
        target.tv_pinPrice = null;
        target.tv_goodsprice = null;
        target.tv_goodscount = null;
        target.tv_need_count = null;
        target.tv_operate = null;
        target.tv_godetail = null;
        target.tv_guizedetail = null;
        target.iv_status = null;
        target.tv_need_day = null;
        target.tv_need_hour = null;
        target.tv_need_minutes = null;
        target.tv_need_seconds = null;
        target.ll_time = null;
        target.tv_fight_state = null;
        target.rl_loading = null;
        target.ll_goods = null;
    }
}
