/*
 * Shows the current user's feedback entries in a paged list with pull-to-refresh, a
 * tap-to-load-more footer and a back-to-top button. initView binds the views, adds the footer,
 * creates lists and starts the first query through initSwipeRefresh. queryFlyBaseInfo fetches one
 * page asynchronously, appends it to lists and posts a code to handler: 1 for data, 2 for an empty
 * page or status 400, 3 for no network or a failed request. The handler then swaps the list and
 * the error panel and resets the loading indicators. onRefresh starts over with a new list at page
 * 0, and loadData requests page yema until lists holds news_size items.
 */
package com.example.admin.flycenterpro.fragment;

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
import com.example.admin.flycenterpro.adapter.MyAdviceAdapter;
import com.example.admin.flycenterpro.model.MyAdviceModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户反馈
 */
public class MyAdviceRepeatFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {


    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.flyzixunListview)
    ListView listview;
    /**
     * True only while the user drags the list, so onScroll ignores movement from flings and
     * programmatic scrolls.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * First visible item seen by the previous drag-driven onScroll; comparing against it gives the
     * scroll direction.
     */
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    /**
     * Zero means the next data message builds a new adapter; loadData adds 10 per request and
     * onRefresh resets it. Only zero versus non-zero is used.
     */
    int index = 0;
    /**
     * Total item count reported by the server, read from the first item of each non-empty page.
     */
    int news_size = 0;
    /**
     * Next page number to request; it advances only after a non-empty page has been appended.
     */
    int yema = 0;
    View footerLayout;
    private TextView tv_more;
    private ProgressBar pb;
    /**
     * Accumulated items; onRefresh replaces the instance, and callbacks compare identity with it
     * to drop stale responses.
     */
    private List<MyAdviceModel.ItemsBean> lists;


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The fragment may be detached by the time a response arrives; the message is then
            // ignored.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    MyAdviceRepeatFragment.this.listview.setVisibility(View.VISIBLE);
                    MyAdviceRepeatFragment.this.relative_error.setVisibility(View.GONE);
                    // After a refresh, index is 0 and a fresh adapter is set on the list; after a
                    // load-more, the existing adapter gets the grown list and the footer returns
                    // to its idle state.
                    if (index == 0) {
                        adapter = new MyAdviceAdapter(getActivity().getApplicationContext(), lists, 1);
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
                // Clears both loading indicators first, so a load-more that finds nothing still
                // stops its spinner.
                case 2:
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setLoading(false);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // This screen is shown when the first page comes back empty; an empty later
                    // page keeps the loaded items.
                    if (lists.size() > 0) break;
                    MyAdviceRepeatFragment.this.listview.setVisibility(View.GONE);
                    MyAdviceRepeatFragment.this.relative_error.setVisibility(View.VISIBLE);
                    MyAdviceRepeatFragment.this.iv_error.setImageResource(R.mipmap.gerenzhongxin_wodejifen_zanwunierong);
                    MyAdviceRepeatFragment.this.tv_error.setText("很抱歉，暂无更多内容呢~");
                    break;
                // Network failure replaces the whole list with the error panel, even if items were
                // already loaded.
                case 3:
                    MyAdviceRepeatFragment.this.listview.setVisibility(View.GONE);
                    MyAdviceRepeatFragment.this.relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    break;
            }
        }
    };
    private MyAdviceAdapter adapter;

    @Override
    public void initData() {

    }

    public void initViews() {
        // initView reuses the cached layout, so on a second call the footer already exists and the
        // earlier footerLayout stays in use.
        if (listview.getFooterViewsCount() == 0) {
            footerLayout = View.inflate(getActivity(), R.layout.list_item_more, null);
        }
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);// 脚布局
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        if (listview.getFooterViewsCount() == 0) {
            listview.addFooterView(footerLayout);
        }

    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflates only once; when the fragment's view is recreated, the same hierarchy is bound
        // again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_submit_advice, null);
        }
        ButterKnife.bind(this, view);
        initViews();
        // Must exist before initSwipeRefresh, whose first query captures this list and appends to
        // it.
        lists = new ArrayList<>();
        initSwipeRefresh();      // 下拉刷新
        setListener();           // 列表滚动与点击监听
        return view;
    }


    //----------------------------下拉刷新-开始-----------------------------
    public void initSwipeRefresh() {

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        queryFlyBaseInfo(0);
    }

    public void queryFlyBaseInfo(int size) {

        // For example, size 2 gives the base URL followed by "?user_id=<id>&yema=2&type=1".
        String myfeedbackUrl = StringUtils.MYASKQUESTION + "?user_id=" + MethodUtils.USERID + "&yema=" + size + "&type=1";

        // When offline, no request is made and code 3 is posted at once.
        if (!NetWorkUtils.isConnected(getActivity().getApplicationContext())) {
            Message m = Message.obtain(handler, 3);
            handler.sendMessage(m);
            return;
        }
        // Captures the list this request belongs to; onRefresh replaces lists, so a load-more
        // still in flight during a pull-to-refresh is discarded instead of mixing old items into
        // the new list.
        final List<MyAdviceModel.ItemsBean> requestList = lists;
        OkHttpClientManager.getAsyn(myfeedbackUrl, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (requestList != lists) return;
                Message m = Message.obtain(handler, 3);
                handler.sendMessage(m);
            }

            @Override
            public void onResponse(String response) {
                if (requestList != lists) return;
                Gson gson = new Gson();
                // Status 200 with items shows them, while 200 with none or 400 posts code 2; any
                // other status posts nothing, so the loading indicators stay as they were.
                MyAdviceModel flyinfoList = gson.fromJson(response, MyAdviceModel.class);
                if (flyinfoList.getStatus() == 200) {

                    List<MyAdviceModel.ItemsBean> zixunListx = flyinfoList.getItems();

                    if (zixunListx.size() == 0) {
                        Message m = Message.obtain(handler, 2);
                        handler.sendMessage(m);
                    } else {

                        // Taken from the first item of the page and overwritten on every non-empty
                        // page.
                        news_size = zixunListx.get(0).getCount();
                        lists.addAll(zixunListx);
                        yema++;
                        Message m = Message.obtain(handler, 1);
                        handler.sendMessage(m);

                    }

                } else if (flyinfoList.getStatus() == 400) {
                    Message m = Message.obtain(handler, 2);
                    handler.sendMessage(m);
                }
            }
        });


    }
    //----------------------------------下拉刷新---------结束----------------------------------------------------------


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }

    private void loadData() {   // 上拉加载更多

        // Incremented before the end-of-data check, so index becomes non-zero even when no request
        // follows.
        index += 10;

        // For example, news_size 25 and 25 loaded items disables the footer; with 20 loaded, page
        // yema is requested. Before any data arrives both are 0, so the footer reports all data
        // loaded.
        if (news_size == lists.size()) {
            // 说明所有的数据已经加载完毕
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
        // Resets the paging state before querying; the new list must be in place before
        // queryFlyBaseInfo so the request captures it.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();           //为了下拉刷新时，重新开始 不与之前数据相加
        queryFlyBaseInfo(0);                 // 刷新时候 重新赋值从第0页开始
        // Clears any spinner left by a load-more whose response will now be dropped as stale.
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);

    }

    @Override
    public void onLoad() {
        loadData();
    }

    //----------------上拉加载更多-----------结束-------------


    private void setListener() {


        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE: // 不滚动状态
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
                    case SCROLL_STATE_TOUCH_SCROLL://  拖动状态
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING://   惯性状态
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    // 判断当前屏幕底部所在view位置
                    int locate = DensityUtils.getScreenViewBottomHeight(listview);
                    // Direction is tracked only once the value from getScreenViewBottomHeight
                    // reaches the window height.
                    if (locate >= DensityUtils.getWindowHeight(getActivity())) {
                        // firstVisibleItem滚动到第二项  lastVisibleItemPosition=上一次第一项=0  显示回到顶部
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }

            }
        });

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int positions, long id) {
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
    }

}
