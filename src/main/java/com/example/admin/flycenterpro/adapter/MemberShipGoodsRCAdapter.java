/*
 * Shows membership goods in a RecyclerView using the same row layout and price rules as
 * MemberShipGoodsAdapter, and reports row taps to a listener. The list is given at construction,
 * and onBindViewHolder reads it by position. Each bind attaches a click handler that holds that
 * position and calls onDeleteClick on the supplied listener. onCreateViewHolder creates the
 * holders, and ButterKnife fills their view fields.
 */
package com.example.admin.flycenterpro.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.example.admin.flycenterpro.interfaces.OnClickDeleteButtonListener;
import com.example.admin.flycenterpro.model.MemberShipOpenModel;

import java.util.List;

public class MemberShipGoodsRCAdapter extends RecyclerView.Adapter<MemberShipGoodsRCAdapter.ViewHolder> {


    private Activity context;

    private List<MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean> mData;
    private LayoutInflater inflater;
    /**
     * Receives every row tap, so it must be non-null or a tap throws.
     */
    OnClickDeleteButtonListener listener;

    public MemberShipGoodsRCAdapter(Activity context, List<MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean> mData, OnClickDeleteButtonListener listener) {
        this.context = context;
        this.mData = mData;
        this.listener = listener;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces the list without notifying, so the caller must call a notify method for the
     * RecyclerView to pick up the change.
     */
    public void setmData(List<MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean> mData) {
        this.mData = mData;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the view, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_membership_goods_open, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A negative position binds nothing and leaves the holder's previous content in place.
        if (position >= 0) {
            MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean mycollectionItemsBean = mData.get(position);
            // Each bind sets a new listener, replacing the one left from the holder's previous
            // position.
            holder.itemView.setOnClickListener(new MyListen(position));
            Glide.with(context).load(mycollectionItemsBean.getShangjFMpic()).into(holder.ivImage);
            holder.tv_goods_title.setText(mycollectionItemsBean.getShangjTitle());
            // A null or empty address hides the view. VISIBLE is set again in the other branch
            // because holders are reused.
            if (TextUtils.isEmpty(mycollectionItemsBean.getGoodsAddress())) {
                holder.tv_goods_address.setVisibility(View.GONE);
            } else {
                holder.tv_goods_address.setVisibility(View.VISIBLE);
                holder.tv_goods_address.setText(mycollectionItemsBean.getGoodsAddress());
            }
            // The flag is compared case-insensitively and must be non-null. With a unit the text
            // is price/unit, such as "1200/kg", without one it is just the price, and any other
            // flag shows fixed label text.
            if (mycollectionItemsBean.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
                if (!TextUtils.isEmpty(mycollectionItemsBean.getMarketZDPriceDW())) {
                    holder.tv_goods_price.setText(mycollectionItemsBean.getShouMai_Price()+"/"+mycollectionItemsBean.getMarketZDPriceDW());
                } else {
                    holder.tv_goods_price.setText(mycollectionItemsBean.getShouMai_Price());
                }
            }else{
                holder.tv_goods_price.setText("线下询价");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_goods_title)
        TextView tv_goods_title;
        @Bind(R.id.tv_goods_address)
        TextView tv_goods_address;
        @Bind(R.id.tv_goods_price)
        TextView tv_goods_price;

        public ViewHolder(View convertView) {
            super(convertView);
            // Fills the @Bind fields through MemberShipGoodsRCAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, convertView);
        }
    }


    /**
     * Keeps the position fixed at bind time and passes it to onDeleteClick when the row is tapped.
     */
    private class MyListen implements View.OnClickListener {
        int position;

        public MyListen(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            listener.onDeleteClick(position);
        }
    }

}
