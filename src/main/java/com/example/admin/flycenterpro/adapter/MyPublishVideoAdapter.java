/*
 * Binds the user's published videos to list rows. getCount and getItem read straight from the held
 * list. getView inflates a row only when there is none to recycle, and keeps the row's three child
 * views in a ViewHolder set as the view's tag. On every call it fills in the name, the publishing
 * time and the cover. The list is held by reference, so replacing it through setmData or changing
 * it in place only shows after notifyDataSetChanged.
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
import com.example.admin.flycenterpro.model.PublishVideoModel;

import java.util.List;

/**
 * 我的发布--视频: one row per video the user published, with its cover, name and publishing time.
 */
public class MyPublishVideoAdapter extends BaseAdapter {
    private Context mContent;
    private List<PublishVideoModel.SpItemsBean> mData;
    private LayoutInflater layoutInflater;

    public MyPublishVideoAdapter(Context mContent, List<PublishVideoModel.SpItemsBean> mData) {
        this.mContent = mContent;
        // The caller's list is stored as is, with no copy, so later changes the caller makes to it
        // show on the next redraw.
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards.
     */
    public void setmData(List<PublishVideoModel.SpItemsBean> mData) {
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
        // The id is the position itself, so it moves with the row when the list changes and does
        // not follow an item.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle; a recycled row already carries its holder
        // as the tag, so the findViewById lookups are skipped.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_my_publish_video_adapter, null);
            holder.iv_videoPic = (ImageView) view.findViewById(R.id.iv_videoPic);
            holder.tv_videoName = (TextView) view.findViewById(R.id.tv_videoName);
            holder.tv_videoTime = (TextView) view.findViewById(R.id.tv_videoTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each field is rewritten on every call because a recycled row still shows the item it
        // held before.
        PublishVideoModel.SpItemsBean bean = mData.get(i);
        holder.tv_videoName.setText(bean.getSp_name());
        holder.tv_videoTime.setText(bean.getSp_fabu_time());
        // Glide replaces any earlier request on a recycled ImageView, so pictures do not cross
        // rows.
        Glide.with(mContent).load(bean.getSp_pic_path())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_videoPic);
        return view;
    }

    /**
     * Holds the row's child views and is attached to the row as its tag.
     */
    class ViewHolder {
        private ImageView iv_videoPic;//图片
        private TextView tv_videoName;//标题
        private TextView tv_videoTime;//时间
    }
}
