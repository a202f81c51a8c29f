/*
 * Shows a paged, filterable list of company shops fetched over HTTP, with a list footer that loads
 * more. Filter state is kept in static fields of MallShopFilterModel, and each query reads it to
 * build the URL. The address filter, the clear button, pull-to-refresh and the search screen each
 * reset paging, replace lists and request page 0. queryFlyInfo reports its outcome to the Handler
 * h as a code: 1 for a received page, 2 for a bad status or unparsable body, 3 for no network or a
 * failed request. h then updates the views.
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
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.adapter.ShopListAdapter;
import com.raldetix.mall.model.AddressEntry;
import com.raldetix.mall.model.FilterMallShopData;
import com.raldetix.mall.model.FlyMallModelUtil;
import com.raldetix.mall.model.MallShopFilterModel;
import com.raldetix.mall.model.ShopListModel;
import com.raldetix.mall.view.FlyMallShopListView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CompanyShopListActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, OnJoinGroupListener {

    Intent intent;
    /**
     * Set in onCreate, cleared in onDestroy, and used as the Context in listeners and in
     * DensityUtils.getWindowHeight.
     */
    public static CompanyShopListActivity instance = null;
    private Activity mActivity;
    private Context mContext;
    /**
     * Created in initSpinnerView and passed to fvTopFilter in initView, so initSpinnerView has to
     * run first.
     */
    private FilterMallShopData filterData;

    /**
     * True only while a finger drags the list; onScroll ignores fling scrolling by checking this
     * flag.
     */
    private boolean scrollFlag = false;
    /**
     * First visible row at the last back-to-top change; onScroll compares new positions against it
     * to tell scrolling down from scrolling up.
     */
    private int lastVisibleItemPosition = 0;
    /**
     * index is 0 for a first page and rises by 10 on each load-more, which is how the handler
     * chooses between rebuilding and appending. news_size holds the count field of the last item
     * received.
     */
    int index = 0, news_size = 0;

    /**
     * Number of pages received under the current filter. It is sent as the next page number, and
     * case 2 of the handler uses it to tell an empty first page from an exhausted list.
     */
    int yema = 0;

    private int titleViewHeight = 50;
    //广告试图高度
    private int adViewHeight = 180;
    private int adViewTopSpace;                     //广告试图与标题试图的距离
    private int filterViewTopSpace;
    private int filterViewPosition = 4;
    private int mScreenHeight;                      //屏幕的高度


    @Bind(R.id.fv_top_filter) FlyMallShopListView fvTopFilter;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.flysaleListview)
    ListView listview;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;
    View footerLayout;
    View headerView;
    private TextView tv_more;
    private ProgressBar pb;

    private List<ShopListModel.ItemsBean> lists;
    private ShopListAdapter adapter;
    private int filterPosition = -1;

    /**
     * The order matters. Views must be bound before any init method touches them. initSpinnerView
     * must set mActivity and filterData before initView uses them. initView must create lists and
     * the footer before initSwipeRefresh starts the first query, whose response appends to lists
     * and updates tv_more and pb.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_shop_list);
        ButterKnife.bind(this);
        instance = this;
        initSpinnerView();
        initView();
        initSwipeRefresh();
        setListener();
    }

    public void initView() {
        // Clears the static filter first, so values left over from an earlier screen do not shape
        // the first query.
        MallShopFilterModel.clearData();
        intent = getIntent();
        iv_search.setImageResource(R.mipmap.icon_sousuo_black);
        iv_backtotop.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        fvTopFilter.setFilterData(mActivity, filterData);

        // The footer is the last row, so its position equals lists.size(); the item click listener
        // relies on this to ignore taps on the footer.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        listview.addFooterView(footerLayout);
        lists = new ArrayList<>();

    }

    public void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // When scrolling stops, the button is shown if the footer is visible and
                        // hidden if the top row is visible. If a list is short enough to show both
                        // ends at once, the button ends up hidden because the second check runs
                        // last.
                        if (listview.getLastVisiblePosition() == listview.getCount()
                                - 1) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Only finger drags count, and only while getScreenViewBottomHeight for the list
                // is at least the window height.
                if (!scrollFlag || DensityUtils.getScreenViewBottomHeight(listview) < DensityUtils.getWindowHeight(instance)) {
                    return;
                }
                // Direction is judged by the first visible row. Moving from row 3 to row 5 shows
                // the button and moving from 5 to 4 hides it. An unchanged position returns
                // without updating lastVisibleItemPosition.
                if (firstVisibleItem > lastVisibleItemPosition) {
                    iv_backtotop.setVisibility(View.VISIBLE);
                } else if (firstVisibleItem < lastVisibleItemPosition) {
                    iv_backtotop.setVisibility(View.GONE);
                } else {
                    return;
                }
                lastVisibleItemPosition = firstVisibleItem;
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the footer row, whose position is lists.size() because no header is added.
                if (position >= lists.size()) {
                    return;
                }
                intent = new Intent(instance, CompanyShopHomeActivity.class);
                intent.putExtra("companyId",lists.get(position).getCompany_id());
                startActivity(intent);
            }
        });

        fvTopFilter.setOnFilterClickListener(new FlyMallShopListView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);
            }
        });

        fvTopFilter.setOnItemAddressClickListener(new FlyMallShopListView.OnItemAddressClickListener() {
            @Override
            public void onItemFilterClick(AddressEntry.Province province, AddressEntry.Province.City city, AddressEntry.Province.City.Country county) {
                // A new address resets paging and starts a fresh list. tv_more is re-enabled
                // because an exhausted earlier list may have disabled it.
                index = yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<>();
                // A province id of 0 clears the whole address filter, and a city id of 0 filters
                // by province only. Otherwise all three ids are stored, including a county id of
                // 0. Ids arrive as strings, so Integer.parseInt throws NumberFormatException on
                // non-numeric text.
                if (Integer.parseInt(province.getId()) == 0) {
                    MallShopFilterModel.provinceID = 0;
                    MallShopFilterModel.cityID = 0;
                    MallShopFilterModel.countyID = 0;
                    fvTopFilter.selectedCityEntity = null;
                    fvTopFilter.selectedCountryEntity = null;
                } else if (Integer.parseInt(city.getId()) == 0) {
                    String proveceStr = province.getProvinceName();
                    MallShopFilterModel.provinceID = Integer.parseInt(province.getId());
                    MallShopFilterModel.cityID = 0;
                    MallShopFilterModel.countyID = 0;
                    fvTopFilter.selectedCountryEntity = null;
                } else {
                    String cityStr = "";
                    if (Integer.parseInt(county.getId()) == 0) {
                        cityStr = city.getCityName();
                    } else {
                        cityStr = county.getCountyName();
                    }
                    MallShopFilterModel.provinceID = Integer.parseInt(province.getId());
                    MallShopFilterModel.cityID = Integer.parseInt(city.getId());
                    MallShopFilterModel.countyID = Integer.parseInt(county.getId());
                }
                queryFlyInfo(0);
            }
        });

    }

    public void initSwipeRefresh() {
        // The spinner shows during the first query. The handler stops it in case 1 on a first
        // page, in case 2 when yema is 0, and in case 3.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);

        queryFlyInfo(0);
    }

    public void initSpinnerView() {
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(CompanyShopListActivity.this);
        filterData = new FilterMallShopData();
        FlyMallModelUtil.getAddressData();
    }

    public void queryFlyInfo(final int size) {
        // Every filter value comes from the static MallShopFilterModel, and the search text goes
        // through Uri.encode so spaces and & cannot break the query string. For example, province
        // 3, city 0, county 0, search text "a b" and size 1 gives
        // ?provinceID=3&cityID=0&countyID=0&jxid=0&companyName=a%20b&yema=1 after SHOPLIST.
        String url = StringUtils.SHOPLIST + "?provinceID=" + MallShopFilterModel.provinceID
                + "&cityID=" + MallShopFilterModel.cityID + "&countyID=" + MallShopFilterModel.countyID + "&jxid=0&companyName=" + Uri.encode(MallShopFilterModel.SearchText) +
                "&yema=" + size;
        // With no connection, no request is sent, and code 3 shows the network error view, the
        // same code a failed request uses.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 3);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    // A parse exception or a missing item list, which makes the loop throw, is
                    // caught and reported as code 2, the same as a non-200 status.
                    try {
                        ShopListModel flyinfoList = gson.fromJson(response, ShopListModel.class);
                        if (flyinfoList.getStatus() == 200) {
                            List<ShopListModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            // news_size is overwritten for each item, so it ends with the last
                            // item's count. It stays unchanged when the page has no items.
                            for (ShopListModel.ItemsBean ziinfo : zixunListx) {
                                news_size = ziinfo.getCount();
                                lists.add(ziinfo);
                            }
                            // Advances after any status-200 page, even an empty one, so the next
                            // load asks for the following page.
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
     * Created together with the activity on the main thread, so its default Looper is the main one
     * and every view change below runs there, whichever thread sent the message.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    fvTopFilter.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // When index is 0 this is a first page: the adapter is built or given the new
                    // list, and the total is shown in a toast. Otherwise the grown list goes to
                    // the adapter, and the footer switches from the progress bar back to its text.
                    if (index == 0) {
                        setAdapter();
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!MallShopFilterModel.SearchText.equals("")) {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText(MallShopFilterModel.SearchText + "," + news_size + "条");
                        } else {
                            ll_searchResult.setVisibility(View.GONE);
                        }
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
                    // A non-zero yema means a page arrived earlier, so this only ends paging. When
                    // yema is 0, the list is replaced by the empty-content view.
                    if (yema != 0) {
                        // a later page is empty: only the footer changes, the search result line stays as it is
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                    }
                    break;
                case 3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    fvTopFilter.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
                default:
                    break;
            }

            // Runs after every code except the early return in case 2. With search text "abc" and
            // an empty list, the line reads abc,0条.
            if (!MallShopFilterModel.SearchText.equals("")) {
                ll_searchResult.setVisibility(View.VISIBLE);
                if (lists.size() == 0) {
                    tv_searchResult.setText(MallShopFilterModel.SearchText + ",0条");
                } else {
                    tv_searchResult.setText(MallShopFilterModel.SearchText + "," + news_size + "条");
                }
            } else {
                ll_searchResult.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Every reset replaces lists with a new ArrayList, so an existing adapter must be given that
     * new list rather than just notified.
     */
    public void setAdapter() {
        if (adapter == null) {
            adapter = new ShopListAdapter(this, lists,this);
            listview.setAdapter(adapter);
        } else {
            adapter.RefershData(lists);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel; the static filter is cleared only when leaving.
        if (!fvTopFilter.isShowing()) {
            super.onBackPressed();
            MallShopFilterModel.clearData();
        } else {
            fvTopFilter.resetAllStatus();
        }
    }

    /**
     * index rises before the query so the handler treats the response as an appended page. Paging
     * stops when news_size equals the rows held. With news_size 25 and 20 rows, page yema is
     * requested; with 25 rows, the footer is disabled and nothing is sent.
     */
    private void loadData() {
        index += 10;
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyInfo(yema);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 0 with a new list and ends any load-more state. The
        // handler rebuilds the adapter because index is 0.
        index = yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        queryFlyInfo(yema);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                this.finish();
                MallShopFilterModel.clearData();
                break;
            case R.id.iv_search:
                intent = new Intent(instance, SearchResultActivity.class);
                intent.putExtra("isSaleList", true);
                // Request code 200 is matched in onActivityResult.
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.iv_clear:
                // Drops both the static filter and the view's address selections, then reloads
                // page 0.
                index = yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<>();
                MallShopFilterModel.clearData();
                resetFilter();
                queryFlyInfo(yema);
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }

    private void resetFilter(){
        fvTopFilter.selectedProvinceEntity = null;
        fvTopFilter.selectedCityEntity = null;
        fvTopFilter.selectedCountryEntity = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result leaves the list unchanged. The reload reads whatever
        // search text MallShopFilterModel holds after clearDataExist.
        if (resultCode == RESULT_OK && requestCode == 200) {
            lists = new ArrayList<>();
            yema = 0;
            index = 0;
            tv_more.setEnabled(true);
            tv_more.setText("加载更多");
            MallShopFilterModel.clearDataExist();
            resetFilter();
            queryFlyInfo(0);
        }
    }

    @Override
    public void onLoad() {
        // Load-more from RefreshLayout takes the same path as tapping the footer.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to the Umeng analytics SDK; paired with onPause.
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
        // The static reference is cleared only if it still points here, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onItemJoinClick(int position) {
        intent = new Intent(instance, CompanyShopHomeActivity.class);
        intent.putExtra("companyId", lists.get(position).getCompany_id());
        startActivity(intent);
    }
}
