/*
 * Shows one shop order's details and lets the buyer act on it according to the order's state.
 * onCreate inflates and binds the views; initView then reads the order id from the Intent and the
 * user id and token from preferences. initDate fetches the order, keeps its first item in
 * itemsBean, and calls yuallSolve to show or hide the status rows and action buttons for the state
 * string. onClick dispatches the buttons, and most cases need itemsBean. Cancel and extend fetch a
 * reason list, show a dialog that calls back into onItemCancelClick, and then send a request; a
 * successful cancel or confirm reloads the details and posts a sticky RcView10 event.
 */
package com.example.admin.flycenterpro.flymall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.RcView10;
import com.example.admin.flycenterpro.interfaces.OnCancelOrderListener;
import com.example.admin.flycenterpro.interfaces.OnCheckRestrictionListener;
import com.example.admin.flycenterpro.interfaces.OnPayWayClickListener;
import com.example.admin.flycenterpro.interfaces.OnVeryifyListener;
import com.example.admin.flycenterpro.utils.ClipBoardUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.SelectPayWayDialog;
import com.example.admin.flycenterpro.view.ShowBackMoneyReasonDialog;
import com.example.admin.flycenterpro.view.ShowExtendsTimeDialog;
import com.raldetix.mall.activity.ApplyBackMoneyActivity;
import com.raldetix.mall.activity.BackMoneyDetailActivity;
import com.raldetix.mall.activity.ConsumeRecordActivity;
import com.raldetix.mall.activity.FightGroupDetailActivity;
import com.raldetix.mall.activity.LogisticalSearchActivity;
import com.raldetix.mall.model.MyOrderDetailModel;
import com.raldetix.mall.model.ReasonModle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click listener for the top bar and the order buttons. It is also the
 * OnCancelOrderListener passed to both reason dialogs, so the chosen reason comes back through
 * onItemCancelClick.
 */
