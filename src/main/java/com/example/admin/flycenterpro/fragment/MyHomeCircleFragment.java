/*
 * Shows a grid of goods entries handed in by the constructor and opens a detail screen when one is
 * tapped. initView inflates the layout only once and binds the grid, then setListener fills it
 * through a MyMeetingAdapter and attaches the tap handler. When a pager was supplied, it also
 * registers the fragment's root view with that pager under the page position. The tap handler
 * picks the target screen from the entry's module type.
 */
package com.example.admin.flycenterpro.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyMeetingAdapter;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.model.HomePagerModel;
import com.example.admin.flycenterpro.view.GridViewForScroll;
import com.example.admin.flycenterpro.view.ViewPagerForScroll;
import com.raldetix.mall.activity.CompanyShopDetailActivity;

import java.util.List;

/**
 * Data comes in through a constructor with arguments, not a Bundle. A fragment that the framework
 * re-creates with its no-arg constructor does not get QuanHotList, position or vp back: its grid
 * stays empty and no pager is told of its view. This annotation only silences the lint check for
 * the constructor with arguments.
 */
@SuppressLint("ValidFragment")
public class MyHomeCircleFragment extends BaseFragment {

    @Bind(R.id.gv_circle)
    GridViewForScroll gv_circle;
    private MyMeetingAdapter meetingAdapter;
    /**
     * Page index under which the root view is registered with vp; the tap handler's own position
     * parameter shadows it.
     */
    int  position;
    /**
     * Replaced with a new Intent on every tap before it is started.
     */
    Intent intent;
    ViewPagerForScroll vp;
    public MyHomeCircleFragment() {
    }

    public MyHomeCircleFragment(List<HomePagerModel.ItemsBean.FlightPlayBean.GoodlistBean> QuanHotList, int position, ViewPagerForScroll vp) {
        this.QuanHotList = QuanHotList;
        this.position = position;
        this.vp = vp;
    }
    List<HomePagerModel.ItemsBean.FlightPlayBean.GoodlistBean> QuanHotList ;
    @Override
    public void initData() {

    }

    private void setRaldetixRelease() {

        meetingAdapter = new MyMeetingAdapter(context, QuanHotList);
        gv_circle.setAdapter(meetingAdapter);
    }

    /**
     * 初始化视图
     */
    @Override
    public View initView(LayoutInflater inflater) {

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_homecircle, null);
        }

        ButterKnife.bind(this, view);

        setListener();

        return view;
    }
    /**
     * 设置监听事件
     */
    private void setListener() {
        gv_circle.setFocusable(true);

        setRaldetixRelease();

        gv_circle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // GoodsFxpeixun entries open FlyDetailActivity with the shangjia id as flyId; any
                // other type opens CompanyShopDetailActivity with it as sale_id, and adds type
                // "pintuan" only for the PinTuanGoods class.
                if(QuanHotList.get(position).getModuleType().equals("GoodsFxpeixun"))
                {
                    intent = new Intent(context, FlyDetailActivity.class);
                    int fly_id =QuanHotList.get(position).getShangjiaID();
                    intent.putExtra("flyId",fly_id);

                }else {
                    intent = new Intent(context, CompanyShopDetailActivity.class);
                    int fly_id =QuanHotList.get(position).getShangjiaID();
                    intent.putExtra("sale_id",fly_id);
                    if(QuanHotList.get(position).getShang_GoodsClass().equals("PinTuanGoods"))
                    {
                        intent.putExtra("type","pintuan");
                    }

                }

                startActivity(intent);
            }
        });
        // view was assigned in initView before this runs, so the pager gets the inflated root.
        if (vp != null) {
            vp.setObjectForPosition(view, position);
        }
    }

}
