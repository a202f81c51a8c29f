/*
 * Screen that checks the phone number it receives by SMS code before moving on to rebinding a
 * phone number. onCreate registers an SMSSDK event handler whose results are posted to handlerBind
 * on the main thread, where they drive the UI. Tapping tv_send requests a code for the intent's
 * number and starts a countdown thread that posts a tick every second and a reset message at the
 * end, sharing the counter i with the handler. Tapping tv_finish submits a four-character code;
 * when the SDK reports a successful check, the handler opens UpdateBindPhoneActivity and closes
 * this screen. Leaving by back or the back button returns result -10.
 */
package com.example.admin.flycenterpro.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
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

public class SelectVideoModeActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;

    @Bind(R.id.tv_finish)
    TextView tv_finish;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_newPhonenum)
    EditText et_newPhonenum;
    @Bind(R.id.et_yanzhengma)
    EditText et_yanzhengma;

    /**
     * Area code text read from tv_countrynum; it is passed to every SMSSDK call and prefixed to
     * the number in server requests.
     */
    String quhao;
    @Bind(R.id.tv_countrynum)
    TextView tv_countrynum;
    /**
     * phonenumber and checkNum are trimmed copies of the two input fields, refreshed by
     * buttonColor whenever the code text changes.
     */
    String phonenumber;
    String checkNum;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.iv_phone_close)
    ImageView iv_phone_close;
    @Bind(R.id.iv_checknum_close)
    ImageView iv_checknum_close;

    /**
     * Number handed in through the intent extra; it is shown read-only and is the number the code
     * is sent to.
     */
    String updatePhoneNumber;
    ProgressDialog dialog;
    List<CountryNumModel.ItemsBean> dataList;
    String userid;
    /**
     * Current instance, used as the Context in callbacks; onDestroy clears it only while it still
     * points to this activity.
     */
    public static SelectVideoModeActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since it looks the views up in the inflated
        // layout.
        setContentView(R.layout.activity_update_bind_phone);
        instance = this;
        ButterKnife.bind(this);
        initSMS();
        initView();
    }

    /**
     * SDK callbacks are repackaged as a Message with event in arg1, result in arg2 and data in obj
     * and handed to handlerBind, so the UI work runs on the main thread. what stays 0, so these
     * never match the countdown codes -9 and -8.
     */
    public void initSMS() {
        //短信注册，成功后会回调afterEvent方法
        EventHandler eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handlerBind.sendMessage(msg);
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    /**
     * Seconds left in the resend countdown; the countdown thread decrements it, the handler shows
     * it, and the -8 message sets it back to 60.
     */
    int i = 60;
    private Thread countdownThread;
    /**
     * Messages carry -9 for a countdown tick, -8 for countdown end, and any other what for an
     * SMSSDK event.
     */
    Handler handlerBind = new Handler() {

        public void handleMessage(android.os.Message msg) {
            // Each tick grays and disables tv_send and shows the remaining seconds, e.g.
            // "(60)重新获取" on the first tick.
            if (msg.what == -9) {
                tv_send.setTextColor(getResources().getColor(R.color.back_gray2));
                tv_send.setClickable(false);
                tv_send.setText("(" + i + ")重新获取");
            } else if (msg.what == -8) {
                // Resetting i to 60 here makes the next sendMessage count a full minute again.
                tv_send.setTextColor(getResources().getColor(R.color.appBlueNew));
                tv_send.setText("获取验证码");
                tv_send.setClickable(true);
                i = 60;
            } else {
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                Log.e("isis","result " + result  + " event " + event +  " complete -1 VERIFICATION 3");
                // For a code request, RESULT_COMPLETE only means the request was accepted; the SMS
                // itself can arrive later.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // 请注意，此时只是完成了发送验证码的请求，验证码短信还需要几秒钟之后才送达
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功
                        Log.e("isis","验证呀handler " + quhao + " "  + phonenumber + " " + updatePhoneNumber);
                        // A successful code check opens the next screen and closes this one.
                        Intent intent=new Intent(instance,UpdateBindPhoneActivity.class);
                        startActivityForResult(intent, 500);
                        finish();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        Toast.makeText(getApplicationContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Other results carry a Throwable in data, which is printed.
                    if (result == SMSSDK.RESULT_ERROR) {
                        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            Toast.makeText(getApplicationContext(), "验证码错误或已过期", Toast.LENGTH_SHORT).show();
                        } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            Toast.makeText(getApplicationContext(), "验证码发送失败", Toast.LENGTH_SHORT).show();
                            // Interrupting the countdown makes its sleep throw, which ends the
                            // loop and posts -8, so the send button is enabled again at once.
                            if (countdownThread != null) {
                                countdownThread.interrupt();
                            }
                        }
                    } else {
                        ((Throwable) data).printStackTrace();
                    }
                }
            }
        }
    };

    public void initView() {
        // Falls back to "0" when no user id is saved.
        userid = SharePreferenceUtils.getParam(instance,"userid","0").toString();
        updatePhoneNumber =  getIntent().getStringExtra("updatePhoneNumber");
        Log.e("isis",updatePhoneNumber + "  过来几次");
        tv_title.setText("验证手机号码");
        // The number comes only from the intent; the field is disabled so the user cannot change
        // it.
        et_newPhonenum.setEnabled(false);
        et_newPhonenum.setText(updatePhoneNumber);
        et_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the code field has text, and each edit
                // re-checks whether tv_finish can be tapped.
                if (!TextUtils.isEmpty(editable)){
                    iv_checknum_close.setVisibility(View.VISIBLE);
                }else {
                    iv_checknum_close.setVisibility(View.GONE);
                }
                buttonColor();
            }
        });
    }


    /**
     * Re-reads all three inputs and enables tv_finish only when both the phone number and the code
     * are non-empty after trimming, e.g. "13800000000" with "" leaves it disabled. Because it runs
     * on every code edit, it also keeps quhao and phonenumber current for the tv_finish submit.
     */
    private void buttonColor() {
        quhao = tv_countrynum.getText().toString().trim();
        phonenumber = et_newPhonenum.getText().toString().trim();
        checkNum = et_yanzhengma.getText().toString().trim();

        if (!phonenumber.equals("") && !checkNum.equals("")) {
            tv_finish.setBackgroundResource(R.drawable.bg_btn_login_can);
            tv_finish.setEnabled(true);
        } else {
            tv_finish.setBackgroundResource(R.drawable.bg_btn_login_no);
            tv_finish.setEnabled(false);
        }

    }


    /**
     * 用新手机号更新登录密码
     */
    public void updatePassword() {
        // Runs only when a password is saved. The hash input is area code, number and password
        // joined, e.g. "86" + "13800000000" + password.
        String password = SharePreferenceUtils.getParam(instance, "password", "").toString();
        if (!TextUtils.isEmpty(password)) {
            String phone = quhao+phonenumber;
            String md5password = MD5.encode(phone+password);
            String insertUrl = StringUtils.FINDPASSWORDNEW;
            RequestParams params = new RequestParams(insertUrl);
            params.setAsJsonContent(true);
            Map<String, String> map = new HashMap<>();
            map.put("PhoneAreaCode", quhao);
            map.put("PhoneNum", phonenumber);
            map.put("MobileVeriCode", "");
            map.put("LoginTerminal", "APPLogin");
            map.put("LoginPassword", md5password);
            // The map is sent as a JSON object body; the response is parsed in onSuccess but no
            // value from it is used.
            params.setBodyContent(new JSONObject(map).toString() + "");
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String s) {
                    return false;
                }

                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    throwable.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException e) {
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }


    /**
     * 绑定手机号的请求，请求成功后将关闭本Activity
     */
    public void submitSuccess() {
        // The progress dialog is dismissed in onFinished, which xUtils calls after success, error
        // or cancellation alike.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("请稍后...");
        pd.show();
        // The bound account is the area code joined to the number, e.g. "86" and "13800000000"
        // give "8613800000000".
        final String userPhone = quhao + phonenumber;
        String url = StringUtils.BINDPHONECONTACT;
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<>();
        map.put("UserID", userid);
        map.put("RegType", "phone");
        map.put("RegAccount", userPhone);
        params.setBodyContent(new JSONObject(map).toString()+"");
        Log.e("isis",new JSONObject(map).toString() + " bindPhone");
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                try {
                    Log.e("isis",s);
                    JSONObject jsonObject = new JSONObject(s);
                    // status is read through toString, so both 200 and "200" in the JSON match.
                    int status = Integer.parseInt(jsonObject.get("status").toString());
                    if (status == 200){
                        // Only status 200 updates the saved password login, returns RESULT_OK and
                        // closes the screen; any other status shows a failure toast and stays.
                        updatePassword();
                        ToastUtils.showToast(instance,"绑定手机号成功");
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        ToastUtils.showToast(getApplicationContext(),"绑定手机号失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
                throwable.printStackTrace();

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

    @Override
    public void onBackPressed() {
        // -10 lets the caller tell a back exit apart from RESULT_OK.
        setResult(-10);
        super.onBackPressed();
    }

    @OnClick({R.id.iv_leftback, R.id.tv_countrynum, R.id.iv_phone_close, R.id.iv_checknum_close,
            R.id.tv_send, R.id.tv_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                // The back control returns the same -10 as the back button.
                setResult(-10);
                finish();
                break;
            case R.id.tv_countrynum:
                // Fetches the country list and shows a picker that writes the chosen area code
                // into tv_countrynum.
                selectDate();
                break;
            case R.id.iv_phone_close:
                //清除手机号码
                et_newPhonenum.setText("");
                break;
            case R.id.iv_checknum_close:
                //清除验证码
                et_yanzhengma.setText("");
                break;

            case R.id.tv_send:
                Log.e("isis",updatePhoneNumber + " sendMessage");
                //发送验证码
                quhao = tv_countrynum.getText().toString().trim();
                // The code goes to the number from the intent, not to the phonenumber field.
                sendMessage(updatePhoneNumber);
                break;

            case R.id.tv_finish:
                Log.e("isis",updatePhoneNumber + " 来了老弟 " );
                // Requires exactly four characters, checked before trimming; quhao and phonenumber
                // come from the last buttonColor run. The result arrives later in handlerBind.
                if (et_yanzhengma.getText().toString().length() == 4){
                    SMSSDK.submitVerificationCode(quhao, phonenumber, et_yanzhengma.getText().toString().trim());
                }else {
                    ToastUtils.showToast(instance,"请输入四位数的验证码");
                }
                break;
        }
    }


    /**
     * 选择国家号码
     */
    private void selectDate() {
        // The dialog can be cancelled by the user, and it is dismissed on both the error and the
        // response path.
        dialog = ProgressDialog.show(instance, null, "正在初始化数据...", true, true);
        dataList = new ArrayList<>();
        String url = StringUtils.COUNTRYNUMBERSELECTNEW;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                ToastUtils.showToast(getApplicationContext(), "初始化数据失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    CountryNumModel flyinfoList = gson.fromJson(response, CountryNumModel.class);
                    // Only status 200 shows the picker; a parse exception is printed, and the
                    // dialog is still dismissed after the catch.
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
        // The picker opens on the first entry with wraparound turned off, and tapping outside does
        // not close it.
        SinglePicker<CountryNumModel.ItemsBean> picker = new SinglePicker<>(this, dataList);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<CountryNumModel.ItemsBean>() {
            @Override
            public void onItemPicked(int index, CountryNumModel.ItemsBean item) {
                // The chosen area code becomes the text that the next send or submit reads as
                // quhao.
                tv_countrynum.setText(item.getAreacode() + "");
            }
        });
        picker.show();
    }

    /**
     * 获取验证码
     */
    private void getCheckNum() {
        quhao = tv_countrynum.getText().toString().trim();
        phonenumber = et_newPhonenum.getText().toString().trim();
        checkNum = et_yanzhengma.getText().toString().trim();
        // Number format is checked only for area code 86; other codes skip the check.
        if (quhao.equals("86")){
            if (!MethodUtils.isTelPhoneNumber(phonenumber)){
                ToastUtils.showToast(instance,"手机号码格式不正确");
                return;
            }
        }
        //验证手机是否已经注册
        String phone = quhao+phonenumber;
        // Account state is looked up by the full number, e.g. "8613800000000".
        String url = StringUtils.QUERYUSERACCOUNTSTATE+"?user_name="+phone;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status 1 means the number is already bound, 202 shows the blocked-account
                    // notice, and any other status sends the code. A network error does nothing.
                    if (jsonObject.getInt("status") == 1) {
                        ToastUtils.showToast(getApplicationContext(), "该手机号已被绑定！");
                    } else if (jsonObject.getInt("status") == 202) {
                        fenghaoDialog();
                    } else {
                        sendMessage(phonenumber);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 封号了提醒对话框
     */
    private void fenghaoDialog() {
        // Alert with a single confirm button whose callbacks do nothing.
        DialogUIUtils.showAlert(instance, "提示", "对不起，你已被多次举报，此账号不能再继续使用。", "", "", "确定", null, true, false, true, new DialogUIListener() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
            }
        }).show();
    }

    /**
     * 发送验证码
     */
    private void sendMessage(String phonenumber) {
        // The code is requested on every call, but only one countdown thread runs at a time; a
        // call during a live countdown sends no new timer.
        SMSSDK.getVerificationCode(quhao, phonenumber);
        if (countdownThread != null && countdownThread.isAlive()) {
            return;
        }
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass posts a tick and then sleeps one second, so starting from 60 the label
                // shows 60 down to 1 before the reset.
                while (i > 0) {
                    handlerBind.sendEmptyMessage(-9);
                    if (i <= 0) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        break;
                    }
                    i--;
                }
                // The reset is posted both when the count reaches zero and when the thread is
                // interrupted.
                handlerBind.sendEmptyMessage(-8);
            }
        });
        countdownThread.start();
    }

    @Override
    protected void onDestroy() {
        //用完回调要注销掉，否则可能会出现内存泄露
        SMSSDK.unregisterAllEventHandler();
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        handlerBind.removeCallbacksAndMessages(null);
        // A newer instance may already have replaced the static reference, so it is cleared only
        // when it still points to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
