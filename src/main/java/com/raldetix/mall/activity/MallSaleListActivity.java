/*
 * Shows one mall module's goods as a paged, filterable list. The module comes from the intent's
 * shopType extra and decides the title, which filter tabs FlyMallShopView shows, and the analytics
 * page names. Filter choices are written into the static fields of FlySaleFilterModel, and
 * queryFlyInfo builds its request URL from those fields plus the page counter yema. Every reset
 * path (pull to refresh, a filter pick, clearing or returning from search) zeroes index and yema
 * and swaps in a new lists object before querying. Responses are parsed with Gson, appended to
 * lists and reported to the Handler h as message 1 (rows), 2 (empty or failed) or 3 (offline),
 * which sets visibility of the list, footer, error view and loading overlay.
 */
package com.raldetix.mall.activity;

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

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.adapter.mallhomeadapter.FlyTryingAdapter;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.model.BrandModelNew;
import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.FlySaleFilterModel;
import com.example.admin.flycenterpro.model.FlySaleModel;
import com.example.admin.flycenterpro.model.HomeBannersModel;
import com.example.admin.flycenterpro.model.JiXingAndBrand;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.raldetix.mall.model.AddressEntry;
import com.raldetix.mall.model.FilterMallShopData;
import com.raldetix.mall.model.FlyMallModelUtil;
import com.raldetix.mall.model.FlyMallShopModel;
import com.raldetix.mall.model.GoodsTypeFilterModel;
import com.raldetix.mall.view.FlyMallShopView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城商品列表（飞机销售、租赁、体验等）
 */

