/*
 * Shows the detail page of one mall item inside a fragment: an image carousel, the company logo
 * and name, price lines, attribute rows, an HTML description in a WebView and, when the hosting
 * activity's "type" extra is non-empty, a pintuan section that lists at most three groups. The
 * item arrives as a sticky RCView4 event, which fills the views and is then removed; a sticky
 * RCView9 event records the chosen guige and its count in selectTabBean. Purchase clicks go
 * through jumpBuyDialog, which checks the network, the membership state, the login and a server
 * account-state request before jump opens ShowSelectGoodsDialog with the matching guige
 * preselected. initView registers the fragment with EventBus, and onDestroy unregisters it.
 */
package com.raldetix.mall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.eventbus.NoticeLastModel;
import com.example.admin.flycenterpro.eventbus.RCView4;
import com.example.admin.flycenterpro.eventbus.RCView9;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.interfaces.OnCancelOrderListener;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.CommonUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ListViewForScroll;
import com.example.admin.flycenterpro.view.ObserveScrollView;
import com.example.admin.flycenterpro.view.RollViewPager;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.example.admin.flycenterpro.view.ShowSelectGoodsDialog;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.adapter.MallDetailPinAdapter;
import com.raldetix.mall.model.MallSaleDetailModel;
import com.squareup.okhttp.Request;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MallDetailPinAdapter receives this fragment as its listener, so row clicks in the pintuan list
 * arrive in onItemCancelClick with the row's position.
 */
@SuppressLint("ValidFragment")
public class CompanySaleFragment1 extends BaseFragment implements View.OnClickListener, OnCancelOrderListener {

    /**
     * The view fields are filled by CompanySaleFragment1$$ViewBinder when ButterKnife.bind runs in
     * initView, and they stay null until that call.
     */
    @Bind(R.id.iv_companylogo)
    ImageView iv_companylogo;
    @Bind(R.id.tv_companyintro)
    TextView tv_companyintro;
    /**
     * The carousel is created in code and added as the only child of this layout. Each new item
     * replaces the old carousel.
     */
    @Bind(R.id.top_news_viewpager)
    LinearLayout top_news_viewpager;

    @Bind(R.id.dots_ll)
    LinearLayout dots_ll;

    @Bind(R.id.fl_container)
    FrameLayout fl_container;
    @Bind(R.id.rl_last)
    RelativeLayout rl_last;
    /**
     * Scroll-end callbacks from this view drive the bottom-of-page detection set up in init.
     */
    @Bind(R.id.scroll_container)
    ObserveScrollView scroll_container;
    @Bind(R.id.ll_share)
    LinearLayout ll_share;

