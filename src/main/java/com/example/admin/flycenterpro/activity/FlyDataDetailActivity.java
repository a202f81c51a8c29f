/*
 * Shows one material record inside a WebView and lets the user share it, favorite it and phone a
 * service line. onCreate binds the views and calls init, which reads the record id from the intent
 * and the user id from preferences, wires the click listeners and calls getFlyInfo. getFlyInfo
 * fetches the record asynchronously, keeps it in itembean and loads its page, so sharing and the
 * initial favorite state depend on that response. A favorite tap sends a toggle request whose
 * reply flips isCollection and the icon, and two inner clients handle page loading, script alerts
 * and errors.
 */
package com.example.admin.flycenterpro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.FlyInfoDetailModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FlyDataDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Record id taken from the fly_id extra, defaulting to 0 when absent; it is sent in the
     * detail, share and favorite requests.
     */
    int id = 0;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_daohang)
    ImageView iv_daohang;
    @Bind(R.id.iv_kefu)
    ImageView iv_kefu;
    @Bind(R.id.shoucang)
    ImageView iv_shoucang;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    /**
     * Set to this as the first step after setContentView in onCreate and used as the Context in
     * callbacks and dialogs; null before that.
     */
    public FlyDataDetailActivity instance = null;
    private Intent intent;
    ShareModel shareData;
    /**
     * Current user id as a string; the favorite button treats empty or "0" as not logged in, and
     * onActivityResult can re-read it.
     */
    String sale_userid;
    SharedPreferences sp;
    /**
     * Set once from the first element of a successful detail response and not refreshed
     * afterwards; favorite toggles change isCollection, not this bean.
     */
    public FlyInfoDetailModel.DataBean itembean;
    /**
     * Whether the record is favorited. It starts from the detail response and is flipped only when
     * a toggle request reports success, and it decides which reply key changeCollectionData reads.
     */
    boolean isCollection = false;

    /**
     * Kept as a field so the detail callback can switch JavaScript off or on once the page URL is
     * known.
     */
    WebSettings webSettings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_data_detail);
        instance = this;
        // bind must follow setContentView so the ids resolve, and init must follow bind because it
        // uses the bound views at once.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        intent = getIntent();
        tv_title.setText("详情");
        sale_userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();

        id = intent.getIntExtra("fly_id",0);

        iv_share.setVisibility(View.VISIBLE);
        iv_share.setOnClickListener(this);
        iv_daohang.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        iv_shoucang.setOnClickListener(this);
        iv_kefu.setOnClickListener(this);
        getFlyInfo();
    }

    /**
     * Shares only when connected and once the record has loaded. The sheet gets the record's
     * picture, title, top-showing link, content and id, plus a fixed module key. It can be closed
     * only through its own controls, not by tapping outside.
     */
    private void share() {
        if (!NetWorkUtils.isConnected(instance)) {
            ToastUtils.showToast(instance, "您的网络不畅通哦");
        } else {
            // 详情数据尚未加载完成
            if (itembean == null) {
                return;
            }
            shareData = new ShareModel();
            shareData.setPicpath(itembean.getPicurl());
            shareData.setTitle(itembean.getTitle());
            shareData.setUrl(itembean.getLink_showAppTop());
            shareData.setContent(itembean.getContent());
            shareData.setId("" + id);
            shareData.setShareModule("ShareFlyMaterialM");
            new ShareSheetDialog(instance, instance).builder().setTitle("").setShareModel(shareData)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading a blank page first replaces the current page before the view is destroyed; super
        // runs last so cleanup happens while the activity is still alive.
        wv_content.loadUrl("about:blank");
        wv_content.destroy();
        super.onDestroy();
    }

    private void getFlyInfo() {
        rl_loading.setVisibility(View.VISIBLE);

        // Clearing cache and history before the load means the detail page is fetched fresh and
        // back navigation has nothing earlier to return to.
        wv_content.clearCache(true);
        wv_content.clearHistory();
        webSettings = wv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setBuiltInZoomControls(true);//设置支持缩放
        webSettings.setDomStorageEnabled(true);

        // Mixed-content mode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP resources such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);//不阻止加载网络图片

        // Example: id 12 and user 5 give FLYINDUSTRYDETAIL?ID=12&InfoType=MaterialDetail&UserID=5;
        // a logged-out user sends UserID=0.
        String url = StringUtils.FLYINDUSTRYDETAIL+"?ID="+id+"&InfoType=MaterialDetail&UserID="+sale_userid;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only the spinner is hidden; itembean stays null, so the share button
                // keeps doing nothing.
                rl_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                FlyInfoDetailModel topinfo = gson.fromJson(response, FlyInfoDetailModel.class);
                if(topinfo.isSucceed()) {
                    // Only the first element of data is used, so the response must hold at least
                    // one; get(0) throws on an empty list.
                    itembean = topinfo.getData().get(0);

                    // Local file pages are loaded with JavaScript off, and pages with any other
                    // scheme with it on.
                    if(itembean.getLink_hideAppTop().startsWith("file://")){
                        webSettings.setJavaScriptEnabled(false);
                    }else{
                        webSettings.setJavaScriptEnabled(true);
                    }

                    wv_content.loadUrl(itembean.getLink_hideAppTop());

                    // The clients are set only here, so until a detail response succeeds the view
                    // runs with its default clients.
                    wv_content.setWebChromeClient(new webChromeClient());
                    wv_content.setWebViewClient(new webViewClient());

                    // Only the exact text 已收藏 marks the record as favorited; an empty or any other
                    // value keeps the default icon and isCollection false.
                    if(!TextUtils.isEmpty(itembean.getFavorites()) && itembean.getFavorites().equals("已收藏")){
                        isCollection = true;
                        iv_shoucang.setImageResource(R.mipmap.icon_yishoucang_xq);
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(),"服务器异常",Toast.LENGTH_LONG).show();
                }
                // Runs after both outcomes, though onPageStarted shows the spinner again while the
                // page itself loads.
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_kefu:
                // Only onNegative acts. It places the call through ACTION_CALL when CALL_PHONE is
                // already granted. Otherwise checkReadPermission starts the permission request,
                // and this tap places no call.
                DialogUIUtils.showAlert(this, "提示", "呼叫 400-000-0000", "", "", "取消", "确认", false, false, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                    }

                    @Override
                    public void onNegative() {
                        if (checkReadPermission(Manifest.permission.CALL_PHONE)) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                            startActivity(intent);
                        }
                    }
                }).show();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.shoucang://收藏
                // A user who is not logged in (empty or "0") gets a login prompt started for a
                // result; onActivityResult then refreshes the id.
                if(!TextUtils.isEmpty(sale_userid) && !sale_userid.equals("0")){
                    changeCollectionData();
                }else {
                    MethodUtils.loginTipForResult(instance);
                }
                break;
            default:
                break;
        }
    }

    //检查权限
    public boolean checkReadPermission(String CallPhone) {
        // Returns true only if CALL_PHONE is already granted. Otherwise it requests the permission
        // with code 0x11 and returns false at once, since the answer arrives later in
        // onRequestPermissionsResult.
        boolean permission = false;
        if (ContextCompat.checkSelfPermission(instance, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            permission = true;
        } else {
            ActivityCompat.requestPermissions(instance, new String[]{Manifest.permission.CALL_PHONE}, 0x11);
        }
        return permission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs the outcome; a grant does not place the call, so the user has to tap the
        // service button again.
        if (requestCode == 0x11) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("CMCC", "权限被允许");
            } else {
                Log.i("CMCC", "权限被拒绝");
                // Permission Denied
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with code 100 and RESULT_OK re-reads userid, so the next favorite tap sends the
        // new id; any other result leaves it unchanged.
        if (resultCode == RESULT_OK && requestCode == 100) {
            sale_userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        }
    }

    //更改收藏数据
    public void changeCollectionData(){
        // Adding and removing use the same URL; which reply key is read below depends on
        // isCollection at the time the reply arrives.
        String url = StringUtils.FLYCOLLECTION+"?xxID="+id+"&userID="+sale_userid+"&ModuleType="+"飞机资料";

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                JSONObject jDate = null;
                try {
                    jDate = new JSONObject(response);
                    int status = jDate.getInt("status");
                    // Example: when favorited, a reply of status 200 with QuxiaoSC 1 resets the
                    // icon and sets isCollection false, while QuxiaoSC 0 only shows a toast. A
                    // status other than 200 is ignored, and a missing key throws a JSONException
                    // that is only printed.
                    if (status == 200) {
                        if(isCollection){
                            int ShouCang = jDate.getInt("QuxiaoSC");
                            if(ShouCang == 1){
                                iv_shoucang.setImageResource(R.mipmap.icon_shoucang_xq);
                                isCollection = !isCollection;
                            }else{
                                ToastUtils.showToast(instance,"取消收藏失败");
                            }
                        }else{
                            int ShouCang = jDate.getInt("ShouCang");
                            if(ShouCang == 1){
                                iv_shoucang.setImageResource(R.mipmap.icon_yishoucang_xq);
                                isCollection = !isCollection;
                            }else{
                                ToastUtils.showToast(instance,"收藏失败");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Session timing is paired, onResume here with onPause below, while the page start here is
        // paired with onPageEnd in onStop.
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
        JAnalyticsInterface.onPageStart(this, "Android-飞机资料详情");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        JAnalyticsInterface.onPageEnd(this, "Android-飞机资料详情");
    }

    private class webChromeClient extends WebChromeClient{
        @Override
        public void onReceivedTitle(WebView view, String titles) {
            super.onReceivedTitle(view, titles);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String s1, JsResult jsResult) {//在js中调用window.alert函数，此函数会执行
            if (!TextUtils.isEmpty(s1)) {
                if (s1.contains("js://")) {
                    Uri data = Uri.parse(s1);
                    if (data.getScheme().equals("js")) {
                        if (data.getAuthority().equals("webview")) {
                            ArrayList<String> picList = new ArrayList<String>();
                            Set collection = data.getQueryParameterNames();
                            for (Object key : collection) {
                                String picUrl = data.getQueryParameter((String) key);
                                picList.add(picUrl);
                            }
                            // Reuses the intent field, replacing the intent that started this
                            // activity.
                            intent = new Intent(instance, PhotoViewMineActivity.class);
                            intent.putExtra("PhotoList", picList);
                            intent.putExtra("Index", 0);
                            startActivity(intent);
                        }
                        jsResult.cancel();
                        return true;
                    }
                }
            }
            return super.onJsAlert(webView, url, s1, jsResult);
        }
    }

    private class webViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link, whatever its scheme, loads in this same view, and returning true stops
            // the system from handling it elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // Hides the spinner and shows a toast on a load error, then lets the default handling
            // run.
            rl_loading.setVisibility(View.GONE);
            ToastUtils.showToast(instance,"网页加载失败");
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            rl_loading.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Every page start shows the spinner and onPageFinished hides it, so links followed
            // inside the view also show loading.
            rl_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFormResubmission(WebView webView, Message message, Message message1) {
            super.onFormResubmission(webView, message, message1);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any SSL error cancels that load, so a page with a certificate problem is not shown.
            sslErrorHandler.cancel();
        }
    }
}
