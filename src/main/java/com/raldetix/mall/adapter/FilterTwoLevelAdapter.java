/*
 * Fills the middle column of the goods type filter with the ChildrenBeanX entries of one
 * first-level class; each entry carries its own ChildrenBean list for the third column.
 * setSelectedEntity stores the picked entry and redraws. getView compares each row's int value
 * with it: a match gets a hui_de background and red text, and other rows stay on hui_eeeeee with
 * black text. This column draws no tick.
 */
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
 * Middle column of the goods type filter: the second-level classes of the picked first-level class.
 */
public class FilterTwoLevelAdapter extends BaseListAdapter<GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX> {

    /**
     * Starts null, so the column opens with no row marked. Only its value is read.
     */
    private GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX selectedEntity;

    public FilterTwoLevelAdapter(Context context) {
        super(context);
    }

    public FilterTwoLevelAdapter(Context context, List<GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX> list) {
        super(context, list);
    }

    /**
     * Entries are matched by their value, so an entry kept from an earlier list still matches.
     * A null argument clears the highlight.
     */
    public void setSelectedEntity(GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX filterEntity) {
        this.selectedEntity = filterEntity;
        // Every visible row is redrawn, so the old mark is cleared in the same pass that sets the
        // new one.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no recycled view to reuse; otherwise the holder
        // saved in the tag is used.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filter_two_level_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX entity = getItem(position);
        holder.tv_title.setText(entity.getLabel());

        // For example, picking the entry with value 3 marks only rows whose value is 3, and a null
        // pick marks none.
        boolean selected = selectedEntity != null && entity.getValue() == selectedEntity.getValue();
        if (selected) {
            holder.ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.hui_de));
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.red_b1001a));
        } else {
            holder.ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.hui_eeeeee));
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
