/*
 * Drop-down filter bar with two header buttons: one opens a region list split into domestic and
 * foreign tabs, the other opens a panel of interest tags that can be selected, extended by typing,
 * and cleared. Header clicks only report index 0 or 1 to OnFilterClickListener. showFilterLayout
 * then builds the matching content and slides the panel in, and hide closes it and restores the
 * header styles. setFilterData must supply the Activity and GroupFileterData before any panel is
 * built. Tag selections live in static fields of MyCircleSourceModel, and clearing also resets
 * static DataUtils fields, so this state is shared beyond the view.
 */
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.GroupFilterInterestAdapter;
import com.example.admin.flycenterpro.adapter.filteradapter.GroupFilterLeftAdapter;
import com.example.admin.flycenterpro.model.CountryAndProvince;
import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.GroupFileterData;
import com.example.admin.flycenterpro.model.InterestModel;
import com.example.admin.flycenterpro.model.MyCircleSourceModel;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.tagview.StringTagAdapter;

import java.util.ArrayList;
import java.util.List;

import tagview.interfaces.OnFlexboxSubscribeListener;
import tagview.widget.TagFlowLayout;

public class GroupCityFilterView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    @Bind(R.id.tv_category)
    TextView tvCategory;
    @Bind(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @Bind(R.id.ll_category)
    LinearLayout llCategory;
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.lv_left)
    ListView lvLeft;
    @Bind(R.id.lv_right)
    ListView lvRight;
    @Bind(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @Bind(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @Bind(R.id.view_mask_bg)
    View viewMaskBg;

    @Bind(R.id.ll_city_layout)
    LinearLayout ll_city_layout;
    @Bind(R.id.ll_china)
    LinearLayout ll_china;
    @Bind(R.id.tv_china)
    TextView tv_china;
    @Bind(R.id.view_china)
    View view_china;
    @Bind(R.id.ll_foreign)
    LinearLayout ll_foreign;
    @Bind(R.id.tv_foreign)
    TextView tv_foreign;
    @Bind(R.id.view_foreign)
    View view_foreign;

    //组圈标签
    @Bind(R.id.rl_right)
    RelativeLayout rl_right;
    @Bind(R.id.flow_layout)
    TagFlowLayout flow_layout;
    @Bind(R.id.tv_add)
    TextView tv_add;
    @Bind(R.id.et_tag)
    EditText et_tag;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_clear)
    TextView tv_clear;
    /**
     * Tag names shown in flow_layout. setFilterAdapter rebuilds this list from the interest list
     * and the add button appends to it, so it stays null until the tag panel has been built once.
     */
    List<String> sourceData;
    private StringTagAdapter adapter;
    List<CountryAndProvince> list;
    private GroupFilterInterestAdapter filterAdapter;

    private Activity mActivity;

    private GroupFileterData filterData;

    private GroupFilterLeftAdapter leftAdapter;

    /**
     * Height of the content panel, measured in show's layout callback and used as the slide
     * distance. It is zero until the panel has been laid out once.
     */
    private int panelHeight;
    private boolean isStickyTop = false;
    /**
     * True from show until hide. showFilterLayout checks it so that switching from one header to
     * the other does not replay the slide-in.
     */
    private boolean isShowing = false;
    /**
     * Header clicked last: 0 for the region header, 1 for the tag header, and -1 before any click.
     */
    private int filterPosition = -1;

    /**
     * Region chosen in the list, shared by the domestic and foreign tabs. When nothing is chosen
     * yet, the first entry of whichever list is being built becomes the choice.
     */
    public CountryAndProvince selectedCategoryEntity;
    private InterestModel selectedFilterEntity;

    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;

    /**
     * Only the constructors that take attributes exist, and both end in init, so every instance
     * has its layout inflated and bound before use.
     */
    public GroupCityFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GroupCityFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflates with this as root, so the layout's children become children of this
        // LinearLayout. Binding must come after inflation because the binder looks the ids up
        // among those children.
        View view = LayoutInflater.from(context).inflate(R.layout.group_filter_layout, this);
        ButterKnife.bind(this, view);

        initData();
        initView();
        initListener();
    }

    private void initData() {
    }

    /**
     * The mask and the content panel start hidden, so only the header row shows until show is
     * called.
     */
    private void initView() {
        ll_china.setOnClickListener(this);
        ll_foreign.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
    }

    private void initListener() {
        llCategory.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // Consumes touches that land on the panel outside its children, so they do not pass to
        // views beneath it, such as the mask whose click closes the panel.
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

    public void setTvFilter(String content) {
        tvFilter.setText(content);
    }

    /**
     * One handler serves every clickable child, dispatched by view id. Ids not listed fall to
     * default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Closes first, then notifies with a null entity. The tag choices are left in
                // MyCircleSourceModel.selectItems rather than passed as the argument.
                hide();
                if (null != onItemFilterClickListener) {
                    onItemFilterClickListener.onItemFilterClick(null);
                }
                break;
            case R.id.tv_add:
                // Text is trimmed before the check and before use, so "  x " is stored as "x".
                // Input made only of spaces counts as empty and shows a toast instead.
                if(!et_tag.getText().toString().trim().equals("")){
                    sourceData.add(et_tag.getText().toString().trim());
                    // The new tag goes into both the shown list and the static selection, so
                    // setAdapter hands it to the rebuilt adapter as selected. The input field is
                    // cleared last.
                    MyCircleSourceModel.selectItems.add(et_tag.getText().toString().trim());
                    setAdapter();
                    et_tag.setText("");
                }else{
                    ToastUtils.showToast(mActivity,"标签不能为空");
                }
                break;
            case R.id.ll_category:
                // Only records and reports the index; opening the panel is left to the listener.
                // The value 0 matches the case in showFilterLayout that builds the region list.
                filterPosition = 0;
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_filter:
                filterPosition = 1;
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            // Tab switch: the chosen tab's text turns blue and its underline view shows, while the
            // other tab turns black and its underline becomes invisible. The list is then rebuilt
            // from the chosen tab's data.
            case R.id.ll_china:
                tv_foreign.setTextColor(getResources().getColor(R.color.font_black_2));
                tv_china.setTextColor(getResources().getColor(R.color.font_blue2));
                view_china.setVisibility(View.VISIBLE);
                view_foreign.setVisibility(View.INVISIBLE);
                setCategoryAdapter();
                break;
            case R.id.ll_foreign:
                tv_china.setTextColor(getResources().getColor(R.color.font_black_2));
                tv_foreign.setTextColor(getResources().getColor(R.color.font_blue2));
                view_foreign.setVisibility(View.VISIBLE);
                view_china.setVisibility(View.INVISIBLE);
                setCategoryForeignAdapter();
                break;
            case R.id.view_mask_bg:
                hide();
                break;
            case R.id.tv_clear:
                // Replaces the static lists with new empty ones and resets the DataUtils fields.
                // The tag adapter is then rebuilt from sourceData and the now-empty selection, so
                // the tags stay listed but none are passed in as selected.
                MyCircleSourceModel.selectItems=new ArrayList<>();
                MyCircleSourceModel.newSourceItem=new ArrayList<>();
                MyCircleSourceModel.list=new ArrayList<>();
                DataUtils.tabzdy="";
                DataUtils.tabsys="";
                DataUtils.jixing=0;
                adapter = new StringTagAdapter(mActivity, sourceData, MyCircleSourceModel.selectItems);
                // Same write-back as in setAdapter: each change of selection replaces the static
                // selection list.
                adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
                    @Override
                    public void onSubscribe(List<String> selectedItem) {
                        MyCircleSourceModel.selectItems = selectedItem;
                    }
                });
                flow_layout.setAdapter(adapter);
                break;
            default:
                break;
        }
    }

    /**
     * Restores defaults: domestic tab highlighted, and both header titles black with down arrows.
     * It runs before each panel is built and from hide, so a header is orange only while its panel
     * is open.
     */
    public void resetFilterStatus() {
        tv_china.setTextColor(getResources().getColor(R.color.font_blue2));
        tv_foreign.setTextColor(getResources().getColor(R.color.font_black_2));
        view_china.setVisibility(View.VISIBLE);
        view_foreign.setVisibility(View.INVISIBLE);

        tvCategory.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow);


        tvFilter.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivFilterArrow.setImageResource(R.mipmap.home_down_arrow);
    }

    public void resetAllStatus() {
        resetFilterStatus();
        hide();
    }

    /**
     * 根据position显示对应的Layout
     */
    public void showFilterLayout(int position) {
        // Position 0 builds the region list and 1 builds the tag panel; any other value builds
        // nothing new. The panel is shown only if it is not already open, so switching headers
        // swaps the content in place.
        resetFilterStatus();
        switch (position) {
            case 0:
                setCategoryAdapter();
                break;
            case 1:
                setFilterAdapter();
                break;
        }
        if (!isShowing) {
            show();
        }
    }

    /**
     * 设置分类的adapter
     */
    private void setCategoryAdapter() {
        // Needs setFilterData first, since mActivity and filterData are read here. Shows the
        // region list alone, hiding the right list and the tag area, and marks the region header
        // orange with an up arrow.
        try {
            ll_city_layout.setVisibility(View.VISIBLE);
            tvCategory.setTextColor(mActivity.getResources().getColor(R.color.orange));
            ivCategoryArrow.setImageResource(R.mipmap.home_up_arrow);
            lvLeft.setVisibility(View.VISIBLE);
            lvRight.setVisibility(View.GONE);
            rl_right.setVisibility(View.GONE);
            // Defaults the selection to the first domestic entry so the adapter has one to
            // highlight. A choice made earlier, domestic or foreign, is kept.
            if (null == selectedCategoryEntity) {
                selectedCategoryEntity = filterData.getDiyuList().get(0);
            }
            leftAdapter = new GroupFilterLeftAdapter(mContext, filterData.getDiyuList());
            lvLeft.setAdapter(leftAdapter);
            leftAdapter.setSelectedEntity(selectedCategoryEntity);
            // A tap stores the entry at the tapped position, highlights it, closes the panel and
            // then reports it. The position indexes the same list that was passed to the adapter.
            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedCategoryEntity = filterData.getDiyuList().get(position);
                    leftAdapter.setSelectedEntity(selectedCategoryEntity);
                    hide();
                    if (null != onItemCategoryClickListener) {
                        onItemCategoryClickListener.onItemCategoryClick(selectedCategoryEntity);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 设置国外分类的adapter
     */
    private void setCategoryForeignAdapter() {
        // Same steps as setCategoryAdapter, but on the foreign list. Because
        // selectedCategoryEntity is shared, a domestic choice made earlier stays selected, and the
        // foreign default applies only when nothing is chosen yet.
        try {
            ll_city_layout.setVisibility(View.VISIBLE);
            tvCategory.setTextColor(mActivity.getResources().getColor(R.color.orange));
            ivCategoryArrow.setImageResource(R.mipmap.home_up_arrow);
            lvLeft.setVisibility(View.VISIBLE);
            lvRight.setVisibility(View.GONE);
            rl_right.setVisibility(View.GONE);
            if (null == selectedCategoryEntity) {
                selectedCategoryEntity = filterData.getDiyuListForeign().get(0);
            }
            leftAdapter = new GroupFilterLeftAdapter(mContext, filterData.getDiyuListForeign());
            lvLeft.setAdapter(leftAdapter);
            leftAdapter.setSelectedEntity(selectedCategoryEntity);
            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedCategoryEntity = filterData.getDiyuListForeign().get(position);
                    leftAdapter.setSelectedEntity(selectedCategoryEntity);
                    hide();
                    if (null != onItemCategoryClickListener) {
                        onItemCategoryClickListener.onItemCategoryClick(selectedCategoryEntity);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 设置筛选的adapter
     */
    private void setFilterAdapter() {
        // Builds the tag panel: the region row and both lists are hidden and the tag area is
        // shown. The interest names are copied in order into a fresh sourceData, which is also
        // published to MyCircleSourceModel.sourceData. For three interest models, sourceData holds
        // their three names in the same order.
        try {
            sourceData = new ArrayList<>();
            ll_city_layout.setVisibility(View.GONE);
            tvFilter.setTextColor(mActivity.getResources().getColor(R.color.orange));
            ivFilterArrow.setImageResource(R.mipmap.home_up_arrow);
            lvLeft.setVisibility(View.GONE);
            lvRight.setVisibility(View.GONE);
            rl_right.setVisibility(View.VISIBLE);
            for (int i = 0; i < filterData.getInterestList().size(); i++) {
                sourceData.add(filterData.getInterestList().get(i).getName());
            }
            MyCircleSourceModel.sourceData=sourceData;
            setAdapter();
        } catch (Exception e) {

        }
    }

    /**
     * 标签 adapter
     */
    private void setAdapter() {
        // The adapter is built from the current static selection before
        // MyCircleSourceModel.clearData runs. Its subscribe listener then writes each new
        // selection back to MyCircleSourceModel.selectItems, so that static list follows the taps.
        adapter = new StringTagAdapter(mActivity, sourceData, MyCircleSourceModel.selectItems);
        MyCircleSourceModel.clearData();
        adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectedItem) {
                MyCircleSourceModel.selectItems = selectedItem;
            }
        });
        flow_layout.setAdapter(adapter);
    }

    /**
     * 显示加筛选项具体内容
     */
    private void show() {
        // Marks the panel open before the mask and panel become visible; from then on the mask
        // takes outside taps through onClick.
        isShowing = true;
        viewMaskBg.setVisibility(VISIBLE);
        llContentListView.setVisibility(VISIBLE);
        // The height is not known until the panel is laid out after becoming visible, so the slide
        // starts in a global layout callback. The callback removes itself first, so later layouts
        // do not restart the slide. For a 300 px panel, translationY goes from -300 to 0 over 200
        // ms, dropping the panel down from above.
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
     * 隐藏筛选项具体内容
     */
    public void hide() {
        // Hides the region row, clears the open flag, resets the header styles and hides the mask
        // and panel. It then animates translationY back to -panelHeight, using the height from the
        // last show. With no earlier show, panelHeight is 0 and the animation moves nothing.
        ll_city_layout.setVisibility(View.GONE);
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
     * Must be called before a panel is built: the Activity supplies colors and toasts, and the
     * data backs both region lists and the tag panel. Nothing is redrawn here, so new data appears
     * on the next showFilterLayout or tab click.
     */
    public void setFilterData(Activity activity, GroupFileterData filterData) {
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
     * Receives 0 for the region header or 1 for the tag header.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    /**
     * Called after a region is tapped and the panel has closed, with the tapped entry.
     */
    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(CountryAndProvince entity);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity entity);
    }

    /**
     * Called from the confirm button, always with a null entity.
     */
    public interface OnItemFilterClickListener {
        void onItemFilterClick(InterestModel entity);
    }

}
