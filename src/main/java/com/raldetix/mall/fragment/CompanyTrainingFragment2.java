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

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.CompanyTrainingDetailActivity;
import com.raldetix.mall.model.MallTrainingDetailModel;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Set;

public class CompanyTrainingFragment2 extends BaseFragment implements View.OnClickListener {



    /**
     * These four fields are set by ButterKnife.bind in initView and nulled by the generated
     * binder's unbind. They are only valid while the view is bound.
     */
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    /**
     * Holds the settings object of wv_content, captured in init.
     */
    WebSettings webSettings;


    private FragmentTransaction ft;
    private MallTrainingFragment1 leasingFragment1;
    private MallTrainingFragment2 leasingFragment2;
    private MallTrainingFragment3 leasingFragment3;
    /**
     * Set in init from a static field shared with CompanyTrainingDetailActivity, not passed to
     * this fragment directly.
     */
    MallTrainingDetailModel item;



    @Override
    public View initView(LayoutInflater inflater) {
        // view is inherited from BaseFragment. Inflating only when it is null means repeated
        // initView calls reuse the same layout and binding.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_sale2, null);
            ButterKnife.bind(this, view);
        }

        init();

        return view;
    }

    private void init() {

        // Precondition: the activity must have filled mallSaleDetailModel before this view is
        // built. Its SP_Items list must have at least one entry, because every read below uses
        // get(0).
        item = CompanyTrainingDetailActivity.mallSaleDetailModel;

        // Clearing the cache, including disk files, and the history before each load makes the
        // page come fresh, and back navigation cannot reach a page from an earlier load.
        wv_content.clearCache(true);
        wv_content.clearHistory();
        webSettings = wv_content.getSettings();
        // 打开js支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);//允许DOM

        // 本地文件页面不开启js
        if(item.getSP_Items().get(0).getSP_DetailLabelUrl().startsWith("file://")){
            webSettings.setJavaScriptEnabled(false);
        }else {
            webSettings.setJavaScriptEnabled(true);
        }

        // Loads the same URL that the JavaScript decision above was based on.
        wv_content.loadUrl(item.getSP_Items().get(0).getSP_DetailLabelUrl());
        wv_content.setWebChromeClient(new webChromeClient());
        wv_content.setWebViewClient(new webViewClient());

    }





    public void showFragment(int position) {

    }

    /**
     * Hides whichever of the three child fragments have been created and skips the null ones, so
     * it is safe to call before any exist. It only adds hide operations to the given transaction;
     * the caller must commit it.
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


    /**
     * Keeps navigation inside wv_content and drives the rl_loading overlay for each page load.
     */
    private class webViewClient extends WebViewClient {


        /**
         * Loading the URL here and returning true means the link is handled by this WebView rather
         * than handed to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 重写此方法表明点击网页里面的链接还是在当前的 WebView里跳转，不跳到浏览器那边
            view.loadUrl(url);
            return true;

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // Tells the user the page failed to load, then lets the base class do its default
            // handling.
            ToastUtils.showToast(context, "网页加载失败");

            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Together with onPageStarted, this shows the overlay from the start of each page load
            // until its finish, including loads started from links inside the page.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    /**
     * Intercepts JavaScript alerts so the page can ask the app to open its pictures full screen.
     */
    private class webChromeClient extends WebChromeClient {

        /**
         * 处理Alert事件，同样是根据alert的协议来处理的
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (!TextUtils.isEmpty(message) && message.contains("js://")) {
                Uri uri = Uri.parse(message);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webviewpic")) {

                        ArrayList<String> picList = new ArrayList<>();
                        // 每个查询参数的值都是一张图片地址
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String name : collection) {
                            //得到路径
                            String picUrl = uri.getQueryParameter(name);
                            picList.add(picUrl);
                        }

                        //点击大图看看
                        Intent intent = new Intent(context, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList", picList);
                        intent.putExtra("Index", 0);
                        context.startActivity(intent);
                    }


                    // Every js-scheme alert is cancelled and consumed, even one whose authority is
                    // not webviewpic. No dialog appears, and the page's alert call returns at
                    // once.
                    result.cancel();
                    return true;
                }
            }
            return super.onJsAlert(view, url, message, result);

        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }


}
