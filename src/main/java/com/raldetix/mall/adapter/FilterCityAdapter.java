/*
 * Shows a list of cities for a filter and highlights the chosen one. setSelectedEntity sets the
 * selected flag on each entry whose id matches the chosen city and clears it on the rest, then
 * asks the list to redraw. getView reads that flag to pick each row's background. Rows reuse a
 * ViewHolder stored in the view's tag, and ButterKnife binds the holder's views.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.raldetix.mall.model.AddressEntry;

import java.util.List;

public class FilterCityAdapter extends BaseListAdapter<AddressEntry.Province.City> {


    /**
     * Holds the last city passed to setSelectedEntity; it is read only inside that call to compare
     * ids.
     */
    private AddressEntry.Province.City selectedEntity;

    public FilterCityAdapter(Context context) {
        super(context);
    }

    public FilterCityAdapter(Context context, List<AddressEntry.Province.City> list) {
        super(context, list);
    }

    /**
     * Every city whose id equals the chosen one's is flagged, so duplicate ids give several
     * highlighted rows. A null filterEntity, or a city with a null id, throws a
     * NullPointerException.
     */
    public void setSelectedEntity(AddressEntry.Province.City filterEntity) {
        this.selectedEntity = filterEntity;
        for (AddressEntry.Province.City entity : getData()) {
            entity.setSelected(entity.getId().equals(selectedEntity.getId()));
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_one, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressEntry.Province.City entity = getItem(position);
        holder.tvTitle.setText(entity.getCityName());

        // Both branches set a color, so a recycled row never keeps the highlight from the position
        // it showed before.
        if (entity.isSelected()) {
            holder.right_layout.setBackgroundColor(mContext.getResources().getColor(R.color.hui_de));
        } else {
            holder.right_layout.setBackgroundColor(mContext.getResources().getColor(R.color.hui_eeeeee));

        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(io.rong.imkit.R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.right_layout)
        LinearLayout right_layout;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
