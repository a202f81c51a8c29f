/*
 * Shows the signed-in user's membership card for one fixed membership type and lets them share it.
 * onCreate finds the views, wires the back and share buttons, then calls initDate. initDate posts
 * the user id, token and type as JSON. On success its callback fills the header and the privilege
 * list and stores the share fields. share reads those share fields, so it can open the share sheet
 * only after a response has filled shareUrl; before that it sends the request again instead.
 */
package com.example.admin.flycenterpro.activity.member;

import android.os.Bundle;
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
import com.example.admin.flycenterpro.adapter.MemberShipPowerAdapter;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.memberbean.OpenMemberBean;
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

public class AlreadyOpenedMemberActivity extends BaseActivity implements View.OnClickListener  {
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
     * Holds this activity so the anonymous xUtils callback can hand it to Glide, the adapter and
     * toasts; it is set in onCreate before initDate runs.
     */
    private AlreadyOpenedMemberActivity instant = null;
    private String sharePicpath;
    private String shareTitle;
    private String shareUrl;
    private String shareContent;
    private ShareModel shareData;
    private String sharetype = "";
    private TextView bg_image;
    private ImageView card_image;
    /**
     * The three setUp hooks are left empty; every view lookup, listener and the first request
     * happen in onCreate.
     */
    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.already_open_beginner_member);
        iv_rightmenu = findViewById(R.id.iv_rightmenu);
        // The right-hand menu is made visible here and serves as the share button, dispatched
        // through onClick below.
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);

        user_icon = findViewById(R.id.user_icon);
        user_name = findViewById(R.id.user_name);
        user_time = findViewById(R.id.user_time);
        user_num = findViewById(R.id.user_num);
        iv_leftback = findViewById(R.id.iv_leftback);
        tv_title = findViewById(R.id.tv_title);
        bg_image = findViewById(R.id.bg_image);
        card_image = findViewById(R.id.card_image);

        lv_member_power = findViewById(R.id.lv_member_power);

        instant = this;
        iv_leftback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    // Called last so every view the response callback writes to has already been found.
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
        // The membership type is fixed here, while the expired-member screen takes both type and
        // state from its launching intent.
        map.put("MembershipType", "入门级会员");
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                memberBean = gson.fromJson(result, OpenMemberBean.class);
                // Only the privilege list depends on status 200; otherwise privilegesItemsBeans
                // keeps its earlier value, null on the first load, and that value is what the
                // adapter below receives.
                if (memberBean.getStatus() == 200) {
                    privilegesItemsBeans = memberBean.getItems().getMembPrivilegesItems();
                }
                // The share fields are copied whatever the status; a non-null shareUrl is what
                // later lets share open the dialog instead of reloading.
                sharePicpath = memberBean.getItems().getSharePicpath();
                shareTitle = memberBean.getItems().getShareTitle();
                shareUrl = memberBean.getItems().getShareUrl();
                shareContent = memberBean.getItems().getShareContent();

                tv_title.setText(memberBean.getItems().getOpenMembershipType());
                user_name.setText(memberBean.getItems().getUserNickname());
                Glide.with(instant).load(memberBean.getItems().getUser_touxing()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_icon);
                // Maturity time and membership number are cast to String from what the bean's
                // getters return before being shown.
                user_time.setText((String) memberBean.getItems().getMaturityTime());
                user_num.setText((String) memberBean.getItems().getMembershipNumber());

                // A new adapter is built on each successful response, so a repeat load started
                // from share replaces the list rather than adding to it.
                memberShipPowerAdapter = new MemberShipPowerAdapter(instant, privilegesItemsBeans);
                lv_member_power.setAdapter(memberShipPowerAdapter);


            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed load only shows a toast; the fields keep their earlier values, so
                // shareUrl stays null if no load has succeeded yet.
                ToastUtils.showToast(instant, "加载失败，请稍后重试");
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
            // Re-running the request fills the share fields; this branch opens no dialog, so the
            // user has to tap share again once the data has arrived.
            initDate();
        } else {
            shareData = new ShareModel();
            shareData.setPicpath(sharePicpath);
            shareData.setTitle(shareTitle);
            shareData.setUrl(shareUrl);
            shareData.setContent(shareContent);
            // The shared item carries an empty id.
            shareData.setId("");

            // sharetype starts empty and is not reassigned in this class, so the else branch
            // supplies the module name.
            if (!TextUtils.isEmpty(sharetype)) {
                shareData.setShareModule("ShareShopCommodityPintuan");
            } else {
                shareData.setShareModule("ShareShopCommodity");
            }
            // Hands the assembled model to the share sheet with an empty title and both cancel
            // options set to false.
            new ShareSheetDialog(this, this)
                    .builder()
                    .setTitle("")
                    .setShareModel(shareData)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }


    }





    @Override
    public void onClick(View v) {
        // Only the share button reaches this listener; the back button has its own listener set in
        // onCreate.
        switch (v.getId()) {
            case R.id.iv_rightmenu:
                share();
                break;

            default:
                break;
        }

    }
}
