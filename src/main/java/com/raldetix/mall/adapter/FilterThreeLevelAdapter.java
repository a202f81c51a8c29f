/*
 * Fills the right column of the three-level goods type filter with the ChildrenBean entries of one
 * second-level class, using the list, inflater and context kept by BaseListAdapter. The owner
 * calls setSelectedEntity to store the picked entry, which redraws the list. getView then compares
 * each row's int value with the stored one: a match gets red text and a visible tick, any other
 * row gets black text with the tick gone.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.raldetix.mall.model.GoodsTypeFilterModel;

import java.util.List;

/**
 * Right column of the goods type filter: the third-level classes. The picked one is drawn in red with a tick.
 */
public class FilterThreeLevelAdapter extends BaseListAdapter<GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX.ChildrenBean> {

    /**
     * Only its value is read, so it may come from any list. It starts null, so no row is marked
     * until a pick is set.
     */
    private GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX.ChildrenBean selectedEntity;

    public FilterThreeLevelAdapter(Context context) {
        super(context);
    }

    public FilterThreeLevelAdapter(Context context, List<GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX.ChildrenBean> list) {
        super(context, list);
    }

    /**
     * Entries are matched by their value, so an entry kept from an earlier list still matches.
     * A null argument clears the highlight.
     */
    public void setSelectedEntity(GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX.ChildrenBean filterEntity) {
        this.selectedEntity = filterEntity;
        // Every visible row is redrawn, because the row that held the old mark must lose it as
        // well.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder rides in the view's tag, so findViewById runs once per inflated row and
        // recycled rows reuse the same holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filter_three_level_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsTypeFilterModel.ClassOneItemsBean.ChildrenBeanX.ChildrenBean entity = getItem(position);
        holder.tv_title.setText(entity.getLabel());

        // For example, with a picked value of 12, the row valued 12 turns red with a tick and a
        // row valued 7 stays black.
        boolean selected = selectedEntity != null && entity.getValue() == selectedEntity.getValue();
        if (selected) {
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.red_b1001a));
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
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
