/*
 * Lets the user confirm a phone number by SMS code and then bind a new number to the stored user
 * id. When the intent carries updatePhoneNumber, the screen first runs in verify mode for that
 * number. A successful check clears the number and rebuilds the view in bind mode. In bind mode
 * the number is checked against the account-state service before a code is sent, and a verified
 * code sends the bind request. SMS SDK results and countdown ticks all pass through handlerBind,
 * which drives the send button and shares the counter i with countDownTimer.
 */
package com.example.admin.flycenterpro.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.example.admin.flycenterpro.eventbus.MySelfRefreshEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so that one onClick serves all six click bindings.
 */
public class UpdateBindPhoneActivity extends AppCompatActivity implements View.OnClickListener{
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
    @Bind(R.id.tv_countrynum)
    TextView tv_countrynum;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.iv_phone_close)
    ImageView iv_phone_close;
    @Bind(R.id.iv_checknum_close)
    ImageView iv_checknum_close;

    /**
     * These cache the trimmed area code, number and code last read from the views. The SMS submit
     * and the bind request use these cached values rather than a fresh read.
     */
    String quhao;
    String phonenumber;
    String checkNum;
    /**
     * Set in onCreate and used as the Context for toasts, dialogs and preferences.
     */
    public static UpdateBindPhoneActivity instance = null;
    ProgressDialog pd,dialog;
    /**
     * Null or empty selects bind mode; otherwise the screen verifies this number. The handler
     * empties it once the code for this number checks out, which flips every mode test to bind
     * mode.
     */
    String updatePhoneNumber="";
    String userid;
    /**
     * Country list for the area-code picker, replaced by each successful selectDate response.
     */
    List<CountryNumModel.ItemsBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bind_phone);
        // instance must be set before initSMS, which uses it as the preferences context.
        // ButterKnife.bind must run before initView touches the views.
        instance = this;
        ButterKnife.bind(this);
        initSMS();
        initView();
    }
    public void initSMS() {
        // Falls back to "0" when no user id is stored; this value is sent as UserID in the bind
        // request.
        userid = SharePreferenceUtils.getParam(UpdateBindPhoneActivity.instance, "userid", "0").toString();
        updatePhoneNumber=getIntent().getStringExtra("updatePhoneNumber");
        EventHandler eh = new EventHandler() {
            // Forwards each SMS SDK result to handlerBind as a Message. Its what field stays at
            // the default 0, which keeps it apart from the -9 and -8 timer messages.
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handlerBind.sendMessage(msg);
            }
        };
        SMSSDK.registerEventHandler(eh); // 注册短信回调
    }
    /**
     * Builds the form for the current mode and clears the code field. Runs from onCreate and again
     * after the old number has been verified.
     */
    public void initView(){
        et_newPhonenum.setText(updatePhoneNumber);
        et_yanzhengma.setText("");
        // Verify mode locks the number field to the number being checked. Bind mode unlocks and
        // focuses it and adds a watcher for its clear icon.
        if (!TextUtils.isEmpty(updatePhoneNumber)){
            tv_title.setText("验证手机号码");
            et_newPhonenum.setEnabled(false);
        }else {
            et_newPhonenum.setEnabled(true);
            tv_title.setText("绑定新手机号码");
            et_newPhonenum.setFocusableInTouchMode(true);
            et_newPhonenum.requestFocus();
            et_newPhonenum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Shows the clear icon only while the field has text, then re-evaluates whether
                // the finish button may be pressed.
                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s)) {
                        iv_phone_close.setVisibility(View.VISIBLE);
                    } else {
                        iv_phone_close.setVisibility(View.GONE);
                    }
                    buttonColor();
                }
            });
        }
        // Active in both modes; each edit refreshes the cached inputs and the finish button
        // through buttonColor.
        et_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    iv_checknum_close.setVisibility(View.VISIBLE);
                } else{
                    iv_checknum_close.setVisibility(View.GONE);
                }
                buttonColor();
            }
        });
    }
    /**
     * Seconds left in the resend countdown. onTick decrements it, the -9 message prints it and
     * secondCount resets it to 60. It is declared before countDownTimer, so the timer is built
     * with a length of 60 seconds.
     */
    int i=60;
    /**
     * Built during activity construction on the main thread, so timer ticks and SMS results are
     * both handled there.
     */
    Handler handlerBind = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each timer tick posts -9 and then decrements i before this message runs. The button
            // is therefore greyed and locked, and the first tick already shows (59).
            if (msg.what == -9) {
                tv_send.setTextColor(getResources().getColor(R.color.back_gray2));
                tv_send.setClickable(false);
                tv_send.setText("(" + i + ")重新获取");
            } else if (msg.what == -8) {
                secondCount();
            } else {
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                Bundle bundle = msg.getData();
                Log.e("isis", "result " + result + " event " + event);
                // A verified code either ends verify mode or starts the bind request. A
                // successfully sent code only shows a toast and leaves the countdown running.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        Log.e("isis","验证呀handler "+quhao + " " + phonenumber + " ");
                        Log.e("isis","查看时间"+System.currentTimeMillis()+" "+updatePhoneNumber);
                        if (!TextUtils.isEmpty(updatePhoneNumber)) {//原号码验证成功，切换为绑定新号码
                            updatePhoneNumber="";
                            // Stopping the timer and resetting the button lets the user request a
                            // code for the new number at once, without waiting out the countdown.
                            countDownTimer.cancel();
                            secondCount();
                            initView();
                        } else {
                            // 验证成功，调用后台提交接口，并提醒验证成功
                            submitSuccess();
                        }
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码成功
                        Toast.makeText(getApplicationContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // When result is 0, event 3 shows the wrong-or-expired toast. A failed send
                    // cancels the timer, drops any queued -9 tick so the label is not overwritten,
                    // and re-enables sending.
                    if (result == 0) {
                        if (event == 3) {
                            Toast.makeText(getApplicationContext(), "验证码错误或已过期", Toast.LENGTH_SHORT).show();
                        } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            countDownTimer.cancel();
                            handlerBind.removeMessages(-9);
                            secondCount();
                            Toast.makeText(getApplicationContext(), "验证码发送失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ((Throwable) data).printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Runs 60 s in 1 s steps. The same timer object is reused by every start and cancel, so later
     * changes to i do not change its length.
     */
    CountDownTimer countDownTimer = new CountDownTimer(i * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String code = String.format("", "", "");
            handlerBind.sendEmptyMessage(-9);
            i--;
        }
        @Override
        public void onFinish() {
            handlerBind.sendEmptyMessage(-8);
        }
    };

    /**
     * Returns the send button to its idle state and refills the counter. Called when the timer
     * finishes, when a send fails and when verify mode ends.
     */
    private void secondCount() {
        Log.e("isis","进来呀弟弟");
        tv_send.setTextColor(getResources().getColor(R.color.appBlueNew));
        tv_send.setText("获取验证码");
        tv_send.setClickable(true);
        i=60;
    }
    /**
     * Re-reads all three inputs and enables tv_finish only when both the number and the code are
     * non-empty; the area code is not tested. For example, a typed number with an empty code keeps
     * the button disabled.
     */
    private void buttonColor() {
        quhao = tv_countrynum.getText().toString().trim();//国家区号
        phonenumber = et_newPhonenum.getText().toString().trim();//手机号
        checkNum = et_yanzhengma.getText().toString().trim();//验证码
        if (phonenumber.equals("") || checkNum.equals("")) {
            tv_finish.setBackgroundResource(R.drawable.bg_btn_login_no);
            tv_finish.setEnabled(false);
        } else {
            tv_finish.setBackgroundResource(R.drawable.bg_btn_login_can);
            tv_finish.setEnabled(true);
        }
    }
    /**
     * Posts the stored password to FINDPASSWORDNEW under the new number, hashed over area code,
     * number and password concatenated in that order. Nothing is sent when no password is stored.
     */
    public void updatePassword(){
        String password = SharePreferenceUtils.getParam(getApplicationContext(), "password", "").toString();
        if (!TextUtils.isEmpty(password)){
            String phone=quhao+phonenumber;
            String md5password= MD5.encode(phone+password);

            String insertUrl = StringUtils.FINDPASSWORDNEW;
            RequestParams params = new RequestParams(insertUrl);
            params.setAsJsonContent(true);
            Map<String, String> map = new HashMap<String, String>();
            map.put("PhoneAreaCode",quhao );
            map.put("PhoneNum",phonenumber);
            map.put("MobileVeriCode","");
            map.put("LoginTerminal", "APPLogin");
            map.put("LoginPassword" , md5password);
            params.setBodyContent(new JSONObject(map).toString());
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(), "登录密码设置失败");
                }
                @Override
                public void onCancelled(Callback.CancelledException cex) {}
                @Override
                public void onFinished() {}
                @Override
                public boolean onCache(String result) {
                    return false;
                }
            });

        }
    }
    /**
     * Sends the bind request behind a progress dialog. onFinished dismisses the dialog whichever
     * way the request ends.
     */
    public void submitSuccess(){
        pd = new ProgressDialog(this);
        pd.setMessage("请稍后...");
        pd.show();
        // The account is the cached area code and number joined with no separator, the same form
        // getCheckNum queries.
        String userPhone = quhao+phonenumber;
        String url = StringUtils.BINDPHONECONTACT;
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("UserID", userid);
        map.put("RegType", "phone");
        map.put("RegAccount", userPhone);
        params.setBodyContent(new JSONObject(map).toString());
        Log.e("isis",new JSONObject(map).toString()+" bindPhone");
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only status 200 counts as bound. In that case the password is re-posted, a
                    // MySelfRefreshEvent is posted and RESULT_OK is returned before closing. A
                    // missing status raises JSONException, which is only logged.
                    if (Integer.parseInt(object.get("status").toString()) == 200) {
                        updatePassword();
                        EventBus.getDefault().post(new MySelfRefreshEvent());
                        ToastUtils.showToast(getApplicationContext(),"绑定手机号成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "绑定手机号失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                ToastUtils.showToast(getApplicationContext(), "绑定手机号失败");
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {}
            @Override
            public void onFinished() {
                pd.dismiss();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Returns the same -10 result as the back view, so callers see one outcome for both ways
        // of leaving.
        setResult(-10);
        super.onBackPressed();
    }

    @Override
    @OnClick({R.id.iv_leftback,
            R.id.tv_finish,R.id.tv_countrynum,R.id.tv_send,R.id.iv_phone_close,R.id.iv_checknum_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                setResult(-10);
                finish();
                break;
            case R.id.tv_countrynum:
                selectDate();
                break;
            case R.id.iv_phone_close:
                et_newPhonenum.setText("");
                break;
            case R.id.iv_checknum_close:
                et_yanzhengma.setText("");
                break;
            // Verify mode sends the code straight to the fixed number. Bind mode first validates
            // the typed number and checks its account state.
            case R.id.tv_send:
                if (TextUtils.isEmpty(updatePhoneNumber)) {
                    getCheckNum();
                } else {
                    sendMessage(updatePhoneNumber);
                }
                break;
            case R.id.tv_finish:
                Log.e("isis",quhao+" "+phonenumber+" here ");
                // Bind mode validates in yanzhengNumber. Verify mode only requires exactly four
                // characters and submits with the cached area code and number.
                if(TextUtils.isEmpty(updatePhoneNumber)){
                    yanzhengNumber();
                }else {
                    if(et_yanzhengma.getText().toString().length() == 4){
                        SMSSDK.submitVerificationCode(quhao,phonenumber,et_yanzhengma.getText().toString().trim());
                    }else{
                        ToastUtils.showToast(instance,"请输入四位数的验证码");
                    }

                }
                break;
        }
    }
    /**
     * Checks run in this order: number format (only for area code 86), then an empty code, then a
     * length of exactly 4. For example, area code 86, a valid number and a five-digit code reach
     * the last branch and only show a toast.
     */
    private void yanzhengNumber(){
        quhao = tv_countrynum.getText().toString().trim();//国家区号
        phonenumber = et_newPhonenum.getText().toString().trim();//手机号
        checkNum = et_yanzhengma.getText().toString().trim();//验证码
        if (quhao.equals("86") && !MethodUtils.isTelPhoneNumber(phonenumber)) {
            ToastUtils.showToast(instance, "手机号码格式不正确");
        } else if (TextUtils.isEmpty(et_yanzhengma.getText().toString())) {
            et_yanzhengma.requestFocus();
            ToastUtils.showToast(instance, "验证码不能为空");
        } else if (et_yanzhengma.getText().toString().length() == 4){//输入的验证码为四位数，符合规范，开始调用短信接口校验
            Log.e("isis","验证呀 "+quhao+" "+phonenumber+" "+et_yanzhengma.getText().toString().trim());
            SMSSDK.submitVerificationCode(quhao,phonenumber,et_yanzhengma.getText().toString().trim());
        }else{//如果验证码没有四位数，提醒用户
            ToastUtils.showToast(instance, "请输入四位数的验证码");
        }
    }
    /**
     * Fetches the country list on every tap and opens the picker on status 200. The progress
     * dialog is dismissed after an error, a non-200 status or a parse failure.
     */
    private void selectDate(){
        dialog= ProgressDialog.show(instance,null,"正在初始化数据...",true,true);
        dataList=new ArrayList<CountryNumModel.ItemsBean>();
        String url= StringUtils.COUNTRYNUMBERSELECTNEW;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                ToastUtils.showToast(getApplicationContext(),"初始化数据失败");
            }
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson=new Gson();
                    CountryNumModel flyinfoList= gson.fromJson(response, CountryNumModel.class);
                    if (flyinfoList.getStatus()==200){
                        dataList=flyinfoList.getItems();
                        show();
                    }else {
                        ToastUtils.showToast(instance,"初始化数据失败");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
    }
    private void show() {
        SinglePicker<CountryNumModel.ItemsBean> picker = new SinglePicker<>(this, dataList);
        picker.setCanceledOnTouchOutside(false);
        // Starts on the first entry with wrap-around disabled. The picked area code replaces the
        // text of tv_countrynum, which later reads take as quhao.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<CountryNumModel.ItemsBean>() {
            @Override
            public void onItemPicked(int index, CountryNumModel.ItemsBean item) {
                tv_countrynum.setText(item.getAreacode()+"");
            }
        });
        picker.show();
    }
    /**
     * Before a bind-mode code is sent, queries the account state of area code plus number. Status
     * 1 shows the already-bound toast, 202 opens the blocked-account alert, and any other status
     * sends the code.
     */
    private void getCheckNum(){
        quhao = tv_countrynum.getText().toString().trim();//国家区号
        phonenumber = et_newPhonenum.getText().toString().trim();//手机号
        checkNum = et_yanzhengma.getText().toString().trim();//验证码
        if (quhao.equals("86") && !MethodUtils.isTelPhoneNumber(phonenumber)) {
            ToastUtils.showToast(instance, "手机号码格式不正确");
        } else {
            String phone=quhao+phonenumber;
            // The user name is the area code and number joined with no separator, matching
            // RegAccount in submitSuccess.
            String url= StringUtils.QUERYUSERACCOUNTSTATE+"?user_name="+phone;
            Log.e("isis",url);
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后重试");
                }
                @Override
                public void onResponse(String response) {
                    Log.e("isis",""+response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("status") == 1) {
                            ToastUtils.showToast(UpdateBindPhoneActivity.this.getApplicationContext(), "该手机号已被绑定！");
                        }else if(jsonObject.getInt("status")==202) {
                            fenghaoDialog();
                        }else{
                            sendMessage(phonenumber);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**
     * An informational alert with empty listeners: closing it leaves the form as it was, and no
     * code is sent.
     */
    private void fenghaoDialog(){
        DialogUIUtils.showAlert(instance, "提示", "对不起，你已被多次举报，此账号不能再继续使用。", "", "", "确定", null, true, false, true, new DialogUIListener() {
            @Override
            public void onPositive() {
            }
            @Override
            public void onNegative() {
            }
        }).show();
    }
    //发送短信
    private void sendMessage(String phonenumber) {
        // The area code is re-read from the view, while the number comes from the argument, so
        // verify mode can pass updatePhoneNumber. The countdown starts immediately, before the SDK
        // reports whether the send worked.
        quhao = tv_countrynum.getText().toString().trim();
        SMSSDK.getVerificationCode(quhao, phonenumber);
        countDownTimer.start();
    }
    @Override
    protected void onDestroy() {
        // Stops the timer and clears queued messages so that no tick or SMS result reaches the
        // views afterwards. Unregistering all SMS handlers also removes the one added in initSMS.
        countDownTimer.cancel();
        handlerBind.removeCallbacksAndMessages(null);
        SMSSDK.unregisterAllEventHandler();
        // Another instance may already have replaced the static reference, so it is cleared only
        // while it still points here.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
