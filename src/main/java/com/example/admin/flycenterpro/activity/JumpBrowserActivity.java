package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

/**
 * 内置浏览器：shows the page named by the extra "url" under the title named by the extra "title"
 * (service terms, privacy policy, coupon rules, member contracts, 飞年华, 飞行之家 …).
 * <p>
 * The page is shown by JumpBrowserFragment, so links, the js:// bridge (pictures, videos, login
 * check) and the loading overlay work as they do there. That fragment on its own fetches the
 * 飞行之家 link from the server; the BrowserFragment below loads the given url instead, shows the
 * given title and a back button.
 */
public class JumpBrowserActivity extends AppCompatActivity {

    public static JumpBrowserActivity instance = null;
    private static final String TAG_BROWSER = "browser";
    private BrowserFragment fragment;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_browser_host);
        instance = this;
        intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        //获取Fragment管理器
        FragmentManager FM = getSupportFragmentManager();
        // After a rebuild the fragment manager already holds the page with its arguments.
        fragment = (BrowserFragment) FM.findFragmentByTag(TAG_BROWSER);
        if (fragment == null) {
            fragment = BrowserFragment.newInstance(url, title);
            FM.beginTransaction().replace(R.id.fl_browser, fragment, TAG_BROWSER).commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first; the screen closes once there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment != null && fragment.goBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * JumpBrowserFragment opened on a given page: arguments "url" and "title".
     */
    public static class BrowserFragment extends JumpBrowserFragment {

        public static BrowserFragment newInstance(String url, String title) {
            BrowserFragment fragment = new BrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View initView(LayoutInflater inflater) {
            // JumpBrowserFragment inflates its layout (the X5 WebView, loading and error views);
            // the given title and a back button replace its 飞行之家 title.
            super.initView(inflater);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            String title = getArguments() == null ? null : getArguments().getString("title");
            tv_title.setText(title == null ? "" : title);
            LinearLayout iv_leftback = (LinearLayout) view.findViewById(R.id.iv_leftback);
            iv_leftback.setVisibility(View.VISIBLE);
            iv_leftback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!goBack() && getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
            return view;
        }

        @Override
        public void initData() {
            String url = getArguments() == null ? null : getArguments().getString("url");
            RelativeLayout relative_error = (RelativeLayout) view.findViewById(R.id.relative_error);
            if (TextUtils.isEmpty(url)) {
                // Nothing to load: the error layout shows instead of a blank page.
                relative_error.setVisibility(View.VISIBLE);
                return;
            }
            relative_error.setVisibility(View.GONE);
            // Addresses from the server sometimes come without a scheme.
            if (!url.contains("http") && !url.startsWith("file://")) {
                url = "http://" + url;
            }
            initWeb(url);
        }

        /**
         * Goes one page back in the WebView; false when there is no earlier page.
         */
        public boolean goBack() {
            if (view == null) {
                return false;
            }
            WebView wv_content = (WebView) view.findViewById(R.id.flyhome_web);
            if (wv_content != null && wv_content.canGoBack()) {
                wv_content.goBack();
                return true;
            }
            return false;
        }
    }
}
