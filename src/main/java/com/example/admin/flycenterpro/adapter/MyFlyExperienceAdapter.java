/*
 * Binds FlyExperienceModel.ItemsBean entries to rows of list_item_experience, one row per entry.
 * Views are recycled through a ViewHolder kept in the row tag. Each bind sets the name, the JD
 * name and address lines and a picture. The price text depends on the Pirce_YNshow flag.
 * RefershData replaces the list and redraws, while setmData replaces it without redrawing.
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
import com.example.admin.flycenterpro.model.FlyExperienceModel;

import java.util.List;

/**
 *
 * 体验适配器
 *
 */

public class MyFlyExperienceAdapter extends BaseAdapter {
    private Context mContent;
    private List<FlyExperienceModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    public MyFlyExperienceAdapter(Context mContent, List<FlyExperienceModel.ItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    public void setmData(List<FlyExperienceModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The count follows the last list given, and the list must not be null when the ListView
        // asks.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is only the position, so it does not follow an item across list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation and the findViewById lookups happen once per new row, and recycled rows reuse
        // the tagged holder.
        if(view == null){
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.list_item_experience,null);
            holder.iv_flyingBasePic = (ImageView) view.findViewById(R.id.iv_flyingBasePic);
            holder.tv_FlyBaseName = (TextView) view.findViewById(R.id.tv_FlyBaseName);
            holder.tv_jidiname = (TextView) view.findViewById(R.id.tv_jidiname);//基地名称
            holder.tv_tiyanaddress = (TextView) view.findViewById(R.id.tv_tiyanaddress);//地址
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        FlyExperienceModel.ItemsBean bean = mData.get(i);
        holder.tv_FlyBaseName.setText(bean.getTiyan_name());
        // The flag is lower-cased before comparing, so no, No and NO all show the fixed text
        // instead of the price. Any other value shows Ty_pirce, and the flag must be non-null.
        if(bean.getPirce_YNshow().toLowerCase().equals("no")){
            holder.tv_address.setText("线下询价");
        }else{
            holder.tv_address.setText(bean.getTy_pirce());
        }
        holder.tv_jidiname.setText(bean.getJidi_Name());
        holder.tv_tiyanaddress.setText(bean.getJidi_Address());
        // Glide loads Tiyan_pic_ptah into the reused ImageView, replacing any pending load for
        // that view.
        Glide.with(mContent).load(bean.getTiyan_pic_ptah()).into(holder.iv_flyingBasePic);
        return view;
    }
    /**
     * Swaps the backing list and calls notifyDataSetChanged so visible rows are rebound with the
     * new entries.
     */
    public void RefershData(List<FlyExperienceModel.ItemsBean> list){
        mData = list;
        notifyDataSetChanged();
    }
    /**
     * Cached child views of one row; tv_address carries the price text chosen above.
     */
    class ViewHolder{
        private ImageView iv_flyingBasePic;
        private TextView tv_FlyBaseName;//体验名称
        private TextView tv_jidiname;//基地名称
        private TextView tv_address;//价格
        private TextView tv_tiyanaddress;//地址
    }
}
