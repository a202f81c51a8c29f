/*
 * Runs the login screen, with two phone-number modes (SMS code or password) and WeChat/QQ sign-in.
 * Every phone login first asks the server for the account state through checkStatus. Code mode
 * then verifies the code with SMSSDK, whose EventHandler posts into handler, and handler calls
 * submitSuccess. Password mode calls submitSuccess directly. Third-party sign-in goes through
 * qq_listener to insertDataBase and then checkBindPhone, which either logs in or opens
 * UpdateBindPhoneActivity. Every successful path ends in loginJump, which persists the user fields
 * shared by both flows, starts the chat token fetch and finishes the activity.
 */
package com.example.admin.flycenterpro.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.SinglePicker;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.RcView;
import com.example.admin.flycenterpro.model.AboutAppListBean;
import com.example.admin.flycenterpro.model.CountryNumModel;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.MD5;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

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
 * 描述：登陆界面
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.tv_forgetpassword)
    TextView tv_forgetpassword;
    @Bind(R.id.et_username)
    EditText et_username;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.iv_login)
    TextView iv_login;
    @Bind(R.id.wechat_login)
    ImageView wechat_login;
    @Bind(R.id.qq_login)
    ImageView qq_login;
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_countrynum)
    TextView tv_countrynum;
    @Bind(R.id.tv_changeWay)
    TextView tv_changeWay;
    @Bind(R.id.rl_yanzhengma_login)
    RelativeLayout rl_yanzhengma_login;
    @Bind(R.id.tv_getchecknum)
    TextView tv_getchecknum;
    @Bind(R.id.et_checknum)
    EditText et_checknum;
    @Bind(R.id.cb_read)
    CheckBox cb_read;
    @Bind(R.id.tv_certification)
    TextView tv_certification;
    @Bind(R.id.rl_password_login)
    RelativeLayout rl_password_login;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;//正在登录。。。。
    @Bind(R.id.iv_show_hide)
    ImageView iv_show_hide;
    @Bind(R.id.iv_password_close)
    ImageView iv_password_close;
    @Bind(R.id.iv_phone_close)
    ImageView iv_phone_close;
    @Bind(R.id.iv_checknum_close)
    ImageView iv_checknum_close;

    /**
     * Looked up by hand in onCreate rather than bound, and clicking it opens the "服务条款" link from
     * getUrldetail.
     */
    private TextView tv_setvice;
    /**
     * username, password, checkNum and quhao hold trimmed copies of the inputs, refreshed only by
     * buttonColor and checkStatus. submitSuccess, sendMessage and loginJump read these copies, not
     * the live text.
     */
    String username;
    String password;
    String checkNum;
    String quhao;
    /**
     * Holds "yanzhengma" for SMS-code mode or "password" for password mode. tv_changeWay switches
     * it, and it decides which second field buttonColor requires, which state checkStatus is
     * called with, and which LoginMethod submitSuccess sends.
     */
    String loginType = "yanzhengma";
    private Intent intent;
    private AboutAppListBean listBean;
    private List<AboutAppListBean.ItemsBean> itemsBeans;
    String weburl = "";
    String title = "";
    /**
     * Set to "thrid" by insertDataBase or to "phone" by submitSuccess, and written under
     * "loginType" by loginJump.
     */
    private String LOGINTYPE;
    /**
     * Static reference set in onCreate and used as the Context inside async callbacks and dialogs.
     */
    public static LoginActivity instance = null;
    boolean needReturn = false;//是否需要返回数据

    /**
     * Seconds left on the resend countdown. The countdown thread decrements it and handler reads
     * it for the label; the -8 message resets it to 60.
     */
    int i = 60;//秒
    /**
     * Set by sendMessage and cleared by the -8 message, so a second tap during a running countdown
     * starts neither another SMS nor another thread.
     */
    boolean counting = false;//倒计时是否进行中
    /**
     * Handles three kinds of messages on the main thread: -9 is one countdown tick, -8 ends the
     * countdown, and any other message is an SMSSDK event packed by initSMS.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == -9) {
                tv_getchecknum.setTextColor(getResources().getColor(R.color.back_gray2));
                tv_getchecknum.setClickable(false);
                // With i at 60 the button reads "(60)重新获取". Clickability is switched off on every
                // tick so the user cannot request again until -8 arrives.
                tv_getchecknum.setText("(" + i + ")重新获取");
            } else if (msg.what == -8) {
                tv_getchecknum.setTextColor(getResources().getColor(R.color.appBlueNew));
                tv_getchecknum.setText("获取验证码");
                tv_getchecknum.setClickable(true);
                i = 60;
                counting = false;
            } else {
                // arg1 carries the SMSSDK event, arg2 the result code and obj the data, as packed
                // in initSMS.
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                if (result == SMSSDK.RESULT_COMPLETE) {//回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // Reached only after SMSSDK accepts the code submitted by checkStatus in
                        // "loginCheck" mode. submitSuccess then sends an empty MobileVeriCode,
                        // because the code has already been checked here.
                        submitSuccess("handler");//提交验证码成功
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        Toast.makeText(getApplicationContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (result == SMSSDK.RESULT_ERROR) {
                        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            Toast.makeText(getApplicationContext(), "验证码错误或已过期", Toast.LENGTH_SHORT).show();
                        } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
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
     * True while the password is masked, and flipped by each tap on iv_show_hide.
     */
    boolean isHideFirst = true;
    /**
     * Filled with the server's "url" value by getUserRegister when it answers with status 200.
     */
    String registerurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // instance must be assigned before initListener, because getUserRegister passes it to
        // NetWorkUtils.isConnected.
        instance = this;
        ButterKnife.bind(this);
        tv_setvice = (TextView) findViewById(R.id.tv_setvice);
        // The SMS handler is registered before the listeners exist, so a code request can never
        // fire before its results have somewhere to go.
        initSMS();
        initListener();
    }

    public void initSMS() {
        // Packs each SMSSDK callback into a Message and posts it to handler. The UI work then runs
        // on the thread that created handler, which is the main thread, since the field is
        // initialised while the activity is constructed.
        EventHandler eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        // Stays registered until onDestroy calls SMSSDK.unregisterAllEventHandler.
        SMSSDK.registerEventHandler(eh);
    }

    //改变按钮状态
    private void buttonColor() {
        // Refreshes the four input copies, then enables the login button only when the phone
        // field, the field the current mode needs and the agreement box are all filled. In code
        // mode, for example, phone "123", code "" and the box checked leave the button disabled
        // with the bg_btn_login_no background.
        quhao = tv_countrynum.getText().toString().trim();
        username = et_username.getText().toString().trim();
        password = et_password.getText().toString().trim();
        checkNum = et_checknum.getText().toString().trim();
        // In code mode the password field is ignored, and in password mode the code field is
        // ignored.
        if (loginType.equals("yanzhengma")) {
            if (!username.equals("") && !checkNum.equals("") && cb_read.isChecked()) {
                iv_login.setBackgroundResource(R.drawable.bg_btn_login_can);
                iv_login.setEnabled(true);
            } else {
                iv_login.setBackgroundResource(R.drawable.bg_btn_login_no);
                iv_login.setEnabled(false);
            }
        } else {
            if (!username.equals("") && !password.equals("") && cb_read.isChecked()) {
                iv_login.setBackgroundResource(R.drawable.bg_btn_login_can);
                iv_login.setEnabled(true);
            } else {
                iv_login.setBackgroundResource(R.drawable.bg_btn_login_no);
                iv_login.setEnabled(false);
            }
        }
    }

    //第三方（QQ、微信）登录信息提交
    private void insertDataBase(final String openid, String nickname, String headimageurl, String sex, String type) {
        // Sends the third-party profile as a GET query. Only the nickname is passed through
        // Uri.encode, and the device id and the fixed terminal type are appended.
        String url = StringUtils.FLYTHIRDLOGIN + "?user_name=" + openid + "&user_nincheng=" + Uri.encode(nickname) + "&user_touxing="
                + headimageurl + "&user_sex=" + sex + "&type=" + type + "&LoginIPAddressOrDeviceID=" + DeviceUtil.getUniquePsuedoID()
                + "&LoginTerminalType=AndroidAPP";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "登录失败，请重试");

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status 200 stores the server's user id, nickname, avatar and DTM in the
                    // fields that loginJump reads, and then checks the phone binding for this
                    // openid. Status 202 shows the banned-account alert, and any other status does
                    // nothing.
                    if (jsonObject.getInt("status") == 200) {
                        user_id_third = jsonObject.getInt("user_id");
                        username_third = jsonObject.getString("user_nincheng");
                        headimage_third = jsonObject.getString("user_touxing");
                        DTM_third = jsonObject.getString("DTM");
                        LOGINTYPE = "thrid";
                        checkBindPhone(openid);
                    } else if (jsonObject.getInt("status") == 202) {
                        DialogUIUtils.showAlert(instance, "提示", "对不起，你已被多次举报，此账号不能再继续使用。", "",
                                "", "确定", null, true, false, true, new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                }).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Reads the launch intent, starts two background fetches (register protocol and link list) and
     * wires the click, text and checkbox listeners that keep the login button in step with the
     * inputs.
     */
    public void initListener() {
        intent = getIntent();
        getUserRegister();
        // The link list arrives asynchronously, so until it does, getUrldetail returns "" and the
        // terms and privacy links show the server-error toast.
        getProtocolUrl();
        // Read from the launch intent, with false when the extra is absent.
        needReturn = intent.getBooleanExtra("needReturn", false);
        et_username.setFocusableInTouchMode(true);
        et_username.requestFocus();
        tv_forgetpassword.setOnClickListener(this);
        iv_login.setOnClickListener(this);
        wechat_login.setOnClickListener(this);
        qq_login.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        tv_countrynum.setOnClickListener(this);
        tv_changeWay.setOnClickListener(this);
        tv_getchecknum.setOnClickListener(this);
        tv_certification.setOnClickListener(this);
        iv_show_hide.setOnClickListener(this);
        iv_checknum_close.setOnClickListener(this);
        iv_password_close.setOnClickListener(this);
        iv_phone_close.setOnClickListener(this);

        tv_setvice.setOnClickListener(this);
        // Each watcher shows the field's clear icon only while the field has text, then calls
        // buttonColor. Clearing a field through its icon therefore also disables the button when
        // needed.
        et_username.addTextChangedListener(new TextWatcher() {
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
        // Ticking or unticking the agreement box is one of the three conditions buttonColor
        // checks, so it re-runs the check as well.
        cb_read.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                buttonColor();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_leftback://返回
                // When MethodUtils.ISLOGOUT is set, MainActivity is restarted as the only task
                // before this screen closes, and the flag is reset so this happens once.
                if (MethodUtils.ISLOGOUT) {
                    intent = new Intent(instance, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    MethodUtils.ISLOGOUT = false;
                }
                finish();
                break;
            case R.id.tv_countrynum:
                selectDate();
                break;
            case R.id.iv_phone_close://清空手机号码
                et_username.setText("");
                break;
            case R.id.iv_show_hide:
                // Switches between showing and masking the password and swaps the eye icon to
                // match, with isHideFirst recording the current state.
                if (isHideFirst) {
                    iv_show_hide.setImageResource(R.mipmap.icon_xianshixq);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method1);
                    isHideFirst = false;
                } else {
                    iv_show_hide.setImageResource(R.mipmap.icon_yincangxq);
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method);
                    isHideFirst = true;

                }
                // Puts the cursor back at the end of the text after the transformation has
                // changed.
                int index = et_password.getText().toString().length();
                et_password.setSelection(index);
                break;
            case R.id.iv_password_close://清空密码
                et_password.setText("");
                break;
            case R.id.tv_getchecknum://获取验证码
                // Asks the server for the account state before any SMS is sent, so a banned number
                // gets the banned alert instead of a code.
                checkStatus("checknumber");
                break;
            case R.id.iv_checknum_close://清空验证码
                et_checknum.setText("");
                break;
            case R.id.tv_forgetpassword://忘记密码
                intent = new Intent(instance, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_setvice://服务协议
                // getUrldetail is called twice here, once to test for "" and once to pass the link
                // to JumpBrowserActivity.
                if (TextUtils.isEmpty(getUrldetail("服务条款"))) {
                    ToastUtils.showToast(instance, "服务器出错了哦");
                } else {
                    intent = new Intent(instance, JumpBrowserActivity.class);
                    intent.putExtra("url", getUrldetail("服务条款"));
                    intent.putExtra("title", "服务条款");
                    startActivity(intent);
                }
                break;
            case R.id.tv_certification://隐私政策
                if (TextUtils.isEmpty(getUrldetail("隐私政策"))) {
                    ToastUtils.showToast(instance, "服务器出错了哦");
                } else {
                    intent = new Intent(instance, JumpBrowserActivity.class);
                    intent.putExtra("url", getUrldetail("隐私政策"));
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                }
                break;
            case R.id.iv_login://登陆
                // The login request starts only when TimerUtils.isFastClick() returns true.
                if (TimerUtils.isFastClick()) {
                    // Code mode goes through "loginCheck", which verifies the SMS code first, and
                    // password mode goes through "login".
                    if (loginType.equals("yanzhengma")) {
                        checkStatus("loginCheck");
                    } else {
                        checkStatus("login");
                    }

                }
                break;
            case R.id.tv_changeWay://切换方式
                // Switching mode disables the button and clears both the code and password fields,
                // so the new mode always starts from empty input.
                iv_login.setBackgroundResource(R.drawable.bg_btn_login_no);
                iv_login.setEnabled(false);
                et_checknum.setText("");
                et_password.setText("");
                // The forgot-password link becomes visible in password mode and INVISIBLE, still
                // taking up space, in code mode.
                if (loginType.equals("yanzhengma")) {
                    loginType = "password";
                    tv_changeWay.setText("验证码登录");
                    rl_password_login.setVisibility(View.VISIBLE);
                    rl_yanzhengma_login.setVisibility(View.GONE);
                    tv_forgetpassword.setVisibility(View.VISIBLE);

                } else {
                    loginType = "yanzhengma";
                    tv_changeWay.setText("账号密码登录");
                    rl_password_login.setVisibility(View.GONE);
                    rl_yanzhengma_login.setVisibility(View.VISIBLE);
                    tv_forgetpassword.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.wechat_login://微信登录
                wechat_login();
                break;
            case R.id.qq_login://QQ登录
                qq_login();
                break;
        }
    }

    //链接列表
    private void getProtocolUrl() {
        // On status 200 the items list becomes the source for getUrldetail. Network errors and
        // parse failures leave itemsBeans as it was, null on first load.
        String url = StringUtils.ABOUTAPPLIST;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    listBean = gson.fromJson(response, AboutAppListBean.class);
                    if (listBean.getStatus() == 200) {
                        itemsBeans = listBean.getItems();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //某个链接
    public String getUrldetail(String name) {
        // Scans the whole list, so when several entries share a name the last one wins. For
        // example, items named "隐私政策" with urls A and then B return B. An unloaded list, an empty
        // list or no match returns "".
        weburl = "";
        if (itemsBeans != null && itemsBeans.size() != 0) {
            for (int i = 0; i < itemsBeans.size(); i++) {
                if (itemsBeans.get(i).getModuleName().equals(name)) {
                    weburl = itemsBeans.get(i).getModuleUrl();
                }
            }
        }
        return weburl;
    }

    //获取注册协议
    private void getUserRegister() {
        // The request is skipped entirely when NetWorkUtils reports no connection, and registerurl
        // then stays "".
        String url = StringUtils.REGISTERSAY + "?Type=Register";
        if (NetWorkUtils.isConnected(instance)) {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("status") == 200) {
                            registerurl = jsonObject.getString("url");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    List<CountryNumModel.ItemsBean> dataList;
    ProgressDialog dialog;

    /**
     * Shows a cancellable progress dialog, downloads the country list and opens the picker on
     * status 200. The dialog is dismissed on success, on a non-200 status, on a parse failure and
     * on a network error.
     */
    private void selectDate() {
        dialog = ProgressDialog.show(instance, null, "正在初始化数据...", true, true);
        dataList = new ArrayList<>();
        String url = StringUtils.COUNTRYNUMBERSELECTNEW;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                ToastUtils.showToast(instance, "初始化数据失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    CountryNumModel flyinfoList = gson.fromJson(response, CountryNumModel.class);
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
        // Starts at the first entry with wrap-around scrolling off. A pick writes the item's
        // areacode into tv_countrynum, and that text becomes quhao on the next checkStatus.
        SinglePicker<CountryNumModel.ItemsBean> picker = new SinglePicker<CountryNumModel.ItemsBean>(this, dataList);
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

    //查询手机号码状态
    private void checkStatus(final String state) {
        // Refreshes the input copies first, because the response callback and the calls it makes
        // read these fields.
        quhao = tv_countrynum.getText().toString().trim();
        username = et_username.getText().toString().trim();
        password = et_password.getText().toString().trim();
        checkNum = et_checknum.getText().toString().trim();
        // The phone format is checked only when the area value is "86"; any other value is sent
        // unchecked.
        if (quhao.equals("86") && !MethodUtils.isTelPhoneNumber(username)) {
            ToastUtils.showToast(instance, "手机号码格式不正确");
        } else {
            // The account is keyed by area value followed by phone, so "86" and "12345" query
            // user_name "8612345". submitSuccess builds the same string.
            String phone = quhao + username;
            String url = StringUtils.QUERYUSERACCOUNTSTATE + "?user_name=" + phone;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        // For "checknumber", status 202 shows the banned alert and anything else
                        // sends the SMS. For both login states, 202 shows the banned alert. Status
                        // 1 submits the code in "loginCheck" and logs straight in for "login". Any
                        // other status still submits the code in "loginCheck", but for "login" it
                        // tells the user to register through code login.
                        if (state.equals("checknumber")) {
                            if (status == 202) {
                                fenghaoDialog();
                            } else {
                                sendMessage();//发送短信的方法
                            }
                        } else {
                            if (status == 1) {
                                if (state.equals("loginCheck")) {
                                    // The SMS verification result comes back later through the
                                    // EventHandler into handler, which calls submitSuccess on
                                    // success.
                                    SMSSDK.submitVerificationCode(quhao, username, checkNum);
                                } else {
                                    submitSuccess("checkStatus");
                                }
                            } else if (status == 202) {
                                fenghaoDialog();
                            } else {
                                if (state.equals("loginCheck")) {
                                    SMSSDK.submitVerificationCode(quhao, username, checkNum);
                                } else {
                                    DialogUIUtils.showAlert(instance, "提示", "您还没有注册过,请用验证码登录", "",
                                            "", "确定", null, true, false, true, new DialogUIListener() {
                                                @Override
                                                public void onPositive() {
                                                }

                                                @Override
                                                public void onNegative() {
                                                }
                                            }).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //发送验证码并倒计时
    private void sendMessage() {
        // The guard keeps to one countdown at a time. The SMS request uses quhao from the
        // preceding checkStatus and reads the phone field afresh.
        if (counting) {
            return;
        }
        counting = true;
        // 获取验证码
        SMSSDK.getVerificationCode(quhao, et_username.getText().toString().trim());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starting from i = 60, it posts one -9 tick per second, from 60 down to 1, then
                // posts -8, which restores the button and resets i to 60.
                for (; i > 0; i--) {
                    handler.sendEmptyMessage(-9);
                    if (i <= 0) {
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

    @Override
    public void onBackPressed() {
        // Like the back button, except that MainActivity.instance is finished first before a fresh
        // MainActivity task is started.
        if (MethodUtils.ISLOGOUT) {
            MainActivity.instance.finish();
            intent = new Intent(instance, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            MethodUtils.ISLOGOUT = false;
        }
        finish();
    }

    /**
     * The logged-in user's id, nickname, avatar and DTM, filled by insertDataBase in the
     * third-party flow or by submitSuccess in the phone flow. loginJump persists whatever they
     * hold when it runs.
     */
    int user_id_third;
    String username_third;
    String headimage_third;
    String DTM_third;

    //微信账号登录
    private void wechat_login() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Only WeChat checks that its client is installed; qq_login goes straight to
        // authorization.
        if (!wechat.isClientValid()) {
            ToastUtils.showToast(instance, "您未安装微信客户端");
        } else {
            // Drops the stored account so showUser asks for authorization again. The result
            // arrives in qq_listener, which serves both platforms.
            wechat.removeAccount(true);
            wechat.setPlatformActionListener(qq_listener);  //设置登录回调
            wechat.SSOSetting(false);  //true表示不使用SSO授权，false表示使用SSO授权
            wechat.showUser(null);
        }
    }

    /**
     *QQ第三方登录
     */
    private void qq_login() {
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        plat.removeAccount(true);
        plat.SSOSetting(false);  //true表示不使用SSO授权，false表示使用SSO授权
        plat.setPlatformActionListener(qq_listener); // 设置登录回调
        plat.showUser(null);// 获取用户信息

    }

    /**
     *QQ微信第三方登录回调接口
     */
    PlatformActionListener qq_listener = new PlatformActionListener() {
        // Splits on the platform name "Wechat"; every other platform is treated as QQ.
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.e("AAAAAAAAAAAAAAAAAAAAA", "==========================登陆成功exportData");
            String headimageurl;
            String nickname;
            String openid;
            String sex;
            PlatformDb platDB = platform.getDb();
            /**判断是微信登录*/
            if (platform.getName().equals("Wechat")) {
                // WeChat uses the unionid from the returned map as the openid. Gender "m" maps to
                // 男, "f" to 女, and anything else or null to 未知.
                openid = hashMap.get("unionid").toString();
                nickname = platDB.getUserName();
                headimageurl = platDB.getUserIcon();
                sex = platDB.getUserGender();
                if (sex != null) {
                    if (sex.equals("m")) {
                        sex = "男";
                    } else if (sex.equals("f")) {
                        sex = "女";
                    } else {
                        sex = "未知";
                    }
                } else {
                    sex = "未知";
                }
                insertDataBase(openid, nickname, headimageurl, sex, "wx");
            } else {
                /**QQ登录*/
                openid = platDB.getUserId() + "";
                // QQ uses the PlatformDb user id as the openid and passes nickname, the
                // "figureurl_qq_2" avatar and gender exactly as returned.
                nickname = (String) hashMap.get("nickname");
                headimageurl = (String) hashMap.get("figureurl_qq_2");
                sex = (String) hashMap.get("gender");
                insertDataBase(openid, nickname, headimageurl, sex, "qq");
            }

        }

        /**第三方登录失败*/
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e("AAAAAAAAAAAAAAAAAAAAA", "==========================登陆失败exportData");
            if (platform.getName().equals("Wechat")) {
                wechat_login.setEnabled(true);
            } else {
                qq_login.setEnabled(true);
            }
            ToastUtils.showToast(instance, "回调失败");
        }

        /**第三方取消登录*/
        @Override
        public void onCancel(Platform platform, int i) {
            if (platform.getName().equals("Wechat")) {
                wechat_login.setEnabled(true);
            } else {
                qq_login.setEnabled(true);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the handler registered in initSMS.
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }

    // 提交登录请求
    public void submitSuccess(String typr) {
        Log.e("isis", typr + " submitSuccess");
        // The loading overlay is shown before the username check, and only the network callbacks
        // hide it again.
        rl_loading.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(username)) {
            String phone = quhao + username;
            // The hash covers area value, phone and password joined together, e.g. MD5.encode("86"
            // + "12345" + "pw"), and it is sent only in password mode.
            String md5password = MD5.encode(phone + password);
            String insertUrl = StringUtils.LOGINNEW;
            RequestParams params = new RequestParams(insertUrl);
            params.setAsJsonContent(true);
            Map<String, String> map = new HashMap<>();
            map.put("PhoneAreaCode", quhao);
            map.put("PhoneNum", username);
            map.put("MobileVeriCode", "");
            map.put("LoginTerminal", "APPLogin");
            map.put("LoginIPAddressOrDeviceID", DeviceUtil.getUniquePsuedoID());
            map.put("LoginTerminalType", "AndroidAPP");
            // Code login sends an empty password, because the SMS code was already checked by
            // SMSSDK.
            if (loginType.equals("yanzhengma")) {
                map.put("LoginMethod", "AuthenticationCodeLogin");
                map.put("LoginPassword", "");
            } else {
                map.put("LoginMethod", "PasswordLogin");
                map.put("LoginPassword", md5password);
            }
            params.setBodyContent(new JSONObject(map).toString());
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String s) {
                    // Returning false means no cached response is used for the login request.
                    return false;
                }

                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Login counts as successful only when status is 200 and items.user_id is
                        // non-zero; both failure cases show the same wrong-account toast. The
                        // overlay is hidden after the try, so a JSON parse failure hides it too.
                        if (Integer.parseInt(jsonObject.get("status").toString()) == 200) {
                            JSONObject bean = jsonObject.getJSONObject("items");
                            user_id_third = bean.getInt("user_id");
                            if (user_id_third != 0) {
                                username_third = bean.getString("user_nincheng");
                                headimage_third = bean.getString("user_touxing");
                                DTM_third = bean.getString("DTM");
                                LOGINTYPE = "phone";
                                Log.e("isis", username_third + " 手机号登录");
                                // loginJump later writes "loginType" again through
                                // SharePreferenceUtils, this time with LOGINTYPE.
                                SharePreferenceUtils.setParam(instance, "loginType", "third");
                                loginJump("password");
                            } else {
                                ToastUtils.showToast(getApplicationContext(), "账号或密码错误");
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "账号或密码错误");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    rl_loading.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    throwable.printStackTrace();
                    rl_loading.setVisibility(View.GONE);
                    ToastUtils.showToast(getApplicationContext(), "登录失败，请检查网络");
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    //获取融云Token并连接
    private void getToken(final int id, String username, String userhead) {
        // Sets the two refresh flags, then fetches the chat token for the user id. On code 200 it
        // stores the token under "token" and connects with it. Failures are ignored.
        MethodUtils.isRefresh = true;
        MethodUtils.isFriendsRefresh = true;
        OkHttpClientManager.getAsyn(StringUtils.GETTOKEN + "?userId=" + id, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = Integer.parseInt(jsonObject.get("code").toString());
                    if (status == 200) {
                        String token = jsonObject.getString("token").toString();
                        SharePreferenceUtils.setParam(instance, "token", token);
                        connect(token);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void connect(String token) {
        // Connects only when the current process name equals the package name, which keeps
        // secondary processes from opening their own chat connection.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onSuccess(String userid) {
                    if (RongIM.getInstance() != null) {
                        // Reads the "username" and "userhead" values that loginJump saved before
                        // it called getToken.
                        String username = SharePreferenceUtils.getParam(instance, "username", "").toString();
                        String userhead = SharePreferenceUtils.getParam(instance, "userhead", "").toString();
                        if (username != null) {
                            UserInfo userinfo = new UserInfo(userid, username, Uri.parse(userhead));
                            RongIM.getInstance().setCurrentUserInfo(userinfo);
                            RongIM.getInstance().refreshUserInfoCache(userinfo);
                            RongIM.getInstance().setMessageAttachedUserInfo(true);
                            // Unread counts for private and group conversations are posted to
                            // EventBus as RcView events.
                            Conversation.ConversationType[] type = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
                            RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
                                @Override
                                public void onMessageIncreased(int i) {
                                    EventBus.getDefault().post(new RcView(i));
                                }
                            }, type);
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    //多次举报的提示框
    private void fenghaoDialog() {
        // Shows the banned-account alert with only a confirm button; both listeners do nothing.
        DialogUIUtils.showAlert(instance, "提示", "对不起，你已被多次举报，此账号不能再继续使用。", "",
                "", "确定", null, true, false, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();

    }

    /***
     * 第三方登录后检测该账号是否绑定手机号码，已绑定则执行登录操作，未绑定则跳转到绑定手机号界面
     * **/
    private void checkBindPhone(String openId) {
        // Reuses the account-state query with the openid as user_name. Status 1 logs in, 201 or 0
        // sends the user to bind a phone, 202 shows the banned alert, and anything else shows a
        // no-data toast.
        String url = StringUtils.QUERYUSERACCOUNTSTATE + "?user_name=" + openId;
        Log.e("isis", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 1) {//已经绑定手机号码
                        Log.e("isis", username_third + " 验证通过啦");
                        loginJump("third");
                    } else if (jsonObject.getInt("status") == 201 || jsonObject.getInt("status") == 0) {
                        //第三方登录，未绑定手机号码
                        Log.e("isis", user_id_third + " 未绑定手机号");
                        // The server's user id is saved before UpdateBindPhoneActivity starts, and
                        // its result comes back to onActivityResult under request code 100.
                        SharePreferenceUtils.setParam(instance, "userid", user_id_third + "");
                        intent = new Intent(instance, UpdateBindPhoneActivity.class);
                        startActivityForResult(intent, 100);
                    } else if (jsonObject.getInt("status") == 202) {
                        fenghaoDialog();
                    } else {
                        ToastUtils.showToast(instance, "未获取到数据");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("isis", "onActivityResult " + username_third + " code " + requestCode + " code1 " + resultCode);
        // When binding succeeds (RESULT_OK for request 100), login finishes with the stored
        // third-party fields. A result code of -10 clears the saved "userid", opens MainActivity
        // and closes this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {//绑定手机号码页面完成，返回数据
                Log.e("isis", username_third + " 绑定手机号通过啦");
                loginJump("third1");
            }
        } else if (resultCode == -10) {
            SharePreferenceUtils.setParam(instance, "userid", "");
            intent = new Intent(instance, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    SharedPreferences sp;

    /**
     * Writes the user fields to the "LoginMessage" preferences and through SharePreferenceUtils,
     * and sets MethodUtils.USERID. It then starts the token fetch and message-notice update,
     * returns RESULT_OK and finishes. The async work it started completes after the activity has
     * finished.
     */
    private void loginJump(String type) {
        Log.e("isis", "几次 " + type);
        sp = getSharedPreferences("LoginMessage", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("userid", user_id_third);
        editor.putString("username", username_third);
        editor.putString("headimage", headimage_third);
        editor.putString("DTM", DTM_third);
        editor.putString("loginType", LOGINTYPE);
        Log.e("isis", user_id_third + " " + username_third);
        Log.e("isis", headimage_third);
        // The password is saved only when the last copy of the password field is non-empty; a
        // third-party login with an empty field stores none.
        if (!TextUtils.isEmpty(password)) {
            editor.putString("password", password);
            SharePreferenceUtils.setParam(instance, "password", password);
        }
        // commit writes synchronously, so the "LoginMessage" values are on disk before finish
        // runs.
        editor.commit();
        SharePreferenceUtils.setParam(instance, "userid", "" + user_id_third);
        SharePreferenceUtils.setParam(instance, "username", username_third);
        SharePreferenceUtils.setParam(instance, "userhead", headimage_third);
        SharePreferenceUtils.setParam(instance, "DTM", DTM_third);
        SharePreferenceUtils.setParam(instance, "loginType", LOGINTYPE);
        MethodUtils.USERID = user_id_third;
        Log.e("isis", user_id_third + " " + username_third);
        Log.e("isis", headimage_third);
        getToken(user_id_third, username_third, headimage_third);
        MethodUtils.updateMessageNotice(instance, user_id_third, "Yes", "", "", "Yes", "");
        intent = new Intent(instance, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (needReturn) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }
}
