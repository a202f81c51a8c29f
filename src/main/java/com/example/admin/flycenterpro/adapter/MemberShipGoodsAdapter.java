/*
 * Shows membership goods as rows with an image, a title, an optional address and a price text.
 * Items are stored in the BaseListAdapter parent through clearAll and addALL. getView inflates
 * each row once, keeps its ButterKnife-bound holder in the tag, and rebinds the holder's views
 * from the item at each position. The price column shows the item's price, with a unit after a
 * slash when one is present, or a fixed label when the item's flag is not "yes".
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.example.admin.flycenterpro.model.MemberShipOpenModel;

import java.util.List;

public class MemberShipGoodsAdapter extends BaseListAdapter<MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean> {


    public MemberShipGoodsAdapter(Context context) {
        super(context);
    }

    public MemberShipGoodsAdapter(Context context, List<MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean> itemsBean) {
        super(context, itemsBean);
    }

    /**
     * Clears the stored items first, so this call replaces the list rather than appending to it.
     */
    public void setmData(List<MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean> mData) {
        clearAll();
        addALL(mData);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.list_item_membership_goods_open,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean entity=getItem(position);
        Glide.with(mContext).load(entity.getShangjFMpic()).into(holder.ivImage);
        holder.tv_goods_title.setText(entity.getShangjTitle());
        // A null or empty address hides the view. The VISIBLE branch is needed because a recycled
        // row may have been hidden by an earlier item.
        if(TextUtils.isEmpty(entity.getGoodsAddress())){
            holder.tv_goods_address.setVisibility(View.GONE);
        }else {
            holder.tv_goods_address.setVisibility(View.VISIBLE);
            holder.tv_goods_address.setText(entity.getGoodsAddress());
        }
        // The comparison is case-insensitive, so "YES" and "Yes" also match. The flag must be
        // non-null.
        if(entity.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
            if (!TextUtils.isEmpty(entity.getMarketZDPriceDW())) {
                // Price "1200" with unit "kg" shows "1200/kg", and a null or empty unit shows the
                // price alone.
                holder.tv_goods_price.setText(entity.getShouMai_Price()+"/"+entity.getMarketZDPriceDW());
            } else {
                holder.tv_goods_price.setText(entity.getShouMai_Price());
            }
        }else{
            // Any flag other than yes shows fixed label text in place of a price.
            holder.tv_goods_price.setText("线下询价");
        }

        return convertView;
    }

    static class ViewHolder{

        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_goods_title)
        TextView tv_goods_title;
        @Bind(R.id.tv_goods_address)
        TextView tv_goods_address;
        @Bind(R.id.tv_goods_price)
        TextView tv_goods_price;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
