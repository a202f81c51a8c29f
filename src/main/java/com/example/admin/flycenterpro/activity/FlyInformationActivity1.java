/*
 * Shows a scrollable tab strip of categories fetched from the server, one FlyInformationFragment
 * page per category, with back and search buttons in the title bar. onCreate binds the views and
 * requests the category list. Only a parsed response with status 200 stores the items and calls
 * initView. initView builds the pages, links the TabLayout to the ViewPager, selects the category
 * named by the typeId extra, and then sends a visit-count request. The static instance field
 * exposes the live activity and is cleared on destroy.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyViewPagerAdapter;
import com.example.admin.flycenterpro.fragment.FlyInformationFragment;
import com.example.admin.flycenterpro.model.FlyInfoTypeModel;
import com.example.admin.flycenterpro.model.SelectItem;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FlyInformationActivity1 extends AppCompatActivity implements View.OnClickListener{
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.tv_title)
    TextView tv_title;
    List<SelectItem> lists;
    /**
     * Points at the most recently created activity; onDestroy clears it only if it still refers to
     * this one, so a newer activity's reference survives.
     */
    public static FlyInformationActivity1 instance = null;
    /**
     * Category items in server order; index i here, page i and tab i describe the same category,
     * which onPageSelected and the typeId lookup rely on.
     */
    List<FlyInfoTypeModel.ItemsBean> mTypeData;
    Intent intent;
    /**
     * Bigclass ID of the chosen category: first taken from the intent extra, then replaced on
     * every page selection.
     */
    int typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_infomation);
        // Must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        instance = this;
        tv_title.setText("环球飞讯");
        initData();
    }

    private void initData() {
        // The request is asynchronous and initView runs only from this callback, so click
        // listeners and tabs stay unset until the category list arrives.
        OkHttpClientManager.getAsyn(StringUtils.FLYINFOTYPE, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                FlyInfoTypeModel flyInfoTypeModel = gson.fromJson(response, FlyInfoTypeModel.class);
                // Any other status leaves mTypeData null and the screen without tabs or button
                // listeners.
                if (flyInfoTypeModel.getStatus()==200){
                    mTypeData = flyInfoTypeModel.getItems();
                    initView();
                }
            }
        });
    }

    //    初始化方法
    public void initView() {
        iv_leftback.setOnClickListener(this);
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_righticon.setImageResource(R.mipmap.icon_sousuo_black);
        iv_rightmenu.setOnClickListener(this);
        lists = new ArrayList<>();
        intent = getIntent();
        typeId = intent.getIntExtra("typeId",0);
        // Creates one fragment per category, built with its bigclass ID and titled with its name,
        // in mTypeData order.
        for (int i = 0; i < mTypeData.size(); i++) {
            FlyInformationFragment fragment = new FlyInformationFragment(mTypeData.get(i).getBigclassID());
            lists.add(new SelectItem(fragment, mTypeData.get(i).getBigclassName()));
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setSelects(lists);
        pager.setAdapter(adapter);
        // A limit equal to the page count keeps every category fragment alive once created, so
        // switching tabs does not rebuild them.
        pager.setOffscreenPageLimit(lists.size());
        indicator.setTabMode(TabLayout.MODE_SCROLLABLE);
        indicator.setupWithViewPager(pager);
        //滑动监听
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps typeId in step with the visible page by indexing mTypeData with the page
                // position.
                typeId = mTypeData.get(position).getBigclassID();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Example: with category IDs 5, 9 and 12 and an extra of 9, the loop selects index 1. An
        // ID that matches no category leaves the pager on page 0, where setAdapter put it.
        if (typeId != 0){
            for (int i = 0; i < mTypeData.size(); i++) {
                if (typeId == mTypeData.get(i).getBigclassID()){
                    pager.setCurrentItem(i);
                    break;
                }
            }
        }else {
            pager.setCurrentItem(0);
        }

        setListener();
    }

//    统计
    public void setListener() {
        // Builds a GET query from the device's pseudo ID and fixed lanmo and to_type values; the
        // response body is ignored.
        String tongjiUrl = StringUtils.FLYCENTERTONGJI + "?ipaddress=" + DeviceUtil.getUniquePsuedoID() + "&lanmo=Flyzixun&to_type=Android";
        OkHttpClientManager.getAsyn(tongjiUrl, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                // Uses the static instance as the context, which is this activity while it is
                // alive.
                intent = new Intent(instance, FlyInformationSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    //友盟统计
    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent's onResume and onPause are paired with the activity's own lifecycle calls
        // for session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
