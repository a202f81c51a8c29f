/*
 * Shows a user's published images as a paged list with pull-to-refresh, load-more and a
 * back-to-top button. onCreate binds the views, reads the user id, adds a footer holding a "more"
 * label and a spinner, and starts the first request through initSwipeRefresh. queryFlyBaseInfo
 * fetches one page asynchronously, appends it to lists and posts a numeric message to the Handler
 * h, which updates the views: 1 shows data, 2 an empty notice, 3 a network notice. The counters
 * index, yema and news_size are shared by the response callback, loadData and onRefresh, and
 * onRefresh resets them.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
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
import com.example.admin.flycenterpro.adapter.MyPublishImageAdapter;
import com.example.admin.flycenterpro.model.PublishImageModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyPublishImageActivity extends AppCompatActivity implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener {
    /**
     * Static reference to the live activity, set in onCreate and cleared in onDestroy only while
     * it still points to this instance.
     */
    public static MyPublishImageActivity instance = null;
    /**
     * True only while the finger drags the list; onScroll toggles the back-to-top button only
     * then.
     */
    private boolean scrollFlag = false;
    /**
     * First visible row at the last direction change, compared in onScroll to tell downward from
     * upward scrolling.
     */
    private int lastVisibleItemPosition = 0;
    @Bind(R.id.publishimageListview)
    ListView listview;
    private MyPublishImageAdapter adapter;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    /**
     * Accumulates every page fetched since the last refresh; onRefresh swaps in a new list rather
     * than clearing this one.
     */
    private List<PublishImageModel.PicItemsBean> lists;
    Intent intent;
    /**
     * 0 means the next successful response builds a new adapter; loadData adds 10 per call, so
     * after one load-more it is 10 and the existing adapter is reused.
     */
    int index = 0;
    /**
     * Total item count reported by the server; loadData stops requesting once lists.size() equals
     * it.
     */
    int news_size = 0;
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    private TextView tv_more;
    private ProgressBar pb;
    View footerLayout;
    /**
     * Next page number to request, raised only on a status-200 response, so a page that failed is
     * requested again.
     */
    int yema = 0;//加载更多页数
    /**
     * Taken from the launching intent's "userid" extra, 0 when absent.
     */
    private int userid;


    /**
     * Created without an explicit looper, so it binds to the thread that builds the activity and
     * handleMessage runs there whichever thread posts.
     */
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            // Every message first stops both the refresh and load indicators and restores the
            // footer label, whatever the outcome.
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setLoading(false);
            tv_more.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
            switch (msg.what) {
                case 1:

                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);

                    // A new adapter is built for the first page or after a refresh, which also
                    // picks up the list object onRefresh replaced; otherwise the existing adapter
                    // gets the same list and is redrawn.
                    if (index == 0 || adapter == null) {
                        adapter = new MyPublishImageAdapter(getApplicationContext(),
                                lists);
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

                // Sent for server status 400; hides the list and shows the empty-content image and
                // text.
                case 2:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.gerenzhongxin_wodejifen_zanwunierong);
                    tv_error.setText("很抱歉，暂无更多内容呢~");
                    break;
                // Covers both no connectivity and a failed request.
                case 3:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish_image);
        instance = this;
        ButterKnife.bind(this);
        initView();
        // Must exist before initSwipeRefresh, whose request appends its response to it.
        lists = new ArrayList<PublishImageModel.PicItemsBean>();

        initSwipeRefresh();
        setListener();
    }

    public void initSwipeRefresh() {
        // Shows the spinner for the initial load; the handler turns it off when any result message
        // arrives.
        mSwipeRefreshLayout.setRefreshing(true);
        // listen refresh event
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //listen load event
        mSwipeRefreshLayout.setOnLoadListener(this);
        // set listview

        mSwipeRefreshLayout.setChildView(listview);
        // scheme color
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
        // Requests page 0 while index is still 0, so the response creates the adapter.
        queryFlyBaseInfo(0);
    }

    public void queryFlyBaseInfo(int size) {
        // Example: userid 5 and size 2 give MYPUBLISH + "?user_id=5&yema=2&type=Tupianku".
        final String url = StringUtils.MYPUBLISH + "?user_id=" + userid
                + "&yema=" + size + "&type=Tupianku";
        // When offline, message 3 is posted and no request is made.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 3);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    PublishImageModel flyinfoList = gson.fromJson(
                            response, PublishImageModel.class);
                    // Status 200 appends the page and raises yema before posting 1; status 400
                    // posts 2; any other status posts no message.
                    if (flyinfoList.getStatus() == 200) {
                        List<PublishImageModel.PicItemsBean> zixunListx = flyinfoList.getPic_items();
                        news_size = flyinfoList.getCount();
                        lists.addAll(zixunListx);
                        yema++;
                        Message m = Message.obtain(h, 1);
                        h.sendMessage(m);
                    } else if (flyinfoList.getStatus() == 400) {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }
            });
        }

    }


    public void initView() {
        intent = getIntent();
        userid = intent.getIntExtra("userid", 0);
        ll_leftback.setOnClickListener(this);
        //实例化底部布局
        footerLayout = this.getLayoutInflater().inflate(R.layout.list_item_more, null);
        // The footer holds the "more" label and a progress bar and is added below the list rows,
        // so getCount in the scroll listener counts it as one row.
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);


        //添加底部视图
        listview.addFooterView(footerLayout);
    }


    @Override
    public void onClick(View v) {
        // Back-to-top scrolls to row 0, the back area closes the activity, and the footer label
        // loads the next page.
        switch (v.getId()) {
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.ll_leftback:
                finish();
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }

    /**
     * Shared by the footer tap and the layout's onLoad. Example: with news_size 30 and 30 items
     * held, the label shows a finished message and is disabled; with 20 held, the spinner replaces
     * the label and page yema is requested. index rises by 10 on every call, including the
     * finished case.
     */
    private void loadData() {
        index = index + 10;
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
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRefresh() {
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<PublishImageModel.PicItemsBean>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        loadData();
    }

    protected void onResume() {
        // Reports the visit's resume and pause to the MobclickAgent analytics SDK.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps a newer instance's reference intact when an older activity is destroyed after it.
        if (instance == this) {
            instance = null;
        }
    }

    private void setListener() {
        // ListView滚动监听
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            /**
             * 滚动状态改变时调用
             */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When idle, the button shows if the last row (footer included) is visible and
                // hides if row 0 is visible; if both hold, as with a list that fits on screen, the
                // later check leaves it hidden.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 标记为未滚动
                        scrollFlag = false;

                        // 拉到底部时显示、回到顶部时隐藏返回顶部按钮
                        if (listview.getLastVisiblePosition() == (listview
                                .getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }

                        break;
                    // 滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // 标记位 标记正在滚动
                        scrollFlag = true;

                        break;
                    // 是当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        // 标记为未滚动
                        scrollFlag = false;

                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // 当开始滑动并且超过一屏时
                if (scrollFlag
                        && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(MyPublishImageActivity.this)) {
                    // 下滑时显示返回顶部按钮，上滑时隐藏
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);

                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }

            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position <= lists.size() - 1) {
                }
            }
        });
    }
}
