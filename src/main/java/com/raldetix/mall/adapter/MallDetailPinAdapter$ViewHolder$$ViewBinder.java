/*
 * Binds the five views of one join-a-group row into a MallDetailPinAdapter.ViewHolder and clears
 * them again on unbind. Each id is looked up under the row view passed as source and cast to the
 * holder field's type. The lookup fails, naming the quoted field, if the id is missing or the type
 * differs.
 */
package com.raldetix.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.CircleImageView;

public class MallDetailPinAdapter$ViewHolder$$ViewBinder<T extends com.raldetix.mall.adapter.MallDetailPinAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, T target, Object source) { 
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage'");
        target.iv_headimage = (CircleImageView) finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
        view = (View) finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
        target.tv_username = (TextView) finder.castView(view, R.id.tv_username, "field 'tv_username'");
        view = (View) finder.findRequiredView(source, R.id.tv_needCount, "field 'tv_needCount'");
        target.tv_needCount = (TextView) finder.castView(view, R.id.tv_needCount, "field 'tv_needCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_needtime, "field 'tv_needtime'");
        target.tv_needtime = (TextView) finder.castView(view, R.id.tv_needtime, "field 'tv_needtime'");
        view = (View) finder.findRequiredView(source, R.id.tv_tojoin, "field 'tv_tojoin'");
        target.tv_tojoin = (TextView) finder.castView(view, R.id.tv_tojoin, "field 'tv_tojoin'");
    }

    /**
     * Nulls the same five fields that bind set; joinText is not a bound view and is left alone.
     */
    @Override public void unbind(T target) { 
        target.iv_headimage = null;
        target.tv_username = null;
        target.tv_needCount = null;
        target.tv_needtime = null;
        target.tv_tojoin = null;
    }
}
