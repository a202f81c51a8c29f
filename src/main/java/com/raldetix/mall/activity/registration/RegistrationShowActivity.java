/*
 * Shows one event whose id comes in the "activityId" extra. It requests the event details for that
 * id and the stored user id, loads the first item's info page into a WebView and sets the
 * registration button from the item's state. The button either starts registration for a result
 * with code 200, or confirms and sends a cancellation that then finishes the screen or reloads the
 * details. itembean, id and userid are shared by the load, click, cancel and share paths, and the
 * static instance is passed as the Context for toasts, dialogs and intents.
 */
package com.raldetix.mall.activity.registration;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.model.registration.RegistrationShowModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赛事
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RegistrationShowActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.wv_content)
    WebView wv_content;
    /**
     * Set in onCreate to the most recently created activity of this class; every toast, dialog and
     * intent here takes it as its Context.
     */
    public static RegistrationShowActivity instance = null;
    @Bind(R.id.iv_registion)
    ImageView iv_registion;

    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    /**
     * First holds the launching intent, then is overwritten by the registration intent built in
     * onClick.
     */
    private Intent intent;
    /**
     * Event id sent as HD_Id in both the details and cancel requests; 0 when the extra is absent.
     */
    private int id;
    /**
     * Read from preferences with default "0"; onClick treats "" or "0" as not logged in.
     */
    private String userid;
    /**
     * When true, a successful cancel returns RESULT_OK and finishes instead of reloading the
     * details.
     */
    boolean isBack = false;
    /**
     * First item of the last successful details reply; null until one arrives, which share checks
     * for.
     */
    RegistrationShowModel.ItemsBean itembean;
    ShareModel shareData;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_show);
        instance = this;
        // Binding must come before init and getFlyBaseInfo, since both dereference the bound
        // views.
        ButterKnife.bind(this);
        init();
        getFlyBaseInfo();
    }

    @Override
    protected void onDestroy() {
        // The page is blanked and the WebView detached from its parent before destroy, all before
        // super.onDestroy.
        wv_content.loadUrl("about:blank");
        ((ViewGroup) wv_content.getParent()).removeView(wv_content);
        wv_content.destroy();
        super.onDestroy();

    }

    private void init() {
        intent = getIntent();
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        isBack = intent.getBooleanExtra("isBack", false);
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_righticon.setImageResource(R.mipmap.icon_fenxiang_black);
        id = intent.getIntExtra("activityId", 0);
        iv_leftback.setOnClickListener(this);
        iv_rightmenu.setOnClickListener(this);

    }

    public void getFlyBaseInfo() {
        // Example: id 12 and userid "34" give REGISTRATIONSHOWURL + "?HD_Id=12&userID=34".
        String jididetailurl = StringUtils.REGISTRATIONSHOWURL + "?HD_Id=" + id + "&userID=" + userid;
        // Offline, no request is sent: the spinner is hidden and a message is shown.
        if (NetWorkUtils.isConnected(instance)) {
            WebSettings webSettings = wv_content.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(true);
            // setMixedContentMode exists only from API 21, which matches the LOLLIPOP requirement
            // on the class.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            OkHttpClientManager.getAsyn(jididetailurl, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(instance, "网页加载失败");
                    rl_loading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    RegistrationShowModel topinfoL = gson.fromJson(response, RegistrationShowModel.class);
                    // Only the first item is used; a reply with status 200 but an empty list takes
                    // the else branch.
                    if (topinfoL.getStatus() == 200 && !topinfoL.getItems().isEmpty()) {
                        itembean = topinfoL.getItems().get(0);
                        // Cache and history are cleared before each load, so a reload after
                        // cancelling or registering starts without the previous page in the back
                        // history.
                        wv_content.clearCache(true);
                        wv_content.clearHistory();
                        wv_content.loadUrl(itembean.getInfoUrl());
                        // The client routes links and shows or hides the spinner as pages start,
                        // finish or fail.
                        wv_content.setWebViewClient(new webViewClient());
                        dealStatus();
                        rl_loading.setVisibility(View.GONE);
                    } else {
                        // Non-200 status or no items only hides the spinner; itembean keeps its earlier value
                        // or stays null.
                        rl_loading.setVisibility(View.GONE);

                    }
                }
            });
        } else {
            rl_loading.setVisibility(View.GONE);
            ToastUtils.showToast(instance,"您的网络不畅通");
        }
    }

    /**
     * Maps HD_ChuliState to the button image and clickability: "BaoMing" and "Cancel" keep this
     * activity as the click listener, while "End", "Close" and "JieZhiBM" remove it. Any other
     * state leaves the previous listener and background as they were, for example the unchanged
     * layout state on first load.
     */
    private void dealStatus() {
        tv_title.setText(itembean.getHD_title());
        if (itembean.getHD_ChuliState().equals("BaoMing")) {
            iv_registion.setOnClickListener(this);
            iv_registion.setBackgroundResource(R.mipmap.saishi_anniu_lkbm);

        } else if (itembean.getHD_ChuliState().equals("Cancel")) {
            iv_registion.setOnClickListener(this);
            iv_registion.setBackgroundResource(R.mipmap.saishi_anniu_ybmqxbm);
        } else if (itembean.getHD_ChuliState().equals("End")) {
            iv_registion.setOnClickListener(null);
            iv_registion.setBackgroundResource(R.mipmap.saishi_anniu_huodongyjs);
        } else if (itembean.getHD_ChuliState().equals("Close")) {
            iv_registion.setOnClickListener(null);
            iv_registion.setBackgroundResource(R.mipmap.saishi_anniu_hdyjs);
        } else if (itembean.getHD_ChuliState().equals("JieZhiBM")) {
            iv_registion.setOnClickListener(null);
            iv_registion.setBackgroundResource(R.mipmap.saishi_anniu_bmyjz);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                share();
                break;
            case R.id.iv_registion:
                // A result with request code 100 rereads userid and reloads the details in
                // onActivityResult.
                if(userid.equals("")||userid.equals("0")){
                    MethodUtils.loginTipForResult(instance);
                    return;
                }
                // itembean is set here, because this button only gets a listener in dealStatus,
                // which runs after itembean is assigned.
                if (itembean.getHD_ChuliState().equals("BaoMing")) {
                    intent=new Intent(instance,RegistrationActivity.class);
                    intent.putExtra("activityId",itembean.getHD_Id());
                    intent.putExtra("declare",itembean.getHD_BM_Yaoqiu());
                    intent.putExtra("title",itembean.getHD_title());
                    intent.putExtra("time",itembean.getHD_StartTime_EndTime());
                    intent.putExtra("pictip",itembean.getZJpicTitle());
                    // On RESULT_OK, request code 200 reloads the details so the button reflects
                    // the new state.
                    startActivityForResult(intent,200);
                } else if (itembean.getHD_ChuliState().equals("Cancel")) {
                    // Only the positive button sends the cancellation; the negative one just
                    // closes the dialog.
                    DialogUIUtils.showAlert(instance, "提示", "确定取消报名吗?", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            cancelRegister();
                        }

                        @Override
                        public void onNegative() {
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * 取消报名
     */
    private void cancelRegister() {
        // Uses the id from the launching intent, not itembean's HD_Id.
        String url = StringUtils.CANCELREGISTERURL + "?HD_Id=" + id + "&userID=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            // Network failures show a failure message and reload the details.
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "取消失败");
                getFlyBaseInfo();
            }

            @Override
            public void onResponse(String response) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                    // A missing or non-integer "status" throws JSONException and lands in the
                    // catch below.
                    int status = json.getInt("status");
                    if (status == 200) {
                        // With isBack, the caller receives RESULT_OK and this screen closes;
                        // otherwise the details are fetched again to refresh the button.
                        if (isBack) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            getFlyBaseInfo();
                        }
                        ToastUtils.showToast(instance, "取消成功");
                    } else {
                        // A reply with any status other than 200 only shows the failure message,
                        // without a reload.
                        ToastUtils.showToast(instance, "取消失败");
                    }
                } catch (JSONException e) {
                    // An unparsable reply logs the exception, shows a failure message and reloads.
                    e.printStackTrace();
                    ToastUtils.showToast(instance, "取消失败");
                    getFlyBaseInfo();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes are ignored; code 100 rereads userid first, because login may have
        // changed it.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
                getFlyBaseInfo();
            } else if (requestCode == 200) {
                getFlyBaseInfo();
            }
        }
    }

    private void share() {
        // nothing to share until the activity details have loaded
        if (itembean == null) {
            return;
        }
        // A new ShareModel is built on each tap from the current itembean.
        shareData =new ShareModel();
        shareData.setUrl(itembean.getShareUrl());
        shareData.setTitle(itembean.getHD_title());
        shareData.setContent(itembean.getHD_Content());
        shareData.setPicpath(itembean.getHD_FmPicpath());
        MethodUtils.showShare(instance, null, true, shareData);

    }

    // Web视图
    private class webViewClient extends WebViewClient {
        /**
         * URLs containing "FujFilepath" go to an external ACTION_VIEW activity and return true.
         * Any other URL is loaded into the same WebView and false is returned.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {

            boolean isUrl = false;
            if (url.toString().contains("FujFilepath")) { // 判断是否具有特定url
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                isUrl = true;
            } else {
                view.loadUrl(url);
                isUrl = false;
            }
            return isUrl;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A load error hides the spinner and shows the same failure message as a failed
            // details request.
            rl_loading.setVisibility(View.GONE);
            ToastUtils.showToast(instance,"网页加载失败");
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
            // The spinner reappears for every page start, including links followed inside the
            // WebView.
            rl_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend,
                                       Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load rather than proceeding.
            handler.cancel();
        }

    }
}
