/*
 * Shows four tabbed pages of MyFightGroupFragment, each created with a status mark (All,
 * HaveInHand, Success, Fail), in a ViewPager whose tabs come from a TabLayout. onCreate binds the
 * views, initData builds the pages and selects the tab from the intent's "index" extra, and
 * initListener wires the back and search buttons. Search state lives in the static DataUtils.index
 * and DataUtils.searchResult. The search button saves the current tab and starts
 * SearchResultActivity with request code 100, and an OK result reruns search on that tab's page.
 * Leaving the screen resets both fields.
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
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.adapter.MyViewPagerAdapter;
import com.example.admin.flycenterpro.model.SelectItem;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.raldetix.mall.fragment.MyFightGroupFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼团
 */
public class MyFightGroupActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set on each onCreate and used as the Context for the search intent.
     */
    public static MyFightGroupActivity instance = null;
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
     * Tab to open, read from the "index" extra; 0 when the extra is absent.
     */
    int index=0;


    /**
     * Pages in tab order, kept so that search() can be called on the page for a position.
     */
    MyFightGroupFragment fragment1;
    MyFightGroupFragment fragment2;
    MyFightGroupFragment fragment3;
    MyFightGroupFragment fragment4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fight_group);
        instance=this;
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared search state so the next screen starts on tab 0 with no query.
        DataUtils.index=0;
        DataUtils.searchResult="";
    }

    /**
     * 控件加载数据
     */
    private void initData() {
        tv_title.setText("我的拼团");
                lists=new ArrayList<>();

        // For example, index 2 opens the 成功 page, whose mark is Success.
        index=getIntent().getIntExtra("index",0);
        // Positions passed here must match the order of the lists entries below, because the pager
        // tag is built from the position.
        fragment1=page(0,"All");
        fragment2=page(1,"HaveInHand");
        fragment3=page(2,"Success");
        fragment4=page(3,"Fail");

        // The order of the list fixes the tab positions 0..3. onPageSelected and onActivityResult
        // map those same positions to fragment1..fragment4.
        lists.add(new SelectItem(fragment1,"全部"));
        lists.add(new SelectItem(fragment2,"进行中"));
        lists.add(new SelectItem(fragment3,"成功"));
        lists.add(new SelectItem(fragment4,"失败"));

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setSelects(lists);
        pager.setAdapter(adapter);
        // Builds one tab per adapter page and keeps the tab selection and the pager in step.
        indicator.setupWithViewPager(pager);

        // Both branches end with the pager on page index, since an index of 0 selects page 0.
        if(index!=0){
            pager.setCurrentItem(index);
        }else{
            pager.setCurrentItem(0);
        }

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only when a query is pending does switching tabs reload the newly selected page.
                if(!DataUtils.searchResult.equals("")){
                    // Cleared before search() runs, so only the first page change after a query
                    // triggers a reload.
                    DataUtils.searchResult="";
                    if(position==0){
                        fragment1.search();
                    }else if(position==1) {
                        fragment2.search();
                    }else if(position==2){
                        fragment3.search();
                    }else if(position==3){
                        fragment4.search();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The page at this pager position. After a recreation the pager shows again the page that the
     * fragment manager restored under the pager's tag for the position, so that one is used; only
     * a page that was not restored is made anew with the mark.
     */
    private MyFightGroupFragment page(int position, String mark) {
        MyFightGroupFragment restored = (MyFightGroupFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return restored != null ? restored : new MyFightGroupFragment(mark);
    }

    /**
     * 控件点击监听
     */
    private void initListener() {
        iv_leftback.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        // The share icon is hidden and gets no listener.
        iv_share.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled search or any other request code does nothing. DataUtils.index is the tab
        // saved when search was clicked, and a value outside 0..3 refreshes no page.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 100:
                    if(DataUtils.index==0){
                        fragment1.search();
                    }else if(DataUtils.index==1){
                        fragment2.search();
                    }else if(DataUtils.index==2){
                        fragment3.search();
                    }else if(DataUtils.index==3){
                        fragment4.search();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                // finish() only schedules closing, so the resets after it still run.
                finish();
                DataUtils.index=0;
                DataUtils.searchResult="";
                break;
            case R.id.iv_search:
                intent=new Intent(instance, SearchResultActivity.class);
                // Saves the current tab before launching, so the result refreshes that tab; for
                // example, on 成功 this saves 2 and later fragment3.search() runs.
                DataUtils.index=pager.getCurrentItem();
                // Tells SearchResultActivity which caller started it.
                intent.putExtra("isMyFightSearch",true);
                startActivityForResult(intent,100);
                break;
        }
    }
}
