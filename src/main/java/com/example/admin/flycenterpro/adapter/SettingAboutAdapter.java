/*
 * Lists the about-page entries. Each row shows its module name. getView also gives the whole row a
 * click listener that passes the entry's url and name to MethodUtils.jumpBrowser. A null list
 * yields no rows.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.AboutAppListBean;
import com.example.admin.flycenterpro.utils.MethodUtils;

import java.util.List;

/**
 * 关于我们: one row per entry of the about page (agreement, privacy and so on), showing its module
 * name; a tap opens the entry's moduleUrl in the in-app browser.
 */
public class SettingAboutAdapter extends BaseAdapter {
    private Context mContent;
    private List<AboutAppListBean.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    public SettingAboutAdapter(Context context, List<AboutAppListBean.ItemsBean> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never called without data.
        return mData == null ? 0 : mData.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_setting_about_adapter, null);
            holder.tv_moduleName = (TextView) convertView.findViewById(R.id.tv_moduleName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_moduleName.setText(mData.get(position).getModuleName());
        // A new listener is set on every bind, so a recycled row opens the entry now at its
        // position and not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up again by the captured position at tap time, so it uses
                // whatever the list holds at that index when the row is tapped.
                MethodUtils.jumpBrowser(mContent, mData.get(position).getModuleUrl(), mData.get(position).getModuleName());
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tv_moduleName;//模块名称
    }
}
