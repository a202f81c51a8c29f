/*
 * Shows a paged list of aircraft shop listings with a filter bar, pull-to-refresh, a load-more
 * footer, search and share. onCreate binds views, builds the filter data, and wires the refresh
 * layout, which fires the first request for page 0, before attaching listeners. Every query goes
 * through queryFlyInfo, which builds its URL from static fields of FlySaleFilterModel and appends
 * results to lists. It then posts a code to the handler h (1 success, 2 bad response or failure, 3
 * offline), and the handler updates the views. Filter, refresh, search and clear actions reset
 * index, yema and lists and ask again for page 0, while load-more requests page yema.
 */
package com.example.admin.flycenterpro.mallpaper.flysale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.adapter.FlySaleAdapter;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.model.BrandModelNew;
import com.example.admin.flycenterpro.model.FilterData;
import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.FlySaleFilterModel;
import com.example.admin.flycenterpro.model.FlySaleModel;
import com.example.admin.flycenterpro.model.JiXingAndBrand;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.data.FlySaleModelUtil;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.example.admin.flycenterpro.view.filterview.FlySaleFilterView;
import com.raldetix.mall.model.FlyMallShopModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlySaleActivity extends AppCompatActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @Bind(R.id.flysaleListview)
    ListView listview;
    @Bind(R.id.fv_top_filter)
    FlySaleFilterView fvTopFilter;
    /**
     * Static reference set in onCreate; it serves as the Context for launching the detail and
     * search screens and for toasts from the handler.
     */
    public static FlySaleActivity instance = null;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;//错误布局
    @Bind(R.id.iv_error)
    ImageView iv_error;//错误imageView
    @Bind(R.id.tv_error)
    TextView tv_error;//错误textView
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;

    private FilterData filterData;
    private Context mContext;
    private Activity mActivity;
    private int mScreenHeight;

    public String shopType;
    private int count = 0;
    /**
     * True only while the finger drags the list, so onScroll ignores flings and idle callbacks
     * when toggling the back-to-top button.
     */
    private boolean scrollFlag = false;//标记是否滑动
    /**
     * First visible row seen on the previous drag callback; a larger row now means scrolling down,
     * a smaller one means scrolling up.
     */
    private int lastVisibleItemPosition = 0;//标记上次滑动位置
    Intent intent;

    private FlySaleAdapter adapter;
    private List<FlyMallShopModel.ItemsBean> lists;


    /**
     * 0 while the list holds only a fresh first page. loadData adds 10 per load, and the handler
     * uses 0 to choose between building a new adapter and extending the current one.
     */
    int index = 0;
    /**
     * Total listing count reported by the server, compared with lists.size() to detect the end of
     * the results.
     */
    int news_size = 0;
    /**
     * Next page number to request; it starts at 0 and rises by one after each page parsed with
     * status 200.
     */
    int yema = 0;
    View footerLayout;
    private TextView tv_more;
    ImageView image_end;
    /**
     * Lets the full-screen loading overlay appear only for the first request.
     */
    boolean isFirstCome = true;
    SharedPreferences sp;
    String userid;
    private int companyId;
    private ProgressBar pb;

    /**
     * Static, so all instances share it, and each getBrandByJiXing call replaces it.
     */
    static List<JiXingAndBrand> jixingList = new ArrayList<JiXingAndBrand>();
    /**
     * In dp; converted to pixels before the list scrolls.
     */
    private int titleViewHeight = 50;//标题栏高度
    private int filterPosition = -1;//点击筛选位置
    private int adViewTopSpace, filterViewTopSpace;
    private int adViewHeight = 180;
    /**
     * Adapter position the list scrolls to when a filter tab is tapped.
     */
    private int filterViewPosition = 4;
    private String shareUrl;

    private String sharePicpath;
    private String shareContent;
    private String shareTitle;
    private ShareModel shareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_sale2);
        // bind must follow setContentView so the IDs exist. initView reads the bound views, and
        // initSwipeRefresh sends the first request before setListener attaches the filter
        // listeners.
        ButterKnife.bind(this);
        instance = this;
        initView();
        initSwipeRefresh();
        setListener();
    }

    public void initView() {
        tv_title.setText("飞机销售");
        intent = getIntent();
        // Without these extras companyId is 0 and shopType is null.
        companyId = intent.getIntExtra("companyId", 0);
        shopType = intent.getStringExtra("shopType");
        // initSpinnerView sets mActivity and filterData, so it has to run before setFilterData
        // below.
        initSpinnerView();
        iv_search.setOnClickListener(this);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        fvTopFilter.setFilterData(mActivity, filterData);
        // The footer holds the load-more text, the end marker and the progress bar; it is added
        // once and stays the last list row.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        image_end = (ImageView) footerLayout.findViewById(R.id.image_end);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        listview.addFooterView(footerLayout);
        lists = new ArrayList<>();
    }

    public void setListener() {
        // Visit-statistics request. shopType picks the section tag, and any other value sends the
        // URL without one; the callbacks do nothing with the outcome.
        String url = StringUtils.FLYCENTERTONGJI + "?ipaddress=" + DeviceUtil.getUniquePsuedoID() + "&to_type=Android";
        if (!shopType.equals("")) {
            if (shopType.equals("GoodsFjxiaoshou")) {
                url = url + "&lanmo=Fjxs";
            } else if (shopType.equals("GoodsFjzulin")) {
                url = url + "&lanmo=Flyzulin";
            } else if (shopType.equals("GoodsFxtiyan")) {
                url = url + "&lanmo=Flytiyan";
            } else if (shopType.equals("GoodsFxpeixun")) {
                url = url + "&lanmo=Fxpx";
            }
        }
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<String>() {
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
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // When the list is idle at its last row the button is shown, and at the
                        // top it is hidden. The top check runs second, so a list short enough to
                        // show both ends ends with the button hidden.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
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
                if (scrollFlag) {//判断滚动方向
                    //判断是否滚动到底部
                    if (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils
                            .getWindowHeight(FlySaleActivity.this)) {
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
        // ListView条目点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // the footer view has no entry in lists
                if (position >= lists.size()) {
                    return;
                }
                // Positions below lists.size() map straight to lists because no header is added.
                // The shop ID goes to the detail screen as flyId, with the row position and
                // shopType.
                int fly_id = lists.get(position).getShangJiaID();
                Intent intent = new Intent(FlySaleActivity.instance, FlyDetailActivity.class);
                intent.putExtra("flyId", fly_id);
                intent.putExtra("pos", position);
                intent.putExtra("shopType", shopType);
                startActivity(intent);
            }

        });
        fvTopFilter.setOnFilterClickListener(new FlySaleFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);
                // Scrolls the filter row under the title unless its top offset is already within 3
                // of titleViewHeight. For example, with titleViewHeight 50 and filterViewTopSpace
                // at its default 0, 47 > 0 holds, so the scroll runs.
                if (titleViewHeight - 3 > filterViewTopSpace || filterViewTopSpace > titleViewHeight + 3) {
                    listview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtils.dp2px(mContext,
                            titleViewHeight));
                }
            }
        });

        fvTopFilter.setOnItemCategoryClickListener(new FlySaleFilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(JiXingAndBrand entity) {
                fvTopFilter.setTvFilter("品牌");

                //获取分类
                String jixing = "";
                // Category ID 0 is the no-limit entry and clears both category and brand.
                // Otherwise the label is the brand name, or the category name when the chosen
                // brand is the ID 0 entry that getBrandByJiXing puts first.
                if (entity.getFly_BigclassID() == 0) {
                    jixing = "机型不限";
                    FlySaleFilterModel.jixingID = entity.getFly_BigclassID();
                    FlySaleFilterModel.pinpaiID = 0;
                } else {
                    if (entity.getBrandModel().getBigclassID() == 0) {
                        jixing = entity.getFly_BigclassName();
                    } else {
                        jixing = entity.getBrandModel().getBigclassName();
                    }
                    FlySaleFilterModel.jixingID = entity.getFly_BigclassID();
                    FlySaleFilterModel.pinpaiID = entity.getBrandModel().getBigclassID();
                }
                fvTopFilter.setTvCategory(jixing);
                // A new list object starts the results afresh and also makes queryFlyInfo drop any
                // response still pending for the old list.
                lists = new ArrayList<FlyMallShopModel.ItemsBean>();
                index = 0;
                yema = 0;
                queryFlyInfo(0);
            }

        });

        fvTopFilter.setOnItemSortClickListener(new FlySaleFilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                fvTopFilter.setTvFilter("品牌");
                // Rebuilds the category options for the chosen sort value and records that value
                // in DataUtils.type; paging is reset and page 0 requested.
                filterData.setCategory(FlySaleModelUtil.getBrandByJiXing(entity.getValue()));
                fvTopFilter.setTvSort(entity.getKey());
                index = 0;
                yema = 0;
                DataUtils.type = entity.getValue();
                tv_more.setVisibility(View.GONE);
                lists = new ArrayList<FlyMallShopModel.ItemsBean>();
                queryFlyInfo(0);
            }
        });

        fvTopFilter.setOnItemFilterClickListener(new FlySaleFilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(BrandModelNew entity) {
                // Choosing a brand resets the category label and selection, sets jixingID to 0 and
                // sets pinpaiID to the brand's ID.
                fvTopFilter.setTvFilter(entity.getBigclassName());
                fvTopFilter.setTvCategory("机型");
                fvTopFilter.selectedCategoryEntity = null;
                index = 0;
                yema = 0;
                DataUtils.jixing = 0;
                DataUtils.brand = entity.getBigclassID();

                FlySaleFilterModel.jixingID = 0;
                FlySaleFilterModel.pinpaiID = entity.getBigclassID();

                tv_more.setVisibility(View.GONE);
                lists = new ArrayList<FlyMallShopModel.ItemsBean>();
                queryFlyInfo(0);

            }

        });

    }


    public void initSwipeRefresh() {
        // The refresh layout reports pull-to-refresh through onRefresh and reaching the list end
        // through onLoad; setChildView gives it the list to watch.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color
                        .holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        // First data load for the screen.
        queryFlyInfo(0);
    }

    public void initSpinnerView() {
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(this);
        filterData = new FilterData();
        // getBrandByJiXing returns its list before the network response fills it.
        filterData.setCategory(getBrandByJiXing(""));
        filterData.setSorts(FlySaleModelUtil.getSortData());
        filterData.setFilters(FlySaleModelUtil.getFilterData());
    }

    /**
     * Starts a request for categories with their brands and returns jixingList at once; the
     * callback fills jixingList later. Items named as one of the four excluded categories are
     * skipped, and each kept category gets a brand list that begins with an ID 0 no-limit entry. A
     * bad item skips only itself, because its parse errors are caught inside the loop; a bad
     * top-level response adds nothing.
     */
    public static List<JiXingAndBrand> getBrandByJiXing(final String type) {
        jixingList = new ArrayList<JiXingAndBrand>();
        OkHttpClientManager.getAsyn(StringUtils.JiXing,
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray array = obj.getJSONArray("items");
                            int len = array.length();
                            for (int i = 0; i < len; i++) {
                                try {
                                    JSONObject obj2 = array.getJSONObject(i);
                                    JiXingAndBrand model = new JiXingAndBrand();
                                    String jx = obj2.getString("fly_BigclassName");
                                    if (jx.equals("公务机") || jx.equals("无动力三角翼") || jx.equals("无动力滑翔机") || jx.equals("跳伞")) {
                                        continue;
                                    }
                                    model.setFly_BigclassID(obj2.getInt("fly_BigclassID"));
                                    model.setFly_BigclassName(obj2.getString("fly_BigclassName"));

                                    JSONArray array2 = obj2.getJSONArray("ppitems");
                                    List<BrandModelNew> list = new ArrayList<BrandModelNew>();
                                    BrandModelNew tag = new BrandModelNew(0, "不限");
                                    list.add(tag);
                                    for (int j = 0; j < array2.length(); j++) {
                                        JSONObject obj3 = array2.getJSONObject(j);
                                        BrandModelNew bm = new BrandModelNew();
                                        bm.setBigclassID(obj3.getInt("to_pinpai_id"));
                                        bm.setBigclassName(obj3.getString("BigclassName"));
                                        list.add(bm);
                                    }
                                    model.setBrandList(list);
                                    jixingList.add(model);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        return jixingList;
    }

    public void queryFlyInfo(int i) {
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        // Every filter value comes from static FlySaleFilterModel fields, so it persists across
        // instances until cleared; only the search text is URL-encoded, and i is the page number.
        String url = StringUtils.MALLHOMESHOP + "?ModuleType=" + shopType
                + "&yema=" + i + "&SortType=" + FlySaleFilterModel.SortType +
                "&RelationTo_jxID=" + FlySaleFilterModel.jixingID
                + "&PinpaiID=" + FlySaleFilterModel.pinpaiID + "&SearchTitle=" + Uri.encode(FlySaleFilterModel.SearchText)
                + "&GoodsProvinceID=" + FlySaleFilterModel.provinceID + "&GoodsCityID=" + FlySaleFilterModel.cityID
                + "&GoodsCountyID=" + FlySaleFilterModel.countyID +
                "&ClassOneID=" + FlySaleFilterModel.oneLevelID
                + "&ClassTwoID=" + FlySaleFilterModel.twoLevelId + "&ClassThreeID=" + FlySaleFilterModel.threeLevelId
                + "&ShopProvinceID=" + FlySaleFilterModel.shopProvinceID
                + "&ShopCityID=" + FlySaleFilterModel.shopCityID + "&ShopCountyID=" + FlySaleFilterModel.shopCountyID;
        // When offline no request is sent, and code 3 shows the network error layout.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            // Captures the list current at request time. If a filter, refresh or search has since
            // replaced lists, the response is ignored, so old rows never mix into new results.
            final List<FlyMallShopModel.ItemsBean> requestList = lists;
            OkHttpClientManager.getAsyn(url,
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            rl_loading.setVisibility(View.GONE);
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
                                FlyMallShopModel flyinfoList = gson.fromJson(response, FlyMallShopModel.class);
                                // The share fields update from every parsed response, even one
                                // whose status is not 200.
                                sharePicpath = flyinfoList.getSharePicpath();
                                shareContent = flyinfoList.getShareContent();
                                shareTitle = flyinfoList.getShareTitle();
                                shareUrl = flyinfoList.getShareUrl();
                                // Only status 200 appends items and advances yema; any other
                                // status, or a parse exception, goes to code 2.
                                if (flyinfoList.getStatus() == 200) {
                                    List<FlyMallShopModel.ItemsBean> zixunListx = flyinfoList.getItems();
                                    news_size = flyinfoList.getCount();
                                    for (FlyMallShopModel.ItemsBean ziinfo : zixunListx) {
                                        lists.add(ziinfo);
                                    }
                                    yema += 1;
                                    Message m = Message.obtain(h, 1);
                                    h.sendMessage(m);
                                } else {
                                    Message m = Message.obtain(h, 2);
                                    h.sendMessage(m);
                                }
                            } catch (Exception e) {
                                rl_loading.setVisibility(View.GONE);
                                Message m = Message.obtain(h, 2);
                                h.sendMessage(m);
                            }


                        }
                    });
        }
    }

    /**
     * Created with the activity on the main thread, so the network callbacks make their view
     * changes through this handler.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    fvTopFilter.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 marks the first page of a new result set: a new adapter replaces the
                    // old one, and the count sets the footer. For example, 25 results show the
                    // load-more text, while 8 show the end marker.
                    if (index == 0) {
                        adapter = new FlySaleAdapter(getApplicationContext(), lists, shopType);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!FlySaleFilterModel.SearchText.equals("")) {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText(FlySaleFilterModel.SearchText + "," + news_size + "条");
                        } else {
                            ll_searchResult.setVisibility(View.GONE);
                        }
                        ToastUtils.showToast(instance, "共" + news_size + "条");

                        if (news_size > 10) {
                            tv_more.setEnabled(true);
                            tv_more.setVisibility(View.VISIBLE);
                            image_end.setVisibility(View.GONE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                            image_end.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For later pages the adapter takes the grown list, and the footer returns
                        // to load-more with the spinner hidden.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        image_end.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // A failure after a page has loaded shows as the end of the list. On the first
                    // page it hides the list and shows the error layout, with a count of 0 when a
                    // search is active.
                    if (yema != 0) {
                        mSwipeRefreshLayout.setLoading(false);
                        pb.setVisibility(View.GONE);
                        image_end.setVisibility(View.VISIBLE);
                        tv_more.setVisibility(View.GONE);
                    } else {
                        if (!FlySaleFilterModel.SearchText.equals("")) {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText(FlySaleFilterModel.SearchText + ",0条");
                        } else {
                            ll_searchResult.setVisibility(View.GONE);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    // No network: the filter bar and list are hidden and the error layout gets the
                    // offline image and text.
                    ll_searchResult.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    fvTopFilter.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            // Runs for every code, so the first-load overlay never stays up.
            rl_loading.setVisibility(View.GONE);
        }
    };


    /**
     * Builds the adapter on first use and refreshes it after that, each time from lists.
     */
    public void setAdapter(List<FlySaleModel.ItemsBean> mData) {
        if (adapter == null) {
            adapter = new FlySaleAdapter(this, lists, shopType);
            listview.setAdapter(adapter);
        } else {
            adapter.RefershData(lists);
        }

    }

    @Override
    public void onBackPressed() {
        // While the filter panel is open, Back closes it. Otherwise the screen closes and the
        // static filter state is cleared, so the next visit starts unfiltered.
        if (!fvTopFilter.isShowing()) {
            super.onBackPressed();
            FlySaleFilterModel.clearData();
        } else {
            fvTopFilter.resetAllStatus();
        }
    }

    private void loadData() {
        // For example, with news_size 20 and 20 rows loaded, the end marker shows and no request
        // is sent; with 10 rows loaded, page yema is requested.
        index += 10;
        if (news_size == lists.size()) {
            image_end.setVisibility(View.VISIBLE);
            tv_more.setVisibility(View.GONE);
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyInfo(yema);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting paging and replacing lists discards the old rows and any pending load-more
        // response, and the loading state is cleared at once.
        index = 0;
        yema = 0;
        lists = new ArrayList<FlyMallShopModel.ItemsBean>();
        queryFlyInfo(yema);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                FlySaleFilterModel.clearData();
                break;
            case R.id.iv_search:
                // The search result comes back through onActivityResult with request code 200.
                Intent intent = new Intent(FlySaleActivity.instance, SearchResultActivity.class);
                intent.putExtra("isSale", true);
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.iv_share:
                // A user who is not logged in is sent to login with request code 100; share runs
                // only when a user ID is stored.
                if (isLogin()) {
                    share();
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), 100);
                }
                break;
            case R.id.iv_clear:
                // Clears search and filters in the shared static model and resets paging and the
                // footer text before requesting page 0.
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<FlyMallShopModel.ItemsBean>();
                FlySaleFilterModel.clearData();
                resetFilter();
                queryFlyInfo(0);
                break;
            case R.id.text_more:
                loadData();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the search screen reloads, and it calls clearDataExist
        // here rather than clearData.
        if (resultCode == RESULT_OK && requestCode == 200) {
            lists = new ArrayList<FlyMallShopModel.ItemsBean>();
            yema = 0;
            index = 0;
            tv_more.setEnabled(true);
            tv_more.setText("加载更多");
            FlySaleFilterModel.clearDataExist();
            resetFilter();
            queryFlyInfo(0);
        }
    }

    public boolean isLogin() {
        boolean isLogin = false;
        // A stored user ID of 0, or none, means not logged in. For a logged-in user the ID and the
        // DTM string are copied into MethodUtils statics.
        sp = getSharedPreferences("LoginMessage", MODE_PRIVATE);
        final int userid = sp.getInt("userid", 0);
        if (userid != 0) {
            this.userid = String.valueOf(userid);
            isLogin = true;
            MethodUtils.USERID = userid;
            MethodUtils.DMT = sp.getString("DTM", "");
        }
        return isLogin;
    }

    private void share() {
        // Share data comes from the most recent parsed list response; the share module name is
        // fixed.
        if (!NetWorkUtils.isConnected(this)) {
            ToastUtils.showToast(this, "您的网络不畅通哦");
        } else {
            shareData = new ShareModel();
            shareData.setPicpath(sharePicpath);
            shareData.setTitle(shareTitle);
            shareData.setUrl(shareUrl);
            shareData.setContent(shareContent);
            shareData.setId("");
            shareData.setShareModule("ShareShopCommodity");
            new ShareSheetDialog(this, this).builder().setTitle("").setShareModel(shareData).setCancelable(false)
                    .setCanceledOnTouchOutside(false).show();
        }
    }

    private void resetFilter() {
        // Clears the category selection remembered by the filter view.
        fvTopFilter.selectedCategoryEntity = null;
    }

    @Override
    public void onLoad() {
        // Called by the refresh layout when the list reaches its end; it takes the same path as
        // tapping the load-more text.
        loadData();
    }
}
