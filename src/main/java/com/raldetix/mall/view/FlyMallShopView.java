/*
 * Drives a filter bar of up to six tabs and a drop-down panel of up to three list columns over a
 * dimming mask. A tab click only records a tab code and passes it to OnFilterClickListener. The
 * panel fills and opens when the host calls showFilterLayout with a code; that call restyles the
 * tab, builds adapters from the data given to setFilterData, and slides the panel in. Picks stay
 * in the public selected* fields across openings, though the address levels are cleared on each
 * opening. A final pick hides the panel and goes to the matching item listener.
 */
package com.raldetix.mall.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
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
import com.raldetix.mall.adapter.FilterOneLevelAdapter;
import com.raldetix.mall.adapter.FilterProvinceAdapter;
import com.raldetix.mall.adapter.FilterThreeLevelAdapter;
import com.raldetix.mall.adapter.FilterTwoLevelAdapter;
import com.raldetix.mall.adapter.MallFilterLeftAdapter;
import com.raldetix.mall.adapter.MallFilterOneAdapter;
import com.raldetix.mall.adapter.MallFilterRightAdapter;
import com.raldetix.mall.model.AddressEntry;
import com.raldetix.mall.model.FilterMallShopData;
import com.raldetix.mall.model.FlyMallModelUtil;
import com.raldetix.mall.model.GoodsTypeFilterModel;

/**
 *
 * 筛选框
 */
public class FlyMallShopView extends LinearLayout implements View.OnClickListener {

    /**
     * Each tab is a LinearLayout row holding a TextView label and an ImageView arrow.
     * resetFilterStatus and the set*Adapter methods recolor the label and swap the arrow of a tab
     * together. These fields stay package-private because the binder assigns them directly.
     */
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

    @Bind(R.id.ll_mallhometype)
    LinearLayout ll_mallhometype;
    @Bind(R.id.tv_mallhometype)
    TextView tv_mallhometype;
    @Bind(R.id.iv_mallhometype_arrow)
    ImageView iv_mallhometype_arrow;


    @Bind(R.id.ll_destination)
    LinearLayout ll_destination;
    @Bind(R.id.tv_destination)
    TextView tv_destination;
    @Bind(R.id.iv_destination_arrow)
    ImageView iv_destination_arrow;



