package com.raldetix.mall.view;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.RcView3;
import com.example.admin.flycenterpro.model.FlySaleFilterModel;

import org.greenrobot.eventbus.EventBus;

/**
 * List header of a shop's goods: the module tabs, a filter bar and the search result line. While
 * the list is scrolled so far that the host shows its own pinned tabs and filter bar, the header's
 * content is hidden with setVisible(false, …) but keeps its height. A tab tapped here is posted as
 * a sticky RcView3 with its position, which the host turns into a selection of its own tabs; a
 * filter tab tapped here is passed to OnFilterClickListener, and the clear button of the search
 * result line to OnClearClickListener.
 */
public class HeaderFilterViewView extends HeaderViewInterface<Object> implements View.OnClickListener {

    /**
     * The shop modules, in the order of the host's tabs.
     */
    private static final String[] TAB_TITLES = {"拼团", "飞行体验", "飞行培训", "飞机销售", "飞行周边", "低空旅游", "飞机租赁", "环球优选"};

    @Bind(R.id.ll_header_filter_content)
    LinearLayout ll_header_filter_content;
    @Bind(R.id.tl_header_tab)
    TabLayout tl_header_tab;
    @Bind(R.id.fv_header_filter)
    FlyMallShopView fv_header_filter;
    @Bind(R.id.ll_header_search_result)
    LinearLayout ll_header_search_result;
    @Bind(R.id.tv_header_search_result)
    TextView tv_header_search_result;
    @Bind(R.id.iv_header_clear)
    ImageView iv_header_clear;

    private OnClearClickListener onClearClickListener;
    private OnFilterClickListener onFilterClickListener;
    /**
     * True while setTabSelected moves the tabs, so the host's own selection is not posted back.
     */
    private boolean isSelectingTab = false;

    public HeaderFilterViewView(Activity context, OnClearClickListener onClearClickListener) {
        super(context);
        this.onClearClickListener = onClearClickListener;
    }

    @Override
    protected void getView(Object entity, ListView listView) {
        View view = mInflate.inflate(R.layout.header_filter_layout, listView, false);
        ButterKnife.bind(this, view);
        listView.addHeaderView(view);

        for (String title : TAB_TITLES) {
            tl_header_tab.addTab(tl_header_tab.newTab().setText(title));
        }
        tl_header_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tl_header_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!isSelectingTab) {
                    EventBus.getDefault().postSticky(new RcView3(tab.getPosition()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        fv_header_filter.setOnFilterClickListener(new FlyMallShopView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(position);
                }
            }
        });
        iv_header_clear.setOnClickListener(this);
        ll_header_search_result.setVisibility(View.GONE);
    }

    /**
     * The header's filter bar; the host hides and relabels its tabs like its own pinned one.
     */
    public FlyMallShopView getFilterView() {
        return fv_header_filter;
    }

    /**
     * Selects the module tab at index without posting it back.
     */
    public void setTabSelected(int index) {
        TabLayout.Tab tab = tl_header_tab.getTabAt(index);
        if (tab != null) {
            isSelectingTab = true;
            tab.select();
            isSelectingTab = false;
        }
    }

    /**
     * Shows the header's content (isVisible) with the search result line for the current search
     * text, or hides it while keeping its place in the list. newsSize is the server's total and
     * listSize the rows loaded; with no rows the line reads 0.
     */
    public void setVisible(boolean isVisible, int newsSize, int listSize) {
        ll_header_filter_content.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        if (isVisible) {
            if (!FlySaleFilterModel.SearchText.equals("")) {
                ll_header_search_result.setVisibility(View.VISIBLE);
                tv_header_search_result.setText(FlySaleFilterModel.SearchText + "," + (listSize <= 0 ? 0 : newsSize) + "条");
            } else {
                ll_header_search_result.setVisibility(View.GONE);
            }
        }
    }

    public void setVisibleSearchResult(boolean isVisible) {
        ll_header_search_result.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setAirplaneType(String content) {
        fv_header_filter.setTv_airplanetype(content);
    }

    public void setGoodsType(String content) {
        fv_header_filter.setTvGoodsTypeArea(content);
    }

    public void setSort(String content) {
        fv_header_filter.setTvSort(content);
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_clear:
                ll_header_search_result.setVisibility(View.GONE);
                if (onClearClickListener != null) {
                    onClearClickListener.onClearClick();
                }
                break;
        }
    }

    /**
     * The clear button of the search result line was tapped.
     */
    public interface OnClearClickListener {
        void onClearClick();
    }

    /**
     * A filter tab of the header was tapped, with FlyMallShopView's tab code.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }
}
