/*
 * Shows a paged list of news items fetched from a server, filtered by a two-level category the
 * user picks. queryFlyTrainingInfo posts the page number and category ids, appends each returned
 * page to the shared lists, bumps yema and posts a message to the handler h. The handler builds or
 * updates the adapter and switches the loading and error panels. Pull-to-refresh and a category
 * pick first reset index, yema and lists, so the next success builds a fresh adapter. Load-more,
 * from a footer tap or RefreshLayout's onLoad, keeps them and asks for page yema. The category
 * tree comes from a separate request in selectDate and is shown through AddressPickTask in show().
 */
package com.example.admin.flycenterpro.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyWorldInformationLibraryAdapter;
import com.example.admin.flycenterpro.model.WorldInformationLibraryModel;
import com.example.admin.flycenterpro.model.personalspace.AddressPickTask;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 环球资讯库页面
 */
public class WorldInformationLibraryActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;  //下拉刷新从而加载数据
    @Bind(R.id.flyhostingingListview)
    ListView listview;
    /**
     * Only the first request shows the full-screen loading panel; later requests rely on the swipe
     * spinner or the footer progress bar.
     */
    boolean isFirstCome = true;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    /**
     * Set to this in onCreate so the anonymous callbacks below can pass the activity as a Context.
     */
    public WorldInformationLibraryActivity instance = null;
    /**
     * Read from the launching intent in initView, defaulting to 0 when the extra is absent.
     */
    private int companyId;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.rl_select_date)
    RelativeLayout rl_select_date;
    @Bind(R.id.tv_selectdate)
    TextView tv_selectdate;

    /**
     * Shared by the request callback and the adapter. It is replaced by a new empty list on
     * refresh or category pick, and otherwise grows by one page per successful response.
     */
    private List<WorldInformationLibraryModel.DataBean.ListDateBean> lists;
    private MyWorldInformationLibraryAdapter adapter;
    View footerLayout;
    private ProgressBar pb;
    private TextView tv_more;
    /**
     * While index is 0, the next successful response creates a new adapter. loadData adds 10, so
     * later responses only update the existing adapter.
     */
    int index = 0;
    /**
     * Total count reported by the server in ToTalNum, compared with lists.size() in loadData to
     * decide whether more pages remain.
     */
    int news_size = 0;
    /**
     * Page number sent as CurPage by load-more. After the first page (CurPage 0) succeeds it
     * becomes 1, so the next load-more asks for page 1. It is only incremented on a 200 response.
     */
    int yema = 0;
    String month = "";  //一级分类ID
    String week = "";   //二级分类ID
    String monthName = "";  //一级分类名称
    String weekName = "";   //二级分类名称

    //分类选择器数据
    ProgressDialog dialog;
    /**
     * Category tree built in selectDate: each Province holds a first-level category and its City
     * entries hold the second-level ones.
     */
    List<Province> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_information_library);
        instance = this;
        // Binding must precede initView, which immediately uses the bound views.
        ButterKnife.bind(this);
        initView();
        // initSwipeRefresh sends the first request, so it needs lists and the footer views created
        // in initView to exist already.
        initSwipeRefresh();
        setListener();
    }

    public void initView() {

        tv_title.setText("环球资讯库");
        companyId = getIntent().getIntExtra("companyId", 0);
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_righticon.setImageResource(R.mipmap.icon_sousuo_black);
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        rl_select_date.setOnClickListener(this);

        // The footer is added to the list before the handler ever sets an adapter. Its row sits
        // after all data rows, which the item-click check relies on.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        listview.addFooterView(footerLayout);

        lists = new ArrayList<>();

    }

    /**
     * 给页面控件增加事件
     */
    public void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断是否滚动到底部或顶部
                        scrollFlag = false;
                        // When the list comes to rest, reaching the last row shows the back-to-top
                        // button and resting on the first row hides it. If both hold, as in a
                        // short list, the hide wins because it runs second.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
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
                // Only drag scrolls change the button, because onScrollStateChanged sets
                // scrollFlag true for TOUCH_SCROLL only. Direction is inferred by comparing the
                // first visible row with the one recorded last time.
                if (scrollFlag) {// 正在滚动
                    // 判断滚动方向
                    if (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            // 正在向上滚动
                            iv_backtotop.setVisibility(View.VISIBLE);

                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            // 正在向下滚动
                            iv_backtotop.setVisibility(View.GONE);

                        } else {
                            // The first visible row did not change, so direction is unknown. The
                            // method leaves without touching the button, and
                            // lastVisibleItemPosition already equals it.
                            return;
                        }
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });

        //给listview绑定点击监听器
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击底部的加载更多条目时不跳转
                if (position >= lists.size()) {
                    return;
                }
                //获取到当前点击条目的资讯ID
                Intent intent = new Intent(getApplicationContext(), FlyInformationDetailActivity.class);
                // The tapped item's Fly_NewsID is passed to the detail screen under the extra name
                // fly_infomation_id.
                int fly_infomation_id = lists.get(position).getFly_NewsID();
                intent.putExtra("fly_infomation_id", fly_infomation_id);
                startActivity(intent);
            }
        });
    }

    /**
     * 给下拉控件配置一些数据
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        //设置下拉刷新时的颜色值
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);

        // Loads the first page (CurPage 0) with month and week still empty strings.
        queryFlyTrainingInfo(month, week, 0);
    }

    /**
     * 访问接口获取数据，将数据绑定到listview中
     */
    public void queryFlyTrainingInfo(String shengfen, String jixing, int size) {

        // Clearing the flag here means a failed first request still never shows the panel again.
        // resetLoadingViews or the handler hides it.
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        String url = StringUtils.FLYINFOMATIONLIBRARYLIST;
        RequestParams params = new RequestParams(url);
        Map<String, Object> map = new HashMap<>();
        // CurPage is 0 for the first page and yema for later ones; PageSize is fixed at 10, and
        // the title filter is always sent empty.
        map.put("CurPage", size);
        map.put("PageSize", 10);
        map.put("NewsTitle", "");
        map.put("FirstClassID", shengfen);
        map.put("SecondClassID", jixing);
        // The map is sent as a JSON string body. For example: CurPage 0, PageSize 10, NewsTitle
        // "", FirstClassID "", SecondClassID "".
        params.setBodyContent(new JSONObject(map).toString());
        // When offline, no request is made: message 3 shows the no-network panel, and yema and
        // lists stay unchanged.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message message = Message.obtain(h, 3);
            h.sendMessage(message);
        } else {
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        Gson gson = new Gson();
                        WorldInformationLibraryModel flyinfoList = gson.fromJson(result, WorldInformationLibraryModel.class);
                        // On state 200, every item of ListDate is appended and news_size is
                        // updated before message 1 is sent. Any other state sends message 2, which
                        // the handler treats as end of data or as an empty result depending on
                        // yema.
                        if (flyinfoList.getState() == 200) {
                            WorldInformationLibraryModel.DataBean zixunListx = flyinfoList.getData();
                            news_size = zixunListx.getToTalNum();
                            for (WorldInformationLibraryModel.DataBean.ListDateBean ziinfo : zixunListx.getListDate()) {
                                lists.add(ziinfo);
                            }
                            yema++;
                            Message message = Message.obtain(h, 1);
                            h.sendMessage(message);
                        } else {
                            Message message = Message.obtain(h, 2);
                            h.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        resetLoadingViews();
                        ToastUtils.showToast(instance, "error");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Network or server errors take the same path as a parse failure: indicators
                    // reset, a toast, and yema unchanged.
                    resetLoadingViews();
                    ToastUtils.showToast(instance, "error");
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

    @Override
    public void onRefresh() {
        //清除数据，重新添加数据
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        queryFlyTrainingInfo(month, week, 0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        // Only the load-more state is cleared here; the pull-to-refresh spinner is stopped by the
        // handler or resetLoadingViews once the response arrives.
        mSwipeRefreshLayout.setLoading(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_leftback:
                finish();
                break;
            //打开搜索页面
            case R.id.iv_rightmenu:
                // Opens the search screen; nothing is passed to it.
                Intent intent = new Intent(instance, WorldILibrarySearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.rl_select_date:
                selectDate();
                break;
            // A footer tap takes the same path as RefreshLayout's onLoad.
            case R.id.text_more:
                //加载更多
                loadData();
                break;
        }
    }

    /**
     * 点击筛选，选择环球资讯库的分类
     */
    private void selectDate() {
        // The dialog is dismissed in both callbacks. dataList is recreated on each tap, so
        // repeated taps do not duplicate categories.
        dialog = ProgressDialog.show(instance, null, "正在初始化数据...", true, true);
        dataList = new ArrayList<Province>();

        String url = StringUtils.DATASELECTOR;

        OkHttpClientManager
                .postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        ToastUtils.showToast(instance, "初始化数据失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // The expected shape is state, then a Data array of first-level
                            // categories. Each has BigclassID, BigclassName and a ChildClass array
                            // whose entries use the same two keys. Ids are stored as strings.
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("state");
                            if (status == 200) {
                                Province province;
                                JSONArray pArray = jsonObject.getJSONArray("Data");
                                for (int i = 0; i < pArray.length(); i++) {
                                    province = new Province();
                                    JSONObject pObject = (JSONObject) pArray.get(i);
                                    province.setAreaId(pObject.getInt("BigclassID") + "");
                                    province.setAreaName(pObject.getString("BigclassName"));
                                    JSONArray cArray = pObject.getJSONArray("ChildClass");
                                    City city;
                                    List<City> cities = new ArrayList<>();
                                    for (int j = 0; j < cArray.length(); j++) {
                                        city = new City();
                                        JSONObject cObject = (JSONObject) cArray.get(j);
                                        city.setAreaId(cObject.getInt("BigclassID") + "");
                                        city.setAreaName(cObject.getString("BigclassName"));
                                        cities.add(city);
                                    }
                                    province.setCities(cities);
                                    dataList.add(province);
                                }
                                // The picker opens only on state 200. If a JSONException occurs,
                                // no picker is shown, but the dialog is still dismissed below.
                                show();
                            } else {
                                ToastUtils.showToast(instance, "初始化数据失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Opens the picker over dataList. It preselects the previously chosen names when both are set,
     * and otherwise the first category and its first child.
     */
    private void show() {
        AddressPickTask task = new AddressPickTask(this, dataList);
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showToast(instance,"数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The first-level id becomes month (sent as FirstClassID) and the second-level id
                // becomes week (SecondClassID). When city is null, week and weekName stay empty.
                weekName = "";
                monthName = "";
                month = "";
                week = "";
                month = province.getAreaId();
                monthName = province.getAreaName();
                if (city != null) {
                    week = city.getAreaId();
                    weekName = city.getAreaName();
                }
                // The label shows both names separated by a space. With no second level it is the
                // first name followed by a trailing space.
                tv_selectdate.setText(monthName + " " + weekName);
                // Same reset as onRefresh, so the filtered results replace the list from page 0.
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<>();
                queryFlyTrainingInfo(month, week, 0);
                tv_more.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                mSwipeRefreshLayout.setLoading(false);
            }
        });
        if (!TextUtils.isEmpty(weekName) && !TextUtils.isEmpty(monthName)) {
            task.execute(monthName, weekName);
        } else {
            // Needs at least one category with at least one child. An empty dataList or an empty
            // first child list throws here.
            task.execute(dataList.get(0).getAreaName(), dataList.get(0).getCities().get(0).getAreaName());
        }

    }

    private void loadData() {
        //加载更多的逻辑
        index += 10;
        //如果实际展示的条目和实际条目一致了，就禁止再加载--修改textview中文字显示
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            // Requests page yema, one past the last page that succeeded. The footer link is
            // swapped for the progress bar until the handler or resetLoadingViews restores it.
            queryFlyTrainingInfo(month, week, yema);
        }
    }

    /**
     * Turns off every loading indicator and restores the footer link, so a failed request does not
     * leave spinners running.
     */
    private void resetLoadingViews() {
        rl_loading.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoading(false);
        pb.setVisibility(View.GONE);
        tv_more.setVisibility(View.VISIBLE);
    }

    /**
     * 滚动到底部时，根据yema加载更多
     */
    @Override
    public void onLoad() {
        // Called by RefreshLayout when the list is scrolled to its bottom; behaves exactly like a
        // footer tap.
        loadData();
    }


    /**
     * 接口数据返回的监听
     */
    private Handler h = new Handler() {
        // Receives message 1 (page loaded), 2 (non-200 state) or 3 (offline) from
        // queryFlyTrainingInfo. Except for the early return in case 2, every case ends by hiding
        // the loading panel and stopping the refresh spinner.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //数据获取成功
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 means a first load, refresh or new filter: a new adapter is built
                    // and the total is shown as a toast. Otherwise the grown list is handed to the
                    // existing adapter and the footer is restored.
                    if (index == 0) {
                        adapter = new MyWorldInformationLibraryAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToast(instance, "共" + news_size + "条");
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                //数据加载完毕
                case 2:
                    // yema != 0 means earlier pages are already shown, so a non-200 reply is
                    // treated as end of data in the footer. The return skips the two trailing
                    // lines below.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    } else {
                        // No page has loaded yet, so the list is replaced by the empty-content
                        // panel.
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                    }
                    break;
                //网络未连接
                case 3:
                    // The list is replaced by the no-network panel. The footer and paging state
                    // stay as they were, so a later refresh or load-more tries again.
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            // Runs after cases 1 and 3, and after case 2 when yema is 0.
            rl_loading.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };

}
