/*
 * Lists the other aircraft types offered for hosting from a list of string maps, reading only the
 * key "jixing". setData stores the list and refreshes the view at once. getView recycles row views
 * through a ViewHolder tag.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;

import java.util.List;
import java.util.Map;

/**
 * The other aircraft types offered for hosting or leasing: one row per type, showing the map
 * entry "jixing".
 */
public class HostingOtherJiXingAdapter extends BaseAdapter {

    /**
     * This stays null until setData is called, and each map in it is read by the key "jixing"
     * alone.
     */
    private List<Map<String, String>> data;
    private LayoutInflater inflater;

    /**
     * No list is taken here; until setData is called the list shows no rows.
     */
    public HostingOtherJiXingAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Map<String, String>> data) {
        // The list is stored by reference, and the notify below redraws the view without the
        // caller having to.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // While no list is set there are zero rows, so getItem and getView, which read data
        // directly, are never reached.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_hosting_other_ji_xing_adapter, null);
            holder.tv_jixing = (TextView) convertView.findViewById(R.id.tv_jixing);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A map without a "jixing" entry yields null, which setText shows as an empty row.
        holder.tv_jixing.setText(data.get(position).get("jixing"));
        return convertView;
    }

    class ViewHolder {
        private TextView tv_jixing;//机型名称
    }
}
