/*
 * Flying-home tab that asks a server for a page address and shows that page in an embedded
 * WebView. initView inflates fragment_flyhomepaper once and looks up the web view, the error and
 * loading panels and the title bar. initData then calls getWebUrl with a fixed link module. The
 * asynchronous reply either loads the returned items string through init or reveals the error
 * panel, and each handled path also hides the loading panel.
 */
package com.example.admin.flycenterpro.pager;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 飞行之家
 */
public class FlyHomePaper extends BaseFragment {
    private LinearLayout iv_leftback;
    private RelativeLayout relative_error;
    private RelativeLayout rl_loading;
    private TextView tv_title;

    private WebView flyhome_web;
    private String weburl;
    /**
     * Cleared on the first getWebUrl call, so later reloads do not show the loading overlay again.
     */
    boolean isFirstCome=true;

    @Override
    public void initData() {
        getWebUrl("HomePageFlyingHomeLink");
    }

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_flyhomepaper, null);
        }
        flyhome_web = (WebView) view.findViewById(R.id.flyhome_web);
        relative_error = (RelativeLayout) view.findViewById(R.id.relative_error);
        rl_loading = (RelativeLayout) view.findViewById(R.id.rl_loading);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_leftback = (LinearLayout) view.findViewById(R.id.iv_leftback);
        // INVISIBLE rather than GONE keeps the back button's space in the layout.
        iv_leftback.setVisibility(View.INVISIBLE);
        tv_title.setText("飞行之家");
        return view;
    }

    /**
     * 网页加载
     */
    public void getWebUrl(String linkModule) {
        // For example, HomePageFlyingHomeLink yields FLYHOMEURL followed by
        // ?LinkModule=HomePageFlyingHomeLink, with the value appended unencoded.
        String url = StringUtils.FLYHOMEURL + "?LinkModule=" + linkModule;
        if(isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome=false;
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                relative_error.setVisibility(View.VISIBLE);
                rl_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 200 counts as success, and items is then taken as the page
                    // address. Any other status shows the error panel without loading a page.
                    if (jsonObject.getInt("status") == 200) {
                        relative_error.setVisibility(View.GONE);
                        weburl = jsonObject.getString("items");
                        init(weburl);
                    } else {
                        relative_error.setVisibility(View.VISIBLE);
                    }
                    rl_loading.setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                    relative_error.setVisibility(View.VISIBLE);
                    rl_loading.setVisibility(View.GONE);
                }
            }
        });
    }
    public void init(String url) {
        // Cache and history are wiped before each load, so back navigation cannot return to an
        // earlier page.
        flyhome_web.clearCache(true);
        flyhome_web.clearHistory();
        WebSettings webSettings = flyhome_web.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true); // 显示放大缩小按钮
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 允许https图片访问
        }
        webSettings.setBlockNetworkImage(false); // 图片不阻塞加载
        flyhome_web.loadUrl(url);
        flyhome_web.setWebChromeClient(new WebChromeClient()); // 不能使用js调用拍照或相册
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        flyhome_web.setWebViewClient(new WebViewClient());
    }
}
