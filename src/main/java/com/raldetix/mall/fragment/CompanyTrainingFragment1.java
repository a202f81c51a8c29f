/*
 * Shows a training product's detail: price and spec texts, the company logo, an auto-rolling image
 * banner with dots, and a share button. initView inflates and binds once, registers with
 * greenrobot EventBus and sets up the listeners. The sticky RCView7 event then delivers the item,
 * which fills the texts and builds the banner through initViewPager, initDot and initRollViewPager
 * in that order. Reaching the bottom of the scroll shows rl_last, and a second consecutive stop
 * there posts NoticeLastModel. Sharing reads the delivered item, so the event must arrive first.
 */
package com.raldetix.mall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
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
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.eventbus.NoticeLastModel;
import com.example.admin.flycenterpro.eventbus.RCView7;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.CommonUtil;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ObserveScrollView;
import com.example.admin.flycenterpro.view.RollViewPager;
import com.example.admin.flycenterpro.view.ShareDialog;
import com.raldetix.mall.activity.CompanyTrainingDetailActivity;
import com.raldetix.mall.model.MallTrainingDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class CompanyTrainingFragment1 extends BaseFragment implements View.OnClickListener{
    @Bind(R.id.iv_companylogo)
    ImageView iv_companylogo;
    @Bind(R.id.tv_companyintro)
    TextView tv_companyintro;
    @Bind(R.id.top_news_viewpager)
    LinearLayout top_news_viewpager;
    @Bind(R.id.dots_ll)
    LinearLayout dots_ll;
    @Bind(R.id.fl_container)
    FrameLayout fl_container;
    @Bind(R.id.rl_last)
    RelativeLayout rl_last;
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
    @Bind(R.id.tv_airplanetype)
    TextView tv_airplanetype;
    @Bind(R.id.tv_brand)
    TextView tv_brand;
    @Bind(R.id.tv_xinghao)
    TextView tv_xinghao;

    /**
     * Dot views built by initDot. They must be filled before initRollViewPager passes them to the
     * pager.
     */
    List<View> dotLists;
    /**
     * Records whether the previous scroll end was already at the bottom; see onScrollEnd.
     */
    boolean isvisible = false;
    /**
     * Set only by onEvents. share reads it, so it is null until the sticky event arrives.
     */
    MallTrainingDetailModel.SPItemsBean itemsBean;
    String userid;
    ShareModel shareData;
    Intent intent;
    List<String> imageUrlLists;
    List<String> titleLists;
    /**
     * Full-size image URLs for the photo viewer. When null or empty, the banner's own URLs are
     * used.
     */
    ArrayList<String> YuanItems = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater) {
        if(view==null){
            view = inflater.inflate(R.layout.fragment_company_leasing1,null);
            ButterKnife.bind(this, view);
        }
        // Registers on every initView call. Because the subscriber is sticky, registering delivers
        // the latest RCView7 right away if one was posted. greenrobot EventBus throws when an
        // already registered object registers again, so onDestroyView must unregister before
        // initView runs again.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void init() {
        refreshUserid();
        ll_share.setOnClickListener(this);
        scroll_container.setScroll(new ObserveScrollView.Scroll() {
            @Override
            public void onScrollStart() {

            }
            @Override
            public void onScrollEnd(int x, int y, int oldX, int oldY) {
                // The child's height minus the viewport height is the largest scroll offset. For
                // example, 2400 − 1800 = 600, so stopping at y == 600 counts as the bottom.
                if((scroll_container.getChildAt(0).getHeight()-scroll_container.getHeight())==y){//判断滚动条是否滚动到了底部
                    rl_last.setVisibility(View.VISIBLE);
                    // The first stop at the bottom only arms isvisible. A second consecutive stop
                    // posts NoticeLastModel(true) and resets the flag, and a stop anywhere else
                    // disarms it.
                    if(isvisible){
                        EventBus.getDefault().post(new NoticeLastModel(true));
                        isvisible = false;
                    }else {
                        isvisible = true;
                    }
                }else{
                    rl_last.setVisibility(View.GONE);
                    isvisible = false;
                }
            }
        });
    }
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN )
    public void onEvents(RCView7 event){
        itemsBean = event.itemsBean;
        tv_saleTitle.setText(itemsBean.getSP_ShouMai_title());
        // toLowerCase lets "Yes" or "YES" show the real price. Any other value shows the "ask
        // price offline" text, and a null flag throws.
        if(itemsBean.getSP_Price_YNshow().toLowerCase().equals("yes")){
            tv_salePrice.setText(itemsBean.getSP_ShouMai_price());
        }else{
            tv_salePrice.setText("线下询价");
        }
        tv_salePriceZhidao.setText(itemsBean.getSP_ShouMai_zdprice());
        // ORs the strike-through flag into the existing paint flags so the other flags stay set.
        tv_salePriceZhidao.getPaint().setFlags(tv_salePriceZhidao.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_airplanetype.setText(itemsBean.getSP_jixing_name());
        tv_brand.setText(itemsBean.getSP_Pinpai());
        tv_xinghao.setText(itemsBean.getSP_Xinghao());
        tv_companyintro.setText(itemsBean.getSP_CompanyName());
        Glide.with(context).load(itemsBean.getSP_CompanyLogo()).into(iv_companylogo);
        // The cast needs getSP_bannerYuan_items to return an ArrayList at runtime; otherwise it
        // throws ClassCastException.
        YuanItems = (ArrayList<String>) itemsBean.getSP_bannerYuan_items();
        initViewPager(itemsBean.getSP_banner_Items());
        // Removing the sticky event stops it from being delivered again on the next registration.
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
    /**
     * Builds parallel lists with one empty title and one picture path per banner item, so both
     * lists end up with data.size() entries.
     */
    public void initViewPager(List<MallTrainingDetailModel.SPItemsBean.SPBannerItemsBean> data) {
        titleLists = new ArrayList<>();
        imageUrlLists = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            titleLists.add("");
            imageUrlLists.add(data.get(i).getPicpath());
        }
        // 将点点加入到ViewGroup中
        initDot(imageUrlLists.size());
        // Dots are built before the pager because initRollViewPager hands dotLists to the
        // RollViewPager constructor.
        initRollViewPager();
    }
    public void initRollViewPager() {
        RollViewPager mViewPager = new RollViewPager(context,
                dotLists, R.drawable.dot_focus_ll, R.drawable.dot_normal_ll,
                new RollViewPager.OnPagerClickCallBack() {
                    @Override
                    public void pagerClickCallBack(int position) {
                        Intent intent = new Intent(context, PhotoViewMineActivity.class);
                        // position indexes whichever list is sent, so YuanItems needs to line up
                        // one-to-one with the banner URLs.
                        if(YuanItems==null||YuanItems.size()==0){
                            intent.putExtra("PhotoList", (ArrayList<String>) imageUrlLists);
                        }else {
                            intent.putExtra("PhotoList", YuanItems);
                        }
                        intent.putExtra("Index", position);
                        startActivity(intent);
                    }
                });
        mViewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager.setImageUrlList(imageUrlLists);
        // 开始轮播
        mViewPager.startRoll();
        // Removing the old pager first makes a repeated event replace the banner instead of
        // stacking a second one.
        top_news_viewpager.removeAllViews();
        top_news_viewpager.addView(mViewPager);

    }
    /**
     * Creates size dots of 12dp square with 20px side margins. The first uses the focused drawable
     * and the rest the normal one. dotLists and dots_ll are reset first so repeated calls do not
     * accumulate dots.
     */
    private void initDot(int size) {
        dotLists = new ArrayList<>();
        dots_ll.removeAllViews();
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    CommonUtil.dip2px(context, 12), CommonUtil.dip2px(context, 12));
            View view = new View(context);
            params.setMargins(20, 0, 20, 0);
            view.setLayoutParams(params);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.point_focused);
            } else {
                view.setBackgroundResource(R.drawable.point_nomal);
            }
            dotLists.add(view);
            dots_ll.addView(view);
        }
    }
    @Override
    public void initData() {
        // Posting delays the call until after layout, so fullScroll(FOCUS_UP) works on the
        // measured content and lands at the top.
        scroll_container.post(new Runnable() {
            public void run() {
                scroll_container.fullScroll(View.FOCUS_UP);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_share://分享
                share();
                break;
        }
    }
    private void share() {//分享按钮点击事件
        // When offline, only a toast is shown and no ShareModel is built.
        if(!NetWorkUtils.isConnected(context)){
            ToastUtils.showToast(context,"您的网络不畅通哦");
        }else {
            shareData = new ShareModel();
            shareData.setPicpath(itemsBean.getSharePicpath());
            shareData.setTitle(itemsBean.getShareTitle());
            shareData.setUrl(itemsBean.getSP_ShareUrl());
            shareData.setContent(itemsBean.getShareContent());
            // The id comes from a static field on CompanyTrainingDetailActivity, and appending ""
            // turns it into a string.
            shareData.setId(CompanyTrainingDetailActivity.trainingId + "");
            shareData.setShareModule("ShareShopFxpxM");
            ShareDialog dialog = new ShareDialog(context, shareData);
            dialog.show();
        }
    }

    public void refreshUserid() {
        // Reads "userid" from shared preferences with "0" passed as the default, then converts the
        // result to a string with toString.
        userid = SharePreferenceUtils.getParam(context,"userid","0").toString();
    }
}
