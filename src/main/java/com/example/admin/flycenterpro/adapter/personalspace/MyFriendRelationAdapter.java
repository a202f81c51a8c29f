/*
 * Binds a user space's relation list to rows of picture and name. The picture shape follows the
 * list kind given at construction. Because the kind is fixed for the adapter's life, one instance
 * draws every row the same way. getView builds the Glide options per row and adds a round crop
 * unless the kind is circles.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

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
import com.example.admin.flycenterpro.model.personalspace.FollowFansModel;

import java.util.List;

/**
 * Followed users, fans or circles of a user space: picture and name per row. type is the list kind
 * the owner requested ("quanzu" for circles, "fensi" for fans, "GZfriends" for followed users).
 * Circle pictures are drawn square, user pictures round.
 */
public class MyFriendRelationAdapter extends BaseAdapter {
    private Context mContent;
    private List<FollowFansModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;
    /**
     * Compared case-insensitively with "quanzu"; null counts as a user list.
     */
    private String type;

    public MyFriendRelationAdapter(Context context, List<FollowFansModel.ItemsBean> list, String type) {
        this.mContent = context;
        this.mData = list;
        this.type = type;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return mData.size();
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
            // Inflated with no parent, so the row root's XML layout params are not applied.
            convertView = layoutInflater.inflate(R.layout.item_my_friend_relation_adapter, null);
            holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FollowFansModel.ItemsBean item = mData.get(position);
        holder.tv_name.setText(item.getName());
        // Placeholder and error image are both mine_login, so a failed load still shows a head
        // picture.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.mine_login).error(R.drawable.mine_login);
        // Example: "QuanZu" lowercases to "quanzu" and keeps the square picture. "fensi",
        // "GZfriends" or null get circleCrop.
        if (type == null || !type.toLowerCase().equals("quanzu")) {
            options = options.circleCrop();
        }
        Glide.with(mContent).load(item.getPicpath()).apply(options).into(holder.iv_headimage);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_headimage;
        TextView tv_name;
    }
}
