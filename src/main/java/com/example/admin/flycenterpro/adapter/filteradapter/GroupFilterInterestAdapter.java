/*
 * Draws the interest rows of a filter list and marks the rows whose id equals that of the picked
 * interest. The owner passes the pick to setSelectedEntity, which stores it and asks for a redraw.
 * getView then compares each row's id with the stored one and colours the title.
 */
package com.example.admin.flycenterpro.adapter.filteradapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.InterestModel;

import java.util.List;

/**
 * Interest column of the group filter: one row per interest. The picked interest is drawn in
 * orange.
 */
public class GroupFilterInterestAdapter extends BaseListAdapter<InterestModel> {

    /**
     * Null while nothing is picked; only its id is ever read.
     */
    private InterestModel selectedEntity;

    public GroupFilterInterestAdapter(Context context) {
        super(context);
    }

    public GroupFilterInterestAdapter(Context context, List<InterestModel> list) {
        super(context, list);
    }

    /**
     * Interests are matched by id. A null argument clears the mark.
     */
    public void setSelectedEntity(InterestModel filterEntity) {
        this.selectedEntity = filterEntity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_group_filter_interest_adapter, null);
            holder = new ViewHolder(convertView);
            // The holder rides on the view's tag, so a recycled row skips the findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InterestModel entity = getItem(position);
        holder.tv_title.setText(entity.getName());

        // A row whose id is null is never marked, even when the picked id is also null. Ids are
        // compared with equals, so two different objects with equal ids still match.
        boolean selected = selectedEntity != null && entity.getId() != null
                && entity.getId().equals(selectedEntity.getId());
        // Both colours are set on every call, since a reused view keeps the colour of the row it
        // showed before.
        if (selected) {
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else {
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;

        ViewHolder(View v) {
            tv_title = (TextView) v.findViewById(R.id.tv_title);
        }
    }
}
