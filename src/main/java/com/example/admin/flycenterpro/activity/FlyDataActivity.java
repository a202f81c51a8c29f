/*
 * Shows a paged list of aircraft entries with a banner or brand header, a filter bar,
 * pull-to-refresh, load-more and keyword search. onCreate must run initSpinnerView before
 * initView, because initView passes mActivity and filterData to the filter bar. initSwipeRefresh
 * then issues the first query, and setListener wires scrolling, item clicks and the three filter
 * callbacks. Every query appends rows into the shared lists field and reports to the Handler h
 * with what 1 (rows), 2 (bad status) or 3 (no network or failed request). The handler then
 * switches between the list and the error panel. Filter choices live in the static DataUtils
 * fields, which back navigation resets to defaults.
 */
package com.example.admin.flycenterpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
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
import com.example.admin.flycenterpro.adapter.FlyDataAdapter;
import com.example.admin.flycenterpro.homepaper.SearchActivity;
import com.example.admin.flycenterpro.model.BrandModelNew;
import com.example.admin.flycenterpro.model.FilterData;
import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.FlySaleModel;
import com.example.admin.flycenterpro.model.HomeBannersModel;
import com.example.admin.flycenterpro.model.JiXingAndBrand;
import com.example.admin.flycenterpro.model.data.FlySaleModelUtil;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.filterview.FlySaleOneFilterView;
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
 * describe: 机型百科列表
 */
