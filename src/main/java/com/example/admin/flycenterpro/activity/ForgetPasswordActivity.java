/*
 * Screen that resets a password, or sets one for the first time, after the phone number is
 * verified with an SMS code. Text watchers enable the submit button only while phone, code and
 * password are all non-empty, and they copy the inputs into shared members that later steps read.
 * Both the get-code tap and the submit tap first query the account state on the server. If the
 * account may go on, the get-code tap asks SMSSDK to send a code and starts a 60-second countdown
 * thread, and the submit tap sends the typed code for checking. SMSSDK results pass through an
 * EventHandler into the main-thread handler, and a successful code check posts the hashed password
 * to the reset endpoint.
 */
package com.example.admin.flycenterpro.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.SinglePicker;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.CountryNumModel;
import com.example.admin.flycenterpro.utils.MD5;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles every click itself in onClick, switching on the view id. The views it listens to are
 * registered in initListener.
 */
public class ForgetPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    // 手机或者邮箱
    @Bind(R.id.et_phoneoremail)
    EditText et_phoneoremail;
    // 验证码
    @Bind(R.id.et_checknum)
    EditText et_checknum;
    // 密码
    @Bind(R.id.et_password)
    EditText et_password;
    // 重置密码
    @Bind(R.id.iv_resetpassword)
    TextView iv_resetpassword;
    // 获取验证码
    @Bind(R.id.tv_getchecknum)
    TextView tv_getchecknum;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    // 国际区号
    @Bind(R.id.tv_countrynum)
    TextView tv_countrynum;
    // 密码是否显示,隐藏的按钮
    @Bind(R.id.iv_show_hide)
    ImageView iv_show_hide;
    @Bind(R.id.iv_password_close)
    ImageView iv_password_close;
    @Bind(R.id.iv_phone_close)
    ImageView iv_phone_close;
    @Bind(R.id.iv_checknum_close)
    ImageView iv_checknum_close;

    /**
     * Comes from the "isSet" intent extra. When true, the phone field is locked to the passed
     * number and the screen is titled for setting a password. After a successful request it then
     * returns RESULT_OK and logs out instead of showing the go-to-login dialog.
     */
    boolean isSet;
    String phoneNumber;
    /**
     * Snapshots of the inputs, refreshed by buttonColor on every text change and again by
     * getCheckNum. submitSuccess builds its request from these and not from the views, so it uses
     * the values from the last refresh.
     */
    String phonenum, password, checkNum, quhao;
    /**
     * 用于控制计时过程
     */
    int countdown = 60;
    /**
     * Runs on the main thread and serves both the countdown thread and the SMS callback. Messages
     * with what -9 and -8 come from the countdown. SMS messages are built with new Message(),
     * whose what is 0, so they fall to the last branch with the event in arg1, the result in arg2
     * and the payload in obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Shows the remaining seconds and blocks further taps. For example, countdown 42 gives
            // "(42)重新获取".
            if (msg.what == -9) {
                tv_getchecknum.setTextColor(getResources().getColor(R.color.back_gray2));
                tv_getchecknum.setClickable(false);
                tv_getchecknum.setText("(" + countdown + ")重新获取");
            } else if (msg.what == -8) {
                tv_getchecknum.setTextColor(getResources().getColor(R.color.appBlueNew));
                tv_getchecknum.setText("获取验证码");
                tv_getchecknum.setClickable(true);
                countdown = 60;
            } else {
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;

                // Only a completed code submission leads to submitSuccess. A completed send only
                // confirms that the code went out.
                if (result == SMSSDK.RESULT_COMPLETE) {

                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功,验证通过
                        Toast.makeText(getApplicationContext(), "验证码通过", Toast.LENGTH_SHORT).show();
                        //验证后的动作
                        submitSuccess();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        Toast.makeText(getApplicationContext(), "验证码已经发送", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A result of 0 on a submit event is shown as a wrong or expired code. Any
                    // other non-complete result is cast to a Throwable from obj and only printed.
                    if (result == 0) {
                        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            //验证码不正确或已过期
                            Toast.makeText(getApplicationContext(), "验证码错误或已过期", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ((Throwable) data).printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Static reference set in onCreate and used as the Context for toasts, dialogs, the account
     * alerts and logout. It points at the most recently created instance.
     */
    public static ForgetPasswordActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        instance = this;
        ButterKnife.bind(this);
        // The extra defaults to false. phoneNumber is only used on the isSet path, where it must
        // be non-null because its length is read.
        isSet = getIntent().getBooleanExtra("isSet",false);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        // In set mode the area code and phone fields cannot be edited, so every request uses the
        // passed number.
        if (isSet) {
            //获取手机号码
            tv_title.setText("设置密码");
            tv_countrynum.setEnabled(false);
            et_phoneoremail.setEnabled(false);
            // A number longer than 11 characters loses its first two characters before display. A
            // 13-character value leaves 11; 11 characters or fewer are shown unchanged.
            if (phoneNumber.length()>11) {
                phoneNumber = phoneNumber.substring(2);
            }
            et_phoneoremail.setText(phoneNumber);
        }else {
            tv_title.setText("找回密码");
        }
        //初始化短信服务功能
        initSMS();
        //初始化监听事件
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Removes every SMSSDK event handler, including the one registered in initSMS, so SMS
        // results stop reaching this screen's handler once it is destroyed.
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }

    /**
     * 初始化短信服务
     */
    public void initSMS() {
        // afterEvent only packs event, result and data into a Message and sends it to handler. All
        // view work is left to the handler's thread.
        EventHandler eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
    }

    /**
     * True while the password is masked. onClick flips it together with the eye icon and the
     * transformation method.
     */
    boolean isHideFirst = true;

    /**
     * 验证后的动作
     */
    public void submitSuccess() {
        // Uses the quhao and phonenum snapshots from the last refresh. For example, quhao "86" and
        // phonenum "123" give name "86123", and the password is appended before MD5.encode. The
        // server therefore receives the hash of area code, phone and password together, not the
        // plain password.
        String name = quhao + phonenum;
        String passwordStr = MD5.encode(name + password);
        String insertUrl = StringUtils.FINDPASSWORDNEW;
        RequestParams params = new RequestParams(insertUrl);
        // The map is serialized with JSONObject and sent as the JSON request body. MobileVeriCode
        // is sent empty; the code itself was already checked through SMSSDK before this method is
        // reached.
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<>();
        map.put("PhoneAreaCode", quhao);// 区号不加+
        map.put("PhoneNum", phonenum);//手机号
        map.put("MobileVeriCode", "");//验证码
        map.put("LoginTerminal", "APPLogin");
        map.put("LoginPassword", passwordStr);
        String s = new JSONObject(map).toString();
        params.setBodyContent(s);
        x.http().post(params, new Callback.CacheCallback<String>() {
            // Returning false makes xUtils ignore any cached result and go on with the network
            // request.
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // status is read through get().toString() and then parsed, so both a number
                    // and a string such as "200" are accepted. A missing status key throws
                    // JSONException, which is caught and only printed.
                    int status = Integer.parseInt(object.get("status").toString());
                    if (status != 200) {
                        if (isSet) {
                            ToastUtils.showToast(getApplicationContext(), "设置密码失败 ");
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "找回密码失败 ");
                        }
                    } else {
                        // When setting a password, RESULT_OK goes back to the caller, and
                        // MethodUtils.logout runs with the static instance after finish().
                        if (isSet) {
                            setResult(RESULT_OK);
                            finish();
                            MethodUtils.logout(instance);
                        }else {
                            // After a reset, the screen stays open behind a dialog that outside
                            // touches do not dismiss. Its confirm button finishes the screen.
                            AlertDialog.Builder builder = new AlertDialog.Builder(instance);
                            builder.setTitle("操作提示").setMessage("找回密码成功,去登录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    finish();
                                }
                            });
                            Dialog alertDialog = builder.create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server errors give a generic failure toast. The inputs stay in their
                // fields, so the user can submit again.
                ToastUtils.showToast(instance, "提交失败");
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 初始化监听事件
     */
    public void initListener() {
        // Focus starts in the phone field.
        et_phoneoremail.setFocusableInTouchMode(true);
        et_phoneoremail.requestFocus();
        iv_resetpassword.setOnClickListener(this);
        tv_getchecknum.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        tv_countrynum.setOnClickListener(this);
        iv_show_hide.setOnClickListener(this);
        iv_checknum_close.setOnClickListener(this);
        iv_password_close.setOnClickListener(this);
        iv_phone_close.setOnClickListener(this);

        // Each of the three watchers shows its field's clear icon only while the field has text,
        // then calls buttonColor, so the submit button's state follows every edit.
        et_phoneoremail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    iv_phone_close.setVisibility(View.VISIBLE);
                } else {
                    iv_phone_close.setVisibility(View.GONE);
                }
                buttonColor();
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    iv_password_close.setVisibility(View.VISIBLE);
                    // The show/hide icon also follows the password text, so it disappears when the
                    // field is emptied.
                    iv_show_hide.setVisibility(View.VISIBLE);
                } else {
                    iv_password_close.setVisibility(View.GONE);
                    iv_show_hide.setVisibility(View.GONE);
                }
                buttonColor();
            }
        });
        et_checknum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    iv_checknum_close.setVisibility(View.VISIBLE);
                } else {
                    iv_checknum_close.setVisibility(View.GONE);
                }
                buttonColor();
            }
        });
    }

    /**
     * 设置按钮的颜色
     */
    private void buttonColor() {
        // Refreshes all four snapshots on each text change. This includes quhao from
        // tv_countrynum, which has no watcher of its own, so a newly picked area code is read only
        // at the next edit or in getCheckNum.
        phonenum = et_phoneoremail.getText().toString().trim();
        password = et_password.getText().toString().trim();
        checkNum = et_checknum.getText().toString().trim();
        quhao = tv_countrynum.getText().toString().trim();
        // Enables the submit button only when phone, password and code are all non-empty after
        // trimming. The password length rule is checked later, in onClick.
        if (!phonenum.equals("") && !password.equals("") && !checkNum.equals("")) {
            iv_resetpassword.setBackgroundResource(R.drawable.bg_btn_login_can);
            iv_resetpassword.setEnabled(true);
        } else {
            iv_resetpassword.setBackgroundResource(R.drawable.bg_btn_login_no);
            iv_resetpassword.setEnabled(false);
        }
    }

    /**
     * 获取验证码
     */
    private void getCheckNum(final String state) {
        // Re-reads the snapshots so a tap uses the current inputs, even if no edit followed a
        // change of area code.
        phonenum = et_phoneoremail.getText().toString().trim();
        password = et_password.getText().toString().trim();
        checkNum = et_checknum.getText().toString().trim();
        quhao = tv_countrynum.getText().toString().trim();
        // The phone format check applies only when the area code is "86". Any other area code goes
        // straight to the account query.
        if (quhao.equals("86") && !MethodUtils.isTelPhoneNumber(phonenum)) {
            ToastUtils.showToast(instance, "手机号码格式不正确");
        } else {
            String namephone = quhao + phonenum;
            // The account is looked up by area code plus phone, the same concatenation that
            // submitSuccess uses as name.
            String url = StringUtils.QUERYUSERACCOUNTSTATE + "?user_name=" + namephone;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        int status = json.getInt("status");
                        // Status 0 or 201, and status 202, each stop the flow with an alert. Any
                        // other status lets the request go on according to state.
                        if (status == 0 || status == 201) {
                            DialogUIUtils.showAlert(instance, "提示", "您还没有注册过,请用验证码登录", "", "", "确定", null, true, false, true, new DialogUIListener() {
                                @Override
                                public void onPositive() {

                                }

                                @Override
                                public void onNegative() {

                                }
                            }).show();
                        } else if (status == 202/*账号被多次举报,已停用*/) {
                            DialogUIUtils.showAlert(instance, "提示", "对不起，你已被多次举报，此账号不能再继续使用。", "", "", "确定", null, true, false, true, new DialogUIListener() {
                                @Override
                                public void onPositive() {

                                }

                                @Override
                                public void onNegative() {

                                }
                            }).show();
                        } else {
                            // "checknumber", from the get-code button, sends a new SMS code and
                            // starts the countdown. Any other state, here "login" from the submit
                            // button, submits the typed code; its result arrives in handler and
                            // leads to submitSuccess on success.
                            if (state.equals("checknumber")) {
                                //发送短信
                                SMSSDK.getVerificationCode(quhao, et_phoneoremail.getText().toString().trim());
                                //这里启动一条线程进行计时
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posts -9 once per second and then decrements. Starting
                                        // from 60, the label runs from (60) down to (1) over about
                                        // a minute, after which -8 restores the button. countdown
                                        // is shared with the main thread, which resets it to 60 on
                                        // -8.
                                        while (countdown > 0) {
                                            handler.sendEmptyMessage(-9);
                                            if (countdown <= 0) {
                                                break;
                                            }
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            countdown--;
                                        }
                                        handler.sendEmptyMessage(-8);
                                    }
                                }).start();
                            } else {
                                SMSSDK.submitVerificationCode(quhao, phonenum, et_checknum.getText().toString().trim());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Switches on the id of the tapped view. Only views registered in initListener reach here.
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_countrynum:
                //选择国际区号
                selectDate();
                break;
            case R.id.iv_phone_close:
                //清空电话号码输入框
                et_phoneoremail.setText("");
                break;
            case R.id.iv_show_hide:
                // Toggles between plain and masked text and swaps the eye icon to match the new
                // value of isHideFirst.
                if (isHideFirst) {
                    iv_show_hide.setImageResource(R.mipmap.icon_xianshixq);
                    //显示密码
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method1);

                    isHideFirst = false;
                } else {
                    iv_show_hide.setImageResource(R.mipmap.icon_yincangxq);
                    //隐藏密码
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method);
                    isHideFirst = true;
                }
                // Puts the cursor back at the end after the transformation changes. For example, a
                // 9-character password puts it at 9.
                int len = et_password.getText().toString().length();
                et_password.setSelection(len);
                break;
            case R.id.iv_password_close:
                //清空密码输入框
                et_password.setText("");
                break;
            case R.id.tv_getchecknum:
                //获取验证码
                getCheckNum("checknumber");
                break;
            case R.id.iv_checknum_close:
                //清空验证码输入框
                et_checknum.setText("");
                break;
            // password is the snapshot from the last buttonColor call, and this button is enabled
            // only after all three fields have text, so password is set by then. Lengths 6 through
            // 16 pass; 5 or 17 return focus to the password field with a toast.
            case R.id.iv_resetpassword:
                //校验密码长度
                if (password.length() >= 6 && password.length() <= 16) {
                    //点击确定
                    getCheckNum("login");
                } else {
                    et_password.requestFocus();
                    ToastUtils.showToast(instance, "密码要在6-16个字符之间");
                }
                break;
        }
    }

    /**
     * Area code items from the last successful fetch, handed to the picker in show.
     */
    List<CountryNumModel.ItemsBean> dataList;
    ProgressDialog dialog;

    /**
     * 初始化国际区号集合
     */
    private void selectDate() {
        // The progress dialog stays up until the response is handled. It is dismissed after the
        // try, whether parsing succeeded or not.
        dialog = ProgressDialog.show(instance, null, "正在初始化数据...", true, true);
        dataList = new ArrayList<>();
        String url = StringUtils.COUNTRYNUMBERSELECTNEW;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    CountryNumModel flyinfoList = gson.fromJson(response, CountryNumModel.class);
                    // Only status 200 opens the picker. The list is fetched anew each time the
                    // area code is tapped.
                    if (flyinfoList.getStatus() == 200) {
                        dataList = flyinfoList.getItems();
                        show();
                    } else {
                        ToastUtils.showToast(instance, "初始化数据失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
    }

    private void show() {
        // The picker starts at the first item and does not wrap around. A pick writes that item's
        // area code into tv_countrynum, from which buttonColor and getCheckNum read quhao.
        SinglePicker<CountryNumModel.ItemsBean> picker = new SinglePicker<CountryNumModel.ItemsBean>(this,dataList);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<CountryNumModel.ItemsBean>() {
            @Override
            public void onItemPicked(int index, CountryNumModel.ItemsBean item) {
                tv_countrynum.setText("" + item.getAreacode());
            }
        });
        picker.show();
    }
}
