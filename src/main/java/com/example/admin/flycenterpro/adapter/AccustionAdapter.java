/*
 * Shows named items, each with a checkbox on its row. getView binds a new or recycled row through
 * the ButterKnife ViewHolder and restores the row's checked state from a position-keyed map. Each
 * click records the new state, adds or removes the item's id as a string in the shared static
 * CreateGroupModel.useridarray, and posts a FriendEvent with that collection's size on the default
 * EventBus.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.example.admin.flycenterpro.eventbus.FriendEvent;
import com.example.admin.flycenterpro.model.AccusationModel;
import com.example.admin.flycenterpro.model.CreateGroupModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AccustionAdapter extends BaseListAdapter<AccusationModel.ItemsBean> {

    /**
     * Holds the checked state for each list position. Rows are recycled, so a reused checkbox
     * would otherwise keep the state of an earlier row.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public AccustionAdapter(Context ctx, List<AccusationModel.ItemsBean> addressList) {
        super(ctx, addressList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_circleshare, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv.setText(getItem(position).getName());
        // A new listener is attached on every bind and replaces the one from the row's previous
        // position, so the position and holder it captures match what the row now shows.
        holder.cb_isChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put(position, holder.cb_isChecked.isChecked());
                if (holder.cb_isChecked.isChecked()) {
                    CreateGroupModel.useridarray.add(""+getItem(position).getId());
                } else {
                   CreateGroupModel.useridarray.remove(""+getItem(position).getId());
                }
                EventBus.getDefault().post(new FriendEvent(CreateGroupModel.useridarray.size()));
            }
        });
        // While the map is empty, every box is shown unchecked. Otherwise a position not yet in
        // the map is stored as false first, so the get below never unboxes null.
        if (map.size() > 0) {
            if (map.get(position) == null) {
                map.put(position, false);
            }
            holder.cb_isChecked.setChecked(map.get(position));
        } else {
            holder.cb_isChecked.setChecked(false);
        }

        return convertView;
    }

    public interface Callback {
        void callbackDelete(int position);
    }

    class ViewHolder {
        @Bind(R.id.textView)
        TextView tv;

        @Bind(R.id.cb_isChecked)
        CheckBox cb_isChecked;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
