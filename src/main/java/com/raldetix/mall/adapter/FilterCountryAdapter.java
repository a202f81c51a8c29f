/*
 * Builds each county row from a recycled view, finding its label and tick through a ViewHolder
 * kept in the view's tag. setSelectedEntity stores the chosen county and asks the list to redraw.
 * getView then compares each row's id with that county's id to pick the look.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.raldetix.mall.model.AddressEntry;

import java.util.List;

/**
 * Third column of the address filter: the counties of the picked city. The selected county is
 * drawn in red with a tick.
 */
public class FilterCountryAdapter extends BaseListAdapter<AddressEntry.Province.City.Country> {

    /**
     * Only the id of this county is read, so it may come from another copy of the list.
     */
    private AddressEntry.Province.City.Country selectedEntity;

    public FilterCountryAdapter(Context context) {
        super(context);
    }

    public FilterCountryAdapter(Context context, List<AddressEntry.Province.City.Country> list) {
        super(context, list);
    }

    /**
     * Counties are matched by id. A null argument clears the mark.
     */
    public void setSelectedEntity(AddressEntry.Province.City.Country filterEntity) {
        this.selectedEntity = filterEntity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once and its holder saved in the tag. A recycled row reuses that
        // holder without further lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filter_country_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressEntry.Province.City.Country entity = getItem(position);
        holder.tv_title.setText(entity.getCountyName());

        // TextUtils.equals counts two null ids as equal, so a selection with a null id marks every
        // county whose id is also null.
        if (selectedEntity != null && TextUtils.equals(entity.getId(), selectedEntity.getId())) {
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
