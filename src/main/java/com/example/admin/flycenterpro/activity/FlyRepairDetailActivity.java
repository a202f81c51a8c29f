/*
 * Shows the detail page of one repair entry whose id comes from the "fly_repair_id" intent extra.
 * init starts three GET requests: banner images, share data, and the detail header. Their
 * callbacks fill the header text views, build a rolling image pager with one dot per image, and
 * post the header as a sticky FlyRepairEvent. Two fragments in a ViewPagerForScroll stay in sync
 * with a two-button RadioGroup in both directions. topInfo stays null until the detail request
 * succeeds, and the company icon does nothing until then.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.FlyRepairEvent;
import com.example.admin.flycenterpro.fragment.FlyRepairFragment1;
import com.example.admin.flycenterpro.fragment.FlyRepairFragment2;
import com.example.admin.flycenterpro.model.FlyRepairDetailModel;
import com.example.admin.flycenterpro.model.FlyRepairImageModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.CommonUtil;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.RollViewPager;
import com.example.admin.flycenterpro.view.ViewPagerForScroll;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One click listener serves the registered views; onClick dispatches on the view id.
 */
public class FlyRepairDetailActivity extends FragmentActivity implements View.OnClickListener{


    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.viewPager)
    ViewPagerForScroll view_pager;
    @Bind(R.id.tabIndicator)
    TabPageIndicator tabIndicator;
    @Bind(R.id.rg_radio)
    RadioGroup rg_radio;
    @Bind(R.id.rb_base_desc)
    RadioButton rb_base_desc;
    @Bind(R.id.rb_base_service)
    RadioButton rb_base_service;

    @Bind(R.id.top_news_viewpager)
    LinearLayout top_news_viewpager;
    @Bind(R.id.dots_ll)
    LinearLayout dots_ll;
    @Bind(R.id.top_news_title)
    TextView top_news_title;

    @Bind(R.id.tv_flyBaseName)
    TextView tv_flyBaseName;
    @Bind(R.id.tv_det_address)
    TextView tv_det_address;
    @Bind(R.id.tv_det_person)
    TextView tv_det_person;
    @Bind(R.id.tv_det_tel)
    TextView tv_det_tel;
    @Bind(R.id.tv_det_email)
    TextView tv_det_email;
    @Bind(R.id.tv_timer)
    TextView tv_timer;
    @Bind(R.id.tv_more)
    TextView tv_more;

    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_daohang)
    ImageView iv_daohang;
    @Bind(R.id.iv_company)
    ImageView iv_company;

    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    /**
     * Page fragments in page order, index 0 then 1. MyFragmentAdapter reads this list directly, so
     * it must be filled before setAdapter.
     */
    private List<Fragment> fragments;

    private Intent intent;

    /**
     * Defaults to 0 when the extra is absent, and that 0 is then sent in every request URL.
     */
    private int id;

    /**
     * Null until a detail response with status 200 and items arrives; onClick checks it before
     * opening the company page.
     */
    private FlyRepairDetailModel.ItemsBean topInfo;


    /**
     * Indicator dots rebuilt by initDot and handed to RollViewPager, one per banner image.
     */
    private List<View> dotLists;
    private List<String> imageUrlLists;//轮播图url
    private List<String> titleLists;// 轮播图标题
    /**
     * Filled from getYuanPicItems of the banner response; when non-empty, a banner tap opens this
     * list instead of imageUrlLists.
     */
    ArrayList<String> YuanItem;

    /**
     * Static reference to the live activity, cleared in onDestroy.
     */
    public static FlyRepairDetailActivity instance=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_repair_detail);

        // Must run before init, because init immediately uses the bound views.
        ButterKnife.bind(this);
        instance=this;
        init();
    }

    private void init() {
        intent = getIntent();
        id = intent.getIntExtra("fly_repair_id",0);
        fragments = new ArrayList<>();
        rg_radio.setOnClickListener(this);
        // Checked before initRg_radio attaches the checked-change listener, so this does not move
        // the pager, which starts on page 0 anyway.
        rg_radio.check(R.id.rb_base_desc);

        iv_share.setOnClickListener(this);
        iv_daohang.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        iv_company.setOnClickListener(this);

        // These calls only start requests; their results arrive through callbacks and may come
        // after the adapter below is set.
        getPicData();

        getFlyBaseInfo();

        // Both fragments receive the pager. The add order defines pages 0 and 1, which the radio
        // mapping in onPageSelected and initRg_radio relies on.
        fragments.add(new FlyRepairFragment1(view_pager));
        fragments.add(new FlyRepairFragment2(view_pager));

        view_pager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
        tabIndicator.setViewPager(view_pager);
        // The listener is set on the indicator rather than the pager, because TabPageIndicator
        // installs itself as the pager's listener and forwards page changes.
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                view_pager.resetHeight(position);
                // Checking a button fires the checked-change listener, which calls setCurrentItem
                // with the page already shown, so the two listeners do not loop.
                if (position == 0){
                    rb_base_desc.setChecked(true);
                }else if (position == 1){
                    rb_base_service.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called again after the detail loads; each call replaces the listener with an equivalent
        // one.
        initRg_radio();
    }

    /**
     * Written by both getFlyBaseInfo and share.
     */
    ShareModel shareData;

    /**
     * Checks connectivity first, then fetches the share payload fresh on every tap and passes it
     * to MethodUtils.showShare. A request error is silent. A parse failure, or an exception from
     * showShare, shows a server-error toast.
     */
    private void share() {
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            ToastUtils.showToast(FlyRepairDetailActivity.this, "您的网络不畅通哦");
        } else {
            // For example, id 42 gives OTHERSHARE + "?bankuai=Flyweixiu&id=42".
            String url = StringUtils.OTHERSHARE + "?bankuai=Flyweixiu&id=" + id;
            OkHttpClientManager.getAsyn(url,
                    new OkHttpClientManager.ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                Gson gson = new Gson();
                                shareData = gson.fromJson(response, ShareModel.class);
                                MethodUtils.showShare(FlyRepairDetailActivity.this, null, true, shareData);
                            } catch (Exception e) {
                                ToastUtils.showToast(FlyRepairDetailActivity.this, "服务器异常");
                            }
                        }
                    });
        }
    }

    /**
     * Sends two requests: share data (errors ignored) and the detail header. The loading overlay
     * is hidden when the detail request answers or fails.
     */
    public void getFlyBaseInfo(){
        // The overlay is shown before either request; only the detail callback hides it, on error
        // and on every response.
        rl_loading.setVisibility(View.VISIBLE);
        String shareUrl = StringUtils.OTHERSHARE + "?bankuai=Flyweixiu&id=" + id;
        OkHttpClientManager.getAsyn(shareUrl,
                new OkHttpClientManager.ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        try {
                            // A parse failure leaves any previous shareData in place.
                            shareData = gson.fromJson(response, ShareModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // For id 42 this becomes FLYREPAIRDETAIL + "?wx_id=42".
        String url = StringUtils.FLYREPAIRDETAIL + "?wx_id=" + id;
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        rl_loading.setVisibility(View.GONE);
                        ToastUtils.showToast(FlyRepairDetailActivity.this, "您的网络不畅通哦");
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        FlyRepairDetailModel topinfoL;
                        // A parse failure is turned into null, so control falls through to hiding
                        // the overlay instead of leaving it visible.
                        try {
                            topinfoL = gson.fromJson(response, FlyRepairDetailModel.class);
                        } catch (Exception e) {
                            topinfoL = null;
                        }
                        // A non-200 status or missing items leaves the views and topInfo
                        // unchanged; the overlay is still hidden below.
                        if (topinfoL != null && topinfoL.getStatus() == 200 && topinfoL.getItems() != null) {
                            topInfo = topinfoL.getItems();
                            tv_flyBaseName.setText(topInfo.getWx_company_name());
                            tv_det_address.setText(topInfo.getWx_address());
                            tv_det_person.setText(topInfo.getWx_contact_people());
                            tv_det_tel.setText(topInfo.getWx_contact_telephoe());
                            tv_det_email.setText(topInfo.getWx_email());
                            tv_timer.setText(topInfo.getWx_fubutime());
                            // Concatenating with "" passes text. An int passed to setText would be
                            // read as a string resource id.
                            tv_more.setText(""+topInfo.getLiulan_count());
                            // Sticky, so subscribers that register after this post still receive
                            // the latest header.
                            EventBus.getDefault().postSticky(new FlyRepairEvent(topInfo));
                            initRg_radio();
                        }
                        rl_loading.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points at this activity, so a newer instance created
        // before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 获取轮播图图片（网络）
     */
    private void getPicData() {
        // Both lists are recreated before the request so initViewPager can append to empty lists.
        imageUrlLists = new ArrayList<String>();
        titleLists = new ArrayList<String>();
        final String url = StringUtils.FLYREPAIRDETAILBANNER + "?wx_id=" + id;
        //获取网络资源
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        FlyRepairImageModel topinfo;
                        try {
                            topinfo = gson.fromJson(response,FlyRepairImageModel.class);
                        } catch (Exception e) {
                            topinfo = null;
                        }
                        // On a parse failure or a non-200 status, nothing is built: no banner and
                        // no dots.
                        if (topinfo != null && topinfo.getStatus() == 200){
                            List<FlyRepairImageModel.ItemsBean> topInfoList = topinfo.getItems();
                            YuanItem=(ArrayList<String>) topinfo.getYuanPicItems();
                            initViewPager(topInfoList);
                        }
                    }
                });

    }

    public void initViewPager(List<FlyRepairImageModel.ItemsBean> data) {
        // Titles are rebuilt with one empty string per image so the two lists match in length.
        // URLs are appended to the list that getPicData just emptied. For example, 3 items give 3
        // URLs, 3 "" titles and 3 dots.
        titleLists = new ArrayList<String>();
        for (int i = 0; i <data.size(); i++) {
            titleLists.add("");
            imageUrlLists.add(data.get(i).getWx_pic_path());
        }
        // Dots must exist first, because initRollViewPager passes dotLists into the RollViewPager
        // constructor.
        initDot(imageUrlLists.size()); // 绘制小圆点
        initRollViewPager();
    }

    /**
     * 初始化轮播图
     */
    public void initRollViewPager() {
        // 设置监听，主要是设置点击事件
        RollViewPager mViewPager = new RollViewPager(getApplicationContext(), dotLists,
                R.drawable.dot_focus_ll, R.drawable.dot_normal_ll,
                new RollViewPager.OnPagerClickCallBack() {
                    @Override
                    public void pagerClickCallBack(int position) {
                        // 打开大图浏览，优先使用原图列表
                        Intent intent = new Intent(FlyRepairDetailActivity.this, PhotoViewMineActivity.class);
                        // Prefers the YuanItem list, falling back to the banner URLs. The tapped
                        // position is passed as the start index for either list.
                        if (YuanItem == null || YuanItem.size() == 0) {
                            intent.putExtra("PhotoList", (ArrayList<String>) imageUrlLists);
                        } else {
                            intent.putExtra("PhotoList", YuanItem);
                        }
                        intent.putExtra("Index", position);
                        startActivity(intent);
                    }
                });
        mViewPager.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        mViewPager.setImageUrlList(imageUrlLists);
        mViewPager.setTitleList(titleLists, top_news_title);
        mViewPager.startRoll(); // 开始轮播效果
        // Clearing first makes a repeated load replace the banner instead of adding a second one.
        top_news_viewpager.removeAllViews();
        top_news_viewpager.addView(mViewPager);
    }

    //定义小圆点
    private void initDot(int size) {
        dotLists = new ArrayList<View>();
        // Removes old dots so their count always equals size.
        dots_ll.removeAllViews();
        for (int i = 0; i < size; i++) {
            // Each dot is a 12dp square. setMargins below takes raw pixels, so the 20 gaps are not
            // scaled by density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    CommonUtil.dip2px(getApplicationContext(), 12), CommonUtil
                    .dip2px(getApplicationContext(), 12));
            View m = new View(getApplicationContext());
            layoutParams.setMargins(20, 0, 20, 0);
            m.setLayoutParams(layoutParams);

            // Only the first dot starts focused, matching the banner's starting page 0.
            if (i == 0) {
                m.setBackgroundResource(R.drawable.point_focused);
            } else {
                m.setBackgroundResource(R.drawable.point_nomal);
            }
            dotLists.add(m);
            dots_ll.addView(m);
        }
    }

    public void initRg_radio(){
        rg_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id is ignored, so only these two buttons move the pager.
                switch (checkedId){
                    case R.id.rb_base_desc:
                        view_pager.setCurrentItem(0);
                        break;
                    case R.id.rb_base_service:
                        view_pager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    class MyFragmentAdapter extends FragmentPagerAdapter {
        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position runs from 0 to getCount() - 1, which indexes the fragments list directly.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public String getPageTitle(int position) {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                // Resets a shared static in DataUtils before finishing. This happens only through
                // this button; onDestroy does not do it.
                DataUtils.jixing_weixiuid=0;
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_company:
                // 详情数据未加载完成时不跳转
                if (topInfo == null) {
                    break;
                }
                Intent intent1 = new Intent(FlyRepairDetailActivity.this, FlyCompanyDetailActivity.class);
                // Reached only after the detail load succeeded, so topInfo is non-null here.
                intent1.putExtra("companyId", topInfo.getCompanyid());
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so Umeng can time the page session; each
        // must be called in its matching lifecycle method.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
