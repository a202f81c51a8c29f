/*
 * Shows a leasing item's text and pictures, received as a sticky FlyLeasingEvent on the main
 * thread, and registers its root view with the shared ViewPagerForScroll at page 0. The fragment
 * subscribes to EventBus when the view is first inflated and unsubscribes in onDestroy. Because
 * the subscription is sticky, an event posted before registration is still delivered when it
 * registers. The handler then removes the event from sticky storage.
 */
package com.example.admin.flycenterpro.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.FlyLeasingEvent;
import com.example.admin.flycenterpro.model.FlyLeasingDetailModel;
import com.example.admin.flycenterpro.view.ViewPagerForScroll;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class FlyLeasingFragment1 extends BaseFragment {
    private TextView tv_fly_hosting;
    private LinearLayout linear_image;
    private int id;
    private View view;
    ViewPagerForScroll vp;
    public FlyLeasingFragment1(ViewPagerForScroll vp) {
        this.vp = vp;
    }
    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_leasing1, null);
            tv_fly_hosting = (TextView) view.findViewById(R.id.tv_fly_hosting);
            linear_image = (LinearLayout) view.findViewById(R.id.linear_image);
            // Registering only on first inflation avoids registering the same subscriber twice.
            EventBus.getDefault().register(this);
        }
        vp.setObjectForPosition(view, 0);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FlyLeasingEvent event) {

        FlyLeasingDetailModel.ItemsBean item = event.getItem();
        // Each tab in the content is replaced by four, so a single tab becomes four tabs.
        String pj_content = item.getTgggs_content().replace("\t", "\t\t\t\t");
        tv_fly_hosting.setText(pj_content);

        List<FlyLeasingDetailModel.ItemsBean.ItemsTupBean> tup = item.getItems_tup();
        // One ImageView is added per picture. Each is full width, with its height following the
        // image's aspect ratio and a 30-pixel bottom margin. Views are appended to whatever
        // linear_image already holds; existing ones are not cleared.
        for (int i=0;i<tup.size();i++) {
            ImageView imageView = new ImageView(context);
            imageView.setClickable(false);
            imageView.setFocusable(false);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0,0,0,30);
            imageView.setLayoutParams(lp);
            Glide.with(context).load(tup.get(i).getInfo_picpath()).into(imageView);
            linear_image.addView(imageView);
            linear_image.setClickable(false);
            linear_image.setFocusable(false);
        }

        if (event != null) {
            // Removing the sticky event stops it from being delivered again to a later
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
