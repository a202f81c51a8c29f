/*
 * Shows a searchable, paged list of flight information items. Pressing the keyboard's search
 * action stores the trimmed text in the shared DataUtils.searchResult, starts a fresh list and
 * fetches page 0; pull-to-refresh, the clear button, the footer's more link and the layout's load
 * callback then reuse that stored text. queryFlyBaseInfo fetches asynchronously, appends into
 * lists and reports to handler with codes 1, 2 or 3. The handler switches between the list and the
 * empty or error layout, grows the adapter and hides the keyboard. Every reset swaps lists for a
 * new ArrayList, so that late responses meant for an earlier list are dropped.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Context;
import android.content.Intent;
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
import com.example.admin.flycenterpro.adapter.MyFlyInfoAdapter;
import com.example.admin.flycenterpro.model.FlyInfomationModel;
import com.example.admin.flycenterpro.model.FlyInfomationModel.ItemsBean;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class FlyInformationSearchActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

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

    @Bind(R.id.iv_clear)
    ImageView iv_clear;

    InputMethodManager imm;
    Intent intent;
    View footerLayout;


    @Bind(R.id.flyinfoListview)
    ListView listview;

    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;

    private MyFlyInfoAdapter adapter;
    String userid;
    /**
     * Starts at 0 for a new result set and grows by 10 per load-more request; the handler only
     * checks whether it is 0, to decide between building a new adapter and updating the old one.
     */
    int index = 0;
    private String type;

    private TextView tv_more;
    private ProgressBar pb;
    private List<ItemsBean> lists;

    @Bind(R.id.relative_error)
    RelativeLayout relative_error;

    @Bind(R.id.iv_error)
    ImageView iv_error;

    @Bind(R.id.tv_error)
    TextView tv_error;

    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    @Bind(R.id.layout_none)
    RelativeLayout layout_none;

    /**
     * Total result count reported by the server, read from the first item of a page; loadData
     * compares it with lists.size() to tell when everything has arrived.
     */
    int news_size = 0;
    /**
     * Number of pages appended to the current list, which is also the page number sent by the next
     * load-more request; 0 means the first page has not arrived yet.
     */
    int yema = 0;
    /**
     * Set to this in onCreate and used as the Context for preferences, network checks, the adapter
     * and intents.
     */
    public FlyInformationSearchActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_information_search);
        // Must run before initSwipeRefresh and initViews, which both use the bound views.
        ButterKnife.bind(this);
        instance = this;
        initSwipeRefresh();
        initViews();
        setListener();
    }


    public void initViews() {
        intent = getIntent();
        // Clears the shared keyword so a refresh before the first search fetches with empty text,
        // not with a keyword left from an earlier screen.
        DataUtils.searchResult = "";
        userid = SharePreferenceUtils.getParam(instance,
                "userid", "0").toString();

        type = intent.getStringExtra("type");

        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more,
                null);

        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        // The footer is added before any adapter is set. Its row sits at position lists.size(),
        // which is why the item click handler checks the position first.
        listview.addFooterView(footerLayout);

    }

    public void initSwipeRefresh() {
        lists = new ArrayList<>();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
    }

    /**
     * Requests one page for the text in DataUtils.searchResult, not the live edit box, so typing
     * without pressing search does not change what is fetched. size is sent as yema, and page 0
     * starts a new result set. The handler gets 1 when a page was appended, 2 for a non-200 status
     * or an empty or failing page, and 3 when offline or a first page's request fails.
     */
    public void queryFlyBaseInfo(final int size) {
        // the search text goes into a query parameter, so it is URL-encoded
        String keyword = DataUtils.searchResult;
        try {
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (Exception e) {
        }
        // The category is fixed at typeID 0, and size becomes the page number.
        String url = StringUtils.FLYINFOMATIONLIST + "?typeID=" + "0" + "&yema=" + size + "&fxzx_title=" + keyword;
        if (!NetWorkUtils.isConnected(instance)) {
            Message m = Message.obtain(handler, 3);
            handler.sendMessage(m);
        } else {
            // Captures the list that was current when the request was sent; a reset assigns a new
            // list, so the identity checks in both callbacks drop answers for an older search.
            final List<ItemsBean> target = lists;
            OkHttpClientManager.getAsyn(url,
                    new OkHttpClientManager.ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {
                            if (target != lists) {
                                return;
                            }
                            // A failure on the first page shows the no-network screen, while a
                            // failure on a later page only restores the footer's more link.
                            if (yema == 0) {
                                Message m = Message.obtain(handler, 3);
                                handler.sendMessage(m);
                            } else {
                                pb.setVisibility(View.GONE);
                                tv_more.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setLoading(false);
                            }
                        }

                        @Override
                        public void onResponse(String response) {
                            if (target != lists) {
                                return;
                            }
                            Gson gson = new Gson();
                            FlyInfomationModel flyinfoList = gson
                                    .fromJson(response, FlyInfomationModel.class);
                            if (flyinfoList.getStatus() == 200) {
                                try {
                                    List<ItemsBean> zixunListx = flyinfoList.getItems();
                                    // An empty items list throws at get(0), so the code lands in
                                    // the catch and sends 2 without appending anything.
                                    news_size = flyinfoList.getItems().get(0).getCount();
                                    for (ItemsBean ziinfo : zixunListx) {
                                        lists.add(ziinfo);
                                    }
                                    // Counts the page only after its items are appended. For
                                    // example, after page 0 yema is 1, and the next loadData
                                    // requests page 1.
                                    yema++;
                                    Message m = Message.obtain(handler, 1);
                                    handler.sendMessage(m);
                                } catch (Exception e) {
                                    Message m = Message.obtain(handler, 2);
                                    handler.sendMessage(m);
                                }

                            } else {
                                Message m = Message.obtain(handler, 2);
                                handler.sendMessage(m);
                            }
                            // Runs for every answer, so the result bar shows news_size as last
                            // set, even when this page failed.
                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText("共" + news_size + "条结果");
                        }
                    });

        }
    }

    public void setListener() {
        et_search
                //editText绑定回车事件
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            // Only the search action updates the shared keyword; text typed
                            // afterwards is ignored until search is pressed again.
                            DataUtils.searchResult = et_search.getText().toString().trim();
                            index = 0;
                            yema = 0;
                            news_size = 0;
                            tv_more.setEnabled(true);
                            tv_more.setText("加载更多");
                            // The new list comes before the query so any pending answer for the
                            // old list fails the identity check.
                            lists = new ArrayList<>();
                            queryFlyBaseInfo(0);
                            tv_more.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setLoading(false);
                            return true;
                        }
                        return false;
                    }
                });
        //搜索栏输入监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The close icon shows only while the box has text.
                if (!TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);

                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Taps on the footer row land at lists.size() and are ignored here.
                if (position >= lists.size()) {
                    return;
                }
                intent = new Intent(instance, FlyInformationDetailActivity.class);
                int fly_infomation_id = lists.get(position).getFxzx_id();
                intent.putExtra("fly_infomation_id", fly_infomation_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Only empties the box; the shown results and the stored keyword stay.
                et_search.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                DataUtils.searchResult = "";
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            // Clears the box and the stored keyword, then reloads page 0 with an empty keyword.
            case R.id.iv_clear:
                et_search.setText("");
                DataUtils.searchResult = "";
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList<>();
                queryFlyBaseInfo(0);
                tv_more.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                mSwipeRefreshLayout.setLoading(false);
                break;
            // The footer's more link follows the same path as the layout's load callback.
            case R.id.text_more:
                loadData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DataUtils.searchResult = "";
    }

    /**
     * Messages from the network callbacks are handled here, where the list, adapter and footer
     * views are changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    layout_none.setVisibility(View.GONE);
                    // index 0 means this page starts a new result set, so a fresh adapter replaces
                    // the old one; later pages hand the grown list to the existing adapter.
                    if (index == 0) {
                        adapter = new MyFlyInfoAdapter(instance, lists, true);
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
                    // With no page yet, an empty or failed first page shows the no-content screen;
                    // on a later page it marks the footer as finished and returns before the
                    // keyboard-hiding step.
                    if (yema == 0) {
                        listview.setVisibility(View.GONE);
                        layout_none.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    }
                    break;
                case 3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.GONE);
                    layout_none.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;

                default:
                    break;
            }

            // Hides the soft keyboard once results or an error are on screen.
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);

        }
    };

    private void loadData() {
        // Until the first page of a search or refresh has come there is no later page to load.
        if (yema == 0) {
            mSwipeRefreshLayout.setLoading(false);
            return;
        }
        // Bumped even when no request follows, so it stays non-zero after the first page.
        index += 10;

        // Example: with news_size 25, pages of 10 give 10 and then 20 items and a request each
        // time; at 25 the counts match and the footer shows that all data has loaded.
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
        // Reloads page 0 for the stored keyword from DataUtils.searchResult, not for the current
        // text in the box.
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
        // The RefreshLayout's load-more callback shares loadData with the footer link.
        loadData();
    }
}
