/*
 * Loads the offer details for a fixed membership type and shows them on one page of a
 * WrapContentHeightViewPager, then opens payment once the user is logged in. The constructor
 * stores the pager, this page's position and a member state string. initView and initData both
 * register the root view with the pager under fragmentID. initData posts the stored user id, token
 * and memberState as JSON, and its success callback parses the reply into memberBean and fills the
 * privilege list, the coupon grid and the texts. onClick reads memberBean and uses isLogin, which
 * reads the "LoginMessage" preferences and refreshes userId and the static MethodUtils fields.
 * Logged-out users who press the open button are sent to LoginActivity instead.
 */
package com.example.admin.flycenterpro.fragment.memberfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
public class BeginnerNewMemberFragment extends BaseFragment implements View.OnClickListener {

    private ListViewForScroll lv_member_power;
    private RecyclerView coupon_list;
    private TextView app_introduce, beginner_introduce;
    private TextView momey_text;
    private String userid;
    private ImageView open_member_btn;
    private List<OpenMemberBean.ItemsBean.MembPrivilegesItemsBean> privilegesItemsBeans;
    private List<OpenMemberBean.ItemsBean.CouponItemsBean> couponItemsBeans;
    private Intent intent;
    private OpenMemberBean memberBean;
    private TextView oneyear_money_text;
    private TextView userProtocol_text;
    private TextView money_open_btn;
    private TextView coupon_detail;//优惠券使用说明
    private MemberShipPowerAdapter memberShipPowerAdapter;
    private MemberCouponAdapter couponAdapter;
    private String payMoney;
    private SharedPreferences sp;
    private int fragmentID = 0;

    /**
     * The arguments are kept in plain fields rather than a Bundle; vp and fragmentID are used in
     * initView and initData, and memberState only in the request.
     */
    @SuppressLint("ValidFragment")
    public BeginnerNewMemberFragment(WrapContentHeightViewPager vp, int fragmentID, String memberState) {
        this.vp = vp;
        this.fragmentID = fragmentID;
        this.memberState = memberState;
    }

