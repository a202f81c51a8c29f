/*
 * Feedback form that takes a message and a contact detail and sends them with MethodUtils.USERID
 * in one GET request. Tapping submit checks that both fields are non-empty and then calls
 * submitSuccess. Success shows a thank-you toast and closes the screen. An error, a non-200 status
 * or an unparsable reply shows a failure toast and keeps the form open, so the user can resend.
 */
package com.example.admin.flycenterpro.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.et_contact)
    EditText et_contact;
    @Bind(R.id.iv_submit)
    ImageView iv_submit;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_title.setText("意见反馈");
        iv_leftback.setOnClickListener(this);
        iv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_submit:
                // Content is checked first, so a tap with both fields empty shows only the content
                // message. The text is not trimmed, so whitespace passes.
                if(TextUtils.isEmpty(et_content.getText().toString())){
                    ToastUtils.showToast(getApplicationContext(),"内容不能为空");
                }else if(TextUtils.isEmpty(et_contact.getText().toString())){
                    ToastUtils.showToast(getApplicationContext(),"联系方式不能为空");
                }else{
                    submitSuccess();
                }
                break;
        }

    }
    private void submitSuccess(){
        // Both typed fields are encoded, and the user id is appended as is.
        String url = StringUtils.INSERTFEEDBACK + "?lycontent=" + encodeParam(et_content.getText().toString())+"&user_id="+ MethodUtils.USERID+"&Contact_Way="+encodeParam(et_contact.getText().toString());
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(),"反馈失败");
            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getInt("status")==200){
                        ToastUtils.showToast(getApplicationContext(),"感谢您的反馈！");
                        finish();
                    }else{
                        ToastUtils.showToast(getApplicationContext(),"反馈失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(),"反馈失败");
                }

            }
        });
    }

    /**
     * Encodes in UTF-8 so that, for example, "a b" becomes "a+b". The fallback returns the raw
     * text only if the checked exception is thrown.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
