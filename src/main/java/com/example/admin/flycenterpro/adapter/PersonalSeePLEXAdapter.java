/*
 * Shows the user's licences as grid cells. semData replaces the list and redraws, and getCount
 * treats a missing list as zero cells. getView reuses each cell's ViewHolder from the view tag,
 * then sets the licence's name text and loads its icon.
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
import com.example.admin.flycenterpro.model.PersonalSeePLEXModel;

import java.util.List;

/**
 * 执照: the licences a user holds, as a grid of cells with the licence icon and its type and grade.
 */
public class PersonalSeePLEXAdapter extends BaseAdapter {
    private Context mContent;
    /**
     * Stays null until semData is called; getCount guards this, so the grid can be attached before
     * data arrives.
     */
    private List<PersonalSeePLEXModel> mData;
    private LayoutInflater layoutInflater;

    /**
     * No list is taken here; until semData is called the view shows no cells.
     */
    public PersonalSeePLEXAdapter(Context context) {
        this.mContent = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the licences and redraws.
     */
    public void semData(List<PersonalSeePLEXModel> mData) {
        // The list is held as passed. Passing null empties the grid, because getCount then returns
        // 0.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 0 cells, getItem and getView, which do not check for null, are never asked for a
        // position.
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
            convertView = layoutInflater.inflate(R.layout.item_personal_see_plex_adapter, null);
            holder.iv_plexPhoto = (ImageView) convertView.findViewById(R.id.iv_plexPhoto);
            holder.tv_plexName = (TextView) convertView.findViewById(R.id.tv_plexName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both the name and the icon are set on every call, so a recycled cell never keeps the
        // previous licence.
        PersonalSeePLEXModel model = mData.get(position);
        holder.tv_plexName.setText(model.getPlexName());
        Glide.with(mContent).load(model.getPlexPhoto())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_plexPhoto);
        return convertView;
    }

    /**
     * Holds the cell's icon and name views and is attached to the cell as its tag.
     */
    class ViewHolder {
        private ImageView iv_plexPhoto;//执照图标
        private TextView tv_plexName;//执照类型和等级
    }
}
