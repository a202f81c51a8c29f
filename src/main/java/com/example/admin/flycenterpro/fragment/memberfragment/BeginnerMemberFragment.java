/*
 * Loads the offer details for one fixed membership type from the server, shows them in this
 * fragment, and starts a payment order when the user picks a pay method. initView inflates the
 * layout once, binds the widgets and attaches click listeners. initData reads the stored user id
 * and token and posts them as JSON. Its asynchronous success callback parses the reply with Gson
 * into memberBean and fills the privilege list, a two-column coupon grid, the notes and the price
 * texts. memberBean is the shared state: onClick ignores every click until it is set, and
 * showPayDialog reads the fee from it into payMoneyN, which the pay-way listener sends with the
 * order request.
 */
package com.example.admin.flycenterpro.fragment.memberfragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.JumpBrowserActivity;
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
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BeginnerMemberFragment extends BaseFragment implements View.OnClickListener {

    private ListViewForScroll lv_member_power;
    private RecyclerView coupon_list;
    private TextView app_introduce,beginner_introduce;
    private TextView momey_text;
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

    @Override
    public void initData() {
        // getParam returns an Object, so toString is needed; when nothing is stored, the id falls
        // back to "0" and the token to an empty string, and both are sent as they are.
        userId = SharePreferenceUtils.getParam(getContext(),"userid","0").toString();
        userToken = SharePreferenceUtils.getParam(getContext(),"userToken","").toString();
        RequestParams params = new RequestParams(StringUtils.OPENMEMBER);
        // The map is serialized with org.json and sent as a JSON request body, not as form fields.
        params.setAsJsonContent(true);
        Map<String,Object> map = new HashMap<>();
        map.put("UserID",userId);
        map.put("UserToken",userToken);
        map.put("MembershipType","入门级会员");
        params.setBodyContent(new JSONObject(map).toString());
        // The post is asynchronous, so the callback below writes to the widgets bound in initView;
        // those fields must be set before the reply arrives.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                memberBean = gson.fromJson(result,OpenMemberBean.class);
                // The two lists are replaced only when the reply reports status 200; otherwise
                // they keep their previous values.
                if (memberBean.getStatus() == 200){
                    privilegesItemsBeans = memberBean.getItems().getMembPrivilegesItems();
                    couponItemsBeans = memberBean.getItems().getCouponItems();
                }
                memberShipPowerAdapter = new MemberShipPowerAdapter(getContext(),privilegesItemsBeans);
                lv_member_power.setAdapter(memberShipPowerAdapter);
                MethodUtils.setListViewHeightBasedOnChildren(lv_member_power);
                couponAdapter = new MemberCouponAdapter(getContext(),couponItemsBeans);
                // Two spans with vertical scrolling turned off lay the coupons out two per row and
                // let the outer page do the scrolling; for example, five coupons fill three rows,
                // the last with one cell.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(context,2){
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
                // Only the first fee item is read; its years value is appended directly after the
                // fixed prefix.
                oneyear_money_text.setText("原价"+memberBean.getItems().getMembershipFeeItems().get(0).getMembershipFeeYears());
                money_open_btn.setText(memberBean.getItems().getMembershipFeeItems().get(0).getMembershipFeeMoney());
                // The total face value is framed by a fixed prefix and a unit suffix; for example,
                // a total of 300 is shown between them as "300".
                momey_text.setText("价值"+memberBean.getItems().getCouponTotalFaceValue()+"元");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows a toast, so memberBean keeps its earlier value and
                // clicks stay ignored if it was never set.
                ToastUtils.showToast(getActivity(), "网络请求失败，请稍后重试");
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
     * Holds the first fee item's amount as a number; it is refreshed each time the dialog opens
     * and is read by the listener below.
     */
    private int payMoneyN = 0;

    private  void showPayDialog(){
        // For example, a fee of 98 gives payMoney "¥ 98" and payMoneyN 98; the label is wrapped in
        // a red font tag before it is passed to the dialog.
        payMoney = "¥ "+memberBean.getItems().getMembershipFeeItems().get(0).getFeeMoney();
        payMoneyN = memberBean.getItems().getMembershipFeeItems().get(0).getFeeMoney();
        String money= "<font color='#ff0000'>"+payMoney+"</font>";
        SelectPayWayDialog dialog = new SelectPayWayDialog(getActivity(),"应付金额: "+money,listener);
        dialog.show();
    }

    //登录
    private String userId;
    private String userToken;
    /**
     * An empty pay-way string means the dialog closed without a choice, so only a cancel toast
     * appears; any other value requests an order, sending the amount as text, for example "98".
     */
    OnPayWayClickListener listener = new OnPayWayClickListener() {
        @Override
        public void onItemPayClick(String payWay) {
            if (payWay.equals("")){
                ToastUtils.showToast(getActivity(),"您已取消支付");
            }else {
                NetConnectionUtils.getMemberOpenOrderIDNew(userId,userToken,"入门级会员",payWay,payMoneyN+"",getActivity());
            }
        }
    };



    @Override
    public View initView(LayoutInflater inflater) {
        // The inflated view is kept across calls, but the lookups below run every time so the
        // fields point at the current view.
        if (view == null) {
            view = inflater.inflate(R.layout.beginner_member_fragment, null);
        }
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

        // Only these three widgets react to clicks; the price text money_open_btn has no listener
        // here.
        userProtocol_text.setOnClickListener(this);
        coupon_detail.setOnClickListener(this);
        open_member_btn.setOnClickListener(this);


        return view;
    }




    @Override
    public void onClick(View v) {
        // Every branch reads memberBean, so clicks made before the first successful load return
        // silently.
        if (memberBean == null) return;
        switch (v.getId()){
            // Both link branches open the in-app browser activity, passing a URL from the server
            // reply and a fixed title as extras.
            case R.id.userProtocol_text://入门级会员用户合同
                intent = new Intent(getContext(), JumpBrowserActivity.class);
                intent.putExtra("url",memberBean.getItems().getUserProtocolUrl());
                intent.putExtra("title","晨星会员用户协议");
                startActivity(intent);
                break;
            case R.id.coupon_detail://优惠券使用说明
                intent = new Intent(getContext(), JumpBrowserActivity.class);
                intent.putExtra("url",memberBean.getItems().getCouponExplainUrl());
                intent.putExtra("title","优惠券使用说明");
                startActivity(intent);
                break;
            case R.id.open_member_btn:
                showPayDialog();
                break;
        }
    }


}
