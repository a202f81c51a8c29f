package com.raldetix.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.example.admin.flycenterpro.model.FilterEntity;

import java.util.List;

/**
 * Single-column filter list (sort order, mall goods type). Each row shows the entry's key as its
 * label; the picked entry is drawn in red with a tick.
 */
public class MallFilterOneAdapter extends BaseListAdapter<FilterEntity> {

    private FilterEntity selectedEntity;

    public MallFilterOneAdapter(Context context) {
        super(context);
    }

    public MallFilterOneAdapter(Context context, List<FilterEntity> list) {
        super(context, list);
    }

    /**
     * Entries are matched by key and value together, since one list may hold an empty value (for
     * example "商品不限"). A null argument clears the mark.
     */
    public void setSelectedEntity(FilterEntity filterEntity) {
        this.selectedEntity = filterEntity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_mall_filter_one_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FilterEntity entity = getItem(position);
        holder.tv_title.setText(entity.getKey());

        if (selectedEntity != null && TextUtils.equals(entity.getKey(), selectedEntity.getKey())
                && TextUtils.equals(entity.getValue(), selectedEntity.getValue())) {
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
