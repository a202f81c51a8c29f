/*
 * Runs the phone-number sign-up screen. It checks the number with the server, asks the SMS SDK for
 * a code with a 60-second resend countdown, and on submit has the SDK verify the code before
 * sending the registration request. SDK results arrive in the EventHandler from initSMS, which
 * forwards them as Messages to handler, and handler calls submitSuccess once the code is accepted.
 * The countdown thread and handler share the counter i. The form values read in onClick are kept
 * in fields that submitSuccess reads later. onDestroy unregisters the SDK callbacks and interrupts
 * the countdown.
 */
package com.example.admin.flycenterpro.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MD5;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

//手机注册
public class PhoneRegisterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static reference to the current screen, set in onCreate and used as the Context for toasts,
     * dialogs and the network check; onDestroy clears it.
     */
    public static PhoneRegisterActivity instance = null;

    @Bind(R.id.tv_getchecknum)
    TextView tv_getchecknum;//获取验证码
    @Bind(R.id.et_phonenum)
    EditText et_phonenum;
    @Bind(R.id.et_checknum)
    EditText et_checknum;
    @Bind(R.id.et_nickname)
    EditText et_nickname;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_confirmpassword)
    EditText et_confirmpassword;

    @Bind(R.id.iv_register)
    TextView iv_register;

    @Bind(R.id.cb_read)
    CheckBox cb_read;

    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;

    @Bind(R.id.tv_certification)
    TextView tv_certification;

    @Bind(R.id.et_countrynum)
    EditText et_countrynum;


    /**
     * Filled from the inputs in onClick and read later by submitSuccess, so they hold whatever was
     * last typed before the click.
     */
    String nickname;
    String password;
    String confirmPassword;
    String phonenum;

    ProgressBar mProBar = null;
    /**
     * Written by the countdown thread (decremented once per second) and read by handler to show
     * the remaining seconds; handler resets it to 60 when the countdown ends.
     */
    int i = 60;//60S后可再次获取
    /**
     * Kept so a second tap cannot start a parallel countdown while one is alive, and so onDestroy
     * can interrupt it.
     */
    Thread countdownThread;

    /**
     * Country calling code, prefixed to the phone number for the existence check and for
     * registration, e.g. "86" + "12345" gives the user name "8612345".
     */
    String quhao;




    /**
     * ButterKnife.bind must come before initListener, which sets listeners and focus on the bound
     * views; initSMS registers the SDK callback before any code can be requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_register);
        instance = this;

        ButterKnife.bind(this);
        initSMS();
        initListener();

    }

    /**
     * Created on the main thread with no Looper argument, so every message, whether from the
     * countdown thread or the SDK callback, is handled on the UI thread where views may be
     * changed.
     */
    Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Sent about once a second by the countdown thread; the button is made unclickable and
            // shows the current value of i, e.g. "42S".
            if (msg.what  == -9) { // 倒计时中
                tv_getchecknum.setBackgroundResource(R.mipmap.kuang_djs);
                tv_getchecknum.setTextColor(getResources().getColor(R.color.back_gray1));
                tv_getchecknum.setClickable(false);
                tv_getchecknum.setText(i + "S");
            } else if (msg.what  == -8) { // 从新发送
                // Sent once when the countdown loop ends normally; it restores the button to its
                // clickable state.
                tv_getchecknum.setBackgroundResource(R.mipmap.tubiao_kuan_lanse);
                tv_getchecknum.setTextColor(getResources().getColor(R.color.appBlueNew));
                tv_getchecknum.setText("获取验证码");
                tv_getchecknum.setClickable(true);
                // Resetting here lets the next countdown start again from 60.
                i = 60;
            } else {
                // SMS messages are built with new Message(), so their what is 0 and falls through
                // to this branch; the negative codes -9 and -8 keep countdown messages apart from
                // SDK results.
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                // A completed code submission is the only path that leads to submitSuccess, so
                // registration is requested only after the SDK accepts the code.
                if (result == SMSSDK.RESULT_COMPLETE) { // 短信事件完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 提交验证码成功
                        Toast.makeText(getApplicationContext(), "验证码通过", Toast.LENGTH_SHORT).show();
                        //验证码通过后，请求服务器注册
                        submitSuccess();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE){//服务器验证码发送成功
                        Toast.makeText(getApplicationContext(), "验证码已经发送", Toast.LENGTH_SHORT).show();//服务器验证码发送成功
                    }

                } else if (result == SMSSDK.RESULT_ERROR) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        Toast.makeText(getApplicationContext(), "验证码错误", Toast.LENGTH_SHORT).show();
                    }
                }
                else {((Throwable) data).printStackTrace();}
            }

        }
    };

    //初始化短信验证码接口
    public void initSMS() {
        // 启动短信验证sdk
        EventHandler eh = new EventHandler() {
            // The SDK reports event, result and data here; they are packed into arg1, arg2 and obj
            // and posted to handler instead of touching views directly.
            @Override
            public void afterEvent(int event, int result, Object data) {

                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        // Registered once per onCreate and removed in onDestroy with unregisterAllEventHandler.
        SMSSDK.registerEventHandler(eh); // 注册短信回调
    }

    @Override
    protected void onDestroy() {
        // Removes the SMS callbacks so SDK results no longer reach this screen's handler after it
        // is destroyed.
        SMSSDK.unregisterAllEventHandler();
        if (countdownThread != null) {
            // Interrupting wakes the thread from Thread.sleep, and its catch block returns without
            // sending -8.
            countdownThread.interrupt();
        }
        // Cleared only if it still points to this screen, so a newer instance stored by its own
        // onCreate is kept.
        if (instance == this) {
            instance = null;
        }

        super.onDestroy();
    }

    //验证码通过后服务器注册
    public void submitSuccess(){
        // Uses the fields saved during the register click, which happened before the SMS code was
        // verified.
        final String phone = quhao + phonenum;
        // The server receives MD5.encode of the full phone number followed by the password, not
        // the raw password.
        String md5password = MD5.encode(phone + password);

        // 昵称需编码，避免特殊字符破坏请求参数
        String encodedNickname = nickname;
        // If UTF-8 encoding throws, the raw trimmed nickname set just above is sent instead.
        try {
            encodedNickname = URLEncoder.encode(nickname, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The user name is the country code plus number, the email parameter is sent empty, and
        // type is fixed to phone.
        String insertUrl = StringUtils.USERREGISTER + "?user_name=" + phone + "&user_pass=" + md5password + "&user_nincheng=" + encodedNickname + "&user_email=&type=phone" ;
        OkHttpClientManager.getAsyn(insertUrl, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(PhoneRegisterActivity.this.getApplicationContext(), "注册失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response) {
                // status stays 0 if the body is not valid JSON; the JSONException is only printed
                // and no message is shown.
                int status = 0;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    status = Integer.parseInt(jsonObject.get("status").toString());
                    // Only status 200 counts as success; the dialog cannot be dismissed by
                    // touching outside it, so the user must press the button.
                    if(status == 200){
                        AlertDialog.Builder builder = new AlertDialog.Builder(PhoneRegisterActivity.this);
                        builder.setTitle("注册成功").setMessage("去登录")
                                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {

                                        // Closes the registration screen after the user confirms
                                        // the success dialog.
                                        finish();

                                    }
                                });
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);//点击屏幕外dialog不消失
                        dialog.show();


                    }else{
                        // Any other status shows a failure toast and leaves the form as it is, so
                        // the user can try again.
                        ToastUtils.showToast(PhoneRegisterActivity.this.getApplicationContext(),"询价信息提交失败 ");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void createProgressBar() {
        FrameLayout layout = (FrameLayout) findViewById(android.R.id.content);
        // 设置布局
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        // 初始化该弹窗并设置样式
        mProBar = new ProgressBar(this);
        mProBar.setLayoutParams(layoutParams);
        mProBar.setVisibility(View.VISIBLE);
        layout.addView(mProBar);

    }


    /**
     * Focuses the phone field first and routes four views to onClick; ll_leftback, iv_register,
     * tv_getchecknum and tv_certification are the only views wired here.
     */
    public void initListener() {
        //默认把光标移到手机号码输入框
        et_phonenum.setFocusableInTouchMode(true);
        et_phonenum.requestFocus();

        ll_leftback.setOnClickListener(this);
        iv_register.setOnClickListener(this);
        tv_getchecknum.setOnClickListener(this);
        tv_certification.setOnClickListener(this);

          // Starts loading the agreement link as soon as the screen is set up, so it is usually
          // ready before the user taps it.
          getUserRegister();
    }
    private Intent intent;
    /**
     * Empty until getUserRegister gets status 200; while it stays empty, tapping tv_certification
     * only shows an error toast.
     */
    String registerurl = "";

    //获取用户注册协议
    private void getUserRegister(){
        String url = StringUtils.REGISTERSAY + "?Type=Register";
        // With no connection no request is sent and registerurl stays empty.
        if (NetWorkUtils.isConnected(instance)){
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 200){
                            registerurl = jsonObject.getString("url");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**
     * Each branch reads the inputs itself, so values are taken as they are at the moment of the
     * click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_leftback:
                finish();
                break;
           case R.id.tv_getchecknum:// 获取验证码

                    // Every field is read here even though this branch checks only the country
                    // code and number; registration re-reads all of them.
                    quhao = et_countrynum.getText().toString().trim();
                    phonenum = et_phonenum.getText().toString().trim();
                    nickname = et_nickname.getText().toString().trim();
                    password = et_password.getText().toString().trim();
                    confirmPassword = et_confirmpassword.getText().toString().trim();
                   // Only an empty country code is rejected; its format is not checked.
                   if(quhao.equals("")){
                       ToastUtils.showToast(instance,"请输入正确的国际区号");
                       return;
                   }
                    if(TextUtils.isEmpty(phonenum)) {
                        et_phonenum.requestFocus();
                        ToastUtils.showToast(this,"手机号不能为空") ;
                        return;
                    }
                    //检查手机号码,
                    String phone = quhao + phonenum;
                    // Asks the server whether this full number is already registered before any
                    // SMS is sent.
                    String url = StringUtils.ISPHONENUMEXIST + "?user_name=" + phone;
                    OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.showToast(PhoneRegisterActivity.this.getApplicationContext(), "网络异常，请稍后重试");
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.getInt("status");
                                // Status 1 offers a move to password recovery; Cancel just closes
                                // the dialog.
                                if (status == 1) { //手机号已注册
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PhoneRegisterActivity.this);
                                    builder.setTitle("注册提示").setMessage("您的手机号已经注册，是否去找回密码?")
                                            .setPositiveButton("找回密码",new DialogInterface.OnClickListener() {

                                                @Override

                                                public void onClick(DialogInterface arg0, int arg1) {
                                                    //去找回密码
                                                    Intent intent = new Intent(PhoneRegisterActivity.this,ForgetPasswordActivity.class);
                                                    startActivity(intent);
                                                    // Closing this screen after starting
                                                    // ForgetPasswordActivity means Back does not return
                                                    // to the sign-up form.
                                                    finish();
                                                }

                                            })

                                            .setNegativeButton("取消",null);

                                    Dialog dialog = builder.create();
                                    dialog.setCanceledOnTouchOutside(false);// 点击屏幕外dialog不消失
                                    dialog.show();

                                }else if(status == 202){

                                    //账号被多次举报，告知此账号不能再使用。
                                    DialogUIUtils.showAlert(instance, "提示", "对不起，你已被多次举报，此账号不能再继续使用。", "", "", "确定", null, true, false, true, new DialogUIListener() {
                                        @Override public void onPositive() {

                                        }

                                        @Override public void onNegative() {

                                        }
                                    }).show();
                                    // Status 202 shows the alert and sends no code.
                                    return;
                                }
                                else if(status != 1){//手机号可注册
                                    // 请求验证码并开始倒计时
                                    if (countdownThread != null && countdownThread.isAlive()) {
                                        // A tap while a countdown is still running sends no new
                                        // request.
                                        return;
                                    }
                                    // The number is read again from the field, so an edit made
                                    // while the check was pending is what the SDK receives.
                                    SMSSDK.getVerificationCode(quhao,et_phonenum.getText().toString().trim());
                                    // Runs the countdown off the UI thread and reports each step
                                    // through handler, because it sleeps between ticks.
                                    countdownThread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Starting at 60, it posts -9 for i = 60 down to 1 and
                                            // sleeps a second after each post, so the button shows
                                            // about a minute of numbers before the -8 reset.
                                            while (i > 0) {
                                                handler.sendEmptyMessage(-9);
                                                if (i <= 0) {
                                                    break;
                                                }
                                                try {
                                                    Thread.sleep(1000);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                    // Returning here skips the -8 message, so an
                                                    // interrupted countdown leaves the button
                                                    // unclickable.
                                                    return;
                                                }
                                                i--;
                                            }
                                            // Sent only after the loop ends with i at 0.
                                            handler.sendEmptyMessage(-8);
                                        }
                                    });
                                    countdownThread.start();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                break;

            case R.id.tv_certification:
                // An empty link means the agreement request failed, was skipped, or has not
                // returned yet.
                if(registerurl.equals("")){
                    ToastUtils.showToast(instance,"服务器出错了哦");
                    return;
                }
                intent = new Intent(instance,JumpBrowserActivity.class);
                intent.putExtra("url",registerurl);
                intent.putExtra("title","用户注册协议");
                startActivity(intent);
                break;
            // 用户注册
            case R.id.iv_register:
                // The agreement box must be ticked before any field is checked.
                if(!cb_read.isChecked()){
                    ToastUtils.showToast(instance,"请先阅读并同意《用户注册协议》");
                    return;
                }
                // Refreshes the fields that submitSuccess will read once the SDK confirms the
                // code.
                quhao = et_countrynum.getText().toString().trim();
                phonenum = et_phonenum.getText().toString().trim();
                nickname = et_nickname.getText().toString().trim();
                password = et_password.getText().toString().trim();
                confirmPassword = et_confirmpassword.getText().toString().trim();

                if(TextUtils.isEmpty(et_phonenum.getText().toString())){
                    et_phonenum.requestFocus();
                    ToastUtils.showToast(this,"手机号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(et_checknum.getText().toString())){
                    et_checknum.requestFocus();
                    ToastUtils.showToast(this,"验证码不能为空");
                    return;
                }
                 if(TextUtils.isEmpty(et_nickname.getText().toString())){
                    et_nickname.requestFocus();
                    ToastUtils.showToast(this,"昵称不能为空");
                    return;
                }
                // The length is taken from the trimmed nickname, e.g. "a" fails, "ab" passes, and
                // nine characters fail.
                if(!(nickname.length() >= 2  && nickname.length() <= 8)){
                    et_nickname.requestFocus();
                    ToastUtils.showToast(this,"昵称要在2-8个字符之间");
                    return;
                }
                if(TextUtils.isEmpty(et_password.getText().toString())){
                    et_password.requestFocus();
                    ToastUtils.showToast(this,"密码不能为空");
                    return;
                }
                 // Applies the same rule as the nickname to the trimmed password, accepting 6 to
                 // 16 characters.
                 if(!(password.length() >= 6  && password.length() <= 16)){
                    et_password.requestFocus();
                    ToastUtils.showToast(this,"密码要在6-16个字符之间");
                    return;
                }
                if(TextUtils.isEmpty(et_confirmpassword.getText().toString())){
                    et_confirmpassword.requestFocus();
                    ToastUtils.showToast(this,"确认密码不能为空");
                    return;
                }
                // Compares the raw text of both password fields.
                if (!(et_password.getText().toString().equals(et_confirmpassword.getText().toString()))){
                    ToastUtils.showToast(this,"两次密码不一致");
                    return;
                }

                // Only starts the check; the result reaches handler through the EventHandler, and
                // registration continues only if it reports a completed submission.
                SMSSDK.submitVerificationCode(quhao,et_phonenum.getText().toString(),et_checknum.getText().toString());//请求验证



                break;
        }
    }
}
