/*
 * Lets a user ask to be linked to a company. The company id and name arrive as intent extras, the
 * user id and token come from shared preferences, and the user types a contact name and a phone
 * number. Tapping the upload view checks that both entries are non-empty, then submitSuccess posts
 * all five values as form fields behind a progress dialog. A JSON status of 200 or 201 leads to
 * uploadSuccess, which shows an alert whose buttons close the screen. Any other status, unparsable
 * JSON or a network error shows a failure toast instead.
 */
package com.example.admin.flycenterpro.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 企业关联页面
 */

public class ApplyContactActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static reference assigned in initView. The toasts, the progress dialog and the alert use it
     * as their context.
     */
    public static ApplyContactActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_cName)
    TextView et_cName;
    @Bind(R.id.et_cPerson)
    EditText et_cPerson;
    @Bind(R.id.et_cTell)
    EditText et_cTell;
    @Bind(R.id.iv_upload)
    TextView iv_upload;

    /**
     * companyId and companyName come from the launching intent. userId and userToken are read from
     * preferences and fall back to the defaults passed to getParam.
     */
    String companyId , companyName , userId , userToken;
    /**
     * A new dialog is created for each submission in submitSuccess and is dismissed in
     * uploadSuccess or onFinished.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_contact);
        // Binding must follow setContentView and come before initView, because initView
        // dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }


    private void initView(){
        instance = this;
        //得到数据
        Intent intent = getIntent();
        companyId = intent.getStringExtra("companyId");
        companyName = intent.getStringExtra("companyName");

        //获取userId
        userId = SharePreferenceUtils.getParam(instance, "userid","0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken","").toString();

        tv_title.setText("企业关联");
        et_cName.setText(companyName);

        ll_leftback.setOnClickListener(this);
        iv_upload.setOnClickListener(this);

        // Focus starts in the contact-name field, since the company name is already filled in from
        // the intent.
        et_cPerson.requestFocus();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_upload:
                String cPerson = et_cPerson.getText().toString();
                String cTell = et_cTell.getText().toString();
                // The fields are checked in order, so when both are empty only the name prompt
                // appears. Input that is only whitespace passes this check.
                if(cPerson.equals("")){
                    ToastUtils.showToast(instance, "请输入姓名");
                }else if(cTell.equals("")){
                    ToastUtils.showToast(instance, "请输入手机号");
                }else {
                    submitSuccess(cPerson , cTell);
                }
                break;
        }
    }


    //提交
    public void submitSuccess( String cPerson , String cTell){

        // The back key can dismiss the dialog, but touches outside it cannot.
        pd = ProgressDialog.show(instance, null, "正在提交中，请稍候...");
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(true);

        String url = StringUtils.APPLYCONTACTENTERPRISE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("UserID", userId);
        params.addBodyParameter("CompanyID", companyId);
        params.addBodyParameter("UserName", cPerson);
        params.addBodyParameter("UserPhone", cTell);
        params.addBodyParameter("UserToken", userToken);

        // Returning false from onCache tells the library not to trust a cached copy, so the result
        // comes from the network response.
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsObj = new JSONObject(result);
                    // Status 201 means the user is already linked to another company. It takes the
                    // same alert-and-close path as 200, only with a different message.
                    if (jsObj.getInt("status")==200) {
                        uploadSuccess("提交成功,请等待企业审核。");
                    }else if(jsObj.getInt("status")==201) {
                        uploadSuccess("你已关联过其他企业,请先解除关联再申请关联新企业。");
                    }else{
                        // Every other status falls through to this toast, and the screen stays
                        // open for a retry.
                        ToastUtils.showToast(instance, "提交失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(instance, "提交失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast(instance, "提交失败");
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancellation, so the dialog goes away on
                // every path. For 200 or 201, uploadSuccess has already dismissed it once.
                pd.dismiss();
            }
        });
    }

    //提交成功
    private void uploadSuccess(String s){
        pd.dismiss();
        // Both the positive and the negative callback finish the activity, so the user leaves this
        // screen after reading the message.
        DialogUIUtils.showAlert(instance,
                "提示", s,
                "", "",
                "好的", null, true,true,true,new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        finish();
                    }
                    @Override
                    public void onNegative() {
                        finish();
                    }
                }).show();
    }
}
