/*
 * Finds the detail screen's views, stores them in MyInsuranceDetailActivity's fields, and sends
 * taps on five of them to the activity's single onClick method. bind looks up each id in source
 * through the Finder, casts the view to the field's declared type and assigns it on target. unbind
 * later sets those same fields back to null. bind must run after the activity's layout has been
 * set, because every lookup is required: a missing id or a wrong view type stops binding with an
 * error that quotes the description string. The activity's onClick tells the click sources apart
 * by view id.
 */
package com.raldetix.mall.activity.insurance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

/**
 * The type bound lets one binder serve MyInsuranceDetailActivity or any subclass of it, since bind
 * and unbind touch only fields and the onClick method that the activity declares.
 */
public class MyInsuranceDetailActivity$$ViewBinder<T extends com.raldetix.mall.activity.insurance.MyInsuranceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned in the same order the activity declares them, and source is what the
   * Finder searches. Each description string names the field and, where there is one, the method,
   * and it appears only in the error raised when a lookup or cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found just before it.
    View view;
    // The back control is bound as a LinearLayout, not an image view, and it is also a click
    // source that ends in finish().
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    // DebouncingOnClickListener forwards a click to doClick only when no earlier click from such a
    // listener is still pending, so a fast double tap reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title id comes from io.rong.imkit.R rather than the app's R, matching the @Bind on the
    // field, so the inflated layout must contain a view with that id.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    // The product name is both shown and tappable; a tap opens the product's own page from
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_warranty_name, "field 'tv_warranty_name' and method 'onClick'");
    target.tv_warranty_name = finder.castView(view, R.id.tv_warranty_name, "field 'tv_warranty_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
    target.tv_order_number = finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.tv_insurance_number, "field 'tv_insurance_number'");
    target.tv_insurance_number = finder.castView(view, R.id.tv_insurance_number, "field 'tv_insurance_number'");
    view = finder.findRequiredView(source, R.id.tv_hebao_date, "field 'tv_hebao_date'");
    target.tv_hebao_date = finder.castView(view, R.id.tv_hebao_date, "field 'tv_hebao_date'");
    view = finder.findRequiredView(source, R.id.tv_toubao_date, "field 'tv_toubao_date'");
    target.tv_toubao_date = finder.castView(view, R.id.tv_toubao_date, "field 'tv_toubao_date'");
    view = finder.findRequiredView(source, R.id.tv_qibao_date, "field 'tv_qibao_date'");
    target.tv_qibao_date = finder.castView(view, R.id.tv_qibao_date, "field 'tv_qibao_date'");
    view = finder.findRequiredView(source, R.id.tv_warranty_date_term, "field 'tv_warranty_date_term'");
    target.tv_warranty_date_term = finder.castView(view, R.id.tv_warranty_date_term, "field 'tv_warranty_date_term'");
    view = finder.findRequiredView(source, R.id.tv_insurance_company, "field 'tv_insurance_company'");
    target.tv_insurance_company = finder.castView(view, R.id.tv_insurance_company, "field 'tv_insurance_company'");
    // A tap on the service phone starts the permission request whose grant callback places the
    // call.
    view = finder.findRequiredView(source, R.id.tv_service_phone, "field 'tv_service_phone' and method 'onClick'");
    target.tv_service_phone = finder.castView(view, R.id.tv_service_phone, "field 'tv_service_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_certificate_type, "field 'tv_certificate_type'");
    target.tv_certificate_type = finder.castView(view, R.id.tv_certificate_type, "field 'tv_certificate_type'");
    view = finder.findRequiredView(source, R.id.tv_identify_number, "field 'tv_identify_number'");
    target.tv_identify_number = finder.castView(view, R.id.tv_identify_number, "field 'tv_identify_number'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tv_phone_number'");
    target.tv_phone_number = finder.castView(view, R.id.tv_phone_number, "field 'tv_phone_number'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.tv_relation_to, "field 'tv_relation_to'");
    target.tv_relation_to = finder.castView(view, R.id.tv_relation_to, "field 'tv_relation_to'");
    view = finder.findRequiredView(source, R.id.tv_name_to, "field 'tv_name_to'");
    target.tv_name_to = finder.castView(view, R.id.tv_name_to, "field 'tv_name_to'");
    view = finder.findRequiredView(source, R.id.tv_sex_to, "field 'tv_sex_to'");
    target.tv_sex_to = finder.castView(view, R.id.tv_sex_to, "field 'tv_sex_to'");
    view = finder.findRequiredView(source, R.id.tv_certificate_type_to, "field 'tv_certificate_type_to'");
    target.tv_certificate_type_to = finder.castView(view, R.id.tv_certificate_type_to, "field 'tv_certificate_type_to'");
    view = finder.findRequiredView(source, R.id.tv_identify_number_to, "field 'tv_identify_number_to'");
    target.tv_identify_number_to = finder.castView(view, R.id.tv_identify_number_to, "field 'tv_identify_number_to'");
    view = finder.findRequiredView(source, R.id.tv_phone_number_to, "field 'tv_phone_number_to'");
    target.tv_phone_number_to = finder.castView(view, R.id.tv_phone_number_to, "field 'tv_phone_number_to'");
    view = finder.findRequiredView(source, R.id.tv_birth_to, "field 'tv_birth_to'");
    target.tv_birth_to = finder.castView(view, R.id.tv_birth_to, "field 'tv_birth_to'");
    view = finder.findRequiredView(source, R.id.tv_shouyiren, "field 'tv_shouyiren'");
    target.tv_shouyiren = finder.castView(view, R.id.tv_shouyiren, "field 'tv_shouyiren'");
    // ll_zhiding is a container, not a text view: the activity shows or hides it depending on the
    // beneficiary type.
    view = finder.findRequiredView(source, R.id.ll_zhiding, "field 'll_zhiding'");
    target.ll_zhiding = finder.castView(view, R.id.ll_zhiding, "field 'll_zhiding'");
    view = finder.findRequiredView(source, R.id.tv_name_zhiding, "field 'tv_name_zhiding'");
    target.tv_name_zhiding = finder.castView(view, R.id.tv_name_zhiding, "field 'tv_name_zhiding'");
    view = finder.findRequiredView(source, R.id.tv_certificate_type_zhiding, "field 'tv_certificate_type_zhiding'");
    target.tv_certificate_type_zhiding = finder.castView(view, R.id.tv_certificate_type_zhiding, "field 'tv_certificate_type_zhiding'");
    view = finder.findRequiredView(source, R.id.tv_identify_number_zhiding, "field 'tv_identify_number_zhiding'");
    target.tv_identify_number_zhiding = finder.castView(view, R.id.tv_identify_number_zhiding, "field 'tv_identify_number_zhiding'");
    view = finder.findRequiredView(source, R.id.tv_insurance_price, "field 'tv_insurance_price'");
    target.tv_insurance_price = finder.castView(view, R.id.tv_insurance_price, "field 'tv_insurance_price'");
    view = finder.findRequiredView(source, R.id.tv_insurance_ele, "field 'tv_insurance_ele'");
    target.tv_insurance_ele = finder.castView(view, R.id.tv_insurance_ele, "field 'tv_insurance_ele'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi'");
    target.tv_xieyi = finder.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'");
    // The invoice label either opens the invoice form or opens an existing invoice URL, depending
    // on the latest reply.
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice' and method 'onClick'");
    target.tv_invoice = finder.castView(view, R.id.tv_invoice, "field 'tv_invoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nopaystatetips, "field 'tv_nopaystatetips'");
    target.tv_nopaystatetips = finder.castView(view, R.id.tv_nopaystatetips, "field 'tv_nopaystatetips'");
    // This view is looked up only to attach a listener. It has no field, which is why unbind has
    // no line for it.
    view = finder.findRequiredView(source, R.id.tv_insurance_ele_watch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all 34 view fields so the activity no longer references its views. The listeners set in
   * bind stay on the views, and non-view state such as orderId or itemsBean is left as it is.
   */
  @Override
  public void unbind(T target) {
    target.iv_leftback = null;
    target.tv_title = null;
    target.tv_warranty_name = null;
    target.tv_order_number = null;
    target.tv_insurance_number = null;
    target.tv_hebao_date = null;
    target.tv_toubao_date = null;
    target.tv_qibao_date = null;
    target.tv_warranty_date_term = null;
    target.tv_insurance_company = null;
    target.tv_service_phone = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_certificate_type = null;
    target.tv_identify_number = null;
    target.tv_phone_number = null;
    target.tv_email = null;
    target.tv_relation_to = null;
    target.tv_name_to = null;
    target.tv_sex_to = null;
    target.tv_certificate_type_to = null;
    target.tv_identify_number_to = null;
    target.tv_phone_number_to = null;
    target.tv_birth_to = null;
    target.tv_shouyiren = null;
    target.ll_zhiding = null;
    target.tv_name_zhiding = null;
    target.tv_certificate_type_zhiding = null;
    target.tv_identify_number_zhiding = null;
    target.tv_insurance_price = null;
    target.tv_insurance_ele = null;
    target.tv_xieyi = null;
    target.tv_invoice = null;
    target.tv_nopaystatetips = null;
  }
}
