/*
 * Binds eleven views from PersonalShareDetailActivity's layout to its fields by id, then sets the
 * same fields back to null on unbind. ButterKnife.bind(this) in the activity's onCreate reaches
 * bind(). Every lookup is required, so if the layout lacks any of these ids, binding fails at that
 * call instead of leaving a field null. unbind() clears exactly the eleven fields that bind() set.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class PersonalShareDetailActivity$$ViewBinder<T extends PersonalShareDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, because each view is cast and stored in
        // its field straight away.
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted field
        // description goes into that error message.
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
        // castView casts to the field's declared type, so iv_leftback becomes a LinearLayout
        // despite its prefix, and a layout holding a different widget type fails here.
        target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_manage, "field 'tv_manage'");
        target.tv_manage = finder.castView(view, R.id.tv_manage, "field 'tv_manage'");
        view = finder.findRequiredView(source, R.id.et_share, "field 'et_share'");
        target.et_share = finder.castView(view, R.id.et_share, "field 'et_share'");
        view = finder.findRequiredView(source, R.id.ll_transfer, "field 'll_transfer'");
        target.ll_transfer = finder.castView(view, R.id.ll_transfer, "field 'll_transfer'");
        view = finder.findRequiredView(source, R.id.iv_transfer_image, "field 'iv_transfer_image'");
        target.iv_transfer_image = finder.castView(view, R.id.iv_transfer_image, "field 'iv_transfer_image'");
        view = finder.findRequiredView(source, R.id.tv_transfer_title, "field 'tv_transfer_title'");
        target.tv_transfer_title = finder.castView(view, R.id.tv_transfer_title, "field 'tv_transfer_title'");
        view = finder.findRequiredView(source, R.id.tv_transfer_content, "field 'tv_transfer_content'");
        target.tv_transfer_content = finder.castView(view, R.id.tv_transfer_content, "field 'tv_transfer_content'");
        view = finder.findRequiredView(source, R.id.ll_shareto, "field 'll_shareto'");
        target.ll_shareto = finder.castView(view, R.id.ll_shareto, "field 'll_shareto'");
        view = finder.findRequiredView(source, R.id.tv_quanzi, "field 'tv_quanzi'");
        target.tv_quanzi = finder.castView(view, R.id.tv_quanzi, "field 'tv_quanzi'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to its views; after unbind, nothing
        // is reachable through these fields until bind runs again.
        target.iv_leftback = null;
        target.iv_rightmenu = null;
        target.tv_title = null;
        target.tv_manage = null;
        target.et_share = null;
        target.ll_transfer = null;
        target.iv_transfer_image = null;
        target.tv_transfer_title = null;
        target.tv_transfer_content = null;
        target.ll_shareto = null;
        target.tv_quanzi = null;
    }
}
