/*
 * Shows a paged list of hosting entries for one company, below a banner header and a filter bar,
 * with pull-to-refresh, load-more and error screens. Every load goes through queryFlyTrainingInfo.
 * It builds the URL from the two static DataUtils filter values, the page counter yema and
 * companyId, then adds the parsed items to lists in the response callback and posts a code to the
 * Handler h: 1 to render, 2 for an empty or failed reply, 3 for no network. Refresh and both
 * filter listeners reset index, yema, news_size and the footer, and swap in a new lists before
 * asking for page 0. Load-more raises index, so the Handler updates the adapter instead of
 * replacing it. The static filter values outlive this screen, so they are cleared on entry, on
 * back press and on the back button.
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
import com.example.admin.flycenterpro.adapter.MyFlyHostingAdapter;
import com.example.admin.flycenterpro.model.Address;
import com.example.admin.flycenterpro.model.FlyBaseClubFilterData;
import com.example.admin.flycenterpro.model.FlyHostingListModel;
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
 * The activity is its own click, refresh and load listener, so onClick, onRefresh and onLoad below
 * are reached from the views wired in initView and initSwipeRefresh.
 */
public class FlyHostingActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * The view with id iv_leftback is bound as a LinearLayout and acts as the back button in
     * onClick.
     */
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.fv_top_filter)
    FlyCompanyFilterView fvTopFilter;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.flyhostingingListview)
    ListView listview;
    /**
     * This field is not bound by id; setListView_HeadView takes it from the inflated header
     * layout.
     */
    Banner banner_viewpager;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    private ProgressBar pb;
    private TextView tv_more;
    private MyFlyHostingAdapter adapter;
    View footerLayout;
    Context mContext;
    Activity mActivity;
    private int mScreenHeight;
    /**
     * Height in dp; the filter click converts it with dp2px for the scroll offset and uses it plus
     * or minus 3 as the docked band.
     */
    private int titleViewHeight = 50;//头标题视图高度
    private int adViewTopSpace;//轮播视图距离顶部高度
    /**
     * The filter click compares this with titleViewHeight; only values from 47 to 53 skip the
     * scroll.
     */
    private int filterViewTopSpace;//筛选器视图顶部距离
    private int filterPosition = -1;//当前点击的筛选条目
    FlyBaseClubFilterData filterData;
    private int adViewHeight = 180;//轮播视图高度
    /**
     * The list position that the filter click scrolls to, counting the banner header as position
     * 0.
     */
    private int filterViewPosition = 4;//筛选器在列表中的位置
    private int companyId;
    /**
     * Holds the items of all loaded pages. Refresh and filter changes replace it rather than clear
     * it, so a reply still in flight for the old list can be told apart and dropped.
     */
    private List<FlyHostingListModel.ItemsBean> lists;
    /**
     * Lets the full-screen loading overlay appear only for the first query; later loads rely on
     * the refresh spinner or the footer progress bar.
     */
    boolean isFirstCome = true;
    // 标记是否正在手指拖动
    private boolean scrollFlag = false;
    /**
     * The first visible position seen at the last direction change; onScroll compares against it
     * to tell scrolling down from scrolling up.
     */
    private int lastVisibleItemPosition = 0;
    /**
     * Set in onCreate and used as the Activity for toasts and browser jumps made from callbacks.
     */
    public static FlyHostingActivity instance = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_hosting);
        instance=this;
        // bind must follow setContentView so the views exist, and precede initView, which uses
        // them. initSpinnerView sets mContext, which the filter click needs later.
        // initSwipeRefresh sends the first list query.
        ButterKnife.bind(this);
        initView();
        initSpinnerView();
        initSwipeRefresh();
        setListener();
    }

    public void initView() {
        // These static filters may still hold values from an earlier visit; clearing them makes
        // the first query unfiltered.
        DataUtils.provinceName = "";
        DataUtils.jixingId = "";
        tv_title.setText("飞机托管");
        // Defaults to 0 when the caller passes no companyId; the value goes out as companyid on
        // every list request.
        companyId = getIntent().getIntExtra("companyId", 0);
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        // The footer holds the load-more text and a progress bar, and tapping the text calls
        // loadData. It sits after all items, so item clicks must leave it out.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        listview.addFooterView(footerLayout);
        setListView_HeadView();
        lists = new ArrayList<>();
    }

    /**
     * 设置listview头部显示的轮播内容
     */
    public void setListView_HeadView() {
        // The header-count check stops a second call (setAdapter also calls this) from adding
        // another banner and sending another banner request.
        if (listview.getHeaderViewsCount() == 0) {
            View headerView = getLayoutInflater().inflate(R.layout.headviewbanner_layout, null);
            banner_viewpager = (Banner) headerView.findViewById(R.id.banner_viewpager);
            // The banner request goes out when the header is built. On error or a non-200 status
            // the banner gets no images, and parse errors are only printed.
            OkHttpClientManager.getAsyn(StringUtils.PUSHBANNER + "?type=tgts", new OkHttpClientManager.ResultCallback<String>() {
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
            // The header takes list position 0, which shifts every item's position by one in the
            // item click handler.
            listview.addHeaderView(headerView);
        }
    }

    /**
     * 设置顶部轮播视图
     */
    public void initGGViewPager1(final List<HomeBannersModel.ItemsBean> foodInfo) {
        // One image URL per item, in order, so banner position i matches foodInfo index i in the
        // click listener; a null list gives an empty banner.
        List<String> imageUrlLists1 = new ArrayList<>();
        if (foodInfo != null) {
            for (int i = 0; i < foodInfo.size(); i++) {
                imageUrlLists1.add(foodInfo.get(i).getZbts_pic());
            }
        }
        banner_viewpager.setImages(imageUrlLists1);
        //设置banner样式
        banner_viewpager.setBannerStyle(1);
        //设置图片加载器
        banner_viewpager.setImageLoader(new MethodUtils.GlideImageLoader());
        //设置banner动画效果
        banner_viewpager.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner_viewpager.isAutoPlay(true);
        banner_viewpager.setDelayTime(3000);
        banner_viewpager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // An item with an empty tsfs does nothing. A tsfs equal to the literal below opens
                // the shop detail with AppTo_GoodsShangjiaID as sale_id, and adds type pintuan
                // when the goods class is PinTuanGoods. Any other tsfs opens tsurl in a browser,
                // unless tsurl is empty.
                if (!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {
                    if (foodInfo.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent = new Intent(getApplicationContext(), CompanyShopDetailActivity.class);
                        intent.putExtra("sale_id", fly_id);
                        if (foodInfo.get(position).getAPPShang_GoodsClass().equals("PinTuanGoods")){
                            intent.putExtra("type","pintuan");
                        }
                        startActivity(intent);
                    } else {
                        if (foodInfo.get(position).getTsurl().equals("")) {

                        } else {
                            MethodUtils.jumpBrowser(FlyHostingActivity.instance, foodInfo.get(position).getTsurl());
                        }
                    }
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner_viewpager.start();
    }

    public void setListener() {
        //统计访问过这个界面
        String url = null;
        // Records a visit with the device's pseudo id. Both callbacks are empty, so the outcome
        // never changes the screen.
        url = StringUtils.FLYCENTERTONGJI
                + "?ipaddress=" + DeviceUtil.getUniquePsuedoID()
                + "&lanmo=" + "Flytuoguang"
                + "&to_type=" + "Android";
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
                // When scrolling stops, the last position shows the back-to-top button and the
                // first position hides it. If both hold, as in a list that fits on screen, the
                // second check runs last and the button stays hidden.
                switch (scrollState) {
                    // 是当前状态为停止滑动
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    // 手指触摸滑动
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    // 惯性滑动
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Acts only while a finger drags and the list's bottom edge reaches at least the
                // window height. A first visible item above the stored one means scrolling down
                // and shows the button; a lower one hides it; an equal one changes nothing.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(FlyHostingActivity.this)) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);
                        lastVisibleItemPosition = firstVisibleItem;
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Position 0 is the banner header and lists.size()+1 is the footer, so only
                // positions 1 to size map to lists[position-1]. With 3 items, positions 1 to 3
                // open entries 0 to 2, and position 4 does nothing.
                if (position != 0 && position <= lists.size()) {
                    Intent intent = new Intent(getApplicationContext(), FlyHostingDetailActivity.class);
                    int fly_hosting_id = lists.get(position - 1).getTg_info_id();
                    intent.putExtra("fly_hosting_id", fly_hosting_id);
                    startActivity(intent);
                }
            }
        });
        fvTopFilter.setOnFilterClickListener(new FlyCompanyFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);
                // The filter counts as docked when filterViewTopSpace is within 3 of 50, that is
                // 47 to 53. Otherwise the list scrolls so that position 4 sits dp2px(50) below the
                // top.
                if (titleViewHeight - 3 <= filterViewTopSpace && filterViewTopSpace <= titleViewHeight + 3) {

                } else {
                    //筛选器未贴近标题栏时，滚动到筛选器位置
                    listview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtils.dp2px(mContext, titleViewHeight));
                }
            }
        });
        fvTopFilter.setOnItemSortClickListener(new FlyCompanyFilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(Address entity) {
                fvTopFilter.setTvSort(entity.getBigclassName());
                // This is the same reset as onRefresh. The counters go to 0 so the Handler builds
                // a fresh adapter, the footer is enabled again, and the new lists object makes
                // pending replies for the old one be dropped.
                index = 0;
                yema = 0;
                news_size = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<FlyHostingListModel.ItemsBean>();
                // ID 0 means no model filter and is sent as an empty value; any other ID is sent
                // as decimal text, so 7 becomes "7".
                if (entity.getBigclassID() == 0) {
                    DataUtils.jixingId = "";
                } else {
                    DataUtils.jixingId = "" + entity.getBigclassID();
                }
                queryFlyTrainingInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
            }
        });
        fvTopFilter.setOnItemFilterClickListener(new FlyCompanyFilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(Address entity) {
                fvTopFilter.setTvFilter(entity.getBigclassName());
                index = 0;
                yema = 0;
                news_size = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<FlyHostingListModel.ItemsBean>();
                // Unlike the sort, this stores the entry's name rather than its ID, and
                // queryFlyTrainingInfo sends that name as BigclassID; ID 0 clears it.
                if (entity.getBigclassID() != 0) {
                    DataUtils.provinceName = entity.getBigclassName();
                } else {
                    DataUtils.provinceName = "";
                }
                queryFlyTrainingInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
            }
        });
    }

    /**
     * 初始化SwipeRefreshLayout
     */
    public void initSwipeRefresh() {
        // setChildView gives the refresh layout the list to watch for load-more. The query at the
        // end loads page 0 once both listeners are set.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        //设置刷新动画颜色，可以设置4个
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        queryFlyTrainingInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
    }

    /**
     * 设置listview数据
     *
     * @param mData 数据
     */
    public void setAdapter(List<FlyHostingListModel.ItemsBean> mData) {
        // The first call builds the adapter over lists and makes sure the header exists before
        // setAdapter; later calls hand the current lists to the existing adapter.
        if (adapter == null) {
            adapter = new MyFlyHostingAdapter(this, lists);
            setListView_HeadView();
            listview.setAdapter(adapter);
        } else {
            adapter.RefershData(lists);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The filters are cleared after the default back handling, so the next visit starts
        // unfiltered, just as with the back button in onClick.
        DataUtils.provinceName = "";
        DataUtils.jixingId = "";
    }

    /**
     * 初始化筛选器视图
     */
    public void initSpinnerView() {
        // mContext and mActivity are set here, so this must run before any filter click, which
        // passes mContext to dp2px.
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(this);
        filterData = new FlyBaseClubFilterData();
        // The filter view takes domestic and foreign address lists from FlyCompanyModelUtil as its
        // choices.
        filterData.setAddressChinaList(FlyCompanyModelUtil.getAddressChinaData());
        filterData.setAddressForeignList(FlyCompanyModelUtil.getAddressForeignData());
        fvTopFilter.setFilterData(mActivity, filterData);
    }

    /**
     * shengfen is sent as BigclassID, jixing as fly_BigclassID and size as yema. With empty
     * filters, page 0 and companyId 0 the query string is
     * ?BigclassID=&fly_BigclassID=&yema=0&companyid=0.
     */
    public void queryFlyTrainingInfo(String shengfen, String jixing, final int size) {
        if (isFirstCome == true) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        String url = null;
        url = StringUtils.FLYHOSTINGLIST
                + "?BigclassID=" + shengfen
                + "&fly_BigclassID=" + jixing
                + "&yema=" + size
                + "&companyid=" + companyId;
        // When offline, no request is made and code 3 shows the network error view.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            // Captures the list this request fills; onResponse compares it by identity with the
            // current lists.
            final List<FlyHostingListModel.ItemsBean> target = lists;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed first page shows the network error. A failed later page posts 1,
                    // which redraws the list and restores the footer.
                    h.sendMessage(Message.obtain(h, yema == 0 ? 3 : 1));
                }

                @Override
                public void onResponse(String response) {
                    // A reply for a list replaced since (refresh or new filter) is dropped.
                    if (target != lists) {
                        return;
                    }
                    FlyHostingListModel flyinfoList;
                    try {
                        Gson gson = new Gson();
                        flyinfoList = gson.fromJson(response, FlyHostingListModel.class);
                    } catch (Exception e) {
                        flyinfoList = null;
                    }
                    // A reply that will not parse is handled like a non-200 status, as code 2.
                    if (flyinfoList == null) {
                        h.sendMessage(Message.obtain(h, 2));
                    } else if (flyinfoList.getStatus() == 200) {
                        List<FlyHostingListModel.ItemsBean> zixunListx = flyinfoList.getItems();
                        // Each item carries the total count, and news_size keeps the last one.
                        // loadData compares it with lists.size() to know when everything has been
                        // loaded.
                        for (FlyHostingListModel.ItemsBean ziinfo : zixunListx) {
                            news_size = ziinfo.getCount();
                            lists.add(ziinfo);
                        }
                        // yema counts pages loaded with status 200. It is both the next page that
                        // loadData asks for and the Handler's test for whether any page has loaded
                        // yet.
                        yema++;
                        Message m = Message.obtain(h, 1);
                        h.sendMessage(m);
                    } else {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }
            });
        }
    }

    /**
     * index stays 0 until load-more adds 10 per call; the Handler checks it to choose between a
     * new adapter and an update of the existing one.
     */
    int index = 0;
    int news_size = 0;
    int yema = 0;
    /**
     * The Handler is created along with the activity, so it handles messages on the main thread,
     * and callback results reach the views only through these codes.
     */
    private Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    fvTopFilter.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // For a first page (index 0), a fresh adapter is set and the total count is
                    // shown in a toast. For load-more, the existing adapter gets the larger lists
                    // and the footer goes back from progress bar to text.
                    if (index == 0) {
                        adapter = new MyFlyHostingAdapter(
                                getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToast(FlyHostingActivity.instance, "共" + news_size + "条");
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // yema above 0 means earlier pages loaded, so a failed or empty next page
                    // marks the end in the footer, and the return skips the shared cleanup below.
                    // At yema 0 the empty-content view replaces the list.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                    }
                    break;
                case 3:
                    // The filter bar is hidden too; the next code 1 shows it again.
                    fvTopFilter.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
                default:
                    break;
            }
            // Any handled message ends the first-load overlay and the refresh spinner.
            rl_loading.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onRefresh() {
        // Resets paging and swaps in a new lists before the page-0 query, then returns the footer
        // to its idle state in case a load-more was running.
        index = 0;
        yema = 0;
        news_size = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<FlyHostingListModel.ItemsBean>();
        queryFlyTrainingInfo(DataUtils.provinceName, DataUtils.jixingId, 0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                DataUtils.provinceName = "";
                DataUtils.jixingId = "";
                finish();
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more://点击加载更多
                loadData();
                break;
        }
    }

    /**
     * 加载更多数据
     */
    private void loadData() {
        // index only marks later renders as load-more. The end test compares the server total with
        // the items held: a total of 25 with 25 loaded stops without a request.
        index += 10;
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyTrainingInfo(DataUtils.provinceName, DataUtils.jixingId, yema);
        }
    }

    @Override
    public void onLoad() {
        // Load-more from the refresh layout takes the same path as tapping the footer text.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session for this screen; onPause ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
