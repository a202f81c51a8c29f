package com.raldetix.mall.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareDialog;
import com.raldetix.mall.model.FlyServiceAndInsuranceModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class FlyServiceAndInsuranceActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;

    private Intent intent;
    /**
     * Set in onCreate and used as the Context inside the OkHttp callback and the inner web
     * clients, where this refers to the callback object.
     */
    public FlyServiceAndInsuranceActivity instance = null;

    /**
     * Stays null until a successful response; share() checks for null, so tapping share before
     * loading finishes does nothing.
     */
    FlyServiceAndInsuranceModel.DataBean itembean;

    String type;
    /**
     * Written by the "webview" branch of onJsAlert and read later in onPermissionsGranted, so it
     * bridges the asynchronous permission request.
     */
    String telphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_service_and_insurance);
        instance = this;
        // Must run after setContentView so the views exist, and before init, which uses them.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Loading a blank page first stops the current page, and the view is detached from its
        // parent before destroy is called on it.
        wv_content.loadUrl("about:blank");
        ((ViewGroup) wv_content.getParent()).removeView(wv_content);
        wv_content.destroy();
        super.onDestroy();
    }

    private void init() {
        intent = getIntent();
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);

        // The value is used three ways: it picks the title here, it is sent as InfoType, and it
        // picks the share module. Values other than "service" and "insuranceList" leave the title
        // at its layout default.
        type = intent.getStringExtra("type");

        if (type.equals("service")) {
            tv_title.setText("飞行服务");
        } else if (type.equals("insuranceList")) {
            tv_title.setText("飞行保险");
        }

        iv_leftback.setOnClickListener(this);
        initData();
    }

    private void initData() {
        rl_loading.setVisibility(View.VISIBLE);
        // For example, type "service" gives SERVICEANDINSURANCE + "?InfoType=service"; the value
        // is appended without URL encoding.
        String urls = StringUtils.SERVICEANDINSURANCE + "?InfoType=" + type;
        OkHttpClientManager.getAsyn(urls, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error the overlay is hidden and a toast is shown, with no retry.
                rl_loading.setVisibility(View.GONE);
                ToastUtils.showToast(instance, "您的网络不畅通哦");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                FlyServiceAndInsuranceModel model = gson.fromJson(response, FlyServiceAndInsuranceModel.class);
                // When isSucceed is false nothing is loaded and the overlay keeps the visibility
                // set in initData.
                if (model.isSucceed()) {
                    itembean = model.getData().get(0);
                    // Cache and history are cleared before loading so a stale copy of the page is
                    // not shown.
                    wv_content.clearCache(true);
                    wv_content.clearHistory();
                    WebSettings webSettings = wv_content.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setAllowFileAccess(true);
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setDomStorageEnabled(true);
                    if (Build.VERSION.SDK_INT >= 21)
                        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    webSettings.setBlockNetworkImage(false);

                    if(itembean.getLink_hideAppTop().startsWith("file://")){
                        webSettings.setJavaScriptEnabled(false);
                    }else{
                        webSettings.setJavaScriptEnabled(true);
                    }
                    wv_content.loadUrl(itembean.getLink_hideAppTop());
                    wv_content.setWebChromeClient(new webChromeClient());
                    wv_content.setWebViewClient(new webViewClient());
                }
            }
        });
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
            default:
                break;
        }
    }

    private void share() {
        // Sharing needs a connection; offline, only the toast is shown.
        if (!NetWorkUtils.isConnected(instance)) {
            ToastUtils.showToast(instance, "您的网络不畅通哦");
        } else if (itembean != null) {
            ShareModel shareData = new ShareModel();
            shareData.setPicpath(itembean.getPicurl());
            shareData.setTitle(itembean.getTitle());
            // The shared URL is link_showAppTop, while the WebView shows link_hideAppTop.
            shareData.setUrl(itembean.getLink_showAppTop());

            shareData.setContent(itembean.getContent());
            shareData.setId("0");
            if (type.equals("service")) {
                shareData.setShareModule("ShareFlyService");
            } else if (type.equals("insuranceList")) {
                shareData.setShareModule("ShareFlyInsurance");
            }
            ShareDialog dialog = new ShareDialog(instance, shareData);
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // requestCode is not checked; the only request made here is 100, from the "webview"
        // branch. A granted result with an empty telphone dials nothing.
        if (!TextUtils.isEmpty(telphone))
            MethodUtils.call(instance, telphone);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial is ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            view.loadUrl(urls);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hides the overlay on a load error so it does not stay on screen.
            rl_loading.setVisibility(View.GONE);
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
            // The overlay is shown for every page start, including navigations from
            // shouldOverrideUrlLoading, and hidden again in onPageFinished or onReceivedError.
            rl_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Refuse pages whose certificate cannot be verified
            handler.cancel();
        }

    }

    private class webChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String titles) {
            // The page title is not copied into tv_title, so the header keeps the text set in
            // init.
            super.onReceivedTitle(view, titles);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        /**
         * 主要用于以window的alert()触发形式，来充当js中的button监听事件
         */
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            if (!TextUtils.isEmpty(message) && message.contains("js://")) {
                Uri uri = Uri.parse(message);
                // The authority decides the action: webviewurl opens a browser, webviewpic opens
                // the photo viewer, and webview stores a number and asks for permission.
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webviewurl")) {
                        // Only the last query value is kept. The telphone field stays as it was, so
                        // the permission callback never sees this link.
                        String linkUrl = "";
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String str : collection) {
                            linkUrl = uri.getQueryParameter(str);
                        }
                        if (!TextUtils.isEmpty(linkUrl)) {
                            MethodUtils.jumpAndroidBrowser(instance, linkUrl);
                        }
                    } else if (uri.getAuthority().equals("webviewpic")) {
                        String picUrl;
                        ArrayList<String> picList = new ArrayList<>();
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String str : collection) {
                            picUrl = uri.getQueryParameter(str);
                            picList.add(picUrl);
                        }

                        // This replaces the field that held the launching intent; init has already
                        // read type from it.
                        intent = new Intent(instance, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList", picList);
                        intent.putExtra("Index", 0);
                        startActivity(intent);

                    } else if (uri.getAuthority().equals("webview")) {
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String str : collection) {
                            telphone = uri.getQueryParameter(str);
                        }

                        EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage), 100, MethodUtils.PERMS_WRITE5);

                    }
                    // Cancelling resolves the page's pending alert() call; returning true without
                    // resolving it would leave the script waiting.
                    jsResult.cancel();// 此行必须添加
                    // Any message with the js scheme is consumed here, even one with an unknown
                    // authority, so no native dialog appears.
                    return true;
                }
            }
            // Ordinary alerts fall through to the default dialog handling.
            return super.onJsAlert(webView, url, message, jsResult);
        }
    }


}
