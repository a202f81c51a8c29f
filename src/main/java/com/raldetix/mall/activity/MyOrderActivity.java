/*
 * Shows the user's orders in five tabbed pages, each a MyOrderFragment made with a status mark
 * from All through Completed. onCreate binds the views and builds the pages, selecting the tab
 * from the "index" extra. It then registers with the default EventBus and wires the back and
 * search buttons, and onDestroy unregisters. A sticky RcView10 event reruns search on the current
 * page. The search button opens MyOrderSearchActivity with the current page's mark as "type". The
 * static DataUtils.index and DataUtils.searchResult are reset when the user leaves.
 */
package com.raldetix.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyViewPagerAdapter;
import com.example.admin.flycenterpro.eventbus.RcView10;
import com.example.admin.flycenterpro.model.SelectItem;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.raldetix.mall.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MyOrderActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Cleared in onDestroy only while it still points to this activity, so a newer activity's
     * reference is kept.
     */
    public static MyOrderActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.pager)
    ViewPager pager;
    /**
     * Reused for each search launch.
     */
    Intent intent;

    List<SelectItem> lists;

    /**
     * Tab to open from the "index" extra, 0 by default.
     */
    int index=0;


    /**
     * Pages in tab order 0..4, used by Notice to call search() on the current page.
     */
    MyOrderFragment fragment1;
    MyOrderFragment fragment2;
    MyOrderFragment fragment3;
    MyOrderFragment fragment4;
    MyOrderFragment fragment5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        instance=this;
        ButterKnife.bind(this);
        initData();
        // Registration must come after initData: a stored sticky event is delivered during
        // register, and Notice reads pager and lists.
        EventBus.getDefault().register(this);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the shared tab and query after going back.
        DataUtils.index=0;
        DataUtils.searchResult="";
    }

    /**
     * 加载控件数据
     */
    private void initData() {
        tv_title.setText("我的订单");
        iv_share.setVisibility(View.GONE);

        index=getIntent().getIntExtra("index",0);
        lists=new ArrayList<>();
        fragment1=new MyOrderFragment("All");
        fragment2=new MyOrderFragment("PendingPayment");
        fragment3=new MyOrderFragment("PendingDelivery");
        fragment4=new MyOrderFragment("GoodsToBeReceived");
        fragment5=new MyOrderFragment("Completed");

        // List order sets tab positions 0..4, and both Notice and onClick depend on this order.
        lists.add(new SelectItem(fragment1,"全部"));
        lists.add(new SelectItem(fragment2,"待付款"));
        lists.add(new SelectItem(fragment3,"待发货"));
        lists.add(new SelectItem(fragment4,"待收货"));
        lists.add(new SelectItem(fragment5,"已完成"));

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setSelects(lists);
        pager.setAdapter(adapter);
        indicator.setupWithViewPager(pager);


        // Either branch leaves the pager on page index.
        if(index!=0){
            pager.setCurrentItem(index);
        }else{
            pager.setCurrentItem(0);
        }
    }


    /**
     * 设置控件点击监听
     */
    private void initListener() {
        iv_leftback.setOnClickListener(this);
        iv_search.setOnClickListener(this);
    }

    /**
     * sticky delivers an event posted before registration as soon as register runs, and MAIN runs
     * the handler on the UI thread, where pager can be touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Notice(final RcView10 count) {
        // Also records the current tab in the shared DataUtils.index.
        DataUtils.index=pager.getCurrentItem();
        // A page with no view yet cannot run search, so the event is consumed without a reload.
        if(lists.get(DataUtils.index).fragment.getView()==null){
            // A sticky event delivered at register comes before the pages have views; each page
            // loads its list when first shown.
            EventBus.getDefault().removeStickyEvent(count);
            return;
        }
        // Position to page: for example, 待收货 at position 3 calls fragment4.search(). A position
        // outside 0..4 reloads nothing.
        if(DataUtils.index==0){
            fragment1.search();
        }else if(DataUtils.index==1){
            fragment2.search();
        }else if(DataUtils.index==2){
            fragment3.search();
        }else if(DataUtils.index==3){
            fragment4.search();
        }else if(DataUtils.index==4){
            fragment5.search();
        }

        // Removing the sticky event stops it from being delivered again at the next register.
        if(count != null) {
            EventBus.getDefault().removeStickyEvent(count);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                // State is reset before finish(), so it is clear before the screen closes.
                DataUtils.searchResult="";
                DataUtils.index=0;
                finish();
                break;
            case R.id.iv_search:
                //搜索其他
                DataUtils.index=pager.getCurrentItem();
                intent=new Intent(instance, MyOrderSearchActivity.class);
                // Stays empty when the tab is outside 0..4; for example, position 2 (待发货) sends
                // "PendingDelivery".
                String type="";
                if(DataUtils.index==0){
                    type="All";
                }else if(DataUtils.index==1){
                    type="PendingPayment";
                }else if(DataUtils.index==2){
                    type="PendingDelivery";
                }else if(DataUtils.index==3){
                    type="GoodsToBeReceived";
                }else if(DataUtils.index==4){
                    type="Completed";
                }
                intent.putExtra("type",type);
                // Started without a result, so returning from the search screen reloads no page
                // here.
                startActivity(intent);
                break;
        }
    }
}
