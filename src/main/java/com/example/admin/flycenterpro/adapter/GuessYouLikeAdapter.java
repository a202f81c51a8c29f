/*
 * Shows a list of ImageListModel.ItemsBean as rows of name and picture from list_item_guess. The
 * two views are kept in a tagged holder so recycled rows skip the lookups. RefershData swaps the
 * list and calls notifyDataSetChanged, so the ListView rebinds its rows.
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
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.ImageListModel;

import java.util.List;

public class GuessYouLikeAdapter extends BaseAdapter {
    /**
     * Must be non-null, because getCount calls size() on it, and any list passed to RefershData
     * becomes this field.
     */
    private List<ImageListModel.ItemsBean> mData;
    private Context mContent;
    private LayoutInflater layoutInflater;


    public GuessYouLikeAdapter(Context context, List<ImageListModel.ItemsBean> data) {
        this.mContent = context;
        this.mData = data;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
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
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_item_guess, null);
            // The results are assigned without casts, which relies on findViewById's generic
            // return type.
            viewHolder.iv_flyingBasePic = convertView.findViewById(R.id.iv_flyingBasePic);
            viewHolder.tv_FlyBaseName = convertView.findViewById(R.id.tv_FlyBaseName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageListModel.ItemsBean entity = mData.get(position);
        // Both views are rewritten on every call, so a recycled row shows only this item's name
        // and the picture Glide loads from its path.
        viewHolder.tv_FlyBaseName.setText(entity.getPic_name());
        Glide.with(mContent).load(entity.getPic_xx_path()).into(viewHolder.iv_flyingBasePic);

        return convertView;
    }

    class ViewHolder {
        private ImageView iv_flyingBasePic;
        private TextView tv_FlyBaseName;
    }

    public void RefershData(List<ImageListModel.ItemsBean> list) {
        mData = list;
        notifyDataSetChanged();
    }
}
