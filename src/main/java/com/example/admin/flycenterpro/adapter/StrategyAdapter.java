/*
 * Shows the flight services as grid cells. Each cell reuses a ViewHolder kept in its tag and is
 * filled with the service's share title and share picture. The list is held as given, and a null
 * list yields no cells.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.StrategyModel;

import java.util.List;

/**
 * 飞行服务: grid of the flight services, each cell with the service picture and title (the share
 * picture and share title the server sends for the service).
 */
public class StrategyAdapter extends BaseAdapter {
    private Context mContent;
    /**
     * The caller's list, held without a copy; entries are read by cell position.
     */
    private List<StrategyModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    public StrategyAdapter(Context context, List<StrategyModel.ItemsBean> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps getItem and getView, which do not check for null, from
        // being called.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_strategy_adapter, null);
            holder.iv_servicePic = (ImageView) convertView.findViewById(R.id.iv_servicePic);
            holder.tv_serviceTitle = (TextView) convertView.findViewById(R.id.tv_serviceTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title and picture are both rebound on every call, so a recycled cell drops the
        // previous service.
        StrategyModel.ItemsBean bean = mData.get(position);
        holder.tv_serviceTitle.setText(bean.getShareTitle());
        // default_error shows while the picture loads and stays if loading fails.
        Glide.with(mContent).load(bean.getSharePicpath())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_servicePic);
        return convertView;
    }

    /**
     * Holds the cell's picture and title views and is attached to the cell as its tag.
     */
    class ViewHolder {
        private ImageView iv_servicePic;//服务图片
        private TextView tv_serviceTitle;//服务名称
    }
}
