/*
 * Lists the user's unused coupons in a paged XRecyclerView with pull-to-refresh and load-more.
 * initView reads the user id and token from preferences, requests page 0 and wires the adapter to
 * itemsBeans, the list every successful page is appended to. Refresh clears itemsBeans and resets
 * currentPage to 0, load-more advances currentPage, and both go through getCouPonListDate. Tapping
 * a coupon copies its code to the clipboard.
 */
package com.example.admin.flycenterpro.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.NoUseCouponAdapter;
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

public class NotUseFragment extends BaseLazyFragment {
    private XRecyclerView couponList;
    private CouponBean couponBean;
    private String userId;
    private String userToken;
    private NoUseCouponAdapter adapter;
    private RelativeLayout zanwu_layout;
    private List<CouponBean.ItemsBean> itemsBeans;
    private int currentPage=0;
    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        // A new itemsBeans is made on every call and the adapter below is built over it, so both
        // start empty together with currentPage 0.
        itemsBeans=new ArrayList<>();
        if (view == null) {
            view = inflater.inflate(R.layout.mycoupon_fragmnet, null);
        }
        currentPage=0;
        zanwu_layout = ((RelativeLayout) view.findViewById(R.id.zanwu_layout));
        couponList = ((XRecyclerView) view.findViewById(R.id.mycoupon_list));
        // Missing preferences give a user id of "0" and an empty token.
        userId = SharePreferenceUtils.getParam(getContext(), "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(getContext(), "userToken", "").toString();
        // The request runs asynchronously, and its callback uses the adapter assigned a few lines
        // below.
        getCouPonListDate();
        couponList.setLoadingMoreEnabled(true);
        couponList.setPullRefreshEnabled(true);
        couponList.setFocusableInTouchMode(false);
        adapter=new NoUseCouponAdapter(getContext(),itemsBeans);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        couponList.setLayoutManager(linearLayoutManager);
        couponList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        couponList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                    // The list is cleared and the page reset before the request, while
                    // refreshComplete runs at once rather than when the reply arrives.
                    itemsBeans.clear();
                    currentPage=0;
                getCouPonListDate();
                    couponList.refreshComplete();
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. A page that fails is asked for again on
                // the next load-more.
                currentPage++;
                getCouPonListDate();
                couponList.loadMoreComplete();

            }
        });
        adapter.setOnItemClickListener(new NoUseCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                couponList.getChildAdapterPosition(view);
                ClipboardManager copy= (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The tapped position indexes itemsBeans directly, and that coupon's code replaces
                // the clipboard text.
                copy.setText(itemsBeans.get(position).getUserMCouponCode());
                Toast mToast = Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
        return view;
    }


    public void getCouPonListDate() {
        // The body is JSON holding the user id and token, a page size of 10, currentPage and the
        // fixed coupon-state filter.
        RequestParams params=new RequestParams(StringUtils.MYCOUPON);
        params.setAsJsonContent(true);
        Map<String,Object> map=new HashMap<>();
        map.put("UserID",userId);
        map.put("UserToken",userToken);
        map.put("PageSize",10);
        map.put("CurrentPage",currentPage);
        map.put("UserMCouponState","未使用");
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                couponBean = gson.fromJson(response,CouponBean.class);
                if (couponBean.getStatus()==200){
                    // An empty page with status 200 calls setNoMore(true), which ends further
                    // load-more.
                    if (couponBean.getItems().isEmpty()){
                        couponList.setNoMore(true);
                        adapter.notifyDataSetChanged();
                    }else {
                        itemsBeans.addAll(couponBean.getItems());
                        adapter.notifyDataSetChanged();
                    }

                }
                // The empty layout tracks itemsBeans after every successful reply, whatever its
                // status, so it shows only while no coupon has been loaded.
                if (itemsBeans.isEmpty()){
                    zanwu_layout.setVisibility(View.VISIBLE);
                }else {
                    zanwu_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Example: if a load-more of page 3 fails, currentPage drops back to 2 and the
                // next load-more asks for page 3 again. Page 0 is never stepped below.
                if (currentPage > 0) {
                    currentPage--;
                }
                ToastUtils.showToast(getContext(), "网络请求失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
}
