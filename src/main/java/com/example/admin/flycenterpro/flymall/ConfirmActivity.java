/*
 * Shows the order confirmation page for a mall item and submits the order. onCreate binds views,
 * then initView reads the item, shop and count extras from the launching intent. initDate fetches
 * order details with OkHttp and fills the address, prices and payable amount into the views and
 * into itemsBean. Once the user is logged in and itemsBean is loaded, the pay button posts the
 * order with xUtils; on success it opens a pay-way dialog whose listener starts payment with the
 * returned orderId. Address screens return through onActivityResult, which updates both the shown
 * address and the address id that the next submit sends.
 */
package com.example.admin.flycenterpro.flymall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.ShoppingAddressManagerActivity;
import com.example.admin.flycenterpro.interfaces.OnPayWayClickListener;
import com.example.admin.flycenterpro.model.ShoppingAddressManagerModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.SelectPayWayDialog;
import com.raldetix.mall.model.ConfirmOrderModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 确认订单的页面
 */
public class ConfirmActivity extends AppCompatActivity implements View.OnClickListener {


    LinearLayout iv_leftback;
    TextView tv_title;
    TextView tv_goodsname;    @Bind(R.id.tv_order_address)
    TextView tv_order_address;
    @Bind(R.id.rl_no_address)
    RelativeLayout rl_no_address;

    TextView tv_goodsguige;
    TextView tv_goodsprice;
    TextView tv_goodtype;
    ImageView iv_goods_image;
    EditText et_buyer_tell;
    TextView tv_paymoney;
    RelativeLayout rl_order_operate;
    TextView tv_topay;
    TextView tv_goods_money, tv_only_money;
    /**
     * Full-page loading overlay shown while the confirm-order fetch or an order submit is in
     * flight.
     */
    RelativeLayout rl_loading;
    @Bind(R.id.tv_order_person)
    TextView tv_order_person;
    @Bind(R.id.tv_order_tel)
    TextView tv_order_tel;
    Intent intent;
    /**
     * Stays null until a status-200 confirm-order response arrives; onClick checks it before
     * submitting or opening an address page.
     */
    ConfirmOrderModel.ItemsBean itemsBean;
    /**
     * User id as a string: onCreate reads it from SharePreferenceUtils with default "0", and
     * isLogin overwrites it whenever the LoginMessage preferences hold a non-zero id.
     */
    String userid;
    /**
     * 商品类别
     */
    String goodsclass;
    /**
     * Purchase quantity from the BuyCount extra, sent unchanged in both the confirm query and the
     * order body.
     */
    String count;
    /**
     * Remains 0 until submitOrder gets status 200 and stores the server's orderID here.
     */
    int orderId = 0;
    /**
     * 拼团记录ID
     */
    int pinRecordId = 0;
    SharedPreferences sp;
    RelativeLayout rl_select_address;

    /**
     * 商品类型
     */
    String goodsType;
    /**
     * 商家规格id
     */
    int shangjiaGuigeId;
    /***商家id*/
    int shangjiaId;
    /**
     * 定金金额
     */
    private String shangEarnestMoney;
    private Pattern pattern;
    private EditText name_edit, phone_edit;
    private LinearLayout dingjin_layout;
    private String XinghaoName;
    private String PinpaiName;

