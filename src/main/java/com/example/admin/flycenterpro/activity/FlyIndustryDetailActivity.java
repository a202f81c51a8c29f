/*
 * Shows one industry-park item's detail page in an embedded web view and lets the user share it.
 * onCreate binds the views and initView reads the item id from the launching intent.
 * getFlyPartsInfo then configures the web view and requests the item's JSON asynchronously. The
 * response fills itembean, which share reads later, and supplies the link the web view loads. The
 * overlay rl_loading is shown when a fetch or page load starts and hidden on a response, a
 * finished page or an error.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.FlyIndustryDetailModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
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

public class FlyIndustryDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;

    @Bind(R.id.wv_content)
    WebView wv_content;

    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    /**
     * Stays null until a successful response arrives, so share returns early if the menu is tapped
     * before loading ends.
     */
    private FlyIndustryDetailModel.DataBean itembean;

    private Intent intent;
    /**
     * Comes from the "fly_industry_id" extra and is 0 when that extra is absent. It is used both
     * in the request URL and as the share id.
     */
    private int id;
    /**
     * Lets the anonymous callback and the inner clients pass this activity as a Context.
     */
    public FlyIndustryDetailActivity instance = null;
    ShareModel shareData;
    WebSettings webSettings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_industry_detail);
        // Binding must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        instance = this;
        initView();
        getFlyPartsInfo();
    }

    public void initView() {
        intent = getIntent();
        id = intent.getIntExtra("fly_industry_id", 0);
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_leftback.setOnClickListener(this);
        iv_rightmenu.setOnClickListener(this);
    }

    /**
     * Builds the share payload from the loaded item: its picture, title, the link with the app top
     * bar shown, its content and the id as a string (42 becomes "42"). A connectivity check runs
     * first and shows a toast instead of the dialog when offline.
     */
    private void share() {
        if (itembean == null) {
            return;
        }
        boolean isOk = NetWorkUtils.isConnected(instance);
        if (!isOk) {
            ToastUtils.showToast(instance, "您的网络不畅通哦");
            return;
        }
        shareData = new ShareModel();
        shareData.setPicpath(itembean.getPicurl());
        shareData.setTitle(itembean.getTitle());
        shareData.setUrl(itembean.getLink_showAppTop());
        shareData.setContent(itembean.getContent());
        shareData.setId(id + "");
        shareData.setShareModule("ShareHkcyyM");

        new ShareSheetDialog(instance,instance).builder()
                .setTitle("")
                .setShareModel(shareData)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();

    }

    @Override
    protected void onDestroy() {
        /**加载空白页**/
        wv_content.loadUrl("about:blank");
        // The blank page is loaded first so the item page is replaced before the view is
        // destroyed.
        wv_content.destroy();
        super.onDestroy();
    }

    public void getFlyPartsInfo() {
        rl_loading.setVisibility(View.VISIBLE);
        // Clearing the cache and history makes each fetch load fresh and leaves no back history.
        wv_content.clearCache(true);
        wv_content.clearHistory();
        webSettings = wv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);              //支持与Js交互
        webSettings.setAllowFileAccess(true);                //设置可以访问文件
        webSettings.setBuiltInZoomControls(true);            //设置内置的缩放控件
        webSettings.setDomStorageEnabled(true);              //开启DOM
        // Mixed-content mode exists only from API 21, hence the guard. Compatibility mode lets an
        // HTTPS page load some HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        /**设置加载网页资源**/
        webSettings.setBlockNetworkImage(false);
        // For example, id 42 gives FLYINDUSTRYDETAIL + "?ID=42&InfoType=ChanYeYuan&UserID=0".
        String url = StringUtils.FLYINDUSTRYDETAIL + "?ID=" + id + "&InfoType=ChanYeYuan&UserID=0";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request hides the spinner and shows a message; the WebView stays empty.
                rl_loading.setVisibility(View.GONE);
                ToastUtils.showToast(instance, "网络请求失败");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                //解析json数据
                FlyIndustryDetailModel topinfoL = gson.fromJson(response, FlyIndustryDetailModel.class);
                if (topinfoL.isSucceed()) {
                    // Only the first entry of the data list is used, so the list must hold at
                    // least one item.
                    itembean = topinfoL.getData().get(0);

                    if (itembean.getLink_hideAppTop().startsWith("file://")) {
                        webSettings.setJavaScriptEnabled(false);
                    } else {
                        webSettings.setJavaScriptEnabled(true);
                    }
                    wv_content.loadUrl(itembean.getLink_hideAppTop());
                    wv_content.setWebChromeClient(new FlyIndustryDetailActivity.webChromeClient());
                    wv_content.setWebViewClient(new FlyIndustryDetailActivity.webViewClient());

                } else {
                    Toast.makeText(getApplicationContext(), "航空产业园详情服务器异常", Toast.LENGTH_LONG).show();

                }
                // Runs after both branches. On success, onPageStarted shows the overlay again for
                // the page load itself.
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
            case R.id.iv_rightmenu:
                share();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private class webChromeClient extends WebChromeClient {
        //获取网站标题
        @Override
        public void onReceivedTitle(WebView view, String titles) {
            super.onReceivedTitle(view, titles);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        //和js交互，js://webview 链接打开图片浏览
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            if (!TextUtils.isEmpty(message) && message.contains("js://")) {
                Uri uri = Uri.parse(message);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webview")) {
                        ArrayList<String> picList = new ArrayList<>();
                        //获取参数
                        Set<String> collection = uri.getQueryParameterNames();
                        // Only the query values are kept, in the order getQueryParameterNames
                        // returns them; the parameter names are discarded.
                        for (String name : collection) {
                            String picUrl = uri.getQueryParameter(name);
                            picList.add(picUrl);
                        }
                        intent = new Intent(instance, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList", picList);
                        intent.putExtra("Index", 0);
                        startActivity(intent);
                    }
                    // Any js-scheme message is consumed here, even when its authority is not
                    // webview, so no dialog appears for it.
                    jsResult.cancel();   //阻止界面弹出
                    return true;
                }
            }
            return super.onJsAlert(webView, url, message, jsResult);
        }


    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            //使用当前WebView处理跳转
            webView.loadUrl(url);
            // Returning true after loading the URL in this view keeps every navigation inside the
            // activity.
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            rl_loading.setVisibility(View.GONE);
            ToastUtils.showToast(instance, "网页加载失败");
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            rl_loading.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            super.onPageStarted(view, s, bitmap);
            // Every page start, link navigations included, shows the overlay again, and
            // onPageFinished hides it.
            rl_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }
    }
}
