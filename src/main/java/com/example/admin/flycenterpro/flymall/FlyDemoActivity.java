/*
 * Shows a mall module screen whose title and content depend on the "shopType" intent extra.
 * onCreate reads that extra, and getTitleData sets the title and starts either getGoodsType or
 * getBrandByJiXing. getGoodsType fills the static goodsTypeBeans list from the server and posts
 * message 888 to the static handler. The handler turns every type after the first into a
 * MyFragment tab in the ViewPager and binds the TabLayout to it. queryFlyInfo uses the first
 * type's value and the shared FlySaleFilterModel filters to fetch the share title, text, link and
 * picture, which share() later packs for the share sheet once isLogin confirms a login.
 */
package com.example.admin.flycenterpro.flymall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.addresslist.SearchResultNewActivity;
import com.example.admin.flycenterpro.adapter.MyViewPagerAdapter;
import com.example.admin.flycenterpro.model.FlySaleFilterModel;
import com.example.admin.flycenterpro.model.SelectItem;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.raldetix.mall.model.FlyMallShopModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlyDemoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Category list from the last getGoodsType response. Entry 0 only supplies ClassOneID for
     * queryFlyInfo, and each later entry becomes one tab. The list is replaced by a new empty one
     * at the start of each getGoodsType call.
     */
    private static List<GoodsTypeBean> goodsTypeBeans;

    /**
     * The current activity, set in onCreate. Listeners and network callbacks use it as their
     * Context.
     */
    private static FlyDemoActivity instant = null;
    static TabLayout mTablayout;
    static ViewPager viewPager;
    private static List<SelectItem> itemList;
    private static MyViewPagerAdapter pagerAdapter;
    /**
     * Static so that it can reach the static views and lists it fills. Message 888 builds the
     * tabs. With types [A, B, C], tabs for B and C are created, and A gives no tab.
     */
    private static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 888) {
                // Starts at 1 because entry 0 is reserved for the ClassOneID query. An empty or
                // single-entry list adds no tabs.
                for (int i = 1; i < goodsTypeBeans.size(); i++) {
                    fragment = new MyFragment(goodsTypeBeans.get(i).getValue());
                    itemList.add(new SelectItem(fragment, goodsTypeBeans.get(i).getLabel()));
                }
                // The adapter is given the full list and then attached, so the TabLayout reads the
                // final tab titles when setupWithViewPager runs.
                pagerAdapter.setSelects(itemList);
                viewPager.setAdapter(pagerAdapter);
                mTablayout.setupWithViewPager(viewPager);//给Tabs 设置ViewPager
                mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }

        }
    };

    /**
     * Holds only the most recently built tab fragment. Each one is also kept in itemList.
     */
    private static MyFragment fragment;

    private TextView tv_title;
    private int index = 0;
    private FlyMallShopModel flyMallShopModel;
    /**
     * Checked by share() to choose the share module. Nothing in this class assigns it after this
     * line, so it stays empty.
     */
    private String type = "";
    /**
     * The last values from queryFlyInfo are kept here, and share() copies them into shareData. All
     * four stay null until a response with status 200 arrives.
     */
    private ShareModel shareData;
    private String sharePicpath;
    private String shareTitle;
    private String shareUrl;
    private String shareContent;
    private ImageView iv_share;
    private ImageView iv_search;
    /**
     * 左边的返回按钮
     */
    private LinearLayout iv_leftback;
    /**
     * Starts from SharePreferenceUtils with a default of "0". isLogin overwrites it when the
     * "LoginMessage" store holds a non-zero id.
     */
    String userid;
    SharedPreferences sp;

    String typeId;
    /**
     * 从上个页面传过来的值
     */
    private static String shopType;
    /**
     * Base URL for the model list fetched by getBrandByJiXing.
     */
    private static String JIXINGSHOP = StringUtils.JIXINGLISTURL;
    private static List<FlyJixingBean> jixingList;
    String MALLHOMESHOP = StringUtils.MALLHOMESHOP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_demo);
        instant = this;
        itemList = new ArrayList<>();
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_leftback = (LinearLayout) findViewById(R.id.iv_leftback);

        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_search.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        Intent intent = getIntent();
        shopType = intent.getStringExtra("shopType");
        // Needs a non-null extra, since getTitleData calls equals on it. It runs before the tab
        // views and pagerAdapter are assigned below, so any async callback is meant to arrive
        // after onCreate finishes.
        getTitleData(shopType);

        mTablayout = (TabLayout) findViewById(R.id.myTablayout);
        viewPager = (ViewPager) findViewById(R.id.myViewPager);
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // Posted so that the tab spacing is applied after the TabLayout has been laid out. It only
        // changes tab views that already exist at that moment.
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTablayout, 80, 80);

            }
        });
        // Reads the id as an Object and converts it to text. isLogin later reads the same key as
        // an int from a different preference file.
        userid = SharePreferenceUtils.getParam(instant, "userid", "0").toString();

        // Colors the tab text by hand: red when selected, the unselected color otherwise. The
        // tab's view is found by its position inside the strip.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) mTablayout.getChildAt(0);
                // 每个 tab 视图的第二个子 view 是标题文字
                TextView title = (TextView) ((LinearLayout) linearLayout.getChildAt(tab.getPosition())).getChildAt(1);

                title.setTextColor(ContextCompat.getColor(instant, R.color.red_b1001a));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) mTablayout.getChildAt(0);
                TextView title = (TextView) ((LinearLayout) linearLayout.getChildAt(tab.getPosition())).getChildAt(1);
                title.setTextColor(ContextCompat.getColor(instant, R.color.tab_unselector));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    //获取titls栏的数据
    public void getTitleData(String shopType) {
        // Five shop types load the model list. "GoodsKJyouxuan" and "GoodsFxzhoubian" load
        // categories for the module labels "本地优选" and "飞行周边". Any other value leaves the title
        // unchanged and sends no request.
        if (shopType.equals("GoodsFjxiaoshou")) {
            tv_title.setText("飞行销售");
            getBrandByJiXing();
        } else if (shopType.equals("GoodsFjzulin")) {
            tv_title.setText("飞机租赁");
            getBrandByJiXing();
        } else if (shopType.equals("GoodsFxtiyan")) {
            tv_title.setText("飞行体验");
            getBrandByJiXing();
        } else if (shopType.equals("GoodsFxpeixun")) {
            tv_title.setText("飞行培训");
            getBrandByJiXing();
        } else if (shopType.equals("GoodsDKlvyou")) {
            tv_title.setText("低空旅游");
            getBrandByJiXing();
        } else if (shopType.equals("GoodsKJyouxuan")) {
            tv_title.setText("环球优选");
            getGoodsType("本地优选");

        } else if (shopType.equals("GoodsFxzhoubian")) {
            tv_title.setText("飞行周边");
            getGoodsType("飞行周边");

        }
    }

    // 通过反射取得 TabLayout 内部的 slidingTabIndicator，给每个 tab 设置左右间距
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField reads only the fields declared by the exact runtime class of tabs, not
        // those of its superclasses.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics and truncates to an int. For
        // example, 80 dip at density 2.0 gives 160 px on each side.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes all tabs share the strip width equally before the
            // margins are applied.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * A user counts as logged in when the int "userid" in the "LoginMessage" preferences is
     * non-zero. In that case it also copies that id and the "DTM" string into this activity's
     * userid and the static MethodUtils fields.
     */
    public boolean isLogin() {
        boolean result = false;
        sp = this.getSharedPreferences("LoginMessage", Context.MODE_PRIVATE);

        int userId = sp.getInt("userid", 0);

        if (userId != 0) {
            result = true;


            userid = String.valueOf(userId);
            MethodUtils.USERID = userId;

            MethodUtils.DMT = sp.getString("DTM", "");


        }
        return result;


    }

    /**
     * Loads the first-level categories for the given module label. The response is an object whose
     * "ClassOneItems" array holds value/label pairs.
     */
    public void getGoodsType(String type) {
        goodsTypeBeans = new ArrayList<>();
        String url = StringUtils.GOODSTYPE + "?ModuleType=" + type;
        // On error nothing is shown, and no tabs are ever built.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String u) {
                try {
                    JSONObject jsonObject = new JSONObject(u);
                    JSONArray jsonArray = jsonObject.getJSONArray("ClassOneItems");
                    int leg = jsonArray.length();
                    for (int i = 0; i < leg; i++) {
                        // A malformed item is logged and skipped while the rest are still read.
                        try {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            GoodsTypeBean goodsTypeBean = new GoodsTypeBean();
                            goodsTypeBean.setValue(jsonItem.getInt("value"));
                            goodsTypeBean.setLabel(jsonItem.getString("label"));
                            goodsTypeBeans.add(goodsTypeBean);
                            // Runs only after at least one bean has been added, because
                            // queryFlyInfo reads goodsTypeBeans.get(0).
                            queryFlyInfo(0);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Sent after the loop so that the handler sees the complete list. A parse
                    // failure of the whole response skips this, and then no tabs appear.
                    handler.sendEmptyMessage(888);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Loads the model list, which the response gives as a top-level JSON array of jx_id/jx_name
     * objects. A network error shows a toast.
     */
    public void getBrandByJiXing() {
        jixingList = new ArrayList<>();
        OkHttpClientManager.getAsyn(JIXINGSHOP, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(instant, "网络访问失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String u) {
                try {
                    JSONArray jsonArray = new JSONArray(u);
                    int leg = jsonArray.length();
                    for (int i = 0; i < leg; i++) {
                        try {
                            JSONObject object = jsonArray.getJSONObject(i);
                            FlyJixingBean flyJixingBean = new FlyJixingBean();
                            flyJixingBean.setJx_id(object.getInt("jx_id"));
                            flyJixingBean.setJx_name(object.getString("jx_name"));
                            jixingList.add(flyJixingBean);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Fetches the share data for page 0. Message 666 is sent to the same handler,
                    // which acts only on 888.
                    queryFlyInfo(0);
                    handler.sendEmptyMessage(666);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Builds the listing query from shopType, the page number and the static FlySaleFilterModel
     * filters. Only SearchTitle is URL-encoded, and the other values are appended as they are.
     */
    public void queryFlyInfo(int size) {
        String url = MALLHOMESHOP + "?ModuleType=" + shopType + "&yema=" + size
                + "&SortType=" + FlySaleFilterModel.SortType + "&RelationTo_jxID=0"
                + "&PinpaiID=" + FlySaleFilterModel.pinpaiID + "&SearchTitle=" + Uri.encode(FlySaleFilterModel.SearchText)
                + "&GoodsProvinceID=" + FlySaleFilterModel.provinceID + "&GoodsCityID=" + FlySaleFilterModel.cityID
                + "&GoodsCountyID=" + FlySaleFilterModel.countyID + "&ClassOneID=" + goodsTypeBeans.get(0).getValue()
                + "&ClassTwoID=" + FlySaleFilterModel.twoLevelId + "&ClassThreeID=" + FlySaleFilterModel.threeLevelId
                + "&ShopProvinceID=" + FlySaleFilterModel.shopProvinceID + "&ShopCityID=" + FlySaleFilterModel.shopCityID
                + "&ShopCountyID=" + FlySaleFilterModel.shopCountyID;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {


            }

            @Override
            public void onResponse(String u) {
                try {
                    Gson gson = new Gson();
                    FlyMallShopModel flyinfoList = gson.fromJson(u, FlyMallShopModel.class);
                    // Only a status of 200 updates the share fields. Other statuses, errors and
                    // parse failures leave the previous values in place.
                    if (flyinfoList.getStatus() == 200) {
                        sharePicpath = flyinfoList.getSharePicpath();
                        shareContent = flyinfoList.getShareContent();
                        shareTitle = flyinfoList.getShareTitle();
                        shareUrl = flyinfoList.getShareUrl();

                    }

                } catch (Exception e) {


                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With no network it only shows a toast. Otherwise it passes the fields from the last
     * queryFlyInfo response to the share sheet, with an empty id.
     */
    private void share() {
        if (!(NetWorkUtils.isConnected(this))) {
            ToastUtils.showToast(this, "您的网络不畅通哦");
        } else {
            shareData = new ShareModel();
            shareData.setPicpath(sharePicpath);
            shareData.setTitle(shareTitle);
            shareData.setUrl(shareUrl);
            shareData.setContent(shareContent);
            shareData.setId("");
            // A non-empty type selects the group-buy share module, and an empty one selects the
            // plain commodity module.
            if (!TextUtils.isEmpty(type)) {

                shareData.setShareModule("ShareShopCommodityPintuan");
            } else {
                shareData.setShareModule("ShareShopCommodity");
            }
            new ShareSheetDialog(this, this).builder().setTitle("").setShareModel(shareData).setCancelable(false)
                    .setCanceledOnTouchOutside(false).show();

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(instant, SearchResultNewActivity.class);
                // Request codes 200 (search) and 100 (login) are not checked in onActivityResult,
                // which only calls super.
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_share:
                // isLogin is checked on each tap, so logging in through LoginActivity makes the
                // next tap share directly.
                if (isLogin()) {
                    share();

                } else {
                    Intent loginIntent = new Intent(instant, LoginActivity.class);
                    startActivityForResult(loginIntent, 100);
                }
                break;
        }
    }
}
