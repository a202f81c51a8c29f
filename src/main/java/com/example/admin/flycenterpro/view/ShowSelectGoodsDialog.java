/*
 * A bottom-sheet dialog where a shopper picks a product spec and a quantity, then either opens the
 * order confirmation screen or adds the item to the cart. onCreate inflates the layout and calls
 * initView, which binds the views and chains into initOneTag and initData. Those fill the price,
 * stock, image and spec labels through resetSelectedState or resetUnSelectState. The two reset
 * methods write the shared fields guigeId, kucun, imageSrc and the purchase-limit values, which
 * the quantity buttons and checkRestriction read later. A buy button runs checkRestriction, which
 * checks locally, asks the server about the limit, and only then calls confirm; isCommon decides
 * which buttons appear and whether confirm goes to the cart.
 */
package com.example.admin.flycenterpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.eventbus.RCView9;
import com.example.admin.flycenterpro.interfaces.OnCheckRestrictionListener;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.ConfirmOrderActivity;
import com.raldetix.mall.model.MallSaleDetailModel;
import com.raldetix.mall.model.OneTagLabel;
import com.raldetix.mall.model.TagFactory;
import com.raldetix.mall.view.tabground.TagContainerLayout;
import com.raldetix.mall.view.tabground.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Renders one product's item bean. The isCommon mode set in the constructor is read by most
 * methods: 1 shows the two-button group-buy row, 1 and 3 price by the group-buy fields, and 5
 * sends a purchase to the cart.
 */
public class ShowSelectGoodsDialog extends Dialog implements View.OnClickListener{
    TextView priceTextView,zhidaopriceTextView,chooseTextView;
    TextView amountTextView;
    LinearLayout ll_pintuan;
    TextView Add,Reduce,Count;
    ImageView iv_close,iv_member_icon;
    ImageView img;
    TextView tv_tobuy,tv_only_buy,tv_fight_group,tv_no_guige;
    TagContainerLayout colorTagContainer;
    private TagFactory tagFactory;

    private Activity mContent;
    View view;
    String type;
    String userid;
    String userToken;
    int shangjiaId;
    int isCommon;
    /**
     * ID of the selected spec. 0 means no spec is chosen, which blocks the Add button and every
     * buy path until a tag is selected or the product turns out to have no specs.
     */
    int guigeId=0;
    /**
     * Limit flag, limit size and remaining allowance of the current spec, copied from its item.
     * userBuyCount is the limit minus what the user has already bought, e.g. limit 5 with 2 bought
     * leaves 3.
     */
    String isXiangou="";
    int xiangouCount=0;
    int userBuyCount=0;
    /**
     * Stock of the current spec as text, either a number or 充足. It starts at "0", which
     * checkRestriction treats as out of stock.
     */
    String kucun="0";
    /**
     * Picture shown in img. Clicking the image opens the viewer only when this is non-empty.
     */
    String imageSrc="";
    MallSaleDetailModel.ItemsBean itemsBean;
    /**
     * Index of the spec to preselect when the dialog opens, or -1 for none.
     */
    public int positionCome;
    /**
     * Passed through unchanged to the order screen as pinRecordId.
     */
    int pinRecordId=0;

