/*
 * Shows video rows from a list of FlyVideoListModel.ItemsBean, held by reference and replaced
 * through setList. getView recycles row views with a ViewHolder kept in the tag. On each bind it
 * sets the name and publishing time from the bean and has Glide load the cover.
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
import com.example.admin.flycenterpro.model.FlyVideoListModel;

import java.util.List;

/**
 * 飞行视频: one row per video, with its cover picture, name and publishing time.
 */
public class FlyVideoAdapter extends BaseAdapter {
    private Context mContent;
    private List<FlyVideoListModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * The list is stored as passed, not copied, so items the caller appends appear once it calls
     * notifyDataSetChanged.
     */
    public FlyVideoAdapter(Context context, List<FlyVideoListModel.ItemsBean> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the list. Call notifyDataSetChanged afterwards.
     */
    public void setList(List<FlyVideoListModel.ItemsBean> list) {
        this.mData = list;
    }

    @Override
    public int getCount() {
        // Requires a non-null list, because size is read with no check.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // On first use of a row view, the layout is inflated and its three child views are cached
        // in the holder; later binds read them back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_fly_video_adapter, null);
            holder.iv_videoPic = (ImageView) view.findViewById(R.id.iv_videoPic);
            holder.tv_videoName = (TextView) view.findViewById(R.id.tv_videoName);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FlyVideoListModel.ItemsBean bean = mData.get(i);
        holder.tv_videoName.setText(bean.getSp_name());
        holder.tv_time.setText(bean.getSp_fabu_time());
        // Every bind starts a new load into the reused ImageView, which replaces the cover of the
        // video the row showed before; default_error covers both the wait and a failed load.
        Glide.with(mContent).load(bean.getSp_pic_path())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_videoPic);
        return view;
    }

    class ViewHolder {
        private ImageView iv_videoPic;//视频封面
        private TextView tv_videoName;//视频名称
        private TextView tv_time;//发布时间
    }
}
