package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.example.admin.flycenterpro.view.rongcloudview.OutShareMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class FlyCircleShareActivity extends AppCompatActivity implements View.OnClickListener {

    private Intent intent;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Static reference set in onCreate. It serves as the Context for preferences, dialogs and new
     * Intents, including from the web clients' callbacks.
     */
    public static FlyCircleShareActivity instance = null;
    /**
     * url tracks the page currently navigated to, since shouldOverrideUrlLoading updates it, and
     * title holds the latest page title; both feed the share sheet.
     */
    String url, title;
    /**
     * Stored user id, with "0" as the default; onActivityResult re-reads it.
     */
    String userId;
    ShareModel shareModel = new ShareModel();
    /**
     * Share payload passed in by the caller; when present it takes priority over the page's own
     * url and title.
     */
    OutShareMessage messageContent;
    /**
     * outlink means messageContent is dropped on the first in-page navigation. weblink selects the
     * link-style share text when no payload is set.
     */
    boolean outlink=false;
    boolean weblink=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_browser);
        instance = this;
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // The page is blanked and the view is detached from its parent before destroy() is called.
        // Once the activity is gone, no destroyed WebView is left attached to the layout.
        wv_content.loadUrl("about:blank");
        ((ViewGroup) wv_content.getParent()).removeView(wv_content);
        wv_content.destroy();
        super.onDestroy();
    }

    private void init() {
        intent = getIntent();
        // The "url" extra is required: a missing one leaves url null, and the contains() check
        // below then throws.
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        outlink = intent.getBooleanExtra("outlink",false);
        weblink = intent.getBooleanExtra("weblink",false);
        userId = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        messageContent = intent.getParcelableExtra("shareModel");

        // Without a title extra, the bar keeps its layout text until onReceivedTitle or the HTML
        // bridge supplies one.
        if (title != null && !title.equals(""))
            tv_title.setText(title);

        if (!url.contains("http")) {
            url = "http://" + url;
        }

        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);

        // Each open starts without cached content or back history, so canGoBack() only reflects
        // navigation inside this activity.
        wv_content.clearCache(true);
        wv_content.clearHistory();


        WebSettings webSettings = wv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, this lets an https page load some http subresources in
            // compatibility mode instead of blocking all of them.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setBlockNetworkImage(false);

        {
            if (url.startsWith("file://")) {
                webSettings.setJavaScriptEnabled(false);
            } else {
                webSettings.setJavaScriptEnabled(true);
            }
        }
        wv_content.loadUrl(url);
        wv_content.setWebChromeClient(new webChromeClient());
        wv_content.setWebViewClient(new webViewClient());
        // The name local_obj must match the window.local_obj call that onPageFinished injects.
        wv_content.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");

    }

    /**
     * Receives the HTML that onPageFinished's script posts through the bridge. This only applies
     * when url contains weixin.qq.com: the non-empty text of the element with id activity-name
     * then replaces title. Other pages keep the title set by onReceivedTitle.
     */
    private void getHtmlContent(String html) {

        Document document = Jsoup.parse(html);
        if (url.contains("weixin.qq.com")) {
            Element videoText = document.getElementById("activity-name");
            if (videoText != null) {
                if (videoText.hasText()) {
                    String text = videoText.text();
                    title = text;
                    // The bridge calls in on its own thread; the view is set on the main one.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_title.setText(title);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                // The back arrow walks the WebView history first and closes the activity only when
                // there is nothing left to go back to.
                if (wv_content.canGoBack()) {
                    wv_content.goBack();
                } else {
                    finish();
                }

                break;
            case R.id.iv_rightmenu:

                // Share content is picked in this order: the caller's payload first. Next, for
                // weblink, the current title, or a fixed title with a link placeholder when the
                // title is empty. Otherwise, fixed content with the raw title, which may be null.
                // The last two cases share the current url.
                if(messageContent!=null){
                    shareModel.setPicpath(messageContent.getPicPath());
                    shareModel.setTitle(messageContent.getTitle());
                    shareModel.setContent(messageContent.getContent());
                    shareModel.setUrl(messageContent.getShareUrl());
                }else if(weblink){
                    shareModel.setPicpath("http://share.example/images/download-app-logo.png");
                    if (title != null && !title.equals("")) {
                        shareModel.setTitle(title);
                        shareModel.setContent(title);
                    }else{
                        shareModel.setTitle("示例飞行");
                        shareModel.setContent("[链接]");
                    }
                    shareModel.setUrl(url);
                }else{
                    shareModel.setPicpath("http://share.example/images/download-app-logo.png");
                    shareModel.setTitle(title);
                    shareModel.setContent("--示例飞行帮助手册");
                    shareModel.setUrl(url);
                }
                // shareModel is one reused instance, so these fixed fields and the branch values
                // above overwrite whatever the previous click set.
                shareModel.setShareModule("webView");
                shareModel.setId("123456");
                shareModel.setVideo(false);

                // The dialog cannot be dismissed by the back key or an outside touch, so only its
                // own controls close it.
                new ShareSheetDialog(instance, instance).builder()
                        .setTitle("")
                        .setShareModel(shareModel)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();

                break;
        }
    }

    final class InJavaScriptLocalObj {

        @JavascriptInterface
        public void showSource(String html) {
            getHtmlContent(html);
        }
    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            view.loadUrl(urls);
            url = urls;
            if(outlink){
                messageContent=null;
                outlink=false;
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hides the loading overlay when a load fails, so the overlay does not stay over the
            // error page.
            rl_loading.setVisibility(View.GONE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs script in the loaded page that passes its html element's inner HTML, wrapped in
            // head tags, to the local_obj bridge. The bridge then reaches getHtmlContent on the
            // bridge's thread.
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            rl_loading.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start shows the overlay; onPageFinished or onReceivedError hides it again.
            rl_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书有问题时不继续加载
            handler.cancel();
        }
    }


    private class webChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String titles) {
            super.onReceivedTitle(view, titles);
            // weixin.qq.com pages take their title from the activity-name element in
            // getHtmlContent, so the document title is ignored for them.
            if (!url.contains("weixin.qq.com")) {
                title = titles;
                tv_title.setText(title);
            }
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, s1, s2, jsPromptResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            if (!TextUtils.isEmpty(message) && message.contains("js://")) {
                Uri uri = Uri.parse(message);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webArticleImg") || uri.getAuthority().equals("webviewpic")) {
                        ArrayList<String> picList = new ArrayList<>();
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String key : collection) {
                            String picUrl = uri.getQueryParameter(key);
                            picList.add(picUrl);
                        }
                        intent = new Intent(instance, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList", picList);
                        intent.putExtra("Index", 0);
                        startActivity(intent);
                    } else if (uri.getAuthority().equals("webviewislogin")) {
                        // An empty or "0" user id shows the login prompt. Otherwise the page's own
                        // page.gotoUrl() is called, posted to the view rather than run from inside
                        // the alert callback.
                        if (userId.equals("") || userId.equals("0")) {
                            MethodUtils.loginTipForResult(instance);
                        } else {
                            wv_content.post(new Runnable() {
                                @Override
                                public void run() {
                                    wv_content.loadUrl("javascript:page.gotoUrl()");
                                }
                            });
                        }
                    } else if (uri.getAuthority().equals("webArticleVideo")) {
                        String videoUrl = "";
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String key : collection) {
                            videoUrl = uri.getQueryParameter(key);
                        }
                        intent = new Intent(instance, VideoPlayerActivity.class);
                        if (TextUtils.isEmpty(videoUrl)) {
                            ToastUtils.showToast(instance, "视频不存在");
                        } else {
                            intent.putExtra("videoUrl", videoUrl);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK re-reads the stored user id, so a login completed
        // through that result is seen by later webviewislogin checks.
        if (resultCode == RESULT_OK && requestCode == 100) {
            userId = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back arrow: WebView history first,
        // then the default behaviour.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_content.canGoBack()) {
            wv_content.goBack();   //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
