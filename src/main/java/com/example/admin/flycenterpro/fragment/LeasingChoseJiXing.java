/*
 * Shows one aircraft type's leasing page: a title plus two child pages in a pager that swipes or
 * follows a pair of radio buttons. initView inflates the layout once and reads the leasing id and
 * type name from the activity intent; initData, which needs that view, sets the title, builds the
 * pages and keeps the radio group and pager in step. The other-type button hands off to
 * FlyLeasingDetailActivity through its static handler.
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

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyLeasingDetailActivity;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.view.ViewPagerForScroll;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class LeasingChoseJiXing extends BaseFragment implements View.OnClickListener{
    private View view;
    private Fragment fragment;
    private FragmentManager FM;
    private List<Fragment> fragments;
    private TabPageIndicator tabIndicator;
    private RadioGroup rg_radio;
    private ImageView OtherJiXing;
    private RadioButton rb_gongsijianjie;
    private RadioButton rb_tuoguanfuwu;
    private TextView tv_jixing_name;
    private ViewPagerForScroll view_pager;
    private String jixing_name;
    private int id;
    /**
     * 0 takes the title from the intent's leasing_jixing extra; any other value shows
     * DataUtils.jixing_leasing_name.
     */
    private int flag;

    public LeasingChoseJiXing(int i){
        flag=i;
    }



    @Override
    public void initData() {
        fragments = new ArrayList<>();
        tv_jixing_name= (TextView) view.findViewById(R.id.tv_jixing_name);

        rb_gongsijianjie= (RadioButton) view.findViewById(R.id.rb_gongsijianjie);

        rb_tuoguanfuwu= (RadioButton) view.findViewById(R.id.rb_tuoguanfuwu);

        rg_radio= (RadioGroup) view.findViewById(R.id.rg_radio);
        // Checked before initRg_radio attaches the listener, so it only marks the first button and
        // does not move the pager.
        rg_radio.check(R.id.rb_gongsijianjie);

        if(flag==0){

            initFlyTrainingData();

        }else {

            tv_jixing_name.setText(DataUtils.jixing_leasing_name);
        }

        view_pager= (ViewPagerForScroll) view.findViewById(R.id.viewPager_peixun);
        // The two leasing pages share the pager and sit at positions 0 and 1, matching the radio
        // buttons.
        fragments.add(new FlyLeasingFragment1(view_pager));
        fragments.add(new FlyLeasingFragment2(view_pager));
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
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_leasingchosejixing, null);
        }
        id=getActivity().getIntent().getIntExtra("fly_leasing_id",0);
        // Read on every initView call; getStringExtra gives null when the extra is absent, and the
        // title then shows no text.
        jixing_name=getActivity().getIntent().getStringExtra("leasing_jixing");
        return view;
    }

    //点击事件
    public void initRg_radio(){
        // Checking a radio button moves the pager to the matching page; ids other than the two
        // buttons are ignored.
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

    public void initFlyTrainingData(){
        // Makes no request: the title is the name passed in the intent.
        tv_jixing_name.setText(jixing_name);
    }



    //viewpage的滑动监听
    public void initPageChangeListener(){
        // Registered on the indicator, which becomes the pager's page-change listener after
        // setViewPager and forwards each event here.
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe checks the radio button for the new page, whose listener then selects
                // that same page again on the pager.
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
                // Posts a message with what set to 2 to FlyLeasingDetailActivity's static handler,
                // carrying no other data.
                Message message=new Message();
                message.what=2;
                FlyLeasingDetailActivity.handler.sendMessage(message);
                break;

        }
    }

    /**
     * Returns the pages in fragments by position; getPageTitle gives null for each.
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
