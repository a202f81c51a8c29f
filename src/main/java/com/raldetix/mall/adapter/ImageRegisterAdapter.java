package com.raldetix.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.raldetix.mall.model.registration.RegisterInfoModel;

import java.util.List;

/**
 * Grid of the pictures sent with a registration. One cell per picture path, in list order, so a
 * cell position also indexes the original pictures the owner opens on a tap.
 */
public class ImageRegisterAdapter extends BaseAdapter {
    private Context mContext;
    private List<RegisterInfoModel.ItemsBean.PicpathBean> mData;
    private LayoutInflater layoutInflater;

    public ImageRegisterAdapter(Context context, List<RegisterInfoModel.ItemsBean.PicpathBean> list) {
        this.mContext = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list shows an empty grid.
     */
    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_image_register_adapter, parent, false);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide replaces any earlier request on a recycled ImageView, so pictures do not cross
        // cells.
        Glide.with(mContext).load(mData.get(position).getPicpath())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error).centerCrop())
                .into(holder.iv_image);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_image;
    }
}
