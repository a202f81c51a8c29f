/*
 * Lets a user request an invoice for a policy: they choose electronic or paper and, for
 * electronic, personal or company, then fill the matching form. The two RadioGroup listeners only
 * switch which form section is visible. On submit, checkState reads the checked buttons and copies
 * the text fields into this class's String fields, and submit builds a JSON body from those same
 * fields and posts it. The paper receive area is chosen through a picker whose province, city and
 * county tree is fetched from the server on each tap. Outcomes are shown through showAlert, which
 * closes the screen only after a success.
 */
package com.raldetix.mall.activity.insurance;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.personalspace.AddressPickTask;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DrawInvoiceActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Set to this in onCreate and used as the Context for preferences, toasts, dialogs and alerts
     * throughout the class.
     */
    public DrawInvoiceActivity instance = null;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    //纸质发票相关视图
    @Bind(R.id.ll_paper_invoice)
    LinearLayout ll_paper_invoice;
    @Bind(R.id.tv_taitou_paper_type)
    TextView tv_taitou_paper_type;
    @Bind(R.id.et_taitou_name_paper)
    EditText et_taitou_name_paper; //企业信息-抬头
    @Bind(R.id.et_shibie_number_paper)
    EditText et_shibie_number_paper;//纳税人识别号
    @Bind(R.id.et_openbank_paper)
    EditText et_openbank_paper;//开户银行
    @Bind(R.id.et_banknumber_paper)
    EditText et_banknumber_paper;//银行账号
    @Bind(R.id.et_companyaddress_paper)
    EditText et_companyaddress_paper;//公司地址
    @Bind(R.id.et_companyphone_paper)
    EditText et_companyphone_paper;//公司电话
    @Bind(R.id.et_receivename_paper)
    EditText et_receivename_paper;//收件人
    @Bind(R.id.et_phonenumber_paper)
    EditText et_phonenumber_paper;//手机号码
    @Bind(R.id.et_receiveaddress_paper)
    EditText et_receiveaddress_paper;//地区
    @Bind(R.id.et_receiveaddressdetail_paper)
    EditText et_receiveaddressdetail_paper;//收件人详细地址
    //电子发票相关视图
    @Bind(R.id.ll_ele_invoice)
    LinearLayout ll_ele_invoice;
    //个人发票相关视图
    @Bind(R.id.ll_personal_ele)
    LinearLayout ll_personal_ele;
    @Bind(R.id.et_taitou_name_personal)
    EditText et_taitou_name_personal;//个人发票抬头
    @Bind(R.id.et_phone_number)
    EditText et_phone_number;//个人发票电话
    @Bind(R.id.et_email)
    EditText et_email;//电子邮箱
    //企业发票相关视图
    @Bind(R.id.ll_company_ele)
    LinearLayout ll_company_ele;
    @Bind(R.id.et_taitou_name)
    EditText et_taitou_name;//企业信息-抬头
    @Bind(R.id.et_shibie_number)
    EditText et_shibie_number;//纳税人识别号
    @Bind(R.id.et_openbank)
    EditText et_openbank;//开户银行
    @Bind(R.id.et_banknumber)
    EditText et_banknumber;//银行账号
    @Bind(R.id.et_companyaddress)
    EditText et_companyaddress;//公司地址
    @Bind(R.id.et_companyphone)
    EditText et_companyphone;//公司电话

    @Bind(R.id.rb_ele_or_paper)
    RadioGroup rb_ele_or_paper;//电子发票或纸质发票

    @Bind(R.id.rb_type)
    RadioGroup rb_type;//个人或企业

    String orderId;

    String userToken;
    String userid;
    ProgressDialog dialog;

    /**
     * Written only by checkState and read by submit, which both puts it in the request and
     * branches on it, so checkState must run first.
     */
    String electronOrPaper;//电子普通发票或纸质专票
    String personalOrEnterprise;//个人或企业
    //企业专票
    String taitouNamePaper;
    String shibieNumberPaper;
    String openBankPaper;
    String bankNumberPaper;
    String companyPhonePaper;
    String companyAddressPaper;
    String receiveNamePaper ;
    String phoneNumberPaper ;
    String receiveAddressPaper ;
    /**
     * Comma-joined province, city and county ids set by the address picker; it is what submit
     * sends as the receiving area, while receiveAddressPaper holds the display names.
     */
    String receiveAddressIdsPaper;
    String addressDetailPaper ;

    //企业电子
    String taitouNameEnterprise;
    String shibieNumberEnterprise;
    String openBankEnterprise;
    String bankNumberEnterprise;
    String companyPhoneEnterprise;
    String companyAddressEnterprise;

    //个人电子
    String taitouNamePersonal;
    String phoneNumberPersonal;
    String emailPersonal;

    /**
     * Province tree built fresh by selectDate and handed to the address picker by show.
     */
    List<Province> dataList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_invoice);
        // Binding must come before initView, which reads tv_title and the two RadioGroups right
        // away.
        ButterKnife.bind(this);
        // Assigned before initView because initView passes instance to the preference reads.
        instance = this;
        initView();
    }

    private void initView() {
        tv_title.setText("开具发票");
        orderId = getIntent().getStringExtra("orderId");
        // A missing user id falls back to "0" and a missing token to an empty string, so submit
        // still runs and sends those values.
        userid = SharePreferenceUtils.getParam(instance, "userid","0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken","").toString();
        // Chooses the visible section by the checked button's label text; a label containing the
        // electronic ordinary invoice words shows the electronic section, any other label shows
        // the paper section.
        rb_ele_or_paper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks the checked button up inside the group by the id the group reports as
                // checked.
                RadioButton radioButton = (RadioButton) rb_ele_or_paper.findViewById(group.getCheckedRadioButtonId());
                if (radioButton.getText().toString().contains("电子普通发票")){
                    ll_ele_invoice.setVisibility(View.VISIBLE);
                    ll_paper_invoice.setVisibility(View.GONE);
                }else {
                    ll_ele_invoice.setVisibility(View.GONE);
                    ll_paper_invoice.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same scheme for the title type: a label containing the personal word shows the personal
        // section, any other label the company section.
        rb_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton1 = (RadioButton) rb_type.findViewById(group.getCheckedRadioButtonId());
                if (radioButton1.getText().toString().contains("个人")){
                    ll_personal_ele.setVisibility(View.VISIBLE);
                    ll_company_ele.setVisibility(View.GONE);
                }else{
                    ll_personal_ele.setVisibility(View.GONE);
                    ll_company_ele.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_leftback,R.id.tv_submit,R.id.et_receiveaddress_paper})
    @Override
    public void onClick(View v) {
        // Every id handled here is one the binder attached a listener to: back, submit and the
        // paper receive-area box.
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_submit:
                // submit runs only when checkState has copied the form into fields and its
                // required checks passed; on failure checkState has already shown an alert.
                if (checkState()){
                    submit();
                }
                break;
            case R.id.et_receiveaddress_paper://地区选择
                selectDate();
                break;
        }
    }

    /**
     * Shows a cancelable progress dialog, requests the area tree, parses it into dataList and
     * opens the picker; on failure it only shows a toast.
     */
    private void selectDate() {
        dialog = ProgressDialog.show(instance, null, "正在初始化数据...", true, true);
        // A new list on every call keeps repeated taps from appending the same provinces twice.
        dataList = new ArrayList<Province>();
        String url = StringUtils.ADDRESSAREANBX;
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "初始化数据失败");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This reply's success flag is read from the key status, and only 200 leads to
                    // parsing and the picker.
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        JSONArray pArray = jsonObject.getJSONArray("items");
                        for (int i = 0; i < pArray.length(); i++) {
                            Province p = new Province();
                            JSONObject pObject = (JSONObject) pArray.get(i);
                            // Numeric ids are stored as strings, for example 11 becomes "11",
                            // which later lets them be joined with commas.
                            p.setAreaId("" + pObject.getInt("Id"));
                            p.setAreaName(pObject.getString("ProvinceName"));
                            //遍历市
                            JSONArray cArray = pObject.getJSONArray("items");
                            List<City> cs = new ArrayList<>();
                            for (int j = 0; j < cArray.length(); j++) {
                                City c = new City();
                                JSONObject cObject = (JSONObject) cArray.get(j);
                                c.setAreaId("" + cObject.getInt("Id"));
                                c.setAreaName(cObject.getString("CityName"));
                                //遍历区
                                JSONArray countryArray = cObject.getJSONArray("items");
                                List<County> ls = new ArrayList<>();
                                for (int k = 0; k < countryArray.length(); k++) {
                                    County co = new County();
                                    JSONObject countryObject = (JSONObject) countryArray.get(k);
                                    co.setAreaId("" + countryObject.getInt("Id"));
                                    co.setAreaName(countryObject.getString("CountyName"));
                                    ls.add(co);
                                }
                                c.setCounties(ls);
                                cs.add(c);
                            }
                            p.setCities(cs);
                            dataList.add(p);
                        }
                        // The picker opens only after the whole three-level tree has parsed
                        // without error.
                        show();
                    } else {
                        ToastUtils.showToast(instance, "初始化数据失败");
                    }
                } catch (JSONException e) {
                    // A parse error is only printed; no toast is shown and the picker does not
                    // open.
                    e.printStackTrace();
                }
                // Reached after success, after a non-200 status and after a parse error alike, so
                // the progress dialog closes in each of those cases.
                dialog.dismiss();
            }
        });
    }

    /**
     * Hands the parsed tree to AddressPickTask; the callback stores the chosen area in two fields
     * and shows the names in the receive-area box.
     */
    private void show() {
        AddressPickTask task = new AddressPickTask(this,dataList);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showToast(instance, "数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // For example, a province and city both named A with county C give "A C", while
                // province A, city B and county C give "A B C".
                if (province.getAreaName().equals(city.getAreaName())){
                    //省市同名时只显示一次
                    receiveAddressPaper = province.getAreaName()+" "+county.getAreaName();
                }else{
                    receiveAddressPaper =  province.getAreaName()+" "+city.getAreaName()+" "+county.getAreaName();
                }
                // Ids are always joined in full, for example 1, 2 and 3 give "1,2,3", even when
                // the displayed name drops the city.
                receiveAddressIdsPaper = province.getAreaId()+","+city.getAreaId()+","+county.getAreaId();
                et_receiveaddress_paper.setText(receiveAddressPaper);
            }
        });

        task.execute("", "", "");
    }

    /**
     * Expects checkState to have just filled electronOrPaper, personalOrEnterprise and the form
     * fields for the chosen branch; fields from the other branches are not sent.
     */
    private void submit() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("请稍候...");
        // The dialog cannot be dismissed by the user, so it stays up until onFinished closes it.
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        String url = StringUtils.DRAWINVOICE;

        RequestParams params = new RequestParams(url);
        Map<String, Object> map = new HashMap<>();
        map.put("UserToken", userToken);//用户token
        map.put("InvoiceTo_PolicyID", orderId);//保单id
        map.put("InvoiceType", electronOrPaper);//电子普票VS纸质专票
        // On the paper branch checkState never sets personalOrEnterprise, so this entry may hold
        // null or an earlier run's value until the paper branch below replaces it.
        map.put("InvoiceTaitouType", personalOrEnterprise);//个人VS企业
        // Compares against the exact label checkState writes for electronic invoices; any other
        // value takes the paper branch.
        if (electronOrPaper.equals("电子普票")){
            if (personalOrEnterprise.equals("个人")){
                map.put("InvoiceTaitou", taitouNamePersonal);//个人抬头
                map.put("CellphoneNumber", phoneNumberPersonal);
                map.put("InvoiceEmail", emailPersonal);//Email
            }else{
                map.put("InvoiceTaitou", taitouNameEnterprise);//企业抬头
                map.put("TaxpayerIdentificationNum", shibieNumberEnterprise);
                map.put("AccountOpenBank", openBankEnterprise);
                map.put("BankAccount", bankNumberEnterprise);
                map.put("Invoice_CompanyAddress", companyAddressEnterprise);
                map.put("Invoice_CompanyPhone", companyPhoneEnterprise);
            }
        }else{
            //必须是企业
            map.put("InvoiceTaitou", taitouNamePaper);//企业抬头
            // HashMap.put replaces the value stored above, so paper requests always carry the
            // company title type.
            map.put("InvoiceTaitouType", "企业");//抬头类型为企业
            map.put("TaxpayerIdentificationNum", shibieNumberPaper);
            map.put("AccountOpenBank", openBankPaper);
            map.put("BankAccount", bankNumberPaper);
            map.put("Invoice_CompanyAddress", companyAddressPaper);
            map.put("Invoice_CompanyPhone", companyPhonePaper);
            map.put("AddresseeFullName", receiveNamePaper);
            // Sends the comma-joined area ids rather than the displayed names.
            map.put("ReceivingArea", receiveAddressIdsPaper);
            map.put("DetailedAddress", addressDetailPaper);
            map.put("CellphoneNumber", phoneNumberPaper);
        }
        // The map is sent as a JSON string in the request body.
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // This reply is checked on the key state; 200 gives a success alert whose OK
                    // closes the screen, any other value gives a policy error alert that leaves
                    // the screen open.
                    int code = jsonObject.getInt("state");
                    if (code == 200) {
                        showAlert("提交成功", 1);
                    } else {
                        showAlert("保单信息异常", 0);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showAlert("提交失败", 0);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showAlert("提交失败", 0);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Called after success, error or cancel, so the non-cancelable dialog is always
                // closed here.
                pd.dismiss();
            }
        });
    }

    /**
     * Reads the two groups, records the chosen labels and delegates to one validator, whose result
     * decides whether submit runs.
     */
    private boolean checkState() {
        boolean canGo = false;
        RadioButton radioButton = (RadioButton) rb_ele_or_paper.findViewById(rb_ele_or_paper.getCheckedRadioButtonId());
        // Exact equality is used here, while the visibility listener uses contains, so the two
        // agree only while the label matches exactly.
        if (radioButton.getText().toString().equals("电子普通发票")){
            electronOrPaper = "电子普票";
            RadioButton radioButton1 = (RadioButton) rb_type.findViewById(rb_type.getCheckedRadioButtonId());
            if (radioButton1.getText().toString().equals("个人")){
                personalOrEnterprise = "个人";//个人VS企业
                canGo = personalElectron();
            }else{
                personalOrEnterprise = "企业";//个人VS企业
                canGo = enterpriseElectron();
            }
        }else{
            // The paper branch ignores rb_type and goes straight to the company paper checks.
            electronOrPaper = "纸质专票";
            //必须是企业
            canGo = enterprisePaper();
        }

        return canGo;
    }

    /**
     * Copies all ten paper fields and passes only when every one is non-empty; the receive area is
     * read back from the box's text, which the picker fills.
     */
    private boolean enterprisePaper() {
        boolean canGo = false;
        taitouNamePaper = et_taitou_name_paper.getText().toString();
        shibieNumberPaper = et_shibie_number_paper.getText().toString();
        openBankPaper = et_openbank_paper.getText().toString();
        bankNumberPaper = et_banknumber_paper.getText().toString();
        companyPhonePaper = et_companyphone_paper.getText().toString();
        companyAddressPaper = et_companyaddress_paper.getText().toString();
        receiveNamePaper = et_receivename_paper.getText().toString();
        phoneNumberPaper = et_phonenumber_paper.getText().toString();
        receiveAddressPaper = et_receiveaddress_paper.getText().toString();
        addressDetailPaper = et_receiveaddressdetail_paper.getText().toString();

        if (TextUtils.isEmpty(taitouNamePaper)||TextUtils.isEmpty(shibieNumberPaper)
            || TextUtils.isEmpty(openBankPaper)||TextUtils.isEmpty(bankNumberPaper)||TextUtils.isEmpty(companyPhonePaper)||TextUtils.isEmpty(companyAddressPaper)
                ||TextUtils.isEmpty(receiveNamePaper)||TextUtils.isEmpty(phoneNumberPaper)||TextUtils.isEmpty(receiveAddressPaper)||TextUtils.isEmpty(addressDetailPaper)){
            showAlert("请检查纸质发票企业必填项！",0);
        }else{
            canGo = true;
        }
        return canGo;
    }

    /**
     * Only the personal title is required; phone and email are copied and sent even when empty.
     */
    private boolean personalElectron() {
        boolean canGo = false;
        taitouNamePersonal = et_taitou_name_personal.getText().toString();
        phoneNumberPersonal = et_phone_number.getText().toString();
        emailPersonal = et_email.getText().toString();
        if (TextUtils.isEmpty(taitouNamePersonal)){
            showAlert("请检查电子发票个人必填项！",0);
        }else{
            canGo = true;
        }
        return canGo;
    }

    /**
     * Only the title and taxpayer number are required; the bank, account, address and phone values
     * are sent even when empty.
     */
    private boolean enterpriseElectron() {
        boolean canGo = false;
        taitouNameEnterprise = et_taitou_name.getText().toString();
        shibieNumberEnterprise = et_shibie_number.getText().toString();
        openBankEnterprise = et_openbank.getText().toString();
        bankNumberEnterprise = et_banknumber.getText().toString();
        companyPhoneEnterprise = et_companyphone.getText().toString();
        companyAddressEnterprise = et_companyaddress.getText().toString();
        if (TextUtils.isEmpty(taitouNameEnterprise)||TextUtils.isEmpty(shibieNumberEnterprise)){
            showAlert("请检查电子发票企业必填项！",0);
        }else{
            canGo = true;
        }
        return canGo;
    }
    /**
     * 显示AlertDailog
     *
     * @param message
     *            提示语
     * @param pos
     *            若为1,点击确定后退出当前界面,否则不操作
     */
    private void showAlert(String message, final int pos) {
        DialogUIUtils.showAlert(instance,"提示",message,"","","确定", null,true,false,true, new DialogUIListener() {
            @Override
            public void onPositive() {
                // Any pos other than 1 leaves the screen open after the user confirms.
                if (pos == 1){
                    finish();
                }
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }
}