public class FlyDataActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Static reference set in onCreate. Code here uses it as the Context for toasts, the window
     * height and the browser jump.
     */
    public static FlyDataActivity instance = null;
    @Bind(R.id.fv_top_filter)
    FlySaleOneFilterView fvTopFilter;  //筛选
    @Bind(R.id.swipe_refresh_widget)  //刷新
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.flysaleListview)  //列表
    ListView listview;
    @Bind(R.id.ll_searchResult)  //搜索
    LinearLayout ll_searchResult;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop) //置顶
    ImageView iv_backtotop;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;  //标题
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * Both mContext and mActivity are set in initSpinnerView and point at this activity.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * This object is replaced with a new list whenever a filter changes or a refresh starts.
     * Pending responses compare against it to discard results meant for an older list.
     */
    private List<FlySaleModel.ItemsBean> lists;//存放列表内容的集合
    private FlyDataAdapter adapter;
    private FilterData filterData;
    private int mScreenHeight;

    private int count = 0;
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    View footerLayout;
    private TextView tv_more;
    private ImageView image_end;
    private ProgressBar pb;

    private String searchKey;
    /**
     * Offset used only to tell the first page from later ones. It is 0 after a reset and grows by
     * 10 in loadData, and the handler builds a new adapter only when it is 0.
     */
    int index = 0;
    /**
     * Total row count reported by the server. loadData compares it with lists.size() to decide
     * whether more pages remain.
     */
    int news_size = 0;
    /**
     * Page number sent as yema in the next request. It starts at 0 and is incremented after each
     * page with status 200.
     */
    int yema = 0;
    /**
     * Makes the full-screen loading panel appear only for the first request of the activity's
     * life.
     */
    boolean isFirstCome = true;

    ImageView expand_view;
    TextView tv_brandIntro;

    /**
     * Height of the title bar in dp. The filter bar is scrolled to sit this far below the top.
     */
    private int titleViewHeight=50;
    private int filterPosition=-1; //筛选
    private int filterViewTopSpace;//顶部间隔
    private  int adViewTopSpace;  //广告高度
    private int adViewHeight=180;
    /**
     * Row position, header included, that is scrolled to when the filter bar is opened.
     */
    private int filterViewPosition =4; //筛选

    /**
     * Number of lines the brand introduction shows while collapsed.
     */
    int maxLine = 4;
    View headerView;
    //轮播
    Banner banner_viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_data);
        ButterKnife.bind(this);
        instance = this;

        // Must come first, since initView reads mActivity and filterData, which this sets.
        initSpinnerView();
        initView();
        // Starts the first request with type rm_fly, brand 0 and page 0.
        initSwipeRefresh();
        setListener();//监听

    }



    public void initView() {

        tv_title.setText("机型百科");
        iv_share.setVisibility(View.GONE);  //隐藏分享

        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        iv_search.setOnClickListener(this);

        setListView_HeadView(); //头部

        // Registers the banner header first, then the footer below. Item positions are therefore
        // shifted by one header row.
        fvTopFilter.setFilterData(mActivity, filterData); //筛选

        //FootView的初始化
        footerLayout = this.getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);  //加载更多
        image_end = (ImageView) footerLayout.findViewById(R.id.image_end); //没有数据了
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        image_end.setOnClickListener(this);
        listview.addFooterView(footerLayout);

        // Starts empty; the first query response appends into this same list.
        lists = new ArrayList<FlySaleModel.ItemsBean>();
        iv_clear.setOnClickListener(this);

    }


    public void setListener() {
        //点击量统计
        String URL = StringUtils.FLYCENTERTONGJI + "?ipaddress=" +
                DeviceUtil.getUniquePsuedoID() + "&lanmo=" + "Fjxs" + "&to_type=" + "Android";
        OkHttpClientManager.getAsyn(URL, new OkHttpClientManager.ResultCallback<String>() {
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

                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        scrollFlag = false;
                        // When idle, the back-to-top button is shown at the bottom and hidden at
                        // the top. The top check runs second, so a list that fits on one screen
                        // ends with the button hidden.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        //判断滚动到顶部
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    //滑动
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    //滑翔
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // 列表底部超出屏幕时，按滑动方向显示或隐藏置顶按钮
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the header, and positions past lists.size() are the footer. Rows
                // map to lists[position - 1], so position 3 opens lists[2].
                if (position == 0 || position > lists.size()) {
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), FlyDataDetailActivity.class);
                int fly_id = lists.get(position - 1).getFly_id();  //传入点击的飞机的id
                intent.putExtra("fly_id", fly_id);
                // DataUtils.type, set from the sort filter, is passed on with the id. The detail
                // screen also reads the name and id stored in DataUtils below.
                intent.putExtra("type", DataUtils.type);

                DataUtils.jixing_name = lists.get(position - 1).getJixing_name();
                DataUtils.jixing_yx_id = fly_id;
                DataUtils.jixing_yx_name = lists.get(position - 1).getJixing_name();

                startActivity(intent);
            }
        });

        fvTopFilter.setOnFilterClickListener(new FlySaleOneFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                ll_searchResult.setVisibility(View.GONE);  //搜索结果时隐藏布局
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);

                /*
                 *  Function: 设定筛选位置
                 */
                if ((titleViewHeight - 3) > filterViewTopSpace || filterViewTopSpace > (titleViewHeight + 3)){
                    listview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtils.dp2px(mContext, titleViewHeight));
                }
            }
        });

        fvTopFilter.setOnItemCategoryClickListener(new FlySaleOneFilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(JiXingAndBrand entity) {
                // Ignores category picks while FlySaleModelUtil reports a load in progress.
                if (FlySaleModelUtil.isLoading) {
                    return;
                }
                ll_searchResult.setVisibility(View.GONE);
                fvTopFilter.setTvCategory(entity.getFly_BigclassName());
                fvTopFilter.setTvFilter(entity.getBrandModel().getBigclassName());
                DataUtils.jixing = entity.getFly_BigclassID();
                DataUtils.brand = entity.getBrandModel().getBigclassID();
                // A new list object makes any response still pending for the old filter fail its
                // target check and be dropped. Resetting index and yema makes the handler rebuild
                // the adapter from page 0.
                lists = new ArrayList<FlySaleModel.ItemsBean>();
                index = 0;
                yema = 0;
                queryFlyInfo(DataUtils.type, DataUtils.jixing, DataUtils.brand, 0);

            }
        });

        fvTopFilter.setOnItemSortClickListener(new FlySaleOneFilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                // Changing the sort also reloads the category options for the chosen type.
                filterData.setCategory(FlySaleModelUtil.getBrandByJiXing(entity.getValue()));
                fvTopFilter.setTvSort(entity.getKey());
                index = 0;//筛选回到第一页
                yema = 0;
                DataUtils.type = entity.getValue();
                lists = new ArrayList<FlySaleModel.ItemsBean>();

                ll_searchResult.setVisibility(View.GONE);   //搜索结果时隐藏布局
                queryFlyInfo(DataUtils.type, DataUtils.jixing, DataUtils.brand, 0);
            }
        });

        fvTopFilter.setOnItemFilterClickListener(new FlySaleOneFilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(BrandModelNew entity) {
                fvTopFilter.setTvFilter(entity.getBigclassName());
                fvTopFilter.setTvCategory("按机型选");
                // Choosing a brand clears the category choice, so the query runs with jixing 0 and
                // only the brand set.
                fvTopFilter.selectedCategoryEntity = null;
                index = 0;
                yema = 0;
                DataUtils.jixing = 0;
                DataUtils.brand = entity.getBigclassID();
                lists = new ArrayList<FlySaleModel.ItemsBean>();
                ll_searchResult.setVisibility(View.GONE);  //搜索结果时隐藏布局
                queryFlyInfo(DataUtils.type, DataUtils.jixing, DataUtils.brand, 0);

            }
        });

    }


    public void setListView_HeadView() {
        // Adds the banner header only when the list has none. Callers remove the current header
        // first, so calling this again after a removal replaces the header instead of stacking
        // one.
        if (listview.getHeaderViewsCount() == 0) {
            headerView = this.getLayoutInflater().inflate(R.layout.headviewbanner_layout, null);//listview的header的布局文件
            banner_viewpager = (Banner) headerView.findViewById(R.id.banner_viewpager);
            // The header is added right away. The banner images are filled in later, only if the
            // response parses and reports status 200, and parse failures are caught and printed.
            OkHttpClientManager.getAsyn(StringUtils.PUSHBANNER + "?type=fly",
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                Gson gson = new Gson();
                                HomeBannersModel bannersModel = gson.fromJson(response, HomeBannersModel.class);
                                if (bannersModel.getStatus() == 200) {
                                    initGGViewPager1(bannersModel.getItems());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            listview.addHeaderView(headerView);
        }

    }

    /**
     * Function: 初始化头部轮播图
     *
     * @param foodInfo 轮播数据
     */
    public void initGGViewPager1(final List<HomeBannersModel.ItemsBean> foodInfo) {

        // Collects one image URL per banner item. A null list gives an empty banner, but the click
        // listener still indexes foodInfo.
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
        // Auto-plays, moving to the next image every 3000 ms.
        banner_viewpager.setDelayTime(3000);
        banner_viewpager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Items with an empty push type ignore clicks. A product push opens the shop
                // detail page with the product id, plus type pintuan for group-buy goods. Any
                // other type opens its URL in the browser when the URL is not empty.
                if (!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {        //空
                    if (foodInfo.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID(); //传入点击的商品的id
                        Intent intent = new Intent(getApplicationContext(), CompanyShopDetailActivity.class);
                        intent.putExtra("sale_id", fly_id);
                        if (foodInfo.get(position).getAPPShang_GoodsClass().equals("PinTuanGoods")){
                            intent.putExtra("type","pintuan");
                        }
                        startActivity(intent);

                    } else {
                        if (!foodInfo.get(position).getTsurl().equals("")) {  //不等于空就跳转
                            MethodUtils.jumpBrowser(instance, foodInfo.get(position).getTsurl());
                        }
                    }
                }
            }
        });
        banner_viewpager.start();

    }


    /**
     * Toggles the brand introduction between maxLine lines and its full height. Each click flips
     * isExpand and rotates the arrow.
     */
    private class MyTurnListener implements View.OnClickListener {
        boolean isExpand;

        @Override
        public void onClick(View v) {

            isExpand = !isExpand;
            tv_brandIntro.clearAnimation();
            // Animates the height from the current value to the target. With a line height of 40,
            // 10 lines and maxLine 4, expanding goes from 160 to 400, so i = 240 and the height is
            // 280 halfway through.
            final int startValue = tv_brandIntro.getHeight();
            int endValue = 0;
            int durationMillis = 350;

            if (isExpand) {
                endValue = tv_brandIntro.getLineHeight() * tv_brandIntro.getLineCount();
                RotateAnimation animation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(durationMillis);//设置动画持续时间
                // setFillAfter keeps the arrow at its final angle after the rotation ends.
                animation.setFillAfter(true);
                expand_view.startAnimation(animation);
            } else {
                endValue = tv_brandIntro.getLineHeight() * maxLine;
                RotateAnimation animation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(durationMillis);//设置动画持续时间
                animation.setFillAfter(true);
                expand_view.startAnimation(animation);
            }
            final int i = endValue - startValue;

            // Custom Animation that sets the text height on each frame instead of transforming the
            // view.
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    tv_brandIntro.setHeight((int) (startValue + i * interpolatedTime));
                }

            };
            animation.setDuration(durationMillis);
            tv_brandIntro.startAnimation(animation);

        }
    }
    /**
     * Builds a new brand header each time and adds it to the list. The caller removes the previous
     * header first.
     */
    public void setListView_HeadView_Brand(FlySaleModel.ItemsBean.ItemsPinpaiBean bean) {
        headerView = this.getLayoutInflater().inflate(R.layout.brandheadview_layout, null);//listview的header的布局文件
        tv_brandIntro = (TextView) headerView.findViewById(R.id.tv_brandIntro);
        expand_view = (ImageView) headerView.findViewById(R.id.expand_view);
        expand_view.setOnClickListener(new MyTurnListener());
        // Each tab in the introduction text is widened to four tabs.
        String pinpai_js = bean.getPinpai_js().replace("\t","\t\t\t\t");
        tv_brandIntro.setText(pinpai_js);
        // Starts collapsed at maxLine lines. The post below shows the arrow only when the text has
        // more lines than that, because the line count is known only after layout.
        tv_brandIntro.setHeight(tv_brandIntro.getLineHeight() * maxLine);
        //布局完成后才能得到行数
        tv_brandIntro.post(new Runnable() {
            @Override
            public void run() {
                //getLineCount得到总行数
                expand_view.setVisibility(tv_brandIntro.getLineCount() > maxLine ? View.VISIBLE : View.GONE);
            }
        });
        listview.addHeaderView(headerView);
    }





    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);//下拉刷新
        mSwipeRefreshLayout.setOnLoadListener(this);//上拉加载
        // Tells the refresh layout which child scrolls, so it can decide when a pull or a load
        // gesture applies.
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark, android.R.color.holo_red_light,
                android.R.color.black);

        // The query is issued before DataUtils.type is set. The iv_clear path also calls this
        // method to restore the default list.
        queryFlyInfo("rm_fly", 0, 0, 0);//默认加载全部数据
        DataUtils.type = "rm_fly";
    }



    public void initSpinnerView() {
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(this);  //当前高度

        filterData = new FilterData();
        // The first category options are those for rm_fly, matching the first query.
        filterData.setCategory(FlySaleModelUtil.getBrandByJiXing("rm_fly"));
        filterData.setSorts(FlySaleModelUtil.getSortData());
        filterData.setFilters(FlySaleModelUtil.getFilterData());
    }


    /*
     *  Function: 按机型、品牌和页码查询
     */
    public void queryFlyInfo(final String type, final int jixing, final int brand, int size) {

        // Later requests rely on the pull spinner or the footer spinner instead of the full-screen
        // panel.
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);//加载动画
            isFirstCome = false;
        }

        //获取列表数据
        String url = StringUtils.FLYSALE + "?to_pinpai_id=" + brand + "&to_jixing_id=" + jixing +
                "&yema=" + size;

        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);     //无网络
            h.sendMessage(m);
        } else {
            // The list this request will append to is captured here. If lists is replaced before
            // the response arrives, both callbacks return without touching the screen.
            final List<FlySaleModel.ItemsBean> target = lists;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (target != lists) {
                        return;
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    pb.setVisibility(View.GONE);
                    // A failure with nothing loaded shows the no-network panel. With rows already
                    // shown, the load-more text comes back so the user can retry.
                    if (lists.isEmpty()) {
                        Message m = Message.obtain(h, 3);
                        h.sendMessage(m);
                    } else {
                        tv_more.setVisibility(View.VISIBLE);
                        rl_loading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponse(String response) {
                    if (target != lists) {
                        return;
                    }

                    Gson gson = new Gson();
                    // A status of 200 appends the page. Any other status sends what 2, which the
                    // handler treats as the end of data or an empty list.
                    FlySaleModel flyinfoList = gson.fromJson(response, FlySaleModel.class);

                    if (flyinfoList.getStatus() == 200) {

                        List<FlySaleModel.ItemsBean> zixunListx = flyinfoList.getItems();
                        news_size = lists.size();
                        for (FlySaleModel.ItemsBean ziinfo : zixunListx) {
                            // Each item carries the total count, so the last one wins; an empty
                            // page leaves the rows already loaded.
                            news_size = ziinfo.getCount();  //总条数

                            lists.add(ziinfo);
                        }
                        // The page counter advances only after a successful page, so a failed
                        // load-more retries the same page.
                        yema++;
                        // With a brand selected and rows present, the header shows the first row's
                        // brand introduction. Otherwise the banner header is restored.
                        if (brand != 0 && !lists.isEmpty()){
                            listview.removeHeaderView(headerView);
                            setListView_HeadView_Brand(lists.get(0).getItems_pinpai());
                        }else{
                            listview.removeHeaderView(headerView);
                            setListView_HeadView();
                        }
                        Message m = Message.obtain(h, 1); //有数据
                        h.sendMessage(m);


                    } else {

                        Message m = Message.obtain(h, 2); //无更多内容
                        h.sendMessage(m);
                    }

                }
            });
        }

    }

    /*
     *  Function:搜索
     */
    public void searchKey(String key) {

        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);//加载动画
            isFirstCome = false;
        }

        //获取搜索数据
        String url = StringUtils.FLYSEARCH + "?SearchKeywords=" + Uri.encode(key);
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);     //无网络
            h.sendMessage(m);
        } else {
            // Unlike queryFlyInfo, these callbacks do not check whether lists was replaced in the
            // meantime.
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    pb.setVisibility(View.GONE);
                    Message m = Message.obtain(h, 3);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {

                    Gson gson = new Gson();
                    FlySaleModel flyinfoList = gson.fromJson(response, FlySaleModel.class);
                    if (flyinfoList.getStatus() == 200) {

                        List<FlySaleModel.ItemsBean> zixunListx = flyinfoList.getItems();

                        // An empty result shows the error panel and a count of 0 but sends no
                        // message, so the loading panel stays as it was.
                        if (zixunListx.size() == 0){
                            listview.setVisibility(View.GONE); //列表
                            relative_error.setVisibility(View.VISIBLE);  //没有数据界面
                            tv_searchResult.setText(searchKey+",0条"); //搜索结果条数
                        }else{
                            for (FlySaleModel.ItemsBean ziinfo : zixunListx) {

                                news_size = ziinfo.getCount();
                                lists.add(ziinfo);
                            }
                            listview.removeHeaderView(headerView);
                            setListView_HeadView(); //头部
                            relative_error.setVisibility(View.GONE);
                            // The count text uses lists.size(), the rows actually received, not
                            // the server total in news_size.
                            tv_searchResult.setText(searchKey+","+lists.size()+"条"); //搜索结果条数
                            Message m = Message.obtain(h, 1); //有数据
                            h.sendMessage(m);
                        }

                    } else {
                        Message m = Message.obtain(h, 2); //无更多内容
                        h.sendMessage(m);
                    }

                }
            });
        }

    }

    /**
     * An open filter bar is collapsed instead of leaving. DataUtils filters are reset to defaults
     * only when leaving.
     */
    @Override
    public void onBackPressed() {
        // 筛选栏展开时先收起
        if (!fvTopFilter.isShowing()) {
            super.onBackPressed();
            DataUtils.type = "rm_fly";
            DataUtils.jixing = 0;
            DataUtils.brand = 0;
        } else {
            fvTopFilter.resetAllStatus();
        }

    }



    //加载数据
    private void loadData() {
        // Any non-zero index marks the next response as a later page, so the handler appends to
        // the adapter instead of rebuilding it.
        index += 10;
        // When every reported row is loaded, the end image replaces the load-more text and is
        // disabled. For example, news_size 23 with 20 rows requests page yema, while 23 with 23
        // stops.
        if (news_size == lists.size()) {
            tv_more.setVisibility(View.GONE);
            image_end.setVisibility(View.VISIBLE);
            image_end.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);//加载动画

            queryFlyInfo(DataUtils.type, DataUtils.jixing, DataUtils.brand, yema);

        }


    }

    //下拉刷新
    @Override
    public void onRefresh() {

        index = 0;//置为0
        yema = 0;
        tv_more.setEnabled(true);
        // A fresh list drops responses still pending for the old one. Index 0 makes the handler
        // rebuild the adapter.
        lists = new ArrayList<FlySaleModel.ItemsBean>();
        queryFlyInfo(DataUtils.type, DataUtils.jixing, DataUtils.brand, yema);
        // Hides the footer spinner and ends any load-more in progress, since the refresh replaces
        // those rows.
        pb.setVisibility(View.GONE);//加载动画
        mSwipeRefreshLayout.setLoading(false);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_leftback:
                // Leaving clears the filter state in DataUtils, as onBackPressed does.
                FlyDataActivity.this.finish();
                DataUtils.type = "rm_fly";
                DataUtils.jixing = 0;
                DataUtils.brand = 0;
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.iv_clear:  //清除搜索
                index = 0;
                yema = 0;
                DataUtils.jixing = 0;
                DataUtils.brand = 0;
                // Re-registers the refresh listeners and re-issues the default rm_fly query.
                // Clearing in place keeps the same list object, so that request's captured target
                // still matches.
                initSwipeRefresh();
                lists.clear();
                ll_searchResult.setVisibility(View.GONE);
                break;
            case R.id.text_more:
                loadData();   //点击更多
                break;
            case R.id.iv_search:
                //跳转到搜索界面
                intent = new Intent(FlyDataActivity.instance, SearchActivity.class);
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means the search screen returned a keyword under the extra result.
        if (requestCode == 100 && resultCode == 1) {
            String result = data.getStringExtra("result");
            searchKey = result;  //搜索关键字
            // The list is cleared in place and the paging counters reset before the search runs.
            lists.clear();//清空列表
            index = 0;
            yema = 0;
            searchKey(searchKey);
            fvTopFilter.setTvCategory("机型类别");
            ll_searchResult.setVisibility(View.VISIBLE);  //显示搜索结果布局
        }
    }

    @Override
    public void onLoad() {
        loadData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported to the analytics agent, and the page start here is paired
        // with the page end in onStop.
        MobclickAgent.onResume(this);  //统计
        //极光统计
        JAnalyticsInterface.onPageStart(this,"Android-飞机资料列表");

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //极光统计
        JAnalyticsInterface.onPageEnd(this,"Android-飞机资料列表");

    }


    /**
     * Runs the screen updates for query results on the main thread, keyed by msg.what.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    fvTopFilter.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.VISIBLE); //列表
                    relative_error.setVisibility(View.GONE);  //没有数据界面
                    // Index 0 means a first page: the adapter is rebuilt and the total is shown as
                    // a toast. Load-more is offered only when news_size exceeds 10, so 8 rows show
                    // the end image and 25 show the load-more text.
                    if (index == 0) {
                        adapter = new FlyDataAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);

                        ToastUtils.showToast(FlyDataActivity.instance, "共" + news_size + "条");
                        if (news_size > 10) {
                            tv_more.setVisibility(View.VISIBLE);
                            image_end.setVisibility(View.GONE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                            image_end.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For later pages, the adapter is given the current list and redrawn, and
                        // the load-more text returns.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        image_end.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);  //加载动画
                        mSwipeRefreshLayout.setLoading(false);
                    }
                break;
                case 2:
                    // When yema is non-zero, a later page gave a bad status and only the end
                    // marker is shown. The early return also skips the loading-panel hide at the
                    // end.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);  //加载动画
                        tv_more.setVisibility(View.GONE);
                        image_end.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        listview.setVisibility(View.GONE); //列表
                        relative_error.setVisibility(View.VISIBLE);  //没有数据界面
                        /*
                         * Function:没有内容
                         */
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                    }
                    break;
                case 3:
                    //隐藏筛选栏
                    fvTopFilter.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE); //列表
                    relative_error.setVisibility(View.VISIBLE);  //没有数据界面
                    /*
                     * Function:没有网络
                     */
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;

            }
            // Hides the first-load panel after every message except the early return in case 2.
            rl_loading.setVisibility(View.GONE); //加载动画
        }
    };




}
