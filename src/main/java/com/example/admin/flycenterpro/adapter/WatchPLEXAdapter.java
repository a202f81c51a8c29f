/*
 * Shows one licence's pictures as grid cells, one per url and in list order. getView reuses the
 * ViewHolder kept in the cell's tag and loads the url at that position, so a cell's position also
 * indexes the picture in the caller's list. A null list yields no cells.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;

import java.util.List;

/**
 * Pictures of one licence: a grid cell per picture url, in list order, so a cell position also
 * indexes the picture the owner opens full screen.
 */
public class WatchPLEXAdapter extends BaseAdapter {
    private Context mContent;
    private List<String> mData;
    private LayoutInflater layoutInflater;

    public WatchPLEXAdapter(Context context, List<String> list) {
        this.mContent = context;
        // The url list is held without a copy, so cell positions line up with the caller's list.
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a url.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The cell is inflated against the grid without being attached, so the layout params
            // from its XML root apply.
            convertView = layoutInflater.inflate(R.layout.item_watch_plex_adapter, parent, false);
            holder.iv_plexImage = (ImageView) convertView.findViewById(R.id.iv_plexImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // centerCrop fills the whole cell and cuts off the parts that overflow. default_error
        // shows while loading and when loading fails.
        Glide.with(mContent).load(mData.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error).centerCrop())
                .into(holder.iv_plexImage);
        return convertView;
    }

    /**
     * Holds the cell's picture view and is attached to the cell as its tag.
     */
    class ViewHolder {
        private ImageView iv_plexImage;//执照图片
    }
}
