/*
 * Lists aircraft type names in a dialog. getView reuses the ViewHolder kept in the row's tag and
 * sets the row text to the type's big class name. getItem returns the list entry, and getItemId
 * returns the position.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.JixingModel;

import java.util.List;

/**
 * Aircraft type list of the bottom dialog on the licence form: one row per type name. The owner
 * reads the tapped type from its own list by row position.
 */
public class SelectJixingPopAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<JixingModel.ItemsBean> mData;
    private Context context;

    public SelectJixingPopAdapter(Context context, List<JixingModel.ItemsBean> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        // The list is stored without a copy, so it is the same list the owner indexes by row
        // position.
        this.mData = list;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_select_jixing_pop_adapter, null);
            viewHolder.tv_jixingName = (TextView) convertView.findViewById(R.id.tv_jixingName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the name is bound. The row position is the only link back to the entry in the
        // owner's list.
        viewHolder.tv_jixingName.setText(mData.get(position).getFly_BigclassName());
        return convertView;
    }

    /**
     * Holds the row's text view and is attached to the row as its tag.
     */
    class ViewHolder {
        TextView tv_jixingName;
    }
}
