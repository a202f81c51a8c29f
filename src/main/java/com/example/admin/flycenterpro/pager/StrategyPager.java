/*
 * Shows a grid of flight-service entries fetched from the server, with a title bar, a loading
 * overlay and an error panel. initView inflates and binds the layout, wires the listeners, reads
 * the stored userid and requests page 0. The response is parsed with Gson into bannersModel, whose
 * items feed a StrategyAdapter and whose list-level share fields feed the share sheet. Tapping an
 * item opens FlyServiceDetailActivity with that item's URLs. The back button hands off to the
 * listener given at construction, and onResume/onPause bracket analytics page timing.
 */
package com.example.admin.flycenterpro.pager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyServiceDetailActivity;
import com.example.admin.flycenterpro.adapter.StrategyAdapter;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.interfaces.OnClickBackButtonListener;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.StrategyModel;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class StrategyPager extends BaseFragment implements View.OnClickListener {
    /**
     * Starts as an empty list in initView and is replaced by the item list of a response with
     * status 200; item clicks index into it.
     */
    List<StrategyModel.ItemsBean> mDongData;
    StrategyAdapter adapter;
    /**
     * Stays null until a response parses, and share() does nothing while it is null.
     */
    StrategyModel bannersModel;
    Intent intent;
    String userid;
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    /**
     * Null when the fragment is built through the no-arg constructor, which also hides the back
     * button in initViews.
     */
    OnClickBackButtonListener listener;
    @Bind(R.id.gv_service)
    GridView gv_service;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * An instance recreated by the system goes through this constructor, so listener is null there
     * and the back button stays hidden.
     */
    public StrategyPager() {
    }
    public StrategyPager(OnClickBackButtonListener backButtonListener) {
        this.listener=backButtonListener;
    }

    public static StrategyPager newInstance(OnClickBackButtonListener backButtonListener) {
        return new StrategyPager(backButtonListener);
    }
    @Override
    public View initView(LayoutInflater inflater) {
        // Inflation, binding and the first request happen only while view is still null; once it
        // is set, later calls return the same view without fetching again.
        if (view == null) {
            view = inflater.inflate(R.layout.view_strategy_layout, null);
            // Binding has to come before initViews and setListener, because both use the bound
            // fields.
            ButterKnife.bind(this, view);
            initViews();
            setListener();
            mDongData = new ArrayList<>();
            // Falls back to "0" when no userid is stored.
            userid = SharePreferenceUtils.getParam(context, "userid", "0").toString();
            initDongData(0);
        }
        return view;
    }

    public void initViews() {
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        // Back is shown only when there is a listener to receive the click; INVISIBLE keeps its
        // space in the title bar.
        if(listener!=null){
            ll_leftback.setVisibility(View.VISIBLE);
        }else{
            ll_leftback.setVisibility(View.INVISIBLE);
        }
        tv_title.setText("飞行服务");
        iv_righticon.setImageResource(R.mipmap.icon_fenxiang_black);
    }
    /**
     * size is sent as the yema page parameter; the result replaces the grid's adapter rather than
     * appending to it.
     */
    private void initDongData(int size) {
        rl_loading.setVisibility(View.VISIBLE);
        // An empty stored userid is normalized to "0".
        if (userid.equals("")) {
            userid = "0";
        }
        // With size 0 the query becomes ?PageSize=0&yema=0&ModuleType=FlightServiceM after the
        // base list URL.
        String url = StringUtils.FLYSERVICELIST + "?PageSize=0&yema=" + size + "&ModuleType=FlightServiceM";
        // When offline, no request is made; the loading overlay is hidden and the no-network image
        // and message are shown instead.
        if (NetWorkUtils.isConnected(context)) {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed request hides the loading overlay and shows the generic error
                    // image, keeping the default error text.
                    rl_loading.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.qzkj_hmrfxian);
                }

                @Override
                public void onResponse(String response1) {
                    try {
                        Gson gson = new Gson();
                        // Assigned before the status check, so a parsed non-200 response still
                        // becomes bannersModel and enables sharing.
                        bannersModel = gson.fromJson(response1, StrategyModel.class);
                        // Only status 200 counts as success; each success builds a new adapter
                        // over the new list.
                        if (bannersModel.getStatus() == 200) {
                            mDongData = bannersModel.getItems();
                            adapter = new StrategyAdapter(context, mDongData);
                            gv_service.setAdapter(adapter);
                        } else {
                            relative_error.setVisibility(View.VISIBLE);
                            iv_error.setImageResource(R.mipmap.qzkj_hmrfxian);
                        }
                    } catch (Exception e) {
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.qzkj_hmrfxian);
                    }
                    // Runs after the try/catch, so the overlay is hidden on every outcome of
                    // onResponse.
                    rl_loading.setVisibility(View.GONE);
                }
            });
        } else {
            rl_loading.setVisibility(View.GONE);
            relative_error.setVisibility(View.VISIBLE);
            iv_error.setImageResource(R.mipmap.meiyouwang);
            tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");

        }
    }

    public void setListener() {
        gv_service.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Any exception while reading the item or starting the activity is swallowed
                    // by the catch, so the tap then has no effect.
                    if (position <= mDongData.size()) {
                        // Sends the tapped item's detail URL and its four share fields as extras
                        // under these keys.
                        Intent intent = new Intent(context, FlyServiceDetailActivity.class);
                        String xxId = mDongData.get(position).getDetailUrl();
                        intent.putExtra("serviceUrl", xxId);
                        intent.putExtra("shareTitle", mDongData.get(position).getShareTitle());
                        intent.putExtra("shareContent", mDongData.get(position).getShareContent());
                        intent.putExtra("sharePicpath", mDongData.get(position).getSharePicpath());
                        intent.putExtra("shareUrl", mDongData.get(position).getShareUrl());
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                }

            }
        });

    }

    /**
     * Loading happens in initView, so nothing is done here.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the back control is matched by iv_leftback, the id ll_leftback
        // was bound from.
        switch (v.getId()) {
            case R.id.iv_leftback:
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
            case R.id.iv_rightmenu:
                share();
                break;
        }
    }
    /**
     * Shares the list as a whole, using bannersModel's share fields with id "0" and module
     * ShareFlyServiceList, not any single item's data.
     */
    private void share() {
        if (bannersModel == null) {
            return;
        }
        if (!NetWorkUtils.isConnected(context)) {
            ToastUtils.showToast(context, "您的网络不畅通哦");
        } else {
            ShareModel shareData = new ShareModel();
            shareData.setPicpath(bannersModel.getSharePicpath());
            shareData.setTitle(bannersModel.getShareTitle());
            shareData.setUrl(bannersModel.getShareUrl());
            shareData.setContent(bannersModel.getShareContent());
            shareData.setId("0");
            shareData.setShareModule("ShareFlyServiceList");
            // The sheet is opened with cancelable and cancel-on-outside-touch both off, so only
            // its own controls close it.
            new ShareSheetDialog(context, context).builder().setTitle("").setShareModel(shareData).setCancelable(false).setCanceledOnTouchOutside(false)
                    .show();
        }
    }
    /**
     * Page timing starts here and ends in onPause. Both calls must use the same page name to pair
     * up.
     */
    @Override
    public void onResume() {
        super.onResume();
        JAnalyticsInterface.onPageStart(getActivity(), "Android-飞行服务列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        JAnalyticsInterface.onPageEnd(getActivity(), "Android-飞行服务列表");
    }
}
