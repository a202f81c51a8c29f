/*
 * Shows topic circles from SelectWayFatieModel in the adapter_topic_square layout, one row per
 * item. Each row shows a "#  "-prefixed name, the notice text and a Glide-loaded picture. The item
 * storage, getItem, mInflater and mContext come from BaseListAdapter, and setmData swaps the items
 * through its clearAll and addALL. Each newly inflated row gets a ViewHolder whose fields
 * ButterKnife fills from the @Bind ids, and the holder is kept in the view's tag for reuse.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.example.admin.flycenterpro.model.SelectWayFatieModel;

import java.util.List;

public class TopicSquareListAdapter extends BaseListAdapter<SelectWayFatieModel.TopicCircleItemsBean>{


    public TopicSquareListAdapter(Context mContent, List<SelectWayFatieModel.TopicCircleItemsBean> mData) {
        super(mContent, mData);
    }
    public void setmData(List<SelectWayFatieModel.TopicCircleItemsBean> mData) {
        clearAll();
        addALL(mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holdder;
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_topic_square, null);
            holdder = new ViewHolder(convertView);
            convertView.setTag(holdder);
        }else {
            holdder = (ViewHolder) convertView.getTag();
        }

        SelectWayFatieModel.TopicCircleItemsBean item = getItem(position);
        holdder.tv_topicname.setText("#  " + item.getQun_name());
        holdder.tv_topicintro.setText(item.getQun_notice());
        // Runs on every bind, so a reused ImageView gets a new request for this item's picture.
        Glide.with(mContext).load(item.getQun_pic()).into(holdder.iv_icon);

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView iv_icon;
        @Bind(R.id.tv_topicname)
        TextView tv_topicname;
        @Bind(R.id.tv_topicintro)
        TextView tv_topicintro;

        ViewHolder( View view) {
            ButterKnife.bind(this, view);
        }
    }
}
