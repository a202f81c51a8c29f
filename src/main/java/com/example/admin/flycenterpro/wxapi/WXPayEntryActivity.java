/*
 * Shows the outcome of a WeChat payment and sends the user on to the next screen. The
 * "isMemberOpen" preference picks one of two flows. The membership flow reads the errCode that the
 * SDK passes to onResp, then fetches the user profile; the membership type in that profile decides
 * which membership screen the countdown, go button, back arrow or back key opens. The order flow
 * asks the server for the result of the order and payment ids stored in preferences, then shows
 * success or failure with links to the order or its shop section. The order and flow keys are
 * cleared in onDestroy. A request-code-100 result separately posts a gift mailing address.
 */
package com.example.admin.flycenterpro.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.member.AlreadyOpenedMemberActivity;
import com.example.admin.flycenterpro.activity.member.ProfessionMemberOpenedActivity;
import com.example.admin.flycenterpro.activity.message.MemberPaySuccessActivity;
import com.example.admin.flycenterpro.eventbus.RcView10;
import com.example.admin.flycenterpro.flymall.FlyDemoActivity;
import com.example.admin.flycenterpro.flymall.OrderDetialActivity;
import com.example.admin.flycenterpro.mallpaper.flysale.FlySaleActivity;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.model.ShoppingAddressManagerModel;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.MallSaleListActivity;
import com.raldetix.mall.model.PaySuccessModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements IWXAPIEventHandler so handleIntent can call back into onReq and onResp. Implements
 * View.OnClickListener because the generated binder sends the four bound buttons' clicks to
 * onClick.
 */