    @Bind(R.id.tv_saleTitle)
    TextView tv_saleTitle;
    @Bind(R.id.tv_salePrice)
    TextView tv_salePrice;
    @Bind(R.id.tv_salePriceZhidao)
    TextView tv_salePriceZhidao;
    @Bind(R.id.iv_member_icon)
    ImageView iv_member_icon;

    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_base)
    TextView tv_base;
    @Bind(R.id.tv_stroke)
    TextView tv_stroke;
    @Bind(R.id.tv_airplanetype)
    TextView tv_airplanetype;
    @Bind(R.id.tv_brand)
    TextView tv_brand;
    @Bind(R.id.tv_xinghao)
    TextView tv_xinghao;
    @Bind(R.id.ll_type)
    LinearLayout ll_type;
    @Bind(R.id.ll_base)
    LinearLayout ll_base;
    @Bind(R.id.ll_stroke)
    LinearLayout ll_stroke;
    @Bind(R.id.ll_airplanetype)
    LinearLayout ll_airplanetype;
    @Bind(R.id.ll_brand)
    LinearLayout ll_brand;
    @Bind(R.id.ll_xinghao)
    LinearLayout ll_xinghao;
    @Bind(R.id.rl_say_title)
    RelativeLayout rl_say_title;
    @Bind(R.id.wv_sale_say)
    WebView wv_content;
    @Bind(R.id.tv_selectcontent)
    TextView tv_selectcontent;
    @Bind(R.id.iv_select)
    ImageView iv_select;

    @Bind(R.id.tv_saleCount)
    TextView tv_saleCount;
    @Bind(R.id.tv_pintuanCount)
    TextView tv_pintuanCount;

    @Bind(R.id.lv_fightgroup)
    ListViewForScroll lv_fightgroup;

    @Bind(R.id.tv_godetail)
    TextView tv_godetail;
    @Bind(R.id.tv_guizedetail)
    TextView tv_guizedetail;
    @Bind(R.id.tv_first_leader)
    TextView tv_first_leader;

    @Bind(R.id.ll_pintuan1)
    LinearLayout ll_pintuan1;
    @Bind(R.id.ll_pintuan2)
    LinearLayout ll_pintuan2;
    @Bind(R.id.tv_address)
    TextView tv_address;


    /**
     * One indicator view per carousel image, built by initDot. The list is handed to
     * RollViewPager, so it must be rebuilt before the pager.
     */
    List<View> dotLists;
    /**
     * The carousel picture paths, in FMListItems order. They also serve as the fallback list for
     * the full-screen viewer.
     */
    List<String> imageUrlLists;
    /**
     * Gets one empty string per carousel image.
     */
    List<String> titleLists;
    WebSettings webSettings;

    /**
     * Stays null until the first RCView4 event arrives. The click, share and buy paths dereference
     * it without a check.
     */
    MallSaleDetailModel.ItemsBean itemsBean;

    /**
     * Set by RCView9 and may be null. jump compares its ShangjGuigeID with the item's guige list
     * to choose the row to preselect.
     */
    MallSaleDetailModel.ItemsBean.GuigeItemsBean selectTabBean;
    ShareModel shareData;

    /**
     * Read from preferences with a default of "0". jumpBuyDialog treats "0", or an empty value, as
     * not logged in.
     */
    String userid;
    /**
     * The "type" extra of the hosting activity. It selects pintuan or normal pricing, sharing and
     * buy modes throughout the fragment.
     */
    String type;
    /**
     * Created only on the pintuan path when there are groups to list. Otherwise it stays null,
     * which is why onDestroyView checks it.
     */
    MallDetailPinAdapter adapter;
    Intent intent;


    /**
     * Inflates, registers with EventBus and binds views only on the first call, while view is
     * still null. init runs on every call, so the WebView settings and listeners are applied again
     * when a cached view is returned.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_leasing1, null);
            EventBus.getDefault().register(this);
            ButterKnife.bind(this, view);
        }
        init();

        return view;
    }

    /**
     * The sticky guige selection sets the selector's text to "name,count". For example, guige "A"
     * with count 2 shows "A,2", and a null selection clears the text. Removing the sticky event
     * keeps the same selection from being delivered again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvents(RCView9 itemsBean) {
        this.selectTabBean = itemsBean.itemsBean;
        if (selectTabBean != null) {
            tv_selectcontent.setText(itemsBean.itemsBean.getGuigeName() + "," + itemsBean.count);
        } else {
            tv_selectcontent.setText("");
        }
        if (itemsBean != null) {
            EventBus.getDefault().removeStickyEvent(itemsBean);
        }
    }

    /**
     * Pintuan rows run timers. Cancelling them here stops callbacks into rows whose views are
     * being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

    /**
     * Public so that code outside this fragment can reload the id, for example after a login. The
     * value is read again from preferences each time.
     */
    public void refreshUserid() {
        userid = SharePreferenceUtils.getParam(context, "userid", "0").toString();

    }


    /**
     * The WebView cache and history are cleared first, so nothing from a previous item stays in
     * this view.
     */
    private void init() {
        refreshUserid();
        type = context.getIntent().getStringExtra("type");
        // type 非空表示拼团
        wv_content.clearCache(true);
        wv_content.clearHistory();
        webSettings = wv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);// 支持缩放
        webSettings.setDomStorageEnabled(true);
        // 设置混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load HTTP images, but not HTTP scripts.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);// 允许加载网络图片

        // Only these four views respond to clicks here. tv_guizedetail shows the rule text but is
        // not clickable.
        ll_share.setOnClickListener(this);
        iv_select.setOnClickListener(this);
        tv_first_leader.setOnClickListener(this);
        tv_godetail.setOnClickListener(this);

        scroll_container.setScroll(new ObserveScrollView.Scroll() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScrollEnd(int l, int t, int oldl, int oldt) {
                // The page counts as scrolled to the bottom when the content height minus the
                // viewport height equals the top offset t. For example, content of 3000 px in a
                // 1200 px viewport is at the bottom when t is 1800. At the bottom, the first
                // scroll end only sets isvisible, and the second consecutive one posts
                // NoticeLastModel(true) and resets the flag. Any scroll end away from the bottom
                // hides rl_last and resets the flag.
                if (scroll_container.getChildAt(0).getHeight() - scroll_container.getHeight() == t) {
                    rl_last.setVisibility(View.VISIBLE);
                    if (isvisible) {
                        NoticeLastModel noticeModel = new NoticeLastModel(true);
                        EventBus.getDefault().post(noticeModel);
                        isvisible = false;
                    } else {
                        isvisible = true;
                    }
                } else {
                    rl_last.setVisibility(View.GONE);
                    isvisible = false;
                }
            }
        });
    }

    /**
     * Counts consecutive scroll ends at the bottom, so that only every second one posts the
     * notice.
     */
    boolean isvisible = false;

    /**
     * Fills the page from the sticky item, then removes the event. Attribute rows are only ever
     * hidden in this file and never shown again, so a second event keeps the rows hidden by the
     * first one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RCView4 rcView4) {
        itemsBean = rcView4.itemsBean;
        tv_saleTitle.setText(itemsBean.getShangjTitle());
        tv_address.setText(itemsBean.getGoodsAddress());

        // Each listed module type hides its own set of attribute rows. Any other module type
        // leaves all six rows visible.
        if (itemsBean.getModuleType().equals("GoodsFxtiyan") || itemsBean.getModuleType().equals("GoodsFxpeixun") || itemsBean.getModuleType().equals("GoodsFjzulin")) {
            ll_type.setVisibility(View.GONE);
            ll_stroke.setVisibility(View.GONE);
        } else if (itemsBean.getModuleType().equals("GoodsFjxiaoshou")) {
            ll_type.setVisibility(View.GONE);
            ll_base.setVisibility(View.GONE);
            ll_stroke.setVisibility(View.GONE);
        } else if (itemsBean.getModuleType().equals("GoodsFxzhoubian")) {
            ll_base.setVisibility(View.GONE);
            ll_stroke.setVisibility(View.GONE);
            ll_airplanetype.setVisibility(View.GONE);
            ll_type.setVisibility(View.GONE);
        } else if (itemsBean.getModuleType().equals("GoodsDKlvyou")) {
            ll_type.setVisibility(View.GONE);
        } else if (itemsBean.getModuleType().equals("GoodsKJyouxuan")) {
            ll_base.setVisibility(View.GONE);
            ll_stroke.setVisibility(View.GONE);
            ll_airplanetype.setVisibility(View.GONE);
            ll_type.setVisibility(View.GONE);
        }

        // Runs after itemsBean is assigned, because priceShow reads it together with type.
        priceShow();

        // Each attribute falls back to "无" when its value is null or empty, so the row never
        // appears blank.
        if (!TextUtils.isEmpty(itemsBean.getJixingName())) {
            tv_airplanetype.setText(itemsBean.getJixingName());
        } else {
            tv_airplanetype.setText("无");
        }
        if (!TextUtils.isEmpty(itemsBean.getPinpaiName())) {
            tv_brand.setText("" + itemsBean.getPinpaiName());
        } else {
            tv_brand.setText("无");
        }
        if (!TextUtils.isEmpty(itemsBean.getXinghaoName())) {
            tv_xinghao.setText(itemsBean.getXinghaoName());
        } else {
            tv_xinghao.setText("无");
        }
        if (!TextUtils.isEmpty(itemsBean.getClassName())) {
            tv_type.setText(itemsBean.getClassName());
        } else {
            tv_type.setText("无");
        }
        if (!TextUtils.isEmpty(itemsBean.getBaseName())) {
            tv_base.setText(itemsBean.getBaseName());
        } else {
            tv_base.setText("无");
        }

        if (!TextUtils.isEmpty(itemsBean.getTripTime())) {
            tv_stroke.setText(itemsBean.getTripTime());
        } else {
            tv_stroke.setText("无");
        }

        tv_companyintro.setText(itemsBean.getCompanyName());


        if (!TextUtils.isEmpty(itemsBean.getShouMai_Content())) {
            if (itemsBean.getShouMai_Content().startsWith("file://")) {//本地文件，不需要JS
                webSettings.setJavaScriptEnabled(false);
            } else {

                webSettings.setJavaScriptEnabled(true);
            }
            wv_content.loadUrl(itemsBean.getShouMai_Content());
            wv_content.setWebChromeClient(new webChromeClient());
            wv_content.setWebViewClient(new webViewClient());
        } else {
            rl_say_title.setVisibility(View.GONE);
            wv_content.setVisibility(View.GONE);
        }


        // The VipGoods check comes first. A VIP item therefore never shows the pintuan section,
        // even when type is non-empty; instead it hides the secondary price and shows the member
        // icon.
        if (itemsBean.getShang_GoodsClass().equals("VipGoods")) {
            tv_salePriceZhidao.setVisibility(View.GONE);
            iv_member_icon.setVisibility(View.VISIBLE);
            tv_salePrice.setTextColor(getResources().getColor(R.color.app_membergold5));
        } else if (!TextUtils.isEmpty(type)) {//拼团特有

            tv_saleCount.setVisibility(View.VISIBLE);
            ll_pintuan1.setVisibility(View.VISIBLE);
            ll_pintuan2.setVisibility(View.VISIBLE);
            tv_saleCount.setText(itemsBean.getGroup_Number() + "人团");
            tv_guizedetail.setText(itemsBean.getPT_StepHint());
            if (itemsBean.getPintuanItems() != null && itemsBean.getPintuanItems().size() != 0) {
                tv_pintuanCount.setText(itemsBean.getPT_TotalNumber() + "人在拼团");
                // subList keeps only the first three groups, and setPintuanItems writes that
                // shorter list back into the model. As a result, the adapter rows and the
                // positions that onItemCancelClick uses to index getPintuanItems refer to the same
                // three entries.
                if (itemsBean.getPintuanItems().size() > 3) {
                    itemsBean.setPintuanItems(itemsBean.getPintuanItems().subList(0, 3));
                }
                adapter = new MallDetailPinAdapter(context, itemsBean.getPintuanItems(), this);
                lv_fightgroup.setAdapter(adapter);
            } else {
                // With no groups, the list is hidden and tv_first_leader is shown instead, so the
                // user can only open a new group.
                tv_pintuanCount.setText("暂无人拼团");
                lv_fightgroup.setVisibility(View.GONE);
                tv_first_leader.setVisibility(View.VISIBLE);
            }

        }


        // For the states "已售完" and "已下架", both purchase entry points are disabled. Row clicks are
        // checked again in onItemCancelClick.
        if (itemsBean.getGoodsSaleState().equals("已售完") || itemsBean.getGoodsSaleState().equals("已下架")) {
            iv_select.setEnabled(false);
            tv_first_leader.setEnabled(false);
        }

        Glide.with(context).load(itemsBean.getCompanyLogoPic()).into(iv_companylogo);
        // Cast to ArrayList so it can be passed as an Intent extra. When it is non-empty, the
        // carousel click opens these pictures instead of the carousel paths.
        YuanItems = (ArrayList<String>) itemsBean.getFMYuanItems();
        initViewPager(itemsBean.getFMListItems());
        // itemsBean was already dereferenced above, so this check always passes when the code gets
        // here.
        if (itemsBean != null) {
            EventBus.getDefault().removeStickyEvent(rcView4);
        }
    }

    /**
     * In pintuan mode, the main line shows Pintuan_Price and the struck-through secondary line
     * shows ShouMaiPrice. In normal mode, they show ShouMaiPrice and MarketZDprice. A "yes" flag
     * with MarketZDpriceDW "台" and price "100" displays "100/台". Any flag other than "yes" shows
     * "线下询价" instead of the price.
     */
    private void priceShow() {
        if (!TextUtils.isEmpty(type)) {//拼团特有
            // The flag is lowercased before the comparison, so "YES" and "Yes" also count as yes.
            if (itemsBean.getYNShow_PintuanPrice().toLowerCase().equals("yes")) {
                if (!TextUtils.isEmpty(itemsBean.getMarketZDpriceDW())) {
                    tv_salePrice.setText(itemsBean.getPintuan_Price() + "/" + itemsBean.getMarketZDpriceDW());
                } else
                    tv_salePrice.setText(itemsBean.getPintuan_Price());
            } else {
                tv_salePrice.setText("线下询价");
            }

            if (TextUtils.isEmpty(itemsBean.getYNShow_ShouMaiPrice())) {
                tv_salePriceZhidao.setText("");
            } else if (itemsBean.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
                tv_salePriceZhidao.setText(itemsBean.getShouMaiPrice());
                // The existing paint flags are ORed with the strike-through flag, so they are kept
                // and the strike-through is added to them.
                tv_salePriceZhidao.getPaint().setFlags(tv_salePriceZhidao.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_salePriceZhidao.setText("");
            }


        } else {

            // Here the flag is not checked for emptiness before toLowerCase, unlike the
            // secondary-price flag below it.
            if (itemsBean.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
                if (!TextUtils.isEmpty(itemsBean.getMarketZDpriceDW())) {
                    tv_salePrice.setText(itemsBean.getShouMaiPrice() + "/" + itemsBean.getMarketZDpriceDW());
                } else
                    tv_salePrice.setText(itemsBean.getShouMaiPrice());

            } else {
                tv_salePrice.setText("线下询价");

            }

            if (TextUtils.isEmpty(itemsBean.getYN_MarketZDprice())) {
                tv_salePriceZhidao.setText("");
            } else if (itemsBean.getYN_MarketZDprice().toLowerCase().equals("yes")) {
                tv_salePriceZhidao.setText(itemsBean.getMarketZDprice());
                tv_salePriceZhidao.getPaint().setFlags(tv_salePriceZhidao.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_salePriceZhidao.setText("");
            }

        }

    }

    /*
    * 轮播图展示
    * */
    public void initViewPager(List<MallSaleDetailModel.ItemsBean.FMListItemsBean> data) {
        // Fresh lists are built on every call, so a new item fully replaces the previous pictures.
        // The dot count always equals the image count.
        titleLists = new ArrayList<>();
        imageUrlLists = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            titleLists.add("");
            imageUrlLists.add(data.get(i).getPicpath());
        }
        // initDot must run first, because initRollViewPager passes the new dotLists to the pager.
        initDot(imageUrlLists.size());
        initRollViewPager();
    }

    public void initRollViewPager() {

        // A tap on a carousel page opens the full-screen viewer at the tapped position. For
        // example, tapping page 2 passes Index 2 together with YuanItems, or together with the
        // carousel paths when YuanItems is null or empty.
        RollViewPager mViewPager = new RollViewPager(context, dotLists, R.drawable.dot_focus_ll, R.drawable.dot_normal_ll, new RollViewPager.OnPagerClickCallBack() {
            @Override
            public void pagerClickCallBack(int position) {

                Intent intent = new Intent(context, PhotoViewMineActivity.class);

                if (YuanItems != null && YuanItems.size() != 0) {
                    intent.putExtra("PhotoList", YuanItems);
                } else {
                    intent.putExtra("PhotoList", (ArrayList<String>) imageUrlLists);
                }

                intent.putExtra("Index", position);
                startActivity(intent);
            }


        });
        mViewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager.setImageUrlList(imageUrlLists);
        mViewPager.startRoll();
        // Clearing the container first keeps exactly one pager in it when onEvent runs again.
        top_news_viewpager.removeAllViews();
        top_news_viewpager.addView(mViewPager);
    }

    /**
     * Starts as an empty list. onEvent replaces it with the item's FMYuanItems.
     */
    ArrayList<String> YuanItems = new ArrayList<>();

    /**
     * position indexes the list trimmed to at most three entries in onEvent, which matches the
     * adapter rows. Sold-out and delisted items get a toast instead of the membership check.
     */
    @Override
    public void onItemCancelClick(int position, String tag, String packageName) {
        if (!(itemsBean.getGoodsSaleState().equals("已售完") || itemsBean.getGoodsSaleState().equals("已下架"))) {
            YNGroupMember(itemsBean.getPintuanItems().get(position).getPintuanRecordID());
        } else {
            ToastUtils.showToast(context, "该商品" + itemsBean.getGoodsSaleState());
        }
    }

    /*
       * 判断是不是已参加拼团
       * */
    public void YNGroupMember(final int pinRecordId) {
        // Asks the server whether the user already belongs to the group with this pintuan record
        // id.
        String url = StringUtils.YNJOINGROUP + "?UserID=" + userid + "&PintuanRecordID=" + pinRecordId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(context, "未获取到数据");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "yes" only shows a toast, and any other value continues to the buy flow in
                    // mode 3 with the record id. A response without that key throws a
                    // JSONException, which is printed, and the user sees nothing.
                    if (jsonObject.getString("YNJoinGroup").equals("yes")) {
                        ToastUtils.showToast(context, "您已参加该团");
                    } else {
                        jumpBuyDialog(3, pinRecordId);//走立即购买的流程
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加轮播的点
     *
     * @param size
     */
    private void initDot(int size) {
        // Each dot is a 12 dp square with 20 px side margins, which are raw pixels and not
        // converted from dp. Only the first dot starts focused.
        dotLists = new ArrayList<>();
        dots_ll.removeAllViews();
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(context,
                    12), CommonUtil.dip2px(context, 12));
            View dot = new View(context);
            params.setMargins(20, 0, 20, 0);
            dot.setLayoutParams(params);

            if (i == 0) {// 默认选择第一张
                dot.setBackgroundResource(R.drawable.point_focused);
            } else {
                dot.setBackgroundResource(R.drawable.point_nomal);
            }
            dotLists.add(dot);
            dots_ll.addView(dot);
        }
    }

    @Override
    public void initData() {
        // Posting defers the scroll until after layout, so the scroll view shows its top even
        // after content has loaded.
        scroll_container.post(new Runnable() {
            @Override
            public void run() {
                scroll_container.fullScroll(View.FOCUS_UP);//让Scroll一开始显示在最顶部
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Buy modes passed to jumpBuyDialog: iv_select passes 1 when type is non-empty and 0
        // otherwise, tv_first_leader always passes 1, and YNGroupMember passes 3 with a record id.
        switch (v.getId()) {
            case R.id.tv_godetail:
                intent = new Intent(context, FlyCircleShareActivity.class);
                intent.putExtra("title", "拼团规则");
                intent.putExtra("url", itemsBean.getPT_DetailRulesUrl());
                startActivity(intent);
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.iv_select:
                if (!TextUtils.isEmpty(type)) {

                    jumpBuyDialog(1, 0);
                } else {
                    jumpBuyDialog(0, 0);
                }

                break;
            case R.id.tv_first_leader:
                jumpBuyDialog(1, 0);//拼团立即购买，走立即购买立即开团
                break;

        }

    }

    /**
     * The checks run in this order: network, membership state, login, then a server request for
     * the account state. Only an account status of 1 reaches jump. The parameter type shadows the
     * field of the same name.
     */
    public void jumpBuyDialog(final int type, final int pinRecordId) {
        if (!NetWorkUtils.isConnected(context)) {
            ToastUtils.showToast(context, "网络未连接");
        } else {
            // Only the states "已过期" and "未开通" block here. Any other value, including an empty one,
            // passes.
            if (itemsBean.getOpenMemberState().equals("已过期") || itemsBean.getOpenMemberState().equals("未开通")) {
                ToastUtils.showToast(context, "您还不是会员");
            } else {
                if (TextUtils.isEmpty(userid) || userid.equals("0")) {
                    MethodUtils.loginTipForResult(context);
                } else {
                    // The account-state request is keyed by the stored "userPhoneArea" value,
                    // which defaults to an empty string.
                    String phone = SharePreferenceUtils.getParam(getActivity(), "userPhoneArea", "").toString();
                    String url = StringUtils.QUERYUSERACCOUNTSTATE + "?user_name=" + phone;
                    OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.showToast(context, "未获取到数据");
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Status 1 continues to jump, 202 shows a blocking alert with
                                // empty handlers, 201 starts phone binding, and any other status
                                // shows a toast. A response without "status" throws a
                                // JSONException, which is only printed.
                                if (jsonObject.getInt("status") == 1) {// 当返回状态是1时,已绑定手机号码,且不受限制情况下,走正常购买流程
                                    jump(type, pinRecordId);

                                } else if (jsonObject.getInt("status") == 202) {
                                    DialogUIUtils.showAlert(context, "提示", "对不起，你已被多次举报，此账号不能再继续使用。", "", "", "确定", null, true, false, true, new DialogUIListener() {
                                        @Override
                                        public void onPositive() {

                                        }

                                        @Override
                                        public void onNegative() {

                                        }
                                    }).show();


                                } else if (jsonObject.getInt("status") == 201) {//201,未绑定手机号码，走绑定手机号流程
                                    MethodUtils.bindPhoneForResult(context);
                                } else {
                                    ToastUtils.showToast(context, "未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * Runs only when TimerUtils.isFastClick() returns true; otherwise the call does nothing.
     */
    private void jump(int type, int pinRecordId) {

        int position = -1;
        if (TimerUtils.isFastClick()) {
            // Marks as selected each guige whose ShangjGuigeID matches selectTabBean and clears
            // the rest. For example, if the selected id is at index 2 of 4, position becomes 2.
            // With no match, or a null selectTabBean, every row is cleared and position stays -1.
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

            // The dialog gets the static saleId from CompanyShopDetailActivity, the buy mode, the
            // item, the preselected row and the pintuan record id, which is 0 outside mode 3.
            ShowSelectGoodsDialog dialog = new ShowSelectGoodsDialog(context, type, CompanyShopDetailActivity.saleId, "", itemsBean, position, pinRecordId);
            dialog.show();
        }

    }

    @Override
    public void onDestroy() {
        // Loading a blank page before destroy stops the current content first. Unregistering here
        // pairs with the register in initView.
        wv_content.loadUrl("about:blank");
        wv_content.destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The share payload comes from the item's share fields. The module name is
     * "ShareShopCommodityPintuan" when type is non-empty and "ShareShopCommodity" otherwise.
     */
    private void share() {
        if (!NetWorkUtils.isConnected(context)) {
            ToastUtils.showToast(context, "您的网络不畅通哦");
        } else {
            shareData = new ShareModel();
            shareData.setPicpath(itemsBean.getSharePicpath());
            shareData.setTitle(itemsBean.getShareTitle());
            shareData.setUrl(itemsBean.getShareUrl());
            shareData.setContent(itemsBean.getShareContent());
            shareData.setId(CompanyShopDetailActivity.saleId + "");
            if (!TextUtils.isEmpty(type)) {
                shareData.setShareModule("ShareShopCommodityPintuan");
            } else {
                shareData.setShareModule("ShareShopCommodity");
            }
            new ShareSheetDialog(context,context).builder().setTitle("").setShareModel(shareData).setCancelable(false)
                    .setCanceledOnTouchOutside(false).show();
        }
    }


    /**
     * Every link followed in the description is loaded in this same WebView, and returning true
     * stops the default handling.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Any load error shows a toast, and then the default handling still runs.
            ToastUtils.showToast(context, "网页加载失败");
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);


        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
            super.onFormResubmission(webView, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书校验失败时不继续加载
            sslErrorHandler.cancel();
        }
    }

    /**
     * Only onJsAlert changes behaviour here. The other overrides just delegate.
     */
    private class webChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }


        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            // 通过 alert 的内容拦截自定义的 js:// 协议，取出图片地址后打开大图浏览
            if (!TextUtils.isEmpty(s1) && s1.contains("js://")) {
                Uri uri = Uri.parse(s1);
                if (uri.getScheme().equals("js")) { // 如果是自定义协议
                    if (uri.getAuthority().equals("webview")) {
                        ArrayList<String> picList = new ArrayList<String>();
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String name : collection) {
                            String value = uri.getQueryParameter(name);
                            picList.add(value);
                        }
                        Intent intent = new Intent(context, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList", picList);
                        intent.putExtra("Index", 0);
                        context.startActivity(intent);

                    }
                    jsResult.cancel();
                    return true;
                }
            }
            return super.onJsAlert(webView, s, s1, jsResult);
        }


    }
}
