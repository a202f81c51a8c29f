/*
 * Fills a ListView with FlyHostingListModel.ItemsBean entries, one list_item_hosting row per
 * entry. Child views are recycled through a ViewHolder in the row tag. getmData returns the very
 * list object the adapter reads, so callers can change it in place. Changes made that way, like
 * setmData, appear only after RefershData or a notifyDataSetChanged call.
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
import com.example.admin.flycenterpro.model.FlyHostingListModel;

import java.util.List;

/**
 * 飞机托管
 */

public class MyFlyHostingAdapter extends BaseAdapter {
    private Context mContent;
    private List<FlyHostingListModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * Returns the live field, not a copy; edits through it change what getCount and getView see.
     */
    public List<FlyHostingListModel.ItemsBean> getmData() {
        return mData;
    }

    public void setmData(List<FlyHostingListModel.ItemsBean> mData) {
        this.mData = mData;
    }

    public MyFlyHostingAdapter(Context mContent, List<FlyHostingListModel.ItemsBean> mData){
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }
    @Override
    public int getCount() {
        // Rows equal list size; the list passed to the constructor must be non-null.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions and carry no meaning beyond them.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view==null){
            holder = new ViewHolder();
            // With a null root the inflated row comes back unattached, and the ListView adds it
            // itself.
            view = layoutInflater.inflate(R.layout.list_item_hosting,null,false);
            holder.iv_flyingTrainPic = (ImageView) view.findViewById(R.id.iv_flyingTrainPic);
            holder.tv_JiGouName = (TextView) view.findViewById(R.id.tv_JiGouName);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            holder.tv_schoolName = (TextView) view.findViewById(R.id.tv_schoolName);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // Every text and the image are rewritten on each bind, so nothing from a recycled row's
        // previous item stays visible.
        FlyHostingListModel.ItemsBean bean = mData.get(i);
        holder.tv_JiGouName.setText(bean.getTginfo_title());
        holder.tv_address.setText(bean.getTggs_address());
        holder.tv_schoolName.setText(bean.getTggs_name());
        // Glide loads Tginfo_picpath asynchronously, replacing any earlier request on the reused
        // ImageView.
        Glide.with(mContent).load(bean.getTginfo_picpath()).into(holder.iv_flyingTrainPic);
        return view;
    }
    /**
     * Replaces the list and notifies the ListView so it recounts rows and rebinds those on screen.
     */
    public void RefershData(List<FlyHostingListModel.ItemsBean> list){
        mData = list;
        notifyDataSetChanged();
    }
    class ViewHolder{
        private ImageView iv_flyingTrainPic;
        private TextView tv_JiGouName;// 托管标题
        private TextView tv_address;//公司地址
        private TextView tv_schoolName;//公司名称
    }
}
