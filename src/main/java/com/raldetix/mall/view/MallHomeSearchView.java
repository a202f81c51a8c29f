/*
 * A filter bar with tabs for airplane type, sort and address area, plus a drop-down panel of up to
 * three list columns and a dimming mask behind it. Tapping a tab does not open anything by itself:
 * onClick stores a tab position and hands it to OnFilterClickListener. showFilterLayout(position)
 * then fills the columns for that tab, highlights it and slides the panel down. Choices are kept
 * in the public selected* fields between openings. A final pick hides the panel and reports the
 * selection to the listener for that tab. setFilterData has to be called before any tab is opened,
 * because the adapters and highlight colours read the activity and data it stores.
 */
package com.raldetix.mall.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.BrandModelNew;
import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.JiXingAndBrand;
import com.raldetix.mall.adapter.FilterCityAdapter;
import com.raldetix.mall.adapter.FilterCountryAdapter;
import com.raldetix.mall.adapter.FilterProvinceAdapter;
import com.raldetix.mall.adapter.MallFilterLeftAdapter;
import com.raldetix.mall.adapter.MallFilterOneAdapter;
import com.raldetix.mall.adapter.MallFilterRightAdapter;
import com.raldetix.mall.model.AddressEntry;
import com.raldetix.mall.model.FilterMallShopData;
import com.raldetix.mall.model.FlyMallModelUtil;

/**
 * Acts as its own click listener. The three clickable tabs, the mask and the share icon all route
 * into onClick.
 */
