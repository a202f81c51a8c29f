/*
 * Lets a signed-in user switch the login phone number and set a new password, gated by an SMS
 * verification code. The send button first asks the server whether the new number is already
 * bound, then requests a code from SMSSDK and starts a background countdown that updates the
 * button through the shared handler. The finish button checks the form and submits the code to
 * SMSSDK, whose events come back through the same handler. A successful submission calls
 * submitSuccess, which sends the new number and password to the server and logs the user out.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MD5;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLoginPhoneActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;//返回
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;//隐藏
    @Bind(R.id.tv_manage)
    TextView tv_manage;//完成
    @Bind(R.id.tv_title)
    TextView tv_title;//标题

    @Bind(R.id.tv_tips)
    TextView tv_tips;//提示
    @Bind(R.id.et_inputNewPhone)
    EditText et_inputNewPhone;//新手机号
    @Bind(R.id.et_inputSMS)
    EditText et_inputSMS;//输入验证码
    @Bind(R.id.et_countrynum)
    EditText et_countrynum;//国际区号
    @Bind(R.id.tv_send)
    TextView tv_send;//发送验证码
    @Bind(R.id.et_inputNewPass)
    EditText et_inputNewPass;//新密码

    /**
     * phonenumber and quhao hold the trimmed number and country code from the last send or finish
     * click. submitSuccess reads them when SMSSDK reports back, not the live inputs.
     */
    String phonenumber;
    Intent intent;
    String phone;
    String quhao;
    /**
     * Lets the tip screen and toasts reach the live screen; onDestroy clears it only while it
     * still refers to this object.
     */
    public static UpdateLoginPhoneActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_login_phone);
        instance = this;
        // Must follow setContentView because the binder looks the views up in the inflated layout,
        // and initView uses those fields.
        ButterKnife.bind(this);
        //短信sdk初始化
        initSMS();
        initView();
    }

    /**
     * SMSSDK 初始化
     */
    public void initSMS(){
        // afterEvent touches no views: it packs event, result and data into a Message and posts it
        // to handler, which runs on the main thread that created the activity. The message's what
        // stays 0, so it reaches the SMS branch of handleMessage rather than the countdown codes.
        EventHandler eh=new EventHandler(){
            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        // Registration is global to SMSSDK; onDestroy undoes it by removing every registered
        // handler.
        SMSSDK.registerEventHandler(eh);
    }
    Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // -9 is a countdown tick: the button stays disabled and shows the shared counter i,
            // e.g. 重新发送(60), then 59 a second later.
            if (msg.what==-9){
                tv_send.setClickable(false);
                tv_send.setText("重新发送("+i+")");
            }else if(msg.what==-8){
                tv_send.setText("重新发送");
                tv_send.setClickable(true);
                i=30;
            }else {
                int event = msg.arg1;
                int result = msg.arg2;
                Object date = msg.obj;
                // A complete submit event is the only path to submitSuccess; a complete get event
                // only confirms the SMS went out. Results other than complete or error are assumed
                // to carry a Throwable in data.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码
                        // 验证码通过,设置密码
                        submitSuccess();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码成功
                        Toast.makeText(getApplicationContext(),"验证码已经发送",Toast.LENGTH_SHORT).show();

                    }
                } else if (result == SMSSDK.RESULT_ERROR) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        Toast.makeText(getApplicationContext(),"验证码错误",Toast.LENGTH_SHORT).show();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        Toast.makeText(getApplicationContext(),"验证码发送失败",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((Throwable) date).printStackTrace();
                }
            }
        }
    };

    public void initView() {
        intent = getIntent();
        phone = intent.getStringExtra("phonenum");
        tv_tips.setText("更换手机后，下次登录将开始使用新手机号登录，且为您保留当前数据。当前手机号码 ："+phone);
        tv_send.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        tv_title.setText("更换手机号");
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setOnClickListener(this);
        tv_manage.setText("完成");
    }
    /**
     * 设置密码
     */
    private void submitSuccess() {
        // Joins country code and number with no separator, e.g. 86 and 12345678901 give
        // 8612345678901. The joined number followed by the trimmed new password goes to
        // MD5.encode, and the result is sent in the query with the user id and DTM from
        // MethodUtils.
        String phone = quhao+phonenumber;
        final String md5password = MD5.encode(phone+et_inputNewPass.getText().toString().trim());
        String url = StringUtils.UPDATEPERSONINFO+"?user_id="+ MethodUtils.USERID+"&DTM="+ MethodUtils.DMT+"&xin_pass="+md5password+"&user_phone="+phone;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(),"绑定手机号失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = Integer.parseInt(object.get("status").toString());
                    // Only status 200 counts as success. The user is logged out so the next login
                    // uses the new number, this screen closes, and the tip screen is closed
                    // through its static instance if it still exists. Unparsable JSON is only
                    // printed.
                    if (status==200){
                        MethodUtils.logout(UpdateLoginPhoneActivity.this);
                        finish();
                        if (UpdateLoginPhoneTipActivity.instance != null) {
                            UpdateLoginPhoneTipActivity.instance.finish();
                        }
                    }else {
                        ToastUtils.showToast(getApplicationContext(),"绑定手机号失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_send:
                getCheckNum();
                break;
            case R.id.tv_manage:
                // Checks stop at the first failure, in this order: country code, number, code
                // present, code exactly four characters, password present, trimmed password at
                // least six characters. For example, code 12345 stops at the four-digit toast even
                // with a valid password.
                quhao = et_countrynum.getText().toString().trim();
                phonenumber = et_inputNewPhone.getText().toString().trim();
                if (quhao.equals("")){
                    et_countrynum.requestFocus();
                    ToastUtils.showToast(instance,"请输入正确的国际区号");
                }else {
                    if (TextUtils.isEmpty(phonenumber)){
                        et_inputNewPhone.requestFocus();
                        ToastUtils.showToast(instance,"手机号不能为空");
                    }else if (TextUtils.isEmpty(et_inputSMS.getText().toString())){
                        et_inputSMS.requestFocus();
                        ToastUtils.showToast(instance,"验证码不能为空");
                    }else {
                        if (et_inputSMS.getText().toString().length()!=4){
                            ToastUtils.showToast(instance,"请输入四位数的验证码");
                        }else {
                            //判断密码
                            if (TextUtils.isEmpty(et_inputNewPass.getText().toString().trim())) {
                                ToastUtils.showToast(instance,"密码不能为空");
                            }else {
                                // 输入的密码不能小于6位
                                if (et_inputNewPass.getText().toString().trim().length()<6){
                                    ToastUtils.showToast(instance,"密码不能少于6位");
                                }else {
                                    // Only sends the code to SMSSDK; the server update happens
                                    // later in submitSuccess, after the event handler reports a
                                    // complete submit.
                                    SMSSDK.submitVerificationCode(quhao, phonenumber, et_inputSMS.getText().toString());
                                }
                            }
                        }
                    }
                }

                break;
        }
    }

    /**
     * Countdown value shared by the worker thread, which decrements it, and the handler, which
     * displays and resets it; volatile lets each thread see the other's writes.
     */
    volatile int i=60;
    /**
     *  获取验证码
     */
    private void getCheckNum() {
        quhao = et_countrynum.getText().toString().trim();
        phonenumber = et_inputNewPhone.getText().toString().trim();
        String newPhone = quhao+phonenumber;
        if (quhao.equals("")){
            ToastUtils.showToast(instance,"请输入正确的国际区号");
        }else {
            if (!TextUtils.isEmpty(phonenumber)){//手机号码不为空
                //新手机号是否与当前手机号相同
                if (!phone.equals(phonenumber)){
                    // 向后台发送，判断手机号是否可用
                    String url = StringUtils.ISPHONENUMEXIST+"?user_name="+newPhone;
                    OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.showToast(getApplicationContext(),"网络连接失败");
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject object = new JSONObject(response);
                                //status == 1 说明手机号存在 反之说明可用手机号
                                if(object.getInt("status") == 1){
                                    ToastUtils.showToast(UpdateLoginPhoneActivity.this,"该手机号已被绑定");
                                }else if (tv_send.isClickable()){
                                    // 向SMSSDK发送请求，获取验证码,通过回调接口获取的验证码，是否注册或者成功
                                    SMSSDK.getVerificationCode(quhao, et_inputNewPhone.getText().toString().trim());
                                    // Disabling the button before the thread starts, together with
                                    // the isClickable check above, keeps a second tap from
                                    // requesting another code or starting a second countdown while
                                    // one runs.
                                    tv_send.setClickable(false);
                                    tv_send.setText(i +"");
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Sends a tick, sleeps one second, then decrements.
                                            // Starting from 60, the button shows 60 down to 1 over
                                            // about a minute before the final -8 re-enables it.
                                            for (;i>0;i--){
                                                handler.sendEmptyMessage(-9);
                                                if (i<=0){
                                                    break;
                                                }
                                                try {
                                                    Thread.sleep(1000);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            handler.sendEmptyMessage(-8);
                                        }
                                    }).start();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else {
                    ToastUtils.showToast(instance,"请更换其他手机号，该手机号和前手机号一致");
                }
            }else {
                et_inputNewPhone.requestFocus();
                ToastUtils.showToast(instance,"请输入格式正确的手机号");
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Removes every SMSSDK event handler, not only this screen's, so callbacks stop reaching a
        // handler whose views are gone.
        SMSSDK.unregisterAllEventHandler();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
