/*
 * Shows one section of a training detail: a text block and a column of images, both taken from the
 * XQItemsBean passed to the constructor. initView inflates the layout once, looks up the three
 * widgets, then calls onEvent. onEvent fills the text, rebuilds the image column and decides
 * whether the empty-state panel shows. Tapping an image opens PhotoViewMineActivity at that
 * image's position.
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

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.raldetix.mall.model.MallTrainingDetailModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MallTrainingFragment1 extends BaseFragment {
    private String fly_content;
    MallTrainingDetailModel.XQItemsBean vp;
    private TextView tv_content;
    private LinearLayout linear_image;
    private RelativeLayout rl_nodata;

    public MallTrainingFragment1(MallTrainingDetailModel.XQItemsBean vp) {
        this.vp = vp;
    }

    @Override
    public void initData() {
    }

    /**
     * Cached so repeated initView calls reuse one inflated tree instead of inflating again.
     */
    private View view;

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_malltraining1, null);
        }
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        linear_image = (LinearLayout) view.findViewById(R.id.linear_image);
        rl_nodata = (RelativeLayout) view.findViewById(R.id.rl_nodata);
        onEvent();
        return view;
    }

    public void onEvent() {
        fly_content = vp.getXQ_pxjxContent();
        if (!TextUtils.isEmpty(fly_content)) {
            // Each tab is widened to four, so "a\tb" shows as "a\t\t\t\tb"; null or empty text
            // skips this and is set as is.
            fly_content = fly_content.replace("\t", "\t\t\t\t");
        }
        tv_content.setText(fly_content);
        List<MallTrainingDetailModel.XQItemsBean.XQPxjxPicpathBean> topInfoList =
                vp.getXQ_pxjxPicpath();
        // The cached view keeps children from earlier onEvent runs, so without this the images
        // would be added twice.
        linear_image.removeAllViews();
        for (int i = 0; topInfoList != null && i < topInfoList.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView
                    .setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 12 left and right, 30 below each image.
            lp.setMargins(12, 0, 12, 30);
            imageView.setLayoutParams(lp);
            Glide.with(context).load(topInfoList.get(i).getPicpath())
                    .into(imageView);
            linear_image.addView(imageView);
            final int ii = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picList = new ArrayList<>();
                    // The viewer gets the list from getXQ_pxjxPicpathYuan rather than the
                    // thumbnail paths, and ii, the tapped position, as Index.
                    picList.addAll(vp.getXQ_pxjxPicpathYuan());
                    Intent intent = new Intent(context,
                            PhotoViewMineActivity.class);
                    intent.putExtra("PhotoList", picList);
                    intent.putExtra("Index", ii);
                    startActivity(intent);
                }
            });

        }
        // Both must hold: blank text and a null image list. An empty but non-null list still hides
        // the panel.
        if (TextUtils.isEmpty(fly_content) && topInfoList == null) {
            rl_nodata.setVisibility(View.VISIBLE);
        } else{
            rl_nodata.setVisibility(View.GONE);
        }
    }
}
