/*
 * Shows the lxjs text and pictures of the XQItemsBean passed to the constructor. initView inflates
 * and binds once, then calls onEvent on every call. onEvent sets the text, rebuilds one ImageView
 * per thumbnail path, and shows the no-data view when there is neither text nor a picture list.
 * Tapping a thumbnail opens PhotoViewMineActivity on the original-size list at the same position.
 */
package com.raldetix.mall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.raldetix.mall.model.MallExpeDetailModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MallExpeFragment2 extends BaseFragment {
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.linear_image)
    LinearLayout linear_image;
    @Bind(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    MallExpeDetailModel.XQItemsBean vp;

    public MallExpeFragment2(MallExpeDetailModel.XQItemsBean vp) {
        this.vp = vp;
    }

    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mallexpe2, null);
            ButterKnife.bind(this, view);
        }
        onEvent();

        return view;
    }

    public void onEvent() {
        String fly_content = vp.getXQ_lxjsContent();
        if (!TextUtils.isEmpty(fly_content)) {
            // Widens each tab to four tabs for display. For example, "\tText" becomes
            // "\t\t\t\tText".
            fly_content = fly_content.replace("\t", "\t\t\t\t");
        }
        tv_content.setText(fly_content);

        linear_image.removeAllViews();
        List<MallExpeDetailModel.XQItemsBean.XQLxjsPicpathBean> topInfoList = vp.getXQ_lxjsPicpath();
        if (topInfoList != null) {
            for (int i = 0; i < topInfoList.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so this spacing is not scaled by screen density.
                lp.setMargins(12, 0, 12, 30);
                imageView.setLayoutParams(lp);
                Glide.with(context).load(topInfoList.get(i).getPicpath()).into(imageView);
                // The listener captures a final copy of the loop index. The index also selects
                // from getXQ_lxjsPicpathYuan, so the thumbnail and original lists must be in the
                // same order. Tapping the third thumbnail opens the viewer at index 2.
                final int i1 = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> picList  = new ArrayList<String>();
                        // The original-size list is read at tap time and must not be null, since
                        // addAll needs a collection.
                        picList.addAll(vp.getXQ_lxjsPicpathYuan());
                        Intent intent = new Intent(context, PhotoViewMineActivity.class);
                        intent.putExtra("PhotoList", picList);
                        intent.putExtra("Index", i1);
                        startActivity(intent);
                    }
                });
                // Views are only added to linear_image here, after the old ones are removed above.
                linear_image.addView(imageView);
            }
        }

        // An empty string with an empty, non-null picture list hides rl_nodata, and the screen
        // then shows nothing.
        if(TextUtils.isEmpty(fly_content)&& topInfoList==null){
            rl_nodata.setVisibility(View.VISIBLE);
        }else{
            rl_nodata.setVisibility(View.GONE);
        }
    }


}
