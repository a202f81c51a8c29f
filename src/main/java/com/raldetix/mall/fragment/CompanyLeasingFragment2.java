package com.raldetix.mall.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.CompanyLeasingDetailActivity;
import com.raldetix.mall.model.MallLeasingDetailModel;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Set;

public class CompanyLeasingFragment2 extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.linear_image)
    LinearLayout linear_image;
    @Bind(R.id.tv_leadingintro)
    TextView tv_leadingintro;
    @Bind(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    MallLeasingDetailModel item;
    WebSettings webSettings;

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_leasing2, null);
            ButterKnife.bind(this, view);
        }
        init();
        return view;
    }

    private void init() {
        // The activity's static model must already be set before this view is created, and it
        // needs at least one item because get(0) is read below.
        item = CompanyLeasingDetailActivity.mallLeasingDetailModel;
        wv_content.clearCache(true);
        wv_content.clearHistory();
        webSettings = wv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setBuiltInZoomControls(true);//设置支持缩放
        webSettings.setDomStorageEnabled(true);
        if (item.getSP_Items().get(0).getSP_DetailLabelUrl().startsWith("file://")) {
            webSettings.setJavaScriptEnabled(false);
        } else {
            webSettings.setJavaScriptEnabled(true);
        }
        wv_content.loadUrl(item.getSP_Items().get(0).getSP_DetailLabelUrl());
        wv_content.setWebChromeClient(new CompanyLeasingFragment2.webChromeClient());
        wv_content.setWebViewClient(new CompanyLeasingFragment2.webViewClient());
    }

    private class webViewClient extends WebViewClient {

        /**
         * Loads every clicked link into this same view and returns true to mark it handled, so
         * navigation stays inside the fragment.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ToastUtils.showToast(context, "网页加载失败");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the loading overlay that onPageStarted showed.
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
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);

        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            if (!TextUtils.isEmpty(s1) && s1.contains("js://")) {
                Uri myUri = Uri.parse(s1);
                // Any js-scheme message is consumed, but only the webviewpic authority launches
                // the viewer.
                if (myUri.getScheme().equals("js")) {
                    if (myUri.getAuthority().equals("webviewpic")) {
                        ArrayList<String> list = new ArrayList<String>();
                        Set<String> set = myUri.getQueryParameterNames();
                        for (String x : set) {
                            String picUrl = myUri.getQueryParameter(x);
                            list.add(picUrl);
                        }
                        Intent intent = new Intent(context, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList", list);// 传入集合
                        intent.putExtra("Index", 0);// 传入选中的索引
                        context.startActivity(intent);
                    }

                    // Cancelling the result and returning true suppresses the alert dialog for
                    // these messages.
                    jsResult.cancel();
                    return true;
                }
            }
            // Messages that are not js URIs fall through to the default alert handling.
            return super.onJsAlert(webView, s, s1, jsResult);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
