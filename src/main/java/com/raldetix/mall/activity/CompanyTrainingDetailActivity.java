/*
 * Shows one training listing under two tabs and lets the user open the seller's shop, a popup menu
 * or the saved state of the listing. onCreate binds the views, then initView reads the stored user
 * id and the intent's training id, adds the tabs and creates or restores the first fragment before
 * it sends the detail query. The detail reply fills the shared model, sets the saved-state icon
 * and the company id, and posts the first item as an RCView7 event. Selecting a tab shows fragment
 * 1 or 2. A sticky NoticeLastModel with isLas set switches to the second tab.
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
import com.example.admin.flycenterpro.eventbus.RCView7;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.MorePopWindow4;
import com.raldetix.mall.fragment.CompanyTrainingFragment1;
import com.raldetix.mall.fragment.CompanyTrainingFragment2;
import com.raldetix.mall.model.MallTrainingDetailModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one training listing in two tabs, each backed by a fragment that is created on first visit
 * and then hidden or shown. The static fields expose the current screen, its listing id and the
 * loaded model to other classes; each new onCreate overwrites them, and onResume puts this screen's
 * own back when it comes to the front again.
 */
public class CompanyTrainingDetailActivity extends AppCompatActivity implements View.OnClickListener{
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.iv_dianpu)
    ImageView iv_dianpu;
    @Bind(R.id.iv_collection)
    ImageView iv_collection;
    @Bind(R.id.rl_error)
    RelativeLayout rl_error;
    /**
     * Holds the most recent transaction; showFragment and initView each begin a new one before
     * they use it.
     */
    private FragmentTransaction ft;
    private CompanyTrainingFragment1 leasingFragment1;
    private CompanyTrainingFragment2 leasingFragment2;
    /**
     * Set in initView to this screen's support fragment manager; a later screen's onCreate
     * replaces it.
     */
    public static FragmentManager FM;
    public static CompanyTrainingDetailActivity instance = null;
    Intent intent;
    public static MallTrainingDetailModel mallSaleDetailModel;
    /**
     * Comes from the "training_id" extra and is 0 when that extra is absent; both request URLs and
     * the popup use it.
     */
    public static int trainingId = 0;
    /**
     * Defaults to "0" when no user id is stored; onClick reads "" or "0" as not signed in.
     */
    String userid;
    /**
     * Set true only by a detail reply whose first item reads "yes", and flipped only after the
     * server confirms a change.
     */
    boolean isCollection = false;
    /**
     * The company of the listing this screen loaded. Stays 0 until its own detail query succeeds,
     * as the static model may still hold another screen's listing.
     */
    int companyId = 0;
    /**
     * The model this screen's own detail query returned, kept for onResume.
     */
    MallTrainingDetailModel detailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_training_detail);
        // Set before initView runs, because initView passes instance as the context for reading
        // preferences.
        instance = this;
        ButterKnife.bind(this);
        initView();
        // Registering delivers any pending sticky NoticeLastModel to Notice right away, so it
        // comes after the views are bound and the tabs added.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A training screen opened on top of this one replaced the statics with its own listing.
        // The model goes back once this screen's own query has answered; until then its loading
        // or error page covers the tab pages.
        instance = this;
        trainingId = getIntent().getIntExtra("training_id", 0);
        if (detailModel != null) {
            mallSaleDetailModel = detailModel;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a screen that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Notice(NoticeLastModel count) {
        // Selecting tab 1 fires the tab listener, which calls showFragment(2). If that tab is
        // already selected, onTabReselected does nothing.
        if (count.isLas) {
            indicator.getTabAt(1).select();
        }
        // Removing the sticky event stops it from being delivered again to a screen that registers
        // later.
        if (count != null) EventBus.getDefault().removeStickyEvent(count);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The stored user id may have changed while the other screen was open, so it
                    // is read again. leasingFragment1 is never null here, because initView always
                    // creates or restores it.
                    userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
                    leasingFragment1.refreshUserid();
                    break;
            }
        }
    }

    private void initView() {
        intent = getIntent();
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        trainingId = intent.getIntExtra("training_id", 0);

        ll_leftback.setOnClickListener(this);
        iv_rightmenu.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_dianpu.setOnClickListener(this);
        FM = getSupportFragmentManager();
        indicator.addTab(indicator.newTab().setText("商品"));
        indicator.addTab(indicator.newTab().setText("详情"));
        // After the activity is recreated, the fragment manager still holds the fragments under
        // their tags. Looking them up first avoids adding a second copy.
        leasingFragment1 = (CompanyTrainingFragment1) FM.findFragmentByTag("leasing1");
        leasingFragment2 = (CompanyTrainingFragment2) FM.findFragmentByTag("leasing2");
        if (leasingFragment1 == null) {
            showFragment(1);
        } else {
            // Restored case: both fragments are hidden and the first is shown, which matches tab
            // 0.
            ft = FM.beginTransaction();
            hideFragment(ft);
            ft.show(leasingFragment1).commit();
        }
        // The query starts after the first fragment is committed; its reply reaches the fragments
        // through the RCView7 event.
        queryData();
        // Set after the tabs are added. addTab on the empty TabLayout selects tab 0, and with no
        // listener yet this adds no extra showFragment call.
        indicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab position to a fragment number: 0 gives 1, 1 gives 2.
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
     * Hides every existing fragment. It then adds the requested one on first use under its tag, or
     * shows it and calls initData, so its data reloads on each later switch. For example, the
     * first showFragment(2) hides fragment 1 and adds fragment 2 as "leasing2". Any other state
     * commits only the hides.
     */
    public void showFragment(int state) {
        ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (state) {
            case 1:
                if (leasingFragment1 == null) {
                    leasingFragment1 = new CompanyTrainingFragment1();
                    ft.add(R.id.ll_container, leasingFragment1, "leasing1");
                } else {
                    ft.show(leasingFragment1);
                    leasingFragment1.initData();
                }
                break;
            case 2:
                if (leasingFragment2 == null) {
                    leasingFragment2 = new CompanyTrainingFragment2();
                    ft.add(R.id.ll_container, leasingFragment2, "leasing2");
                } else {
                    ft.show(leasingFragment2);
                    leasingFragment2.initData();
                }
                break;
            default:
                break;
        }
        ft.commit();
    }

    /**
     * Does not commit; the caller adds its own show or add to ft and commits once.
     */
    public void hideFragment(FragmentTransaction ft) {
        if (leasingFragment1 != null) {
            ft.hide(leasingFragment1);
        }
        if (leasingFragment2 != null) {
            ft.hide(leasingFragment2);
        }
    }

    /**
     * Shows the loading page, then requests the detail. For example, trainingId 12 and userid "0"
     * give "?ShouMaiID=12&UserID=0" after the base address.
     */
    private void queryData() {
        rl_loading.setVisibility(View.VISIBLE);
        String url = StringUtils.MALLTRAININGDETAIL + "?ShouMaiID=" + trainingId + "&UserID=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request swaps the loading page for the error page.
                rl_loading.setVisibility(View.GONE);
                rl_error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    // Both the shared static and this screen's own copy take the parsed model,
                    // even when the status turns out not to be 200.
                    mallSaleDetailModel = detailModel = gson.fromJson(response, MallTrainingDetailModel.class);
                    if (mallSaleDetailModel.getStatus() == 200) {
                        // Only the first item is read. An empty list or a missing field throws,
                        // and the catch then shows the error page. The comparison ignores case, so
                        // "YES" also marks the listing as saved.
                        if (mallSaleDetailModel.getSP_Items().get(0).getSP_SC_State().toLowerCase().equals("yes")) {
                            iv_collection.setImageResource(R.mipmap.anjian_yishoucang_shop);
                            isCollection = true;
                        }
                        // A nonzero company id enables the shop button in onClick.
                        companyId = mallSaleDetailModel.getSP_Items().get(0).getSP_CompanyID();
                        EventBus.getDefault().post(new RCView7(mallSaleDetailModel.getSP_Items().get(0)));
                        rl_loading.setVisibility(View.GONE);
                        rl_error.setVisibility(View.GONE);
                    } else {
                        rl_loading.setVisibility(View.GONE);
                        rl_error.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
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
                // The popup receives the user id and the training id as a string.
                MorePopWindow4 morePopWindow4 = new MorePopWindow4(instance, userid, trainingId + "");
                morePopWindow4.showPopupWindow(iv_rightmenu);
                break;
            case R.id.iv_dianpu:
                // 0 means this screen's detail query has not succeeded, so the tap is ignored.
                if (companyId == 0) {
                    break;
                }
                intent = new Intent(instance, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            case R.id.iv_collection:
                // Both "" and "0" count as signed out.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    changeCollectionData();
                }
                break;
        }
    }

    /**
     * Calls one endpoint to toggle the saved state. If the listing is currently saved, the reply
     * is read for QuxiaoSC; otherwise it is read for ShouCang. A value of 1 swaps the icon and
     * flips isCollection; any other value shows a toast and leaves the state as it is.
     */
    public void changeCollectionData() {
        String url = StringUtils.MALLSALECOLLECTION + "?xxID=" + trainingId + "&userID=" + userid + "&ModuleType=ShopPeixun";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                JSONObject contentJson;
                try {
                    contentJson = new JSONObject(response);
                    // A status other than 200 is ignored without any message.
                    if (contentJson.getInt("status") == 200) {
                        if(isCollection){
                            int QuxiaoSC = contentJson.getInt("QuxiaoSC");
                            if (QuxiaoSC == 1) {
                                iv_collection.setImageResource(R.mipmap.anjian_shoucang_shop);
                                isCollection = !isCollection;
                            }else {
                                ToastUtils.showToast(instance,"取消收藏失败");
                            }
                        }else{
                            int ShouCang = contentJson.getInt("ShouCang");
                            if (ShouCang == 1) {
                                iv_collection.setImageResource(R.mipmap.anjian_yishoucang_shop);
                                isCollection = !isCollection;
                            }else {
                                ToastUtils.showToast(instance,"收藏失败");
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or a reply that is not JSON only prints the stack trace; the
                    // icon and state stay unchanged.
                    e.printStackTrace();
                }
            }
        });
    }
}
