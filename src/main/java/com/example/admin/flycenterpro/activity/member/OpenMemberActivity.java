/*
 * Shows the two membership levels as swipeable pages under a tab strip, and lets the user share a
 * membership page. onCreate binds the views and reads the memberState extra. It then calls
 * initDate, which builds the beginner and professional fragments, wires both tab strips to the
 * same ViewPager, and finally calls getShareMessage. getShareMessage posts the stored user id and
 * token, and fills the share fields when the reply status is 200. A touch listener on the scroll
 * view shows a second, pinned tab strip once the content has scrolled far enough, and hides it
 * near the top.
 */
package com.example.admin.flycenterpro.activity.member;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.BaseActivity;
import com.example.admin.flycenterpro.adapter.MyViewPagerAdapter;
import com.example.admin.flycenterpro.fragment.memberfragment.BeginnerNewMemberFragment;
import com.example.admin.flycenterpro.fragment.memberfragment.ProfessionMemberFragment;
import com.example.admin.flycenterpro.model.SelectItem;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.memberbean.OpenMemberBean;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.example.admin.flycenterpro.view.WrapContentHeightViewPager;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The BaseActivity hooks setUpContentView, setUpView and setUpData are left empty, so all setup
 * happens in onCreate and initDate.
 */
public class OpenMemberActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout member_tablayout;
    private TabLayout member_tablayout_two;
    private NestedScrollView myScrollView;
    private Intent newIntent;
    /**
     * Only assigned here, so it stays 0 and initDate always opens the first page.
     */
    private int index = 0;
    private BeginnerNewMemberFragment beginnerFragment;
    private ProfessionMemberFragment professionFragment;
    private List<SelectItem> itemList;
    /**
     * Never assigned beyond this empty value, so share() always picks the ShareShopCommodity
     * module.
     */
    private String type = "";
    private MyViewPagerAdapter pagerAdapter;
    private WrapContentHeightViewPager viewPager;
    /**
     * Passed unchanged to both fragments; it is null if the starting Intent has no memberState
     * extra.
     */
    private String memberState = "";
    //会员没有开通的时候需要的背景图
    private TextView bg_image, tv_title;
    private LinearLayout iv_leftback;
    private RelativeLayout iv_rightmenu;
    private ShareModel shareData;
    private OpenMemberBean memberBean;
    private String userId;//用户的id
    private String userToken;//用户的token

    //分享的数据
    private String sharePicpath;
    private String shareTitle;
    private String shareUrl;
    private String shareContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_member);
        member_tablayout = (TabLayout) findViewById(R.id.member_tablayout);
        newIntent = getIntent();
        memberState = newIntent.getStringExtra("memberState");
        viewPager = (WrapContentHeightViewPager) findViewById(R.id.member_viewpager);
        bg_image = (TextView) findViewById(R.id.bg_image);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_rightmenu = (RelativeLayout) findViewById(R.id.iv_rightmenu);
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        tv_title.setText("会员中心");
        iv_leftback = (LinearLayout) findViewById(R.id.iv_leftback);
        iv_leftback.setOnClickListener(this);
        member_tablayout_two = (TabLayout) findViewById(R.id.member_tablayout_two);
        member_tablayout_two = (TabLayout) findViewById(R.id.member_tablayout_two);
        myScrollView = (NestedScrollView) findViewById(R.id.nest);

        // Every touch on the scroll view goes through TouchListenerImpl, which drives the pinned
        // tab strip.
        myScrollView.setOnTouchListener(new TouchListenerImpl());
        // Must come after the views above are bound, because initDate uses viewPager,
        // member_tablayout and bg_image.
        initDate();
        // The pinned strip's tab views are resized with post, so the margin change runs after
        // onCreate returns and the tabs exist.
        if (member_tablayout_two.getVisibility() == View.VISIBLE) {
            member_tablayout_two.post(new Runnable() {
                @Override
                public void run() {
                    setIndicator(member_tablayout_two, 40, 40);
                }
            });
        }
    }

    /**
     * Only observes: onTouch returns false, so the NestedScrollView still scrolls normally. On
     * ACTION_MOVE it toggles the pinned strip by scroll offset. At 15px or less the strip is
     * hidden; at 50px or more it is shown. Between 16 and 49 nothing changes, so scrollY 30 keeps
     * the current state.
     */
    private class TouchListenerImpl implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Re-applied on every touch because each setupWithViewPager call below rebuilds the
            // tab views and drops their custom margins.
            if (member_tablayout_two.getVisibility() == View.VISIBLE) {
                member_tablayout_two.post(new Runnable() {
                    @Override
                    public void run() {
                        setIndicator(member_tablayout_two, 40, 40);
                    }
                });
            }
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int scrollY = view.getScrollY();
                    int height = view.getHeight();
                    int scrollViewMeasuredHeight = myScrollView.getChildAt(0).getMeasuredHeight();
                    if (scrollY <= 15) {
                        System.out.println("滑动到了顶端 view.getScrollY()=" + scrollY);
                        member_tablayout_two.setVisibility(View.GONE);
                    }
                    if (scrollY >= 50) {
                        member_tablayout_two.setVisibility(View.VISIBLE);
                        // Runs on every move event past 50px and rebuilds the strip's tabs from
                        // the adapter titles each time.
                        member_tablayout_two.setupWithViewPager(viewPager);
                    }

                    break;
            }

            return false;
        }
    }

    @Override
    protected void setUpContentView() {

    }

    /**
     * The order of itemList fixes the page positions: 0 is beginner and 1 is professional. This
     * matches the index passed to each fragment and the position check in onTabSelected.
     */
    public void initDate() {
        itemList = new ArrayList<>();

        beginnerFragment = new BeginnerNewMemberFragment(viewPager, 0, memberState);
        professionFragment = new ProfessionMemberFragment(viewPager, 1, memberState);
        // 进行viewpager的适配
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        itemList.add(new SelectItem(beginnerFragment, "入门级会员"));
        itemList.add(new SelectItem(professionFragment, "专业级会员"));
        pagerAdapter.setSelects(itemList);
        viewPager.setAdapter(pagerAdapter);
        // 设置ViewPager预加载Fragment的个数为2
        viewPager.setOffscreenPageLimit(2);

        member_tablayout.setupWithViewPager(viewPager);
        // Both branches end up selecting index, since index 0 is the only other case.
        if (index != 0) {
            viewPager.setCurrentItem(index);
        } else {
            viewPager.setCurrentItem(0);
        }
        // Only swaps the background picture. Position 0 gets the beginner image, and any other
        // position gets the professional one.
        member_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    bg_image.setBackgroundResource(R.mipmap.bg_huiyuan_xqw);
                } else {
                    bg_image.setBackgroundResource(R.mipmap.bg_huiyuan_zhuanye_xq);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Deferred until member_tablayout is laid out. resetHeight is called with 0 here and with
        // the new position in onPageSelected, so the pager is re-measured for whichever page is
        // showing.
        member_tablayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(member_tablayout, 40, 40);
                viewPager.resetHeight(0);
            }
        });

        // 设置切换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                /** 重新设置viewpager高度 */
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Started last, so the share data loads while the user is still reading the pages.
        getShareMessage();
    }

    /**
     * Relies on TabLayout holding its tab views in a private LinearLayout field named slidingTabIndicator.
     * Each tab gets an equal share of the width, minus the margins on both sides. The dip values
     * are converted with the system display metrics and truncated. For example, 40dp at density
     * 2.0 gives 80px and at 1.5 gives 60px.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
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
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the space left after margins evenly. For example, two
            // tabs on a 1080px strip at density 2.0 use 4×80px of margins, leaving 760px, so each
            // tab view gets 380px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void setUpView() {

    }


    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    /**
     * Reads the saved login id (default "0") and token, then posts them as a JSON body with the
     * membership type fixed to the professional level. The reply arrives asynchronously, so
     * share() may run before these fields are set. Errors, cancellation and non-200 replies leave
     * the fields as they were.
     */
    public void getShareMessage() {
        //获取到存储在本地的登录成功之后返回的信息
        userId = SharePreferenceUtils.getParam(this, "userid", "0").toString();
        //用户的token
        userToken = SharePreferenceUtils.getParam(this, "userToken", "").toString();

        //请求专业会员的数据
        RequestParams params = new RequestParams(StringUtils.OPENMEMBER);
        //使用json来传递类型
        params.setAsJsonContent(true);
        //使用Map集合来存储用户的认证信息
        Map<String, Object> map = new HashMap<>();
        //添加用户的id
        map.put("UserID", userId);
        map.put("UserToken", userToken);
        //添加会员的类型
        map.put("MembershipType", "专业级会员");
        JSONObject jsonObject = new JSONObject(map);
        //在设置内容的时候加上toString()
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                memberBean = gson.fromJson(s, OpenMemberBean.class);
                // Any status other than 200 keeps the previous share values; on the first load
                // they stay null.
                if (memberBean.getStatus() == 200) {
                    sharePicpath = memberBean.getItems().getSharePicpath();//分享图标的物理路径
                    shareTitle = memberBean.getItems().getShareTitle();//分享标题
                    shareUrl = memberBean.getItems().getShareUrl(); //分享的Url
                    shareContent = memberBean.getItems().getShareContent();//描述
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Has three outcomes. Offline shows a toast. Share data not yet loaded (shareUrl null) shows a
     * toast and starts a new fetch, so a later tap can succeed. Otherwise it builds a ShareModel
     * from the fetched fields and opens the share sheet, with cancelling and outside-touch
     * dismissal turned off.
     */
    private void share() {
        // 检查是否连接网络，没有连接时提示需要检查网络之后再分享
        if (!NetWorkUtils.isConnected(OpenMemberActivity.this)) {
            ToastUtils.showToast(OpenMemberActivity.this, "您的网络不畅通哦");
        } else if (shareUrl == null) {
            // 分享数据还没有获取到，重新请求
            ToastUtils.showToast(OpenMemberActivity.this, "分享信息获取失败，请稍后再试");
            getShareMessage();
        } else {
            shareData = new ShareModel();
            shareData.setPicpath(sharePicpath);
            shareData.setTitle(shareTitle);
            shareData.setUrl(shareUrl);
            shareData.setContent(shareContent);
            shareData.setId("");
            // type 不为空时按拼团商品分享
            if (!TextUtils.isEmpty(type)) {
                shareData.setShareModule("ShareShopCommodityPintuan");
            } else {
                shareData.setShareModule("ShareShopCommodity");
            }
            new ShareSheetDialog(OpenMemberActivity.this, OpenMemberActivity.this).builder()
                    .setTitle("")
                    .setShareModel(shareData)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }
    }


    @Override
    public void onClick(View view) {
        // The back button finishes the activity, and the right menu opens sharing; other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                share();
                break;
        }
    }
}
