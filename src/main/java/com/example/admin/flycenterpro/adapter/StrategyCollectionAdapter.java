/*
 * Binds the user's collected strategies to list rows. Each row shows the strategy's picture, its
 * title and the time it was collected. getView inflates a row only when none can be recycled,
 * keeps its child views in a ViewHolder set as the tag, and rewrites all three fields on every
 * call. setmData swaps the list without redrawing, so the caller must call notifyDataSetChanged
 * after it.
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
import com.example.admin.flycenterpro.model.MyCollectionNewModel;

import java.util.List;

/**
 * 我的收藏--攻略: one row per collected strategy, with its picture, title and the time it was collected.
 */
public class StrategyCollectionAdapter extends BaseAdapter {
    private Context mContent;
    private List<MyCollectionNewModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    public StrategyCollectionAdapter(Context mContent, List<MyCollectionNewModel.ItemsBean> mData) {
        this.mContent = mContent;
        // The list is stored as given, with no copy, so changes the caller makes to it show on the
        // next redraw.
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards.
     */
    public void setmData(List<MyCollectionNewModel.ItemsBean> mData) {
        // Only the reference changes. Until notifyDataSetChanged, the list view may still hold
        // rows drawn from the old list.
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
        // The id is the position, so it does not follow an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means a fresh row. Otherwise the tag set below gives back the holder, and
        // the findViewById lookups are skipped.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_strategy_collection_adapter, null);
            holder.iv_strategyPic = (ImageView) view.findViewById(R.id.iv_strategyPic);
            holder.tv_strategyTitle = (TextView) view.findViewById(R.id.tv_strategyTitle);
            holder.tv_collectTime = (TextView) view.findViewById(R.id.tv_collectTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The title, time and picture are all rewritten because a recycled row still shows its
        // previous item.
        MyCollectionNewModel.ItemsBean bean = mData.get(i);
        holder.tv_strategyTitle.setText(bean.getTitle());
        holder.tv_collectTime.setText(bean.getSC_time());
        // Glide replaces any earlier request on a recycled ImageView, so pictures do not cross
        // rows.
        Glide.with(mContent).load(bean.getPicpath())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_strategyPic);
        return view;
    }

    /**
     * Holds the row's three child views and is attached to the row as its tag.
     */
    class ViewHolder {
        private ImageView iv_strategyPic;//图片
        private TextView tv_strategyTitle;//标题
        private TextView tv_collectTime;//时间
    }
}