    @Override
    public void initData() {
        // userId read here may later be overwritten by isLogin, which takes the id from a
        // different preferences file.
        userId = SharePreferenceUtils.getParam(getContext(), "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(getContext(), "userToken", "").toString();
        RequestParams params = new RequestParams(StringUtils.OPENMEMBER);
        params.setAsJsonContent(true);
        Map<String, Object> map = new HashMap<>();
        map.put("UserID", userId);
        map.put("UserToken", userToken);
        // The member state from the constructor is sent with the fixed membership type, so the
        // server reply depends on which page created this fragment.
        map.put("OpenMemberState", memberState);
        map.put("MembershipType", "入门级会员");
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                memberBean = gson.fromJson(result, OpenMemberBean.class);
                // The two lists are replaced only on status 200; otherwise they keep their
                // previous values, which may still be null.
                if (memberBean.getStatus() == 200) {
                    privilegesItemsBeans = memberBean.getItems().getMembPrivilegesItems();
                    couponItemsBeans = memberBean.getItems().getCouponItems();
                }
                memberShipPowerAdapter = new MemberShipPowerAdapter(getContext(), privilegesItemsBeans);
                lv_member_power.setAdapter(memberShipPowerAdapter);
                MethodUtils.setListViewHeightBasedOnChildren(lv_member_power);
                couponAdapter = new MemberCouponAdapter(getContext(), couponItemsBeans);
                // Two spans with vertical scrolling turned off lay the coupons out two per row
                // inside the outer scrolling page; for example, five coupons fill three rows.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                coupon_list.setLayoutManager(linearLayoutManager);
                coupon_list.setAdapter(couponAdapter);
                app_introduce.setText(memberBean.getItems().getMembershipNotesContentOne());
                beginner_introduce.setText(memberBean.getItems().getMembershipNotesContentTwo());
                // Only the first fee item is read; its years value follows the fixed prefix, and
                // its money value becomes the money_open_btn text.
                oneyear_money_text.setText("原价" + memberBean.getItems().getMembershipFeeItems().get(0).getMembershipFeeYears());
                money_open_btn.setText(memberBean.getItems().getMembershipFeeItems().get(0).getMembershipFeeMoney());
                momey_text.setText("价值" + memberBean.getItems().getCouponTotalFaceValue() + "元");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast(getActivity(), "网络请求失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
        // This runs as soon as the request is queued, not when the reply arrives, so the pager
        // gets the same view that initView registered.
        vp.setObjectForPosition(view, fragmentID);
    }

    /**
     * Set from the first fee item each time the dialog opens; the pay-way listener sends it as
     * text.
     */
    private int payMoneyN = 0;

    private void showPayDialog() {
        // For example, a fee of 98 gives "¥ 98" inside a red font tag after the amount label, and
        // payMoneyN becomes 98.
        payMoney = "¥ " + memberBean.getItems().getMembershipFeeItems().get(0).getFeeMoney();
        payMoneyN = memberBean.getItems().getMembershipFeeItems().get(0).getFeeMoney();
        String money = "<font color='#ff0000'>" + payMoney + "</font>";
        SelectPayWayDialog dialog = new SelectPayWayDialog(getActivity(), "应付金额: " + money, listener);
        dialog.show();
    }

    //登录
    private String userId;
    private String userToken;
    private String memberState;
    private WrapContentHeightViewPager vp;
    /**
     * An empty pay-way string means no method was chosen, so only a cancel toast appears;
     * otherwise an order request is sent with the current userId, token and amount.
     */
    OnPayWayClickListener listener = new OnPayWayClickListener() {
        @Override
        public void onItemPayClick(String payWay) {
            if (payWay.equals("")) {
                ToastUtils.showToast(getActivity(), "您已取消支付");
            } else {
                NetConnectionUtils.getMemberOpenOrderIDNew(userId, userToken, "入门级会员", payWay, payMoneyN + "", getActivity());
            }
        }
    };


    @Override
    public View initView(LayoutInflater inflater) {
        // The view is inflated only once, but it is registered with the pager and its widgets are
        // looked up again on every call.
        if (view == null)
            view = inflater.inflate(R.layout.beginner_member_fragment, null);
        vp.setObjectForPosition(view, fragmentID);
        lv_member_power = (ListViewForScroll) view.findViewById(R.id.lv_member_power);
        coupon_list = (RecyclerView) view.findViewById(R.id.coupon_list);
        app_introduce = (TextView) view.findViewById(R.id.app_introduce);
        beginner_introduce = (TextView) view.findViewById(R.id.beginner_introduce);
        momey_text = (TextView) view.findViewById(R.id.momey_text);
        open_member_btn = (ImageView) view.findViewById(R.id.open_member_btn);
        oneyear_money_text = (TextView) view.findViewById(R.id.oneyear_money_text);
        money_open_btn = (TextView) view.findViewById(R.id.money_open_btn);
        userProtocol_text = (TextView) view.findViewById(R.id.userProtocol_text);
        coupon_detail = (TextView) view.findViewById(R.id.coupon_detail);

        userProtocol_text.setOnClickListener(this);
        coupon_detail.setOnClickListener(this);
        open_member_btn.setOnClickListener(this);
        // money_open_btn is clickable here and, unlike open_member_btn, opens the dialog without a
        // login check.
        money_open_btn.setOnClickListener(this);


        return view;
    }

    private Intent newintent;

    /**
     * A stored int userid other than 0 counts as logged in. When it does, the method also writes
     * userId and the static MethodUtils.USERID and DMT values, taking DMT from the "DTM" key. It
     * has these side effects on every call, including the calls from onClick.
     */
    public boolean isLogin() {
        boolean islogin = false;
        sp = context.getSharedPreferences("LoginMessage", Context.MODE_PRIVATE);

        int userid = sp.getInt("userid", 0);
        if (userid != 0) {
            islogin = true;
            userId = String.valueOf(userid);
            MethodUtils.USERID = userid;
            MethodUtils.DMT = sp.getString("DTM", "");
        }
        return islogin;
    }

    @Override
    public void onClick(View v) {
        // With no data loaded, every button shows the failure toast except one case:
        // open_member_btn pressed while logged out skips the toast, reaches the switch, and goes
        // on to the login screen.
        if (memberBean == null && (v.getId() != R.id.open_member_btn || isLogin())) {
            ToastUtils.showToast(getActivity(), "网络请求失败，请稍后重试");
            return;
        }
        switch (v.getId()) {
            case R.id.money_open_btn:
                showPayDialog();
                break;
            case R.id.userProtocol_text://入门级会员用户合同
                intent = new Intent(getContext(), JumpBrowserActivity.class);
                intent.putExtra("url", memberBean.getItems().getUserProtocolUrl());
                intent.putExtra("title", "晨星会员用户协议");
                startActivity(intent);
                break;
            case R.id.coupon_detail://优惠券使用说明
                intent = new Intent(getContext(), JumpBrowserActivity.class);
                intent.putExtra("url", memberBean.getItems().getCouponExplainUrl());
                intent.putExtra("title", "优惠券使用说明");
                startActivity(intent);
                break;
            // isLogin runs again here, so the id it stores is current when the dialog opens. The
            // logged-out path calls startActivityForResult on the host context with request code
            // 100, so the result goes to that activity and not to this fragment.
            case R.id.open_member_btn:
                if (isLogin()) {
                    showPayDialog();

                } else {
                    newintent = new Intent(context, LoginActivity.class);
                    context.startActivityForResult(newintent, 100);
                }
                break;
        }
    }


}
