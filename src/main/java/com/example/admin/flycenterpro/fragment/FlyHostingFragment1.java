/*
 * Shows the text and picture of a hosting detail item on the first page of a ViewPagerForScroll.
 * The view is inflated once, and the fragment registers with the default EventBus at that point.
 * Each call to initView gives the view to the pager as position 0. A sticky FlyHostingEvent fills
 * the text and image and is then removed, so an event posted before registration is still shown
 * once. The fragment unregisters in onDestroy.
 */
package com.example.admin.flycenterpro.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.FlyHostingEvent;
import com.example.admin.flycenterpro.model.FlyHostingDetailModel;
import com.example.admin.flycenterpro.view.ViewPagerForScroll;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class FlyHostingFragment1 extends BaseFragment {
    private View view;
    private TextView tv_fly_hosting;
    private ImageView linear_image;
    private int id;
    ViewPagerForScroll vp;

    /**
     * The pager must be given here because initView calls it; this non-default constructor is why
     * ValidFragment lint is suppressed.
     */
    public FlyHostingFragment1(ViewPagerForScroll vp ){
        this.vp=vp;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_hosting1, null);
            tv_fly_hosting = (TextView) view.findViewById(R.id.tv_fly_hosting);
            linear_image = (ImageView) view.findViewById(R.id.linear_image);
            // Registration happens only when the view is first created, so repeated initView calls
            // do not register twice.
            EventBus.getDefault().register(this);
        }
        // Runs on every initView, so the pager always holds the current view for position 0.
        vp.setObjectForPosition(view, 0);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initData() {

    }


    /**
     * Being sticky, this is delivered on registration if an event was already posted, and always
     * on the main thread, so it can touch the views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FlyHostingEvent event) {
        FlyHostingDetailModel.ItemsBean item = event.getItem();
        String pj_content = item.getTgggs_content();
        if (pj_content != null && !pj_content.equals("")) {
            // Each tab character is widened to four tabs; null or empty content skips this and is
            // passed as it is to setText.
            pj_content = pj_content.replace("\t", "\t\t\t\t");
        }
        tv_fly_hosting.setText(pj_content);
        Glide.with(context).load(item.getTggs_picptah()).into(linear_image);
        if (event != null) {
            // Removing the sticky event stops it from being delivered again to a later
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

}
