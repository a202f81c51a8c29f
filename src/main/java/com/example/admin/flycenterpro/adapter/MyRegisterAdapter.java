/*
 * Feeds a list widget one row per registration item. The constructor and setmData hold the list,
 * getCount and getItem read it, and getView inflates or reuses a row and fills in its title, time
 * range, submit time and cover image. setmData only swaps the reference, so the caller must still
 * call notifyDataSetChanged for the widget to redraw.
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
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.MyRegisterModel;

import java.util.List;

public class MyRegisterAdapter extends BaseAdapter {

    private Context mContent;

    private LayoutInflater layoutInflater;
    /**
     * Read by getCount, getItem and getView. It must be non-null before the adapter is attached,
     * because getCount calls size() on it.
     */
    private List<MyRegisterModel.ItemsBean> mData;

    public MyRegisterAdapter(Context mContent, List<MyRegisterModel.ItemsBean> mData) {
        this.mContent = mContent;
        this.layoutInflater = LayoutInflater.from(mContent);
        this.mData = mData;
    }

    public void setmData( List<MyRegisterModel.ItemsBean> mData) {
        this.mData = mData;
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
        // The position doubles as the id, so an id follows the slot and not the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no recycled row. A new row is inflated, its child
        // views are looked up once, and they are kept in the tag; later calls reuse that tagged
        // holder.
        if (convertView == null){
            holder = new ViewHolder();
            convertView=layoutInflater.inflate(R.layout.list_my_register,null);
            holder.iv_flyingBasePic = (ImageView) convertView.findViewById(R.id.iv_flyingBasePic);
            holder.tv_FlyBaseName = (TextView) convertView.findViewById(R.id.tv_FlyBaseName);
            holder.tv_timespace = (TextView) convertView.findViewById(R.id.tv_timespace);
            holder.tv_timesubmit = (TextView) convertView.findViewById(R.id.tv_timesubmit);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bound view is set on each call, so a recycled row never keeps text from its
        // earlier position.
        MyRegisterModel.ItemsBean itemsBean = mData.get(position);
        holder.tv_FlyBaseName.setText(itemsBean.getHD_title());
        holder.tv_timespace.setText(itemsBean.getHD_StartTime_EndTime());
        holder.tv_timesubmit.setText("提交时间:"+itemsBean.getBM_time());
        // Glide loads into the reused ImageView and replaces any request started for that view's
        // previous position.
        Glide.with(mContent).load(itemsBean.getFMpic()).into(holder.iv_flyingBasePic);
        return convertView;
    }

    /**
     * Caches one row's child views so findViewById runs only when the row is inflated.
     */
    class ViewHolder{
        private ImageView iv_flyingBasePic;
        private TextView tv_FlyBaseName;
        private TextView tv_timespace;
        private TextView tv_timesubmit;
    }
}
