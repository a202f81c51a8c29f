/*
 * Fragment for the user's own page. It shows the avatar, nickname and membership badge, and routes
 * taps on its many entries to other activities. Login state comes from the "LoginMessage"
 * SharedPreferences, where a nonzero "userid" means logged in; isLogin and refreshData also copy
 * that id and the "DTM" string into MethodUtils statics. initView inflates and binds once and
 * points every clickable view at onClick. refreshData runs from initData, from onResume and on
 * each MySelfRefreshEvent: it either resets the header for a logged-out user or starts
 * initMemberData, whose async reply fills personInfoModel and the badge. onClick sends logged-out
 * users to LoginActivity with request code 100 on every entry except the help one.
 */
package com.example.admin.flycenterpro.pager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.MyActivityGameActivity;
import com.example.admin.flycenterpro.activity.MyCollectionBaseActivity;
import com.example.admin.flycenterpro.activity.MyCollectionGoodsActivity;
import com.example.admin.flycenterpro.activity.MyCollectionListActivity;
import com.example.admin.flycenterpro.activity.MyCollectionNewActivity;
import com.example.admin.flycenterpro.activity.MyCollectionShopActivity;
import com.example.admin.flycenterpro.activity.MyCouponActivity;
import com.example.admin.flycenterpro.activity.MySettingHomeActivity;
import com.example.admin.flycenterpro.activity.PLEXManagerActivity;
import com.example.admin.flycenterpro.activity.PersonInfoActivity;
import com.example.admin.flycenterpro.activity.WorldInformationLibraryActivity;
import com.example.admin.flycenterpro.activity.addresslist.MyCircleActivity;
import com.example.admin.flycenterpro.activity.member.AlreadyOpenedMemberActivity;
import com.example.admin.flycenterpro.activity.member.ExpiredMemberActivity;
import com.example.admin.flycenterpro.activity.member.OpenMemberActivity;
import com.example.admin.flycenterpro.activity.member.ProfessionMemberOpenedActivity;
import com.example.admin.flycenterpro.activity.myshelf.MyCollectionFristActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.rongcloud.SubConversationListActivity;
import com.example.admin.flycenterpro.eventbus.MySelfRefreshEvent;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.BackMoneyListActivity;
import com.raldetix.mall.activity.MyFightGroupActivity;
import com.raldetix.mall.activity.MyOrderActivity;
import com.raldetix.mall.activity.insurance.MyInsuranceActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MySelfPagerNew extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.linear_userinfo)
    LinearLayout linear_userinfo;
    @Bind(R.id.iv_personalspace)
    TextView iv_personalspace;//个人space
    @Bind(R.id.iv_headimage)
    ImageView iv_headimage;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.rl_message)
    RelativeLayout rl_message;
    @Bind(R.id.iv_tishitubiao2)
    TextView iv_tishitubiao2;//消息提示
    @Bind(R.id.rl_setting)
    RelativeLayout rl_setting;
    @Bind(R.id.iv_tishitubiao1)
    TextView iv_tishitubiao1;//设置提示

    @Bind(R.id.layout_seeAllOrder)
    RelativeLayout layout_seeAllOrder;
    @Bind(R.id.tv_daifukuan)
    TextView tv_daifukuan;
    @Bind(R.id.tv_daifahuo)
    TextView tv_daifahuo;
    @Bind(R.id.tv_daishouhuo)
    TextView tv_daishouhuo;
    @Bind(R.id.tv_backmoney)
    TextView tv_backmoney;

    @Bind(R.id.tv_seeAllFight)
    TextView tv_seeAllFight;//全部拼团
    @Bind(R.id.tv_jinxingzhong)
    TextView tv_jinxingzhong;//进行中
    @Bind(R.id.tv_chenggong)
    TextView tv_chenggong;//拼团成功
    @Bind(R.id.tv_shibai)
    TextView tv_shibai;//拼团失败

    @Bind(R.id.my_Collection)
    RelativeLayout my_Collection;//全部收藏
    @Bind(R.id.tv_c_base)
    TextView tv_c_base;//飞行基地
    @Bind(R.id.tv_c_tiezi)
    TextView tv_c_tiezi;//贴子收藏
    @Bind(R.id.tv_c_news)
    TextView tv_c_news;//资讯收藏
    @Bind(R.id.tv_c_infomation)
    TextView tv_c_infomation;//飞讯收藏
    @Bind(R.id.tv_c_goods)
    TextView tv_c_goods;//用品收藏
    @Bind(R.id.tv_c_shop)
    TextView tv_c_shop;//店铺收藏
    @Bind(R.id.tv_c_strategy)
    TextView tv_c_strategy;//攻略收藏

    @Bind(R.id.relative_flyinfo)
    RelativeLayout relative_flyinfo;//飞讯
    @Bind(R.id.relative_mycircle)
    RelativeLayout relative_mycircle;//我的圈子
    @Bind(R.id.relative_activitygame)
    RelativeLayout relative_activitygame;//活动赛事
    @Bind(R.id.relative_helps)
    RelativeLayout relative_helps;//使用帮助
    @Bind(R.id.relative_myinsurance)//保险
            RelativeLayout relative_myinsurance;
    @Bind(R.id.relative_myplex)
    RelativeLayout relative_myplex;//平台

    @Bind(R.id.iv_huiyuanpage)
    ImageView iv_huiyuanpage;//会员中心
    @Bind(R.id.iv_huiyuan_icon)
    ImageView iv_huiyuan_icon;
    /**
     * Not annotated. initView finds it by hand with findViewById on each call.
     */
    RelativeLayout mycoupon_layout;
    /**
     * Reassigned from "LoginMessage" on every isLogin and refreshData call. No other code in this
     * class reads it.
     */
    SharedPreferences sp;
    /**
     * 0 means no logged-in user. refreshData always overwrites it from prefs. isLogin overwrites
     * it only when the stored id is nonzero.
     */
    int userid = 0;
    String username;
    String headimage;
    String DTM;
    /**
     * Stays null until a profile reply with status 200 and non-null items arrives, and is reset to
     * null whenever refreshData finds no user. The member-page click relies on this null check to
     * decide between fetching and navigating.
     */
    PersonInfoModel personInfoModel;

    /**
     * The view field is shared through BaseFragment. It is inflated, registered with EventBus and
     * bound only while it is still null. This matters because greenrobot EventBus rejects
     * registering the same subscriber twice.
     */
    @Override
    public View initView(LayoutInflater mInflater) {
        if (view == null) {
            view = mInflater.inflate(R.layout.mine_pager_new, null);
            // 注册事件
            EventBus.getDefault().register(this);
            // Binding must happen before the setOnClickListener calls below, because every
            // annotated field is null until this call.
            ButterKnife.bind(this, view);
        }

        // The lookup and all listener wiring below run on every initView call, including ones that
        // reuse an existing view. That only re-points the same listener at this fragment.
        mycoupon_layout = (RelativeLayout) view.findViewById(R.id.mycoupon_layout);

        mycoupon_layout.setOnClickListener(this);

        linear_userinfo.setOnClickListener(this);
        iv_personalspace.setOnClickListener(this);
        rl_setting.setOnClickListener(this);
        rl_message.setOnClickListener(this);

        relative_myplex.setOnClickListener(this);

        layout_seeAllOrder.setOnClickListener(this);
        tv_daifukuan.setOnClickListener(this);
        tv_daifahuo.setOnClickListener(this);
        tv_daishouhuo.setOnClickListener(this);
        tv_backmoney.setOnClickListener(this);
        my_Collection.setOnClickListener(this);

        tv_seeAllFight.setOnClickListener(this);
        tv_jinxingzhong.setOnClickListener(this);
        tv_chenggong.setOnClickListener(this);
        tv_shibai.setOnClickListener(this);

        tv_c_base.setOnClickListener(this);
        tv_c_tiezi.setOnClickListener(this);
        tv_c_news.setOnClickListener(this);
        tv_c_infomation.setOnClickListener(this);
        tv_c_goods.setOnClickListener(this);
        tv_c_shop.setOnClickListener(this);
        tv_c_strategy.setOnClickListener(this);

        relative_helps.setOnClickListener(this);
        relative_mycircle.setOnClickListener(this);
        relative_activitygame.setOnClickListener(this);
        relative_flyinfo.setOnClickListener(this);
        relative_myinsurance.setOnClickListener(this);

        iv_huiyuanpage.setOnClickListener(this);

        return view;
    }

    /**
     * MAIN thread mode makes refreshData, and the view resets it may do, run on the UI thread
     * whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MySelfRefreshEvent item) {
        refreshData();
        if (item != null) {
            // If the event was posted sticky, removing it stops EventBus from handing it again to
            // the next subscriber that registers.
            EventBus.getDefault().removeStickyEvent(item);
        }
    }


    /**
     * Returns true only when the stored "userid" is nonzero. As a side effect it copies that id
     * into userid and MethodUtils.USERID, and the "DTM" string into MethodUtils.DMT. When the
     * stored id is 0, the fields and statics keep whatever they held before.
     */
    public boolean isLogin() {
        boolean isLogined = false;
        // Mode 0 is Context.MODE_PRIVATE. The same file name is read in refreshData.
        sp = context.getSharedPreferences("LoginMessage", 0);
        int id = sp.getInt("userid", 0);
        if (id != 0) {
            userid = id;
            MethodUtils.USERID = id;
            MethodUtils.DMT = sp.getString("DTM", "");
            isLogined = true;
        }
        return isLogined;
    }

    /**
     * 跳转个人信息界面
     */
    private void jumpPersonInfo() {
        // The profile screen is started with request code 200, while login uses 100 as everywhere
        // else in this class. Both results go to the hosting activity through context, not to this
        // fragment.
        if (isLogin()) {
            Intent intent = new Intent(context, PersonInfoActivity.class);
            intent.putExtra("userid", userid);
            context.startActivityForResult(intent, 200);
        } else {
            context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
        }
    }

    /**
     * refreshData can run both here and from onResume when the page first appears. Each run simply
     * re-reads prefs and, for a logged-in user, requests the profile again.
     */
    @Override
    public void initData() {
        refreshData();
    }

    /**
     * 第一次进入时 也会走这个方法
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy pairs with the one-time register in initView, so
        // EventBus stops delivering refresh events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void refreshData() {
        sp = context.getSharedPreferences("LoginMessage", 0);
        // Unlike isLogin, this always writes the stored id into userid. A logout that stored 0
        // therefore clears it here.
        int id = sp.getInt("userid", 0);
        userid = id;
        // A stored id of 0 takes the reset branch below. Any other id, say 42, takes the fetch
        // branch.
        if (userid == 0) {
            // When logged out, the avatar, the badge, the name label, the member page image and the
            // cached profile are reset.
            personInfoModel = null;
            iv_huiyuanpage.setImageResource(R.mipmap.icon_wode_wjr_xq);
            iv_headimage.setImageResource(R.drawable.mine_nologin);
            iv_huiyuan_icon.setVisibility(View.GONE);
            tv_username.setText("登录/注册");
        } else {
            // The cached name and avatar path are read into fields, but the header label and image
            // change only when initMemberData's reply arrives.
            username = sp.getString("username", "");
            headimage = sp.getString("headimage", "");
            String DTM = sp.getString("DTM", "");
            MethodUtils.DMT = DTM;
            MethodUtils.USERID = userid;
            initMemberData();
        }
    }

    /***
     * 请求个人信息
     */
    public void initMemberData() {
        // With userid 42 the request is StringUtils.GETPERSONINFO + "?user_id=42". A failed
        // request reaches the empty onError, which leaves the header and personInfoModel as they
        // were.
        if (userid != 0) {
            String url = StringUtils.GETPERSONINFO + "?user_id=" + userid;
            Log.e("isis", url);
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    // The field is only overwritten by a 200 reply that has items, because the
                    // member-page click handler only tests this field for null.
                    PersonInfoModel model = gson.fromJson(response, PersonInfoModel.class);
                    if (model.getStatus() != 200 || model.getItems() == null) {
                        return;
                    }
                    personInfoModel = model;
                    if (personInfoModel.getStatus() == 200) {
                        if (personInfoModel.getItems() != null) {
                            // getActivity() returns null when the fragment is not attached, so the
                            // avatar load, the nickname and the saved phone values are only
                            // handled while it is added. The badge update below is outside this
                            // check.
                            if (isAdded()) {
                                // Glide is tied to the application context, so this load is not
                                // bound to the activity's lifecycle.
                                Glide.with(getActivity().getApplicationContext()).load(personInfoModel.getItems()
                                        .getUser_touxing()).into(iv_headimage);
                                tv_username.setText(personInfoModel.getItems().getUser_nincheng());
                                // The phone number is saved under "userPhone" and the area-code
                                // form under "userPhoneArea". A NullPointerException in this block
                                // is swallowed, so the membership badge below is still updated.
                                try {
                                    SharePreferenceUtils.setParam(getActivity().getApplicationContext(), "userPhone",
                                            personInfoModel.getItems().getNoAreaCodePhone());
                                    SharePreferenceUtils.setParam(getActivity().getApplicationContext(), "userPhoneArea",
                                            personInfoModel.getItems().getPhone());
                                } catch (NullPointerException e) {

                                }
                            }
                            // For "生效中", the small icon is shown and both images are picked by
                            // type. "入门级会员" gives the yjrrm page and hyrm icon; any other type
                            // gives yjrzy and hyzy. "已过期" and any other state hide the icon and
                            // show the same page image as the logged-out reset.
                            if (personInfoModel.getItems().getOpenMemberState().equals("生效中")) {
                                iv_huiyuan_icon.setVisibility(View.VISIBLE);
                                if (personInfoModel.getItems().getOpenMemberType().equals("入门级会员")) {
                                    iv_huiyuanpage.setImageResource(R.mipmap.icon_wode_yjrrm_xq);
                                    iv_huiyuan_icon.setImageResource(R.mipmap.icon_wode_hyrm_xq);
                                } else {
                                    iv_huiyuanpage.setImageResource(R.mipmap.icon_wode_yjrzy_xq);
                                    iv_huiyuan_icon.setImageResource(R.mipmap.icon_wode_hyzy_xq);
                                }
                            } else if (personInfoModel.getItems().getOpenMemberState().equals("已过期")) {
                                iv_huiyuan_icon.setVisibility(View.GONE);
                                iv_huiyuanpage.setImageResource(R.mipmap.icon_wode_wjr_xq);
                            } else {
                                iv_huiyuan_icon.setVisibility(View.GONE);
                                iv_huiyuanpage.setImageResource(R.mipmap.icon_wode_wjr_xq);
                            }
                        }
                    }
                }
            });
        }

    }


    /**
     * 获取使用帮助数据
     */
    private void howtouse() {
        // Help is the only entry that does not check login. It first asks the server for a title
        // and url, then opens FlyCircleShareActivity with them.
        OkHttpClientManager.getAsyn(StringUtils.FLYCIRCLEHOWUSE, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A status of 200 opens the page, and any other status shows a toast. A reply
                    // missing "status", "title" or "url" makes org.json throw a JSONException,
                    // which the catch below prints without navigating.
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        String title = jsonObject.getString("title");
                        String url = jsonObject.getString("url");
                        Intent intent = new Intent(context, FlyCircleShareActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showToast(context, "服务器出错了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Every case except help first calls isLogin, which also refreshes
        // userid. When it returns false, LoginActivity is started on context with request code
        // 100.
        switch (v.getId()) {
            case R.id.tv_backmoney://退款
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, BackMoneyListActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            // This entry starts the activity through the fragment's own startActivity, as the
            // collection entries do. The others go through context.
            case R.id.mycoupon_layout://我的优惠券
                if (isLogin()) {
                    Intent intent = new Intent(context, MyCouponActivity.class);
                    startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            case R.id.rl_message://消息中心
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, SubConversationListActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.iv_personalspace://个人space
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, PersonalSpaceActivity.class);
                    // The id is sent as a String built by concatenation; userid 42 becomes "42".
                    // isLogin has just set userid from prefs.
                    intent.putExtra("tauserId", "" + userid);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.linear_userinfo://个人信息
            {
                jumpPersonInfo();
                break;
            }
            case R.id.rl_setting://设置
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MySettingHomeActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            // If no profile has arrived yet, the tap only starts initMemberData, and a later tap
            // navigates once personInfoModel is set. "未开通" opens OpenMemberActivity. "生效中" opens
            // one of two activities depending on the type. "已过期" opens ExpiredMemberActivity. Any
            // other state string does nothing.
            case R.id.iv_huiyuanpage://会员主页
            {
                if (isLogin()) {
                    if (personInfoModel == null) {
                        initMemberData();
                    } else {
                        if (personInfoModel.getItems().getOpenMemberState().equals("未开通")) {
                            Intent intent = new Intent(context, OpenMemberActivity.class);
                            intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                            context.startActivity(intent);
                        } else if (personInfoModel.getItems().getOpenMemberState().equals("生效中")) {
                            Intent intent;
                            if (personInfoModel.getItems().getOpenMemberType().equals("入门级会员")) {
                                //已开通入门
                                intent = new Intent(context, AlreadyOpenedMemberActivity.class);

                            } else {
                                //已开通专业
                                intent = new Intent(context, ProfessionMemberOpenedActivity.class);
                            }
                            context.startActivity(intent);
                        } else if (personInfoModel.getItems().getOpenMemberState().equals("已过期")) {
                            Intent intent;
                            // The expired screen receives the type as its "type" extra. It is
                            // "入门级会员" when the stored type matches that text, and "专业级会员" for any
                            // other type.
                            if (personInfoModel.getItems().getOpenMemberType().equals("入门级会员")) {
                                intent = new Intent(context, ExpiredMemberActivity.class);
                                intent.putExtra("type", "入门级会员");
                            } else {//过期专业
                                intent = new Intent(context, ExpiredMemberActivity.class);
                                intent.putExtra("type", "专业级会员");
                            }
                            intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                            context.startActivity(intent);
                        }
                    }
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.layout_seeAllOrder://全部订单
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_daifukuan://待支付
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    // The three order shortcuts open MyOrderActivity with "index" set to 1, 2 and
                    // 3. The all-orders entry sends no index.
                    intent.putExtra("index", 1);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_daifahuo://待发货
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("index", 2);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_daishouhuo://待收货
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("index", 3);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_seeAllFight://全部拼团
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyFightGroupActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_jinxingzhong://进行中
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyFightGroupActivity.class);
                    // The group shortcuts follow the same pattern: "index" 1, 2 and 3 for the
                    // three, and no index for the all-groups entry.
                    intent.putExtra("index", 1);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_chenggong://拼团成功
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyFightGroupActivity.class);
                    intent.putExtra("index", 2);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_shibai://拼团失败
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyFightGroupActivity.class);
                    intent.putExtra("index", 3);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.my_Collection://我的收藏
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyCollectionFristActivity.class);
                    startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_c_base://飞行基地
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyCollectionBaseActivity.class);
                    // The "type" extra tells each collection screen which category to load.
                    // MyCollectionListActivity is shared by three entries, which differ only by
                    // the values "Fxqspace", "Flyzixun" and "Fjxs".
                    intent.putExtra("type", "Fxjd");
                    startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_c_tiezi://飞行圈子贴子
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyCollectionListActivity.class);
                    intent.putExtra("type", "Fxqspace");
                    startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_c_news://飞行资讯
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyCollectionListActivity.class);
                    intent.putExtra("type", "Flyzixun");
                    startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_c_infomation://飞讯
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyCollectionListActivity.class);
                    intent.putExtra("type", "Fjxs");
                    startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_c_goods://用品
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyCollectionGoodsActivity.class);
                    intent.putExtra("type", "goods");
                    startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_c_shop://店铺
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyCollectionShopActivity.class);
                    intent.putExtra("type", "shop");
                    startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.tv_c_strategy: //攻略
            {
                if (isLogin()) {
                    // The strategy collection uses its own activity and passes "StrategyModule" as
                    // the type.
                    Intent intent = new Intent(context, MyCollectionNewActivity.class);
                    intent.putExtra("type", "StrategyModule");
                    startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.relative_flyinfo://飞讯
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, WorldInformationLibraryActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.relative_mycircle://我的圈子
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyCircleActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.relative_activitygame://活动与赛事
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyActivityGameActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }

                break;
            }
            case R.id.relative_myinsurance://我的保险
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, MyInsuranceActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }

                break;
            }
            case R.id.relative_myplex://我的平台
            {
                if (isLogin()) {
                    Intent intent = new Intent(context, PLEXManagerActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
                break;
            }
            case R.id.relative_helps://使用帮助
            {
                // No isLogin call here, so this entry works for logged-out users too.
                howtouse();
                break;
            }
            // Ids not listed above, including any view that shares this listener without a case,
            // are ignored.
            default:
                break;
        }
    }

}
