/*
 * Lists the BrandModelNew brands in the right column of the mall category filter, using
 * BaseListAdapter's list, inflater and context. setSelectedEntity stores the picked brand and
 * redraws. getView shows each brand's BigclassName and compares its BigclassID with the stored
 * brand: a match gets red text and a visible tick, any other row gets black text with the tick
 * gone.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.example.admin.flycenterpro.model.BrandModelNew;

import java.util.List;

/**
 * Right column of the mall category filter: the brands of the picked category. The picked brand is
 * drawn in red with a tick.
 */
public class MallFilterRightAdapter extends BaseListAdapter<BrandModelNew> {

    /**
     * Null until a brand is picked, so at first no row carries a tick.
     */
    private BrandModelNew selectedEntity;

    public MallFilterRightAdapter(Context context) {
        super(context);
    }

    public MallFilterRightAdapter(Context context, List<BrandModelNew> list) {
        super(context, list);
    }

    /**
     * Brands are matched by BigclassID. A null argument clears the mark.
     */
    public void setSelectedEntity(BrandModelNew filterEntity) {
        this.selectedEntity = filterEntity;
        // Redraws all visible rows, so the tick moves instead of showing twice.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_mall_filter_right_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BrandModelNew entity = getItem(position);
        holder.tv_title.setText(entity.getBigclassName());

        // Only the id is compared, so the stored brand need not be an object from the current
        // list.
        if (selectedEntity != null && entity.getBigclassID() == selectedEntity.getBigclassID()) {
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.red_b1001a));
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            // Resets the colour and the tick on a recycled row that last showed the picked brand.
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
            holder.iv_check.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        ImageView iv_check;

        ViewHolder(View v) {
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            iv_check = (ImageView) v.findViewById(R.id.iv_check);
        }
    }
}
