/*
 * Backs the home page list of flying bases with FlyBaseModel.ItemsBean entries, one list_item_base
 * row per entry. A ViewHolder saved in each row's tag lets recycled rows skip the view lookups.
 * Each bind writes the JD name, the address and the company name into the text views. It also
 * shows the company line and loads JD_pic_path through Glide with a placeholder and thumbnail.
 * RefershData swaps the list and redraws, while setmData swaps it without telling the ListView.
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
import com.example.admin.flycenterpro.model.FlyBaseModel;

import java.util.List;

/**
 * 首页飞行基地adapter
 */

public class MyFlyBaseAdapter extends BaseAdapter{
    private Context mContent;
    private List<FlyBaseModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    public MyFlyBaseAdapter(Context mContent, List<FlyBaseModel.ItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    public void setmData(List<FlyBaseModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The count tracks whichever list was set last through the constructor, setmData or
        // RefershData.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is returned as the id, so no stable per-item id exists.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The inflate-and-tag step runs only for new rows. Every other call reuses the cached
        // views.
        if(view == null){
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.list_item_base,null);
            holder.iv_flyingBasePic = (ImageView) view.findViewById(R.id.iv_flyingBasePic);
            holder.tv_FlyBaseName = (TextView) view.findViewById(R.id.tv_FlyBaseName);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            holder.tv_company = (TextView) view.findViewById(R.id.tv_company);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        FlyBaseModel.ItemsBean bean = mData.get(i);
        holder.tv_FlyBaseName.setText(bean.getJD_name());
        holder.tv_address.setText(bean.getJD_address());
        // Set each time, so the company line is shown on every row regardless of the layout
        // default.
        holder.tv_company.setVisibility(View.VISIBLE);
        holder.tv_company.setText(""+bean.getCompanyName());
        // The placeholder covers the wait, and thumbnail(0.1f) shows a tenth-size version of the
        // same image first.
        Glide.with(mContent).load(bean.getJD_pic_path())
                .apply(new RequestOptions().placeholder(R.drawable.shouye_lunboda))
                .thumbnail(0.1f)
                .into(holder.iv_flyingBasePic);
        return view;
    }

    /**
     * Replacing the list and calling notifyDataSetChanged makes the ListView recount rows and
     * rebind the visible ones.
     */
    public void RefershData(List<FlyBaseModel.ItemsBean> list){
        mData = list;
        notifyDataSetChanged();
    }
    class ViewHolder{
        private ImageView iv_flyingBasePic;
        private TextView tv_company; //公司名称
        private TextView tv_FlyBaseName;//基地名称
        private TextView tv_address;//地址
    }
}
