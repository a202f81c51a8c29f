package com.example.admin.flycenterpro.view.filterview;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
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
import com.example.admin.flycenterpro.model.FilterData;
import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.JiXingAndBrand;
import com.raldetix.mall.adapter.MallFilterLeftAdapter;
import com.raldetix.mall.adapter.MallFilterOneAdapter;
import com.raldetix.mall.adapter.MallFilterRightAdapter;

import java.util.List;

/**
 * 在线选购的筛选框: an aircraft type tab (category, code 0: types on the left, their brands on the
 * right), a sort tab (code 1: hot, new or used aircraft) and a brand tab (filter, code 2). A tab
 * tap only reports its code through OnFilterClickListener; the host opens the panel by passing the
 * code back to showFilterLayout. Picking an entry closes the panel and reports it.
 */
public class FlySaleFilterView extends LinearLayout implements View.OnClickListener {

    protected Context mContext;
    @Bind(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @Bind(R.id.ll_category)
    LinearLayout llCategory;
    @Bind(R.id.tv_category)
    TextView tvCategory;
    @Bind(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @Bind(R.id.ll_sort)
    LinearLayout llSort;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @Bind(R.id.view_mask_bg)
    View viewMaskBg;
    @Bind(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @Bind(R.id.lv_left)
    ListView lvLeft;
    @Bind(R.id.lv_right)
    ListView lvRight;

    private Activity mActivity;
    /**
     * Read each time a tab opens, so a category list the host replaces after a sort pick shows on
     * the next opening.
     */
    private FilterData filterData;

    private MallFilterLeftAdapter leftAdapter;
    private MallFilterRightAdapter rightAdapter;
    private MallFilterOneAdapter sortAdapter;
    private MallFilterRightAdapter filterAdapter;

    private int panelHeight;
    private boolean isShowing = false;
    /**
     * -1 until a tab is tapped, then 0 category, 1 sort or 2 filter.
     */
    private int filterPosition = -1;

    /**
     * The picked aircraft type; its brand is the one stored on it with setBrandModel. Hosts set it
     * to null when a brand is picked from the brand tab, so the type list starts over.
     */
    public JiXingAndBrand selectedCategoryEntity;
    private FilterEntity selectedSortEntity;
    private BrandModelNew selectedFilterEntity;

    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;

    public FlySaleFilterView(Context context) {
        super(context);
        init(context);
    }

    public FlySaleFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlySaleFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.view_fly_sale_filter_layout, this);
        ButterKnife.bind(this, view);
        initView();
        initListener();
    }

    protected void initView() {
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
    }

    private void initListener() {
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // Touches on the panel's empty parts stop here instead of reaching the mask, whose click
        // closes the panel.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setTvCategory(String content) {
        tvCategory.setText(content);
    }

    public void setTvSort(String content) {
        tvSort.setText(content);
    }

    public void setTvFilter(String content) {
        tvFilter.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_category:
                filterPosition = 0;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_sort:
                filterPosition = 1;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_filter:
                filterPosition = 2;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.view_mask_bg:
                hide();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化箭头
     */
    public void resetFilterStatus() {
        tvCategory.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivCategoryArrow.setImageResource(R.mipmap.sanjiao_xiahui);
        tvSort.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivSortArrow.setImageResource(R.mipmap.sanjiao_xiahui);
        tvFilter.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivFilterArrow.setImageResource(R.mipmap.sanjiao_xiahui);
    }

    /**
     * 重置所有状态
     */
    public void resetAllStatus() {
        resetFilterStatus();
        hide();
    }

    /**
     * Only the tab being opened turns red. Switching tabs while open swaps the lists without a
     * second slide-in.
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
                setFilterAdapter();
                break;
            default:
                break;
        }
        if (!isShowing) {
            show();
        }
    }

    private static <T> T firstOf(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * 设置机型的adapter. Type id 0 ("不限") is reported at once, with its own first brand ("不限")
     * stored on it; any other type lists its brands on the right, and the brand pick is reported.
     */
    private void setCategoryAdapter() {
        tvCategory.setTextColor(mContext.getResources().getColor(R.color.red_b1001a));
        ivCategoryArrow.setImageResource(R.mipmap.icon_xiala_red);
        lvLeft.setVisibility(View.VISIBLE);
        lvRight.setVisibility(View.VISIBLE);

        final List<JiXingAndBrand> category = filterData == null ? null : filterData.getCategory();
        leftAdapter = new MallFilterLeftAdapter(getAdapterContext(), category);
        leftAdapter.setSelectedEntity(selectedCategoryEntity != null ? selectedCategoryEntity : firstOf(category));
        lvLeft.setAdapter(leftAdapter);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JiXingAndBrand entity = leftAdapter.getItem(position);
                leftAdapter.setSelectedEntity(entity);
                if (entity.getFly_BigclassID() == 0) {
                    selectedCategoryEntity = entity;
                    if (entity.getBrandModel() == null) {
                        entity.setBrandModel(firstOf(entity.getBrandList()));
                    }
                    hide();
                    if (onItemCategoryClickListener != null) {
                        onItemCategoryClickListener.onItemCategoryClick(entity);
                    }
                    return;
                }
                setBrandList(entity);
            }
        });

