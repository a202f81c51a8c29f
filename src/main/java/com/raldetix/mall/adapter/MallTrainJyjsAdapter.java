/*
 * Adapter that shows a list of training detail entries, each with a name, an introduction and an
 * optional head image. The list is passed once to the constructor and read directly by getCount,
 * getItem and getView, and the position doubles as the item id. Rows are recycled through a
 * ButterKnife-bound ViewHolder kept in the row tag.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.raldetix.mall.model.MallTrainingDetailModel;

import java.util.List;

public class MallTrainJyjsAdapter extends BaseAdapter{
    private Context mContent;
    private List<MallTrainingDetailModel.XQItemsBean.XQJyjsItemsBean> mData;
    private LayoutInflater layoutInflater;
    /**
     * The list reference is stored as given, so later changes to that list show once the adapter
     * is notified. A null list makes getCount throw.
     */
    public MallTrainJyjsAdapter(Context mContent, List<MallTrainingDetailModel.XQItemsBean.XQJyjsItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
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

    static class ViewHolder{
        @Bind(R.id.tv_jyname)
        TextView tv_jyname;
        @Bind(R.id.tv_jyintro)
        TextView tv_jyintro;
        @Bind(R.id.iv_jyheadimage)
        ImageView iv_jyheadimage;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a LinearLayout is taken as a recycled row; any other view is replaced by a newly
        // inflated row.
        if (convertView != null && convertView instanceof LinearLayout) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = layoutInflater.inflate(R.layout.listitem_malltrainjyjs, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        MallTrainingDetailModel.XQItemsBean.XQJyjsItemsBean bindData = mData.get(position);
        // An empty picture path hides the image, and a non-empty one makes it visible again. This
        // matters because a recycled row may still be hidden from an earlier item.
        if(bindData.getPic_path().equals("")){
            viewHolder.iv_jyheadimage.setVisibility(View.GONE);
        }else{
            viewHolder.iv_jyheadimage.setVisibility(View.VISIBLE);
            Glide.with(mContent)
                    .load(bindData.getPic_path())
                    .into(viewHolder.iv_jyheadimage);
        }
        viewHolder.tv_jyname.setText(bindData.getPic_name());
        viewHolder.tv_jyintro.setText(bindData.getPic_content());
        return convertView;
    }
}
