/*
 * Team-order list screen showing two fragments as tabs in a ViewPager, with a TabLayout on top.
 * onCreate inflates the layout and binds the views, then initData builds the tab entries and the
 * adapter, and initListener hooks up the back row. Binding has to happen before initData, which
 * uses pager and indicator. A static instance field tracks the live screen and is cleared on
 * destroy only while it still points at this object.
 */
package com.example.admin.flycenterpro.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyViewPagerAdapter;
import com.example.admin.flycenterpro.fragment.MyOrderTeamNofeeFragment;
import com.example.admin.flycenterpro.fragment.MyOrderTeamfeeFragment;
import com.example.admin.flycenterpro.model.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class MyOrderTeamActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.pager)
    ViewPager pager;

    public static MyOrderTeamActivity instance = null;
    List<SelectItem> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_team);
        instance = this;
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        lists = new ArrayList<>();
        MyOrderTeamNofeeFragment fragmentWeifu = new MyOrderTeamNofeeFragment();
        MyOrderTeamfeeFragment fragmentYifu = new MyOrderTeamfeeFragment();
        // The order of the adds fixes the tab order: index 0 is the "未消费" fragment and index 1 the
        // "已消费" one. Each SelectItem pairs a label with its fragment.
        lists.add(new SelectItem(fragmentWeifu, "未消费"));
        lists.add(new SelectItem(fragmentYifu, "已消费"));
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setSelects(lists);
        pager.setAdapter(pagerAdapter);
        // This runs after setAdapter, so the tab strip builds its tabs from the adapter's pages.
        indicator.setupWithViewPager(pager);
        pager.setCurrentItem(0);
    }

    private void initListener() {
        ll_leftback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_leftback:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance, already stored by its own onCreate, from
        // being cleared when an older one is destroyed later.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
