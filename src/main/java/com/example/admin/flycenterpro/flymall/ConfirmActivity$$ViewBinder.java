/*
 * ButterKnife binder for the four order-address views of ConfirmActivity, run when
 * ButterKnife.bind(this) is called in onCreate. bind looks up each view by resource id with
 * findRequiredView, which fails with the quoted field description if the id is absent from the
 * layout. It then casts the view to the field's declared type.
 */
package com.example.admin.flycenterpro.flymall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class ConfirmActivity$$ViewBinder<T extends ConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_person, "field 'tv_order_person'");
        target.tv_order_person = finder.castView(view, R.id.tv_order_person, "field 'tv_order_person'");
        view = finder.findRequiredView(source, R.id.tv_order_tel, "field 'tv_order_tel'");
        target.tv_order_tel = finder.castView(view, R.id.tv_order_tel, "field 'tv_order_tel'");
        view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tv_order_address'");
        target.tv_order_address = finder.castView(view, R.id.tv_order_address, "field 'tv_order_address'");
        view = finder.findRequiredView(source, R.id.rl_no_address, "field 'rl_no_address'");
        target.rl_no_address = finder.castView(view, R.id.rl_no_address, "field 'rl_no_address'");
    }

    /**
     * Clears the same four fields bind set, so the activity no longer references these views.
     */
    @Override public void unbind(T target) {
        target.tv_order_person = null;
        target.tv_order_tel = null;
        target.tv_order_address = null;
        target.rl_no_address = null;
    }
}
