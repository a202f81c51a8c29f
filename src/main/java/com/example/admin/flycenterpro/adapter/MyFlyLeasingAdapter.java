/*
 * Feeds a list view with leasing listings, one row each with a title, an address, a company name
 * and a picture loaded by Glide from the item's picture path. getCount, getItem and getView all
 * read one list reference by position, so the list set last drives the rows. Rows are recycled
 * through a ViewHolder kept on the view's tag. RefershData both replaces the list and tells the
 * list view to redraw.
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
import com.example.admin.flycenterpro.model.FlyLeasingModel;

import java.util.List;

public class MyFlyLeasingAdapter extends BaseAdapter {
    private List<FlyLeasingModel.ItemsBean> mData;
    private Context mContent;
    private LayoutInflater layoutInflater;


    public MyFlyLeasingAdapter(Context context, List<FlyLeasingModel.ItemsBean> flyLeasings) {
        mContent = context;
        mData = flyLeasings;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so rows already on screen
     * keep their old content until the caller notifies or uses RefershData.
     */
    public void setmData(List<FlyLeasingModel.ItemsBean> mData) {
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
        // The id is just the position, so ids shift when items are inserted or removed and do not
        // follow an item across data changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A null view means there is nothing to recycle: the row is inflated once, its four child
        // views are looked up, and the holder is stored on the tag so later binds skip
        // findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.list_item_leasing, null);
            viewHolder.iv_flyingTrainPic = (ImageView) view.findViewById(R.id.iv_flyingTrainPic);
            viewHolder.tv_JiGouName = (TextView) view.findViewById(R.id.tv_JiGouName);
            viewHolder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            viewHolder.tv_schoolName = (TextView) view.findViewById(R.id.tv_schoolName);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //具体数据的绑定
        FlyLeasingModel.ItemsBean flyLeasing = mData.get(position);
        viewHolder.tv_JiGouName.setText(flyLeasing.getChuzu_title());
        viewHolder.tv_address.setText(flyLeasing.getAddress());
        viewHolder.tv_schoolName.setText(flyLeasing.getGsname());
        Glide.with(mContent).load(flyLeasing.getChuzhu_pic_path()).into(viewHolder.iv_flyingTrainPic);
        return view;
    }

    class ViewHolder {
        //具体view的名称
        private ImageView iv_flyingTrainPic;//图片
        private TextView tv_JiGouName;//标题
        private TextView tv_address;//地址
        private TextView tv_schoolName;//公司名称

    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so the list view recounts rows and rebinds
     * the visible ones.
     */
    public void RefershData(List<FlyLeasingModel.ItemsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
}
