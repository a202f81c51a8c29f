/*
 * Shows a paged, filterable list of companies with a banner header, pull-to-refresh, a load-more
 * footer and a back-to-top button. Filter, search and clear actions write the shared DataUtils
 * fields searchResult, provinceName and jixingId, reset lists, yema and index, and call
 * queryFlyBaseInfo. That request appends items to lists and posts a result code to the handler h,
 * which either fills the adapter or shows the error panel. Loading more reuses the same query with
 * page number yema until news_size equals the number of rows held. Replacing lists is what
 * abandons a pending page, because its callbacks compare lists against the list they started with.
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
import com.example.admin.flycenterpro.AMap.AMapMarkActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.adapter.MyFlyCompanyAdapter;
import com.example.admin.flycenterpro.model.AMapMarkerModel;
import com.example.admin.flycenterpro.model.Address;
import com.example.admin.flycenterpro.model.FlyBaseClubFilterData;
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
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class FlyCompanyActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.fv_top_filter)
    FlyCompanyFilterView fvTopFilter;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.flycompanyListview)
    ListView listview;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)ImageView iv_righticon;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.rl_loading)RelativeLayout rl_loading;

    private TextView tv_more;
    private ProgressBar pb;
    /**
     * footerLayout holds the load-more text, its progress bar and the end image. It is added in
     * initView, and handler code 1 adds it again if the list has no footer.
     */
    View footerLayout;
    private MyFlyCompanyAdapter adapter;
    private ImageView image_end;
    /**
     * Rows loaded so far for the current filters. Each reset replaces this list rather than
     * clearing it, so requests still tied to the old list are ignored when they return.
     */
    private List<AMapMarkerModel.ItemsBean> lists;
    private int mScreenHeight;
    FlyBaseClubFilterData filterData;
    Context mContext;
    /**
     * Stays true until the first query, so the full-screen rl_loading overlay appears only for the
     * initial load.
     */
    boolean isFirstCome=true;
    Activity mActivity;
    /**
     * True only while a finger drags the list. onScroll changes the back-to-top button only in
     * that state.
     */
    private boolean scrollFlag = false;
    private int lastVisibleItemPosition = 0;
    /**
     * Set in onCreate to the most recently created instance and cleared when that one is
     * destroyed.
     */
    public static FlyCompanyActivity instance = null;
    /**
     * When index is 0, the next successful page is treated as the first and builds a new adapter.
     * loadData adds 10 to it, and every reset sets it back to 0.
     */
    int index=0;
    /**
     * Total taken from the count of the last item in the latest page. It is compared with
     * lists.size() to decide whether more pages remain.
     */
    int  news_size=0;
    /**
     * Page number for the next request, incremented after each successful page. A non-zero value
     * tells handler code 2 that rows are already on screen.
     */
    int yema = 0;
    /**
     * Measured in dp; onFilterClick converts it with dp2px before scrolling.
     */
    private int titleViewHeight=50;
    /**
     * filterViewPosition is the list position, header included, that onFilterClick scrolls up
     * under the title bar.
     */
    private int filterViewTopSpace,filterViewPosition = 4,filterPosition = -1;
    private int adViewHeight=180,adViewTopSpace;
    Intent intent;

    Banner banner_viewpager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. ButterKnife.bind must come before initView, which uses the bound
        // views. initSwipeRefresh already starts the first query before the filter view and
        // listeners are set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_company);
        instance = this;
        ButterKnife.bind(this);
        initView();
        initSwipeRefresh();
        initSpinnerView();
        setListener();
    }

    public void initView() {
        // Clears the shared filter values so the screen starts unfiltered, before initSwipeRefresh
        // sends the first query with them.
        DataUtils.searchResult = "";
        DataUtils.provinceName = "";
        DataUtils.jixingId = "";
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_righticon.setImageResource(R.mipmap.icon_soushuo);
        tv_title.setText("通航企业");
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        // The footer is inflated without a parent. Its text_more label also calls loadData through
        // onClick.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        image_end = (ImageView) footerLayout.findViewById(R.id.image_end);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        listview.addFooterView(footerLayout);
        // The banner header is added after the footer, but ListView still places headers first.
        // Row i of lists therefore sits at list position i + 1.
        setListView_HeadView();
        lists = new ArrayList<AMapMarkerModel.ItemsBean>();
    }

    public void initSpinnerView() {
        // mContext and mActivity are set only here, after the first query has already started in
        // initSwipeRefresh. onFilterClick reads mContext for dp2px.
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(this);

        filterData = new FlyBaseClubFilterData();
        filterData.setAddressChinaList(FlyCompanyModelUtil.getAddressChinaData());
        filterData.setAddressForeignList(FlyCompanyModelUtil.getAddressForeignData());

        // The filter view receives the domestic and foreign address lists built by
        // FlyCompanyModelUtil.
        fvTopFilter.setFilterData(mActivity, filterData);
    }
    /**
     * Adds the banner header only once, guarded by the header count. Banner items are fetched
     * asynchronously, so the header is in place with an empty banner until the response arrives.
     * Failed requests are ignored, and parse errors are only printed.
     */
    public void setListView_HeadView() {
        if (listview.getHeaderViewsCount() == 0) {
            View mHeaderView = getLayoutInflater().inflate(R.layout.headviewbanner_layout, null);
            banner_viewpager = (Banner) mHeaderView.findViewById(R.id.banner_viewpager);
            OkHttpClientManager.getAsyn(StringUtils.PUSHBANNER + "?type=ThCompany", new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        HomeBannersModel bannersModel = gson.fromJson(response, HomeBannersModel.class);
                        // Only status 200 fills the banner; any other status leaves it unset.
                        if (bannersModel.getStatus () == 200) {
                            initGGViewPager1( bannersModel.getItems ());

                        }


                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            });
            listview.addHeaderView(mHeaderView);

        }

    }
    /**
     * Maps each banner item to its picture address, keeping the order. A null list produces an
     * empty image list, which is still passed to the banner.
     */
    public void initGGViewPager1(List<HomeBannersModel.ItemsBean> foodInfo ) {
        List<String> images = new ArrayList<>();
        if ( foodInfo!=null) {
            for(int i = 0; i<foodInfo.size();i++){
                images.add(foodInfo.get(i).getAppggw_pic());
            }


        }
        banner_viewpager.setImages(images);
        banner_viewpager.setBannerStyle(1);
        //设置图片加载器
        banner_viewpager.setImageLoader(new MethodUtils.GlideImageLoader());

        //设置切换动画
        banner_viewpager.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播
        banner_viewpager.isAutoPlay(true);
//设置轮播时间
        banner_viewpager.setDelayTime(3000);


        // Every banner opens AMapMarkActivity; the clicked position is not used.
        banner_viewpager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                    intent=new Intent(FlyCompanyActivity.this, AMapMarkActivity.class);
                    startActivity(intent);
                }

        });
        //banner设置方法全部调用完毕时最后调用
        banner_viewpager.start();

    }



    public void setListener() {

        // Sends a visit-count request that carries the device id and the section name, and ignores
        // the result. The list and filter listeners are attached afterwards.
        String url = StringUtils.FLYCENTERTONGJI + "?ipaddress=" + DeviceUtil.getUniquePsuedoID() + "&lanmo=Th_company&to_type=Android";

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            // 滚动状态改变时调用
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // When scrolling stops, reaching the last position shows back-to-top and
                        // being at position 0 hides it. If both hold, for example when the whole
                        // list fits on screen, the hide runs second and wins.
                        scrollFlag = false;
                        // 判断滚动到底部
                        if (listview.getLastVisiblePosition() == listview.getCount() - 1) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {

                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }
            // 滚动时调用
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 判断滚动方向：向下滚动时显示回到顶部按钮，向上滚动时隐藏
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(FlyCompanyActivity.this)) {
                    // Direction matters only during a drag, and only once the list's bottom
                    // reaches the window height. A larger first visible position than last time
                    // shows the button, and a smaller one hides it. lastVisibleItemPosition
                    // changes only here, so flings and idle states do not move the baseline.
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {

                        iv_backtotop.setVisibility(View.GONE);

                    }

                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the banner header and positions past lists.size() are the footer;
                // both are ignored. Other positions are shifted by one, so position 3 opens the
                // company at lists index 2.
                if (position == 0) {

                } else if (position > lists.size()) {

                } else {

                    Intent intent = new Intent(FlyCompanyActivity.this, FlyCompanyDetailActivity.class);
                    int fly_base_id = lists.get(position - 1).getCompany_id();
                    intent.putExtra("companyId", fly_base_id);
                    startActivity(intent);
                    view.setSelected(true);
                }
            }
        });
        fvTopFilter.setOnFilterClickListener(new FlyCompanyFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);

                // Scrolls the filter row up under the title bar unless filterViewTopSpace is
                // already within 3 of titleViewHeight, that is, any value from 47 to 53.
                if (!(titleViewHeight - 3 <= filterViewTopSpace && filterViewTopSpace <= titleViewHeight + 3)) {

                    listview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtils.dp2px(mContext, titleViewHeight));

                }
            }


        });
        fvTopFilter.setOnItemSortClickListener(new FlyCompanyFilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(Address entity) {
                // Choosing a sort entry resets paging and the list and stores the entry id as
                // jixingId. Id 0 means no restriction and is stored as an empty string. It also
                // drops any search text and reloads page 0, keeping the province.
                fvTopFilter.setTvSort(entity.getBigclassName());
                index=0;
                yema=0;
                lists = new ArrayList<AMapMarkerModel.ItemsBean>();
                if (entity.getBigclassID() == 0) {
                    DataUtils.jixingId = "";
                } else {
                    DataUtils.jixingId = entity.getBigclassID()+"";
                }
                DataUtils.searchResult="";
                queryFlyBaseInfo(DataUtils.searchResult,DataUtils.provinceName,DataUtils.jixingId,0);
            }
        });
        fvTopFilter.setOnItemFilterClickListener(new FlyCompanyFilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(Address entity) {
                // Choosing a region resets paging and stores the entry's name as provinceName,
                // with id 0 clearing it. It also drops any search text and reloads page 0, keeping
                // the current jixingId.
                fvTopFilter.setTvFilter(entity.getBigclassName());
                index=0;
                yema=0;
                lists = new ArrayList<AMapMarkerModel.ItemsBean>();
                if (entity.getBigclassID() != 0) {
                    DataUtils.provinceName = entity.getBigclassName();
                } else {
                    DataUtils.provinceName = "";
                }
                DataUtils.searchResult="";
                queryFlyBaseInfo(DataUtils.searchResult,DataUtils.provinceName,DataUtils.jixingId,0);
            }
        });

    }

    public void initSwipeRefresh() {
        // Hooks refresh and load-more into this activity, then sends the first query with the
        // filter values that initView cleared.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark, android.R.color.holo_red_light,
                android.R.color.black);
        queryFlyBaseInfo(DataUtils.searchResult,DataUtils.provinceName,DataUtils.jixingId,0);
    }

    /**
     * Builds the company query from the search text, province, jixing id and page number, encoding
     * each text value with Uri.encode. The outcome goes to h as a code. Code 1 means a page with
     * status 200. Code 2 means a failed request, another status or an unparsable body. Code 3
     * means offline, and no request is sent.
     */
    public void queryFlyBaseInfo(String search, String shengfen,String jixing_id, int size) {
        if(isFirstCome){
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome=false;
        }
        String url = StringUtils.FLYCOMPANYHOME + "?companyName=" + Uri.encode(search) + "&privenceName=" + Uri.encode(shengfen)  + "&jxid=" + Uri.encode(jixing_id) + "&yema=" + size;
        // Captures the list this request belongs to. If a reset replaces lists before a callback
        // runs, both callbacks return without touching lists or posting to h.
        final List<AMapMarkerModel.ItemsBean> requestList = lists;
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            // Offline is reported at once; lists, yema and index stay unchanged.
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (requestList != lists) {
                        return;
                    }
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    if (requestList != lists) {
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        AMapMarkerModel flyinfoList = gson.fromJson(response, AMapMarkerModel.class);

                        // Rows are appended to lists, so successive pages accumulate. news_size
                        // ends as the count from the last item; with no items it becomes the
                        // number of rows already loaded.
                        if (flyinfoList.getStatus() == 200) {
                            List<AMapMarkerModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            news_size = lists.size();
                            for (AMapMarkerModel.ItemsBean ziinfo : zixunListx) {
                                news_size= ziinfo.getCount();
                                lists.add(ziinfo);
                            }

                            // The search line shows the number of rows loaded so far, not
                            // news_size. After a first page of 10 rows for a term, it reads
                            // term,10条.
                            if (!DataUtils.searchResult.equals("")) {
                                ll_searchResult.setVisibility(View.VISIBLE);
                                tv_searchResult.setText(DataUtils.searchResult + "," + lists.size() + "条");
                            } else {
                                ll_searchResult.setVisibility(View.GONE);
                            }
                            // yema advances only on success, so a failed page is requested again
                            // later with the same number.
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
     * The handler takes the looper of the thread that constructs the activity, so messages are
     * handled there. Every branch except the early return in code 2 ends by hiding rl_loading.
     */
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    if (listview.getFooterViewsCount() == 0) {
                        listview.addFooterView(footerLayout);
                    }
                    listview.setVisibility(View.VISIBLE);
                    fvTopFilter.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);


                        // index 0 means the first page after a reset, so a new adapter wraps
                        // lists. Later pages pass the same growing lists object to setmData and
                        // refresh the view.
                        if (index == 0) {
                            adapter = new MyFlyCompanyAdapter(getApplicationContext(), lists);
                            listview.setAdapter(adapter);
                            tv_more.setEnabled(true);

                            mSwipeRefreshLayout.setRefreshing(false);

                            ToastUtils.showToast(FlyCompanyActivity.this, "共" + news_size + "条");


                            // More than 10 total rows shows the load-more text, and 10 or fewer
                            // shows the end image. For example, news_size 25 shows more, while 8
                            // shows the end.
                            if (news_size > 10) {
                                tv_more.setVisibility(View.VISIBLE);
                                image_end.setVisibility(View.GONE);
                            } else {

                                tv_more.setVisibility(View.GONE);
                                image_end.setVisibility(View.VISIBLE);


                            }


                        } else {

                            // Later pages always show the load-more text again. loadData decides
                            // on the next tap whether the end has been reached.
                            adapter.setmData(lists);
                            adapter.notifyDataSetChanged();
                            tv_more.setVisibility(View.VISIBLE);
                            image_end.setVisibility(View.GONE);
                            pb.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setLoading(false);
                        }




                    break;
                case 2:  //后台故障
                        // A non-zero yema means rows are already shown. A failed later page then
                        // only ends the footer and disables load-more, leaving the rows in place.
                        if (yema != 0) {
                            pb.setVisibility(View.GONE);
                            tv_more.setVisibility(View.GONE);
                            image_end.setVisibility(View.VISIBLE);

                            tv_more.setEnabled(false);
                            mSwipeRefreshLayout.setLoading(false);
                            return;
                        } else {
                            // No page has loaded yet, so the error panel replaces the list. During
                            // a search, the search line reports zero rows.
                            listview.setVisibility(View.GONE);
                            relative_error.setVisibility(View.VISIBLE);
                            if (!DataUtils.searchResult.equals("")) {
                                ll_searchResult.setVisibility(View.VISIBLE);
                                tv_searchResult.setText(DataUtils.searchResult + "," + 0 + "条");
                            } else {
                                listview.setVisibility(View.GONE);
                            }

                        }

                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                case 3: //没有网络

                    // The filter bar is hidden too until a page loads again.
                    fvTopFilter.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);

                    mSwipeRefreshLayout.setRefreshing(false);

                    break;
            }
            rl_loading.setVisibility(View.GONE);
        }
    };

    @Override
    public void onRefresh() {
        index = 0;
        yema = 0;
        lists = new ArrayList<AMapMarkerModel.ItemsBean>();
        queryFlyBaseInfo(DataUtils.searchResult,DataUtils.provinceName,DataUtils.jixingId,0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    /**
     * Bumps index first, so the coming page appends instead of rebuilding the adapter. If
     * news_size equals the rows held, no request is sent and the end image shows. For example, 25
     * total with 10 loaded requests page yema, while 25 with 25 ends.
     */
    private void loadData() {
        index+=10;
        if (news_size == lists.size()) {
            tv_more.setVisibility(View.GONE);
            image_end.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(DataUtils.searchResult,DataUtils.provinceName,DataUtils.jixingId,yema);
        }
    }

    @Override
    public void onLoad() {
        loadData();
    }
    @Override
    public void onBackPressed() {
        // Leaving clears the province and jixing id but keeps searchResult. initView clears all
        // three the next time the screen starts.
        super.onBackPressed();
        DataUtils.provinceName="";
        DataUtils.jixingId="";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                // Clears the same two values as onBackPressed after finishing.
                finish();
                DataUtils.provinceName="";
                DataUtils.jixingId="";
                break;
            case R.id.iv_rightmenu:
                // Opens the search screen with request code 100. onActivityResult reloads only
                // when that code returns RESULT_OK.
                intent = new Intent(FlyCompanyActivity.this, SearchResultActivity.class);
                intent.putExtra("isCompany",true);
                startActivityForResult(intent,100);
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);

                break;
            case R.id.iv_clear:
                // Clears all three shared filters and hides the search line, then reloads page 0.
                // The filter bar labels keep their current text.
                ll_searchResult.setVisibility(View.GONE);
                DataUtils.provinceName="";
                DataUtils.jixingId="";
                DataUtils.searchResult="";
                lists = new ArrayList<AMapMarkerModel.ItemsBean>();
                yema = 0;
                index = 0;
                queryFlyBaseInfo(DataUtils.searchResult,DataUtils.provinceName,DataUtils.jixingId,0);
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A confirmed search resets paging, province and jixing id, sets both filter labels back
        // to 不限 and nulls the filter view's address lists. It then queries with whatever
        // DataUtils.searchResult now holds.
        if(resultCode == RESULT_OK && requestCode ==100){
            lists = new ArrayList<AMapMarkerModel.ItemsBean>();
            yema = 0;
            index=0;
            DataUtils.provinceName="";
            DataUtils.jixingId="";

            fvTopFilter.setTvFilter("不限");
            fvTopFilter.setTvSort("不限");
            fvTopFilter.addressChina = null;
            fvTopFilter.addressForeign = null;
            queryFlyBaseInfo(DataUtils.searchResult,DataUtils.provinceName,DataUtils.jixingId,0);
        }  }
    @Override
    protected void onResume() {
        // Umeng session tracking pairs onResume with onPause. JAnalytics page timing starts here
        // and ends in onStop.
        super.onResume();
        MobclickAgent.onResume(this);
        JAnalyticsInterface.onPageStart(this,"Android-飞行地图列表");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        JAnalyticsInterface.onPageEnd(this,"Android-飞行地图列表");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears instance only if it still points to this activity, so a newer instance already
        // stored by its own onCreate is kept.
        if (instance == this) {
            instance = null;
        }
    }

}
