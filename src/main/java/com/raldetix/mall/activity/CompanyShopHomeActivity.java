/*
 * Shows one company's shop as a paged, filterable list of goods with eight category tabs and a
 * search box. Once the in-list filter header scrolls up under the title bar, a floating tab strip
 * and filter view take its place. Tab, filter, search, refresh and load-more actions write
 * criteria into the static FlySaleFilterModel, reset the page counters and call queryShopData.
 * queryShopData builds a GET URL, fetches it asynchronously, appends the rows to lists and signals
 * the Handler h, which updates the adapter. EventBus delivers tab selections and permission
 * requests, and the permission requests are answered through EasyPermissions.
 */
package com.raldetix.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.CompanyShopPermissionEvent;
import com.example.admin.flycenterpro.eventbus.RcView3;
import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.FlySaleFilterModel;
import com.example.admin.flycenterpro.model.FlySaleShopModel;
import com.example.admin.flycenterpro.model.JiXingAndBrand;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.adapter.FlySaleShopAdapter;
import com.raldetix.mall.model.AddressEntry;
import com.raldetix.mall.model.CompanyShopInfoModel;
import com.raldetix.mall.model.FilterMallShopData;
import com.raldetix.mall.model.FlyMallModelUtil;
import com.raldetix.mall.model.GoodsTypeFilterModel;
import com.raldetix.mall.utils.DataStorageModel;
import com.raldetix.mall.view.FlyMallShopView;
import com.raldetix.mall.view.HeaderAdViewView;
import com.raldetix.mall.view.HeaderFilterViewView;
import com.raldetix.mall.view.HeaderTitleView;
import com.raldetix.mall.view.MorePopWindow;
import com.raldetix.mall.view.SmoothListView.SmoothListView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.DensityUtil;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CompanyShopHomeActivity extends AppCompatActivity implements SmoothListView.ISmoothListViewListener, View.OnClickListener,
        HeaderFilterViewView.OnClearClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * A static reference to the live screen, used as the Context for toasts, preferences and
     * permission requests. onDestroy clears it only while it still points at this instance, so an
     * older screen's teardown does not erase a newer screen's reference.
     */
    public static CompanyShopHomeActivity instance = null;
    @Bind(R.id.listView)
    SmoothListView smoothListView;
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.fv_top_filter)
    FlyMallShopView fvTopFilter;
    @Bind(R.id.ll_totop)
    LinearLayout ll_totop;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    @Bind(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    Calendar c;
    private Activity mActivity;
    private Context mContext;
    private FlySaleShopAdapter mAdapter;
    private HeaderTitleView headerTitleView;//标题栏
    private HeaderAdViewView listViewAdHeaderView;//广告栏
    private HeaderFilterViewView headerFilterViewView;//过滤栏

    private View itemHeaderAdView;//广告栏view
    private View itemHeaderFilterView;//过滤栏view

    /**
     * Updated on every scroll-state change. While the list is idle and the ad header sits above
     * the top edge (adViewTopSpace < 0), onScroll returns early.
     */
    private boolean isScrollIdle = true;
    /**
     * True while the floating tabs and filter view are shown under the title bar. When it is true,
     * h also refreshes the search-result strip after each load.
     */
    private boolean isStickyTop = false;
    /**
     * Set when a header filter tab is clicked. After the scroll makes the header sticky, onScroll
     * opens the dropdown at filterPosition in the floating filter view and clears this flag.
     */
    private boolean isSmooth = false;
    /**
     * The title bar height in dp. The filter header counts as sticky once its top, measured in dp
     * in filterViewTopSpace, is at or above this value.
     */
    private int titleViewHeight = 120;
    private int filterViewTopSpace;
    private int adViewTopSpace;
    /**
     * The index of the requested filter dropdown. It stays -1 until a filter tab is clicked.
     */
    private int filterPosition = -1;
    private int adViewHeight = 50;
    /**
     * initView overwrites this with the list's header count minus one, which is the position of
     * the last header added (the filter header).
     */
    private int filterViewPosition = 4;
    private FilterMallShopData filterData;

    private int mScreenHeight;//屏幕高度
    /**
     * The module key sent to the server. The value "pintuan" selects a separate list URL that
     * carries fewer parameters; every other value goes out as ModuleType.
     */
    private String shopType = "pintuan";
    /**
     * The tab index from the intent extra "index". A value of 0 keeps the default first tab.
     */
    private int saleIndex = 0;
    /**
     * index is 0 for a fresh load and grows by 10 on each load-more, so h uses it only to tell a
     * first page from an appended one. news_size holds the server's total count. yema is the next
     * page number to request and rises after each successful page.
     */
    int index = 0;
    int news_size = 0;
    int yema = 0;
    private int companyId;
    /**
     * Holds the rows from every page fetched so far. Each restart assigns a new empty list before
     * querying again.
     */
    private List<FlySaleShopModel.InfoItemsBean> lists;
    /**
     * scrollFlag is true only while the finger is dragging the list. onScroll uses it with
     * lastVisibleItemPosition to tell an upward scroll from a downward one.
     */
    private boolean scrollFlag = false;//标记是否滑动
    private int lastVisibleItemPosition = 0;//标记上次滑动位置
    Intent intent;
    ShareModel shareData;
    /**
     * Shop details loaded by setShopInfo. It stays null until that request succeeds, and the share
     * button checks for this.
     */
    CompanyShopInfoModel.ItemsBean itemsBean;
    String userid;
    /**
     * The last permission event received. onPermissionsGranted reads it back to know what to dial
     * or which bitmap to save.
     */
    CompanyShopPermissionEvent item;
    /**
     * Created on the main thread, so its messages run there. It receives the outcome of
     * queryShopData: 1 means a page loaded once the adapter already exists, 2 means a non-200
     * status or a parse failure, and 3 means no network or a request error. Every message then
     * hides the loader and the keyboard.
     */
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    smoothListView.setLoadMoreEnable(true);
                    // An index of 0 means a restart (search, filter, tab change or refresh), so
                    // the adapter's data is replaced and a toast shows the total. Otherwise the
                    // grown list is pushed to the adapter and the load-more footer is stopped.
                    if (index == 0) {
                        fillAdapter(lists);
                        smoothListView.stopRefresh();
                        ToastUtils.showToast(instance, "共" + news_size + "条");
                    } else {
                        mAdapter.setmData(lists);
                        mAdapter.notifyDataSetChanged();
                        smoothListView.stopLoadMore();
                    }
                    break;
                case 2:
                    // A failure after at least one page only turns load-more off. A failure on the
                    // first page still builds the adapter or refills it, and fillAdapter turns an
                    // empty list into the placeholder entry.
                    if (yema != 0) {
                        smoothListView.setLoadMoreEnable(false);
                    } else {
                        if (DataStorageModel.isFirstCome) {
                            DataStorageModel.isFirstCome = false;
                            if (lists.size() == 0) {
                                smoothListView.setLoadMoreEnable(false);
                            }
                            mAdapter = new FlySaleShopAdapter(CompanyShopHomeActivity.this, lists, shopType);
                            smoothListView.setAdapter(mAdapter);
                        } else {
                            fillAdapter(lists);
                        }
                        smoothListView.setLoadMoreEnable(false, false);
                    }
                    break;
                case 3:
                    // Offline or request error: same adapter handling as a first-page failure, but
                    // load-more is left as it was.
                    if (DataStorageModel.isFirstCome) {
                        DataStorageModel.isFirstCome = false;
                        if (lists.size() == 0) {
                            smoothListView.setLoadMoreEnable(false);
                        }
                        mAdapter = new FlySaleShopAdapter(CompanyShopHomeActivity.this, lists, shopType);
                        smoothListView.setAdapter(mAdapter);
                    } else {
                        fillAdapter(lists);
                    }
                    break;
            }
            // This runs after every message, so the search-result strip stays current whenever the
            // header is sticky.
            if (isStickyTop) {
                showSearchResult();
            }
            rl_loading.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    };

    /**
     * Used only to delay refresh and load-more with postDelayed. Any message it receives gets the
     * default handling.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_shop_home);
        ButterKnife.bind(this);
        // instance is set before initView, because initView reads the saved user id through it.
        instance = this;
        // The loader stays visible until h, or the first successful response, hides it.
        rl_loading.setVisibility(View.VISIBLE);
        // The order matters. initData builds filterData before initView hands it to fvTopFilter,
        // and initListener needs headerFilterViewView, which initView creates.
        initData();
        initView();
        initListener();
        // Registered once the tabs exist, since a pending sticky RcView3 is delivered at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reasserts the static reference, since another instance may have replaced it while this
        // one was in the background.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the static reference is cleared, so no event handler runs against a
        // finished screen.
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Saves the event in item, then requests the permission set for its operation type: code 100
     * for "tel" and code 200 for "download". Any other type is ignored. The answer comes back
     * through onRequestPermissionsResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(CompanyShopPermissionEvent item) {
        this.item = item;
        if (item.getOperateType().equals("tel")) {
            EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage),
                    100, MethodUtils.PERMS_WRITE5);
        } else if (item.getOperateType().equals("download")) {
            EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage),
                    200, MethodUtils.PERMS_WRITE2);
        }
    }

    /**
     * Sticky, so a tab position posted before this screen registers is still delivered on
     * registration. Selecting the tab fires onTabSelected. The event is then removed so that a
     * later registration does not replay it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void UpdateMessage(RcView3 count) {
        indicator.getTabAt(count.position).select();
        if (count != null) {
            EventBus.getDefault().removeStickyEvent(count);
        }
    }

    /**
     * Builds the sort and category filter data. It also sets the shared
     * DataStorageModel.isFirstCome flag, so the first successful query creates the adapter instead
     * of refilling one.
     */
    private void initData() {
        c = Calendar.getInstance();
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtil.getScreenHeight();

        filterData = new FilterMallShopData();
        filterData.setSorts(FlyMallModelUtil.getSortData());
        filterData.setCategory(FlyMallModelUtil.getBrandByJiXing());
        FlyMallModelUtil.getAddressData();
        DataStorageModel.isFirstCome = true;
    }

    /**
     * Runs from initView before initListener attaches the tab listener, so selecting a tab here
     * does not fire onTabSelected. That is why setmallType is called directly. Example: intent
     * index 3 selects tab 3, and shopType becomes "GoodsFjxiaoshou".
     */
    private void initModule() {
        if (saleIndex != 0) {
            headerFilterViewView.setTabSelected(saleIndex);
            indicator.getTabAt(saleIndex).select();
        }
        setmallType();
    }

    /**
     * Maps the selected tab position (0 to 7, in the order initView adds the tabs) to the module
     * key. For each module it hides the filter sections that module does not use, on both the
     * header filter and the floating copy, so the two stay in step. It then resets the selections
     * and, for every tab, hides the shop-address and destination-only sections.
     */
    private void setmallType() {
        if (indicator.getSelectedTabPosition() == 0) {//拼团
            shopType = "pintuan";
        } else if (indicator.getSelectedTabPosition() == 1) {//飞行体验
            shopType = "GoodsFxtiyan";
            headerFilterViewView.getFilterView().hideGoodsType();
            fvTopFilter.hideGoodsType();
        } else if (indicator.getSelectedTabPosition() == 2) {//飞行培训
            shopType = "GoodsFxpeixun";
            headerFilterViewView.getFilterView().hideGoodsType();
            fvTopFilter.hideGoodsType();
        } else if (indicator.getSelectedTabPosition() == 3) {//飞机销售
            shopType = "GoodsFjxiaoshou";
            headerFilterViewView.getFilterView().hideMallShopSaleModule();
            fvTopFilter.hideMallShopSaleModule();
        } else if (indicator.getSelectedTabPosition() == 4) {//飞行周边
            shopType = "GoodsFxzhoubian";
            FlyMallModelUtil.getGoodsType("飞行周边");
            headerFilterViewView.getFilterView().hideMallShopSaleSelect();
            fvTopFilter.hideMallShopSaleSelect();
        } else if (indicator.getSelectedTabPosition() == 5) {//低空旅游
            shopType = "GoodsDKlvyou";
            headerFilterViewView.getFilterView().hideGoodsType();
            fvTopFilter.hideGoodsType();
        } else if (indicator.getSelectedTabPosition() == 6) {//飞机租赁
            shopType = "GoodsFjzulin";
            headerFilterViewView.getFilterView().hideGoodsType();
            fvTopFilter.hideGoodsType();
        } else if (indicator.getSelectedTabPosition() == 7) {//环球优选
            shopType = "GoodsKJyouxuan";
            FlyMallModelUtil.getGoodsType("本地优选");
            headerFilterViewView.getFilterView().hideMallShopSaleSelect();
            fvTopFilter.hideMallShopSaleSelect();
        }
        resetFilter();
        headerFilterViewView.getFilterView().hideShopAddress();
        fvTopFilter.hideShopAddress();
        headerFilterViewView.getFilterView().hideDestinationOnly();
        fvTopFilter.hideDestinationOnly();
    }

    /**
     * Reads companyId and the tab index from the intent (0 when absent) and the user id from
     * preferences ("0" when absent). It adds the eight tabs, hides the sticky widgets, adds the ad
     * and filter headers to the list, then starts the shop-info request and the first-page
     * request.
     */
    private void initView() {
        FlySaleFilterModel.clearData();
        intent = getIntent();
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        companyId = intent.getIntExtra("companyId", 0);
        saleIndex = intent.getIntExtra("index", 0);
        lists = new ArrayList<>();

        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);

        // The tab order is significant, because setmallType and UpdateMessage address tabs by
        // position.
        indicator.addTab(indicator.newTab().setText("拼团"));
        indicator.addTab(indicator.newTab().setText("飞行体验"));
        indicator.addTab(indicator.newTab().setText("飞行培训"));
        indicator.addTab(indicator.newTab().setText("飞机销售"));
        indicator.addTab(indicator.newTab().setText("飞行周边"));
        indicator.addTab(indicator.newTab().setText("低空旅游"));
        indicator.addTab(indicator.newTab().setText("飞机租赁"));
        indicator.addTab(indicator.newTab().setText("环球优选"));
        indicator.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tab strip, floating filter and search strip stay hidden until onScroll decides the
        // header is sticky.
        indicator.setVisibility(View.GONE);
        fvTopFilter.setVisibility(View.GONE);
        ll_searchResult.setVisibility(View.GONE);
        fvTopFilter.setFilterData(mActivity, filterData);
        // The ad header is added before the filter header. onScroll assumes the ad header sits at
        // list position 1, and onItemClick assumes data rows start at position 3, so adding or
        // reordering headers shifts both.
        listViewAdHeaderView = new HeaderAdViewView(this, companyId);
        listViewAdHeaderView.fillView(new Object(), smoothListView);
        headerFilterViewView = new HeaderFilterViewView(this, this);//筛选
        headerFilterViewView.fillView(new Object(), smoothListView);
        headerFilterViewView.getFilterView().hideGoodsType();
        fvTopFilter.hideGoodsType();
        headerFilterViewView.getFilterView().hideShopAddress();
        fvTopFilter.hideShopAddress();
        // This is computed after both headers are added, so it points at the filter header.
        filterViewPosition = smoothListView.getHeaderViewsCount() - 1;//获取过滤栏位置
        setShopInfo();
        initModule();
        queryShopData(0);
    }

    /**
     * Clears the floating filter view's selected entries and resets the label state of both filter
     * views.
     */
    private void resetFilter() {
        fvTopFilter.selectedCategoryEntity = null;//类别
        fvTopFilter.selectedSortEntity = null;//排序
        fvTopFilter.selectedCityEntity = null;//市
        fvTopFilter.selectedCountryEntity = null;//县
        fvTopFilter.selectedSortEntity = null;
        fvTopFilter.selectedOneLevelEntity = null;
        fvTopFilter.selectedTwoLevelEntity = null;
        fvTopFilter.selectedThreeLevelEntity = null;
        fvTopFilter.resetChineseState();
        headerFilterViewView.getFilterView().resetChineseState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 100 is handled. In that case the ad header reloads the
        // user id.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 100://登录
                        listViewAdHeaderView.refreshUserId();
                        break;
                }
                break;
        }
    }

    /**
     * Starts the search over. It zeroes the page counters and the total, resets the filter
     * selections, and stores the trimmed text in FlySaleFilterModel.SearchText, which every query
     * sends. It clears the other existing criteria through clearDataExist, then requests page 0
     * into a fresh list.
     */
    private void clickSearch() {
        index = 0;
        yema = 0;
        news_size = 0;
        resetFilter();
        FlySaleFilterModel.SearchText = et_search.getText().toString().trim();
        FlySaleFilterModel.clearDataExist();
        lists = new ArrayList<>();
        queryShopData(0);
    }

    /**
     * Shows "text,count" under the sticky header only while SearchText is non-empty. When lists is
     * empty it shows 0 instead of news_size. Example: text "abc" with 12 rows held and news_size
     * 12 shows "abc,12" followed by the count suffix.
     */
    private void showSearchResult() {
        if (!FlySaleFilterModel.SearchText.equals("")) {
            ll_searchResult.setVisibility(View.VISIBLE);
            if (lists.size() <= 0) {
                tv_searchResult.setText(FlySaleFilterModel.SearchText + "," + "0" + "条");
            } else {
                tv_searchResult.setText(FlySaleFilterModel.SearchText + "," + news_size + "条");
            }
        } else {
            ll_searchResult.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box triggers a full reload with no search text. onTabSelected and
                // clearSearch reload data only through this path: TextView.setText("") notifies
                // text watchers, so afterTextChanged runs clickSearch.
                if (TextUtils.isEmpty(s)) {
                    headerFilterViewView.setVisibleSearchResult(false);
                    clickSearch();
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearchActionId = false;

                // Consumes only the IME search action, so other editor actions keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    clickSearch();
                    isSearchActionId = true;
                }
                return isSearchActionId;
            }
        });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fvTopFilter.isShowing()) {
                    fvTopFilter.resetAllStatus();
                } else {
                    fvTopFilter.resetAllStatus();
                }
            }
        });
        // Records the requested dropdown and scrolls the filter header to just under the title
        // bar. Once the header becomes sticky, onScroll opens that dropdown in the floating filter
        // because isSmooth is set.
        headerFilterViewView.setOnFilterClickListener(new HeaderFilterViewView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                isSmooth = true;
                smoothListView.smoothScrollToPositionFromTop(filterViewPosition,
                        DensityUtil.dip2px(titleViewHeight));
            }
        });
        indicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the loader and switches the module. The data reload itself comes from
                // et_search.setText("") below, through the text watcher.
                rl_loading.setVisibility(View.VISIBLE);
                headerFilterViewView.setTabSelected(indicator.getSelectedTabPosition());
                setmallType();
                ll_searchResult.setVisibility(View.GONE);

                // Load-more is re-enabled because a previous module may have run out of pages and
                // switched it off.
                smoothListView.setLoadMoreEnable(true);
                FlySaleFilterModel.clearDataExistSort();
                et_search.setText("");
                headerFilterViewView.setVisibleSearchResult(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Acts only while the header is sticky. It opens the dropdown and scrolls the filter
        // header back under the title bar when its top is more than 3 dp away. Example: title 120
        // and filterViewTopSpace 40 gives 117 > 40, so the list scrolls; a value of 119 falls
        // within 117 to 123 and nothing moves.
        fvTopFilter.setOnFilterClickListener(new FlyMallShopView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                if (isStickyTop) {
                    filterPosition = position;

                    fvTopFilter.showFilterLayout(position);
                    if (titleViewHeight - 3 > filterViewTopSpace || filterViewTopSpace > titleViewHeight + 3) {
                        smoothListView.smoothScrollToPositionFromTop(filterViewPosition,
                                DensityUtils.dp2px(mContext, titleViewHeight));
                    }
                }
            }
        });
        fvTopFilter.setOnItemCategoryClickListener(new FlyMallShopView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(JiXingAndBrand entity) {
                String jixing;

                // A top-level id of 0 means no restriction, so both ids are set to 0. A brand id
                // of 0 means only the aircraft type is chosen, so the label falls back to the
                // type's name.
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
                fvTopFilter.setTv_airplanetype(jixing);
                headerFilterViewView.setAirplaneType(jixing);
                // Any new category starts over from page 0 with a fresh list.
                lists = new ArrayList<>();
                index = 0;
                yema = 0;
                queryShopData(0);
            }
        });
        fvTopFilter.setOnItemGoodsTypeClickListener(new FlyMallShopView.OnItemGoodsTypeClickListener() {
            @Override
            public void onItemFilterClick(
                    GoodsTypeFilterModel.ClassOneItemsBean oneLevel,
                    GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX twoLevel,
                    GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX.ChildrenBean threeLevel) {
                index = 0;
                yema = 0;
                lists = new ArrayList<>();
                String goodsType;
                // The label comes from the deepest non-zero level. When a higher level is 0, the
                // levels below it are zeroed and their floating-view selections cleared. Example:
                // one=5 and two=0 gives the label from level one and ids 5/0/0.
                if (oneLevel.getValue() == 0) {
                    goodsType = "类目不限";
                    FlySaleFilterModel.oneLevelID = 0;
                    FlySaleFilterModel.twoLevelId = 0;
                    FlySaleFilterModel.threeLevelId = 0;
                    fvTopFilter.selectedTwoLevelEntity = null;//二级类目
                    fvTopFilter.selectedThreeLevelEntity = null;//三级类目
                } else {
                    if (twoLevel.getValue() == 0) {
                        goodsType = oneLevel.getLabel();
                        FlySaleFilterModel.oneLevelID = oneLevel.getValue();
                        FlySaleFilterModel.twoLevelId = 0;
                        FlySaleFilterModel.threeLevelId = 0;
                        fvTopFilter.selectedThreeLevelEntity = null;//三级类目
                    } else {
                        if (threeLevel.getValue() == 0) {
                            goodsType = twoLevel.getLabel();
                        } else {
                            goodsType = threeLevel.getLabel();
                        }
                        FlySaleFilterModel.oneLevelID = oneLevel.getValue();
                        FlySaleFilterModel.twoLevelId = twoLevel.getValue();
                        FlySaleFilterModel.threeLevelId = threeLevel.getValue();
                    }
                }

                fvTopFilter.setTvGoodsTypeArea(goodsType);
                headerFilterViewView.setGoodsType(goodsType);
                queryShopData(0);
            }
        });
        fvTopFilter.setOnItemSortClickListener(new FlyMallShopView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                String sort;
                // Two sort values get fixed labels, and every other value uses the entity's key.
                // The value itself is stored as SortType for the query.
                if (entity.getValue().equals("PriceSx")) {
                    sort = "价格升序";
                } else if (entity.getValue().equals("PriceJx")) {
                    sort = "价格降序";
                } else {
                    sort = entity.getKey();
                }
                fvTopFilter.setTvSort(sort);
                headerFilterViewView.setSort(sort);

                lists = new ArrayList<>();
                index = 0;
                yema = 0;
                FlySaleFilterModel.SortType = entity.getValue();
                queryShopData(0);
            }
        });
        fvTopFilter.setOnItemAddressClickListener(new FlyMallShopView.OnItemAddressClickListener() {
            @Override
            public void onItemFilterClick(AddressEntry.Province province, AddressEntry.Province.City city,
                                          AddressEntry.Province.City.Country country,
                                          int index) {
                // The parameter index hides the page-counter field of the same name, so the field
                // is reached through CompanyShopHomeActivity.this. With index 2, the
                // provinceID/cityID/countyID set is written and the address label updated. Any
                // other index writes the shop* set that queryShopData sends and updates the
                // destination labels.
                CompanyShopHomeActivity.this.index = 0;
                yema = 0;
                lists = new ArrayList<>();
                String address;
                // Ids arrive as strings and are parsed here. A non-numeric id makes
                // Integer.parseInt throw NumberFormatException out of this callback.
                if (Integer.parseInt(province.getId()) == 0) {
                    address = "地区不限";
                    if (index == 2) {
                        FlySaleFilterModel.provinceID = 0;
                        FlySaleFilterModel.cityID = 0;
                        FlySaleFilterModel.countyID = 0;
                    } else {
                        FlySaleFilterModel.shopProvinceID = 0;
                        FlySaleFilterModel.shopCityID = 0;
                        FlySaleFilterModel.shopCountyID = 0;
                    }
                    fvTopFilter.selectedCityEntity = null;//市
                    fvTopFilter.selectedCountryEntity = null;//县
                } else {
                    if (Integer.parseInt(city.getId()) == 0) {
                        address = province.getProvinceName();
                        if (index == 2) {
                            FlySaleFilterModel.provinceID = Integer.parseInt(province.getId());
                            FlySaleFilterModel.cityID = 0;
                            FlySaleFilterModel.countyID = 0;
                        } else {
                            FlySaleFilterModel.shopProvinceID = Integer.parseInt(province.getId());
                            FlySaleFilterModel.shopCityID = 0;
                            FlySaleFilterModel.shopCountyID = 0;
                        }
                        fvTopFilter.selectedCountryEntity = null;//县
                    } else {
                        if (Integer.parseInt(country.getId()) == 0) {
                            address = city.getCityName();
                        } else {
                            address = country.getCountyName();
                        }
                        if (index == 2) {
                            FlySaleFilterModel.provinceID = Integer.parseInt(province.getId());
                            FlySaleFilterModel.cityID = Integer.parseInt(city.getId());
                            FlySaleFilterModel.countyID = Integer.parseInt(country.getId());
                        } else {
                            FlySaleFilterModel.shopProvinceID = Integer.parseInt(province.getId());
                            FlySaleFilterModel.shopCityID = Integer.parseInt(city.getId());
                            FlySaleFilterModel.shopCountyID = Integer.parseInt(country.getId());
                        }
                    }
                }
                if (index == 2) {
                    fvTopFilter.setTvAddressArea(address);
                } else {
                    headerFilterViewView.getFilterView().setTvDestinationArea(address);
                    fvTopFilter.setTvDestinationArea(address);
                }

                queryShopData(0);
            }
        });
        smoothListView.setRefreshEnable(true);
        smoothListView.setLoadMoreEnable(true);

        smoothListView.setSmoothListViewListener(this);
        smoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below 3 are headers, so row n of lists sits at list position n+3. An
                // out-of-range position throws inside the try and is ignored.
                if (position >= 3) {
                    //跳转到详情页面
                    try{
                        int fly_id = lists.get(position - 3).getShangJiaID();
                        intent = new Intent(getApplicationContext(), CompanyShopDetailActivity.class);
                        intent.putExtra("sale_id", fly_id);
                        // Only the "pintuan" module passes a type extra to the detail screen.
                        if (shopType.equals("pintuan")) {
                            intent.putExtra("type", "pintuan");
                        }
                        startActivity(intent);
                    }catch(Exception e){

                    }
                }
            }
        });

        smoothListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
            @Override
            public void onSmoothScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // On idle, the back-to-top button shows when the last row is visible and hides
                // when position 0 is visible. If both are visible, the later check wins and the
                // button is hidden.
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        if (smoothListView.getLastVisiblePosition() == smoothListView.getCount() - 1) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        //判断滚动到顶部
                        if (smoothListView.getFirstVisiblePosition() == 0) {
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
                isScrollIdle = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // While the list is idle with the ad header above the top edge, the header
                // measurements below are skipped.
                if (isScrollIdle && adViewTopSpace < 0) {
                    return;
                }
                //记录上/下滑动
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(smoothListView)
                        >= DensityUtils.getWindowHeight(instance)) {
                    // This runs only while dragging with the list reaching at least the window
                    // bottom. An unchanged first position returns early and skips the sticky logic
                    // for this callback.
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        //上滑    显示 回到顶部 按钮
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        //下滑    隐藏 回到顶部 按钮
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
                //获取广告栏
                if (itemHeaderAdView == null) {
                    // getChildAt takes an index among visible children, so list position 1 is
                    // child 1 - firstVisibleItem. The result is null while that header is off
                    // screen, and the lookup then retries on later scrolls until a view is cached.
                    itemHeaderAdView = smoothListView.getChildAt(1 - firstVisibleItem);
                }
                //计算广告栏位置及高度
                if (itemHeaderAdView != null) {
                    // Pixels are converted to dp so the value compares directly with
                    // titleViewHeight.
                    adViewTopSpace = DensityUtil.px2dip(itemHeaderAdView.getTop());
                    adViewHeight = DensityUtil.px2dip(itemHeaderAdView.getHeight());
                }
                //获取过滤栏
                if (itemHeaderFilterView == null) {
                    itemHeaderFilterView = smoothListView.getChildAt(filterViewPosition - firstVisibleItem);
                }
                //计算过滤栏位置
                if (itemHeaderFilterView != null) {
                    filterViewTopSpace = DensityUtil.px2dip(itemHeaderFilterView.getTop());
                }
                // A header top below the title bar's bottom means not sticky; at or above it means
                // sticky. Example: with title 120, a header top at 300 hides the floating strip,
                // and a top at 100 shows it.
                if (filterViewTopSpace > titleViewHeight) {//吸顶不显示   取消吸顶
                    isStickyTop = false;
                    indicator.setVisibility(View.GONE);
                    fvTopFilter.setVisibility(View.GONE);

                    ll_searchResult.setVisibility(View.GONE);
                    headerFilterViewView.setVisible(true, news_size, lists.size());
                } else {
                    isStickyTop = true;
                    indicator.setVisibility(View.VISIBLE);
                    fvTopFilter.setVisibility(View.VISIBLE);

                    showSearchResult();
                    headerFilterViewView.setVisible(false, news_size, lists.size());
                }

                //满过过滤栏  吸顶至titleView下方
                if (firstVisibleItem > filterViewPosition) {
                    isStickyTop = true;
                    indicator.setVisibility(View.VISIBLE);
                    fvTopFilter.setVisibility(View.VISIBLE);

                    showSearchResult();
                    headerFilterViewView.setVisible(false, news_size, lists.size());
                }
                // Opens the pending dropdown from a header filter click only after the floating
                // filter is showing.
                if (isSmooth && isStickyTop) {
                    isSmooth = false;
                    fvTopFilter.showFilterLayout(filterPosition);
                }
                fvTopFilter.setStickyTop(isStickyTop);
            }
        });
    }

    /**
     * Null or empty input turns load-more off and shows one placeholder entry as tall as the
     * screen minus 130 dp. Example: a 1920 px screen at density 3 gives 1920 - 390 = 1530 px.
     * mAdapter must already exist. Callers reach this only after isFirstCome has been cleared,
     * which happens exactly where the adapter is first created.
     */
    private void fillAdapter(List<FlySaleShopModel.InfoItemsBean> list) {
        if (list == null || list.size() == 0) {
            smoothListView.setLoadMoreEnable(false);
            int height = mScreenHeight - DensityUtil.dip2px(130);
            mAdapter.setData(FlyMallModelUtil.getNoDataEntity(height),shopType);
        } else {
            mAdapter.setData(list,shopType);
        }
    }

    /**
     * size is sent as the page number (yema). The search text is encoded with Uri.encode, and the
     * numeric and sort criteria are appended as they are. The non-"pintuan" URL adds the module,
     * shop address, brand, type, sort and class ids. The "pintuan" URL carries only the company,
     * title and page.
     */
    private void queryShopData(final int size) {
        String url = "";
        if (shopType.equals("pintuan")) {
            url = StringUtils.MALLHOMESHOPPINTUANLIST + "?CompanyID=" + companyId + "&SearchTitle=" + Uri.encode(FlySaleFilterModel.SearchText) + "&yema=" + size;
        } else {
            url = StringUtils.MALLHOMESHOPLIST + "?ModuleType=" + shopType + "&CompanyID=" + companyId + "&yema=" + size +
                    "&SearchTitle=" + Uri.encode(FlySaleFilterModel.SearchText) +
                    "&provinceID=" + FlySaleFilterModel.shopProvinceID +
                    "&cityID=" + FlySaleFilterModel.shopCityID + "&PinpaiID=" + FlySaleFilterModel.pinpaiID +
                    "&countyID=" + FlySaleFilterModel.shopCountyID +
                    "&RelationTo_jxID=" + FlySaleFilterModel.jixingID + "&SortType=" + FlySaleFilterModel.SortType +
                    "&ClassOneID=" + FlySaleFilterModel.oneLevelID + "&ClassTwoID=" + FlySaleFilterModel.twoLevelId + "&ClassThreeID=" + FlySaleFilterModel.threeLevelId;
        }

        // When offline, message 3 is sent at once without a request.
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

                    try {
                        final FlySaleShopModel flyinfoList = gson.fromJson(response, FlySaleShopModel.class);
                        if (flyinfoList.getStatus() == 200) {
                            List<FlySaleShopModel.InfoItemsBean> zixunListx = flyinfoList.getInfoItems();

                            // The server's total is used by onLoadMore to decide when all rows are
                            // held.
                            news_size = flyinfoList.getCount();

                            for (FlySaleShopModel.InfoItemsBean ziinfo : zixunListx) {
                                lists.add(ziinfo);
                            }


                            // Counts successful pages, so the next load-more requests the
                            // following page.
                            yema = yema + 1;

                            // The first success of the screen builds the adapter here and hides
                            // the loader itself instead of going through h. Later successes are
                            // handled by message 1.
                            if (DataStorageModel.isFirstCome) {
                                DataStorageModel.isFirstCome = false;
                                if (lists.size() == 0) {
                                    smoothListView.setLoadMoreEnable(false);
                                }
                                mAdapter = new FlySaleShopAdapter(CompanyShopHomeActivity.this, lists, shopType);
                                smoothListView.setAdapter(mAdapter);
                                rl_loading.setVisibility(View.GONE);
                            } else {
                                Message m = Message.obtain(h, 1);
                                h.sendMessage(m);
                            }
                        } else {
                            // A non-200 status sends message 2. An exception while parsing or
                            // reading the response, such as a missing item list, does the same in
                            // the catch below.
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
     * Fetches the shop details shown in the ad header, using the first item of the response.
     * Errors and non-200 statuses are ignored and leave itemsBean unchanged, which stays null at
     * start and keeps sharing disabled.
     */
    private void setShopInfo() {
        String url = StringUtils.SHOPHOMEINFO + "?CompanyID=" + companyId + "&UserID=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();

                try {
                    CompanyShopInfoModel companyShopInfoModel = gson.fromJson(response, CompanyShopInfoModel.class);
                    if (companyShopInfoModel.getStatus() == 200) {
                        itemsBean = companyShopInfoModel.getItems().get(0);
                        listViewAdHeaderView.dealWithTheView(itemsBean);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When a floating filter dropdown is open, back only closes it. Otherwise the screen sets
        // the shared isFirstCome flag back to true, drops its tab listeners and leaves.
        if (!fvTopFilter.isShowing()) {
            fvTopFilter.resetAllStatus();
            DataStorageModel.isFirstCome = true;
            indicator.clearOnTabSelectedListeners();
            super.onBackPressed();
        } else {
            fvTopFilter.resetAllStatus();
        }
    }

    /**
     * After a 1 s delay, this stops the refresh spinner and stamps the time as HH:mm:ss. It then
     * resets the list and counters and reloads both the shop info and page 0, so the spinner stops
     * before the data arrives.
     */
    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                String str = formatter.format(curDate);

                smoothListView.stopRefresh();
                smoothListView.setRefreshTime(str);
                lists = new ArrayList<>();
                index = 0;
                yema = 0;
                setShopInfo();
                queryShopData(0);
            }
        }, 1000);
    }

    /**
     * After 1 s, index is raised so that h treats the result as appended. When every reported row
     * is already held (news_size == lists.size()), load-more ends. Otherwise page yema is
     * requested. Example: news_size 25 with 20 rows held after two pages requests page 2.
     */
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                index += 10;
                if (news_size == lists.size()) {
                    smoothListView.stopLoadMore();
                    smoothListView.setLoadMoreEnable(false, false);
                } else {
                    queryShopData(yema);
                }
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                clickSearch();
                break;
            case R.id.iv_backtotop:
                smoothListView.smoothScrollToPosition(0);
                break;
            case R.id.iv_back:
                // Like back: an open dropdown is closed first, and only with none open does the
                // screen reset the shared flag and finish.
                if (!fvTopFilter.isShowing()) {
                    fvTopFilter.resetAllStatus();
                    DataStorageModel.isFirstCome = true;
                    indicator.clearOnTabSelectedListeners();
                    finish();
                } else {
                    fvTopFilter.resetAllStatus();
                }
                break;
            case R.id.iv_share:
                // 店铺信息尚未加载时无法分享
                if (itemsBean == null) {
                    break;
                }
                shareData = new ShareModel();
                shareData.setPicpath(itemsBean.getSharePicpath());
                shareData.setTitle(itemsBean.getShareTitle());
                // The user id is appended with '&', so it rides on whatever query string the
                // server's share URL already carries.
                shareData.setUrl(itemsBean.getShareUrl() + "&ShareUserID=" + userid);
                shareData.setContent(itemsBean.getShareContent());
                shareData.setId(companyId + "");
                shareData.setShareModule("ShareShopM");
                MorePopWindow morePopWindow = new MorePopWindow(instance, userid, companyId + "", shareData);
                morePopWindow.showPopupWindow(iv_share);
                break;
            case R.id.iv_clear:
                clearSearch();
                break;
        }

    }

    /**
     * Resets the counters, the search strip and the filters, then empties the box. The reload
     * itself comes from the text watcher, which runs clickSearch on the empty text.
     */
    private void clearSearch() {
        index = 0;
        yema = 0;
        ll_searchResult.setVisibility(View.GONE);
        smoothListView.setLoadMoreEnable(true);
        headerFilterViewView.setVisibleSearchResult(false);
        lists = new ArrayList<>();

        FlySaleFilterModel.clearDataExistSort();
        resetFilter();
        et_search.setText("");
    }

    @Override
    public void onClearClick() {
        clearSearch();
    }

    /**
     * Hands the result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
     * on this object.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Uses the item saved by onPermissionEvent. Code 100 dials the event's content, and code 200
     * saves its bitmap to the gallery, or shows a toast instead when the bitmap is null.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 100) {
            MethodUtils.call(instance, item.getOperateContent());
        } else if (requestCode == 200) {
            if (item.getOperateBitmap() == null) {
                ToastUtils.showToast(mContext, "保存失败");
            } else {
                FileUtils.saveImageToGallery(mContext, item.getOperateBitmap());
                ToastUtils.showToast(mContext, "已保存到手机");
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
