/*
 * Shows FlySaleModel items in a list, each with a name, brand, model, price and picture. It builds
 * on BaseListAdapter for the data list, the inflater and the context. Each row's widgets are bound
 * through a ButterKnife-annotated ViewHolder kept in the view tag.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.example.admin.flycenterpro.model.FlySaleModel;

import java.util.List;

public class FlyDataAdapter extends BaseListAdapter<FlySaleModel.ItemsBean> {

    public FlyDataAdapter(Context mContent, List<FlySaleModel.ItemsBean> mData) {
        super(mContent, mData);
    }

    /**
     * Replaces all items; clearAll runs first so the new list is not appended after the old one.
     */
    public void setmData(List<FlySaleModel.ItemsBean> list) {
        clearAll();
        addALL(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_fly, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FlySaleModel.ItemsBean itemsBean = getItem(position);
        holder.tv_commodidy.setText(itemsBean.getFly_name());
        holder.tv_brand.setText("品牌: " + itemsBean.getPinpai_name());
        holder.tv_model.setText("机型: " + itemsBean.getJixing_name());
        // The price shows only when the flag equals yes in any letter case, because it is
        // lowercased first (YES and Yes both match); any other value shows the fixed
        // offline-inquiry text instead.
        if (itemsBean.getPrice_YNshow().toLowerCase().equals("yes")) {
            holder.tv_price.setText(itemsBean.getFly_price());
        } else {
            holder.tv_price.setText("线下询价");
        }

        Glide.with(mContext).load(itemsBean.getFly_pic()).into(holder.iv_flyingPic);

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.iv_flyingPicture)
        ImageView iv_flyingPic;
        @Bind(R.id.tv_JiGouName)
        TextView tv_commodidy;
        @Bind(R.id.tv_brand)
        TextView tv_brand;

        @Bind(R.id.tv_schoolName)
        TextView tv_model;

        @Bind(R.id.tv_price)
        TextView tv_price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
