/*
 * Binds the invoice screen's views to the fields of a DrawInvoiceActivity and routes three clicks
 * to its onClick. bind looks up each view by id in the given source, casts it to the field's
 * declared type and stores it directly on the target. The back button, the submit button and the
 * paper receive-area field get a debouncing listener that forwards to target.onClick. unbind later
 * clears every stored field, so any activity code that runs after it sees null views.
 */
package com.raldetix.mall.activity.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

/**
 * The type bound keeps the target a DrawInvoiceActivity, so its package-private fields can be
 * assigned directly from this class in the same package.
 */
public class DrawInvoiceActivity$$ViewBinder<T extends DrawInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom, and each findRequiredView call fails at once if its id is absent from the
   * source, so one missing view stops the rest of the binding; the quoted description names the
   * field or method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; after each assignment it only matters to the listener attachment
    // that may follow before the next lookup.
    View view;
    // The title id comes from the io.rong.imkit resource class, not the app's own R, so the layout
    // must contain a view carrying that library id.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    // castView casts the found view to the field's declared type, here TextView, and uses the id
    // and description if the cast does not fit.
    target.tv_title = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_paper_invoice, "field 'll_paper_invoice'");
    target.ll_paper_invoice = finder.castView(view, R.id.ll_paper_invoice, "field 'll_paper_invoice'");
    view = finder.findRequiredView(source, R.id.tv_taitou_paper_type, "field 'tv_taitou_paper_type'");
    target.tv_taitou_paper_type = finder.castView(view, R.id.tv_taitou_paper_type, "field 'tv_taitou_paper_type'");
    view = finder.findRequiredView(source, R.id.et_taitou_name_paper, "field 'et_taitou_name_paper'");
    target.et_taitou_name_paper = finder.castView(view, R.id.et_taitou_name_paper, "field 'et_taitou_name_paper'");
    view = finder.findRequiredView(source, R.id.et_shibie_number_paper, "field 'et_shibie_number_paper'");
    target.et_shibie_number_paper = finder.castView(view, R.id.et_shibie_number_paper, "field 'et_shibie_number_paper'");
    view = finder.findRequiredView(source, R.id.et_openbank_paper, "field 'et_openbank_paper'");
    target.et_openbank_paper = finder.castView(view, R.id.et_openbank_paper, "field 'et_openbank_paper'");
    view = finder.findRequiredView(source, R.id.et_banknumber_paper, "field 'et_banknumber_paper'");
    target.et_banknumber_paper = finder.castView(view, R.id.et_banknumber_paper, "field 'et_banknumber_paper'");
    view = finder.findRequiredView(source, R.id.et_companyaddress_paper, "field 'et_companyaddress_paper'");
    target.et_companyaddress_paper = finder.castView(view, R.id.et_companyaddress_paper, "field 'et_companyaddress_paper'");
    view = finder.findRequiredView(source, R.id.et_companyphone_paper, "field 'et_companyphone_paper'");
    target.et_companyphone_paper = finder.castView(view, R.id.et_companyphone_paper, "field 'et_companyphone_paper'");
    view = finder.findRequiredView(source, R.id.et_receivename_paper, "field 'et_receivename_paper'");
    target.et_receivename_paper = finder.castView(view, R.id.et_receivename_paper, "field 'et_receivename_paper'");
    view = finder.findRequiredView(source, R.id.et_phonenumber_paper, "field 'et_phonenumber_paper'");
    target.et_phonenumber_paper = finder.castView(view, R.id.et_phonenumber_paper, "field 'et_phonenumber_paper'");
    // This view is both stored in a field and given a click handler, which is why its description
    // names the field and the onClick method together.
    view = finder.findRequiredView(source, R.id.et_receiveaddress_paper, "field 'et_receiveaddress_paper' and method 'onClick'");
    target.et_receiveaddress_paper = finder.castView(view, R.id.et_receiveaddress_paper, "field 'et_receiveaddress_paper'");
    // The listener is attached to the same view just cast into et_receiveaddress_paper, so a tap
    // on the receive-area box reaches onClick with that view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Passes the clicked view through unchanged so onClick can switch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_receiveaddressdetail_paper, "field 'et_receiveaddressdetail_paper'");
    target.et_receiveaddressdetail_paper = finder.castView(view, R.id.et_receiveaddressdetail_paper, "field 'et_receiveaddressdetail_paper'");
    view = finder.findRequiredView(source, R.id.ll_ele_invoice, "field 'll_ele_invoice'");
    target.ll_ele_invoice = finder.castView(view, R.id.ll_ele_invoice, "field 'll_ele_invoice'");
    view = finder.findRequiredView(source, R.id.ll_personal_ele, "field 'll_personal_ele'");
    target.ll_personal_ele = finder.castView(view, R.id.ll_personal_ele, "field 'll_personal_ele'");
    view = finder.findRequiredView(source, R.id.et_taitou_name_personal, "field 'et_taitou_name_personal'");
    target.et_taitou_name_personal = finder.castView(view, R.id.et_taitou_name_personal, "field 'et_taitou_name_personal'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'et_phone_number'");
    target.et_phone_number = finder.castView(view, R.id.et_phone_number, "field 'et_phone_number'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
    view = finder.findRequiredView(source, R.id.ll_company_ele, "field 'll_company_ele'");
    target.ll_company_ele = finder.castView(view, R.id.ll_company_ele, "field 'll_company_ele'");
    view = finder.findRequiredView(source, R.id.et_taitou_name, "field 'et_taitou_name'");
    target.et_taitou_name = finder.castView(view, R.id.et_taitou_name, "field 'et_taitou_name'");
    view = finder.findRequiredView(source, R.id.et_shibie_number, "field 'et_shibie_number'");
    target.et_shibie_number = finder.castView(view, R.id.et_shibie_number, "field 'et_shibie_number'");
    view = finder.findRequiredView(source, R.id.et_openbank, "field 'et_openbank'");
    target.et_openbank = finder.castView(view, R.id.et_openbank, "field 'et_openbank'");
    view = finder.findRequiredView(source, R.id.et_banknumber, "field 'et_banknumber'");
    target.et_banknumber = finder.castView(view, R.id.et_banknumber, "field 'et_banknumber'");
    view = finder.findRequiredView(source, R.id.et_companyaddress, "field 'et_companyaddress'");
    target.et_companyaddress = finder.castView(view, R.id.et_companyaddress, "field 'et_companyaddress'");
    view = finder.findRequiredView(source, R.id.et_companyphone, "field 'et_companyphone'");
    target.et_companyphone = finder.castView(view, R.id.et_companyphone, "field 'et_companyphone'");
    // Both radio fields are cast to RadioGroup; the activity later reads the checked button id
    // from these groups.
    view = finder.findRequiredView(source, R.id.rb_ele_or_paper, "field 'rb_ele_or_paper'");
    target.rb_ele_or_paper = finder.castView(view, R.id.rb_ele_or_paper, "field 'rb_ele_or_paper'");
    view = finder.findRequiredView(source, R.id.rb_type, "field 'rb_type'");
    target.rb_type = finder.castView(view, R.id.rb_type, "field 'rb_type'");
    // The back and submit views are looked up only to attach click handlers and are not stored on
    // the target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_leftback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Submit clicks also go through the debouncing listener, so a quick double tap does not reach
    // onClick twice in a row.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields set in bind and nothing else; the click listeners attached in bind
   * stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.ll_paper_invoice = null;
    target.tv_taitou_paper_type = null;
    target.et_taitou_name_paper = null;
    target.et_shibie_number_paper = null;
    target.et_openbank_paper = null;
    target.et_banknumber_paper = null;
    target.et_companyaddress_paper = null;
    target.et_companyphone_paper = null;
    target.et_receivename_paper = null;
    target.et_phonenumber_paper = null;
    target.et_receiveaddress_paper = null;
    target.et_receiveaddressdetail_paper = null;
    target.ll_ele_invoice = null;
    target.ll_personal_ele = null;
    target.et_taitou_name_personal = null;
    target.et_phone_number = null;
    target.et_email = null;
    target.ll_company_ele = null;
    target.et_taitou_name = null;
    target.et_shibie_number = null;
    target.et_openbank = null;
    target.et_banknumber = null;
    target.et_companyaddress = null;
    target.et_companyphone = null;
    target.rb_ele_or_paper = null;
    target.rb_type = null;
  }
}
