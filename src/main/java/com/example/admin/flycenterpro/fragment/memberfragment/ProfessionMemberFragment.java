/*
 * Shows one membership tier page: it fetches the tier's details from the server, fills a privilege
 * list, a two-column coupon grid, note texts and a price, and lets the user buy the tier. initView
 * inflates the layout and wires four clickable views to onClick, and initData posts the user id,
 * token and open-member state as JSON. The response fills the views and sets memberBean and
 * payMoneyN, which the click handlers and showPayDialog then read. A purchase checks the license
 * identity, then orders directly when the fee is zero or opens a pay-way dialog whose listener
 * places the order.
 */
package com.example.admin.flycenterpro.fragment.memberfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.JumpBrowserActivity;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.adapter.MemberShipPowerAdapter;
import com.example.admin.flycenterpro.adapter.memberadapter.MemberCouponAdapter;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.interfaces.OnPayWayClickListener;
import com.example.admin.flycenterpro.model.memberbean.OpenMemberBean;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ListViewForScroll;
import com.example.admin.flycenterpro.view.SelectPayWayDialog;
import com.example.admin.flycenterpro.view.WrapContentHeightViewPager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("ValidFragment")
public class ProfessionMemberFragment extends BaseFragment implements View.OnClickListener {
    private TextView momey_text, app_introduce, beginner_introduce, oneyear_money_text, userProtocol_text, coupon_detail, money_open_btn;
    private ImageView open_member_btn;
    private ListViewForScroll lv_member_power;
    private RecyclerView coupon_list;
    private OpenMemberBean memberBean;
    private MemberShipPowerAdapter memberShipPowerAdapter;
    private List<OpenMemberBean.ItemsBean.MembPrivilegesItemsBean> privilegesItemsBeans;
    private List<OpenMemberBean.ItemsBean.CouponItemsBean> couponItemsBeans;
    private MemberCouponAdapter couponAdapter;
    /**
     * userId starts from preferences with a default of "0" and is replaced by isLogin with the
     * stored integer id once the user is found logged in.
     */
    private String userId, userToken, memberState, payMoney;
    private WrapContentHeightViewPager vp;
    private int fragmentID;
    /**
     * Whole-unit fee from the first fee item; it stays 0 until a response arrives, and a value of
     * 0 makes both open buttons order without showing the pay dialog.
     */
    private int payMoneyN = 0;
    private SharedPreferences sp;
    private Intent intent;
    /**
     * The lint check flags fragments with a non-default constructor; this one takes the pager,
     * this page's index in it and the open-member state sent with the request.
     */
    @SuppressLint("ValidFragment")
    public ProfessionMemberFragment(WrapContentHeightViewPager vp, int fragmentID, String memberState) {
        this.vp = vp;
        this.fragmentID = fragmentID;
        this.memberState = memberState;
    }

