/*
 * Lists the user's collected flight experiences. getView either inflates a new row or reuses a
 * recycled one through the ViewHolder kept in its tag, then fills it from the item at the same
 * position. The class line is hidden when empty, and the price slot shows either the price or an
 * offline-inquiry label. The list is held by reference, so the caller's own edits to it appear
 * once the list is told to refresh.
 */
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
 * 我的收藏--飞行体验: one row per collected flight experience, with picture, title, company, class
 * and price. The price shows only when Price_YNshow is "yes" (any case); otherwise "线下询价".
 */
public class MyCollectionExperienceAdapter extends BaseAdapter {
    /**
     * Used to build the inflater and as the Glide context for every row's picture.
     */
    private Context mContent;
    private List<MyCollectionModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;
    private String type;//收藏的类型

    /**
     * The list must not be null, because getCount reads its size without a check.
     */
    public MyCollectionExperienceAdapter(Context mContent, List<MyCollectionModel.ItemsBean> mData, String type) {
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

    /**
     * The id is just the position, so it shifts when the list is replaced or reordered.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available. The layout is then inflated once and its
        // child views are looked up and cached in the holder.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_my_collection_experience_adapter, null);
            holder.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_company = (TextView) view.findViewById(R.id.tv_company);
            holder.tv_class = (TextView) view.findViewById(R.id.tv_class);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MyCollectionModel.ItemsBean item = mData.get(i);
        holder.tv_title.setText(item.getTitle());
        holder.tv_company.setText(item.getCompanyName());
        // Visibility is set in both branches because a recycled row may arrive with the class line
        // hidden by an earlier item.
        if (TextUtils.isEmpty(item.getFormalClass())) {
            holder.tv_class.setVisibility(View.GONE);
        } else {
            holder.tv_class.setVisibility(View.VISIBLE);
            holder.tv_class.setText(item.getFormalClass());
        }
        // Price_YNshow may be null, so the flag is compared from the literal side.
        if ("yes".equalsIgnoreCase(item.getPrice_YNshow())) {
            // For example, Price_YNshow "YES" or "yes" shows getPirce's text, while "no" or null
            // falls to 线下询价.
            holder.tv_price.setText(item.getPirce());
        } else {
            holder.tv_price.setText("线下询价");
        }
        // Glide loads asynchronously: default_error shows while loading and replaces a failed
        // load. With no fallback drawable set, a null path also ends on default_error.
        Glide.with(mContent).load(item.getPicpath())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_pic);
        return view;
    }

    /**
     * Holds the row's child views so each recycled row skips findViewById. getView overwrites
     * every field on each call, so no value from the previous item stays on screen.
     */
    class ViewHolder {
        private ImageView iv_pic;//图片
        private TextView tv_title;//标题
        private TextView tv_company;//公司
        private TextView tv_class;//课程
        private TextView tv_price;//价格
    }
}
