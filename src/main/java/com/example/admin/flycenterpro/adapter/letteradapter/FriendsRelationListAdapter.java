package com.example.admin.flycenterpro.adapter.letteradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.FriendsRelationModel;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Address book of friends, fans or followed users, grouped by the pinyin of the name. The first row
 * of each letter group shows the letter, and the caller's letterIndex map receives the position
 * where each letter starts, for the side letter bar.
 */
public class FriendsRelationListAdapter extends BaseAdapter {
    private Map<String, Integer> letterIndex;// 字母表索引
    private List<FriendsRelationModel.ItemsBean> allFriends;
    private Context context;
    private LayoutInflater inflater;

    /**
     * setup writes into the caller's letterIndex map, so the letter bar can jump to a group.
     */
    public FriendsRelationListAdapter(Context ctx, List<FriendsRelationModel.ItemsBean> persons, Map<String, Integer> letterIndex) {
        this.context = ctx;
        this.allFriends = persons;
        this.letterIndex = letterIndex;
        inflater = LayoutInflater.from(context);
        setup();
    }

    /**
     * Replaces the list, rebuilds the letter index from it and redraws.
     */
    public void setList(List<FriendsRelationModel.ItemsBean> list) {
        allFriends = list;
        setup();
        notifyDataSetChanged();
    }

    /**
     * Assumes the list is sorted by letter. Pinyin A, A, B gives {A=0, B=2}. Letters of an earlier
     * list are dropped first, so a letter that no longer occurs cannot be jumped to.
     */
    private void setup() {
        letterIndex.clear();
        for (int i = 0; i < allFriends.size(); i++) {
            String currentStr = getAlpha(allFriends.get(i).getUserNamePinyin());
            String previewStr = (i - 1) >= 0 ? getAlpha(allFriends.get(i - 1).getUserNamePinyin()) : " ";
            if (!previewStr.equals(currentStr)) {
                letterIndex.put(currentStr, i);
            }
        }
    }

    @Override
    public int getCount() {
        return allFriends.size();
    }

    @Override
    public Object getItem(int position) {
        return allFriends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_friends_relation_list_adapter, null);
            holder = new Holder();
            holder.letter = (TextView) convertView.findViewById(R.id.tv_letter);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        FriendsRelationModel.ItemsBean friend = allFriends.get(position);
        Glide.with(context).load(friend.getUser_Picpath()).into(holder.iv_headimage);
        holder.name.setText(friend.getUser_Name());

        // The letter shows only on the first row of its group.
        String currentStr = getAlpha(friend.getUserNamePinyin());
        String previewStr = (position - 1) >= 0 ? getAlpha(allFriends.get(position - 1).getUserNamePinyin()) : " ";
        if (!previewStr.equals(currentStr)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(currentStr);
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        return convertView;
    }

    class Holder {
        TextView letter;
        TextView name;
        ImageView iv_headimage;
    }

    /**
     * Null or blank input gives "#". A leading ASCII letter gives its uppercase form, e.g. "li"
     * gives "L"; anything else gives "#".
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }
}
