/*
 * Shows the outcome of a payment. It reads the order id and payment id stored in shared
 * preferences and queries the result endpoint with them. Depending on the returned status, it
 * fills in the price, status image and title, or closes the screen. The first returned item is
 * kept in itemsBean and later decides where the two buttons lead. onDestroy clears both stored
 * ids.
 */
package com.raldetix.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.RcView10;
import com.example.admin.flycenterpro.flymall.FlyDemoActivity;
import com.example.admin.flycenterpro.flymall.OrderDetialActivity;
import com.example.admin.flycenterpro.mallpaper.flysale.FlySaleActivity;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.model.PaySuccessModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;

public class PayMoneySuccessActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Set to this activity in onCreate and used as the Context for preferences, toasts and
     * intents.
     */
    public PayMoneySuccessActivity instance;


    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_pay_price)
    TextView tv_pay_price;
    @Bind(R.id.tv_see_order)
    TextView tv_see_order;
    @Bind(R.id.tv_see_other)
    TextView tv_see_other;
    @Bind(R.id.iv_pay_status)
    ImageView iv_pay_status;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.rl_ok)
    RelativeLayout rl_ok;
    @Bind(R.id.tv_error_reason)
    TextView tv_error_reason;

    /**
     * Read from preferences as text, or "" when the key is missing. It is parsed as an int when
     * the order button is tapped.
     */
    String orderId;
    String oPayId;

    Intent intent;

    /**
     * Null until a response parses. onClick reads it, so the buttons that use it are hidden on
     * every path where it may stay null.
     */
    PaySuccessModel.ItemsBean itemsBean;

    private String successToGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pay_money_success);

        instance = this;
        // Binding must come before any view access, including the iv_rightmenu call below and
        // everything in initData.
        ButterKnife.bind(instance);

        orderId = SharePreferenceUtils.getParam(instance, "orderId", "").toString();
        oPayId = SharePreferenceUtils.getParam(instance, "oPayId", "").toString();
        successToGo = SharePreferenceUtils.getParam(instance, "successToGo", "").toString();
        iv_rightmenu.setVisibility(View.INVISIBLE);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the two ids are cleared; successToGo is left in preferences.
        SharePreferenceUtils.setParam(instance, "oPayId", "");
        SharePreferenceUtils.setParam(instance, "orderId", "");
    }

    private void initData() {
        // When offline, no request is made: the failure-style image and title are shown and both
        // buttons are hidden.
        if (!NetWorkUtils.isConnected(instance)) {
            iv_pay_status.setImageResource(R.mipmap.icon_zhifushibaixq);
            tv_title.setText("支付结果");
            tv_pay_price.setText("网络未连接");
            tv_see_order.setVisibility(View.GONE);
            tv_see_other.setVisibility(View.GONE);
        } else {
            rl_loading.setVisibility(View.VISIBLE);
            // With orderId "15" and oPayId "7", this gives
            // CHECKPAYRESULT?OrderID=15&OPayDetailID=7; the values are appended as they are,
            // without encoding.
            String url = StringUtils.CHECKPAYRESULT + "?OrderID=" + orderId + "&OPayDetailID=" + oPayId;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    rl_loading.setVisibility(View.GONE);
                    ToastUtils.showToast(instance, "获取不到数据");
                    tv_see_order.setVisibility(View.GONE);
                    tv_see_other.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        PaySuccessModel result = gson.fromJson(response, PaySuccessModel.class);
                        // The item is taken before the status is checked. A null or empty items
                        // list throws here and lands in the catch branch.
                        itemsBean = result.getItems().get(0);
                        if (result.getStatus() == 200) {
                            tv_pay_price.setText(itemsBean.getPaymentPrice());
                            iv_pay_status.setImageResource(R.mipmap.icon_zhifuchenggongxq);
                            tv_title.setText("支付成功");
                            // The event is posted sticky, so a subscriber that registers later
                            // still receives the "paySuccess" event.
                            EventBus.getDefault().postSticky(new RcView10("paySuccess"));
                        } else if (result.getStatus() == 400) {
                            tv_pay_price.setText(itemsBean.getPaymentPrice());
                            iv_pay_status.setImageResource(R.mipmap.icon_zhifushibaixq);
                            tv_title.setText("支付失败");
                            // A non-empty error text replaces the rl_ok block with the reason.
                            // Otherwise the order button is relabelled and the other button is
                            // hidden.
                            if (!TextUtils.isEmpty(itemsBean.getErreostatus())) {
                                rl_ok.setVisibility(View.GONE);
                                tv_error_reason.setVisibility(View.VISIBLE);
                                tv_error_reason.setText(itemsBean.getErreostatus());
                            } else {
                                tv_see_order.setText("返回重新支付");
                                tv_see_other.setVisibility(View.GONE);
                            }
                        } else {
                            // Any status other than 200 or 400 closes the screen with RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or filling the views falls back to a generic
                        // failure view with both buttons hidden.
                        e.printStackTrace();
                        iv_pay_status.setImageResource(R.mipmap.icon_zhifushibaixq);
                        tv_title.setText("支付结果");
                        ToastUtils.showToast(instance, "获取不到数据");
                        tv_see_order.setVisibility(View.GONE);
                        tv_see_other.setVisibility(View.GONE);
                    }
                    // This runs after both the try and the catch, so the loading overlay is hidden
                    // on every response path.
                    rl_loading.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_leftback, R.id.tv_see_order, R.id.tv_see_other})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_see_order:
                // Both branches open the order detail with orderId parsed as an int ("15" becomes
                // 15), and parseInt throws on an empty or non-numeric id. Only when YNSuccess is
                // not "yes" does this screen also finish.
                if (!TextUtils.isEmpty(itemsBean.getYNSuccess())  && itemsBean.getYNSuccess().equals("yes")) {//账款支付成功
                    intent = new Intent(instance, OrderDetialActivity.class);
                    intent.putExtra("orderId", Integer.parseInt(orderId));
                    startActivity(intent);
                } else {//账款支付未成功
                    intent = new Intent(instance, OrderDetialActivity.class);
                    intent.putExtra("orderId", Integer.parseInt(orderId));
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_see_other:
                // The module type picks the destination screen and must not be null here. A value
                // matching none of the four strings makes the tap do nothing.
                if (itemsBean.getModuleType().equals("GoodsFxzhoubian")) {
                    intent = new Intent(instance, FlyDemoActivity.class);
                    intent.putExtra("shopType", itemsBean.getModuleType());
                    startActivity(intent);
                    // This is the only branch that writes successToGo, setting it to "normal".
                    SharePreferenceUtils.setParam(instance, "successToGo", "normal");
                } else if (itemsBean.getModuleType().equals("GoodsFxpeixun") || itemsBean.getModuleType().equals("GoodsFxtiyan")) {
                    intent = new Intent(instance, MallSaleListActivity.class);
                    intent.putExtra("shopType", itemsBean.getModuleType());
                    startActivity(intent);
                } else if (itemsBean.getModuleType().equals("GoodsFjxiaoshou")) {
                    intent = new Intent(instance, FlySaleActivity.class);
                    intent.putExtra("shopType", itemsBean.getModuleType());
                    startActivity(intent);
                }
                break;
        }
    }
}
