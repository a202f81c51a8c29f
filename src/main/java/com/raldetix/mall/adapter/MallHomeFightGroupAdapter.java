/*
 * Turns the group-buying goods of the mall home page into rows with a picture, a title, a group
 * size, a group price and a struck-through sale price. The item list, inflater, context and
 * getItem come from BaseListAdapter. getView reuses or inflates a row with its ButterKnife holder
 * kept in the tag, then fills it from the item at that position. Each price is shown only when its
 * yes/no flag on the item says so.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.raldetix.mall.model.MallHomeShowModel;

import java.util.List;

/**
 * 商城首页的拼团AdapterModel
 */

public class MallHomeFightGroupAdapter extends BaseListAdapter<MallHomeShowModel.GoodsPTItemsBean> {
    public static final int ONE_REQUEST_COUNT = 10;
    public static final int ONE_SCREEN_COUNT = 8;

    public MallHomeFightGroupAdapter(Context context) {
        super(context);
    }

    public MallHomeFightGroupAdapter(Context context, List<MallHomeShowModel.GoodsPTItemsBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A LinearLayout is reused with the holder found in its tag; any other recycled view is
        // discarded and a new row inflated.
        if (convertView == null || !(convertView instanceof LinearLayout)) {
            convertView = mInflater.inflate(R.layout.listitem_malhome_fight, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MallHomeShowModel.GoodsPTItemsBean entity = getItem(position);
        Glide.with(mContext)
                .load(entity.getShangjFMpic())
                .into(viewHolder.iv_mallsalepic);
        viewHolder.tv_pinname.setText(entity.getShangjiaTitle());
        // The group size is followed by the label 人团, so a size of 3 shows "3人团".
        viewHolder.tv_person_count.setText(entity.getGroupNumber()+"人团");
        //价格
        //拼团价
        if (entity.getYNShow_PintuanPrice().toLowerCase().equals("yes")) {
            if (!TextUtils.isEmpty(entity.getMarketZDPriceDW())){
                viewHolder.tv_pinprice.setText(entity.getPintuanPrice()+"/"+ entity.getMarketZDPriceDW());
            }else{
                viewHolder.tv_pinprice.setText(entity.getPintuanPrice());
            }

        } else {
            viewHolder.tv_pinprice.setText("线下询价");

        }
        //购买价
        if (entity.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
            viewHolder.tv_buy_price.setVisibility(View.VISIBLE);
            // The strike-through flag is added to the paint's existing flags rather than replacing
            // them, and the sale price is turned into text by concatenation.
            viewHolder.tv_buy_price.getPaint().setFlags(viewHolder.tv_buy_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tv_buy_price.setText(entity.getShouMai_Price()+"");
        } else {
            // GONE removes the sale price from the layout, so a row reused from one that showed it
            // hides it again.
            viewHolder.tv_buy_price.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * ViewHolder
     */
    static class ViewHolder {
        @Bind(R.id.iv_mallsalepic)
        ImageView iv_mallsalepic;
        @Bind(R.id.tv_pinname)
        TextView tv_pinname;
        @Bind(R.id.tv_pinprice)
        TextView tv_pinprice;
        @Bind(R.id.tv_buy_price)
        TextView tv_buy_price;
        @Bind(R.id.tv_person_count)
        TextView tv_person_count;
        @Bind(R.id.tv_toopen)
        TextView tv_toopen;
        @Bind(R.id.tv_sold_state)
        TextView tv_sold_state;



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
