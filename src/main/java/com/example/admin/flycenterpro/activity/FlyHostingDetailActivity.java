/*
 * Shows the detail page of one hosting listing whose id arrives in the intent extra
 * fly_hosting_id. On creation it binds views, starts two asynchronous GET requests (banner images
 * and detail info), and puts a HostingChoseJiXing(0) fragment into prohibitViewPager. The banner
 * response builds a rolling image pager with dots. The detail response fills the text views and
 * posts a sticky FlyHostingEvent carrying the details. A static Handler swaps the fragment for
 * messages 0, 1 and 2, using the static FM and fragment fields that onCreate sets and onDestroy
 * clears.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.FlyHostingEvent;
import com.example.admin.flycenterpro.fragment.HostingChoseJiXing;
import com.example.admin.flycenterpro.fragment.HostingOtherJiXingFragment;
import com.example.admin.flycenterpro.model.FlyHostingDetailModel;
import com.example.admin.flycenterpro.model.FlyHostingImageModel;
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

public class FlyHostingDetailActivity extends FragmentActivity implements View.OnClickListener {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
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
    @Bind(R.id.tv_peixun_name)
    TextView tv_peixun_name;
    @Bind(R.id.top_news_viewpager)
    LinearLayout top_news_viewpager;
    @Bind(R.id.dots_ll)
    LinearLayout dots_ll;
    @Bind(R.id.top_news_title)
    TextView top_news_title;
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
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    /**
     * Image URLs from the banner response's getYuanPicItems; when non-empty they are sent to the
     * image viewer in place of imageUrlLists.
     */
    ArrayList<String> YuanItem;
    //viewpager圆点列表
    private List<View> dotLists;
    /**
     * Listing id from the intent, 0 when the extra is absent; it is appended to every request URL
     * in this class.
     */
    private int id;
    private List<String> datas;          //封装数据列表
    // viewpager的图片集合
    private List<String> imageUrlLists;
    /**
     * Holds one empty title per banner image and is rebuilt in initViewPager, so its size matches
     * imageUrlLists.
     */
    private List<String> titleLists;
    /**
     * Set in onCreate, cleared in onDestroy, and used as the Context in toasts and click
     * handlers, so it must be assigned before initView starts any request.
     */
    public static FlyHostingDetailActivity instance = null;
    /**
     * Result of the latest share request; it is overwritten on each share click.
     */
    ShareModel shareData;
    //声明碎片
    private static Fragment fragment = null;
    //声明碎片管理器
    private static FragmentManager FM = null;
    private Intent intent;
    /**
     * Stays null until the detail request succeeds; the company click checks it before reading the
     * company id.
     */
    private FlyHostingDetailModel.ItemsBean topInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_hosting_detail);
        // Binding must come before initView, which reads iv_share, rl_loading and other bound
        // fields.
        ButterKnife.bind(this);
        instance = this;
        // initView starts requests while FM is still null; until the next lines assign it, the
        // Handler ignores any message.
        initView();

        //获取Fragment管理器
        FM = getSupportFragmentManager();
        // This first commit is not added to the back stack, unlike the Handler's later
        // replacements.
        fragment = new HostingChoseJiXing(0);
        //使用事务管理器，打开事务并提交事务——重要
        FM.beginTransaction().replace(R.id.prohibitViewPager, fragment, "fly").commit();
    }

    public void initView() {
        intent = getIntent();
        id = intent.getIntExtra("fly_hosting_id", 0);
        // The banner request is started first, but both calls are asynchronous, so their responses
        // may arrive in either order.
        getPicData();

        iv_share.setOnClickListener(this);
        iv_daohang.setOnClickListener(this);
        iv_company.setOnClickListener(this);

        iv_leftback.setOnClickListener(this);

        initFlyTrainingData();
    }

    /**
     * Because the Handler is static, it reads only the static FM and fragment fields. A message
     * posted before onCreate assigns FM, or after onDestroy clears it, does nothing.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (FM == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Message 0 shows HostingChoseJiXing(1), message 1 shows
                    // HostingChoseJiXing(2), and message 2 shows HostingOtherJiXingFragment.
                    fragment = new HostingChoseJiXing(1);
                    break;
                case 1:
                    fragment = new HostingChoseJiXing(2);
                    break;
                case 2:
                    fragment = new HostingOtherJiXingFragment();
                    break;
                // Any other value keeps the current fragment, which the commit below places again.
                // Every replacement is added to the back stack under the same name.
                default:
                    break;
            }
            //使用事务管理器，打开事务——重要
            FM.beginTransaction().replace(R.id.prohibitViewPager, fragment, "fly")
                    .addToBackStack("SelectAddressAdapter").commit();
        }
    };

    private void share() {
        if (NetWorkUtils.isConnected(getApplicationContext())) {
            // Sends the listing id with bankuai=Flytuoguang; the JSON reply is parsed into
            // ShareModel and handed to MethodUtils.showShare.
            OkHttpClientManager.getAsyn(StringUtils.OTHERSHARE + "?bankuai=Flytuoguang&id=" + id, new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(FlyHostingDetailActivity.this, "服务器异常");
                }

                @Override
                public void onResponse(String response) {
                    // A parse or share failure shows "服务器异常", as does a failed request
                    // (onError).
                    try {
                        Gson gson = new Gson();
                        shareData = gson.fromJson(response, ShareModel.class);
                        // 分享
                        MethodUtils.showShare(FlyHostingDetailActivity.this, null, true, shareData);
                    } catch (Exception e) {
                        ToastUtils.showToast(FlyHostingDetailActivity.this, "服务器异常");
                    }
                }
            });
        } else {
            // Uses the static instance as Context; it refers to this activity while the activity
            // is alive.
            ToastUtils.showToast(instance, "您的网络不畅通哦");
        }
    }

    /**
     * 网络请求 获取飞行托管详情信息
     */
    public void initFlyTrainingData() {
        // The overlay is hidden only in onError or after a response that passes the check below;
        // any other response leaves it showing.
        rl_loading.setVisibility(View.VISIBLE);
        OkHttpClientManager.getAsyn(StringUtils.FLYHOSTINGDETAIL + "?tg_info_id=" + id, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                rl_loading.setVisibility(View.GONE);
                ToastUtils.showToast(FlyHostingDetailActivity.this, "服务器异常");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                //FlyHostingDetailModel 对象就是我们想要的数据
                FlyHostingDetailModel topinfoL;
                try {
                    topinfoL = gson.fromJson(response, FlyHostingDetailModel.class);
                } catch (Exception e) {
                    // A body Gson cannot parse becomes null, so the check below skips it instead
                    // of throwing inside the callback.
                    topinfoL = null;
                }
                // Requires status 200 and non-null items. For example, a status of 500 or missing
                // items leaves topInfo and every text view unchanged.
                if (topinfoL != null && topinfoL.getStatus() == 200 && topinfoL.getItems() != null) {
                    topInfo = topinfoL.getItems();
                    tv_peixun_name.setText(topInfo.getTginfo_title());
                    tv_company.setText(topInfo.getTggs_name());
                    tv_det_person.setText(topInfo.getTggs_contact_people());
                    tv_det_tel.setText(topInfo.getTggs_telephone());
                    tv_det_email.setText(topInfo.getTggs_email());
                    tv_det_address.setText(topInfo.getTggs_address());
                    tv_timer.setText(topInfo.getTginfo_fabutime());
                    // Concatenating with an empty string turns the count into a String, so the
                    // CharSequence overload of setText is used.
                    tv_more.setText("" + topInfo.getLiulan_count());
                    // The event is sticky, so fragment subscribers that register after this post
                    // still receive the latest details.
                    EventBus.getDefault().postSticky(new FlyHostingEvent(topInfo));
                    rl_loading.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getPicData() {
        // Fresh lists are created for each call, so initViewPager appends URLs to an empty
        // imageUrlLists.
        imageUrlLists = new ArrayList<>();
        titleLists = new ArrayList<String>();
        OkHttpClientManager.getAsyn(StringUtils.FLYHOSTINGBANNER + "?tg_info_id=" + id, new OkHttpClientManager.ResultCallback<String>() {
            // On failure the banner area stays empty and no message is shown.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                //FlyHostingImageModel 对象就是我们想要的数据
                FlyHostingImageModel topinfo = gson.fromJson(response, FlyHostingImageModel.class);
                // Only status 200 sets YuanItem and builds the pager; any other status leaves the
                // banner empty.
                if (topinfo.getStatus() == 200) {
                    List<FlyHostingImageModel.ItemsBean> topInfoList = topinfo.getItems();
                    YuanItem = (ArrayList<String>) topinfo.getYuanPicItems();
                    initViewPager(topInfoList);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * 加载ViewPager中的数据
     *
     * @param data
     */
    public void initViewPager(List<FlyHostingImageModel.ItemsBean> data) {
        // Titles are reset here but imageUrlLists is not, so this relies on getPicData having just
        // created that list. For example, 3 items give 3 URLs, 3 empty titles and 3 dots.
        titleLists = new ArrayList<String>();
        for (int i = 0; i < data.size(); i++) {
            titleLists.add("");
            imageUrlLists.add(data.get(i).getPic_path());
        }
        // Dots are built before the pager because RollViewPager receives dotLists in its
        // constructor.
        initDot(imageUrlLists.size());
        initRollViewPager();
    }

    public void initRollViewPager() {
        // 顶部图片滚动 自定义组件
        RollViewPager mViewPager = new RollViewPager(getApplicationContext(), dotLists,
                R.drawable.dot_focus_ll, R.drawable.dot_normal_ll, new RollViewPager.OnPagerClickCallBack() {

            @Override
            public void pagerClickCallBack(int position) {
                Intent intent = new Intent(instance, PhotoViewMineActivity.class);
                // Prefers the YuanItem URLs and falls back to the banner URLs when that list is
                // null or empty; position sets the starting image.
                if (YuanItem == null || YuanItem.size() == 0) {
                    intent.putExtra("PhotoList", (ArrayList<String>) imageUrlLists);
                } else {
                    intent.putExtra("PhotoList", YuanItem);
                }
                intent.putExtra("Index", position);
                startActivity(intent);
            }
        });
        // 把自定义viewpager 组件 设置到布局中ll 组件
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mViewPager.setLayoutParams(l);
        mViewPager.setImageUrlList(imageUrlLists);
        mViewPager.setTitleList(titleLists, top_news_title);
        mViewPager.startRoll();
        // Clearing first keeps a single pager in the container if the banners are loaded again.
        top_news_viewpager.removeAllViews();
        top_news_viewpager.addView(mViewPager);
    }

    /**
     * 初始化viewpager 圆点列表
     *
     * @param size viewpager列表数
     */
    private void initDot(int size) {
        dotLists = new ArrayList<View>();
        dots_ll.removeAllViews();
        for (int i = 0; i < size; i++) {
            // Each dot is 12dp square, converted to pixels, while setMargins takes raw pixels, so
            // the 20-pixel gaps do not scale with screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    CommonUtil.dip2px(getApplicationContext(), 12),
                    CommonUtil.dip2px(getApplicationContext(), 12));
            View m = new View(getApplicationContext());
            params.setMargins(20, 0, 20, 0);
            m.setLayoutParams(params);
            // Only the first dot starts focused, matching the first page the pager shows.
            if (i == 0)
                m.setBackgroundResource(R.drawable.point_focused);
            else
                m.setBackgroundResource(R.drawable.point_nomal);
            dotLists.add(m);
            dots_ll.addView(m);
        }
    }

    /**
     * 处理点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                // Resets the shared DataUtils selection exactly as onBackPressed does, so both
                // exits leave type_id at 0 and type_name empty.
                DataUtils.type_id = 0;
                DataUtils.type_name = "";
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_company:// 单位详情
                // 详情尚未加载完成时不跳转
                if (topInfo == null) {
                    break;
                }
                // Uses the static instance as Context and passes the loaded company id as the
                // companyId extra.
                Intent intent = new Intent(instance, FlyCompanyDetailActivity.class);
                intent.putExtra("companyId", topInfo.getCompanyid());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super. Back-stack entries added by the Handler are
        // therefore not popped one at a time, and the activity closes at once.
        DataUtils.type_id = 0;
        DataUtils.type_name = "";
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the current instance clears the statics. If an older activity is destroyed after a
        // newer one has started, the newer one's FM and fragment are left in place.
        if (instance == this) {
            // Drops any pending fragment-swap messages before FM is cleared.
            handler.removeCallbacksAndMessages(null);
            instance = null;
            fragment = null;
            FM = null;
        }
    }
}
