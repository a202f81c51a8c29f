/*
 * Lists region names in the address dialog's grid and colours one cell as the selection.
 * selectPosition is fixed at construction. getView compares each bound position with it and picks
 * either the highlight colour or the normal text colour. The region list is held as given and read
 * by position.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.Address;

import java.util.List;

/**
 * Region grid of the address dialog: one cell per region. The cell at selectPosition starts in the
 * highlight colour the owner also uses when a cell is tapped.
 */
public class SelectAddressAdapter extends BaseAdapter {
    private Context mContent;
    private List<Address> mData;
    private LayoutInflater layoutInflater;
    /**
     * Index of the cell drawn in the highlight colour. A value outside 0 to count-1 leaves every
     * cell in the normal colour.
     */
    private int selectPosition;

    public SelectAddressAdapter(Context context, List<Address> list, int selectPosition) {
        this.mContent = context;
        this.mData = list;
        this.selectPosition = selectPosition;
        this.layoutInflater = LayoutInflater.from(context);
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_select_address_adapter, null);
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(mData.get(position).getBigclassName());
        // The owner's tap handler switches between these two colours on textView.
        if (position == selectPosition) {
            holder.textView.setTextColor(mContent.getResources().getColor(R.color.button_text_color_normal));
        } else {
            holder.textView.setTextColor(mContent.getResources().getColor(R.color.main_font_black));
        }
        return convertView;
    }

    /**
     * Holds the cell's single text view and is attached to the cell as its tag.
     */
    class ViewHolder {
        private TextView textView;//地区名称
    }
}
