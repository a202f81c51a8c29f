/*
 * Lists the current user's entries from a paged server query, with pull-to-refresh, load-more and
 * a back-to-top button. queryFlyBaseInfo fetches one page asynchronously, appends it to lists and
 * reports the outcome to handler h. The handler switches between the list and an error panel and
 * resets the footer and refresh indicators. onRefresh restarts at page 0 with a fresh list and
 * bumps requestGen so late replies are dropped. loadData, reached from the footer or a pull-up,
 * asks for the next page until lists holds news_size items.
 */
package com.example.admin.flycenterpro.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyAdviceAdapter;
import com.example.admin.flycenterpro.model.MyAdviceModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见箱
 */
public class MyAdviceSubmitFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Footer row added under the list. tv_more and pb inside it take turns: the text shows while
     * idle, the progress bar while a page loads.
     */
    View footerLayout;
    private TextView tv_more;//查看更多
    private ProgressBar pb;
    /**
     * True only while the user drags the list with a finger, so onScroll toggles the back-to-top
     * button only for drags.
     */
    private boolean scrollFlag = false;
    /**
     * First visible row recorded at the last direction change; onScroll compares against it to
     * tell scrolling down from scrolling up.
     */
    private int lastVisibleItemPosition = 0;
    @Bind(R.id.flyzixunListview)
    ListView listview;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    /**
     * Read only as zero or non-zero. It is 0 after a refresh, so the next case 1 builds a new
     * adapter; loadData adds 10, so later replies update the existing one.
     */
    int index = 0;
    /**
     * Total count the server reports in the first item of each page. loadData stops requesting
     * once lists.size() equals it.
     */
    int news_size = 0;
    /**
     * Next page number to request. It starts at 0, rises by one per non-empty page and returns to
     * 0 on refresh.
     */
    int yema = 0;
    /**
     * Generation of the current list. Each request captures it and drops its reply if onRefresh
     * changed it meanwhile.
     */
    private int requestGen = 0;
    private MyAdviceAdapter adapter;
    private List<MyAdviceModel.ItemsBean> lists;


    @Override
    public void initData() {
    }

    public void initViews() {
        footerLayout = View.inflate(getActivity(), R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        // The footer is added here, before handler h ever sets an adapter, which older Android
        // versions require for addFooterView.
        listview.addFooterView(footerLayout);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // The view is inflated only once and reused when the fragment's view is recreated; a
        // reused view is only rebound, and setup and the first request run once.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_submit_advice, null);
        } else {
            ButterKnife.bind(this, view);
            return view;
        }
        ButterKnife.bind(this, view);
        initViews();
        // lists must exist before initSwipeRefresh starts the first request, because that reply
        // and handler h both read it.
        lists = new ArrayList<>();
        initSwipeRefresh();
        setListener();
        return view;
    }

    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        queryFlyBaseInfo(0);
    }

    /**
     * The argument is the page number sent as yema. Results go to handler h: 1 means new items, 2
     * an empty page, status 400 or a request error, 3 no network. Other statuses send no
     * message. Replies to requests sent before the latest refresh are ignored.
     */
    public void queryFlyBaseInfo(int size) {
        // size becomes the yema query parameter; type is always 0 here.
        String url = StringUtils.MYASKQUESTION + "?user_id=" + MethodUtils.USERID + "&yema=" + size + "&type=0";
        // With no network, case 3 is reported at once and nothing is sent, leaving yema and lists
        // unchanged.
        if (!NetWorkUtils.isConnected(getActivity().getApplicationContext())) {
            Message m = Message.obtain(h, 3);//网络不通
            h.sendMessage(m);
            return;
        }
        // Example: a request sent with gen 2 whose reply arrives after a refresh raised requestGen
        // to 3 is ignored, in both onError and onResponse.
        final int gen = requestGen;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (gen != requestGen) return;
                h.sendMessage(Message.obtain(h, 2));
            }

            @Override
            public void onResponse(String response) {
                if (gen != requestGen) return;
                Gson gson = new Gson();
                MyAdviceModel flyinfoList = gson.fromJson(response, MyAdviceModel.class);
                if (flyinfoList.getStatus() == 200) {
                    List<MyAdviceModel.ItemsBean> zixunListx = flyinfoList.getItems();
                    if (zixunListx.size() == 0) {
                        Message m = Message.obtain(h, 2);//无更多内容
                        h.sendMessage(m);
                    } else {
                        // Only the first item's count is kept, for loadData's end check.
                        news_size = zixunListx.get(0).getCount();
                        lists.addAll(zixunListx);
                        // yema advances only on a non-empty page, so an empty or failed request is
                        // later retried with the same page number.
                        yema++;
                        Message m = Message.obtain(h, 1);//正常
                        h.sendMessage(m);
                    }
                } else if (flyinfoList.getStatus() == 400) {
                    Message m = Message.obtain(h, 2);//无更多内容
                    h.sendMessage(m);
                }
            }
        });
    }

    /**
     * Built with the default constructor, h handles messages on the looper of the thread that
     * creates the fragment, and that is where it touches the views.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message m) {
            switch (m.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 means the first page after creation or a refresh. A new adapter is
                    // built on lists (a new list after onRefresh), and the pull-down spinner
                    // stops.
                    if (index == 0) {
                        adapter = new MyAdviceAdapter(getActivity().getApplicationContext(), lists, 0);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        // Load-more reply: the adapter is given the current lists, and the footer
                        // text replaces the progress bar.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // Both the load-more and the refresh indicators are reset, since case 2 can
                    // answer either kind of request.
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setLoading(false);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Items already shown stay visible. The empty panel appears only when nothing
                    // has loaded, e.g. a first page answered with status 400.
                    if (lists.size() > 0) break;
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.gerenzhongxin_wodejifen_zanwunierong);
                    tv_error.setText("很抱歉，暂无更多内容呢~");
                    break;
                case 3://网络不通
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backtotop://返回顶部
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                loadData();
                break;
            default:
                break;
        }
    }

    //加载更多
    private void loadData() {
        // index rises before the end check, so even a tap after everything has loaded leaves it
        // non-zero.
        index = index + 10;
        // Everything is loaded when the counts match, e.g. news_size 25 with 25 items. Before any
        // page arrives both are 0, so the footer also reports finished.
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            // The progress bar stays until handler h restores the footer text in case 1 or 2.
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }

    @Override
    public void onRefresh() {
        index = 0;
        yema = 0;
        // Bumping the generation drops replies to page requests still in flight, so they cannot
        // append to the new list.
        requestGen++;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        // A new list rather than clearing the old one: the current adapter keeps the old list
        // until the page 0 reply builds a new adapter.
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);
        // Clears load-more state left over from an interrupted page request.
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        // A pull-up gesture takes the same path as tapping the footer.
        loadData();
    }

    private void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // The footer row counts as the last row. The top check runs second, so a
                        // list short enough to show both ends keeps the button hidden.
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
                // Acts only during a finger drag and once DensityUtils reports the list's bottom
                // at or beyond the window height. Moving down shows the button; moving up hides
                // it.
                if (scrollFlag && (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(getActivity()))) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {

                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        // Same first row as before: nothing changes, and the stored position is
                        // kept.
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int positions, long id) {
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
}
