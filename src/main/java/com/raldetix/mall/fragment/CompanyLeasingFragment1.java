/*
 * Shows the sale summary of one leasing item: title, price, struck-through guide price, aircraft
 * type, brand, model, company name and logo, plus a rolling image banner with dot indicators. The
 * data arrives as a sticky RCView6 event on the main thread, so it is still delivered when it was
 * posted before this fragment registered in initView. onEvents fills the views, rebuilds the
 * banner through initViewPager, initDot and initRollViewPager in that order, then removes the
 * sticky event. A scroll listener shows rl_last at the bottom of the content and posts
 * NoticeLastModel on a second stop there. The share button builds a ShareModel from the last
 * received item.
 */
package com.raldetix.mall.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.example.admin.flycenterpro.eventbus.RCView6;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.CommonUtil;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ObserveScrollView;
import com.example.admin.flycenterpro.view.RollViewPager;
import com.example.admin.flycenterpro.view.ShareDialog;
import com.raldetix.mall.activity.CompanyLeasingDetailActivity;
import com.raldetix.mall.model.MallLeasingDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment relies on the view and context fields and on the initView/initData hooks inherited
 * from BaseFragment.
 */
@SuppressLint("ValidFragment")
public class CompanyLeasingFragment1 extends BaseFragment implements View.OnClickListener {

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
     * Becomes true on the first scroll end at the bottom and false again on the second, which is
     * the one that posts NoticeLastModel. Any scroll end away from the bottom also resets it, so
     * only two consecutive stops at the bottom send the notice.
     */
    boolean isvisible = false;
    List<String> titleLists;
    /**
     * Banner picture paths in banner order. The photo viewer uses them when YuanItems is empty.
     */
    List<String> imageUrlLists;
    /**
     * Indicator views, shared by reference with the RollViewPager, which switches their
     * backgrounds as pages change.
     */
    List<View> dotLists;
    String userid;
    /**
     * The context captured in initView, used as the owner of the share dialog.
     */
    Activity instance;
    Intent intent;
    /**
     * Null until the first RCView6 arrives. share reads it, so a share before that point ends in
     * the failure toast.
     */
    MallLeasingDetailModel.SPItemsBean itemsBean;
    /**
     * Original-size image URLs. When this list is null or empty, the photo viewer falls back to
     * imageUrlLists.
     */
    ArrayList<String> YuanItems = new ArrayList<>();
    ShareModel shareData;

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflates, binds and registers only the first time. Later calls reuse the same view but
        // still run init again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_leasing1, null);
            ButterKnife.bind(this, view);
            // Registration comes after ButterKnife.bind because registering can deliver a pending
            // sticky RCView6 at once, and onEvents writes into the bound views.
            EventBus.getDefault().register(this);
        }
        this.instance = context;
        init();
        return view;
    }

    @Override
    public void onDestroy() {
        // Balances the one-time registration in initView, so the bus stops delivering to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        refreshUserid();
        ll_share.setOnClickListener(this);
        scroll_container.setScroll(new ObserveScrollView.Scroll() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScrollEnd(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //当前容器内容高度-当前容器的高度==当前容器垂直滚动的距离
                if ((scroll_container.getChildAt(0).getHeight() - scroll_container.getHeight()) == scrollY) {
                    rl_last.setVisibility(View.VISIBLE);
                    //进入底部
                    if (isvisible) {
                        EventBus.getDefault().post(new NoticeLastModel(true));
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

    //接收来自Activity的消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvents(RCView6 rcView6) {
        itemsBean = rcView6.itemsBean;
        tv_saleTitle.setText(itemsBean.getSP_ShouMai_title());
        // A case-insensitive "yes" shows the real price; any other value shows a fixed label
        // instead.
        if (itemsBean.getSP_Price_YNshow().toLowerCase().equals("yes")) {
            tv_salePrice.setText(itemsBean.getSP_ShouMai_price());
        } else {
            tv_salePrice.setText("线下询价");
        }

        tv_salePriceZhidao.setText(itemsBean.getSP_ShouMai_zdprice());
        // ORs the strike-through flag into the existing paint flags, so the guide price is crossed
        // out while its other paint settings stay as they were.
        tv_salePriceZhidao.getPaint().setFlags(tv_salePriceZhidao.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_airplanetype.setText(itemsBean.getSP_jixing_name());
        tv_brand.setText(itemsBean.getSP_Pinpai());
        tv_xinghao.setText(itemsBean.getSP_Xinghao());

        tv_companyintro.setText(itemsBean.getSP_CompanyName());
        Glide.with(context)
                .load(itemsBean.getSP_CompanyLogo())
                .into(iv_companylogo);
        // The cast requires the getter to return an ArrayList, or this line throws
        // ClassCastException.
        YuanItems = (ArrayList<String>) itemsBean.getSP_bannerYuan_items();//实例化原图
        initViewPager(itemsBean.getSP_banner_Items());
        if (itemsBean != null) {
            // Removing the sticky event stops it from being delivered again on a later
            // registration.
            EventBus.getDefault().removeStickyEvent(rcView6);
        }
    }


    public void refreshUserid() {
        // Reads the stored user id, and falls back to "0" when none is saved.
        userid = SharePreferenceUtils.getParam(context, "userid", "0").toString();
    }

    //处理商品描述的图片的展示
    public void initViewPager(List<MallLeasingDetailModel.SPItemsBean.SPBannerItemsBean> data) {
        titleLists = new ArrayList<>();
        imageUrlLists = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            titleLists.add("");
            imageUrlLists.add(data.get(i).getPicpath());
        }
        // 初始化小圆圈
        initDot(imageUrlLists.size());
        // 初始化RollViewPager
        initRollViewPager();
    }

    // 初始化RollViewPager
    public void initRollViewPager() {
        RollViewPager mViewPager;
        // Receives the dot list and the focused and normal drawables. A page click opens the photo
        // viewer at that page's index.
        mViewPager = new RollViewPager(context, dotLists,
                R.drawable.dot_focus_ll, R.drawable.dot_normal_ll, new RollViewPager.OnPagerClickCallBack() {
            @Override
            public void pagerClickCallBack(int position) {
                Intent intent = new Intent(context, PhotoViewMineActivity.class);
                // Prefers the original-size images. The banner URLs are used only when no
                // originals exist, so the Index still points at the clicked page.
                if (YuanItems == null || YuanItems.size() == 0) {
                    intent.putExtra("PhotoList", (ArrayList<String>) imageUrlLists);
                } else {
                    intent.putExtra("PhotoList", YuanItems);
                }
                intent.putExtra("Index", position);
                startActivity(intent);
            }
        });

        mViewPager.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager.setImageUrlList(imageUrlLists);
        mViewPager.startRoll();
        // 設置顯示的部分
        top_news_viewpager.removeAllViews();
        top_news_viewpager.addView(mViewPager);
    }

    private void initDot(int size) {
        dotLists = new ArrayList<View>();
        // 將點點加入到ViewGroup中
        dots_ll.removeAllViews();

        // Each dot is 12dp square with 20px margins left and right. Only the first dot starts in
        // the focused style, for example three images give one focused dot and two normal ones.
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    CommonUtil.dip2px(context, 12),
                    CommonUtil.dip2px(context, 12));
            View dot = new View(context);
            params.setMargins(20, 0, 20, 0);
            dot.setLayoutParams(params);
            if (i == 0) {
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
        // Posting defers the scroll until after layout, so fullScroll acts on the measured content
        // and starts the page at the top.
        scroll_container.post(new Runnable() {
            @Override
            public void run() {
                scroll_container.fullScroll(scroll_container.FOCUS_UP);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // ll_share is the only view this fragment registers as a click target.
        switch (v.getId()) {
            case R.id.ll_share:
                share();
                break;
        }
    }

    private void share() {
        // Offline, only a toast is shown and no dialog is built.
        if (!NetWorkUtils.isConnected(context)) {
            ToastUtils.showToast(context, "您的网络不畅通哦");
        } else {
            // Any exception while building or showing the share, for example a null itemsBean, is
            // turned into the failure toast.
            try {
                shareData = new ShareModel();
                shareData.setPicpath(itemsBean.getSharePicpath());
                shareData.setTitle(itemsBean.getShareTitle());
                shareData.setUrl(itemsBean.getSP_ShareUrl());
                shareData.setContent(itemsBean.getShareContent());
                // Takes the id from the static field on CompanyLeasingDetailActivity.
                // Concatenating with an empty string turns it into text.
                shareData.setId(CompanyLeasingDetailActivity.leasingId + "");
                shareData.setShareModule("ShareShopFjzlM");
                ShareDialog shareDialog = new ShareDialog(instance, shareData);
                shareDialog.show();
            } catch (Exception e) {
                ToastUtils.showToast(context, "分享失败");
            }


        }

    }
}
