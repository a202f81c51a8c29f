/*
 * Runs a keyword search over the result kind chosen in the spinner and shows results, page by
 * page, in one ListView. The keyboard's search action, a spinner change or a filter pick resets
 * the result lists and paging counters, then calls initData, which builds a URL for selectedType
 * from the keyword and the static filter fields in DataUtils and FlySaleFilterModel and fetches it
 * asynchronously. The callback appends parsed items and posts a message to the Handler h, which
 * sets the adapter, error page and count line. The footer button calls loadData to fetch further
 * pages the same way.
 */
package com.example.admin.flycenterpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.FlyResultSearchAdapter;
import com.example.admin.flycenterpro.adapter.MyFlyCompanyAdapter;
import com.example.admin.flycenterpro.adapter.SpinnerArrayAdapter;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.model.AMapMarkerModel;
import com.example.admin.flycenterpro.model.Address;
import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.FlyBaseClubFilterData;
import com.example.admin.flycenterpro.model.FlySaleFilterModel;
import com.example.admin.flycenterpro.model.SearchResultModel;
import com.example.admin.flycenterpro.model.SearchTypeModel;
import com.example.admin.flycenterpro.model.data.FlyCompanyModelUtil;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.filterview.FlyCompanyFilterView;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.adapter.MallHomeSearchAdapter;
import com.raldetix.mall.adapter.ShopListAdapter;
import com.raldetix.mall.model.AddressEntry;
import com.raldetix.mall.model.FilterMallShopData;
import com.raldetix.mall.model.FlyMallModelUtil;
import com.raldetix.mall.model.MallHomeSearchModel;
import com.raldetix.mall.model.ShopListModel;
import com.raldetix.mall.utils.DataStorageModel;
import com.raldetix.mall.view.FlyMallShopView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索界面
 */
