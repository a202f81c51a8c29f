/*
 * Shows one mall item's detail screen and starts the user actions on it. onCreate reads the intent
 * extras, sets up the detail WebView and a transparent title bar, and calls queryDate. That
 * callback stores the response in the static mallSaleDetailModel and in itemsBean, then fills the
 * title, price, web detail and image carousel through initViewPager, initDot and
 * initRollViewPager. onClick routes the buttons. Most actions first check isLogin, which rereads
 * the stored user id; buying runs checkRestriction then confirm. Buy, collect and share do nothing
 * until itemsBean has been loaded.
 */
package com.example.admin.flycenterpro.flymall;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.BaseActivity;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.activity.member.AlreadyOpenedMemberActivity;
import com.example.admin.flycenterpro.activity.member.ExpiredMemberActivity;
import com.example.admin.flycenterpro.activity.member.OpenMemberActivity;
import com.example.admin.flycenterpro.activity.member.ProfessionMemberOpenedActivity;
import com.example.admin.flycenterpro.interfaces.OnCheckRestrictionListener;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.CommonUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.GradationScrollView;
import com.example.admin.flycenterpro.view.MorePopWindow4;
import com.example.admin.flycenterpro.view.RollViewPager;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.example.admin.flycenterpro.view.ShowSelectGoodsDialog;
import com.raldetix.mall.adapter.MallDetailPinAdapter;
import com.raldetix.mall.model.MallSaleDetailModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

