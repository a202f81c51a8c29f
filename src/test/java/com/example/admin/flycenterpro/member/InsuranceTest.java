/*
 * Tests flight insurance reached from the home tab while signed in as user 31. openProducts opens
 * the list of three products; openPolicyForm goes on through the first product's page to its
 * policy form; fill types the policyholder's data and accepts the terms. The tests check the JSON
 * body of the order, the policy screen and its pay link opened in the browser, an invoice for a
 * policy from 我的, the refusal of an ID number whose check character is wrong, and a product page
 * whose load fails.
 */
package com.example.admin.flycenterpro.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.raldetix.mall.activity.insurance.DrawInvoiceActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceDetailActivity;
import com.raldetix.mall.activity.insurance.MyInsuranceActivity;
import com.raldetix.mall.activity.insurance.MyInsuranceDetailActivity;
import com.raldetix.mall.activity.insurance.SubmitWarrantyActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** Flight insurance from the home tab, a policy for the insured person, my policies and an invoice. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    /**
     * The order endpoint; its recorded request count shows whether a policy was sent.
     */
    private static final String ORDER = "GeneratingOrder.aspx";

    @Test
    public void aPolicyIsSubmittedForTheInsuredPersonAndPaidOnTheInsurersPage() throws Exception {
        BackendStandIn backend = TestSupport.backend("member");
        SubmitWarrantyActivity form = openPolicyForm();
        fill(form, "110105199003070017");
        TestSupport.click(form, R.id.tv_confirm);
        // Exactly one order must be sent.
        TestSupport.waitUntil("the policy", () -> backend.requests(ORDER).size() == 1);

        // The order is sent as a JSON body, not as parameters.
        JSONObject sent = new JSONObject(backend.requests(ORDER).get(0).body);
        // 401 is the id of the first product, the one openPolicyForm opened.
        assertEquals(401, sent.getInt("InsuranceProductID"));
        assertEquals("2019-07-01", sent.getString("InsuranceStartTime"));
        assertEquals("法定受益人", sent.getString("InsuranceBeneficiaryType"));
        JSONObject holder = sent.getJSONObject("policyholder");
        assertEquals("王飞", holder.getString("InsuredName"));
        assertEquals("110105199003070017", holder.getString("InsuredCredentialsNum"));
        // The birth date comes from the eight digits 19900307 inside the ID number.
        assertEquals("1990-03-07", holder.getString("InsuredBirthDate"));
        // the insured person is the policyholder (本人): the row copies the holder's data
        JSONObject insured = sent.getJSONArray("recognizee").getJSONObject(0);
        assertEquals("王飞", insured.getString("InsuredName"));
        assertEquals("男", insured.getString("InsuredSex"));
        assertEquals("1990-03-07", insured.getString("InsuredBirthDate"));
        assertEquals("13800000031", insured.getString("InsuredPhone"));

        // the policy screen follows, and the pay page opens in the phone's browser: nothing is paid in the app
        MyInsuranceDetailActivity policy = Steps.awaitStart(form, MyInsuranceDetailActivity.class);
        // The pay page opens as an ACTION_VIEW intent, so the app's own screens take no payment.
        Intent browser = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/pay/insurance-9001.html", browser.getDataString());
        TestSupport.waitUntil("the policy", () -> TestSupport.visibleTexts(policy.getWindow().getDecorView()).contains("BD201906300001"));
        // The policy screen asks for the details of order 9001, the id the order answer carries.
        assertEquals("9001", new JSONObject(backend.requests("GetInsuranceOrderDetail.aspx").get(0).body).getString("InsuranceOrderID"));
    }

    @Test
    public void myPolicyOpensFromMineAndAnElectronicInvoiceIsRequestedForIt() throws Exception {
        BackendStandIn backend = TestSupport.backend("member");
        MainActivity main = Steps.mine(31, "未开通的飞友");
        TestSupport.click(main, R.id.relative_myinsurance);
        MyInsuranceActivity policies = TestSupport.follow(main, MyInsuranceActivity.class);
        ListView list = policies.findViewById(R.id.circlefindListview);
        // My policies list two entries; row 0 is waiting for payment.
        TestSupport.waitUntil("my policies", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(TestSupport.visibleTexts(list.getAdapter().getView(0, null, list)).contains("待支付"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Row 0's policy detail is the screen the invoice is requested from.
        MyInsuranceDetailActivity policy = TestSupport.follow(policies, MyInsuranceDetailActivity.class);
        TestSupport.waitUntil("the policy", () -> TestSupport.visibleTexts(policy.getWindow().getDecorView()).contains("开具发票"));
        assertTrue(TestSupport.visibleTexts(policy.getWindow().getDecorView()).contains("1990-03-07"));

        TestSupport.click(policy, R.id.tv_invoice);
        DrawInvoiceActivity invoice = TestSupport.follow(policy, DrawInvoiceActivity.class);
        // a personal electronic invoice needs its title
        TestSupport.click(invoice, R.id.tv_submit);
        // Submitting with the personal title empty shows this dialog and sends nothing.
        assertTrue(Steps.dialogTexts(), Steps.dialogTexts().contains("请检查电子发票个人必填项！"));
        // Closes the dialog before the fields are filled.
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        ((EditText) invoice.findViewById(R.id.et_taitou_name_personal)).setText("王飞");
        ((EditText) invoice.findViewById(R.id.et_email)).setText("wang@example.com");
        TestSupport.click(invoice, R.id.tv_submit);
        // Exactly one invoice is sent, tied to policy 9001.
        TestSupport.waitUntil("the invoice", () -> backend.requests("AddInvoice.aspx").size() == 1);
        JSONObject sent = new JSONObject(backend.requests("AddInvoice.aspx").get(0).body);
        assertEquals("9001", sent.getString("InvoiceTo_PolicyID"));
        assertEquals("电子普票", sent.getString("InvoiceType"));
        assertEquals("个人", sent.getString("InvoiceTaitouType"));
        assertEquals("王飞", sent.getString("InvoiceTaitou"));
        TestSupport.waitUntil("the answer", () -> Steps.dialogTexts().contains("提交成功"));
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        // Confirming the success dialog finishes the invoice screen.
        assertTrue(invoice.isFinishing());
    }

    @Test
    public void aMalformedIdNumberIsRefusedAndNoPolicyIsSent() throws Exception {
        BackendStandIn backend = TestSupport.backend("member");
        SubmitWarrantyActivity form = openPolicyForm();
        // the check character of this number is wrong
        fill(form, "110105199003070018");
        // The ID check runs in fill, after its wait, and shows this toast.
        assertEquals("请输入正确的身份证号", TestSupport.lastToast());
        TestSupport.click(form, R.id.tv_confirm);
        // Because the ID was refused, confirming asks for the insured person's fields and no order
        // goes out.
        assertTrue(Steps.dialogTexts(), Steps.dialogTexts().contains("请检查被保险人必填项"));
        assertEquals(0, backend.requests(ORDER).size());
    }

    @Test
    public void aProductPageThatFailsToLoadStopsLoadingAndOpensNoPolicyForm() throws Exception {
        TestSupport.backend("member");
        FlyInsuranceActivity products = openProducts();
        ListView list = products.findViewById(R.id.circlefindListview);
        // the server fails from now on: no folder, so every request is answered 404
        BackendStandIn down = TestSupport.backend("member/down");
        // The product list was loaded from member before the switch; only the detail request meets
        // the failing backend.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        FlyInsuranceDetailActivity detail = TestSupport.follow(products, FlyInsuranceDetailActivity.class);
        TestSupport.waitUntil("the loading to stop", () -> down.requests("GetInsuranceProductDetail.aspx").size() == 1
                && detail.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        // The failed load shows the toast "error" and hides the loading overlay.
        assertEquals("error", TestSupport.lastToast());
        TestSupport.click(detail, R.id.tv_toubao);
        // With no product loaded, tapping 投保 starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** From the home tab's insurance icon to the list of three products, logged in as user 31. */
    private static FlyInsuranceActivity openProducts() {
        MainActivity main = TestSupport.startMain();
        // The user signs in after the main screen has started.
        TestSupport.logIn(31);
        TestSupport.click(main, R.id.fly_bx);
        FlyInsuranceActivity products = TestSupport.follow(main, FlyInsuranceActivity.class);
        ListView list = products.findViewById(R.id.circlefindListview);
        // The list is ready once its adapter holds three products.
        TestSupport.waitUntil("the products", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return products;
    }

    /** From the home tab's insurance icon to the policy form of the first product, logged in as user 31. */
    private static SubmitWarrantyActivity openPolicyForm() {
        FlyInsuranceActivity products = openProducts();
        ListView list = products.findViewById(R.id.circlefindListview);
        assertTrue(TestSupport.visibleTexts(list.getAdapter().getView(0, null, list)).contains("航空意外险"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        FlyInsuranceDetailActivity detail = TestSupport.follow(products, FlyInsuranceDetailActivity.class);
        // The product is ready once its premium text shows.
        TestSupport.waitUntil("the product", () -> TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("保费: 30元/人"));
        TestSupport.click(detail, R.id.tv_toubao);
        SubmitWarrantyActivity form = TestSupport.follow(detail, SubmitWarrantyActivity.class);
        // The form is ready once it shows the product's name.
        TestSupport.waitUntil("the policy form", () -> TestSupport.visibleTexts(form.getWindow().getDecorView()).contains("航空意外险"));
        return form;
    }

    /** Fills the policyholder's fields with the ID number and ticks the terms, as the user does. */
    private static void fill(SubmitWarrantyActivity form, String idNumber) {
        ((EditText) form.findViewById(R.id.et_name)).setText("王飞");
        // Tapping the sex field opens a sheet, and 男 is picked from it.
        TestSupport.click(form, R.id.et_sex);
        TestSupport.pickInSheet("男");
        ((EditText) form.findViewById(R.id.et_identify_number)).setText(idNumber);
        ((EditText) form.findViewById(R.id.et_phone_number)).setText("13800000031");
        ((EditText) form.findViewById(R.id.et_email)).setText("wang@example.com");
        // the number is read one second after the last key
        TestSupport.later(1100);
        TestSupport.click(form, R.id.cb_isChecked);
    }
}
