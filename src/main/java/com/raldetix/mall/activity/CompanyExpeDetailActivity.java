/*
 * Shows one shop item in two tabs, each backed by a fragment, and loads the item's details from
 * the server. onCreate binds the views, sets up the tabs and fragments, starts the detail request
 * and only then registers with EventBus. A successful response is kept in the static
 * mallSaleDetailModel, and its first item is posted as an RCView8 event. Other code can reach the
 * running screen and the request id through the static instance, FM and trainingId fields. The
 * collection button toggles a saved state on the server and flips the icon to match.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.NoticeLastModel;
import com.example.admin.flycenterpro.eventbus.RCView8;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.MorePopWindow4;
import com.raldetix.mall.fragment.CompanyExpeFragment1;
import com.raldetix.mall.fragment.CompanyExpeFragment2;
import com.raldetix.mall.model.MallExpeDetailModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyExpeDetailActivity extends AppCompatActivity implements View.OnClickListener {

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

    @Bind(R.id.tv_tobuy)
    TextView tv_tobuy;

    Intent intent;

    private FragmentTransaction ft;
    private CompanyExpeFragment1 leasingFragment1;
    private CompanyExpeFragment2 leasingFragment2;
    /**
     * Static fields outlive any single activity; they are overwritten each time a new instance
     * runs initView or onCreate.
     */
    public static FragmentManager FM;
    public static CompanyExpeDetailActivity instance = null;
    /**
     * Whether the item is currently collected; queryData sets it from the server and
     * changeCollectionData flips it, and its value decides which response key the toggle reads.
     */
    boolean isCollection = false;

    public static MallExpeDetailModel mallSaleDetailModel;

    String userid;

    public static int trainingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_expe_detail);
        instance = this;
        ButterKnife.bind(this);
        initView();
        // Registration comes after initView, so the tabs already exist when a pending sticky
        // NoticeLastModel is delivered straight away and calls getTabAt(1).
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming puts this activity back into the static slot, in case another instance took it
        // over in the meantime.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // This only clears the static slot when it still points here, so a destroyed older
        // instance cannot wipe out a newer one that took over the slot in its own onResume.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Notice(NoticeLastModel count) {
        if (count.isLas) {
            indicator.getTabAt(1).select();
        }

        if (count != null) {
            EventBus.getDefault().removeStickyEvent(count);
        }
    }

    private void initView() {
        intent = getIntent();
        // A stored user id of "0", the default, is treated by onClick as not logged in.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        trainingId = intent.getIntExtra("tiyan_id", 0);

        ll_leftback.setOnClickListener(this);
        iv_rightmenu.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_dianpu.setOnClickListener(this);
        tv_tobuy.setOnClickListener(this);

        FM = getSupportFragmentManager();
        indicator.addTab(indicator.newTab().setText("商品"));
        indicator.addTab(indicator.newTab().setText("详情"));
        // Fragments are looked up by tag because after a re-creation the fragment manager may
        // already hold fragments added with the tags "leasing1" and "leasing2".
        leasingFragment1 = (CompanyExpeFragment1) FM.findFragmentByTag("leasing1");
        leasingFragment2 = (CompanyExpeFragment2) FM.findFragmentByTag("leasing2");
        // With no restored first fragment, showFragment creates and adds it. Otherwise, every
        // restored fragment is hidden and only the first one is shown.
        if (leasingFragment1 == null) {
            showFragment(1);
        } else {
            ft = FM.beginTransaction();
            hideFragment(ft);
            ft.show(leasingFragment1).commit();
        }
        queryData();

        // The listener is attached after both tabs are added, so the automatic selection of the
        // first added tab does not trigger a second showFragment(1).
        indicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position starts at 0 and showFragment expects 1 or 2, so position 1
                // becomes sign 2.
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
     * sign 1 or 2 picks the fragment. On its first use the fragment is created and added under its
     * tag. Later it is only shown and asked to reload with initData. Every existing fragment is
     * hidden first, so only one of them is visible. Any other sign hides everything and commits an
     * empty view.
     */
    public void showFragment(int sign) {
        ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (sign) {
            case 1:
                if (leasingFragment1 == null) {
                    leasingFragment1 = new CompanyExpeFragment1();
                    ft.add(R.id.ll_container, leasingFragment1, "leasing1");
                } else {
                    ft.show(leasingFragment1);
                    leasingFragment1.initData();
                }
                break;
            case 2:
                if (leasingFragment2 == null) {
                    leasingFragment2 = new CompanyExpeFragment2();
                    ft.add(R.id.ll_container, leasingFragment2, "leasing2");
                } else {
                    ft.show(leasingFragment2);
                    leasingFragment2.initData();
                }
                break;
        }
        ft.commit();

    }

    //隐藏Fragment
    public void hideFragment(FragmentTransaction ft) {
        //如果不为空，就先隐藏起来
        if (leasingFragment1 != null) {
            ft.hide(leasingFragment1);
        }
        if (leasingFragment2 != null) {
            ft.hide(leasingFragment2);
        }
    }

    /**
     * The URL takes the request id and the user id. For example, tiyan_id 42 with no login gives
     * "?ShouMaiID=42&UserID=0". The loading panel stays up until one of the callbacks hides it.
     */
    private void queryData() {
        rl_loading.setVisibility(View.VISIBLE);
        String url = StringUtils.MALLEXPEDETAIL +
                "?ShouMaiID=" + trainingId + "&UserID=" + userid;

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
                    mallSaleDetailModel = gson.fromJson(response, MallExpeDetailModel.class);

                    // A status other than 200, or any exception while parsing or reading the first
                    // item, shows the error panel instead. This includes an empty item list or a
                    // missing collection state.
                    if (mallSaleDetailModel.getStatus() == 200) {
                        // The collection state is compared without regard to case, so "Yes" and
                        // "YES" also count as collected.
                        if (mallSaleDetailModel.getSP_Items().get(0).getSP_SC_State().toLowerCase().equals("yes")) {
                            iv_collection.setImageResource(R.mipmap.anjian_yishoucang_shop);
                            isCollection = true;
                        }

                        // The first item is passed on through EventBus to subscribers of RCView8.
                        EventBus.getDefault().post(new RCView8(mallSaleDetailModel.getSP_Items().get(0)));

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tobuy:
                List<Integer> shangpinIds = new ArrayList<>();
                break;
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                // The menu gets the id again from the launching intent, as a string.
                MorePopWindow4 morePopWindow4 = new MorePopWindow4(instance, userid, getIntent().getIntExtra("tiyan_id", 0) + "");
                morePopWindow4.showPopupWindow(iv_rightmenu);
                break;
            case R.id.iv_dianpu:
                // The shop button does nothing until a detail response with at least one item has
                // been stored.
                if (mallSaleDetailModel == null || mallSaleDetailModel.getSP_Items() == null
                        || mallSaleDetailModel.getSP_Items().isEmpty()) {
                    break;
                }
                intent = new Intent(instance, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", mallSaleDetailModel.getSP_Items().get(0).getSP_CompanyID());
                startActivity(intent);
                break;
            case R.id.iv_collection:
                // An empty id or the default "0" means no login, so the user is asked to log in
                // rather than sending a collection request.
                if (!userid.equals("") && !userid.equals("0")) {
                    changeCollectionData();
                } else {
                    MethodUtils.loginTipForResult(instance);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 100 re-reads the stored user id and passes it
        // to the first fragment through refreshUserid.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
                    leasingFragment1.refreshUserid();
                    break;
                default:
                    break;
            }

        }
    }

    //收藏
    public void changeCollectionData() {
        // The same endpoint both adds and removes a collection. The outcome is read from QuxiaoSC
        // when the item is already collected, and from ShouCang when it is not. Only the value 1
        // flips the icon and the flag; any other value shows a failure toast. A non-200 status or
        // a network error changes nothing. A missing key throws JSONException, which is only
        // printed.
        String url = StringUtils.MALLSALECOLLECTION +
                "?xxID=" + getIntent().getIntExtra("tiyan_id", 0) + "&userID=" + userid + "&ModuleType=ShopTiyan";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response);

                    int status = json.getInt("status");
                    if (status == 200) {
                        if (isCollection) {
                            int quxiao = json.getInt("QuxiaoSC");
                            if (quxiao == 1) {
                                iv_collection.setImageResource(R.mipmap.anjian_shoucang_shop);
                                isCollection = !isCollection;
                            } else {
                                ToastUtils.showToast(CompanyExpeDetailActivity.this, "取消收藏失败");
                            }

                        } else {
                            int shoucang = json.getInt("ShouCang");
                            if (shoucang == 1) {
                                iv_collection.setImageResource(R.mipmap.anjian_yishoucang_shop);
                                isCollection = !isCollection;
                            } else {
                                ToastUtils.showToast(CompanyExpeDetailActivity.this, "收藏失败");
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
