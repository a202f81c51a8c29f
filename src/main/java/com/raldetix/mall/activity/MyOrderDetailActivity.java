/*
 * Shows one shop order and lets the buyer act on it. Each onResume fetches the order by the id
 * from the launching intent and parses it with Gson into itemsBean. yuallSolve, summoneyPay and
 * frontPay then switch views on or off and fill them according to the order state, the goods class
 * and the payment type. Clicks on the bound views act on that cached itemsBean: paying, confirming
 * receipt, cancelling, extending the receipt time, refunds, logistics and calling the seller. A
 * successful cancel or confirm reloads through initData and posts a sticky RcView10 event, and the
 * receipt countdown timer is kept in a SparseArray so a reload or onDestroy can cancel it.
 */
package com.raldetix.mall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.raldetix.mall.model.MyOrderDetailModel;
import com.raldetix.mall.model.ReasonModle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OnCancelOrderListener because the reason dialogs built in showDialog receive this
 * activity and report the chosen reason back through onItemCancelClick; the permission callbacks
 * route the seller call through EasyPermissions.
 */
public class MyOrderDetailActivity extends AppCompatActivity implements View.OnClickListener, OnCancelOrderListener, EasyPermissions.PermissionCallbacks {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    /**
     * Unlike the other bindings, this id comes from another library's resource class, so the
     * layout must contain a view with that id or binding fails.
     */
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_order_state)
    TextView tv_order_state;
    @Bind(R.id.iv_order_state)
    ImageView iv_order_state;
    @Bind(R.id.tv_reason_detail)
    TextView tv_reason_detail;
    @Bind(R.id.tv_order_person)
    TextView tv_order_person;
    @Bind(R.id.tv_order_tel)
    TextView tv_order_tel;
    @Bind(R.id.tv_order_address)
    TextView tv_order_address;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.iv_goods_image)
    ImageView iv_goods_image;
    @Bind(R.id.tv_goodsname)
    TextView tv_goodsname;
    @Bind(R.id.tv_goodsguige)
    TextView tv_goodsguige;
    @Bind(R.id.tv_goodsprice)
    TextView tv_goodsprice;
    @Bind(R.id.tv_person_count)
    TextView tv_person_count;
    @Bind(R.id.tv_buyer_tell)
    TextView tv_buyer_tell;
    @Bind(R.id.tv_youhuimoney)
    TextView tv_youhuimoney;
    @Bind(R.id.tv_aftermoney)
    TextView tv_aftermoney;
    @Bind(R.id.rl_aftermoney)
    RelativeLayout rl_aftermoney;
    @Bind(R.id.tv_allmoney)
    TextView tv_allmoney;
    @Bind(R.id.rl_allmoney)
    RelativeLayout rl_allmoney;
    @Bind(R.id.tv_paymoney)
    TextView tv_paymoney;
    @Bind(R.id.rl_contactshop)
    RelativeLayout rl_contactshop;
    @Bind(R.id.rl_call_phone)
    RelativeLayout rl_call_phone;
    @Bind(R.id.tv_copy)
    TextView tv_copy;
    @Bind(R.id.tv_order_number)
    TextView tv_order_number;
    @Bind(R.id.tv_liushui_number)
    TextView tv_liushui_number;
    @Bind(R.id.tv_ordercreatedate)
    TextView tv_ordercreatedate;
    @Bind(R.id.tv_paymoneydate)
    TextView tv_paymoneydate;
    @Bind(R.id.tv_sendgoodsdate)
    TextView tv_sendgoodsdate;
    @Bind(R.id.tv_finishdate)
    TextView tv_finishdate;
    @Bind(R.id.tv_closedate)
    TextView tv_closedate;
    @Bind(R.id.tv_consume_number)
    TextView tv_consume_number;
    @Bind(R.id.iv_consume_code)
    ImageView iv_consume_code;
    @Bind(R.id.tv_watch_record)
    TextView tv_watch_record;
    @Bind(R.id.rl_order_operate)
    RelativeLayout rl_order_operate;
    @Bind(R.id.tv_cancel_order)
    TextView tv_cancel_order;
    @Bind(R.id.tv_topay)
    TextView tv_topay;
    @Bind(R.id.tv_extend_order)
    TextView tv_extend_order;
    @Bind(R.id.rl_fight)
    RelativeLayout rl_fight;
    @Bind(R.id.tv_fight_detail)
    TextView tv_fight_detail;
    @Bind(R.id.tv_fight_state)
    TextView tv_fight_state;
    @Bind(R.id.iv_delete_order)
    ImageView iv_delete_order;
    @Bind(R.id.tv_backmoney)
    TextView tv_backmoney;
    @Bind(R.id.rl_wuliu)
    RelativeLayout rl_wuliu;
    @Bind(R.id.tv_newinfo)
    TextView tv_newinfo;
    @Bind(R.id.tv_newtime)
    TextView tv_newtime;
    @Bind(R.id.rl_youhuimoney)
    RelativeLayout rl_youhuimoney;
    @Bind(R.id.tv_paymoneydate_last)
    TextView tv_paymoneydate_last;
    @Bind(R.id.tv_liushui_number_last)
    TextView tv_liushui_number_last;

    @Bind(R.id.tv_goodscount)
    TextView tv_goodscount;
    @Bind(R.id.tv_goods_money)
    TextView tv_goods_money;

    /**
     * The first-step views show the first entry of the order's pay items, filled by summoneyPay;
     * for a full payment it is the only step shown.
     */
    @Bind(R.id.ll_first_step)
    LinearLayout ll_first_step;
    @Bind(R.id.tv_first_step)
    TextView tv_first_step;
    @Bind(R.id.tv_yu_paymoney)
    TextView tv_yu_paymoney;
    @Bind(R.id.tv_money_tips)
    TextView tv_money_tips;
    @Bind(R.id.tv_payway_step1)
    TextView tv_payway_step1;

    /**
     * The second-step views show the second pay item and are filled only by frontPay; initData
     * hides the whole block for a full payment.
     */
    @Bind(R.id.ll_second_step)
    LinearLayout ll_second_step;
    @Bind(R.id.tv_second_step)
    TextView tv_second_step;
    @Bind(R.id.tv_wei_paymoney)
    TextView tv_wei_paymoney;
    @Bind(R.id.tv_payway_step2)
    TextView tv_payway_step2;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.sv_container)
    ScrollView sv_container;
    @Bind(R.id.ll_goods_detail)
    LinearLayout ll_goods_detail;

    /**
     * Read once from the "orderId" intent extra, which defaults to 0 when it is absent; it is put
     * into every request URL and into the intents for the follow-up screens.
     */
    int orderId;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    String userToken;
    /**
     * One Intent field is reused by every navigation case in onClick, each of which assigns it a
     * new object before starting the screen.
     */
    Intent intent;
    boolean payIsFront = false;
    /**
     * Stays null until the first response with status 200, and is replaced on every later reload;
     * onClick and the payment callbacks read it without their own null checks.
     */
    MyOrderDetailModel.ItmesBean itemsBean;
    String userid;
    String orderstate = "";
    /**
     * Holds at most one timer, keyed by tv_reason_detail's hash code, so yuallSolve and onDestroy
     * can find and cancel it.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Set to this in onCreate and used as the Context for preferences, toasts, dialogs and network
     * helpers.
     */
    public MyOrderDetailActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        // Must run after setContentView and before initView, since binding fills in the view
        // fields that initView then touches.
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView() {
        countDownCounters = new SparseArray<CountDownTimer>();
        orderId = getIntent().getIntExtra("orderId", 0);
        // Both values come from shared preferences; userid falls back to "0" and the token to an
        // empty string when nothing is stored.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        iv_leftback.setOnClickListener(this);
        tv_topay.setOnClickListener(this);
        tv_watch_record.setOnClickListener(this);
        tv_cancel_order.setOnClickListener(this);
        tv_extend_order.setOnClickListener(this);
        tv_fight_detail.setOnClickListener(this);
        tv_shop_name.setOnClickListener(this);
        ll_goods_detail.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        tv_backmoney.setOnClickListener(this);
        iv_delete_order.setOnClickListener(this);
        rl_call_phone.setOnClickListener(this);
        rl_contactshop.setOnClickListener(this);
        iv_rightmenu.setVisibility(View.GONE);
        rl_wuliu.setOnClickListener(this);
        tv_title.setText("订单详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the order is fetched again each time the
        // screen comes back into view, for example after returning from a payment or refund
        // screen.
        initData();
    }

    @Override
    protected void onDestroy() {
        // A countdown left running would keep ticking into the views of the finished screen.
        for (int i = 0; i < countDownCounters.size(); i++) {
            countDownCounters.valueAt(i).cancel();
        }
        super.onDestroy();
    }

    private void initData() {
        // The loading overlay is hidden again on both the error and the response path.
        rl_loading.setVisibility(View.VISIBLE);
        String url = StringUtils.MYORDERDETAIL + "?OrderID=" + orderId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "网络异常");
                rl_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                // A reply that comes after the screen is destroyed is dropped: Glide refuses a
                // destroyed activity.
                if (MyOrderDetailActivity.this.isDestroyed()) {
                    return;
                }
                Gson gson = new Gson();
                MyOrderDetailModel myOrderDetailModel = gson.fromJson(response, MyOrderDetailModel.class);
                // Any status other than 200 swaps the scroll content for the error panel; on 200
                // only the first element of the items list is used.
                if (myOrderDetailModel.getStatus() == 200) {
                    itemsBean = myOrderDetailModel.getItmes().get(0);
                    // itemsBean has to be assigned before this call, because yuallSolve also reads
                    // the goods class, refund state and group size from it.
                    yuallSolve(itemsBean.getOrderState());
                    tv_order_person.setText("收货人:" + itemsBean.getReceiveName());
                    tv_order_tel.setText(itemsBean.getReceivePhone());
                    tv_order_address.setText("收货地址:" + itemsBean.getReceiveAddress());
                    tv_shop_name.setText(itemsBean.getCompanyName());
                    Glide.with(instance).load(itemsBean.getShangjiaFMpic()).into(iv_goods_image);
                    tv_goodsname.setText(itemsBean.getShangjiaTitle());
                    tv_goodsguige.setText(itemsBean.getGuigeName());
                    tv_goodsprice.setText(itemsBean.getUtilPrice());
                    tv_goodscount.setText("X" + itemsBean.getGoodsOrderCount());
                    tv_buyer_tell.setText(itemsBean.getBuysMessage());
                    tv_goods_money.setText(itemsBean.getGoodsPrice());
                    tv_youhuimoney.setText(itemsBean.getYouhuiPrice());
                    tv_paymoney.setText(itemsBean.getAmountPayable());
                    tv_closedate.setText("关闭时间:" + itemsBean.getCloseTime());
                    tv_order_number.setText("订单编号:" + itemsBean.getOrderNumber());
                    tv_ordercreatedate.setText("创建时间:" + itemsBean.getOrderTime());
                    tv_consume_number.setText("消费码:" + itemsBean.getOrderNumber());
                    tv_sendgoodsdate.setText("发货时间:" + itemsBean.getDeliverGoodsTime());
                    tv_finishdate.setText("成交时间:" + itemsBean.getOr_SuccessTime());
                    tv_fight_state.setText(itemsBean.getGroupState());
                    Glide.with(instance).load(itemsBean.getXiaofeiEWMpic()).into(iv_consume_code);
                    // A payment type of full payment hides the second step and labels the first
                    // item as the plain payment; any other type labels the first item as the
                    // deposit and then fills the second step as the balance.
                    if (itemsBean.getPaymentType().equals("全额支付")) {
                        ll_second_step.setVisibility(View.GONE);
                        summoneyPay(1);
                    } else {
                        summoneyPay(2);
                        frontPay();
                    }
                    Glide.with(instance).load(itemsBean.getXiaofeiEWMpic()).into(iv_consume_code);
                } else {
                    relative_error.setVisibility(View.VISIBLE);
                    sv_container.setVisibility(View.GONE);
                }
                // Reached on both the success and error branches, so the overlay never stays up
                // after a parsed reply.
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the first step from the first pay item; type is 1 for a full payment and 2 for a
     * deposit order, and only changes the prefixes on the time and serial-number lines. With no
     * pay items it returns and leaves the step as laid out.
     */
    private void summoneyPay(int type) {
        if (itemsBean.getPayItems() == null || itemsBean.getPayItems().size() == 0) {
            return;
        }
        // Either of two not-finished labels counts as unpaid: the step gets a gray background and
        // black text, and the payment method line is hidden.
        if (itemsBean.getPayItems().get(0).getPayState().equals("状态：未完成") || itemsBean.getPayItems().get(0).getPayState().equals("阶段一：未完成")) {
            tv_first_step.setBackgroundResource(R.drawable.backgroud_bg_state_gray);
            tv_first_step.setTextColor(getResources().getColor(R.color.main_font_black));
            tv_first_step.setText(itemsBean.getPayItems().get(0).getPayState());
            tv_yu_paymoney.setText(itemsBean.getPayItems().get(0).getPayMoney());
            tv_payway_step1.setVisibility(View.GONE);
        } else {
            tv_first_step.setBackgroundResource(R.drawable.backgroud_bg_state_blue);
            tv_first_step.setText(itemsBean.getPayItems().get(0).getPayState());
            tv_yu_paymoney.setText(itemsBean.getPayItems().get(0).getPayMoney());
            tv_payway_step1.setText(itemsBean.getPayItems().get(0).getPaymentMethod());
            // Example: with type 2 and a paid first item, the time line reads with the deposit
            // prefix, and frontPay may later overwrite it with the balance time.
            if (type == 1) {
                tv_paymoneydate.setText("付款时间:" + itemsBean.getPayItems().get(0).getPayTime());
                tv_liushui_number.setText("支付流水号:" + itemsBean.getPayItems().get(0).getPayLiushuihao());
            } else {
                tv_paymoneydate.setText("预付款支付时间:" + itemsBean.getPayItems().get(0).getPayTime());
                tv_liushui_number.setText("预付款支付流水号:" + itemsBean.getPayItems().get(0).getPayLiushuihao());
            }
            tv_payway_step1.setVisibility(View.VISIBLE);
        }
        // The tip line is filled from the first item whatever its state.
        tv_money_tips.setText(itemsBean.getPayItems().get(0).getPaymMoneyType());
    }

    /**
     * Fills the second step from the second pay item. It runs after summoneyPay, so when the
     * balance is paid and has a serial number it replaces the deposit time and serial already
     * written into the same two text views.
     */
    private void frontPay() {
        if (itemsBean.getPayItems() == null || itemsBean.getPayItems().size() == 0) {
            return;
        }
        if (itemsBean.getPayItems().get(1).getPayState().equals("状态：未完成") || itemsBean.getPayItems().get(1).getPayState().equals("阶段二：未完成")) {
            tv_second_step.setBackgroundResource(R.drawable.backgroud_bg_state_gray);
            tv_second_step.setTextColor(getResources().getColor(R.color.main_font_black));
            tv_second_step.setText(itemsBean.getPayItems().get(1).getPayState());
            tv_wei_paymoney.setText(itemsBean.getPayItems().get(1).getPayMoney());
            tv_payway_step2.setVisibility(View.GONE);
        } else {
            tv_second_step.setBackgroundResource(R.drawable.backgroud_bg_state_blue);
            tv_second_step.setText(itemsBean.getPayItems().get(1).getPayState());
            tv_wei_paymoney.setText(itemsBean.getPayItems().get(1).getPayMoney());
            tv_payway_step2.setText(itemsBean.getPayItems().get(1).getPaymentMethod());
            tv_payway_step2.setVisibility(View.VISIBLE);
            // The time and serial lines are shown and overwritten only when the balance has a
            // serial number; otherwise they keep the deposit values from summoneyPay.
            if (itemsBean.getPayItems().get(1).getPayLiushuihao() != null) {
                tv_paymoneydate.setVisibility(View.VISIBLE);
                tv_liushui_number.setVisibility(View.VISIBLE);
                tv_paymoneydate.setText("尾款支付时间:" + itemsBean.getPayItems().get(1).getPayTime());
                tv_liushui_number.setText("尾款支付流水号:" + itemsBean.getPayItems().get(1).getPayLiushuihao());
            }
        }
    }

    /**
     * Sets the header text, icon, action buttons and detail lines for one of five order states,
     * then adjusts the group and refund views by goods class. A view that a branch does not
     * mention keeps its previous visibility, which comes from the layout or an earlier call. An
     * unknown state changes only the goods-class part, and an empty state changes nothing.
     */
    private void yuallSolve(String orderstate) {
        if (TextUtils.isEmpty(orderstate)) {
            return;
        }
        // Without this cancel, every onResume would add another timer writing into the same view,
        // and an order that is no longer shipped would keep counting down.
        CountDownTimer countDownTimer = countDownCounters.get(tv_reason_detail.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Awaiting payment: the payment, shipping, finish and refund lines are hidden because none
        // of them apply yet.
        if (orderstate.equals("待付款")) {
            tv_order_state.setText("等待买家付款");
            //待付款时隐藏的内容
            tv_liushui_number.setVisibility(View.GONE);
            tv_paymoneydate.setVisibility(View.GONE);
            tv_sendgoodsdate.setVisibility(View.GONE);
            tv_backmoney.setVisibility(View.GONE);
            tv_finishdate.setVisibility(View.GONE);
            iv_order_state.setImageResource(R.mipmap.icon_dengdaimaijiafukuanxq);
        } else if (orderstate.equals("待发货")) {
            tv_order_state.setText("买家已付款");
            tv_backmoney.setVisibility(View.VISIBLE);
            rl_order_operate.setVisibility(View.GONE);
            tv_liushui_number.setVisibility(View.VISIBLE);
            tv_paymoneydate.setVisibility(View.VISIBLE);
            tv_watch_record.setVisibility(View.VISIBLE);
            tv_sendgoodsdate.setVisibility(View.GONE);
            tv_finishdate.setVisibility(View.GONE);
            iv_order_state.setImageResource(R.mipmap.icon_majiayifukuanxq);
        } else if (orderstate.equals("已发货")) {
            tv_order_state.setText("卖家已发货");
            tv_backmoney.setVisibility(View.VISIBLE);
            tv_reason_detail.setVisibility(View.VISIBLE);
            tv_liushui_number.setVisibility(View.VISIBLE);
            tv_paymoneydate.setVisibility(View.VISIBLE);
            tv_watch_record.setVisibility(View.VISIBLE);
            tv_sendgoodsdate.setVisibility(View.VISIBLE);
            tv_extend_order.setVisibility(View.VISIBLE);
            tv_finishdate.setVisibility(View.GONE);
            tv_cancel_order.setText("查看物流");
            tv_topay.setText("确认收货");
            iv_order_state.setImageResource(R.mipmap.icon_majiayifahuoxq);
            // The difference is used directly as a millisecond duration for CountDownTimer, so the
            // converted end time is treated as epoch milliseconds.
            long endTime = TimerUtils.timeStrToSecond(itemsBean.getConfirmReceiptEndtime(), 1);
            long timer = endTime - System.currentTimeMillis();
            // The raw end time stays on screen only until the first tick replaces it.
            tv_reason_detail.setText(itemsBean.getConfirmReceiptEndtime());
            if (timer > 0) {
                // Ticks once a second. If the first value returned is "2" and the second is "7",
                // the line reads that 2 days 7 hours remain before receipt is confirmed
                // automatically.
                countDownTimer = new CountDownTimer(timer, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        List<String> list = TimerUtils.formatBackDuringPin(millisUntilFinished);
                        tv_reason_detail.setText("还剩" + list.get(0) + "天" + list.get(1) + "小时自动确认");
                    }

                    @Override
                    public void onFinish() {
                        tv_reason_detail.setText("00:00:00");
                    }
                }.start();
                // Stored under the view's hash so the next reload or onDestroy can cancel this
                // timer.
                countDownCounters.put(tv_reason_detail.hashCode(), countDownTimer);
            } else {
                // When the deadline has already passed, no timer is started and a zero clock is
                // shown.
                tv_reason_detail.setText("00:00:00");
            }
            rl_wuliu.setVisibility(View.VISIBLE);
        } else if (orderstate.equals("交易成功")) {
            tv_order_state.setText("交易成功");
            tv_reason_detail.setVisibility(View.GONE);
            tv_backmoney.setVisibility(View.VISIBLE);
            tv_liushui_number.setVisibility(View.VISIBLE);
            tv_paymoneydate.setVisibility(View.VISIBLE);
            tv_watch_record.setVisibility(View.VISIBLE);
            tv_sendgoodsdate.setVisibility(View.VISIBLE);
            tv_finishdate.setVisibility(View.VISIBLE);
            tv_cancel_order.setText("查看物流");
            tv_extend_order.setVisibility(View.GONE);
            tv_topay.setVisibility(View.GONE);
            tv_backmoney.setVisibility(View.GONE);
            iv_order_state.setImageResource(R.mipmap.icon_jiaoyichenggongxq);
            rl_wuliu.setVisibility(View.VISIBLE);
        } else if (orderstate.equals("交易关闭")) {
            tv_order_state.setText("交易关闭");
            tv_backmoney.setVisibility(View.GONE);
            tv_paymoneydate.setVisibility(View.GONE);
            tv_sendgoodsdate.setVisibility(View.GONE);
            tv_liushui_number.setVisibility(View.GONE);
            tv_finishdate.setVisibility(View.GONE);
            tv_closedate.setVisibility(View.VISIBLE);
            rl_order_operate.setVisibility(View.GONE);
            iv_order_state.setImageResource(R.mipmap.icon_jiaoyiguanbixq);
        }
        // Regular goods show the discount row and a refund button labelled with the refund state,
        // or with the plain refund word when there is none.
        if (itemsBean.getGoodsClass().equals("ChangGuiGoods")) {
            tv_person_count.setVisibility(View.GONE);
            rl_fight.setVisibility(View.GONE);
            rl_youhuimoney.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(itemsBean.getOrder_Refund_State())) {
                tv_backmoney.setText("退款");
            } else {
                tv_backmoney.setText(itemsBean.getOrder_Refund_State());
            }
        } else {
            tv_backmoney.setVisibility(View.GONE);
            tv_person_count.setVisibility(View.VISIBLE);
            rl_youhuimoney.setVisibility(View.GONE);
            tv_person_count.setText("" + itemsBean.getPintuanRS() + "人团");
            if (!itemsBean.getOrderState().equals("待付款")) {
                rl_fight.setVisibility(View.VISIBLE);
            } else {
                rl_fight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Most cases read itemsBean, which is set only after the first successful load, so until then
     * only iv_leftback responds.
     */
    @Override
    public void onClick(View v) {
        if (itemsBean == null && v.getId() != R.id.iv_leftback) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.rl_call_phone:
                // Request code 100; the seller is dialled in onPermissionsGranted, which
                // EasyPermissions reaches through onRequestPermissionsResult.
                EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage),
                        100, MethodUtils.PERMS_WRITE5);
                break;
            case R.id.tv_topay:
                // The pay button means pay while awaiting payment and confirm receipt once
                // shipped; in other states it does nothing.
                if (itemsBean.getOrderState().equals("待付款")) {
                    // Payment is a chain of callbacks: order info check, then vertify's purchase
                    // limit check, then the pay-way dialog, then listener.
                    NetConnectionUtils.GetInfoByOrderId(instance, orderId, vertify);
                } else if (itemsBean.getOrderState().equals("已发货")) {
                    DialogUIUtils.showAlert(instance, "提示", "是否确认收货？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            // On success the order is reloaded and a sticky event tagged
                            // confirmOrder is posted; being sticky, it is still delivered to a
                            // subscriber that registers after posting.
                            NetConnectionUtils.confirmOrder(userToken, userid, orderId, instance, new OnCancelOrderListener() {
                                @Override
                                public void onItemCancelClick(int id, String item, String type) {
                                    initData();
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
            case R.id.tv_shop_name:
                intent = new Intent(instance, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", itemsBean.getCompanyID());
                startActivity(intent);
                break;
            case R.id.tv_copy:
                ClipBoardUtils.copyText(itemsBean.getOrderNumber(), instance);
                ToastUtils.showToast(instance, "已复制");
                break;
            case R.id.tv_extend_order:
                // Fetches the reasons of type ExtendReceiptTime, which showDialog routes to the
                // extend-time dialog.
                getBackMoneyReason("ExtendReceiptTime");
                break;
            case R.id.tv_fight_detail:
                intent = new Intent(instance, FightGroupDetailActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("recordId", itemsBean.getPintuanRecordID());
                startActivity(intent);
                break;
            case R.id.tv_cancel_order:
                // The same button cancels while awaiting payment and opens logistics once shipped
                // or completed, matching the label set in yuallSolve.
                if (itemsBean.getOrderState().equals("待付款")) {
                    getBackMoneyReason("CancelReason");
                } else if (itemsBean.getOrderState().equals("已发货") || itemsBean.getOrderState().equals("交易成功")) {
                    intent = new Intent(instance, LogisticalSearchActivity.class);
                    intent.putExtra("logisturl", itemsBean.getLogisticsUrl());
                    startActivity(intent);
                }
                break;
            case R.id.rl_wuliu:
                // An empty logistics URL only shows a toast, so the logistics screen is never
                // opened without one.
                if (TextUtils.isEmpty(itemsBean.getLogisticsUrl())) {
                    ToastUtils.showToast(instance, "暂无物流信息");
                    return;
                }
                intent = new Intent(instance, LogisticalSearchActivity.class);
                intent.putExtra("logisturl", itemsBean.getLogisticsUrl());
                startActivity(intent);
                break;
            case R.id.ll_goods_detail:
                intent = new Intent(instance, CompanyShopDetailActivity.class);
                // The goods id arrives as a string and is parsed here; a non-numeric value throws
                // NumberFormatException.
                intent.putExtra("sale_id", Integer.parseInt(itemsBean.getShangjiaID()));
                // Group-buy goods add a type extra so the detail screen is opened in group-buy
                // mode.
                if (itemsBean.getGoodsClass().equals("PinTuanGoods")) {
                    intent.putExtra("type", "pintuan");
                }
                startActivity(intent);
                break;
            case R.id.tv_backmoney:
                // With no refund state a new refund is applied for; otherwise the existing refund
                // is shown, which requires a numeric refund record id.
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
            case R.id.tv_watch_record:
                intent = new Intent(instance, ConsumeRecordActivity.class);
                // The total count is passed as it comes and the remaining count as a string; the
                // consumption list must be an ArrayList of Parcelable at runtime for the cast and
                // the extra to work.
                intent.putExtra("zongCount", itemsBean.getGoodsOrderCount());
                intent.putExtra("hasCount", "" + itemsBean.getSurplusOrderCount());
                intent.putParcelableArrayListExtra("list", (ArrayList) itemsBean.getConsumptionItems());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Runs after the order info check and enforces the purchase limit before payment. Remaining
     * allowance is limit minus bought: limit 5 and bought 3 leave 2, so an order of 3 shows the
     * limit toast and no pay dialog. The limit applies only when the restriction flag equals
     * "yes", and a JSON parse error skips the dialog as well.
     */
    OnVeryifyListener vertify = new OnVeryifyListener() {
        @Override
        public void onItemVertifyClick() {
            NetConnectionUtils.checkRestriction(instance, userid, itemsBean.getShangjiaID(), itemsBean.getShangjiaGGID(), new OnCheckRestrictionListener() {
                @Override
                public void onItemCheckClick(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String isXiangou = jsonObject.getString("YNRestrictedBuy");//是否限购
                        int xiangouCount = jsonObject.getInt("RestricteBuyNumber");//限购数量
                        int userBuyCount = xiangouCount - jsonObject.getInt("UserBuyNumber");//用户剩余可购买数量
                        if (!TextUtils.isEmpty(isXiangou) && isXiangou.equals("yes")) {
                            int goodsOrderCount = Integer.parseInt(itemsBean.getGoodsOrderCount());
                            if (goodsOrderCount > userBuyCount) {
                                ToastUtils.showToast(instance, "每个用户ID仅能购买" + xiangouCount + "件");
                                return;
                            }
                        }

                        // The amount is wrapped in font markup to colour it red and is passed
                        // together with its label as the dialog's amount text.
                        String highlighted = "<font color='#ff0000'>" + itemsBean.getAmountPayable() + "</font>";
                        String top = "应付金额: ";
                        String paymoney = top + highlighted;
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
     * Receives the pay way chosen in the dialog and passes it to the pay request with the order id
     * and the bean's current payment money type.
     */
    OnPayWayClickListener listener = new OnPayWayClickListener() {
        @Override
        public void onItemPayClick(String way) {
            NetConnectionUtils.getPayOrderId(way, orderId, itemsBean.getCurrentPaymMoneyType(), instance, 1);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what dispatches to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Request code 100 is the only request made here, so any grant leads to dialling the
        // seller's phone.
        MethodUtils.call(instance, itemsBean.getSellerPhone());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial does nothing,
        // and the button can be tapped again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * type is used both as the query parameter and as the key showDialog uses to choose the
     * dialog; a network error shows nothing.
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
                // The reply is expected to be a bare JSON array of reasons, not a wrapped status
                // object.
                List<ReasonModle> modle = gson.fromJson(response, new TypeToken<List<ReasonModle>>() {
                }.getType());
                showDialog(modle, type);
            }
        });
    }

    /**
     * ExtendReceiptTime opens the extend-time dialog and every other type opens the cancel-reason
     * dialog; both report back to this activity.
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
     * type "extend" sends the extend request with the chosen reason's id straight away; any other
     * type asks for confirmation and then cancels with the reason text, which is final so the
     * inner listener can capture it.
     */
    @Override
    public void onItemCancelClick(int id, final String item, String type) {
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
        ToastUtils.showToast(instance, "正在为您取消订单");
        // Uri.encode keeps spaces and non-ASCII characters in the reason intact inside the query
        // string.
        String url = StringUtils.CANCELORDER + "?OrderID=" + orderId + "&CancelReason=" + Uri.encode(reason);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 200 reloads the order and posts a sticky cancelOrder event; any other
                    // status shows the failure toast, and a reply that cannot be parsed shows
                    // nothing.
                    if (status == 200) {
                        initData();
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
}
