/*
 * Loads a single web page into a WebView and shows a loading overlay while each page loads. The
 * page comes straight from the "url" extra. When that extra is absent, an asynchronous request
 * looks up the URL by the "type" extra. Links followed inside the page stay in the same WebView.
 * The inner WebViewClient toggles rl_loading and reports load errors with a toast, and onDestroy
 * blanks and destroys the WebView.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays a web page in wv_content, using the "url" and "title" extras from the starting intent.
 * Without a "url" (常见问题), the page is the one the link list gives for the "type" extra.
 */
public class MySettingInfoActivity extends AppCompatActivity {
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    Intent intent;
    /**
     * Set in onCreate and used as the toast Context in callbacks that run after onCreate returns.
     */
    public static MySettingInfoActivity instance = null;
    private String url;
    private String title;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_info);
        // bind comes right after setContentView and before anything touches tv_title or
        // wv_content, because initData needs wv_content bound.
        ButterKnife.bind(this);
        instance = this;
        intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        tv_title.setText(title);
        initData();
        iv_leftback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Replaces the current page with a blank one before the WebView is destroyed. Both steps
        // run before super.onDestroy.
        wv_content.loadUrl("about:blank");
        wv_content.destroy();
        super.onDestroy();
    }

    private void initData() {
        // Clearing cache and history on each creation makes the page load fresh and start with an
        // empty back history.
        wv_content.clearCache(true);
        wv_content.clearHistory();
        final WebSettings webSettings = wv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView属性，能够执行Javascript脚本
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        // The client is set before any loadUrl, so the first page's start, finish and error
        // callbacks already drive rl_loading.
        wv_content.setWebViewClient(new webViewClient());
        // url is null when the starter passed no "url" extra, as MySettingHomeActivity does for
        // its question page. The page URL then arrives later from getTypeUrl.
        if (url == null) {
            getTypeUrl();
        } else {
            wv_content.loadUrl(url);
        }
        wv_content.setWebChromeClient(new WebChromeClient());
    }

    // The link list's page of the given type, asked as the registration terms are (Type=Register).
    private void getTypeUrl() {
        // If the "type" extra was absent, string concatenation puts the literal text null into the
        // query.
        OkHttpClientManager.getAsyn(StringUtils.REGISTERSAY + "?Type=" + type, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "网页加载失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 200 loads a page. Any other status, or a missing key that makes
                    // getString throw JSONException, leaves the WebView blank with no message,
                    // unlike onError, which shows a toast.
                    if (jsonObject.getInt("status") == 200) {
                        wv_content.loadUrl(jsonObject.getString("url"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //Web视图
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("url", url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The overlay is hidden on error as well as on finish, so it does not stay over a
            // failed page.
            rl_loading.setVisibility(View.GONE);
            ToastUtils.showToast(instance, "网页加载失败");
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.e("description", description);
            Log.e("failingUrl", failingUrl);
            Log.e("errorCode", "" + errorCode);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            rl_loading.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageFinished(view, url);
            rl_loading.setVisibility(View.VISIBLE);
        }
    }
}
