package com.raldetix.mall.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

import com.example.admin.flycenterpro.AMap.AMapLocationActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.CompanyExpeDetailActivity;
import com.raldetix.mall.model.MallExpeDetailModel;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CompanyExpeFragment2 extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    MallExpeDetailModel item;
    WebSettings webSettings;
    /**
     * hideFragment hides whichever of these three has been created and skips the rest.
     */
    private MallExpeFragment1 leasingFragment1;
    private MallExpeFragment2 leasingFragment2;
    private MallExpeFragment3 leasingFragment3;
    private FragmentTransaction ft;

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_sale2, null);
            ButterKnife.bind(this, view);
        }
        init();
        return view;
    }

    private void init() {
        item = CompanyExpeDetailActivity.mallSaleDetailModel;
        wv_content.clearCache(true);
        wv_content.clearHistory();
        webSettings = wv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        if(item.getSP_Items().get(0).getSP_DetailLabelUrl().startsWith("file://")){
            webSettings.setJavaScriptEnabled(false);
            webSettings.setAllowFileAccess(true);
        }else {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(false);
        }
        wv_content.loadUrl(item.getSP_Items().get(0).getSP_DetailLabelUrl());//加载需要显示的网页
        wv_content.setWebChromeClient(new webChromeClient());//设置Web视图
        wv_content.setWebViewClient(new webViewClient());
    }

    public void showFragment(int index) {

    }

    /**
     * Only adds hide operations to the given transaction; the caller must still commit it.
     */
    public void hideFragment(FragmentTransaction ft) {
        if (leasingFragment1 != null) {
            ft.hide(leasingFragment1);
        }
        if (leasingFragment2 != null) {
            ft.hide(leasingFragment2);
        }
        if (leasingFragment3 != null) {
            ft.hide(leasingFragment3);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
    }

    private class webViewClient extends WebViewClient {
        /**
         * Loading the URL in this same view and returning true keeps link navigation inside the
         * embedded page.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Shows a load-failed toast before the default error handling.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ToastUtils.showToast(context, "网页加载失败");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Pairs with onPageStarted: the overlay appears when a load begins and disappears when it
         * finishes.
         */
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
    }

    private class webChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            if (!TextUtils.isEmpty(message) && message.contains("js://")) {
                Uri uri = Uri.parse(message);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webview")) {
                        HashMap<String, String> params = new HashMap<String, String>();
                        Set<String> collection = uri.getQueryParameterNames();
                        List<String> keys = new ArrayList<String>();
                        for (String name : collection) {
                            String value = uri.getQueryParameter(name);
                            keys.add(name);
                            params.put(name, value);
                        }
                        Intent intent = new Intent(context, AMapLocationActivity.class);
                        String latitude = keys.size() > 1 ? params.get(keys.get(0)) : "";
                        String longitude = keys.size() > 1 ? params.get(keys.get(1)) : "";
                        if (latitude.equals("") || longitude.equals("")) {
                            ToastUtils.showToast(context, "无法获取基地位置");
                        } else {
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivity(intent);
                        }
                    } else if (uri.getAuthority().equals("webviewpic")) {
                        // Each query value becomes one picture URL, in the set's iteration order,
                        // and the viewer opens on the first.
                        ArrayList<String> picList = new ArrayList<String>();
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String name : collection) {
                            String picUrl = uri.getQueryParameter(name);
                            picList.add(picUrl);
                        }
                        Intent intent = new Intent(context, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList", picList);
                        intent.putExtra("Index", 0);
                        startActivity(intent);
                    }
                    jsResult.cancel();
                    return true;
                }
            }
            return super.onJsAlert(webView, url, message, jsResult);
        }

    }
}
