/*
 * Feeds a list view from a list of BlackListModel.ItemsBean, which the adapter keeps by reference.
 * getCount sizes the list, and getView inflates a new row or reuses an old one. Each row keeps its
 * child views in a ViewHolder stored in the view's tag, and Glide loads each head picture into the
 * reused ImageView.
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
import com.example.admin.flycenterpro.model.personalspace.BlackListModel;

import java.util.List;

/**
 * 黑名单: one row per blocked user, with round head picture and name. A tap is handled by the owner,
 * which opens the user's space.
 */
public class BlackListAdapter extends BaseAdapter {
    private Context mContent;
    private List<BlackListModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    public BlackListAdapter(Context context, List<BlackListModel.ItemsBean> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives. With
        // zero rows the list never asks getItem or getView for a position.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order and do not stay with a user when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and searched for its views. A recycled row brings back the
        // holder set in its tag, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_black_list_adapter, null);
            holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BlackListModel.ItemsBean item = mData.get(position);
        holder.tv_name.setText(item.getName());
        // A load starts on every bind, even into a recycled row, so the new user's picture
        // replaces the old one; mine_login shows while loading and on failure, and both are
        // cropped to a circle.
        Glide.with(mContent).load(item.getPicpath())
                .apply(new RequestOptions().placeholder(R.drawable.mine_login).error(R.drawable.mine_login).circleCrop())
                .into(holder.iv_headimage);
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_headimage;//头像
        private TextView tv_name;//昵称
    }
}