public class OrderDetialActivity extends AppCompatActivity implements View.OnClickListener, OnCancelOrderListener {
    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind, which assigns
     * them directly, so they must not be private.
     */
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_order_state)
    TextView tv_order_state;
    @Bind(R.id.iv_order_state)
    ImageView iv_order_state;
    @Bind(R.id.iv_goods_image)
    ImageView iv_goods_image;
    @Bind(R.id.tv_goodsname)
    TextView tv_goodsname;
    @Bind(R.id.tv_goodsguige)
    TextView tv_goodsguige;
    @Bind(R.id.tv_goodsprice)
    TextView tv_goodsprice;
    @Bind(R.id.tv_buyer_tell)
    TextView tv_buyer_tell;
    @Bind(R.id.tv_order_number)
    TextView tv_order_number;
    @Bind(R.id.tv_ordercreatedate)
    TextView tv_ordercreatedate;
    @Bind(R.id.tv_paymoneydate)
    TextView tv_paymoneydate;
    @Bind(R.id.rl_order_operate)
    RelativeLayout rl_order_operate;
    @Bind(R.id.tv_cancel_order)
    TextView tv_cancel_order;
    @Bind(R.id.tv_topay)
    TextView tv_topay;
    @Bind(R.id.tv_extend_order)
    TextView tv_extend_order;
    @Bind(R.id.iv_delete_order)
    ImageView iv_delete_order;
    @Bind(R.id.tv_goods_money)
    TextView tv_goods_money;
    @Bind(R.id.tv_goodstype)
    TextView tv_goodstype;
    @Bind(R.id.tv_only_money)
    TextView tv_only_money;
    @Bind(R.id.pay_status)
    TextView pay_status;
    @Bind(R.id.tv_pay_method)
    TextView tv_pay_method;
    @Bind(R.id.name_edit)
    TextView name_edit;
    @Bind(R.id.tv_address)
    TextView tv_address;
    int orderId;//进入详情的订单id
    String userid;//用户id
    String userToken;//登录凭证
    boolean payIsFront = false;
    String orderstate = "";
    private LinearLayout dingjin_layout;
    /**
     * Set to this in onCreate and used as the Context for toasts, dialogs, preferences and Intents
     * in every callback. It is null before onCreate.
     */
    public OrderDetialActivity instance = null;
    /**
     * First item of the latest successful detail response. It stays null until one arrives, and
     * onClick checks it before any case that reads it.
     */
    MyOrderDetailModel.ItmesBean itemsBean;
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Looked up by hand in onCreate rather than bound, so it is only usable after that lookup.
     */
    TextView tv_liushui_number;
    /**
     * One Intent field reused by every navigation case in onClick.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_information);
        // Must follow setContentView, because the binder's required lookups and the two
        // findViewById calls need the inflated layout.
        ButterKnife.bind(this);
        instance = this;
        tv_liushui_number = (TextView) findViewById(R.id.tv_liushui_number);
        dingjin_layout = (LinearLayout) findViewById(R.id.dingjin_layout);
        // initView must come before initDate, since it sets orderId, which the detail URL uses.
        initView();
        initDate();
    }

    public void initView() {
        //获取其实activity传输过来的数据
        orderId = getIntent().getIntExtra("orderId", 0);
        //添加所有listener
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        // Missing preferences fall back to "0" for the user id and an empty token; both are passed
        // as-is to the order requests.
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        iv_leftback.setOnClickListener(this);
        tv_topay.setOnClickListener(this);
        tv_cancel_order.setOnClickListener(this);
        tv_extend_order.setOnClickListener(this);
        iv_delete_order.setOnClickListener(this);
        //设置右侧按钮的隐藏
        iv_rightmenu.setVisibility(View.GONE);
        tv_title.setText("订单详情");
        // Starts an independent request; its result does not change any view.
        queryUserMessage();//查询订单收货人的一些信息
    }

    public void initDate() {
        //1.获取展示的数据
        String url = StringUtils.MYORDERDETAIL + "?OrderID=" + orderId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "网络请求失败");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                MyOrderDetailModel myOrderDetailModel = gson.fromJson(response, MyOrderDetailModel.class);
                // Only status 200 changes the screen, and only while it is not yet destroyed
                // (Glide refuses a destroyed activity). Any other status leaves the current views
                // as they are.
                if (myOrderDetailModel.getStatus() == 200 && !OrderDetialActivity.this.isDestroyed()) {
                    // get(0) expects at least one item; an empty Itmes list throws
                    // IndexOutOfBoundsException inside this callback.
                    itemsBean = myOrderDetailModel.getItmes().get(0);
                    // Called after itemsBean is assigned, because several branches of yuallSolve
                    // read the pay items from it.
                    yuallSolve(itemsBean.getOrderState());
                    //填充数据
                    Glide.with(instance).load(itemsBean.getShangjiaFMpic()).into(iv_goods_image);
                    tv_goodsname.setText(itemsBean.getShangjiaTitle());
                    tv_goodsguige.setText("品牌:" + itemsBean.getPinpaiName());
                    tv_goodsprice.setText(itemsBean.getUtilPrice());
                    tv_goodstype.setText("型号:" + itemsBean.getXinghaoName());
                    tv_goods_money.setText(itemsBean.getGoodsPrice());
                    tv_order_number.setText("订单编号:" + itemsBean.getOrderNumber());
                    tv_ordercreatedate.setText("创建时间:" + itemsBean.getOrderTime());
                    // isEmpty covers both null and "", so either way the view ends up with an
                    // empty string.
                    name_edit.setText(TextUtils.isEmpty(itemsBean.getReceiveName()) ? "" : itemsBean.getReceiveName());
                    tv_address.setText(TextUtils.isEmpty(itemsBean.getReceiveAddress()) ? "" : itemsBean.getReceiveAddress());
                    tv_buyer_tell.setText(TextUtils.isEmpty(itemsBean.getBuysMessage()) ? "" : itemsBean.getBuysMessage());
                    //订单支付状态
                    pay_status.setText(itemsBean.getPayItems().get(0).getPayState().substring(3));
                    //判断goods的支付方式
                    tv_only_money.setText(itemsBean.getAmountPayable());
                    // A zero deposit spelled "0", "0.0" or "0.00" keeps the full payable amount.
                    // Anything else, such as "500", shows "¥500". Other zero spellings such as
                    // "0.000" count as a deposit.
                    if (itemsBean.getOrderGoodsEarnestMoney().equals("0") ||
                            itemsBean.getOrderGoodsEarnestMoney().equals("0.0")
                            || itemsBean.getOrderGoodsEarnestMoney().equals("0.00")) {
                        tv_only_money.setText(itemsBean.getAmountPayable());
                    } else {
                        tv_only_money.setText("¥" + itemsBean.getOrderGoodsEarnestMoney());
                    }
                    // Fills the pay method only when the trimmed pay state equals that label;
                    // otherwise the view keeps its layout text.
                    if (pay_status.getText().equals("已完成")) {
                        tv_pay_method.setText(itemsBean.getPayItems().get(0).getPaymentMethod());
                    }
                }
            }
        });
    }

    //所有订单详情的处理方法
    public void yuallSolve(String orderstate) {
        // A null or empty state leaves every view untouched, and so does any state outside the
        // five handled here. Each handled state sets the status text and icon, and chooses which
        // payment rows and buttons are visible.
        if (!TextUtils.isEmpty(orderstate)) {
            if (orderstate.equals("待付款")) {
                tv_order_state.setText("等待买家付款");
                tv_liushui_number.setVisibility(View.GONE);//支付流水号
                tv_paymoneydate.setVisibility(View.GONE);//付款时间
                iv_order_state.setImageResource(R.mipmap.icon_dfk_xq);

            } else if (orderstate.equals("待发货")) {
                tv_order_state.setText("买家已付款");
                rl_order_operate.setVisibility(View.GONE);
                tv_liushui_number.setVisibility(View.VISIBLE);//支付流水号
                tv_paymoneydate.setVisibility(View.VISIBLE);//付款时间
                // Reads the first pay item from itemsBean, so this method only works after
                // initDate has stored the order.
                tv_paymoneydate.setText("付款时间:" + itemsBean.getPayItems().get(0).getPayTime());
                tv_liushui_number.setText("支付流水号:" + itemsBean.getPayItems().get(0).getPayLiushuihao());
                iv_order_state.setImageResource(R.mipmap.icon_xfcg_xq);

            } else if (orderstate.equals("已发货")) {
                tv_order_state.setText("卖家已发货");
                tv_liushui_number.setVisibility(View.VISIBLE);
                tv_paymoneydate.setVisibility(View.VISIBLE);
                tv_extend_order.setVisibility(View.VISIBLE);
                tv_paymoneydate.setText("付款时间:" + itemsBean.getPayItems().get(0).getPayTime());
                tv_liushui_number.setText("支付流水号:" + itemsBean.getPayItems().get(0).getPayLiushuihao());
                // In the shipped state both buttons are relabelled. onClick decides by order
                // state, not by label, so tv_cancel_order opens logistics and tv_topay confirms
                // receipt.
                tv_cancel_order.setText("查看物流");
                tv_topay.setText("确认收货");
                iv_order_state.setImageResource(R.mipmap.icon_majiayifahuoxq);
                //1.首先获取出时间戳
                long endTime = TimerUtils.timeStrToSecond(itemsBean.getConfirmReceiptEndtime(), 1);
                long l = endTime - System.currentTimeMillis();//比现在晚（大于0）

            } else if (orderstate.equals("交易成功")) {
                tv_order_state.setText("交易成功");
                tv_liushui_number.setVisibility(View.VISIBLE);
                tv_paymoneydate.setVisibility(View.VISIBLE);
                tv_paymoneydate.setText("付款时间:" + itemsBean.getPayItems().get(0).getPayTime());
                tv_liushui_number.setText("支付流水号:" + itemsBean.getPayItems().get(0).getPayLiushuihao());
                tv_cancel_order.setText("查看物流");
                tv_extend_order.setVisibility(View.GONE);
                tv_topay.setVisibility(View.GONE);
                iv_order_state.setImageResource(R.mipmap.icon_xfcg_xq);

            } else if (orderstate.equals("交易关闭")) {
                tv_order_state.setText("交易关闭");
                tv_paymoneydate.setVisibility(View.GONE);
                tv_liushui_number.setVisibility(View.GONE);
                // A closed order hides the whole operation bar, so none of its buttons can be
                // pressed.
                rl_order_operate.setVisibility(View.GONE);
                iv_order_state.setImageResource(R.mipmap.icon_yqxdd_xq);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Until the order has loaded, only back, the call row and the extend button act; every
        // other case reads itemsBean and would fail on null. Extend only fetches reasons and does
        // not need the order.
        if (itemsBean == null && view.getId() != R.id.iv_leftback && view.getId() != R.id.rl_call_phone
                && view.getId() != R.id.tv_extend_order) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_topay://确认
                if (itemsBean.getOrderState().equals("待付款")) {
                    // Starts the pay flow. GetInfoByOrderId receives the vertify listener, which
                    // checks the purchase limit before the pay-way dialog opens.
                    NetConnectionUtils.GetInfoByOrderId(instance, orderId, vertify);
                } else if (itemsBean.getOrderState().equals("已发货")) {
                    DialogUIUtils.showAlert(instance, "提示", "是否确认收货？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {//confirmOrder
                            // Runs only on the positive button. On success, the callback reloads
                            // the details and posts a sticky event tagged confirmOrder, which
                            // later EventBus subscribers still receive.
                            NetConnectionUtils.confirmOrder(userToken, userid, orderId, instance, new OnCancelOrderListener() {
                                @Override
                                public void onItemCancelClick(int id, String item, String type) {
                                    initDate();
                                    EventBus.getDefault().postSticky(new RcView10("confirmOrder"));
                                }
                            });
                        }

                        @Override
                        public void onNegative() {
                        }
                    }).show();
                }
                break;
            case R.id.tv_cancel_order://取消
                if (itemsBean.getOrderState().equals("待付款")) {//获取取消订单原因
                    // Fetches the cancel reasons; the dialog that shows them reports the choice
                    // through onItemCancelClick.
                    getBackMoneyReason("CancelReason");
                } else if (itemsBean.getOrderState().equals("已发货") || itemsBean.getOrderState().equals("交易成功")) {
                    // Both shipped and completed orders relabel this button to show logistics, so
                    // the same action serves both states.
                    intent = new Intent(instance, LogisticalSearchActivity.class);
                    intent.putExtra("logisturl", itemsBean.getLogisticsUrl());
                    startActivity(intent);
                }
                break;
            case R.id.tv_extend_order://延期
                getBackMoneyReason("ExtendReceiptTime");
                break;
            case R.id.rl_call_phone:
                // Request code 100 identifies this permission request in the permission result
                // callbacks.
                EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage),
                        100, MethodUtils.PERMS_WRITE5);
                break;
            case R.id.tv_copy:
                //复制订单号
                ClipBoardUtils.copyText(itemsBean.getOrderNumber(), instance);
                ToastUtils.showToast(instance, "已复制");
                break;

            case R.id.tv_fight_detail:
                intent = new Intent(instance, FightGroupDetailActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("recordId", itemsBean.getPintuanRecordID());
                startActivity(intent);
                break;
            case R.id.tv_backmoney:
                // An empty refund state means no refund has been requested yet, so the apply
                // screen opens. Otherwise the detail screen needs the refund record id as an int,
                // and parseInt throws on a non-numeric id.
                if (TextUtils.isEmpty(itemsBean.getOrder_Refund_State())) {
                    intent = new Intent(instance, ApplyBackMoneyActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    intent = new Intent(instance, BackMoneyDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("bId", Integer.parseInt(itemsBean.getRefundRecordID()));
                    startActivity(intent);
                }

                break;

            case R.id.tv_watch_record://查看消费记录
                intent = new Intent(instance, ConsumeRecordActivity.class);
                intent.putExtra("zongCount", itemsBean.getGoodsOrderCount());//当初总共有多少数量
                // The remaining count is sent as a String by adding it to "", unlike the total
                // count.
                intent.putExtra("hasCount", ("" + itemsBean.getSurplusOrderCount()));//剩余多少
                // The raw cast needs getConsumptionItems to return an actual ArrayList; any other
                // List type throws ClassCastException.
                intent.putParcelableArrayListExtra("list", (ArrayList) itemsBean.getConsumptionItems());
                startActivity(intent);
                break;
        }

    }

    //从服务器获取退单原因列表
    private void getBackMoneyReason(final String type) {
        // type is both the query value and the selector in showDialog: "ExtendReceiptTime" gets
        // the extend dialog, and anything else gets the cancel reason dialog.
        String url = StringUtils.BMONEYCORDERREASON + "?SelectType=" + type;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "网络请求失败");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // A TypeToken is needed because Gson cannot recover the element type of a generic
                // List from a Class object.
                final List<ReasonModle> modle = gson.fromJson(response, new TypeToken<List<ReasonModle>>() {
                }.getType());
                showDialog(modle, type);
            }
        });
    }

    private void showDialog(List<ReasonModle> modle, String type) {
        // Both dialogs receive this activity as their listener, so either choice ends up in
        // onItemCancelClick.
        if (type.equals("ExtendReceiptTime")) {
            ShowExtendsTimeDialog dialog = new ShowExtendsTimeDialog(instance, OrderDetialActivity.this, modle);
            dialog.show();
        } else {
            ShowBackMoneyReasonDialog dialog = new ShowBackMoneyReasonDialog(instance, OrderDetialActivity.this, modle);
            dialog.show();
        }
    }

    @Override
    public void onItemCancelClick(int id, final String item, String type) {
        // type "extend" sends the extend request at once with the chosen reason id. Any other type
        // asks for confirmation and then cancels with the reason text. item is final because the
        // anonymous listener captures it.
        if (type.equals("extend")) {
            NetConnectionUtils.extendOrder(userToken, userid, orderId, id, instance);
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

    private void cancelOrder(String reason) {
        ToastUtils.showToast(instance, "正在为您取消");
        // The reason is free text, so Uri.encode escapes it for the query. For example, "a b"
        // becomes "a%20b".
        String url = StringUtils.CANCELORDER + "?OrderID=" + orderId + "&CancelReason=" + Uri.encode(reason);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "网络请求失败");
            }

            @Override
            public void onResponse(String response) {
                // A non-JSON body or a missing status field only prints the stack trace, and the
                // user sees no toast.
                try {
                    JSONObject cancel = new JSONObject(response);
                    int status = cancel.getInt("status");
                    if (status == 200) {
                        // Reloads the details so the new state is shown, then posts a sticky event
                        // tagged cancelOrder.
                        initDate();
                        EventBus.getDefault().postSticky(new RcView10("cancelOrder"));
                        ToastUtils.showToast(instance, "取消订单成功");
                    } else {
                        ToastUtils.showToast(instance, "取消订单失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Created with the activity, but it reads itemsBean only when invoked. That happens from the
     * pay case of onClick, which has already checked that the order is loaded.
     */
    OnVeryifyListener vertify = new OnVeryifyListener() {
        @Override
        public void onItemVertifyClick() {//在商品可以被执行前提下,要看购物数量是不是够
            NetConnectionUtils.checkRestriction(instance, userid, itemsBean.getShangjiaID(), itemsBean.getShangjiaGGID(), new OnCheckRestrictionListener() {
                @Override
                public void onItemCheckClick(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String isXiangou = jsonObject.getString("YNRestrictedBuy");
                        int xiangouCount = jsonObject.getInt("RestricteBuyNumber");
                        int bought = jsonObject.getInt("UserBuyNumber");
                        // Remaining allowance is the limit minus the amount already bought. For
                        // example, a limit of 5 with 3 bought leaves 2: ordering 3 shows the toast
                        // and stops, while ordering 2 goes on to payment.
                        int userBuyCount = xiangouCount - bought;
                        // A missing flag, or any value other than "yes", skips the limit check.
                        if (!TextUtils.isEmpty(isXiangou)) {
                            if (isXiangou.equals("yes")) {
                                int goodsOrderCount = Integer.parseInt(itemsBean.getGoodsOrderCount());
                                //有商品的购买量
                                if (goodsOrderCount > userBuyCount) {
                                    ToastUtils.showToast(instance, "每个用户ID仅能购买" + xiangouCount + "件");
                                    return;
                                }
                            }
                        }
                        //准备支付
                        String highlighted = "<font color='#b1001a'>" + tv_only_money.getText() + "</font>";
                        String paymoney = "应付金额: " + highlighted;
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
     * Given to SelectPayWayDialog above. It sends the pay request with the chosen way and the
     * order's current payment money type, then stores "FlyTrain" under successToGo.
     */
    OnPayWayClickListener listener = new OnPayWayClickListener() {//定义个点击事件
        @Override
        public void onItemPayClick(String way) {
            //针对订单支付的请求
            NetConnectionUtils.getPayOrderId(way, orderId, itemsBean.getCurrentPaymMoneyType(), instance, 1);
            SharePreferenceUtils.setParam(instance, "successToGo", "FlyTrain");
        }
    };

    public void queryUserMessage() {
        // Posts the JSON body {OCITToOrderID: orderId, OperationType: "Select"} through xUtils.
        // The response is parsed and logged, but no view uses it.
        RequestParams params = new RequestParams(StringUtils.QUERYUSERMESSAGEURL);
        params.setAsJsonContent(true);
        Map<String, Object> map = new HashMap<>();
        map.put("OCITToOrderID", orderId);
        map.put("OperationType", "Select");
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                UserMessageBean userMessageBean = gson.fromJson(result, UserMessageBean.class);
                if (userMessageBean.getStatus() == 200) {

                } else {

                }
                Log.e("success", result.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("onError", "失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }
}
