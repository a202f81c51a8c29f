/*
 * Shows one news detail item, chosen by the integer id in the launching intent, in a
 * com.tencent.smtt WebView, with a bottom bar holding a comment box and the pinglun, dianzan,
 * shoucang and share actions. Each onResume calls initData, which requests the item, keeps the
 * first returned entry in topInfo, loads its detail URL and fills the counters. The action methods
 * return early until topInfo is set; after the server answers, they change its counts locally. The
 * comment box switches between a collapsed bar and an expanded overlay through its focus listener,
 * keeping an unsent draft in inputText. The static instance field serves as the Context for
 * several helpers, so it is set before they run.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.qqtheme.framework.util.ScreenUtils;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.FlyInfoContentAdapter;
import com.example.admin.flycenterpro.model.Base64Utils;
import com.example.admin.flycenterpro.model.FlyInfomationDetailModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 飞行资讯详情
 */
public class FlyInformationDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.linear_input)
    LinearLayout linear_input;
    /**
     * Bound to layout id et_inputCommen. Its text is what submitSuccess sends.
     */
    @Bind(R.id.et_inputCommen)
    EditText et_inputcontent;
    @Bind(R.id.iv_pinglun)
    ImageView iv_pinglun;
    @Bind(R.id.tv_pinglun)
    TextView tv_pinglun;
    @Bind(R.id.iv_dianzan)
    ImageView iv_dianzan;
    @Bind(R.id.tv_dianzan)
    TextView tv_dianzan;
    @Bind(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @Bind(R.id.tv_shoucang)
    TextView tv_shoucang;
    @Bind(R.id.iv_submitcontent)
    ImageView iv_submitcontent;
    @Bind(R.id.scroll_container)
    ScrollView scroll_container;
    @Bind(R.id.activity_fly_info_common)
    RelativeLayout activity_fly_info_common;
    @Bind(R.id.scr_detail_root)
    LinearLayout scr_detail_root;
    @Bind(R.id.linear_operate)
    LinearLayout linear_operate;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_daohang)
    ImageView iv_daohang;

    /****
     *  存储功能
     */
    SharedPreferences sp;

    /***
     * 子意图
     */
    private Intent intent;

    private int first = 0;
    private int last = 0;
    private int id;

    /**
     * Filled by isLogin. An empty value, or the string "0" (the default when nothing is stored),
     * is treated as logged out by every login check in onClick.
     */
    String userid;

    FlyInfoContentAdapter cooperContentAdapter;
    ShareModel shareData;
    /**
     * Set to true by initData when the server reports the matching state as yes. The change
     * methods flip these flags after a successful reply, and the flag decides which reply key
     * those methods read.
     */
    boolean isCollection = false;
    boolean isDianzan = false;
    /****
     * 进行底部评论回复
     */
    String inputText = "";
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.wv_content)
    WebView wv_content;

    /**
     * Kept from initData so the response callback can switch JavaScript on or off once the detail
     * URL is known.
     */
    WebSettings webSettings;
    /**
     * First item of the last successful detail response. It stays null until then, which is why
     * changeDianzanData, submitSuccess and changeCollectionData return early.
     */
    FlyInfomationDetailModel.ItemsBean topInfo;
    /**
     * Static handle to the instance in front, used as the Context in click handlers and dialogs.
     * onCreate and onResume set it, so returning from a linked article points it back here.
     */
    public static FlyInformationDetailActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_infomation_detail);
        ButterKnife.bind(this);
        // Must come before isLogin, which passes instance as the Context for reading the stored
        // user id. Without it, that call would get null or an older activity.
        instance = this;
        isLogin();
        // initView only reads the item id and attaches click listeners. The item data is loaded
        // later, from onResume.
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points here, so a newer detail activity
        // opened from a link keeps its own.
        if (instance == this) {
            instance = null;
        }
        // The WebView is blanked and removed from its parent before destroy, so it is out of the
        // view tree when it is torn down.
        wv_content.loadUrl("about:blank");
        ((ViewGroup) wv_content.getParent()).removeView(wv_content);
        wv_content.destroy();
        super.onDestroy();
    }

    public void setListener() {

        // Swaps the submit icon: non-empty text shows flyzixun_fabiao and empty text shows fabiao.
        // It also fires on the setText calls in the focus logic, so the icon follows a draft that
        // is restored or cleared.
        et_inputcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    iv_submitcontent.setImageResource(R.mipmap.flyzixun_fabiao);
                } else {
                    iv_submitcontent.setImageResource(R.mipmap.fabiao);
                }
            }
        });

        /*****
         *设置输入框的焦点改变
         */
        et_inputcontent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Gaining focus expands the input area into a full-screen overlay. Losing focus
            // collapses it back into a bottom-aligned bar through hideSoftBoard. Focus is usually
            // taken away by noFocus, which the touch listeners and a successful submit call.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //判断是否有焦点，进行形式的改变
                if (hasFocus) {
                    /*** 根父局的布局宽、高*/
                    RelativeLayout.LayoutParams params1 = new
                            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    linear_input.setLayoutParams(params1);
                    linear_input.setBackgroundColor(getResources().getColor(R.color.half_transparent));

                    // The text box spans the screen width minus 30dp and is 150dp tall, with 15dp
                    // side margins. For example, on a 1080-px-wide screen where dp2px(30) returns
                    // 90, the box is 990 px wide.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.widthPixels(FlyInformationDetailActivity.instance) - DensityUtils.dp2px(getApplicationContext(), 30), DensityUtils.dp2px(getApplicationContext(), 150));
                    params.setMargins(DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 8));
                    scroll_container.setLayoutParams(params);
                    iv_submitcontent.setVisibility(View.VISIBLE);
                    et_inputcontent.setGravity(Gravity.TOP);
                    et_inputcontent.setBackgroundResource(R.mipmap.fabiao_shurkuan);
                    // Restores the draft saved by hideSoftBoard, so text typed before the box last
                    // collapsed reappears.
                    et_inputcontent.setText(inputText);
                    et_inputcontent.setPadding(25, 25, 25, 25);
                    // The action row is hidden while typing; hideSoftBoard shows it again.
                    linear_operate.setVisibility(View.GONE);

                    //打开软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's current state rather than forcing it
                    // open.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    /*** 根父局的布局宽、高*/
                    RelativeLayout.LayoutParams params1 = new
                            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Pins the collapsed bar to the parent's bottom again, since the expanded
                    // params set on focus carry no rule.
                    params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    linear_input.setLayoutParams(params1);
                    linear_input.setBackgroundResource(R.drawable.info_border);
                    //隐藏软键盘
                    hideSoftBoard();
                }
            }
        });

        // Touches on either root container pull focus off the input. Returning false leaves the
        // event unconsumed, so normal touch handling such as scrolling still runs.
        activity_fly_info_common.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                noFocus();
                return false;
            }
        });

        scr_detail_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                noFocus();
                return false;
            }
        });


    }

    //失去焦点
    public void noFocus() {
        // The root layout is made focusable in touch mode and asked for focus. This takes focus
        // from et_inputcontent and so runs its focus listener with hasFocus false.
        activity_fly_info_common.setFocusable(true);
        activity_fly_info_common.setFocusableInTouchMode(true);
        activity_fly_info_common.requestFocus();
    }

    //隐藏输入框区域
    public void hideSoftBoard() {
        /***
         * 输入框组件
         * 根父局的布局宽、高*/
        LinearLayout.LayoutParams params = new
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(getApplicationContext(), 30));

        // Collapsed size: wrap-content width, 30dp height, a 15dp left margin and 8dp above and
        // below.
        params.setMargins(DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 8), DensityUtils.dp2px(getApplicationContext(), 0), DensityUtils.dp2px(getApplicationContext(), 8));
        scroll_container.setLayoutParams(params);

        iv_submitcontent.setVisibility(View.GONE);

        et_inputcontent.setBackgroundResource(R.mipmap.sousuok_duan_pingl);
        et_inputcontent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        et_inputcontent.setPadding(25, 10, 25, 10);

        linear_operate.setVisibility(View.VISIBLE);
        //隐藏软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_inputcontent.getWindowToken(), 0);
        // The text is saved before the field is cleared, so the draft survives collapsing. After a
        // successful submit this method runs twice: directly, then again through noFocus and the
        // focus listener. The second pass reads the emptied field, so inputText ends empty and the
        // sent comment is not restored.
        inputText = et_inputcontent.getText().toString();
        et_inputcontent.setText("");
    }


    /**
     * Re-reads the stored user id, defaulting to "0". It runs at creation and again in
     * onActivityResult, so logging in from a prompt takes effect without reopening this screen.
     */
    public void isLogin() {
        //需要判断用户是否登录成功
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
    }

    public void initView() {
        intent = getIntent();
        // A missing extra leaves id at 0, and that 0 is still used in every request URL.
        id = intent.getIntExtra("fly_infomation_id", 0);

        iv_share.setVisibility(View.VISIBLE);
        /**
         * 添加监听事件
         */
        iv_leftback.setOnClickListener(this);
        iv_pinglun.setOnClickListener(this);
        iv_shoucang.setOnClickListener(this);
        iv_dianzan.setOnClickListener(this);
        iv_submitcontent.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_daohang.setOnClickListener(this);

    }


    private void share() {
        // The loading overlay is shown first and hidden on every exit path: offline, request
        // error, success or parse failure.
        rl_loading.setVisibility(View.VISIBLE);
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            rl_loading.setVisibility(View.GONE);
            ToastUtils.showToast(instance, "您的网络不畅通哦");
        } else {
            // Share data is requested for this item id with the fixed bankuai value Flyzixun.
            String url = StringUtils.OTHERSHARE +
                    "?bankuai=Flyzixun" +
                    "&id=" +
                    id
                    ;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    rl_loading.setVisibility(View.GONE);
                    ToastUtils.showToast(FlyInformationDetailActivity.this,"服务器异常");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        shareData = gson.fromJson(response, ShareModel.class);
                        // Appends the sharer's id to the URL the server returned; for example,
                        // userid 42 adds &ShareUserID=42. The item id and module name are then set
                        // for ShareSheetDialog.
                        shareData.setUrl(shareData.getUrl() + "&ShareUserID=" + userid);
                        shareData.setId("" + id);
                        shareData.setShareModule("ShareXwzxM");
                        new ShareSheetDialog(FlyInformationDetailActivity.this, FlyInformationDetailActivity.this)
                                .builder()
                                .setTitle("")
                                .setShareModel(shareData)
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .show();
                        rl_loading.setVisibility(View.GONE);
                    } catch (Exception e) {
                        rl_loading.setVisibility(View.GONE);
                        ToastUtils.showToast(FlyInformationDetailActivity.this,"服务器异常");
                    }

                }
            });
        }
    }

    public void initData() {
        rl_loading.setVisibility(View.VISIBLE);
        // Cache and history are cleared on each load, because initData runs from every onResume.
        wv_content.clearCache(true);
        wv_content.clearHistory();
        webSettings = wv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // The mixed-content constant comes from the platform android.webkit.WebSettings and is
        // passed to the X5 settings object. The call is limited to API 21 and later.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        // The request carries the item id, the user id ("0" when logged out) and the device id
        // from DeviceUtil.getUniquePsuedoID. changeDianzanData sends that same device id.
        String url = StringUtils.FLYINFOMATIONDETAIL1 +
                "?fxzxID=" +
                id +
                "&userID=" +
                userid +
                "&DZip=" +
                DeviceUtil.getUniquePsuedoID()
                ;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                rl_loading.setVisibility(View.GONE);
                ToastUtils.showToast(FlyInformationDetailActivity.this, "网页加载失败");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                FlyInfomationDetailModel topinfoL = gson.fromJson(response, FlyInfomationDetailModel.class);
                // Only status 200 counts as success; any other status shows an error toast
                // instead.
                if (topinfoL.getStatus() == 200) {
                    List<FlyInfomationDetailModel.ItemsBean> topInfos = topinfoL.getItems();
                    // Only the first returned item is used.
                    topInfo = topInfos.get(0);
                    showOrHidden();
                    if (topInfo.getDetailUrl().startsWith("file://")) {
                        webSettings.setJavaScriptEnabled(false);
                    } else {
                        webSettings.setJavaScriptEnabled(true);
                    }
                    wv_content.loadUrl(topInfo.getDetailUrl());
                    // New client objects are attached on every load, after loadUrl has been
                    // called.
                    wv_content.setWebChromeClient(new webChromeClient());
                    wv_content.setWebViewClient(new webViewClient());

                    tv_pinglun.setText(topInfo.getComCount() + "");
                    tv_dianzan.setText(topInfo.getDianzanCount() + "");
                    tv_shoucang.setText(topInfo.getShoucangCount() + "");

                    // The state check ignores case, so yes, Yes or YES all set the flag; any other
                    // value leaves it as it was.
                    if (topInfo.getShoucangState().toLowerCase().equals("yes")) {
                        isCollection = true;
                        iv_shoucang.setImageResource(R.mipmap.kongjian_tubiao_ysc_xq);
                    }
                    if (topInfo.getDianzanState().toLowerCase().equals("yes")) {
                        isDianzan = true;
                        iv_dianzan.setImageResource(R.mipmap.kongjian_tubiao_ydz_xq);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_LONG).show();
                }
                // Hidden after either branch. If a page load then starts, onPageStarted shows the
                // overlay again until onPageFinished or onReceivedError.
                rl_loading.setVisibility(View.GONE);
            }
        });
    }


    private void showOrHidden() {
        // Each counter label is shown only when its count is above zero. For example, removing the
        // one dianzan from a count of 1 leaves 0 and hides tv_dianzan.
        if (topInfo.getComCount() > 0) {
            tv_pinglun.setVisibility(View.VISIBLE);
        } else {
            tv_pinglun.setVisibility(View.GONE);
        }

        if (topInfo.getDianzanCount() > 0) {
            tv_dianzan.setVisibility(View.VISIBLE);
        } else {
            tv_dianzan.setVisibility(View.GONE);
        }

        if (topInfo.getShoucangCount() > 0) {
            tv_shoucang.setVisibility(View.VISIBLE);
        } else {
            tv_shoucang.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                /**
                 * 返回
                 */
                finish();
                break;
            // An empty userid or "0" counts as logged out. The same check guards share and submit.
            case R.id.iv_shoucang:
                //判断是否登录
                if (TextUtils.isEmpty(userid) || userid.equals("0")) {
                    MethodUtils.loginTipForResult(instance);
                } else {
                    changeCollectionData();
                }
                break;
            case R.id.iv_share:
                /*****
                 * 分享
                 */
                if (TextUtils.isEmpty(userid) || userid.equals("0")) {
                    MethodUtils.loginTipForResult(instance);
                } else {
                    share();
                }
                break;

            case R.id.iv_submitcontent:
                //判断是否登录
                if (TextUtils.isEmpty(userid) || userid.equals("0")) {
                    MethodUtils.loginTipForResult(instance);
                } else {
                    // Only a completely empty field is rejected, so whitespace-only text is still
                    // sent.
                    if (et_inputcontent.getText().toString().equals("")) {
                        ToastUtils.showToast(getApplicationContext(), "请输入评论内容");
                    } else {
                        submitSuccess();
                    }
                }
                break;

            case R.id.iv_pinglun:
                // Opens FlyInfoCommonActivity for the same item under the same extra key. The
                // counters here refresh when onResume reloads the data on return.
                Intent intent = new Intent(getApplicationContext(), FlyInfoCommonActivity.class);
                intent.putExtra("fly_infomation_id", id);
                startActivity(intent);
                break;
            case R.id.iv_dianzan:
                // Unlike the other actions, this one has no login check; the request identifies
                // the device, not the user.
                changeDianzanData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //        获取用户信息
        isLogin();
    }

    /****
     * 点赞更换图片
     */
    public void changeDianzanData() {
        if (topInfo == null) {
            return;
        }
        // The same URL is sent whether or not the item already has a dianzan from this device.
        // Which reply key is read depends on isDianzan.
        String url =
                StringUtils.FLYDIANZANNEW +
                        "?xxID=" +
                        id +
                        "&DZid=" +
                        DeviceUtil.getUniquePsuedoID() +
                        "&to_type=" +
                        "Flyzixun"
                ;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // When the flag is set, QuxiaoDz is read; otherwise DianZan is read. A value
                    // of 0 shows a failure toast. Any other value moves the count by one, swaps
                    // the icon and flips isDianzan. A missing key throws JSONException, which is
                    // only printed.
                    if (isDianzan) {
                        int QuxiaoDz = jsonObject.getInt("QuxiaoDz");
                        if (QuxiaoDz == 0) {
                            ToastUtils.showToast(FlyInformationDetailActivity.this, "取消点赞失败");
                        } else {
                            topInfo.setDianzanCount(topInfo.getDianzanCount() - 1);
                            tv_dianzan.setText(topInfo.getDianzanCount() + "");
                            iv_dianzan.setImageResource(R.mipmap.kongjian_tubiao_dz_xq);
                            isDianzan = false;
                        }
                    } else {
                        int DianZan = jsonObject.getInt("DianZan");
                        if (DianZan == 0) {
                            ToastUtils.showToast(FlyInformationDetailActivity.this, "点赞失败");
                        } else {
                            topInfo.setDianzanCount(topInfo.getDianzanCount() + 1);
                            tv_dianzan.setText(topInfo.getDianzanCount() + "");
                            iv_dianzan.setImageResource(R.mipmap.kongjian_tubiao_ydz_xq);
                            isDianzan = true;
                        }
                    }
                    // Runs after either branch, so a label hides or reappears when the count
                    // crosses zero.
                    showOrHidden();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //评论
    private void submitSuccess() {
        if (topInfo == null) {
            return;
        }
        // 评论内容需编码后才能放入查询参数
        String content = et_inputcontent.getText().toString();
        try {
            // Encoding keeps spaces, & and = in the comment from breaking the query string; for
            // example, a&b is sent as a%26b. UTF-8 is always available in Java, so the catch is
            // not reached for this charset.
            content = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The comment is sent as a GET query with the user id, the encoded text, the item id and a
        // fixed type of 1.
        String url = StringUtils.FLYINFOADDCOMMON
                + "?user_id="
                + userid
                + "&ly_content="
                + content
                + "&fxzx_id="
                + id
                + "&type="
                + "1"
                ;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(FlyInformationDetailActivity.this.getApplicationContext(), "上传图片失败，服务器异常");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        hideSoftBoard();
                        noFocus();
                        // The count is raised locally by one without a new fetch. The next
                        // onResume reload replaces it with the server's value.
                        topInfo.setComCount(topInfo.getComCount() + 1);
                        tv_pinglun.setText(topInfo.getComCount() + "");
                        ToastUtils.showToast(FlyInformationDetailActivity.this.getApplicationContext(), "评论成功");
                    } else {
                        ToastUtils.showToast(FlyInformationDetailActivity.this.getApplicationContext(), "评论失败");
                    }
                    showOrHidden();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /***
     * 收藏的请求更改数据
     */
    public void changeCollectionData() {
        if (topInfo == null) {
            return;
        }
        // Uses the user id rather than the device id, with type fly_fxzx.
        String url =
                StringUtils.FLYCOLLECTIONNEW +
                        "?xxID=" +
                        id +
                        "&userID=" +
                        userid +
                        "&to_type=" +
                        "fly_fxzx"
                ;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Nothing changes unless status is 200. Within that, QuxiaoSC or ShouCang must
                    // equal 1 for success; any other value, including 0, shows a failure toast.
                    if (status == 200) {
                        if (isCollection) {
                            int QuxiaoSC = jsonObject.getInt("QuxiaoSC");
                            if (QuxiaoSC == 1) {
                                topInfo.setShoucangCount(topInfo.getShoucangCount() - 1);
                                tv_shoucang.setText(topInfo.getShoucangCount() + "");
                                iv_shoucang.setImageResource(R.mipmap.kongjian_tubiao_sc_xq);
                                // Flips the flag to the state the server just confirmed.
                                isCollection = isCollection ? false : true;
                            } else {
                                ToastUtils.showToast(FlyInformationDetailActivity.this, "取消收藏失败");
                            }
                        } else {
                            int ShouCang = jsonObject.getInt("ShouCang");
                            if (ShouCang == 1) {//如果为1,则表示收藏成功
                                topInfo.setShoucangCount(topInfo.getShoucangCount() + 1);
                                tv_shoucang.setText(topInfo.getShoucangCount() + "");
                                iv_shoucang.setImageResource(R.mipmap.kongjian_tubiao_ysc_xq);
                                isCollection = isCollection ? false : true;
                            } else {
                                ToastUtils.showToast(FlyInformationDetailActivity.this, "收藏失败");
                            }
                        }
                        showOrHidden();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /******
     * 显示图片与网页
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation, including links tapped in the page, is loaded in this same
            // WebView. Returning true marks the URL as handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            rl_loading.setVisibility(View.GONE);
            ToastUtils.showToast(instance, "网页加载失败");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            rl_loading.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The overlay follows page loading: shown when a page starts, and hidden when it
            // finishes or fails.
            rl_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // handler.cancel() stops the load for every SSL error, whatever its kind.
            handler.cancel();
        }
    }

    private class webChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String titles) {
            super.onReceivedTitle(view, titles);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // 页面通过 alert("js://...") 请求打开其他资讯或查看图片
            if (!TextUtils.isEmpty(message) && message.contains("js://")) {
                Uri uri = Uri.parse(message);
                if (uri.getScheme().equals("js")) {

                    if (uri.getAuthority().equals("webview")) {
                        String id = "";
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String key : collection) {
                            id = uri.getQueryParameter(key);
                        }
                        // The parameter value goes through Base64Utils.getFromBase64 and then
                        // Integer.parseInt, and the result becomes the id of a new detail activity
                        // opened on top of this one.
                        id = Base64Utils.getFromBase64(id);
                        intent = new Intent(instance, FlyInformationDetailActivity.class);
                        intent.putExtra("fly_infomation_id", Integer.parseInt(id));
                        startActivity(intent);
                    } else if (uri.getAuthority().equals("webviewpic")) {
                        // Each query parameter's value becomes one picture URL, and the viewer
                        // opens at index 0.
                        ArrayList<String> picList = new ArrayList<>();
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String key : collection) {
                            String picUrl = uri.getQueryParameter(key);
                            picList.add(picUrl);
                        }
                        intent = new Intent(instance, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList", picList);
                        intent.putExtra("Index", 0);
                        startActivity(intent);
                    }
                    // Cancelling the result and returning true means no alert dialog appears for a
                    // js-scheme message, including one whose authority matches neither branch.
                    jsResult.cancel();
                    return true;
                }
            }
            return super.onJsAlert(webView, url, message, jsResult);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /****
         * 打开页面---->统计  友盟
         * 开启页面统计时传入调起页面的name。建议在BaseActivity的onResume方法中调用
         */
        MobclickAgent.onResume(this);//统计时长
        // Page tracking started here under this page name is ended by onPageEnd with the same name
        // in onStop.
        JAnalyticsInterface.onPageStart(this, "环球飞讯详情");
        instance = this;
        // Data is reloaded on every resume, so counts and states reflect changes made on other
        // screens, such as new comments.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        /****
         * 关闭页面---->统计  友盟
         * 开启页面统计时传入调起页面的name。建议在BaseActivity的onPause方法中调用
         */
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        /****
         * 关闭页面---->统计  极光统计
         */
        JAnalyticsInterface.onPageEnd(this, "环球飞讯详情");
    }
}
