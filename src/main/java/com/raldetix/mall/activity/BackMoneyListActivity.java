/*
 * Shows the current user's refund records as a paged list with pull-to-refresh, load-more and a
 * back-to-top button. onCreate binds the views, adds a footer and requests page 0.
 * queryFlyBaseInfo posts the user id, token and page number as JSON, appends returned items to
 * lists, and reports to the handler h as message 1 (success), 2 (error or non-200 status) or 3 (no
 * network). The handler updates the views and uses index to tell a first page from a load-more.
 * Pull-to-refresh and a successful return from the search screen reset lists, yema and index and
 * query page 0 again.
 */
package com.raldetix.mall.activity;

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
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.adapter.BackMoneyListAdapter;
import com.raldetix.mall.model.BackMoneyListModel;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BackMoneyListActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.flybaseListview)
    ListView listview;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    /**
     * True only until the first query starts, so the full-screen loading overlay appears for the
     * initial load alone.
     */
    boolean isFirstCome = true;
    private int companyId;
    /**
     * Static handle to the live activity, used as the Context for preferences, intents and
     * screen-size checks; onDestroy clears it.
     */
    public static BackMoneyListActivity instance = null;
    private TextView tv_more;
    View footerLayout;
    private ProgressBar pb;
    /**
     * True only while the user drags the list with a finger; onScroll ignores flings and
     * programmatic scrolls.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * Backs the adapter. Refreshing replaces it with a new list instead of clearing it, which lets
     * an in-flight request see that its results are stale.
     */
    private List<BackMoneyListModel.ItemsBean> lists;
    String userid, userToken;
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    private BackMoneyListAdapter adapter;

    /**
     * Zero means the next handler result is a first page; loadData adds 10 per load-more. The
     * handler and case 3 only test whether it is zero.
     */
    int index = 0;
    /**
     * Total record count reported by the server; loadData stops paging once lists.size() reaches
     * it.
     */
    int news_size = 0;

    /**
     * Next page number to request. It rises only after a successful page, so a failed page is
     * asked for again on the next load-more.
     */
    int yema = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_money_list);
        instance = this;
        ButterKnife.bind(this);
        initView();
        initSwipeRefresh();
        setListener();
    }

    public void initView() {
        tv_title.setText("退款");
        iv_rightmenu.setVisibility(View.INVISIBLE);
        // Falls back to "0" for the user id and an empty token when the preferences hold none.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        companyId = getIntent().getIntExtra("companyId", 0);
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        // The footer holds the "load more" text and a progress bar. It is added before the handler
        // sets any adapter, which older platform versions require for addFooterView.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        listview.addFooterView(footerLayout);
        lists = new ArrayList<>();
    }

    public void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:// 滑动停止
                        scrollFlag = false;
                        // When both checks hold, as in a list shorter than the screen, the second
                        // one wins and the button stays hidden.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:// 正在滑动
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING:// 手指抛动时候
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {// 滑动时
                    // If the list's bottom edge is above the window height, the content does not
                    // fill the screen, so the button is left as it is.
                    if (DensityUtils.getScreenViewBottomHeight(listview) < DensityUtils.getWindowHeight(instance)) {// 未满屏时
                        return;
                    }

                    // Moving down shows the button and moving up hides it. For example, a first
                    // visible item going from 3 to 5 shows it, and going from 5 to 2 hides it.
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        // 列表点击监听
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Positions at or past lists.size() belong to the footer. With 10 records, a tap
                // on position 10 is ignored.
                if (position >= lists.size()) {
                    return;
                }
                Intent intent = new Intent(instance, BackMoneyDetailActivity.class);
                // The detail screen receives the order id as "orderId" and the refund record id as
                // "bId".
                int fly_base_id = lists.get(position).getOrderID();
                intent.putExtra("orderId", fly_base_id);
                intent.putExtra("bId", lists.get(position).getRefundRecordID());
                BackMoneyListActivity.this.startActivity(intent);
                view.setSelected(true);
            }

        });
    }

    /**
     * 初始化SwipeFreshLayout
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark, android.R.color.holo_red_light, android.R.color.black);
        queryFlyBaseInfo(0);
    }

    /**
     * 查询退款列表
     *
     * @param size 页码
     */
    public void queryFlyBaseInfo(int size) {
        // The overlay is shown only on the first call; the handler hides it after every message.
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }

        String url = StringUtils.BACKMONEYLIST;

        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        Map<String, Object> map = new HashMap<>();
        map.put("UserToken", userToken);
        map.put("UserID", userid);
        map.put("yema", size);

        // The body is a JSON object with keys UserToken, UserID and yema (the page number).
        params.setBodyContent(new JSONObject(map).toString());

        // Without a connection no request is sent; message 3 goes straight to the handler.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            // Captures the list current when the request starts. If onRefresh or a search result
            // replaces lists before the response arrives, onSuccess drops the old page instead of
            // appending it to the new list.
            final List<BackMoneyListModel.ItemsBean> target = lists;
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    if (target != lists) {
                        return;
                    }
                    Gson gson = new Gson();

                    BackMoneyListModel flyinfoList = gson.fromJson(response, BackMoneyListModel.class);
                    if (flyinfoList.getStatus() == 200) {
                        List<BackMoneyListModel.ItemsBean> zixunListx = flyinfoList.getItems();

                        // Count is the server's total, not the size of this page.
                        news_size = flyinfoList.getCount();

                        for (BackMoneyListModel.ItemsBean ziinfo : zixunListx) {
                            lists.add(ziinfo);
                        }
                        // Advanced before message 1 is sent, so the handler already sees the new
                        // page number.
                        yema++;
                        Message m = Message.obtain(h, 1);
                        h.sendMessage(m);
                    } else {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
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

    // 创建handler 处理子线程发送的消息
    private Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // A first page (index 0, including after a refresh) gets a fresh adapter and a
                    // toast with the total. A later page reuses the adapter, restores the footer
                    // text and ends the load-more state.
                    if (index == 0) {
                        adapter = new BackMoneyListAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToast(BackMoneyListActivity.this, "共" + news_size + "条");
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // A nonzero yema means at least one page has loaded, so a failure is treated
                    // as the end of the data and the footer is disabled. With yema 0, the empty
                    // state is shown instead.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        // A non-empty DataUtils.searchResult selects the "no results found" image
                        // and text; otherwise the generic "no content" state is shown.
                        if (!DataUtils.searchResult.equals("")) {
                            iv_error.setImageResource(R.mipmap.shousuo_weizhaodaojieguo);
                            tv_error.setText("对不起，未找到结果");
                        } else {
                            listview.setVisibility(View.GONE);
                            iv_error.setImageResource(R.mipmap.wuneirong);
                            tv_error.setText("很抱歉，暂无更多内容呢~");
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                case 3:
                    // During a load-more the loaded rows stay visible and only the footer is
                    // restored. On a first page the no-network state replaces the list.
                    if (index != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setLoading(false);
                        break;
                    }
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
            }
            // 隐藏加载视图
            rl_loading.setVisibility(View.GONE);
        }
    };

    @Override
    public void onRefresh() {
        // Resets paging to page 0 and re-enables the footer that end-of-data may have disabled.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");

        // A new list, rather than clear(), makes responses still in flight for the old list fail
        // the target check in onSuccess.
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);

        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    private void loadData() {
        // Only whether index is zero matters to the handler; the step of 10 has no other use in
        // this class.
        index += 10;
        // When every record the server counted is already held, no request is sent. For example, a
        // count of 5 with 5 items in lists disables the footer.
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
    public void onLoad() {
        loadData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                Intent intent = new Intent(instance, SearchResultActivity.class);
                intent.putExtra("isBase", true);
                // Request code 200 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);// 使Listview回到顶部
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
        // Only a successful return from the search screen resets paging and reloads page 0, as
        // onRefresh does, but it leaves the footer's visibility and the loading state unchanged.
        if (resultCode == RESULT_OK && requestCode == 200) {
            lists = new ArrayList<>();
            yema = 0;
            index = 0;
            tv_more.setEnabled(true);
            tv_more.setText("加载更多");

            queryFlyBaseInfo(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics calls in onResume and onPause are paired so each visit to this
        // screen is recorded as a session.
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
        // Clears the static handle only if it still points to this activity, so a newer instance
        // created first keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }
}
