/*
 * Shows a paged news list for the category chosen in a tab strip, with a banner header, a
 * load-more footer, pull-to-refresh and error pages. onCreate starts by fetching the category
 * list, and only when that arrives does initView build the tabs, footer and header and request
 * page 0 of the first category. Each page request goes through queryFlyBaseInfo, which appends
 * into the shared lists and posts a code to the Handler h: 1 shows the data, 2 an empty page and 3
 * a network error page. Tab switches and refreshes reset paging and replace lists, and responses
 * meant for a replaced list are dropped. tv_more stays null until initView runs, and several
 * methods test it to tell whether that setup has happened.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyFlyInfoAdapter;
import com.example.admin.flycenterpro.model.FlyInfoTypeModel;
import com.example.admin.flycenterpro.model.FlyInfomationModel;
import com.example.admin.flycenterpro.model.HomeBannersModel;
import com.example.admin.flycenterpro.model.SelectItem;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class FlyInformationActivity extends AppCompatActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{
    /**
     * Each tab stands for one category of mTypeData in the same order, so the selected tab
     * position indexes that list.
     */
    @Bind(R.id.indicator)
    TabLayout indicator;//试图框架
    @Bind(R.id.flyinfoListview)
    ListView listview;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;// 返回键
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;// 右侧菜单按钮
    @Bind(R.id.tv_title)
    TextView tv_title;// 标题
    /**
     * The project's own refresh layout, which this activity drives through both setRefreshing for
     * pull-to-refresh and setLoading for load-more.
     */
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;// 等待框
    /**
     * Built for the first page of a query; later pages reuse it through setmData.
     */
    private MyFlyInfoAdapter adapter;
    /**
     * Items shown so far for the current category; a new list replaces it on each tab switch or
     * refresh, and that identity change is what marks older requests as stale.
     */
    private List<FlyInfomationModel.ItemsBean> lists;
    int typeId;
    /**
     * Static reference to the live activity, used as the Context for the network check, the detail
     * Intent and the browser jump; onDestroy clears it.
     */
    public static FlyInformationActivity instance = null;
    Intent intent;
    boolean isFirstCome = true;// 判断是不是第一次进入
    /**
     * Null until initView inflates the footer, so a null value means the category list has not
     * loaded yet.
     */
    private TextView tv_more;
    private ProgressBar pb;
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    private int mark;//type[参数]
    /**
     * Footer row holding tv_more and pb; the spinner replaces the text while a further page loads.
     */
    View footerLayout;
    /**
     * Set to 0 whenever paging restarts; the Handler uses zero to build a new adapter instead of
     * updating the old one, and loadData adds 10 per load-more.
     */
    int index=0;// 加载更多的 index
    /**
     * Taken from the count of the last item of the latest page and compared with lists.size() in
     * loadData to decide whether more pages exist.
     */
    int news_size=0;// 总条数
    /**
     * Page number sent as yema in the next request; it rises after each page that parses, so after
     * pages 0 and 1 it is 2.
     */
    int yema = 0;// 当前页数
    /**
     * Categories from the type request; initView needs at least one, since it reads element 0 for
     * the starting mark.
     */
    List<FlyInfoTypeModel.ItemsBean> mTypeData;
    List<SelectItem> list;
    /**
     * Banner inside the list header, configured once the banner request returns.
     */
    Banner banner_viewpager;
    /**
     * initData only starts the category request; the tabs, footer, header and first page are built
     * later in initView once that request succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_infomation);
        ButterKnife.bind(this);
        instance = this;
        tv_title.setText("环球飞讯");
        initData();
        lists = new ArrayList<>();
        initSwipeRefresh();
        setListener();
    }

    /**
     * Runs from the category response; after it tv_more is non-null, which makes initData ignore
     * further responses and lets onRefresh do a normal refresh.
     */
    public void initView() {
        iv_leftback.setOnClickListener(this);
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        // Footer and header are added here, before the Handler sets the adapter, which ListView
        // requires on older platforms.
        listview.addFooterView(footerLayout);
        setListView_HeadView();// 设置轮播图
        intent = getIntent();
        typeId = intent.getIntExtra("typeId", 0);
        // Tabs are added before the selection listener is attached, so the automatic selection of
        // the first tab does not fire a request; the first page is loaded explicitly with mark
        // taken from element 0.
        for(int i = 0 ;i < mTypeData.size();i++){
            indicator.addTab(indicator.newTab().setText(mTypeData.get(i).getBigclassName()));
        }
        indicator.setTabMode(TabLayout.MODE_SCROLLABLE);
        mark = mTypeData.get(0).getBigclassID();
        queryFlyBaseInfo(0);
        indicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Restarts paging for the chosen category: counters go to 0, the footer is re-enabled,
            // and a fresh lists makes any response still pending for the old category fail the
            // identity check.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<FlyInfomationModel.ItemsBean>();
                // 完成初始化工作
                tv_more.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                 mark = mTypeData.get(indicator.getSelectedTabPosition()).getBigclassID();
                 queryFlyBaseInfo(0);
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
     * Registers this activity for both pull-to-refresh (onRefresh) and load-more (onLoad), with
     * listview as the scrolling child.
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
    }

    /**
     * size is the page number sent as yema: 0 for a fresh load, otherwise the current yema from
     * loadData. The loading overlay shows only on the first call in the activity's life; the
     * Handler hides it after any result.
     */
    public   void queryFlyBaseInfo(int size) {
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);// 显示
            isFirstCome = false;
        }
        String url = StringUtils.FLYINFOMATIONLIST +"?typeID="+mark+"&yema="+size;
        // Being offline is reported the same way for every page, with the full network error page
        // through code 3.
        if (!NetWorkUtils.isConnected(instance)){
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        }else{
            // Captured so each callback can tell whether a tab switch or refresh replaced lists
            // after the request was sent; if so the result belongs to an old query and is ignored.
            final List<FlyInfomationModel.ItemsBean> requestList = lists;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (requestList != lists) {
                        return;
                    }
                    // A failure on the first page shows the network error page; on a later page
                    // only the footer is restored, so the user can try load-more again.
                    if (yema == 0) {
                        h.sendMessage(Message.obtain(h, 3));
                    } else {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                }
                @Override
                public void onResponse(String response) {
                    if (requestList != lists) {
                        return;
                    }
                    Gson gson = new Gson();
                    FlyInfomationModel flyinfoList = gson.fromJson(response,FlyInfomationModel.class);
                    if (flyinfoList.getStatus() == 200) {
                        try {
                            List<FlyInfomationModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            // Appends every item; news_size ends as the count of the last item, so
                            // a page of 10 items each with count 25 leaves news_size at 25.
                            for (FlyInfomationModel.ItemsBean ziinfo: zixunListx) {
                                        news_size = ziinfo.getCount();
                                        lists.add(ziinfo);
                            }
                            // yema advances only after a page parses, so a failed page is
                            // requested again with the same number.
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } catch (Exception e) {
                            // Anything thrown while reading the items counts as the end: after
                            // page 0 the footer says all is loaded and is disabled, while on page
                            // 0 code 2 shows the empty page.
                            if (yema != 0) {
                                pb.setVisibility(View.GONE);
                                tv_more.setVisibility(View.VISIBLE);
                                tv_more.setText("数据已加载完毕");
                                tv_more.setEnabled(false);
                            } else {
                                Message m = Message.obtain(h, 2);
                                h.sendMessage(m);
                            }
                        }
                    } else {
                        // A non-200 status gets the same handling as an unreadable item list.
                        if (yema != 0) {
                            pb.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            tv_more.setText("数据已加载完毕");
                            tv_more.setEnabled(false);
                        } else {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    }
                }
            });
        }
    }


    /**
     * The header is added only when the list has none, so the banner and its request are set up
     * once. The header joins the list at once while the images arrive later; if the banner request
     * fails the banner is never configured.
     */
    public void setListView_HeadView(){
        if (listview.getHeaderViewsCount() == 0) {
            View headerView = getLayoutInflater().inflate(R.layout.headviewbanner_layout, null);
            banner_viewpager = (Banner) headerView.findViewById(R.id.banner_viewpager);
            OkHttpClientManager.getAsyn(StringUtils.PUSHBANNER + "?type=fxzx", new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }
                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        HomeBannersModel bannersModel = gson.fromJson(response,HomeBannersModel.class);
                        if (bannersModel.getStatus() == 200){
                            initGGViewPager1(bannersModel.getItems());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // As the only header it takes list position 0, which is why the item click listener
            // subtracts one.
            listview.addHeaderView(headerView);
        }
    }

    /**
     * Collects each entry's image URL in order, so a banner position indexes foodInfo directly in
     * the click handler; a null list gives an empty image list.
     */
    public void initGGViewPager1(final List<HomeBannersModel.ItemsBean> foodInfo) {
        List<String> imageUrlLists1 = new ArrayList<>();
        if (foodInfo != null) {
            for (int i = 0; i < foodInfo.size(); i++) {
                imageUrlLists1.add(foodInfo.get(i).getAppggw_pic());
            }
        }
        banner_viewpager.setImages(imageUrlLists1);
        banner_viewpager.setBannerStyle(1);
        banner_viewpager.setImageLoader(new MethodUtils.GlideImageLoader());
        banner_viewpager.setBannerAnimation(Transformer.Default);
        banner_viewpager.isAutoPlay(true);
        banner_viewpager.setDelayTime(3000);
        banner_viewpager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // When tsfs equals the goods-push text the goods detail screen opens, with type
                // pintuan added for PinTuanGoods items; otherwise a non-empty tsurl opens in the
                // browser. Entries with an empty tsfs do nothing.
                if (!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {
                    if (foodInfo.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent = new Intent(getApplicationContext(),CompanyShopDetailActivity.class);
                        intent.putExtra("sale_id",fly_id);
                        if(foodInfo.get(position).getAPPShang_GoodsClass().equals("PinTuanGoods")){
                            intent.putExtra("type","pintuan");
                        }
                        startActivity(intent);
                    } else if (!foodInfo.get(position).getTsurl().equals("")) {
                        MethodUtils.jumpBrowser(FlyInformationActivity.instance, foodInfo.get(position).getTsurl());
                    }
                }
            }
        });
        banner_viewpager.start();
    }
    public void setListener() {
        // Reports the visit with a device ID and this column's name; both outcomes of the request
        // are ignored.
        String url = StringUtils.FLYCENTERTONGJI+"?ipaddress="+ DeviceUtil.getUniquePsuedoID()+"&lanmo=Flyzixun&to_type=Android";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }
            @Override
            public void onResponse(String response) {
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // scrollFlag is true only while a finger drags the list, so onScroll's direction
                // check reacts to drags and not to flings.
                switch (scrollState) {
                    // 当屏幕滚动且用户使用的触碰或手指还在屏幕上时
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    // 当屏幕停止滚动
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // When the list stops at its last row the back-to-top button appears, and
                        // at the first row it hides; if both hold, as in a short list, the later
                        // hide wins.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    // 由于用户的操作，屏幕产生惯性滑动力，滑动后停止
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Once the list's bottom reaches at least the window height, comparing the first
                // visible position with the last one seen gives the direction: moving down, for
                // example from 3 to 5, shows the button and moving up hides it; equal positions
                // change nothing.
                if (scrollFlag) {
                    // 判断滚动方向
                    if (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                            lastVisibleItemPosition = firstVisibleItem;
                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.GONE);
                            lastVisibleItemPosition = firstVisibleItem;
                        }
                    }
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the banner header and lists.size() + 1 is the footer, so only
            // positions 1 to lists.size() map to items, at index position - 1.
            if (position != 0) {
                if (position <= lists.size()){
                    Intent intent = new Intent(instance, FlyInformationDetailActivity.class);
                    int fly_infomation_id = lists.get(position-1).getFxzx_id();
                    intent.putExtra("fly_infomation_id", fly_infomation_id);
                    startActivity(intent);
                }
            }
            }
        });
    }
    /**
     * Created while the activity is constructed, so messages are handled on that thread's looper;
     * every code ends by hiding the loading overlay and the refresh spinner.
     */
    private Handler h = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 means a fresh query, so a new adapter is built on the new lists and
                    // the total is toasted; otherwise the adapter takes the current list and
                    // redraws, and the footer and load state are reset.
                    if (index == 0) {
                        adapter = new MyFlyInfoAdapter(FlyInformationActivity.this,
                                lists, false);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToast(FlyInformationActivity.this, "共"+news_size+"条");
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.wuneirong);
                    tv_error.setText("很抱歉，暂无更多内容呢~");
                    break;
                case 3:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            rl_loading.setVisibility(View.GONE);// 隐藏
            mSwipeRefreshLayout.setRefreshing(false);
        }

    };
    /**
     * Shared by the footer button and the layout's load callback. When news_size equals
     * lists.size() the footer is disabled as complete; otherwise the spinner replaces the text and
     * page yema is requested. With news_size 25 and 20 items in after two pages, page 2 is
     * fetched; once 25 items are in, the next call stops.
     */
    private void loadData() {
        index = index + 10;
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        }else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }

    /**
     * Before initView has run there is nothing to refresh, so the category request is tried again
     * instead. Otherwise paging restarts on a new lists for the current mark, which also drops any
     * pending page for the old list.
     */
    @Override
    public void onRefresh() {
        if (tv_more == null) {
            initData();
            return;
        }
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<FlyInfomationModel.ItemsBean>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        loadData();
    }

    /**
     * Loads the categories that drive the tabs. Errors show the network page and responses are
     * handled only while tv_more is null, so once initView has run a later response cannot add
     * tabs and footer twice; a non-200 status shows the empty page.
     */
    private void initData() {
        OkHttpClientManager.getAsyn(StringUtils.FLYINFOTYPE, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (tv_more == null) {
                    h.sendMessage(Message.obtain(h, 3));
                }
            }

            @Override
            public void onResponse(String response) {
                if (tv_more != null) {
                    return;
                }
                Gson gson = new Gson();
                FlyInfoTypeModel flyInfoTypeModel = gson.fromJson(response, FlyInfoTypeModel.class);
                if (flyInfoTypeModel.getStatus() == 200) {
                    mTypeData =  flyInfoTypeModel.getItems();
                    initView();
                } else {
                    h.sendMessage(Message.obtain(h, 2));
                }
            }
        });
    }
    /**
     * Back closes the screen, back-to-top scrolls to the first row, and the footer text loads the
     * next page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }
    /**
     * Page start here pairs with page end in onPause under the same name, so both analytics
     * libraries time each visible period.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        JAnalyticsInterface.onPageStart(this,"Android-环球飞讯列表");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        JAnalyticsInterface.onPageEnd(this,"Android-环球飞讯列表");
    }
    /**
     * The static reference is cleared only while it still points at this activity, so an instance
     * created in the meantime keeps it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

}
