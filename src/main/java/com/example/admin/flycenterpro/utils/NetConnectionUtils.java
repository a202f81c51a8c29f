/*
 * Wraps the app's server calls in static helpers for deleting posts, loading insurance options,
 * checking purchase limits and stock, refreshing RongIM user and group info, extending or
 * confirming receipt, and starting order or membership payments. Each helper builds a URL or JSON
 * body from its arguments and sends it asynchronously. GETs go through OkHttpClientManager and
 * POSTs through xUtils. The callback then reports through a toast, a listener, an EventBus post,
 * the RongIM cache, shared preferences or PayModule. No state is kept between calls, and callbacks
 * hold on to the Activity and listeners they were given until the reply arrives. Most replies
 * count as successful only when their status is 200.
 */
package com.example.admin.flycenterpro.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import cn.jpush.android.api.JPushInterface;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.activity.message.MemberPaySuccessActivity;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.interfaces.OnCancelOrderListener;
import com.example.admin.flycenterpro.interfaces.OnCheckRestrictionListener;
import com.example.admin.flycenterpro.interfaces.OnInsuranceTypeListener;
import com.example.admin.flycenterpro.interfaces.OnVeryifyListener;
import com.example.admin.flycenterpro.model.GroupInfoModel;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.utils.pay.PayModule;
import com.raldetix.mall.adapter.AddInsurancePersonAdapter;
import com.raldetix.mall.model.AddInsurancePersonModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetConnectionUtils {

    //删除商圈自己的动态
    public static void deleteCircle(final Activity instance, final String state, int xxId, final int position) {
        // Sends the delete as a GET with the post id in the query string. state names the screen
        // that started it, and position is the item's index there; both go into the
        // DetailOperateEvent unchanged.
        String url = StringUtils.PERSONALSPACEDELETE + "?xxid=" + xxId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("status") == 200) {

                        // Only the "spaceList" screen stays open. For any other state value the
                        // Activity is finished before the event is posted and the toast shown.
                        if (!state.equals("spaceList")) {
                            //点进去的详情，删除后finish
                            instance.finish();
                        }
                        EventBus.getDefault().post(new DetailOperateEvent(state, "delete", position));
                        ToastUtils.showToast(instance, "删除动态成功");
                        // Sets the static flag MethodUtils.ISLOGOUT to true after a successful
                        // delete, so any code reading it later sees the change.
                        MethodUtils.ISLOGOUT = true;
                    } else {
                        ToastUtils.showToast(instance, "删除动态失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取保险类型
    public static void selectInsuranceType(final Activity context, String type, final OnInsuranceTypeListener listener, final AddInsurancePersonAdapter.ViewHolder viewHolder, final AddInsurancePersonModel item, final int itemPosition) {
        // The dialog can be closed neither by back nor by an outside touch, so the screen stays
        // blocked until onSuccess or onError dismisses it.
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
        // Options are collected as TieBean pairs of name and id, in the order the server returns
        // them.
        final List<TieBean> strings = new ArrayList<>();
        String urls = StringUtils.INSURANCERELATOPNANDTYPE;
        RequestParams params = new RequestParams(urls);
        Map<String, Object> map = new HashMap<>();
        map.put("ClassQFtype", type);
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This endpoint reports success in a field named state rather than status.
                    if (jsonObject.getInt("state") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                            // The id is read through toString and then parsed, so the server may
                            // send either 12 or "12"; both give 12.
                            int id = Integer.parseInt(jsonObject1.get("ClassOneID").toString());
                            String name = jsonObject1.get("ClassOneName").toString();
                            TieBean tieBean = new TieBean(name, id);
                            strings.add(tieBean);
                        }
                        // The listener gets the option list back together with the type,
                        // ViewHolder, model and position passed in, so the result can be matched
                        // to the row that asked for it.
                        listener.onItemGetClick(strings, type, viewHolder, item, itemPosition);
                    } else {
                        ToastUtils.showToast(context, "暂无数据");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dismiss sits after the try block, so a JSON parse failure still closes the
                // dialog.
                pd.dismiss();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                pd.dismiss();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //限购
    public static void checkRestriction(final Activity instance, String userid, String shangjiaId, String guigeId, final OnCheckRestrictionListener listener) {
        // This dialog ignores outside touches but can still be cancelled with back.
        final ProgressDialog dialog = new ProgressDialog(instance);
        dialog.setMessage("请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        String url = StringUtils.CHECKRESTRICTION + "?UserID=" + userid + "&ShangjiaID=" + shangjiaId + "&ShangjiaGGID=" + guigeId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                // The raw response text goes to the listener unparsed, and judging the limit is
                // left to it. The dialog closes only after the callback returns.
                listener.onItemCheckClick(response);
                dialog.dismiss();
            }
        });
    }

    //校验库存
    public static void GetInfoByOrderId(final Activity instance, final int orderId, final OnVeryifyListener listener) {
        // Checks stock and group-buy limits for an order. The listener is called only when every
        // check passes, and each failure shows its own toast.
        String url = StringUtils.GETGOODSSTOCKANDNUM + "?OrderID=" + orderId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "操作失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject Object = new JSONObject(response);
                    if (Object.getInt("status") == 200) {
                        JSONObject jsonObject = Object.getJSONObject("items");
                        int Stock = jsonObject.getInt("GoodsStock");
                        String GoodsClass = jsonObject.getString("GoodsClass");
                        String GroupFull = jsonObject.getString("GroupNuYNFull");
                        String GroupTime = jsonObject.getString("YNTranscendPTTimeLimit");
                        // Checks run in order: stock first, then the time limit, then whether the
                        // group is full, with the last two applying only to PinTuanGoods. Example:
                        // stock 3, class PinTuanGoods, time flag "no" and full flag "yes" give the
                        // group-full toast and no listener call. Other goods classes skip both
                        // flags.
                        if (Stock == 0) {
                            ToastUtils.showToast(instance, "库存不足");
                        } else {
                            if (GoodsClass.equals("PinTuanGoods")) {
                                if (GroupTime.equals("yes")) {
                                    ToastUtils.showToast(instance, "超出拼团时限");
                                } else {
                                    if (GroupFull.equals("yes")) {
                                        ToastUtils.showToast(instance, "成团人数已满");
                                    } else {
                                        listener.onItemVertifyClick();
                                    }
                                }
                            } else {
                                listener.onItemVertifyClick();
                            }
                        }
                    } else {
                        ToastUtils.showToast(instance, "操作失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取融云用户信息
    public static void initUserData(final String mTargetId) {
        // Loads a user's nickname and avatar and puts them into RongIM's user cache. The cache
        // entry uses the id that was asked for, not an id taken from the response.
        String url = StringUtils.GETPERSONINFO + "?user_id=" + mTargetId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // Any failure here, from bad JSON to missing items, is caught and leaves the cache
                // unchanged.
                try {
                    PersonInfoModel personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                    if (personInfoModel.getStatus() == 200) {
                        PersonInfoModel.ItemsBean personInfoModelItems = personInfoModel.getItems();
                        UserInfo userInfo = new UserInfo(mTargetId, personInfoModelItems.getUser_nincheng(), Uri.parse(personInfoModelItems.getUser_touxing()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    //获取融云群组信息
    public static void getGroupInfoById(final String id) {
        // Follows the same pattern as initUserData but for groups, adding a display-name prefix
        // chosen by the type field.
        String url = StringUtils.GETGROUPINFOBYID1 + "?GroupID=" + id;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    GroupInfoModel groupInfoModel = gson.fromJson(response, GroupInfoModel.class);
                    if (groupInfoModel.getStatus() == 200) {
                        GroupInfoModel.ItemsBean mData = groupInfoModel.getItems();
                        String type = mData.getYN_quan_qun();
                        String groupName = mData.getGroupName();
                        String groupPic = mData.getGroupPic();
                        // A null or empty type skips the refresh entirely. "Quan" gets the 【圈】
                        // prefix and any other value gets 【群】; for example, type "Qun" with name
                        // "Pilots" gives "【群】Pilots".
                        if (type != null && !type.equals("")) {
                            Group group;
                            if (type.equals("Quan")) {
                                group = new Group(id, "【圈】" + groupName, Uri.parse(groupPic));
                            } else {
                                group = new Group(id, "【群】" + groupName, Uri.parse(groupPic));
                            }
                            RongIM.getInstance().refreshGroupInfoCache(group);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //延长收货
    public static void extendOrder(final String userToken, final String userid, final int orderId, int extendTime, final Activity instance) {

        // Extends receipt time for an order by POSTing a JSON body. extendTime is sent as given,
        // with no range check here.
        String url = StringUtils.EXTENDSRECEIVEGOODS;
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        Map<String, Object> map = new HashMap<>();
        map.put("UserToken", userToken);
        map.put("UserID", userid);
        map.put("OrderID", orderId);
        map.put("ExtendTime", extendTime);
        params.setBodyContent(new JSONObject(map).toString());
        // The body is built first but sent only when NetWorkUtils reports a connection. Otherwise
        // only a toast appears and no request goes out.
        if (!NetWorkUtils.isConnected(instance)) {
            ToastUtils.showToast(instance, "网络未连接");
        } else {
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("status") == 200) {
                            ToastUtils.showToast(instance, "延长成功");
                        } else {
                            // On a non-200 status the server's msg text is shown as it comes.
                            ToastUtils.showToast(instance, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON, or has no status, ends here.
                        ToastUtils.showToast(instance, "延长失败");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    ToastUtils.showToast(instance, "延长失败");
                }

                @Override
                public void onCancelled(CancelledException e) {
                }

                @Override
                public void onFinished() {
                }
            });
        }

    }


    //确认收货
    public static void confirmOrder(final String userToken, final String userid, final int orderId, final Activity instance, final OnCancelOrderListener listener) {
        // Confirms receipt with the same JSON POST and connectivity guard as extendOrder.
        String url = StringUtils.CONFIRMRECEIVEGOODS;
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        Map<String, Object> map = new HashMap<>();
        map.put("UserToken", userToken);
        map.put("UserID", userid);
        map.put("OrderID", orderId);
        params.setBodyContent(new JSONObject(map).toString());
        if (!NetWorkUtils.isConnected(instance)) {
            ToastUtils.showToast(instance, "网络未连接");
        } else {
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("status") == 200) {
                            // On status 200 only, the listener is told first, with the fixed
                            // arguments 0, "yes" and "". Failures only show a toast.
                            listener.onItemCancelClick(0, "yes", "");
                            ToastUtils.showToast(instance, "确认收货成功");
                        } else {
                            ToastUtils.showToast(instance, "确认收货失败");
                        }
                    } catch (JSONException e) {
                        ToastUtils.showToast(instance, "确认收货失败");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    ToastUtils.showToast(instance, "确认收货失败");
                }

                @Override
                public void onCancelled(CancelledException e) {
                }

                @Override
                public void onFinished() {
                }
            });
        }

    }

    //获取支付id
    public static void getPayOrderId(final String way, final int orderId, final String paymoneytype, final Activity instance, final int YNClose) {
        // When offline, an alert offers a retry. Choosing it calls this method again with the same
        // arguments, so the user can keep retrying until a connection exists or they cancel.
        if (!NetWorkUtils.isConnected(instance)) {
            DialogUIUtils.showAlert(instance, "提示", "网络开小差,暂时无法获取支付结果，请连接网络后重试。", "", "", "重试", "取消", false, false, true, new DialogUIListener() {
                @Override
                public void onPositive() {
                    getPayOrderId(way, orderId, paymoneytype, instance, YNClose);
                }

                @Override
                public void onNegative() {
                }
            }).show();
        } else {
            // The module type is fixed in the URL and PayVoucher is sent empty. way also selects
            // the payment path below.
            String url = StringUtils.GETOPAYID + "?OrderID=" + orderId + "&PaymentMethod=" + way + "&PaymMoneyType=" + paymoneytype + "&OPayMoudleType=订单&PayVoucher=";
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(instance, "操作失败");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("status") == 200) {
                            // The payment detail id and the order id are saved to shared
                            // preferences as strings before PayModule is called.
                            int opayid = jsonObject.getInt("OPayDetailID");
                            SharePreferenceUtils.setParam(instance, "oPayId", "" + opayid);
                            SharePreferenceUtils.setParam(instance, "orderId", "" + orderId);
                            // way must match one of the two exact strings. Any other value still
                            // stores the ids but starts no payment. YNClose is passed on only in
                            // the first branch.
                            if (way.equals("微信")) {
                                PayModule.wechat(instance, orderId, opayid, YNClose);
                            } else if (way.equals("支付宝")) {
                                PayModule.ailpay(instance, orderId, opayid);
                            }
                        } else {
                            ToastUtils.showToast(instance, "操作失败");
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(instance, "操作失败");
                    }
                }
            });
        }

    }

    //开通会员获取会员订单id
    public static void getMemberOpenOrderId(final String userid, final String userToken, final String OpenMemberType, final String recommendNumber, final String PaymentMethod, final String PaymentPrice, final Activity instance) {
        // Shows the same offline retry dialog as getPayOrderId.
        if (!NetWorkUtils.isConnected(instance)) {
            DialogUIUtils.showAlert(instance, "提示", "网络开小差,暂时无法获取支付结果，请连接网络后重试。", "", "", "重试", "取消", false, false, true, new DialogUIListener() {
                @Override
                public void onPositive() {
                    getMemberOpenOrderId(userid, userToken, OpenMemberType, recommendNumber, PaymentMethod, PaymentPrice, instance);
                }

                @Override
                public void onNegative() {
                }
            }).show();
        } else {
            // Builds the membership order body with string values: user, token, member type,
            // referral code, payment method and price. It adds the JPush registration id and a
            // fixed terminal tag.
            RequestParams params = new RequestParams(StringUtils.MEMBERSHIPSUBMIT);
            params.setAsJsonContent(true);
            Map<String, String> map = new HashMap<>();
            map.put("UserID", userid);
            map.put("UserToken", userToken);
            map.put("OpenMemberType", OpenMemberType);
            map.put("OpenMemberTJCode", recommendNumber);
            map.put("PaymentMethod", PaymentMethod);
            map.put("PaymentPrice", PaymentPrice);
            map.put("MsgTZID", JPushInterface.getRegistrationID(instance));
            map.put("OperationTerminal", "AndroidAPP");
            params.setBodyContent(new JSONObject(map).toString());
            // This is a CacheCallback whose onCache returns false, so any cached body is declined
            // and onSuccess handles the network reply.
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("status") == 200) {
                            // The server returns both ids. Only UserMembershipInfoID is stored,
                            // and both are converted to strings for PayModule.
                            int UserMembershipInfoID = jsonObject.getInt("UserMembershipInfoID");
                            int UOMPaydetailID = jsonObject.getInt("UOMPaydetailID");
                            SharePreferenceUtils.setParam(instance, "UserMembershipInfoID", "" + UserMembershipInfoID);
                            if (PaymentMethod.equals("微信")) {
                                PayModule.wechatMember(instance, "" + UserMembershipInfoID, "" + UOMPaydetailID);
                            } else if (PaymentMethod.equals("支付宝")) {
                                PayModule.ailpayMember(instance, "" + UserMembershipInfoID, "" + UOMPaydetailID);
                            }
                        } else {
                            ToastUtils.showToast(instance, "操作失败");
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(instance, "操作失败");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    ToastUtils.showToast(instance, "操作失败");
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    //开通会员获取会员订单id
    public static void getMemberOpenOrderIDNew(final String userid, final String userToken, final String OpenMemberType, final String PaymentMethod, final String PaymentPrice, final Activity instance) {
        // Differs from getMemberOpenOrderId in two ways: it sends no referral code and it accepts
        // a null PaymentMethod.
        if (!NetWorkUtils.isConnected(instance)) {
            DialogUIUtils.showAlert(instance, "提示", "网络开小差,暂时无法获取支付结果，请连接网络后重试。", "", "", "重试", "取消", false, false, true, new DialogUIListener() {
                @Override
                public void onPositive() {
                    getMemberOpenOrderIDNew(userid, userToken, OpenMemberType, PaymentMethod, PaymentPrice, instance);
                }

                @Override
                public void onNegative() {
                }
            }).show();
        } else {
            RequestParams params = new RequestParams(StringUtils.MEMBERSHIPSUBMIT);
            params.setAsJsonContent(true);
            Map<String, String> map = new HashMap<>();
            map.put("UserID", userid);
            map.put("UserToken", userToken);
            map.put("OpenMemberType", OpenMemberType);
            map.put("PaymentMethod", PaymentMethod);
            map.put("PaymentPrice", PaymentPrice);
            map.put("MsgTZID", JPushInterface.getRegistrationID(instance));
            map.put("OperationTerminal", "AndroidAPP");
            params.setBodyContent(new JSONObject(map).toString());
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("status") == 200) {
                            int UserMembershipInfoID = jsonObject.getInt("UserMembershipInfoID");
                            int UOMPaydetailID = jsonObject.getInt("UOMPaydetailID");
                            SharePreferenceUtils.setParam(instance, "UserMembershipInfoID", "" + UserMembershipInfoID);
                            // A null PaymentMethod is tested before the equals calls and means
                            // there is no payment step: the success screen opens and this Activity
                            // finishes. An unknown non-null method does nothing after the id is
                            // stored.
                            if (PaymentMethod == null) {
                                Intent intent = new Intent(instance, MemberPaySuccessActivity.class);
                                instance.startActivity(intent);
                                instance.finish();
                            } else if (PaymentMethod.equals("微信")) {
                                PayModule.wechatMember(instance, "" + UserMembershipInfoID, "" + UOMPaydetailID);
                            } else if (PaymentMethod.equals("支付宝")) {
                                PayModule.ailpayMember(instance, "" + UserMembershipInfoID, "" + UOMPaydetailID);
                            }
                        } else {
                            ToastUtils.showToast(instance, "操作失败");
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(instance, "操作失败");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    ToastUtils.showToast(instance, "操作失败");
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    }


}
