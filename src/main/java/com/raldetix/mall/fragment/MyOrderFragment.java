/*
 * Shows one kind of the user's orders as a paged list and runs the actions started from each row.
 * queryFlyBaseInfo fetches a page by number, appends its items to lists and reports through the
 * handler h, which switches between the list, the footer's load-more state and an error panel.
 * Pull-to-refresh and search replace lists and reset the page counters, while a footer tap or the
 * layout's load callback requests the next page. Row buttons store the row in positionOperate and
 * start asynchronous flows (reason dialogs, cancel, extend, confirm, restriction check and
 * payment) that later read the order back from lists by that index.
 */
package com.raldetix.mall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.RcView10;
import com.example.admin.flycenterpro.flymall.OrderDetialActivity;
import com.example.admin.flycenterpro.interfaces.OnCancelOrderListener;
import com.example.admin.flycenterpro.interfaces.OnCheckRestrictionListener;
import com.example.admin.flycenterpro.interfaces.OnOrderListClickListener;
import com.example.admin.flycenterpro.interfaces.OnPayWayClickListener;
import com.example.admin.flycenterpro.interfaces.OnVeryifyListener;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.BaseLazyFragment;
import com.example.admin.flycenterpro.view.SelectPayWayDialog;
import com.example.admin.flycenterpro.view.ShowBackMoneyReasonDialog;
import com.example.admin.flycenterpro.view.ShowExtendsTimeDialog;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.activity.FightGroupDetailActivity;
import com.raldetix.mall.activity.LogisticalSearchActivity;
import com.raldetix.mall.adapter.MyOrderAdapter;
import com.raldetix.mall.model.MyOrderModel;
import com.raldetix.mall.model.ReasonModle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mark passed to the constructor is sent as OrderType with every page request and handed to
 * the adapter, so each instance lists one kind of order.
 */
@SuppressLint("ValidFragment")
public class MyOrderFragment extends BaseLazyFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, OnCancelOrderListener {
    @Bind(R.id.flyinfoListview)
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
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    View footerLayout;
    private TextView tv_more;
    private ProgressBar pb;
    private MyOrderAdapter adapter;
    Intent intent;
    String userid;
    String userToken;
    /**
     * True only until the first query, so the full-screen loading overlay appears for the first
     * request and not for later refreshes or pages.
     */
    boolean isFirstCome = true;
    private boolean scrollFlag = false;
    private int lastVisibleItemPosition = 0;
    /**
     * Zero means the next page message builds a new adapter. loadData adds 10 for each load-more,
     * so any nonzero value makes the handler update the existing adapter instead.
     */
    int index = 0;
    int typeId;
    /**
     * Total order count the server reported with the last successful page. loadData compares it
     * with lists.size() to decide whether more pages exist.
     */
    int news_size = 0;
    /**
     * Number of pages loaded so far, which is also the page number sent next: after the first page
     * arrives it is 1, so load-more asks for yema=1.
     */
    int yema = 0;
    /**
     * Replaced rather than cleared on refresh or search. Pending request callbacks compare their
     * captured reference with this field to drop replies meant for the old list.
     */
    private List<MyOrderModel.ItemsBean> lists;
    private String type;

    public MyOrderFragment(String mark) {
        type = mark;
    }

