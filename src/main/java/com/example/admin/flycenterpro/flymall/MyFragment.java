/*
 * Shows one category tab as a paged, pull-to-refresh product list. The constructor fixes the
 * category value, and queryFlyInfo requests page currentPage for it with the shared
 * FlySaleFilterModel filters. The module type is always "GoodsFxzhoubian". Results are collected
 * in lists, which the adapter reads directly, and message 666 to the handler tells the adapter to
 * redraw. Tapping an item opens FlyDetailActivity with the product id and its position.
 */
package com.example.admin.flycenterpro.flymall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.FlySaleAdapter;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.model.FlySaleFilterModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.raldetix.mall.model.FlyMallShopModel;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is bound to one first-level category through its constructor argument, which the
 * activity takes from a GoodsTypeBean value.
 */
@SuppressLint("ValidFragment")
public class MyFragment extends BaseFragment {
    private XRecyclerView xRecyclerView;
    private ListView mylist;
    private XrecyclerAdapter xrecyclerAdapter;
    private XrecyclerotherAdapter xrecyclerotherAdapter;
    RelativeLayout rl_loading;
    RelativeLayout rl_error;

    private View view;
    /**
     * Zero-based page index sent as "yema". Refresh resets it to 0, and load-more raises it by
     * one.
     */
    private int currentPage = 0;


    private FlySaleAdapter adapter;

    private TextView tv_error;
    /**
     * Shared with the adapter by reference. It is mutated in place, and the adapter is then
     * notified rather than handed a new list.
     */
    private List<FlyMallShopModel.ItemsBean> lists = new ArrayList<>();


    View footerLayout;

    /**
     * Sent as ClassOneID in every request from this fragment.
     */
    private int value;

    @SuppressLint("ValidFragment")
    public MyFragment(int mark) {
        this.value = mark;
    }

    @Override
    public void initData() {
        // Resets the list and paging, then loads page 0. It relies on initView having already
        // found rl_loading, which queryFlyInfo shows at once.
        lists.clear();
        currentPage = 0;
        queryFlyInfo(0);

    }

    @Override
    public View initView(LayoutInflater inflater) {
        // The inflated view is kept and reused when the view is created again. The widgets are
        // still looked up and configured again each time.
        if (view == null) {
            view = inflater.inflate(R.layout.myfragment_layout, null);
        }

        lists.clear();
        tv_error = (TextView) view.findViewById(R.id.tv_error);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.xRecyclerView);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerotherAdapter = new XrecyclerotherAdapter(getContext(), lists, new XrecyclerotherAdapter.setOnItemClick() {

            @Override
            public void onItemClick(int position, int ProductsID) {

                Intent intent = new Intent(getContext(), FlyDetailActivity.class);
                intent.putExtra("flyId", ProductsID);
                intent.putExtra("pos",position);
                // The shop type is fixed to "GoodsFxzhoubian", which matches the ModuleType used
                // in queryFlyInfo.
                intent.putExtra("shopType","GoodsFxzhoubian");
                startActivity(intent);
            }
        });
        xRecyclerView.setAdapter(xrecyclerotherAdapter);

        rl_error = (RelativeLayout) view.findViewById(R.id.rl_error);
        rl_loading = (RelativeLayout) view.findViewById(R.id.rl_loading);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                queryFlyInfo(currentPage);
                // Called right after the request is started, so the refresh spinner stops before
                // the data arrives.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request and steps back if that request fails.
                currentPage++;

                queryFlyInfo(currentPage);
                // Like refreshComplete above, this ends the load-more state before the response
                // arrives.
                xRecyclerView.loadMoreComplete();
            }
        });

        return view;
    }

    String MALLHOMESHOP = StringUtils.MALLHOMESHOP;

    public void queryFlyInfo(final int size) {
        rl_loading.setVisibility(View.VISIBLE);
        // Same query shape as the activity's queryFlyInfo, except that ModuleType is fixed and
        // ClassOneID comes from value.
        String url = MALLHOMESHOP + "?ModuleType=GoodsFxzhoubian"
                + "&yema=" + size + "&SortType=" + FlySaleFilterModel.SortType + "&RelationTo_jxID=0"
                + "&PinpaiID=" + FlySaleFilterModel.pinpaiID + "&SearchTitle=" + Uri.encode(FlySaleFilterModel.SearchText)
                + "&GoodsProvinceID=" + FlySaleFilterModel.provinceID + "&GoodsCityID=" + FlySaleFilterModel.cityID
                + "&GoodsCountyID=" + FlySaleFilterModel.countyID + "&ClassOneID=" + value
                + "&ClassTwoID=" + FlySaleFilterModel.twoLevelId+ "&ClassThreeID=" + FlySaleFilterModel.threeLevelId
                + "&ShopProvinceID=" + FlySaleFilterModel.shopProvinceID + "&ShopCityID=" + FlySaleFilterModel.shopCityID
                + "&ShopCountyID=" + FlySaleFilterModel.shopCountyID;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Steps back only if the failed page is still the current one and not page 0. For
                // example, page 3 failing while currentPage is 3 sets it to 2. If a refresh has
                // since reset currentPage to 0, nothing changes.
                if (size > 0 && size == currentPage)
                    currentPage--;
                rl_loading.setVisibility(View.GONE);
                rl_error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String u) {
                try {
                    Gson gson = new Gson();
                    rl_loading.setVisibility(View.GONE);
                    FlyMallShopModel flyinfoList = gson.fromJson(u, FlyMallShopModel.class);
                    if (flyinfoList.getStatus() == 200) {
                        rl_error.setVisibility(View.GONE);
                        rl_loading.setVisibility(View.GONE);
                        // Stores the server's total item count from each response with status 200.
                        news_size = flyinfoList.getCount();
                        // An empty page marks the list as having no more items, and the existing
                        // items are kept.
                        if (flyinfoList.getItems().isEmpty()) {
                            xRecyclerView.setNoMore(true);
                            xrecyclerotherAdapter.notifyDataSetChanged();
                        } else {

                            // Uses currentPage rather than the requested page, so a page-0
                            // response replaces the list while later pages append to it.
                            if (currentPage == 0)
                                lists.clear();
                            for (int i = 0; i < flyinfoList.getItems().size(); i++) {
                                lists.add(flyinfoList.getItems().get(i));
                            }
                            handler.sendEmptyMessage(666);

                        }

                    } else {
                        // A non-200 status shows the error panel with the "数据更新中" message. A parse
                        // failure below shows the panel without changing that text.
                        rl_error.setVisibility(View.VISIBLE);
                        tv_error.setText("数据更新中");
                    }

                } catch (Exception e) {
                    rl_error.setVisibility(View.VISIBLE);


                }
            }
        });
    }

    /**
     * Message 666 only redraws the list from the already updated lists.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 666) {
                xrecyclerotherAdapter.notifyDataSetChanged();
            }
        }
    };

    int news_size = 0;


}
