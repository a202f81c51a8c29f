/*
 * Fills the shop collection list from a list of MyCollectionGoodsModel.ItemsBean, held by
 * reference and swapped with setmData. Each row view is inflated once and keeps its three child
 * views in a ViewHolder tag. Every bind sets the company name and collection time as given and has
 * Glide load the logo.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.MyCollectionGoodsModel;

import java.util.List;

/**
 * 我的店铺收藏: one row per collected shop, with the company logo, the company name and the time it
 * was collected.
 */
public class MallShopCollectionAdapter extends BaseAdapter {
    private Context mContent;
    private List<MyCollectionGoodsModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * The caller's list is kept as is, and a later setmData points the adapter at a different list
     * without redrawing.
     */
    public MallShopCollectionAdapter(Context context, List<MyCollectionGoodsModel.ItemsBean> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards.
     */
    public void setmData(List<MyCollectionGoodsModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Needs a non-null list, since size is read without a check.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id means ids are not tied to a shop and change whenever rows
        // move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no view to reuse, the layout is inflated with no parent. The holder is then
        // attached by setTag so the getTag branch can find it the next time the view is recycled.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_mall_shop_collection_adapter, null);
            holder.iv_shopLogo = (ImageView) convertView.findViewById(R.id.iv_shopLogo);
            holder.tv_shopName = (TextView) convertView.findViewById(R.id.tv_shopName);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyCollectionGoodsModel.ItemsBean item = mData.get(position);
        holder.tv_shopName.setText(item.getCompanyName());
        // SC_time is shown as the stored string, with no date formatting.
        holder.tv_time.setText(item.getSC_time());
        // CompanyLogo is declared as Object (a url string in the response), so Glide takes it as
        // a plain model.
        Glide.with(mContent).load(item.getCompanyLogo())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_shopLogo);
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_shopLogo;//店铺logo
        private TextView tv_shopName;//店铺名称
        private TextView tv_time;//收藏时间
    }
}
