/*
 * Shows two pages of circles, the ones the user created and the ones the user joined, under a tab
 * strip, with a header button whose action follows the selected tab. onCreate sets the layout and
 * binds the views before initData and initListener, because both use the bound fields. initData
 * builds both MyCircleJoinFragment pages and the tab wiring. The shared MethodUtils.isfirstCome
 * flag decides whether onResume reloads the visible page. The activity registers itself in
 * MyApplication.activityStack and in the static instance field, and removes both on destroy.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.CreateGroupActivity;
import com.example.admin.flycenterpro.adapter.MyViewPagerAdapter;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.fragment.MyCircleJoinFragment;
import com.example.admin.flycenterpro.model.SelectItem;
import com.example.admin.flycenterpro.utils.MethodUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的圈子
 */
public class MyCircleActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Points at the live activity between onCreate and onDestroy; onClick uses it as the Intent
     * context.
     */
    public static MyCircleActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.pager)
    ViewPager pager;

    List<SelectItem> lists;
    MyCircleJoinFragment fragment1, fragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_circle);
        MyApplication.activityStack.add(this);
        instance = this;
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        MyApplication.activityStack.remove(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the entry here covers every way the screen closes, not only the back key and
        // the back button.
        MyApplication.activityStack.remove(this);
        // Cleared only if it still points here, so a newer instance created before this one is
        // destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    private void initData() {
        // Set to true here so the first onResume after creation skips the reload branch.
        MethodUtils.isfirstCome = true;
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setText("创建");
        tv_title.setText("圈子列表");
        lists = new ArrayList<>();
        // Page 0 gets type "Establish" and page 1 gets "Add"; onResume passes the same strings
        // back to queryFlyBaseInfo.
        fragment1 = new MyCircleJoinFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type","Establish");
        fragment1.setArguments(bundle);
        fragment2 = new MyCircleJoinFragment();
        Bundle bundle2=new Bundle();
        bundle2.putString("type","Add");
        fragment2.setArguments(bundle2);

        lists.add(new SelectItem(fragment1,"我创建的圈子"));
        lists.add(new SelectItem(fragment2,"我加入的圈子"));
        MyViewPagerAdapter adapter=new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setSelects(lists);
        pager.setAdapter(adapter);

        indicator.setupWithViewPager(pager);
        pager.setCurrentItem(0);
        // With two pages the limit is 2, so both fragments stay alive while the other page is
        // shown, and either can be refreshed from onResume.
        pager.setOffscreenPageLimit(lists.size());

        // Keeps tv_manage's label in step with the tab (创建 on tab 0, 加入 otherwise) and moves the
        // pager itself; onClick relies on this when it reads the selected tab.
        indicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == 0){
                    tv_manage.setText("创建");
                    pager.setCurrentItem(0);
                }else {
                    tv_manage.setText("加入");
                    pager.setCurrentItem(1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initListener() {
        tv_manage.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                MyApplication.activityStack.remove(this);
                break;
            case R.id.tv_manage:
                // Tab 0 opens group creation, and any other tab opens the circle search screen.
                if (indicator.getSelectedTabPosition()==0) {
                    intent = new Intent(instance, CreateGroupActivity.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(instance, MyCircleFindActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only the page on screen, and only when the shared flag has been cleared
        // elsewhere. It then sets the flag back, so one clear gives one reload.
        if (!MethodUtils.isfirstCome){
            if (pager.getCurrentItem()==0) {
                fragment1.queryFlyBaseInfo("Establish");
            }else {
                fragment2.queryFlyBaseInfo("Add");
            }
            MethodUtils.isfirstCome = true;
        }
    }
}
