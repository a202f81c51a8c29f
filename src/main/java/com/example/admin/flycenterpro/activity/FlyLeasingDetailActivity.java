/*
 * Shows one leasing entry whose id comes from the "fly_leasing_id" intent extra. initView fires
 * three independent async requests keyed by that id: banner pictures, contact details and an intro
 * list. Each callback fills its own views, so they may land in any order, and the detail result is
 * also posted as a sticky FlyLeasingEvent. The lower area is a fragment container that starts with
 * LeasingChoseJiXing(0) and is swapped by the static handler through the static FM. The static
 * instance field points at the live activity and serves as a context in callbacks and click
 * handling.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.FlyLeasingEvent;
import com.example.admin.flycenterpro.fragment.LeasingChoseJiXing;
import com.example.admin.flycenterpro.fragment.LeasingOtherJiXingFragment;
import com.example.admin.flycenterpro.model.FlyLeasingBannerModel;
import com.example.admin.flycenterpro.model.FlyLeasingDetailModel;
import com.example.admin.flycenterpro.model.LeasingOtherJixingModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.CommonUtil;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.RollViewPager;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FlyLeasingDetailActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_peixun_name)
    TextView tv_peixun_name;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.tv_det_person)
    TextView tv_det_person;
    @Bind(R.id.tv_det_tel)
    TextView tv_det_tel;
    @Bind(R.id.tv_det_email)
    TextView tv_det_email;
    @Bind(R.id.tv_det_address)
    TextView tv_det_address;
    @Bind(R.id.top_news_viewpager)
    LinearLayout top_news_viewpager;
    @Bind(R.id.dots_ll)
    LinearLayout dots_ll;
    @Bind(R.id.top_news_title)
    TextView top_news_title;
    /**
     * Zero when the extra is absent, in which case every request asks for chuzhu_id=0.
     */
    private int id;
    private Intent intent;
    /**
     * Created fresh in getPicData and only appended to in initViewPager; it also backs the photo
     * viewer when YuanItem is empty.
     */
    private List<String> imageUrlLists;
    private List<String> datas;
    private List<String> titleLists;
    private List<View> dotLists;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_daohang)
    ImageView iv_daohang;
    @Bind(R.id.tv_timer)
    TextView tv_timer;
    @Bind(R.id.tv_more)
    TextView tv_more;
    @Bind(R.id.iv_company)
    ImageView iv_company;
    /**
     * Picture list taken from the banner response's getYuanPicItems; the photo viewer prefers it
     * when it is non-empty.
     */
    ArrayList<String> YuanItem;

    /**
     * Null until the detail request succeeds, which is why the company click checks it first.
     */
    private FlyLeasingDetailModel.ItemsBean topInfo;

    //    加载接口
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    /**
     * Static so the static handler can reach them. FM is set in initView, so a message handled
     * before any initView has run would find it null.
     */
    private static FragmentManager FM = null;
    private static Fragment fragment = null;

    ShareModel shareData;
    public static FlyLeasingDetailActivity instance = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_leasing_detail);

        // Binding must come before initView, which sets listeners on the bound fields and writes
        // to them from callbacks.
        ButterKnife.bind(this);
        instance = this;
        initView();


    }

    public void initView() {
        intent = getIntent();
        id = intent.getIntExtra("fly_leasing_id", 0);
        iv_leftback.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_daohang.setOnClickListener(this);

        iv_company.setOnClickListener(this);

        getPicData();
        initFlyTrainingData();

        FM = getSupportFragmentManager();
        // The first fragment is committed without addToBackStack, so it stays the base state under
        // the handler's later replacements.
        fragment = new LeasingChoseJiXing(0);
        FM.beginTransaction().replace(R.id.prohibitViewPager, fragment, "fly").commit();
    }

    /**
     * Stops early with a toast when offline. Otherwise it loads share data with bankuai=Flyzulin
     * and this id and hands it to MethodUtils.showShare. A parse failure gives the same
     * server-error toast as a failed request.
     */
    private void share() {
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            ToastUtils.showToast(instance, "您的网络不畅通哦");
            return;
        } else {
            OkHttpClientManager.getAsyn(StringUtils.OTHERSHARE + "?bankuai=Flyzulin&id=" + id, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(FlyLeasingDetailActivity.this, "服务器异常");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        shareData = gson.fromJson(response, ShareModel.class);

                        MethodUtils.showShare(instance, null, true, shareData);

                    } catch (Exception e) {
                        ToastUtils.showToast(FlyLeasingDetailActivity.this, "服务器异常");
                    }
                }
            });
        }
    }

    public void initFlyTrainingData() {
        // Only the detail request turns the overlay off again, whether it answers or fails.
        rl_loading.setVisibility(View.VISIBLE);
        OkHttpClientManager.getAsyn(StringUtils.FLYLEASINGDETAIL + "?chuzhu_id=" + id, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                rl_loading.setVisibility(View.GONE);
                ToastUtils.showToast(FlyLeasingDetailActivity.this, "您的网络不畅通哦");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                FlyLeasingDetailModel topinfoL;
                try {
                    topinfoL = gson.fromJson(response, FlyLeasingDetailModel.class);
                } catch (Exception e) {
                    topinfoL = null;
                }
                // Only a parsed reply with status 200 and a non-null items object fills the views;
                // status 400 and any other reply leave them untouched.
                if (topinfoL != null && topinfoL.getStatus() == 200 && topinfoL.getItems() != null) {
                    topInfo = topinfoL.getItems();
                    tv_company.setText(topInfo.getTggs_name());
                    tv_det_person.setText(topInfo.getTggs_contact_people());
                    tv_det_tel.setText(topInfo.getTggs_telephone());
                    tv_det_email.setText(topInfo.getTggs_email());
                    tv_det_address.setText(topInfo.getTggs_address());
                    // Sticky, so a subscriber that registers after this reply still receives the
                    // latest details.
                    EventBus.getDefault().postSticky(new FlyLeasingEvent(topInfo));

                } else if (topinfoL != null && topinfoL.getStatus() == 400) {
                }
                // Runs for every reply, parsed or not, so the overlay does not stay up after a bad
                // response.
                rl_loading.setVisibility(View.GONE);
            }
        });

        // Failures of this request are ignored, leaving the title, time and count views as the
        // layout had them.
        OkHttpClientManager.getAsyn(StringUtils.FLYLEASINGINTRO + "?chuzhu_id=" + id, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                LeasingOtherJixingModel topinfoL;
                try {
                    topinfoL = gson.fromJson(response, LeasingOtherJixingModel.class);
                } catch (Exception e) {
                    topinfoL = null;
                }
                if (topinfoL != null && topinfoL.getStatus() == 200) {
                    List<LeasingOtherJixingModel.ItemsBean> topInfo = topinfoL.getItems();
                    // Scans the whole list for entries whose chuzhu_id equals id, and each match
                    // overwrites the views. With ids [5, 7, 5] and id 5, the third entry's values
                    // are shown; with no match, nothing changes.
                    for (int i=0;i<topInfo.size();i++){
                        if (topInfo.get(i).getChuzhu_id()==id){
                            tv_peixun_name.setText(topInfo.get(i).getChuzu_title());
                            tv_timer.setText(topInfo.get(i).getFabu_time());
                            // Appending "" turns the count into a String; passing the int itself
                            // to setText would be read as a string resource id.
                            tv_more.setText( topInfo.get(i).getLiulan_count()+"");
                        }
                    }
                } else if (topinfoL != null && topinfoL.getStatus() == 400) {
                }
            }
        });
    }

    /**
     * Resets both lists before the request, so initViewPager appends to empty ones. Status 400 and
     * a failed request show the same toast; a reply that fails to parse or has another status
     * shows nothing.
     */
    private void getPicData() {
        imageUrlLists = new ArrayList<>();
        titleLists = new ArrayList<>();
        OkHttpClientManager.getAsyn(StringUtils.FLYLEASINGBANNER + "?chuzhu_id=" + id, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(FlyLeasingDetailActivity.this.getApplicationContext(), "图片服务器异常", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                FlyLeasingBannerModel topinfo;
                try {
                    topinfo = gson.fromJson(response, FlyLeasingBannerModel.class);
                } catch (Exception e) {
                    topinfo = null;
                }
                if (topinfo != null && topinfo.getStatus() == 200) {
                    YuanItem = (ArrayList<String>) topinfo.getYuanPicItems();
                    List<FlyLeasingBannerModel.ItemsBean> topInfoList = topinfo.getItems();
                    initViewPager(topInfoList);

                } else if (topinfo != null && topinfo.getStatus() == 400) {

                    Toast.makeText(FlyLeasingDetailActivity.this.getApplicationContext(), "图片服务器异常", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Keeps one empty title per picture so titles and URLs stay the same length. For example,
     * three items give three URLs, three empty titles and three dots.
     */
    public void initViewPager(List<FlyLeasingBannerModel.ItemsBean> data) {
        titleLists = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            titleLists.add("");
            imageUrlLists.add(data.get(i).getChuzhu_pic_path());
        }
        initDot(imageUrlLists.size());
        initRollViewPager();
    }

    /**
     * Builds a fresh RollViewPager with the dots from initDot and the focus/normal drawables, then
     * replaces whatever pager the container held. initDot must therefore run first.
     */
    public void initRollViewPager() {

            RollViewPager mViewPager = new RollViewPager(getApplicationContext(), dotLists, R.drawable.dot_focus_ll, R.drawable.dot_normal_ll,
                    new RollViewPager.OnPagerClickCallBack() {
                        @Override
                        public void pagerClickCallBack(int position) {
                            Intent intent = new Intent(instance, PhotoViewMineActivity.class);
                            // The YuanItem list is preferred; otherwise the banner URLs are sent,
                            // and position indexes into whichever list goes.
                            if (YuanItem != null && YuanItem.size()!=0){
                                intent.putExtra("PhotoList", YuanItem);
                            }else {
                                intent.putExtra("PhotoList", (ArrayList<String>) imageUrlLists);
                            }
                             intent.putExtra("Index", position);
                            startActivity(intent);
                        }
                    });
            mViewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mViewPager.setImageUrlList(imageUrlLists);
            mViewPager.setTitleList(titleLists, top_news_title);
            mViewPager.startRoll();
            top_news_viewpager.removeAllViews();
            top_news_viewpager.addView(mViewPager);

    }

    /**
     * Makes one 12dp square dot per picture, with the first marked focused. The 20 side margins
     * are passed to setMargins as raw pixels, not converted from dp.
     */
    private void initDot(int size) {
        dotLists = new ArrayList<>();
        dots_ll.removeAllViews();
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(getApplicationContext(), 12), CommonUtil.dip2px(getApplicationContext(), 12));
            View m = new View(getApplicationContext());
            params.setMargins(20, 0, 20, 0);

            m.setLayoutParams(params);
            if (i == 0) {
                m.setBackgroundResource(R.drawable.point_focused);
            } else {
                m.setBackgroundResource(R.drawable.point_nomal);
            }
            dotLists.add(m);
            dots_ll.addView(m);
        }
    }

    /**
     * The header back button clears DataUtils.type_id and type_name, while the hardware back in
     * onBackPressed clears leasing_id and jixing_leasing_name instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                DataUtils.type_id = 0;
                DataUtils.type_name = "";
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_company:
                Intent intent1 = new Intent(FlyLeasingDetailActivity.instance, FlyCompanyDetailActivity.class);
                // Until the detail request has filled topInfo, tapping the company does nothing.
                if (topInfo == null) {
                    break;
                }
                intent1.putExtra("companyId", topInfo.getCompanyid());
                startActivity(intent1);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so fragments the handler pushed on the back
        // stack are not popped first; back always leaves the screen.
        DataUtils.leasing_id= 0;
        DataUtils.jixing_leasing_name = "";

        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking needs the onResume and onPause calls paired per
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing only when instance is still this keeps a newer detail screen's reference if an
        // older one is destroyed after the newer one starts.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Maps message what 0 to LeasingChoseJiXing(1), 1 to LeasingChoseJiXing(2) and 2 to
     * LeasingOtherJiXingFragment; any other value re-commits the current fragment. Every swap is
     * added to the back stack and goes through the static FM.
     */
    public static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 0:
                    fragment = new LeasingChoseJiXing(1);
                    break;

                case 1:
                    fragment = new LeasingChoseJiXing(2);
                    break;

                case 2:
                    fragment = new LeasingOtherJiXingFragment();
                    break;

            }
            FM.beginTransaction().replace(R.id.prohibitViewPager, fragment, "fly").addToBackStack("SelectAddressAdapter").commit();
        }
    };
}
