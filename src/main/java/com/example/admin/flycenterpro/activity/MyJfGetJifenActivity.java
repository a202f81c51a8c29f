/*
 * Shows a paged list of one user's points records, either earned (position extra 1) or spent (any
 * other value). onCreate reads the extra and the stored user id, adds a load-more footer, then
 * fetches page 0. Pull-to-refresh starts over from page 0, and the footer label or the layout's
 * load callback fetches the next page. Each network result becomes a message for the handler h,
 * which switches between the list and the error panel and stops the refresh and load spinners. The
 * counters index, yema and news_size, together with the shared lists, carry paging state between
 * these calls.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.example.admin.flycenterpro.adapter.MyFlyJiFenAdapter;
import com.example.admin.flycenterpro.model.JifenDetailsModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/*
积分 明细
* */
public class MyJfGetJifenActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.flygetjifenListview)
    ListView listview;

    View footerLayout;
    /**
     * True only while a finger drags the list, so onScroll ignores events during flings and while
     * idle.
     */
    private boolean scrollFlag = false;
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    /**
     * Footer label and spinner, inflated in initView; they swap visibility while a next page
     * loads.
     */
    private TextView tv_more;
    private ProgressBar pb;
    Intent intent;
    private MyFlyJiFenAdapter adapter;
    /**
     * Holds every row loaded so far; responses append to it, and onRefresh replaces it with a new
     * empty list before refetching.
     */
    private List<JifenDetailsModel.ItemsBean> lists;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    SharedPreferences sp;
    /**
     * Stays 0 when no login id is stored, and is sent as user_id in every query.
     */
    private int userid;
    /**
     * Only ever compared with 0. At 0 the next success builds a new adapter; any other value makes
     * it append to the existing one. loadData adds 10 on each call and onRefresh resets it.
     */
    int index = 0;
    /**
     * Total record count reported by the server, read from the count of the last item received;
     * loadData stops fetching once lists reaches it.
     */
    int news_size = 0;
    /**
     * Next page number to request; it grows by one on each status 200 response.
     */
    int yema = 0;
    /**
     * Record type from the intent extra, also sent as the query's type; -1 means no extra was
     * given, and then no query is made.
     */
    int position = -1;
    /**
     * Refers to the live activity from onCreate until onDestroy.
     */
    public static MyJfGetJifenActivity instance = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jf_get_jifen);
        instance = this;
        // Binding must come before isLogin and initView, because both use bound views.
        ButterKnife.bind(this);
        isLogin();
        initView();
        // Created before the first query, because the response callback appends to it.
        lists = new ArrayList<>();
        initSwipeRefresh();
        setListener();
    }

    //登录
    public void isLogin() {
        intent = getIntent();
        position = intent.getIntExtra("position", -1);
        // Example: extra 1 sets the earned title and 0 sets the spent title; without the extra,
        // the title from the layout stays.
        if (position != -1) {
            if (position == 1) {
                tv_title.setText("获取明细");
            } else {
                tv_title.setText("消费明细");
            }
        }
        sp = this.getSharedPreferences("LoginMessage", Context.MODE_PRIVATE);

        // This local shadows the field. The field is only set for a non-zero stored id, so without
        // a login it keeps its default of 0.
        int userid = sp.getInt("userid", 0);
        if (userid != 0) {
            this.userid = userid;
        }
    }

    //初始化刷新控件
    public void initSwipeRefresh() {
        // The spinner stays on until the handler clears it when the first answer arrives.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark, android.R.color.holo_red_light, android.R.color.black);
        // Without a type, no request is sent.
        if (position != -1) {
            queryFlyBaseInfo(0, position);
        }
    }

    //积分详情 接口
    public void queryFlyBaseInfo(int size, int type) {
        // Example: userid 7, size 2 and type 1 give the JIFENDETAILS address followed by
        // ?user_id=7&yema=2&type=1.
        String url = StringUtils.JIFENDETAILS + "?user_id=" + userid + "&yema=" + size + "&type=" + type;
        // When offline, message 3 shows the no-network panel and no request is made.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed first page (index 0) shows the network-error panel. A failed later
                    // page sends 1, which redraws the rows already held and hides the footer
                    // spinner.
                    Message m = Message.obtain(h, index == 0 ? 3 : 1);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {

                    Gson gson = new Gson();
                    JifenDetailsModel flyinfoList = gson.fromJson(response, JifenDetailsModel.class);
                    // Status 200 appends every item and advances yema, and 400 shows the
                    // empty-content panel; any other status sends no message and leaves the views
                    // as they were.
                    if (flyinfoList.getStatus() == 200) {
                        List<JifenDetailsModel.ItemsBean> zixunListx = flyinfoList.getItems();
                        for (JifenDetailsModel.ItemsBean ziinfo : zixunListx) {
                            // Every item carries the total count, so after the loop news_size
                            // holds the value from the last item; an empty page leaves it
                            // unchanged.
                            news_size = ziinfo.getCount();
                            lists.add(ziinfo);
                        }
                        yema = yema + 1;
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

    //初始化控件
    public void initView() {
        ll_leftback.setOnClickListener(this);
        // Inflated without a parent and added as a footer before any adapter is set; it holds the
        // load-more label and spinner.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        // Tapping the label loads the next page through onClick.
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        listview.addFooterView(footerLayout);
    }

    //监听状态改变
    private void setListener() {

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // getCount includes the footer, so this shows the button once the footer
                        // row is on screen. When the first row is also visible, the next check
                        // hides it again, so a list that fits on one screen never shows it.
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
                    // 判断是否显示Top事件 iv_backtotop;
                    if (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(MyJfGetJifenActivity.this)) {
                        // 判断滚动方向
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            //向下滑动
                            iv_backtotop.setVisibility(View.VISIBLE);
                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            //向上滑动
                            iv_backtotop.setVisibility(View.GONE);
                        } else {
                            // When the first row is the same as last time, the direction is
                            // unknown, so both the button and the stored position are left alone.
                            return;
                        }
                        // Example: the previous first row was 3 and it is now 5, so the button
                        // shows and 5 is stored; a later value of 4 hides it.
                        lastVisibleItemPosition = firstVisibleItem;
                    }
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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_more:
                loadData();
                break;
            case R.id.ll_leftback:
                finish();
                break;
            case R.id.iv_backtotop:
                // 回到顶部
                listview.smoothScrollToPosition(0);
                break;
        }

    }

    //加载更多
    private void loadData() {
        // index grows even when no request follows; it only matters as non-zero, which tells the
        // handler to append rather than build a new adapter.
        index += 10;
        // Example: with a server count of 25 and 25 rows held, the label says all data is loaded
        // and stops responding to taps; onRefresh re-enables it.
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            // The label stays hidden and the spinner visible until the handler's reply restores
            // them.
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            if (position != -1) {
                queryFlyBaseInfo(yema, position);
            }
        }

    }


    //返回键
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resetting index to 0 makes the next success create a fresh adapter over the new list;
        // the old adapter keeps the old list until then.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        if (position != -1) {
            queryFlyBaseInfo(0, position);
        }
        // The footer is reset right away, without waiting for the reply.
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    //加载更多
    @Override
    public void onLoad() {
        // The layout's load-more callback takes the same path as tapping the footer label.
        loadData();
    }

    /**
     * handler lists数据，判断下拉刷新，加载更多
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    if (index == 0) {
                        adapter = new MyFlyJiFenAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        // The list may have grown, or been replaced by onRefresh, so the adapter
                        // is given the current list before it is notified.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.gerenzhongxin_wodejifen_zanwunierong);
                    tv_error.setText("很抱歉，暂无更多内容呢~");
                    // Both error cases stop both spinners and restore the footer label, so a later
                    // pull or tap can retry.
                    mSwipeRefreshLayout.setRefreshing(false);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setLoading(false);
                    break;
                case 3:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setLoading(false);
                    break;
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session call here is paired with the one in onPause.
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
        // Cleared only if it still refers to this activity, so a newer instance's reference
        // survives this one's destruction.
        if (instance == this) {
            instance = null;
        }
    }
}
