/*
 * Shows a sign-up form and posts the entered name, phone, place and main use to the sign-up
 * endpoint as one JSON object. onCreate wires the views, then reads the merchant id from the
 * intent and the user id from shared preferences. These are stored in fields so signUp can add
 * them to the body. Tapping submit runs onClick's checks, and signUp is called only when all of
 * them pass. On a successful response an alert is shown, and confirming it closes the activity.
 */
package com.example.admin.flycenterpro.flymall;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout iv_leftback;
    private TextView tv_title;
    private ImageView submit_image;
    private EditText address_text;
    private String userId;
    private Pattern pattern;
    private int saledId;
    private EditText edit_name;
    private EditText edit_phone;
    private EditText mainused_text;
    /**
     * Holds this activity so that the anonymous HTTP and dialog callbacks, and the preferences
     * lookup, can pass it as a Context.
     */
    private SignUpActivity instance=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        setContentView(R.layout.activity_appointment_application);
        iv_leftback = (LinearLayout) findViewById(R.id.iv_leftback);
        tv_title = (TextView) findViewById(R.id.tv_title);
        submit_image = (ImageView) findViewById(R.id.submit_image);
        address_text = (EditText) findViewById(R.id.address_text);
        mainused_text = (EditText) findViewById(R.id.mainused_text);
        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        submit_image.setOnClickListener(this);
        tv_title.setText("预约报名");
        iv_leftback.setOnClickListener(this);
        // A missing "shangjiaId" extra yields 0, and that 0 is still sent as the target merchant;
        // likewise userId becomes "0" when no user id is stored.
        saledId = getIntent().getIntExtra("shangjiaId", 0);
        userId = SharePreferenceUtils.getParam(instance,"userid", "0").toString();
        // A mainland mobile number, as MethodUtils.isTelPhoneNumber: 11 digits starting with 13-19.
        pattern = Pattern.compile("^1[3-9]\\d{9}$");

    }

    /**
     * Builds the request from the current text of the four fields, sent as typed with no trimming;
     * it relies on onClick having already checked the name and phone.
     */
    public void signUp() {
        RequestParams params = new RequestParams(StringUtils.FLYSIGNUPURL);
            params.setAsJsonContent(true);
            Map<String, Object> map = new HashMap<>();
            map.put("ASignUpFullName",edit_name.getText().toString());
            map.put("ASignUpPhoneNum", edit_phone.getText().toString());
            map.put("ASignUpLearnPlace",address_text.getText().toString());
            map.put("ASignUpMainUses",mainused_text.getText().toString());
            // Module name and operation type are fixed, so every submission is sent as an insert
            // under the same module, whichever merchant it targets.
            map.put("ASignUpModule", "GoodsFxpeixun");
            map.put("ASignUpToShangjiaID", saledId);
            map.put("ASignUpToUserID", userId);
            map.put("OperationType","Insert");
            params.setBodyContent(new JSONObject(map).toString());
            // xUtils runs the post asynchronously, so signUp returns at once and the outcome
            // arrives in the callbacks below.
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(final String result) {
                    // Any success callback counts as submitted, since the response body is not
                    // read; only the positive button finishes the activity, and the negative
                    // handler does nothing.
                    DialogUIUtils.showAlert(instance,"提交成功", "我们将在第一时间通知您,\n请注意接听来电。","","","好的","",false,false,true, new DialogUIListener() {

                        @Override
                        public void onPositive() {
                            SignUpActivity.this.finish();
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).show();

                }

                // Errors show a message and leave the form as it was. Cancellation and completion
                // are ignored.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ToastUtils.showToast(instance, "提交失败，请稍后重试");
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {

                }
            });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                this.finish();
                break;
            case R.id.submit_image:
                // Checks run in order: name present, phone present, phone format; the first
                // failure shows its toast and returns, so no request is sent.
                if (TextUtils.isEmpty(edit_name.getText())) {
                    ToastUtils.showToast(this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(edit_phone.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                // matches() needs the whole text to fit, so "13812345678" passes, while
                // "12812345678" (second digit 2) and "1381234567" (ten digits) both show the
                // format toast.
                Matcher m = pattern.matcher(edit_phone.getText());
                if (!m.matches()) {
                    ToastUtils.showToast(this, "手机号格式错误");
                    return;
                }
                signUp();
                break;
        }
    }
}
