/*
 * Shows a full-screen web page whose address comes from the server rather than being fixed in the
 * app. setUpContentView asks getWebUrl for the link module HomePageFlyingHomeLink. The
 * asynchronous reply either hides the error layout and hands the returned address to init, which
 * configures flyhome_web and loads the page, or it shows relative_error. The view fields are bound
 * in setUpView, so that call must have run before the network reply arrives, or the callbacks will
 * use views that are still null.
 */
package com.example.admin.flycenterpro.homepaper;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.BaseActivity;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class FlyHomeActivity extends BaseActivity {
    private WebView flyhome_web;
    /**
     * Holds the last address received from the server. init takes a parameter with the same name,
     * so inside init that parameter shadows this field.
     */
    private String weburl;
    private RelativeLayout relative_error, rl_loading;
    private LinearLayout iv_leftback;
    private TextView tv_title;

    /**
     * The request URL is the base address plus a LinkModule query with the module appended as is.
     * For example, HomePageFlyingHomeLink gives FLYHOMEURL + "?LinkModule=HomePageFlyingHomeLink".
     */
    public void getWebUrl(String linkmodule) {
        String url = StringUtils.FLYHOMEURL;
        url = url + "?LinkModule=" + linkmodule;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request only reveals the error layout and leaves the web view as it
                // was.
                relative_error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Only status 200 loads a page. Unparseable JSON prints the stack trace and
                    // shows the error layout.
                    if (status == 200) {
                        relative_error.setVisibility(View.GONE);
                        // The page address is read as a string from the items key. If that key is
                        // missing, JSONException is thrown and handled by the catch below.
                        weburl = jsonObject.getString("items");
                        init(weburl);
                    } else {
                        relative_error.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    relative_error.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void init(String weburl) {
        // Cache and back history are cleared first, so the new page does not draw on content or
        // history left by an earlier load.
        flyhome_web.clearCache(true);
        flyhome_web.clearHistory();
        WebSettings mSettings = flyhome_web.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setAllowFileAccess(false);
        mSettings.setBuiltInZoomControls(true);
        // setMixedContentMode exists only from API 21, which is why the version check is needed.
        if (Build.VERSION.SDK_INT >= 21) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mSettings.setBlockNetworkImage(false);
        flyhome_web.loadUrl(weburl);
        flyhome_web.setWebChromeClient(new WebChromeClient());
        // With a plain WebViewClient set, links clicked in the page open inside this WebView
        // rather than in an outside browser.
        flyhome_web.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void setUpView() {
        setContentView(R.layout.fragment_flyhomepaper);
        flyhome_web = (WebView) findViewById(R.id.flyhome_web);
        relative_error = (RelativeLayout) findViewById(R.id.relative_error);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_leftback = (LinearLayout) findViewById(R.id.iv_leftback);
        tv_title.setText("飞行之家");
        iv_leftback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setUpContentView() {
        getWebUrl("HomePageFlyingHomeLink");

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }


}
