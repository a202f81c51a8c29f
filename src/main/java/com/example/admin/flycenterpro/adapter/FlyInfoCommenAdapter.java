/*
 * Turns a list of FlyInfoCommenModel.ItemsBean into comment rows, holding the list by reference
 * and letting setmData swap it. getView reuses row views through a ViewHolder kept in the tag. It
 * sets name, time and text exactly as the bean gives them, then has Glide load the commenter's
 * head picture.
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
import com.example.admin.flycenterpro.model.FlyInfoCommenModel;

import java.util.List;

/**
 * 资讯评论: one row per comment on a news item, with the commenter's round head picture, name, the
 * comment time and text.
 */
public class FlyInfoCommenAdapter extends BaseAdapter {
    private Context mContent;
    private List<FlyInfoCommenModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * The caller's list itself is kept, not a copy, so changes the caller makes show once
     * notifyDataSetChanged is called.
     */
    public FlyInfoCommenAdapter(Context mContent, List<FlyInfoCommenModel.ItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards.
     */
    public void setmData(List<FlyInfoCommenModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The list must not be null, since size is read with no check, unlike the adapters that
        // treat null as empty.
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
        // A null view means there is no row to recycle. The item layout is then inflated without a
        // parent, so its root's layout_ attributes are not applied and the list supplies default
        // params.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_fly_info_commen_adapter, null);
            holder.iv_headimage = (ImageView) view.findViewById(R.id.iv_headimage);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FlyInfoCommenModel.ItemsBean bean = mData.get(i);
        holder.tv_name.setText(bean.getYonghname());
        // Time and text are shown as the strings the model holds; no date formatting or trimming
        // is done here.
        holder.tv_time.setText(bean.getLiu_time());
        holder.tv_content.setText(bean.getLy_content());
        // Glide ties the request to the context and replaces any load still pending on this reused
        // ImageView, so a recycled row does not end up with another commenter's face; mine_login
        // shows while loading and on error.
        Glide.with(mContent).load(bean.getYonghtoux())
                .apply(new RequestOptions().placeholder(R.drawable.mine_login).error(R.drawable.mine_login).circleCrop())
                .into(holder.iv_headimage);
        return view;
    }

    class ViewHolder {
        private ImageView iv_headimage;//评论人头像
        private TextView tv_name;//评论人
        private TextView tv_time;//评论时间
        private TextView tv_content;//评论内容
    }
}
