/*
 * Shows each ExpJiXingIntroModel.ItemsBean as a row with three text lines and a strip of images
 * built at bind time. The constructor takes no list, so setmData or RefershData must run before
 * the ListView calls getCount. Rows come from listitem_exp_jixing and are recycled through a
 * ViewHolder. The image strip is filled by adding new ImageViews, so a recycled row first has its
 * old images removed.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.ExpJiXingIntroModel;

import java.util.List;

/**
 * 体验页面的飞行器型号
 */

public class MyFlyExpJixingAdapter extends BaseAdapter {
    private Context mContent;
    /**
     * Stays null until setmData or RefershData supplies a list.
     */
    private List<ExpJiXingIntroModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;
    public MyFlyExpJixingAdapter(Context mContent) {
        this.mContent = mContent;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    public void setmData(List<ExpJiXingIntroModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view==null){
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.listitem_exp_jixing,null);
            holder.linear_image = (LinearLayout) view.findViewById(R.id.linear_image);
            holder.tv_BrandName = (TextView) view.findViewById(R.id.tv_BrandName);//品牌
            holder.tv_FlyXinghaoName = (TextView) view.findViewById(R.id.tv_FlyXinghaoName);//型号
            holder.tv_FlyJixingContentName = (TextView) view.findViewById(R.id.tv_FlyJixingContentName);//机型标签
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
            // A recycled row still holds the previous item's ImageViews. Clearing them here stops
            // images piling up from one bind to the next.
            holder.linear_image.removeAllViews();
        }
        ExpJiXingIntroModel.ItemsBean bean = mData.get(i);
        holder.tv_BrandName.setText(bean.getTy_pinpai());
        holder.tv_FlyXinghaoName.setText(bean.getTy_xinghao());
        holder.tv_FlyJixingContentName.setText(bean.getTy_jx_content());
        //动态图片
        holder.linear_image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,bean.getItems_tup().size()*900));
        // The line above sizes the container at 900 pixels per image, so three images give 2700.
        // An item with no images gets a zero-height container, and this branch adds nothing.
        if(bean.getItems_tup().size()>0){
            for(int j=0;j<bean.getItems_tup().size();j++){
                // A new ImageView is made for each picture. It is neither clickable nor focusable,
                // so it does not take focus or clicks from the list row.
                ImageView imageView = new ImageView(mContent);
                imageView.setClickable(false);
                imageView.setFocusable(false);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setAdjustViewBounds(false);
                //通过setLayoutParams()方法设置图片的位置
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The margins are 12 on the left, top and right and 30 below. They are raw pixel
                // values, with no density conversion.
                lp.setMargins(12, 12, 12, 30);
                imageView.setLayoutParams(lp);
                // Each picture's Ty_jxtupan path is loaded asynchronously by Glide into its own
                // ImageView.
                Glide.with(mContent).load(bean.getItems_tup().get(j).getTy_jxtupan()).into(imageView);
                holder.linear_image.addView(imageView);
                holder.linear_image.setClickable(false);
                holder.linear_image.setFocusable(false);
            }
        }
        return view;
    }
    /**
     * Replaces the list and notifies the ListView, which recounts rows and rebinds the visible
     * ones.
     */
    public void RefershData(List<ExpJiXingIntroModel.ItemsBean> list){
        mData = list;
        notifyDataSetChanged();
    }
    /**
     * Holds the row's views; linear_image is emptied and refilled on each reuse.
     */
    class ViewHolder{
        private TextView tv_BrandName;// 品牌
        private TextView tv_FlyXinghaoName; // 型号
        private TextView tv_FlyJixingContentName; //机型标签
        private LinearLayout linear_image;
    }
}
