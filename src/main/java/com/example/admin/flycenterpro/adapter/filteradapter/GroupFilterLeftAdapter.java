package com.example.admin.flycenterpro.adapter.filteradapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.CountryAndProvince;

import java.util.List;

/**
 * Region column of the group filter: one row per province or country. The picked region is drawn
 * in orange with a tick.
 */
public class GroupFilterLeftAdapter extends BaseListAdapter<CountryAndProvince> {

    private CountryAndProvince selectedEntity;

    public GroupFilterLeftAdapter(Context context) {
        super(context);
    }

    public GroupFilterLeftAdapter(Context context, List<CountryAndProvince> list) {
        super(context, list);
    }

    /**
     * Regions are matched by id and name, because the domestic and the foreign list may reuse an
     * id. A null argument clears the mark.
     */
    public void setSelectedEntity(CountryAndProvince filterEntity) {
        this.selectedEntity = filterEntity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_group_filter_left_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CountryAndProvince entity = getItem(position);
        holder.tv_title.setText(entity.getName());

        boolean selected = selectedEntity != null && entity.getId() == selectedEntity.getId()
                && TextUtils.equals(entity.getName(), selectedEntity.getName());
        // Both branches set the look, because a recycled row may still carry the previous row's.
        if (selected) {
            holder.ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.hui_eeeeee));
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
            holder.iv_check.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_layout;
        TextView tv_title;
        ImageView iv_check;

        ViewHolder(View v) {
            ll_layout = (LinearLayout) v.findViewById(R.id.ll_layout);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            iv_check = (ImageView) v.findViewById(R.id.iv_check);
        }
    }
}
