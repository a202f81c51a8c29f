/*
 * Renders KJyouxuanItemsBean entries into listitem_mallhome rows, each with a picture, a title, a
 * price line and an optional struck-through market price. getView reuses a LinearLayout row
 * together with its tagged holder, or inflates a new row, and then fills it from getItem. The
 * list, the inflater and the context come from BaseListAdapter.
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

public class MallHomeSelectAdapter extends BaseListAdapter<MallHomeShowModel.KJyouxuanItemsBean> {
    public static final int ONE_SCREEN_COUNT = 8;// 一屏的最多个数
    public static final int ONE_REQUEST_COUNT = 10;// 一次请求的个数

    public MallHomeSelectAdapter(Context mContext) {
        super(mContext);
    }

    public MallHomeSelectAdapter(Context mContext, List<MallHomeShowModel.KJyouxuanItemsBean> list) {
        super(mContext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView instanceof LinearLayout) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.listitem_mallhome, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MallHomeShowModel.KJyouxuanItemsBean entity = getItem(position);
        Glide.with(mContext).load(entity.getShangjFMpic())
                .into(holder.iv_mallsalepic);
        holder.tv_mallname.setText(entity.getShangjiaTitle());
        // getYNShow_ShouMaiPrice must be non-null, and "yes" in any letter case shows the selling
        // price. The price is joined with its unit, as in "120/kg" for price 120 and unit "kg", or
        // shown alone when the unit is empty. Any other flag value shows a fixed label instead.
        if (entity.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
            if (!TextUtils.isEmpty(entity.getMarketZDPriceDW())) {
                holder.tv_mallprice.setText(entity.getShouMai_Price() + "/" + entity.getMarketZDPriceDW());
            } else {
                holder.tv_mallprice.setText(entity.getShouMai_Price());
            }
        } else {
            holder.tv_mallprice.setText("线下询价");
        }
        // TextUtils.isEmpty checks the flag before toLowerCase, so a null or empty flag falls to
        // the else branch. That branch clears the text, so a recycled row does not keep an old
        // market price.
        if (!TextUtils.isEmpty(entity.getYN_MarketZDPrice()) && entity.getYN_MarketZDPrice().toLowerCase().equals("yes")) {
            holder.tv_zhidaoprice.getPaint().setFlags(holder.tv_zhidaoprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_zhidaoprice.setText(entity.getMarketZDPrice());
        } else {
            holder.tv_zhidaoprice.setText("");
        }

        return convertView;
    }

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
