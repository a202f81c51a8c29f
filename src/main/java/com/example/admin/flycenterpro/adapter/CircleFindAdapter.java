/*
 * Lists groups, each with a picture, title, two counts, an intro and a join button. getView reuses
 * rows through a ViewHolder kept in the row's tag and fills them from mData. It picks the button
 * image from the item's YN_AddGroup value and sends button taps, with the row's position, to the
 * OnJoinGroupListener given to the constructor.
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
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;
import com.example.admin.flycenterpro.model.CircleFindModel;

import java.util.List;

public class CircleFindAdapter extends BaseAdapter {
    private Context mContent;
    private List<CircleFindModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;
    private OnJoinGroupListener listener;

    public CircleFindAdapter(Context mContent, List<CircleFindModel.ItemsBean> mData, OnJoinGroupListener listener) {
        this.mContent = mContent;
        this.mData = mData;
        layoutInflater = LayoutInflater.from(mContent);
        this.listener = listener;
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the change to
     * show.
     */
    public void setmData(List<CircleFindModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // mData must be non-null, since its size is read directly.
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
        ViewHolder holder;
        // Views are looked up once, when the row is first inflated, and kept in the holder stored
        // as the tag, so recycled rows skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_circle_find, null);
            holder.iv_image = convertView.findViewById(R.id.iv_image);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.isJiaru = convertView.findViewById(R.id.isJiaru);
            holder.tv_zongrenshu = convertView.findViewById(R.id.tv_zongrenshu);
            holder.tv_huoyuerenshu = convertView.findViewById(R.id.tv_huoyuerenshu);
            holder.tv_intro = convertView.findViewById(R.id.tv_intro);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CircleFindModel.ItemsBean item = mData.get(position);
        holder.tv_title.setText(item.getGroupName());
        // Concatenating with an empty string passes setText a String, so each count is shown as
        // text.
        holder.tv_zongrenshu.setText("" + item.getGroupVipCount());
        holder.tv_huoyuerenshu.setText("" + item.getGroupOnlineCount());
        holder.tv_intro.setText(item.getGroupContent());
        // The placeholder shows until Glide has loaded the group picture.
        Glide.with(mContent).load(item.getGroupPic()).apply(new RequestOptions().placeholder(R.mipmap.quanliao_touxiang)).into(holder.iv_image);
        // The value must not be null. The comparison ignores case, so "YES" also selects the
        // joined image; "no" and every other value select the join image.
        if (item.getYN_AddGroup().toLowerCase().equals("yes")) {
            holder.isJiaru.setImageResource(R.mipmap.anniu_yijiaru);
        } else if (item.getYN_AddGroup().toLowerCase().equals("no")) {
            holder.isJiaru.setImageResource(R.mipmap.faixan_anniu_jiaru);
        } else {
            holder.isJiaru.setImageResource(R.mipmap.faixan_anniu_jiaru);
        }
        // A new listener on each bind replaces the one from the row's earlier position, so a tap
        // reports the position the row now shows.
        holder.isJiaru.setOnClickListener(new MyOneListener(position));
        return convertView;
    }

    /**
     * Keeps the position captured at bind time and forwards it to onItemJoinClick.
     */
    private class MyOneListener implements View.OnClickListener {
        int position;

        public MyOneListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            listener.onItemJoinClick(position);
        }
    }


    class ViewHolder {
        private ImageView iv_image;
        private TextView tv_title;
        private ImageView isJiaru;
        private TextView tv_zongrenshu;
        private TextView tv_huoyuerenshu;
        private TextView tv_intro;
    }
}
