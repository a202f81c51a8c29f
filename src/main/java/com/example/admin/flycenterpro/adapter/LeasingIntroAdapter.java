/*
 * Shows a list of items where each row has a brand text, a model text, a content text and a
 * container of remotely loaded images. A caller must supply the list through setmData or
 * RefershData before the adapter is attached, because count and binding read the list directly.
 * getView recycles rows through a holder kept in the view's tag, then empties the image container.
 * It then builds one ImageView per picture entry and hands each one to Glide for loading.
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
import com.example.admin.flycenterpro.model.LeasingOtherJixingModel;

import java.util.List;

public class LeasingIntroAdapter extends BaseAdapter{

    private Context mContent;
    /**
     * Null until setmData or RefershData is called, and getCount throws while it is null, so one
     * of those calls must come first.
     */
    private List<LeasingOtherJixingModel.ItemsBean.ItemsJxBean> mData;
    private LayoutInflater layoutInflater;


    public LeasingIntroAdapter(Context mContent) {
        this.mContent = mContent;
        layoutInflater = LayoutInflater.from(mContent);
    }
    /**
     * Only swaps the reference, so a list already on screen is not redrawn until
     * notifyDataSetChanged runs, which RefershData does.
     */
    public void setmData(List<LeasingOtherJixingModel.ItemsBean.ItemsJxBean> mData) {
        this.mData = mData;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position) ;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the root layout_ attributes of the row layout are not applied.
            convertView = layoutInflater.inflate(R.layout.listitem_hosting, null);
            holder.tv_brand = (TextView) convertView
                    .findViewById(R.id.tv_brand);
            holder.tv_xinghao = (TextView) convertView
                    .findViewById(R.id.tv_xinghao);
            holder.linear_image = (LinearLayout) convertView
                    .findViewById(R.id.linear_image);
            holder.tv_content = (TextView) convertView
                    .findViewById(R.id.tv_content);
            // Storing the holder as the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still holds the previous item's images, and without clearing them each
        // bind would append more.
        holder.linear_image.removeAllViews();

        LeasingOtherJixingModel.ItemsBean.ItemsJxBean entity = mData.get(position);

        holder.tv_brand.setText(entity.getPinpai());
        holder.tv_xinghao.setText(entity.getXinghao());

        String content = entity.getJx_content();
        // Null or empty content skips the replace and is passed to setText unchanged.
        if(content!=null && !content.equals("") ){
            // Each tab becomes four tabs, so "a\tb" becomes "a\t\t\t\tb", which widens indents.
            content=content.replace("\t", "\t\t\t\t");
        }
        holder.tv_content.setText(content);

        final List<LeasingOtherJixingModel.ItemsBean.ItemsJxBean.ItemsTupBean> tup = entity.getItems_tup();
        // The container is sized at 800 px per picture, so 3 pictures give 2400 px and 0 pictures
        // give a height of 0. items_tup must not be null.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tup.size()*800);
        holder.linear_image.setLayoutParams(params);
        for (int i = 0; i < tup.size(); i++) {
            ImageView imageView=new ImageView(mContent);
            imageView.setClickable(false);
            imageView.setFocusable(false);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(false);
            LinearLayout.LayoutParams  lp=new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp.setMargins(0,0,0,30);
            // Weight 1 on every image gives each one an equal share of the container's extra
            // space.
            lp.weight=1;
            imageView.setLayoutParams(lp);
            // Glide loads asynchronously, so each image appears only once its load completes.
            Glide.with(mContent).load(tup.get(i).getChuzhu_pic_path()).into(imageView);

            holder.linear_image.addView(imageView);
            holder.linear_image.setClickable(false);
            holder.linear_image.setFocusable(false);
        }

        return convertView;
    }
    /**
     * Replaces the list and redraws the list view bound to this adapter.
     */
    public void RefershData(List<LeasingOtherJixingModel.ItemsBean.ItemsJxBean> list){
        mData=list;
        notifyDataSetChanged();
    }

    class ViewHolder{

        private TextView tv_brand, tv_xinghao,tv_content;
        private LinearLayout linear_image;
    }
}
