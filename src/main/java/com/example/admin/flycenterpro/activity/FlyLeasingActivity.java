/*
 * Shows a paged list of aircraft leasing offers for one company, with a banner header, a load-more
 * footer and a filter bar for region and aircraft model. Each query builds its URL from the static
 * filters in DataUtils, the page counter yema and companyId. Its callback appends items to lists
 * and posts a message to the handler h, and only h switches between the list, empty, no-network
 * and failure layouts. Refresh, a new sort or a new filter all reset index, yema and news_size and
 * replace lists, so replies meant for the old list are discarded. Loading more compares news_size
 * with lists.size() before asking for page yema.
 */
package com.example.admin.flycenterpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyFlyLeasingAdapter;
import com.example.admin.flycenterpro.model.Address;
import com.example.admin.flycenterpro.model.FlyBaseClubFilterData;
import com.example.admin.flycenterpro.model.FlyLeasingModel;
import com.example.admin.flycenterpro.model.HomeBannersModel;
import com.example.admin.flycenterpro.model.data.FlyCompanyModelUtil;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.filterview.FlyCompanyFilterView;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 飞机租赁界面
 */
public class FlyLeasingActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so none of them can be
     * used before that call.
     */
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.fv_top_filter)
    FlyCompanyFilterView fvTopFilter;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;//刷新控件
    @Bind(R.id.flyleasingListview)
    ListView listview;//列表
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;//错误提示布局
    @Bind(R.id.iv_error)
    ImageView iv_error;//错误图片
    @Bind(R.id.tv_error)
    TextView tv_error;//错误描述
    @Bind(R.id.iv_backtotop)//一键回顶
            ImageView iv_backtotop;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    /**
     * mContext and mActivity are set in initSpinnerView, and the filter-click listener uses
     * mContext for its dp to px conversion.
     */
    private Context mContext;
    private Activity mActivity;
    private int mScreenHeight;
    FlyBaseClubFilterData filterData;
    View footerLayout;

    private MyFlyLeasingAdapter adapter;
    private List<FlyLeasingModel.ItemsBean> lists;
    /**
     * Assigned only when setListView_HeadView inflates the header, and used later by
     * initGGViewPager1 once the banner reply arrives.
     */
    Banner banner_viewpager;
    /**
     * Shows the full-screen loading layout only for the first query. Later queries rely on the
     * refresh spinner or the footer progress bar instead.
     */
    boolean isFirstCome = true;
    private TextView tv_more;
    private ProgressBar pb;
    /**
     * Set in onCreate and cleared in onDestroy; the banner click passes it to jumpBrowser.
     */
    public static FlyLeasingActivity instance = null;
    private int companyId;
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    /**
     * Measured in dp; the filter click converts it with dp2px before scrolling.
     */
    private int titleViewHeight = 50;// 顶部悬浮部分的高度
    private int filterPosition = -1;// 记录点击的筛选位置
    private int adViewHeight = 180;// 广告栏高度
    private int filterViewTopSpace;// 悬浮viewTopY的距离
    private int adViewTopSpace;// 广告距离top的多少
    private int filterViewPosition = 4;// FilterView的位置
    //用来记录页码
    int index = 0;
    /**
     * Total item count reported by the server. Paging stops once lists reaches it. It goes back to
     * 0 with yema, so an empty first page counts 0.
     */
    int news_size = 0;
    /**
     * Next page number sent as the yema parameter. It is incremented after each status-200 reply,
     * and handler case 2 uses 0 to tell an empty first page from the end of the list.
     */
    int yema = 0;

    /**
     * The order of calls matters: views must be bound before initView uses them, and mContext is
     * set by initSpinnerView before the filter listeners that read it are attached in setListener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_leasing);
        instance = this;
        // Fills the @Bind fields; every method called after this line reads them.
        ButterKnife.bind(this);
        initView();
        initSpinnerView();
        initSwipeRefresh();
        setListener();
    }


    /*
       初始化view
    */
    public void initView() {
        // Clears the shared static filters so a new screen starts unfiltered, whatever was picked
        // on an earlier visit.
        DataUtils.provinceName = "";
        DataUtils.jixingId = "";
        tv_title.setText("飞机租赁");
        // Defaults to 0 when the extra is missing, and that 0 is then sent as companyid in every
        // list query.
        companyId = getIntent().getIntExtra("companyId", 0);//公司id
        //赋值引用控件的事件
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        //底部加载更多的控件
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        // The footer and the banner header are both attached here, before the handler first calls
        // setAdapter on the list.
        listview.addFooterView(footerLayout);
        //设置ListView头部广告栏
        setListView_HeadView();
        // lists must exist before initSwipeRefresh fires the first query, because that query
        // captures this list as its target.
        lists = new ArrayList<>();
    }

    /**
     * 设置ListView头部广告栏
     */
    public void setListView_HeadView() {
        // The guard keeps the list to a single banner header, so item positions are offset by
        // exactly one.
        if (listview.getHeaderViewsCount() == 0) {
            View headerView = getLayoutInflater().inflate(R.layout.headviewbanner_layout, null);
            banner_viewpager = (Banner) headerView.findViewById(R.id.banner_viewpager);
            //加载轮播图
            OkHttpClientManager.getAsyn(StringUtils.PUSHBANNER + "?type=znts", new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        HomeBannersModel bannersModel = gson.fromJson(response, HomeBannersModel.class);
                        // Only a status of 200 fills the banner; any parse failure is caught and
                        // printed below.
                        if (bannersModel.getStatus() == 200) {
                            initGGViewPager1(bannersModel.getItems());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // The header takes list position 0, which the item-click listener skips and subtracts.
            listview.addHeaderView(headerView);
        }
    }

    /**
     * @param foodInfo 说明：加载轮播图片
     */
    public void initGGViewPager1(final List<HomeBannersModel.ItemsBean> foodInfo) {
        // A null item list gives an empty image list, so the banner still starts, but with no
        // pages.
        List<String> imageUrlLists1 = new ArrayList<String>();
        if (foodInfo != null) {
            for (int i = 0; i < foodInfo.size(); i++) {
                imageUrlLists1.add(foodInfo.get(i).getAppggw_pic());
            }
        }
        //设置图片集合
        banner_viewpager.setImages(imageUrlLists1);
        //设置banner样式
        banner_viewpager.setBannerStyle(1);
        //设置图片加载器
        banner_viewpager.setImageLoader(new MethodUtils.GlideImageLoader());
        //设置banner动画效果
        banner_viewpager.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner_viewpager.isAutoPlay(true);
        // Slides change every 3000 ms.
        banner_viewpager.setDelayTime(3000);
        // 设置监听
        banner_viewpager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //商品推送跳转到商品详情，否则打开网址链接
                if (!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {
                    // Product pushes open the shop detail page using the goods id as sale_id. Any
                    // other push type opens its tsurl.
                    if (foodInfo.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID();//获取商品ID
                        Intent intent = new Intent(getApplicationContext(), CompanyShopDetailActivity.class);
                        intent.putExtra("sale_id", fly_id);
                        // Group-buy goods add a type extra so the detail page can treat them as
                        // group purchases.
                        if (foodInfo.get(position).getAPPShang_GoodsClass().equals("PinTuanGoods")) {
                            intent.putExtra("type", "pintuan");//拼团标志
                        }
                        startActivity(intent);//启动
                    } else {
                        // Items with an empty URL do nothing.
                        if (!foodInfo.get(position).getTsurl().equals("")) {
                            //跳转到浏览器页面
                            MethodUtils.jumpBrowser(FlyLeasingActivity.instance, foodInfo.get(position).getTsurl());
                        }
                    }
                }
            }
        });
        //开始轮播
        banner_viewpager.start();
    }

    /**
     * 设置事件侦听的方法
     */
    public void setListener() {
        //统计数量
        String url = StringUtils.FLYCENTERTONGJI + "?ipaddress=" + DeviceUtil.getUniquePsuedoID() + "&lanmo=Flyzulin&to_type=Android";
        // Sends a visit count with the device id; both callbacks ignore the outcome.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            /**
             * monitor the scroll position
             *
             * @param view
             * @param scrollState
             */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // scrollFlag is true only while a finger drags the list, so the direction check in
                // onScroll is skipped during flings and at rest.
                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_IDLE:// 空闲状态
                        scrollFlag = false;
                        // 判断滚动到底部
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        // 判断滚动到顶部
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 滑动状态
                        scrollFlag = true;
                        break;
                    case OnScrollListener.SCROLL_STATE_FLING:// 滑翔状态
                        scrollFlag = false;
                        break;
                }
            }

            /**
             * 监听滑动的方向
             * @param firstVisibleItem  //当前能看见的第一个列表项ID（从0开始）
             * @param visibleItemCount  //当前能看见的列表项个数（小半个也算）
             * @param totalItemCount    //列表项共数
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                //判断是否滚动
                if (scrollFlag) {
                    //当前悬浮条的距离top 默认显示
                    int filterViewTopY = DensityUtils.getScreenViewBottomHeight(listview);
                    // The direction logic runs only while the bottom of the list view sits at or
                    // below the window height.
                    if (filterViewTopY >= DensityUtils.getWindowHeight(FlyLeasingActivity.this)) {
                        // Moving the first visible item down the list shows the back-to-top
                        // button, and moving it back up hides it.
                        if (firstVisibleItem > lastVisibleItemPosition) {// 上移
                            iv_backtotop.setVisibility(View.VISIBLE);
                        } else if (firstVisibleItem < lastVisibleItemPosition) {// 下移
                            iv_backtotop.setVisibility(View.GONE);
                        } else {
                            // An unchanged first item returns early, so lastVisibleItemPosition is
                            // left as it was.
                            return;
                        }
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the banner header and lists.size() + 1 is the footer, so only
                // positions 1 to lists.size() open a detail page. For example, position 3 reads
                // lists.get(2).
                if (position != 0 && position <= lists.size()) {
                    Intent intent = new Intent(getApplicationContext(), FlyLeasingDetailActivity.class);
                    int fly_leasing_id = lists.get(position - 1).getChuzhu_id();
                    intent.putExtra("fly_leasing_id", fly_leasing_id);//飞机租赁ID
                    intent.putExtra("leasing_jixing", lists.get(position - 1).getJxname());
                    startActivity(intent);
                }
            }
        });
        fvTopFilter.setOnFilterClickListener(new FlyCompanyFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                //1.记录点击标题的位置
                filterPosition = position;
                //2.将顶部悬浮条打开
                fvTopFilter.showFilterLayout(position);
                //3.悬浮条不在标题栏下方时，滚动到FilterView在ListView中的位置
                if (titleViewHeight - 3 > filterViewTopSpace || filterViewTopSpace > titleViewHeight + 3) {
                    listview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtils.dp2px(mContext, titleViewHeight));
                }
            }
        });
        fvTopFilter.setOnItemSortClickListener(new FlyCompanyFilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(Address entity) {
                // A new sort choice resets the paging state and starts a fresh list, so replies
                // still pending for the old list are dropped.
                fvTopFilter.setTvSort(entity.getBigclassName());
                index = 0;
                yema = 0;
                news_size = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<FlyLeasingModel.ItemsBean>();
                // An id of 0 clears the model filter to an empty string; any other id is sent as
                // text.
                if (entity.getBigclassID() == 0) {
                    DataUtils.jixingId = "";
                } else {
                    DataUtils.jixingId = entity.getBigclassID() + "";
                }
                // Asks for page 0 using the new model and the current region.
                queryFlyTrainingInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
            }
        });
        fvTopFilter.setOnItemFilterClickListener(new FlyCompanyFilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(Address entity) {
                // A new region choice resets the paging state in the same way as a sort choice.
                fvTopFilter.setTvFilter(entity.getBigclassName());
                index = 0;
                yema = 0;
                news_size = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<FlyLeasingModel.ItemsBean>();
                // An id of 0 clears the region; otherwise the region's name, not its id, becomes
                // the filter.
                if (entity.getBigclassID() != 0) {
                    DataUtils.provinceName = entity.getBigclassName();
                } else {
                    DataUtils.provinceName = "";
                }
                queryFlyTrainingInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clears the static filters so the next visit starts unfiltered.
        super.onBackPressed();
        DataUtils.provinceName = "";
        DataUtils.jixingId = "";
    }

    /*
       刷新控件
    */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);//显示控件刷新的事件
        mSwipeRefreshLayout.setOnLoadListener(this);//显示加载更多的事件
        // The refresh layout watches this list to decide when pull-to-refresh and pull-up loading
        // apply.
        mSwipeRefreshLayout.setChildView(listview);//添加刷新的列表
        //颜色条
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        //获取数据
        queryFlyTrainingInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
    }


    /*
        设置顶部条件
     */
    public void initSpinnerView() {
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(this);
        filterData = new FlyBaseClubFilterData();
        filterData.setAddressChinaList(FlyCompanyModelUtil.getAddressChinaData());//设置商家地址条件
        filterData.setAddressForeignList(FlyCompanyModelUtil.getAddressForeignData());//设置机型条件
        // The filter bar takes the region lists built above as its menus.
        fvTopFilter.setFilterData(mActivity, filterData);//初始化条件菜单
    }


    /**
     * 获取飞机租赁列表
     *
     * @param provinceName
     * @param jixing
     */

    public void queryFlyTrainingInfo(String provinceName, String jixing, final int size) {
        // The overlay shown here is hidden at the end of handleMessage, except in the early return
        // of case 2.
        if (isFirstCome) {
            //显示缓冲框
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        // Both filters may be empty. For example, with no filters, size 0 and companyId 7, the
        // query ends with BigclassID=&fly_BigclassID=&yema=0&companyid=7.
        String url = StringUtils.FLYLEASINGLIST + "?BigclassID=" + provinceName + "&fly_BigclassID=" + jixing + "&yema=" + size + "&companyid=" + companyId;
        // Without a connection, no request is made and message 3 shows the no-network layout.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            //判断是否有网络，如果没有就给出提示
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            // Captures the list at the moment of the request, so the reply can check whether lists
            // has been replaced since.
            final List<FlyLeasingModel.ItemsBean> target = lists;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                // On a network error message 4 ends the spinners and tells the user.
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 4);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    // A reply for a list replaced since (refresh or new filter) is dropped.
                    if (target != lists) {
                        return;
                    }
                    Gson gson = new Gson();
                    FlyLeasingModel flyinfoList = gson.fromJson(response, FlyLeasingModel.class);
                    // Status 200 appends the items and advances yema, even when the page is empty.
                    // Status 400 posts message 2. Any other status posts nothing, so the spinners
                    // stay on.
                    if (flyinfoList.getStatus() == 200) {
                        List<FlyLeasingModel.ItemsBean> zixunListx = flyinfoList.getItems();
                        for (FlyLeasingModel.ItemsBean ziinfo : zixunListx) {
                            // Every item carries the total count, so the last one wins. An empty
                            // item list leaves news_size as it was (0 on a first page).
                            news_size = ziinfo.getCount();
                            lists.add(ziinfo);
                        }
                        yema++;
                        Message m = Message.obtain(h, 1);
                        h.sendMessage(m);
                    } else if (flyinfoList.getStatus() == 400) {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }
            });
        }

    }

    /**
     * Every change to the layout goes through this handler. A Handler built without a looper uses
     * the looper of the thread that creates the activity.
     */
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            //消息分类
            switch (msg.what) {
                case 1:
                    //数据加载完成
                    fvTopFilter.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // An index of 0 marks the first page: a new adapter is built over lists and
                    // the total is shown in a toast. Later pages hand the grown list to the
                    // existing adapter.
                    if (index == 0) {
                        adapter = new MyFlyLeasingAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToast(getApplicationContext(), "共" + news_size + "条");
                    } else {
                        adapter.setmData(lists);//加入到适配器的list中
                        adapter.notifyDataSetChanged();//自动刷新数据
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    //已加载完毕
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    } else {
                        fvTopFilter.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                    }
                    break;
                case 3:
                    //没有网络
                    fvTopFilter.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
                case 4:
                    //请求失败
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    pb.setVisibility(View.GONE);
                    tv_more.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(getApplicationContext(), "网络请求失败，请稍后重试");
                    break;
            }
            // Runs for every case except the early return in case 2.
            rl_loading.setVisibility(View.GONE);
        }
    };

    /**
     * index grows before the check, so any reply to a later page takes the adapter-update branch
     * in the handler.
     */
    private void loadData() {//二次加载
        index += 10;
        // Loading stops once the reported total matches what is held. For example, with a count of
        // 23 and 23 items in lists, the footer is disabled. With an empty first page, both values
        // are 0, so loading stops as well.
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            //显示加载的进度圈
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyTrainingInfo(DataUtils.provinceName, DataUtils.jixingId, yema);
        }
    }

    @Override
    public void onRefresh() {//刷新
        // Resets the paging state in the same way as a filter change, then restores the footer and
        // stops any pending load-more spinner.
        index = 0;
        yema = 0;
        news_size = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        queryFlyTrainingInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                //关闭当前页面
                this.finish();
                // Clears the static filters in the same way as the system back key.
                DataUtils.provinceName = "";
                DataUtils.jixingId = "";
                break;
            case R.id.iv_backtotop://一键回顶部
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoad() {
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics calls in onResume and onPause are paired for each visible period of the
        // screen.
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
        // Clears the static reference only if it still points at this activity, so an older screen
        // being destroyed cannot clear a newer one.
        if (instance == this) {
            instance = null;
        }
    }
}
