/*
 * Feeds a list or grid with topic-circle entries. Each non-null entry becomes a card showing its
 * name prefixed with "#" over a background image loaded by Glide, while a null entry shows only a
 * standalone image view instead of the card. Rows are recycled through a holder stored in the view
 * tag, and RefershData swaps in a new list and asks the attached view to redraw.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.SelectWayFatieModel;

import java.util.List;

public class TopicSquareAdapter extends BaseAdapter {
    private Context mContent;
    /**
     * May contain null entries; those positions render as the standalone image rather than a topic
     * card.
     */
    private List<SelectWayFatieModel.TopicCircleItemsBean> mData;
    private LayoutInflater layoutInflater;


    public TopicSquareAdapter(Context context, List<SelectWayFatieModel.TopicCircleItemsBean> list) {
        mContent = context;
        mData = list;
        layoutInflater = LayoutInflater.from(mContent);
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
        // A holder is built only for a freshly inflated row and kept as its tag, so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_item_topic_square, null);
            viewHolder.iv_background = (ImageView) convertView.findViewById(R.id.iv_background);
            viewHolder.iv_topicsquare = (ImageView) convertView.findViewById(R.id.iv_topicsquare);
            viewHolder.tv_topicname = (TextView) convertView.findViewById(R.id.tv_topicname);
            viewHolder.cv_card = (CardView) convertView.findViewById(R.id.cv_card);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the visibility of both the image and the card, so a recycled row
        // coming from the other case is fully reset.
        if (mData.get(position) == null) {
            viewHolder.iv_topicsquare.setVisibility(View.VISIBLE);
            viewHolder.cv_card.setVisibility(View.GONE);
        } else {
            SelectWayFatieModel.TopicCircleItemsBean topicCircleItemsBeans = mData.get(position);
            viewHolder.iv_topicsquare.setVisibility(View.GONE);
            viewHolder.cv_card.setVisibility(View.VISIBLE);
            viewHolder.tv_topicname.setText("#" + topicCircleItemsBeans.getQun_name());
            Glide.with(mContent).load(topicCircleItemsBeans.getCircleSpaceBgpic()).into(viewHolder.iv_background);
        }

        return convertView;
    }

    /**
     * Stores the given list reference itself rather than a copy, then notifyDataSetChanged makes
     * the view query getCount and getView again.
     */
    public void RefershData(List<SelectWayFatieModel.TopicCircleItemsBean> items1) {
        this.mData = items1;
        notifyDataSetChanged();
    }

    class ViewHolder {
        private TextView tv_topicname;
        private ImageView iv_background;
        CardView cv_card;
        private ImageView iv_topicsquare;

    }
}
