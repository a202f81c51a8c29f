/*
 * Lets a user fill in and submit an insurance policy for the product whose id arrives in the
 * launching intent. onCreate binds the views and calls initView, which builds the agreement text
 * and posts a request for the product's details; only when that reply succeeds are the
 * insured-person adapter and the text watchers set up. Watchers and pickers copy what is entered
 * into the static fields of AddInsuranceContentModel, while the adapter reports row edits back
 * into list through the InsuranceClickListener callbacks. The confirm button runs checkIsNull,
 * which builds the holder and beneficiary objects, and then submitWarranty posts them and marks
 * any field the server rejects in red.
 */
package com.raldetix.mall.activity.insurance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnInsuranceTypeListener;
import com.example.admin.flycenterpro.utils.IDCardInfoExtractor;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ListViewForScroll;
import com.raldetix.mall.adapter.AddInsurancePersonAdapter;
import com.raldetix.mall.model.AddInsuranceContentModel;
import com.raldetix.mall.model.AddInsurancePersonModel;
import com.raldetix.mall.model.SubmitWarrantyInfoModel;
import com.raldetix.mall.model.beneficiars;
import com.raldetix.mall.model.policyholder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 类描述：保险提交保单页面
 */
public class SubmitWarrantyActivity extends AppCompatActivity implements
        View.OnClickListener, AddInsurancePersonAdapter.InsuranceClickListener {
    //====view

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_insurance_price)
    TextView tv_insurance_price;
    @Bind(R.id.tv_warranty_date_begin)
    TextView tv_warranty_date_begin;
    @Bind(R.id.tv_warranty_name)
    TextView tv_warranty_name;
    @Bind(R.id.tv_warranty_date_term)
    TextView tv_warranty_date_term;
    @Bind(R.id.et_name)
    EditText et_name;
    /**
     * Filled from a "男"/"女" sheet opened in onClick rather than by typing.
     */
    @Bind(R.id.et_sex)
    EditText et_sex;
    @Bind(R.id.tv_certificate_type)
    TextView tv_certificate_type;
    @Bind(R.id.et_identify_number)
    EditText et_identify_number;
    @Bind(R.id.et_phone_number)
    EditText et_phone_number;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.tv_shouyiren)
    TextView tv_shouyiren;
    @Bind(R.id.ll_zhiding)
    LinearLayout ll_zhiding;
    @Bind(R.id.et_name_zhiding)
    EditText et_name_zhiding;
    @Bind(R.id.tv_certificate_type_zhiding)
    TextView tv_certificate_type_zhiding;
    @Bind(R.id.et_identify_number_zhiding)
    EditText et_identify_number_zhiding;
    @Bind(R.id.lv_add)
    ListViewForScroll lv_add;
    @Bind(R.id.tv_xieyi)
    TextView tv_xieyi;
    @Bind(R.id.cb_isChecked)
    CheckBox cb_isChecked;
    //====variable
    SubmitWarrantyInfoModel.DataBean itemsBean;
    /**
     * Holds the launching intent until a successful submit replaces it with the one that opens the
     * detail screen.
     */
    Intent intent;
    /**
     * Product id from the intent extra "productId", 0 when the extra is absent; it is sent in both
     * requests.
     */
    int productId;
    /**
     * Insured persons shown by lv_add; it starts with one entry, onDeleteClick refuses to empty
     * it, and submitWarranty serializes it as recognizee.
     */
    List<AddInsurancePersonModel> list;
    AddInsurancePersonAdapter adapter;//保险人适配器
    String userToken, userid;
    /**
     * Holder's certificate type id as text: first the product default set in initData, then the id
     * picked from the sheet in listener.
     */
    String insuranceToId;
    /**
     * Set to this in onCreate and used as the Context for dialogs, toasts, preferences and
     * intents, including inside callbacks.
     */
    public SubmitWarrantyActivity instance = null;
    Calendar ca;//日历
    //---投保人
    policyholder toubaoInfo;
    //----指定受益人
    beneficiars zhidingInfo;
    /**
     * Beneficiary's certificate type id as an int; it stays 0 until initData parses the product
     * default.
     */
    int insuranceToId_zhiding = 0;

    /**
     * ButterKnife.bind must follow setContentView so the views exist, and instance must be set
     * before initView, whose preference reads use it as the Context.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_warranty);
        ButterKnife.bind(this);
        instance = this;
        initView();

    }

    /**
     * 初始化界面
     */
    public void initView() {

        // Preference defaults are "0" for userid and "" for userToken. The first insured person,
        // numbered 1, is added before initData so the list is not empty when the adapter later
        // receives it.
        tv_title.setText("提交保单");
        list = new ArrayList<>();
        intent = getIntent();
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        productId = intent.getIntExtra("productId", 0);
        list.add(new AddInsurancePersonModel(1));
        setText();
        initData();

    }

    /**
     * The AddInsuranceContentModel statics filled by this screen outlive the activity, so clear is
     * called when it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AddInsuranceContentModel.clear();
    }

    /**
     * Builds the agreement line from four clickable parts: the intro string resource (TextClick
     * 3), "《保险条款》" (1), "《平台服务协议》" (2) and the closing words (4). Parts 1 and 2 open pages, parts
     * 3 and 4 toggle the checkbox.
     */
    private void setText() {
        //条款文字的点击事件
        String tiaokuan = this.getResources().getString(R.string
                .insurance_tiaokuan_intro);
        SpannableStringBuilder spannableBig = new SpannableStringBuilder(tiaokuan);
        spannableBig.setSpan(new TextClick(3),
                0, spannableBig.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannable = new SpannableStringBuilder
                ("《保险条款》");
        // The local named color holds only the span flag; EXCLUSIVE_EXCLUSIVE keeps each span from
        // growing over text appended next to it.
        int color = SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE;
        spannable.setSpan(new TextClick(1), 0, spannable.length(), color);
        spannableBig.append(spannable);

        SpannableStringBuilder spannable1 = new SpannableStringBuilder
                ("《平台服务协议》");
        spannable1.setSpan(new TextClick(2), 0, spannable1.length(), color);
        spannableBig.append(spannable1);

        SpannableStringBuilder spannable2 = new SpannableStringBuilder
                ("的全部内容");
        spannable2.setSpan(new TextClick(4), 0, spannable2.length(), color);
        spannableBig.append(spannable2);

        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans, so
        // none of the four parts would react.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tv_xieyi.setText(spannableBig);

    }

    /**
     * 更新受益人选择
     *
     * @param flag 是否有多个被保险人
     */
    public void updateShouYi(boolean flag) {
        // With true, more than one insured person: the beneficiary is locked to "法定受益人", its
        // section hidden and the arrow removed so the label no longer looks tappable. With false
        // the choice is re-enabled and the arrow restored, but the current text is kept and the
        // section stays hidden.
        if (flag) {
            tv_shouyiren.setEnabled(false);
            tv_shouyiren.setText("法定受益人");
            ll_zhiding.setVisibility(View.GONE);
            tv_shouyiren.setCompoundDrawables(null, null, null, null);
        } else {
            tv_shouyiren.setEnabled(true);
            ll_zhiding.setVisibility(View.GONE);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            Drawable img = getResources().getDrawable(R.mipmap.icon_fanhixq);
            img.setBounds(0, 0, img.getMinimumWidth(), img
                    .getMinimumHeight());
            tv_shouyiren.setCompoundDrawables(null, null, img, null);
        }

    }

    /**
     * 检查表单是否是空
     *
     * @return boolean
     */
    private boolean checkIsNull() {
        // toubaoInfo is rebuilt from the form on every attempt, before any check, so what
        // submitWarranty sends matches what was last validated. The birth date comes from
        // AddInsuranceContentModel.birth_date, which delayRun fills from the ID number.
        toubaoInfo = new policyholder();
        toubaoInfo.setInduredEmail(et_email.getText().toString());
        toubaoInfo.setInsuredCredentialsNum(et_identify_number.getText()
                .toString());
        toubaoInfo.setInsuredBirthDate(AddInsuranceContentModel
                .birth_date);
        toubaoInfo.setInsuredName(et_name.getText().toString());
        toubaoInfo.setInsuredSex(et_sex.getText().toString());
        toubaoInfo.setInsuredToCredentialsTypeID(insuranceToId);
        toubaoInfo.setInsuredPhone(et_phone_number.getText()
                .toString());
        // Sex is required only when the holder's certificate type reads "身份证"; with any other type
        // an empty sex passes.
        if (tv_certificate_type.getText().toString().equals("身份证") &&
                TextUtils.isEmpty(et_sex.getText().toString())) {

            showAlert("请检查投保人信息必填项");
            return false;
        }
        // The if-branch is empty: when all four fields are non-empty control falls through, and
        // any single empty one rejects the form.
        if (!TextUtils.isEmpty(et_name.getText().toString())
                && !TextUtils.isEmpty(et_identify_number.getText()
                .toString())
                && !TextUtils.isEmpty(et_phone_number.getText()
                .toString())
                && !TextUtils.isEmpty(et_email.getText().toString())) {
        } else {
            showAlert("请检查投保人信息必填项");
            return false;
        }

        // Each insured row gets the same kind of check; the first failing row stops the loop with
        // one shared message that does not say which row failed.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getInsuredToCredentialsTypeName().equals("身份证") && TextUtils.isEmpty(list.get(i).getInsuredSex())) {
                showAlert("请检查被保险人必填项");
                return false;
            }

            if (TextUtils.isEmpty(list.get(i).getInsuredName()) || TextUtils
                    .isEmpty(list.get(i).getInsuredCredentialsNum()) || TextUtils
                    .isEmpty(list.get(i).getInsuredBirthDate()) || TextUtils
                    .isEmpty(list.get(i).getInsuredPhone())) {
                showAlert("请检查被保险人必填项");
                return false;
            }
        }

        // Beneficiary details are built and required only when the label reads "指定受益人"; with
        // "法定受益人" this method does not touch zhidingInfo.
        if (tv_shouyiren.getText().toString().equals("指定受益人")) {
            zhidingInfo = new beneficiars();
            zhidingInfo.setInsuredCredentialsNum
                    (et_identify_number_zhiding
                            .getText().toString());
            zhidingInfo.setInsuredName(et_name_zhiding
                    .getText().toString());
            zhidingInfo.setInsuredToCredentialsTypeID
                    (insuranceToId_zhiding);
            if (TextUtils.isEmpty(et_name_zhiding.getText()
                    .toString()) || TextUtils.isEmpty
                    (et_identify_number_zhiding.getText()
                            .toString())) {

                showAlert("请检查指定受益人必填项");
                return false;
            }

        }

        // Checked last, so missing fields are reported first and the terms message appears only
        // once everything else passes.
        if (!cb_isChecked.isChecked()) {
            showAlert("请阅读并确认页面下的条款");
            return false;
        }
        return true;
    }

    /**
     * 显示对话框
     *
     * @param content 显示的内容
     */
    private void showAlert(String content) {
        // Single-button dialog titled "提示"; both listener methods are empty, so tapping "确定" only
        // closes it.
        DialogUIUtils.showAlert(instance, "提示",
                content,
                "", "",
                "确定", null, true, false, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
    }

    /**
     * Created while the activity is constructed on the main thread, so delayRun runs on the UI
     * thread where views may be touched.
     */
    Handler handler = new Handler();
    /*
     * 定时执行器
	 */
    private Runnable delayRun = new Runnable() {
        // Runs 1000 ms after the last edit to the holder's ID number. Only when the certificate
        // type is "身份证" does it derive a birth date from
        // AddInsuranceContentModel.certificate_number and store it, even if empty, in which case a
        // toast asks for a valid number; for other types birth_date keeps its previous value.
        @Override
        public void run() {
            //身份证号输入结束后解析出生日期

            if (!TextUtils.isEmpty(tv_certificate_type.getText().toString()) && tv_certificate_type
                    .getText().toString().equals("身份证")) {
                IDCardInfoExtractor idCardInfo = new IDCardInfoExtractor
                        (AddInsuranceContentModel
                                .certificate_number);

                AddInsuranceContentModel.birth_date = idCardInfo
                        .getBirthday_time();

                if (TextUtils.isEmpty(AddInsuranceContentModel
                        .birth_date)) {

                    ToastUtils.showToast(instance, "请输入正确的身份证号");
                }
            }


            // Refreshes the insured rows whether or not a birth date was parsed.
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * 初始化http参数
     */
    private void initData() {
        // Posts {"InsuranceProductID": productId} as a JSON body. The adapter, watchers, labels
        // and default certificate types are set up only in onSuccess with state 200; any other
        // state or a network error leaves them unset and shows "获取数据失败".
        String urls = StringUtils.QUERYSUBMITWARRANTYINFO;
        RequestParams params = new RequestParams(urls);
        Map<String, Object> map = new HashMap<>();
        map.put("InsuranceProductID", productId);
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                Gson gson = new Gson();

                SubmitWarrantyInfoModel infoModel = gson.fromJson(s,
                        SubmitWarrantyInfoModel.class);

                if (infoModel.getState() == 200) {
                    // Only the first element of Data is used, so the reply has to hold at least
                    // one item.
                    itemsBean = infoModel.getData().get(0);
                    // setAdapter comes before setListener because the watchers call
                    // adapter.notifyDataSetChanged as soon as the user types.
                    setAdapter();
                    setListener();
                    tv_warranty_name.setText(itemsBean.getInsuranceProductName());
                    tv_insurance_price.setText("保费: " + itemsBean.getInsuran_Price());

                    // When the product reports "no" for choosing a start time, in any letter case,
                    // the date view loses its icon and is disabled, so taps never reach selectDate
                    // and the server's StartDate is sent as shown.
                    if (!TextUtils.isEmpty(itemsBean.getIsChooseStartTime()) &&
                            itemsBean.getIsChooseStartTime().equalsIgnoreCase("no")) {
                        tv_warranty_date_begin.setCompoundDrawables(null, null, null, null);
                        tv_warranty_date_begin.setEnabled(false);

                    }
                    tv_warranty_date_begin.setText(itemsBean.getStartDate());
                    // Term is the period value followed by its unit text, joined without a
                    // separator.
                    tv_warranty_date_term.setText(itemsBean
                            .getInsuran_GuaranteePeriod() + itemsBean
                            .getInsuran_GuaranteePeriodType());
                    insuranceToId = itemsBean.getCertificate_typeID();

                    // The same default type id is kept twice, as text for the holder and as an int
                    // for the beneficiary, so Certificate_typeID must be numeric text for parseInt
                    // to succeed.
                    insuranceToId_zhiding = Integer.parseInt(
                            itemsBean.getCertificate_typeID());
                    tv_certificate_type.setText(itemsBean.getCertificate_typeName());
                    tv_certificate_type_zhiding.setText(itemsBean.getCertificate_typeName());

                } else {
                    ToastUtils.showToast(instance, "获取数据失败");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast(instance, "获取数据失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * Seeds AddInsuranceContentModel with the product's default certificate name and id, then adds
     * one watcher per input. Each watcher first resets its field to the normal text colour,
     * undoing the red submitWarranty sets on a rejected field. The name, ID number and phone
     * watchers also copy the text into the shared statics.
     */
    private void setListener() {
        //=========================初始化资料
        info = new AddInsuranceContentModel();
        AddInsuranceContentModel.certificate_name = itemsBean
                .getCertificate_typeName();
        AddInsuranceContentModel.certificate_type = itemsBean
                .getCertificate_typeID();

        et_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int
                    i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                et_name.setTextColor(getResources().getColor(R.color.main_font_black));
                // The name is copied into the shared static and the insured rows are redrawn on
                // every change.
                AddInsuranceContentModel.name = et_name.getText().toString();
                adapter.notifyDataSetChanged();
            }
        });

        et_identify_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                et_identify_number.setTextColor(getResources().getColor(R.color.main_font_black));
                // Each change cancels the pending parse and restarts the 1000 ms wait, so typing
                // ten characters quickly leads to a single parse, one second after the last
                // keystroke.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                //延迟1000ms，如果不再输入字符，则执行该线程的run方法
                AddInsuranceContentModel.certificate_number
                        = et_identify_number.getText().toString();

                // The number was stored just above, before posting, so delayRun reads the latest
                // text when it fires.
                handler.postDelayed(delayRun, 1000);
            }
        });


        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                et_phone_number.setTextColor(getResources().getColor(R.color.main_font_black));
                AddInsuranceContentModel.phone_number
                        = et_phone_number.getText().toString();

                adapter.notifyDataSetChanged();
            }
        });


        // Email and the two beneficiary text fields only reset their colour; checkIsNull reads
        // their values straight from the views.
        et_email.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int
                    i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                et_email.setTextColor(getResources().getColor(R.color.main_font_black));
            }
        });
        et_name_zhiding.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int
                    i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                et_name_zhiding.setTextColor(getResources().getColor(R.color
                        .main_font_black));
            }
        });

        et_identify_number_zhiding.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                et_identify_number_zhiding.setTextColor(getResources().getColor(R.color
                        .main_font_black));
            }
        });
    }

    /**
     * 设置listView的适配器
     */
    private void setAdapter() {
        // this is passed as the InsuranceClickListener that receives row edits and deletes.
        // addBottom runs before lv_add.setAdapter because older Android ListView versions accept
        // footer views only before an adapter is set.
        adapter = new AddInsurancePersonAdapter(instance, this,
                itemsBean, true);

        adapter.setData(list);
        addBottom();
        lv_add.setAdapter(adapter);

    }

    /**
     * 提交保单接口
     */
    public void submitWarranty() {
        // Must run after checkIsNull returned true, since it sends toubaoInfo and zhidingInfo as
        // that method left them. The progress dialog ignores Back and outside taps; onFinished
        // closes it when the request ends.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("核保中，请勿离开");
        pd.setCancelable(false);// 设置是否可以通过点击Back键取消
        pd.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        pd.show();
        String url = StringUtils.SUBMITWARRANTY;
        RequestParams params = new RequestParams(url);
        Map<String, Object> map = new HashMap<>();
        map.put("UserToken", userToken);
        map.put("InsuranceProductID", productId);
        // Start time is whatever the date view shows: the server's StartDate or a date picked in
        // selectDate as year/month/day.
        map.put("InsuranceStartTime", tv_warranty_date_begin.getText()
                .toString());
        map.put("InsuranceOrderType", "电子保单");
        // Beneficiary type is sent as the displayed label, "法定受益人" or "指定受益人".
        map.put("InsuranceBeneficiaryType", tv_shouyiren.getText().toString
                ());
        try {
            // Each object goes through Gson to a string and back into org.json types, so that new
            // JSONObject(map) nests them as JSON objects and arrays rather than quoted strings.
            JSONObject jsonObject = new JSONObject(new Gson().toJson
                    (toubaoInfo));
            map.put("policyholder", jsonObject);
            JSONArray jsonArray = new JSONArray(new Gson().toJson
                    (list));
            map.put("recognizee", jsonArray);


            // When zhidingInfo is still null, Gson yields the text null, which JSONObject rejects;
            // the catch then leaves beneficiars out of the body, while the keys put earlier
            // remain.
            JSONObject jsonObject1 = new JSONObject(new Gson().toJson
                    (zhidingInfo));
            map.put("beneficiars", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setBodyContent(new JSONObject(map).toString());

        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // State 200 opens MyInsuranceDetailActivity with NewID as insuranceId and Data
                    // as payUrl, then finishes so Back does not return to the filled form.
                    if (jsonObject.getInt("state") == 200) {
                        intent = new Intent(
                                instance,
                                MyInsuranceDetailActivity.class);
                        intent.putExtra("insuranceId", jsonObject.getString("NewID"));
                        intent.putExtra("payUrl", jsonObject.getString("Data")
                                .toString());
                        startActivity(intent);
                        finish();
                    } else if (jsonObject.getInt("state") == 404) {
                        //错误返回值
                        JSONObject jsonObject1 = jsonObject.getJSONObject
                                ("Data");
                        if (jsonObject1 != null) {

                            // Known codes paint one field red: 14 to 16 and 42, 43, 48 hit holder
                            // views, 22 to 24 the beneficiary views, and 26, 18, 29, 19, 20, 28 go
                            // to adapter.changeRed as 1 to 6, for example "19" calls changeRed(4).
                            // Any other code shows ResultMessage. On the views here, the red is
                            // undone by that field's watcher or picker on the next edit.
                            String code = jsonObject1.getString("ResultCode");
                            if (code.equals("14")) {
                                et_name.setTextColor(getResources().getColor
                                        (R.color.button_red));
                            } else if (code.equals("15")) {
                                tv_certificate_type.setTextColor(
                                        getResources().getColor(R.color
                                                .button_red));
                            } else if (code.equals("16")) {
                                et_identify_number.setTextColor(
                                        getResources().getColor(R.color
                                                .button_red));
                            } else if (code.equals("26")) {
                                adapter.changeRed(1);
                                adapter.notifyDataSetChanged();
                            } else if (code.equals("18")) {
                                adapter.changeRed(2);
                                adapter.notifyDataSetChanged();
                            } else if (code.equals("19")) {
                                adapter.changeRed(4);
                                adapter.notifyDataSetChanged();
                            } else if (code.equals("20")) {
                                adapter.changeRed(5);
                                adapter.notifyDataSetChanged();
                            } else if (code.equals("22")) {
                                et_name_zhiding.setTextColor
                                        (getResources().getColor(R.color
                                                .button_red));
                            } else if (code.equals("23")) {
                                tv_certificate_type_zhiding.setTextColor(
                                        getResources().getColor(R.color
                                                .button_red));
                            } else if (code.equals("24")) {
                                et_identify_number_zhiding.setTextColor(
                                        getResources().getColor(R.color
                                                .button_red));
                            } else if (code.equals("28")) {
                                adapter.changeRed(6);
                                adapter.notifyDataSetChanged();
                            } else if (code.equals("29")) {
                                adapter.changeRed(3);
                                adapter.notifyDataSetChanged();
                            } else if (code.equals("42")) {
                                et_phone_number.setTextColor(
                                        getResources().getColor(R.color.button_red));
                            } else if (code.equals("43")) {
                                et_email.setTextColor(
                                        getResources().getColor(R.color.button_red));
                            } else if (code.equals("48")) {
                                et_sex.setTextColor(
                                        getResources().getColor(R.color.button_red));
                            }  else {
                                showAlert(jsonObject1.getString(
                                        "ResultMessage"));
                            }
                        }

                    } else {
                        // Any state other than 200 or 404 is reported with the server-error toast.
                        ToastUtils.showToast(instance, "服务器异常");

                    }

                } catch (JSONException e) {
                    // Also reached when a 200 reply lacks NewID or Data, or a 404 reply lacks Data
                    // or ResultCode, because the org.json getters throw on missing keys.
                    ToastUtils.showToast(instance, "数据解析异常");
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast(instance, "服务器异常");

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                pd.dismiss();
            }
        });

    }

    @OnClick({R.id.tv_confirm, R.id.iv_leftback, R.id
            .tv_certificate_type, R.id.tv_certificate_type_zhiding, R.id.tv_shouyiren, R
            .id.et_sex, R.id.tv_warranty_date_begin})
    @Override
    public void onClick(View v) {
        // Every id in the @OnClick list reaches this switch through the binder; confirm calls
        // submitWarranty only when checkIsNull passes.
        switch (v.getId()) {
            case R.id.tv_confirm://提交保单
                boolean checkResult = checkIsNull();
                if (checkResult) {
                    submitWarranty();
                }
                break;
            case R.id.iv_leftback://左上角back
                finish();
                break;
            case R.id.tv_certificate_type://证件类型
                // Passing a non-null AddInsurancePersonModel is what makes listener update the
                // holder's type; the beneficiary case below passes null instead.
                NetConnectionUtils.selectInsuranceType(instance, "CredentialsType",
                        listener, null, new AddInsurancePersonModel(), 0);
                break;
            case R.id.tv_shouyiren:
                List<TieBean> strings = new ArrayList<>();

                strings.add(new TieBean("法定受益人"));
                strings.add(new TieBean("指定受益人"));
                DialogUIUtils.showSheet(instance, strings, "取消", Gravity.BOTTOM,
                        true, true, new DialogUIItemListener() {
                            @Override
                            public void onItemClick(CharSequence text, int position) {
                                // A label containing "指定" shows the beneficiary section; the label
                                // is then written to tv_shouyiren, where checkIsNull and
                                // submitWarranty read it.
                                if (text.toString().contains("指定")) {
                                    ll_zhiding.setVisibility(View.VISIBLE);
                                } else {
                                    ll_zhiding.setVisibility(View.GONE);
                                }

                                tv_shouyiren.setText(text);
                            }
                        }).show();

                break;
            case R.id.tv_certificate_type_zhiding:
                NetConnectionUtils.selectInsuranceType(instance, "CredentialsType",
                        listener, null, null, 0);
                break;
            case R.id.tv_warranty_date_begin://选择保险起始日期
                selectDate();
                break;
            case R.id.et_sex:
                List<TieBean> string = new ArrayList<>();
                string.add(new TieBean("男"));
                string.add(new TieBean("女"));
                DialogUIUtils.showSheet(instance, string, "取消", Gravity.BOTTOM,
                        true, true, new DialogUIItemListener() {
                            @Override
                            public void onItemClick(CharSequence text, int position) {
                                // The picked sex is shown in black, copied to
                                // AddInsuranceContentModel.sex and the rows refreshed; adapter can
                                // still be null here, because this view is clickable before
                                // initData succeeds.
                                et_sex.setTextColor(
                                        getResources().getColor(R.color
                                                .main_font_black));
                                et_sex.setText(text);
                                AddInsuranceContentModel.sex = text.toString();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }).show();

                break;
            default:
                break;
        }
    }

    /**
     * Shows the certificate types supplied by NetConnectionUtils.selectInsuranceType as a sheet.
     * Whether item is null is the only thing that separates a holder choice from a beneficiary
     * choice.
     */
    OnInsuranceTypeListener listener = new OnInsuranceTypeListener() {
        @Override
        public void onItemGetClick(final List<TieBean> response, String type,
                                   AddInsurancePersonAdapter.ViewHolder viewHolder, final
                                   AddInsurancePersonModel item, final int itemPosition) {
            DialogUIUtils.showSheet(instance, response, "取消", Gravity.BOTTOM,
                    true, true, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            if (item != null) {
                                tv_certificate_type.setTextColor(getResources()
                                        .getColor(R.color.main_font_black));
                                tv_certificate_type.setText(text.toString());
                                // position indexes response, the list the sheet was built from.
                                // The holder's id is kept as text and written with the name to the
                                // shared statics, while the beneficiary's id below stays an int.
                                insuranceToId = response.get(position).getId() + "";
                                AddInsuranceContentModel.certificate_name
                                        = text.toString();
                                AddInsuranceContentModel.certificate_type
                                        = insuranceToId;
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                tv_certificate_type_zhiding.setTextColor
                                        (getResources()
                                        .getColor(R.color.main_font_black));
                                tv_certificate_type_zhiding.setText(text
                                        .toString());
                                insuranceToId_zhiding = response.get
                                        (position).getId();
                            }
                        }
                    }).show();
        }
    };

    AddInsuranceContentModel info;

    /**
     * The start range is tomorrow: the day is added before the fields are read, so month and year
     * roll over, e.g. the last day of a month becomes day 1 of the next. Calendar.MONTH counts
     * from 0, so 1 is added for the picker's 1-based month. The range ends at the close of the
     * year a hundred years later.
     */
    public void selectDate() {
        ca = Calendar.getInstance();
        ca.add(Calendar.DATE, 1);//默认保险起始日期为第二天
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH) + 1;
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        picker.setRangeEnd(mYear + 100, 12, 31);
        picker.setRangeStart(mYear, mMonth, mDay);

        picker.setOnDatePickListener(new DatePicker
                .OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Parts are joined with "/" exactly as the picker supplies them, and
                // submitWarranty sends this text unchanged.
                String date = year + "/"
                        + month
                        + "/" + day;
                tv_warranty_date_begin.setText(date);
            }
        });
        picker.show();
    }

    @Override
    public void nameChange(int position, String value) {
        // These four callbacks let the adapter write an edited value into list at that row's
        // index, where checkIsNull and submitWarranty read insured data.
        list.get(position).setInsuredName(value);
    }

    @Override
    public void identifyChange(int position, String value) {
        list.get(position).setInsuredCredentialsNum(value);
    }

    @Override
    public void birthChange(int position, String value) {
        list.get(position).setInsuredBirthDate(value);
    }

    @Override
    public void phoneChange(int position, String value) {
        list.get(position).setInsuredPhone(value);
    }


    /**
     * position selects the behaviour: 1 opens the first product clause URL, 2 the platform
     * agreement URL, and 3 and 4 toggle cb_isChecked so tapping the surrounding text acts like
     * tapping the box.
     */
    private class TextClick extends ClickableSpan {
        int position;

        public TextClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (position == 1) {
                // Guarded because the span can be tapped before initData has stored itemsBean;
                // without data the tap does nothing.
                if (itemsBean != null && itemsBean.getProductClause() != null) {
                    MethodUtils.jumpBrowser(
                            instance, itemsBean.getProductClause
                                    ().get(0).getProductClauseURL(), "保险条款");
                }

            } else if (position == 2 && itemsBean != null) {

                MethodUtils.jumpBrowser(
                        instance, itemsBean.getPlatformAgreement()
                                .getPlatformAgreementURL(), "平台服务协议");

            } else if (position == 3 || position == 4) {
                if (cb_isChecked.isChecked()) {
                    cb_isChecked.setChecked(false);
                } else {
                    cb_isChecked.setChecked(true);
                }

            }

        }

        @Override
        public void updateDrawState(TextPaint tp) {
            // Only the colour is set: black for the toggling parts, blue for the links. super is
            // not called, so no underline is drawn.
            if (position == 3 || position == 4) {
                tp.setColor(getResources().getColor(R.color.main_font_black));

            } else {
                tp.setColor(getResources().getColor(R.color.appBlueNew2));
            }

        }
    }

    /**
     * 删除一个被保险人，至少保留一个
     */
    @Override
    public void onDeleteClick(int position) {
        // With one row left the delete is refused with an alert. Otherwise the row is removed and
        // the adapter refreshed, and once exactly one remains updateShouYi(false) lets the user
        // choose the beneficiary type again.
        if (list.size() == 1) {
            showAlert("至少保留一个被保险人");
        } else {
            list.remove(position);
            adapter.setData(list);
            adapter.notifyDataSetChanged();
            if (list.size() == 1) {
                updateShouYi(false);
            }
        }

    }

    /**
     * 添加被保险人
     */
    private void addBottom() {
        // The inflated footer acts as the add button below the insured rows.
        View footerLayout = getLayoutInflater().inflate(R.layout
                .list_item_add_insurance_person, null);
        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // New rows are numbered from the current size, so with two rows the new one gets
                // 3.
                list.add(new AddInsurancePersonModel(list.size() + 1));
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                // Two or more insured persons lock the beneficiary type, so every add calls
                // updateShouYi(true).
                updateShouYi(true);
            }
        });
        lv_add.addFooterView(footerLayout);
    }
}
