/*
 * Builds and reloads the app's home screen as a fragment. initView inflates and binds the layout
 * once, and on every call it reads the stored user id, starts the refresh spinner, fetches the
 * home JSON in accsessNet and wires the click handlers in setAdapter and initListener. A
 * successful reply fills banners, news, four product grids, hot topics, insurance cards and a
 * circle feed. The lists and itemsBean that fill them are shared with the click handlers, which
 * index them by adapter position. Taps open other activities, post MainJumpEvent, or send further
 * requests for a web link or the membership state, and NoticeRedEvent refreshes the unread badge.
 */
package com.example.admin.flycenterpro.pager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.AMap.AMapMarkActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyDataActivity;
import com.example.admin.flycenterpro.activity.FlyInformationActivity1;
import com.example.admin.flycenterpro.activity.HomeSearchActivity;
import com.example.admin.flycenterpro.activity.JumpBrowserActivity;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.activity.member.AlreadyOpenedMemberActivity;
import com.example.admin.flycenterpro.activity.member.ExpiredMemberActivity;
import com.example.admin.flycenterpro.activity.member.OpenMemberActivity;
import com.example.admin.flycenterpro.activity.member.ProfessionMemberOpenedActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalDetailVideoActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceDetailActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceImageActivity;
import com.example.admin.flycenterpro.activity.personalspace.TopicDetailActivity;
import com.example.admin.flycenterpro.activity.rongcloud.SubConversationListActivity;
import com.example.admin.flycenterpro.adapter.MyFlyFastInfoHomeAdapter;
import com.example.admin.flycenterpro.adapter.MyFlySaleHomeAdapter;
import com.example.admin.flycenterpro.adapter.MyMeetingAdapter;
import com.example.admin.flycenterpro.adapter.MyZiXunAdapter;
import com.example.admin.flycenterpro.adapter.personalspace.PersonalSpaceHomePageAdapter;
import com.example.admin.flycenterpro.eventbus.MainJumpEvent;
import com.example.admin.flycenterpro.eventbus.NoticeRedEvent;
import com.example.admin.flycenterpro.flymall.FlyDemoActivity;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.homepaper.InsuranceRecyclerAdapter;
import com.example.admin.flycenterpro.interfaces.OnCircleSpaceListener;
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;
import com.example.admin.flycenterpro.mallpaper.flysale.FlySaleActivity;
import com.example.admin.flycenterpro.model.HomePagerModel;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.SpaceItemDecoration;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.GridViewForScroll;
import com.example.admin.flycenterpro.view.NestObserveScrollView;
import com.raldetix.mall.activity.MallSaleListActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceDetailActivity;
import com.raldetix.mall.activity.registration.RegistrationShowActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for every header, shortcut and reload view, and its own
 * refresh listener. As a result, onClick and onRefresh are the single entry points for those
 * events.
 */
