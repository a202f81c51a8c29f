package com.example.admin.flycenterpro.view.filterview;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.example.admin.flycenterpro.model.Address;
import com.example.admin.flycenterpro.model.FlyBaseClubFilterData;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.squareup.okhttp.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter bar of the company, base, hosting, leasing, repair and map lists: an aircraft-type tab
 * (sort, code 0) and a region tab (filter, code 1) with a domestic and a foreign list. A tab tap
 * only reports its code through OnFilterClickListener; the host opens the panel by passing the code
 * back to showFilterLayout. Picking a row closes the panel and reports the row's Address.
 */
public class FlyCompanyFilterView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    @Bind(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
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
    @Bind(R.id.lv_left)
    ListView lvLeft;

    private Activity mActivity;
    private FlyBaseClubFilterData filterData;

    /**
     * Aircraft types of the sort tab. It starts with "不限" (id 0) and the server's types are
     * appended when FLYCOMPANYJIXING answers; it is requested once, by the first setFilterData.
     */
    private List<Address> jixingList;

    private AddressAdapter sortAdapter;
    private AddressAdapter areaAdapter;

    private int panelHeight;
    private boolean isShowing = false;
    /**
     * -1 until a tab is tapped, then 0 for the aircraft type tab or 1 for the region tab.
     */
    private int filterPosition = -1;

    /**
     * The region picked in the domestic and in the foreign list. Only one of them is set at a time;
     * hosts set both to null when they reset the region label to "不限", so the next opening marks
     * "不限" again and shows the domestic list.
     */
    public Address addressChina;
    public Address addressForeign;
    private Address selectedSortEntity;

    private OnFilterClickListener onFilterClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;

    public FlyCompanyFilterView(Context context) {
        super(context);
        init(context);
    }

    public FlyCompanyFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlyCompanyFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.view_fly_company_filter_layout, this);
        ButterKnife.bind(this, view);
        initView();
        initListener();
    }

    private void initView() {
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
    }

    private void initListener() {
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        ll_china.setOnClickListener(this);
        ll_foreign.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // The panel consumes touches on its empty parts, so they never reach the mask behind it,
        // whose click closes the panel.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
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
            case R.id.ll_sort:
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
            case R.id.ll_china:
                setAreaAdapter(false);
                break;
            case R.id.ll_foreign:
                setAreaAdapter(true);
                break;
            case R.id.view_mask_bg:
                hide();
                break;
            default:
                break;
        }
    }

    /**
     * Returns both tabs to grey with the arrow down.
     */
    public void resetFilterStatus() {
        tvSort.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivSortArrow.setImageResource(R.mipmap.home_down_arrow);
        tvFilter.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivFilterArrow.setImageResource(R.mipmap.home_down_arrow);
    }

    public void resetAllStatus() {
        resetFilterStatus();
        hide();
    }

    /**
     * 根据position显示对应的Layout: 0 the aircraft types, 1 the regions. Switching tabs while the
     * panel is open only refills it.
     */
    public void showFilterLayout(int position) {
        resetFilterStatus();
        switch (position) {
            case 0:
                setSortAdapter();
                break;
            case 1:
                // A foreign pick reopens on the foreign list; otherwise the domestic one shows.
                setAreaAdapter(addressForeign != null);
                break;
            default:
                break;
        }
        if (!isShowing) {
            show();
        }
    }

    /**
     * 设置机型的adapter
     */
    private void setSortAdapter() {
        tvSort.setTextColor(mContext.getResources().getColor(R.color.orange));
        ivSortArrow.setImageResource(R.mipmap.home_up_arrow);
        ll_city_layout.setVisibility(View.GONE);
        if (jixingList == null) {
            loadJiXingList();
        }
        sortAdapter = new AddressAdapter(getAdapterContext(), jixingList);
        // With nothing picked yet the "不限" row is marked.
        sortAdapter.setSelectedEntity(selectedSortEntity != null ? selectedSortEntity : firstOf(jixingList));
        lvLeft.setAdapter(sortAdapter);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedSortEntity = sortAdapter.getItem(position);
                sortAdapter.setSelectedEntity(selectedSortEntity);
                hide();
                if (null != onItemSortClickListener) {
                    onItemSortClickListener.onItemSortClick(selectedSortEntity);
                }
            }
        });
    }

    /**
     * 设置地区的adapter
     *
     * @param foreign true for the regions abroad, false for the provinces of China
     */
    private void setAreaAdapter(final boolean foreign) {
        tvFilter.setTextColor(mContext.getResources().getColor(R.color.orange));
        ivFilterArrow.setImageResource(R.mipmap.home_up_arrow);
        ll_city_layout.setVisibility(View.VISIBLE);
        tv_china.setTextColor(mContext.getResources().getColor(foreign ? R.color.font_black_2 : R.color.font_blue2));
        tv_foreign.setTextColor(mContext.getResources().getColor(foreign ? R.color.font_blue2 : R.color.font_black_2));
        view_china.setVisibility(foreign ? View.INVISIBLE : View.VISIBLE);
        view_foreign.setVisibility(foreign ? View.VISIBLE : View.INVISIBLE);

        List<Address> list = null;
        if (filterData != null) {
            list = foreign ? filterData.getAddressForeignList() : filterData.getAddressChinaList();
        }
        // The domestic list marks "不限" while nothing is picked; the foreign list marks only a
        // foreign pick.
        Address selected = foreign ? addressForeign : addressChina;
        if (selected == null && !foreign && addressForeign == null) {
            selected = firstOf(list);
        }
        areaAdapter = new AddressAdapter(getAdapterContext(), list);
        areaAdapter.setSelectedEntity(selected);
        lvLeft.setAdapter(areaAdapter);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Address entity = areaAdapter.getItem(position);
                if (foreign) {
                    addressForeign = entity;
                    addressChina = null;
                } else {
                    addressChina = entity;
                    addressForeign = null;
                }
                areaAdapter.setSelectedEntity(entity);
                hide();
                if (null != onItemFilterClickListener) {
                    onItemFilterClickListener.onItemFilterClick(entity);
                }
            }
        });
    }

    /**
     * The rows are inflated with the host activity once setFilterData has given it, so they take
     * its theme.
     */
    private Context getAdapterContext() {
        return mActivity != null ? mActivity : mContext;
    }

    private static Address firstOf(List<Address> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * 获取机型列表. The list is returned at once with "不限" and filled when the reply arrives; a
     * failed or non-200 reply leaves only "不限".
     */
    private void loadJiXingList() {
        final List<Address> list = new ArrayList<>();
        list.add(new Address(0, "不限"));
        jixingList = list;
        OkHttpClientManager.getAsyn(StringUtils.FLYCOMPANYJIXING, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("status") == 200) {
                        JSONArray jsonArray = object.getJSONArray("items");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject itemObject = jsonArray.getJSONObject(i);
                            list.add(new Address(itemObject.getInt("BigclassID"), itemObject.getString("BigclassName")));
                        }
                        // An open aircraft type list shows the new rows at once.
                        if (sortAdapter != null && lvLeft.getAdapter() == sortAdapter) {
                            sortAdapter.clearAll();
                            sortAdapter.addALL(list);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 显示筛选项具体内容: the panel slides in from above once its height is known.
     */
    private void show() {
        isShowing = true;
        viewMaskBg.setVisibility(VISIBLE);
        llContentListView.setVisibility(VISIBLE);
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
        isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(View.GONE);
        llContentListView.setVisibility(View.GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    /**
     * Call before the first panel opens. The region lists are read from filterData each time the
     * region tab opens, so lists filled later by their replies show up on the next opening.
     */
    public void setFilterData(Activity activity, FlyBaseClubFilterData filterData) {
        this.mActivity = activity;
        this.filterData = filterData;
        if (jixingList == null) {
            loadJiXingList();
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    /**
     * Receives 0 for the aircraft type tab and 1 for the region tab.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    /**
     * entity is an aircraft type; id 0 is "不限".
     */
    public interface OnItemSortClickListener {
        void onItemSortClick(Address entity);
    }

    /**
     * entity is a province or a region abroad; id 0 is "不限".
     */
    public interface OnItemFilterClickListener {
        void onItemFilterClick(Address entity);
    }

    /**
     * One row per Address; the picked row, matched by id and name, is drawn orange on grey.
     */
    static class AddressAdapter extends BaseListAdapter<Address> {

        private Address selectedEntity;

        AddressAdapter(Context context, List<Address> list) {
            super(context, list);
        }

        void setSelectedEntity(Address entity) {
            this.selectedEntity = entity;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_fly_filter_text, parent, false);
            }
            LinearLayout ll_layout = (LinearLayout) convertView.findViewById(R.id.ll_layout);
            TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            Address entity = getItem(position);
            tv_title.setText(entity.getBigclassName());
            boolean selected = selectedEntity != null && entity.getBigclassID() == selectedEntity.getBigclassID()
                    && String.valueOf(entity.getBigclassName()).equals(String.valueOf(selectedEntity.getBigclassName()));
            if (selected) {
                ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.hui_eeeeee));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.orange));
            } else {
                ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
            }
            return convertView;
        }
    }
}
