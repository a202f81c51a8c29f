/*
 * Bottom-sheet chooser that hands a destination to an external map app through that app's URI
 * scheme. The full constructor supplies which rows to offer (mapList keys "baidu", "gaode",
 * "tencent"), the coordinates and a destination name, and initView hides rows whose key is
 * missing. A row click builds an ACTION_VIEW intent for that scheme and starts it. With the
 * one-argument constructor, mapList is null, so all three rows stay visible while the coordinates
 * and name are null.
 */
package com.example.admin.flycenterpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;

import java.util.List;

public class ShowMapDialog extends Dialog implements View.OnClickListener {
    private LinearLayout ll_baidumap,ll_gaodemap,ll_tencentmap;
    Intent intent;
    View view;
    private Activity mContent;
    String userId;
    List<String> mapList;
    /**
     * Boxed values that are concatenated straight into the URIs below.
     */
    Double latitude,longitude;
    String destinationName;
    /**
     * Binds the three rows to this click handler before filtering, so hidden rows keep their
     * listener but cannot be tapped.
     */
    private void initView() {
        userId = SharePreferenceUtils.getParam(mContent, "userid", "0").toString();
        ll_baidumap = (LinearLayout) view.findViewById(R.id.ll_baidumap);
        ll_baidumap.setOnClickListener(this);
        ll_gaodemap = (LinearLayout) view.findViewById(R.id.ll_gaodemap);
        ll_gaodemap.setOnClickListener(this);
        ll_tencentmap = (LinearLayout) view.findViewById(R.id.ll_tencentmap);
        ll_tencentmap.setOnClickListener(this);
        // hide the entries of map apps that are not in the list
        if (mapList!=null) {
            if (!mapList.contains("baidu")){
                ll_baidumap.setVisibility(View.GONE);
            }
            if (!mapList.contains("gaode")){
                ll_gaodemap.setVisibility(View.GONE);
            }
            if (!mapList.contains("tencent")){
                ll_tencentmap.setVisibility(View.GONE);
            }
        }
    }

    public ShowMapDialog(@NonNull Activity context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
       this.mContent = context;
    }
    public ShowMapDialog(@NonNull Activity context, List<String> mapList,Double latitude,Double longitude,String destinationName) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
        this.mapList =mapList;
        this.latitude =latitude;
        this.longitude =longitude;
        this.destinationName =destinationName;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogshowmap_item, null);
        initView();
        view.measure(0, 0);
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = view.getMeasuredHeight();
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);    //AnimBottom 这个是自定义的动画效果
        win.setWindowAnimations(R.style.AnimBottom);
        setContentView(view);
        this.setCanceledOnTouchOutside(true);

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_baidumap:
                // Builds a geocoder URI from the two values in the order longitude, then latitude.
                // For example, 116.4 and 39.9 give location=116.4,39.9.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?location="+longitude+","+latitude));
                mContent.startActivity(intent);
                break;
            case R.id.ll_gaodemap:
                // Query values are concatenated, and Uri.parse does no encoding, so the
                // destination name is encoded with Uri.encode first.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "androidamap://route?sourceApplication=appName" +
                                "&slat=&slon=" +
                                "&sname=我的位置" +
                                "&dlat="+longitude+""+
                                "&dlon="+latitude+""+
                                "&dname="+Uri.encode(destinationName)+""+
                                "&dev=0"+
                                "&t=2"
                ));
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // scheme. Which schemes can be launched therefore depends on the rows mapList left
                // visible.
                mContent.startActivity(intent);
                break;
            case R.id.ll_tencentmap:
                // Driving route (type=drive) to the encoded destination name. tocoord is built
                // from the same two values, and from and fromcoord are left empty.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "qqmap://map/routeplan?type=drive" +
                                "&from=" +
                                "&fromcoord=" +
                                "&to="+Uri.encode(destinationName)+"" +
                                "&tocoord="+longitude+","+latitude+"" +
                                "&policy=0" +
                                "&referer=appName"
                ));
                mContent.startActivity(intent);
                break;


        }
        // Runs after every handled click once startActivity returns, so the chooser closes after
        // launching a map.
        dismiss();
    }
}
