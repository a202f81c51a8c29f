package com.raldetix.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.raldetix.mall.model.AddressEntry;

import java.util.List;

/**
 * Left column of the address filter: one row per province. The province whose id equals the
 * selected one is drawn highlighted.
 */
public class FilterProvinceAdapter extends BaseListAdapter<AddressEntry.Province> {

    private AddressEntry.Province selectedEntity;

    public FilterProvinceAdapter(Context context) {
        super(context);
    }

    public FilterProvinceAdapter(Context context, List<AddressEntry.Province> list) {
        super(context, list);
    }

    /**
     * Rows are compared by id, so a province taken from another copy of the list still matches.
     * A null argument clears the highlight.
     */
    public void setSelectedEntity(AddressEntry.Province filterEntity) {
        this.selectedEntity = filterEntity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filter_province_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressEntry.Province entity = getItem(position);
        holder.tv_title.setText(entity.getProvinceName());

        // Both branches set the colours, because a recycled row may still carry the previous
        // row's look.
        if (selectedEntity != null && TextUtils.equals(entity.getId(), selectedEntity.getId())) {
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
