/*
 * Runs the order-confirmation screen for a single product: it reads the purchase parameters from
 * the launching intent and the stored user id, then requests an order preview. The preview result
 * fills the address, goods and amount views. The user can add or pick an address through a child
 * activity launched with request code 100, then submit the order as a JSON post. On success the
 * server's order id is stored and a pay-way dialog appears, whose listener starts payment.
 * itemsBean is the shared state here: it is set by the preview response, it guards the click
 * handlers, it is updated by the address result, and it is read by both submit and the payment
 * listener.
 */
package com.raldetix.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.AddNewAddressActivity;
import com.example.admin.flycenterpro.activity.ShoppingAddressManagerActivity;
import com.example.admin.flycenterpro.interfaces.OnPayWayClickListener;
import com.example.admin.flycenterpro.model.ShoppingAddressManagerModel;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.SelectPayWayDialog;
import com.raldetix.mall.model.ConfirmOrderModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 确认订单页面
 */

public class ConfirmOrderActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate to the latest created instance; used as the Context for preferences, toasts,
     * Glide, child intents, the pay dialog and the payment call.
     */
    public static ConfirmOrderActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_order_person)
    TextView tv_order_person;
    @Bind(R.id.tv_order_tel)
    TextView tv_order_tel;
    @Bind(R.id.tv_order_address)
    TextView tv_order_address;
    @Bind(R.id.rl_no_address)
    RelativeLayout rl_no_address;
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
    @Bind(R.id.et_buyer_tell)
    EditText et_buyer_tell;//买家寄语
    @Bind(R.id.tv_frontmoney)
    TextView tv_frontmoney;
    @Bind(R.id.rl_frontmoney)
    RelativeLayout rl_frontmoney;//前期预付款
    @Bind(R.id.tv_aftermoney)
    TextView tv_aftermoney;
    @Bind(R.id.rl_aftermoney)
    RelativeLayout rl_aftermoney;//尾款
    @Bind(R.id.tv_paymoney)
    TextView tv_paymoney;//实付款
    @Bind(R.id.rl_order_operate)
    RelativeLayout rl_order_operate;
    @Bind(R.id.tv_topay)
    TextView tv_topay;
    @Bind(R.id.tv_goodscount)
    TextView tv_goodscount;
    @Bind(R.id.ll_beforemoney)
    LinearLayout ll_beforemoney;
    @Bind(R.id.tv_goods_money)
    TextView tv_goods_money;
    @Bind(R.id.tv_only_money)
    TextView tv_only_money;
    @Bind(R.id.rl_select_address)
    RelativeLayout rl_select_address;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    /**
     * Holds the launching intent first, then each intent built to open an address screen.
     */
    Intent intent;
    String userid;
    String goodsclass;
    /**
     * Kept as the raw "BuyCount" extra string and concatenated unchanged into both the preview URL
     * and the submit body.
     */
    String count;
    int shangjiaGuigeId;
    int shangjiaId;
    /**
     * Null until a preview response with status 200 arrives; the pay and address clicks do nothing
     * while it is null.
     */
    ConfirmOrderModel.ItemsBean itemsBean;
    /**
     * Stays 0 until a submit succeeds, then holds the server's orderID for the payment listener.
     */
    int orderId = 0;
    int pinRecordId = 0;//拼团记录ID，默认传0
    String goodsType;//商品类型
    /**
     * An empty way string closes the screen. Any other value is passed, together with the stored
     * orderId, the preview's payment type and the instance, to getPayOrderId with a trailing 0.
     */
    OnPayWayClickListener listener = new OnPayWayClickListener() {
        @Override
        public void onItemPayClick(String way) {
            if (way.equals("")){
                ConfirmOrderActivity.this.finish();
            }else {
                NetConnectionUtils.getPayOrderId(way, orderId, itemsBean.getPaymentType(), instance,0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Must follow setContentView because the binder searches the inflated layout. It must also
        // precede initView, which registers listeners on the bound views.
        ButterKnife.bind(this);
        // Assigned before initView because the preference read there uses instance as its Context.
        instance = ConfirmOrderActivity.this;
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        intent = getIntent();
        // Falls back to "0" when no user id is stored; the stored value is turned into a string
        // with toString.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        goodsclass = intent.getStringExtra("type");
        rl_select_address.setOnClickListener(this);
        count = intent.getStringExtra("BuyCount");
        // Defaults to 0 when the extra is absent and is sent as PintuanRecordID on submit.
        pinRecordId = intent.getIntExtra("pinRecordId", 0);//微商城拼团
        goodsType = intent.getStringExtra("goodsType");
        shangjiaGuigeId = intent.getIntExtra("ShangjGuigeID", 0);
        shangjiaId = intent.getIntExtra("shangjiaId", 0);
        iv_leftback.setOnClickListener(this);
        tv_topay.setOnClickListener(this);
        // The right-hand menu is not used on this screen.
        iv_rightmenu.setVisibility(View.GONE);
        tv_title.setText("确认订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载数据
     */
    private void initData() {
        // The loading overlay is hidden again in both the error and the response callbacks.
        rl_loading.setVisibility(View.VISIBLE);
        // A missing or empty "type" extra becomes ChangGuiGoods; the resolved value is reused by
        // submitOrder.
        if (TextUtils.isEmpty(goodsclass)) {
            goodsclass = "ChangGuiGoods";
        }
        // For example, shangjiaId 5, guige id 12, count "2", the default class and user id 37 give
        // CONFIRMORDER?ShangJiaID=5&ShangjGuigeID=12&BuyCount=2&GoodsClass=ChangGuiGoods&UserID=37.
        String path = StringUtils.CONFIRMORDER + "?ShangJiaID=" + shangjiaId + "&ShangjGuigeID=" + shangjiaGuigeId + "&BuyCount=" + count + "&GoodsClass=" + goodsclass
                + "&UserID=" + userid;
        OkHttpClientManager.getAsyn(path, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                rl_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ConfirmOrderModel confirmOrderModel = gson.fromJson(response, ConfirmOrderModel.class);
                // Only status 200 fills the views. Any other status just hides the overlay, which
                // leaves itemsBean null.
                if (confirmOrderModel.getStatus() == 200) {
                    // Only the first item of the preview is used.
                    itemsBean = confirmOrderModel.getItems().get(0);
                    // An address id of 0 means the user has no address; the no-address panel is
                    // shown, and tapping pay only shows a toast until an address is chosen.
                    if (itemsBean.getReceiveAddressID() == 0) {
                        rl_no_address.setVisibility(View.VISIBLE);
                    } else {//地址存在的情况
                        tv_order_tel.setText(itemsBean.getReceivePhone());
                        tv_order_address.setText("收货地址:" + itemsBean.getReceiveAddress());
                        tv_order_person.setText("收货人:" + itemsBean.getReceiveName());
                    }
                    // Only the exact payment type "全额支付" hides the deposit section. Any other
                    // value, including an empty or null one, shows the prepaid and balance
                    // amounts.
                    if (!TextUtils.isEmpty(itemsBean.getPaymentType()) && itemsBean.getPaymentType().equals("全额支付")) {//全额支付
                        ll_beforemoney.setVisibility(View.GONE);
                    } else {
                        ll_beforemoney.setVisibility(View.VISIBLE);
                        tv_frontmoney.setText(itemsBean.getPrepaidAmount());
                        tv_aftermoney.setText(itemsBean.getBalancePayment());
                    }
                    tv_shop_name.setText(itemsBean.getCompanyName());
                    tv_goodsname.setText(itemsBean.getShangjiaTitle());
                    tv_goodsguige.setText(itemsBean.getGuigeName());
                    tv_goodsprice.setText(itemsBean.getUnitPrice());
                    tv_goodscount.setText("X" + itemsBean.getGoodsOrderCount());
                    tv_goods_money.setText(itemsBean.getGoodsPrice());
                    // The same payable amount fills both the summary line and the bottom pay bar.
                    tv_only_money.setText(itemsBean.getAmountPayable());
                    tv_paymoney.setText(itemsBean.getAmountPayable());
                    Glide.with(instance).load(itemsBean.getShangjiaFMpic()).into(iv_goods_image);
                }
                rl_loading.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_topay:
                // Ignores taps that arrive before a successful preview has loaded.
                if (itemsBean == null) {
                    break;
                }
                if (itemsBean.getReceiveAddressID() == 0){
                    ToastUtils.showToast(instance,"请添加收货地址");
                }else {
                    // Disabled so repeated taps cannot post duplicate orders; onCancelled and
                    // onFinished enable it again.
                    tv_topay.setEnabled(false);
                    submitOrder();
                }

                break;
            case R.id.rl_select_address:
                if (itemsBean == null) {
                    break;
                }
                // With no address yet, the add-address screen opens; otherwise the address manager
                // opens. Both are flagged with confirmCome and use request code 100, which
                // onActivityResult checks.
                if (itemsBean.getReceiveAddressID() == 0) {
                    intent = new Intent(instance, AddNewAddressActivity.class);//添加收货地址
                    intent.putExtra("confirmCome",true);
                    startActivityForResult(intent, 100);
                } else {
                    intent = new Intent(instance, ShoppingAddressManagerActivity.class);//管理收货地址
                    intent.putExtra("confirmCome",true);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.rl_no_address:
                intent = new Intent(instance, AddNewAddressActivity.class);//添加收货地址
                intent.putExtra("confirmCome",true);
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Acts only on RESULT_OK for request code 100. The local itemsBean shadows the field, which is
     * why the field is reached through this.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode==100){
                ShoppingAddressManagerModel.ItemsBean itemsBean =(ShoppingAddressManagerModel.ItemsBean) data.getSerializableExtra("itemsBean");
                if (itemsBean!=null){
                    rl_no_address.setVisibility(View.GONE);
                    tv_order_tel.setText(itemsBean.getReceiveUserPhone());
                    tv_order_address.setText("收货地址:" + itemsBean.getReceiveAddress());
                    tv_order_person.setText("收货人:" + itemsBean.getReceiveUserName());
                    // Copying the chosen id into the preview item lets the next pay tap pass the
                    // zero-id check and makes submitOrder send the new address.
                    this.itemsBean.setReceiveAddressID(itemsBean.getReceiveAddressID());
                }
            }
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The body is built by hand, and every numeric value is sent as a quoted string, e.g.
        // "ShangJiaID":"5".
        rl_loading.setVisibility(View.VISIBLE);
        String orderSource = "手机";
        RequestParams params = new RequestParams(StringUtils.SUBMITCONFIRMORDER);
        // Makes xUtils send the body content as a JSON request body.
        params.setAsJsonContent(true);
        // 买家寄语为用户输入，需转义后再拼入 JSON
        String bodyurl = "{\"UserID\":\"" + userid + "\",\"ShangJiaID\":\"" + shangjiaId + "\",\"ShangjGuigeID\":\"" + shangjiaGuigeId + "\",\"BuyCount\":\"" + count + "\",\"ReceiveAddressID\":\""
                + itemsBean.getReceiveAddressID() + "\",\"BuyerMessage\":" + JSONObject.quote(et_buyer_tell.getText().toString().trim()) + ",\"PintuanRecordID\":\"" + pinRecordId + "\",\"GoodsClass\":\""
                + goodsclass + "\",\"MoudleType\":\"" + goodsType + "\",\"OrderSource\":\"" + orderSource + "\"}";
        params.setBodyContent(bodyurl);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object=new JSONObject(result);
                    // Status 200 stores orderID and opens the pay dialog; 110 means the address
                    // was rejected; 119 shows the server's msg; any other status, or a parse
                    // failure, shows a generic failure toast.
                    if (object.getInt("status")==200){
                        orderId = object.getInt("orderID");
                        ToastUtils.showToast(instance,"提交成功");
                        // The amount is wrapped in an HTML font tag, so "99.00" becomes <font
                        // color='#ff0000'>99.00</font>, and the dialog receives "应付金额: " followed
                        // by that markup.
                        String moneyStr = "<font color='#ff0000'>"+itemsBean.getAmountPayable()+"</font>";
                        SelectPayWayDialog dialog = new SelectPayWayDialog(instance, "应付金额: "+moneyStr,listener);
                        dialog.show();
                    }else if (object.getInt("status")==110){
                        ToastUtils.showToast(instance,"无效的收货地址");
                    }else if (object.getInt("status")==119){
                        ToastUtils.showToast(instance,object.getString("msg"));
                    }else {
                        ToastUtils.showToast(instance,"提交失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(instance,"提交失败");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast is shown here; the button and the overlay are restored in
                // onFinished.
                ToastUtils.showToast(instance,"网络异常");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                tv_topay.setEnabled(true);
            }

            @Override
            public void onFinished() {
                // Runs after any of the outcomes above, so the pay button and the loading overlay
                // are always restored once the request ends.
                tv_topay.setEnabled(true);
                rl_loading.setVisibility(View.GONE);
            }
        });
    }
}
