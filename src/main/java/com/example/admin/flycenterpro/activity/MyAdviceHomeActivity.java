/*
 * Presents two tabs, "submitted" and "replied", each backed by its own fragment, in a ViewPager
 * linked to a TabLayout, with a back button that finishes the activity. onCreate binds the views
 * before initData, because initData builds the pager adapter from a list of SelectItem pairs, each
 * a fragment with its tab title. A static instance field is kept while the activity lives and
 * cleared on destroy.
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
import com.example.admin.flycenterpro.fragment.MyAdviceRepeatFragment;
import com.example.admin.flycenterpro.fragment.MyAdviceSubmitFragment;
import com.example.admin.flycenterpro.model.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class MyAdviceHomeActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    public static MyAdviceHomeActivity instance=null;
    List<SelectItem> lists;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_advice_home);
        instance=this;
        ButterKnife.bind(this);
        initData();
        initListener();
    }
    /**
     * The adapter must be set on the pager before setupWithViewPager, because the TabLayout builds
     * its tabs from the pager's current adapter. The list order fixes the tab order, so tab 0 is
     * submitted.
     */
    private void initData(){
        lists=new ArrayList<>();
        MyAdviceSubmitFragment fragment1=new MyAdviceSubmitFragment();
        MyAdviceRepeatFragment fragment2=new MyAdviceRepeatFragment();
        lists.add(new SelectItem(fragment1,"已提交"));
        lists.add(new SelectItem(fragment2,"已回复"));
        MyViewPagerAdapter adapter=new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setSelects(lists);
        pager.setAdapter(adapter);
        indicator.setupWithViewPager(pager);
        pager.setCurrentItem(0);
    }
    private void initListener(){
        ll_leftback.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_leftback:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this activity, so a newer
        // instance is not lost.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
