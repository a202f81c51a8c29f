/*
 * Shows the sales summary of a mall product item on a scrollable page: a title, a live price and a
 * struck-through price, aircraft details, the company name and logo, and an image banner with page
 * dots. The data arrives as a sticky EventBus event handled on the main thread. That handler fills
 * the text views and rebuilds the banner through initViewPager, initDot and initRollViewPager, in
 * that order. Scrolling to the bottom shows a footer and, on a repeated stop there, posts a notice
 * event. The share button builds a share payload from the same received item.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.eventbus.NoticeLastModel;
import com.example.admin.flycenterpro.eventbus.RCView8;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.CommonUtil;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ObserveScrollView;
import com.example.admin.flycenterpro.view.RollViewPager;
import com.example.admin.flycenterpro.view.ShareDialog;
import com.raldetix.mall.activity.CompanyExpeDetailActivity;
import com.raldetix.mall.model.MallExpeDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class CompanyExpeFragment1 extends BaseFragment implements View.OnClickListener {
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
    @Bind(R.id.iv_companylogo)
    ImageView iv_companylogo;
    @Bind(R.id.tv_companyintro)
    TextView tv_companyintro;
    @Bind(R.id.tv_saleTitle)
    TextView tv_saleTitle;
    @Bind(R.id.tv_salePrice)
    TextView tv_salePrice;
    @Bind(R.id.tv_salePriceZhidao)
    TextView tv_salePriceZhidao;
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
    /**
     * Records that the previous scroll stop was already at the bottom; onScrollEnd arms and clears
     * it.
     */
    boolean isvisible = false;
    List<View> dotLists;
    List<String> imageUrlLists;
    List<String> titleLists;
    Intent intent;
    String userid;
    /**
     * Set only by onEvents and read by share, so sharing needs the event to have arrived first.
     */
    MallExpeDetailModel.SPItemsBean itemsBean;// 详细信息
    ShareModel shareData;
    /**
     * Full-size image URLs; when non-empty they replace the banner URLs in the photo viewer.
     */
    ArrayList<String> YuanItems = new ArrayList<>(); //原图集合
    /**
     * The inflated view is kept across calls and bound only once, but EventBus registration
     * happens on every call. onDestroyView unregisters, so each register is matched by one
     * unregister. Registering also delivers any pending sticky RCView8 event.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_leasing1, null);
            ButterKnife.bind(this, view);
        }
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Must run after binding, because it attaches listeners to bound views; it also re-reads
     * userid on every initView.
     */
    private void init() {
        refreshUserid();
        ll_share.setOnClickListener(this);
        scroll_container.setScroll(new ObserveScrollView.Scroll() {
            @Override
            public void onScrollStart() {

            }
            // The view is at the bottom when scrollY equals the child's height minus the viewport
            // height; for example, content 2000 and viewport 800 put the bottom at scrollY 1200.
            // The first stop at the bottom only arms isvisible. A second stop there in a row posts
            // NoticeLastModel(true) and disarms it. A stop anywhere else hides the footer and
            // disarms it.
            @Override
            public void onScrollEnd(int scrollX, int scrollY, int oldX, int oldY) {
                // 滚动到底部
                if ((scroll_container.getChildAt(0).getHeight() - scroll_container.getHeight()) == scrollY) {
                    rl_last.setVisibility(View.VISIBLE);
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

    /**
     * Sticky, so an item posted before this fragment registered still reaches it. The event is
     * removed once handled, so a later registration does not apply it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvents(RCView8 event) {
        itemsBean = event.itemsBean;
        tv_saleTitle.setText(itemsBean.getSP_ShouMai_title());
        // Lower-casing makes the yes check ignore case; any other value shows the offline price
        // inquiry text instead of the price.
        if(itemsBean.getSP_Price_YNshow().toLowerCase().equals("yes")){
            tv_salePrice.setText(itemsBean.getSP_ShouMai_price());
        }else {
            tv_salePrice.setText("线下询价");
        }
        tv_salePriceZhidao.setText(itemsBean.getSP_ShouMai_zdprice());
        // OR-ing in the strike-through flag keeps the paint's existing flags, so this second price
        // is drawn crossed out.
        tv_salePriceZhidao.getPaint().setFlags(tv_salePriceZhidao.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_airplanetype.setText(itemsBean.getSP_jixing_name());
        tv_brand.setText(itemsBean.getSP_Pinpai());
        tv_xinghao.setText(itemsBean.getSP_Xinghao());
        tv_companyintro.setText(itemsBean.getSP_CompanyName());
        Glide.with(context).load(itemsBean.getSP_CompanyLogo()).into(iv_companylogo);
        YuanItems = (ArrayList<String>) itemsBean.getSP_bannerYuan_items();
        initViewPager(itemsBean.getSP_banner_Items());
        // 移除粘性事件
        if (itemsBean != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Builds parallel lists holding one empty title and one image URL per banner item; an empty
     * list gives no dots and no pages. The dots must exist before the pager is built, since its
     * constructor receives dotLists.
     */
    public void initViewPager(List<MallExpeDetailModel.SPItemsBean.SPBannerItemsBean> data) {
        titleLists = new ArrayList<>();
        imageUrlLists = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            titleLists.add("");
            imageUrlLists.add(data.get(i).getPicpath());
        }
        initDot(imageUrlLists.size());
        initRollViewPager();
    }

    public void initRollViewPager() {
        // A tap opens the photo viewer at the tapped position. It passes the full-size list when
        // that list has entries and the banner URLs otherwise.
        RollViewPager mViewPager = new RollViewPager(context, dotLists, R.drawable.dot_focus_ll, R.drawable.dot_normal_ll,
                new RollViewPager.OnPagerClickCallBack() {
                    @Override
                    public void pagerClickCallBack(int position) {
                        Intent intent = new Intent(context, PhotoViewMineActivity.class);
                        if(YuanItems != null && YuanItems.size() != 0){
                            intent.putExtra("PhotoList", YuanItems);
                        }else {
                            intent.putExtra("PhotoList", (ArrayList<String>) imageUrlLists);
                        }
                        intent.putExtra("Index", position);
                        startActivity(intent);
                    }
                });
        mViewPager.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager.setImageUrlList(imageUrlLists);
        // 启动广告条播放
        mViewPager.startRoll();
        // 布局当中
        top_news_viewpager.removeAllViews();
        // The old pager is removed just above, so a second event replaces the banner instead of
        // stacking another one.
        top_news_viewpager.addView(mViewPager);
    }

    /**
     * Creates one 12dp dot per image, with 20 pixel side margins given as raw pixels, not dp. The
     * first dot starts focused to match the pager's first page. Old dots are removed first, so
     * counts do not add up across events.
     */
    private void initDot(int size) {
        dotLists = new ArrayList<View>();
        dots_ll.removeAllViews();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("deprecation")
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(context, 12), CommonUtil.dip2px(context, 12));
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
        // Posting defers the scroll until the view has been laid out, when its content height is
        // known and fullScroll can reach the top.
        scroll_container.post(new Runnable() {
            @Override
            public void run() {
                scroll_container.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share:
                share();
                break;
        }
    }

    /**
     * Stops with a toast when offline. Otherwise it copies the share fields from itemsBean, which
     * onEvents must already have set, and takes the id from the static
     * CompanyExpeDetailActivity.trainingId.
     */
    private void share() {
        if (!NetWorkUtils.isConnected(context)) {
            ToastUtils.showToast(context, "您的网络不畅通哦");
            return;
        }
        shareData = new ShareModel();
        shareData.setPicpath(itemsBean.getSharePicpath());
        shareData.setTitle(itemsBean.getShareTitle());
        shareData.setUrl(itemsBean.getSP_ShareUrl());
        shareData.setContent(itemsBean.getShareContent());
        shareData.setId(CompanyExpeDetailActivity.trainingId + "");
        shareData.setShareModule("ShareShopFxtyM");
        ShareDialog shareDialog = new ShareDialog(context, shareData);
        shareDialog.show();
    }

    /**
     * Reads the stored user id, falling back to the string "0" when none is saved.
     */
    public void refreshUserid() {
        userid = SharePreferenceUtils.getParam(context, "userid", "0").toString();
    }
}
