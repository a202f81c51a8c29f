/*
 * Shows the user's insurance policies as a paged list fetched from a server, with pull-to-refresh,
 * load-more and a back-to-top button. onCreate binds the views, reads the user id and token from
 * preferences, and adds a footer row. It then requests page 0. initDongData posts the page request
 * and appends results to mDongData, then reports success, failure or no-network to the Handler h
 * as message 1, 2 or 3. The handler switches the list, footer and error panel to match. The fields
 * index, yema and news_size carry the paging state between requests, and both refresh and
 * load-more change them.
 */
package com.raldetix.mall.activity.insurance;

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
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.adapter.MyInsuranceAdapter;
import com.raldetix.mall.model.MyInsuranceModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的保单
 */
public class MyInsuranceActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.circlefindListview)
    ListView listview;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    //滑动监听的变量
    private boolean scrollFlag = false;// 标记是否滑动 和列表是否在最上方
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    /**
     * Holds the most recently parsed server response.
     */
    MyInsuranceModel bannersModel;
    Intent intent; //页面跳转
    String userid;//用户id值
    String userToken;//用户token值
    /**
     * Holds every row loaded so far across pages; the adapter is built on this list.
     */
    List<MyInsuranceModel.DataBean.ListDateBean> mDongData; //动态列表
    /**
     * Only tested against 0. When it is 0, the handler builds a new adapter; otherwise it updates
     * the existing one. It grows by 10 on each load-more and is reset to 0 on refresh.
     */
    int index = 0;//记录当前位置，下次用
    /**
     * The total row count the server reports, compared with mDongData.size() to decide whether any
     * pages remain.
     */
    int news_size = 0;// 数据的总条数
    /**
     * Counts pages loaded so far, so it is also the CurPage sent for the next page. It starts at 0
     * and rises by 1 after each successful page.
     */
    int yema = 0;
    MyInsuranceAdapter adapter;
    //底部加载更多
    View footerLayout;
    private TextView tv_more;
    private ImageView image_end;
    private ProgressBar pb;
    /**
     * Set in onCreate and used as the Context inside the listeners, the network callback and the
     * handler.
     */
    public MyInsuranceActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_insurance);
        // Binding must run before initViews, which uses the bound fields. instance must be set
        // before initViews, because the preference reads use it.
        ButterKnife.bind(this);
        instance = this;
        initViews();//初始化
        setListener();//监听
        initSwipeRefresh();//初始化动态数据
    }

    //初始化
    public void initViews() {
        mDongData = new ArrayList<>();
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();

        iv_rightmenu.setVisibility(View.INVISIBLE);
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        tv_title.setText("我的保单");

        // Adds the load-more footer only when the list has none, so the list never gets a second
        // footer. The footer row sits at position mDongData.size().
        if (listview.getFooterViewsCount() == 0) {
            footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
            tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
            image_end = (ImageView) footerLayout.findViewById(R.id.image_end);
            pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
            tv_more.setOnClickListener(this);
            listview.addFooterView(footerLayout);
        }
    }

    //加载动画
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        // Points the refresh layout at the list before the first request is made.
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        initDongData(0);//加载我的保单列表
    }

    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    //初始化我的保单列表
    private void initDongData(int size) {
        rl_loading.setVisibility(View.VISIBLE);
        String url = StringUtils.MYINSURANCELIST;
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        //构建Json对象
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("CurPage", size);
        map.put("PageSize", 10);
        map.put("UserToken", userToken);
        params.setBodyContent(new JSONObject(map).toString());
        if (!NetWorkUtils.isConnected(instance)) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
            rl_loading.setVisibility(View.GONE);
        } else {
            org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    try {
                        Gson gson = new Gson();
                        bannersModel = gson.fromJson(response, MyInsuranceModel.class);
                        // Only state 200 counts as success. Any other state, or an exception such
                        // as a parse failure or missing data, sends message 2.
                        if (bannersModel.getState() == 200) {//操作正常
                            List<MyInsuranceModel.DataBean.ListDateBean> itemsBean = bannersModel.getData().getListDate();
                            news_size = bannersModel.getData().getToTalNum();//获取数据的总条数
                            // Appends to the current list, so pages build up in order. After a
                            // refresh, this is the fresh list set in returnOperate.
                            for (MyInsuranceModel.DataBean.ListDateBean zi : itemsBean) {
                                mDongData.add(zi);
                            }
                            // Advances the page counter only on success, so a failed page is
                            // requested again with the same CurPage on the next load-more.
                            yema = yema + 1;// 页码变量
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

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // Shows an "error" toast, then takes the same message-2 path as a bad
                    // response.
                    ToastUtils.showToast(instance, "error");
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

    //监听
    public void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // scrollFlag is true only while a finger drags the list, so onScroll changes
                    // the button only during drags and not during flings.
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;// 设置正在滚动
                        break;
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // getCount includes the footer, so this fires when the footer row is
                        // visible. The next check runs afterward and wins if the list is also at
                        // the top.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Acts only once DensityUtils reports the list's bottom at or beyond the window
                // height. Scrolling down shows the button, and scrolling up hides it. An unchanged
                // first item returns early without updating lastVisibleItemPosition.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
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
                try {
                    // Skips the footer row, whose position equals mDongData.size(). The order id
                    // is passed as a string extra.
                    if (position < mDongData.size()) {
                        Intent intent = new Intent(instance, MyInsuranceDetailActivity.class);
                        int xxId =mDongData.get(position).getInsuranceOrderID();
                        intent.putExtra("insuranceId", "" + xxId);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    // 下拉刷新时重置分页并重新加载
    private void returnOperate() {
        // Resets the paging state so that the handler's index == 0 branch builds a new adapter on
        // the fresh list. The new list must be assigned before initDongData(0), because the
        // success callback appends to mDongData.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        mDongData = new ArrayList<>();
        initDongData(0);//初始化动态数据
        tv_more.setVisibility(View.VISIBLE);
        image_end.setVisibility(View.GONE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    /**
     * Runs every UI change after a request and always hides the loading overlay first. Message 1
     * means a page arrived, 2 means a failure or bad response, and 3 means no network.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            rl_loading.setVisibility(View.GONE);
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    if (index == 0) {
                        adapter = new MyInsuranceAdapter(instance, mDongData);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        adapter.setmData(mDongData);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        image_end.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A yema above 0 means at least one page is already shown. In that case the
                    // failure is shown as the end-of-list image in the footer. Otherwise the list
                    // is swapped for the error panel.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.GONE);
                        image_end.setVisibility(View.VISIBLE);
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3://无网络
                    mSwipeRefreshLayout.setLoading(false);
                    mSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    // With no network, replaces the error panel's image and text with the
                    // no-network ones.
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
                case 0:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    //Activity的调用统一实现
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback://左边返回
                this.finish();
                break;
            case R.id.iv_backtotop://回到顶部
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more://加载更多
                // The footer button and the refresh layout's onLoad both go through loadData.
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Example: after two pages, yema is 2 and 20 rows are loaded. If news_size is 25, page 2 is
     * requested and brings the list to 25 with yema at 3. On the next call, 25 equals news_size,
     * so the end image shows and no request is sent.
     */
    private void loadData() {
        index = index + 10;
        if (news_size == mDongData.size()) {
            tv_more.setVisibility(View.GONE);
            image_end.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            initDongData(yema);//初始化动态数据
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        returnOperate();
    }

    //上拉加载
    @Override
    public void onLoad() {
        loadData();
    }
}
