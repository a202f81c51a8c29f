/*
 * Shows a paged list fetched from the MYFIGHTGROUPLIST address for one mark, with pull-to-refresh
 * and a load-more footer; tapping a row opens an order detail page. The first time the page is
 * visible, page 0 is fetched. Refresh and search reset the paging state, swap in a new list and
 * fetch page 0 again, while the footer tap and the load callback fetch the next page. Each reply
 * is parsed in its callback, appended to lists and reported to the handler h as a message code.
 * The handler then builds or updates the adapter, or shows the empty view or the no-network view.
 */
package com.raldetix.mall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.view.BaseLazyFragment;
import com.raldetix.mall.activity.MyOrderDetailActivity;
import com.raldetix.mall.adapter.MyFightGroupAdapter;
import com.raldetix.mall.model.MyFightGroupModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment takes its pintuan state through a constructor argument, which keeps it in the
 * arguments; the ValidFragment lint check is silenced for that constructor.
 */
@SuppressLint("ValidFragment")
public class MyFightGroupFragment extends BaseLazyFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.flyinfoListview)
    ListView listview;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.tv_go_gome)
    TextView tv_go_gome;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    /**
     * Rows shown by the adapter. Refresh and search swap in a new list instead of clearing this
     * one, which is how replies still in flight for the old list are recognised and dropped.
     */
    private List<MyFightGroupModel.ItemsBean> lists;
    /**
     * Makes only the first request show the rl_loading overlay; later requests leave it hidden.
     */
    boolean isFirstCome = true;
    View footerLayout;
    private TextView tv_more;
    private ProgressBar pb;
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    /**
     * 0 means the next successful reply builds a new adapter. loadData adds 10 per tap, and
     * refresh or search put it back to 0.
     */
    int index = 0;
    int news_size = 0;
    /**
     * Next page to request; it counts successful replies since the last reset, so after pages 0
     * and 1 load it is 2. A nonzero value also lets failures be told apart from an empty first
     * page.
     */
    int yema = 0;
    Intent intent;
    private String type;
    String userid;
    int typeId;
    private MyFightGroupAdapter adapter;

    public MyFightGroupFragment() {
    }

    /**
     * The mark is sent as PintuanState in every request and handed to the adapter. It is kept in
     * the arguments, which the fragment manager hands back when it makes the page again through
     * the empty constructor.
     */
    public MyFightGroupFragment(String mark) {
        Bundle args = new Bundle();
        args.putString("mark", mark);
        setArguments(args);
    }
    @Override
    public View initView(LayoutInflater inflater) {
        // The mark is read on every call, but inflating, binding and the footer setup run only
        // while there is no view yet, so the footer is added to the list once.
        type = getArguments().getString("mark");
        if(view==null){
            view = inflater.inflate(R.layout.activity_fly_infomation1, null);
            ButterKnife.bind(this, view);
            initViews();
        }
        if (lists == null) {
            lists = new ArrayList<>();
        }
        // These run on every call and set the same listeners again on the reused views.
        initSwipeRefresh();
        setListener();
        return view;
    }

    @Override
    public void initData() {

    }
    @Override
    protected void onFragmentFirstVisible() {
        // Page 0 is fetched when the page is first shown, not when its view is made.
        queryFlyBaseInfo(0);
    }

    public void initViews() {
        intent = context.getIntent();
        // The stored user id is read once here and sent as UserID in every request.
        userid = SharePreferenceUtils.getParam(context, "userid", "0").toString();
        iv_backtotop.setOnClickListener(this);
        footerLayout = context.getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        // The footer holds tv_more and pb, which swap visibility while a later page loads.
        listview.addFooterView(footerLayout);// 为listview添加footer
    }

    /**
     * 初始化swipe refresh控件
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright
                , android.R.color.holo_green_dark
                , android.R.color.holo_red_light
                , android.R.color.black);
    }
    /**
     * Same reset as onRefresh, but it leaves the footer's visibility and the loading state alone:
     * paging goes back to 0 and a fresh list replaces lists before page 0 is requested.
     */
    public void search() {
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);
    }
    public void queryFlyBaseInfo(int size) {
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        // size goes into the query as yema; callers pass 0 for a first page and yema for the next
        // one.
        String url = StringUtils.MYFIGHTGROUPLIST + "?PintuanState="+type+"&yema="+ size + "&UserID=" + userid;
        // With no network the handler shows the no-network view (what 3), whichever page was asked
        // for.
        if (!NetWorkUtils.isConnected(context)) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            // The callbacks compare this captured list with lists. Once a refresh or search has
            // replaced lists, a late reply from the old request is ignored instead of being added
            // to the new list.
            final List<MyFightGroupModel.ItemsBean> target = lists;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception exception) {
                    if (target != lists) return;
                    // A failed later page only restores the footer, while a failed first page
                    // shows the no-network view.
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
                    MyFightGroupModel flyinfoList;
                    try {
                        flyinfoList = gson.fromJson(response, MyFightGroupModel.class);
                    } catch (Exception e) {
                        flyinfoList = null;
                    }
                    // The items are appended and the page advanced only on status 200. A missing
                    // item list throws inside the try and is reported as what 2, as is an unreadable
                    // or empty reply.
                    if (flyinfoList != null && flyinfoList.getStatus() == 200) {
                        try {
                            List<MyFightGroupModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            for (MyFightGroupModel.ItemsBean ziinfo : zixunListx) {
                                lists.add(ziinfo);
                            }
                            // yema advances before the message is sent, so the next loadData asks
                            // for the following page. For example, after page 0 succeeds, the next
                            // tap requests yema=1.
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } catch (Exception e) {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    } else {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }
            });
        }
    }

    /**
     * 为listview添加监听器
     */
    public void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // getCount includes the footer, so this holds when the footer is in view.
                        // The check below runs after it and hides the button again when the top
                        // row is also visible, as in a list shorter than the screen.
                        if (listview.getLastVisiblePosition() == listview.getCount() - 1) {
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
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    // While the list bottom that DensityUtils measures is less than the window
                    // height, touch scrolling does not toggle the button.
                    if (DensityUtils.getScreenViewBottomHeight(listview) < DensityUtils.getWindowHeight(context)) {
                        return;
                    }
                    // 判断是向上滑还是向下滑动
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                    // The position is recorded only when it changed, so the next call compares
                    // against the last row where a move was seen.
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer sits at position lists.size(), after the last item, so taps on it are
                // ignored here and handled by tv_more's click instead.
                if (position >= lists.size()) {
                    return;
                }
                intent = new Intent(context, MyOrderDetailActivity.class);
                intent.putExtra("orderId", lists.get(position).getOrderID());
                startActivity(intent);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backtotop://回到顶部
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // index grows by 10 on every tap, even when no request is made. It therefore stays nonzero
        // until a refresh or search, and later pages update the existing adapter.
        index = index + 10;
        if (news_size == lists.size()){
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        }else{
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }
    @Override
    public void onRefresh() {
        // Resets paging and gives the request a new list; because index is 0 again, the reply
        // makes a new adapter over that list. The footer is put back at once, without waiting for
        // the reply.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        // The swipe layout's load callback and the footer tap both go through loadData.
        loadData();
    }

    /**
     * Created without a looper, so it uses the looper of the thread that creates the fragment. The
     * network callbacks send codes here instead of changing views themselves.
     */
    private Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // What 1 means success, 2 a bad status or parse failure, 3 no network or a failed first
            // request.
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // For example, the first reply after a reset sees index 0 and sets a new
                    // adapter. After one tap index is 10, so the same adapter is given lists again
                    // and redrawn.
                    if (index == 0) {
                        adapter = new MyFightGroupAdapter(context, lists, type);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // yema is nonzero only after at least one page has loaded, so a bad later page
                    // marks the list as finished and keeps the rows already shown. On the first
                    // page it means there are no rows, and the empty view is shown.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        mSwipeRefreshLayout.setLoading(false);
                        return;
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.icon_wupintuan);
                        tv_error.setText("您暂无相关的拼团");
                        mSwipeRefreshLayout.setRefreshing(false);
                        tv_go_gome.setVisibility(View.VISIBLE);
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
            // Hides the first-request overlay once a code has been handled, except where case 2
            // returned early above.
            rl_loading.setVisibility(View.GONE);
        }
    };
}