//各行业商城详情
public class FlyDetailActivity extends BaseActivity implements View.OnClickListener,
        GradationScrollView.ScrollViewListener, EasyPermissions.PermissionCallbacks {
    /**
     * Holds the single RollViewPager built in initRollViewPager; it is emptied before each add so
     * a second load replaces the pager instead of stacking another.
     */
    @Bind(R.id.top_news_viewpager)
    LinearLayout top_news_viewpager;
    @Bind(R.id.dots_ll)
    LinearLayout dots_ll;
    /**
     * Rebuilt on each load with one empty title per image, so it always has the same length as
     * imageUrlLists.
     */
    List<String> titleLists;
    /**
     * Carousel image URLs from the response; also the fallback photo list when YuanItems is empty.
     */
    List<String> imageUrlLists;
    /**
     * Indicator views created by initDot and handed to the RollViewPager, so initDot must run
     * before the pager is built.
     */
    List<View> dotLists;
    @Bind(R.id.fl_container)
    FrameLayout fl_container;

    private LinearLayout title_layout;
    private GradationScrollView mscrollView;
    private View title_line;
    private TextView title_text, price_explain, qi_text, tv_title;
    LinearLayout iv_leftback;
    private ImageView iv_search, iv_share, iv_righticon;
    @Bind(R.id.tv_saleTitle)
    TextView tv_saleTitle;//商品的标题
    @Bind(R.id.tv_salePrice)
    TextView tv_salePrice;//商品的价格
    @Bind(R.id.wv_sale_detail)
    WebView wv_sale_detail;//商品的详情
    @Bind(R.id.iv_kefu)
    ImageView iv_kefu;//客服
    @Bind(R.id.iv_collection)
    ImageView iv_collection;//收藏
    private RelativeLayout rl_title;
    /**
     * Kept as a field because the queryDate callback switches JavaScript on or off per detail URL
     * after onCreate has finished.
     */
    WebSettings webSettingstwo;
    /**
     * Item id from the "flyId" extra (0 when absent); sent as ShangjiaID, xxID and shangjiaId in
     * requests and intents.
     */
    private int saleId;
    /**
     * Must be present in the intent: onCreate and confirm call equals on it, which throws
     * NullPointerException when it is null.
     */
    private String shopType;
    private int pos;
    String type;
    ShareModel shareData;
    /**
     * Reused by initMemberData for the expired and not-opened cases; onCreate declares its own
     * local of the same name.
     */
    Intent intent;
    private Intent intent1;
    String userid;
    private ImageView iv_jubao;
    private ImageView image_phone, image_share, image_back;
    private ImageView tv_tobuy;
    private ImageView tv_signup;
    private ImageView image_coupon;
    /**
     * Set to this in onCreate and used as the Context inside network callbacks and the inner
     * WebView clients.
     */
    private FlyDetailActivity instance = null;
    boolean isvisible = false;
    /**
     * Full-size image URLs from the response; a carousel tap opens these when the list is
     * non-empty.
     */
    ArrayList<String> YuanItems = new ArrayList<>();//原图
    /**
     * When non-null, jump marks the spec with the same ShangjGuigeID as selected and passes its
     * index to the dialog.
     */
    MallSaleDetailModel.ItemsBean.GuigeItemsBean selectTabBean;
    MallDetailPinAdapter adapter;
    /**
     * Set true by queryDate when SP_SC_State is "yes" in any letter case; changeCollectionData
     * flips it only when the server reports success.
     */
    boolean isCollection = false;
    /**
     * Filled by initMemberData only; initData parses into its own local instead.
     */
    private PersonInfoModel personInfoModel = null;
    private SharedPreferences sp;


    /**
     * Request codes for the login screen; onActivityResult does not branch on them and only
     * rereads userid.
     */
    private int TOBUYCOD = 1, KEFUCOD = 2, COLLTIONCOD = 3;
    /**
     * Static, so it is shared by every instance of this screen and the last loaded response wins.
     * confirm reads item 0 from it, so it requires a completed load.
     */
    public static MallSaleDetailModel mallSaleDetailModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_detail);
        // Has to run before iv_kefu and iv_collection get listeners below, because those fields
        // are filled by the binder.
        ButterKnife.bind(this);
        // This local shadows the intent field; only the extras read below come from it.
        Intent intent = getIntent();
        instance = this;
        qi_text = (TextView) findViewById(R.id.qi_text);
        title_text = (TextView) findViewById(R.id.title_text);
        price_explain = (TextView) findViewById(R.id.price_explain);
        image_phone = (ImageView) findViewById(R.id.image_phone);
        image_phone.setOnClickListener(this);
        price_explain.setOnClickListener(this);
        title_layout = (LinearLayout) findViewById(R.id.title_layout);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        mscrollView = (GradationScrollView) findViewById(R.id.scrollview_layout);
        title_line = findViewById(R.id.title_line);
        title_line.setVisibility(View.GONE);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        image_back = (ImageView) findViewById(R.id.image_back);
        image_share = (ImageView) findViewById(R.id.image_share);
        iv_jubao = (ImageView) findViewById(R.id.iv_jubao);
        image_back.setOnClickListener(this);
        image_share.setOnClickListener(this);
        iv_jubao.setOnClickListener(this);
        iv_leftback = (LinearLayout) findViewById(R.id.iv_leftback);
        iv_kefu.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        tv_tobuy = (ImageView) findViewById(R.id.tv_tobuy);
        tv_signup = (ImageView) findViewById(R.id.tv_signup);
        image_coupon = (ImageView) findViewById(R.id.image_coupon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("详情介绍");
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setVisibility(View.GONE);
        iv_righticon = (ImageView) findViewById(R.id.iv_righticon);
        iv_righticon.setVisibility(View.GONE);
        iv_righticon.setOnClickListener(this);
        image_coupon.setOnClickListener(this);
        tv_signup.setOnClickListener(this);
        tv_tobuy.setOnClickListener(this);

        iv_leftback.setOnClickListener(this);
        saleId = intent.getIntExtra("flyId", 0);
        pos = intent.getIntExtra("pos", 0);
        type = intent.getStringExtra("type");
        shopType = intent.getStringExtra("shopType");
        // Only for these two shopType values are the price qualifier and the price-explanation
        // link hidden.
        if (shopType.equals("GoodsFxtiyan") || shopType.equals("GoodsFxzhoubian")) {
            qi_text.setVisibility(View.GONE);
            price_explain.setVisibility(View.GONE);
        }
        // Clearing cache and history makes each opening of the screen start from a fresh page
        // load.
        wv_sale_detail.clearCache(true);
        wv_sale_detail.clearHistory();
        webSettingstwo = wv_sale_detail.getSettings();
        //        android支持js
        webSettingstwo.setJavaScriptEnabled(true);
        //        允许访问文件
        webSettingstwo.setAllowFileAccess(true);
        webSettingstwo.setBuiltInZoomControls(true);//顯示放大縮小 controler
        webSettingstwo.setDomStorageEnabled(true);

        // 混合内容兼容模式：只允许图片等被动内容
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // MIXED_CONTENT_COMPATIBILITY_MODE lets an HTTPS page load some HTTP subresources such
            // as images; the setter exists only from API 21.
            webSettingstwo.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //        设置默认显示图片
        webSettingstwo.setBlockNetworkImage(false);

        //获取用户id
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        // queryDate puts userid, read just above with a default of "0", into its URL, so the read
        // has to come first.
        queryDate();
        // initScroll makes the bar transparent and attaches the scroll listener once the first
        // layout has run.
        initScroll();
    }

    @Override
    protected void setUpContentView() {
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    //判断是否已经登录
    public boolean isLogin() {
        // The user counts as logged in when the int "userid" in the "LoginMessage" preferences is
        // non-zero. A logged-in user also gets this.userid and the static MethodUtils USERID and
        // DMT refreshed, with DMT read from key "DTM". When the value is 0, this.userid keeps
        // whatever it held.
        boolean b = false;
        sp = instance.getSharedPreferences("LoginMessage", 0);
        //获取用户信息
        int userid = sp.getInt("userid", 0);
        if (userid != 0) {
            b = true;
            this.userid = String.valueOf(userid);
            //动态令牌
            MethodUtils.USERID = userid;
            MethodUtils.DMT = sp.getString("DTM", "");
        }
        return b;
    }

    //设置滑动
    public void initScroll() {
        // Alpha 0 makes the bar invisible at start, matching the y <= 0 state that onScrollChanged
        // sets.
        title_layout.setBackgroundColor(Color.argb(0, 144, 151, 166));
        rl_title.setBackgroundColor(Color.argb(0, 144, 151, 166));
        iv_leftback.setVisibility(View.INVISIBLE);
        iv_search.setVisibility(View.GONE);
        iv_share.setVisibility(View.GONE);
        iv_righticon.setVisibility(View.GONE);
        tv_title.setTextColor(Color.argb(0, 144, 151, 166));
        ViewTreeObserver vto = fl_container.getViewTreeObserver();
        // The listener removes itself on its first call, so it runs once. The scroll listener is
        // attached only then, so scroll events before the first layout never reach
        // onScrollChanged.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fl_container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                fl_container.getHeight();
                mscrollView.setScrollViewListener(instance);
            }
        });
    }

    //监听滑动
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The title bar has three bands: y <= 0 is fully transparent with the icons hidden, 1 to
        // 100 is translucent grey #34d6d6d6 (alpha 0x34), and above 100 is opaque white. For
        // example, y = 50 shows the back and share icons on the grey bar, and y = 150 shows them
        // on white. Only the first band touches rl_title, so it stays transparent.
        if (y <= 0) {
            title_layout.setBackgroundColor(Color.argb(0, 144, 151, 166));
            rl_title.setBackgroundColor(Color.argb(0, 144, 151, 166));
            iv_leftback.setVisibility(View.INVISIBLE);
            iv_search.setVisibility(View.GONE);
            iv_share.setVisibility(View.GONE);
            iv_righticon.setVisibility(View.GONE);
            tv_title.setTextColor(Color.argb(0, 144, 151, 166));
        } else if (y > 0 && y <= 100) {
            tv_title.setTextColor(Color.parseColor("#333333"));
            title_layout.setBackgroundColor(Color.parseColor("#34d6d6d6"));
            iv_leftback.setVisibility(View.VISIBLE);
            iv_share.setVisibility(View.VISIBLE);
            iv_righticon.setVisibility(View.GONE);
        } else {
            tv_title.setTextColor(Color.parseColor("#333333"));
            title_layout.setBackgroundColor(Color.parseColor("#ffffff"));
            iv_leftback.setVisibility(View.VISIBLE);
            iv_share.setVisibility(View.VISIBLE);
            iv_righticon.setVisibility(View.GONE);
        }
    }

    //联网请求
    public void queryDate() {
        String url = StringUtils.MALLHOMESALEDETAIL + "?ShangjiaID=" + saleId + "&UserID=" + userid;
        // Both callbacks touch views directly, which assumes OkHttpClientManager delivers them on
        // the main thread.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(instance, "网络请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    // The parsed model goes into the static field before any check. Any exception
                    // here, such as bad JSON, an empty Items list or a null field, falls to the
                    // catch toast and leaves the screen unfilled.
                    mallSaleDetailModel = gson.fromJson(response, MallSaleDetailModel.class);
                    // Collection state is read before the status check, and get(0) throws on an
                    // empty list; in that case itemsBean is never set.
                    if (mallSaleDetailModel.getItems().get(0).getSP_SC_State().toLowerCase().equals("yes")) {
                        iv_collection.setBackgroundDrawable(instance.getResources().getDrawable(R.mipmap.icon_xq_ysc_xq));
                        isCollection = true;
                    }
                    // Once this is set, the buy, collect and share clicks stop being ignored.
                    itemsBean = mallSaleDetailModel.getItems().get(0);
                    if (mallSaleDetailModel.getStatus() == 200) {
                        // substring(1) drops the first character of the price, so "X120" shows as
                        // "120". An empty price string throws here and ends in the catch toast.
                        tv_salePrice.setText(mallSaleDetailModel.getItems().get(0).getShouMaiPrice().substring(1));
                        tv_saleTitle.setText(mallSaleDetailModel.getItems().get(0).getShangjTitle());
                        if (!TextUtils.isEmpty(mallSaleDetailModel.getItems().get(0).getGoodsDetail())) {
                            if (mallSaleDetailModel.getItems().get(0).getGoodsDetail().startsWith("file://")) {
                                webSettingstwo.setJavaScriptEnabled(false);
                            } else {
                                webSettingstwo.setJavaScriptEnabled(true);
                            }
                            wv_sale_detail.loadUrl(mallSaleDetailModel.getItems().get(0).getGoodsDetail());
                            // Both clients are attached right after loadUrl; from then on they
                            // receive the JavaScript alerts, link clicks and SSL errors described
                            // in the classes below.
                            wv_sale_detail.setWebChromeClient(new webChromeClient());
                            wv_sale_detail.setWebViewClient(new webViewClient());
                        } else {
                            wv_sale_detail.setVisibility(View.GONE);
                        }

                        // Gson builds List fields as ArrayList, so this cast holds for parsed
                        // data.
                        YuanItems = (ArrayList<String>) mallSaleDetailModel.getItems().get(0).getFMYuanItems();
                        initViewPager(mallSaleDetailModel.getItems().get(0).getFMListItems());
                    } else {
                        // A non-200 status shows this toast; the differently prefixed toast in the
                        // catch marks a parse or field failure instead.
                        Toast.makeText(instance, "197网络请求失败", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(instance, "200网络请求失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * 客服
     */
    public void initData() {
        // Fetches the profile, and on status 200 opens a private RongIM conversation with the
        // fixed target id "323", titled with the profile's nickname. onError does nothing, so a
        // failed request gives the user no feedback.
        String url = StringUtils.GETPERSONINFO + "?user_id=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                PersonInfoModel personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                if (personInfoModel.getStatus() == 200) {
                    PersonInfoModel.ItemsBean personInfoModelItems = personInfoModel.getItems();
                    // 启动单聊
                    RongIM.getInstance().startConversation(instance, Conversation.ConversationType.PRIVATE, "323", personInfoModelItems.getUser_nincheng());//我要和某某聊天
                }
            }
        });
    }

    /**
     * 滚动的viewpager
     */
    public void initViewPager(List<MallSaleDetailModel.ItemsBean.FMListItemsBean> data) {
        // Both lists are rebuilt on each call. initDot runs before initRollViewPager because the
        // pager takes dotLists in its constructor.
        titleLists = new ArrayList<>();
        imageUrlLists = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            titleLists.add("");
        }
        for (int i = 0; i < data.size(); i++) {
            imageUrlLists.add(data.get(i).getPicpath());
        }
        initDot(imageUrlLists.size());
        initRollViewPager();
    }


    /**
     * 无限轮播
     */
    public void initRollViewPager() {
        // initDot sets the starting dot look with point_focused and point_nomal; after that the
        // pager switches dots with the two drawables passed here.
        RollViewPager mViewPager = new RollViewPager(instance, dotLists, R.drawable.dot_focus_ll, R.drawable.dot_normal_ll, new RollViewPager.OnPagerClickCallBack() {
            /**
             * 轮播图片的监听
             * @param position
             */
            @Override
            public void pagerClickCallBack(int position) {
                Intent intent = new Intent(instance, PhotoViewMineActivity.class);
                // The viewer opens at the tapped index with the full-size list when it has
                // entries, otherwise with the carousel URLs, in "OnlyShow" mode.
                if (YuanItems != null && YuanItems.size() != 0) {
                    intent.putExtra("PhotoList", YuanItems);
                } else {
                    intent.putExtra("PhotoList", (ArrayList<String>) imageUrlLists);
                }
                intent.putExtra("Index", position);
                intent.putExtra("type", "OnlyShow");
                startActivity(intent);
            }
        });
        mViewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager.setImageUrlList(imageUrlLists);
        mViewPager.startRoll();
        top_news_viewpager.removeAllViews();
        top_news_viewpager.addView(mViewPager);
    }


    /**
     * 收藏
     */
    public void changeCollectionData() {
        // One endpoint both adds and removes a collection. The reply key checked depends on the
        // current state: QuxiaoSC when already collected, ShouCang otherwise. A value of 1 means
        // success. A non-200 status does nothing, and a missing key throws JSONException, which is
        // only printed.
        String url = StringUtils.MALLSALECOLLECTION + "?xxID=" + saleId + "&userID=" + userid + "&ModuleType=" + itemsBean.getModuleType() + "&DataType=New";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    if (status == 200) {
                        if (isCollection) {
                            int sc = object.getInt("QuxiaoSC");
                            if (sc == 1) {
                                iv_collection.setBackgroundDrawable(instance.getResources().getDrawable(R.mipmap.icon_xq_sc_xq));
                                // Same as isCollection = !isCollection; the icon and flag change
                                // only on success, so they stay in step with the server.
                                isCollection = isCollection ? false : true;
                                ToastUtils.showToast(instance, "取消收藏");
                            } else {
                                ToastUtils.showToast(instance, "取消收藏失败");
                            }

                        } else {
                            int sc = object.getInt("ShouCang");
                            if (sc == 1) {
                                iv_collection.setBackgroundDrawable(instance.getResources().getDrawable(R.mipmap.icon_xq_ysc_xq));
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

    /**
     * First item of the last loaded response; null until queryDate gets past get(0).
     */
    MallSaleDetailModel.ItemsBean itemsBean = null;

    /**
     * 加入购物车
     */
    public void jumpBuyDialog(final int type, final int pinRecordId) {
        // Runs three gates in order: network first, then login (empty or "0" userid), then the
        // account state for the stored "userPhoneArea" number. Status 1 opens the spec dialog, 202
        // shows a blocking alert, 201 starts phone binding, and any other value shows a toast.
        if (!NetWorkUtils.isConnected(instance)) {
            ToastUtils.showToast(instance, "网络未连接");
            return;
        }
        if (TextUtils.isEmpty(userid) || userid.equals("0")) {
            MethodUtils.loginTipForResult(instance);
        } else {
            String phone = SharePreferenceUtils.getParam(instance, "userPhoneArea", "").toString();
            String url = StringUtils.QUERYUSERACCOUNTSTATE + "?user_name=" + phone;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("status") == 1) {
                            jump(type, pinRecordId);
                        } else if (jsonObject.getInt("status") == 202) {
                            DialogUIUtils.showAlert(instance, "提示", "对不起，你已被多次举报，此账号不能再继续使用。", "", "", "确定", null, true, false, true, new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {
                                }
                            }).show();
                        } else if (jsonObject.getInt("status") == 201) {
                            MethodUtils.bindPhoneForResult(instance);
                        } else {
                            ToastUtils.showToast(instance, "未获取到数据");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 弹窗
     */
    private void jump(int type, int pinRecordId) {
        // The dialog opens only when TimerUtils.isFastClick returns true.
        if (TimerUtils.isFastClick()) {
            // Every spec's select flag is rewritten so that at most the matching one is true. For
            // example, specs with ids [5, 7] and a selected id 7 give flags false, true and
            // position 1. position stays -1 when nothing is selected or nothing matches.
            int position = -1;
            for (int i = 0; i < itemsBean.getGuigeItems().size(); i++) {
                if (selectTabBean != null) {
                    if (itemsBean.getGuigeItems().get(i).getShangjGuigeID() == selectTabBean.getShangjGuigeID()) {
                        itemsBean.getGuigeItems().get(i).setSelect(true);
                        position = i;
                    } else {
                        itemsBean.getGuigeItems().get(i).setSelect(false);

                    }
                } else {
                    itemsBean.getGuigeItems().get(i).setSelect(false);
                }
            }
            ShowSelectGoodsDialog dialog = new ShowSelectGoodsDialog(instance, type, saleId, "", itemsBean, position, pinRecordId);
            dialog.show();
        }
    }

    private int guigeId = 0;

    /**
     * 查询商品的限购属性，未超出限购时去购买
     */
    private void checkRestriction(final String types) {
        // guigeId is sent with its current value, which starts at 0.
        NetConnectionUtils.checkRestriction(instance, userid, saleId + "", guigeId + "", new OnCheckRestrictionListener() {
            @Override
            public void onItemCheckClick(String response) {
                String isXiangou;
                int xiangouCount, userBuyCount;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    isXiangou = jsonObject.getString("YNRestrictedBuy");
                    xiangouCount = jsonObject.getInt("RestricteBuyNumber");
                    // userBuyCount holds the remaining allowance, not the amount already bought.
                    // With a limit of 3 and 2 already bought it is 1, so an order of 1 passes.
                    // With 3 already bought it is 0, so 1 > 0 shows the limit toast and returns.
                    userBuyCount = xiangouCount - jsonObject.getInt("UserBuyNumber");
                    if (!TextUtils.isEmpty(isXiangou) && isXiangou.equals("yes")) {
                        //限购
                        int goodsOrderCount = Integer.parseInt("1");
                        if (goodsOrderCount > userBuyCount) {
                            ToastUtils.showToast(instance, "每个用户ID仅能购买" + xiangouCount + "件");
                            return;
                        }
                    }
                    // Also reached when the item has no purchase limit. A missing key throws
                    // JSONException, which is only printed, and nothing opens.
                    confirm(types);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 去购买
     */
    private void confirm(String type) {
        // Builds the order screen from itemsBean. The spec id always comes from the first spec
        // (index 0), the count is "1" and pinRecordId is "0". The earnest money is read from item
        // 0 of the static model, so a completed load is required.
        Intent intent = new Intent(instance, ConfirmActivity.class);
        intent.putExtra("shangjiaId", saleId);
        intent.putExtra("type", itemsBean.getShang_GoodsClass());
        intent.putExtra("ShangjGuigeID", itemsBean.getGuigeItems().get(0).getShangjGuigeID());
        intent.putExtra("goodsType", itemsBean.getModuleType());
        intent.putExtra("BuyCount", "1");
        intent.putExtra("pinRecordId", "0");
        intent.putExtra("shangEarnestMoney", mallSaleDetailModel.getItems().get(0).getShangEarnestMoney());
        intent.putExtra("PinpaiName", itemsBean.getPinpaiName());
        intent.putExtra("XinghaoName", itemsBean.getXinghaoName());
        // The shopType extra sent on is the item's ModuleType, while the check below uses this
        // screen's own shopType.
        intent.putExtra("shopType", itemsBean.getModuleType());

        // The goods address is added only for these two shopType values.
        if (shopType.equals("GoodsFxtiyan") || shopType.equals("GoodsFxpeixun"))
            intent.putExtra("addressName", itemsBean.getGoodsAddress());
        startActivity(intent);
    }

    /**
     * 无限轮播下的点
     */
    private void initDot(int size) {
        // Each call clears dots_ll and rebuilds size dots, each 12dp square with 20px side
        // margins; only the first starts focused. A size of 0 leaves the row empty.
        dotLists = new ArrayList<>();
        dots_ll.removeAllViews();
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
            params.width = CommonUtil.dip2px(instance, 12);
            params.height = CommonUtil.dip2px(instance, 12);
            View m = new View(instance);
            params.setMargins(20, 0, 20, 0);
            m.setLayoutParams(params);
            if (i == 0) {
                m.setBackgroundResource(R.drawable.point_focused);
            } else {
                m.setBackgroundResource(R.drawable.point_nomal);
            }
            dotLists.add(m);
            dots_ll.addView(m);
        }
    }

    /**
     * webview 的一些设置
     */
    private class webChromeClient extends WebChromeClient {
        //設置 应用 程式的标题
        public void onReceivedTitle(WebView view, String titles) {
            super.onReceivedTitle(view, titles);//设置webview的标题
        }

        //设置 取消 确定 的对话框
        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        // 网页通过 js://webview 弹框传入图片地址时，打开图片查看页
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            if (!TextUtils.isEmpty(s1) && s1.contains("js://")) {
                final Uri uri = Uri.parse(s1);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webview")) {
                        ArrayList<String> picList = new ArrayList<>();
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String str : collection) {
                            String picUrl = uri.getQueryParameter(str);
                            picList.add(picUrl);
                        }
                        Intent intent = new Intent(instance, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList", picList);
                        intent.putExtra("Index", 0);
                        instance.startActivity(intent);
                    }
                    jsResult.cancel();
                    return true;
                }
            }
            return super.onJsAlert(webView, s, s1, jsResult);
        }
    }

    /**
     * 一些监听事件
     */
    private class webViewClient extends WebViewClient {
        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads inside this same WebView; returning true keeps the system from
            // handing the URL to another app.
            view.loadUrl(url);
            return true;
        }

        //网页 接受数据错误
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Shows a toast for each failed load, so a page with several failing resources can
            // show it more than once.
            ToastUtils.showToast(instance, "网页加载失败");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);//网页加载完成的时候走这里

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);//刚开始加载网页的时候走这里
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);//重新加载网页的时候走这里
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels that load, and there is no message to the user.
            handler.cancel();
        }
    }

    //分享
    private void share() {
        // Needs a network connection and a loaded itemsBean, whose share fields and saleId fill
        // the model handed to ShareSheetDialog.
        if (!NetWorkUtils.isConnected(instance)) {
            ToastUtils.showToast(instance, "您的网络不畅通哦");
        } else {
            shareData = new ShareModel();
            shareData.setPicpath(itemsBean.getSharePicpath());
            shareData.setTitle(itemsBean.getShareTitle());
            shareData.setUrl(itemsBean.getShareUrl());
            shareData.setContent(itemsBean.getShareContent());
            shareData.setId(saleId + "");
            shareData.setShareModule("jubaoVisible");
            new ShareSheetDialog(instance, instance)
                    .builder()
                    .setTitle("")
                    .setShareModel(shareData)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }
    }

    /**
     * 检查拨打电话权限，未授权时申请
     */
    public boolean checkReadPermission(String phone) {
        // Returns true only when CALL_PHONE is already granted. Otherwise it starts a request with
        // code 0x11 (17) and returns false, and the answer comes back through
        // onRequestPermissionsResult.
        boolean flag = false;
        if (ContextCompat.checkSelfPermission(instance, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        } else {
            ActivityCompat.requestPermissions(instance, new String[]{Manifest.permission.CALL_PHONE}, 0x11);
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After any returned screen, such as login, userid is reread with a default of "0". The
        // action that led to login is not retried; the user has to tap it again.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches the results to onPermissionsGranted or onPermissionsDenied
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs for any request code, so any granted request through EasyPermissions dials the
        // fixed number.
        MethodUtils.call(instance, "4000000000");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //授权失败
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Opens a membership screen based on the profile, using exact string matches. The active state
     * opens one of two opened screens, chosen by member type. The expired state opens
     * ExpiredMemberActivity with the type, and the not-opened state opens OpenMemberActivity. Any
     * other state, a failed request or a non-200 status opens nothing.
     */
    public void initMemberData() {
        String url = StringUtils.GETPERSONINFO + "?user_id=" + userid;
        // Logs the request URL at error level under the tag "isis".
        Log.e("isis", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                if (personInfoModel != null && personInfoModel.getStatus() == 200) {
                    if (personInfoModel.getItems().getOpenMemberState().equals("生效中")) {
                        if (personInfoModel.getItems().getOpenMemberType().equals("入门级会员")) {
                            intent1 = new Intent(instance, AlreadyOpenedMemberActivity.class);
                            startActivity(intent1);
                        } else {
                            intent1 = new Intent(instance, ProfessionMemberOpenedActivity.class);
                            startActivity(intent1);
                        }
                    } else {
                        if (personInfoModel.getItems().getOpenMemberState().equals("已过期")) {
                            if (personInfoModel.getItems().getOpenMemberType().equals("入门级会员")) {
                                intent = new Intent(instance, ExpiredMemberActivity.class);
                                intent.putExtra("type", "入门级会员");
                            } else {
                                intent = new Intent(instance, ExpiredMemberActivity.class);
                                intent.putExtra("type", "专业级会员");
                            }
                            intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                            startActivity(intent);
                        } else {
                            if (personInfoModel.getItems().getOpenMemberState().equals("未开通")) {
                                intent = new Intent(instance, OpenMemberActivity.class);
                                intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Login-gated cases send the user to LoginActivity for a result; share and coupon both use
        // request code 100.
        switch (view.getId()) {

            case R.id.tv_tobuy://去购买
                if (isLogin()) {
                    if (itemsBean != null) {
                        // The "0" argument is passed on to confirm unchanged.
                        checkRestriction("0");
                    }
                } else {
                    startActivityForResult(new Intent(instance, LoginActivity.class), TOBUYCOD);
                }
                break;
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_collection://收藏
                if (isLogin()) {
                    if (itemsBean != null) {
                        changeCollectionData();
                    }
                } else {
                    startActivityForResult(new Intent(instance, LoginActivity.class), COLLTIONCOD);
                }
                break;
            case R.id.iv_righticon: {
                MorePopWindow4 morePopWindow4 = new MorePopWindow4(instance, userid, saleId + "");
                morePopWindow4.showPopupWindow(iv_righticon);
            }

            break;
            case R.id.iv_kefu:
                if (!NetWorkUtils.isConnected(instance)) {
                    ToastUtils.showToast(instance, "网络不可用");
                    // return here ends onClick just as break would.
                    return;
                }
                // The login check comes after the network check, so the login screen does not open
                // when offline.
                if (isLogin()) {
                    initData();
                } else {
                    startActivityForResult(new Intent(instance, LoginActivity.class), KEFUCOD);
                }
                break;
            //分享
            case R.id.iv_share:
            case R.id.image_share:
                // iv_share and image_share fall into the same case and behave the same.
                if (isLogin()) {
                    if (itemsBean != null) {
                        share();
                    }
                } else {
                    startActivityForResult(new Intent(instance, LoginActivity.class), 100);
                }
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.iv_jubao: {
                MorePopWindow4 morePopWindow5 = new MorePopWindow4(instance, userid, saleId + "");
                morePopWindow5.showPopupWindow(iv_jubao);
            }
            break;

            case R.id.image_phone:
                // image_phone and tv_signup make the same request with code 100. When the
                // permissions are already held, EasyPermissions reports them as granted at once,
                // so both paths end in onPermissionsGranted and dial.
                EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage), 100, MethodUtils.PERMS_WRITE5);
                break;
            case R.id.price_explain:
                // Both listener methods are empty, so the alert only shows the price-range
                // explanation.
                DialogUIUtils.showAlert(this, "此价格区间是指", "本产品在不同地区,不同时间段价格会略有不同。客户需在提交订单前,与平台客户确认金额,线上支付订金,线下支付尾款。", "", "", "我知道了", "", false, false, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                    }

                    @Override
                    public void onNegative() {
                    }
                }).show();
                break;
            case R.id.image_coupon:
                if (isLogin()) {
                    // The membership screen is chosen only after the profile request returns.
                    initMemberData();
                } else {
                    startActivityForResult(new Intent(instance, LoginActivity.class), 100);
                }
                break;
            //报名
            case R.id.tv_signup:
                EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage), 100, MethodUtils.PERMS_WRITE5);
                break;
            default:
                break;
        }
    }
}
