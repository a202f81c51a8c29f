/*
 * Builds rows for FjxiaoshouItemsBean entries in the listitem_mallhome layout. A row is reused
 * when possible and its holder is kept in the tag; then the cover image, title and trimmed price
 * are filled in. The list storage, mInflater, mContext and getItem all come from BaseListAdapter.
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

public class MallHomeSaleAdapter extends BaseListAdapter<MallHomeShowModel.FjxiaoshouItemsBean> {
    public static final int ONE_SCREEN_COUNT = 8;// 一屏的最多个数
    public static final int ONE_REQUEST_COUNT = 10;// 一次请求的个数

    public MallHomeSaleAdapter(Context mContext) {
        super(mContext);
    }

    public MallHomeSaleAdapter(Context mContext, List<MallHomeShowModel.FjxiaoshouItemsBean> list) {
        super(mContext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a non-null LinearLayout is reused, with its tag read as the holder. Anything else
        // is replaced by a newly inflated row, and that row's holder is stored in its tag for the
        // next reuse.
        if (convertView != null && convertView instanceof LinearLayout) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.listitem_mallhome, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MallHomeShowModel.FjxiaoshouItemsBean entity = getItem(position);
        // Glide replaces any earlier load aimed at this ImageView, so a recycled row ends up
        // showing this entry's picture rather than a stale one.
        Glide.with(mContext).load(entity.getShangjFMpic())
                .into(holder.iv_mallsalepic);
        holder.tv_mallname.setText(entity.getShangjiaTitle());
        // The first character of the price is dropped, so "A120" shows "120". An empty price is
        // shown as it is; a null price throws.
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
