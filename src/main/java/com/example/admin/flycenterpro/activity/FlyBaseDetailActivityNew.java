package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.AMap.AMapLocationActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.FlyBaseModelNew;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.example.admin.flycenterpro.view.ShowMapDialog;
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
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for the five header buttons registered in init.
 */
public class FlyBaseDetailActivityNew extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;

    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.iv_company)
    ImageView iv_company;

    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.wv_content)
    WebView wv_content;
    /**
     * Assigned in getFlyBaseInfo before the request is sent, because the response callback writes
     * to it.
     */
    WebSettings webSettings;
    /**
     * Holds the first item of the detail response and stays null until that response arrives.
     */
    FlyBaseModelNew.ItemsBean itembean;
    @Bind(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @Bind(R.id.iv_goMap)
    ImageView iv_goMap;
    @Bind(R.id.tv_address)
    TextView tv_address;

    private String userid;

    /**
     * Set in onCreate and used as the Context for preferences and network checks. onDestroy clears
     * it only while it still points at this activity, so an older activity's teardown cannot wipe
     * a newer one.
     */
    public static FlyBaseDetailActivityNew instance = null;


    /**
     * Holds the launching intent at first, then is overwritten by the intents built for the
     * company and map screens.
     */
    private Intent intent;

    /**
     * The base id from the "fly_base_id" extra, or 0 when that extra is absent. It is reused in
     * the detail, share and favourite URLs.
     */
    private int id;

    ShareModel shareData;
    List<String> mapList;
    /**
     * True while the page shows the base as a favourite. It starts false, is set from the detail
     * response, and is flipped only after the server confirms a change.
     */
    boolean isCollection=false;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_base_detail_new);
        instance = this;

        // bind must run after setContentView, so the views exist, and before init, which registers
        // listeners on them.
        ButterKnife.bind(this);
        init();
        getFlyBaseInfo();
    }

    @Override
    protected void onDestroy() {
        // Loading a blank page first replaces the current content before the web view is released.
        wv_content.loadUrl("about:blank");
        wv_content.destroy();
        if (instance == this) instance = null;
        super.onDestroy();
    }

    private void init() {
        intent = this.getIntent();
        // Falls back to "0" when no user id is stored; onClick treats "0" or "" as a guest.
        userid = SharePreferenceUtils.getParam(instance,"userid","0").toString();
        id = intent.getIntExtra("fly_base_id",0);
        iv_leftback.setOnClickListener(this);
        iv_company.setOnClickListener(this);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setOnClickListener(this);
        iv_goMap.setOnClickListener(this);
        iv_shoucang.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getFlyBaseInfo() {

        // For example, an id of 12 and a userid of 7 give FLYBASEDETAILURL +
        // "?jidi_ID=12&userID=7".
        final String jididetailurl = StringUtils.FLYBASEDETAILURL + "?jidi_ID=" + id + "&userID=" + userid;

        // When there is no connection, no request is sent, the web view stays empty and only a
        // toast is shown.
        if (NetWorkUtils.isConnected(instance)) {
            rl_loading.setVisibility(View.VISIBLE);
            // The cache and history are cleared so that every visit loads the page fresh.
            wv_content.clearCache(true);
            wv_content.clearHistory();
            webSettings = wv_content.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDomStorageEnabled(true);
            // 2: compatibility mode for mixed content (no insecure scripts)
            if (Build.VERSION.SDK_INT >= 21) webSettings.setMixedContentMode(2);
            webSettings.setBlockNetworkImage(false);
            OkHttpClientManager.getAsyn(jididetailurl,new OkHttpClientManager.ResultCallback<String>(){
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(FlyBaseDetailActivityNew.this,"网页加载失败");
                    rl_loading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    FlyBaseModelNew topinfoL = gson.fromJson(response, FlyBaseModelNew.class);
                    // A status of 200 fills the page from the response; any other status only
                    // hides the overlay.
                    if (topinfoL.getStatus() == 200) {
                        // Only the first item in the response is used.
                        itembean = topinfoL.getItems().get(0);
                        if (itembean.getUrl().startsWith("file://")) {
                            webSettings.setJavaScriptEnabled(false);
                        } else {
                            webSettings.setJavaScriptEnabled(true);
                        }
                        tv_address.setText(itembean.getJD_address());
                        wv_content.loadUrl(itembean.getUrl());
                        wv_content.setWebChromeClient(new webChromeClient());
                        wv_content.setWebViewClient(new webViewClient());
                        // Only "yes", in any letter case, marks the base as a favourite. Otherwise
                        // the icon keeps its layout default and isCollection stays false.
                        if (itembean.getShoucangState().toLowerCase().equals("yes")) {
                            iv_shoucang.setImageResource(R.mipmap.icon_yishoucangbase);
                            isCollection=true;
                        }
                        // onPageStarted may show the overlay again while the page itself loads.
                        rl_loading.setVisibility(View.GONE);
                    }else {
                        rl_loading.setVisibility(View.GONE);
                    }

                }
            });
        }else {
            rl_loading.setVisibility(View.GONE);
            ToastUtils.showToast(instance,"您的网络不畅通");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                FlyBaseDetailActivityNew.this.finish();
                break;
            case R.id.iv_shoucang:
                // A guest gets the login prompt and no favourite request is sent.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(FlyBaseDetailActivityNew.this);
                    return;
                }
                changeCollectionData();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_goMap:
                goMap();
                break;
            case R.id.iv_company:
                // Clicks are ignored until the detail response has set itembean.
                if (itembean == null) break;
                intent = new Intent(FlyBaseDetailActivityNew.this,FlyCompanyDetailActivity.class);
                intent.putExtra("companyId",itembean.getCompanyID());
                startActivity(intent);
                break;

        }
    }
    /**
     * Offers the map apps that are installed, checked by package in the fixed order baidu, gaode,
     * tencent. It passes that list, the coordinates parsed as doubles (JD_X_ZB as latitude and
     * JD_Y_ZB as longitude) and the address to ShowMapDialog.
     */
    private void goMap() {
        if (itembean == null) return;
        String latitude=itembean.getJD_X_ZB();
        String longitude=itembean.getJD_Y_ZB();
        // If either coordinate is empty, a toast is shown instead of the dialog.
        if (latitude.equals("") || longitude.equals("")) {
            ToastUtils.showToast(getApplicationContext(), "无法获取基地位置");
        }else{
            mapList=new ArrayList<>();
            if (MethodUtils.isAvilible(FlyBaseDetailActivityNew.this, "com.baidu.BaiduMap")) {
                mapList.add("baidu");
            }
            if (MethodUtils.isAvilible(FlyBaseDetailActivityNew.this, "com.autonavi.minimap")) {
                mapList.add("gaode");
            }
            if (MethodUtils.isAvilible(FlyBaseDetailActivityNew.this, "com.tencent.map")) {
                mapList.add("tencent");
            }
            // With no supported map app installed, a toast is shown instead of the dialog.
            if (mapList.size()==0) {
                ToastUtils.showToast(FlyBaseDetailActivityNew.this, "请在手机安装地图应用");
            }else{
                ShowMapDialog dialog = new ShowMapDialog(FlyBaseDetailActivityNew.this,mapList,Double.valueOf(Double.parseDouble(latitude)),Double.valueOf(Double.parseDouble(longitude)),itembean.getJD_address());
                dialog.show();
            }
        }


    }
    private void share() {
        // The overlay is shown before the connectivity check, and every branch below hides it
        // again.
        rl_loading.setVisibility(View.VISIBLE);
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            rl_loading.setVisibility(View.GONE);
            ToastUtils.showToast(FlyBaseDetailActivityNew.this, "您的网络不畅通哦");
        } else {
            // For example, an id of 12 gives OTHERSHARE + "?bankuai=Fxjd&id=12".
            String url = StringUtils.OTHERSHARE + "?bankuai=Fxjd&id=" + id;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                    rl_loading.setVisibility(View.GONE);
                    ToastUtils.showToast(FlyBaseDetailActivityNew.this, "服务器异常");
                }

                @Override
                public void onResponse(String response) {
                    // Any exception while parsing or building the dialog ends in the same
                    // overlay-hide and toast as a network error.
                    try {
                        Gson gson = new Gson();
                        shareData = gson.fromJson(response, ShareModel.class);
                        // The id and module name are set on the parsed model before
                        // ShareSheetDialog receives it.
                        shareData.setId(""+id);
                        shareData.setShareModule("ShareFxjdM");
                        new ShareSheetDialog(FlyBaseDetailActivityNew.this, FlyBaseDetailActivityNew.this)
                                .builder().setTitle("")
                                .setShareModel(shareData)
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false).show();
                        rl_loading.setVisibility(View.GONE);
                    } catch (Exception e) {
                        rl_loading.setVisibility(View.GONE);
                        ToastUtils.showToast(FlyBaseDetailActivityNew.this, "服务器异常");
                    }

                }
            });
        }
    }
    /**
     * Sends the same URL both to add and to remove a favourite. The reply is read according to
     * isCollection: QuxiaoSC is checked when the base is already a favourite, and ShouCang when it
     * is not. A value of 1 swaps the icon and flips the flag. A non-200 status, a request error or
     * a JSON error leaves both the icon and the flag unchanged.
     */
    public void changeCollectionData(){
        String  url = StringUtils.FlyCOLLECTIONBASE + "?sc_to_lanmou_id=" + id + "&sc_to_user_id=" + userid + "&to_type=fly_jidi";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("status") == 200) {
                        if(isCollection){
                            // getInt throws JSONException when the key is missing; the catch below
                            // handles it and nothing changes.
                            int QuxiaoSC=object.getInt("QuxiaoSC");
                            if(QuxiaoSC==1){
                                iv_shoucang.setImageResource(R.mipmap.icon_shoucangbase);
                                // isCollection is true in this branch, so this sets it to false.
                                isCollection=isCollection?false:true;
                            }else{
                                ToastUtils.showToast(FlyBaseDetailActivityNew.this, "取消收藏失败");
                            }
                        }else{
                            int ShouCang=object.getInt("ShouCang");
                            if(ShouCang==1){
                                iv_shoucang.setImageResource(R.mipmap.icon_yishoucangbase);
                                // isCollection is false in this branch, so this sets it to true.
                                isCollection=isCollection?false:true;
                            }else{
                                ToastUtils.showToast(FlyBaseDetailActivityNew.this, "收藏失败");
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only onJsAlert differs from the default behaviour; the other overrides just delegate to the
     * superclass.
     */
    private class webChromeClient extends WebChromeClient{

        @Override
        public void onReceivedTitle(WebView view, String titles) {
            super.onReceivedTitle(view, titles);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        // Handles "js://webview?..." alerts from the page by opening the map at the given coordinates
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            if(TextUtils.isEmpty(message)){
                return super.onJsAlert(webView,url,message,jsResult);
            }
            if(message.contains("js://")){
                Uri uri= Uri.parse(message);
                if(uri.getScheme().equals("js")){
                    if(uri.getAuthority().equals("webview")){
                        HashMap<String,String> params=new HashMap<>();
                        List<String> lists = new ArrayList<String>();
                        Set<String> collection = uri.getQueryParameterNames();

                        for (String key : collection) {
                            String value = uri.getQueryParameter(key);
                            lists.add(key);
                            params.put(key, value);
                        }
                        intent =new Intent(FlyBaseDetailActivityNew.this,AMapLocationActivity.class);
                        // With fewer than two query parameters, both coordinates become empty
                        // strings and the toast below is shown.
                        String latitude=lists.size()>1?params.get(lists.get(0)):"";
                        String longitude=lists.size()>1?params.get(lists.get(1)):"";
                        if (latitude.equals("") || longitude.equals("")) {
                            ToastUtils.showToast(getApplicationContext(), "无法获取基地位置");
                        }else{
                            intent.putExtra("latitude",latitude);
                            intent.putExtra("longitude",longitude);
                            startActivity(intent);
                        }
                    }
                    jsResult.cancel();
                    return true;
                }
            }
            return super.onJsAlert(webView, url, message, jsResult);
        }
    }
    /**
     * Keeps every navigation inside this web view and drives the loading overlay from page events.
     */
    private class webViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith("file://")) {
                view.getSettings().setJavaScriptEnabled(false);
            } else {
                view.getSettings().setJavaScriptEnabled(true);
            }
            view.loadUrl(url);
            // Returning true after calling loadUrl tells the web view that this method has handled
            // the navigation itself.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A load error hides the overlay and shows a failure toast before the default handling
            // runs.
            rl_loading.setVisibility(View.GONE);
            ToastUtils.showToast(FlyBaseDetailActivityNew.this,"网页加载失败");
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
            // The overlay is shown on every page start and hidden by onPageFinished or
            // onReceivedError.
            rl_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels the load, so such pages never display.
            handler.cancel();
        }
    }
}
