/*
 * Shows industrial parks as list rows. getView inflates a row or reuses a recycled one through the
 * ViewHolder in its tag, then fills name, a combined contact line, address and picture from the
 * item at the same position. The contact line is built so that a missing person or phone leaves no
 * stray text.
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
import com.example.admin.flycenterpro.model.FlyIndustryModel;

import java.util.List;

/**
 * 产业园: one row per industrial park, with its picture, name, contact person and phone, and
 * address.
 */
public class MyFlyIndustryAdapter extends BaseAdapter {
    private Context mContent;
    private List<FlyIndustryModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * The list must not be null, because getCount reads its size directly.
     */
    public MyFlyIndustryAdapter(Context mContent, List<FlyIndustryModel.ItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards.
     */
    public void setmData(List<FlyIndustryModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // No null check here, so the list set through the constructor or setmData must be
        // non-null.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflate and look up the child views only when no recycled row is given.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_my_fly_industry_adapter, null);
            holder.iv_industryPic = (ImageView) view.findViewById(R.id.iv_industryPic);
            holder.tv_industryName = (TextView) view.findViewById(R.id.tv_industryName);
            holder.tv_contact = (TextView) view.findViewById(R.id.tv_contact);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FlyIndustryModel.ItemsBean bean = mData.get(i);
        holder.tv_industryName.setText(bean.getCyy_name());
        // Person and phone share one line; a missing part is left out rather than shown as "null".
        String ren = bean.getCyy_ren() == null ? "" : bean.getCyy_ren();
        String phone = bean.getCyy_phone() == null ? "" : bean.getCyy_phone();
        // Two spaces separate the parts, and trim drops them when one side is empty. For example,
        // ren "A" with a null phone gives "A  ", which trims to "A", and both null gives "". trim
        // also strips any spaces at the ends of the values themselves.
        holder.tv_contact.setText((ren + "  " + phone).trim());
        // The address is set on every call so a recycled row shows this park's address.
        holder.tv_address.setText(bean.getCyy_address());
        // Glide loads the picture asynchronously, showing default_error while loading and if the
        // load fails.
        Glide.with(mContent).load(bean.getCyy_pic_path())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_industryPic);
        return view;
    }

    /**
     * Caches the child views so recycled rows skip findViewById.
     */
    class ViewHolder {
        private ImageView iv_industryPic;//图片
        private TextView tv_industryName;//名称
        private TextView tv_contact;//联系人、电话
        private TextView tv_address;//地址
    }
}
