/*
 * Lists group-buy offers in listitem_world_fightgroup rows: picture, title, shop, address, group
 * size and two prices, plus a sold-out mark. getView reuses the ButterKnife-bound holder of a
 * recycled LinearLayout row, or inflates a new row, then sets each field from the item. Three
 * yes/no string flags drive the display. The group price and the ShouMai price each fall back to
 * "线下询价" when their flag is not "yes". The sold-out flag switches the sold label and the
 * open-group button's background. RefershData swaps the list and notifies the view, while setmData
 * only swaps it.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.example.admin.flycenterpro.R;
import com.raldetix.mall.model.WorldFightGroupModel;

import java.util.List;

public class WorldFightGroupAdapter extends BaseAdapter {
    private Context mContent;
    private List<WorldFightGroupModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;
    String shopType;
    public WorldFightGroupAdapter(Context mContent, List<WorldFightGroupModel.ItemsBean> mData,String type) {
        this.mContent = mContent;
        this.mData = mData;
        layoutInflater = LayoutInflater.from(mContent);
        shopType= type;
    }
    public void setmData(List<WorldFightGroupModel.ItemsBean> mData) {
        this.mData = mData;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row is reused only when it is a LinearLayout; null or any other view gets a
        // new row and a new holder.
        if(convertView != null && convertView instanceof LinearLayout){
            holder = (ViewHolder) convertView.getTag();
        }else{
            convertView = layoutInflater.inflate(R.layout.listitem_world_fightgroup, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        WorldFightGroupModel.ItemsBean entity = mData.get(position);
        Glide.with(mContent)
                .load(entity.getShangjFMpic())
                .into(holder.iv_mallsalepic);
        holder.tv_mallname.setText(entity.getShangjTitle());
        holder.tv_shopname.setText(entity.getDianpuName());
        holder.tv_address.setText(entity.getGoodsAddress());
        // Any casing of "yes" passes. With a group price of 99 and a unit of "kg" the text is
        // "99/kg", and an empty unit leaves "99".
        if(!TextUtils.isEmpty(entity.getYNShow_PintuanPrice())&&entity.getYNShow_PintuanPrice().toLowerCase().equals("yes")){
            if(!TextUtils.isEmpty(entity.getMarketZDPriceDW())){
                holder.tv_mallprice.setText(entity.getPintuanPrice()+"/"+entity.getMarketZDPriceDW());
            }else{
                holder.tv_mallprice.setText(entity.getPintuanPrice());
            }
        }else{
            holder.tv_mallprice.setText("线下询价");
        }
        // An empty flag shows "线下询价", as with the other flags. The comparison ignores case.
        if(!TextUtils.isEmpty(entity.getYNShow_ShouMaiPrice())&&entity.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")){
            // The strike-through bit is set on the TextView's own Paint, which stays with the
            // recycled row. The else branch must clear the bit again, or a row showing "线下询价"
            // would inherit the line.
            holder.tv_buy_price.getPaint().setFlags(holder.tv_buy_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_buy_price.setText(entity.getShouMai_Price());
        }else{
            holder.tv_buy_price.getPaint().setFlags(holder.tv_buy_price.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_buy_price.setText("线下询价");
        }
        // A sold-out item shows the sold label and gets the grey background on tv_open_fight.
        // Otherwise the label is hidden and the change background is used. Both branches set both
        // views, so a recycled row carries nothing over.
        if(!TextUtils.isEmpty(entity.getYN_Soldout())&&entity.getYN_Soldout().toLowerCase().equals("yes")){
            holder.tv_sold_state.setVisibility(View.VISIBLE);
            holder.tv_open_fight.setBackgroundResource(R.drawable.backgroud_circle_gray);
        }else{
            holder.tv_open_fight.setBackgroundResource(R.drawable.backgroud_circle_change);
            holder.tv_sold_state.setVisibility(View.GONE);
        }
        // A group number of 5 reads "5人团".
        holder.tv_person_count.setText(entity.getGroupNumber()+"人团");
        return convertView;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so the rows are rebuilt from it.
     */
    public void RefershData(List<WorldFightGroupModel.ItemsBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    static class ViewHolder{
        @Bind(R.id.iv_mallsalepic) ImageView iv_mallsalepic;
        @Bind(R.id.tv_mallname) TextView tv_mallname;
        @Bind(R.id.tv_sold_state) TextView tv_sold_state;
        @Bind(R.id.tv_open_fight) TextView tv_open_fight;
        @Bind(R.id.tv_person_count) TextView tv_person_count;
        @Bind(R.id.tv_mallprice) TextView tv_mallprice;
        @Bind(R.id.tv_buy_price) TextView tv_buy_price;
        @Bind(R.id.tv_shopname) TextView tv_shopname;
        @Bind(R.id.tv_address) TextView tv_address;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }


}
