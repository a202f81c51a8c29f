/*
 * Shows a leased item's detail screen with two tabs, each backed by a fragment that is shown or
 * hidden inside ll_container. On create it reads the user id from preferences and leasing_id from
 * the intent, builds the tabs, shows the first fragment and requests the item detail. A successful
 * response is kept in a public static model, and its first item is posted as an RCView6 event. The
 * collect button calls a second endpoint and flips the icon and the isCollection flag based on the
 * response. instance, FM, leasingId and the detail model are public statics set by this activity.
 */
package com.raldetix.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.NoticeLastModel;
import com.example.admin.flycenterpro.eventbus.RCView6;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.MorePopWindow4;
import com.raldetix.mall.fragment.CompanyLeasingFragment1;
import com.raldetix.mall.fragment.CompanyLeasingFragment2;
import com.raldetix.mall.model.MallLeasingDetailModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyLeasingDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate and onResume. onDestroy clears it only if it still points to this activity,
     * so destroying an older instance does not clear a newer one.
     */
    public static CompanyLeasingDetailActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    private FragmentTransaction ft;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    private CompanyLeasingFragment1 leasingFragment1;
    private CompanyLeasingFragment2 leasingFragment2;
    public static FragmentManager FM;
    Intent intent;
    /**
     * Filled from the "leasing_id" extra and defaults to 0 when the extra is absent. Used in the
     * detail query URL.
     */
    public static int leasingId;
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.iv_dianpu)
    ImageView iv_dianpu;
    @Bind(R.id.iv_collection)
    ImageView iv_collection;
    /**
     * Stays null until the first response parses. The shop button checks it before use.
     */
    public static MallLeasingDetailModel mallLeasingDetailModel;
    String userid;
    /**
     * True once the server reports the item as collected. It decides which response key
     * changeCollectionData reads.
     */
    boolean isCollection = false;
    @Bind(R.id.rl_error)
    RelativeLayout rl_error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_leasing_detail);
        instance = this;
        // Must run after setContentView and before initView, because initView uses the bound
        // views.
        ButterKnife.bind(this);
        initView();
        //注册bus, after the tabs exist: a pending sticky NoticeLastModel is delivered right away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The identity check keeps a newer activity that already took over instance from being
        // cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    //刷新界面操作
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Notice(NoticeLastModel count) {
        // A true isLas selects the second tab, which fires onTabSelected and shows fragment 2.
        if (count.isLas) {
            indicator.getTabAt(1).select();
        }
        if (count != null) {
            // Removing the sticky event stops it from being delivered again to a later
            // registration.
            EventBus.getDefault().removeStickyEvent(count);
        }
    }

    private void initView() {
        intent = getIntent();
        // "0" is the default when no user id is stored. The collect button treats "" or "0" as
        // logged out.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        leasingId = intent.getIntExtra("leasing_id", 0);
        ll_leftback.setOnClickListener(this);
        iv_rightmenu.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_dianpu.setOnClickListener(this);
        FM = getSupportFragmentManager();
        // Tab positions are 0 and 1. The listener adds 1, so position 0 maps to showFragment(1)
        // and position 1 maps to showFragment(2).
        indicator.addTab(indicator.newTab().setText("商品"));
        indicator.addTab(indicator.newTab().setText("详情"));
        // After the activity is recreated, the FragmentManager may already hold fragments under
        // these tags. Reusing them avoids adding duplicates into ll_container.
        leasingFragment1 = (CompanyLeasingFragment1) FM.findFragmentByTag("leasing1");
        leasingFragment2 = (CompanyLeasingFragment2) FM.findFragmentByTag("leasing2");
        if (leasingFragment1 == null) {
            showFragment(1);
        } else {
            ft = FM.beginTransaction();
            hideFragment(ft);
            ft.show(leasingFragment1).commit();
        }
        queryData();
        // The listener is attached after the tabs are added, so adding the first tab does not
        // trigger showFragment.
        indicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(indicator.getSelectedTabPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * All work happens in one transaction: every existing fragment is hidden, then the fragment
     * for index is added or shown. For example, the first showFragment(2) hides fragment 1 and
     * adds a new fragment 2 tagged "leasing2". Later calls show the existing fragment and call its
     * initData. Any other index just hides both fragments.
     */
    public void showFragment(int index) {
        ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (index) {
            case 1:
                // 如果fragment1 已为空，则创建一个并添加到界面上
                if (leasingFragment1 == null) {
                    leasingFragment1 = new CompanyLeasingFragment1();
                    ft.add(R.id.ll_container, leasingFragment1, "leasing1");
                } else {
                    // 如果fragment1 不为空，则直接将它显示出来
                    ft.show(leasingFragment1);
                    leasingFragment1.initData();
                }
                break;
            case 2:
                // 如果fragment2 已为空，则创建一个并添加到界面上
                if (leasingFragment2 == null) {
                    leasingFragment2 = new CompanyLeasingFragment2();
                    ft.add(R.id.ll_container, leasingFragment2, "leasing2");
                } else {
                    // 如果fragment2 不为空，则直接将它显示出来
                    ft.show(leasingFragment2);
                    leasingFragment2.initData();
                }
                break;
            default:
                break;
        }
        ft.commit();
    }

    // 当fragment已被实例化，就隐藏起来
    public void hideFragment(FragmentTransaction ft) {
        // The null checks skip fragments that have not been created yet.
        if (leasingFragment1 != null) {
            ft.hide(leasingFragment1);
        }
        if (leasingFragment2 != null) {
            ft.hide(leasingFragment2);
        }
    }

    private void queryData() {
        // The loading view stays visible until onError or onResponse hides it.
        rl_loading.setVisibility(View.VISIBLE);
        // For example, leasingId 12 and userid "0" give "...?ShouMaiID=12&UserID=0".
        String url = StringUtils.MALLLEASINGDETAIL + "?ShouMaiID=" + leasingId + "&UserID=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                rl_loading.setVisibility(View.GONE);
                rl_error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    // The model is assigned before the status is checked, so a non-200 response
                    // also replaces the static field.
                    mallLeasingDetailModel = gson.fromJson(response, MallLeasingDetailModel.class);
                    if (mallLeasingDetailModel.getStatus() == 200) {
                        //判断有没有被收藏，是的话设置收藏图标
                        if (mallLeasingDetailModel.getSP_Items().get(0).getSP_SC_State().toLowerCase().equals("yes")) {
                            iv_collection.setImageResource(R.mipmap.anjian_yishoucang_shop);
                            isCollection = true;
                        }
                        //发送商品数据
                        EventBus.getDefault().post(new RCView6(mallLeasingDetailModel.getSP_Items().get(0)));
                        rl_loading.setVisibility(View.GONE);
                        rl_error.setVisibility(View.GONE);
                    } else {
                        rl_loading.setVisibility(View.GONE);
                        rl_error.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception while handling the response swaps the loading view for the
                    // error view.
                    rl_loading.setVisibility(View.GONE);
                    rl_error.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                // The popup gets the user id and the leasing_id extra as a string, with 0 used
                // when the extra is absent.
                MorePopWindow4 morePopWindow4 = new MorePopWindow4(instance, userid, "" + getIntent().getIntExtra("leasing_id", 0));
                morePopWindow4.showPopupWindow(iv_rightmenu);
                break;
            case R.id.iv_dianpu:
                // Does nothing until the detail has loaded with at least one item.
                if (mallLeasingDetailModel == null || mallLeasingDetailModel.getSP_Items() == null
                        || mallLeasingDetailModel.getSP_Items().isEmpty()) {
                    break;
                }
                intent = new Intent(instance, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", mallLeasingDetailModel.getSP_Items().get(0).getSP_CompanyID());
                startActivity(intent);
                break;
            case R.id.iv_collection:
                // A logged-out user is sent to the login prompt. onActivityResult then picks up
                // the new id.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTipForResult(instance);
                } else {
                    //收藏或者取消收藏操作
                    changeCollectionData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 100 rereads the stored user id and tells the
        // first fragment to refresh its copy.
        if (resultCode == RESULT_OK && requestCode == 100) {
            userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
            leasingFragment1.refreshUserid();
        }
    }

    //收藏或取消收藏操作
    public void changeCollectionData() {
        // Reads leasing_id from the intent again rather than the static leasingId, and tags the
        // request with ModuleType=ShopZulin.
        String url = StringUtils.MALLSALECOLLECTION + "?xxID=" + getIntent().getIntExtra("leasing_id", 0) + "&userID=" + userid+"&ModuleType=ShopZulin";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A non-200 status, like a failed request, leaves the icon and isCollection
                    // unchanged.
                    if (object.getInt("status") == 200) {
                        // When the item is collected, the response key QuxiaoSC is read; otherwise
                        // ShouCang is read. A value of 1 counts as success.
                        if (isCollection) {
                            int QuxiaoSC = object.getInt("QuxiaoSC");
                            if (QuxiaoSC == 1) {
                                iv_collection.setImageResource(R.mipmap.anjian_shoucang_shop);
                                // Flips the flag to false after a successful uncollect.
                                isCollection = isCollection ? false : true;
                            } else {
                                ToastUtils.showToast(instance, "取消收藏失败");
                            }
                        } else {
                            int ShouCang = object.getInt("ShouCang");
                            if (ShouCang == 1) {
                                iv_collection.setImageResource(R.mipmap.anjian_yishoucang_shop);
                                // Flips the flag to true after a successful collect.
                                isCollection = isCollection ? false : true;
                            } else {
                                ToastUtils.showToast(instance, "收藏失败");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
