/*
 * Binder that fills and clears the six view fields of MyInsuranceAdapter.ViewHolder: picture,
 * title, summary, premium, term and state.
 */
package com.raldetix.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyInsuranceAdapter$ViewHolder$$ViewBinder<T extends MyInsuranceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup finds a view by id in the row and casts it to the field type,
        // naming the field in the failure message.
        view = finder.findRequiredView(source, R.id.iv_mainpic, "field 'iv_mainpic'");
        target.iv_mainpic = (ImageView) finder.castView(view, R.id.iv_mainpic, "field 'iv_mainpic'");
        // The title id is taken from the io.rong.imkit library's R class rather than the app's
        // own, so the row layout must use that id for its title view.
        view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_term, "field 'tv_term'");
        target.tv_term = (TextView) finder.castView(view, R.id.tv_term, "field 'tv_term'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView) finder.castView(view, R.id.tv_state, "field 'tv_state'");
    }

    @Override
    public void unbind(T target) {
        // Resets all six references to null once the holder is unbound.
        target.iv_mainpic = null;
        target.tv_title = null;
        target.tv_content = null;
        target.tv_price = null;
        target.tv_term = null;
        target.tv_state = null;
    }
}