    /**
     * Message codes are 1 for a page appended to lists, 2 for an empty or unreadable reply, and 3
     * for no network or a failed request. Every code except the early return in case 2 ends by hiding the first-load
     * overlay.
     */
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    //第一次进入页面  index == 0
                    if (index == 0) {
                        // A fresh adapter is built over the current lists object, because a
                        // refresh swaps in a new list that the old adapter does not hold.
                        adapter = new MyOrderAdapter(context, lists, type, listClickListener);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        // Later pages were appended to the same lists object. Passing it again and
                        // notifying redraws the rows, and the footer goes back from its spinner to
                        // its text.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:

                    // A nonzero page count means earlier pages are already on screen, so an empty
                    // or unreadable reply for a later page is shown as the end of the data and the
                    // list stays visible. With yema at 0 the first page failed, and the
                    // empty-orders panel replaces the list.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        mSwipeRefreshLayout.setLoading(false);
                        // yema becomes nonzero only after a page message that hid the overlay, so
                        // skipping the final line here leaves no overlay showing.
                        return;
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.icon_deingdanxq);
                        tv_error.setText("您还没有相关订单");
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                case 3:
                    // Both indicators are stopped because this code can follow either a refresh or
                    // a load-more. The footer is reset and the list is hidden behind the network
                    // error panel.
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            rl_loading.setVisibility(View.GONE);
        }

    };

    @Override
    public void initData() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first time the fragment becomes visible it loads page 0; initData is empty, so no
        // request is made before that.
        queryFlyBaseInfo(0);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // The layout is inflated and bound only once. When it already exists, the fields and
        // footer are kept, while the refresh and scroll listeners are set again on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_fly_infomation1, null);
            ButterKnife.bind(this, view);
            initViews();
        }
        //下拉刷新
        initSwipeRefresh();
        setListener();
        return view;
    }

    /**
     * 初始化视图
     */
    public void initViews() {

        intent = context.getIntent();
        // Both the user id and the token fall back to defaults when nothing is stored; both go
        // into every order-list request.
        userid = SharePreferenceUtils.getParam(context, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(context, "userToken", "").toString();
        iv_backtotop.setOnClickListener(this);
        footerLayout = context.getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        // The footer holds the load-more text and spinner. It counts as a list row, so click
        // positions and getCount include it.
        listview.addFooterView(footerLayout);
        lists = new ArrayList<>();
    }

    /**
     * 初始化刷新控件颜色
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark, android.R.color.holo_red_light, android.R.color.black);
    }

    /**
     * 刷新
     */
    public void search() {
        // Resets the same state as onRefresh, so the next page message rebuilds the adapter and
        // the footer is re-enabled after an earlier end-of-data state.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        // A new list object makes any reply still pending for the old list fail the identity check
        // in queryFlyBaseInfo, so that reply is ignored.
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);
    }

    /**
     * 查询订单列表
     */
    public void queryFlyBaseInfo(final int size) {

        if (isFirstCome == true) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        // Page number, type, user id and token go into the query string as they are; only the
        // search text from DataUtils.searchResult is URL-encoded.
        String url = StringUtils.MYORDERLIST + "?OrderType=" + type + "&yema=" + size + "&UserID=" + userid + "&SearchTitle=" + Uri.encode(DataUtils.searchResult)+"&UserToken="+userToken;

        // Without a connection no request is sent, and the handler shows the network error at
        // once.
        if (!(NetWorkUtils.isConnected(context))) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            // Captures the list in place when the request starts. If a refresh or search swaps
            // lists before the reply arrives, both callbacks return without touching the new list
            // or the UI.
            final List<MyOrderModel.ItemsBean> target = lists;
            com.example.admin.flycenterpro.utils.OkHttpClientManager.getAsyn(url, new com.example.admin.flycenterpro.utils.OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (target != lists) return;
                    Message m = Message.obtain(h, 3);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    if (target != lists) return;

                    Gson gson = new Gson();
                    try {
                        MyOrderModel flyinfoList = gson.fromJson(response, MyOrderModel.class);

                        // Only status 200 appends data. Any other status, a parse failure or a
                        // null items list ends in code 2.
                        if (flyinfoList.getStatus() == 200) {
                            try {

                                List<MyOrderModel.ItemsBean> zixunListx = flyinfoList.getItems();
                                // Count is the server's total, not the page size. The page counter
                                // moves only after the items are appended, so a failed page is
                                // requested again with the same number next time.
                                news_size = flyinfoList.getCount();
                                for (MyOrderModel.ItemsBean ziinfo : zixunListx) {
                                    lists.add(ziinfo);
                                }
                                yema += 1;
                                Message m = Message.obtain(h, 1);
                                h.sendMessage(m);
                            } catch (Exception e) {
                                Message m = Message.obtain(h, 2);
                                h.sendMessage(m);
                            }
                        } else {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    } catch (Exception e) {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }

                }

            });
        }
    }

    /**
     * 控件事件监听
     */
    public void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        scrollFlag = false;
                        // At rest on the last row (the footer included) the back-to-top button
                        // appears. The top check runs afterwards, so a list short enough to show
                        // both its first and last rows ends with the button hidden.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }

                        // 判断滚动到顶部
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    // 当手指拖动滑动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // Marks a finger drag; onScroll changes the button only while this is set,
                        // not during a fling or at rest.
                        scrollFlag = true;//标记是否滑动

                        break;
                    //SCROLL_STATE_FLING是当用户在抬起手指后
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;


                        break;
                }
            }

            @Override
            //用户手指离开屏幕，滑动过程中一直触发该函数
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Acts only when the list's bottom, as measured by DensityUtils, reaches at least
                // the window height. The direction comes from comparing the first visible row with
                // the one recorded last time.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(context)) {//判断滚动到底部
                    if (firstVisibleItem > lastVisibleItemPosition) {//上滑
                        iv_backtotop.setVisibility(View.VISIBLE);//上滑时，显示置顶按钮

                    } else if (firstVisibleItem < lastVisibleItemPosition) {//下滑
                        iv_backtotop.setVisibility(View.GONE);//下滑时，隐藏置顶按钮

                    } else {//停止 just one item
                        // When the first visible row is unchanged, the recorded position is left
                        // as it was.
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions match indexes in lists. A tap on the footer gives lists.size(), so
                // lists.get throws and the catch ignores the tap.
                try {
                    intent = new Intent(context, OrderDetialActivity.class);
                    intent.putExtra("orderId", lists.get(position).getOrderID());
                    startActivityForResult(intent, 100);
                } catch (Exception e) {

                }
            }
        });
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
        // The offset grows by 10 for each load-more; it serves only to make index nonzero so the
        // handler takes its update branch.
        index += 10;
        // When the server's total equals the items held, for example 23 of 23, no request is made
        // and the footer says all data is loaded. Otherwise the footer switches to its spinner and
        // page yema is requested.
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }

    // 手指下拉刷新
    @Override
    public void onRefresh() {
        // Same reset as search. In addition, the footer goes back to its idle state and any
        // load-more indicator is stopped, since a pull can start while a page is loading.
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
        loadData();
    }

    /**
     * 获取取消订单或延长收货的理由
     */
    private void getBackMoneyReason(final String type) {
        // The SelectType value picks which reason list the server returns. It is passed on so
        // showDialog knows which dialog to open.
        String url = StringUtils.BMONEYCORDERREASON + "?SelectType=" + type;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                // The reply is read as a JSON array of reasons; the error callback does nothing,
                // so a failed request opens no dialog.
                List<ReasonModle> modle = gson.fromJson(response, new TypeToken<List<ReasonModle>>() {
                }.getType());
                showDialog(modle, type);
            }
        });
    }


    /**
     * 显示理由框
     *
     * @param modle
     */
    private void showDialog(List<ReasonModle> modle, String type) {
        // ExtendReceiptTime opens the extend-receipt dialog, and any other type opens the
        // cancel-reason dialog. Both receive this fragment and report the chosen reason through
        // onItemCancelClick.
        if (type.equals("ExtendReceiptTime")) {
            ShowExtendsTimeDialog dialog = new ShowExtendsTimeDialog(context, this, modle);
            dialog.show();
        } else {
            ShowBackMoneyReasonDialog dialog = new ShowBackMoneyReasonDialog(context, this, modle);
            dialog.show();
        }

    }

    @Override
    public void onItemCancelClick(final int id, final String item, final String type) {
        // A type of "extend" sends the reason id to extend the order at positionOperate. Any other
        // type first asks for confirmation, then cancels that order with the reason text.
        if (type.equals("extend")) {
            NetConnectionUtils.extendOrder(userToken, userid, lists.get(positionOperate).getOrderID(), id, context);
        } else {
            DialogUIUtils.showAlert(context, "提示", "确定要取消订单吗?", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                @Override
                public void onPositive() {
                    cancelOrder(item);
                }

                @Override
                public void onNegative() {

                }
            }).show();
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String reason) {
        ToastUtils.showToast(context, "正在为您取消订单");
        // The order is taken from positionOperate, which was set when the row's cancel button was
        // tapped; the reason text is URL-encoded.
        String url = StringUtils.CANCELORDER + "?OrderID=" + lists.get(positionOperate).getOrderID() + "&CancelReason=" + Uri.encode(reason);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(context, "取消订单失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Only status 200 counts as success. It posts a sticky cancelOrder event on
                    // the default EventBus, so subscribers that register later still receive it.
                    // Any other status or an unreadable reply shows the failure toast.
                    if (status == 200) {
                        EventBus.getDefault().postSticky(new RcView10("cancelOrder"));
                        ToastUtils.showToast(context, "取消订单成功");
                    } else {
                        ToastUtils.showToast(context, "取消订单失败");
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(context, "取消订单失败");
                }

            }
        });
    }

    /**
     * Row index shared by the multi-step flows. Cancel, extend and pay store it when they start
     * and read lists.get(positionOperate) in later callbacks, so they act on whatever lists holds
     * at that index when the callback runs.
     */
    int positionOperate = 0;
    OnOrderListClickListener listClickListener = new OnOrderListClickListener() {
        @Override
        public void onCancelOrderClick(int position) {
            positionOperate = position;
            getBackMoneyReason("CancelReason");
        }

        @Override
        public void onGoodsClickListener(int position) {

        }

        @Override
        public void onGoPayClick(int position) {
            positionOperate = position;
            // Payment starts here: the order is looked up by id, and through vertify the
            // restriction check and the pay-way dialog follow.
            NetConnectionUtils.GetInfoByOrderId(context, lists.get(position).getOrderID(), vertify);

        }

        @Override
        public void onFightDetailClick(int position) {
            intent = new Intent(context, FightGroupDetailActivity.class);
            intent.putExtra("orderId", lists.get(position).getOrderID());
            intent.putExtra("recordId", lists.get(position).getPintuanRecordID());
            startActivity(intent);
        }

        @Override
        public void onExtendsTimeClick(int position) {
            positionOperate = position;
            getBackMoneyReason("ExtendReceiptTime");
        }

        @Override
        public void onLogisticsClick(int position) {
            // Rows without a logistics URL get a toast instead of opening the tracking screen.
            if (TextUtils.isEmpty(lists.get(position).getLogisticsUrl())) {
                ToastUtils.showToast(context, "暂无物流信息");
            } else {
                intent = new Intent(context, LogisticalSearchActivity.class);
                intent.putExtra("logisturl", lists.get(position).getLogisticsUrl());
                startActivity(intent);
            }
        }

        @Override
        public void onConfirmGoodsClick(final int position) {

            DialogUIUtils.showAlert(context, "提示", "是否确认收货?", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                @Override
                public void onPositive() {

                    // Uses the position captured by this callback, not positionOperate. The
                    // callback passed to confirmOrder posts a sticky confirmOrder event.
                    NetConnectionUtils.confirmOrder(userToken, userid, lists.get(position).getOrderID(), context, new OnCancelOrderListener() {
                        @Override
                        public void onItemCancelClick(int id, String item, String type) {
                            EventBus.getDefault().postSticky(new RcView10("confirmOrder"));
                        }
                    });
                }

                @Override
                public void onNegative() {

                }
            }).show();


        }

        @Override
        public void onShopClickListener(int position) {
            intent = new Intent(context, CompanyShopHomeActivity.class);
            intent.putExtra("companyId", lists.get(position).getCompanyID());
            startActivity(intent);
        }
    };


    OnVeryifyListener vertify = new OnVeryifyListener() {
        @Override
        public void onItemVertifyClick() {
            //校验限购后选择支付方式
            NetConnectionUtils.checkRestriction(context, userid, lists.get(positionOperate).getShangjiaID(), lists.get(positionOperate).getShangjiaGGID(), new OnCheckRestrictionListener() {
                @Override
                public void onItemCheckClick(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String isXiangou = jsonObject.getString("YNRestrictedBuy");
                        int xiangouCount = jsonObject.getInt("RestricteBuyNumber");
                        // userBuyCount is the remaining allowance, the limit minus what the user
                        // has already bought. With a limit of 5 and 3 bought, 2 remain, so an
                        // order of 3 pieces stops below with a toast naming the limit of 5.
                        int userBuyCount = xiangouCount - jsonObject.getInt("UserBuyNumber");
                        //如果限购，就有问题了
                        if (!TextUtils.isEmpty(isXiangou) && isXiangou.equals("yes")) {
                            // The count check applies only when YNRestrictedBuy is "yes";
                            // otherwise the pay dialog opens directly.
                            int goodsOrderCount = lists.get(positionOperate).getGoodsOrderCount();
                            if (goodsOrderCount > userBuyCount) {
                                ToastUtils.showToast(context, "每个用户ID仅能购买" + xiangouCount + "件");
                                return;
                            }
                        }
                        // The price is wrapped in a red HTML font tag for the amount label shown
                        // in the pay dialog.
                        String highlighted = "<font color='#ff0000'>" + lists.get(positionOperate).getGoodsPrice() + "</font>";
                        String paymoney = null;
                        if (lists.get(positionOperate).getPaymentType().equals("全额支付")) {
                            paymoney = "应付金额: " + highlighted;
                        } else {
                            paymoney = "应付金额: " + highlighted;
                        }

                        SelectPayWayDialog payWayDialog = new SelectPayWayDialog(context, paymoney, listener);
                        payWayDialog.show();

                    } catch (JSONException e) {
                        // A missing or non-numeric field ends here with a printed stack trace, so
                        // no pay dialog appears.
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    OnPayWayClickListener listener = new OnPayWayClickListener() {
        @Override
        public void onItemPayClick(String way) {
            // The chosen pay way is sent with the order id and payment type of the row at
            // positionOperate.
            NetConnectionUtils.getPayOrderId(way, lists.get(positionOperate).getOrderID(), lists.get(positionOperate).getPaymentType(), context, 1);
        }
    };
}
