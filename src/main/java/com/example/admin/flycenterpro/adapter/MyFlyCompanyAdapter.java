/*
 * Shows companies as list rows with picture, name and address. getView reuses recycled rows
 * through a ViewHolder kept in the view tag and fills them from the item at the same position. The
 * list is held by reference and can be read back or replaced, so the owner and the adapter share
 * one list.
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
import com.example.admin.flycenterpro.model.AMapMarkerModel;

import java.util.List;

/**
 * 通航企业: one row per company, with its picture, name and address.
 */
public class MyFlyCompanyAdapter extends BaseAdapter {
    private Context mContent;
    private List<AMapMarkerModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * The list must not be null, because getCount calls size on it without a check.
     */
    public MyFlyCompanyAdapter(Context mContent, List<AMapMarkerModel.ItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    /**
     * Returns the held list itself, so changes made through it reach the rows after
     * notifyDataSetChanged.
     */
    public List<AMapMarkerModel.ItemsBean> getmData() {
        return mData;
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards.
     */
    public void setmData(List<AMapMarkerModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are positions and change whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // With a null root and attachToRoot false, the inflated row is simply returned and the
            // list attaches it.
            view = layoutInflater.inflate(R.layout.item_my_fly_company_adapter, null, false);
            holder.iv_companyPic = (ImageView) view.findViewById(R.id.iv_companyPic);
            holder.tv_companyName = (TextView) view.findViewById(R.id.tv_companyName);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AMapMarkerModel.ItemsBean bean = mData.get(i);
        // Both texts are set on every call, so a recycled row never keeps the previous company's
        // name or address.
        holder.tv_companyName.setText(bean.getCompany_name());
        holder.tv_address.setText(bean.getCompany_address());
        // Glide loads asynchronously, showing default_error while loading, on failure and, since
        // no fallback is set, for a null path.
        Glide.with(mContent).load(bean.getCompany_picpath())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_companyPic);
        return view;
    }

    /**
     * Keeps the row's three child views so they are looked up only once per inflated row.
     */
    class ViewHolder {
        private ImageView iv_companyPic;//企业图片
        private TextView tv_companyName;//企业名称
        private TextView tv_address;//企业地址
    }
}
