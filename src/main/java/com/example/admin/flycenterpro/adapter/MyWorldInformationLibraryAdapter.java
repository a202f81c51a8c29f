/*
 * Supplies rows for a list of information entries. Each row shows a title, a publish time, a short
 * text, an image loaded by Glide and a category label. The list comes in through the constructor
 * and can be replaced with setmData, after which the caller has to notify the attached widget.
 * getCount, getItem and getView all index into that same list by position.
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
import com.example.admin.flycenterpro.model.WorldInformationLibraryModel;

import java.util.List;

public class MyWorldInformationLibraryAdapter extends BaseAdapter {

    /**
     * Must be non-null once the adapter is attached, since getCount reads its size on every layout
     * pass.
     */
    private List<WorldInformationLibraryModel.DataBean.ListDateBean> mData;
    private LayoutInflater layoutInflater;
    private Context mContent;

    public MyWorldInformationLibraryAdapter(Context mContent,List<WorldInformationLibraryModel.DataBean.ListDateBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    public void setmData( List<WorldInformationLibraryModel.DataBean.ListDateBean> mData) {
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
        // The position serves as the id, so ids are not tied to particular entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and the view lookups happen only for new rows. Recycled rows get their holder
        // back from the tag.
        if (convertView == null){
            holder = new ViewHolder();
            convertView=layoutInflater.inflate(R.layout.list_item_cooper,null);
            holder.iv_flyingTrainPic = (ImageView) convertView.findViewById(R.id.iv_flyingTrainPic);
            holder.tv_coopername = (TextView) convertView.findViewById(R.id.tv_coopername);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_typename = (TextView) convertView.findViewById(R.id.tv_typename);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rebound on each call, so nothing from a recycled row's old entry remains.
        WorldInformationLibraryModel.DataBean.ListDateBean listDateBean = mData.get(position);
        holder.tv_coopername.setText(listDateBean.getFxzx_title());
        holder.tv_time.setText(listDateBean.getFxzx_fabu_time());
        holder.tv_content.setText(listDateBean.getShortContent());
        Glide.with(mContent).load(listDateBean.getFxzx_xxpic_path()).into(holder.iv_flyingTrainPic);
        // The label is made visible on every bind, so a row always shows it, even one whose label
        // was hidden before.
        holder.tv_typename.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns the value into text. A null name shows as the
        // word null instead of throwing.
        holder.tv_typename.setText(""+listDateBean.getCtobigName());
        return convertView;
    }

    class ViewHolder{
        private ImageView iv_flyingTrainPic;
        private TextView tv_coopername;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_typename;
    }
}
