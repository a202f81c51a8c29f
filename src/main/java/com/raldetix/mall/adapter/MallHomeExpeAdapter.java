/*
 * Turns the experience items of the mall home page into rows with a cover picture, a title and a
 * price. It takes its item list, inflater, context and getItem from BaseListAdapter. getView
 * inflates or reuses a row, keeps its ButterKnife holder in the view tag, and fills the row from
 * the item at the given position.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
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
 * 简介：蜂店首页蜂享体验的Adapter
 */
public class MallHomeExpeAdapter extends BaseListAdapter<MallHomeShowModel.FxtiyanItemsBean> {
    public static final int ONE_REQUEST_COUNT = 10;
    public static final int ONE_SCREEN_COUNT = 8;


    public MallHomeExpeAdapter(Context context) {
        super(context);
    }

    public MallHomeExpeAdapter(Context context, List<MallHomeShowModel.FxtiyanItemsBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a LinearLayout is taken as a reusable row; otherwise a fresh row is inflated and
        // its holder stored as the tag, which the other branch reads back.
        if (convertView == null || !(convertView instanceof LinearLayout)) {
            convertView = mInflater.inflate(R.layout.listitem_mallhome, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MallHomeShowModel.FxtiyanItemsBean entity = getItem(position);
        // Glide loads the cover from the item's picture address straight into the image, replacing
        // whatever a recycled row showed.
        Glide.with(mContext)
                .load(entity.getShangjFMpic())
                .into(viewHolder.iv_mallsalepic);
        viewHolder.tv_mallname.setText(entity.getShangjiaTitle());
        // The text_qi label is hidden on every bind, so no row shows it.
        viewHolder.text_qi.setVisibility(View.GONE);
        // Shows the price without its first character, e.g. "x120" becomes "120". An empty price
        // is shown as it is.
        String price = entity.getShouMai_Price();
        viewHolder.tv_mallprice.setText(price.isEmpty() ? price : price.substring(1));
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
        @Bind(R.id.text_qi)
        TextView text_qi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
