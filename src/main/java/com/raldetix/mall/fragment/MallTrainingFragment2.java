/*
 * Shows the bmtj section of a training detail from the XQItemsBean given to the constructor.
 * ButterKnife fills the three widget fields when the layout is first inflated. onEvent then sets
 * the text, rebuilds the image column from getXQ_bmtjPicpath and toggles the empty-state panel.
 * Tapping an image opens PhotoViewMineActivity with the getXQ_bmtjPicpathYuan list, starting at
 * the tapped position.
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
import com.raldetix.mall.model.MallTrainingDetailModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MallTrainingFragment2 extends BaseFragment {
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.linear_image)
    LinearLayout linear_image;
    @Bind(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    MallTrainingDetailModel.XQItemsBean vp;

    public MallTrainingFragment2(MallTrainingDetailModel.XQItemsBean vp) {
        this.vp = vp;
    }

    @Override
    public void initData() {
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Binding happens only with a fresh inflate. Later calls reuse the cached view and its
        // bound fields, while onEvent still runs every time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_malltraining2, null);
            ButterKnife.bind(this, view);
        }
        onEvent();
        return view;
    }

    public void onEvent() {
        String fly_content;
        fly_content = vp.getXQ_bmtjContent();
        if (!TextUtils.isEmpty(fly_content)) {
            // Each tab becomes four tabs. Null or empty text is passed to setText unchanged.
            fly_content = fly_content.replace("\t", "\t\t\t\t");
        }
        tv_content.setText(fly_content);
        // Removes images left from a previous onEvent run on the reused view.
        linear_image.removeAllViews();
        List<MallTrainingDetailModel.XQItemsBean.XQBmtjPicpathBean> topInfoList =
                vp.getXQ_bmtjPicpath();
        for (int i = 0; topInfoList != null && i < topInfoList.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView
                    .setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Pixel margins: 12 on the sides, 30 under each image.
            lp.setMargins(12, 0, 12, 30);
            imageView.setLayoutParams(lp);
            Glide.with(context).load(topInfoList.get(i).getPicpath())
                    .into(imageView);
            linear_image.addView(imageView);
            // A final copy of i for the listener, so each image keeps its own index.
            final int ii = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picList = new ArrayList<>();
                    picList.addAll(vp.getXQ_bmtjPicpathYuan());
                    Intent intent = new Intent(context,
                            PhotoViewMineActivity.class);
                    intent.putExtra("PhotoList", picList);
                    intent.putExtra("Index", ii);
                    startActivity(intent);
                }
            });

        }

        // Shown only when the text is blank and the image list is null. An empty non-null list
        // counts as content and hides the panel.
        if (TextUtils.isEmpty(fly_content) && topInfoList == null) {
            rl_nodata.setVisibility(View.VISIBLE);
        } else{
            rl_nodata.setVisibility(View.GONE);
        }
    }
}
