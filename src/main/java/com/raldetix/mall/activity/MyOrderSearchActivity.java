/*
 * Search screen for the user's orders: the typed search term loads matching orders page by page
 * into a list, and each row's buttons start cancel, pay, extend-receipt, logistics,
 * confirm-receipt and shop actions. queryFlyBaseInfo builds the request from the shared search
 * text, appends the parsed items to lists and posts a numbered message to the Handler h, which
 * switches between the list, empty and network-error views. index, yema, news_size and lists
 * together track paging; the search action, onRefresh and Notice all reset them the same way.
 * Cancel and confirm post a sticky RcView10 event, which Notice receives while registered and
 * answers by reloading from page zero.
 */
package com.raldetix.mall.activity;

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
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.SelectPayWayDialog;
import com.example.admin.flycenterpro.view.ShowBackMoneyReasonDialog;
import com.example.admin.flycenterpro.view.ShowExtendsTimeDialog;
import com.raldetix.mall.adapter.MyOrderAdapter;
import com.raldetix.mall.model.MyOrderModel;
import com.raldetix.mall.model.ReasonModle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderSearchActivity extends AppCompatActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, OnCancelOrderListener{

    /**
     * ButterKnife.bind in onCreate sets these view fields, and the binder assigns them directly,
     * so they cannot be private.
     */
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
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    /**
     * Footer row added below the orders; it holds tv_more and pb, which act as the load-more
     * button and its spinner.
     */
    View footerLayout;
    private MyOrderAdapter adapter;
    /**
     * The handler only checks whether index is zero. Zero means the next good page builds a new
     * adapter; any other value means it refreshes the existing one. loadData adds 10 before each
     * further page request.
     */
    int index = 0;
    /**
     * Total order count from the last good answer; loadData compares it with lists.size() to
     * decide whether more pages remain.
     */
    int news_size = 0;
    /**
     * Counts the good pages received since the last reset and is sent as the next page number.
     * After the first page arrives it is 1, so the next load-more asks for page 1.
     */
    int yema = 0;
    private List<MyOrderModel.ItemsBean> lists;
    private TextView tv_more;
    private ProgressBar pb;
    /**
     * Read from preferences in initViews and sent with the list, confirm, extend and limit-check
     * calls.
     */
    String userid, userToken;
    InputMethodManager imm;
    Intent intent;
    private String type;

    /**
     * Set to this in onCreate and used as the Context for adapters, dialogs, intents and network
     * helpers; it is null until onCreate runs.
     */
    public MyOrderSearchActivity instance = null;
    /**
     * what 1 means a good page was appended; 2 means a non-200 status or an error while reading
     * the items; 3 means offline or a failed request.
     */
    private Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // Example: a new search resets index to 0, so its first page goes into a new
                    // adapter. After a load-more index is 10, so the same adapter is given the
                    // grown list.
                    if (index == 0) {
                        adapter = new MyOrderAdapter(instance, lists, type, listClickListener);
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
                    // An empty answer after at least one good page only marks the footer as
                    // finished, hides the loading overlay and returns early. On that path the
                    // keyboard step below does not run.
                    if (yema != 0) {
                        rl_loading.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    } else {
                        // With no good page since the reset, the list is hidden and the empty view
                        // is shown in its place.
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.icon_deingdanxq);
                        tv_error.setText("您还没有相关订单");
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                // Both the offline check and any request error end up here.
                case 3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
                default:
                    break;
            }
            // Hides the soft keyboard so the results are not covered, then removes the loading
            // overlay that queryFlyBaseInfo shows.
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            rl_loading.setVisibility(View.GONE);
        }

        ;
    };
    /**
     * Remembers which row started a cancel, pay or extend action. The dialogs and network
     * callbacks that finish the action run later and read that row from lists by this index.
     */
    int positionOperate = 0;
    /**
     * Row button callbacks passed to the adapter; each position is used as an index into lists.
     */
    OnOrderListClickListener listClickListener = new OnOrderListClickListener() {
        @Override
        public void onCancelOrderClick(int position) {//取消订单
            positionOperate = position;
            // Fetches the cancel reasons. The dialog they fill calls back onItemCancelClick, which
            // cancels the order at positionOperate.
            getBackMoneyReason("CancelReason");
        }

        @Override
        public void onGoPayClick(int position) {//去支付
            positionOperate = position;
            // GetInfoByOrderId reports through vertify, which goes on to the purchase-limit check
            // and the pay-way dialog.
            NetConnectionUtils.GetInfoByOrderId(instance, lists.get(position).getOrderID(), vertify);
        }

        @Override
        public void onFightDetailClick(int position) {//拼团详情
            intent = new Intent(instance, FightGroupDetailActivity.class);
            intent.putExtra("orderId", lists.get(position).getOrderID());
            intent.putExtra("recordId", lists.get(position).getPintuanRecordID());
            startActivity(intent);
        }

        @Override
        public void onExtendsTimeClick(int position) {//延长收货
            positionOperate = position;
            // The ExtendReceiptTime type makes showDialog open the extend dialog instead of the
            // reason dialog.
            getBackMoneyReason("ExtendReceiptTime");
        }

        @Override
        public void onLogisticsClick(int position) {//查看物流
            // An order with an empty or null logistics URL gets a toast instead of opening the
            // tracking page.
            if (TextUtils.isEmpty(lists.get(position).getLogisticsUrl())) {
                ToastUtils.showToast(instance, "暂无物流信息");
            } else {
                intent = new Intent(instance, LogisticalSearchActivity.class);
                intent.putExtra("logisturl", lists.get(position).getLogisticsUrl());
                startActivity(intent);
            }

        }

        @Override
        public void onConfirmGoodsClick(final int position) {//确认收货
            DialogUIUtils.showAlert(instance, "提示", "是否确认收货？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                @Override
                public void onPositive() {
                    NetConnectionUtils.confirmOrder(userToken, userid, lists.get(position).getOrderID(), instance, new OnCancelOrderListener() {
                        @Override
                        public void onItemCancelClick(int id, String item, String type) {
                            // The sticky event reaches Notice, which fetches the list again from
                            // page zero.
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
        public void onGoodsClickListener(int position) {//商品详情

        }

        @Override
        public void onShopClickListener(int position) {//店铺详情
            intent=new Intent(instance,CompanyShopHomeActivity.class);
            intent.putExtra("companyId",lists.get(position).getCompanyID());
            startActivity(intent);
        }
    };

    /**
     * Second step of paying: checks the purchase limit for the row at positionOperate before
     * offering pay ways.
     */
    OnVeryifyListener vertify = new OnVeryifyListener() {
        @Override
        public void onItemVertifyClick() {
            NetConnectionUtils.checkRestriction(instance, userid, lists.get(positionOperate).getShangjiaID(), lists.get(positionOperate).getShangjiaGGID(), new OnCheckRestrictionListener() {
                @Override
                public void onItemCheckClick(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String isXiangou = jsonObject.getString("YNRestrictedBuy");//是否启用限购 （ no：不启用限购，yes：启动限购）
                        int xiangouCount = jsonObject.getInt("RestricteBuyNumber");//限购数量
                        // Example: a limit of 3 with 2 already bought leaves 1, so an order of 2
                        // items is refused with a toast and no dialog opens.
                        int userBuyCount = xiangouCount - jsonObject.getInt("UserBuyNumber");//剩余的可购买数量
                        if (!TextUtils.isEmpty(isXiangou) && isXiangou.equals("yes")) {
                            int goodsOrderCount = lists.get(positionOperate).getGoodsOrderCount();
                            if (goodsOrderCount > userBuyCount) {
                                ToastUtils.showToast(instance, "每个用户ID仅能购买" + xiangouCount + "件");
                                return;
                            }
                        }
                        // The price is wrapped in a font tag that colours it red when the text is
                        // rendered as HTML.
                        String highlighted = "<font color='#ff0000'>" + lists.get(positionOperate).getGoodsPrice() + "</font>";
                        String paymoney;
                        if (lists.get(positionOperate).getPaymentType().equals("全额支付")) {
                            paymoney = "应付金额: " +
                                    highlighted;
                        } else {
                            paymoney = "应付金额: " +
                                    highlighted;
                        }
                        SelectPayWayDialog payWayDialog = new SelectPayWayDialog(instance, paymoney, listener);
                        payWayDialog.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * Last step of paying: the chosen way, plus the order id and payment type of the row at
     * positionOperate, go to getPayOrderId.
     */
    OnPayWayClickListener listener = new OnPayWayClickListener() {
        @Override
        public void onItemPayClick(String way) {
            NetConnectionUtils.getPayOrderId(way, lists.get(positionOperate).getOrderID(),
                    lists.get(positionOperate).getPaymentType(), instance, 1);
        }
    };

    /**
     * The order of steps matters. bind fills the view fields, initSwipeRefresh creates lists and
     * initViews builds the footer. EventBus registers last because it delivers a stored sticky
     * RcView10 to Notice at once, and Notice needs tv_more, pb and lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_search);
        ButterKnife.bind(this);

        instance = this;
        initSwipeRefresh();
        initViews();
        setListener();
        // 注册EventBus，用于刷新界面
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters so that events posted after the screen closes no longer reach Notice.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Clears the shared search text so queries do not reuse an earlier term. The user id defaults
     * to "0" and the token to empty when nothing is stored.
     */
    public void initViews() {
        intent = getIntent();
        DataUtils.searchResult = "";
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        type = intent.getStringExtra("type");
        // The footer sits after the last order row, which is why item clicks are checked against
        // lists.size().
        footerLayout = this.getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        listview.addFooterView(footerLayout);
    }

    /**
     * Creates the empty order list and wires pull-to-refresh to onRefresh and the layout's load
     * callback to onLoad; setChildView names the list the layout works with.
     */
    public void initSwipeRefresh() {
        lists = new ArrayList<MyOrderModel.ItemsBean>();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
    }

    /**
     * Requests one page of the user's orders, sending size as the page number. Results come back
     * only as messages to h.
     */
    public void queryFlyBaseInfo(final int size) {
        rl_loading.setVisibility(View.VISIBLE);
        // 搜索词需编码，避免其中的 & 等字符破坏查询参数
        String searchTitle = DataUtils.searchResult;
        if (searchTitle != null) {
            try {
                searchTitle = URLEncoder.encode(searchTitle, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String url = StringUtils.MYORDERLIST + "?OrderType=All&yema=" + size + "&UserID=" + userid + "&SearchTitle="
                + searchTitle + "&UserToken=" + userToken;
        // When offline, message 3 is sent at once and no request is made.
        if (!NetWorkUtils.isConnected(instance)) {
            android.os.Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    android.os.Message m = Message.obtain(h, 3);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    MyOrderModel flyinfoList = gson.fromJson(response, MyOrderModel.class);
                    if (flyinfoList.getStatus() == 200) {
                        try {
                            List<MyOrderModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            // Kept for loadData, which compares it with the accumulated list size.
                            news_size = flyinfoList.getCount();
                            for (MyOrderModel.ItemsBean ziinfo : zixunListx) {
                                lists.add(ziinfo);
                            }
                            // yema rises only after a page is appended, so a failed page is
                            // requested again on the next load.
                            yema++;
                            android.os.Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } catch (Exception e) {
                            android.os.Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    } else {
                        android.os.Message m = Message.obtain(h, 2);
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
                switch (actionId) {
                    // Only the keyboard's search action starts a search. The trimmed text becomes
                    // the shared search term, and paging is reset as in onRefresh.
                    case EditorInfo.IME_ACTION_SEARCH:
                        DataUtils.searchResult = et_search.getText().toString().trim();
                        index = 0;
                        yema = 0;
                        tv_more.setEnabled(true);
                        tv_more.setText("加载更多");
                        lists = new ArrayList<MyOrderModel.ItemsBean>();
                        queryFlyBaseInfo(0);
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                        flag = true;
                        break;
                    default:
                        break;
                }
                // Returning true consumes the search action; other actions are left to default
                // handling.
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
                // The clear icon shows only while the field has text, so clearing the field
                // through iv_close hides the icon again by way of this watcher.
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
                // The footer takes the position just after the last order, so clicks on it or
                // beyond the list are ignored.
                if (position >= lists.size()) {
                    return;
                }
                intent = new Intent(instance, OrderDetialActivity.class);
                intent.putExtra("orderId", lists.get(position).getOrderID());
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Fetches the reasons for the given SelectType and opens the matching dialog; a failed request
     * opens nothing.
     */
    private void getBackMoneyReason(final String type) {
        String url = StringUtils.BMONEYCORDERREASON + "?SelectType=" + type;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                List<ReasonModle> modle = gson.fromJson(response, new TypeToken<List<ReasonModle>>() {
                }.getType());
                showDialog(modle, type);
            }
        });
    }

    /**
     * Any type other than ExtendReceiptTime opens the cancel-reason dialog. Both dialogs get this
     * activity as their OnCancelOrderListener.
     */
    private void showDialog(List<ReasonModle> modle, String type) {
        if (type.equals("ExtendReceiptTime")) {
            ShowExtendsTimeDialog dialog = new ShowExtendsTimeDialog(instance, this, modle);
            dialog.show();
        } else {
            ShowBackMoneyReasonDialog dialog = new ShowBackMoneyReasonDialog(instance, this, modle);
            dialog.show();
        }
    }

    /**
     * Called back by the dialogs from showDialog. For type extend, id goes to extendOrder for the
     * row at positionOperate. For any other type, item is the chosen reason and a confirmation
     * alert comes first.
     */
    @Override
    public void onItemCancelClick(final int id, final String item, String type) {
        // 延长时间
        if (type.equals("extend")) {
            NetConnectionUtils.extendOrder(userToken, userid, lists.get(positionOperate).getOrderID(), id, instance);
        } else {
            DialogUIUtils.showAlert(instance, "提示", "确定要取消订单吗？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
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
        // The reason is URL-encoded so that spaces or & in it cannot break the query string.
        ToastUtils.showToast(instance, "正在为您取消订单");
        String encodedReason = reason;
        if (encodedReason != null) {
            try {
                encodedReason = URLEncoder.encode(encodedReason, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String url = StringUtils.CANCELORDER + "?OrderID=" + lists.get(positionOperate).getOrderID() + "&CancelReason=" + encodedReason;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        // On success a sticky RcView10 makes Notice reload the orders. A non-200
                        // status only shows a toast, and a failed request or unreadable answer
                        // does nothing.
                        EventBus.getDefault().postSticky(new RcView10("cancelOrder"));
                        ToastUtils.showToast(instance, "取消订单成功");
                    } else {
                        ToastUtils.showToast(instance, "取消订单失败");
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the clear icon, the cancel text and the footer's load-more text.
        switch (v.getId()) {
            case R.id.iv_close:
                et_search.setText("");
                break;
            // Leaving the screen clears the shared search term, as onBackPressed also does.
            case R.id.tv_cancel:
                finish();
                DataUtils.searchResult = "";
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DataUtils.searchResult = "";
    }

    /**
     * Example: with news_size 25 and 20 orders loaded, the footer shows its spinner and asks for
     * page yema. Once all 25 are loaded, the next call only marks the footer as finished. index
     * grows by 10 on each call, which keeps it nonzero so the handler appends.
     */
    private void loadData() {
        index = index + 10;
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }

    /**
     * Receives RcView10 events on the main thread, including one stored as sticky when the screen
     * registers, and reloads from page zero with the current search term. The event's contents are
     * not read.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Notice(RcView10 count) {
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<MyOrderModel.ItemsBean>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    /**
     * Pull-to-refresh restarts from page zero, and setLoading(false) ends any load-more still
     * shown on the layout.
     */
    @Override
    public void onRefresh() {
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<MyOrderModel.ItemsBean>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    /**
     * The layout's load callback takes the same path as a tap on the footer.
     */
    @Override
    public void onLoad() {
        loadData();
    }
}
