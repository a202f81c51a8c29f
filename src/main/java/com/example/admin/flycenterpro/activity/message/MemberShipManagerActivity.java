/*
 * Shows the signed-in user's membership page: a header with nickname, avatar, expiry time and
 * state, above two tabbed fragment pages. onCreate binds the views, reads the stored user id and
 * token, builds the tabs and then posts a membership request. The reply fills the header and is
 * kept in itemBean. The top-right menu reads itemBean to choose between a plain share sheet and,
 * for coach-type members, a sheet that can also fetch a referral code through a second request.
 * The continue button leaves for the membership opening screen.
 */
package com.example.admin.flycenterpro.activity.message;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyViewPagerAdapter;
import com.example.admin.flycenterpro.fragment.MemberShipManagerGoodsFragment;
import com.example.admin.flycenterpro.fragment.MemberShipManagerPowerFragment;
import com.example.admin.flycenterpro.model.MemberShipOpenModel;
import com.example.admin.flycenterpro.model.SelectItem;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.ClipBoardUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.CircleImageView;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MemberShipManagerActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.indicator)
    XTabLayout indicator;
    @Bind(R.id.viewPager)
    ViewPager pager;
    @Bind(R.id.rl_background)
    RelativeLayout rl_background;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.iv_headimage)
    CircleImageView iv_headimage;
    @Bind(R.id.iv_huiyuan_icon)
    ImageView iv_huiyuan_icon;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_continue)
    TextView tv_continue;

    /**
     * Page and title pairs handed to the pager adapter; the order they are added in initView is
     * the tab order.
     */
    List<SelectItem> lists;

    /**
     * Set to this in onCreate and used as the Context for preferences, dialogs, toasts and image
     * loading.
     */
    public MemberShipManagerActivity instance;
    String userid;
    String userToken;
    ProgressDialog pd;
    /**
     * Stays null until a membership reply arrives with status 200; onClick checks it before any
     * share path reads its fields.
     */
    MemberShipOpenModel.ItemsBean itemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_ship_manager);
        // instance must be set before initView, which reads the stored user id and token through
        // it, and bind must follow setContentView because every bound view is required.
        instance=this;
        ButterKnife.bind(this);

        initView();
        initData(0);
    }
    private void initView() {
        tv_title.setText("会员中心");
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_righticon.setImageResource(R.mipmap.icon_gengduo_black);
        // Missing preferences fall back to "0" for the id and an empty token, and both values are
        // sent unchanged in both requests.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();

        lists=new ArrayList<>();

        MemberShipManagerGoodsFragment memberShipManagerGoodsFragment=new MemberShipManagerGoodsFragment();
        MemberShipManagerPowerFragment memberShipManagerPowerFragment=new MemberShipManagerPowerFragment();

        lists.add(new SelectItem(memberShipManagerGoodsFragment,"会员精选商品"));
        lists.add(new SelectItem(memberShipManagerPowerFragment,"会员特权"));

        MyViewPagerAdapter adapter=new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setSelects(lists);
        pager.setAdapter(adapter);

        // The tabs are linked after the adapter is set, so the strip is built from the two pages
        // already in the pager.
        indicator.setupWithViewPager(pager);
        pager.setCurrentItem(0);
    }

    /**
     * current is sent as the Goodsyema value; onCreate passes 0, so the body carries
     * "Goodsyema":"0" next to the user id and token.
     */
    public void initData(int current){
        // A new dialog is made on each call and dismissed in onFinished, which xUtils runs after
        // success, error or cancellation, so it closes on every outcome.
        pd=new ProgressDialog(instance);
        pd.setMessage("请稍后...");
        pd.show();
        RequestParams params = new RequestParams(StringUtils.GLAFLYMEMBEROPEN);
        params.setAsJsonContent(true);

        Map<String,String> map=new HashMap<>();
        map.put("UserID", userid);
        map.put("UserToken",userToken);
        map.put("Goodsyema",""+current);

        Log.e("isis", new JSONObject(map).toString());

        params.setBodyContent(new JSONObject(map).toString());

        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached reply, so only the network result updates
                // the header.
                return false;
            }
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                MemberShipOpenModel memberShipOpenModel=gson.fromJson(result,MemberShipOpenModel.class);
                // Any other status leaves the header at its layout defaults and itemBean still
                // null on first load, so the menu does nothing.
                if(memberShipOpenModel.getStatus()==200){
                    itemBean = memberShipOpenModel.getItems();
                    tv_username.setText(itemBean.getUserNickname());
                    // The expiry text is the server value followed by two spaces and the expiry
                    // suffix.
                    tv_time.setText(itemBean.getMaturityTime()+"  到期");
                    Glide.with(instance)
                            .load(itemBean.getUser_touxing())
                            .into(iv_headimage);
                    // Only the expired state changes the button text, background and badge; the
                    // not-opened state just shows a toast, and any other state keeps the layout's
                    // default look.
                    if(itemBean.getOpenMemberState().equals("已过期")){
                        //已过期
                        tv_continue.setText("重新加入");
                        rl_background.setBackgroundResource(R.mipmap.bg_yiguoqi_xq);
                        iv_huiyuan_icon.setImageResource(R.mipmap.icon_guoqi_xq);
                    }else if(itemBean.getOpenMemberState().equals("未开通")){
                        ToastUtils.showToast(instance,"您还未开通会员");

                    }


                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request is only logged; the dialog still closes in onFinished and the
                // header keeps its defaults.
                ex.printStackTrace();
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
            @Override
            public void onFinished() {
                pd.dismiss();
            }
        });
    }


    @OnClick({R.id.iv_rightmenu,R.id.iv_leftback,R.id.tv_continue})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                // member data is not loaded yet
                if (itemBean == null) {
                    break;
                }
                // The coach membership type gets the sheet offering share or referral code; every
                // other type shares directly.
                if (itemBean.getOpenMembershipType().equals("教练员")) {
                    shareRecommend();
                }else{
                    share();
                }
                break;
            case R.id.tv_continue:

                Intent intent =new Intent(instance,MemberShipOpenActivity.class);
                startActivity(intent);
                // This screen finishes after starting the opening screen, so going back from there
                // does not return here.
                finish();
                break;
        }
    }

    //分享推荐码
    private void shareRecommend() {
        List<TieBean> items = new ArrayList<>();
        items.add(new TieBean("分享"));
        items.add(new TieBean("我的推荐码"));
        DialogUIUtils.showSheet(instance, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // Positions follow the order of items: 0 shares and 1 fetches the referral code.
                switch (position) {
                    case 0:
                        //分享
                        share();
                        break;
                    case 1:
                        //推荐码
                        getRecommendNumber();
                        break;

                }
            }
            // Left empty, so the cancel button only closes the sheet.
            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }
    //获取推荐码
    private void getRecommendNumber() {
        // No progress dialog is shown for this request, and a network error is only logged in
        // onError.
        RequestParams params = new RequestParams(StringUtils.TRAINERGETRECOMMENDNUMBER);
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<>();
        map.put("UserID",  userid);
        map.put("UserToken", userToken);
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // A reply without an "items" string throws here, and a toast is shown instead of
                // the dialog.
                try {
                    JSONObject jObject = new JSONObject(result);
                    // number is final so the alert's copy handler can capture it; that button puts
                    // the code on the clipboard and confirms with a toast.
                    final String number=jObject.getString("items");
                    //显示
                    DialogUIUtils.showAlert(instance, "", "\n您的推荐码为："+number+"\n", "", "", "复制", null, true, false, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            //复制
                            ClipBoardUtils.copyText(number,instance);
                            ToastUtils.showToast(instance,"已复制");

                        }

                        @Override
                        public void onNegative() {
                        }
                    }).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(instance,"获取推荐码失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    private void share(){
        // The network check runs before itemBean is read; this method is reached only after
        // onClick has seen a non-null itemBean, directly or through the coach sheet.
        if (!NetWorkUtils.isConnected(instance)){
            ToastUtils.showToast(instance,"您的网络不畅通哦");
        }else{

            ShareModel shareData=new ShareModel();
            shareData.setPicpath(itemBean.getSharePicpath());
            shareData.setTitle(itemBean.getShareTitle());
            shareData.setUrl(itemBean.getShareUrl());
            shareData.setContent(itemBean.getShareContent());
            // Picture, title, link and text all come from the membership reply, while the id and
            // module name are fixed values.
            shareData.setId("0");
            shareData.setShareModule("ShareMemberPage");

            // Back and outside touches are turned off, so the sheet closes only through its own
            // controls.
            new ShareSheetDialog(instance,instance).builder()
                    .setTitle("")
                    .setShareModel(shareData)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }

    }
}
