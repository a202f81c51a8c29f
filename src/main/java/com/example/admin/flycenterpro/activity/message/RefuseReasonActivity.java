/*
 * Shows a screen where the user types a reason for refusing a message and sends it to the server.
 * onCreate inflates the layout, adds the activity to MyApplication.activityStack, binds the views
 * and stores itself in the static instance. initView then reads the message id from the launching
 * intent and the user id from preferences. Tapping the upload view builds a GET URL from these
 * values and the encoded reason. A response with status 200 sets RESULT_OK, finishes the activity
 * and removes it from the stack, while the back view finishes without setting a result.
 */
package com.example.admin.flycenterpro.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RefuseReasonActivity extends AppCompatActivity implements View.OnClickListener{
 /**
  * Set in onCreate and used as the Context for toasts and preference reads, so it refers to the
  * most recently created instance.
  */
 public static RefuseReasonActivity instance = null;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.iv_upload)
    TextView  iv_upload;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * messageId is null if the caller put no "messageId" extra, and userid is "0" when no user id
     * is stored.
     */
    String userid,messageId;
    Intent intent;
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_reason);
        MyApplication.activityStack.add(this);
        ButterKnife.bind(this);
        // This must come before initView, which passes instance to getParam.
        instance=this;

        initView();
    }

    private void initView() {
        tv_title.setText("拒绝理由");
        intent=getIntent();
        messageId=intent.getStringExtra("messageId");
        userid=SharePreferenceUtils.getParam(instance,"userid","0").toString();

        ll_leftback.setOnClickListener(this);
        iv_upload.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the next line also drops it from the
        // shared stack.
        super.onBackPressed();
        MyApplication.activityStack.remove(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            // No setResult is called, so the caller receives the default RESULT_CANCELED.
            case R.id.iv_leftback:
                finish();
                MyApplication.activityStack.remove(this);
                break;
            case R.id.iv_upload:
                // Empty text is sent as is and becomes an empty reasonText value.
                refuseToCircle(et_content.getText().toString());

                break;
        }
    }

    private void refuseToCircle(String reason) {
        // the reason is free user text, so it is encoded before going into the query string
        String encodedReason = reason;
        try {
            // For example, "too late" becomes "too+late", and non-ASCII characters become %XX
            // escapes of their UTF-8 bytes. If encoding fails, the raw text is kept.
            encodedReason = URLEncoder.encode(reason, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the reason is encoded; messageId and userid go into the query unchanged.
        String url = StringUtils.AGREEORREFUCE + "?msgid="+messageId+"&userID="+userid+"&type=Jujue&reasonText="+encodedReason;
        OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<String>(){

            @Override
            public void onError(Request request, Exception e) {
                // The activity stays open after the toast, so the user can tap upload again.
                ToastUtils.showToast(instance,"网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    // This local status hides the field of the same name. Any value other than 200
                    // leaves the screen open with no message. A body that is not JSON or has no
                    // status key ends in the catch block below, where the error is only printed.
                    int status=object.getInt("status");
                    if(status==200)
                    {
                        ToastUtils.showToast(instance,"已处理");
                        // The result is set before finish so that it reaches the calling activity.
                        setResult(RESULT_OK);
                        finish();
                        MyApplication.activityStack.remove(RefuseReasonActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