    /**
     * lvLeft holds the first level (categories, goods classes, provinces) and lvRight holds the
     * second level or a single flat list. lv_country holds a third level and only becomes visible
     * once a second-level item is clicked.
     */
    @Bind(R.id.lv_left)
    ListView lvLeft;
    @Bind(R.id.lv_right)
    ListView lvRight;
    @Bind(R.id.lv_country)
    ListView lv_country;
    /**
     * Header row of tabs; setShopList hides it and shows ll_addressshop in its place.
     */
    @Bind(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    /**
     * The drop-down panel itself. show and hide toggle it and slide it on translationY by
     * panelHeight.
     */
    @Bind(R.id.ll_content_list_view)
    LinearLayout llContentListView;

    /**
     * Dimming layer shown with the panel; a click on it goes through onClick to hide.
     */
    @Bind(R.id.view_mask_bg)
    View viewMaskBg;

    @Bind(R.id.ll_addressshop)
    LinearLayout ll_addressshop;

    @Bind(R.id.iv_share)
    ImageView iv_share;

    /**
     * These adapters are rebuilt on every opening and on every column click. They are kept as
     * fields so the nested click listeners can reach the adapter currently in their column.
     */
    private MallFilterLeftAdapter leftAdapter;
    private MallFilterRightAdapter rightAdapter;

    /**
     * Shared by the sort list and the mall-home-type list, since both use MallFilterOneAdapter in
     * lvRight; the last opened one owns it.
     */
    private MallFilterOneAdapter sortAdapter;
    private FilterOneLevelAdapter oneLevelAdapter;
    private FilterTwoLevelAdapter twoLevelAdapter;
    private FilterThreeLevelAdapter threeLevelAdapter;

    private FilterProvinceAdapter provinceAdapter;
    private FilterCityAdapter cityAdapter;
    private FilterCountryAdapter countryAdapter;

    /**
     * Set only by setFilterData and used for the highlight colour. While it is null, each fill
     * method throws at its first line and the catch swallows it, so showFilterLayout opens the
     * panel with whatever content it had before.
     */
    private Activity mActivity;
    /**
     * Set in init and used for adapters and for the default colours in resetFilterStatus, so that
     * reset works even before setFilterData.
     */
    private Context mContext;
    private boolean isStickyTop = false;
    /**
     * Lets showFilterLayout skip show() when switching tabs on an open panel. This avoids adding
     * another layout listener and replaying the slide-in.
     */
    private boolean isShowing = false;
    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemMallSearchClickListener onItemMallSearchClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;
    private OnItemAddressClickListener onItemAddressClickListener;
    private OnItemGoodsTypeClickListener onItemGoodsTypeClickListener;


    /**
     * Panel height measured in show's layout callback. hide uses it as the slide-out distance; it
     * stays 0 until the panel has been shown once.
     */
    private int panelHeight;
    /**
     * Last tab code, matching showFilterLayout's cases: airplane type 0, price 1, address area 2,
     * destination 3, mall home type 4, goods type 5. It starts at -1.
     */
    private int filterPosition = -1;

    /**
     * Supplies the lists for every column. Its address and goods-type lists are overwritten from
     * FlyMallModelUtil's static lists each time those panels open.
     */
    private FilterMallShopData filterData;

    /**
     * Current picks, public so the host can read or preset them. While non-null, the next opening
     * highlights them instead of defaulting to the first list item.
     */
    public JiXingAndBrand selectedCategoryEntity;
    public FilterEntity selectedSortEntity,selectedMallSearchEntity;
    public AddressEntry.Province selectedProvinceEntity;
    public AddressEntry.Province.City selectedCityEntity;
    public AddressEntry.Province.City.Country selectedCountryEntity;
    //货物类型选择
    public GoodsTypeFilterModel.ClassOneItemsBean selectedOneLevelEntity;
    public GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX selectedTwoLevelEntity;
    public GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX.ChildrenBean selectedThreeLevelEntity;


    /**
     * Both constructors take an AttributeSet and run the same init, so this view is built through
     * layout inflation rather than from code alone.
     */
    public FlyMallShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlyMallShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view as its children and binds the fields. initView and
     * initListener only work after that binding, so the order matters.
     */
    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_mallshop_layout, this);
        ButterKnife.bind(this, view);
        initView();
        initListener();
    }

    /**
     * Switches to the shop-list look: the tab header goes away and the address-shop row appears.
     */
    public void setShopList(){
        llHeadLayout.setVisibility(View.GONE);
        ll_addressshop.setVisibility(View.VISIBLE);
    }

    /**
     * The panel and mask start hidden; only show() makes them visible.
     */
    private void initView() {
        viewMaskBg.setVisibility(View.GONE);
        llContentListView.setVisibility(View.GONE);
    }

    private void initListener() {
        ll_airplanetype.setOnClickListener(this);
        ll_price.setOnClickListener(this);
        ll_addressarea.setOnClickListener(this);
        ll_mallhometype.setOnClickListener(this);
        ll_goodstype.setOnClickListener(this);
        ll_destination.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        iv_share.setOnClickListener(this);

        // Returning true consumes every touch on the panel's own background, so taps on empty
        // panel space stop there instead of reaching views beneath it.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Caller-chosen label text; resetChineseState later overwrites all six labels with the
     * defaults.
     */
    public void setTv_airplanetype(String content){
        tv_airplanetype.setText(content);
    }

    public void setTvSort(String content){
        tv_price.setText(content);
    }

    public void setTvMallType(String content){
        tv_mallhometype.setText(content);
    }

    public void setTvAddressArea(String content){
        tv_addressarea.setText(content);
    }

    public void setTvGoodsTypeArea(String content){
        tv_goodstype.setText(content);
    }
    public void setTvDestinationArea(String content){
        tv_destination.setText(content);
    }

    /**
     * No tab opens the panel by itself: each branch stores a code and notifies
     * onFilterClickListener, and nothing happens if that listener is null. The mask is the only
     * target handled locally, by closing the panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share://分享
                filterPosition = 2;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_airplanetype:
                filterPosition = 0;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.view_mask_bg:
                hide();
                break;
            case R.id.ll_price:
                filterPosition = 1;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_goodstype:
                filterPosition = 5;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_mallhometype://商品搜索
                filterPosition = 4;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_addressarea://商品地区
                filterPosition = 2;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_destination://产品地区
                filterPosition = 3;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化文字状态
     */
    public void resetChineseState(){
        tv_airplanetype.setText("机型");
        tv_price.setText("综合排序");
        tv_addressarea.setText("地区");
        tv_mallhometype.setText("商品类型");
        tv_goodstype.setText("商品分类");
        tv_destination.setText("产品地区");
    }

    /**
     * 设置居左
     */
    public void setAddressLeft(){
        ll_addressarea.setGravity(Gravity.CENTER_VERTICAL);
    }
    /**
     *
     * 设置居中
     */
    public void setAddressCenter(){
        ll_addressarea.setGravity(Gravity.CENTER);
    }

    /**
     * 初始化箭头
     */
    public void resetFilterStatus() {
        // Puts all six tabs back to the default text colour and the down arrow. showFilterLayout
        // calls it before highlighting one tab, so at most one tab is red at a time.
        tv_airplanetype.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivCategoryArrow.setImageResource(R.mipmap.sanjiao_xiahui);
        tv_price.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        iv_price_arrow.setImageResource(R.mipmap.sanjiao_xiahui);
        tv_addressarea.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        iv_addressarea_arrow.setImageResource(R.mipmap.sanjiao_xiahui);
        tv_mallhometype.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        iv_mallhometype_arrow.setImageResource(R.mipmap.sanjiao_xiahui);
        tv_goodstype.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        iv_goodstype_arrow.setImageResource(R.mipmap.sanjiao_xiahui);
        tv_destination.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        iv_destination_arrow.setImageResource(R.mipmap.sanjiao_xiahui);
    }

    /**
     * 重置所有状态
     */
    public void resetAllStatus(){
        resetFilterStatus();
        hide();
    }

    /**
     * 关闭地区、商品分类和产品地区，显示机型
     */
    public void hideAddress(){
        ll_addressarea.setVisibility(View.GONE);
        ll_goodstype.setVisibility(View.GONE);
        ll_destination.setVisibility(View.GONE);
        ll_airplanetype.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭机型，显示地区、商品分类和产品地区
     */
    public void hideAirplaneType(){
        ll_addressarea.setVisibility(View.VISIBLE);
        ll_goodstype.setVisibility(View.VISIBLE);
        ll_destination.setVisibility(View.VISIBLE);
        ll_airplanetype.setVisibility(View.GONE);
    }

    /**
     * Leaves ll_destination's visibility as it was and only changes its label text;
     * resetChineseState puts the usual label back.
     */
    public void onlyFlyTypeAndAddress(){
        ll_addressarea.setVisibility(View.GONE);
        ll_airplanetype.setVisibility(View.VISIBLE);
        ll_goodstype.setVisibility(View.GONE);
        ll_price.setVisibility(View.GONE);
        ll_mallhometype.setVisibility(View.GONE);
        tv_destination.setText("地区");
    }

    /**
     * 关闭机型和产品地区
     */
    public void hideAirplaneTypeAndDestination(){
        ll_addressarea.setVisibility(View.VISIBLE);
        ll_goodstype.setVisibility(View.VISIBLE);
        ll_destination.setVisibility(View.GONE);
        ll_airplanetype.setVisibility(View.GONE);
    }

    /**
     * 只有机型和地区两个模块时，关闭商品分类和出发地区模块
     */
    public void hideMallShopSaleModule(){
        ll_addressarea.setVisibility(View.VISIBLE);
        ll_airplanetype.setVisibility(View.VISIBLE);
        ll_destination.setVisibility(View.GONE);
        ll_goodstype.setVisibility(View.GONE);
    }

    /**
     * 只有商品分类和地区模块
     */
    public void hideMallShopSaleSelect(){
        ll_addressarea.setVisibility(View.VISIBLE);
        ll_airplanetype.setVisibility(View.GONE);
        ll_destination.setVisibility(View.GONE);
        ll_goodstype.setVisibility(View.VISIBLE);
    }

    /**
     * 点亮地区模块
     */
    public void hideAllShowAddress(){
        ll_price.setVisibility(View.GONE);
        ll_goodstype.setVisibility(View.GONE);
        ll_destination.setVisibility(View.GONE);
        ll_airplanetype.setVisibility(View.GONE);
        ll_mallhometype.setVisibility(View.GONE);
        ll_addressarea.setVisibility(View.VISIBLE);
    }


    /**
     * 关闭地区模块
     */
    public void hideShopAddress(){
        ll_addressarea.setVisibility(View.GONE);
    }

    /**
     * 关闭产品分类
     */
    public void hideGoodsType(){
        ll_addressarea.setVisibility(View.VISIBLE);
        ll_destination.setVisibility(View.VISIBLE);
        ll_airplanetype.setVisibility(View.VISIBLE);
        ll_goodstype.setVisibility(View.GONE);
    }

    /**
     * 关闭产品地区
     */
    public void hideDestination(){
        ll_destination.setVisibility(View.GONE);
        ll_addressarea.setVisibility(View.VISIBLE);
        ll_airplanetype.setVisibility(View.VISIBLE);
        ll_goodstype.setVisibility(View.VISIBLE);
    }

    /**
     * 只关闭产品地区
     */
    public void hideDestinationOnly(){
        ll_destination.setVisibility(View.GONE);
    }

    /**
     * 只显示产品地区
     */
    public void showDestinationOnly(){
        ll_destination.setVisibility(View.VISIBLE);
    }


    /**
     * 保留商品类型
     */
    public void setMallHomeSearch(){
        ll_price.setVisibility(View.GONE);
        ll_airplanetype.setVisibility(View.GONE);
        ll_mallhometype.setVisibility(View.VISIBLE);
        ll_goodstype.setVisibility(View.GONE);
        ll_destination.setVisibility(View.GONE);
    }

    /**
     * Example: position 3 resets every tab, then setAddressArea(3) turns the destination tab red
     * and loads provinces into lvLeft, and the panel opens if closed. An unknown position still
     * resets the tabs and opens the panel, with its columns left as before.
     */
    public void showFilterLayout(int position) {
        resetFilterStatus();
        switch (position) {
            case 0:
                setCategoryAdapter();
                break;
            case 1:
                setSortAdapter();
                break;
            case 2:
                setAddressArea(2);
                break;
            case 3:
                setAddressArea(3);
                break;
            case 4:
                setMallSearchAdapter();
                break;
            case 5:
                setGoodsTypeArea();
                break;

            default:
                break;
        }
        if (!isShowing) {
            show();
        }
    }

    /**
     * Fills a two-column view: categories on the left and the chosen category's brand list on the
     * right. A click on a category whose Fly_BigclassID is 0 closes the panel and reports the
     * category with no brand list shown. The try covers only this setup; exceptions thrown later
     * inside the click callbacks are not caught here.
     */
    private void setCategoryAdapter() {
        try {
            tv_airplanetype.setTextColor(mActivity.getResources().getColor(R.color.red_b1001a));
            ivCategoryArrow.setImageResource(R.mipmap.icon_xiala_red);

            lvLeft.setVisibility(View.VISIBLE);
            lvRight.setVisibility(View.VISIBLE);
            lv_country.setVisibility(View.GONE);
            // The first category is the default pick, so an empty category list throws here. The
            // catch then leaves the columns as they were.
            if (selectedCategoryEntity == null)
                selectedCategoryEntity = filterData.getCategory().get(0);
            leftAdapter = new MallFilterLeftAdapter(mContext, filterData.getCategory());
            lvLeft.setAdapter(leftAdapter);
            leftAdapter.setSelectedEntity(selectedCategoryEntity);
            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedCategoryEntity = filterData.getCategory().get(position);
                    FlyMallShopView.this.leftAdapter.setSelectedEntity(selectedCategoryEntity);

                    if (selectedCategoryEntity.getFly_BigclassID() == 0) {
                        hide();
                        if (onItemCategoryClickListener != null) {
                            onItemCategoryClickListener.onItemCategoryClick(selectedCategoryEntity);
                            return;
                        }
                    }
                    // A new right-hand adapter replaces the old one on each category click. The
                    // listener set on the next lines replaces the one from the reopen path below.
                    rightAdapter = new MallFilterRightAdapter(mContext, selectedCategoryEntity.getBrandList());
                    lvRight.setAdapter(rightAdapter);
                    lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The chosen brand is stored on the category entity itself. So it
                            // survives while selectedCategoryEntity keeps pointing at that
                            // category.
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

            // On reopening, the brand column is rebuilt only if the current category already has a
            // chosen brand; otherwise it starts empty.
            if (selectedCategoryEntity.getBrandModel() != null) {
                rightAdapter = new MallFilterRightAdapter(mContext, selectedCategoryEntity.getBrandList());
                lvRight.setAdapter(rightAdapter);
            } else {
                lvRight.setAdapter(null);
            }

            // Active until a category is clicked, for the case where the brand column was restored
            // just above without a fresh click.
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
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
        }
    }

    /**
     * Single-column list in lvRight with lvLeft and lv_country hidden; a click stores the pick,
     * closes the panel and reports it. The first entry is the default, and an empty list throws
     * into the catch.
     */
    private void setMallSearchAdapter() {
        try {
            tv_mallhometype.setTextColor(mActivity.getResources().getColor(R.color.red_b1001a));
            iv_mallhometype_arrow.setImageResource(R.mipmap.icon_xiala_red);

            lvLeft.setVisibility(View.GONE);
            lv_country.setVisibility(View.GONE);
            lvRight.setVisibility(View.VISIBLE);
            sortAdapter = new MallFilterOneAdapter(mContext, filterData.getMallhometypes());
            if (selectedMallSearchEntity == null)
                selectedMallSearchEntity = filterData.getMallhometypes().get(0);
            sortAdapter.setSelectedEntity(selectedMallSearchEntity);
            lvRight.setAdapter(sortAdapter);
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedMallSearchEntity = filterData.getMallhometypes().get(position);
                    sortAdapter.setSelectedEntity(selectedMallSearchEntity);
                    hide();
                    if (onItemMallSearchClickListener != null) {
                        onItemMallSearchClickListener.onItemMallSearchClick(selectedMallSearchEntity);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same single-column flow as the mall-home-type list, but reading filterData.getSorts(). It
     * reports through onItemSortClickListener.
     */
    private void setSortAdapter() {
        try {
            tv_price.setTextColor(mActivity.getResources().getColor(R.color.red_b1001a));
            iv_price_arrow.setImageResource(R.mipmap.icon_xiala_red);

            lvLeft.setVisibility(View.GONE);
            lv_country.setVisibility(View.GONE);
            lvRight.setVisibility(View.VISIBLE);
            sortAdapter = new MallFilterOneAdapter(mContext, filterData.getSorts());
            if (selectedSortEntity == null)
                selectedSortEntity = filterData.getSorts().get(0);
            sortAdapter.setSelectedEntity(selectedSortEntity);
            lvRight.setAdapter(sortAdapter);
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
     * Three-level goods-type picker: level one in lvLeft, level two in lvRight and level three in
     * lv_country. A level whose getValue() is 0 means all at that depth; picking it closes the
     * panel and reports with the deeper levels null.
     */
    private void setGoodsTypeArea() {
        try {
            // Reloads the goods classes from the shared static list each time, so changes made
            // there show up on the next opening.
            filterData.setGoodsTypeList(FlyMallModelUtil.goodsTypeList);
            tv_goodstype.setTextColor(mActivity.getResources().getColor(R.color.red_b1001a));
            iv_goodstype_arrow.setImageResource(R.mipmap.icon_xiala_red);

            lvLeft.setVisibility(View.VISIBLE);
            lvRight.setVisibility(View.VISIBLE);
            lv_country.setVisibility(View.GONE);
            oneLevelAdapter = new FilterOneLevelAdapter(mContext, filterData.getGoodsTypeList());
            if (selectedOneLevelEntity == null)
                selectedOneLevelEntity = filterData.getGoodsTypeList().get(0);
            oneLevelAdapter.setSelectedEntity(selectedOneLevelEntity);
            lvLeft.setAdapter(oneLevelAdapter);
            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A new first-level pick invalidates the deeper picks and hides the third
                    // column before anything else runs.
                    selectedTwoLevelEntity = null;
                    selectedThreeLevelEntity = null;
                    lv_country.setVisibility(View.GONE);
                    selectedOneLevelEntity = filterData.getGoodsTypeList().get(position);
                    oneLevelAdapter.setSelectedEntity(selectedOneLevelEntity);
                    if (selectedOneLevelEntity.getValue() == 0) {//选择全部
                        hide();
                        if (onItemGoodsTypeClickListener != null) {
                            onItemGoodsTypeClickListener.onItemFilterClick(selectedOneLevelEntity, selectedTwoLevelEntity, selectedThreeLevelEntity);
                            return;
                        }
                    }
                    twoLevelAdapter = new FilterTwoLevelAdapter(mContext, selectedOneLevelEntity.getChildren());
                    // Defaults the second level to the first child when there are children. This
                    // updates only the stored pick; twoLevelAdapter is not told, so no row is
                    // highlighted yet.
                    if (selectedTwoLevelEntity == null && selectedOneLevelEntity.getChildren() != null && selectedOneLevelEntity.getChildren().size() > 0){
                        selectedTwoLevelEntity = selectedOneLevelEntity.getChildren().get(0);
                    }
                    lvRight.setAdapter(twoLevelAdapter);
                    lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The third column appears as soon as a second-level row is clicked,
                            // before the all check below.
                            lv_country.setVisibility(View.VISIBLE);
                            selectedTwoLevelEntity = selectedOneLevelEntity.getChildren().get(position);
                            selectedThreeLevelEntity = null;
                            twoLevelAdapter.setSelectedEntity(selectedTwoLevelEntity);
                            if (selectedTwoLevelEntity.getValue() == 0){//选择全部
                                hide();
                                if (onItemGoodsTypeClickListener != null) {
                                    onItemGoodsTypeClickListener.onItemFilterClick(selectedOneLevelEntity, selectedTwoLevelEntity, selectedThreeLevelEntity);
                                    return;
                                }
                            }
                            threeLevelAdapter = new FilterThreeLevelAdapter(mContext, selectedTwoLevelEntity.getChildren());
                            // Defaults to the first third-level child when none is chosen.
                            if (selectedThreeLevelEntity == null && selectedTwoLevelEntity.getChildren() != null && selectedTwoLevelEntity.getChildren().size() > 0){
                                selectedThreeLevelEntity = selectedTwoLevelEntity.getChildren().get(0);
                            }
                            threeLevelAdapter.setSelectedEntity(selectedThreeLevelEntity);
                            lv_country.setAdapter(threeLevelAdapter);
                            lv_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    selectedThreeLevelEntity = selectedTwoLevelEntity.getChildren().get(position);
                                    threeLevelAdapter.setSelectedEntity(selectedThreeLevelEntity);
                                    hide();
                                    if (onItemGoodsTypeClickListener != null) {
                                        onItemGoodsTypeClickListener.onItemFilterClick(selectedOneLevelEntity, selectedTwoLevelEntity, selectedThreeLevelEntity);
                                    }
                                }
                            });
                        }
                    });
                }
            });

            // On reopening with a second level kept, the second column is rebuilt from the stored
            // first level so it lists that level's children.
            if (selectedTwoLevelEntity != null) {
                twoLevelAdapter = new FilterTwoLevelAdapter(mContext, selectedOneLevelEntity.getChildren());
                lvRight.setAdapter(twoLevelAdapter);
            } else {
                lvRight.setAdapter(null);
            }
            // The third column's adapter is left over from the last opening, so it still lists
            // that level. Only the highlight is refreshed on the adapter kept in
            // threeLevelAdapter.
            if (selectedThreeLevelEntity != null) {
                lv_country.setVisibility(View.VISIBLE);
                threeLevelAdapter.setSelectedEntity(selectedThreeLevelEntity);
            } else {
                lv_country.setVisibility(View.GONE);
            }

            // Active until a first-level row is clicked, after the second column was restored
            // above. Third-level clicks through this path store and report the pick without moving
            // the adapter's highlight.
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lv_country.setVisibility(View.VISIBLE);
                    selectedTwoLevelEntity = selectedOneLevelEntity.getChildren().get(position);
                    selectedThreeLevelEntity = null;
                    twoLevelAdapter.setSelectedEntity(selectedTwoLevelEntity);
                    if (selectedTwoLevelEntity.getValue() == 0){//选择全部
                        hide();
                        if (onItemGoodsTypeClickListener != null) {
                            onItemGoodsTypeClickListener.onItemFilterClick(selectedOneLevelEntity, selectedTwoLevelEntity, selectedThreeLevelEntity);
                            return;
                        }
                    }
                    threeLevelAdapter = new FilterThreeLevelAdapter(mContext, selectedTwoLevelEntity.getChildren());
                    lv_country.setAdapter(threeLevelAdapter);
                    lv_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            selectedThreeLevelEntity = selectedTwoLevelEntity.getChildren().get(position);
                            hide();
                            if (onItemGoodsTypeClickListener != null) {
                                onItemGoodsTypeClickListener.onItemFilterClick(selectedOneLevelEntity, selectedTwoLevelEntity, selectedThreeLevelEntity);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * index = 2 商品地区
     * index = 3 产品地区
     * @param index
     */
    private void setAddressArea(final int index) {
        try {
            // Reloads provinces from the shared static address list on each opening.
            filterData.setFilters(FlyMallModelUtil.addressList);

            if (index == 2){
                tv_addressarea.setTextColor(mActivity.getResources().getColor(R.color.red_b1001a));
                iv_addressarea_arrow.setImageResource(R.mipmap.icon_xiala_red);
            }else{
                tv_destination.setTextColor(mActivity.getResources().getColor(R.color.red_b1001a));
                iv_destination_arrow.setImageResource(R.mipmap.icon_xiala_red);
            }

            lvLeft.setVisibility(View.VISIBLE);
            lvRight.setVisibility(View.VISIBLE);
            lv_country.setVisibility(View.GONE);
            // All three address picks are cleared on each opening. The province then defaults to
            // the first entry, so earlier address picks are never re-highlighted.
            selectedProvinceEntity = null;
            selectedCityEntity = null;
            selectedCountryEntity = null;//先把之前选择给去掉,由于是高亮显示
            provinceAdapter = new FilterProvinceAdapter(mContext, filterData.getFilters());
            if (selectedProvinceEntity == null)
                selectedProvinceEntity = filterData.getFilters().get(0);
            provinceAdapter.setSelectedEntity(selectedProvinceEntity);
            lvLeft.setAdapter(provinceAdapter);
            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lv_country.setVisibility(View.GONE);
                    selectedProvinceEntity = filterData.getFilters().get(position);
                    selectedCityEntity = null;
                    selectedCountryEntity = null;
                    provinceAdapter.setSelectedEntity(selectedProvinceEntity);
                    // A province id of "0" means all: close the panel and report with city and
                    // country null.
                    if (selectedProvinceEntity.getId().equals("0")) {//选择全部
                        hide();
                        if (onItemAddressClickListener != null) {
                            onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity, selectedCityEntity, selectedCountryEntity, index);
                            return;
                        }
                    }
                    cityAdapter = new FilterCityAdapter(mContext, selectedProvinceEntity.getItems());
                    // Defaults the city to the first item without highlighting it. A province with
                    // no items throws here, inside the click callback, which the surrounding try
                    // does not cover.
                    if (selectedCityEntity == null)
                        selectedCityEntity = selectedProvinceEntity.getItems().get(0);
                    lvRight.setAdapter(cityAdapter);
                    lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            lv_country.setVisibility(View.VISIBLE);
                            selectedCityEntity = selectedProvinceEntity.getItems().get(position);
                            selectedCountryEntity = null;
                            cityAdapter.setSelectedEntity(selectedCityEntity);
                            if (selectedCityEntity.getId().equals("0")) {//选择全部
                                hide();
                                if (onItemAddressClickListener != null) {
                                    onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity, selectedCityEntity, selectedCountryEntity, index);
                                    return;
                                }
                            }
                            countryAdapter = new FilterCountryAdapter(mContext, selectedCityEntity.getItems());
                            // Defaults the country to the first item and highlights it, just as
                            // the goods-type third level does.
                            if (selectedCountryEntity == null)
                                selectedCountryEntity = selectedCityEntity.getItems().get(0);
                            countryAdapter.setSelectedEntity(selectedCountryEntity);
                            lv_country.setAdapter(countryAdapter);
                            lv_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    selectedCountryEntity = selectedCityEntity.getItems().get(position);
                                    countryAdapter.setSelectedEntity(selectedCountryEntity);
                                    hide();
                                    if (onItemAddressClickListener != null) {
                                        onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity, selectedCityEntity, selectedCountryEntity, index);
                                    }
                                }
                            });
                        }
                    });
                }
            });

            // After the resets above, selectedCityEntity is null on each opening. So the city
            // column starts empty and the country column hidden until a province is clicked.
            if (selectedCityEntity != null) {
                cityAdapter = new FilterCityAdapter(mContext, selectedProvinceEntity.getItems());
                cityAdapter.setSelectedEntity(selectedCityEntity);
                lvRight.setAdapter(cityAdapter);
            } else {
                lvRight.setAdapter(null);
            }

            if (selectedCountryEntity != null) {
                lv_country.setVisibility(View.VISIBLE);
                countryAdapter.setSelectedEntity(selectedCountryEntity);
            } else {
                lv_country.setVisibility(View.GONE);
            }

            // Active only if lvRight is clicked before any province click replaces it, while the
            // city column is still empty.
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lv_country.setVisibility(View.VISIBLE);
                    selectedCityEntity = selectedProvinceEntity.getItems().get(position);
                    selectedCountryEntity = null;
                    cityAdapter.setSelectedEntity(selectedCityEntity);
                    if (selectedCityEntity.getId().equals("0")) {//选择全部
                        hide();
                        if (onItemAddressClickListener != null) {
                            onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity, selectedCityEntity, selectedCountryEntity, index);
                            return;
                        }
                    }
                    countryAdapter = new FilterCountryAdapter(mContext, selectedCityEntity.getItems());
                    lv_country.setAdapter(countryAdapter);
                    lv_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            selectedCountryEntity = selectedCityEntity.getItems().get(position);
                            hide();
                            if (onItemAddressClickListener != null) {
                                onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity, selectedCityEntity, selectedCountryEntity, index);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * The panel has no height while GONE, so the height is read in the first layout pass after it
     * becomes visible. The listener removes itself so it runs once per show. The slide goes from
     * -panelHeight to 0 over 200 ms; for example, a 600-pixel panel starts fully above its resting
     * place.
     */
    private void show() {
        isShowing = true;
        viewMaskBg.setVisibility(View.VISIBLE);
        llContentListView.setVisibility(View.VISIBLE);
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = llContentListView.getHeight();
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    /**
     * Also resets every tab's colour and arrow, so each pick that ends in hide leaves no tab
     * highlighted. The slide-out reuses the height measured by the last show().
     */
    public void hide() {
        isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(View.GONE);
        llContentListView.setVisibility(View.GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    public void setStickyTop(boolean stickyTop) {
        isStickyTop = stickyTop;
    }

    /**
     * Must be called before showFilterLayout: mActivity supplies the highlight colour and
     * filterData supplies every list. Both are stored as given, so the view sees later changes to
     * the same object.
     */
    public void setFilterData(Activity activity, FilterMallShopData filterData) {
        mActivity = activity;
        this.filterData = filterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public void setOnItemMallSearchClickListener(OnItemMallSearchClickListener onItemSortClickListener) {
        this.onItemMallSearchClickListener = onItemSortClickListener;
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

    public void setOnItemGoodsTypeClickListener(OnItemGoodsTypeClickListener onItemFilterClickListener) {
        this.onItemGoodsTypeClickListener = onItemFilterClickListener;
    }

    /**
     * Receives the tab code stored in onClick. Passing that code to showFilterLayout is what fills
     * and opens the panel.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(JiXingAndBrand data);
    }
    public interface OnItemMallSearchClickListener {
        void onItemMallSearchClick(FilterEntity data);
    }


    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity data);
    }

    public interface OnItemFilterClickListener {
        void onItemFilterClick(BrandModelNew data);
    }

    /**
     * position is the index given to setAddressArea, 2 for the address-area tab and 3 for
     * destination. data2 and data3 are null when all was picked at a higher level.
     */
    public interface OnItemAddressClickListener {
        void onItemFilterClick(AddressEntry.Province data1, AddressEntry.Province.City data2, AddressEntry.Province.City.Country data3, int position);
    }

    /**
     * data2 and data3 are null when all was picked at a higher level or when the pick stopped
     * above them.
     */
    public interface OnItemGoodsTypeClickListener {
        void onItemFilterClick(GoodsTypeFilterModel.ClassOneItemsBean data1, GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX data2, GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX.ChildrenBean data3);
    }
}
