/*
 * Shows the first jdjs entry of the XQItemsBean passed to the constructor: name, address,
 * introduction text and thumbnails. initView inflates and binds once. On every call it bolds the
 * three label views, registers this fragment as the address click listener, and runs onEvent.
 * Tapping a thumbnail opens the original-size pictures of that entry. Tapping the address opens
 * AMapLocationActivity with the entry's JD_X and JD_Y, or shows a toast when either is missing.
 */
package com.raldetix.mall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.AMap.AMapLocationActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.model.MallExpeDetailModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MallExpeFragment3 extends BaseFragment implements View.OnClickListener{


    @Bind(R.id.linear_image)
    LinearLayout linear_image;
    @Bind(R.id.tv_jdnametip)
    TextView tv_jdnametip;
    @Bind(R.id.tv_jdname)
    TextView tv_jdname;
    @Bind(R.id.tv_jdaddresstip)
    TextView tv_jdaddresstip;
    @Bind(R.id.tv_jdaddress)
    TextView tv_jdaddress;

    @Bind(R.id.tv_jdintrotip)
    TextView tv_jdintrotip;
    @Bind(R.id.tv_jdintro)
    TextView tv_jdintro;
    @Bind(R.id.rl_nodata)
    RelativeLayout rl_nodata;


    /**
     * Set only by the constructor. Every display and click path reads entry 0 of its jdjs list.
     */
    MallExpeDetailModel.XQItemsBean vp;
    public MallExpeFragment3(MallExpeDetailModel.XQItemsBean vp) {
        this.vp = vp;
    }

    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mallexpe3, null);
            ButterKnife.bind(this, view);
        }



        // Fake bold is applied on each label's paint rather than through a typeface, so it works
        // with whatever font the layout sets.
        TextPaint paint= tv_jdnametip.getPaint();
        paint.setFakeBoldText(true);


        tv_jdaddresstip.getPaint().setFakeBoldText(true);
        tv_jdintrotip.getPaint().setFakeBoldText(true);


        // tv_jdaddress is the only view given this listener, which is why onClick handles a single
        // id.
        tv_jdaddress.setOnClickListener(this);
        onEvent();

        return view;
    }

    public void onEvent() {
        // This method only ever shows rl_nodata and never hides it. On this early return, text and
        // images set by an earlier call stay in place.
        if (vp.getXQ_jdjsItems()==null||vp.getXQ_jdjsItems().size()==0){
            rl_nodata.setVisibility(View.VISIBLE);
            return;
        }

        // Only entry 0 is displayed; any later jdjs entries are ignored.
        String fly_content = vp.getXQ_jdjsItems().get(0).getJD_Content();
        if(!TextUtils.isEmpty(fly_content)){
            // Each tab becomes four tabs. For example, "\tIntro" becomes "\t\t\t\tIntro".
            fly_content = fly_content.replace("\t","\t\t\t\t");
        }

        tv_jdintro.setText(fly_content);
        tv_jdname.setText(vp.getXQ_jdjsItems().get(0).getJD_Name());
        tv_jdaddress.setText(vp.getXQ_jdjsItems().get(0).getJD_Address());//点击地址跳转至地图

        List<MallExpeDetailModel.XQItemsBean.XQJdjsItemsBean.JDpicItemsBean> topInfoList = vp.getXQ_jdjsItems().get(0).getJDpic_items();
        // A null picture list for entry 0 leaves the picture area empty.
        linear_image.removeAllViews();
        if (topInfoList == null) return;
        for(int i=0;i<topInfoList.size();i++){
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels, not density-independent units.
            lp.setMargins(12,0,12,30);
            imageView.setLayoutParams(lp);
            Glide.with(context).load(topInfoList.get(i).getPicpath()).into(imageView);
            // The captured index selects from getJDpic_Yuanitems, so the original-size list must
            // follow the thumbnail order. Tapping the first thumbnail opens the viewer at index 0.
            final int i1 = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picList  = new ArrayList<String>();
                    // The originals list is read when the tap happens and must not be null,
                    // because addAll needs a collection.
                    picList.addAll(vp.getXQ_jdjsItems().get(0).getJDpic_Yuanitems());
                    Intent intent = new Intent(context, PhotoViewMineActivity.class);
                    intent.putExtra("PhotoList", picList);
                    intent.putExtra("Index", i1);
                    startActivity(intent);
                }
            });
            linear_image.addView(imageView);
        }
    }

    /**
     * Opens the map for the first jdjs entry's coordinates when tv_jdaddress is tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_jdaddress://跳转导航地图
                // A missing entry 0, or a null or empty JD_X or JD_Y, counts as no location.
                if (vp.getXQ_jdjsItems() == null || vp.getXQ_jdjsItems().size() == 0
                        || TextUtils.isEmpty(vp.getXQ_jdjsItems().get(0).getJD_X())
                        || TextUtils.isEmpty(vp.getXQ_jdjsItems().get(0).getJD_Y())){
                    ToastUtils.showToast(context,"无效的地理位置");
                }else{
                    // JD_X is passed as latitude and JD_Y as longitude, both as strings. Any
                    // parsing happens in AMapLocationActivity.
                    Intent intent = new Intent(context, AMapLocationActivity.class);
                    String latitude = vp.getXQ_jdjsItems().get(0).getJD_X();
                    String longitude = vp.getXQ_jdjsItems().get(0).getJD_Y();
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("longitude",longitude);
                    context.startActivity(intent);
                }
                break;
        }
    }


}
