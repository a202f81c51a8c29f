/*
 * Shows the user's points records as text-only list rows. getView inflates a row or reuses a
 * recycled one through the ViewHolder in its tag, then writes each record's source, time and point
 * count. Nothing is loaded asynchronously, so every row is complete once getView returns.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.JifenDetailsModel;

import java.util.List;

/**
 * 积分明细: one row per points record, with what earned or spent the points, when, and the points.
 */
public class MyFlyJiFenAdapter extends BaseAdapter {
    private Context mContent;
    private List<JifenDetailsModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * The list must not be null, because getCount reads its size without checking.
     */
    public MyFlyJiFenAdapter(Context mContent, List<JifenDetailsModel.ItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards.
     */
    public void setmData(List<JifenDetailsModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Counts the held list directly; a null list set through setmData would fail here.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain positions.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row is inflated only when the list passes no view to recycle.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_my_fly_ji_fen_adapter, null);
            holder.tv_jifenName = (TextView) view.findViewById(R.id.tv_jifenName);
            holder.tv_jifenTime = (TextView) view.findViewById(R.id.tv_jifenTime);
            holder.tv_jifenNum = (TextView) view.findViewById(R.id.tv_jifenNum);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        JifenDetailsModel.ItemsBean bean = mData.get(i);
        holder.tv_jifenName.setText(bean.getJifen_name());
        holder.tv_jifenTime.setText(bean.getJifen_time());
        // If getJifen_num returns an int, passing it straight to setText would pick the
        // resource-id overload. String.valueOf turns it into text, so 20 shows as "20".
        holder.tv_jifenNum.setText(String.valueOf(bean.getJifen_num()));
        return view;
    }

    /**
     * Caches the three text views so a recycled row needs no lookups.
     */
    class ViewHolder {
        private TextView tv_jifenName;//积分来源
        private TextView tv_jifenTime;//时间
        private TextView tv_jifenNum;//积分
    }
}
