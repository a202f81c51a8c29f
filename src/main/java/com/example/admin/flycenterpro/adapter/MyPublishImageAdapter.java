/*
 * Shows pictures the user has published as list rows. getView inflates a row or reuses a recycled
 * one through the ViewHolder in its tag, then fills name, publishing time and picture from the
 * item at the same position. The list is held by reference and replaced only through setmData,
 * which leaves refreshing to the caller.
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
import com.example.admin.flycenterpro.model.PublishImageModel;

import java.util.List;

/**
 * 我的发布--图片: one row per picture the user published, with the picture, its name and publishing time.
 */
public class MyPublishImageAdapter extends BaseAdapter {
    private Context mContent;
    private List<PublishImageModel.PicItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * The list must not be null, because getCount calls size on it directly.
     */
    public MyPublishImageAdapter(Context mContent, List<PublishImageModel.PicItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards.
     */
    public void setmData(List<PublishImageModel.PicItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Has no null guard, so the list must be set before the list view asks for rows.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, not a picture id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflate and cache the child views only when the list passes no recycled row.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_my_publish_image_adapter, null);
            holder.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            holder.tv_picName = (TextView) view.findViewById(R.id.tv_picName);
            holder.tv_picTime = (TextView) view.findViewById(R.id.tv_picTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PublishImageModel.PicItemsBean bean = mData.get(i);
        // Name and time are written on every call, so a recycled row shows only this picture's
        // values.
        holder.tv_picName.setText(bean.getPic_name());
        holder.tv_picTime.setText(bean.getPic_fabutime());
        // Glide replaces any earlier request on a recycled ImageView, so pictures do not cross
        // rows.
        Glide.with(mContent).load(bean.getPic_path())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_pic);
        // Returning the passed-in view keeps recycled rows in use instead of inflating new ones.
        return view;
    }

    /**
     * Holds the row's picture and two text views, found once per inflated row.
     */
    class ViewHolder {
        private ImageView iv_pic;//图片
        private TextView tv_picName;//标题
        private TextView tv_picTime;//时间
    }
}
