/*
 * Shows the detail list of one experience item as rows, each with an optional picture, a brand
 * line, a text body and a model line. getView builds or reuses a row, with the ViewHolder giving
 * typed access to its views through ButterKnife, then fills it from the model item at that
 * position. Tapping the picture opens PhotoViewMineActivity with that one picture. The same
 * Context serves for inflating, image loading and starting the activity.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.raldetix.mall.model.MallExpeDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 简介：蜂享体验JXJSAdapter
 */
public class MallExpeJxjsAdapter extends BaseAdapter {

    /**
     * The caller's list, kept by reference rather than copied, so its size and items are read
     * afresh on every call.
     */
    private List<MallExpeDetailModel.XQItemsBean.XQJxjsItemsBean> mData;
    private LayoutInflater layoutInflater;
    private Context mContent;


    public MallExpeJxjsAdapter(Context mContent, List<MallExpeDetailModel.XQItemsBean.XQJxjsItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        layoutInflater = LayoutInflater.from(this.mContent);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a particular item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row is reused only if it is a LinearLayout; anything else is replaced by a
        // newly inflated row whose holder is stored as its tag, which the else branch reads back.
        if (convertView == null || !(convertView instanceof LinearLayout)) {
            convertView = layoutInflater.inflate(R.layout.listitem_mallexpejyjs, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MallExpeDetailModel.XQItemsBean.XQJxjsItemsBean entity = mData.get(position);
        // An empty picture path hides the image; the path must not be null, since equals is called
        // on it.
        if (entity.getPic_path().equals("")){
            viewHolder.iv_jyheadimage.setVisibility(View.GONE);
        }else{
            viewHolder.iv_jyheadimage.setVisibility(View.VISIBLE);
            Glide.with(mContent)
                    .load(entity.getPic_path())
                    .apply(new RequestOptions().placeholder(R.drawable.shouye_lunboda))
                    .into(viewHolder.iv_jyheadimage);
        }
        // The listener is set on every bind, replacing the one left by the row's previous item, so
        // a tap always opens the picture of the item now shown, as a one-element list starting at
        // index 0.
        viewHolder.iv_jyheadimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> photoList = new ArrayList<>();
                photoList.add(entity.getPic_path());
                Intent intent = new Intent(mContent, PhotoViewMineActivity.class);
                intent.putExtra("PhotoList", photoList);
                intent.putExtra("Index", 0);
                mContent.startActivity(intent);
            }
        });
        // tv_jyname carries the labelled brand and tv_jybrand the labelled model.
        viewHolder.tv_jyname.setText("品牌:" + entity.getPinpai());
        viewHolder.tv_jyintro.setText(entity.getJx_Content());
        viewHolder.tv_jybrand.setText("型号:" + entity.getXinghao());


        // Both labelled lines are drawn with fake bold; setting it on every bind keeps it no
        // matter which call created the row.
        TextPaint textPaint = viewHolder.tv_jyname.getPaint();
        textPaint.setFakeBoldText(true);
        TextPaint textPaint1 = viewHolder.tv_jybrand.getPaint();
        textPaint1.setFakeBoldText(true);
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.tv_jyname)
        TextView tv_jyname;
        @Bind(R.id.tv_jyintro)
        TextView tv_jyintro;
        @Bind(R.id.iv_jyheadimage)
        ImageView iv_jyheadimage;
        @Bind(R.id.tv_jybrand)
        TextView tv_jybrand;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