    TextView tv_goodaddress, zf_title;
    private String addressName;
    private String shopType;
    TextView zf_content;
    /**
     * Set to this in onCreate; the callbacks use it as the Context for toasts, Glide, dialogs and
     * new intents.
     */
    private ConfirmActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        // Fills the four @Bind fields; every other view below is found one by one.
        ButterKnife.bind(this);
        iv_leftback = (LinearLayout) findViewById(R.id.iv_leftback);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_goodsname = (TextView) findViewById(R.id.tv_goodsname);
        tv_goodsguige = (TextView) findViewById(R.id.tv_goodsguige);
        tv_goodsprice = (TextView) findViewById(R.id.tv_goodsprice);
        tv_goodtype = (TextView) findViewById(R.id.tv_goodtype);
        iv_goods_image = (ImageView) findViewById(R.id.iv_goods_image);
        et_buyer_tell = (EditText) findViewById(R.id.et_buyer_tell);
        tv_paymoney = (TextView) findViewById(R.id.tv_paymoney);
        rl_order_operate = (RelativeLayout) findViewById(R.id.rl_order_operate);
        tv_topay = (TextView) findViewById(R.id.tv_topay);
        tv_goods_money = (TextView) findViewById(R.id.tv_goods_money);
        tv_only_money = (TextView) findViewById(R.id.tv_only_money);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        name_edit = (EditText) findViewById(R.id.name_edit);
        phone_edit = (EditText) findViewById(R.id.phone_edit);
        tv_priceqi = (TextView) findViewById(R.id.tv_priceqi);
        dingjin_layout = (LinearLayout) findViewById(R.id.dingjin_layout);
        zf_content = (TextView) findViewById(R.id.zf_content);
        tv_goodaddress = (TextView) findViewById(R.id.tv_goodaddress);
        zf_title = (TextView) findViewById(R.id.zf_title);
        rl_select_address = (RelativeLayout) findViewById(R.id.rl_select_address);
        rl_select_address.setOnClickListener(this);
        // instance must be set before the userid read on the next line, which passes it as the
        // Context.
        instance = this;
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        // Mobile-number pattern: for example 13812345678 matches through the 13[0-9] branch
        // followed by eight digits.
        pattern = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        // initView must run first, because initDate builds its request from the extras and the
        // shopType that initView reads.
        initView();
        initDate();

    }

    public void initView() {
        intent = getIntent();
        goodsclass = intent.getStringExtra("type");
        count = intent.getStringExtra("BuyCount");
        // Missing int extras default to 0, so pinRecordId, shangjiaGuigeId and shangjiaId are 0
        // when the caller omits them.
        pinRecordId = intent.getIntExtra("pinRecordId", 0);
        goodsType = intent.getStringExtra("goodsType");
        shangjiaGuigeId = intent.getIntExtra("ShangjGuigeID", 0);
        shangjiaId = intent.getIntExtra("shangjiaId", 0);
        shangEarnestMoney = intent.getStringExtra("shangEarnestMoney");
        XinghaoName = intent.getStringExtra("XinghaoName");
        PinpaiName = intent.getStringExtra("PinpaiName");
        addressName = intent.getStringExtra("addressName");
        shopType = intent.getStringExtra("shopType");
        iv_leftback.setOnClickListener(this);
        rl_no_address.setOnClickListener(this);
        tv_topay.setOnClickListener(this);
        tv_title.setText("确认订单");
        // Only the GoodsFxtiyan and GoodsFxpeixun shop types show the region line, matching the
        // check in initDate that fills its text.
        if (shopType.equals("GoodsFxtiyan") || shopType.equals("GoodsFxpeixun")) {
            tv_goodaddress.setVisibility(View.VISIBLE);
        } else {
            tv_goodaddress.setVisibility(View.GONE);
        }
        // For GoodsFxzhoubian and GoodsFxtiyan, INVISIBLE hides the payment title and text but
        // keeps their layout space, unlike GONE.
        if (shopType.equals("GoodsFxzhoubian") || shopType.equals("GoodsFxtiyan")) {
            zf_title.setVisibility(View.INVISIBLE);
            zf_content.setVisibility(View.INVISIBLE);
        } else {
            zf_title.setVisibility(View.VISIBLE);
            zf_content.setVisibility(View.VISIBLE);
        }
    }

    public void initDate() {
        // The overlay is hidden on a network error or once any response arrives.
        rl_loading.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(goodsclass)) {
            //未传商品类别时使用默认值
            goodsclass = "ChangGuiGoods";
        }
        // The values are appended raw. For example, shangjiaId 12, guige 3, count "1", the default
        // class and user 45 give
        // ...?ShangJiaID=12&ShangjGuigeID=3&BuyCount=1&GoodsClass=ChangGuiGoods&UserID=45.
        String url = StringUtils.CONFIRMORDER + "?ShangJiaID=" + shangjiaId + "&ShangjGuigeID=" + shangjiaGuigeId + "&BuyCount=" + count + "&GoodsClass=" + goodsclass + "&UserID=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                rl_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ConfirmOrderModel confirmOrderModel = gson.fromJson(response, ConfirmOrderModel.class);
                // Any status other than 200 leaves itemsBean null, so the pay and address taps
                // keep doing nothing.
                if (confirmOrderModel.getStatus() == 200) {
                    // Only the first item of the response is used.
                    itemsBean = confirmOrderModel.getItems().get(0);
                    // A receive-address id of 0 means the user has no saved address; otherwise the
                    // address returned in the response is shown.
                    if (itemsBean.getReceiveAddressID() == 0) {
                        //显示添加新地址的按钮
                        rl_no_address.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_tel.setText(itemsBean.getReceivePhone());
                        tv_order_address.setText("地址:" + itemsBean.getReceiveAddress());
                        tv_order_person.setText("收货人:" + itemsBean.getReceiveName());
                    }
                    tv_goodsname.setText(itemsBean.getShangjiaTitle());
                    // Brand and model come from the intent extras, not from the response.
                    tv_goodsguige.setText("品牌:" + PinpaiName);
                    tv_goodtype.setText("型号:" + XinghaoName);
                    //只有这两类商品显示地区
                    if (shopType.equals("GoodsFxtiyan") || shopType.equals("GoodsFxpeixun")) {
                        tv_goodaddress.setText("地区:" + addressName);
                    }
                    // substring(1) drops the first character, the currency sign, so "¥120" shows
                    // as "120".
                    tv_goodsprice.setText(itemsBean.getUnitPrice().substring(1));
                    tv_goods_money.setText(itemsBean.getGoodsPrice());
                    // A non-zero earnest money (neither "0" nor "¥0") replaces the amount payable.
                    // With "¥500", tv_only_money shows "¥500" and tv_paymoney shows "500", and
                    // tv_paymoney is later the amount shown in the pay dialog.
                    if (!itemsBean.getShangEarnestMoney().equals("0") && !itemsBean.getShangEarnestMoney().equals("¥0")) {
                        tv_only_money.setText(itemsBean.getShangEarnestMoney());
                        tv_paymoney.setText(itemsBean.getShangEarnestMoney().substring(1));
                    } else {
                        tv_paymoney.setText(itemsBean.getAmountPayable().substring(1));
                        tv_only_money.setText(itemsBean.getAmountPayable());
                    }

                    Glide.with(instance).load(itemsBean.getShangjiaFMpic()).into(iv_goods_image);
                    rl_loading.setVisibility(View.GONE);
                } else {
                    rl_loading.setVisibility(View.GONE);
                    ToastUtils.showToast(instance, "加载失败");
                }
            }
        });

    }


    /**
     * Reports whether the LoginMessage preferences hold a non-zero userid. When they do, it also
     * refreshes this.userid and the static MethodUtils.USERID and DMT (read from key "DTM"), so
     * submitOrder sends the current user.
     */
    public boolean isLogin() {
        sp = getSharedPreferences("LoginMessage", MODE_PRIVATE);
        int userid = sp.getInt("userid", 0);
        if (userid != 0) {
            this.userid = String.valueOf(userid);
            MethodUtils.USERID = userid;
            MethodUtils.DMT = sp.getString("DTM", "");
            return true;
        } else {
            return false;

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                //返回上一页
                finish();
                break;
            case R.id.tv_topay:
                // Submitting needs both a logged-in user and a loaded itemsBean; before the
                // confirm-order response arrives, the tap does nothing.
                if (isLogin()) {
                    if (itemsBean == null) {
                        break;
                    }
                    // Disabling the button blocks a second submit while one is in flight;
                    // submitOrder's onFinished and onCancelled enable it again.
                    tv_topay.setEnabled(false);
                    submitOrder();
                } else {
                    Intent hongbao = new Intent(instance, LoginActivity.class);
                    // The login, add-address and address-manager screens all use request code 100;
                    // onActivityResult changes the address only when the result carries a non-null
                    // itemsBean extra.
                    startActivityForResult(hongbao, 100);
                }
                break;
            case R.id.rl_select_address:
                if (itemsBean == null) {
                    break;
                }
                if (itemsBean.getReceiveAddressID() == 0) {
                    //还没有地址时跳转到添加地址的页面
                    intent = new Intent(instance, AddNewAddressActivity.class);
                    intent.putExtra("confirmCome", true);
                    startActivityForResult(intent, 100);
                } else {
                    // Users who already have an address go to the manager page to pick another
                    // one.
                    intent = new Intent(instance, ShoppingAddressManagerActivity.class);
                    intent.putExtra("confirmCome", true);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.rl_no_address:
                //跳转到添加地址的页面
                intent = new Intent(instance, AddNewAddressActivity.class);
                intent.putExtra("confirmCome", true);
                startActivityForResult(intent, 100);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            // The chosen address comes back as a serialized ShoppingAddressManagerModel.ItemsBean
            // under the "itemsBean" key.
            ShoppingAddressManagerModel.ItemsBean items = (ShoppingAddressManagerModel.ItemsBean) data.getSerializableExtra("itemsBean");
            if (items != null) {
                rl_no_address.setVisibility(View.GONE);
                tv_order_tel.setText(items.getReceiveUserPhone());
                tv_order_address.setText("收货地址:" + items.getReceiveAddress());
                tv_order_person.setText("收货人:" + items.getReceiveUserName());
                // Copying the id into itemsBean is what makes submitOrder send the new address;
                // updating the text alone would not.
                itemsBean.setReceiveAddressID(items.getReceiveAddressID());
            }
        }
    }

    /**
     * Posts the buyer's name, the number typed in phone_edit, the trimmed message and orderId as
     * JSON with OperationType Insert. orderId is 0 unless a submitOrder call has succeeded first.
     * Only success is logged; error, cancel and finish do nothing.
     */
    public void submitUserMessage() {
        RequestParams params = new RequestParams(StringUtils.SUBMITUSERMESSURL);
        params.setAsJsonContent(true);
        Map<String, Object> map = new HashMap<>();
        //购买者姓名
        map.put("OrderCITFullName", name_edit.getText().toString().trim());
        //购买者飞信号
        map.put("OrderCITPhoneNum", phone_edit.getText().toString().trim());
        //订单ID
        map.put("OCITToOrderID", orderId);
        //购买者留言
        map.put("OCITLeavingMsg", et_buyer_tell.getText().toString().trim());
        //操作类型
        map.put("OperationType", "Insert");
        // JSONObject escapes the user-typed strings when it is serialized.
        JSONObject jobject = new JSONObject(map);
        params.setBodyContent(jobject.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("status", "提交成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts the order as a hand-built JSON string and reacts to the server status; onFinished
     * resets the loading overlay and the disabled pay button.
     */
    private void submitOrder() {
        rl_loading.setVisibility(View.VISIBLE);
        String source = "手机";
        RequestParams params = new RequestParams(StringUtils.SUBMITCONFIRMORDER);
        params.setAsJsonContent(true);
        // Every value is sent as a JSON string except BuyerMessage, which JSONObject.quote escapes
        // and wraps because it is free text; a message containing a double quote would otherwise
        // break the body. ReceiveAddressID is read from itemsBean, so it reflects any address
        // picked in onActivityResult.
        String jsonData = "{\"UserID\":\"" + userid + "\",\"ShangJiaID\":\"" + shangjiaId + "\",\"ShangjGuigeID\":\""
                + shangjiaGuigeId + "\",\"BuyCount\":\"" + count + "\",\"ReceiveAddressID\":\"" + itemsBean.getReceiveAddressID() + "\",\"BuyerMessage\":"
                + JSONObject.quote(et_buyer_tell.getText().toString().trim()) + ",\"PintuanRecordID\":\"" + pinRecordId + "\",\"GoodsClass\":\"" + goodsclass
                + "\",\"MoudleType\":\"" + goodsType + "\",\"OrderSource\":\"" + source + "\",\"OGD_ShangEarnestMoney\":\"" + shangEarnestMoney + "\"}";
        params.setBodyContent(jsonData);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int status = json.getInt("status");
                    // Status 200 carries the new orderID, which the pay listener and
                    // submitUserMessage both read.
                    if (status == 200) {
                        orderId = json.getInt("orderID");
                        ToastUtils.showToast(instance, "提交成功");
                        // Builds the HTML amount for the dialog from the shown payable value:
                        // tv_paymoney "500" gives <font color='#b1001a'>¥500</font>.
                        String money = "<font color=" + "'#b1001a'" + ">¥" + tv_paymoney.getText() + "</font>";
                        SelectPayWayDialog selectPayWayDialog = new SelectPayWayDialog(instance, ("应付金额: " + money), listener);
                        selectPayWayDialog.show();

                    } else if (status == 110) {
                        ToastUtils.showToast(instance, "无效的收货地址");
                    } else if (status == 119) {
                        // Status 119 shows the server's own msg text, while 110 uses a fixed
                        // invalid-address message.
                        ToastUtils.showToast(instance, json.getString("msg"));
                    } else {
                        ToastUtils.showToast(instance, "提交失败");
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks status (or orderID on status 200),
                    // lands here and shows the generic failure toast.
                    e.printStackTrace();
                    ToastUtils.showToast(instance, "提交失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast; onFinished still re-enables the button and
                // hides the overlay.
                ToastUtils.showToast(instance, "网络异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                tv_topay.setEnabled(true);
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after onSuccess, onError or onCancelled, so the button
                // and overlay are restored here in each case.
                tv_topay.setEnabled(true);
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    TextView tv_priceqi;

    /**
     * Receives the pay way chosen in SelectPayWayDialog. An empty status closes this page. Any
     * other value stores successToGo = FlyTrain in preferences and passes the status, orderId and
     * the item's payment type to NetConnectionUtils.getPayOrderId.
     */
    OnPayWayClickListener listener = new OnPayWayClickListener() {
        @Override
        public void onItemPayClick(String status) {
            if (status.equals("")) {
                finish();
            } else {
                SharePreferenceUtils.setParam(instance, "successToGo", "FlyTrain");
                NetConnectionUtils.getPayOrderId(status, orderId, itemsBean.getPaymentType(), instance, 0);
            }
        }
    };
}
