/*
 * Shows share targets from ShareToModel as rows with a name and a checkbox, and mirrors each
 * checked row into the static selections held by ShareToInfoModel. Checked rows are tracked by
 * position in map. getView re-attaches the listener and then restores the box from map, so a
 * recycled row shows its own position's state. Checking row 0 named "个人空间" stores its ID in
 * userSpaceId, any other checked row adds its ID to useridarray, and every checked row adds its
 * name to usernamearray. Unchecking undoes the same steps.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCircleShareAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<ShareToModel.ItemsBean> addressList;
    private Context context;
    /**
     * Positions of checked rows; only the keys matter, since the one put stores true. Keys are
     * positions, not IDs, so a selection stays with the slot if addressList is reordered.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public SelectCircleShareAdapter(Context context, List<ShareToModel.ItemsBean> addressList) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.addressList = addressList;
    }
    @Override
    public int getCount() {
        return addressList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_circleshare, null);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.textView);
            viewHolder.cb_isChecked = (CheckBox) convertView.findViewById(R.id.cb_isChecked);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv.setText(addressList.get(position).getName());
        // The listener is attached before the setChecked call below. Restoring a recycled box
        // therefore runs it for this position whenever the state changes; it returns at once when
        // the state already matches map, so a restore adds or removes nothing.
        viewHolder.cb_isChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == map.containsKey(position)) {
                    return;
                }

                // Example: checking row 0 named "个人空间" with ID 7 sets userSpaceId to "7" and adds
                // "个人空间" to usernamearray, leaving useridarray alone. Unchecking it resets
                // userSpaceId to "" and removes that name.
                int id = addressList.get(position).getID();
                if (isChecked) {
                    map.put(position, true);
                    if (position==0){
                        if (addressList.get(position).getName().equals("个人空间")){
                            ShareToInfoModel.userSpaceId = id+"";
                        }else {
                            ShareToInfoModel.useridarray.add(id + "");
                        }
                    }else {
                        ShareToInfoModel.useridarray.add(id + "");
                    }
                    ShareToInfoModel.usernamearray.add(addressList.get(position).getName());

                } else {
                    map.remove(position);
                    if (position==0){
                        if (addressList.get(position).getName().equals("个人空间")){
                            ShareToInfoModel.userSpaceId = "";
                        }else {
                            // The argument is a String, so List.remove(Object) runs and drops the
                            // first equal ID text, not an element at an index.
                            ShareToInfoModel.useridarray.remove(id + "");
                        }
                    }else {
                        ShareToInfoModel.useridarray.remove(id + "");
                    }
                    // Names are removed by value, so if two rows share a name, unchecking either
                    // removes the first matching entry.
                    ShareToInfoModel.usernamearray.remove(addressList.get(position).getName());
                }
            }
        });
        // The checked state comes only from map, not from the recycled view, so the box shows this
        // position's choice rather than that of the row the view last held.
        if (map != null && map.containsKey(position)) {
            viewHolder.cb_isChecked.setChecked(true);
        } else {
            viewHolder.cb_isChecked.setChecked(false);
        }

        return convertView;
    }


    class ViewHolder {
        TextView tv;
        CheckBox cb_isChecked;
    }

    public interface Callback {
        void callbackDelete(int position);
    }
}
