/*
 * Shows a paged list of product news that can be searched, refreshed by pulling, extended page by
 * page, shared, and opened into a detail screen. queryFlyBaseInfo fetches one page asynchronously,
 * appends its items to lists and posts a result code to the Handler h. h alone switches between
 * the list, empty and no-network views on the main thread. The fields yema, index, news_size and
 * searchText are shared state. Refresh, clear and a returned search reset them and replace lists
 * before requesting page 0, while loadData requests the page in yema until lists holds news_size
 * items.
 */
package com.example.admin.flycenterpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.adapter.MyProductNewsAdapter;
import com.example.admin.flycenterpro.model.ProductNewsModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click, pull-to-refresh and load-more callbacks itself, so each listener
 * registered in initView and initSwipeRefresh calls back into this object.
 */
public class ProductNewsActivity extends AppCompatActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.flyindustryListview)//列表
            ListView listview;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_leftback)//返回
            LinearLayout iv_leftback;
    @Bind(R.id.iv_share)//分享
            ImageView iv_share;
    @Bind(R.id.iv_search)//搜索
            ImageView iv_search;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)//回到顶部
            ImageView iv_backtotop;
    /**
     * Rebuilt from the share fields of each successful response. It stays null until the first
     * page arrives, and until then the share button does nothing.
     */
    ShareModel shareModel;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;
    /**
     * Shows the full-screen rl_loading only for the first request. Later requests rely on the
     * swipe indicator or the footer progress bar.
     */
    boolean isFirstCome = true;
    /**
     * Zero means the next successful result starts a fresh list with a new adapter. loadData
     * raises it by 10 per load-more request. It is never sent to the server.
     */
    int index = 0;
    /**
     * Total item count the server reports for the current search. loadData stops requesting once
     * lists.size() equals it.
     */
    int news_size = 0;
    /**
     * Page number for the next request. It is incremented on each successful response, so once
     * page 0 arrives it is 1 and loadData requests page 1.
     */
    int yema = 0;
    View footerLayout;
    private TextView tv_more;
    private ProgressBar pb;
    private MyProductNewsAdapter adapter;
    private List<ProductNewsModel.ItemsBean> lists;
    /**
     * Static handle to the most recently created activity, used as the Context for toasts, the
     * share dialog and the search intent.
     */
    public static ProductNewsActivity instance = null;
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    /**
     * Current search term, empty for the unfiltered list. It is sent with every request and echoed
     * in the result banner.
     */
    String searchText = "";


    /**
     * Handles the codes that queryFlyBaseInfo posts: 1 for a page of items, 2 for an error, a
     * non-200 status or no more data, and 3 for no network. Both swipe indicators are stopped
     * first so neither keeps spinning whatever the outcome.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setLoading(false);
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index is zero after onCreate, refresh, clear or a search, when lists is a
                    // new object, so a new adapter is bound to it. Otherwise the existing adapter
                    // is pointed at lists and redrawn, and the footer returns to its idle state.
                    if (index == 0) {
                        adapter = new MyProductNewsAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!searchText.equals("")) {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            // For example, a search for drone with 25 results shows drone,25条.
                            tv_searchResult.setText(searchText + "," + news_size + "条");
                        } else
                            ll_searchResult.setVisibility(View.GONE);
                        ToastUtils.showToast(instance, "共" + news_size + "条");
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // A nonzero yema means at least one page is already shown, so this marks the
                    // footer finished and disables it instead of replacing the list. The early
                    // return also skips hiding rl_loading below.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    } else {
                        // No page has loaded yet, so the empty-content picture takes the place of
                        // the list.
                        if (!searchText.equals("")) {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText(searchText + ",0条");
                        } else
                            ll_searchResult.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                    }
                    break;
                // With no network the search banner and list are hidden, whatever page was
                // showing.
                case 3:
                    ll_searchResult.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            rl_loading.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_news);
        // ButterKnife.bind must run before initView, which uses the bound views. lists must exist
        // before initSwipeRefresh issues the first request, whose response appends to it.
        ButterKnife.bind(this);
        instance = this;
        initView();
        lists = new ArrayList<>();
        initSwipeRefresh();
        setListener();
    }


    /**
     * 头部控件初始化
     */
    public void initView() {
        tv_title.setText("产品快讯");
        iv_share.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        // The footer holds the load-more text and progress bar that loadData and h toggle. It is
        // added here, before h first calls setAdapter.
        footerLayout = this.getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        //给ListView添加底部控件
        listview.addFooterView(footerLayout);
    }

    /**
     * 初始化下拉刷新控件
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        //设置下拉刷新进度条的颜色变化
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
        // First request: page 0 with the empty search text.
        queryFlyBaseInfo(searchText, 0);
    }

    /**
     * 获取产品快讯列表
     */
    public void queryFlyBaseInfo(String search, int index) {
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        // The index parameter, not the field, is sent as the yema page number. Callers pass 0 or
        // the yema field, and search is appended URL-encoded.
        String url = StringUtils.PRODUCTNEWSHOME + "?yema=" + index + "&searchText=" + Uri.encode(search);
        // Without a connection no request is made and h receives code 3.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A transport error becomes code 2, which h treats as no more data once a page
                    // has loaded.
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    // Any exception thrown while parsing or reading the response lands in the
                    // catch and posts code 2.
                    try {
                        Gson gson = new Gson();
                        ProductNewsModel flyinfoList = gson.fromJson(response, ProductNewsModel.class);
                        if (flyinfoList.getStatus() == 200) {
                            news_size = flyinfoList.getCount();
                            shareModel = new ShareModel();
                            shareModel.setTitle(flyinfoList.getShareTitle());
                            shareModel.setContent(flyinfoList.getShareContent());
                            shareModel.setPicpath(flyinfoList.getSharePicpath());
                            shareModel.setUrl(flyinfoList.getShareUrl());
                            shareModel.setId("0");
                            shareModel.setShareModule("ShareNewsFlashListM");
                            shareModel.setVideo(false);
                            // Items are appended to lists, so page data accumulates until refresh,
                            // clear or a search replaces lists with a new one.
                            for (ProductNewsModel.ItemsBean item : flyinfoList.getItems()) {
                                lists.add(item);
                            }
                            // yema advances only on status 200, so the next loadData requests a
                            // failed page again.
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } else {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    } catch (Exception e) {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }
            });
        }
    }

    /**
     * 为listVIew添加滚动监听，点击事件
     */
    public void setListener() {

        /**
         * 为listView添加滚动监听
         */
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            //滚动状态改变时调用
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    //不滚动
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // 判断滚动到底部
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        // 判断滚动到顶部
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            //滚动时候调用
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Acts only while a finger drags the list and once
                // DensityUtils.getScreenViewBottomHeight(listview) is at least the window height.
                // Scrolling past the previous first visible row shows the back-to-top button, and
                // scrolling back up hides it.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview)
                        >= DensityUtils.getWindowHeight(instance)) {
                    // 根据上下滑动显示或隐藏回到顶部按钮
                    if (firstVisibleItem > lastVisibleItemPosition)
                        iv_backtotop.setVisibility(View.VISIBLE);
                    else if (firstVisibleItem < lastVisibleItemPosition)
                        iv_backtotop.setVisibility(View.GONE);
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        /**
         * 添加item点击事件
         */
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), ProductNewsDetailActivity.class);
                // A click on the footer reports position lists.size() and is ignored. With no
                // header view, positions map directly onto lists.
                if (position >= lists.size()) return;
                int kxid = lists.get(position).getKX_ID();
                intent.putExtra("kxId", kxid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback://返回键
                finish();
                break;
            case R.id.iv_search://搜索按钮
                Intent intent = new Intent(instance, SearchResultActivity.class);
                intent.putExtra("isProduct", true);
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.iv_share:
                // Before the first successful page, shareModel is null and the tap is ignored.
                if (shareModel != null) {
                    if (!TextUtils.isEmpty(shareModel.getUrl())) {
                        new ShareSheetDialog(instance, instance).builder()
                                .setTitle("")
                                .setShareModel(shareModel)
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .show();
                    } else
                        ToastUtils.showToast(instance, "无效的分享链接");
                }
                break;
            case R.id.iv_clear:
                // Clearing resets paging and the shared DataUtils.searchResult, then reloads page
                // 0 of the unfiltered list.
                index = 0;// 记录加载条数
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<>();
                searchText = "";
                DataUtils.searchResult = searchText;
                queryFlyBaseInfo(searchText, 0);
                break;
            case R.id.text_more:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search term is read from DataUtils.searchResult, not from the returned Intent.
        // Paging resets and page 0 is fetched for that term.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            lists = new ArrayList<>();
            yema = 0;
            index = 0;
            tv_more.setEnabled(true);
            tv_more.setText("加载更多");
            searchText=DataUtils.searchResult;
            queryFlyBaseInfo(searchText, 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Same reset as clearing the search, but searchText is kept. It also puts the footer back
        // to its idle state in case a load-more was in progress.
        index = 0;// 记录加载条数
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        queryFlyBaseInfo(searchText, 0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        // Called by the RefreshLayout when it wants more rows. It does the same as tapping the
        // footer.
        loadData();
    }

    private void loadData() {
        // index grows even when no request follows. For example, with news_size 25 and pages of
        // 10, 10 and 5, lists.size() is 10, then 20, then 25, so the fourth call shows the
        // finished text instead of requesting.
        index = index + 10;// 记录加载条数
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(searchText, yema);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports the start of this screen's session to the Umeng analytics agent. onPause makes
        // the matching end call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
