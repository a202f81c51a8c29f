package com.raldetix.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.raldetix.mall.model.GoodsTypeFilterModel;

import java.util.List;

/**
 * Left column of the goods type filter: the first-level goods classes. The picked class is drawn highlighted.
 */
public class FilterOneLevelAdapter extends BaseListAdapter<GoodsTypeFilterModel.ClassOneItemsBean> {

    private GoodsTypeFilterModel.ClassOneItemsBean selectedEntity;

    public FilterOneLevelAdapter(Context context) {
        super(context);
    }

    public FilterOneLevelAdapter(Context context, List<GoodsTypeFilterModel.ClassOneItemsBean> list) {
        super(context, list);
    }

    /**
     * Entries are matched by their value, so an entry kept from an earlier list still matches.
     * A null argument clears the highlight.
     */
    public void setSelectedEntity(GoodsTypeFilterModel.ClassOneItemsBean filterEntity) {
        this.selectedEntity = filterEntity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filter_one_level_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsTypeFilterModel.ClassOneItemsBean entity = getItem(position);
        holder.tv_title.setText(entity.getLabel());

        boolean selected = selectedEntity != null && entity.getValue() == selectedEntity.getValue();
        // Both branches set the colours, because a recycled row may still carry the previous
        // row's look.
        if (selected) {
            holder.ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.hui_eeeeee));
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.red_b1001a));
        } else {
            holder.ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_layout;
        TextView tv_title;

        ViewHolder(View v) {
            ll_layout = (LinearLayout) v.findViewById(R.id.ll_layout);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
        }
    }
}
