/*
 * Shows one company the user is associated with and lets the user cancel a pending application or
 * remove an existing association. onCreate binds the views, and initView then reads state,
 * recordId and companyName from the launching intent and the user id and token from preferences.
 * The state string sets both the button label and the operation sent later. A tap on tv_relieve
 * opens a confirm dialog, and confirming posts the request in submitSuccess. On a JSON status of
 * 200, uploadSuccess shows a message, returns RESULT_OK and finishes.
 */
package com.example.admin.flycenterpro.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
 * 我关联的企业
 */
public class MyContactEnterpriseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this in initView and used as the Context for preferences, dialogs and toasts, so it
     * is null until initView has run.
     */
    public MyContactEnterpriseActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;//标题返回键
    @Bind(R.id.tv_title)
    TextView tv_title;//标题

    @Bind(R.id.tv_companyName)
    TextView tv_companyName;//企业名称

    @Bind(R.id.tv_relieve)
    TextView tv_relieve;//解除绑定

    String companyName;//企业名称
    //状态
    String state;
    /**
     * Sent as AssociatedRecordID to identify the association record being changed.
     */
    String recordId;


    //进度弹框
    ProgressDialog pd;
    String userId;
    String userToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contact_enterprise);
        // Must follow setContentView so the ids resolve, and must precede initView, which uses the
        // bound fields.
        ButterKnife.bind(this);

        initView();
    }


    private void initView() {
        instance = this;
        tv_title.setText("我关联的企业");
        ll_leftback.setOnClickListener(this);
        tv_relieve.setOnClickListener(this);
        //获得传递列表页面的值
        state = getIntent().getStringExtra("state");
        recordId = getIntent().getStringExtra("recordId");
        companyName = getIntent().getStringExtra("companyName");
        // Falls back to "0" for the user id and "" for the token when nothing has been stored.
        userId = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        // The launching intent must supply "state", because equals is called on it directly.
        if (state.equals("待处理")) {
            tv_companyName.setText(companyName);
            tv_relieve.setText("取消申请");
        } else if (state.equals("已关联")) {
            tv_companyName.setText(companyName);
            tv_relieve.setText("解除绑定");
        } else {
            tv_companyName.setText("暂无信息");
            tv_relieve.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            //解除绑定
            case R.id.tv_relieve:
                // The chosen OperationType string travels through the dialog into the request and
                // back into onSuccess, where it picks the message.
                if (state.equals("待处理")) {
                    showDialog("CancelApply","确定要取消申请吗？");
                } else if (state.equals("已关联")) {
                    showDialog("RelieveGL","确定要解除关联吗？");
                }
                break;
        }
    }

    /**
     * type is kept final so that the anonymous listener can pass it on to submitSuccess.
     */
    private void showDialog(final String type,String tips) {
        DialogUIUtils.showAlert(instance, "提示", tips, "", "", "确定", "取消", false, false, true, new DialogUIListener() {
            @Override
            public void onPositive() {
                // Only the confirm button submits; the cancel handler does nothing and the screen
                // stays unchanged.
                submitSuccess(type);
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }


    public void submitSuccess(final String type) {
        // Kept in a field so that both onFinished and uploadSuccess can dismiss it.
        pd = ProgressDialog.show(instance, null, "正在提交中，请稍候...");
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(true);
        String url = StringUtils.RELIEVEENTERPRISE;
        RequestParams params = new RequestParams(url);

        // The current user is sent as both UserID and ProcessUserID, with the processor type fixed
        // to "CUser".
        params.addBodyParameter("UserID", userId);
        params.addBodyParameter("ProcessUserID", userId);
        params.addBodyParameter("ProcessUserType", "CUser");
        params.addBodyParameter("OperationType", type);
        params.addBodyParameter("UserToken", userToken);
        params.addBodyParameter("AssociatedRecordID", recordId);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Success is judged by the status field inside the JSON body, not by the HTTP
                    // status. Any other value, or a body that does not parse, shows "提交失败".
                    if (object.getInt("status") == 200) {
                        if(type.equals("CancelApply")){
                            uploadSuccess("取消成功");
                        }else if(type.equals("RelieveGL")){
                            uploadSuccess("解除成功");
                        }
                    } else {
                        ToastUtils.showToast(instance, "提交失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(instance, "提交失败");
                }
            }

            @Override
            public boolean onCache(String result) {
                // Returning false means a cached response is not accepted as the result.
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast(instance, "提交失败");
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the progress dialog closes on every
                // outcome; uploadSuccess may already have dismissed it.
                pd.dismiss();
            }
        });
    }

    private void uploadSuccess(String message) {
        pd.dismiss();
        // Passing null as the cancel text leaves only the confirm button.
        DialogUIUtils.showAlert(instance, "提示", message, "", "", "确定", null, true, false, true, new DialogUIListener() {
            @Override
            public void onPositive() {
               // Reports RESULT_OK to an activity that started this one for a result, and then
               // closes this screen.
               setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

}
