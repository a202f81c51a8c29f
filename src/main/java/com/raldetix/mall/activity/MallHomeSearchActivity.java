/*
 * Shows a paged list of mall search results, filtered by area, goods type and search text held in
 * the static fields of FlySaleFilterModel. queryFlyBaseInfo builds the request URL from those
 * fields and a page number, fetches it with OkHttpClientManager, appends the parsed items to lists
 * and posts a code to the Handler h. The handler then switches between the list, the no-result or
 * no-network screen and the footer state. Pull-to-refresh, the filter bar fvTopFilter, the clear
 * button and a return from the search screen all reset index, yema and lists and ask for page 0,
 * while the footer and the load callback ask for page yema. Leaving through back or the title's
 * back button clears the shared filter model.
 */
package com.raldetix.mall.activity;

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

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.FlySaleFilterModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.adapter.MallHomeSearchAdapter;
import com.raldetix.mall.model.AddressEntry;
import com.raldetix.mall.model.FilterMallShopData;
import com.raldetix.mall.model.FlyMallModelUtil;
import com.raldetix.mall.model.MallHomeSearchModel;
import com.raldetix.mall.utils.DataStorageModel;
import com.raldetix.mall.view.FlyMallShopView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * 环球商城搜索结果
 */
public class MallHomeSearchActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.flybaseListview)
    ListView listview;
    /**
     * Text view and progress bar of the list footer. The footer swaps between them while a further
     * page loads.
     */
    private TextView tv_more;
    private ProgressBar pb;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    /**
     * Footer row inflated in initView and added to listview, so it takes the position right after
     * the last item.
     */
    View footerLayout;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.fv_top_filter)
    FlyMallShopView fvTopFilter;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;
    /**
     * Runs on the main thread. Message codes: 1 means a non-empty page was appended to lists, 2
     * means the server status was not 200, and 3 means there is no network or the request failed. Every code hides
     * rl_loading at the end.
     */
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index is 0 only for the first page after a reset, since loadData raises it
                    // by 10 per load. So this branch builds a new adapter over the current lists
                    // and stops the pull-to-refresh spinner.
                    if (index == 0)
                    {
                        adapter = new MallHomeSearchAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!FlySaleFilterModel.SearchText.equals(""))
                        {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            // The banner shows the search text with news_size, the server's total
                            // count, not the number of items loaded so far.
                            tv_searchResult.setText(FlySaleFilterModel.SearchText + ","+news_size+"条");
                        }
                        else
                        {
                            ll_searchResult.setVisibility(View.GONE);
                        }
                        ToastUtils.showToast(mContext, "共"+news_size+"条");
                    }
                    else
                    {
                        // For later pages, lists already holds the appended items. The existing
                        // adapter is pointed at it and refreshed, and the footer goes back from
                        // spinner to text.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();

                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // A non-200 status after at least one page has loaded is treated as the end of
                    // data. Returning here skips the rl_loading hide at the end of handleMessage.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    } else {
                        // On the first page, the banner and the error screen depend on whether a
                        // search text is set: a "not found" picture and text for a search, a "no
                        // content" picture and text otherwise.
                        if (!FlySaleFilterModel.SearchText.equals(""))
                        {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText(FlySaleFilterModel.SearchText + ",0条");
                        }
                        else
                        {
                            ll_searchResult.setVisibility(View.GONE);
                        }
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        if(!FlySaleFilterModel.SearchText.equals(""))
                        {
                            iv_error.setImageResource(R.mipmap.shousuo_weizhaodaojieguo);
                            tv_error.setText("对不起，未找到结果");
                        }
                        else
                        {
                            listview.setVisibility(View.GONE);
                            iv_error.setImageResource(R.mipmap.wuneirong);
                            tv_error.setText("很抱歉，暂无更多内容呢~");
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    break;
                case 3:
                    // No network or a failed request replaces the list with the no-network screen,
                    // whatever page was asked for.
                    ll_searchResult.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
            }
            // Reached by codes 1 and 3, and by code 2 only on the first page.
            rl_loading.setVisibility(View.GONE);
        }

        ;
    };
    private MallHomeSearchAdapter adapter;
    private FilterMallShopData filterData;
    private Context mContext;
    private Activity mActivity;
    private int mScreenHeight;

    /**
     * Lets queryFlyBaseInfo show the full-screen loading view only on its first call.
     */
    boolean isFirstCome = true;
    /**
     * True only while a finger drags the list; onScroll changes the back-to-top button only then.
     */
    private boolean scrollFlag = false;
    // 判断上滑下滑
    private int lastVisibleItemPosition = 0;

    // 分页
    int index = 0;
    /**
     * Total count from the server's last non-empty page. loadData compares it with lists.size() to
     * decide whether more pages exist.
     */
    int news_size = 0;
    /**
     * Page number sent as yema for the next load. It starts at 0 and rises by one after each
     * non-empty page, so after pages 0 and 1 it is 2.
     */
    int yema = 0;
    String moduleType = "";
    String provinceId = "";
    String cityId = "";
    String countyId = "";

    private int filterViewTopSpace;// 显示筛选布局和点击筛选textview之间的距离
    private int adViewTopSpace; // 广告栏的高度
    private int filterViewPosition = 4; // 筛选按钮的位置(在ListView中的索引)
    private int adViewHeight = 180 ;// 广告栏布局的高度
    /**
     * Taken as dp: onFilterClick converts it with dp2px before scrolling.
     */
    private int titleViewHeight = 120;// title的高度
    private int filterPosition = -1;// 当前点击的筛选项

    /**
     * Items from every page loaded since the last reset. Resets swap in a new list rather than
     * clearing the old one, and the adapter receives the current list through its constructor or
     * setmData.
     */
    private List<MallHomeSearchModel.ItemsBean> lists;

    /**
     * Set in onCreate and onResume and used as the Context for intents and window-height checks.
     */
    public static MallHomeSearchActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_home_search);

        // Set before the listeners are installed, because they use instance as a Context.
        instance = this;
        ButterKnife.bind(this);
        // Must run before initView, since it sets mActivity and filterData, which initView hands
        // to fvTopFilter.setFilterData.
        initSpinnerView();
        initView();
        // Besides wiring the callbacks, initSwipeRefresh fires the first query for page 0, so
        // lists must already exist, which initView ensures.
        initSwipeRefresh();
        setListener();
        // Runs after setListener and sets its own scroll listener on listview. A ListView keeps
        // one scroll listener, so this later one is in effect, while the item click listener from
        // setListener stays.
        initListener();
    }
    public void initView() {
        tv_title.setText("环球商城");
        iv_search.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        iv_share.setVisibility(View.GONE);
        ll_leftback.setOnClickListener(this);

        // Inflated with a null parent. A click on tv_more reaches onClick and then loadData.
        footerLayout = this.getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);

        tv_more.setOnClickListener(this);
        listview.addFooterView(footerLayout);

        fvTopFilter.setFilterData(mActivity, filterData);

        lists = new ArrayList<MallHomeSearchModel.ItemsBean>();
    }

    private void initSpinnerView() {
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtil.getScreenHeight();

        filterData = new FilterMallShopData();
        filterData.setMallhometypes(FlyMallModelUtil.getMallSearchData());
        filterData.setCategory(FlyMallModelUtil.getBrandByJiXing());
        FlyMallModelUtil.getAddressData();
        fvTopFilter.setMallHomeSearch();

        DataStorageModel.isFirstCome = true;
    }
    private void initListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // Dragging turns on the onScroll check; a fling or a stop turns it off.
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        //获取最后一个显示的ItemPosition
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            //滑到底部
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        // Tested after the bottom check, so a list short enough to show both its
                        // first and last rows ends with the button hidden.
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only during a drag, and only when the list's bottom on screen reaches the window
                // height, does the direction matter. A larger first visible row than last time
                // shows the button, a smaller one hides it, and an unchanged row returns without
                // updating lastVisibleItemPosition.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview)  >= DensityUtils.getWindowHeight(instance)) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        // 上滑
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        // 下滑
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        // 不变
                        return;
                    }

                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        fvTopFilter.setOnFilterClickListener(new FlyMallShopView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);
                // Scrolls the filter row (list position filterViewPosition) to titleViewHeight dp
                // from the top unless filterViewTopSpace is already within 3 of titleViewHeight.
                // With 120 the accepted band is 117 to 123, so a value of 0 triggers the scroll.
                if( (titleViewHeight-3 > filterViewTopSpace) || filterViewTopSpace > titleViewHeight+3 )
                {
                    listview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtils.dp2px(mContext, titleViewHeight));
                }
            }
        });

        // 地址的筛选
        fvTopFilter.setOnItemAddressClickListener(new FlyMallShopView.OnItemAddressClickListener() {

            @Override
            public void onItemFilterClick(AddressEntry.Province proviceEntity, AddressEntry.Province.City cityEntity, AddressEntry.Province.City.Country countryEntity, int level) {
                // 重置相关变量
                index = 0;
                yema = 0;
                // An earlier query may have disabled the footer as "all loaded", so it is turned
                // back on for the new result set.
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<MallHomeSearchModel.ItemsBean>();

                String addressAreaentity = "";
                // Levels are tested from the top: a province id of 0 means no area limit.
                // Otherwise the first level whose id is 0 ends the selection; for example,
                // province 5 with city 0 filters on province 5 with city and county set to 0.
                // Integer.parseInt throws NumberFormatException on a non-numeric id.
                if (Integer.parseInt(proviceEntity.getId()) == 0) {
                    addressAreaentity = "地区不限";
                    FlySaleFilterModel.provinceID = 0;
                    FlySaleFilterModel.cityID = 0;
                    FlySaleFilterModel.countyID = 0;
                    fvTopFilter.selectedCityEntity = null;
                    fvTopFilter.selectedCountryEntity = null;
                } else if (Integer.parseInt(cityEntity.getId()) == 0) {
                    addressAreaentity = proviceEntity.getProvinceName();
                    FlySaleFilterModel.provinceID = Integer.parseInt(proviceEntity.getId());
                    FlySaleFilterModel.cityID = 0;
                    FlySaleFilterModel.countyID = 0;
                    fvTopFilter.selectedCountryEntity = null;
                } else if (Integer.parseInt(countryEntity.getId()) == 0) {
                    addressAreaentity = cityEntity.getCityName();
                    FlySaleFilterModel.provinceID = Integer.parseInt(proviceEntity.getId());
                    FlySaleFilterModel.cityID = Integer.parseInt(cityEntity.getId());
                    FlySaleFilterModel.countyID = 0;
                }
                else if (Integer.parseInt(countryEntity.getId()) != 0) {
                    addressAreaentity = countryEntity.getCountyName();
                    FlySaleFilterModel.provinceID = Integer.parseInt(proviceEntity.getId());
                    FlySaleFilterModel.cityID = Integer.parseInt(cityEntity.getId());
                    FlySaleFilterModel.countyID = Integer.parseInt(countryEntity.getId());
                }

                fvTopFilter.setTvAddressArea(addressAreaentity);
                queryFlyBaseInfo(0);
            }
        });

        // 商品类型的筛选
        fvTopFilter.setOnItemMallSearchClickListener(new FlyMallShopView.OnItemMallSearchClickListener() {

            @Override
            public void onItemMallSearchClick(FilterEntity entity) {
                fvTopFilter.setTvMallType(entity.getKey());
                // 重置相关变量
                lists = new ArrayList<MallHomeSearchModel.ItemsBean>();
                index = 0;
                yema = 0;
                // The value goes into the shared model, so every later query, including load-more
                // pages, sends it as ModuleType.
                FlySaleFilterModel.MallSearchType = entity.getValue();
                queryFlyBaseInfo(0);
            }
        });
    }
    public void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        //获取最后一个显示的ItemPosition
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            //滑到底部
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview)  >= DensityUtils.getWindowHeight(instance)) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        // 上滑
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        // 下滑
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        // 不变
                        return;
                    }

                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        // 跳转至详情页面
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view, int position,
                    long id) {
                Intent intent = new Intent(instance, FlyDetailActivity.class);

                // The footer sits at position lists.size(), so a click on it, or beyond it,
                // returns here without opening the detail screen.
                if (position >= lists.size()) {
                    return;
                }
                // The tapped item's shop id and module type go to FlyDetailActivity as "flyId" and
                // "shopType".
                int fly_base_id = lists.get(position).getShangjiaID();
                intent.putExtra("flyId", fly_base_id);
                intent.putExtra("shopType", lists.get(position).getModuleType());
                startActivity(intent);
                view.setSelected(true);
            }
        });
    }
    public void initSwipeRefresh() {
        // This activity takes both the pull-to-refresh callback (onRefresh) and the load-more
        // callback (onLoad).
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);

        queryFlyBaseInfo(0);
    }
    public void queryFlyBaseInfo(int page) {
        // Only the first query shows the full-screen loading view; later loads rely on the footer
        // spinner or the swipe spinner.
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }

        // Every filter is read from FlySaleFilterModel's static fields at call time, and only the
        // search text is URL-encoded. For example, page 2 with all ids 0 sends
        // ProvinceID=0&CityID=0&CountyID=0&yema=2.
        String url = StringUtils.MALLHOMESEARCHLIST + "?ProvinceID=" + FlySaleFilterModel.provinceID +
                "&CityID=" + FlySaleFilterModel.cityID +
                "&CountyID=" + FlySaleFilterModel.countyID
                + "&yema=" + page
                + "&SearchTitle=" + Uri.encode(FlySaleFilterModel.SearchText)
                + "&ModuleType" + "=" + FlySaleFilterModel.MallSearchType;


        // Without a connection no request is made, and code 3 shows the no-network screen at once.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(
                    url,
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed request is shown the same way as having no network.
                            Message m = Message.obtain(h, 3);
                            h.sendMessage(m);
                        }

                        @Override
                        public void onResponse(String response) {
                            Gson gson = new Gson();

                            // Status is read from the parsed body, not from the HTTP response
                            // code.
                            MallHomeSearchModel flyinfoList = gson.fromJson(response,
                                    MallHomeSearchModel.class);
                            if (flyinfoList.getStatus() == 200) {
                                List<MallHomeSearchModel.ItemsBean> zixunListx = flyinfoList.getItems();
                                // An empty page marks the list as fully loaded directly in the
                                // footer and sends no message, so the handler does not run for it.
                                if (zixunListx.size() == 0) {
                                    pb.setVisibility(View.GONE);
                                    tv_more.setVisibility(View.VISIBLE);
                                    tv_more.setText("数据已加载完毕");
                                    tv_more.setEnabled(false);
                                } else {
                                    // news_size takes the server's total count, not the page size.
                                    // The items are appended to the current lists and yema moves
                                    // to the next page before code 1 is sent.
                                    news_size = flyinfoList.getCount();

                                    for (MallHomeSearchModel.ItemsBean ziinfo : zixunListx) {
                                        lists.add(ziinfo);
                                    }
                                    yema++;
                                    Message m = Message.obtain(h, 1);
                                    h.sendMessage(m);
                                }
                            } else {
                                // Any status other than 200 becomes code 2, which the handler
                                // reads as end of data or as no result, depending on yema.
                                Message m = Message.obtain(h, 2);
                                h.sendMessage(m);
                            }
                        }

                    });
        }
    }

    @Override
    public void onRefresh() {
        // Starts over from page 0 with a new lists. The footer is reset at once, before the
        // response arrives, and any load-more spinner is stopped.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<MallHomeSearchModel.ItemsBean>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }
    private void loadData() {
        // Raising index makes the handler take its append branch for the coming page; after two
        // loads, index is 20.
        index += 10;
        // When the loaded count equals the server total (say 37 of 37), no request is made and the
        // footer shows that all data is loaded. Otherwise the footer swaps to its spinner and page
        // yema is requested.
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }
    @Override
    public void onLoad() {
        // Load-more from the refresh layout follows the same path as tapping the footer.
        loadData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Clears the shared static filter model after back is handled, as the title's back button
        // does.
        FlySaleFilterModel.clearData();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                FlySaleFilterModel.clearData();
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(MallHomeSearchActivity.instance, SearchResultActivity.class);
                intent.putExtra("isMallSearch",true);
                intent.putExtra("whereCome","MallSearch");
                // Request code 200 is matched in onActivityResult to reload the results.
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.iv_clear://恢复默认信息
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<MallHomeSearchModel.ItemsBean>();
                // Search text is emptied and the filter bar reset before page 0 is queried. With
                // SearchText empty, the handler then hides the result banner.
                FlySaleFilterModel.SearchText = "";
                resetFilter();
                queryFlyBaseInfo(0);
                break;
            case R.id.text_more:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the selected province, city, county and goods type in fvTopFilter and restores its
     * two default labels. It does not change FlySaleFilterModel.
     */
    private void resetFilter() {
        fvTopFilter.selectedProvinceEntity = null;
        fvTopFilter.selectedCityEntity = null;
        fvTopFilter.selectedCountryEntity = null;
        fvTopFilter.selectedMallSearchEntity = null;
        fvTopFilter.setTvMallType("商品类型");
        fvTopFilter.setTvAddressArea("店铺地区");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 200 reloads. The query reads FlySaleFilterModel.SearchText
        // as it stands on return.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                lists = new ArrayList<MallHomeSearchModel.ItemsBean>();
                yema = 0;
                index = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                queryFlyBaseInfo(0);
            }
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Set again on each resume, so instance refers to the activity now in front.
        instance = this;
        // Umeng analytics session timing, paired with the call in onPause.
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
        // Clears instance only if it still refers to this activity, so a newer one that set it in
        // onCreate or onResume keeps it.
        if (instance == this) {
            instance = null;
        }
    }

}
