/*
 * Settings hub screen. On creation it binds its views, sets the title and shows the current cache
 * size, then handles every row tap in one onClick switch keyed on view id. Most rows open another
 * activity, using the static instance as the Context. The clear-cache, share, store-rating and
 * exit rows act in place. The account manager is the only screen started for a result (request
 * code 100), and onActivityResult closes this hub when that screen returns RESULT_OK.
 */
package com.example.admin.flycenterpro.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.BlackListActivity;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.DataCleanManager;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;

public class MySettingHomeActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.relative_pushsetting)
    RelativeLayout relative_pushsetting;
    @Bind(R.id.relative_clearcache)
    RelativeLayout relative_clearcache;
    @Bind(R.id.relative_tuijian)
    RelativeLayout relative_tuijian;
    @Bind(R.id.relative_problems)
    RelativeLayout relative_problems;
    @Bind(R.id.relative_advices)
    RelativeLayout relative_advices;
    @Bind(R.id.relative_addcommen)
    RelativeLayout relative_addcommen;
    @Bind(R.id.relative_aboutflycenter)
    RelativeLayout relative_aboutflycenter;
    @Bind(R.id.relative_blacklist)
    RelativeLayout relative_blacklist;
    @Bind(R.id.relative_accountManager)
    RelativeLayout relative_accountManager;
    @Bind(R.id.iv_exit)
    TextView iv_exit;
    @Bind(R.id.tv_cache)
    TextView tv_cache;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Reused by every navigation case. The store-rating case declares its own local Intent
     * instead, which shadows this field.
     */
    Intent intent;
    /**
     * Set in onCreate and not cleared in this class. onClick uses it as the Context for intents,
     * the share dialog and toasts.
     */
    public static MySettingHomeActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binder finds views in the
        // content view. initView then relies on tv_title and tv_cache already being bound.
        setContentView(R.layout.activity_my_setting_home);
        instance = this;
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_title.setText("更多设置");

        tv_cache.setText(DataCleanManager.getTotalCacheSize(getApplicationContext())); //手机中的缓存大小
    }

    @OnClick({R.id.iv_leftback, R.id.relative_accountManager, R.id.relative_pushsetting, R.id.relative_clearcache, R.id.relative_tuijian,
            R.id.relative_blacklist, R.id.relative_problems, R.id.relative_advices, R.id.relative_addcommen, R.id.relative_aboutflycenter, R.id.iv_exit})
    @Override
    public void onClick(View v) {
        // There is no default case: ids not listed in @OnClick never reach here, and a listed id
        // without a case would do nothing.
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.relative_accountManager:
                intent = new Intent(instance, MyAccountManagerActivity.class);
                // Request code 100 is matched in onActivityResult, so changing it here requires
                // changing it there too.
                startActivityForResult(intent, 100);
                break;
            case R.id.relative_pushsetting:
                intent = new Intent(instance, MySettingPushActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_clearcache:
                // The size is read again at tap time rather than taken from tv_cache. If it is
                // exactly "0K", only a toast appears. Any other string clears the cache, and the
                // label is then set to "0K" directly instead of being measured again.
                String cache = DataCleanManager.getTotalCacheSize(getApplicationContext());
                if (cache.equals("0K")) {
                    ToastUtils.showToast(getApplicationContext(), "已经没有缓存了呢");
                } else {
                    DataCleanManager.clearAllCache(getApplicationContext());
                    ToastUtils.showToast(getApplicationContext(), "缓存清除完毕");
                    tv_cache.setText("0K");
                }
                break;
            case R.id.relative_tuijian:
                ShareModel model = new ShareModel();
                model.setTitle(getResources().getString(R.string.app_name) + "客户端下载");
                model.setContent(getResources().getString(R.string.share_detail));
                model.setPicpath("https://www.app-vendor.example/20170711100002FX.png");
                model.setShareModule("ShareShopCommodity");
                // The share link appends MethodUtils.USERID as the ShareUserID query parameter,
                // read at the moment of the tap.
                String url = StringUtils.TUIJIANURL+"?ShareUserID="+MethodUtils.USERID;
                model.setUrl(url);
                new ShareSheetDialog(instance, instance)
                        .builder()
                        .setTitle("")
                        .setShareModel(model)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
                break;
            case R.id.relative_blacklist:
                intent = new Intent(instance, BlackListActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_problems:
                intent = new Intent(instance, MySettingInfoActivity.class);
                // No "url" extra is passed, so MySettingInfoActivity falls back to looking up its
                // page by the "type" value "Question".
                intent.putExtra("position", 1);
                intent.putExtra("type", "Question");
                intent.putExtra("title", "常见问题");
                startActivity(intent);
                break;
            case R.id.relative_advices:
                intent = new Intent(instance, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_addcommen:
                try {
                    // Opens the store listing for this package. ActivityNotFoundException is
                    // thrown when nothing on the device handles market: links, and the catch turns
                    // it into a toast instead of a crash. FLAG_ACTIVITY_NEW_TASK starts the store
                    // in its own task.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast(instance, "没有找到应用商店 !");
                }
                break;
            case R.id.relative_aboutflycenter:
                intent = new Intent(instance, MySettingAboutActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_exit:
                // MethodUtils.logout is given this activity, and the hub closes only after it
                // returns.
                MethodUtils.logout(instance);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs every returned request code, whatever the result.
        Log.e("isis", "onActivityResult MySettingHome" + requestCode);
        // Both checks are needed. Other request codes, or the account manager returning anything
        // but RESULT_OK (backing out gives RESULT_CANCELED), leave the hub open.
        if (resultCode == RESULT_OK && requestCode == 100) {
            finish();
        }
    }
}