    @Override
    public void initData() {
        // Missing keys give "0" and "" here, and those values are still sent in the request.
        userId = SharePreferenceUtils.getParam(getContext(), "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(getContext(), "userToken", "").toString();
        RequestParams params = new RequestParams(StringUtils.OPENMEMBER);
        params.setAsJsonContent(true);
        Map<String, Object> map = new HashMap<>();
        map.put("UserID", userId);
        map.put("UserToken", userToken);
        map.put("OpenMemberState", memberState);
        map.put("MembershipType", "专业级会员");
        // With setAsJsonContent(true), the map is sent as a JSON body rather than as form fields.
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                memberBean = gson.fromJson(result, OpenMemberBean.class);
                // Only a status of 200 assigns the two lists; otherwise they keep their earlier
                // values (null on the first load) and the adapters below are built with those.
                if (memberBean.getStatus() == 200) {
                    privilegesItemsBeans = memberBean.getItems().getMembPrivilegesItems();
                    couponItemsBeans = memberBean.getItems().getCouponItems();
                }
                memberShipPowerAdapter = new MemberShipPowerAdapter(getContext(), privilegesItemsBeans);
                lv_member_power.setAdapter(memberShipPowerAdapter);
                MethodUtils.setListViewHeightBasedOnChildren(lv_member_power);
                couponAdapter = new MemberCouponAdapter(getContext(), couponItemsBeans);
                // Two columns with vertical scrolling turned off, so the coupon grid takes no
                // scroll gestures of its own.
                GridLayoutManager couponLinearLayoutManager = new GridLayoutManager(context, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                couponLinearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                coupon_list.setLayoutManager(couponLinearLayoutManager);
                coupon_list.setAdapter(couponAdapter);
                app_introduce.setText(memberBean.getItems().getMembershipNotesContentOne());
                beginner_introduce.setText(memberBean.getItems().getMembershipNotesContentTwo());
                // The first fee item supplies three things: the original-price label, the open
                // button's text and the numeric fee.
                oneyear_money_text.setText("原价" + memberBean.getItems().getMembershipFeeItems().get(0).getMembershipFeeYears());
                money_open_btn.setText(memberBean.getItems().getMembershipFeeItems().get(0).getMembershipFeeMoney());
                // Setting payMoneyN here lets the click handlers decide between a direct order and
                // the pay dialog without opening the dialog first.
                payMoneyN = memberBean.getItems().getMembershipFeeItems().get(0).getFeeMoney();
                momey_text.setText("价值" + memberBean.getItems().getCouponTotalFaceValue() + "元");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only failures give feedback; cancelled and finished requests do nothing.
                ToastUtils.showToast(getContext(), "网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        // The pager gets this page's view a second time, now under the same fragmentID after the
        // request has been sent.
        vp.setObjectForPosition(view, fragmentID);
    }

    /**
     * For a fee of 98, payMoney becomes "¥ 98" and payMoneyN becomes 98. The amount is wrapped in
     * a red font tag and added after the "amount due" label of the dialog text.
     */
    private void showPayDialog() {
        payMoney = "¥ " + memberBean.getItems().getMembershipFeeItems().get(0).getFeeMoney();
        payMoneyN = memberBean.getItems().getMembershipFeeItems().get(0).getFeeMoney();
        String highlighted;
        highlighted = "<font color='#ff0000'>" + payMoney + "</font>";
        SelectPayWayDialog dialog = new SelectPayWayDialog(getActivity(), "应付金额: " + highlighted, listener);
        dialog.show();
    }

    /**
     * The dialog reports an empty pay type on cancel. Any other value places the order with that
     * pay type and the fee as a string, e.g. "98".
     */
    OnPayWayClickListener listener = new OnPayWayClickListener() {
        @Override
        public void onItemPayClick(String payType) {

            if (payType.equals("")) {
                ToastUtils.showToast(getActivity(), "您已取消支付");
            } else {
                NetConnectionUtils.getMemberOpenOrderIDNew(userId, userToken, "专业级会员", payType, payMoneyN + "", getActivity());
            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater) {
        // The view is inflated only once, so when this runs again it rebinds the same widgets and
        // listeners.
        if (view == null){
            view = inflater.inflate(R.layout.profession_member_fragment, null);
        }
        vp.setObjectForPosition(view, fragmentID);
        lv_member_power = view.findViewById(R.id.lv_member_power);
        coupon_list = view.findViewById(R.id.coupon_list);
        app_introduce = view.findViewById(R.id.app_introduce);
        beginner_introduce = view.findViewById(R.id.beginner_introduce);
        momey_text = view.findViewById(R.id.momey_text);
        open_member_btn = view.findViewById(R.id.open_member_btn);
        oneyear_money_text = view.findViewById(R.id.oneyear_money_text);
        money_open_btn = view.findViewById(R.id.money_open_btn);
        userProtocol_text = view.findViewById(R.id.userProtocol_text);
        coupon_detail = view.findViewById(R.id.coupon_detail);
        userProtocol_text.setOnClickListener(this);
        coupon_detail.setOnClickListener(this);
        open_member_btn.setOnClickListener(this);
        money_open_btn.setOnClickListener(this);
        return view;
    }

    /**
     * Reads the integer id from the "LoginMessage" preferences; any non-zero id counts as logged
     * in. For id 57 it also sets userId to "57" and fills the two static fields in MethodUtils.
     */
    public boolean isLogin() {
        boolean isLogin = false;
        sp = context.getSharedPreferences("LoginMessage", Context.MODE_PRIVATE);
        int userid = sp.getInt("userid", 0);
        if (userid != 0) {
            //已经登陆
            userId = String.valueOf(userid);
            MethodUtils.USERID = userid;
            MethodUtils.DMT = sp.getString("DTM", "");
            isLogin = true;
        }
        return isLogin;
    }


    @Override
    public void onClick(View v) {
        // If no response has arrived yet, every click shows the network toast except one case: a
        // tap on open_member_btn while logged out goes on to the login screen. For example, a
        // logged-out tap on coupon_detail shows the toast, and a logged-out tap on open_member_btn
        // falls through.
        if (memberBean == null && (v.getId() != R.id.open_member_btn || isLogin())) {
            ToastUtils.showToast(getContext(), "网络异常，请稍后重试");
            return;
        }
        switch (v.getId()){
            case R.id.open_member_btn:
                if (isLogin()){
                    // The license identity values "其他" and "no" both block the purchase with a
                    // prompt to add a flight license.
                    if (memberBean.getItems().getLicenseUserIdentity().equals("其他") || memberBean.getItems().getLicenseUserIdentity().equals("no")) {
                        ToastUtils.showToast(getContext(), "请先添加飞行执照");
                    } else {
                        if (payMoneyN == 0) {
                            // A zero fee places the order directly with a null pay type and the
                            // amount "0".
                            NetConnectionUtils.getMemberOpenOrderIDNew(userId, userToken, "专业级会员", null, payMoneyN + "", getActivity());
                        } else {
                            showPayDialog();
                        }
                    }
                }else {
                    Intent in =new Intent(context, LoginActivity.class);
                    // Request code 100 is what the hosting activity receives once the login screen
                    // returns.
                    context.startActivityForResult(in, 100);
                }

                break;
            case R.id.coupon_detail:
                intent =new Intent(getContext(), JumpBrowserActivity.class);
                intent.putExtra("url", memberBean.getItems().getCouponExplainUrl());
                intent.putExtra("title","优惠券使用说明");
                startActivity(intent);
                break;
            case R.id.userProtocol_text:
                intent =new Intent(getContext(), JumpBrowserActivity.class);
                intent.putExtra("url", memberBean.getItems().getUserProtocolUrl());
                intent.putExtra("title","示例平台会员用户协议");
                startActivity(intent);
                break;
            // Runs the same license and fee checks as open_member_btn but without the login check.
            case R.id.money_open_btn:
                if (memberBean.getItems().getLicenseUserIdentity().equals("其他") || memberBean.getItems().getLicenseUserIdentity().equals("no")) {
                    ToastUtils.showToast(getContext(), "请先添加飞行执照");
                } else {
                    if (payMoneyN == 0) {
                        NetConnectionUtils.getMemberOpenOrderIDNew(userId, userToken, "专业级会员", null, payMoneyN + "", getActivity());
                    } else {
                        showPayDialog();
                    }
                }
                break;
        }
    }
}
