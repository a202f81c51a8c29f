/*
 * Supplies a RecyclerView with membership goods rows followed by one extra footer row.
 * getItemCount adds mFoot to the list size, and getItemViewType marks every position past the last
 * item as the footer type. onCreateViewHolder inflates a goods row for the content type, or wraps
 * the stored footer view for the footer type. onBindViewHolder fills only goods rows, loading the
 * cover image, title, optional address and price text from the item at that position. The list,
 * the footer view and the click listener all come from outside, through the constructor, setmData
 * and addFooterView.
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

public class MemberShipGoodsRCFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean> mData;
    private Activity context;
    private static final int ITEM_CONTENT = 1;
    private static final int ITEM_FOOT = 2;
    private int footerViewSize = 0;
    /**
     * Number of footer rows appended after the data. With 1, getItemCount and getItemViewType both
     * reserve the last position for the footer.
     */
    private int mFoot = 1;
    private LayoutInflater inflater;
    OnClickDeleteButtonListener listener;

    public MemberShipGoodsRCFooterAdapter(Activity context, List<MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean> mData, OnClickDeleteButtonListener listener) {

        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.listener = listener;
        inflater=LayoutInflater.from(this.context);
    }

    /**
     * Only swaps the list reference and does not notify the adapter, so a redraw needs a separate
     * notify call.
     */
    public void setmData(List<MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == ITEM_CONTENT) {
            view = mInflater.inflate(R.layout.list_item_membership_goods_open, parent, false);
            holder = new RecyclerViewHolder(view);
        } else if (viewType == ITEM_FOOT) {
            // The footer holder wraps whatever view addFooterView last stored, so that call has to
            // come before the footer row is first created.
            holder = new HeadViewHolder(footerView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, int position) {
        if (position >= 0) {
            // Footer holders fail this check and are left untouched, because the footer view
            // carries no item data.
            if (holders instanceof RecyclerViewHolder) {
                RecyclerViewHolder holder = (RecyclerViewHolder) holders;
                if (holder != null) {
                    MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean entity = mData.get(position);
                    Glide.with(context).load(entity.getShangjFMpic()).into(holder.ivImage);
                    holder.tv_goods_title.setText(entity.getShangjTitle());
                    // An empty address collapses its line so it leaves no gap. The other branch
                    // sets VISIBLE again because a recycled holder may still be GONE from an
                    // earlier row.
                    if(TextUtils.isEmpty(entity.getGoodsAddress())){
                        holder.tv_goods_address.setVisibility(View.GONE);
                    }else{
                        holder.tv_goods_address.setVisibility(View.VISIBLE);
                        holder.tv_goods_address.setText(entity.getGoodsAddress());
                    }

                    // The flag is compared case-insensitively, so "Yes" also shows the price. With
                    // a unit, price 120 and unit kg display as 120/kg, and without a unit only 120
                    // shows. Any other flag value puts a fixed text in place of the price.
                    if(entity.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")){
                        if(!TextUtils.isEmpty(entity.getMarketZDPriceDW())){
                            holder.tv_goods_price.setText(entity.getShouMai_Price()+"/"+entity.getMarketZDPriceDW());
                        }else{
                            holder.tv_goods_price.setText(entity.getShouMai_Price());
                        }
                    }else{
                        holder.tv_goods_price.setText("线下询价");
                    }

                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three items and mFoot 1: positions 0 to 2 are content, and position 3 is
        // the footer.
        if (mFoot != 0 && position >= mData.size()) {
            return ITEM_FOOT;
        }
        return ITEM_CONTENT;
    }

    View footerView;

    public void addFooterView(View footerciew) {
        this.footerView = footerciew;
    }

    @Override
    public int getItemCount() {
        return mData.size() + mFoot;
    }


    /**
     * Holder for a goods row; its four views are filled by the view binder when ButterKnife.bind
     * runs in the constructor.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_goods_title)
        TextView tv_goods_title;
        @Bind(R.id.tv_goods_address)
        TextView tv_goods_address;
        @Bind(R.id.tv_goods_price)
        TextView tv_goods_price;

        public RecyclerViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Forwards a click to the delete callback with the position captured when the listener was
     * built.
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
