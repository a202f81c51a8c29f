/*
 * Fills listitem_mallhome rows from FxpeixunItemsBean entries. getView reuses a row or inflates
 * one, keeps the ViewHolder in its tag, then loads the cover picture with Glide and sets the title
 * and the trimmed price. The data, the inflater and the context are supplied by BaseListAdapter
 * through the constructors.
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

public class MallHomeTrainAdapter extends BaseListAdapter<MallHomeShowModel.FxpeixunItemsBean> {
    public static final int ONE_SCREEN_COUNT = 8;// 一屏的最多个数
    public static final int ONE_REQUEST_COUNT = 10;// 一次请求的个数

    public MallHomeTrainAdapter(Context mContext) {
        super(mContext);
    }

    public MallHomeTrainAdapter(Context mContext, List<MallHomeShowModel.FxpeixunItemsBean> list) {
        super(mContext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuse takes the tag of a non-null LinearLayout as the holder. Otherwise a new row is
        // inflated without a parent, and its holder is saved in the tag for later reuse.
        if (convertView != null && convertView instanceof LinearLayout) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.listitem_mallhome, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // getItem from BaseListAdapter returns the entry at this position already typed as
        // FxpeixunItemsBean, so no cast is needed here.
        MallHomeShowModel.FxpeixunItemsBean entity = getItem(position);
        Glide.with(mContext).load(entity.getShangjFMpic())
                .into(holder.iv_mallsalepic);
        holder.tv_mallname.setText(entity.getShangjiaTitle());
        // Shows the price without its first character, so "A120" becomes "120". An empty price is
        // shown as it is; the price must be non-null, or this throws.
        String price = entity.getShouMai_Price();
        holder.tv_mallprice.setText(price.isEmpty() ? price : price.substring(1));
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
