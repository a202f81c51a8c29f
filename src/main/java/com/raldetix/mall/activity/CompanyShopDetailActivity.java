/*
 * Detail screen for one mall sale item. onCreate reads the sale id and an optional type from the
 * intent, binds views, builds two tabs that swap two fragments inside ll_container, and fetches
 * the item detail asynchronously. The parsed detail is kept in the static mallSaleDetailModel; it
 * decides which purchase bar and colours show and whether the buttons are disabled, and it is
 * posted on EventBus as RCView4. Clicks hand purchases to the first fragment's jumpBuyDialog,
 * toggle a favourite through a separate request, open the shop home screen, or load the user's
 * profile and open a private chat. instance, FM, saleId and the detail model are static, so each
 * new onCreate overwrites them.
 */
package com.raldetix.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.NoticeLastModel;
import com.example.admin.flycenterpro.eventbus.RCView4;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.MorePopWindow4;
import com.raldetix.mall.fragment.CompanySaleFragment1;
import com.raldetix.mall.fragment.CompanySaleFragment2;
import com.raldetix.mall.model.MallSaleDetailModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyShopDetailActivity extends FragmentActivity implements View.OnClickListener {
    private FragmentTransaction ft;
    private CompanySaleFragment1 leasingFragment1;
    private CompanySaleFragment2 leasingFragment2;
    /**
     * Set in initView to this activity's support fragment manager.
     */
    public static FragmentManager FM;
    /**
     * Assigned in onCreate before anything else uses it; it serves as the Context for preferences,
     * toasts, dialogs, intents and the chat launch.
     */
    public static CompanyShopDetailActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.rl_error)
    RelativeLayout rl_error;
    @Bind(R.id.tv_tobuy)
    TextView tv_tobuy;
    @Bind(R.id.tv_add_cart)
    TextView tv_add_cart;
    @Bind(R.id.ll_buy_normal)
    LinearLayout ll_buy_normal;
    @Bind(R.id.tv_only_buy)
    TextView tv_only_buy;
    @Bind(R.id.tv_fight_group)
    TextView tv_fight_group;
    @Bind(R.id.ll_pintuan)
    LinearLayout ll_pintuan;
    @Bind(R.id.tv_sale_state)
    TextView tv_sale_state;
    @Bind(R.id.iv_shop)
    ImageView iv_shop;
    @Bind(R.id.iv_collection)
    ImageView iv_collection;
    @Bind(R.id.iv_kefu)
    ImageView iv_kefu;
    @Bind(R.id.iv_shoucang)
    ImageView iv_shoucang;

    /**
     * Read from the "sale_id" intent extra, default 0, and sent as the item id in the detail and
     * collection URLs.
     */
    public static int saleId;
    /**
     * Stays null until the first detail response is parsed; hasDetailItem checks it before the
     * shop and collection actions read its first item.
     */
    public static MallSaleDetailModel mallSaleDetailModel;
    Intent intent;
    /**
     * Read from preferences with default "0"; the click handlers treat "" or "0" as not logged in.
     */
    String userid;
    /**
     * Any non-empty value selects the group-buy detail endpoint and, for non-VIP items, the
     * group-buy purchase bar.
     */
    String type;//接收传递进来的参数，判断是商品还是拼团
    /**
     * Set true only when the detail marks SP_SC_State as "yes"; flipped after each successful
     * toggle, so the next response is read for the cancel flag or the add flag.
     */
    boolean isCollection = false;//是否已经收藏过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_shop_detail);
        instance = this;
        // Must follow setContentView, since binding looks up views in the inflated layout;
        // initView must come after it because it sets listeners on the bound fields.
        ButterKnife.bind(this);
        initView();
        // Registered after initView: Notice is sticky, so a NoticeLastModel posted earlier is
        // delivered during registration, and the indicator must already hold both tabs by then.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity while it is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A NoticeLastModel with isLas true selects tab index 1, whose listener shows the second
     * fragment. The sticky event is then removed so a later registration does not receive it
     * again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Notice(NoticeLastModel count) {
        if (count.isLas)//判断到达最底部，切换到详情tab
        {
            indicator.getTabAt(1).select();
        }
        if (count != null) {
            EventBus.getDefault().removeStickyEvent(count);
        }
    }

    private void initView() {
        intent = getIntent();
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        saleId = intent.getIntExtra("sale_id", 0);
        type = intent.getStringExtra("type");
        ll_leftback.setOnClickListener(this);
        iv_rightmenu.setOnClickListener(this);
        tv_only_buy.setOnClickListener(this);
        tv_fight_group.setOnClickListener(this);
        tv_tobuy.setOnClickListener(this);
        tv_add_cart.setOnClickListener(this);
        iv_shoucang.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_kefu.setOnClickListener(this);
        iv_shop.setOnClickListener(this);
        FM = getSupportFragmentManager();
        // Tab positions 0 and 1 map to showFragment indexes 1 and 2 through the +1 in the tab
        // listener.
        indicator.addTab(indicator.newTab().setText("商品"));
        indicator.addTab(indicator.newTab().setText("详情"));
        // After recreation the fragment manager restores fragments by tag, so these lookups reuse
        // them instead of adding duplicates; when "leasing1" exists it is shown and any restored
        // "leasing2" is hidden.
        leasingFragment1 = (CompanySaleFragment1) FM.findFragmentByTag("leasing1");
        leasingFragment2 = (CompanySaleFragment2) FM.findFragmentByTag("leasing2");
        if (leasingFragment1 == null) {
            showFragment(1);
        } else {
            ft = FM.beginTransaction();
            hideFragment(ft);
            ft.show(leasingFragment1).commit();
        }
        queryData();
        // The listener is attached only after both addTab calls, so the automatic selection of the
        // first added tab does not call showFragment and add fragment 1 a second time.
        indicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//切换到选中的tab
                // For example, selecting the details tab gives position 1, so showFragment(2)
                // runs.
                showFragment(indicator.getSelectedTabPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 显示fragment
     *
     * @param index
     */
    public void showFragment(int index) {
        // Each call first hides both fragments, then adds the requested one under its tag on its
        // first visit, or shows the existing one and calls its initData to reload it. Example: the
        // first switch to tab 1 adds CompanySaleFragment2 as "leasing2"; going back to tab 0 shows
        // fragment 1 and reruns its initData. Any index other than 1 or 2 commits a transaction
        // that only hides.
        ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (index) {
            case 1:
                if (leasingFragment1 == null) {
                    leasingFragment1 = new CompanySaleFragment1();
                    ft.add(R.id.ll_container, leasingFragment1, "leasing1");
                } else {
                    ft.show(leasingFragment1);
                    leasingFragment1.initData();
                }
                break;
            case 2:
                if (leasingFragment2 == null) {
                    leasingFragment2 = new CompanySaleFragment2();
                    ft.add(R.id.ll_container, leasingFragment2, "leasing2");
                } else {
                    ft.show(leasingFragment2);
                    leasingFragment2.initData();
                }
                break;
            default:
                break;
        }
        ft.commit();
    }

    /**
     * 所有的Fragement都隐藏起来
     *
     * @param ft
     */
    public void hideFragment(FragmentTransaction ft) {
        // Null checks are needed because each fragment is created only when it is first shown.
        if (leasingFragment1 != null) {
            ft.hide(leasingFragment1);
        }
        if (leasingFragment2 != null) {
            ft.hide(leasingFragment2);
        }
    }

    private void queryData() {//请求网络获得数据
        // The loading overlay stays up until a callback replaces it. A non-empty type uses the
        // group-buy endpoint and otherwise the standard one; both send saleId and userid as query
        // parameters.
        rl_loading.setVisibility(View.VISIBLE);
        String url = null;
        if (!TextUtils.isEmpty(type)) {
            url = StringUtils.MALLSALEPINDETAIL + "?ShangjiaID=" + saleId + "&UserID=" + userid;
        } else {
            url = StringUtils.MALLHOMESALEDETAIL + "?ShangjiaID=" + saleId + "&UserID=" + userid;
        }
        Log.e("isis", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a request error the loading overlay gives way to the error view.
                rl_loading.setVisibility(View.GONE);
                rl_error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    // Kept in the static field, so later clicks read the first item of this same
                    // response.
                    mallSaleDetailModel = gson.fromJson(response, MallSaleDetailModel.class);
                    // Only status 200 fills the screen. Any other status, and any exception raised
                    // while binding (an empty items list, for instance, or a null state field),
                    // hides the loader and shows the error view.
                    if (mallSaleDetailModel.getStatus() == 200)//获取数据成功
                    {
                        //根据接口的SP_SC_State值判断收藏按钮状态
                        if (mallSaleDetailModel.getItems().get(0).getSP_SC_State().toLowerCase().equals("yes")) {
                            // A case-insensitive "yes" shows the filled favourite icon and sets
                            // isCollection; any other value keeps the default icon and false.
                            iv_collection.setImageResource(R.mipmap.anjian_yishoucangxq);
                            isCollection = true;
                        }
                        MallSaleDetailModel.ItemsBean modelbean = mallSaleDetailModel.getItems().get(0);
                        // VipGoods items get gold tab colours and a gold buy button and keep the
                        // normal buy bar whatever type is. Other items with a non-empty type
                        // switch to the group-buy bar.
                        if (modelbean.getShang_GoodsClass().equals("VipGoods"))//VipGoods--会员商品
                        {
                            indicator.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_membergold5));
                            indicator.setTabTextColors(getResources().getColor(R.color.main_font_black), getResources().getColor(R.color.app_membergold5));
                            tv_tobuy.setTextColor(getResources().getColor(R.color.albumColor));
                            tv_tobuy.setBackgroundResource(R.drawable.backgroud_circle_change_gold);
                        } else//普通商品
                        {
                            if (!TextUtils.isEmpty(type))//拼团接口
                            {
                                ll_pintuan.setVisibility(View.VISIBLE);//显示拼团、单独购买
                                ll_buy_normal.setVisibility(View.GONE);
                                // Each price button shows its price only when its flag equals
                                // "yes"; otherwise it shows the offline-inquiry text. If a unit is
                                // present it follows the price after a slash, e.g. price 100 and
                                // unit U give "100/U", then a newline and the label.
                                if (!TextUtils.isEmpty(modelbean.getYNShow_PintuanPrice()) && modelbean.getYNShow_PintuanPrice().equals("yes"))//是否拼团
                                {
                                    if (!TextUtils.isEmpty(modelbean.getMarketZDpriceDW())) {
                                        tv_fight_group.setText(mallSaleDetailModel.getItems().get(0).getPintuan_Price() + "/" + modelbean.getMarketZDpriceDW() + "\n发起拼团");
                                    } else {
                                        tv_fight_group.setText(mallSaleDetailModel.getItems().get(0).getPintuan_Price() + "\n发起拼团");
                                    }

                                } else {
                                    tv_fight_group.setText("线下询价");
                                }
                                if (!TextUtils.isEmpty(modelbean.getYNShow_ShouMaiPrice()) && modelbean.getYNShow_ShouMaiPrice().equals("yes"))//是否单独购买
                                {
                                    if (!TextUtils.isEmpty(modelbean.getMarketZDpriceDW())) {
                                        tv_only_buy.setText(modelbean.getShouMaiPrice() + "/" + modelbean.getMarketZDpriceDW() + "\n单独购买");
                                    } else {
                                        tv_only_buy.setText(modelbean.getShouMaiPrice() + "\n单独购买");
                                    }

                                } else {
                                    tv_only_buy.setText("线下询价");
                                }
                            }
                        }
                        // The state check runs after the styling, so for a sold-out or delisted
                        // item the greyed text colours override the VIP colours. All four purchase
                        // buttons are disabled and the state string is shown exactly as received.
                        if (modelbean.getGoodsSaleState().equals("已售完") || modelbean.getGoodsSaleState().equals("已下架")) {
                            tv_sale_state.setVisibility(View.VISIBLE);//显示已售完、已下架
                            tv_sale_state.setText(modelbean.getGoodsSaleState());
                            tv_tobuy.setEnabled(false);
                            tv_add_cart.setEnabled(false);
                            tv_fight_group.setEnabled(false);
                            tv_only_buy.setEnabled(false);
                            tv_tobuy.setTextColor(getResources().getColor(R.color.font_white2));
                            tv_add_cart.setTextColor(getResources().getColor(R.color.font_white2));
                            tv_only_buy.setTextColor(getResources().getColor(R.color.font_white1));
                            tv_fight_group.setTextColor(getResources().getColor(R.color.font_white2));
                        }
                        // Subscribers to RCView4 receive the first item before the loading overlay
                        // is hidden.
                        EventBus.getDefault().post(new RCView4(modelbean));
                        rl_loading.setVisibility(View.GONE);
                        rl_error.setVisibility(View.GONE);
                    } else {
                        rl_loading.setVisibility(View.GONE);
                        rl_error.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    rl_loading.setVisibility(View.GONE);
                    rl_error.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Fetches the profile for userid. On status 200 it opens a private conversation with target id
     * "323", titled with the user's nickname. Failures are silent: onError is empty and parse
     * exceptions are only printed, so the button then does nothing visible.
     */
    public void initData() {
        String url = StringUtils.GETPERSONINFO + "?user_id=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    PersonInfoModel personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                    if (personInfoModel.getStatus() == 200)//获取数据成功
                    {
                        PersonInfoModel.ItemsBean personInfoModelItems = personInfoModel.getItems();
                        RongIM.getInstance().startConversation(instance, Conversation.ConversationType.PRIVATE, "323", personInfoModelItems.getUser_nincheng());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_only_buy://单独购买
                // Both group-buy buttons pass (1, 0); buy passes (0, 0) and add-to-cart (5, 0).
                // All of them go through the first fragment.
                leasingFragment1.jumpBuyDialog(1, 0);
                break;
            case R.id.tv_fight_group://发起拼团
                leasingFragment1.jumpBuyDialog(1, 0);
                break;
            case R.id.tv_tobuy://购买
                leasingFragment1.jumpBuyDialog(0, 0);
                break;
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                // The menu receives userid and the sale id read again from the intent, as a
                // string.
                MorePopWindow4 morePopWindow4 = new MorePopWindow4(instance, userid, getIntent().getIntExtra("sale_id", 0) + "");
                morePopWindow4.showPopupWindow(iv_rightmenu);
                break;
            case R.id.iv_dianpu://进入店铺
                intent = new Intent(instance, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", mallSaleDetailModel.getItems().get(0).getCompanyID());
                startActivity(intent);
                break;
            case R.id.iv_collection://搜藏
                // The result-returning login prompt is used here; onActivityResult reloads userid
                // when request code 100 returns RESULT_OK.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTipForResult(instance);
                } else {
                    changeCollectionData();
                }
                break;
            case R.id.iv_shoucang://搜藏
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTipForResult(instance);
                } else {
                    changeCollectionData();
                }
                break;
            case R.id.iv_kefu://客服
                // Connectivity is checked before login status, so an offline user gets the network
                // toast first.
                if (!NetWorkUtils.isConnected(instance)) {
                    ToastUtils.showToast(instance, "网络不可用");
                    return;
                }
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    initData();
                }
                break;
            case R.id.iv_shop:
                // Does nothing until the detail holds at least one item.
                if (!hasDetailItem()) {
                    break;
                }
                intent = new Intent(instance, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", mallSaleDetailModel.getItems().get(0).getCompanyID());
                // Maps ModuleType to the "index" extra for the shop home screen: the seven known
                // types give 1 to 7 in the order tested, e.g. "GoodsFjxiaoshou" gives 3, and any
                // other value leaves 0.
                int i = 0;
                if (mallSaleDetailModel.getItems().get(0).getModuleType().equals("GoodsFxtiyan"))
                    i = 1;
                else if (mallSaleDetailModel.getItems().get(0).getModuleType().equals("GoodsFxpeixun"))
                    i = 2;
                else if (mallSaleDetailModel.getItems().get(0).getModuleType().equals("GoodsFjxiaoshou"))
                    i = 3;
                else if (mallSaleDetailModel.getItems().get(0).getModuleType().equals("GoodsFxzhoubian"))
                    i = 4;
                else if (mallSaleDetailModel.getItems().get(0).getModuleType().equals("GoodsDKlvyou"))
                    i = 5;
                else if (mallSaleDetailModel.getItems().get(0).getModuleType().equals("GoodsFjzulin"))
                    i = 6;
                else if (mallSaleDetailModel.getItems().get(0).getModuleType().equals("GoodsKJyouxuan"))
                    i = 7;
                intent.putExtra("index", i);
                startActivity(intent);
                break;
            case R.id.tv_add_cart:
                leasingFragment1.jumpBuyDialog(5, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 100 reloads userid from preferences and lets
        // the first fragment pick up the new id.
        if (resultCode == RESULT_OK && requestCode == 100) {
            userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
            leasingFragment1.refreshUserid();
        }
    }

    /**
     * Uses one endpoint for both adding and cancelling, sending the item id, the user, the first
     * item's ModuleType and DataType=New. The current isCollection picks which flag is read:
     * QuxiaoSC when already collected, ShouCang otherwise; 1 means success. Example: isCollection
     * false and {"status":200,"ShouCang":1} gives the filled icon, true and an "already collected"
     * toast. A non-200 status changes nothing, and a missing key is only printed.
     */
    public void changeCollectionData() {//改变收藏状态
        if (!hasDetailItem()) {
            return;
        }
        String url = StringUtils.MALLSALECOLLECTION + "?xxID=" + saleId + "&userID=" + userid + "&ModuleType=" + mallSaleDetailModel.getItems().get(0).getModuleType() + "&DataType=New";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 200)//获得数据成功
                    {
                        if (isCollection)//判断是否已经收藏
                        {
                            int flag = jsonObject.getInt("QuxiaoSC");
                            if (flag == 1)//取消收藏成功
                            {
                                iv_collection.setImageResource(R.mipmap.anjian_shoucangxq);
                                // The condition always flips the flag, so inside this branch it
                                // becomes false.
                                isCollection = isCollection ? false : true;
                            } else {
                                ToastUtils.showToast(instance, "取消收藏失败");
                            }
                        } else {
                            int flag = jsonObject.getInt("ShouCang");
                            if (flag == 1)//收藏成功
                            {
                                iv_collection.setImageResource(R.mipmap.anjian_yishoucangxq);
                                isCollection = isCollection ? false : true;
                                ToastUtils.showToast(instance, "已收藏");
                            } else {
                                ToastUtils.showToast(instance, "收藏失败");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name matches the one in onStop so both calls mark the same tracked page.
        JAnalyticsInterface.onPageStart(this, "飞机销售详情");
    }

    @Override
    protected void onStop() {
        super.onStop();
        JAnalyticsInterface.onPageEnd(this, "飞机销售详情");
    }

    /**
     * True only when the detail has been parsed and holds at least one item, which is the
     * precondition for the getItems().get(0) reads in the click handlers.
     */
    private boolean hasDetailItem() {
        return mallSaleDetailModel != null && mallSaleDetailModel.getItems() != null
                && !mallSaleDetailModel.getItems().isEmpty();
    }
}
