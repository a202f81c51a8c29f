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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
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

public class FlyServiceDetailActivity extends AppCompatActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks{
    /**
     * Set in onCreate and used below as the Context and as the permission callback host; it is an
     * instance field, so it only ever refers to this activity.
     */
    public  FlyServiceDetailActivity instance=null;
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
    /**
     * Launch intent, kept so that share() can read the share extras later.
     */
    private Intent intent;
    /**
     * Page address from the serviceUrl extra, also reused as the share model's id.
     */
    String serviceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_service_detail);
        instance=this;
        // Binding has to follow setContentView, or the required view lookups fail.
        ButterKnife.bind(this);
        init();
    }


    @Override
    protected void onDestroy() {
        // The blank page is loaded, then the view is detached from its parent and only then
        // destroyed, all before super.onDestroy.
        wv_content.loadUrl("about:blank");
        ((ViewGroup) wv_content.getParent()).removeView(wv_content);
        wv_content.destroy();
        super.onDestroy();
    }

    private void init(){
        intent=getIntent();
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        serviceUrl=intent.getStringExtra("serviceUrl");
       tv_title.setText("详情");
        iv_leftback.setOnClickListener(this);


        initData();
    }


    private void initData(){
        // Cache and history are cleared before loading, so back navigation inside the view cannot
        // reach content from an earlier opening.
        wv_content.clearCache(true);
        wv_content.clearHistory();
        WebSettings webSettings = wv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // Mixed content mode exists only from API 21, so older devices keep the default.
        if(Build.VERSION.SDK_INT>=21){
            wv_content.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        if(serviceUrl.startsWith("file://")){
            wv_content.getSettings().setJavaScriptEnabled(false);
        }else{
            wv_content.getSettings().setJavaScriptEnabled(true);
        }
        wv_content.loadUrl(serviceUrl);
        wv_content.setWebChromeClient(new webChromeClient());
        wv_content.setWebViewClient(new webViewClient());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_rightmenu:
                share();
                break;
            case R.id.iv_leftback:
                finish();
                break;
        }

    }

    //分享
    private void share(){
        // With no connection, only a toast is shown and no dialog is built.
        if(! NetWorkUtils.isConnected(instance)){
            ToastUtils.showToast(instance,"您的网络不畅通哦");
        }else {
            // Every share field except id comes from the launch intent's extras and is null if the
            // caller did not set it. id carries the page address, and the module tag marks where
            // the share came from.
            ShareModel shareData=new ShareModel();
            shareData.setPicpath(intent.getStringExtra("sharePicpath"));
            shareData.setTitle(intent.getStringExtra("shareTitle"));
            shareData.setUrl(intent.getStringExtra("shareUrl"));
            shareData.setContent(intent.getStringExtra("shareContent"));
            shareData.setId(serviceUrl);
            shareData.setShareModule("ShareFlyService");
            // With both cancel options off, neither the back key nor a touch outside closes the
            // dialog.
            new ShareSheetDialog(instance,instance).builder().
                    setTitle("").setShareModel(shareData).
                    setCancelable(false).setCanceledOnTouchOutside(false).show();
        }

    }





    /**
     * Keeps navigation inside wv_content and toggles the loading overlay: onPageStarted shows it,
     * and onPageFinished and onReceivedError hide it.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every followed link is loaded in this same view and true is returned, so no other
            // app handles it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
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
            rl_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A certificate error cancels the load instead of proceeding, so such a page is not
            // shown.
            handler.cancel();
        }
    }

    private class webChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            if(!TextUtils.isEmpty(message)){
                if(message.contains("js://")){
                    Uri uri = Uri.parse(message);
                    if (uri.getScheme().equals("js")) {
                        if (uri.getAuthority().equals("webviewurl")) {
                            String linkUrl="";
                            Set<String> collection = uri.getQueryParameterNames();
                            for (String name:collection) {
                                linkUrl = uri.getQueryParameter(name);
                            }
                            if(!TextUtils.isEmpty(linkUrl)){
                                MethodUtils.jumpAndroidBrowser(instance,linkUrl);
                            }

                        }else if(uri.getAuthority().equals("webviewpic")){//查看大图
                            ArrayList<String> picList=new ArrayList<String>();
                            //取值
                            Set<String> collection = uri.getQueryParameterNames();
                            // Each distinct name adds one picture in order, and the viewer starts
                            // at the first one.
                            for (String name:collection) {
                                String picPath=uri.getQueryParameter(name);
                                picList.add(picPath);
                            }
                            // A separate intent is used, so a later share() still reads its
                            // extras from the launch intent.
                            Intent photoIntent=new Intent(instance,PhotoViewMineActivity.class);
                            photoIntent.putExtra("PhotoList",picList);
                            photoIntent.putExtra("Index",0);
                            startActivity(photoIntent);

                        }else if(uri.getAuthority().equals("webview")){
                            //获取电话号码
                            Set<String> collection = uri.getQueryParameterNames();
                            // As in the link case, the last distinct parameter's value wins; it is
                            // stored in telphone for onPermissionsGranted to read.
                            for (String name:collection) {
                                telphone = uri.getQueryParameter(name);
                            }
                            // The callbacks below act on any request code. The call is placed only
                            // after the permissions in MethodUtils.PERMS_WRITE5 are granted.
                            EasyPermissions.requestPermissions(instance,instance.getString(R.string.rationale_storage),100, MethodUtils.PERMS_WRITE5);
                        }

                    }
                    jsResult.cancel();
                    return true;
                }
            }
            return super.onJsAlert(webView, url, message, jsResult);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what routes it to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if(!TextUtils.isEmpty(telphone)){
            MethodUtils.call(instance, telphone);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only when the system will no longer show the prompt is the user sent to the app settings
        // screen; a plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
    String telphone;

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onStop under the same page name, so renaming one literal means
        // renaming both.
        JAnalyticsInterface.onPageStart(this,"Android-飞行服务详情"); // 需与 onPageEnd 在同一个 Activity 调用
    }
    @Override
    protected void onStop() {
        super.onStop();
        JAnalyticsInterface.onPageEnd(this,"Android-飞行服务详情"); // 需与 onPageStart 在同一个 Activity 调用
    }
}
