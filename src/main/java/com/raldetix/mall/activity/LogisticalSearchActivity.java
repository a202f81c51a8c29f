package com.raldetix.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.JumpBrowserActivity;

/**
 * 物流查询：shows an order's logistics page. The extra "logisturl" is the order's LogisticsUrl
 * (物流查询链接) from the order list or detail; the page is shown in the in-app browser page
 * (JumpBrowserActivity.BrowserFragment) under the title 物流查询.
 */
public class LogisticalSearchActivity extends AppCompatActivity {

    public static LogisticalSearchActivity instance = null;
    private static final String TAG_LOGISTICS = "logistics";
    private JumpBrowserActivity.BrowserFragment fragment;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistical_search);
        instance = this;
        intent = getIntent();
        String logisturl = intent.getStringExtra("logisturl");

        //获取Fragment管理器
        FragmentManager FM = getSupportFragmentManager();
        fragment = (JumpBrowserActivity.BrowserFragment) FM.findFragmentByTag(TAG_LOGISTICS);
        if (fragment == null) {
            fragment = JumpBrowserActivity.BrowserFragment.newInstance(logisturl, "物流查询");
            FM.beginTransaction().replace(R.id.fl_logistics, fragment, TAG_LOGISTICS).commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment != null && fragment.goBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
