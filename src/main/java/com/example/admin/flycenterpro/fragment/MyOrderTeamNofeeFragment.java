/*
 * Shows a paged list of the user's orders of type Flyfeixingtuan with stateStr no, with
 * pull-to-refresh, a load-more footer, an error panel and a back-to-top button. initView binds the
 * views, adds the footer and starts the first request. queryFlyBaseInfo fetches one page by the
 * yema counter, parses it with Gson, appends the rows to lists and posts a result code to the
 * Handler h. h stops the progress indicators and then either hands lists to the adapter or shows
 * the error panel. onRefresh restarts from page 0 with a new list, while the footer tap and onLoad
 * fetch the next page until lists holds the server's count.
 */
package com.example.admin.flycenterpro.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import com.example.admin.flycenterpro.adapter.MyOrderFeeAdapter;
import com.example.admin.flycenterpro.interfaces.OnOrderClickListener;
import com.example.admin.flycenterpro.model.MyOrderTeamModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class MyOrderTeamNofeeFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener ,RefreshLayout.OnLoadListener{
    View footerLayout;
    /**
     * True only while the user drags the list with a finger; onScroll toggles the back-to-top
     * button only in that state.
     */
    private boolean scrollFlag = false;
    private MyOrderFeeAdapter adapter;
    /**
     * First visible row recorded at the last change of scroll direction; onScroll compares against
     * it to tell upward from downward scrolling.
     */
    private int lastVisibleItemPosition = 0;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.flyzixunListview)
    ListView listview;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop) ImageView iv_backtotop;
    Intent intent;
    private List<MyOrderTeamModel.ItemsBean> lists;
    private TextView tv_more;
    /**
     * Grows by 10 on each load-more and is reset to 0 in onRefresh.
     */
    int index=0;
    /**
     * Total order count reported in the first row of the latest non-empty page; loadData stops
     * asking for pages once lists holds this many.
     */
    int news_size=0;
    /**
     * Next page number to request: 0 before any data, raised by one after each non-empty page, so
     * the first load asks for page 0 and the next for page 1.
     */
    int yema=0;
    private ProgressBar pb;
    @Override
    public void initData() {

    }

    public void initViews() {
        // initView can run again on a kept view, and returning here keeps a second footer from
        // being added to the list.
        if(footerLayout != null){
            return;
        }
        footerLayout = View.inflate(getActivity(),
                R.layout.list_item_more, null);
        tv_more= (TextView) footerLayout.findViewById(R.id.text_more);
        pb= (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        listview.addFooterView(footerLayout);
    }


    @Override
    public View initView(LayoutInflater inflater) {
        // The inflated layout is kept in view and reused when the view is built again.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_submit_advice, null);
        }
        // Binding has to come before initViews and initSwipeRefresh, because both use the bound
        // list and buttons.
        ButterKnife.bind(this, view);
        initViews();
        // lists must exist before the first request starts, because its response appends to it.
        lists=new ArrayList<>();
        initSwipeRefresh();
        setListener();
        return view;
    }


    public void initSwipeRefresh() {
        // Shows the spinner at once; h turns it off when any result code arrives.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
        queryFlyBaseInfo(0);
    }

    /**
     * 获取列表信息
     */
    public void queryFlyBaseInfo(int size) {
        // size goes into the yema query parameter, so callers pass a page number, not a row count.
        final String url= StringUtils.MYORDER+"?user_id="+ MethodUtils.USERID+"&yema="+size+"&type=Flyfeixingtuan&stateStr="+"no";
        if (NetWorkUtils.isConnected(getActivity().getApplicationContext())) {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 3);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    MyOrderTeamModel flyinfoList = null;
                    flyinfoList = gson.fromJson(response, MyOrderTeamModel.class);
                    // Only statuses 200 and 400 send a message, and an empty 200 page is handled
                    // the same way as 400, with code 2.
                    if (flyinfoList.getStatus()== 200) {
                        List<MyOrderTeamModel.ItemsBean> zixunListx =flyinfoList.getItems();
                        if (zixunListx.size()==0){
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }else {
                            // news_size is read from the first row's count and replaced on every
                            // non-empty page.
                            news_size=zixunListx.get(0).getCount();
                            lists.addAll(zixunListx);
                            // yema advances only after rows were added, so a page that fails or
                            // comes back empty is requested again on the next load.
                            ++yema;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        }
                    } else if (flyinfoList.getStatus()== 400) {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }
            });
        } else {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_backtotop:
                //回到顶部
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                //加载更多
                loadData();
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        index+=10;
        // Example: with news_size 25 and 25 rows in lists, the footer is disabled with the done
        // text; with 20 rows, the footer text hides, the progress bar shows and page yema is
        // requested.
        if (news_size==lists.size()){
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        }else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }

    @Override
    public void onRefresh() {
        // The counters and list are reset before the request, so the reply lands in the new list
        // as page 0; the footer is re-enabled in case an earlier load reached the end.
        index=0;
        yema=0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists=new ArrayList<>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        // Ends any load-more in progress on the RefreshLayout; the top refresh spinner stays until
        // h receives a result.
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        loadData();
    }

    private void setListener() {
        //下滑监听
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // 停止滚动时，到底部显示回到顶部按钮，在顶部则隐藏
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        // When both tests hold, as for a list short enough to show its first and
                        // last rows at once, this one runs last and the button stays hidden.
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL://触摸后滚动
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING://滑动
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {// 滚动时可见高度
                    // Direction is checked only once the list's bottom edge reaches the window
                    // height.
                    if (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(getActivity())) {
                        //上滑
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                            //下滑
                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.GONE);
                        } else {
                            return;
                        }
                        // Example: with a stored value of 2, a first visible row of 5 shows the
                        // button and 1 hides it. An unchanged row returns early and leaves the
                        // stored value as it was.
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int positions, long id) {
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer sits after the order rows, so its position equals lists.size() and is
                // skipped here; with 3 orders, position 3 is the footer.
                if(position<=lists.size()-1){
                    // A row with an empty type only gets a toast, and no other tap action is taken
                    // here.
                    if(TextUtils.isEmpty(lists.get(position).getFxtType())){
                        ToastUtils.showToast(context,"无效的订单信息");
                    }
                }            }
        });
    }

    /**
     * The rows' 查看订单 and 评价 taps. An order row carries no order id to open, so they do nothing.
     */
    OnOrderClickListener listener = new OnOrderClickListener() {
        @Override
        public void onItemOneClick(int adgustIndex) {
        }

        @Override
        public void onItemTwoClick(int adgustIndex) {
        }

        @Override
        public void onItemThreeClick(int adgustIndex) {
        }
    };

    /**
     * Created with no Looper argument, h uses the Looper of the thread that builds the fragment.
     * The network callback reports to it by code instead of touching views itself.
     */
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            // what is 1 after a page with items, 2 when there is nothing to show, and 3 when there
            // is no network or the request fails.
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setLoading(false);
            tv_more.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
            switch (msg.what) {
                case 1://成功
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // After a refresh lists is a new one, so the adapter is given it again.
                    if (adapter == null) {
                        // The adapter is created on the first success only; later successes reuse
                        // it.
                        adapter = new MyOrderFeeAdapter(context, lists, listener);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // Codes 2 and 3 hide the whole list, including rows loaded earlier, and differ
                // only in the image and text shown.
                case 2:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.gerenzhongxin_wodejifen_zanwunierong);
                    tv_error.setText("很抱歉，暂无更多内容呢~");
                    break;
                case 3:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
        }

    };


}
