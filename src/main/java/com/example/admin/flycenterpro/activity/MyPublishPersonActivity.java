/*
 * Shows the talent entries a given user has published, fetched page by page from the server with
 * pull-to-refresh and a load-more footer. queryFlyBaseInfo builds the request from the user id and
 * page number, parses the JSON reply with Gson, appends the items to lists and advances yema. It
 * then posts a message to the handler h, which switches between the list and an error panel. The
 * index field tells h whether to build a new adapter or refresh the existing one, and onRefresh
 * resets index, yema and lists before asking again for page 0.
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
import com.example.admin.flycenterpro.adapter.MyPublishPersonAdapter;
import com.example.admin.flycenterpro.model.PublishPersonModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 发布的人才
 */
public class MyPublishPersonActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.publishpersonListview)
    ListView listview;
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;

    /**
     * Footer row holding tv_more, the load-more text, and pb, its spinner; the two are swapped
     * while a page is loading.
     */
    View footerLayout;
    private TextView tv_more;
    //定义刷新控件
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    /**
     * Read from the "userid" intent extra in initView, defaulting to 0, and sent as user_id in
     * every request.
     */
    private int userid;//跳过来接住的 用户id
    /**
     * Collects the items of every page loaded since the last refresh; the adapter is handed this
     * list, and onRefresh swaps in a new one.
     */
    private List<PublishPersonModel.RckItemsBean> lists;

    /**
     * True only during a finger drag; onScroll ignores movement once a fling starts or scrolling
     * stops.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * First visible position at the last direction change, compared with the current one to tell
     * scrolling down from scrolling up.
     */
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    Intent intent;

    private MyPublishPersonAdapter adapter;
    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy only while it
     * still points at this instance.
     */
    public static MyPublishPersonActivity instance = null;

    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;

    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;

    /**
     * 0 means no adapter exists yet for the current data; loadData adds 10 on each load-more, and
     * onRefresh resets it so the next success builds a new adapter.
     */
    int index = 0;

    /**
     * Total item count reported by the server. loadData compares it with lists.size() to decide
     * whether more pages remain; for example, a count of 25 with 25 items loaded ends paging.
     */
    int news_size = 0; //用来接住返回的 各item数量

    /**
     * 页码值  从请求的链接里 &yema=0
     */
    int yema = 0;

    private ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish_person);
        instance = this;

        // Must run before initView, which uses the bound listview, ll_leftback and iv_backtotop.
        ButterKnife.bind(this);

        initView();

        // Created before initSwipeRefresh because that call starts the first request, whose
        // success path appends to this list.
        lists = new ArrayList<PublishPersonModel.RckItemsBean>();
        initSwipeRefresh();

        setListener();
    }

    public void initSwipeRefresh() {
        // Shows the spinner at once for the initial load; each handler case turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        //设置刷新监听器
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        //设置刷新动画的颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        queryFlyBaseInfo(0);

    }

    /**
     * Message 1 means a page arrived, 2 means the server has nothing more, and 3 means no network
     * or a failed request. As a field it is created while the activity is constructed and bound to
     * that thread's looper.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);

                    // index 0 covers the first load and any load after a refresh, so a new adapter
                    // is built over the current lists. Otherwise the existing adapter is given the
                    // grown list.
                    if (index == 0) {//第一次走到这里
                        adapter = new MyPublishPersonAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        // Restores the footer text that loadData hid while the progress bar
                        // showed.
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }

                    break;

                case 2:
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    // With pages already shown, a 400 reply only stops the spinners; the empty
                    // panel appears only when nothing has been loaded.
                    if (!lists.isEmpty()) {
                        break;
                    }
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.gerenzhongxin_wodejifen_zanwunierong);
                    tv_error.setText("很抱歉，暂无更多内容呢~");
                    break;

                case 3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    // Unlike case 2, the list is hidden even when earlier pages are on screen.
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
        }
    };

    /**
     * size is the page number sent as yema; for example, user 7 asking for page 2 gives
     * ?user_id=7&yema=2&type=Rencaiku. Results reach the UI only as messages to h.
     */
    public void queryFlyBaseInfo(int size) {

        String url = StringUtils.MYPUBLISH + "?user_id=" + userid + "&yema=" + size + "&type=Rencaiku";//加载第几页

        // Offline devices get the network error panel without any request being made.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {//没网
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);

        } else {
            OkHttpClientManager
                    .getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {
                            Message m = Message.obtain(h, 3);
                            h.sendMessage(m);
                        }

                        @Override
                        public void onResponse(String response) {
                            Gson gson = new Gson();
                            PublishPersonModel flyinfoList = gson.fromJson(response, PublishPersonModel.class);

                            // Status 200 carries items and 400 means none are left; any other
                            // status posts no message to h.
                            if (flyinfoList.getStatus() == 200) {//服务器有数据返回
                                List<PublishPersonModel.RckItemsBean> zixunListx = flyinfoList.getRck_items();

                                news_size = flyinfoList.getCount();

                                // Appends so each page extends the list, and yema then names the
                                // next page to request.
                                lists.addAll(zixunListx);
                                yema++;
                                Message m = Message.obtain(h, 1);
                                h.sendMessage(m);

                            } else if (flyinfoList.getStatus() == 400) {//无更多信息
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
        //返回
        ll_leftback.setOnClickListener(this);

        //加载更多
        footerLayout = this.getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);

        iv_backtotop.setOnClickListener(this);


        // The footer becomes the last row, so the list count is one more than lists.size().
        listview.addFooterView(footerLayout); //add list footer
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_leftback:
                finish();
                break;
            case R.id.text_more:
                loadData();
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
        }
    }

    private void loadData() {
        // Incremented before the check, so index is non-zero even when nothing more is fetched,
        // and h then takes its update branch.
        index = index + 10;

        // Equal counts mean every server item is present, so the footer reads as finished and
        // ignores taps until onRefresh enables it. Before any page arrives both values are 0, so a
        // load-more at that point is also treated as finished.
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            // yema was incremented after the last success, so this asks for the following page.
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

        // Resetting both makes the next success count as a first load on page 0.
        index = 0;
        yema = 0;

        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        // A new list is created rather than clearing the one already handed to the adapter.
        lists = new ArrayList<PublishPersonModel.RckItemsBean>();
        queryFlyBaseInfo(0);

        // Resets the footer in case a load-more was still showing its spinner.
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);

    }

    @Override
    public void onLoad() {

        // Pull-up loading from RefreshLayout takes the same path as tapping the footer.
        loadData();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session start, paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is left alone if a newer instance has already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    private void setListener() {

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    // 当不滚动时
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
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // During a drag, and only when the visible height DensityUtils reports for the
                // list is at least the window height, the button follows direction. Moving to
                // later items shows it, moving back hides it, and an unchanged position returns
                // early without updating lastVisibleItemPosition.
                if (scrollFlag) {
                    // 获取可见区域高度
                    int visibleHeight = DensityUtils.getScreenViewBottomHeight(listview);

                    if (visibleHeight >= DensityUtils.getWindowHeight(MyPublishPersonActivity.this)) {
                        // 大于等于一屏，判断滚动方法
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.VISIBLE);

                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.GONE);
                        } else {
                            return;
                        }

                        lastVisibleItemPosition = firstVisibleItem;

                    } else {
                        return;
                    }

                }
            }
        });


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from lists.size() onward belong to the footer row rather than to an
                // item.
                if (position <= lists.size() - 1) {

                }


            }
        });

    }


}
