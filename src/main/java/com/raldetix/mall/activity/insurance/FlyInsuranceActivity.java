/*
 * Shows a paged list of flight insurance products fetched over HTTP, with pull-to-refresh, a
 * load-more footer and a back-to-top button. initDongData posts a JSON page request, and its
 * callback appends the results to mDongData and posts a message to the Handler h, which switches
 * the list, footer, loading overlay and error views. Paging relies on shared counters: yema is the
 * next page number, index tells the handler whether to build a new adapter (0) or update the
 * existing one, and news_size is the server's total count. onCreate must bind the views before
 * initViews, and initViews must run before initSwipeRefresh, because the first request touches the
 * list and the footer.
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

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.adapter.FlyInsuranceAdapter;
import com.raldetix.mall.model.FlyInsuranceModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FlyInsuranceActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{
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
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;


    /**
     * Footer parts are created in initViews only when the list has no footer yet; tv_more serves
     * both as the load-more button and as the end-of-data label.
     */
    private TextView tv_more;
    View footerLayout;
    private ProgressBar pb;
    /**
     * scrollFlag is true only while a finger drags the list, so onScroll ignores flings and
     * programmatic scrolls.
     */
    private boolean scrollFlag = false;// 滑动标记
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    Intent intent;
    String userid;
    /**
     * index rises by 10 on each load-more and is reset to 0 on refresh; the handler only checks
     * whether it is 0. yema counts pages loaded successfully and is sent as CurPage. news_size
     * holds the total from the last successful response.
     */
    int index=0;
    int news_size=0;
    int yema=0;
    FlyInsuranceModel bannersModel;
    FlyInsuranceAdapter adapter;
    List<FlyInsuranceModel.DataBean.ListDateBean> mDongData;
    /**
     * Set to this in onCreate and used as the Context for preferences, network checks, toasts, the
     * adapter and intents.
     */
    public FlyInsuranceActivity instance = null;
    /**
     * Message codes: 1 means a page arrived, 2 means the server returned no page or the response
     * could not be parsed, and 3 means there is no network.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading overlay is hidden for every message code, including unknown ones.
            rl_loading.setVisibility(View.GONE);
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // For the first page the handler builds a new adapter over the current
                    // mDongData, so a refresh that replaced the list gets a fresh adapter. Later
                    // pages hand the same list to the existing adapter and restore the footer.
                    if (index == 0) {
                        adapter = new FlyInsuranceAdapter(instance, mDongData);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        adapter.setmData(mDongData);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    mSwipeRefreshLayout.setRefreshing(false);
                    // With at least one page loaded, this marks the end of the data, for example a
                    // request for page 3 after pages 0 to 2 succeeded, and the footer is disabled.
                    // With no page loaded, the list is replaced by the empty-state image.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.qzkj_hmrfxian);
                    }
                    break;
                // The offline state also hides the search result bar and stops both the refresh
                // and the load spinners.
                case 3:
                    ll_searchResult.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_insurance);
        ButterKnife.bind(this);
        instance=this;
        initViews();
        setListener();
        initSwipeRefresh();
    }

    public void initViews(){
        mDongData = new ArrayList<>();
        // Kept as a string, with "0" when no user id was saved.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();

        iv_clear.setOnClickListener(this);
        iv_rightmenu.setVisibility(View.INVISIBLE);
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        tv_title.setText("飞行保险");
        // The guard stops a second footer from being added if initViews runs again; tv_more and pb
        // are assigned only here.
        if (listview.getFooterViewsCount() == 0) {
            footerLayout = this.getLayoutInflater().inflate(R.layout.list_item_more, null);
            tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
            pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
            tv_more.setOnClickListener(this);
            listview.addFooterView(footerLayout);
        }
    }

    public void initSwipeRefresh(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        // The first page is requested only after the listeners are set and the footer exists,
        // because the error callback touches pb and tv_more.
        initDongData(0);
    }


    /**
     * 动态的列表数据
     */
    private void initDongData(final int size) {
        // size is the page number sent as CurPage with a fixed PageSize of 10; for example, size 2
        // sends CurPage 2 and PageSize 10 in the JSON body.
        rl_loading.setVisibility(View.VISIBLE);
        String url = StringUtils.FLYINSURANCELIST;
        RequestParams params = new RequestParams(url);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("CurPage", size);
        map.put("PageSize", 10);
        JSONObject json = new JSONObject(map);
        params.setBodyContent(json.toString());

        // When offline, no request is sent and message 3 shows the network error view.
        if (!NetWorkUtils.isConnected(instance)) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
            rl_loading.setVisibility(View.GONE);
        } else {
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        Gson gson = new Gson();
                        bannersModel = gson.fromJson(result, FlyInsuranceModel.class);
                        // Each item is appended to mDongData, so repeated loads accumulate, and
                        // only a refresh or a clear starts a new list. yema advances only on state
                        // 200, so a failed page is requested again with the same number on the
                        // next load.
                        if (bannersModel.getState() == 200) {// 200-->取得数据
                            List<FlyInsuranceModel.DataBean.ListDateBean> itemsBean = bannersModel.getData().getListDate();
                            news_size = bannersModel.getData().getToTalNum();
                            for (FlyInsuranceModel.DataBean.ListDateBean zi : itemsBean) {
                                mDongData.add(zi);
                            }
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } else {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    } catch (Exception e) {
                        // Parse failures, a missing data block and a null item list all end up
                        // here and are treated like an empty response.
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A toast, and the loading overlay, refresh spinner and footer progress are
                    // stopped so that the list can be refreshed or loaded again.
                    ToastUtils.showToast(instance, "error");
                    rl_loading.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    pb.setVisibility(View.GONE);
                    tv_more.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * 监听器
     */
    public void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 滑动时
                        scrollFlag = false;
                        break;
                    // When the list stops, the button shows if the last row is visible (getCount
                    // includes the footer) and hides if the first row is visible; at the top,
                    // hiding wins because that check runs second.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 停止滑动时
                        scrollFlag = false;
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 触摸手指能看见列表项时
                        scrollFlag = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This runs only during a drag and only when DensityUtils reports the list's
                // bottom at or past the window height; moving down the list shows the button and
                // moving up hides it.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                    if (firstVisibleItem > lastVisibleItemPosition) {// 判断滑动方向
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {// 如果是上拉过程，则悬浮按钮隐藏
                        iv_backtotop.setVisibility(View.GONE);
                    } else
                        return;
                    // Reached only when the first row changed; an unchanged first row returns
                    // early and leaves the remembered position as it was.
                    lastVisibleItemPosition = firstVisibleItem;// 滑动后记录当前位置
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    // The position is used directly as an index into mDongData, and any exception
                    // from the lookup or the launch is caught, so the click then does nothing. The
                    // product id reaches the detail screen as a string extra.
                    if (position <=mDongData.size()) {
                        Intent intent = new Intent(instance,FlyInsuranceDetailActivity.class);
                        int xxId = mDongData.get(position).getInsuranceProductID();
                        intent.putExtra("insuranceId", xxId+"");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * 刷新数据的操作
     */
    private void returnOperate() {
        // The counters go back to the first page and the footer is enabled again. mDongData is
        // replaced before the request so the callback appends to the new list, and index 0 makes
        // the handler build a new adapter for it.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        mDongData = new ArrayList<FlyInsuranceModel.DataBean.ListDateBean>();
        initDongData(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onStop under the same page name.
        JAnalyticsInterface.onPageStart(instance, "Android-飞行保险列表");
    }
    @Override
    protected void onStop() {
        super.onStop();
        JAnalyticsInterface.onPageEnd(instance, "Android-飞行保险列表");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            // Clearing reloads the first page the same way a refresh does, but leaves the footer's
            // visibility and the load spinner as they are.
            case R.id.iv_clear:
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                mDongData = new ArrayList<FlyInsuranceModel.DataBean.ListDateBean>();
                initDongData(0);
                break;
            case R.id.text_more:
                loadData();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh discards the loaded items and starts again from page 0.
        returnOperate();
    }

    @Override
    public void onLoad() {
        // The refresh layout's load gesture takes the same path as a tap on the footer.
        loadData();
    }

    private void loadData() {
        // index only needs to become non-zero so the handler takes the update path. If the loaded
        // count equals the server total, nothing is requested; for example, a total of 25 after
        // pages 0, 1 and 2 have loaded 25 items. Otherwise page yema is fetched while the footer
        // shows progress.
        index = index + 10;
        if (news_size == mDongData.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            initDongData(yema);
        }
    }

}
