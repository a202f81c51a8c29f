/*
 * Fills mallpager_companynewcome rows from TJDianpuItemsBean entries, showing the company logo
 * loaded by Glide and the company name. getView reuses a LinearLayout row and the holder in its
 * tag, or inflates a new row and tags it. The list, the inflater and the context come from
 * BaseListAdapter.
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

public class MallHomeShopAdapter extends BaseListAdapter<MallHomeShowModel.TJDianpuItemsBean> {

    public MallHomeShopAdapter(Context mContext) {
        super(mContext);
    }

    public MallHomeShopAdapter(Context mContext, List<MallHomeShowModel.TJDianpuItemsBean> list) {
        super(mContext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuse assumes that a LinearLayout row carries the ViewHolder set when it was inflated
        // below. A null row, or any other view type, is replaced by a fresh inflation.
        if (convertView != null && convertView instanceof LinearLayout) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.mallpager_companynewcome, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MallHomeShowModel.TJDianpuItemsBean entity = getItem(position);
        Glide.with(mContext).load(entity.getCompanyLogo())
                .into(holder.iv_companylogo);
        holder.tv_companyname.setText(entity.getCompanyName());

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.iv_companylogo)
        ImageView iv_companylogo;
        @Bind(R.id.tv_companyname)
        TextView tv_companyname;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
