/*
 * Hosts a two-tab pager of order lists. onCreate binds the views, builds one fragment per tab and
 * pairs each with its title in a SelectItem. It hands that list to the pager adapter, links the
 * tab strip to the pager and selects the first page. The back button closes the screen, and the
 * activity also publishes itself in a public static field.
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
import com.example.admin.flycenterpro.fragment.MemberShipManagerGoodsFragment;
import com.example.admin.flycenterpro.fragment.MemberShipManagerPowerFragment;
import com.example.admin.flycenterpro.model.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class MyOrderExperienceActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    List<SelectItem> lists;

    /**
     * Set in each onCreate, so it refers to the most recently created instance. Being public and
     * static, any class can read it.
     */
    public static MyOrderExperienceActivity instance = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_experience);
        instance=this;
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        lists = new ArrayList<>();
        MemberShipManagerPowerFragment fragment1 = new MemberShipManagerPowerFragment();
        MemberShipManagerGoodsFragment fragment2 = new MemberShipManagerGoodsFragment();
        // The order of this list sets the tab order: tab 0 "未消费" shows the power fragment, and tab
        // 1 "已消费" shows the goods fragment.
        lists.add(new SelectItem(fragment1, "未消费"));
        lists.add(new SelectItem(fragment2, "已消费"));
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setSelects(lists);
        pager.setAdapter(adapter);
        // This must come after setAdapter, because the tabs and their titles are built from the
        // pager's adapter.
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
}
