/*
 * Shows a paged list of group-buy goods under a banner, with pull-to-refresh, load-more and a
 * back-to-top button. The first page is requested on first visibility: queryFlyBaseInfo fetches a
 * page, appends its items to lists and advances yema, then posts a code to the Handler h, which
 * switches between the list, the empty view and the no-network view. Refresh and search reset
 * index, yema and the footer and replace lists with a new list, which also makes callbacks of
 * older requests drop their results. Tapping a row or a goods banner opens
 * CompanyShopDetailActivity with the item's id.
 */
package com.raldetix.mall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.HomeBannersModel;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.BaseLazyFragment;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.adapter.WorldFightGroupAdapter;
import com.raldetix.mall.model.WorldFightGroupModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团列表界面
 *
 */
@SuppressLint("ValidFragment")
public class WorldFightGroupFragment extends BaseLazyFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.flyinfoListview)
    ListView listview;
    /**
     * Created in the handler for each first-page result and reused, with setmData, for later
     * pages.
     */
    private WorldFightGroupAdapter adapter;
    /**
     * Lets queryFlyBaseInfo show the full-screen rl_loading overlay only for the first request.
     */
    boolean isFirstCome = true;
    View footerLayout;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
    private ProgressBar pb;
    private TextView tv_more;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    Intent intent;
    Banner banner_viewpager;
    /**
     * index is 0 while the first page is shown and grows by 10 per load-more, and the handler uses
     * it to choose between a new adapter and an update; news_size is the total count reported by
     * the server; yema is the next page to request and counts pages loaded since the last reset.
     */
    int index = 0, news_size = 0, yema = 0;
    /**
     * Accumulates every item loaded since the last refresh or search. It is replaced rather than
     * cleared on reset, because pending callbacks compare their captured list with this field to
     * tell whether they are stale.
     */
    private List<WorldFightGroupModel.ItemsBean> lists;
    private String type;

    public WorldFightGroupFragment() {
    }

    /**
     * The mark becomes the ModuleType query parameter of every list request made by this fragment.
     * It is kept in the arguments, which the fragment manager hands back when it makes the page
     * again through the empty constructor.
     */
    public WorldFightGroupFragment(String mark) {
        Bundle args = new Bundle();
        args.putString("mark", mark);
        setArguments(args);
    }

    // 使用Handler更新数据
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Result codes: 1 shows the loaded list, 2 means no items came back, 3 means no
            // network or a failed first page.
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // With index 0 a new adapter is built over the current lists, so a refresh
                    // starts clean and the toast reports the server's total; later pages only hand
                    // the grown list to the existing adapter and restore the footer.
                    if (index == 0) {// 下拉加载
                        adapter = new WorldFightGroupAdapter(context, lists, "pintuan");
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToast(context, "共" + news_size + "条");
                    } else {// 上拉加载
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;

                case 2:
                    // yema has already been advanced by earlier pages, so a non-zero value means a
                    // later page had no items and only the footer changes; at zero the first page
                    // was empty and the empty-content view replaces the list.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        mSwipeRefreshLayout.setLoading(false);
                        return;
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                    }
                    break;
                case 3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            // Hides the first-load overlay for cases 1 and 3 and for an empty first page; the
            // early return above skips this line.
            rl_loading.setVisibility(View.GONE);
        }
    };


    @Override
    public void initData() {
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first page is requested here rather than in initView.
        queryFlyBaseInfo(0);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Read on each call so type is set before any query, even when the cached view is reused.
        type = getArguments().getString("mark");
        // The view is inflated, bound and wired only once; later calls return the same view, so
        // the header, footer and listeners are not added twice.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_fly_infomation1, null);
            // Binding must come first, since the three setup methods below all use the bound
            // fields.
            ButterKnife.bind(this, view);
            initSwipeRefresh();
            initViews();
            setListener();
        }
        return view;
    }

    public void initViews() {
        intent = context.getIntent();
        iv_backtotop.setOnClickListener(this);
        // 添加加载更多
        footerLayout = context.getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        // Header and footer are both added before the handler first calls setAdapter, and they
        // shift list positions: the banner is position 0 and the footer comes after the last item.
        listview.addFooterView(footerLayout);
        setListView_HeadView();
    }

    /*
    下拉刷新数据
     */
    public void initSwipeRefresh() {
        lists = new ArrayList<>();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark, android.R.color.holo_red_light, android.R.color.black);
    }

    /*
    加载和展示信息数据
     */
    public void queryFlyBaseInfo(int size) {
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }

        // The page and the encoded global search text go into the query string; for example type
        // "a" and size 2 give ?ModuleType=a&yema=2&SearchTitle= followed by the encoded search
        // text.
        String url = StringUtils.WORLDFIGHTGROUPLIST + "?ModuleType=" + type + "&yema=" + size + "&SearchTitle=" + Uri.encode(DataUtils.searchResult);
        if (!NetWorkUtils.isConnected(context)) {// 无网络
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            // Captures the list this request writes into; if a refresh or search swaps lists for a
            // new object meanwhile, both callbacks return without touching the views or the new
            // list.
            final List<WorldFightGroupModel.ItemsBean> target = lists;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (target != lists) return;
                    // A failed later page only restores the footer so load-more can be tapped
                    // again; only a failed first page shows the network error view.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setLoading(false);
                    } else {
                        Message m = Message.obtain(h, 3);
                        h.sendMessage(m);
                    }
                }

                @Override
                public void onResponse(String response) {
                    if (target != lists) return;
                    Gson gson = new Gson();
                    WorldFightGroupModel flyinfoList;
                    try {
                        // Malformed JSON becomes null, which falls through to the no-content
                        // message below.
                        flyinfoList = gson.fromJson(response, WorldFightGroupModel.class);
                    } catch (Exception e) {
                        flyinfoList = null;
                    }
                    if (flyinfoList != null && flyinfoList.getStatus() == 200) {
                        try {
                            List<WorldFightGroupModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            news_size = flyinfoList.getCount();

                            // If the item list is missing, the loop throws and the catch below
                            // treats it like an empty page.
                            for (WorldFightGroupModel.ItemsBean ziinfo : zixunListx) {
                                lists.add(ziinfo);
                            }
                            // yema counts only pages that parsed, and it is raised before posting
                            // 1 so the next load-more asks for the following page.
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } catch (Exception e) {
                            // Mirrors the handler's case 2: at a later page the footer is marked
                            // finished here, at the first page the empty view is posted.
                            if (yema != 0) {
                                pb.setVisibility(View.GONE);
                                tv_more.setVisibility(View.VISIBLE);
                                tv_more.setText("数据已加载完毕");
                                tv_more.setEnabled(false);
                                mSwipeRefreshLayout.setLoading(false);
                            } else {
                                Message m = Message.obtain(h, 2);
                                h.sendMessage(m);
                            }
                        }
                    } else {
                        // Any status other than 200, or an unparsable body, is treated as no
                        // content.
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }
            });
        }
    }

    public void search() {
        // Resets paging like onRefresh, so results for the new search text replace the list
        // instead of being appended.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);
    }

    public void setListView_HeadView() {
        View headerView =
                context.getLayoutInflater().inflate(
                        R.layout.headviewbanner_layout, null);
        banner_viewpager = (Banner) headerView.findViewById(R.id.banner_viewpager);
        // Banner items of type hqpt load separately; errors and bad responses are ignored, leaving
        // the banner empty while the list still works.
        OkHttpClientManager.getAsyn(StringUtils.PUSHBANNER + "?type=hqpt",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            HomeBannersModel bannersModel = gson.fromJson(response,
                                    HomeBannersModel.class);
                            if (bannersModel.getStatus() == 200) {
                                initGGViewPager1(bannersModel.getItems());
                            }
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
        // The header is added at once, before the banner data arrives, so item positions are
        // shifted by one from the start.
        listview.addHeaderView(headerView);
    }

    public void initGGViewPager1(final List<HomeBannersModel.ItemsBean> foodInfo) {
        List<String> imageUrlLists1 = new ArrayList<String>();
        if (foodInfo != null) {
            for (int i = 0; i < foodInfo.size(); i++) {
                imageUrlLists1.add(foodInfo.get(i).getAppggw_pic());
            }
        }
        banner_viewpager.setImages(imageUrlLists1);
        banner_viewpager.setBannerStyle(1);
        banner_viewpager.setImageLoader(new MethodUtils.GlideImageLoader());
        banner_viewpager.setBannerAnimation(Transformer.Default);
        banner_viewpager.isAutoPlay(true);
        banner_viewpager.setDelayTime(3000);
        banner_viewpager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banners with no push mode do nothing; "商品推送" opens the goods detail page by the
                // goods id, and any other mode opens its URL in a browser when the URL is not
                // empty.
                if (!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {
                    if (foodInfo.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent = new Intent(context,
                                CompanyShopDetailActivity.class);
                        intent.putExtra("sale_id", fly_id);
                        // Only goods of class PinTuanGoods get the pintuan type extra; others open
                        // the detail page without it.
                        if (foodInfo.get(position).getAPPShang_GoodsClass().equals("PinTuanGoods")) {
                            intent.putExtra("type", "pintuan");
                        }
                        startActivity(intent);
                    } else {
                        if (!foodInfo.get(position).getTsurl()
                                .equals("")) {
                            MethodUtils.jumpBrowser(context, foodInfo.get(position).getTsurl());
                        }
                    }
                }
            }
        });
        banner_viewpager.start();
    }

    public void setListener() {
        // listview滚动监听
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // When scrolling stops at the last row the button appears, but if the
                        // first row is also visible, as with a short list, the next check hides it
                        // again.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Direction is judged only while the finger drags, since scrollFlag is true only
                // in the touch-scroll state.
                if (scrollFlag) {// 判断滚动方向，只在滑动的时候处理
                    int screenViewBottomHeight = DensityUtils
                            .getScreenViewBottomHeight(listview);
                    int windowHeight = DensityUtils.getWindowHeight(context);
                    if (screenViewBottomHeight >= windowHeight) {
                        // Comparing the first visible position with the previous one gives the
                        // direction: moving from 4 to 6 shows the button, from 6 to 4 hides it.
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            // 上滑时操作区域
                            iv_backtotop.setVisibility(View.VISIBLE);
                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            // 下滑时操作区域
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 is the banner header, so a tap there is ignored.
                if (position == 0) {
                } else {
                    // Rows are offset by the header, so position 3 reads lists.get(2); positions
                    // past lists.size(), such as the footer, fail this check.
                    if (position <= lists.size()) {
                        Intent intent = new Intent(context, CompanyShopDetailActivity.class);
                        int fly_info_id = lists.get(position
                                - 1).getShangJiaID();
                        intent.putExtra("sale_id", fly_info_id);
                        intent.putExtra("type", "pintuan");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backtotop:// 返回顶部
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:// 加载更多
                loadData();
                break;
        }
    }

    private void loadData() {
        // index only needs to become non-zero so the handler appends instead of rebuilding; it
        // grows by 10 on each call, even when nothing is requested.
        index += 10;
        // When the list already holds the server's total, for example 25 of 25, no request is made
        // and the footer is marked finished; otherwise page yema is requested with the progress
        // bar shown.
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }

    @Override
    public void onRefresh() {
        // index and yema return to 0 so the response rebuilds the adapter and the footer logic
        // treats it as a first page.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        // A new list rather than a cleared one, so callbacks of requests still in flight see a
        // different object and drop their results.
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);
        // Footer and load state are reset at once, without waiting for the response, in case a
        // load-more was in progress.
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        // The refresh layout's own load-more trigger takes the same path as tapping the footer.
        loadData();
    }

}