    /**
     * Only stores the arguments. Views are created later in onCreate, so nothing here touches the
     * layout.
     */
    public ShowSelectGoodsDialog(@NonNull Activity context, int isCommon,int shangjiaId,String type, MallSaleDetailModel.ItemsBean itemsBean,int position,int pinRecordId) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent =context;
        this.isCommon=isCommon;
        this.shangjiaId=shangjiaId;
        this.type=type;
        this.itemsBean=itemsBean;
        this.positionCome=position;
        this.pinRecordId=pinRecordId;
    }

    /**
     * Must run after view is inflated. Every view the price and stock methods touch, Count
     * included, is looked up before initOneTag on the last line, because initData reaches
     * resetSelectedState, which parses Count's text.
     */
    private void initView() {
        colorTagContainer = (TagContainerLayout) view.findViewById(R.id.color_tag_container);
        // Login state is read once per dialog. A missing id defaults to "0", which
        // checkRestriction treats as logged out and answers with a login prompt.
        userid =SharePreferenceUtils.getParam(mContent,"userid","0").toString();
        userToken =SharePreferenceUtils.getParam(mContent,"userToken","").toString();
        img = (ImageView) view.findViewById(R.id.img);
        img.setOnClickListener(this);
        tv_tobuy= (TextView) view.findViewById(R.id.tv_tobuy);
        tv_only_buy = (TextView) view.findViewById(R.id.tv_only_buy);
        tv_fight_group = (TextView) view.findViewById(R.id.tv_fight_group);
        ll_pintuan= (LinearLayout) view.findViewById(R.id.ll_pintuan);
        tv_no_guige = (TextView) view.findViewById(R.id.tv_no_guige);
        tv_tobuy.setOnClickListener(this);
        tv_only_buy.setOnClickListener(this);
        tv_fight_group.setOnClickListener(this);
        chooseTextView= (TextView) view.findViewById(R.id.tv_choose);
        amountTextView = (TextView) view.findViewById(R.id.tv_amount);
        priceTextView = (TextView) view.findViewById(R.id.tv_jiage);
        zhidaopriceTextView = (TextView) view.findViewById(R.id.tv_jiage_dazhe);
        iv_member_icon = (ImageView) view.findViewById(R.id.iv_member_icon);
        // VipGoods items show a member badge instead of the second price view, plus a gold buy
        // button. getShang_GoodsClass must not be null here.
        if (itemsBean.getShang_GoodsClass().equals("VipGoods")){
            iv_member_icon.setVisibility(View.VISIBLE);
            zhidaopriceTextView.setVisibility(View.GONE);
            tv_tobuy.setBackgroundResource(R.drawable.backgroud_circle_change_gold);
            tv_tobuy.setTextColor(mContent.getResources().getColor(R.color.albumColor));
        }

        Add = (TextView) view.findViewById(R.id.Add_Count);
        Reduce = (TextView) view.findViewById(R.id.Reduce_Count);
        Count = (TextView) view.findViewById(R.id.Count);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        Add.setOnClickListener(this);
        Reduce.setOnClickListener(this);
        // Mode 1 shows the two-button row (single buy and start group) and hides tv_tobuy. Mode 3
        // and any other value show only tv_tobuy.
        if(isCommon==1) {
            ll_pintuan.setVisibility(View.VISIBLE);
            tv_tobuy.setVisibility(View.GONE);
        }else if(isCommon==3){
            ll_pintuan.setVisibility(View.GONE);
            tv_tobuy.setVisibility(View.VISIBLE);
        }
        else {
            ll_pintuan.setVisibility(View.GONE);
            tv_tobuy.setVisibility(View.VISIBLE);
        }
        initOneTag();

    }
    /**
     * Fills the initial state. Products of type 无规格 have no tags to pick, so the first spec item
     * is used implicitly, and the spec list must hold at least one item.
     */
    private void initData(){
        //判断当前是否有规格   无规格与其他情况不同
        if (itemsBean.getGoodsGuigeType().equals("无规格")){
            tv_no_guige.setVisibility(View.VISIBLE);
            colorTagContainer.setVisibility(View.GONE);
            // Must come before the guigeId assignment below, because resetUnSelectState resets
            // guigeId to 0. Reversing the order would leave no spec selected and block every
            // purchase.
            resetUnSelectState();
            // In mode 1 the two row buttons carry their prices as price, slash, unit, newline,
            // label. For example, price 120 with unit 件 gives "120/件" above 发起拼团. A price whose
            // show flag is not "yes" turns the button into 线下询价.
            if(isCommon==1) {//if 只在拼团TYPE下有此 无规则下 分3种情况
                if (!TextUtils.isEmpty(itemsBean.getYNShow_PintuanPrice()) &&
                        itemsBean.getYNShow_PintuanPrice().toLowerCase().equals("yes")) {

                    if (!TextUtils.isEmpty(itemsBean.getMarketZDpriceDW())){
                        tv_fight_group.setText(itemsBean.getPintuan_Price()+"/"+itemsBean.getMarketZDpriceDW()+"\n发起拼团");
                    }else {
                        tv_fight_group.setText(itemsBean.getPintuan_Price()+"\n发起拼团");
                    }

                } else {
                    tv_fight_group.setText("线下询价");
                }
                if (!TextUtils.isEmpty(itemsBean.getYNShow_ShouMaiPrice()) &&
                        itemsBean.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {

                    if (!TextUtils.isEmpty(itemsBean.getMarketZDpriceDW())){
                        tv_only_buy.setText(itemsBean.getShouMaiPrice()+"/"+itemsBean.getMarketZDpriceDW()+"\n单独购买");
                    }else {
                        tv_only_buy.setText(itemsBean.getShouMaiPrice()+"\n单独购买");
                    }

                } else {
                    tv_only_buy.setText("线下询价");
                }

            }

            // Spec-less products keep the first item's ID and purchase limit, so Add and the buy
            // buttons work without a tag click.
            guigeId=itemsBean.getGuigeItems().get(0).getShangjGuigeID();
            isXiangou=itemsBean.getGuigeItems().get(0).getYNRestrictedBuy();//是否限购
            xiangouCount = itemsBean.getGuigeItems().get(0).getRestricteBuyNumber();//限购数量
            userBuyCount=xiangouCount-itemsBean.getGuigeItems().get(0).getUserBuyNumber();//限购购买数量 xiangoucount-已购买数量

        }else {
            tv_no_guige.setVisibility(View.GONE);
            colorTagContainer.setVisibility(View.VISIBLE);
           // -1 from the caller means nothing is preselected. Any other index must be valid in
           // getGuigeItems.
           if(positionCome==-1){
                resetUnSelectState();
           }else {
               resetSelectedState(positionCome);//根据选择的规格切换显示价格数据
           }
        }
    }

    /*规格item被选中所进行的界面改变操作*/
    private void resetSelectedState(int positionCome) {

        // Shows the chosen spec. Modes 1 and 3 put the group price in priceTextView with the
        // single-buy price struck through beside it. Other modes put the single-buy price there
        // with the struck-through market guide price beside it. When a show flag is not "yes"
        // (case-insensitive), the price becomes 线下询价, which checkRestriction later refuses to buy.
        if(isCommon==1||isCommon==3){
            if (!TextUtils.isEmpty(itemsBean.getGuigeItems().get(positionCome).getYNShow_PintuanPrice()) &&
                    itemsBean.getGuigeItems().get(positionCome).getYNShow_PintuanPrice().toLowerCase().equals("yes")) {

                if (!TextUtils.isEmpty(itemsBean.getGuigeItems().get(positionCome).getMarketZDpriceDW())){
                    priceTextView.setText(itemsBean.getGuigeItems().get(positionCome).getPintuanPrice()+"/"+itemsBean.getGuigeItems().get(positionCome).getMarketZDpriceDW());
                    tv_fight_group.setText(itemsBean.getGuigeItems().get(positionCome).getPintuanPrice()+"/"+itemsBean.getGuigeItems().get(positionCome).getMarketZDpriceDW()+"\n发起拼团");
                }else {
                    priceTextView.setText(itemsBean.getGuigeItems().get(positionCome).getPintuanPrice());
                    tv_fight_group.setText(itemsBean.getGuigeItems().get(positionCome).getPintuanPrice()+"\n发起拼团");
                }

            } else {
                tv_fight_group.setText("线下询价");
                priceTextView.setText("线下询价");
            }
            if (!TextUtils.isEmpty(itemsBean.getGuigeItems().get(positionCome).getYNShow_ShouMaiPrice()) &&
                    itemsBean.getGuigeItems().get(positionCome).getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
                zhidaopriceTextView.setText(itemsBean.getGuigeItems().get(positionCome).getShouMaiPrice());
                zhidaopriceTextView.getPaint().setFlags(zhidaopriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                if (!TextUtils.isEmpty(itemsBean.getGuigeItems().get(positionCome).getMarketZDpriceDW())){
                    tv_only_buy.setText(itemsBean.getGuigeItems().get(positionCome).getShouMaiPrice()+"/"+itemsBean.getGuigeItems().get(positionCome).getMarketZDpriceDW()+"\n单独购买");
                }else {
                    tv_only_buy.setText(itemsBean.getGuigeItems().get(positionCome).getShouMaiPrice()+"\n单独购买");
                }

            } else {
                tv_only_buy.setText("线下询价");
                zhidaopriceTextView.setText("");
            }

          }else {
            //电商type 切换逻辑
            if (!TextUtils.isEmpty(itemsBean.getGuigeItems().get(positionCome).getYNShow_ShouMaiPrice()) &&
                    itemsBean.getGuigeItems().get(positionCome).getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
                // Same price-with-unit format as the group buttons, e.g. "80/件", but without the
                // trailing label.
                if (!TextUtils.isEmpty(itemsBean.getGuigeItems().get(positionCome).getMarketZDpriceDW())){
                    priceTextView.setText(itemsBean.getGuigeItems().get(positionCome).getShouMaiPrice()+"/"+itemsBean.getGuigeItems().get(positionCome).getMarketZDpriceDW());
                }else {
                    priceTextView.setText(itemsBean.getGuigeItems().get(positionCome).getShouMaiPrice());
                }

            } else {
                priceTextView.setText("线下询价");
            }
                if (!TextUtils.isEmpty(itemsBean.getGuigeItems().get(positionCome).getYN_MarketZDprice()) &&
                        itemsBean.getGuigeItems().get(positionCome).getYN_MarketZDprice().toLowerCase().equals("yes")) {
                    zhidaopriceTextView.setText(itemsBean.getGuigeItems().get(positionCome).getMarketZDprice());
                    zhidaopriceTextView.getPaint().setFlags(zhidaopriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                }else {
                    zhidaopriceTextView.setText("");
                }

            }

        // The spec's own picture, stock, name and limit replace the product-level ones. These
        // fields feed the image viewer, the Add button and checkRestriction.
        imageSrc = itemsBean.getGuigeItems().get(positionCome).getGuigFMpic();
        Glide.with(mContent).load(itemsBean.getGuigeItems().get(positionCome).getGuigFMpic()).into(img);
        kucun = itemsBean.getGuigeItems().get(positionCome).getStockCount();
        amountTextView.setText("库存  "+itemsBean.getGuigeItems().get(positionCome).getStockCount());
        chooseTextView.setText("已选  "+itemsBean.getGuigeItems().get(positionCome).getGuigeName());
        amountTextView.setVisibility(View.VISIBLE);
        chooseTextView.setVisibility(View.VISIBLE);
        guigeId = itemsBean.getGuigeItems().get(positionCome).getShangjGuigeID();
        isXiangou = itemsBean.getGuigeItems().get(positionCome).getYNRestrictedBuy();//是否限购
        xiangouCount = itemsBean.getGuigeItems().get(positionCome).getRestricteBuyNumber();//限购数量
        userBuyCount = xiangouCount - itemsBean.getGuigeItems().get(positionCome).getUserBuyNumber();//限购购买数量 xiangoucount-已购买数量
        // Stock is either a number string or the word 充足, which means no upper bound and must not
        // reach parseInt. When a newly chosen spec has less stock than the current count, the
        // count is clamped, e.g. count 5 with stock 3 becomes 3, but never below 1.
        if (!kucun.equals("充足")) {
            int nowCount = Integer.parseInt(Count.getText().toString());
            int zongCount = Integer.parseInt(kucun);
            if (nowCount > zongCount) {
                Count.setText(""+Math.max(zongCount, 1));
                ToastUtils.showToast(mContent,"数量超出范围");
            }
        }
    }

    //初始化数据并生成规格标签
    private void initOneTag() {
        // initData runs first, so the price area is filled before the tags exist. Tag positions
        // match getGuigeItems indexes because the titles are built in that order.
        initData();
        List<String> titles = new ArrayList<>();
        for (int i = 0;i<itemsBean.getGuigeItems().size();i++){
            titles.add(itemsBean.getGuigeItems().get(i).getGuigeName());
        }
        colorTagContainer.setTitles(titles);
        if (itemsBean.getShang_GoodsClass().equals("VipGoods")){
            // getAllChildViews is read after setTitles, so the factory receives the tags just
            // built. The last color set depends on the class: app_membergold5 for VipGoods,
            // clickBackGroundColor otherwise.
            tagFactory = new OneTagLabel(itemsBean.getGuigeItems(),colorTagContainer.getAllChildViews(),new TagContainerLayout.ViewColor(),
                    new TagContainerLayout.ViewColor(ContextCompat.getColor(mContent,R.color.backGroundColor),0,
                            ContextCompat.getColor(mContent,R.color.textColor)),
                    new TagContainerLayout.ViewColor(ContextCompat.getColor(mContent,R.color.app_membergold5),0,
                            ContextCompat.getColor(mContent,R.color.clickTextColor)));
        }else {
            tagFactory = new OneTagLabel(itemsBean.getGuigeItems(),colorTagContainer.getAllChildViews(),new TagContainerLayout.ViewColor(),
                    new TagContainerLayout.ViewColor(ContextCompat.getColor(mContent,R.color.backGroundColor),0,
                            ContextCompat.getColor(mContent,R.color.textColor)),
                    new TagContainerLayout.ViewColor(ContextCompat.getColor(mContent,R.color.clickBackGroundColor),0,
                            ContextCompat.getColor(mContent,R.color.clickTextColor)));
        }

        colorTagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, int position, String text) {
                // The factory decides from the tag's state whether this click selects or clears
                // it. Selecting refreshes the spec display and posts the spec item with the
                // current count on EventBus. Clearing restores the product view and posts null
                // with "0".
                TagFactory.ClickStatus clickStatus = tagFactory.onColorTagClick(position);
                if (clickStatus == TagFactory.ClickStatus.CLICK) {
                    resetSelectedState(position);
                    EventBus.getDefault().post(new RCView9(itemsBean.getGuigeItems().get(position),
                            Count.getText().toString()));
                } else if (clickStatus == TagFactory.ClickStatus.UNCLICK) {
                    resetUnSelectState();
                    EventBus.getDefault().post(new RCView9(null,"0"));
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
    }

    //恢复到默认状态  未选中时候界面
    private void resetUnSelectState() {
        // Restores the product-level display with no spec chosen. Modes other than 1 and 3 show
        // the single-buy price with the struck-through market guide price. Modes 1 and 3 show the
        // group price with the single-buy price struck through, and reset the row buttons to their
        // plain labels.
        if (isCommon!=1&&isCommon!=3){
        if (!TextUtils.isEmpty(itemsBean.getYNShow_ShouMaiPrice()) &&
                itemsBean.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
            if (!TextUtils.isEmpty(itemsBean.getMarketZDpriceDW())) {
                priceTextView.setText(itemsBean.getShouMaiPrice()+"/"+itemsBean.getMarketZDpriceDW());
            }else {
                priceTextView.setText(itemsBean.getShouMaiPrice());
            }

        } else {
            priceTextView.setText("线下询价");
        }
            if (!TextUtils.isEmpty(itemsBean.getYN_MarketZDprice()) &&
                    itemsBean.getYN_MarketZDprice().toLowerCase().equals("yes")) {
                zhidaopriceTextView.setText(itemsBean.getMarketZDprice());
                zhidaopriceTextView.getPaint().setFlags(zhidaopriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            }else {
                zhidaopriceTextView.setText("");
            }

        }else {
            tv_fight_group.setText("发起拼团");
            tv_only_buy.setText("单独购买");
            if (!TextUtils.isEmpty(itemsBean.getYNShow_PintuanPrice()) &&
                    itemsBean.getYNShow_PintuanPrice().toLowerCase().equals("yes")) {

                if (!TextUtils.isEmpty(itemsBean.getMarketZDpriceDW())) {
                    priceTextView.setText(itemsBean.getPintuan_Price() + "/" + itemsBean.getMarketZDpriceDW());
                }else {
                    priceTextView.setText(itemsBean.getPintuan_Price());
                }

            } else {
                priceTextView.setText("线下询价");
            }
            if (!TextUtils.isEmpty(itemsBean.getYNShow_ShouMaiPrice()) &&
                    itemsBean.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
                zhidaopriceTextView.setText(itemsBean.getShouMaiPrice());
                zhidaopriceTextView.getPaint().setFlags(zhidaopriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            } else {
                zhidaopriceTextView.setText("");
            }

        }

        // The first entry of getFMListItems is used as the picture, so that list must not be
        // empty.
        imageSrc = itemsBean.getFMListItems().get(0).getPicpath();
        Glide.with(mContent).load(itemsBean.getFMListItems().get(0).getPicpath()).into(img);
        // Spec-less products show the product stock and copy it into kucun. For products with
        // specs, the stock and choice labels stay hidden until a tag is chosen.
        if (itemsBean.getGoodsGuigeType().equals("无规格")){
            amountTextView.setText("库存  "+itemsBean.getGoodsStock());
            chooseTextView.setText("无规格");
            kucun = itemsBean.getGoodsStock();
        }else {
            amountTextView.setVisibility(View.INVISIBLE);
            chooseTextView.setVisibility(View.INVISIBLE);
        }
        // Clearing guigeId makes Add and the buy buttons ask for a spec again.
        guigeId = 0;
    }

    /**
     * The layout is inflated without a parent, so the window is sized by hand. measure(0, 0) uses
     * unspecified specs to get the view's natural height. The window is then set to full width at
     * that height, pinned to the bottom with its padding removed, and given a bottom animation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogselectgoods_item, null);//设置布局
        initView();
        // 设置窗口大小、位置和显示动画
        view.measure(0, 0);
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = view.getMeasuredHeight();
        win.setAttributes(lp);
        win.setGravity( Gravity.BOTTOM);
        win.setWindowAnimations(R.style.AnimBottom);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Every clickable view registered in initView shares this dialog as its listener and is told
     * apart by ID.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Opens the picture viewer with a one-item list at index 0. An empty imageSrc does
            // nothing.
            case R.id.img:{
                if (TextUtils.isEmpty(imageSrc)) {
                } else {

                    ArrayList<String> picList;
                    picList = new ArrayList<>();
                    picList.add(imageSrc);
                    Intent intent = new Intent(mContent,
                            PhotoViewMineActivity.class);
                    intent.putExtra("PhotoList", picList);
                    intent.putExtra("Index", 0);
                    mContent.startActivity(intent);

                }

            }
            break;
            // Count never goes below 1; at 1 a toast is shown instead.
            case R.id.Reduce_Count:
                if (Integer.parseInt(Count.getText().toString()) <= 1) {
                    ToastUtils.showToast(mContent,"数量不能小于1");
                } else {
                    Count.setText("" + (Integer.parseInt(Count.getText().toString()) - 1));
                }
                break;
            // Checks run in this order: purchase limit, chosen spec, then stock. With limit 5 and
            // 2 already bought, userBuyCount is 3 and the count stops at 3. Stock 充足 has no cap;
            // otherwise the count rises only while it is below the stock, e.g. stock 4 allows 1 to
            // 4.
            case R.id.Add_Count:
                if (!TextUtils.isEmpty(isXiangou)&&isXiangou.equals("yes")){
                    int goodsOrderCount = Integer.parseInt(Count.getText().toString());
                    if (goodsOrderCount>=userBuyCount){
                        ToastUtils.showToast(mContent,"每个用户ID仅能购买"+xiangouCount+"件");
                        break;
                    }
                }
                if (guigeId==0){
                    ToastUtils.showToast(mContent,"请先选择规格");
                    break;
                }
                if (!kucun.equals("充足")) {
                    int nowCount = Integer.parseInt(Count.getText().toString());
                    int zongCount = Integer.parseInt(kucun);
                    if (nowCount >= zongCount) {
                       ToastUtils.showToast(mContent,"数量超出范围");
                    } else {
                        Count.setText("" + (Integer.parseInt(Count.getText().toString()) + 1));
                    }
                } else {
                    Count.setText("" + (Integer.parseInt(Count.getText().toString()) + 1));
                }
                break;
            // The row buttons pass "" for single buy and "pintuan" for group buy. tv_tobuy passes
            // "pintuan" in modes 1 and 3 and "" otherwise.
            case R.id.tv_only_buy://单独购买
                checkRestriction("");
                break;
            case R.id.tv_fight_group://开团购买
                checkRestriction("pintuan");
                break;
            case R.id.tv_tobuy:{
                if (isCommon==1||isCommon==3){
                    checkRestriction("pintuan");
                }else {
                    checkRestriction("");
                }
            }
                break;
        }
    }

    /**
     * Local checks run first, and each one stops with a toast or prompt: logged in, spec chosen,
     * stock not "0", and a price that is not 线下询价. Only then is the server asked for this user's
     * current limit on the spec, and confirm runs only from that callback.
     */
    private void checkRestriction(final String types) {

        if (TextUtils.isEmpty(userid)||userid.equals("0")){
            MethodUtils.loginTipForResult(mContent);
            return;
        }else {
            if (guigeId==0) {
                ToastUtils.showToast(mContent,"请先选择规格");
                return;
            }
            if (kucun.equals("0")){
                ToastUtils.showToast(mContent,"该商品库存不足");
                return;
            }
            if (priceTextView.getText().toString().equals("线下询价")){
                ToastUtils.showToast(mContent,"该商品不能购买");
                return;
            }
        }
        // The answer is parsed into locals that shadow the fields, so the stored limit values stay
        // as they were. Here the count may equal the remaining allowance but not exceed it: with 3
        // left, 3 passes and 4 is refused. A JSON error only prints the stack trace, so nothing is
        // bought and no message is shown.
        NetConnectionUtils.checkRestriction(mContent,userid, shangjiaId+"", guigeId+"", new OnCheckRestrictionListener() {
            @Override
            public void onItemCheckClick(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String isXiangou = jsonObject.getString("YNRestrictedBuy");
                    int xiangouCount = jsonObject.getInt("RestricteBuyNumber");
                    int userBuyCount = xiangouCount - jsonObject.getInt("UserBuyNumber");
                    if (!TextUtils.isEmpty(isXiangou)&&isXiangou.equals("yes")){
                        int goodsOrderCount = Integer.parseInt(Count.getText().toString());
                        if (goodsOrderCount>userBuyCount){
                            ToastUtils.showToast(mContent,"每个用户ID仅能购买"+xiangouCount+"件");
                            return;
                        }
                    }
                    confirm(types);

                }catch (JSONException ex){
                    ex.printStackTrace();
                }


            }
        });

    }

    //购买事件
    private void confirm(String types) {
        // Mode 5 adds to the cart instead of opening the order screen. The dialog closes right
        // away, before the cart request answers, and the result toast is shown through mContent.
        if(isCommon==5){
            addCart();
            EventBus.getDefault().post(new RCView9(null,"0"));
            dismiss();
            return;
        }
        // The order screen gets the product, spec, module type, count and pinRecordId. Both paths
        // then post null with "0" on EventBus and dismiss the dialog.
        Intent intent = new Intent(mContent, ConfirmOrderActivity.class);
        intent.putExtra("shangjiaId",shangjiaId);
        intent.putExtra("type",itemsBean.getShang_GoodsClass());
        intent.putExtra("ShangjGuigeID",guigeId);
        intent.putExtra("goodsType",itemsBean.getModuleType());//模块即type类型   ModuleType
        intent.putExtra("BuyCount", Count.getText().toString());
        intent.putExtra("pinRecordId",pinRecordId);//记录ID pinRecordId

        mContent.startActivity(intent);
        EventBus.getDefault().post(new RCView9(null,"0"));
            dismiss();


    }

    //添加购物车 获取数据接口
    private void addCart(){
        // Posts a JSON body with the user token, product ID, spec ID and count as text through
        // xUtils. No local state changes; only a toast reports the outcome.
        String url = StringUtils.ADDSHOPPINGCART;
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        Map<String, Object> map = new HashMap<>();
        map.put("UserToken",userToken);
        map.put("ProductID",shangjiaId);
        map.put("GuigeID",guigeId);
        map.put("BuyNum",Count.getText().toString());
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    // State 200 shows a success message; any other state shows a failure message.
                    if (state==200){
                        ToastUtils.showToast(mContent,"添加成功，在购物车等亲~");
                    } else {
                        ToastUtils.showToast(mContent,"添加失败");
                    }
                } catch (JSONException e) {
                    // A reply that lacks an integer state is also reported as a failure.
                    e.printStackTrace();
                    ToastUtils.showToast(mContent,"添加失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP errors show a server error toast. Cancel and finish need no
                // handling.
                ToastUtils.showToast(mContent,"服务器异常");
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }
}
