/*
 * Lists the user's coupons in one server-side state, ten per page, with pull-to-refresh and
 * load-more on an XRecyclerView. initView resets the page and list, requests page 0, and binds the
 * adapter to that same list. Refresh clears the list and starts again from page 0, while load-more
 * requests the next page. Each response goes through getCouPonListDate's callback, which appends
 * items, flags the end on an empty page and toggles the placeholder layout.
 */
package com.example.admin.flycenterpro.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.AlreadyUsedCouponAdapter;
import com.example.admin.flycenterpro.model.CouponBean;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.BaseLazyFragment;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AlreadyUsedFragment extends BaseLazyFragment {

    private String userId;
    private String userToken;
    private XRecyclerView xRecyclerView;
    private List<CouponBean.ItemsBean> itemsBeans;
    /**
     * Zero-based page number sent as CurrentPage; with a page size of 10, page 2 covers items 21
     * to 30.
     */
    private int currentPage = 0;
    private RelativeLayout zanwu_layout;
    private AlreadyUsedCouponAdapter adapter;
    private CouponBean couponBean;


    @Override
    public View initView(LayoutInflater inflater) {
        // The inflated view is reused, but the page, the list and the user credentials are read
        // again each time.
        if (view == null) {
            view = inflater.inflate(R.layout.mycoupon_fragmnet, null);
        }
        currentPage=0;
        // A fresh list is made here and handed to the adapter below; responses append to it, and
        // the adapter reads it directly.
        itemsBeans = new ArrayList<>();
        zanwu_layout = (RelativeLayout) view.findViewById(R.id.zanwu_layout);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.mycoupon_list);

        userId = SharePreferenceUtils.getParam(getContext(), "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(getContext(), "userToken", "").toString();
        // Sent before the adapter is created; the callback arrives asynchronously, after initView
        // has finished setting it.
        getCouPonListDate();
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        adapter = new AlreadyUsedCouponAdapter(getContext(), itemsBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the page reset before the request, so refreshed results
                // start from the first item.
                itemsBeans.clear();
                currentPage=0;
                getCouPonListDate();
                // Notifying here only shows the cleared list; the new items appear when onSuccess
                // notifies again.
                adapter.notifyDataSetChanged();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request; this load-more does not notify, as
                // onSuccess does that when items arrive.
                currentPage++;
               getCouPonListDate();
                xRecyclerView.loadMoreComplete();
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }


    public void getCouPonListDate() {
        RequestParams params = new RequestParams(StringUtils.MYCOUPON);
        params.setAsJsonContent(true);
        Map<String, Object> map = new HashMap<>();
        map.put("UserID", userId);
        map.put("UserToken", userToken);
        map.put("PageSize", 10);
        map.put("CurrentPage", currentPage);
        // The state filter is the only body field that differs from the request in
        // AlreadyFailureFragment.
        map.put("UserMCouponState", "已使用");
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson=new Gson();
                couponBean=gson.fromJson(s, CouponBean.class);
                // Only a 200 status appends or marks the end; other statuses leave the list
                // unchanged.
                if (couponBean.getStatus()==200){
                    // An empty page stops further load-more requests through setNoMore.
                    if (couponBean.getItems().isEmpty()){
                        xRecyclerView.setNoMore(true);
                    }else {
                        itemsBeans.addAll(couponBean.getItems());
                    }
                    adapter.notifyDataSetChanged();
                }
                // The placeholder depends only on whether any items are held, whatever the status.
                if (itemsBeans.isEmpty()){
                    zanwu_layout.setVisibility(View.VISIBLE);
                }else {
                    zanwu_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Step back so the failed page is asked for again on the next load-more.
                if (currentPage > 0) {
                    currentPage--;
                }
                // Unlike the success path, errors do not change the placeholder's visibility.
                ToastUtils.showToast(getContext(), "网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
