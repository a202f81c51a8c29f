/*
 * Binds home search hits, a list of SearchResultModel.ItemsBean, to list rows; setmData swaps that
 * list and the caller then refreshes. Each row view is inflated once and keeps its views in a
 * ViewHolder tag. On every bind the row gets the hit's name and a picture loaded by Glide.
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
import com.example.admin.flycenterpro.model.SearchResultModel;

import java.util.List;

/**
 * Home search results: one row per hit, with its picture and name.
 */
public class FlyResultSearchAdapter extends BaseAdapter {
    private Context mContent;
    private List<SearchResultModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    public FlyResultSearchAdapter(Context context, List<SearchResultModel.ItemsBean> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards.
     */
    public void setmData(List<SearchResultModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The list must be non-null because size is read directly, so a search with no hits has to
        // be passed in as an empty list.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position itself, so ids say nothing about which hit a row holds.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // On the reuse path, a recycled view already holds iv_pic and tv_name in its tag, so only
        // the text and image are bound again below.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_fly_result_search_adapter, null);
            holder.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SearchResultModel.ItemsBean bean = mData.get(i);
        holder.tv_name.setText(bean.getName());
        // No crop is applied, unlike the head pictures in other lists; default_error shows both
        // while the picture loads and when its path fails.
        Glide.with(mContent).load(bean.getPicpath())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_pic);
        return view;
    }

    class ViewHolder {
        private ImageView iv_pic;
        private TextView tv_name;
    }
}
