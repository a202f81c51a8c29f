/*
 * Turns the rental items of the mall home page into rows with a picture, a title, a rental price
 * and a struck-through guide price, using the same row layout as the experience adapter. The item
 * list, inflater, context and getItem come from BaseListAdapter. getView reuses or inflates a row,
 * keeps its ButterKnife holder in the tag and fills it from the item at the position.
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
 * 商城首页的租赁广告Adapter
 */

public class MallHomeLeasingAdapter extends BaseListAdapter<MallHomeShowModel.FjzulinItemsBean> {
    public static final int ONE_REQUEST_COUNT = 10;
    public static final int ONE_SCREEN_COUNT = 8;

    public MallHomeLeasingAdapter(Context context) {
        super(context);
    }

    public MallHomeLeasingAdapter(Context context, List<MallHomeShowModel.FjzulinItemsBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a LinearLayout is reused; any other view is replaced by a new row whose holder goes
        // into its tag.
        if (convertView == null || !(convertView instanceof LinearLayout)) {
            convertView = mInflater.inflate(R.layout.listitem_mallhome, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MallHomeShowModel.FjzulinItemsBean entity = getItem(position);
        Glide.with(mContext)
                .load(entity.getShangjFMpic())
                .into(viewHolder.iv_mallsalepic);
        viewHolder.tv_mallname.setText(entity.getShangjiaTitle());
        //价格
        //租赁价
        if (entity.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
            if (!TextUtils.isEmpty(entity.getMarketZDPriceDW())){
                viewHolder.tv_mallprice.setText(entity.getShouMai_Price() + "/"+ entity.getMarketZDPriceDW());
            }else{
                viewHolder.tv_mallprice.setText(entity.getShouMai_Price());
            }
        } else {
            viewHolder.tv_mallprice.setText("线下询价");

        }
        //指导价
        if (!TextUtils.isEmpty(entity.getYN_MarketZDPrice()) && entity.getYN_MarketZDPrice().toLowerCase().equals("yes")) {
            viewHolder.tv_zhidaoprice.getPaint().setFlags(viewHolder.tv_zhidaoprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tv_zhidaoprice.setText(entity.getMarketZDPrice());
        } else {
            // Clearing the text is needed because a reused row may still show the previous item's
            // guide price; any strike-through flag stays on the paint but draws nothing over empty
            // text.
            viewHolder.tv_zhidaoprice.setText("");
        }
        return convertView;
    }


    /**
     * ViewHolder
     */
    static class ViewHolder {
        @Bind(R.id.iv_mallsalepic)
        ImageView iv_mallsalepic;
        @Bind(R.id.tv_mallname)
        TextView tv_mallname;
        @Bind(R.id.tv_mallprice)
        TextView tv_mallprice;
        @Bind(R.id.tv_zhidaoprice)
        TextView tv_zhidaoprice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
