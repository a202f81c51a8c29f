package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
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
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JumpBrowserFragment extends BaseFragment implements View.OnClickListener {
    private WebView wv_content;
    private RelativeLayout relative_error,rl_loading;
    private String weburl;
    private Intent intent;
    private TextView tv_title;
    private String title;
    private String userId;
    private LinearLayout iv_leftback;
    boolean isFirstCome = true;
    @Override
    public void initData() {
        getWebUrl("HomePageFlyingHomeLink");
    }


    @Override
    public View initView(LayoutInflater inflater) {

        // The inflated layout is kept in the inherited view field and reused when it is already
        // set, so the lookups below target that same hierarchy.
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_flyhomepaper, null);
        }
        wv_content = (WebView) view.findViewById(R.id.flyhome_web);
        relative_error = (RelativeLayout) view.findViewById(R.id.relative_error);
        rl_loading = (RelativeLayout) view.findViewById(R.id.rl_loading);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_leftback = (LinearLayout) view.findViewById(R.id.iv_leftback);
        // INVISIBLE hides the back arrow but, unlike GONE, keeps its space in the title bar.
        iv_leftback.setVisibility(View.INVISIBLE);
        tv_title.setText("飞行之家");

        return view;
    }




    /**
     * Keeps navigation inside wv_content and shows rl_loading from the start of a page until it
     * finishes or an error is reported.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the URL here and returning true makes this view handle every link itself
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hides the spinner so it does not stay over the page; the error layout is shown only
            // by getWebUrl's callbacks, not here.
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
            // Refuse pages whose certificate could not be verified
            handler.cancel();
        }
    }

    /**
     * onJsAlert is the page-to-app bridge; the other overrides defer to the default behaviour.
     */
    private class webChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String newTitle) {
            super.onReceivedTitle(view, newTitle);
        }
        @Override
        public boolean onJsPrompt(WebView webView, String url, String str, String str2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, str, str2, jsPromptResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // An empty message falls through to the default alert at the end of the method.
            if(TextUtils.isEmpty(message)) {

            }else{
                if(!message.contains("js://")){
                    return super.onJsAlert(webView, url, message, jsResult);
                }
                Uri uri = Uri.parse(message);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webArticleImg")||uri.getAuthority().equals("webviewpic")) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String string :collection) {
                            String string1 = uri.getQueryParameter(string);
                            arrayList.add(string1);
                        }
                        intent = new Intent(getContext(), PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList",arrayList);
                        intent.putExtra("Index",0);
                        startActivity(intent);
                    }else if(uri.getAuthority().equals("webviewislogin")){
                        // userId is read again here. "" or the default "0" means no user is logged
                        // in.
                        userId = SharePreferenceUtils.getParam(getContext(), "userid", "0").toString();
                        if(userId.equals("") || userId.equals("0")) {
                            MethodUtils.loginTipForResult(getActivity());
                        }else{
                            // The JavaScript call is posted to the view's queue, so it runs on the
                            // view's thread after this alert callback has returned.
                            wv_content.post(new Runnable() {
                                @Override
                                public void run() {
                                    wv_content.loadUrl("javascript:page.gotoUrl()");
                                }
                            });

                        }
                    }else if(uri.getAuthority().equals("webArticleVideo")){
                        String videoUrl = "";
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String string :collection) {
                            videoUrl = uri.getQueryParameter(string);
                        }
                        intent = new Intent(getContext(), VideoPlayerActivity.class);

                        if (TextUtils.isEmpty(videoUrl)) {
                            ToastUtils.showToast(getContext(),"视频不存在");

                        } else {
                            intent.putExtra("videoUrl", videoUrl);
                            startActivity(intent);
                        }
                    }
                    // Cancelling the result and returning true suppresses the native dialog for
                    // any "js" message, including one whose authority matches none of the cases
                    // above.
                    jsResult.cancel();
                    return true;
                }else{
                    return super.onJsAlert(webView, url, message, jsResult);
                }
            }

            return super.onJsAlert(webView, url, message, jsResult);
        }
    }
    /**
     * Resets the view, applies the settings, starts loading weburl and then attaches the clients;
     * getWebUrl calls it with the server-supplied address.
     */
    public void initWeb(String weburl){
        //获取用户id
        userId = SharePreferenceUtils.getParam(getContext(), "userid", "0").toString();

        // Clearing cache and history on each call means the back stack from an earlier load is not
        // kept.
        wv_content.clearCache(true);
        wv_content.clearHistory();
        WebSettings webSettings = wv_content.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);

        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets an HTTPS page load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        wv_content.loadUrl(weburl);
        wv_content.setWebChromeClient(new webChromeClient());
        wv_content.setWebViewClient(new webViewClient());
    }


    //获取跳转的地址
    public void getWebUrl(String str){
        // For the call in initData this builds FLYHOMEURL + "?LinkModule=HomePageFlyingHomeLink";
        // str is appended as is, without URL encoding.
        final String url = StringUtils.FLYHOMEURL + "?LinkModule="+ str;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure shows the error layout and leaves the web view unloaded.
                relative_error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Expects {"status":200,"items":"<page url>"}. Any other status shows the
                    // error layout. A body that is not valid JSON is logged and also shows the
                    // error layout.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("status");
                    if (code == 200) {
                        relative_error.setVisibility(View.GONE);
                        weburl = jsonObject.getString("items");

                        initWeb(weburl);
                    }else{
                        relative_error.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    relative_error.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so every click is ignored.
        switch (v.getId()){
        }
    }

}