public class MallHomeSearchView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.ll_airplanetype)
    LinearLayout ll_airplanetype;
    @Bind(R.id.tv_airplanetype)
    TextView tv_airplanetype;
    @Bind(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;

    @Bind(R.id.ll_price)
    LinearLayout ll_price;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.iv_price_arrow)
    ImageView iv_price_arrow;

    @Bind(R.id.ll_addressarea)
    LinearLayout ll_addressarea;
    @Bind(R.id.tv_addressarea)
    TextView tv_addressarea;
    @Bind(R.id.iv_addressarea_arrow)
    ImageView iv_addressarea_arrow;

    @Bind(R.id.ll_goodstype)
    LinearLayout ll_goodstype;
    @Bind(R.id.tv_goodstype)
    TextView tv_goodstype;
    @Bind(R.id.iv_goodstype_arrow)
    ImageView iv_goodstype_arrow;

    @Bind(R.id.ll_destination)
    LinearLayout ll_destination;
    @Bind(R.id.tv_destination)
    TextView tv_destination;
    @Bind(R.id.iv_destination_arrow)
    ImageView iv_destination_arrow;

    /**
     * lvLeft holds categories or provinces, lvRight holds brands, sort options or cities, and
     * lv_country is the third column, used only by the address tab.
     */
    @Bind(R.id.lv_left)
    ListView lvLeft;
    @Bind(R.id.lv_right)
    ListView lvRight;
    @Bind(R.id.lv_country)
    ListView lv_country;
    @Bind(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @Bind(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    /**
     * The dimming layer behind the panel. Tapping it closes the panel through onClick.
     */
    @Bind(R.id.view_mask_bg)
    View viewMaskBg;
    @Bind(R.id.ll_addressshop)
    LinearLayout ll_addressshop;
    @Bind(R.id.iv_share)
    ImageView iv_share;


    private boolean isStickyTop = false;
    /**
     * Measured in show once the panel has been laid out, and reused by hide as the slide distance.
     * It stays 0 until the first show, so a hide before that moves the panel by 0.
     */
    private int panelHeight;
    /**
     * mContext comes from the constructor and is used for resources and adapters. mActivity is
     * only set by setFilterData and is used for the highlighted tab colour.
     */
    private Context mContext;
    private Activity mActivity;

    private FilterMallShopData filterData;
    private MallFilterLeftAdapter leftAdapter;
    private MallFilterRightAdapter rightAdapter;
    private MallFilterOneAdapter sortAdapter;
    private FilterProvinceAdapter provinceAdapter;
    private FilterCityAdapter cityAdapter;
    private FilterCountryAdapter countryAdapter;

    /**
     * Selections survive across openings. null means nothing has been picked yet, and the open
     * method for that tab then defaults it to the first entry of its list.
     */
    public JiXingAndBrand selectedCategoryEntity;
    public FilterEntity selectedSortEntity;
    public AddressEntry.Province selectedProvinceEntity;
    public AddressEntry.Province.City selectedCityEntity;
    public AddressEntry.Province.City.Country selectedCountryEntity;

    /**
     * True from show until hide. The end-of-animation callback in hide reads it to decide whether
     * the panel may really be set to GONE.
     */
    private boolean isShowing = false;
    /**
     * The last tab position passed to OnFilterClickListener: 0, 1 or 2, or -1 before any tab tap.
     */
    private int filterPosition = -1;

    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;
    private OnItemAddressClickListener onItemAddressClickListener;
    private OnFilterClickListener onFilterClickListener;

    /**
     * Both constructors call init, so the layout is inflated and bound whichever one the inflater
     * uses.
     */
    public MallHomeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MallHomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order matters here. The layout must be inflated and bound before initView and
     * initListener, which dereference the bound fields.
     */
    private void init(Context context) {
        this.mContext = context;
        // Inflating with this as the root attaches the layout's views as children of this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_mallshop_layout, this);
        ButterKnife.bind(this, view);
        initView();
        initListener();
    }

    /**
     * Switches to a shop-list header: the tab row is hidden and the ll_addressshop row is shown
     * instead.
     */
    public void setShopList() {
        llHeadLayout.setVisibility(GONE);
        ll_addressshop.setVisibility(VISIBLE);
    }

    private void initView() {
        // The panel and mask start hidden, and only show makes them visible.
        viewMaskBg.setVisibility(View.GONE);
        llContentListView.setVisibility(GONE);
    }

    private void initListener() {
        ll_airplanetype.setOnClickListener(this);
        ll_price.setOnClickListener(this);
        ll_addressarea.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        // 拦截面板上的触摸事件，避免穿透到下层
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the panel background.
                return true;
            }
        });
    }

    public void setTv_airplanetype(String content) {
        tv_airplanetype.setText(content);
    }

    public void setTvSort(String content) {
        tv_price.setText(content);
    }

    public void setTvAddressArea(String content) {
        tv_addressarea.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Tab positions are 0 for airplane type, 1 for price/sort and 2 for address area. The
        // share icon also yields 2. Only the mask acts locally, by closing the panel.
        switch (v.getId()) {
            case R.id.iv_share:
                filterPosition = 2;
                if (onFilterClickListener != null)
                    onFilterClickListener.onFilterClick(filterPosition);
                break;
            case R.id.ll_airplanetype:
                filterPosition = 0;
                if (onFilterClickListener != null)
                    onFilterClickListener.onFilterClick(filterPosition);
                break;
            case R.id.view_mask_bg:
                hide();
                break;
            case R.id.ll_price:
                filterPosition = 1;
                if (onFilterClickListener != null)
                    onFilterClickListener.onFilterClick(filterPosition);
                break;
            case R.id.ll_addressarea:
                filterPosition = 2;
                if (onFilterClickListener != null)
                    onFilterClickListener.onFilterClick(filterPosition);
                break;

            default:
                break;
        }
    }

    /**
     * 重置所有搜索条件颜色为黑色
     */
    public void resetFilterStatus() {
        // Only the airplane type, price and address tabs are reset. Each arrow goes back to the
        // image that the set*Adapter methods swap out when highlighting a tab.
        tv_airplanetype.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivCategoryArrow.setImageResource(R.mipmap.sanjiao_xiahui);

        tv_price.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        iv_price_arrow.setImageResource(R.mipmap.sanjiao_xiahui);

        tv_addressarea.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        iv_addressarea_arrow.setImageResource(R.mipmap.sanjiao_xiahui);
    }


    public void resetAllStatus() {
        // resetFilterStatus runs here and again inside hide. The explicit call simply makes the
        // reset happen before the slide-up starts.
        resetFilterStatus();
        hide();
    }

    /**
     * 隐藏地区   商品    目的地
     */
    public void hideAddress() {
        // Only visibility changes. The fields stay bound, and none of these three tabs is wired to
        // onClick.
        ll_addressarea.setVisibility(GONE);
        ll_goodstype.setVisibility(GONE);
        ll_destination.setVisibility(GONE);
    }

    public void hideAirplaneType() {
        ll_airplanetype.setVisibility(GONE);
    }


    public void hideGoodsType() {
        ll_goodstype.setVisibility(GONE);
    }

    public void hideDestination() {
        ll_destination.setVisibility(GONE);
    }


    /**
     * Opens the panel on the given tab: 0 airplane type, 1 sort, 2 address area. Any other value
     * opens it with the lists left as they were. All tabs are reset first so that only the chosen
     * tab ends up highlighted. setFilterData must have been called before this, since the adapters
     * read mActivity and filterData. Exceptions there are swallowed, and the lists are then
     * emptied.
     */
    public void showFilterLayout(int position) {
        // Every tab is cleared first; the chosen tab's set*Adapter method then re-highlights it.
        resetFilterStatus();
        switch (position) {
            case 0:
                setCategoryAdapter();
                break;
            case 1:
                setSortAdapter();
                break;
            case 2:
                setAddressArea();
                break;
            default:
                break;
        }

        // When the panel is already open, switching tabs refills the columns without replaying the
        // slide-down animation.
        if (!isShowing)
            show();
    }

    /**
     * 飞机类型适配器
     */
    private void setCategoryAdapter() {
        // Two-level list: categories on the left, brands of the selected category on the right.
        // The first category is the default when none is selected yet. An empty category list
        // throws, and the lists are then emptied.
        try {
            // mActivity is null until setFilterData is called, which ends up in the catch block
            // below.
            tv_airplanetype.setTextColor(mActivity.getResources().getColor(R.color.appBlue));
            ivCategoryArrow.setImageResource(R.mipmap.sanjiao_shanglan);
            lvLeft.setVisibility(VISIBLE);
            lvRight.setVisibility(VISIBLE);
            lv_country.setVisibility(GONE);
            if (selectedCategoryEntity == null) {
                selectedCategoryEntity = filterData.getCategory().get(0);
            }
            // A new adapter is created on every opening, so changes to filterData show up the next
            // time the tab is opened.
            leftAdapter = new MallFilterLeftAdapter(mContext, filterData.getCategory());
            lvLeft.setAdapter(leftAdapter);
            leftAdapter.setSelectedEntity(selectedCategoryEntity);
            lvLeft.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list view has no headers, so the tap position indexes getCategory()
                    // directly.
                    selectedCategoryEntity = filterData.getCategory().get(position);
                    leftAdapter.setSelectedEntity(selectedCategoryEntity);
                    // A category whose id is 0 has no brand step: the panel closes and the
                    // category itself is reported.
                    if (selectedCategoryEntity.getFly_BigclassID() == 0) {
                        hide();
                        if (onItemCategoryClickListener != null) {
                            onItemCategoryClickListener.onItemCategoryClick(selectedCategoryEntity);
                            return;
                        }
                    }
                    // Otherwise the right column shows that category's brands. A brand tap stores
                    // the brand on the category object through setBrandModel, so the listener gets
                    // the brand inside the JiXingAndBrand it receives.
                    rightAdapter = new MallFilterRightAdapter(mContext, selectedCategoryEntity.getBrandList());
                    lvRight.setAdapter(rightAdapter);
                    lvRight.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            selectedCategoryEntity.setBrandModel(selectedCategoryEntity.getBrandList().get(position));
                            rightAdapter.setSelectedEntity(selectedCategoryEntity.getBrandModel());
                            hide();
                            if (onItemCategoryClickListener != null) {
                                onItemCategoryClickListener.onItemCategoryClick(selectedCategoryEntity);
                            }
                        }
                    });
                }
            });
            // On reopening, the brand column is refilled only if a brand was picked before.
            // Otherwise it stays empty until a category is tapped.
            if (selectedCategoryEntity.getBrandModel() != null) {
                rightAdapter = new MallFilterRightAdapter(mContext, selectedCategoryEntity.getBrandList());
                lvRight.setAdapter(rightAdapter);
            } else {
                lvRight.setAdapter(null);
            }
            // Handles brand taps after a reopen, before any category is tapped. A later category
            // tap replaces this listener with the nested one above.
            lvRight.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedCategoryEntity.setBrandModel(selectedCategoryEntity.getBrandList().get(position));
                    rightAdapter.setSelectedEntity(selectedCategoryEntity.getBrandModel());
                    hide();
                    if (onItemCategoryClickListener != null) {
                        onItemCategoryClickListener.onItemCategoryClick(selectedCategoryEntity);
                    }
                }
            });
        } catch (Exception e) {
            // Clears both columns and their listeners so that items from another tab cannot be
            // tapped. showFilterLayout still opens the panel afterwards.
            lvLeft.setAdapter(null);
            lvRight.setAdapter(null);
            lvLeft.setOnItemClickListener(null);
            lvRight.setOnItemClickListener(null);
        }
    }

    /**
     * 排序适配器
     */
    private void setSortAdapter() {
        try {
            // Sort uses a single column: the right list is shown and the left and country columns
            // are hidden.
            tv_price.setTextColor(mActivity.getResources().getColor(R.color.appBlue));
            iv_price_arrow.setImageResource(R.mipmap.sanjiao_shanglan);
            lvLeft.setVisibility(GONE);
            lv_country.setVisibility(GONE);
            lvRight.setVisibility(VISIBLE);
            sortAdapter = new MallFilterOneAdapter(mContext, filterData.getSorts());
            // Defaults to the first sort option, which throws on an empty list and ends in the
            // empty catch below.
            if(selectedSortEntity==null)
                selectedSortEntity = filterData.getSorts().get(0);
            sortAdapter.setSelectedEntity(selectedSortEntity);
            lvRight.setAdapter(sortAdapter);
            lvRight.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tap position indexes getSorts() directly; the selection is kept for the
                    // next opening and then reported.
                    selectedSortEntity = filterData.getSorts().get(position);
                    sortAdapter.setSelectedEntity(selectedSortEntity);
                    hide();
                    if (onItemSortClickListener != null) {
                        onItemSortClickListener.onItemSortClick(selectedSortEntity);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 地址适配器
     */
    private void setAddressArea() {
        try {
            // The address tree is copied from the static FlyMallModelUtil.addressList into
            // filterData on every opening, replacing whatever filters it held before.
            filterData.setFilters(FlyMallModelUtil.addressList);
            tv_addressarea.setTextColor(mActivity.getResources().getColor(R.color.appBlue));
            iv_addressarea_arrow.setImageResource(R.mipmap.sanjiao_shanglan);
            lvLeft.setVisibility(VISIBLE);
            lvRight.setVisibility(VISIBLE);
            lv_country.setVisibility(GONE);
            provinceAdapter = new FilterProvinceAdapter(mContext, filterData.getFilters());
            // Defaults to the first province when none is held.
            if (selectedProvinceEntity == null) {
                selectedProvinceEntity = filterData.getFilters().get(0);
            }
            provinceAdapter.setSelectedEntity(selectedProvinceEntity);
            lvLeft.setAdapter(provinceAdapter);
            lvLeft.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The country column is hidden whenever a province is tapped, until a city is
                    // tapped again.
                    lv_country.setVisibility(View.GONE);
                    selectedProvinceEntity = filterData.getFilters().get(position);
                    provinceAdapter.setSelectedEntity(selectedProvinceEntity);
                    // A province whose id is "0" ends the choice at province level. The city and
                    // country passed along are whatever is currently held, which may be null.
                    if (selectedProvinceEntity.getId().equals("0")) {
                        hide();
                        if (onItemAddressClickListener != null) {
                            onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity,
                                    selectedCityEntity, selectedCountryEntity);
                            return;
                        }
                    }
                    cityAdapter = new FilterCityAdapter(mContext, selectedProvinceEntity.getItems());
                    // The city is defaulted to the province's first entry only when no city is
                    // held yet.
                    if (selectedCityEntity == null) {
                        selectedCityEntity = selectedProvinceEntity.getItems().get(0);
                    }
                    lvRight.setAdapter(cityAdapter);
                    lvRight.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The third column appears once a city is tapped.
                            lv_country.setVisibility(View.VISIBLE);
                            selectedCityEntity = selectedProvinceEntity.getItems().get(position);
                            cityAdapter.setSelectedEntity(selectedCityEntity);
                            // A city whose id is "0" ends the choice at city level, in the same
                            // way as the province case.
                            if (selectedCityEntity.getId().equals("0")) {
                                hide();
                                if (onItemAddressClickListener != null) {
                                    onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity,
                                            selectedCityEntity, selectedCountryEntity);
                                    return;
                                }
                            }
                            countryAdapter = new FilterCountryAdapter(mContext, selectedCityEntity.getItems());
                            // The country is defaulted to the city's first entry only when none is
                            // held. The adapter then highlights it.
                            if (selectedCountryEntity == null) {

                                selectedCountryEntity = selectedCityEntity.getItems().get(0);
                            }
                            countryAdapter.setSelectedEntity(selectedCountryEntity);
                            lv_country.setAdapter(countryAdapter);
                            lv_country.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    selectedCountryEntity = selectedCityEntity.getItems().get(position);
                                    countryAdapter.setSelectedEntity(selectedCountryEntity);
                                    hide();
                                    if (onItemAddressClickListener != null) {
                                        onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity,
                                                selectedCityEntity, selectedCountryEntity);
                                    }
                                }
                            });
                        }
                    });
                }
            });
            // On reopening, the city column is rebuilt from the held province only if a city is
            // held. Otherwise it stays empty until a province is tapped.
            if (selectedCityEntity != null) {
                cityAdapter = new FilterCityAdapter(mContext, selectedProvinceEntity.getItems());
                lvRight.setAdapter(cityAdapter);
            } else {
                lvRight.setAdapter(null);
            }
            // The country column shows only when a country was picked before. It calls
            // countryAdapter, which is set only after a city tap in this view.
            if (selectedCountryEntity != null) {
                lv_country.setVisibility(View.VISIBLE);
                countryAdapter.setSelectedEntity(selectedCountryEntity);
            } else {
                lv_country.setVisibility(View.GONE);
            }

            // Handles city taps after a reopen, before any province is tapped. It builds the
            // country column for the tapped city and reports the pick when a country is tapped.
            lvRight.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lv_country.setVisibility(View.VISIBLE);
                    selectedCityEntity = selectedProvinceEntity.getItems().get(position);
                    cityAdapter.setSelectedEntity(selectedCityEntity);
                    if (selectedCityEntity.getId().equals("0")) {
                        hide();
                        if (onItemAddressClickListener != null) {
                            onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity,
                                    selectedCityEntity, selectedCountryEntity);
                            return;
                        }
                    }
                    countryAdapter = new FilterCountryAdapter(mContext, selectedCityEntity.getItems());
                    lv_country.setAdapter(countryAdapter);
                    lv_country.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                            selectedCountryEntity = selectedCityEntity.getItems().get(position);
                            hide();
                            if (onItemAddressClickListener != null) {
                                onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity,
                                        selectedCityEntity, selectedCountryEntity);
                            }
                        }
                    });
                }
            });

        } catch (Exception e) {
            // Resets the columns as in setCategoryAdapter; lv_country keeps whatever it had.
            lvLeft.setAdapter(null);
            lvRight.setAdapter(null);
            lvLeft.setOnItemClickListener(null);
            lvRight.setOnItemClickListener(null);
        }
    }

    private void show() {
        // isShowing is set before the panel is laid out, so a hide started in between still counts
        // as closing it.
        isShowing = true;
        viewMaskBg.setVisibility(VISIBLE);
        llContentListView.setVisibility(VISIBLE);

        // 布局完成后取得面板高度，再播放下拉动画
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so that it runs once per show. Left in place,
                // every later layout pass would restart the drop-down.
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = llContentListView.getHeight();
                // The panel starts its own height above its place and moves to 0 over 200 ms. For
                // example, a 600-pixel panel starts at -600.
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    /**
     * Clears the open flag and the tab highlighting, then hides the mask and slides the panel up
     * before hiding it. The slide-up uses the height measured at the last show.
     */
    public void hide() {
        isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(GONE);
        // The reverse of the drop-down, from 0 to -panelHeight over 200 ms. With panelHeight 600
        // it ends 600 pixels up.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If show runs during the 200 ms slide-up, isShowing is true again and the panel
                // is not hidden at the end.
                if (!isShowing)
                    llContentListView.setVisibility(GONE);
            }
        });
        animator.start();
    }

    public void setStickyTop(boolean stickyTop) {
        isStickyTop = stickyTop;
    }

    /**
     * Must precede showFilterLayout. filterData is read on every opening and on every item tap, so
     * replacing it changes the lists from the next opening on.
     */
    public void setFilterData(Activity activity, FilterMallShopData filterData) {
        this.mActivity = activity;
        this.filterData = filterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * 筛选栏点击回调
     */
    public interface OnFilterClickListener {
        /**
         * position is the value onClick stored: 0, 1 or 2.
         */
        void onFilterClick(int position);
    }

    /**
     * 飞机类型选项卡回调
     */
    public interface OnItemCategoryClickListener {
        /**
         * The chosen brand, if any, is carried on the category through getBrandModel.
         */
        void onItemCategoryClick(JiXingAndBrand category);
    }

    /**
     * 排序类型选项卡回调
     */
    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity sortEntity);
    }

    /**
     * 筛选选项卡回调
     */
    public interface OnItemFilterClickListener {
        void onItemFilterClick(BrandModelNew brandEntity);
    }

    /**
     * 地址类型选项卡回调
     */
    public interface OnItemAddressClickListener {
        /**
         * City and country can be null when the choice ends at province or city level.
         */
        void onItemFilterClick(AddressEntry.Province selectedProvinceEntity, AddressEntry.Province.City selectedCityEntity,
                AddressEntry.Province.City.Country selectedCountryEntity);
    }


    /**
     * Each setter replaces the single stored listener. Passing null stops the callbacks, since
     * every call site checks for null.
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    public void setOnItemAddressClickListener(OnItemAddressClickListener onItemFilterClickListener) {
        this.onItemAddressClickListener = onItemFilterClickListener;
    }



}
