package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.MyCollectionModel;

import java.util.List;

/**
 * 我的收藏: one row per collected entry of the given type. "Fxjd" (flying bases) shows the address
 * under the title; "Fxqspace" (flying circle posts) shows the poster's head picture and nickname;
 * the other types show the picture and the module name. Every row shows the collection time.
 */
public class MyCollectionAdapter extends BaseAdapter {
    private Context mContent;
    private List<MyCollectionModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;
    private String type;//收藏的类型

    public MyCollectionAdapter(Context mContent, List<MyCollectionModel.ItemsBean> mData, String type) {
        this.mContent = mContent;
        this.mData = mData;
        this.type = type;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    /**
     * Only replaces the list. Call notifyDataSetChanged afterwards.
     */
    public void setList(List<MyCollectionModel.ItemsBean> list) {
        this.mData = list;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_my_collection_adapter, null);
            holder.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MyCollectionModel.ItemsBean item = mData.get(i);
        holder.tv_title.setText(item.getTitle());
        holder.tv_time.setText(item.getSC_time());

        String subtitle;
        String picpath;
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error);
        if ("Fxqspace".equals(type)) {
            // A post is shown by its author: round head picture and nickname.
            subtitle = item.getUserNicheng();
            picpath = item.getUserTouxiang();
            options = options.circleCrop();
        } else if ("Fxjd".equals(type)) {
            subtitle = item.getAddress();
            picpath = item.getPicpath();
        } else {
            subtitle = item.getType_name();
            picpath = item.getPicpath();
        }
        // An empty line is hidden rather than left blank.
        if (TextUtils.isEmpty(subtitle)) {
            holder.tv_subtitle.setVisibility(View.GONE);
        } else {
            holder.tv_subtitle.setVisibility(View.VISIBLE);
            holder.tv_subtitle.setText(subtitle);
        }
        Glide.with(mContent).load(picpath).apply(options).into(holder.iv_pic);
        return view;
    }

    class ViewHolder {
        private ImageView iv_pic;//图片
        private TextView tv_title;//标题
        private TextView tv_subtitle;//地址/作者/模块
        private TextView tv_time;//收藏时间
    }
}
