/*
 * Shows the user's team-fee orders as a paged list. Pull-to-refresh reloads it, a pull-up or a tap
 * on the footer loads more, and panels appear for an empty result or for no network. initView
 * binds the views, adds the footer once and calls initSwipeRefresh, which requests page 0.
 * queryFlyBaseInfo fetches a page asynchronously, appends its rows to lists, advances yema and
 * posts message 1, 2 or 3 to the handler h, which stops the indicators and shows the list or a
 * panel. Refresh resets the paging state and lists; load-more asks for page yema until lists is as
 * long as the server's total.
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

/**
 * Acts as its own click, refresh and load listener, so the footer, the back-to-top button and the
 * RefreshLayout all call back into this instance.
 */
public class MyOrderTeamfeeFragment extends BaseFragment implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.flyzixunListview)
    ListView listview;
    Intent intent;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    View footerLayout;
    private TextView tv_more;
    private ProgressBar pb;
    /**
     * True only while the user drags the list with a finger; onScroll moves the back-to-top button
     * only then.
     */
    private boolean scrollFlag = false;
    /**
     * First visible row recorded at the last button change, used in onScroll to tell the scroll
     * direction.
     */
    private int lastVisibleItemPosition = 0;
    private MyOrderFeeAdapter adapter;
    int index = 0;
    /**
     * Total order count, taken from the first item of the latest non-empty page; loadData stops
     * requesting once lists reaches it.
     */
    int news_size = 0;
    /**
     * Next page number to request; it rises by one after each non-empty page and returns to 0 on
     * refresh.
     */
    int yema = 0;
    private List<MyOrderTeamModel.ItemsBean> lists;

    @Override
    public void initData() {

    }

    /**
     * Builds the load-more footer at most once: a later call finds footerLayout set and returns,
     * so a reused view never gets a second footer.
     */
    public void initViews() {
        if (footerLayout != null) {
            return;
        }
        footerLayout = View.inflate(getActivity(), R.layout.list_item_more, null);//这里添加的是一个布局，你也可以添加一个view
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        listview.addFooterView(footerLayout);//添加FooterView
    }

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_submit_advice, null);
        }
        // Binding must come before initViews and initSwipeRefresh, because both use the bound
        // list, button and RefreshLayout.
        ButterKnife.bind(this, view);
        initViews();
             lists = new ArrayList<MyOrderTeamModel.ItemsBean>();
             initSwipeRefresh();
             setListener();
        return view;
    }
    public void initSwipeRefresh() {
        // The spinner is switched on before the first request; the handler h switches it off when
        // any result message arrives.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        queryFlyBaseInfo(0);
    }
    public void queryFlyBaseInfo(int size) {
        // The page number goes in as yema, the user id comes from MethodUtils.USERID, and the
        // order type and state are fixed in the query.
        String url=StringUtils.MYORDER+"?user_id="+ MethodUtils.USERID+"&yema="+size+"&type=Flyfeixingtuan"+"&stateStr="+"yes";
        // With no connection, no request is made and message 3 shows the network panel at once.
        if (!NetWorkUtils.isConnected(getActivity().getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 3);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    MyOrderTeamModel flyinfoList = gson.fromJson(response,MyOrderTeamModel.class);
                    // Status 200 with no items, or status 400, posts message 2 for the empty
                    // panel; any other status posts no message.
                    if (flyinfoList.getStatus()==200) {
                        List<MyOrderTeamModel.ItemsBean> zixunListx = flyinfoList.getItems();
                        if (zixunListx.size() == 0) {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        } else {
                            // The page's first item carries the total count. Example: if it
                            // reports 23 and two pages have brought lists to 20 rows, the next
                            // load asks for page 2, and once lists holds 23, loadData stops
                            // asking.
                            news_size = zixunListx.get(0).getCount();
                            lists.addAll(zixunListx);
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        }
                    } else if (flyinfoList.getStatus()== 400) {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }

    private void loadData() {
        index += 10;
        // Equality with news_size means every row is loaded, so the footer shows the finished text
        // and is disabled.
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);    //加载过程中加载图标和显示加载更多的文本隐藏，显示进度条
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }
    @Override
    public void onRefresh() {
        // Paging returns to page 0 and a new empty list replaces lists before the request, so the
        // reply fills the new list rather than adding to the old rows.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        // Clearing the loading state here ends any pull-up load that was still showing when the
        // refresh began.
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        loadData();
    }
    private void setListener() {
        //listview滚动监听
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // At rest, the button shows when the last row is visible and hides when the
                    // first is, and the hide wins on a short list.
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // Only a finger drag sets scrollFlag; a fling leaves it false, so onScroll
                        // does not move the button during one.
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
                    // Direction is checked only once the list's bottom, as DensityUtils measures
                    // it, reaches the window height.
                    if (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(getActivity())) {
                        // If the first visible index grows since the last change (for example from
                        // 3 to 5), the rows moved up and the button shows. If it shrinks, the
                        // button hides. If it is equal, the method returns without recording it.
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            //列表向上滚动
                            iv_backtotop.setVisibility(View.VISIBLE);
                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            //列表向下滚动
                            iv_backtotop.setVisibility(View.GONE);
                        } else {
                            return;
                        }
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int positions, long id) {
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bound check skips the footer row, whose position equals lists.size(). A row
                // with an empty FxtType gets a toast, and other rows do nothing.
                if (position <= lists.size() - 1 && TextUtils.isEmpty(lists.get(position).getFxtType())) {
                    ToastUtils.showToast(context, "无效的订单信息");
                }

            }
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

    private Handler h = new Handler() {
        // Every message first stops both the refresh and load indicators and puts the footer text
        // back in place of the progress bar.
        public void handleMessage(android.os.Message msg) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setLoading(false);
            tv_more.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // After a refresh lists is a new one, so the adapter is given it again.
                    if (adapter == null) {
                        adapter = new MyOrderFeeAdapter(context, lists, listener);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // Messages 2 and 3 hide the list and show the shared panel, with either the
                // empty-content or the no-network image and text.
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
