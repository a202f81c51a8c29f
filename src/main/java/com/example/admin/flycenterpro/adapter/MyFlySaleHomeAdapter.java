/*
 * Adapts the home page's list of topic circles into rows, where a null entry stands for a special
 * tile and any other entry stands for a named circle card. Each row is inflated once and then
 * recycled, with its child views kept in a ViewHolder on the view's tag. For each position getView
 * picks one of the two looks. For a card it puts the circle name behind a '#' and loads the
 * circle's background picture with Glide.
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
import com.example.admin.flycenterpro.model.HomePagerModel;

import java.util.List;

public class MyFlySaleHomeAdapter extends BaseAdapter {

    //数据源
    private List<HomePagerModel.ItemsBean.TopicCircleBean> mData;
    //上下文
    private Context mContent;
    //布局加载器
    private LayoutInflater layoutInflater;

    public MyFlySaleHomeAdapter(Context context, List<HomePagerModel.ItemsBean.TopicCircleBean> data) {
        mContent = context;
        mData = data;
        layoutInflater = LayoutInflater.from(context);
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
        // Position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            //1.首次创建View
            view = layoutInflater.inflate(R.layout.homepager_flysale, null);
            viewHolder = new ViewHolder();
            // 2.创建存放View内部控件的容器
            viewHolder.iv_background = (ImageView) view.findViewById(R.id.iv_background);
            viewHolder.iv_topicsquare = (ImageView) view.findViewById(R.id.iv_topicsquare);
            viewHolder.tv_topicname = (TextView) view.findViewById(R.id.tv_topicname);
            viewHolder.cv_card = (CardView) view.findViewById(R.id.cv_card);
            //. 3. 放入tag
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //4. 进行逻辑操作
        if (mData.get(position) == null) {
            viewHolder.iv_topicsquare.setVisibility(View.VISIBLE);
            viewHolder.cv_card.setVisibility(View.GONE);
        } else {
            HomePagerModel.ItemsBean.TopicCircleBean topicCircle = mData.get(position);
            viewHolder.iv_topicsquare.setVisibility(View.GONE);
            viewHolder.cv_card.setVisibility(View.VISIBLE);
            // A circle whose name is 飞行 is shown as #飞行.
            viewHolder.tv_topicname.setText("#"+topicCircle.getQun_name());
            // Glide ties the load to this ImageView, so a new load on a recycled row replaces the
            // one started for its earlier circle.
            Glide.with(mContent).load(topicCircle.getCircleSpaceBgpic()).into(viewHolder.iv_background);
        }

        return view;
    }


    class ViewHolder {
        CardView cv_card;
        private ImageView iv_background,iv_topicsquare;
        private TextView tv_topicname;
    }
}
