package com.example.admin.flycenterpro.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.Base64Utils;
import com.example.admin.flycenterpro.model.ProductNewsDetailModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ProductNewsDetailActivity extends AppCompatActivity implements View.OnClickListener ,EasyPermissions.PermissionCallbacks{
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity; it
     * serves as the Context and the permission callback target throughout.
     */
    public static ProductNewsDetailActivity instance = null;
    private Intent intent;
    String userId;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.tv_title)
    TextView tv_title;

    ShareModel shareModel = new ShareModel();
    /**
     * Null until the first response with status 200; onClick and isContentPage check it before
     * use.
     */
    ProductNewsDetailModel.APPitemsBean pitemsBean;


    /**
     * Stays 0 when the intent carries no "kxId" extra.
     */
    int kxId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_product_news_detail);
        instance = this;
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        intent = getIntent();
        kxId = intent.getIntExtra("kxId",0);
        // Defaults to "0"; the webviewislogin branch treats "0" or "" as logged out.
        userId = SharePreferenceUtils.getParam(instance,"userid","0").toString();
        iv_rightmenu.setVisibility(View.VISIBLE);//有分享
        iv_rightmenu.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        // The fixed title makes the check below pass; page titles from onReceivedTitle later
        // update only the field, not tv_title.
        title = "详情介绍";
        if(title!=null && !title.equals("")) {
            tv_title.setText(title);
        }
        getDetail();
    }
    //获取详情数据
    private void getDetail(){

        // The user id is sent Base64-encoded; with kxId 5 the query reads KX_ID=5&UserIDstr=
        // followed by the encoded id.
        String url = StringUtils.PRODUCTNEWSDETAIL+"?KX_ID="+kxId+"&UserIDstr="+ Base64Utils.getBase64(userId);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Hides the loading view and shows a load-failed toast when the request fails.
                rl_loading.setVisibility(View.GONE);
                ToastUtils.showToast(ProductNewsDetailActivity.this,"加载失败");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ProductNewsDetailModel  productNewsDetailModel  = gson.fromJson(response, ProductNewsDetailModel .class);
                // Other statuses do nothing, so pitemsBean keeps its previous value, which is null
                // on the first load.
                if(productNewsDetailModel .getStatus() == 200){
                    // Only the first item is used; an empty list throws here.
                    pitemsBean = productNewsDetailModel.getAPPitems().get(0);

                    // Every call, including the reload after login, clears cache and history
                    // before loading.
                    wv_content.clearCache(true);
                    wv_content.clearHistory();
                    WebSettings webSettings = wv_content.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setAllowFileAccess(true);
                    wv_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    //显示网页缩放控制
                    webSettings.setBuiltInZoomControls(true);
                    //H5 localStorage
                    webSettings.setDomStorageEnabled(true);
                    if (Build.VERSION.SDK_INT >= 21){
                        // Mixed http/https content is allowed in compatibility mode only on API 21
                        // and up, where setMixedContentMode exists.
                        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    }
                    //允许加载网页图片
                    webSettings.setBlockNetworkImage(false);
                    webSettings.setPluginState(WebSettings.PluginState.ON);
                    if(pitemsBean.getKX_ContentUrl().startsWith("file://")){
                        webSettings.setJavaScriptEnabled(false);
                    }else {
                        webSettings.setJavaScriptEnabled(true);
                    }
                    // The chrome and view clients are attached right after this call, on the same
                    // callback.
                    wv_content.loadUrl(pitemsBean.getKX_ContentUrl());

                    wv_content.setWebChromeClient(new webChromeClient());
                    wv_content.setWebViewClient(new webViewClient());
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The WebView's public onPause is called through reflection; any lookup or call
            // failure is printed and the lifecycle goes on.
            Method method = wv_content.getClass().getMethod("onPause");
            method.invoke(wv_content,(Object[])null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Mirrors onPause, resuming the WebView and ignoring reflection failures.
            Method method = wv_content.getClass().getMethod("onResume");
            method.invoke(wv_content,(Object[])null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                // Share does nothing until the detail has loaded; an empty share url gives a toast
                // instead of the dialog.
                if(pitemsBean!=null){
                    shareModel = new ShareModel();
                    shareModel.setPicpath(pitemsBean.getSharePicpath());
                    shareModel.setTitle(pitemsBean.getShareTitle());
                    shareModel.setContent(pitemsBean.getShareContent());
                    shareModel.setUrl(pitemsBean.getShareUrl());
                    // The module tag and kxId as a string identify this item to ShareSheetDialog.
                    shareModel.setShareModule("ShareNewsFlashDetailM");
                    shareModel.setId(""+kxId);
                    shareModel.setVideo(false);
                    if(!TextUtils.isEmpty(shareModel.getUrl())){
                        new ShareSheetDialog(instance, instance).builder()
                                .setTitle("").setShareModel(shareModel)
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .show();
                    }else {
                        ToastUtils.showToast(instance,"无效的分享链接");
                    }
                }
                break;
            default:
                break;
        }
    }

    // 申请权限结果的回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //使用Easypermission框架回调
        //参数一：请求码，参数二：申请的权限，参数三：权限结果集，参数四：回调的对象
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 申请权限成功，调用EasyPermissions.requestPermissions()方法自动会进入这个方法
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //这个list中存放着被允许的权限名称
        if (!TextUtils.isEmpty(telphone)){
            // telphone is the number stored by the webview alert; nothing happens if no alert has
            // set it.
            MethodUtils.call(instance,telphone);
        }
    }

    // 申请权限失败，调用EasyPermissions.requestPermissions()方法自动会进入这个方法
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when a permission is permanently denied; an ordinary
        // denial is ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //判断是否勾选禁止后不再询问，如果有则弹出提示框，让用户可以手动打开权限
            new AppSettingsDialog.Builder(this).build().show();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK on request code 100 counts: the user id is read again from preferences
        // and the detail is fetched again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://返回登录
                    userId = SharePreferenceUtils.getParam(instance,"userid","0").toString();
                    getDetail();
                    break;
            }
        }
    }
    private class webChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String titles) {
            super.onReceivedTitle(view, titles);
            // Stores the page title in the field only; the on-screen title stays unchanged.
            title = titles;
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            if (!TextUtils.isEmpty(message) && message.contains("js://") && isContentPage(url)) {
                Uri uri = Uri.parse(message);
                if (uri.getScheme().equals("js")) {
                    // 拦截js消息
                    if (uri.getAuthority().equals("webview")) {
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String parameterName : collection) {
                            // Each parameter overwrites telphone, so with several parameters only
                            // the last one iterated is kept.
                            telphone = uri.getQueryParameter(parameterName);

                        }
                        // Request code 100 with PERMS_WRITE5; a grant leads to
                        // onPermissionsGranted, which uses telphone.
                        EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage),
                                100, MethodUtils.PERMS_WRITE5);
                    } else if (uri.getAuthority().equals("webviewislogin")) {
                        // Logged out sends the user to login for a result, which returns through
                        // onActivityResult. Logged in calls page.gotoUrl() via post so it runs on
                        // the WebView's queue.
                        if (userId.equals("") || userId.equals("0")){
                            MethodUtils.loginTipForResult(instance);
                        }else {
                            wv_content.post(new Runnable() {
                                @Override
                                public void run() {
                                    wv_content.loadUrl("javascript:page.gotoUrl()");
                                }
                            });
                        }
                    }else if (uri.getAuthority().equals("webviewpic")) {
                        // Every query parameter value becomes one picture, and the viewer opens at
                        // index 0.
                        ArrayList<String> picList = new ArrayList<>();
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String parameterName : collection) {
                            String pic = uri.getQueryParameter(parameterName);
                            picList.add(pic);
                        }
                        intent = new Intent(instance, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList",picList);
                        intent.putExtra("Index",0);
                        startActivity(intent);
                    }
                    // Cancelling and returning true stops the WebView from showing a native alert
                    // for handled messages.
                    jsResult.cancel();
                    return true;
                }
            }
            // Messages that don't match fall back to the default alert handling.
            return super.onJsAlert(webView, url, message, jsResult);
        }

        private boolean isContentPage(String url) {
            if (pitemsBean == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(pitemsBean.getKX_ContentUrl())) {
                return false;
            }
            String contentHost = Uri.parse(pitemsBean.getKX_ContentUrl()).getHost();
            String pageHost = Uri.parse(url).getHost();
            return contentHost != null && contentHost.equalsIgnoreCase(pageHost);
        }

    }
    private class webViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            // Returning false lets this WebView load the link itself.
            return false;//加载原网页
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hides the loading view on a load error, the same as onPageFinished does.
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
            super.onPageStarted(view, url,favicon);
            // The loading view shows on every page start and hides on finish or error.
            rl_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }
    }
    /**
     * Shared between the WebView callbacks and the activity: title from onReceivedTitle, telphone
     * from the webview alert.
     */
    String title,telphone;
    @Override
    protected void onDestroy() {
        // The WebView loads a blank page before it is destroyed. instance is reset only if it
        // still holds this activity, so a newer instance's reference survives.
        wv_content.loadUrl("about:blank");
        wv_content.destroy();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
