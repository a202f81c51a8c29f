package com.example.admin.flycenterpro.utils.pay;

import android.app.Activity;
import android.app.ProgressDialog;

import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * Starts a payment for an order or a membership. The pay parameters are fetched from the server
 * (WECHATPAY / AILPAYPAY for orders by OrderID and OPayDetailID, MEMBERSHIPWECHAT /
 * MEMBERSHIPAILPAY for memberships by UserMembershipInfoID and UOMPaydetailID), then handed to the
 * payment app. WeChat Pay goes through the WeChat OpenSDK and needs the WeChat app; its result comes
 * back to WXPayEntryActivity. Alipay needs the Alipay SDK, which this build does not contain. When
 * the payment cannot be started the user is told and nothing is paid.
 */
public class PayModule {

    /** The WeChat app id of this build (not configured). */
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * Pays an order with WeChat. YNClose (1 when paying an order that was already submitted, 0 for
     * a new one) is passed to the server, which closes an earlier unpaid WeChat order first.
     */
    public static void wechat(final Activity activity, int orderId, int opayId, int YNClose) {
        // The result screen picks the order flow unless this says "true".
        SharePreferenceUtils.setParam(activity, "isMemberOpen", "false");
        String url = StringUtils.WECHATPAY + "?OrderID=" + orderId + "&OPayDetailID=" + opayId + "&YNClose=" + YNClose;
        requestPayData(activity, url, true);
    }

    /**
     * Pays an order with Alipay.
     */
    public static void ailpay(final Activity activity, int orderId, int opayId) {
        String url = StringUtils.AILPAYPAY + "?OrderID=" + orderId + "&OPayDetailID=" + opayId;
        requestPayData(activity, url, false);
    }

    /**
     * Pays a membership with WeChat. The result screen then follows the membership flow.
     */
    public static void wechatMember(final Activity activity, String userMembershipInfoId, String uomPaydetailId) {
        SharePreferenceUtils.setParam(activity, "isMemberOpen", "true");
        String url = StringUtils.MEMBERSHIPWECHAT + "?UserMembershipInfoID=" + userMembershipInfoId
                + "&UOMPaydetailID=" + uomPaydetailId;
        requestPayData(activity, url, true);
    }

    /**
     * Pays a membership with Alipay.
     */
    public static void ailpayMember(final Activity activity, String userMembershipInfoId, String uomPaydetailId) {
        String url = StringUtils.MEMBERSHIPAILPAY + "?UserMembershipInfoID=" + userMembershipInfoId
                + "&UOMPaydetailID=" + uomPaydetailId;
        requestPayData(activity, url, false);
    }

    private static void requestPayData(final Activity activity, String url, final boolean wechat) {
        if (!NetWorkUtils.isConnected(activity)) {
            ToastUtils.showToast(activity, "网络未连接");
            return;
        }
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss(dialog);
                ToastUtils.showToast(activity, "获取支付信息失败，未支付");
            }

            @Override
            public void onResponse(String response) {
                dismiss(dialog);
                JSONObject data;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status") != 200) {
                        ToastUtils.showToast(activity, "获取支付信息失败，未支付");
                        return;
                    }
                    // The parameters may sit at the top level or under "items".
                    data = jsonObject.optJSONObject("items");
                    if (data == null) {
                        data = jsonObject;
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(activity, "获取支付信息失败，未支付");
                    return;
                }
                if (wechat) {
                    sendWechatPay(activity, data);
                } else {
                    // The Alipay SDK is not part of this build, so the order string cannot be paid.
                    ToastUtils.showToast(activity, "暂不支持支付宝支付，未支付");
                }
            }
        });
    }

    private static void sendWechatPay(Activity activity, JSONObject data) {
        String appId = data.optString("appid", WX_APP_ID);
        boolean sent = false;
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
            api.registerApp(appId);
            if (!api.isWXAppInstalled()) {
                ToastUtils.showToast(activity, "您还没有安装微信客户端，未支付");
                return;
            }
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = data.optString("partnerid");
            request.prepayId = data.optString("prepayid");
            request.packageValue = data.optString("package", "Sign=WXPay");
            request.nonceStr = data.optString("noncestr");
            request.timeStamp = data.optString("timestamp");
            request.sign = data.optString("sign");
            sent = api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!sent) {
            ToastUtils.showToast(activity, "微信支付调起失败，未支付");
        }
    }

    private static void dismiss(ProgressDialog dialog) {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // the activity is already gone
        }
    }
}
