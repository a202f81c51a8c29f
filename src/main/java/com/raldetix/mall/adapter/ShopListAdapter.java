/*
 * Shows a list of shops, each row a company picture and name from the listitem_shoplist layout.
 * getView takes a recycled row's ViewHolder from its tag, or inflates a new row whose ViewHolder
 * binds its views through ButterKnife. Glide then loads the picture and the name is set. setmData
 * replaces the list without notifying the list view, while RefershData also notifies it.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;
import com.raldetix.mall.model.ShopListModel;

import java.util.List;

public class ShopListAdapter extends BaseAdapter {
    private Context mContent;
    private List<ShopListModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * Keeps the OnJoinGroupListener in the listener field; the two-argument constructor below
     * leaves that field null.
     */
    public ShopListAdapter(Context mContent, List<ShopListModel.ItemsBean> mData, OnJoinGroupListener listener) {
        this.mContent = mContent;
        this.mData = mData;
        this.listener = listener;
        layoutInflater = LayoutInflater.from(mContent);
    }

    public ShopListAdapter(Context mContent, List<ShopListModel.ItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        layoutInflater = LayoutInflater.from(mContent);
    }
    public void setmData(List<ShopListModel.ItemsBean> mData) {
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
        return position;
    }

    OnJoinGroupListener listener;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a non-null LinearLayout is taken as a recycled row. Anything else gets a newly
        // inflated row, with a new holder stored as its tag.
        if(convertView != null && convertView instanceof LinearLayout){
            holder = (ViewHolder) convertView.getTag();
        }else{
            convertView = layoutInflater.inflate(R.layout.listitem_shoplist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ShopListModel.ItemsBean entity = mData.get(position);
        // The placeholder shows until the company picture arrives, so a recycled row does not keep
        // the previous shop's image meanwhile.
        Glide.with(mContent)
                .load(entity.getCompany_picpath())
                .apply(new RequestOptions().placeholder(R.drawable.zahnwiet_tiezi))
                .into(holder.iv_mallsalepic);
        holder.tv_mallname.setText(entity.getCompany_name());
        return convertView;
    }

    public void RefershData(List<ShopListModel.ItemsBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    static class ViewHolder{
        @Bind(R.id.iv_mallsalepic) ImageView iv_mallsalepic;
        @Bind(R.id.tv_mallname) TextView tv_mallname;
        @Bind(R.id.iv_inshop) ImageView iv_inshop;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }


}
