/*
 * Shows the user's circles and groups as rows of picture, name and kind tag. The owner hands in a
 * list at construction. getView reads the item at the row's position, loads its picture through
 * Glide, and takes the tag text from the kind string kept in name_pinyin. The list is held by
 * reference, so the owner's changes appear only after notifyDataSetChanged.
 */
package com.example.admin.flycenterpro.adapter.letteradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.MyCircleJoinModel;

import java.util.List;

/**
 * Circles and groups the user belongs to, in one list. Each row shows the picture and the name,
 * with a tag telling a circle ("quan") from a group ("qun"); the owner stores that kind in
 * name_pinyin.
 */
public class GetCircleJoinAdapter extends BaseAdapter {
    /**
     * Used only as the Glide context for picture loads.
     */
    private Context mContent;
    private List<MyCircleJoinModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    public GetCircleJoinAdapter(Context context, List<MyCircleJoinModel.ItemsBean> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the row root's layout params from its XML are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.item_get_circle_join_adapter, null);
            holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            // The holder is kept as the view's tag, so a reused row skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyCircleJoinModel.ItemsBean item = mData.get(position);
        holder.tv_name.setText(item.getName());
        // Glide ties the request to the ImageView. A reused row's earlier load is replaced, so it
        // cannot land in the wrong row.
        Glide.with(mContent).load(item.getPicpath()).into(holder.iv_headimage);
        // Entries without a kind (for example search results of another source) show no tag.
        if ("quan".equals(item.getName_pinyin())) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("圈子");
        } else if ("qun".equals(item.getName_pinyin())) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("群组");
        } else {
            // Hiding the tag here matters for reused rows, which may still show the tag of the
            // item they held before.
            holder.tv_type.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_headimage;
        TextView tv_name;
        TextView tv_type;
    }
}
