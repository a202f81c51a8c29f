/*
 * Shows the kcjs section of a training detail: text, an image column and, when present, a list of
 * jyjs items in a teacher intro block. ButterKnife binds the widgets on first inflate. onEvent
 * fills all three parts from the XQItemsBean given to the constructor and shows the empty-state
 * panel only when all three sources are absent. Tapping an image opens PhotoViewMineActivity at
 * that position.
 */
package com.raldetix.mall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.raldetix.mall.adapter.MallTrainJyjsAdapter;
import com.raldetix.mall.model.MallTrainingDetailModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MallTrainingFragment3 extends BaseFragment {
    @Bind(R.id.linear_image)
    LinearLayout linear_image;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.lv_jyjs)
    ListView lv_jyjs;
    @Bind(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @Bind(R.id.ll_teacherintro)
    LinearLayout ll_teacherintro;
    /**
     * Replaced by a new adapter on every onEvent run that has jyjs items.
     */
    MallTrainJyjsAdapter adapter;
    MallTrainingDetailModel.XQItemsBean vp;

    public MallTrainingFragment3(MallTrainingDetailModel.XQItemsBean vp) {
        this.vp = vp;
    }

    @Override
    public void initData() {
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Binding runs once with the fresh inflate. The cached view keeps those bindings for later
        // calls.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_malltraining3, null);
            ButterKnife.bind(this, view);
        }
        onEvent();
        return view;
    }

    public void onEvent() {
        String fly_content;
        fly_content = vp.getXQ_kcjsContent();
        if (!TextUtils.isEmpty(fly_content)) {
            // Widens each tab to four. Blank text is set as is.
            fly_content = fly_content.replace("\t", "\t\t\t\t");
        }
        tv_content.setText(fly_content);
        List<MallTrainingDetailModel.XQItemsBean.XQKcjsPicpathBean> topInfoList =
                vp.getXQ_kcjsPicpath();
        // Clears images from earlier runs, since the view is reused.
        linear_image.removeAllViews();
        for (int i = 0; topInfoList != null && i < topInfoList.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView
                    .setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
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
                    // The viewer list comes from getXQ_kcjsPicpathYuan, and ii, the tapped
                    // position, is passed as Index.
                    picList.addAll(vp.getXQ_kcjsPicpathYuan());
                    Intent intent = new Intent(context,
                            PhotoViewMineActivity.class);
                    intent.putExtra("PhotoList", picList);
                    intent.putExtra("Index", ii);
                    startActivity(intent);
                }
            });
        }

        List<MallTrainingDetailModel.XQItemsBean.XQJyjsItemsBean> lists = vp.getXQ_jyjsItems();
        // A null or empty list hides the whole teacher intro block, so no adapter is created.
        if (null == lists || lists.size() == 0) {
            ll_teacherintro.setVisibility(View.GONE);
        } else {
            ll_teacherintro.setVisibility(View.VISIBLE);
            adapter = new MallTrainJyjsAdapter(context, lists);
            lv_jyjs.setAdapter(adapter);
            // Called after setAdapter, so the list already has its rows.
            MethodUtils.setListViewHeightBasedOnChildren(lv_jyjs);

        }


        // All three must be absent: blank text, null image list and null jyjs list. An empty jyjs
        // list hides the teacher block above but does not count as no data here.
        if (TextUtils.isEmpty(fly_content) && topInfoList == null && lists == null) {
            rl_nodata.setVisibility(View.VISIBLE);
        } else {
            rl_nodata.setVisibility(View.GONE);
        }
    }
}
