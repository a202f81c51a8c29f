/*
 * Searches news items by title one page at a time and shows them in a pull-to-refresh list with a
 * load-more footer. A search key press, the clear button or a pull refresh resets the paging
 * fields, installs a fresh list and calls queryFlyBaseInfo for page 0. The footer tap and the
 * layout's load callback go through loadData for the next page. Each response appends to lists and
 * posts a message to the handler h, which switches between the list, the empty view and the
 * offline view and updates the footer. The paging fields index, yema and news_size and the list
 * object itself are shared by all these paths, and the search term travels through
 * DataUtils.searchResult.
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
import com.example.admin.flycenterpro.adapter.MyWorldInformationLibraryAdapter;
import com.example.admin.flycenterpro.model.WorldInformationLibraryModel;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WorldILibrarySearchActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Grows by 10 in loadData before each later page. Handler case 1 builds a new adapter only
     * while it is 0, so it tells a first page from an appended one.
     */
    int index = 0;
    /**
     * Total match count from the last state-200 reply. loadData compares it with lists.size() to
     * detect the end of data, and the result label shows it.
     */
    int news_size = 0;
    /**
     * Number of pages received with state 200 since the last reset. It is also the CurPage sent
     * for the next load, so pages are numbered from 0.
     */
    int yema=0;
    /**
     * Set in onCreate and used as the Context by listeners, callbacks and the handler.
     */
    public WorldILibrarySearchActivity instance = null;
    Intent intent;

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;
    @Bind(R.id.flyinfoListview)
    ListView listview;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    //没有网络或数据为空时的界面
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;


    View footerLayout;//用于显示正在加载布局
    private TextView tv_more;//布局中的显示文字“加载更多”
    private ProgressBar pb;//布局中的进度圈
    private MyWorldInformationLibraryAdapter adapter;

    /**
     * A reset replaces this with a new list instead of clearing it. queryFlyBaseInfo compares the
     * list captured at request time with this field to drop replies meant for an earlier search;
     * clearing in place would let those replies append.
     */
    private List<WorldInformationLibraryModel.DataBean.ListDateBean> lists;
    InputMethodManager imm;

    private String type;
    String userid;


    /**
     * Message 1 means items were added, 2 means a non-200 state and 3 means no network. Every path
     * except the end-of-data return in case 2 ends by hiding the soft keyboard.
     */
    private Handler h = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    //新闻列表不为空
                    if(index==0){//新的加载

                        // A first page gets a new adapter on the new list, so rows from a previous
                        // search are dropped.
                        adapter = new MyWorldInformationLibraryAdapter(instance, lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);

                    }else{//部分数据改变

                        // Later pages pass the same grown list back and only refresh the rows.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);

                    }
                    break;
                case 2:
                    //新闻信息为空
                    if(yema!=0){

                        // A yema above 0 means earlier pages are on screen, so only the footer
                        // becomes a disabled end marker. The return skips the keyboard hiding
                        // below.
                        pb.setVisibility(View.GONE);//隐藏进度条
                        tv_more.setVisibility(View.VISIBLE);//显示文字提示
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);//不响应点击事件
                        return;
                    }else{
                        // No page has arrived yet for this search, so the list is replaced by the
                        // empty-content view.
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                // Posted before any request is sent when the device has no connection.
                case 3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            // Reached after case 1, case 3 and the first-page branch of case 2, so the keyboard
            // closes once results or an error view appear.
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_information_search);
        // Fills the @Bind fields through WorldILibrarySearchActivity$$ViewBinder. Every later step
        // uses those fields.
        ButterKnife.bind(this);
        // instance must be set before initViews, which reads preferences through it.
        instance = this;

        // initSwipeRefresh creates lists and wires the layout. initViews then creates the footer
        // whose tv_more and pb the listeners and handler use, so setListener comes last.
        initSwipeRefresh();
        initViews();
        setListener();
    }

    public void initViews() {
        intent = getIntent();
        // Resets the shared search term on entry. onRefresh and loadData send whatever it holds.
        DataUtils.searchResult = "";
        userid =  SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        type = intent.getStringExtra("type");

        // Inflated without a parent and kept in fields so the handler and loadData can switch
        // between its text and its progress bar.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);

        tv_more.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_clear.setOnClickListener(this);

        // Added before any adapter is set, which ListView requires on older platform versions.
        // With no header views, the footer sits at position lists.size(), and the item click check
        // relies on that.
        listview.addFooterView(footerLayout);
    }


    public void initSwipeRefresh() {
        lists = new ArrayList<WorldInformationLibraryModel.DataBean.ListDateBean>();
        // Registers this activity for both the pull-to-refresh and the load callbacks, and gives
        // the layout the list view.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);//设置刷新动画的颜色，可以设置4个
    }

    //按标题分页查询资讯
    public void queryFlyBaseInfo(int size) {

        // size is the zero-based page to fetch. The body asks for 10 items with the current search
        // term and both class ids at 0. For example, after two pages loadData passes yema 2, so
        // CurPage is 2.
        String url = StringUtils.FLYINFOMATIONLIBRARYLIST;
        RequestParams params = new RequestParams(url); // 获取请求参数/
        Map<String, Object> map = new HashMap<>();
        map.put("CurPage",size);
        map.put("PageSize",10);
        map.put("NewsTitle",DataUtils.searchResult);
        map.put("FirstClassID",0);
        map.put("SecondClassID",0);
        JSONObject json = new JSONObject(map);
        params.setBodyContent(json.toString());

        // Without a connection no request is made, and the handler shows the offline view.
        if (!NetWorkUtils.isConnected(instance)) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);

        } else {
            // 发送请求
            final List<WorldInformationLibraryModel.DataBean.ListDateBean> requestList = lists;
            // requestList records which list this request belongs to. If a reset replaces lists
            // before the reply arrives, both callbacks ignore the reply.
            x.http().post(params, new Callback.CommonCallback<String>() {
                // 发送结果回调
                @Override
                public void onSuccess(String result) {
                    if (requestList != lists) {
                        return;
                    }
                    try {
                        Gson gson =new Gson();

                        WorldInformationLibraryModel flyinfoList = gson.fromJson(result, WorldInformationLibraryModel.class);
                        // Any other state is treated as no more data. yema is left unchanged, so
                        // the handler can tell an empty first page from the end of a paged list.
                        if (flyinfoList.getState() == 200) {

                            WorldInformationLibraryModel.DataBean zixunList=flyinfoList.getData();
                            // news_size is overwritten with the server's total on each page, and
                            // items are appended to the same list the adapter holds.
                            news_size = zixunList.getToTalNum();
                            for (WorldInformationLibraryModel.DataBean.ListDateBean ziinfo :zixunList.getListDate()) {
                                lists.add(ziinfo);
                            }
                            yema++;//页码加1

                            // View updates are left to the handler. There, index rather than yema
                            // decides whether to build a new adapter.
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);

                        } else {//没有更多数据
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    } catch (Exception ex) {
                        // Parse failures are printed and the loading indicators are cleared.
                        ex.printStackTrace();
                        stopLoadingIndicators();
                        return;
                    }

                    // The count line is shown after every parsed response, including non-200 ones, using
                    // whatever news_size currently holds.
                    ll_searchResult.setVisibility(View.VISIBLE);
                    tv_searchResult.setText("共" + news_size + "条结果");
                }

                // 请求异常错误回调
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A toast is shown and the loading indicators are cleared.
                    if (requestList != lists) {
                        return;
                    }
                    ToastUtils.showToast(instance, "error");
                    stopLoadingIndicators();

                }

                // 主动调用取消请求的回调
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
     * Used by both failure paths to stop either spinner and restore the footer text, since a
     * failure can follow either a refresh or a load-more.
     */
    private void stopLoadingIndicators() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoading(false);
        pb.setVisibility(View.GONE);
        tv_more.setVisibility(View.VISIBLE);
    }

    public void setListener() {
        //当用户点击键盘时候的监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard search action starts a query. Returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes the shared term read by every later page request.
                    DataUtils.searchResult = et_search.getText().toString().trim();
                    index = 0;
                    yema = 0;
                    news_size = 0;
                    // Re-enables the footer in case the previous search had reached its end, then
                    // reloads from page 0 into a new list.
                    tv_more.setEnabled(true);
                    tv_more.setText("加载更多");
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


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The close icon is shown only while the box has text.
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
                intent = new Intent(instance,FlyInformationDetailActivity.class);
                // Position lists.size() is the footer row, which has no item behind it.
                if (position >= lists.size()) {
                    return;
                }
                int fly_infomation_id = lists.get(position).getFly_NewsID();
                intent.putExtra("fly_infomation_id",fly_infomation_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Clears only the text. The results and the shared term stay until a new search.
                et_search.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                // The shared term is reset on leaving, as it is in onBackPressed.
                DataUtils.searchResult = "";
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.iv_clear:
                // Unlike iv_close, this also clears the shared term and reloads from page 0 with
                // the same reset as a search.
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

    private void loadData() {
        // Until the first page of a search or refresh has come there is no later page to load.
        if (yema == 0) {
            mSwipeRefreshLayout.setLoading(false);
            return;
        }
        // index advances by one page of 10 before the end check. For example, with news_size 25,
        // loads take the list from 10 to 20 to 25 items and yema from 1 to 3. The next call finds
        // 25 equal to lists.size() and turns the footer into a disabled end marker.
        index += 10;
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            // yema counts the pages already received, so it is the next zero-based page.
            queryFlyBaseInfo(yema);
        }
    }

    @Override
    public void onRefresh() {
        //清空listview
        index = 0;
        // Same reset as a search, but DataUtils.searchResult and news_size are kept, so a pull
        // reloads the current term from page 0.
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
        // The layout's load callback and the footer tap share loadData, so both follow the same
        // end checks.
        loadData();
    }


}
