/*
 * Shows the signed-in user's professional membership: avatar, nickname, expiry time, membership
 * number, a list of privileges, and a share button. onCreate binds the views and calls initDate.
 * initDate posts the stored user id and token with the membership type fixed to the professional
 * level. The success callback fills the header, title, privilege list and share fields in one
 * pass. share() builds the share sheet from those fields, so it uses whatever the last reply left
 * there.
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
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ProfessionMemberOpenedActivity extends BaseActivity implements View.OnClickListener {
    private ImageView user_icon;
    private TextView user_name, user_time, user_num, momey_text, tv_title;
    //头部的布局
    private LinearLayout iv_leftback;
    //分享的布局
    private RelativeLayout iv_rightmenu;
    private ListViewForScroll lv_member_power;
    //会员权益的适配器
    private MemberShipPowerAdapter memberShipPowerAdapter;
    //会员权益的数据
    private List<OpenMemberBean.ItemsBean.MembPrivilegesItemsBean> privilegesItemsBeans;
    //当前的界面
    private ProfessionMemberOpenedActivity instant = null;
    /**
     * Never assigned beyond this empty value, so share() always uses the ShareShopCommodity
     * module.
     */
    private String type = "";
    private ShareModel shareData;
    //分享的数据
    private String sharePicpath;
    private String shareTitle;
    private String shareUrl;
    private String shareContent;
    private OpenMemberBean memberBean;
    private String userId;//用户的id
    private String userToken;//用户的token

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.already_open_profession_member);
        iv_rightmenu = (RelativeLayout) findViewById(R.id.iv_rightmenu);
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        user_icon = (ImageView) findViewById(R.id.user_icon);
        user_name = (TextView) findViewById(R.id.user_name);
        user_time = (TextView) findViewById(R.id.user_time);
        user_num = (TextView) findViewById(R.id.user_num);
        momey_text = (TextView) findViewById(R.id.momey_text);
        iv_leftback = (LinearLayout) findViewById(R.id.iv_leftback);
        tv_title = (TextView) findViewById(R.id.tv_title);
        lv_member_power = (ListViewForScroll) findViewById(R.id.lv_member_power);
        instant = this;
        // The back button has its own listener, so onClick only has to handle the share id.
        iv_leftback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initDate();
    }


    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void setUpView() {

    }

    /**
     * Sends the same request body as the membership pages use for share data, but here the reply
     * also drives the whole screen. Nothing is shown until onSuccess runs, and errors or
     * cancellation leave the header and list empty.
     */
    public void initDate() {
        //获取到存储在本地的登录成功之后返回的信息
        userId = SharePreferenceUtils.getParam(this, "userid", "0").toString();
        //用户的token
        userToken = SharePreferenceUtils.getParam(this, "userToken", "").toString();

        //请求专业会员的权益数据
        RequestParams params = new RequestParams(StringUtils.OPENMEMBER);
        //使用json来传递类型
        params.setAsJsonContent(true);
        //使用Map集合来存储用户的认证信息
        Map<String, Object> map = new HashMap<>();
        //添加用户的id
        map.put("UserID", userId);
        map.put("UserToken", userToken);
        //添加会员的类型
        map.put("MembershipType", "专业级会员");
        JSONObject jsonObject = new JSONObject(map);
        //在设置内容的时候加上toString()
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                memberBean = gson.fromJson(s, OpenMemberBean.class);
                if (memberBean.getStatus() == 200) {
                    //权益列表的数据
                    privilegesItemsBeans = memberBean.getItems().getMembPrivilegesItems();
                }
                //会员的分享信息
                sharePicpath = memberBean.getItems().getSharePicpath();//分享图标的物理路径
                shareTitle = memberBean.getItems().getShareTitle();//分享标题
                shareUrl = memberBean.getItems().getShareUrl(); //分享的Url
                shareContent = memberBean.getItems().getShareContent();//描述
                tv_title.setText(memberBean.getItems().getOpenMembershipType());
                user_name.setText(memberBean.getItems().getUserNickname());
                // Glide loads the avatar asynchronously and crops it to a circle. Passing the
                // activity ties the request to this activity's lifecycle.
                Glide.with(instant).load(memberBean.getItems().getUser_touxing()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_icon);
                user_time.setText((String) memberBean.getItems().getMaturityTime());
                user_num.setText((String) memberBean.getItems().getMembershipNumber());
                //会员权益的数据
                memberShipPowerAdapter = new MemberShipPowerAdapter(instant, privilegesItemsBeans);
                lv_member_power.setAdapter(memberShipPowerAdapter);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }


    /**
     * Offline shows a toast. Otherwise it builds a ShareModel from the share fields set by
     * initDate and opens the share sheet, with cancelling and outside-touch dismissal turned off.
     */
    private void share() {
        // 检查是否连接网络，没有连接时提示需要检查网络之后再分享
        if (!NetWorkUtils.isConnected(ProfessionMemberOpenedActivity.this)) {
            ToastUtils.showToast(ProfessionMemberOpenedActivity.this, "您的网络不畅通哦");
        } else {
            shareData = new ShareModel();
            shareData.setPicpath(sharePicpath);
            shareData.setTitle(shareTitle);
            shareData.setUrl(shareUrl);
            shareData.setContent(shareContent);
            shareData.setId("");
            // type 不为空时按拼团商品分享
            if (!TextUtils.isEmpty(type)) {
                shareData.setShareModule("ShareShopCommodityPintuan");
            } else {
                shareData.setShareModule("ShareShopCommodity");
            }
            new ShareSheetDialog(ProfessionMemberOpenedActivity.this, ProfessionMemberOpenedActivity.this).builder()
                    .setTitle("")
                    .setShareModel(shareData)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }
    }


    @Override
    public void onClick(View view) {
        // Only the share id is handled here; the back button is wired separately in onCreate.
        switch (view.getId()) {
            case R.id.iv_rightmenu:
                share();
                break;
        }
    }
}
