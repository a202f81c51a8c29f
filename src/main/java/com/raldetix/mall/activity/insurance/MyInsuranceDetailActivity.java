/*
 * Shows one insurance order in detail. It reads an order id and an optional payment URL from the
 * launching Intent, opens that URL in a browser once, then posts the id with the stored user token
 * and fills the bound views from the first record of the JSON reply. That record is kept in
 * itemsBean, which the clickable spans and the click handler read; until a successful reply
 * arrives, those handlers do nothing. onCreate must set the layout and bind the views before
 * initView runs, and onResume fetches again each time the screen returns to the front. Tapping the
 * service phone goes through a runtime permission request whose grant callback places the call.
 */
package com.raldetix.mall.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.model.MyInsuranceDetailModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MyInsuranceDetailActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_warranty_name)
    TextView tv_warranty_name;
    @Bind(R.id.tv_order_number)
    TextView tv_order_number;
    @Bind(R.id.tv_insurance_number)
    TextView tv_insurance_number;
    @Bind(R.id.tv_hebao_date)
    TextView tv_hebao_date;
    @Bind(R.id.tv_toubao_date)
    TextView tv_toubao_date;
    @Bind(R.id.tv_qibao_date)
    TextView tv_qibao_date;
    @Bind(R.id.tv_warranty_date_term)
    TextView tv_warranty_date_term;
    @Bind(R.id.tv_insurance_company)
    TextView tv_insurance_company;
    @Bind(R.id.tv_service_phone)
    TextView tv_service_phone;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.tv_certificate_type)
    TextView tv_certificate_type;
    @Bind(R.id.tv_identify_number)
    TextView tv_identify_number;
    @Bind(R.id.tv_phone_number)
    TextView tv_phone_number;
    @Bind(R.id.tv_email)
    TextView tv_email;
    @Bind(R.id.tv_relation_to)
    TextView tv_relation_to;
    @Bind(R.id.tv_name_to)
    TextView tv_name_to;
    @Bind(R.id.tv_sex_to)
    TextView tv_sex_to;
    @Bind(R.id.tv_certificate_type_to)
    TextView tv_certificate_type_to;
    @Bind(R.id.tv_identify_number_to)
    TextView tv_identify_number_to;
    @Bind(R.id.tv_phone_number_to)
    TextView tv_phone_number_to;
    @Bind(R.id.tv_birth_to)
    TextView tv_birth_to;
    @Bind(R.id.tv_shouyiren)
    TextView tv_shouyiren;
    @Bind(R.id.ll_zhiding)
    LinearLayout ll_zhiding;
    @Bind(R.id.tv_name_zhiding)
    TextView tv_name_zhiding;
    @Bind(R.id.tv_certificate_type_zhiding)
    TextView tv_certificate_type_zhiding;
    @Bind(R.id.tv_identify_number_zhiding)
    TextView tv_identify_number_zhiding;
    @Bind(R.id.tv_insurance_price)
    TextView tv_insurance_price;
    @Bind(R.id.tv_insurance_ele)
    TextView tv_insurance_ele;
    @Bind(R.id.tv_xieyi)
    TextView tv_xieyi;
    @Bind(R.id.tv_invoice)
    TextView tv_invoice;
    @Bind(R.id.tv_nopaystatetips)
    TextView tv_nopaystatetips;
    String orderId;
    /**
     * This field is set to an empty string once the browser opens. On recreation the extra is
     * removed first, so the payment page opens only on a fresh launch.
     */
    String payUrl;
    String userid;
    /**
     * Read from shared preferences with "" as the default, and sent with every detail request.
     */
    String userToken;
    /**
     * Points at this activity once onCreate runs; it is used as the Context for helpers, toasts
     * and the request callbacks.
     */
    public MyInsuranceDetailActivity instance = null;
    Intent intent;
    /**
     * Replaced on every reply with state 200 and null before the first one. The spans and onClick
     * check it before reading it.
     */
    MyInsuranceDetailModel.DataBean itemsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_insurance_detail);
        // Binding must follow setContentView, because views are looked up in the layout just set,
        // and must precede initView, which writes tv_title.
        ButterKnife.bind(this);
        instance = this;
        // A non-null bundle means the activity is being recreated, so the payment extra is dropped
        // and initView does not open the browser a second time.
        if (savedInstanceState != null) {
            getIntent().removeExtra("payUrl");
        }
        initView();
    }

    private void initView() {
        tv_title.setText("保单详情");
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        // The "insuranceId" extra holds the value that initData sends as InsuranceOrderID.
        orderId = getIntent().getStringExtra("insuranceId");
        payUrl = getIntent().getStringExtra("payUrl");
        if (!TextUtils.isEmpty(payUrl)) {
            //打开浏览器支付，只打开一次
            MethodUtils.jumpAndroidBrowser(instance, payUrl);
            payUrl = "";
        }
        // The agreement footer needs no server data, so it is built before the request; its spans
        // read itemsBean only when tapped.
        setText();

        initData();
    }

    /**
     * This also runs right after onCreate, so a first launch sends the request from both methods.
     * Later it refreshes the screen on return, for example from DrawInvoiceActivity, so the
     * invoice label follows the current InvoiceURL.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Posts {"InsuranceOrderID": orderId, "UserToken": userToken} as a JSON body. On failure or
     * cancel earlier values stay on screen. A failure or a non-200 state shows a toast.
     */
    private void initData() {
        String urls = StringUtils.MYINSURANCEDETAIL;
        RequestParams params = new RequestParams(urls);
        Map<String, Object> map = new HashMap<>();
        map.put("InsuranceOrderID", orderId);
        map.put("UserToken", userToken);
        params.setBodyContent(new JSONObject(map).toString());

        // xUtils delivers these callbacks on the UI thread, which is why they set the views
        // directly.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                MyInsuranceDetailModel infoModel = gson.fromJson(s, MyInsuranceDetailModel.class);
                // Only state 200 fills the views; any other state leaves the earlier values in
                // place and shows a toast.
                if (infoModel.getState() == 200) {
                    // Only the first record is used, and get(0) needs the data list to hold at
                    // least one record.
                    itemsBean = infoModel.getData().get(0);
                    tv_warranty_name.setText(itemsBean.getIO_InsuranceProductName());
                    tv_insurance_price.setText(itemsBean.getInsuranceOrderTotalPrice());
                    tv_order_number.setText(itemsBean.getInsuranceOrderNumber());
                    tv_insurance_number.setText(itemsBean.getInsuranceOrderCode());
                    tv_hebao_date.setText(itemsBean.getCheckTime());
                    tv_toubao_date.setText(itemsBean.getInsuranceOrderCreateTime());
                    tv_qibao_date.setText(itemsBean.getInsuranceStartTime());
                    // The term text is the period followed by its type, then the date range in
                    // brackets. For example, period "1", type "Y", start S and end E give
                    // "1Y(S-E)".
                    SpannableStringBuilder builder = new SpannableStringBuilder(itemsBean.getIO_InsuranGuaranteePeriod() + itemsBean.getIO_InsuranGuaranteePeriodType());
                    SpannableStringBuilder spannable = new SpannableStringBuilder("(" + itemsBean.getInsuranceStartTime() + "-" + itemsBean.getInsuranceEndTime() + ")");
                    // TextClick(3) only recolours the range: its onClick has no branch for 3, and
                    // tv_warranty_date_term never gets a LinkMovementMethod, so taps would not
                    // reach the span anyway.
                    spannable.setSpan(new TextClick(3), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannable);
                    tv_warranty_date_term.setText(builder);
                    tv_insurance_company.setText(itemsBean.getIO_InsuranceCompany());
                    tv_service_phone.setText(itemsBean.getIO_InsuranceCompanyPhone());
                    tv_shouyiren.setText(itemsBean.getInsuranceBeneficiaryType());
                    tv_insurance_ele.setText(itemsBean.getInsuranceOrderType());
                    // The beneficiary block is shown only when the type text contains "指定", and
                    // then only the first beneficiary in the list is displayed.
                    if (itemsBean.getInsuranceBeneficiaryType().contains("指定")) {
                        ll_zhiding.setVisibility(View.VISIBLE);
                        MyInsuranceDetailModel.DataBean.BeneficiarsBean beneficiarsBean = itemsBean.getBeneficiars().get(0);
                        tv_name_zhiding.setText(beneficiarsBean.getInsuredName());
                        tv_certificate_type_zhiding.setText(beneficiarsBean.getCredentialsType());
                        tv_identify_number_zhiding.setText(beneficiarsBean.getInsured_CredentialsNum());
                    } else {
                        ll_zhiding.setVisibility(View.GONE);
                    }
                    // The policyholder and the insured person are each taken from the first
                    // element of their own list.
                    MyInsuranceDetailModel.DataBean.PolicyholderBean policyholderBean = itemsBean.getPolicyholder().get(0);
                    tv_name.setText(policyholderBean.getInsuredName());
                    tv_sex.setText(policyholderBean.getInsuredSex());
                    tv_certificate_type.setText(policyholderBean.getCredentialsType());
                    tv_identify_number.setText(policyholderBean.getInsured_CredentialsNum());
                    tv_phone_number.setText(policyholderBean.getInsuredPhone());
                    tv_email.setText(policyholderBean.getInduredEmail());
                    MyInsuranceDetailModel.DataBean.RecognizeeBean recognizeeBean = itemsBean.getRecognizee().get(0);
                    tv_relation_to.setText(recognizeeBean.getAndPolicyholderRelation());
                    tv_name_to.setText(recognizeeBean.getInsuredName());
                    tv_sex_to.setText(recognizeeBean.getInsuredSex());
                    tv_certificate_type_to.setText(recognizeeBean.getCredentialsType());
                    tv_identify_number_to.setText(recognizeeBean.getInsured_CredentialsNum());
                    tv_phone_number_to.setText(recognizeeBean.getInsuredPhone());
                    tv_birth_to.setText(recognizeeBean.getInsuredBirthDate());
                    // Only a null InvoiceURL counts as no invoice, so an empty string still gives
                    // the "查看发票" label; onClick makes the same test when tapped.
                    if (itemsBean.getInvoiceURL()==null){
                        tv_invoice.setText("开具发票");
                    }else{
                        tv_invoice.setText("查看发票");
                    }
                } else {
                    ToastUtils.showToast(instance, "获取数据失败");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast(instance, "获取数据失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds "查看", then the two bracketed titles, then a note line. Each title is a separate span
     * whose number, 1 or 2, tells TextClick which document to open.
     */
    private void setText() {
        SpannableStringBuilder spannableBig = new SpannableStringBuilder("查看");
        SpannableStringBuilder spannable = new SpannableStringBuilder("《保险条款》");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing over the text appended after it,
        // so only the bracketed titles respond to taps.
        spannable.setSpan(new TextClick(1), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBig.append(spannable);
        SpannableStringBuilder spannable1 = new SpannableStringBuilder("《平台服务协议》");
        spannable1.setSpan(new TextClick(2), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBig.append(spannable1);
        spannableBig.append("\n本页面仅供参考，实际保单信息以保险公司官方内容为准");
        // Without LinkMovementMethod the TextView would not pass taps to its ClickableSpans, and
        // the titles could not be clicked.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tv_xieyi.setText(spannableBig);
    }

    /**
     * The position field selects the behaviour: 1 opens the first product clause, 2 opens the
     * platform agreement, and 3 only sets the gray colour used for the date range.
     */
    private class TextClick extends ClickableSpan {
        int position;

        public TextClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            // Before the first successful reply there is no URL to open, so taps are ignored.
            if (itemsBean == null) {
                return;
            }
            if (position == 1) {
                // The clause list may be null; when it is present, only its first entry's URL is
                // opened.
                if (itemsBean.getProductClause()!=null){
                    MethodUtils.jumpBrowser(instance, itemsBean.getProductClause().get(0).getProductClauseURL(), "保险条款");
                }
            } else if (position == 2) {
                MethodUtils.jumpBrowser(instance, itemsBean.getPlatformAgreement().getPlatformAgreementURL(), "平台服务协议");
            }
        }

        /**
         * Overriding without calling super replaces ClickableSpan's default link colour and
         * underline, so the spans are coloured but not underlined.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            if (position == 3) {
                ds.setColor(getResources().getColor(R.color.font_gray2));
            } else {
                ds.setColor(getResources().getColor(R.color.appBlueNew2));
            }
        }
    }

    @Override
    @OnClick({R.id.iv_leftback, R.id.tv_warranty_name, R.id.tv_service_phone, R.id.tv_insurance_ele_watch, R.id.tv_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_warranty_name:     //保险产品
                // itemsBean is null until the first successful reply, so the tap is ignored.
                if (itemsBean == null) break;
                intent = new Intent(instance, FlyInsuranceDetailActivity.class);
                int xxId = itemsBean.getIO_InsuranceProductID();
                // The product id travels as a string, so 42 becomes "42", under the same extra key
                // this activity reads its own order id from.
                intent.putExtra("insuranceId", "" + xxId);
                startActivity(intent);
                break;
            case R.id.tv_service_phone:     //联系电话
                // Empty text means no phone number has loaded yet, so no permission prompt is
                // shown.
                if (!TextUtils.isEmpty(tv_service_phone.getText().toString())) {
                    // If the permissions are already held, EasyPermissions reports them as granted
                    // without prompting, so onPermissionsGranted dials at once.
                    EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage), 100, MethodUtils.PERMS_WRITE5);
                }
                break;
            case R.id.tv_insurance_ele_watch:     //查看电子保单
                if (itemsBean == null) break;
                MethodUtils.jumpAndroidBrowser(instance,itemsBean.getInsuranceOrderUrI());
                break;
            case R.id.tv_invoice:     //开具或查看发票
                if (itemsBean == null) break;
                // With no invoice URL the tap opens the invoice form for this order; otherwise it
                // opens the existing invoice in a browser.
                if (itemsBean.getInvoiceURL()==null){
                    intent = new Intent(instance, DrawInvoiceActivity.class);
                    intent.putExtra("orderId", "" + itemsBean.getInsuranceOrderID());
                    startActivity(intent);
                }else {
                    MethodUtils.jumpAndroidBrowser(instance,itemsBean.getInvoiceURL());
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * requestCode is not checked; 100 is the only code this class requests. The number dialled is
     * whatever tv_service_phone shows at that moment.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        MethodUtils.call(instance, tv_service_phone.getText().toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only for a permanent denial, where asking again would show
        // no prompt; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