public class HomeSearchActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * The view fields are package-private and annotated so HomeSearchActivity$$ViewBinder can
     * assign them when onCreate calls ButterKnife.bind.
     */
    @Bind(R.id.lv_searchResult)
    ListView lv_searchResult;
    @Bind(R.id.spinner)
    Spinner spinner;
    @Bind(R.id.et_query)
    EditText et_query;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.fv_top_filter)
    FlyCompanyFilterView fvTopFilter;
    @Bind(R.id.fv_top_filter_goods)
    FlyMallShopView goodsfvTopFilter;
    @Bind(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;
    /**
     * tv_more and pb belong to the footer row inflated in initView, not to the activity layout, so
     * they are looked up by hand instead of bound.
     */
    private TextView tv_more;
    private ProgressBar pb;
    InputMethodManager imm;
    Context mContext;
    Activity mActivity;
    /**
     * One list per result kind; only the list matching selectedType is read by the item-click,
     * paging and Handler code, and each reset replaces the list object rather than clearing it.
     */
    private List<AMapMarkerModel.ItemsBean> lists;
    private List<MallHomeSearchModel.ItemsBean> goodslists;
    private List<ShopListModel.ItemsBean> shoplists;
    private MyFlyCompanyAdapter adapter;
    private ShopListAdapter shopadapter;
    private MallHomeSearchAdapter goodsadapter;
    /**
     * filterViewTopSpace, filterViewPosition and titleViewHeight (in dp) drive the list scroll
     * that both filter-click listeners perform before opening a filter panel.
     */
    private int filterViewTopSpace;
    private int filterViewPosition = 4;
    private int titleViewHeight = 50;
    private int mScreenHeight;
    private int filterPosition = -1;
    /**
     * typess and types are parallel: spinner position p shows types[p] and onItemSelected maps it
     * to typess.get(p).getKey(), so both must keep the same order and length.
     */
    private List<SearchTypeModel> typess = new ArrayList<>();
    private static final String[] types = new String[]{"通航企业", "商品"};
    ArrayAdapter<String> typeAdapter;
    FlyBaseClubFilterData filterData;
    private FilterMallShopData goodsfilterData;
    /**
     * True only during a touch scroll; onScroll checks it so flings and programmatic scrolls do
     * not toggle the back-to-top button.
     */
    boolean scrollFlag = false;
    int lastVisibleItemPosition = 0;
    /**
     * Empty until initView sets it to the first key, so the clearData call made from
     * initSpinnerView matches neither of its branches.
     */
    String selectedType = "";
    boolean isCancel = true;
    View footerLayout;
    FlyResultSearchAdapter searchAdapter;
    List<SearchResultModel.ItemsBean> searchResultList;

    /**
     * Order matters: the views must be bound before initSpinnerView touches the filter bars, and
     * initSpinnerView sets mContext, which the listeners installed by initView use later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        ButterKnife.bind(this);
        initSpinnerView();//初始化筛选器
        initView();
    }
    /**
     * 清除筛选条件的数据
     */
    private void clearData() {
        // These static fields carry the company filters (type id and province name) into the next
        // initData URL; empty strings mean no filter. Being static they outlive this screen, so
        // they are reset here and on every exit.
        DataUtils.jixingId="";
        DataUtils.provinceName="";
        FlySaleFilterModel.clearData();
        goodsfvTopFilter.resetChineseState();
        // Resets the goods filter bar's address header for the shop or the goods layout; for
        // "thqy" neither branch runs.
        if (selectedType.equals("dp")) {
            goodsfvTopFilter.setAddressLeft();
        } else if (selectedType.equals("sp")) {
            goodsfvTopFilter.setAddressCenter();
        }
    }
    /**
     * On top of the normal back behaviour, clears the static filter state so the next search
     * screen starts unfiltered, and hides the keyboard.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clearData();
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_query.getWindowToken(), 0);
    }
    /**
     * 初始化筛选器
     */
    public void initSpinnerView() {
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(this);
        clearData();
        // The company bar gets its domestic and foreign address lists here and the goods bar its
        // search-kind options and category list; both need this data before any of their listeners
        // fire.
        filterData = new FlyBaseClubFilterData();
        filterData.setAddressChinaList(FlyCompanyModelUtil.getAddressChinaData());
        filterData.setAddressForeignList(FlyCompanyModelUtil.getAddressForeignData());
        fvTopFilter.setFilterData(mActivity, filterData);
        goodsfilterData = new FilterMallShopData();
        goodsfilterData.setMallhometypes(FlyMallModelUtil.getMallSearchData());
        goodsfilterData.setCategory(FlyMallModelUtil.getBrandByJiXing());
        FlyMallModelUtil.getAddressData();
        goodsfvTopFilter.setFilterData(mActivity, goodsfilterData);

        DataStorageModel.isFirstCome = true;
    }
    public void initView() {
        et_query.requestFocus();
        typess.add(new SearchTypeModel("thqy", "通航企业"));
        typess.add(new SearchTypeModel("sp", "商品"));
        // The search starts on the first spinner entry, matching the spinner's initial position 0.
        selectedType = typess.get(0).getKey();
        lists = new ArrayList<>();
        typeAdapter = new SpinnerArrayAdapter(getApplicationContext(),
                types);
        typeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(typeAdapter);
        spinner.setGravity(Gravity.CENTER);
        spinner.setVisibility(View.VISIBLE);
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        // The footer with the more button and progress bar is inflated once and reused; the first
        // keyboard search attaches it to the list and the clear button detaches it.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        setListener();

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the keyboard at once so the user can type into the focused query field.
        imm.showSoftInput(et_query, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Returns true only for the search action, so other editor actions keep their
                // default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only query sends no request and only shows a hint
                    // toast.
                    if (!android.text.TextUtils.isEmpty(et_query.getText().toString().trim())) {
                        // Keeps a repeated search from adding the same footer a second time.
                        if (lv_searchResult.getFooterViewsCount() == 0) {
                            lv_searchResult.addFooterView(footerLayout);
                        }
                        goodslists = new ArrayList<>();
                        shoplists = new ArrayList<>();
                        lists = new ArrayList<>();
                        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_query.getWindowToken(), 0);
                        // First page: index 0 tells h to create a fresh adapter, and yema 0 is the
                        // page number sent to the server.
                        index = 0;
                        yema = 0;
                        initData(0, et_query.getText().toString().trim());
                    } else {
                        ToastUtils.showToast(getApplicationContext(),
                                "搜索企业/店铺/商品");
                    }
                    handled = true;
                }
                return handled;
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                goodslists = new ArrayList<>();
                shoplists = new ArrayList<>();
                lists = new ArrayList<>();
                fvTopFilter.setVisibility(View.GONE);
                goodsfvTopFilter.setVisibility(View.GONE);
                relative_error.setVisibility(View.GONE);
                ll_searchResult.setVisibility(View.GONE);
                index = 0;
                yema = 0;
                selectedType = typess.get(position).getKey();
                clearData();
                if (!android.text.TextUtils.isEmpty(et_query.getText().toString().trim())){
                    initData(0, et_query.getText().toString().trim());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        lv_searchResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops the button shows if the last row (the footer, once
                // attached) is visible and hides if the first row is visible; when both hold, the
                // second check wins and it stays hidden.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        if (lv_searchResult.getLastVisiblePosition() == (lv_searchResult.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (lv_searchResult.getFirstVisiblePosition() == 0) {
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
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only touch scrolls count, and only once the list reaches the window bottom.
                // Moving down (firstVisibleItem going from 3 to 5) shows the button, moving up
                // hides it; an unchanged position returns without updating
                // lastVisibleItemPosition.
                if (scrollFlag) {
                    if ((DensityUtils.getScreenViewBottomHeight(lv_searchResult)) >= DensityUtils.getWindowHeight(HomeSearchActivity.this)) {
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
            }
        });

        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        lv_searchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch checks position against its list size so a tap on the footer row,
                // whose position equals the list size (10 items put the footer at 10), opens
                // nothing. Companies and shops pass companyId; goods pass the item id plus its
                // module type.
                if (selectedType.equals("thqy") && position < lists.size()) {
                    Intent intent = new Intent(getApplicationContext(), FlyCompanyDetailActivity.class);
                    int search_id = lists.get(position).getCompany_id();
                    intent.putExtra("companyId", search_id);
                    startActivity(intent);
                } else if (selectedType.equals("dp") && position < shoplists.size()) {
                    Intent intent = new Intent(getApplicationContext(), CompanyShopHomeActivity.class);
                    int search_id = shoplists.get(position).getCompany_id();
                    intent.putExtra("companyId", search_id);
                    startActivity(intent);
                } else if (selectedType.equals("sp") && position < goodslists.size()) {
                    Intent intent = new Intent(getApplicationContext(), FlyDetailActivity.class);
                    int fly_id = goodslists.get(position).getShangjiaID();
                    String shopType = goodslists.get(position).getModuleType();
                    intent.putExtra("flyId", fly_id);
                    intent.putExtra("shopType", shopType);
                    startActivity(intent);
                }
            }
        });

        fvTopFilter.setOnFilterClickListener(new FlyCompanyFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Before opening a panel the list scrolls row filterViewPosition to
                // titleViewHeight dp below the top, unless filterViewTopSpace already lies within
                // 3 of titleViewHeight, that is 47 to 53 with the default 50.
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);
                if (titleViewHeight - 3 > filterViewTopSpace || filterViewTopSpace > titleViewHeight + 3) {
                    lv_searchResult.smoothScrollToPositionFromTop(filterViewPosition,
                            DensityUtils.dp2px(mContext, titleViewHeight));
                }
            }
        });
        fvTopFilter.setOnItemSortClickListener(new FlyCompanyFilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(Address entity) {
                // A sort pick restarts paging at page 0, re-enables the more button and reloads;
                // an entry with id 0 clears the type filter, any other id is sent as jxid.
                fvTopFilter.setTvSort(entity.getBigclassName());
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<>();
                if (entity.getBigclassID() == 0) {
                    DataUtils.jixingId = "";
                } else {
                    DataUtils.jixingId = entity.getBigclassID() + "";
                }
                initData(0, et_query.getText().toString().trim());
            }
        });
        fvTopFilter.setOnItemFilterClickListener(new FlyCompanyFilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(Address entity) {
                // Same restart as the sort pick, but here the entry's name, not its id, becomes
                // the province filter, and id 0 clears it.
                fvTopFilter.setTvFilter(entity.getBigclassName());
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<>();
                if (entity.getBigclassID() != 0) {
                    DataUtils.provinceName = entity.getBigclassName();
                } else {
                    DataUtils.provinceName = "";
                }
                initData(0, et_query.getText().toString().trim());
            }
        });
        goodsfvTopFilter.setOnFilterClickListener(new FlyMallShopView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                goodsfvTopFilter.showFilterLayout(position);
                if (titleViewHeight - 3 > filterViewTopSpace || filterViewTopSpace > titleViewHeight + 3) {
                    lv_searchResult.smoothScrollToPositionFromTop(filterViewPosition, DensityUtils.dp2px(mContext, titleViewHeight));
                }
            }
        });
        goodsfvTopFilter.setOnItemAddressClickListener(new FlyMallShopView.OnItemAddressClickListener() {
            @Override
            public void onItemFilterClick(AddressEntry.Province province, AddressEntry.Province.City city, AddressEntry.Province.City.Country country, int indexs) {
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                goodslists = new ArrayList<>();
                shoplists = new ArrayList<>();
                String address;
                if (Integer.parseInt(province.getId()) == 0) {
                    address = "地区不限";
                    //设置产品筛选条件中的地区id为0
                    FlySaleFilterModel.provinceID = 0;
                    FlySaleFilterModel.cityID = 0;
                    FlySaleFilterModel.countyID = 0;
                    // Drops the bar's remembered city and county so its selection state matches
                    // the any-region filter.
                    goodsfvTopFilter.selectedCityEntity = null;
                    goodsfvTopFilter.selectedCountryEntity = null;
                } else if (Integer.parseInt(city.getId()) == 0) {
                    address = province.getProvinceName();
                    //设置产品筛选条件中的地区id为省id，市和县为0
                    FlySaleFilterModel.provinceID = Integer.parseInt(province.getId());
                    FlySaleFilterModel.cityID = 0;
                    FlySaleFilterModel.countyID = 0;
                    goodsfvTopFilter.selectedCountryEntity = null;
                } else {
                    if (Integer.parseInt(country.getId()) == 0) {
                        address = city.getCityName();
                    } else {
                        address = country.getCountyName();
                    }
                    //设置产品筛选条件中的地区id为相应省市县id
                    FlySaleFilterModel.provinceID = Integer.parseInt(province.getId());
                    FlySaleFilterModel.cityID = Integer.parseInt(city.getId());
                    FlySaleFilterModel.countyID = Integer.parseInt(country.getId());
                }
                goodsfvTopFilter.setTvAddressArea(address);
                initData(0, et_query.getText().toString().trim());
            }
        });

        goodsfvTopFilter.setOnItemMallSearchClickListener(new FlyMallShopView.OnItemMallSearchClickListener() {
            @Override
            public void onItemMallSearchClick(FilterEntity entity) {
                // Sets the goods search kind sent as ModuleType; unlike the other filter picks it
                // resets only the goods list and leaves the footer button's text and enabled state
                // as they were.
                goodsfvTopFilter.setTvMallType(entity.getKey());
                goodslists = new ArrayList<>();
                index = 0;
                yema = 0;
                FlySaleFilterModel.MallSearchType = entity.getValue();
                initData(0, et_query.getText().toString().trim());
            }
        });
    }

    /**
     * Paging state shared by initData, loadData and h. index is 0 for a fresh search and grows by
     * 10 per more press; h only checks whether it is 0. yema is the next page number sent to the
     * server, raised after each successful page. news_size is the total the server last reported.
     */
    int index = 0;
    int news_size = 0;
    int yema = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                iv_close.setVisibility(View.GONE);
                // Only the text is cleared; results, filters and paging stay until the next
                // search.
                et_query.setText("");
                break;
            case R.id.tv_cancel:
                imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_query.getWindowToken(), 0);
                // Cancel runs the same filter cleanup as back before finishing.
                clearData();
                finish();
                break;
            case R.id.iv_backtotop:
                lv_searchResult.smoothScrollToPosition(0);
                break;
            case R.id.iv_clear:
                // Returns the screen to its starting state: no adapter, no footer, hidden filter
                // bars and count line, zeroed paging and filters, then toggles the keyboard.
                et_query.setText("");
                goodslists = new ArrayList<>();
                shoplists = new ArrayList<>();
                lists = new ArrayList<>();
                fvTopFilter.setVisibility(View.GONE);
                goodsfvTopFilter.setVisibility(View.GONE);
                lv_searchResult.setAdapter(null);
                relative_error.setVisibility(View.GONE);
                ll_searchResult.setVisibility(View.GONE);
                index = 0;
                yema = 0;
                clearData();
                if (lv_searchResult.getFooterViewsCount() != 0) {
                    lv_searchResult.removeFooterView(footerLayout);
                }
                InputMethodManager imms = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imms.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.text_more:
                // The more button lives in the footer row, which is why its click arrives here
                // under text_more.
                loadData();
                break;
            default:
                break;
        }
    }

    private void loadData() {
        // index is raised before the end check, so after any press it is non-zero and h takes its
        // update-adapter path. The check compares the server total with rows held: news_size 23
        // with 23 rows stops paging and disables the button; with 20 rows page yema is requested.
        index = index + 10;
        if (selectedType.equals("thqy")) {
            if (news_size == lists.size()) {
                tv_more.setText("数据已加载完毕");
                tv_more.setEnabled(false);
                return;
            }
        } else if (selectedType.equals("sp")) {
            if (news_size == goodslists.size()) {
                tv_more.setText("数据已加载完毕");
                tv_more.setEnabled(false);
                return;
            }
        } else if (selectedType.equals("dp")) {
            if (news_size == shoplists.size()) {
                tv_more.setText("数据已加载完毕");
                tv_more.setEnabled(false);
                return;
            }
        }
        // Swaps the button for the progress bar until h or onError swaps them back.
        tv_more.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        initData(yema, et_query.getText().toString().trim());
    }

    /**
     * 获取数据
     */
    private void initData(int size,String keyword) {
        // With no connection no request is made and h shows the network error page.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            String url = "";
            // Uri.encode percent-escapes the keyword, so spaces or non-ASCII text stay intact in
            // the query string.
            keyword = Uri.encode(keyword);
            // Captured so the callbacks can tell whether the user switched type while the request
            // was in flight; on a mismatch the result is dropped.
            final String requestType = selectedType;
            //判断是通航企业、店铺还是商品，加载不同的数据
            if (selectedType.equals("thqy")) {
                // The URL and the filter parameters depend on selectedType. keyword is encoded above;
                // the filter values are concatenated into the query string as they are.
                url = StringUtils.FLYCOMPANYHOME + "?companyName=" + keyword + "&privenceName="
                        + DataUtils.provinceName + "&jxid=" + DataUtils.jixingId + "&yema=" + size;
            } else if (selectedType.equals("dp")) {
                // The shop branch sends a fixed jxid of 0 with the three region ids; in every
                // branch size is the page number.
                url = StringUtils.SHOPLIST + "?provinceID=" + FlySaleFilterModel.provinceID + "&cityID=" + FlySaleFilterModel.cityID +
                        "&countyID=" + FlySaleFilterModel.countyID + "&jxid=" + 0 + "&companyName=" + keyword + "&yema=" + size;
            } else if (selectedType.equals("sp")) {
                // The goods branch sends region ids, page, keyword and the chosen search kind as
                // ModuleType.
                url = StringUtils.MALLHOMESEARCHLIST + "?ProvinceID=" + FlySaleFilterModel.provinceID + "&CityID=" + FlySaleFilterModel.cityID +
                        "&CountyID=" + FlySaleFilterModel.countyID + "&yema=" + size +
                        "&SearchTitle=" + keyword + "&ModuleType=" + FlySaleFilterModel.MallSearchType;
            }
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Errors from a request made under an earlier type are ignored.
                    if (!requestType.equals(selectedType)) {
                        return;
                    }
                    // Restores the more button; only a first-page failure (index 0) replaces the
                    // list with the network error page, while later failures leave the loaded rows
                    // on screen.
                    pb.setVisibility(View.GONE);
                    tv_more.setVisibility(View.VISIBLE);
                    if (index == 0) {
                        Message m = Message.obtain(h, 3);
                        h.sendMessage(m);
                    }
                }

                @Override
                public void onResponse(String response) {
                    if (!requestType.equals(selectedType)) {
                        return;
                    }
                    Gson gson = new Gson();
                    // Every accepted response re-enables the more button before parsing, so a
                    // finished state left by an earlier page does not stick.
                    tv_more.setText("加载更多");
                    tv_more.setEnabled(true);
                    if (selectedType.equals("thqy")) {
                        AMapMarkerModel flyinfoList = gson.fromJson(response, AMapMarkerModel.class);
                        // Status 200 means success; any other status posts message 2, which h
                        // treats as no results or end of data.
                        if (flyinfoList.getStatus() == 200) {
                            List<AMapMarkerModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            for (AMapMarkerModel.ItemsBean ziinfo : zixunListx) {
                                // Each company item carries the total, so news_size ends up with
                                // the last item's value; an empty page leaves news_size as it was
                                // but still advances yema and posts message 1.
                                news_size = ziinfo.getCount();
                                lists.add(ziinfo);
                            }
                            // yema counts pages received, so the next loadData asks for the
                            // following page.
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } else {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    } else if (selectedType.equals("sp")) {
                        MallHomeSearchModel flyinfoList = gson.fromJson(response, MallHomeSearchModel.class);
                        if (flyinfoList.getStatus() == 200) {
                            List<MallHomeSearchModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            // An empty "sp" page ends paging right here. On the first page h shows
                            // the not-found page; later pages leave the keyboard and count line as they were.
                            if (zixunListx.size() == 0) {
                                pb.setVisibility(View.GONE);
                                tv_more.setVisibility(View.VISIBLE);
                                tv_more.setText("数据已加载完毕");
                                tv_more.setEnabled(false);
                                if (yema == 0) {
                                    Message m = Message.obtain(h, 2);
                                    h.sendMessage(m);
                                }
                            } else {
                                // Here the total comes from the response itself rather than from
                                // its items.
                                news_size = flyinfoList.getCount();
                                for (MallHomeSearchModel.ItemsBean ziinfo : zixunListx) {
                                    goodslists.add(ziinfo);
                                }
                                yema++;
                                Message m = Message.obtain(h, 1);
                                h.sendMessage(m);
                            }

                        } else {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    } else if (selectedType.equals("dp")) {
                        ShopListModel flyinfoList = gson.fromJson(response, ShopListModel.class);
                        if (flyinfoList.getStatus() == 200) {
                            List<ShopListModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            for (ShopListModel.ItemsBean ziinfo : zixunListx) {
                                // Shop items carry the total like company items, so the same
                                // last-item rule applies.
                                news_size = ziinfo.getCount();
                                shoplists.add(ziinfo);
                            }
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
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
     * Created with the activity on the main thread, so handleMessage runs on the main looper and
     * may update views. Message 1 means results, 2 no results or end of data, 3 no network.
     */
    private Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    if (selectedType.equals("thqy")) {//搜索企业时
                        goodsfvTopFilter.setVisibility(View.GONE);
                        fvTopFilter.setVisibility(View.VISIBLE);
                        // index 0 means a fresh search, so a new adapter is set over the current
                        // list; otherwise the existing adapter gets the grown list and the footer
                        // button replaces the progress bar.
                        if (index == 0) {
                            adapter = new MyFlyCompanyAdapter(getApplicationContext(), lists);
                            lv_searchResult.setAdapter(adapter);
                        } else {
                            adapter.setmData(lists);
                            adapter.notifyDataSetChanged();
                            tv_more.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.GONE);
                        }
                    } else if (selectedType.equals("dp")){
                        // Shops and goods share the goods filter bar, set up for address-only or
                        // goods search before it is shown, while the company bar is hidden.
                        goodsfvTopFilter.hideAllShowAddress();
                        fvTopFilter.setVisibility(View.GONE);
                        goodsfvTopFilter.setVisibility(View.VISIBLE);
                        if (index == 0) {
                            shopadapter = new ShopListAdapter(getApplicationContext(), shoplists);
                            lv_searchResult.setAdapter(shopadapter);
                        } else {
                            shopadapter.setmData(shoplists);
                            shopadapter.notifyDataSetChanged();
                            tv_more.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.GONE);
                        }
                    }else if (selectedType.equals("sp")) {//搜索商品时
                        goodsfvTopFilter.setMallHomeSearch();
                        fvTopFilter.setVisibility(View.GONE);
                        goodsfvTopFilter.setVisibility(View.VISIBLE);
                        if (index == 0) {
                            goodsadapter = new MallHomeSearchAdapter(getApplicationContext(), goodslists);
                            lv_searchResult.setAdapter(goodsadapter);
                        } else {
                            goodsadapter.setmData(goodslists);
                            goodsadapter.notifyDataSetChanged();
                            tv_more.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.GONE);
                        }
                    }
                    // Any result restores the cancel label, shows the list and hides the error
                    // page.
                    tv_cancel.setText("取消");
                    isCancel = true;
                    lv_searchResult.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);

                    break;
                case 2:
                    // yema above 0 means earlier pages were loaded, so this only marks the end of
                    // data and returns, skipping the keyboard and count update below; on the first
                    // page the not-found page replaces the list.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    } else {
                        tv_cancel.setText("取消");
                        isCancel = true;
                        lv_searchResult.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.shousuo_weizhaodaojieguo);
                        tv_error.setText("对不起，未找到结果");
                    }
                    break;
                case 3:
                    // Replaces the list with the network error page; rows already loaded stay in
                    // memory.
                    tv_cancel.setText("取消");
                    isCancel = true;
                    lv_searchResult.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;

            }
            //隐藏软键盘，有搜索关键字时显示搜索结果条数
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_query.getWindowToken(), 0);
            // The count line shows the trimmed keyword and the server total, or 0 while the
            // current list is empty, e.g. "keyword,23条"; any type other than "thqy" and "dp" reads
            // the goods list.
            if (!android.text.TextUtils.isEmpty(et_query.getText().toString().trim())) {
                ll_searchResult.setVisibility(View.VISIBLE);
                if (selectedType.equals("thqy")) {//搜索企业时
                    if (lists.size() == 0) {
                        tv_searchResult.setText(et_query.getText().toString().trim() + "," + 0 + "条");
                    } else {
                        tv_searchResult.setText(et_query.getText().toString().trim() + "," + news_size + "条");
                    }
                } else if (selectedType.equals("dp")) {//搜索店铺时
                    if (shoplists.size() == 0) {
                        tv_searchResult.setText(et_query.getText().toString().trim() + "," + 0 + "条");
                    } else {
                        tv_searchResult.setText(et_query.getText().toString().trim() + "," + news_size + "条");
                    }
                } else {//搜索产品时
                    if (goodslists.size() == 0) {
                        tv_searchResult.setText(et_query.getText().toString().trim() + "," + 0 + "条");
                    } else {
                        tv_searchResult.setText(et_query.getText().toString().trim() + "," + news_size + "条");
                    }
                }
            } else {
                ll_searchResult.setVisibility(View.GONE);
            }

        }
    };


}
