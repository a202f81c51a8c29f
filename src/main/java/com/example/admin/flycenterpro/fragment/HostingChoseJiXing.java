/*
 * Shows one aircraft type's hosting page: a title plus two child pages in a pager, switched either
 * by swiping or by a pair of radio buttons. initView inflates the layout once and reads the
 * hosting id from the activity intent; initData then finds the views, fills the title and wires
 * the pager, indicator and radio group, so initView must run first. The title comes from a server
 * request when flag is 0, or from the name cached in DataUtils otherwise. Choosing another type is
 * handed to FlyHostingDetailActivity through its static handler.
 */
package com.example.admin.flycenterpro.fragment;

import android.annotation.SuppressLint;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyHostingDetailActivity;
import com.example.admin.flycenterpro.model.HostingDetailInfoModel;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.view.ViewPagerForScroll;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HostingChoseJiXing extends BaseFragment implements View.OnClickListener{

    private View view;
    private ImageView OtherJiXing;
    private List<Fragment> fragments;
    private TabPageIndicator tabIndicator;
    private RadioGroup rg_radio;
    private RadioButton rb_gongsijianjie;
    private RadioButton rb_tuoguanfuwu;
    private TextView tv_jixing_name;
    private ViewPagerForScroll view_pager;
    private int id;

    /**
     * Set once by the constructor: 0 fetches the title from the server, any other value reuses
     * DataUtils.jixing_hosting_name.
     */
    private int flag;

    public HostingChoseJiXing(int i){
        flag=i;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        tv_jixing_name= (TextView) view.findViewById(R.id.tv_jixing_name);
        rb_gongsijianjie= (RadioButton) view.findViewById(R.id.rb_gongsijianjie);
        rb_tuoguanfuwu= (RadioButton) view.findViewById(R.id.rb_tuoguanfuwu);
        rg_radio= (RadioGroup) view.findViewById(R.id.rg_radio);
        // The first radio button is checked before its listener is attached at the end of
        // initData, so this check does not move the pager.
        rg_radio.check(R.id.rb_gongsijianjie);
        if(flag==0){
            initFlyTrainingData();
        }else{
            tv_jixing_name.setText(DataUtils.jixing_hosting_name);
        }
        view_pager= (ViewPagerForScroll) view.findViewById(R.id.viewPager_peixun);
        // Both pages receive the pager; the adapter serves them by position, 0 then 1, matching
        // the two radio buttons.
        fragments.add(new FlyHostingFragment1(view_pager));
        fragments.add(new FlyHostingFragment2(view_pager));
        view_pager.setAdapter(new MyFragmentAdapter(getChildFragmentManager()));
        tabIndicator = (TabPageIndicator) view.findViewById(R.id.tabIndicator);
        tabIndicator.setViewPager(view_pager);
        OtherJiXing= (ImageView) view.findViewById(R.id.iv_select_otherJixing);
        OtherJiXing.setOnClickListener(this);
        initRg_radio();
        initPageChangeListener();
    }

    @Override
    public View initView(LayoutInflater inflater) {
        if(view==null){
            view=inflater.inflate(R.layout.fragment_hostingchosejixing,null);
        }
        // The intent extra defaults to 0 when absent, and initFlyTrainingData puts this id in its
        // query.
        id=getActivity().getIntent().getIntExtra("fly_hosting_id",0);
        return view;
    }

    //点击事件
    public void initRg_radio(){
        rg_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_gongsijianjie:
                        view_pager.setCurrentItem(0);
                        break;
                    case R.id.rb_tuoguanfuwu:
                        view_pager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    public void initFlyTrainingData() {
        // For id 12 the request goes to FLYHOSTINGDETAILINFO with "?tg_info_id=12" appended.
        // onError does nothing, so a failed request leaves the title unchanged.
        OkHttpClientManager.getAsyn(StringUtils.FLYHOSTINGDETAILINFO + "?tg_info_id=" + id, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();

                HostingDetailInfoModel topinfoL = gson.fromJson(response, HostingDetailInfoModel.class);

                // Only status 200 and 400 are handled; any other status leaves the title as it
                // was.
                if (topinfoL.getStatus() == 200) {
                    List<HostingDetailInfoModel.ItemsBean> topInfo = topinfoL.getItems();
                    for (int i=0;i<topInfo.size();i++){
                        // Items are scanned for those whose tg_info_id equals id; the name is
                        // cached in DataUtils, where instances built with a non-zero flag read it,
                        // and shown if non-empty. With several matches the last one wins.
                        if(topInfo.get(i).getTg_info_id()==id){
                            DataUtils.jixing_hosting_name=   topInfo.get(i).getJx_name();
                            if(!DataUtils.jixing_hosting_name.equals("")){
                                tv_jixing_name.setText(DataUtils.jixing_hosting_name);
                            }
                        }
                    }
                } else if (topinfoL.getStatus() == 400) {
                    Toast.makeText(context, "飞行培训详情服务器异常+1", Toast.LENGTH_LONG).show();
                }

            }
        });
    }



    //viewpage的滑动监听
    public void initPageChangeListener(){
        // The listener goes on the indicator, not the pager, because TabPageIndicator.setViewPager
        // makes the indicator the pager's page-change listener and it forwards events to this one.
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change passes the new position to the pager's resetHeight, then checks
                // the matching radio button; that check fires the radio listener, which selects
                // the same page again.
                view_pager.resetHeight(position);
                if(position==0){
                    rb_gongsijianjie.setChecked(true);
                }else if(position==1){
                    rb_tuoguanfuwu.setChecked(true);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_select_otherJixing:
                // Posts a message with what set to 2 to FlyHostingDetailActivity's static handler;
                // no other data travels with it.
                Message message=new Message();
                message.what=2;
                FlyHostingDetailActivity.handler.sendMessage(message);
                break;
        }
    }

    /**
     * Serves the two pages held in fragments by position, with no page titles.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public String getPageTitle(int position) {
            return null;
        }
    }
}
