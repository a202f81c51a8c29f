/*
 * Shows product news items as list rows. getView inflates a row or reuses a recycled one through
 * the ViewHolder in its tag, then fills title, time and picture from the item at the same
 * position. The list is held by reference and replaced only through setmData, which leaves
 * refreshing to the caller.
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
import com.example.admin.flycenterpro.model.ProductNewsModel;

import java.util.List;

/**
 * 产品快讯: one row per product news item, with its picture, title and publishing time.
 */
public class MyProductNewsAdapter extends BaseAdapter {
    private Context mContent;
    private List<ProductNewsModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * The list must not be null, because getCount reads its size without a check.
     */
    public MyProductNewsAdapter(Context mContent, List<ProductNewsModel.ItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards.
     */
    public void setmData(List<ProductNewsModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Reads the size of the held list, so a null list from setmData fails here.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means nothing to recycle. The row is inflated once and its child views are
        // cached in the holder.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_my_product_news_adapter, null);
            holder.iv_newsPic = (ImageView) view.findViewById(R.id.iv_newsPic);
            holder.tv_newsTitle = (TextView) view.findViewById(R.id.tv_newsTitle);
            holder.tv_newsTime = (TextView) view.findViewById(R.id.tv_newsTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ProductNewsModel.ItemsBean bean = mData.get(i);
        // Title and time are set on every call, so a recycled row never shows the previous item's
        // text.
        holder.tv_newsTitle.setText(bean.getKX_Title());
        holder.tv_newsTime.setText(bean.getKX_Time());
        // Glide replaces any earlier request on a recycled ImageView, so pictures do not cross
        // rows.
        Glide.with(mContent).load(bean.getKX_Picpath())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_newsPic);
        // Returns the recycled view when one was passed in, so the list can keep reusing it.
        return view;
    }

    /**
     * Caches the picture and two text views for reuse across recycled rows.
     */
    class ViewHolder {
        private ImageView iv_newsPic;//图片
        private TextView tv_newsTitle;//标题
        private TextView tv_newsTime;//时间
    }
}
