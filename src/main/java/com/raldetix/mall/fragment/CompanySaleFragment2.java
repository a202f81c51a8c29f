package com.raldetix.mall.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.eventbus.RCView5;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.model.MallSaleDetailModel;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanySaleFragment2 extends BaseFragment implements View.OnClickListener{
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    private FragmentTransaction ft;
    /**
     * Settings object of wv_content, captured in init.
     */
    WebSettings webSettings;
    /**
     * Sale detail whose first item decides what init loads. It is set from the activity's static
     * field in init and can be replaced by onEvent.
     */
    MallSaleDetailModel item;


    @Override
    public View initView(LayoutInflater inflater) {
        // view is kept between calls, so inflation and binding happen only the first time. init
        // still runs on every call, so settings are reapplied and the page is reloaded each time.
        if(view==null){
            view = inflater.inflate(R.layout.fragment_company_sale2,null);
            ButterKnife.bind(this, view);
        }
        init();
        return view;
    }
    /**
     * Runs on the main thread for a sticky RCView5 event. It stores the event's itemsBean in item
     * and then removes the event from the sticky store so it is not delivered again.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN )
    public void onEvent(RCView5 event){
        item = event.itemsBean;
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onDestroy() {
        // Swaps the page for about:blank so the current content stops, then releases the WebView.
        // After destroy the view must not be used again.
        wv_content.loadUrl("about:blank");
        wv_content.destroy();
        super.onDestroy();
    }


    private void init() {
        // Reads the model from a static field, so CompanyShopDetailActivity must set it before
        // this fragment builds its view. A null model or an empty item list makes the get(0) calls
        // below throw.
        item = CompanyShopDetailActivity.mallSaleDetailModel;
        // Clearing cache and history on each init starts a fresh page stack, so back navigation
        // cannot reach pages from an earlier load.
        wv_content.clearCache(true);
        wv_content.clearHistory();
        webSettings = wv_content.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21. The constant comes from the platform
        // WebSettings class and is passed to the X5 settings.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);//显示网页图片
        if(item.getItems().get(0).getShareUrl().startsWith("file://")){
            webSettings.setJavaScriptEnabled(false);
        } else {
            webSettings.setJavaScriptEnabled(true);
        }
        // Only the first entry of getItems is ever shown.
        wv_content.loadUrl(item.getItems().get(0).getGoodsDetail());
        wv_content.setWebChromeClient(new webChromeClient());
        wv_content.setWebViewClient(new webViewClient());
        // Selecting a tab passes a 1-based index to showFragment. For example, the first tab
        // (position 0) gives 1.
        indicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(indicator.getSelectedTabPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void showFragment(int index) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
    }
    /**
     * Keeps every link inside wv_content and drives the rl_loading overlay.
     */
    private class webViewClient extends WebViewClient {
        // 覆盖WebView内部的链接功能
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true means the WebView handles each
            // link itself rather than passing it to another app.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Shows a "page failed to load" toast for each reported error, then lets the default
            // handling run.
            ToastUtils.showToast(context,"网页加载失败");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
        @Override
        public void onPageFinished(WebView view, String url) {//结束
            super.onPageFinished(view, url);
            // Hides the overlay that onPageStarted made visible. Each navigation, including links
            // followed through shouldOverrideUrlLoading, toggles it again.
            rl_loading.setVisibility(View.GONE);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {//开始
            super.onPageStarted(view, url, favicon);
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
            // Cancelling refuses any page whose certificate check fails, instead of proceeding to
            // it.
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

            if(!TextUtils.isEmpty(message)&&message.contains("js://")){
                Uri uri = Uri.parse(message);
                if(uri.getScheme().equals("js")){
                    if(uri.getAuthority().equals("webview")){
                        // Each distinct parameter name contributes its first value as one picture
                        // URL, in the order the names appear. The viewer always starts at index 0.
                        ArrayList<String> picList = new ArrayList<>();
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String str : collection) {
                            String picUrl = uri.getQueryParameter(str);
                            picList.add(picUrl);
                        }
                        Intent intent = new Intent(context,PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList",picList);
                        intent.putExtra("Index",0);
                        context.startActivity(intent);
                    } else if(uri.getAuthority().equals("webVdoClick")){
                        String videoUrl = "";
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String str : collection) {
                            videoUrl = uri.getQueryParameter(str);
                        }
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        if(TextUtils.isEmpty(videoUrl)){
                            ToastUtils.showToast(context,"视频不存在");
                        }else {
                            intent.putExtra("videoUrl",videoUrl);
                            startActivity(intent);
                        }
                    }
                    // For any js-scheme message the alert is cancelled and true is returned, so no
                    // dialog appears. This also applies to an unknown authority, which simply does
                    // nothing.
                    jsResult.cancel();
                    return  true;
                }
            }
            return super.onJsAlert(webView, url, message, jsResult);
        }
    }
}
