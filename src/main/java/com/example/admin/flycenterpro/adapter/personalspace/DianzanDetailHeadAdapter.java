/*
 * Supplies one image cell per liker for a grid, and no cells when the list is null. getView loads
 * each liker's picture through Glide. The picture gets a round crop, plus a fallback head image
 * shown while loading and on failure.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceDetailModel;

import java.util.List;

/**
 * Grid of the round head pictures of everyone who liked a post, shown on the post detail.
 */
public class DianzanDetailHeadAdapter extends BaseAdapter {
    private Context mContent;
    /**
     * May be null. getCount then reports zero, so the grid never calls getView or getItem.
     */
    private List<PersonalSpaceDetailModel.ItemsBean.DianzanitemsBean> mData;
    private LayoutInflater layoutInflater;

    public DianzanDetailHeadAdapter(Context context, List<PersonalSpaceDetailModel.ItemsBean.DianzanitemsBean> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The null check lets the owner pass a post that has no likes without guarding.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against the parent without attaching, so the cell keeps the size set in its
            // XML inside the grid.
            convertView = layoutInflater.inflate(R.layout.item_dianzan_detail_head_adapter, parent, false);
            holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
            convertView.setTag(holder);
        } else {
            // A recycled cell reuses the holder stored in its tag.
            holder = (ViewHolder) convertView.getTag();
        }
        // The same mine_login drawable serves as placeholder and error image. circleCrop makes
        // every picture round, whatever the source's shape.
        Glide.with(mContent).load(mData.get(position).getPicpath())
                .apply(new RequestOptions().placeholder(R.drawable.mine_login).error(R.drawable.mine_login).circleCrop())
                .into(holder.iv_headimage);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_headimage;
    }
}
