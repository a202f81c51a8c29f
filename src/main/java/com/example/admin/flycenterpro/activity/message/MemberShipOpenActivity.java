/*
 * Shows a membership sign-up screen: the rules text, three fee tiers, the join condition and a
 * paged list of member goods. On start it reads the user id and token from preferences and posts a
 * JSON request for goods page yema. The response, parsed with Gson, fills the texts and tiers and
 * adds that page's goods to mDongData, then a handler message builds or refreshes the goods
 * adapter. Clicks pick a tier into state, share the page, or, once the license and agreement
 * checks pass, open a pay-way dialog whose choice requests an order for the tier's fee. A footer
 * "more" view calls loadData, which requests the next page until the loaded count reaches the
 * server's total.
 */
package com.example.admin.flycenterpro.activity.message;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MemberShipGoodsRCFooterAdapter;
import com.example.admin.flycenterpro.adapter.MemberShipPowerAdapter;
import com.example.admin.flycenterpro.interfaces.OnClickDeleteButtonListener;
import com.example.admin.flycenterpro.interfaces.OnPayWayClickListener;
import com.example.admin.flycenterpro.model.MemberShipOpenModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.SpaceItemDecoration;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ListViewForScroll;
import com.example.admin.flycenterpro.view.SelectPayWayDialog;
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