public class WXPayEntryActivity extends Activity implements
        IWXAPIEventHandler, View.OnClickListener {
    private IWXAPI api;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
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
    @Bind(R.id.tv_go)
    TextView tv_go;
    /**
     * Set to this in onCreate and then used as the Context for preferences, toasts and intents. It
     * is null until onCreate runs.
     */
    public WXPayEntryActivity instance = null;
    String orderId;
    String oPayId;
    PaySuccessModel.ItemsBean itemsBean;
    Intent intent;
    String isMemberOpen;
    String successToGo;
    String userid;
    String userToken;
    String UserMembershipInfoID;
    /**
     * Stays null until the profile request returns. Every route to a membership screen checks it
     * first, so nothing opens before the profile arrives.
     */
    private PersonInfoModel personInfoModel = null;
    ProgressDialog pd;
    private CountDownTimer countDownTimer;
    /**
     * Defaults to 0 and is overwritten by onResp. memberOperate treats 0 as success.
     */
    int errCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // handleIntent hands the payment response to onResp, which stores errCode. The call has to
        // come before the branch below, because memberOperate reads errCode.
        api.handleIntent(getIntent(), this);
        instance = this;
        isMemberOpen = SharePreferenceUtils.getParam(instance, "isMemberOpen", "false").toString();
        successToGo = SharePreferenceUtils.getParam(instance, "successToGo", "").toString();
        Log.e("isis", isMemberOpen + " onCreate");
        // memberOperate must run before initMemberData: it loads userid, which the profile URL
        // uses, and it creates countDownTimer, which initMemberData starts.
        if (isMemberOpen.equals("true")) {
            memberOperate();
            initMemberData();
        } else {
            orderId = SharePreferenceUtils.getParam(instance, "orderId", "").toString();
            oPayId = SharePreferenceUtils.getParam(instance, "oPayId", "").toString();
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clears the keys that onCreate reads to choose a flow and build the order query, so a
        // later launch does not pick up this payment's values.
        SharePreferenceUtils.setParam(instance, "oPayId", "");
        SharePreferenceUtils.setParam(instance, "orderId", "");
        SharePreferenceUtils.setParam(instance, "isMemberOpen", "");
    }

    /**
     * With no connection it only shows the failure icon and a network message and hides both
     * buttons, and no request is sent. Otherwise it shows the loading overlay and queries the
     * payment result.
     */
    private void initData() {
        if (!NetWorkUtils.isConnected(instance)) {
            iv_pay_status.setImageResource(R.mipmap.icon_zhifushibaixq);
            tv_title.setText("支付结果");
            tv_pay_price.setText("网络未连接");
            tv_see_order.setVisibility(View.GONE);
            tv_see_other.setVisibility(View.GONE);
        } else {
            rl_loading.setVisibility(View.VISIBLE);
            // For example, orderId "12" and oPayId "34" give
            // CHECKPAYRESULT?OrderID=12&OPayDetailID=34. Empty preferences give empty parameter
            // values.
            String url = StringUtils.CHECKPAYRESULT + "?OrderID=" + orderId + "&OPayDetailID=" + oPayId;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    rl_loading.setVisibility(View.GONE);
                    ToastUtils.showToast(instance, "获取不到数据");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        PaySuccessModel jsonObject = gson.fromJson(response, PaySuccessModel.class);
                        // The first item is read before the status is checked. If the list is
                        // missing or empty, the exception is caught below and the screen keeps its
                        // initial texts.
                        itemsBean = jsonObject.getItems().get(0);
                        // 200 means paid: price, success icon and title. The sticky EventBus post
                        // reaches RcView10 subscribers even if they register after this point. 400
                        // means failed: a non-empty error text replaces the ok area; otherwise the
                        // see-order button is relabelled for retrying payment and see-other is
                        // hidden. Any other status returns RESULT_OK and closes the screen.
                        if (jsonObject.getStatus() == 200) {
                            tv_pay_price.setText(itemsBean.getPaymentPrice());
                            iv_pay_status.setImageResource(R.mipmap.icon_zhifuchenggongxq);
                            tv_title.setText("支付成功");
                            EventBus.getDefault().postSticky(new RcView10("paySuccess"));
                        } else if (jsonObject.getStatus() == 400) {
                            tv_pay_price.setText(itemsBean.getPaymentPrice());
                            iv_pay_status.setImageResource(R.mipmap.icon_zhifushibaixq);
                            tv_title.setText("支付失败");
                            if (!TextUtils.isEmpty(itemsBean.getErreostatus())) {
                                rl_ok.setVisibility(View.GONE);
                                tv_error_reason.setVisibility(View.VISIBLE);
                                tv_error_reason.setText(itemsBean.getErreostatus());
                            } else {
                                tv_see_order.setText("返回重新支付");
                                tv_see_other.setVisibility(View.GONE);
                            }
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try/catch, so the loading overlay is hidden even when parsing
                    // throws.
                    rl_loading.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Fetches the profile for the stored userid, which defaults to "0" when no preference is set.
     * It starts the countdown only on status 200 and only if memberOperate created a timer
     * (errCode 0). This way onFinish normally finds personInfoModel already filled.
     */
    public void initMemberData() {
        String url = StringUtils.GETPERSONINFO + "?user_id=" + userid;
        Log.e("isis", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                if (personInfoModel.getStatus() == 200) {
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                }
            }
        });
    }

    /**
     * Replaces the stored intent and passes it to the SDK again, which updates errCode through
     * onResp. The member UI built in onCreate is not rebuilt.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming SDK requests are ignored; this screen only acts on responses.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * super.onBackPressed performs the default back action first. In the member flow, once the
     * profile is loaded, the membership type picks the screen to open: the first type string opens
     * AlreadyOpenedMemberActivity, the second opens ProfessionMemberOpenedActivity, and any other
     * type opens nothing. The countdown is then cancelled.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isMemberOpen.equals("true")) {
            if (personInfoModel != null) {
                if (personInfoModel.getItems().getOpenMemberType().equals("入门级会员")) {
                    intent = new Intent(getApplicationContext(), AlreadyOpenedMemberActivity.class);
                } else if (personInfoModel.getItems().getOpenMemberType().equals("专业级会员")) {
                    intent = new Intent(getApplicationContext(), ProfessionMemberOpenedActivity.class);
                } else {
                    intent = null;
                }
                if (intent != null) {
                    intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                    startActivity(intent);
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                finish();
            }
        }
    }

    /**
     * Loads the credentials that the profile request and the address submission use, and switches
     * the layout to the member view by hiding the price and the ok area and showing the
     * error-reason view.
     */
    private void memberOperate() {
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        UserMembershipInfoID = SharePreferenceUtils.getParam(instance, "UserMembershipInfoID", "").toString();
        Log.e("isis", errCode + " hahahahah");
        tv_pay_price.setVisibility(View.GONE);
        tv_error_reason.setVisibility(View.VISIBLE);
        rl_ok.setVisibility(View.GONE);
        // Uses the SDK result codes: 0 is success and -2 is a user cancel. Any other code is shown
        // as a failure. Both non-success branches close the screen at once.
        if (errCode == 0) {
            tv_title.setText("支付成功");
            tv_go.setVisibility(View.VISIBLE);
            // A 4000 ms countdown ticking every 1000 ms. It is only created here and is started
            // later by initMemberData once the profile loads.
            countDownTimer = new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so the first tick at about 3999 ms left shows 3,
                    // followed by 2 and 1.
                    long second = millisUntilFinished / 1000;
                    tv_go.setText("立即前往" + second + "s");
                }

                @Override
                public void onFinish() {
                    // When the profile's type matches neither string, no screen opens and this
                    // activity stays open after the countdown.
                    if (personInfoModel != null) {
                        if (personInfoModel.getItems().getOpenMemberType().equals("入门级会员")) {
                            intent = new Intent(getApplicationContext(), AlreadyOpenedMemberActivity.class);
                        } else if (personInfoModel.getItems().getOpenMemberType().equals("专业级会员")) {
                            intent = new Intent(getApplicationContext(), ProfessionMemberOpenedActivity.class);
                        } else {
                            intent = null;
                        }
                        if (intent != null) {
                            intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            };
        } else if (errCode == -2) {
            finish();
            ToastUtils.showToast(this, "取消支付");
        } else {
            finish();
            ToastUtils.showToast(this, "支付失败");
        }
    }

    /**
     * Only records and logs the result. Every UI decision based on it happens in memberOperate.
     */
    @Override
    public void onResp(BaseResp resp) {
        errCode = resp.errCode;
        Log.e("isis", resp.errCode + " " + resp.errStr + " 回调");
    }

    private void jump() {
        startActivity(new Intent(WXPayEntryActivity.this, MemberPaySuccessActivity.class));
    }

    @Override
    @OnClick({R.id.iv_leftback, R.id.tv_see_other, R.id.tv_see_order, R.id.tv_go})
    public void onClick(View v) {
        switch (v.getId()) {
            // Uses the same type-to-screen routing as the back key, but finish runs in every case,
            // even outside the member flow or before the profile loads.
            case R.id.iv_leftback:
                if (isMemberOpen.equals("true")) {
                    if (personInfoModel != null) {
                        if (personInfoModel.getItems().getOpenMemberType().equals("入门级会员")) {
                            intent = new Intent(getApplicationContext(), AlreadyOpenedMemberActivity.class);
                        } else if (personInfoModel.getItems().getOpenMemberType().equals("专业级会员")) {
                            intent = new Intent(getApplicationContext(), ProfessionMemberOpenedActivity.class);
                        } else {
                            intent = null;
                        }
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        if (intent != null) {
                            intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                            startActivity(intent);
                        }
                    }
                }
                finish();
                break;
            case R.id.tv_go:
                // Cancels the countdown and closes this screen once the target screen is opened.
                if (personInfoModel != null) {
                    if (personInfoModel.getItems().getOpenMemberType().equals("入门级会员")) {
                        intent = new Intent(getApplicationContext(), AlreadyOpenedMemberActivity.class);
                    } else if (personInfoModel.getItems().getOpenMemberType().equals("专业级会员")) {
                        intent = new Intent(getApplicationContext(), ProfessionMemberOpenedActivity.class);
                    } else {
                        intent = null;
                    }
                    if (intent != null) {
                        intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case R.id.tv_see_order:
                intent = new Intent(instance, OrderDetialActivity.class);
                // The orderId string from preferences is sent as an int extra. Leaving this way
                // also stores "normal" under successToGo.
                intent.putExtra("orderId", Integer.parseInt(orderId));
                startActivity(intent);
                SharePreferenceUtils.setParam(instance, "successToGo", "normal");
                finish();
                break;
            case R.id.tv_see_other:
                if (itemsBean == null) {
                    // Nothing to open; the screen just closes below.
                } else if (itemsBean.getModuleType().equals("GoodsFxzhoubian")) {
                    intent = new Intent(instance, FlyDemoActivity.class);
                    intent.putExtra("shopType", itemsBean.getModuleType());
                    startActivity(intent);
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
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on RESULT_OK with request code 100. The result carries an address item under
        // "itemsBean", and its receive address is submitted; a null item is ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ShoppingAddressManagerModel.ItemsBean items = (ShoppingAddressManagerModel.ItemsBean) data
                    .getSerializableExtra("itemsBean");
            if (items != null) {
                initData(items.getReceiveAddress());
            }
        }
    }

    /**
     * Shows a modal progress dialog, then posts a JSON body to SUBMITCHECKRECOMMENDNUMBER. userid,
     * userToken and UserMembershipInfoID are only loaded by memberOperate, so they are set only in
     * the member flow.
     */
    public void initData(String address) {
        pd = new ProgressDialog(instance);
        pd.setMessage("请稍后...");
        pd.show();
        RequestParams params = new RequestParams(StringUtils.SUBMITCHECKRECOMMENDNUMBER);
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<>();
        map.put("UserID", userid);
        map.put("UserToken", userToken);
        map.put("OperationType", "GiftReceivingAddress");
        map.put("UserMembershipInfoID", UserMembershipInfoID);
        map.put("ReceivingAddress", address);
        // The resulting body looks like
        // {"UserID":"7","UserToken":"…","OperationType":"GiftReceivingAddress","UserMembershipInfoID":"…","ReceivingAddress":"…"}.
        params.setBodyContent(new JSONObject(map).toString());

        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                if (result == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    // Only status 200 shows a confirmation. Other statuses and unparsable bodies
                    // end silently, apart from the stack trace.
                    if (object.getInt("status") == 200) {
                        ToastUtils.showToast(instance, "填写邮寄地址成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                ToastUtils.showToast(instance, "填写邮寄地址失败，请重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // xUtils calls onFinished after success, error or cancel, so the dialog shown before
            // the request is dismissed on every outcome.
            @Override
            public void onFinished() {
                pd.dismiss();
            }
        });
    }
}
