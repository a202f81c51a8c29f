/*
 * Shows a member's card for a membership type and state passed in by the launching screen, with
 * privileges, a coupon grid and a renewal button. onCreate reads the "type" and "memberState"
 * extras, picks the background from the type, wires the clickable views and calls initDate.
 * initDate posts both values with the stored user id and token. On success its callback fills the
 * header, the privilege list, the two-column coupon grid, the coupon total and the renewal
 * button's visibility, and keeps the bean for later clicks. share and the two link views read data
 * from that response, and the renewal button sends users with no stored login id to the login
 * screen first.
 */
package com.example.admin.flycenterpro.activity.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.BaseActivity;
import com.example.admin.flycenterpro.activity.JumpBrowserActivity;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.adapter.MemberShipPowerAdapter;
import com.example.admin.flycenterpro.adapter.memberadapter.MemberCouponAdapter;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.memberbean.OpenMemberBean;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ListViewForScroll;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ExpiredMemberActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_leftback;
    private ImageView user_icon;
    private TextView user_name;
    private TextView user_time;
    private TextView user_num;
    private TextView tv_title;
    private RelativeLayout iv_rightmenu;
    private OpenMemberBean memberBean;
    private ListViewForScroll lv_member_power;
    private MemberShipPowerAdapter memberShipPowerAdapter;
    private List<OpenMemberBean.ItemsBean.MembPrivilegesItemsBean> privilegesItemsBeans;
    private String userId;
    private String userToken;
    /**
     * Holds this activity so the anonymous callbacks and click handlers can use it as a Context;
     * set in onCreate before initDate runs.
     */
    private ExpiredMemberActivity instant = null;
    private String sharePicpath;
    private String shareTitle;
    private String shareUrl;
    private String shareContent;
    private ShareModel shareData;
    private String sharetype = "";
    /**
     * Starts as the launching intent and is later reused for every intent this screen starts, so
     * the extras must be read in onCreate before any click replaces it.
     */
    private Intent intent;
    /**
     * Membership type from the launching intent; it picks the background and is sent as
     * MembershipType.
     */
    String type;
    private List<OpenMemberBean.ItemsBean.CouponItemsBean> couponItemsBeans;
    private MemberCouponAdapter couponAdapter;
    private RecyclerView coupon_list;
    private TextView expired_btn;
    private TextView userProtocol_text;
    private TextView coupon_detail;
    private SharedPreferences sp;
    private TextView momey_text;
    /**
     * Membership state from the launching intent, sent as OpenMemberState in the request body.
     */
    private String memberState;
    private TextView bg_image;
    @Override
    protected void setUpContentView() {

    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expired_beginner_member);
        // The right-hand menu is shown and acts as the share button.
        iv_rightmenu = findViewById(R.id.iv_rightmenu);
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);

        user_icon = findViewById(R.id.user_icon);
        user_name = findViewById(R.id.user_name);
        user_time = findViewById(R.id.user_time);
        user_num = findViewById(R.id.user_num);
        iv_leftback = findViewById(R.id.iv_leftback);
        tv_title = findViewById(R.id.tv_title);
        coupon_list = findViewById(R.id.coupon_list);

        expired_btn = findViewById(R.id.expired_btn);
        expired_btn.setOnClickListener(this);

        userProtocol_text = findViewById(R.id.userProtocol_text);
        coupon_detail = findViewById(R.id.coupon_detail);
        // Both link views and the renewal button share this activity's onClick; the back button
        // has its own listener.
        userProtocol_text.setOnClickListener(this);
        coupon_detail.setOnClickListener(this);


        lv_member_power = findViewById(R.id.lv_member_power);
        momey_text = findViewById(R.id.momey_text);
        bg_image = findViewById(R.id.bg_image);

        instant = this;
        intent = getIntent();
        // Both extras are read before initDate builds its body, since the request carries them.
        type = intent.getStringExtra("type");
        memberState = intent.getStringExtra("memberState");
        // Only these two type values set a background; any other value leaves the one from the
        // layout.
        if (type.equals("入门级会员")) {
        bg_image.setBackgroundResource(R.mipmap.bg_huiyuan_xqw);
        } else if (type.equals("专业级会员")) {
        bg_image.setBackgroundResource(R.mipmap.bg_huiyuan_zhuanye_xq);
        }
        iv_leftback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initDate();
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }
    public void initDate() {
        // Falls back to "0" and an empty token when nothing is stored; the request is still sent
        // with those values.
        userId = SharePreferenceUtils.getParam(this, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(this, "userToken", "").toString();
        RequestParams params = new RequestParams(StringUtils.OPENMEMBER);
        params.setAsJsonContent(true);
        Map<String, Object> map = new HashMap<>();
        map.put("UserID", userId);
        map.put("UserToken", userToken);
        // Unlike the beginner screen, the state and type come from the launching intent, so one
        // layout serves both membership types.
        map.put("OpenMemberState",memberState);
        map.put("MembershipType", type);
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                memberBean = gson.fromJson(result, OpenMemberBean.class);
                // Privileges and coupons are read only on status 200; otherwise both lists keep
                // their earlier values, null on the first load, while the rest of the callback
                // still reads getItems.
                if (memberBean.getStatus() == 200) {
                    privilegesItemsBeans = memberBean.getItems().getMembPrivilegesItems();
                    couponItemsBeans = memberBean.getItems().getCouponItems();

                }
                sharePicpath = memberBean.getItems().getSharePicpath();
                shareTitle = memberBean.getItems().getShareTitle();
                shareUrl = memberBean.getItems().getShareUrl();
                shareContent = memberBean.getItems().getShareContent();
                // Wraps the coupon total in the fixed prefix and suffix, e.g. a total of 50 shows
                // "价值50元".
                momey_text.setText("价值"+memberBean.getItems().getCouponTotalFaceValue()+"元");
                tv_title.setText(memberBean.getItems().getOpenMembershipType());
                user_name.setText(memberBean.getItems().getUserNickname());
                Glide.with(instant).load(memberBean.getItems().getUser_touxing()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_icon);
                user_time.setText((String) memberBean.getItems().getMaturityTime());
                user_num.setText((String) memberBean.getItems().getMembershipNumber());

                memberShipPowerAdapter = new MemberShipPowerAdapter(instant, privilegesItemsBeans);
                lv_member_power.setAdapter(memberShipPowerAdapter);
                MethodUtils.setListViewHeightBasedOnChildren(lv_member_power);
                couponAdapter = new MemberCouponAdapter(instant,couponItemsBeans);

                // Only the exact string "yes" shows the renewal button; any other value, such as
                // "YES" or "no", hides it without keeping its space.
                if (memberBean.getItems().getYNShowRenewalButton().equals("yes")) {
                    expired_btn.setVisibility(View.VISIBLE);
                } else {
                    expired_btn.setVisibility(View.GONE);
                }

                // the coupon grid does not scroll on its own; the page scrolls it
                GridLayoutManager linearLayoutManager = new GridLayoutManager(instant,2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // With two spans and vertical orientation the coupons fill two per row, e.g. 5
                // coupons take 3 rows.
                linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                coupon_list.setLayoutManager(linearLayoutManager);
                // The adapter is attached after the layout manager, so the grid lays out the
                // coupons in two columns from the first pass.
                coupon_list.setAdapter(couponAdapter);

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed load only shows a toast; memberBean and the share fields keep their
                // earlier values.
                ToastUtils.showToast(instant, "加载失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void share() {
        if (!NetWorkUtils.isConnected(this)) {
            ToastUtils.showToast(this,"您的网络不畅通哦");
        } else if (shareUrl == null) {
            // 分享数据还没有获取到，重新请求
            ToastUtils.showToast(this, "分享信息获取失败，请稍后再试");
            // Re-running the request fills the share fields; no dialog opens here, so the user
            // taps share again once the data has arrived.
            initDate();
        } else {
            shareData = new ShareModel();
            shareData.setPicpath(sharePicpath);
            shareData.setTitle(shareTitle);
            shareData.setUrl(shareUrl);
            shareData.setContent(shareContent);
            shareData.setId("");

            // sharetype starts empty and is not reassigned in this class, so the else branch
            // supplies the module name.
            if (!TextUtils.isEmpty(sharetype)) {
                shareData.setShareModule("ShareShopCommodityPintuan");
            } else {
                shareData.setShareModule("ShareShopCommodity");
            }
            new ShareSheetDialog(this, this)
                    .builder()
                    .setTitle("")
                    .setShareModel(shareData)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }


    }
    /**
     * Treats the user as logged in when the "LoginMessage" preferences hold an int userid other
     * than 0. In that case it also overwrites userId with that id and copies the id and the "DTM"
     * string into MethodUtils' static USERID and DMT fields, so code reading those statics sees
     * this user. With no stored id it returns false and changes nothing.
     */
    public boolean isLogin() {
        boolean login = false;
        sp = getSharedPreferences("LoginMessage", MODE_PRIVATE);
        int id = sp.getInt("userid", 0);
        if (id != 0) {
            userId = String.valueOf(id);
            MethodUtils.USERID = id;
            MethodUtils.DMT = sp.getString("DTM", "");
            login = true;
        }
        return login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_rightmenu:
                share();
                break;
            case R.id.coupon_detail:
                // Before a successful response memberBean is null, so the tap is ignored rather
                // than opening a page with no URL.
                if (memberBean == null || memberBean.getItems() == null) {
                    break;
                }
                intent = new Intent(instant, JumpBrowserActivity.class);
                // Opens the coupon explanation URL from the response in the in-app browser
                // activity, under a fixed title.
                intent.putExtra("url", memberBean.getItems().getCouponExplainUrl());
                intent.putExtra("title", "优惠券使用说明");
                startActivity(intent);
                break;
            case R.id.userProtocol_text:
                // Same guard as above: taps before the first successful response do nothing.
                if (memberBean == null || memberBean.getItems() == null) {
                    break;
                }
                intent = new Intent(instant, JumpBrowserActivity.class);
                // Opens the user-agreement URL from the response in the in-app browser activity,
                // under a fixed title.
                intent.putExtra("url", memberBean.getItems().getUserProtocolUrl());
                intent.putExtra("title", "蓝鲸会员用户协议");
                startActivity(intent);
                break;
            case R.id.expired_btn:
                // Login is checked on every tap, so a login completed after this screen opened
                // takes effect on the next tap.
                if (isLogin()) {
                    intent = new Intent(instant, OpenMemberActivity.class);
                    // The open-member screen is launched with the state "未开通", whatever state this
                    // screen was opened with.
                    intent.putExtra("memberState", "未开通");
                    startActivity(intent);
                } else {
                    // Without a stored login id, the login screen is started with request code 100
                    // instead of the open-member screen.
                    startActivityForResult(new Intent(instant, LoginActivity.class), 100);
                }
                break;

            default:
                break;
        }

    }
}