public class MemberShipOpenActivity extends AppCompatActivity implements View.OnClickListener{

    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_member_what)
    TextView tv_member_what;
    @Bind(R.id.tv_member_description)
    TextView tv_member_description;
    @Bind(R.id.rl_member_normal)
    RelativeLayout rl_member_normal;
    @Bind(R.id.tv_year_normal)
    TextView tv_year_normal;
    @Bind(R.id.tv_price_normal)
    TextView tv_price_normal;
    @Bind(R.id.tv_time_normal)
    TextView tv_time_normal;
    @Bind(R.id.rl_member_recommend)
    RelativeLayout rl_member_recommend;
    @Bind(R.id.tv_year_recommend)
    TextView tv_year_recommend;
    @Bind(R.id.tv_price_recommend)
    TextView tv_price_recommend;
    @Bind(R.id.tv_time_recommend)
    TextView tv_time_recommend;
    @Bind(R.id.rl_member_trainer)
    RelativeLayout rl_member_trainer;
    @Bind(R.id.tv_year_trainer)
    TextView tv_year_trainer;
    @Bind(R.id.tv_price_trainer)
    TextView tv_price_trainer;
    @Bind(R.id.tv_time_trainer)
    TextView tv_time_trainer;
    @Bind(R.id.iv_join_member)
    ImageView iv_join_member;
    @Bind(R.id.cb_agreement)
    CheckBox cb_agreement;
    @Bind(R.id.tv_agreement)
    TextView tv_agreement;
    @Bind(R.id.tv_join_condition)
    TextView tv_join_condition;
    @Bind(R.id.lv_member_power)
    ListViewForScroll lv_member_power;
    @Bind(R.id.lv_member_goods)
    RecyclerView lv_member_goods;


    /**
     * Footer text view, which exists only after addFooter has run inside the first handler update.
     * The loadData method and the handler's later branches use it.
     */
    private TextView tv_more;
    View footerLayout;
    /**
     * Footer progress bar. It is shown while a further page loads and hidden again when the data
     * arrives.
     */
    private ProgressBar pb;
    /**
     * A new dialog is made on each initData call and dismissed in onFinished of that same request.
     */
    ProgressDialog pd;
    MemberShipPowerAdapter memberShipPowerAdapter ;
    MemberShipGoodsRCFooterAdapter memberShipGoodsAdapter;
    /**
     * Set in onCreate and used as the Context for preferences, dialogs, toasts and intents
     * throughout the class.
     */
    public static MemberShipOpenActivity instance = null;
    String userid,userToken;
    /**
     * The last response with status 200. The join checks, fee lookups, agreement link and share
     * data all read from it.
     */
    MemberShipOpenModel.ItemsBean itemBean;
    /**
     * Goods from every loaded page, in load order. Its size is compared with news_size to decide
     * whether more pages remain.
     */
    List<MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean> mDongData;
    /**
     * Next page number to request. It starts at 0 and goes up by one only after a status-200
     * response, so a failed request asks for the same page again.
     */
    int yema = 0;
    /**
     * Stays 0 until the first loadData call, then goes up by 10 on each call. The handler only
     * uses it to choose between building the adapter and refreshing it.
     */
    int index = 0;
    /**
     * Total goods count reported by the server (getCount). loadData compares it with
     * mDongData.size().
     */
    int news_size = 0;
    Intent intent;
    /**
     * The selected tier, one of "飞行员", "推荐码" or "教练员". switchState sets it, the join and pay logic
     * read it, and it is sent as the order type.
     */
    String state = "飞行员";
    /**
     * Passed to the goods adapter. A delete click only logs the item's position.
     */
    OnClickDeleteButtonListener onClickDeleteButtonListener=new OnClickDeleteButtonListener() {
        @Override
        public void  onDeleteClick(int position) {
            Log.e("isis",position+" 点击");
        }
    };


    /**
     * setContentView has to come before ButterKnife.bind so the ids exist. bind has to come before
     * initViews, which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_ship_open);
        instance = this;
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // If nothing is stored, the defaults are "0" for the user id and "" for the token, and
        // these are sent in the request as they are.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        iv_rightmenu.setVisibility(View.VISIBLE);
        tv_title.setText("会员中心");
        LinearLayoutManager layoutManager = new LinearLayoutManager(instance);
        lv_member_goods.addItemDecoration(new SpaceItemDecoration(0,0,0,30));
        lv_member_goods.setLayoutManager(layoutManager);
        // Turns off the RecyclerView's own nested scrolling.
        lv_member_goods.setNestedScrollingEnabled(false);
        // The list must exist before the first response arrives, because onSuccess appends to it.
        mDongData = new ArrayList<>();
        initData(yema);
    }

    /**
     * 添加FOOTERVIEW
     */
    private View addFooter() {
        // The footer's text_more has no ButterKnife binding. Setting this activity as its listener
        // is what sends its clicks to the text_more case in onClick.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        return footerLayout;
    }

    /**
     * current is the goods page to fetch. The page counter only moves forward inside onSuccess, so
     * calls made before a response lands ask for the same page.
     */
    public void initData(int current) {
        pd = new ProgressDialog(instance);
        pd.setMessage("请稍后...");
        pd.show();
        RequestParams params = new RequestParams(StringUtils.GLAFLYMEMBEROPEN);
        // The body goes out as JSON rather than form fields, e.g.
        // {"UserID":"0","UserToken":"","Goodsyema":"0"} before any login data is stored.
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("UserID", userid);
        map.put("UserToken", userToken);
        map.put("Goodsyema", ""+current);
        params.setBodyContent((new JSONObject(map)).toString());
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false means a cached copy is never used, so each call goes to the
                // network.
                return false;
                // true: 信任缓存数据, 不在发起请求, 回调onSuccess, 结束本次请求.
                // false: 不信任缓存数据, 继续发起请求, 并用请求响应数据回调onSuccess.
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                MemberShipOpenModel memberShipOpenModel = gson.fromJson(result,MemberShipOpenModel.class);
                // Any other status leaves the screen, the goods list and yema unchanged.
                if(memberShipOpenModel.getStatus()==200){
                    itemBean = memberShipOpenModel.getItems();
                    tv_member_what.setText(itemBean.getMembershipNotesTitle());
                    // Four leading tabs indent the first line of the description text.
                    tv_member_description.setText("\t\t\t\t"+itemBean.getMembershipNotesContent());
                    tv_join_condition.setText(itemBean.getJoinCondition());
                    // An identity of "no" or "其他" shows one join image. Any other identity shows
                    // the other one.
                    if(itemBean.getLicenseUserIdentity().equals("no")||itemBean.getLicenseUserIdentity().equals("其他")){
                        iv_join_member.setImageResource(R.mipmap.icon_jiaru_xq);
                    }else{
                        iv_join_member.setImageResource(R.mipmap.icon_lijijiaru_xq);
                    }
                    // Fee items are read by position: 0 fills the normal row, 1 the recommend row
                    // and 2 the trainer row. These match the indices used in switchState and
                    // showPayDialog.
                    if(itemBean.getMembershipFeeItems()!=null&&itemBean.getMembershipFeeItems().size()!=0){
                        tv_year_normal.setText(itemBean.getMembershipFeeItems().get(0).getMembershipFeeYears());
                        tv_price_normal.setText(itemBean.getMembershipFeeItems().get(0).getMembershipFeeMoney());
                        tv_time_normal.setText(itemBean.getMembershipFeeItems().get(0).getDailyMembershipFee());
                        tv_year_recommend.setText(itemBean.getMembershipFeeItems().get(1).getMembershipFeeYears());
                        tv_price_recommend.setText(itemBean.getMembershipFeeItems().get(1).getMembershipFeeMoney());
                        tv_time_recommend.setText(itemBean.getMembershipFeeItems().get(1).getDailyMembershipFee());
                        tv_year_trainer.setText(itemBean.getMembershipFeeItems().get(2).getMembershipFeeYears());
                        tv_price_trainer.setText(itemBean.getMembershipFeeItems().get(2).getMembershipFeeMoney());
                        tv_time_trainer.setText(itemBean.getMembershipFeeItems().get(2).getDailyMembershipFee());
                    }
                    // Appends this page's goods to the list of everything loaded so far. The first
                    // adapter is instead built from this page's own list.
                    for(int i = 0; i<itemBean.getMembershipGoodsItems().size();i++){
                        mDongData.add(itemBean.getMembershipGoodsItems().get(i));
                    }
                    news_size = memberShipOpenModel.getCount();
                    // The page counter advances only here, e.g. 0 becomes 1 after the first
                    // success, so the next loadData asks for page 1.
                    yema++;
                    // Sends what=1 to h, which builds or refreshes the goods adapter in
                    // handleMessage.
                    Message m = Message.obtain(h, 1);
                    h.sendMessage(m);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished closes the progress dialog after a success, an error or a cancel
                // alike.
                pd.dismiss();
            }
        });
    }

    /**
     * Case 1 runs after each status-200 response. Case 2 shows the end-of-list state once at least
     * one page has loaded.
     */
    private Handler h = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // On the first update the adapter and footer are created and attached. After
                    // loadData has raised index, the adapter is handed the whole mDongData, and
                    // the footer's "more" text comes back in place of the progress bar.
                    if(index == 0){
                        memberShipGoodsAdapter = new MemberShipGoodsRCFooterAdapter(instance,itemBean.getMembershipGoodsItems(),onClickDeleteButtonListener);
                        View footer = addFooter();
                        memberShipGoodsAdapter.addFooterView(footer);
                        lv_member_goods.setAdapter(memberShipGoodsAdapter);
                    }else{
                        memberShipGoodsAdapter.setmData(mDongData);
                        memberShipGoodsAdapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText(getResources().getString(R.string.the_end));
                        tv_more.setEnabled(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles both the ids bound by annotation and the footer's text_more, which reaches this
     * method through addFooter.
     */
    @Override
    @OnClick({R.id.iv_rightmenu, R.id.iv_leftback, R.id.rl_member_normal, R.id.rl_member_recommend, R.id.rl_member_trainer, R.id.iv_join_member, R.id.tv_agreement})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_rightmenu:
                share();
                break;
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.rl_member_normal:
                switchState(0);
                break;
            case R.id.rl_member_recommend:
                switchState(1);
                break;
            case R.id.rl_member_trainer:
                switchState(2);
                break;
            case R.id.iv_join_member:
                // An identity of "no" blocks joining. Otherwise the agreement box must be checked.
                // The "教练员" tier also needs the "教练员" identity, and the "推荐码" tier opens
                // WriteRecommendNumberActivity with fee item 1's amount instead of the pay dialog.
                if(itemBean.getLicenseUserIdentity().equals("no")){
                    ToastUtils.showToast(instance,"加入会员前需先添加飞行执照");
                }else{
                    //判断是否加入会员或推荐码
                    if(cb_agreement.isChecked()){
                        if(state.equals("教练员")){
                            if(itemBean.getLicenseUserIdentity().equals("教练员")){
                                showPayDialog();
                            }else{
                                ToastUtils.showToast(instance,"您尚未添加教练员飞行执照");
                            }
                        }else if(state.equals("推荐码")){
                            intent = new Intent(instance,WriteRecommendNumberActivity.class);
                            intent.putExtra("payMoney",itemBean.getMembershipFeeItems().get(1).getFeeMoney());
                            startActivity(intent);
                        }else{
                            showPayDialog();
                        }
                    }else{
                        ToastUtils.showToast(instance,"请先阅读并勾选用户协议哦");
                    }
                }
                break;
            case R.id.tv_agreement:
                // Opens the agreement URL from the response in a browser, with the given page
                // title.
                MethodUtils.jumpBrowser(instance,itemBean.getUserProtocolUrl(),"星途俱乐部会员用户协议");
                break;
            case R.id.text_more:
                loadData();
                break;
            default:
                break;
        }
    }
    /**
     * Written by showPayDialog. The pay-way listener later sends payMoneyN as the order amount.
     */
    String payMoney = "";
    int payMoneyN = 0;
    /**
     * Maps state to its fee item: "教练员" uses item 2, "推荐码" item 1 and any other value item 0. For
     * a fee of 300 this gives "¥ 300" for display and 300 for the order.
     */
    private void showPayDialog(){
        if(state.equals("教练员")){
            payMoney = "¥ "+itemBean.getMembershipFeeItems().get(2).getFeeMoney();
            payMoneyN = itemBean.getMembershipFeeItems().get(2).getFeeMoney();
        }else if(state.equals("推荐码")){
            payMoney = "¥ "+itemBean.getMembershipFeeItems().get(1).getFeeMoney();
            payMoneyN = itemBean.getMembershipFeeItems().get(1).getFeeMoney();
        }else{
            payMoney = "¥ "+itemBean.getMembershipFeeItems().get(0).getFeeMoney();
            payMoneyN = itemBean.getMembershipFeeItems().get(0).getFeeMoney();
        }
        // The amount is wrapped in a font tag that colours it red wherever the dialog renders the
        // title as HTML.
        String highlighted="<font color='#ff0000'>"+payMoney+"</font>";
        SelectPayWayDialog dialog = new SelectPayWayDialog(instance,"应付金额: "+highlighted,listener);
        dialog.show();
    }
    /**
     * 选择支付方式
     */
    OnPayWayClickListener listener = new OnPayWayClickListener() {
        @Override
        public void onItemPayClick(String way) {
            // An empty way string counts as a cancelled payment. Any other value requests an order
            // with the current state, an empty fourth argument, the chosen way and the amount as
            // text, e.g. "300".
            if(way.equals("")){
                ToastUtils.showToast(instance,"您已取消支付");
            }else{
                NetConnectionUtils.getMemberOpenOrderId(userid,userToken,state,"",way,payMoneyN+"",instance);
            }
        }
    };
    /**
     * All three rows are reset to the unselected background first, so exactly one row stays
     * highlighted. Any index other than 1 or 2 selects "飞行员". The parameter shadows the paging
     * field index, which is left unchanged.
     */
    private void switchState(int index) {
        rl_member_normal.setBackgroundResource(R.mipmap.kongjian_moren_xq);
        rl_member_recommend.setBackgroundResource(R.mipmap.kongjian_moren_xq);
        rl_member_trainer.setBackgroundResource(R.mipmap.kongjian_moren_xq);
        if(index == 1){
            state = "推荐码";
            rl_member_recommend.setBackgroundResource(R.mipmap.kongjian_yixuan_xq);
        }else if(index == 2){
            state = "教练员";
            rl_member_trainer.setBackgroundResource(R.mipmap.kongjian_yixuan_xq);
        }else{
            state = "飞行员";
            rl_member_normal.setBackgroundResource(R.mipmap.kongjian_yixuan_xq);
        }

    }

    private void share() {
        // The share dialog is only built when the network is up. Otherwise a toast is shown.
        if(!NetWorkUtils.isConnected(instance)){
            ToastUtils.showToast(instance,"您的网络不畅通哦");
        }else{
            ShareModel shareData = new ShareModel();
            shareData.setPicpath(itemBean.getSharePicpath());
            shareData.setTitle(itemBean.getShareTitle());
            shareData.setUrl(itemBean.getShareUrl());
            shareData.setContent(itemBean.getShareContent());
            // The fixed id "0" and the module name "ShareMemberPage" label this share as coming
            // from the membership page.
            shareData.setId("0");
            shareData.setShareModule("ShareMemberPage");
            ShareSheetDialog dialog = new ShareSheetDialog(instance, instance).builder().setTitle("").setShareModel(shareData)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
    private void loadData() {
        // index goes up before the request is made, so the handler's next update refreshes the
        // existing adapter instead of building a new one.
        index = index + 10;
        // With news_size 25 and 20 goods loaded, page yema is requested. Once all 25 are loaded,
        // the footer shows the end text and is disabled, so no more requests are made.
        if(news_size==mDongData.size()){
            tv_more.setText(getResources().getString(R.string.the_end));
            tv_more.setEnabled(false);
        }else{
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            initData(yema);
        }
    }
}
