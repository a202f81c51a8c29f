/*
 * Shows the user's coupons in three tabs (unused, used, expired), each backed by its own fragment
 * in a ViewPager. onCreate finds the views, wires the back and explanation buttons, and calls
 * initData. initData builds the pages, links the TabLayout to the pager, opens the tab given by
 * the intent extra "index", and colours tab titles by hand. It colours the initial tab once and
 * then recolours titles on every selection change. tv_send opens JumpBrowserActivity with a fixed
 * explanation URL.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyViewPagerAdapter;
import com.example.admin.flycenterpro.fragment.AlreadyFailureFragment;
import com.example.admin.flycenterpro.fragment.AlreadyUsedFragment;
import com.example.admin.flycenterpro.fragment.NotUseFragment;
import com.example.admin.flycenterpro.model.SelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Static, and assigned only in setUpView, which this class does not call itself; initData and
     * onClick use it as the Context.
     */
    public static MyCouponActivity instance =null;
    private TabLayout mTablayout;
    private ViewPager viewPager;
    private MyViewPagerAdapter pagerAdapter;
    private List<SelectItem> itemList;
    private TextView tv_send;
    public  LinearLayout iv_leftback;
    private TextView tv_title;

    /**
     * Page opened in JumpBrowserActivity when tv_send is tapped.
     */
    public  String url="http://www.shop.example/w_site/CP_NewsFlash/productNewsFlashDetail.html?KX_ID=91&AppTop_YNshow=no";
    private AlreadyFailureFragment alreadyFailureFragment;
    private AlreadyUsedFragment alreadyUsedFragment;
    private NotUseFragment notUseFragment;
    /**
     * Position of the tab to open first, read from the intent extra.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        mTablayout = (TabLayout) findViewById(R.id.coupon_tablayout);
        viewPager = (ViewPager) findViewById(R.id.mviewpager);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_send = (TextView) findViewById(R.id.tv_send);
        iv_leftback = (LinearLayout) findViewById(R.id.iv_leftback);
        tv_send.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        initData();
    }

    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void setUpView() {
        instance = this;
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    private void initData() {
        tv_title.setText("我的优惠");
      // Defaults to 0, the unused-coupon tab, when the extra is absent.
      index = getIntent().getIntExtra("index",0);

        itemList = new ArrayList<>();
         notUseFragment = new NotUseFragment();
         alreadyFailureFragment = new AlreadyFailureFragment();
        alreadyUsedFragment = new AlreadyUsedFragment();
        // The order of adding sets the tab positions: 0 is 未使用, 1 is 已使用 and 2 is 已失效. For
        // example, an index of 2 opens the expired tab.
        itemList.add(new SelectItem(notUseFragment, "未使用"));
        itemList.add(new SelectItem(alreadyUsedFragment,"已使用"));
        itemList.add(new SelectItem(alreadyFailureFragment, "已失效"));

        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setSelects(itemList);
        viewPager.setAdapter(pagerAdapter);

        // Called after the adapter is set, so the tabs are built for the pages already in place.
        mTablayout.setupWithViewPager(viewPager);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        if (index != 0) {
            viewPager.setCurrentItem(index);
        }else {
            viewPager.setCurrentItem(0);
        }
        // Reaches into the TabLayout's own view tree: child 0 is the tab strip, and child 1 of a
        // tab view is taken as its title TextView. This colours the current tab's title as selected.
        LinearLayout ll_parent = (LinearLayout) mTablayout.getChildAt(0);
        // Uses the pager's current item rather than index, so the coloured title matches the page
        // actually shown.
        LinearLayout ll_menus = (LinearLayout) ll_parent.getChildAt(viewPager.getCurrentItem());
        TextView title = (TextView) ll_menus.getChildAt(1);
        title.setTextColor(ContextCompat.getColor(instance, R.color.tab_selector));
        //设置标签的点击事件
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Uses the same view-tree path as the initial colouring, indexed by the newly
                // selected tab's position.
                LinearLayout ll_parent = (LinearLayout) mTablayout.getChildAt(0);
                LinearLayout ll_menus = (LinearLayout) ll_parent.getChildAt(tab.getPosition());
                TextView title = (TextView) ll_menus.getChildAt(1);
                title.setTextColor(ContextCompat.getColor(instance, R.color.tab_selector));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout ll_parent = (LinearLayout) mTablayout.getChildAt(0);
                LinearLayout ll_menus = (LinearLayout) ll_parent.getChildAt(tab.getPosition());
                TextView title = (TextView) ll_menus.getChildAt(1);
                title.setTextColor(ContextCompat.getColor(instance, R.color.tab_unselector));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
         case  R.id.tv_send:
            // JumpBrowserActivity receives the page through the "url" and "title" extras.
            Intent intent = new Intent(instance,JumpBrowserActivity.class);
             intent.putExtra("url",url);
             intent.putExtra("title","优惠券说明");
             startActivity(intent);
             break;
        }
    }
}
