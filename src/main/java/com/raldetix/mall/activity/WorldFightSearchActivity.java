/*
 * Runs a search screen that fetches pages of list items from a server and shows them in a
 * pull-to-refresh list with a load-more footer. Submitting the search field, pulling down, tapping
 * the footer and pulling up all end in queryFlyBaseInfo, which builds a URL from the intent's
 * type, the page counter yema and the static DataUtils.searchResult. Parsed items are appended to
 * lists, and the outcome is posted to Handler h as 0x1 (data) or 0x2 (nothing); 0x3 (no network)
 * comes from the connection check or a failed first page. The handler switches between the list,
 * the error overlay and the footer states. A new search or a refresh resets index, yema and lists
 * before requesting page 0.
 */
package com.raldetix.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.adapter.WorldFightGroupAdapter;
import com.raldetix.mall.model.WorldFightGroupModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class WorldFightSearchActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;

    @Bind(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;
    @Bind(R.id.flyinfoListview)
    ListView listview;

    private WorldFightGroupAdapter adapter;

    /**
     * Holds every loaded item in page order. The handler and the item click listener read it, and
     * a search or refresh assigns a new empty list rather than clearing this one.
     */
    private List<WorldFightGroupModel.ItemsBean> lists;
    View footerLayout;
    private TextView tv_more;
    private ProgressBar pb;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;

    /**
     * Set to this in onCreate, and used as the Context for the adapter, toasts, network checks and
     * intents from inside the anonymous callbacks.
     */
    public WorldFightSearchActivity instance = null;

    Intent intent;

    /**
     * index is 0 while a fresh first page is pending and grows by 10 with each load-more; the
     * handler builds a new adapter only while it is 0. news_size is the total count the server
     * reports. yema counts the pages appended so far, which is also the number of the next page to
     * request.
     */
    int index = 0;
    int news_size = 0;
    int yema = 0;
    private String type;

    InputMethodManager imm;

    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;

    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_fight_search);
        // Binding must come first, because initSwipeRefresh and initViews use mSwipeRefreshLayout,
        // listview and the other bound fields right away.
        ButterKnife.bind(this);
        instance = this;
        initSwipeRefresh();
        initViews();
        setListener();

    }

    public void initViews() {
        intent = getIntent();
        // The search text is a static field that outlives this activity, so it is cleared on
        // entry. Until the user submits a query, the handler hides the result count.
        DataUtils.searchResult = "";
        type = intent.getStringExtra("type");

        // 添加尾部“加载更多”项
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        // 给尾部“加载更多”中的按钮添加监听器
        tv_more.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // The footer sits after the data rows. The item click listener ignores positions at or
        // beyond lists.size(), so a tap on the footer opens nothing.
        listview.addFooterView(footerLayout);
    }

    public void initSwipeRefresh() {
        lists = new ArrayList<WorldFightGroupModel.ItemsBean>();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black
        );
    }

    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x1://加载成功
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 means a fresh search or refresh: a new adapter over the current
                    // lists replaces the old one, which drops the rows from before the reset.
                    // Otherwise the existing adapter is pointed at lists and redrawn, and the
                    // footer swaps its spinner back for the text.
                    if (index == 0) {
                        adapter = new WorldFightGroupAdapter(instance, lists, "pintuan");
                        listview.setAdapter(adapter);

                        mSwipeRefreshLayout.setRefreshing(false);

                        if (!DataUtils.searchResult.equals("")) {//搜索时

                            ll_searchResult.setVisibility(View.VISIBLE);
                            // news_size is the server's total, not the number of rows shown; for
                            // example, a count of 37 with 10 items loaded still reads 共37条结果.
                            tv_searchResult.setText("共" + news_size + "条结果");

                        } else {
                            ll_searchResult.setVisibility(View.GONE);
                        }

                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);

                    }
                    break;
                case 0x2://无数据
                    // yema above 0 means some pages are already shown, so they stay and only the
                    // footer is marked finished. The return skips the keyboard and overlay lines
                    // after the switch, so the overlay is hidden here.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        mSwipeRefreshLayout.setLoading(false);
                        rl_loading.setVisibility(View.GONE);
                        return;

                    } else {

                        // Nothing came back for the first page. The result bar shows a zero count
                        // only when a query was submitted, and the error overlay replaces the
                        // list.
                        if (!DataUtils.searchResult.equals("")) {

                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText("共0条结果");

                        } else {
                            ll_searchResult.setVisibility(View.GONE);
                        }

                        mSwipeRefreshLayout.setRefreshing(false);
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                    }

                    break;
                case 0x3://网络未链接异常
                    // Reached when the device reports no connection or the first page's request
                    // fails; the list is hidden behind the error overlay.
                    mSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
                default:
                    break;
            }

            // Shared tail for 0x1, 0x3 and a first-page 0x2: it closes the keyboard and hides the
            // loading overlay that queryFlyBaseInfo showed.
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘
            rl_loading.setVisibility(View.GONE);

        }

    };

    public void queryFlyBaseInfo(int size) {

        rl_loading.setVisibility(View.VISIBLE);

        // Example: with yema 2 and the search text "a b", the URL ends in
        // &yema=2&SearchTitle=a%20b, because Uri.encode turns the space into %20.
        String url = StringUtils.WORLDFIGHTGROUPLIST + "?ModuleType=" + type + "&yema=" + size + "&SearchTitle=" + Uri.encode(DataUtils.searchResult);

        //检测网络
        if (!NetWorkUtils.isConnected(instance)) {
            Message m = Message.obtain(h, 0x3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                    // A failed later page keeps the list already shown, restores the footer and
                    // shows a toast. A failed first page goes to the network error state.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setLoading(false);
                        rl_loading.setVisibility(View.GONE);
                        ToastUtils.showToast(instance, "加载失败");
                    } else {
                        Message m = Message.obtain(h, 0x3);
                        h.sendMessage(m);
                    }
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    WorldFightGroupModel flyinfoList = gson.fromJson(response, WorldFightGroupModel.class);

                    // A status other than 200 is handled as no data, even on a later page, where
                    // the handler marks the footer finished.
                    if (flyinfoList.getStatus() == 200) {
                        // Items are appended before yema is incremented, so yema advances only for
                        // pages whose items were added. Any exception in this block, such as the
                        // loop failing on a null item list, is treated as the end of the data.
                        try {
                            List<WorldFightGroupModel.ItemsBean> zixunListx = flyinfoList.getItems();

                            news_size = flyinfoList.getCount();

                            for (WorldFightGroupModel.ItemsBean ziinfo : zixunListx) {
                                lists.add(ziinfo);
                            }

                            yema++;
                            Message m = Message.obtain(h, 0x1);
                            h.sendMessage(m);
                        } catch (Exception e) {
                            if (yema != 0) {
                                pb.setVisibility(View.GONE);
                                tv_more.setVisibility(View.VISIBLE);
                                tv_more.setText("数据已加载完毕");
                                tv_more.setEnabled(false);
                                mSwipeRefreshLayout.setLoading(false);
                                rl_loading.setVisibility(View.GONE);
                            } else {
                                Message m = Message.obtain(h, 0x2);
                                h.sendMessage(m);
                            }
                        }
                    } else {
                        Message m = Message.obtain(h, 0x2);
                        h.sendMessage(m);
                    }
                }
            });
        }
    }


    public void setListener() {

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The trimmed text goes into the static DataUtils.searchResult, which
                    // queryFlyBaseInfo reads to build its URL and the handler reads to decide
                    // whether to show the result count.
                    DataUtils.searchResult = et_search.getText().toString().trim();

                    index = 0;
                    yema = 0;
                    tv_more.setEnabled(true);
                    tv_more.setText("加载更多");
                    // Pressing search resets paging the same way onRefresh does, but with the new
                    // text.
                    lists = new ArrayList<WorldFightGroupModel.ItemsBean>();
                    queryFlyBaseInfo(0);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setLoading(false);

                    flag = true;
                }
                // Returns true only for the search action, which consumes it; other editor actions
                // are left to default handling.
                return flag;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }

            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the load-more footer, and on rows left from a list that a reset has just
                // replaced, land at or past lists.size() and are ignored.
                if (position >= lists.size()) {
                    return;
                }
                Intent intent = new Intent(instance, CompanyShopDetailActivity.class);
                int fly_infomation_id = lists.get(position).getShangJiaID();
                intent.putExtra("sale_id", fly_infomation_id);
                intent.putExtra("type", "pintuan");
                startActivity(intent);
            }

        });





    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:

                et_search.setText("");

                break;

            case R.id.tv_cancel:

                // Besides finishing, this clears the static search text and removes the activity
                // from MyApplication.activityStack.
                finish();
                DataUtils.searchResult = "";

                MyApplication.activityStack.remove(this);

                break;

            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more://'加载更多'

                loadData();

                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also clears the static search text on back, since otherwise it would outlive this
        // screen.
        DataUtils.searchResult = "";
    }

    private void loadData() {

        // 计算页数
        index += 10;

        // Example: with 20 items shown and a reported total of 20, no request is sent and the
        // footer is disabled. With a total of 37, page yema is requested while the footer shows
        // its spinner.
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

        // Resets paging and requests page 0 with the current search text. lists is replaced rather
        // than cleared, so the adapter keeps showing the old rows until the new first page
        // arrives.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<WorldFightGroupModel.ItemsBean>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);

    }

    @Override
    public void onLoad() {

        loadData();

    }
}