public class HomePagerNew extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.top_news_viewpager)
    Banner top_news_viewpager;
    @Bind(R.id.top_news_viewpager1)
    Banner top_news_viewpager1;
    @Bind(R.id.gv_flyservice)
    GridViewForScroll gv_flyservice;
    @Bind(R.id.gv_tuijian)
    RecyclerView gv_tuijian;
    @Bind(R.id.scroll_container)
    NestObserveScrollView scroll_container;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_search)
    RelativeLayout iv_search;
    @Bind(R.id.rl_message)
    RelativeLayout rl_message;
    @Bind(R.id.iv_logo)
    ImageView iv_logo;
    @Bind(R.id.flyingHomeBanner_image)
    ImageView flyingHomeBanner_image;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.tv_reload)
    TextView tv_reload;
    @Bind(R.id.iv_flyNews)
    ImageView iv_flyNews;
    @Bind(R.id.iv_flyziliao)
    ImageView iv_flyziliao;
    @Bind(R.id.iv_companymap)
    ImageView iv_companymap;
    @Bind(R.id.iv_flyindustry)
    ImageView iv_flyindustry;
    @Bind(R.id.iv_fnh)
    ImageView iv_fnh;
    @Bind(R.id.iv_fxq)
    ImageView iv_fxq;
    @Bind(R.id.gv_circle)
    GridViewForScroll gv_circle;
    @Bind(R.id.gv_pxxf)
    GridViewForScroll gv_pxxf;
    @Bind(R.id.gv_gjxx)
    GridViewForScroll gv_gjxx;
    @Bind(R.id.gv_hottopic)
    GridViewForScroll gv_hottopic;
    @Bind(R.id.ll_circle_dongtai)
    RecyclerView ll_circle_dongtai;
    @Bind(R.id.iv_jump_mall)
    ImageView iv_jump_mall;
    @Bind(R.id.iv_jump_insurance)
    ImageView iv_jump_insurance;
    @Bind(R.id.iv_jump_service)
    ImageView iv_jump_service;
    @Bind(R.id.iv_jump_circle)
    ImageView iv_jump_circle;
    @Bind(R.id.iv_jump_zixun)
    ImageView iv_jump_zixun;
    @Bind(R.id.image_zqxf)
    ImageView image_zqxf;
    @Bind(R.id.image_pxxf)
    ImageView image_pxxf;
    @Bind(R.id.image_gjxx)
    ImageView image_gjxx;
    @Bind(R.id.image_fxzb)
    ImageView image_fxzb;
    @Bind(R.id.fly_bx)
    ImageView fly_bx;

    public static boolean isLauchCome = false;
    /**
     * Static, so updateDot writes to whichever badge view the last initSwipeRefresh found. It is
     * looked up with findViewById instead of being bound with the fields above.
     */
    public static TextView iv_tishitubiao2;
    /**
     * Image URL lists for the banners. accsessNet recreates all three before each request, and
     * initViewPager and initGGViewPager1 append one URL per banner item.
     */
    private List<String> imageUrlLists;
    private List<String> imageUrlLists1;
    private List<String> imageUrlLists2;
    MyFlySaleHomeAdapter saleHomeAdapter;
    private OnButtonClick onButtonClick;
    private SharedPreferences sp;
    private String userid;
    private Intent intent;
    /**
     * Automatic news items. They pad zixunList when it is shorter, and they are the adapter's data
     * when zixunList is empty.
     */
    List<  HomePagerModel.ItemsBean.AutomaticNewsFxzxBean > zixunAutoList ;
    /**
     * These lists are replaced by each successful response and read by position in the click
     * handlers. Because of that, each handler indexes the same list its adapter was last built
     * from.
     */
    public   List<  HomePagerModel.ItemsBean.NewsFxzxBean > zixunList ;
    public   List<  HomePagerModel.ItemsBean.InsuranceBean > insuranceList ;
    public   List<  HomePagerModel.ItemsBean.TopicCircleBean > topicList ;
    public   List<  HomePagerModel.ItemsBean.CircleDynamicsBean > quanList ;
    public   List<  HomePagerModel.ItemsBean.FlightServiceBean > fastList ;
    /**
     * Items of the last successful response. The four product-grid handlers read getFlightPlay()
     * entries 0 to 3 from it. The grids only get adapters after this is assigned, so no tap
     * reaches them before it is set.
     */
    HomePagerModel.ItemsBean itemsBean;
    InsuranceRecyclerAdapter  insuranceAdapter;
    MyFlyFastInfoHomeAdapter  fastInfoHomeAdapter;
    private MyZiXunAdapter ziXunAdapter;
    private MyMeetingAdapter meetingAdapter;
    private MyMeetingAdapter meetingAdapter2;
    private MyMeetingAdapter meetingAdapter3;

    private PersonalSpaceHomePageAdapter   homePageAdapter;
    private TimerTask timerTask;

    /**
     * Runs on every initView. It finds the badge view, shows the spinner before accsessNet starts
     * its request, and registers this fragment so a pull gesture calls onRefresh.
     */
    public  void   initSwipeRefresh(){
        iv_tishitubiao2=  view.findViewById(R.id.iv_tishitubiao2);
        //加载数据
        mSwipeRefreshLayout.setRefreshing(true);
        //设置监听和进度条颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark, android.R.color.holo_red_light,
                android.R.color.black);
    }
    @Override
    public View initView(LayoutInflater inflater) {
        // Inflating, binding, the feed spacing and EventBus registration run once per kept view.
        // EventBus rejects a second register of the same subscriber, so they must stay inside this
        // guard. Everything after it runs on every call and reloads the page.
        if (view == null) {
            view = inflater.inflate(R.layout.home_pager_new, null);
            ButterKnife.bind(this, view);
            // RecyclerView keeps every decoration added to it. Adding this outside the guard would
            // stack another 30-unit bottom gap on each reload.
            ll_circle_dongtai.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 30)); //设置每项的间距
            EventBus.getDefault().register(this);
        }
        // Read before setAdapter, which checks this value to decide whether to refresh the badge.
        // The default "0" is one of the two values setAdapter treats as no user.
        userid = SharePreferenceUtils.getParam(context, "userid", "0").toString();
        initSwipeRefresh();
        // onResponse fills ziXunAdapter and fastInfoHomeAdapter, which setAdapter creates, so the
        // response must not be handled before setAdapter below has run.
        accsessNet();
        setAdapter();
        initListener();
        return view;
    }
    /**
     * Runs on the main thread because updateDot changes a view. Any NoticeRedEvent posted while
     * the fragment is registered refreshes the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoticeRedEvent event) {
        Log.e("isis","来了来了");
        updateDot();
    }

    /**
     * Callbacks for the circle feed adapter. Each position indexes quanList, the list that adapter
     * was built with in onResponse. The empty methods leave those actions unhandled on the home
     * page.
     */
    OnCircleSpaceListener  listener = new OnCircleSpaceListener() {
        @Override
        public void onHeadImageClick(int position) {
            intent = new Intent(context, PersonalSpaceActivity.class) ;
            intent.putExtra("tauserId",""+quanList.get(position).getUser_id());
            startActivity(intent);
        }

        @Override
        public void onItemClick(int position) {
            // The post's section is the qun_name of an item whose circleModule is "板块". This loop
            // has no break, so the last matching item decides, and with no match the section stays
            // empty.
            String  str_type  = "";
            if(quanList.get(position).getQuanitems()!=null&&quanList.get(position).getQuanitems().size()!=0){
                for (int i = 0;i<quanList.get(position).getQuanitems().size();i++){
                    if(quanList.get(position).getQuanitems().get(i).getCircleModule().equals("板块")){
                        str_type = quanList.get(position).getQuanitems().get(i).getQun_name();
                    }
                }
            }
            // Section "精美图片" opens the image page at picture 0, "精彩视频" opens the video detail, and
            // any other or empty section opens the plain detail page. All three then receive the
            // same xxId, fxId, state "homeSpace" and position extras.
            if (str_type.equals("精美图片")) {
                intent = new Intent(context, PersonalSpaceImageActivity.class);
                // The cast relies on getYuanPicItems returning an ArrayList. Gson fills List
                // fields with ArrayList instances.
                ArrayList<String> list = (ArrayList<String>) quanList.get(position).getYuanPicItems();
                intent.putExtra("PhotoList",list);
                intent.putExtra("Index",0);
            } else if (str_type.equals("精彩视频")) {
                intent = new Intent(context, PersonalDetailVideoActivity.class);
            } else {
                intent = new Intent(context, PersonalSpaceDetailActivity.class);
            }
            int xxId = quanList.get(position).getXxid();
            intent.putExtra("xxId", xxId);
            intent.putExtra("fxId", quanList.get(position).getFxid());
            intent.putExtra("state", "homeSpace");
            intent.putExtra("position",position);
            context.startActivity(intent);
        }

        @Override
        public void onGoodClick(int position, boolean  isCancel) {
        }

        @Override
        public void onCommenClick(int position) {
        }

        @Override
        public void onDeleteClick(int position) {
        }

        @Override
        public void onCollectionClick(int position, boolean    isCancel) {
        }

        @Override
        public void onVideoClick(int position) {
            intent = new Intent(context,VideoPlayerActivity.class);
            // The player is started only when the post has a non-empty video URL. A null or empty
            // URL shows a toast instead.
            if(quanList.get(position).getVideoUrl()!=null&&!quanList.get(position).getVideoUrl().equals("")){
                intent.putExtra("videoUrl",quanList.get(position).getVideoUrl());
                intent.putExtra("videoPicpath",quanList.get(position).getVideoPicUrl());
                context.startActivity(intent);
            }else{
                ToastUtils.showToast(context,"视频不存在");
            }
        }

        @Override
        public void onImageClick(int position, int index ,   View view) {
            // Same section lookup as in onItemClick, except the break makes the first matching
            // "板块" item decide.
            String  str_type  = "";
            if(quanList.get(position).getQuanitems()!=null&&quanList.get(position).getQuanitems().size()!=0){
                for (int i = 0;i<quanList.get(position).getQuanitems().size();i++){
                    if(quanList.get(position).getQuanitems().get(i).getCircleModule().equals("板块")){
                        str_type = quanList.get(position).getQuanitems().get(i).getQun_name();
                        break;
                    }
                }
            }

                ArrayList<String> list = (ArrayList<String>) quanList.get(position).getYuanPicItems();
            // Posts in the "精美图片" section open the section image page with the post ids, state
            // "QuanSpace" and position. Every other post opens the plain photo viewer with the
            // picture list only.
            if(str_type.equals("精美图片")){
                intent = new Intent(context,PersonalSpaceImageActivity.class);
                int xxId = quanList.get(position).getXxid();
                intent.putExtra("PhotoList",list);
                intent.putExtra("xxId", xxId);
                intent.putExtra("fxId", quanList.get(position).getFxid());
                intent.putExtra("state", "QuanSpace");
                intent.putExtra("position",position);
                // index arrives as 10, 11 or 12 and becomes picture 0, 1 or 2. For example, a tap
                // reported as 11 opens the second picture. Any other value adds no Index extra.
                if(index==10){
                    intent.putExtra("Index",0);
                } else if (index==11){
                        intent.putExtra("Index",1);
                } else if (index==12){
                    intent.putExtra("Index",2);
                }
            }else {
                intent = new Intent(context, PhotoViewMineActivity.class);
                intent.putExtra("PhotoList", list);
                if(index==10){
                    intent.putExtra("Index",0);
                } else if (index==11){
                    intent.putExtra("Index",1);
                } else if (index==12){
                    intent.putExtra("Index",2);
                }
            }
            context.startActivity(intent);
        }

        @Override
        public void onHrefClick(int position) {
        }

        @Override
        public void onCircleNameClick(int position) {
        }
    };
    /**
     * Runs on every initView. It sets this fragment as click listener on the header, shortcut and
     * reload views, prepares the feed list, creates ziXunAdapter and fastInfoHomeAdapter for
     * onResponse to fill, and installs the product-grid handlers. setOnClickListener and
     * setOnItemClickListener replace any earlier listener, so repeating this does not stack
     * handlers.
     */
    private void setAdapter() {
        iv_jump_mall.setOnClickListener(this);
        iv_jump_insurance.setOnClickListener(this);
        iv_jump_service.setOnClickListener(this);
        iv_jump_circle.setOnClickListener(this);
        iv_jump_zixun.setOnClickListener(this);
        iv_flyNews.setOnClickListener(this);
        iv_flyziliao.setOnClickListener(this);
        iv_companymap.setOnClickListener(this);
        iv_flyindustry.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_fnh.setOnClickListener(this);
        iv_fxq.setOnClickListener(this);
        iv_logo.setOnClickListener(this);
        rl_message.setOnClickListener(this);
        tv_reload.setOnClickListener(this);
        image_zqxf.setOnClickListener(this);
        image_fxzb.setOnClickListener(this);
        image_pxxf.setOnClickListener(this);
        image_gjxx.setOnClickListener(this);
        fly_bx.setOnClickListener(this);
        flyingHomeBanner_image.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        ll_circle_dongtai.setLayoutManager(layoutManager);
        // With nested scrolling off, the feed scrolls with the outer scroll container instead of
        // on its own.
        ll_circle_dongtai.setNestedScrollingEnabled(false);
        ziXunAdapter = new MyZiXunAdapter(context, new OnJoinGroupListener() {
            @Override
            public void onItemJoinClick(int position) {
                intent = new Intent(context,FlyInformationActivity1.class);
                // This is the same test onResponse uses to choose between setData and setAutoData,
                // so the position indexes whichever list the adapter is showing.
                if(zixunList!=null&&zixunList.size()!=0){
                    intent.putExtra("typeId",zixunList.get(position).getTypeID());
                }else {
                    intent.putExtra("typeId",zixunAutoList.get(position).getTypeID());
                }
                context.startActivity(intent);
            }
        });

        //校验角标
        if (!userid.equals("") && !userid.equals("0")) {
            // Only a real user id refreshes the badge; "" or "0" leaves it as it is.
            updateDot();
        }
        // Horizontal list for the insurance cards, whose adapter onResponse attaches.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gv_tuijian.setLayoutManager(linearLayoutManager);//这里用线性显示 类似于listview
        fastInfoHomeAdapter = new MyFlyFastInfoHomeAdapter(context);
        // The grids map to getFlightPlay() entries in a fixed order: gv_circle 0, gv_pxxf 1,
        // gv_gjxx 2, gv_flyservice 3. This matches the adapters set in onResponse. Each shopType
        // extra is the same one onClick sends for that section's header image.
        gv_circle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                intent = new Intent(context, FlyDetailActivity.class);
                int fly_id = itemsBean.getFlightPlay().get(0).getGoodlist().get(position).getShangjiaID();
                itemsBean.getFlightPlay().get(0).getGoodlist().get(position).getModuleType();
                intent.putExtra("flyId", fly_id);
                intent.putExtra("shopType", "GoodsFxtiyan");
                startActivity(intent);
            }
        });
        gv_pxxf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                intent = new Intent(context, FlyDetailActivity.class);
                int fly_id = itemsBean.getFlightPlay().get(1).getGoodlist().get(position).getShangjiaID();
                itemsBean.getFlightPlay().get(1).getGoodlist().get(position).getModuleType();
                intent.putExtra("flyId", fly_id);
                intent.putExtra("shopType", "GoodsFxpeixun");
                startActivity(intent);
            }
        });
        gv_gjxx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                intent = new Intent(context, FlyDetailActivity.class);
                int fly_id = itemsBean.getFlightPlay().get(2).getGoodlist().get(position).getShangjiaID();
                itemsBean.getFlightPlay().get(2).getGoodlist().get(position).getModuleType();
                intent.putExtra("flyId", fly_id);
                intent.putExtra("shopType", "GoodsFjxiaoshou");
                startActivity(intent);
            }
        });
        gv_flyservice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                intent = new Intent(context, FlyDetailActivity.class);
                int fly_id = itemsBean.getFlightPlay().get(3).getGoodlist().get(position).getShangjiaID();
                itemsBean.getFlightPlay().get(3).getGoodlist().get(position).getModuleType();
                intent.putExtra("flyId", fly_id);
                intent.putExtra("shopType", "GoodsFxzhoubian");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    /**
     * The scroll callbacks are empty. The hot-topic grid opens a topic by its qunid taken from
     * topicList.
     */
    public void  initListener(){
        scroll_container.setScroll(new NestObserveScrollView.Scroll() {
            @Override
            public void onScrollStart() {
            }
            @Override
            public void onScrollEnd(int i, int t, int oldl, int oldt) {
            }
        });

        gv_hottopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                intent = new Intent(context, TopicDetailActivity.class);
                // topicList was cut to at most three entries before its adapter was built, so only
                // positions 0 to 2 reach this handler.
                int fly_id = topicList.get(position).getQunid();
                intent.putExtra("topicId",fly_id);
                startActivity(intent);
            }
        });
    }
    /**
     * A pull gesture reruns the whole request. The response callback in accsessNet clears the
     * refreshing state.
     */
    @Override
    public void onRefresh() {
        accsessNet();
    }

    /**
     * With a connection, it shows the content, resets the image URL lists and fetches the home
     * JSON asynchronously. Without one, it shows the error panel and a toast. tv_reload calls this
     * method again.
     */
    public void accsessNet() {
        if (NetWorkUtils.isConnected(context)) {
            relative_error.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);

            // The image URL lists are replaced before the request because the banner loaders
            // append to them. Reusing them would repeat each banner image on every
            // pull-to-refresh. The data lists are kept until a response replaces them.
            if (zixunList == null) zixunList = new ArrayList<>();
            if (zixunAutoList == null) zixunAutoList = new ArrayList<>();
            if (topicList == null) topicList = new ArrayList<>();
            if (insuranceList == null) insuranceList = new ArrayList<>();
            if (quanList == null) quanList = new ArrayList<>();
            if (fastList == null) fastList = new ArrayList<>();
            imageUrlLists = new ArrayList<>();
            imageUrlLists1 = new ArrayList<>();
            imageUrlLists2 = new ArrayList<>();

            OkHttpClientManager.getAsyn(StringUtils.HOMEPAGENEW20190605, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    relative_error.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        // Any exception from parsing or from filling the views is caught below. A
                        // malformed reply or a missing section therefore stops the filling
                        // partway, and views filled before the failure keep their new content.
                        final HomePagerModel bannersModel = gson.fromJson(response, HomePagerModel.class);
                        if (bannersModel != null) {
                            // Only status 200 with a non-null items object updates the page. Any
                            // other status leaves the previous content in place.
                            if (bannersModel.getStatus() == 200) {
                                 // The spinner started in initSwipeRefresh stops here once the page
                                 // is filled, and after any other reply or a failed request too.
                                 itemsBean = bannersModel.getItems() ;
                                 if(itemsBean!=null){
                                     showIcon();
                                     initViewPager(itemsBean.getBanner());
                                     zixunList = itemsBean.getNewsFxzx() ;
                                     zixunAutoList = itemsBean.getAutomaticNewsFxzx() ;
                                     // When the manual news list is non-empty but shorter than the
                                     // automatic list, the difference is taken from the head of
                                     // the automatic list, copied into NewsFxzxBean objects and
                                     // appended. For example, 2 manual and 5 automatic items give
                                     // cha = 3, so automatic items 0, 1 and 2 are appended and the
                                     // adapter gets 5 entries. When the manual list is not
                                     // shorter, it is used unchanged.
                                     if(zixunList!=null&&zixunList.size()!=0){
                                         //自动资讯补足手动资讯的条数差
                                         if(zixunAutoList!=null&&zixunAutoList.size()!=0&&zixunAutoList.size()-zixunList.size()>0){
                                             int cha = zixunAutoList.size()-zixunList.size() ;
                                             List<  HomePagerModel.ItemsBean.AutomaticNewsFxzxBean >  chaList =  zixunAutoList.subList(0,cha) ;
                                             for(int i = 0 ;i<chaList.size();i++){
                                                 HomePagerModel.ItemsBean.NewsFxzxBean  bean = new HomePagerModel.ItemsBean.NewsFxzxBean() ;
                                                 bean.setID(chaList.get(i).getID());
                                                 bean.setName(chaList.get(i).getName());
                                                 bean.setPicpath(chaList.get(i).getPicpath());
                                                 bean.setTime(chaList.get(i).getTime());
                                                 bean.setTypeID(chaList.get(i).getTypeID());
                                                 bean.setTypeName(chaList.get(i).getTypeName());
                                                 zixunList.add(bean) ;
                                             }
                                         }
                                         ziXunAdapter.setData(zixunList);
                                     }else {
                                         ziXunAdapter.setAutoData(zixunAutoList);
                                     }
                                     // getFlightPlay must hold at least four entries: 0 to 2 feed
                                     // these grids and entry 3 feeds gv_flyservice below. With
                                     // fewer entries the lookup throws, the exception is caught,
                                     // and the rest of the page stays unfilled.
                                     meetingAdapter = new MyMeetingAdapter(context,itemsBean.getFlightPlay().get(0).getGoodlist());
                                     gv_circle.setAdapter(meetingAdapter);
                                     meetingAdapter2 = new MyMeetingAdapter(context,itemsBean.getFlightPlay().get(1).getGoodlist());
                                     gv_pxxf.setAdapter(meetingAdapter2);
                                     meetingAdapter3 = new MyMeetingAdapter(context,itemsBean.getFlightPlay().get(2).getGoodlist());
                                     gv_gjxx.setAdapter(meetingAdapter3);
                                     topicList = itemsBean.getTopicCircle() ;
                                     // Caps the hot topics at three; for example, 5 topics leave
                                     // the first 3. subList is a view of the reply's list, and the
                                     // adapter and the click handler share that same view.
                                     if(topicList!=null&&topicList.size()>3){
                                         topicList = topicList.subList(0,3) ;
                                     }

                                     saleHomeAdapter = new MyFlySaleHomeAdapter(context, topicList);
                                     gv_hottopic.setAdapter(saleHomeAdapter);

                                     insuranceList = itemsBean.getInsurance() ;

                                     // The handler reads insuranceList, which this response
                                     // assigned just above, so the position matches the adapter's
                                     // data.
                                     insuranceAdapter =  new InsuranceRecyclerAdapter(context, insuranceList, new InsuranceRecyclerAdapter.setOnItemClick() {
                                         @Override
                                         public void onItemClick(int position) {
                                             intent = new Intent(context,FlyInsuranceDetailActivity.class) ;
                                             intent.putExtra("insuranceId",""+insuranceList.get(position).getInsuranceID());
                                             startActivity(intent);
                                         }
                                     }) ;
                                     gv_tuijian.setAdapter(insuranceAdapter);
                                     insuranceAdapter.notifyDataSetChanged();
                                     //显示数据
                                     quanList = itemsBean.getCircleDynamics() ;
                                     // A new feed adapter is built on every successful load with
                                     // the shared listener. That listener indexes quanList as
                                     // assigned on the line above.
                                     homePageAdapter = new PersonalSpaceHomePageAdapter(context, quanList, listener);
                                     ll_circle_dongtai.setAdapter(homePageAdapter);

                                     fastList = itemsBean.getFlightService() ;
                                     // The service grid shows FlightPlay entry 3.
                                     // fastInfoHomeAdapter is created once per setAdapter and only
                                     // gets new data here.
                                     fastInfoHomeAdapter.setData( itemsBean.getFlightPlay().get(3).getGoodlist());//设置适配器
                                     gv_flyservice.setAdapter(fastInfoHomeAdapter);//设置适配器
                                     //结束刷新
                                     mSwipeRefreshLayout.setRefreshing(false);
                                 // The second banner and the illustration load after the spinner
                                 // stops. An exception from either is still caught below.
                                 initGGViewPager1(itemsBean.getGuangGaowei1());
                                //飞行之家插画
                                Glide.with(HomePagerNew.this.getActivity())
                                        .load(itemsBean.getFlyingHomeBanner())
                                        .into(flyingHomeBanner_image);
                                 }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }else {
            relative_error.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            ToastUtils.showToast(context, "网络不可用");
        }
    }

    private void showIcon() {
    }

    /**
     * Unregisters the subscriber that initView registered on its first pass, so no more events
     * reach this fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Appends each banner's zbts_pic URL to imageUrlLists, which accsessNet has just recreated,
     * then configures and starts the auto-playing top banner with a 3000 ms delay. A null list
     * leaves the banner with no images.
     */
    public void initViewPager(final List<HomePagerModel.ItemsBean.BannerBean> foodInfo) {
        if (foodInfo != null) {
            for (int i = 0; i < foodInfo.size(); i++) {
                imageUrlLists.add(foodInfo.get(i).getZbts_pic());
            }
        }
        top_news_viewpager.setImages(imageUrlLists);
        top_news_viewpager.setBannerStyle(1);
        top_news_viewpager.setImageLoader(new MethodUtils.GlideImageLoader());
        top_news_viewpager.setBannerAnimation(Transformer.Default);
        top_news_viewpager.isAutoPlay(true);
        top_news_viewpager.setDelayTime(3000);
        top_news_viewpager.setIndicatorGravity(5);
        top_news_viewpager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // One URL was added per banner item, so position indexes foodInfo directly. A
                // non-zero HD_Id opens the registration page. Otherwise tsfs "商品推送" opens the
                // product detail, and any other non-empty tsfs opens tsurl in a browser when tsurl
                // is non-empty.
                if (foodInfo.get(position).getHD_Id() != 0) {
                    intent = new Intent(context, RegistrationShowActivity.class);
                    intent.putExtra("url", foodInfo.get(position).getTsurl());
                    intent.putExtra("activityId", foodInfo.get(position).getHD_Id());
                    intent.putExtra("isBack", false);
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {
                        if (foodInfo.get(position).getTsfs().equals("商品推送")) {
                            int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID();
                            Intent intent = new Intent(context, FlyDetailActivity.class);
                            intent.putExtra("flyId", fly_id);
                            intent.putExtra("shopType", foodInfo.get(position).getAPPModuleType());
                            startActivity(intent);
                        } else if (!(foodInfo.get(position).getTsurl()).equals("")) {
                            MethodUtils.jumpBrowser(context, foodInfo.get(position).getTsurl());
                        }
                    }
                }
            }
        });
        top_news_viewpager.start();
    }
    /**
     * Same setup as initViewPager, but for the second banner and without indicator gravity. A tap
     * has no HD_Id branch: it only checks tsfs, opening the product detail for "商品推送" and
     * otherwise the non-empty tsurl in a browser.
     */
    public void initGGViewPager1(final List<HomePagerModel.ItemsBean.GuangGaowei1Bean> foodInfo) {
        if (foodInfo != null) {
            for (int i = 0; i < foodInfo.size(); i++) {
                imageUrlLists1.add(foodInfo.get(i).getZbts_pic());
            }
        }
        top_news_viewpager1.setImages(imageUrlLists1);
        top_news_viewpager1.setBannerStyle(1);
        top_news_viewpager1.setImageLoader(new MethodUtils.GlideImageLoader());
        top_news_viewpager1.setBannerAnimation(Transformer.Default);
        top_news_viewpager1.isAutoPlay(true);
        top_news_viewpager1.setDelayTime(3000);
        top_news_viewpager1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {
                    if (foodInfo.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent = new Intent(context, FlyDetailActivity.class);
                        intent.putExtra("flyId", fly_id);
                        intent.putExtra("shopType", foodInfo.get(position).getAPPModuleType());
                        startActivity(intent);
                    } else if (!(foodInfo.get(position).getTsurl()).equals("")) {
                        MethodUtils.jumpBrowser(context, foodInfo.get(position).getTsurl());
                    }
                }
            }
        });
        top_news_viewpager1.start();
    }

    /**
     * Dispatches on the tapped view's id. Most cases start an activity. iv_jump_mall,
     * iv_jump_service and iv_jump_circle instead post MainJumpEvent with 5, 2 or 3.
     * flyingHomeBanner_image and a logged-in iv_flyindustry first send a request and navigate from
     * its reply.
     */
    @Override
    @SuppressLint("ResourceType")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search: //首页搜索
                intent = new Intent(context.getApplicationContext(), HomeSearchActivity.class);
                context.startActivity(intent);
                break;
            case R.id.rl_message: //消息列表
                intent = new Intent(context.getApplicationContext(), SubConversationListActivity.class);
                context.startActivity(intent);
                break;
            case R.id.iv_flyNews: //飞行数据
                intent = new Intent(context.getApplicationContext(), FlyDataActivity.class);
                context.startActivity(intent);
                break;
            case R.id.iv_flyziliao:
                intent = new Intent(context.getApplicationContext(), FlyInformationActivity1.class);
                context.startActivity(intent);
                break;
            case R.id.iv_companymap: //公司地图
                intent = new Intent(context.getApplicationContext(), AMapMarkActivity.class);
                context.startActivity(intent);
                break;
            case R.id.iv_flyindustry: //会员
               // A logged-in user goes through initMemberData, which picks the membership page.
               // Otherwise the login screen is opened with request code 100 from the activity held
               // in context, so the result is delivered to that activity, not to this fragment.
               if(isLogin()){
                   initMemberData();
               }else{
                   context.startActivityForResult(new Intent(context, LoginActivity.class), 100);

               }
                break;
            case R.id.iv_fnh: //飞年华
                intent = new Intent(context.getApplicationContext(), JumpBrowserActivity.class);
                intent.putExtra("url", StringUtils.FNHURL);
                intent.putExtra("title", "飞年华");
                context.startActivity(intent);
                break;
            case R.id.iv_fxq: //飞行圈
                intent = new Intent(context.getApplicationContext(), FlyCirclePager.class);
                context.startActivity(intent);
                break;
            case R.id.flyingHomeBanner_image: //飞行之家插图
                getWebUrl("HomePageFlyingHomeLink");
                break;
            case R.id.fly_bx: //保险
                intent = new Intent(context, FlyInsuranceActivity.class);
                intent.putExtra("type", "insuranceList");
                startActivity(intent);
                break;
            // The four section images pass the same shopType values the matching product grids use
            // in setAdapter.
            case R.id.image_zqxf: //飞行体验
                intent = new Intent(context, MallSaleListActivity.class);
                intent.putExtra("shopType", "GoodsFxtiyan");
                startActivity(intent);;
                break;
            case R.id.image_pxxf: //飞行培训
                intent = new Intent(context, MallSaleListActivity.class);
                intent.putExtra("shopType", "GoodsFxpeixun");
                startActivity(intent);;
                break;
            case R.id.image_gjxx: //飞机销售
                intent = new Intent(context, FlySaleActivity.class);
                intent.putExtra("shopType", "GoodsFjxiaoshou");
                startActivity(intent);;
                break;
            case R.id.image_fxzb: //飞行周边
                intent = new Intent(context, FlyDemoActivity.class);
                intent.putExtra("shopType", "GoodsFxzhoubian");
                startActivity(intent);;
                break;
            case R.id.iv_jump_mall:
                EventBus.getDefault().post(new MainJumpEvent(5));
                break;
            case R.id.iv_jump_insurance:
                intent = new Intent(context.getApplicationContext(), FlyInsuranceActivity.class);
                context.startActivity(intent);
                break;
            case R.id.iv_jump_service:
                EventBus.getDefault().post(new MainJumpEvent(2));
                break;
            case R.id.iv_jump_circle:
                EventBus.getDefault().post(new MainJumpEvent(3));
                break;
            case R.id.iv_jump_zixun:
                intent = new Intent(context.getApplicationContext(), FlyInformationActivity1.class);
                context.startActivity(intent);
                break;
            case R.id.tv_reload: //重新加载
                accsessNet();
                break;
            default:
                break;
        }
    }


    //webViewUrl
    public void getWebUrl(String linkModule) {
        String url = StringUtils.FLYHOMEURL + "?LinkModule=" + linkModule ;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                relative_error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        relative_error.setVisibility(View.GONE);
                        String weburl = jsonObject.getString("items");
                        intent = new Intent(context.getApplicationContext(), JumpBrowserActivity.class);
                        intent.putExtra("url", weburl);
                        intent.putExtra("title", "飞行之家");
                        context.startActivity(intent);
                    } else {
                        relative_error.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logged in means the LoginMessage preferences hold a non-zero int userid. As a side effect,
     * it copies that id into this.userid and MethodUtils.USERID and the DTM string into
     * MethodUtils.DMT, so initMemberData, called right after, queries the same user.
     */
    public boolean isLogin() {
        boolean result = false;
        sp = context.getSharedPreferences("LoginMessage", 0);
        int userid = sp.getInt("userid", 0);
        if (userid != 0) {
            this.userid = String.valueOf(userid);
            MethodUtils.USERID = userid;
            MethodUtils.DMT = sp.getString("DTM", "");
            result = true;
        }
        return result;
    }

    /**
     * Holds the last parsed member reply; each response overwrites it.
     */
    private PersonInfoModel personInfoModel = null;

    /**
     * 查询飞友信息
     */
    public void initMemberData() {
        String url = StringUtils.GETPERSONINFO + "?user_id=" + userid;
        Log.e("isis", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                if (personInfoModel != null) {
                    if (personInfoModel.getStatus() == 200) {
                        if (personInfoModel.getItems().getOpenMemberState().equals("未开通")) {
                            intent = new Intent(context, OpenMemberActivity.class);
                            intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                            context.startActivity(intent);
                        } else if (personInfoModel.getItems().getOpenMemberState().equals("生效中")) {
                            if (personInfoModel.getItems().getOpenMemberType().equals("入门级会员")) {
                                intent = new Intent(context, AlreadyOpenedMemberActivity.class);
                            } else {
                                intent = new Intent(context, ProfessionMemberOpenedActivity.class);
                            }
                            intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                            context.startActivity(intent);
                        } else if (personInfoModel.getItems().getOpenMemberState().equals("已过期")) {
                            if (personInfoModel.getItems().getOpenMemberType().equals("入门级会员")) {
                                intent = new Intent(context, ExpiredMemberActivity.class);
                                intent.putExtra("type", "入门级会员");
                            } else {
                                intent = new Intent(context, ExpiredMemberActivity.class);
                                intent.putExtra("type", "专业级会员");
                            }
                            intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });
    }


    /**
     * The badge total is the stored noticeCount plus MethodUtils.unreadCount: 0 hides the badge, 1
     * to 99 shows the number, and anything else shows "···". For example, 95 notices and 7 unread
     * messages give 102, shown as "···". A negative total also takes the last branch.
     * iv_tishitubiao2 must already have been found by initSwipeRefresh.
     */
    public void updateDot() {
        int notice = Integer.parseInt(SharePreferenceUtils.getParam(context, "noticeCount", "0").toString());
        int conversation = MethodUtils.unreadCount;
        int zong = notice + conversation;
        if (zong == 0) {
            iv_tishitubiao2.setVisibility(View.GONE);
        } else if (zong > 0 && zong < 100) {
            iv_tishitubiao2.setVisibility(View.VISIBLE);
            iv_tishitubiao2.setText("" + zong);
        } else {
            iv_tishitubiao2.setVisibility(View.VISIBLE);
            iv_tishitubiao2.setText("···");
        }
    }

    /**
     * Callback slot that holders of this fragment can set and read; the setter only stores it.
     */
    public  interface   OnButtonClick{
         void onClick(View v) ;
   }
    public OnButtonClick getOnButtonClick(){
        return  onButtonClick;
    }
    public void setOnButtonClick(OnButtonClick onButtonClick){
          this.onButtonClick=onButtonClick;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name matches the one passed to onPageEnd in onStop, so the two calls mark the
        // same page.
        JAnalyticsInterface.onPageStart(getActivity(), "Android-首页");
    }

    @Override
    public void onStop() {
        super.onStop();
        JAnalyticsInterface.onPageEnd(getActivity(), "Android-首页");
    }
}
