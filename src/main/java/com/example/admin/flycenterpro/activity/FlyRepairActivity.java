/*
 * Shows a paged list of repair entries for one company, with a banner header, a filter bar and
 * pull-to-refresh with load-more. The aircraft-type and province filters live in static DataUtils
 * fields, and each query reads them together with the page counter yema. Network callbacks only
 * parse the response and append to lists; they post a message (1 success, 2 no data or bad status,
 * 3 offline) to the handler h, which updates the views on the main thread. Refresh and both filter
 * pickers reset index, yema and news_size and replace lists before asking for page 0. Load-more
 * asks for page yema until the number of loaded items reaches the server's total.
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
import com.example.admin.flycenterpro.adapter.FlyWeixiuJixingAdapter;
import com.example.admin.flycenterpro.adapter.MyFlyRepairAdapter;
import com.example.admin.flycenterpro.model.Address;
import com.example.admin.flycenterpro.model.FlyBaseClubFilterData;
import com.example.admin.flycenterpro.model.FlyRepairModel;
import com.example.admin.flycenterpro.model.HomeBannersModel;
import com.example.admin.flycenterpro.model.JiXing;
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

public class FlyRepairActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * Set in onCreate and used as the context for the toast and the browser jump; it refers to the
     * most recently created instance.
     */
    public static FlyRepairActivity instance = null;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.flyrepairListview)
    ListView listview;
    @Bind(R.id.fv_top_filter)
    FlyCompanyFilterView fvTopFilter;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    View footerLayout;
    private ProgressBar pb;
    private TextView tv_more;
    Context mContext;
    private FlyWeixiuJixingAdapter jixingAdapter;
    Banner banner_viewpager;
    Activity mActivity;
    FlyBaseClubFilterData filterData;
    private int mScreenHeight;
    /**
     * Height in dp of the title bar, converted to pixels for the filter scroll offset and compared
     * with filterViewTopSpace.
     */
    private int titleViewHeight = 50;
    private int filterViewTopSpace;
    private int filterPosition = -1;
    private int adViewHeight = 180;
    /**
     * List position that smoothScrollToPositionFromTop brings under the title bar when a filter
     * tab is clicked.
     */
    private int filterViewPosition = 4;
    private MyFlyRepairAdapter adapter;
    private List<FlyRepairModel.ItemsBean> lists;
    /**
     * The full-screen loading overlay is shown only for the first query; later refreshes and pages
     * rely on the swipe and footer spinners.
     */
    boolean isFirstCome = true;
    /**
     * index is 0 when the next successful page must build a new adapter, and nonzero once loadData
     * has run, so that later pages update the existing adapter.
     */
    private int adViewTopSpace, count;
    /**
     * True only while the finger drags the list, so onScroll toggles the back-to-top button only
     * for touch scrolling and not during a fling.
     */
    private boolean scrollFlag = false;
    private int lastVisibleItemPosition = 0;
    /**
     * Read from the launching intent (0 if absent) and sent as companyid on every list query.
     */
    private int companyId;
    int index = 0;
    /**
     * Total count reported by the server, taken from the count field of the last item received.
     * It is reset to 0 with yema, so an empty first page counts 0.
     */
    int news_size = 0;
    /**
     * Count of pages loaded successfully; it is sent as the page number of the next query and
     * tells case 2 of the handler whether the first page or a later page came back empty.
     */
    int yema = 0;
    private List<JiXing> mJixingData;


    /**
     * The order of calls matters: views are bound before initView touches them, and initView
     * creates lists before initSwipeRefresh issues the first query, which captures lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_repair);
        ButterKnife.bind(this);
        instance = this;
        initView();
        initSpinnerView();
        initSwipeRefresh();
        setListener();
    }




    /**
     * Also sets mContext, which onFilterClick needs for its dp-to-pixel conversion, and gives the
     * filter view its domestic and foreign address lists.
     */
    public void initSpinnerView() {
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(this);
        filterData = new FlyBaseClubFilterData();
        filterData.setAddressChinaList(FlyCompanyModelUtil.getAddressChinaData());
        filterData.setAddressForeignList(FlyCompanyModelUtil.getAddressForeignData());
        fvTopFilter.setFilterData(mActivity, filterData);
    }

    public void initView() {
        // The static filters are cleared first, so the first query of this screen is unfiltered
        // whatever an earlier visit left in them.
        DataUtils.provinceName = "";
        DataUtils.jixingId = "";
        tv_title.setText("飞机维修");
        companyId = getIntent().getIntExtra("companyId", 0);
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        // The footer's text_more view is the load-more button; while a page loads it is hidden in
        // favour of the progress bar.
        listview.addFooterView(footerLayout);
        setListView_HeadView();
        lists = new ArrayList<>();
    }

    public void setListView_HeadView() {
        // The guard keeps the banner header from being added twice. The header is added at once,
        // while the banner images arrive later through the asynchronous request.
        if (listview.getHeaderViewsCount() == 0) {
            View headerView = getLayoutInflater().inflate(R.layout.headviewbanner_layout, null);
            banner_viewpager = (Banner) headerView.findViewById(R.id.banner_viewpager);
            OkHttpClientManager.getAsyn(StringUtils.PUSHBANNER + "?type=weixiu", new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        HomeBannersModel bannersModel = gson.fromJson(response, HomeBannersModel.class);
                        // Only a status of 200 fills the banner. Request errors and parse
                        // exceptions are ignored, so the header stays empty.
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
     * A null list gives the banner an empty image list. Banner slides advance every 3000 ms and
     * start playing on their own.
     */
    public void initGGViewPager1(final List<HomeBannersModel.ItemsBean> foodInfo) {
        List<String> imageUrlLists1 = new ArrayList<>();
        if (foodInfo != null) {
            for (int i = 0; i < foodInfo.size(); i++) {
                imageUrlLists1.add(foodInfo.get(i).getZbts_pic());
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
                // A click does nothing when tsfs is empty. "商品推送" opens the shop detail for the
                // item's goods id, adding type "pintuan" for PinTuanGoods. Any other value opens
                // tsurl in a browser, unless the URL is empty.
                if (!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {
                    if (foodInfo.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent = new Intent(getApplicationContext(), CompanyShopDetailActivity.class);
                        intent.putExtra("sale_id", fly_id);
                        if (foodInfo.get(position).getAPPShang_GoodsClass().equals("PinTuanGoods")) {
                            intent.putExtra("type", "pintuan");
                        }
                        startActivity(intent);

                    } else {
                        if (!foodInfo.get(position).getTsurl().equals("")) {
                            MethodUtils.jumpBrowser(instance, foodInfo.get(position).getTsurl());
                        }
                    }
                }
            }
        });
        banner_viewpager.start();
    }

    public void setListener() {
        // Sends a visit record with a device pseudo id and the section name; the response is
        // ignored.
        String url = StringUtils.FLYCENTERTONGJI + "?ipaddress=" + DeviceUtil.getUniquePsuedoID() + "&lanmo=Flyweixiu&to_type=Android";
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
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    // On stop, the button shows when the last row is visible and hides at the top.
                    // The top check runs second, so a list that fits on one screen ends with the
                    // button hidden.
                    case SCROLL_STATE_IDLE://停止滑动
                        scrollFlag = false;
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }

                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }

                        break;
                    case SCROLL_STATE_TOUCH_SCROLL://触屏滑动
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING://滑动很快
                        scrollFlag = false;

                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // While dragging, and only once the list's bottom reaches the window height, the
                // button shows when the first visible row moves down the list and hides when it
                // moves back up.
                if (scrollFlag) {
                    int height = DensityUtils.getScreenViewBottomHeight(listview);
                    if (height >= DensityUtils.getWindowHeight(FlyRepairActivity.this)) {
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position 0 is the banner header
                if (position != 0) {
                    // Rows are offset by the banner header, so item i sits at position i + 1. With
                    // 10 items the footer is position 11, which fails this check and is ignored.
                    if (position <= lists.size()) {
                        Intent intent = new Intent(getApplicationContext(), FlyRepairDetailActivity.class);
                        int fly_repair_id = lists.get(position - 1).getWx_id();
                        intent.putExtra("fly_repair_id", fly_repair_id);
                        startActivity(intent);
                    }
                }
            }
        });
        fvTopFilter.setOnFilterClickListener(new FlyCompanyFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);
                // The scroll is skipped only when filterViewTopSpace lies within 3 of
                // titleViewHeight (47 to 53). Otherwise row filterViewPosition is moved to sit
                // just below the title bar.
                if (titleViewHeight - 3 <= filterViewTopSpace && filterViewTopSpace <= titleViewHeight + 3) {
                } else {
                    listview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtils.dp2px(mContext, titleViewHeight));
                }
            }
        });

        // The sort picker sets the aircraft-type filter, and an id of 0 means all types. Replacing
        // lists also makes any response still in flight for the old list be dropped in
        // queryFlyBaseInfo.
        fvTopFilter.setOnItemSortClickListener(new FlyCompanyFilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(Address entity) {
                fvTopFilter.setTvSort(entity.getBigclassName());
                index = 0;
                yema = 0;
                news_size = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<>();
                if (entity.getBigclassID() == 0) {
                    DataUtils.jixingId = "";
                } else {
                    DataUtils.jixingId = entity.getBigclassID() + "";
                }
                queryFlyBaseInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
            }
        });

        // The region picker sets the province filter by name, and an id of 0 clears it. Paging is
        // reset the same way as for the sort picker.
        fvTopFilter.setOnItemFilterClickListener(new FlyCompanyFilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(Address entity) {
                fvTopFilter.setTvFilter(entity.getBigclassName());
                index = 0;
                yema = 0;
                news_size = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<>();
                if (entity.getBigclassID() == 0) {
                    DataUtils.provinceName = "";
                } else {
                    DataUtils.provinceName = entity.getBigclassName();
                }
                queryFlyBaseInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
            }
        });
    }


    /**
     * Both exits, back press and the left back button, clear the static filters so they do not
     * carry over into a later visit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DataUtils.provinceName="";
        DataUtils.jixingId="";
    }

    /**
     * 初始化下拉刷新
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
        // The first query asks for page 0 with the filters that initView has just cleared.
        queryFlyBaseInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
    }

    /**
     * size is the page number; callers pass 0 after a reset or yema for the next page. Offline,
     * message 3 is posted and no request is sent.
     */
    public void queryFlyBaseInfo(String provinceName, String jixing, int size) {
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        String url = StringUtils.FLYREPARIRLIST + "?fly_BigclassID=" + jixing + "&provinceName=" + provinceName + "&yema=" + size + "&companyid=" + companyId;
        // Captures the list this request belongs to. If refresh or a filter replaces lists before
        // the response arrives, the response is discarded and cannot mix old results into the new
        // list.
        final List<FlyRepairModel.ItemsBean> target = lists;
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // On a request failure the loading overlay and both spinners are hidden and the
                    // footer button is shown again.
                    rl_loading.setVisibility(View.GONE);
                    // This path posts no message, so the handler's final hiding of the loading
                    // overlay does not run, and the overlay is hidden here directly.
                    pb.setVisibility(View.GONE);
                    tv_more.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                }

                @Override
                public void onResponse(String response) {
                    if (target != lists) {
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        FlyRepairModel flyinfoList = gson.fromJson(response, FlyRepairModel.class);
                        if (flyinfoList.getStatus() == 200) {
                            List<FlyRepairModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            // A null item list makes this loop throw, which the catch below turns
                            // into message 2, just as a bad status or unparsable JSON does.
                            for (FlyRepairModel.ItemsBean ziinfo : zixunListx) {
                                // After an empty page, news_size keeps its value: the earlier
                                // pages' total, or 0 on a first page.
                                news_size = ziinfo.getCount();
                                lists.add(ziinfo);
                            }
                            // yema also advances on an empty page, which still posts message 1, so
                            // an empty page shows an empty list, not the empty-state view.
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } else {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    } catch (Exception e) {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);

                    }
                }
            });
        }
    }

    /**
     * Posted to from the network callbacks. Every view change for query results happens here, and
     * the handler ends by hiding the loading overlay.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    fvTopFilter.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // After refresh or a filter change, index is 0, so a new adapter wraps the new
                    // lists and the total is shown. After loadData, index is 10, 20 and so on, and
                    // the existing adapter is given the grown list.
                    if (index == 0) {
                        adapter = new MyFlyRepairAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToast(instance, "共" + news_size + "条");
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A failure after at least one good page means no more data, so the footer
                    // switches to the end text and is disabled. The early return skips the overlay
                    // line at the bottom.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    } else {
                        // A failure on the first page replaces the list with the empty-content
                        // view.
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 3:
                    // Offline: the filter bar and list are hidden and the no-network view is
                    // shown.
                    mSwipeRefreshLayout.setRefreshing(false);
                    fvTopFilter.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setLoading(false);
                    break;
            }
            rl_loading.setVisibility(View.GONE);
        }
    };

    @Override
    public void onLoad() {
        loadData();
    }

    @Override
    public void onRefresh() {
        index = 0;
        yema = 0;
        news_size = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        queryFlyBaseInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }


    /**
     * index is raised before the check, so the next successful page goes to the update branch of
     * the handler. For example, with a server total of 25 and 20 items loaded, page yema = 2 is
     * requested; once 25 == 25 the footer shows the end text.
     */
    private void loadData() {
        index += 10;
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(DataUtils.provinceName, DataUtils.jixingId, yema);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The id iv_leftback belongs to the layout bound to ll_leftback; the static filters
            // are cleared as on a back press.
            case R.id.iv_leftback:
                finish();
                DataUtils.provinceName = "";
                DataUtils.jixingId = "";
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            // The footer button goes through loadData, the same path as the swipe layout's load
            // callback.
            case R.id.text_more:
                loadData();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent can record when this screen becomes visible
        // and when it is hidden.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