public class MallSaleListActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Set in onCreate and onResume and used as the Context for started activities.
     */
    public static MallSaleListActivity instance= null;

    /**
     * Filter bar whose category, sort, goods-type and address listeners, set in setListener, write
     * choices into FlySaleFilterModel and call queryFlyInfo(0).
     */
    @Bind(R.id.fv_top_filter)
    FlyMallShopView fvTopFilter;
    /**
     * Created anew by message 1 whenever index is 0; on later pages it is given the grown lists
     * through setmData.
     */
    private FlyTryingAdapter adapter;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.flysaleListview)
    ListView listview;
    /**
     * Rows currently shown. Resets assign a new ArrayList instead of clearing this one, because
     * queryFlyInfo compares the list it started with against this field by identity to drop
     * responses from superseded queries.
     */
    private List<FlyMallShopModel.ItemsBean> lists;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(io.rong.imkit.R.id.tv_title)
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
    private FilterMallShopData filterData = null;//筛选类目

    private Activity mActivity;
    private Context mContext;

    private int mScreenHeight;
    private int count = 0;
    private boolean scrollFlag = false;
    private int lastVisibleItemPosition = 0;
    /**
     * Only loadData raises it, by 10 each time; message 1 treats index == 0 as a first page and
     * builds a new adapter.
     */
    int index = 0;// 数据从数据库开始的位置
    /**
     * Taken from the response's count, then compared with lists.size() in loadData and with 10 to
     * choose the footer state.
     */
    int news_size = 0;// 从服务端获取到的数据条数

    /**
     * Page number sent as yema in the next request: it starts at 0, rises by one after each
     * successful response and returns to 0 with index on every reset. Message 2 uses yema != 0 to
     * tell an exhausted later page from an empty first page.
     */
    int yema = 0;
    private TextView tv_more;
    private ProgressBar pb;
    private ImageView image_end;
    View footerLayout;
    Intent intent;

    private SharedPreferences sp;
    private String userid;

    /**
     * titleViewHeight is in dp and, together with filterViewTopSpace, decides in onFilterClick
     * whether the list scrolls the filter bar up under the title.
     */
    private int titleViewHeight = 50;
    private int filterViewTopSpace;
    private int filterPosition = -1;

    private int adViewHeight = 180;
    private int adViewTopSpace;
    private int filterViewPosition = 4;
    public String shopType;

    boolean isFirstCome = true;
    Banner banner_viewpager;
    private int companyId;
    private String sharePicpath;
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private ShareModel shareData;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may change views; queryFlyInfo reports each outcome here by message code.
     */
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    fvTopFilter.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // First page: a new adapter is built on lists so rows from an earlier query do
                    // not linger. For the footer, news_size 25 shows the load-more text, while
                    // news_size 8 shows the end image.
                    if (index == 0) {

                        adapter = new FlyTryingAdapter(getApplicationContext(), lists, shopType);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);

                        // An empty SearchText means no search is active; otherwise the result
                        // strip shows the term followed by the total, for example the term then
                        // ",12条" when news_size is 12.
                        if (!FlySaleFilterModel.SearchText.equals("")) {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText(FlySaleFilterModel.SearchText + "," + news_size + "条");
                        } else {
                            ll_searchResult.setVisibility(View.GONE);
                        }

                        ToastUtils.showToast(MallSaleListActivity.this, "共" + news_size + "条");

                        if (news_size > 10) {
                            tv_more.setVisibility(View.VISIBLE);
                            image_end.setVisibility(View.GONE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                            image_end.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages: lists already holds the old and new rows, so the adapter
                        // gets the whole list, and the footer switches from spinner back to
                        // load-more text.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        image_end.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // A failed or empty later page only ends paging, and the footer shows the end
                    // image. Returning here skips hiding rl_loading below; that overlay is only
                    // made visible on the first queryFlyInfo call.
                    if (yema != 0) {
                        mSwipeRefreshLayout.setLoading(false);
                        pb.setVisibility(View.GONE);
                        image_end.setVisibility(View.VISIBLE);
                        tv_more.setVisibility(View.GONE);
                        return;
                    } else {
                        // The first page is empty or failed, so the list is replaced by
                        // relative_error; an active search still shows its term with a zero count.
                        if (!FlySaleFilterModel.SearchText.equals("")) {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText(FlySaleFilterModel.SearchText + ",0条");
                        } else {
                            ll_searchResult.setVisibility(View.GONE);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    // Sent only when queryFlyInfo finds no connection. It hides the filter bar and
                    // list and switches the error view to the offline image and text.
                    ll_searchResult.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    fvTopFilter.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            // Every message except the later-page case of 2 ends by hiding the loading overlay.
            rl_loading.setVisibility(View.GONE);
        }
    };

    /**
     * Order matters here. ButterKnife.bind must come first because every later step touches bound
     * views. initView reads the intent and creates lists and the footer views, which the first
     * queryFlyInfo(0) from initSwipeRefresh and its handler messages then use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_sale);
        ButterKnife.bind(this);
        instance = this;
        initView();
        initSwipeRefresh();
        setListener();
    }


    /**
     * 设置View属性
     */
    public void initView() {
        intent = getIntent();
        // The filter state is static and may still hold values from an earlier screen, so it is
        // cleared before the first query reads it.
        FlySaleFilterModel.clearData();
        companyId = intent.getIntExtra("companyId", 0);
        // Later code in setListener, onResume and onStop calls equals on shopType directly, so the
        // launching intent must supply it.
        shopType = intent.getStringExtra("shopType");//接收值
        initSpinnerView();
        iv_search.setOnClickListener(this);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        iv_clear.setOnClickListener(this);

        // The footer is added before any adapter is set, which older Android versions require for
        // ListView footers.
        footerLayout = this.getLayoutInflater().inflate(
                R.layout.list_item_more, null);
        image_end = (ImageView) footerLayout.findViewById(R.id.image_end);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);

        listview.addFooterView(footerLayout);
        lists = new ArrayList<>();
    }

    /**
     * 设置监听事件
     */
    public void setListener() {

        // Fire-and-forget visit request whose callbacks do nothing, so its failure leaves the list
        // untouched. The lanmo parameter is added only for the four module values tested; other
        // modules send the base URL.
        String url = StringUtils.FLYCENTERTONGJI + "?ipaddress=" + DeviceUtil.getUniquePsuedoID() + "&to_type=Android";
        if (!shopType.equals("")) {
            if (shopType.equals("GoodsFjxiaoshou")) {
                url += "&lanmo=Fjxs";
            } else if (shopType.equals("GoodsFjzulin")) {
                url += "&lanmo=Flyzulin";
            } else if (shopType.equals("GoodsFxtiyan")) {
                url += "&lanmo=Flytiyan";
            } else if (shopType.equals("GoodsFxpeixun")) {
                url += "&lanmo=Fxpx";
            }
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });


        // The back-to-top button is driven two ways. When scrolling stops, it is shown if the last
        // position (getCount includes the footer) is visible and hidden if the first is. During
        // touch scrolling it follows the scroll direction.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE://当屏幕停止滚动时
                        scrollFlag = false;
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }

                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL://滚动时
                        // Only a finger-driven scroll sets scrollFlag, so fling momentum does not
                        // toggle the button in onScroll.
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING://滚动中(手指放开)

                        scrollFlag = false;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    // Direction is judged only when DensityUtils reports the list bottom at or
                    // beyond the window height. For example, a first visible row moving from 3 to
                    // 5 shows the button and 5 back to 4 hides it, while equal values return
                    // without updating lastVisibleItemPosition.
                    if (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(MallSaleListActivity.this)) {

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

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past lists.size() belong to the footer row, so clicks there are
                // ignored; no header view is added, so position indexes lists directly.
                if (position >= lists.size()) {
                    return;
                }

                int fly_id = lists.get(position).getShangJiaID();
                // The static instance serves as the Context; onResume reassigns it so it names the
                // visible activity.
                Intent intent = new Intent(instance, FlyDetailActivity.class);
                intent.putExtra("flyId", fly_id);
                intent.putExtra("pos", position);
                intent.putExtra("shopType", shopType);
                startActivity(intent);


            }

        });

        // Scrolls so that list position filterViewPosition (4) sits titleViewHeight dp below the
        // top, unless filterViewTopSpace is already within 3 of titleViewHeight, which is 47 to 53
        // for the default 50.
        fvTopFilter.setOnFilterClickListener(new FlyMallShopView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);

                if (titleViewHeight - 3 > filterViewTopSpace || filterViewTopSpace > titleViewHeight + 3) {
                    listview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtils.dp2px(mContext, titleViewHeight));
                }
            }
        });

        // A type ID of 0 means no aircraft-type limit: it zeroes the brand too and resets the sort
        // label text. Otherwise the label prefers the brand name when a brand with a nonzero
        // BigclassID is chosen. Each pick restarts paging at page 0 with a new list.
        fvTopFilter.setOnItemCategoryClickListener(new FlyMallShopView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(JiXingAndBrand entity) {
                String jixing;
                if (entity.getFly_BigclassID() == 0) {
                    jixing = "机型不限";
                    fvTopFilter.setTvSort("价格升序");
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
                lists = new ArrayList<>();
                index = 0;
                yema = 0;
                queryFlyInfo(0);
            }
        });

        fvTopFilter.setOnItemSortClickListener(new FlyMallShopView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                // The two price values get fixed labels and any other value shows its key; the
                // value itself becomes SortType for the URL.
                if (entity.getValue().equals("PriceSx")) {
                    fvTopFilter.setTvSort("价格升序");
                } else if (entity.getValue().equals("PriceJx")) {
                    fvTopFilter.setTvSort("价格降序");
                } else {
                    fvTopFilter.setTvSort(entity.getKey());
                }

                lists = new ArrayList<>();
                index = 0;
                yema = 0;
                FlySaleFilterModel.SortType = entity.getValue();
                queryFlyInfo(0);
            }
        });

        fvTopFilter.setOnItemGoodsTypeClickListener(new FlyMallShopView.OnItemGoodsTypeClickListener() {
            @Override
            public void onItemFilterClick(GoodsTypeFilterModel.ClassOneItemsBean oneLevel, GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX twoLevel, GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX.ChildrenBean threeLevel) {
                index = 0;
                yema = 0;
                lists = new ArrayList<>();
                String goodsType;

                // A value of 0 at a level means no limit from that level down. The IDs from there
                // down are zeroed, the filter bar's deeper selections are cleared, and the label
                // is the deepest nonzero level's name. For example, one=5 and two=0 gives
                // oneLevel's label with twoLevelId and threeLevelId set to 0.
                if (oneLevel.getValue() == 0) {
                    goodsType = "类目不限";

                    FlySaleFilterModel.oneLevelID = 0;
                    FlySaleFilterModel.twoLevelId = 0;
                    FlySaleFilterModel.threeLevelId = 0;

                    fvTopFilter.selectedTwoLevelEntity = null;
                    fvTopFilter.selectedThreeLevelEntity = null;
                } else if (twoLevel.getValue() == 0) {
                    goodsType = oneLevel.getLabel();

                    FlySaleFilterModel.oneLevelID = oneLevel.getValue();
                    FlySaleFilterModel.twoLevelId = 0;
                    FlySaleFilterModel.threeLevelId = 0;

                    fvTopFilter.selectedThreeLevelEntity = null;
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

                fvTopFilter.setTvGoodsTypeArea(goodsType);
                queryFlyInfo(0);
            }
        });

        fvTopFilter.setOnItemFilterClickListener(new FlyMallShopView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(BrandModelNew entity) {

            }
        });

        // indexs 3 selects the goods-location fields (sent as GoodsProvinceID and so on) and the
        // destination label; any other value selects the shop-location fields and the address
        // label. Ids arrive as strings for Integer.parseInt, so they must be numeric. As with
        // goods types, "0" at a level means no limit from that level down.
        fvTopFilter.setOnItemAddressClickListener(new FlyMallShopView.OnItemAddressClickListener() {
            @Override
            public void onItemFilterClick(AddressEntry.Province province, AddressEntry.Province.City city, AddressEntry.Province.City.Country country, int indexs) {
                index = 0;
                yema = 0;
                lists = new ArrayList<>();
                String address;

                // Example: with indexs 3, province "11" and city "0" set provinceID to 11 and
                // cityID and countyID to 0, and the province name becomes the destination label.
                if (Integer.parseInt(province.getId()) == 0) {
                    address = "地区不限";
                    if (indexs == 3) {
                        FlySaleFilterModel.provinceID = 0;
                        FlySaleFilterModel.cityID = 0;
                        FlySaleFilterModel.countyID = 0;
                    } else {
                        FlySaleFilterModel.shopProvinceID = 0;
                        FlySaleFilterModel.shopCityID = 0;
                        FlySaleFilterModel.shopCountyID = 0;
                    }


                    fvTopFilter.selectedCityEntity = null;
                    fvTopFilter.selectedCountryEntity = null;
                } else if (Integer.parseInt(city.getId()) == 0) {
                    address = province.getProvinceName();

                    if (indexs == 3) {
                        FlySaleFilterModel.provinceID = Integer.parseInt(province.getId());
                        FlySaleFilterModel.cityID = 0;
                        FlySaleFilterModel.countyID = 0;
                    } else {
                        FlySaleFilterModel.shopProvinceID = Integer.parseInt(province.getId());
                        FlySaleFilterModel.shopCityID = 0;
                        FlySaleFilterModel.shopCountyID = 0;
                    }

                    fvTopFilter.selectedCountryEntity = null;
                } else {
                    if (Integer.parseInt(country.getId()) == 0) {
                        address = city.getCityName();
                    } else {
                        address = country.getCountyName();
                    }
                    if (indexs == 3) {
                        FlySaleFilterModel.provinceID = Integer.parseInt(province.getId());
                        FlySaleFilterModel.cityID = Integer.parseInt(city.getId());
                        FlySaleFilterModel.countyID = Integer.parseInt(country.getId());
                    } else {
                        FlySaleFilterModel.shopProvinceID = Integer.parseInt(province.getId());
                        FlySaleFilterModel.shopCityID = Integer.parseInt(city.getId());
                        FlySaleFilterModel.shopCountyID = Integer.parseInt(country.getId());
                    }
                }
                if (indexs == 3) {
                    fvTopFilter.setTvDestinationArea(address);
                } else {
                    fvTopFilter.setTvAddressArea(address);
                }
                queryFlyInfo(0);
            }
        });


    }

    /**
     * Gives the banner the picture URL of each entry, or an empty list when foodInfo is null, and
     * auto-plays every 3000 ms. Clicks read foodInfo at the clicked index, which matches the image
     * order built here.
     */
    public void initGGViewPager1(final List<HomeBannersModel.ItemsBean> foodInfo) {
        List<String> imageUrlLists1 = new ArrayList<>();
        //广告轮播图片list
        if (foodInfo != null) {
            for (int i = 0; i < foodInfo.size(); i++) {
                imageUrlLists1.add(foodInfo.get(i).getAppggw_pic());
            }
        }
        banner_viewpager.setImages(imageUrlLists1);
        banner_viewpager.setBannerStyle(1);   //设置圆形指示器
        banner_viewpager.setImageLoader(new MethodUtils.GlideImageLoader());        //设置图片加载器
        banner_viewpager.setBannerAnimation(Transformer.Default);               //设置banner动画效果
        banner_viewpager.isAutoPlay(true);                                      //设置自动轮播
        banner_viewpager.setDelayTime(3000);                                 //设置轮播时间
        banner_viewpager.setOnBannerListener(new OnBannerListener() {           //设置点击事件，下标从0开始
            @Override
            public void OnBannerClick(int position) {
                // An entry with an empty push mode does nothing. A product push opens
                // FlyDetailActivity for the experience module and CompanyShopDetailActivity
                // otherwise, each with its own extra key for the id, and group-buy goods also get
                // type pintuan. Any other mode opens tsurl in a browser when that URL is
                // non-empty.
                if (!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {
                    if (foodInfo.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent;
                        if (shopType.equals("GoodsFxtiyan")) {
                            intent = new Intent(instance, FlyDetailActivity.class);
                            intent.putExtra("flyId", fly_id);
                            intent.putExtra("pos", position);
                            intent.putExtra("shopType", shopType);
                        } else {
                            intent = new Intent(getApplicationContext(), CompanyShopDetailActivity.class);
                            intent.putExtra("sale_id", fly_id);
                        }
                        if (foodInfo.get(position).getAPPShang_GoodsClass().equals("PinTuanGoods")) {
                            intent.putExtra("type", "pintuan");
                        }
                        startActivity(intent);
                    } else if (!foodInfo.get(position).getTsurl().equals("")) {
                        MethodUtils.jumpBrowser(instance, foodInfo.get(position).getTsurl());
                    }
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner_viewpager.start();
    }

    /**
     * Registers this activity for pull-down refresh and pull-up load, then starts the first page
     * query.
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark, android.R.color.holo_red_light, android.R.color.black);
        queryFlyInfo(0);
    }

    /**
     * mContext and mActivity are set before the filter data is handed to fvTopFilter. For a
     * non-empty shopType, each known module sets the title and hides tabs, and showDestinationOnly
     * then runs for every non-empty value, known or not. FlyMallModelUtil.getAddressData is called
     * in all cases.
     */
    public void initSpinnerView() {
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(this);
        filterData = new FilterMallShopData();
        filterData.setSorts(FlyMallModelUtil.getSortData());
        filterData.setCategory(FlyMallModelUtil.getBrandByJiXingNew());

        fvTopFilter.setFilterData(mActivity, filterData);
        if (!TextUtils.isEmpty(shopType)) {
            if (shopType.equals("GoodsFjxiaoshou")) {
                tv_title.setText("飞机销售");
                fvTopFilter.onlyFlyTypeAndAddress();
            } else if (shopType.equals("GoodsFjzulin")) {
                tv_title.setText("飞机租赁");
                fvTopFilter.hideGoodsType();
            } else if (shopType.equals("GoodsFxtiyan")) {
                tv_title.setText("飞行体验");
                fvTopFilter.onlyFlyTypeAndAddress();
            } else if (shopType.equals("GoodsFxpeixun")) {
                tv_title.setText("飞行培训");
                fvTopFilter.onlyFlyTypeAndAddress();
            } else if (shopType.equals("GoodsDKlvyou")) {
                tv_title.setText("低空旅游");
                fvTopFilter.hideGoodsType();
            } else if (shopType.equals("GoodsKJyouxuan")) {
                tv_title.setText("环球优选");
                fvTopFilter.hideAirplaneTypeAndDestination();
                FlyMallModelUtil.getGoodsType("本地优选");
            } else if (shopType.equals("GoodsFxzhoubian")) {
                tv_title.setText("飞行周边");
                fvTopFilter.hideAirplaneTypeAndDestination();
                FlyMallModelUtil.getGoodsType("飞行周边");
            }
            fvTopFilter.showDestinationOnly();
        }
        FlyMallModelUtil.getAddressData();
    }

    /**
     * size is a page number, not a row count: callers pass 0 for a new query and yema for the next
     * page. isFirstCome makes the full-screen loading overlay appear only on the first call in
     * this activity's life.
     */
    public void queryFlyInfo(int size) {
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        // Every filter in FlySaleFilterModel is sent on each request; only SearchText goes through
        // Uri.encode.
        String url = StringUtils.MALLHOMESHOP + "?ModuleType=" + shopType + "&yema=" + size + "&SortType=" + FlySaleFilterModel.SortType + "&RelationTo_jxID=" + FlySaleFilterModel.jixingID + "&PinpaiID=" + FlySaleFilterModel.pinpaiID + "&SearchTitle=" + Uri.encode(FlySaleFilterModel.SearchText) + "&GoodsProvinceID=" + FlySaleFilterModel.provinceID + "&GoodsCityID=" + FlySaleFilterModel.cityID + "&GoodsCountyID=" + FlySaleFilterModel.countyID + "&ClassOneID="+FlySaleFilterModel.oneLevelID+"&ClassTwoID="+FlySaleFilterModel.twoLevelId+"&ClassThreeID="+FlySaleFilterModel.threeLevelId+"&ShopProvinceID=" + FlySaleFilterModel.shopProvinceID + "&ShopCityID=" + FlySaleFilterModel.shopCityID + "&ShopCountyID=" + FlySaleFilterModel.shopCountyID;
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            // Captures the list object this request will fill. When a reset replaces lists before
            // the answer arrives, onResponse discards the answer instead of appending rows from
            // the old filters to the new list.
            final List<FlyMallShopModel.ItemsBean> requestList = lists;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                public void onError(Request request, Exception e) {
                    rl_loading.setVisibility(View.GONE);
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
                }

                public void onResponse(final String response) {
                    if (requestList != lists) {
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        FlyMallShopModel flyinfoList = gson.fromJson(response, FlyMallShopModel.class);

                        // On status 200, the share fields and total count are refreshed, the rows
                        // are appended to lists and yema advances. Any other status, or any
                        // exception while parsing or copying (including a null item list), sends
                        // message 2.
                        if (flyinfoList.getStatus() == 200) {
                            List<FlyMallShopModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            sharePicpath = flyinfoList.getSharePicpath();
                            shareContent = flyinfoList.getShareContent();
                            shareTitle = flyinfoList.getShareTitle();
                            shareUrl = flyinfoList.getShareUrl();
                            news_size = flyinfoList.getCount();

                            for (FlyMallShopModel.ItemsBean ziinfo : zixunListx) {
                                lists.add(ziinfo);
                            }
                            yema++;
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
     * Creates the adapter on first use with the current lists; after that it passes lists to
     * RefershData.
     */
    public void setAdapter(List<FlySaleModel.ItemsBean> mData) {
        if (adapter == null) {
            adapter = new FlyTryingAdapter(this, lists, shopType);
            listview.setAdapter(adapter);
        } else {
            adapter.RefershData(lists);
        }
    }

    /**
     * 点击返回按钮的操作
     */
    @Override
    public void onBackPressed() {
        // An open filter dropdown is closed instead of leaving the screen. The shared filter state
        // is cleared only when leaving.
        if (!fvTopFilter.isShowing()) {
            super.onBackPressed();
            FlySaleFilterModel.clearData();
        } else {
            fvTopFilter.resetAllStatus();
        }
    }

    /**
     * 加载更多
     */
    private void loadData() {
        // index rises before the check so that the next message 1 takes the append branch. For
        // example, news_size 25 with 20 rows loaded requests page yema, which is 2 after two
        // successful pages; when lists.size() equals news_size the footer shows the end image and
        // no request is made.
        index += 10;
        if (news_size == lists.size()) {
            image_end.setVisibility(View.VISIBLE);
            tv_more.setVisibility(View.GONE);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyInfo(yema);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        // The same reset as the other paths: a new response builds a fresh adapter, and any
        // response still in flight for the old list is dropped. The footer is reset at once,
        // before the answer returns.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        queryFlyInfo(yema);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        image_end.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaving by the title back button also clears the static filter state, as
            // onBackPressed does.
            case R.id.iv_leftback:
                finish();
                FlySaleFilterModel.clearData();
                break;
            // Request code 200 is the one onActivityResult handles to restart the list after a
            // search.
            case R.id.iv_search:
                Intent intent = new Intent(instance,SearchResultActivity.class);
                intent.putExtra("isSale", true);
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.iv_share:
                // Sharing needs a stored user id; without one the login screen opens with request
                // code 100.
                if(isLogin()) {
                    share();
                }else{
                    startActivityForResult(new Intent(this,LoginActivity.class),100);
                }
                break;
            // Clears the static filters, the filter bar's selections and paging, then queries page
            // 0.
            case R.id.iv_clear://清除搜索
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<>();
                FlySaleFilterModel.clearData();
                resetFilter();
                queryFlyInfo(0);
                break;
            // The footer text is a click target too and shares loadData with the pull-up load.
            case R.id.text_more:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Share text, picture and URL come from the last successful list response and are null before
     * one arrives.
     */
    private void share() {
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
            new ShareSheetDialog(this, this)
                    .builder()
                    .setTitle("")
                    .setShareModel(shareData)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }
    }

    /**
     * Only the filter bar's remembered selections are cleared here; callers clear
     * FlySaleFilterModel separately.
     */
    private void resetFilter() {
        fvTopFilter.selectedCategoryEntity = null;
        fvTopFilter.selectedProvinceEntity = null;
        fvTopFilter.selectedCityEntity = null;
        fvTopFilter.selectedCountryEntity = null;
        fvTopFilter.selectedSortEntity = null;

        fvTopFilter.selectedOneLevelEntity = null;
        fvTopFilter.selectedTwoLevelEntity = null;
        fvTopFilter.selectedThreeLevelEntity = null;
        fvTopFilter.resetChineseState();
    }

    /**
     * Only an OK result with request code 200 restarts the list. It calls
     * FlySaleFilterModel.clearDataExist rather than clearData, and queryFlyInfo then reads
     * whatever filter state remains, including SearchText.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                lists = new ArrayList<>();
                yema = 0;
                index = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                FlySaleFilterModel.clearDataExist();
                resetFilter();
                queryFlyInfo(0);
            }
        }
    }

    /**
     * A stored userid of 0, which is also the result when the key is missing, counts as logged
     * out. On success the method also copies the id, and the value stored under DTM, into
     * MethodUtils's static fields.
     */
    public boolean isLogin() {
        sp = getSharedPreferences("LoginMessage", 0);
        int USERID = sp.getInt("userid", 0);//0是默认值，没获取到值时所得结果
        if (USERID != 0) {
            userid = String.valueOf(USERID);
            MethodUtils.USERID = USERID;
            MethodUtils.DMT = sp.getString("DTM", "");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached through the OnLoadListener registered in initSwipeRefresh.
     */
    @Override
    public void onLoad() {
        loadData();
    }
    /**
     * instance is reassigned here so that screens started from this one use the visible instance.
     * The page name chosen here must match the one onStop ends; a module outside the seven listed
     * sends no page start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
        MobclickAgent.onResume(this);
        if (shopType.equals("GoodsFjxiaoshou")) {
            JAnalyticsInterface.onPageStart(this, "Android-飞机销售列表");
        } else if (shopType.equals("GoodsFjzulin")) {
            JAnalyticsInterface.onPageStart(this, "Android-飞机租赁列表");
        } else if (shopType.equals("GoodsFxtiyan")) {
            JAnalyticsInterface.onPageStart(this, "Android-飞机体验列表");
        } else if (shopType.equals("GoodsFxpeixun")) {
            JAnalyticsInterface.onPageStart(this, "Android-飞机培训列表");
        } else if (shopType.equals("GoodsDKlvyou")) {
            JAnalyticsInterface.onPageStart(this, "Android-低空飞行列表");
        } else if (shopType.equals("GoodsKJyouxuan")) {
            JAnalyticsInterface.onPageStart(this, "Android-环球优选列表");
        } else if (shopType.equals("GoodsFxzhoubian")) {
            JAnalyticsInterface.onPageStart(this, "Android-飞机周边列表");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Ends the analytics page started in onResume, using the same shopType-to-name mapping.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (shopType.equals("GoodsFjxiaoshou")) {
            JAnalyticsInterface.onPageEnd(this, "Android-飞机销售列表");
        } else if (shopType.equals("GoodsFjzulin")) {
            JAnalyticsInterface.onPageEnd(this, "Android-飞机租赁列表");
        } else if (shopType.equals("GoodsFxtiyan")) {
            JAnalyticsInterface.onPageEnd(this, "Android-飞机体验列表");
        } else if (shopType.equals("GoodsFxpeixun")) {
            JAnalyticsInterface.onPageEnd(this, "Android-飞机培训列表");
        } else if (shopType.equals("GoodsDKlvyou")) {
            JAnalyticsInterface.onPageEnd(this, "Android-低空飞行列表");
        } else if (shopType.equals("GoodsKJyouxuan")) {
            JAnalyticsInterface.onPageEnd(this, "Android-环球优选列表");
        } else if (shopType.equals("GoodsFxzhoubian")) {
            JAnalyticsInterface.onPageEnd(this, "Android-飞机周边列表");
        }
    }

    /**
     * Clears the static reference only if it still points here, so a newer instance that set it in
     * its own onCreate or onResume is not wiped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

}