        // On reopen the brands of the picked type show again, with its brand marked.
        if (selectedCategoryEntity != null && selectedCategoryEntity.getFly_BigclassID() != 0) {
            setBrandList(selectedCategoryEntity);
        } else {
            lvRight.setAdapter(null);
        }
    }

    /**
     * Fills the right column with the brands of type; a brand pick is stored on the type, which
     * becomes selectedCategoryEntity, and is reported.
     */
    private void setBrandList(final JiXingAndBrand type) {
        rightAdapter = new MallFilterRightAdapter(getAdapterContext(), type.getBrandList());
        rightAdapter.setSelectedEntity(type == selectedCategoryEntity ? type.getBrandModel() : null);
        lvRight.setAdapter(rightAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BrandModelNew brand = rightAdapter.getItem(position);
                type.setBrandModel(brand);
                selectedCategoryEntity = type;
                rightAdapter.setSelectedEntity(brand);
                hide();
                if (onItemCategoryClickListener != null) {
                    onItemCategoryClickListener.onItemCategoryClick(type);
                }
            }
        });
    }

    /**
     * 设置排序的adapter
     */
    private void setSortAdapter() {
        tvSort.setTextColor(mContext.getResources().getColor(R.color.red_b1001a));
        ivSortArrow.setImageResource(R.mipmap.icon_xiala_red);
        lvLeft.setVisibility(View.GONE);
        lvRight.setVisibility(View.VISIBLE);

        List<FilterEntity> sorts = filterData == null ? null : filterData.getSorts();
        sortAdapter = new MallFilterOneAdapter(getAdapterContext(), sorts);
        if (selectedSortEntity == null) {
            selectedSortEntity = firstOf(sorts);
        }
        sortAdapter.setSelectedEntity(selectedSortEntity);
        lvRight.setAdapter(sortAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedSortEntity = sortAdapter.getItem(position);
                sortAdapter.setSelectedEntity(selectedSortEntity);
                hide();
                if (onItemSortClickListener != null) {
                    onItemSortClickListener.onItemSortClick(selectedSortEntity);
                }
            }
        });
    }

    /**
     * 设置品牌的adapter
     */
    private void setFilterAdapter() {
        tvFilter.setTextColor(mContext.getResources().getColor(R.color.red_b1001a));
        ivFilterArrow.setImageResource(R.mipmap.icon_xiala_red);
        lvLeft.setVisibility(View.GONE);
        lvRight.setVisibility(View.VISIBLE);

        List<BrandModelNew> filters = filterData == null ? null : filterData.getFilters();
        filterAdapter = new MallFilterRightAdapter(getAdapterContext(), filters);
        // A brand reached through the type tab clears the brand tab's mark back to "不限".
        if (selectedFilterEntity == null || selectedCategoryEntity != null) {
            selectedFilterEntity = firstOf(filters);
        }
        filterAdapter.setSelectedEntity(selectedFilterEntity);
        lvRight.setAdapter(filterAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedFilterEntity = filterAdapter.getItem(position);
                filterAdapter.setSelectedEntity(selectedFilterEntity);
                hide();
                if (onItemFilterClickListener != null) {
                    onItemFilterClickListener.onItemFilterClick(selectedFilterEntity);
                }
            }
        });
    }

    private Context getAdapterContext() {
        return mActivity != null ? mActivity : mContext;
    }

    /**
     * The panel height is known only after layout, so the slide-in waits for the next layout
     * pass.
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

    public void hide() {
        isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(View.GONE);
        llContentListView.setVisibility(View.GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    /**
     * Call before the first panel opens.
     */
    public void setFilterData(Activity activity, FilterData filterData) {
        this.mActivity = activity;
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

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    /**
     * Receives 0 category, 1 sort or 2 filter.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    /**
     * entity.getBrandModel() is the picked brand; for type id 0 it is that type's "不限" brand.
     */
    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(JiXingAndBrand entity);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity entity);
    }

    public interface OnItemFilterClickListener {
        void onItemFilterClick(BrandModelNew entity);
    }
}
