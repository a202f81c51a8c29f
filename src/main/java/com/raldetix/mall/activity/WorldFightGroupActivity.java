/*
 * Shows seven product category tabs in a scrollable tab strip over a pager, each page a
 * WorldFightGroupFragment created with its own category mark. The search icon records the current
 * tab in the shared DataUtils.index and opens WorldFightSearchActivity with that tab's mark. A
 * pending DataUtils.searchResult, or an OK result for request 100, then makes the matching
 * fragment run search. Leaving through the back key or the back icon resets both DataUtils values,
 * so the next visit starts clean.
 */
package com.raldetix.mall.activity;

import android.app.Activity;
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
import com.example.admin.flycenterpro.model.SelectItem;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.raldetix.mall.fragment.WorldFightGroupFragment;

import java.util.ArrayList;
import java.util.List;

public class WorldFightGroupActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.iv_share)
    ImageView iv_share;

    List<SelectItem> lists;
    /**
     * Each if-chain below relies on fragmentN sitting at pager position N-1, which follows from
     * the order in which they are added to lists.
     */
    WorldFightGroupFragment fragment1, fragment2, fragment3, fragment4,fragment5,fragment6,fragment7;
    /**
     * Set in onCreate and used as the Context for the search Intent; it keeps pointing at the most
     * recently created instance.
     */
    public static WorldFightGroupActivity instance = null;

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_fight_group);
        instance = this;
        // Must follow setContentView, since the binder looks the views up in the layout just set.
        // It must also precede initData and initListener, which use the bound fields.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        tv_title.setText("环球拼团");

        lists = new ArrayList<>();
        fragment1 = page(0, "GoodsFxtiyan");
        fragment2 = page(1, "GoodsFxpeixun");
        fragment3 = page(2, "GoodsFjxiaoshou");
        fragment4 = page(3, "GoodsFxzhoubian");
        fragment5 = page(4, "GoodsDKlvyou");
        fragment6 = page(5, "GoodsFjzulin");
        fragment7= page(6, "GoodsKJyouxuan");

        lists.add(new SelectItem(fragment1, "飞行体验"));
        lists.add(new SelectItem(fragment2, "飞行培训"));
        lists.add(new SelectItem(fragment3, "飞机销售"));
        lists.add(new SelectItem(fragment4, "飞行周边"));
        lists.add(new SelectItem(fragment5, "低空旅游"));
        lists.add(new SelectItem(fragment6, "飞机租赁"));
        lists.add(new SelectItem(fragment7, "环球优选"));

        indicator.setTabMode(TabLayout.MODE_SCROLLABLE);

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setSelects(lists);
        pager.setAdapter(adapter);
        // Called after setAdapter, so the tab strip is built from the pager's pages.
        indicator.setupWithViewPager(pager);
        pager.setCurrentItem(0);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A pending search result is applied once to the newly selected tab
                if (!DataUtils.searchResult.equals("")) {
                    // Cleared before dispatch, so a later tab change does not run the search
                    // again; positions outside 0 to 6 only clear it.
                    DataUtils.searchResult = "";
                    if (position == 0) {
                        fragment1.search();
                    } else if (position == 1) {
                        fragment2.search();
                    } else if (position == 2) {
                        fragment3.search();
                    } else if (position == 3) {
                        fragment4.search();
                    }
                    else if (position == 4) {
                        fragment5.search();
                    } else if (position == 5) {
                        fragment6.search();
                    } else if (position == 6) {
                        fragment7.search();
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
    private WorldFightGroupFragment page(int position, String mark) {
        // For position 2, the tag is android:switcher: followed by the pager's ID, a colon and 2.
        WorldFightGroupFragment restored = (WorldFightGroupFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return restored != null ? restored : new WorldFightGroupFragment(mark);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fires only for an OK result with request code 100. DataUtils.index still holds the tab
        // saved when the search icon was pressed, so that tab's fragment runs its search. An index
        // outside 0 to 6 does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
           if(DataUtils.index==0){
               fragment1.search();
           }else if(DataUtils.index==1){
               fragment2.search();
           }else if(DataUtils.index==2){
               fragment3.search();
           }else if(DataUtils.index==3){
               fragment4.search();
           }
           else if(DataUtils.index==4){
               fragment5.search();
           }else if(DataUtils.index==5){
               fragment6.search();
           }else if(DataUtils.index==6){
               fragment7.search();
           }

        }
    }

    private void initListener() {
        // The share icon is hidden and gets no listener.
        iv_share.setVisibility(View.GONE);
        iv_leftback.setOnClickListener(this);
        iv_search.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reset after the superclass handles back, so the next visit starts at tab 0 with no
        // pending search.
        DataUtils.index=0;
        DataUtils.searchResult="";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                // Same reset as onBackPressed, done before closing.
                DataUtils.searchResult="";
                DataUtils.index=0;
                finish();
                break;
            case R.id.iv_search:
                // Saved in shared state so onActivityResult knows which tab started the search.
                DataUtils.index = pager.getCurrentItem();
                intent = new Intent(instance, WorldFightSearchActivity.class);

                // Maps the tab index to the same mark that page gave that tab's fragment in
                // initData; an index outside 0 to 6 leaves type empty.
                String type="";
                if(DataUtils.index==0){
                    type="GoodsFxtiyan";
                }else if(DataUtils.index==1){
                    type="GoodsFxpeixun";
                }else if(DataUtils.index==2){
                    type="GoodsFjxiaoshou";
                }else if(DataUtils.index==3){
                    type="GoodsFxzhoubian";
                }
                else if(DataUtils.index==4){
                    type="GoodsDKlvyou";
                }
                else if(DataUtils.index==5){
                    type="GoodsFjzulin";
                }
                else if(DataUtils.index==6){
                    type="GoodsKJyouxuan";
                }
                intent.putExtra("type",type);

                startActivity(intent);
                break;
        }
    }
}
