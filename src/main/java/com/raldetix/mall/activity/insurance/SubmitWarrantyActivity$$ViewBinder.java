/*
 * Connects the activity's fields and click handling to its inflated layout. bind looks up each
 * view by resource id in source through the finder and casts it into the matching field of target.
 * For the seven views whose description mentions method 'onClick', it also installs a
 * DebouncingOnClickListener that forwards to target.onClick, so one switch in the activity handles
 * all of them. unbind sets the same twenty-one fields back to null. bind has to run after the
 * layout is set, which the activity does by calling ButterKnife.bind right after setContentView.
 */
package com.raldetix.mall.activity.insurance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.ListViewForScroll;

/**
 * The type bound on T lets the binder write the activity's package-private view fields directly,
 * as a plain assignment from the same package.
 */
public class SubmitWarrantyActivity$$ViewBinder<T extends com.raldetix.mall.activity
        .insurance.SubmitWarrantyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Views are bound in a fixed order; the first required id the layout lacks stops binding with
     * an exception, so the fields after it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup so the following setOnClickListener call acts on the
        // view just found, before the next lookup replaces it.
        View view;
        // The description string only feeds the error message raised when the id is missing; it
        // names the field and the method that depend on this view.
        view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
        // castView checks the found view against the field's declared type, LinearLayout here, and
        // fails with the same kind of descriptive message on a mismatch.
        target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
        // The debouncing listener drops a second click that arrives before its posted re-enable
        // has run, so a fast double tap does not run onClick twice, for example submitting the
        // form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; the activity's onClick switches on its id to decide what
                // to do.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_insurance_price, "field 'tv_insurance_price'");
        target.tv_insurance_price = finder.castView(view, R.id.tv_insurance_price, "field 'tv_insurance_price'");
        view = finder.findRequiredView(source, R.id.tv_warranty_date_begin, "field 'tv_warranty_date_begin' and method 'onClick'");
        target.tv_warranty_date_begin = finder.castView(view, R.id.tv_warranty_date_begin, "field 'tv_warranty_date_begin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_warranty_name, "field 'tv_warranty_name'");
        target.tv_warranty_name = finder.castView(view, R.id.tv_warranty_name, "field 'tv_warranty_name'");
        view = finder.findRequiredView(source, R.id.tv_warranty_date_term, "field 'tv_warranty_date_term'");
        target.tv_warranty_date_term = finder.castView(view, R.id.tv_warranty_date_term, "field 'tv_warranty_date_term'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        // et_sex is an EditText yet is wired for clicks, because the activity fills it from a
        // selection sheet opened in onClick.
        view = finder.findRequiredView(source, R.id.et_sex, "field 'et_sex' and method 'onClick'");
        target.et_sex = finder.castView(view, R.id.et_sex, "field 'et_sex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_certificate_type, "field 'tv_certificate_type' and method 'onClick'");
        target.tv_certificate_type = finder.castView(view, R.id.tv_certificate_type, "field 'tv_certificate_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_identify_number, "field 'et_identify_number'");
        target.et_identify_number = finder.castView(view, R.id.et_identify_number, "field 'et_identify_number'");
        view = finder.findRequiredView(source, R.id.et_phone_number, "field 'et_phone_number'");
        target.et_phone_number = finder.castView(view, R.id.et_phone_number, "field 'et_phone_number'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
        target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
        view = finder.findRequiredView(source, R.id.tv_shouyiren, "field 'tv_shouyiren' and method 'onClick'");
        target.tv_shouyiren = finder.castView(view, R.id.tv_shouyiren, "field 'tv_shouyiren'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Of ll_zhiding and the three views bound after it, only tv_certificate_type_zhiding gets
        // a click handler.
        view = finder.findRequiredView(source, R.id.ll_zhiding, "field 'll_zhiding'");
        target.ll_zhiding = finder.castView(view, R.id.ll_zhiding, "field 'll_zhiding'");
        view = finder.findRequiredView(source, R.id.et_name_zhiding, "field 'et_name_zhiding'");
        target.et_name_zhiding = finder.castView(view, R.id.et_name_zhiding, "field 'et_name_zhiding'");
        view = finder.findRequiredView(source, R.id.tv_certificate_type_zhiding, "field 'tv_certificate_type_zhiding' and method 'onClick'");
        target.tv_certificate_type_zhiding = finder.castView(view, R.id.tv_certificate_type_zhiding, "field 'tv_certificate_type_zhiding'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_identify_number_zhiding, "field 'et_identify_number_zhiding'");
        target.et_identify_number_zhiding = finder.castView(view, R.id.et_identify_number_zhiding, "field 'et_identify_number_zhiding'");
        // lv_add is cast to ListViewForScroll, the type the activity declares for that field.
        view = finder.findRequiredView(source, R.id.lv_add, "field 'lv_add'");
        target.lv_add = finder.castView(view, R.id.lv_add, "field 'lv_add'");
        view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi'");
        target.tv_xieyi = finder.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'");
        // cb_isChecked gets no listener here; the activity reads and toggles its checked state
        // itself.
        view = finder.findRequiredView(source, R.id.cb_isChecked, "field 'cb_isChecked'");
        target.cb_isChecked = finder.castView(view, R.id.cb_isChecked, "field 'cb_isChecked'");
    }

    /**
     * Nulls every bound field so the target stops referencing the views; the click listeners set
     * in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.iv_leftback = null;
        target.tv_title = null;
        target.tv_confirm = null;
        target.tv_insurance_price = null;
        target.tv_warranty_date_begin = null;
        target.tv_warranty_name = null;
        target.tv_warranty_date_term = null;
        target.et_name = null;
        target.et_sex = null;
        target.tv_certificate_type = null;
        target.et_identify_number = null;
        target.et_phone_number = null;
        target.et_email = null;
        target.tv_shouyiren = null;
        target.ll_zhiding = null;
        target.et_name_zhiding = null;
        target.tv_certificate_type_zhiding = null;
        target.et_identify_number_zhiding = null;
        target.lv_add = null;
        target.tv_xieyi = null;
        target.cb_isChecked = null;
    }
}
