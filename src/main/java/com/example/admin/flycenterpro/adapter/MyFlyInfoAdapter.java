/*
 * Feeds a ListView with FlyInfomationModel.ItemsBean entries, one row per entry. It uses the same
 * list_item_cooper layout and holder fields as the collection list. Views are cached in a
 * ViewHolder tagged on each row, so recycled rows skip the lookups. Each bind fills title, publish
 * time, summary and picture from the Fxzx fields. The module type name is added only when
 * isShowType was true at construction. setmData replaces the list but leaves the ListView refresh
 * to the caller.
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
import com.example.admin.flycenterpro.model.FlyInfomationModel;

import java.util.List;

public class MyFlyInfoAdapter extends BaseAdapter {
    private Context mContent;
    private List<FlyInfomationModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;
    /**
     * Set once in the constructor. When false, tv_typename keeps the visibility given by the
     * layout.
     */
    private boolean isShowType;
    public MyFlyInfoAdapter(Context mContent, List<FlyInfomationModel.ItemsBean> mData,boolean isShowType) {
        this.mContent = mContent;
        this.mData = mData;
        this.isShowType = isShowType;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    public void setmData(List<FlyInfomationModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The count is the current list's size, so a list must be in place before the ListView
        // asks.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position stands in for the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only rows without a recycled view are inflated. The holder found through the tag serves
        // every later bind.
        if(view==null){
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.list_item_cooper,null);
            holder.iv_flyingTrainPic = (ImageView) view.findViewById(R.id.iv_flyingTrainPic);
            holder.tv_coopername = (TextView) view.findViewById(R.id.tv_coopername);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holder.tv_typename = (TextView) view.findViewById(R.id.tv_typename);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        FlyInfomationModel.ItemsBean item = mData.get(i);
        holder.tv_coopername.setText(item.getFxzx_title());
        holder.tv_time.setText(item.getFxzx_fabu_time());
        // The content line gets Fxzx_zhaiyao here, where the collection list shows fixed text.
        holder.tv_content.setText(item.getFxzx_zhaiyao());
        // The Fxzx_pic_path load runs asynchronously and replaces any earlier request on the same
        // ImageView.
        Glide.with(mContent).load(item.getFxzx_pic_path()).into(holder.iv_flyingTrainPic);
        if(isShowType){
            holder.tv_typename.setVisibility(View.VISIBLE);
            // The empty-string prefix turns any module type name value into text; null shows as
            // the word null.
            holder.tv_typename.setText(""+item.getModuleTypeName());
        }
        return view;
    }

    class ViewHolder{
        private ImageView iv_flyingTrainPic;
        private TextView tv_coopername;//标题
        private TextView tv_time;//时间
        private TextView tv_typename; //模块类型
        private TextView tv_content;//内容


    }
}
