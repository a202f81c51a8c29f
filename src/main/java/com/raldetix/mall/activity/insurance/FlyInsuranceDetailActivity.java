package com.raldetix.mall.activity.insurance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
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
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.raldetix.mall.model.FlyInsuranceDetailModel;
import com.google.gson.Gson;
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
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 飞行保险产品详情
 */
public class FlyInsuranceDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate and used as the Context everywhere, including inside the
     * callback and client classes.
     */
    public FlyInsuranceDetailActivity instance = null;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.tv_toubao)
    TextView tv_toubao;
    @Bind(R.id.tv_insurance_price)
    TextView tv_insurance_price;

    /**
     * Stays null until a response with state 200 arrives, and onClick and share test it before
     * acting.
     */
    FlyInsuranceDetailModel.DataBean itembean;
    /**
     * Starts as the launching intent and is later overwritten by each outgoing intent built in
     * this class.
     */
    private Intent intent;

    String id;
    /**
     * Falls back to "0" when absent; onClick treats "" or "0" as not logged in, and
     * onActivityResult rereads it.
     */
    String userid;
    String userToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_insurance_detail);
        // Must be assigned before init, because init passes instance to the preference reads.
        instance = this;
        // Binding has to happen before init, since init touches the bound views straight away.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // The WebView is blanked, removed from its parent and then destroyed, all before
        // super.onDestroy runs.
        wv_content.loadUrl("about:blank");
        ((ViewGroup) wv_content.getParent()).removeView(wv_content);
        wv_content.destroy();
        super.onDestroy();
    }

    private void init() {
        intent = getIntent();
        id = intent.getStringExtra("insuranceId");

        // getParam's result is converted with toString, so these two defaults ("0" and "") decide
        // the logged-out values.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();

        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        tv_title.setText("产品详情");
        iv_leftback.setOnClickListener(this);
        tv_toubao.setOnClickListener(this);
        initData();

    }

    private void initData() {
        // The overlay is shown before the request; it is hidden on error or a non-200 state, or
        // later by webViewClient when the page finishes or fails.
        rl_loading.setVisibility(View.VISIBLE);
        String urls = StringUtils.FLYINSURANCEDETAIL;
        RequestParams params = new RequestParams(urls);
        Map<String, Object> map = new HashMap<>();
        map.put("InsuranceProductID", id);
        // The request body is a single JSON object holding the InsuranceProductID key.
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                FlyInsuranceDetailModel model = gson.fromJson(response, FlyInsuranceDetailModel.class);
                if (model.getState() == 200) {
                    // Only the first element of the data list is used.
                    itembean = model.getData().get(0);
                    wv_content.clearCache(true);
                    wv_content.clearHistory();
                    WebSettings settings = wv_content.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setAllowFileAccess(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setDomStorageEnabled(true);
                    if (Build.VERSION.SDK_INT >= 21) {
                        // Mixed content mode is set only on API 21 and above, using the constant
                        // from android.webkit.WebSettings.
                        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    }
                    settings.setBlockNetworkImage(false);
                    if (itembean.getMicroWebURL().startsWith("file://")) {
                        settings.setJavaScriptEnabled(false);
                    } else {
                        settings.setJavaScriptEnabled(true);
                    }
                    // Greys out and disables the buy button when the flag equals "yes" in any
                    // case; for example "YES" disables it, while null or "" leaves the button as
                    // the layout set it.
                    if (!TextUtils.isEmpty(itembean.getInsuran_YNBargainUnderLine()) && itembean.getInsuran_YNBargainUnderLine().equalsIgnoreCase("yes")) {
                        tv_toubao.setEnabled(false);
                        tv_toubao.setBackgroundColor(getResources().getColor(R.color.gray_back6));
                    }
                    tv_insurance_price.setText("保费: " + itembean.getPrice());
                    wv_content.loadUrl(itembean.getMicroWebURL());
                    wv_content.setWebChromeClient(new webChromeClient());
                    wv_content.setWebViewClient(new webViewClient());
                } else {
                    // On any other state itembean stays null, so the buy button and share stay
                    // inert.
                    rl_loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast(instance, "error");
                rl_loading.setVisibility(View.GONE);
            }

            // Neither cancellation nor completion touches the overlay; only onSuccess and onError
            // hide it.
            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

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
            case R.id.tv_toubao: //投保
                // A logged-out user goes to the login prompt, and a successful result refreshes
                // userid in onActivityResult.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTipForResult(instance);
                } else if (itembean != null) {
                    intent = new Intent(instance, SubmitWarrantyActivity.class);
                    // The product id comes from the loaded item, not from the id in the launching
                    // intent.
                    intent.putExtra("productId", itembean.getInsuranceProductID());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK rereads userid; userToken is not reread here.
        if (resultCode == RESULT_OK) {
            userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        }
    }

    private void share() {
        if (itembean == null) {
            return;
        }
        if (!NetWorkUtils.isConnected(instance)) {
            ToastUtils.showToast(instance, "您的网络不畅通哦");
        } else {
            ShareModel model = new ShareModel();
            model.setPicpath(itembean.getSharePicture());
            model.setTitle(itembean.getShareTitle());
            model.setUrl(itembean.getShareURL());
            model.setContent(itembean.getShareContent());
            // The share model takes the incoming intent id and the fixed module tag
            // ShareFlyInsurance.
            model.setId(id);
            model.setShareModule("ShareFlyInsurance");
            new ShareSheetDialog(instance, instance).builder()
                    .setTitle("")
                    .setShareModel(model)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts in onResume and ends in onStop under the same label, so the page is
        // counted until the activity stops.
        JAnalyticsInterface.onPageStart(this, "Android-飞行保险详情");
    }

    @Override
    protected void onStop() {
        super.onStop();
        JAnalyticsInterface.onPageEnd(this, "Android-飞行保险详情");
    }

    /**
     * Keeps navigation inside the WebView and drives the loading overlay from page events.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            // Every link is loaded in this same WebView, and returning true stops the default
            // handling.
            view.loadUrl(urls);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            rl_loading.setVisibility(View.GONE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            rl_loading.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // Each new load, including links routed through shouldOverrideUrlLoading, shows the
            // overlay again until onPageFinished or onReceivedError hides it.
            rl_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
            super.onFormResubmission(webView, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // refuse pages whose certificate cannot be verified
            sslErrorHandler.cancel();
        }
    }

    /**
     * Uses JavaScript alerts as the channel from the page to native screens.
     */
    private class webChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            if (!TextUtils.isEmpty(message) && message.contains("js://")) {
                Uri uri = Uri.parse(message);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webInsurList")) {   //查看条款
                        if (itembean.getProductClause() != null) {
                            // Opens only the first clause's URL.
                            MethodUtils.jumpBrowser(instance, itembean.getProductClause().get(0).getProductClauseURL(), "保险条款");
                        }
                    } else if (uri.getAuthority().equals("webArticleImg")) {  //预览图片
                        ArrayList<String> picList = new ArrayList<String>();
                        Set<String> collection = uri.getQueryParameterNames();
                        // Each query parameter value becomes one image in the list, and the viewer
                        // opens at index 0.
                        for (String key : collection) {
                            String picPath = uri.getQueryParameter(key);
                            picList.add(picPath);
                        }
                        intent = new Intent(instance, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList", picList);
                        intent.putExtra("Index", 0);
                        startActivity(intent);
                    } else if (uri.getAuthority().equals("webAgreement")) {  //平台服务协议
                        MethodUtils.jumpBrowser(instance, itembean.getPlatformAgreement().getPlatformAgreementURL(), "平台服务协议");
                    } else if (uri.getAuthority().equals("webArticleVideo")) {  //视频
                        String videoUrl = "";
                        Set<String> collection = uri.getQueryParameterNames();
                        // When there are several parameters, the last value read is the one used.
                        for (String key : collection) {
                            videoUrl = uri.getQueryParameter(key);
                        }
                        intent = new Intent(instance, VideoPlayerActivity.class);
                        // An empty URL shows a toast, and the intent is built but never started.
                        if (TextUtils.isEmpty(videoUrl)) {
                            ToastUtils.showToast(instance, "视频不存在");
                        } else {
                            intent.putExtra("videoUrl", videoUrl);
                            startActivity(intent);
                        }
                    }
                    // Any js-scheme message, even one with an unknown authority, is cancelled and
                    // reported as handled, so no dialog appears.
                    jsResult.cancel();
                    return true;
                }
            }
            return super.onJsAlert(webView, url, message, jsResult);
        }
    }
}
