/*
 * Shows every group member with a role badge and no visible checkbox. Rows are sectioned by
 * getAlpha, which puts any member whose YN_admin is not "common" under the key "1", shown with the
 * creator-and-administrator header, and everyone else under their pinyin initial. A checkbox
 * listener and its position map are still bound on each row. Toggling adds or removes the user id
 * in CreateGroupModel.useridarray and posts a FriendEvent with the new size.
 */
package com.example.admin.flycenterpro.adapter.letteradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.FriendEvent;
import com.example.admin.flycenterpro.model.AllGroupMemberModel;
import com.example.admin.flycenterpro.model.CreateGroupModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class AllMemberListAdapter extends BaseAdapter {
    private final int VIEW_TYPE = 5;
    private LayoutInflater inflater;
    private Context context;
    private List<AllGroupMemberModel.ItemsBean> allCities;
    private String[] firstLetterArray;

    private Map<String, Integer> letterIndexs;

    public AllMemberListAdapter(Context context, List<AllGroupMemberModel.ItemsBean> allCatrgory) {
        this.context = context;
        this.allCities = allCatrgory;
        inflater = LayoutInflater.from(context);
        setup();
    }

    /**
     * Records the section key only where it changes from the previous member; for a creator, an
     * admin, then common "wu" and "wang", the array is {"1", null, "W", null}.
     */
    private void setup() {
        firstLetterArray = new String[allCities.size()];
        for (int i = 0; i < allCities.size(); ++i) // 初始化字母索引表
        {
            String currentStr = getAlpha(allCities.get(i).getYN_admin(), allCities.get(i).getUserNamePinyin());
            String previewStr = (i - 1) >= 0 ? getAlpha(allCities.get(i - 1).getYN_admin(), allCities.get(i - 1).getUserNamePinyin()) : " ";
            if (!previewStr.equals(currentStr)) {
                String name = getAlpha(allCities.get(i).getYN_admin(), allCities.get(i).getUserNamePinyin());
                firstLetterArray[i] = name;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 4) {
            return 4;
        }
        return position;
    }

    @Override
    public int getCount() {
        return allCities.size();
    }

    @Override
    public Object getItem(int i) {
        return allCities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_friend_list, null);
            holder = new Holder();
            holder.letter = (TextView) view.findViewById(R.id.tv_letter);
            holder.name = (TextView) view.findViewById(R.id.tv_name);
            holder.iv_headimage = (ImageView) view.findViewById(R.id.iv_headimage);
            holder.cb_isChecked = (CheckBox) view.findViewById(R.id.cb_isChecked);
            holder.iv_identy = (ImageView) view.findViewById(R.id.iv_identy);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // The checkbox is hidden on every bind, so the row is display-only even though its
        // listener is still attached below.
        holder.cb_isChecked.setVisibility(View.GONE);
        if (position >= 0) {

            holder.name.setText(allCities.get(position).getUser_Name());
            // The placeholder image shows in the avatar until Glide finishes loading the member's
            // picture.
            Glide.with(context).load(allCities.get(position).getUser_Picpath()).apply(new RequestOptions().placeholder(R.drawable.mine_login)).into(holder.iv_headimage);
            // Role is matched case-insensitively: "qunzhu" and "admin" each get their own badge
            // image, and any other value hides the badge, which also clears one left by a recycled
            // row.
            if (allCities.get(position).getYN_admin().toLowerCase().equals("qunzhu")) {
                holder.iv_identy.setVisibility(View.VISIBLE);
                holder.iv_identy.setImageResource(R.mipmap.qzxx_biaoqian_cjz);
            } else if (allCities.get(position).getYN_admin().toLowerCase().equals("admin")) {
                holder.iv_identy.setVisibility(View.VISIBLE);
                holder.iv_identy.setImageResource(R.mipmap.qzxx_biaoqian_gly);
            } else {
                holder.iv_identy.setVisibility(View.GONE);
            }
            String currentStr = getAlpha(allCities.get(position).getYN_admin(),allCities.get(position).getUserNamePinyin());
            String previewStr = ((position - 1) >= 0) ? getAlpha(allCities.get(position - 1).getYN_admin(),allCities.get(position - 1).getUserNamePinyin()) : " ";
            // Position 0 compares against a single space, which getAlpha never returns, so the
            // first row always opens a section.
            if (!previewStr.equals(currentStr)) {
                if (currentStr.equals("1")) {
                    holder.letter.setVisibility(View.VISIBLE);
                    holder.letter.setText("创建者、管理员");
                } else {
                    // Reaching here means the role is "common", for which the badge was already
                    // hidden above.
                    holder.iv_identy.setVisibility(View.GONE);
                    holder.letter.setVisibility(View.VISIBLE);
                    holder.letter.setText(currentStr);
                }
            } else {
                holder.letter.setVisibility(View.GONE);
            }
        }
        // A new listener bound to this position is attached before the checked state is restored,
        // so if a recycled box's state differs from map, the restore itself runs this listener for
        // this position.
        holder.cb_isChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int id = allCities.get(position).getUserid();
                if (b) {
                    map.put(position, true);
                    CreateGroupModel.useridarray.add(id + "");
                } else {
                    map.remove(position);
                    CreateGroupModel.useridarray.remove(id + "");
                }

                EventBus.getDefault().post(new FriendEvent(CreateGroupModel.useridarray.size()));
            }
        });
        if (map != null && map.containsKey(position)) {
            holder.cb_isChecked.setChecked(true);
        } else {
            holder.cb_isChecked.setChecked(false);
        }


        return view;
    }

    class Holder {
        TextView letter;
        TextView name;
        ImageView iv_headimage;
        ImageView iv_identy;
        CheckBox cb_isChecked;
    }

    /**
     * Positions in allCities currently checked; only key presence is read.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    /**
     * Any role other than "common", compared case-insensitively, returns "1" before the name is
     * examined. The else pairs only with that test, so the later checks run only for common
     * members. Those give the uppercased initial letter, a label for the exact strings "0" to "3",
     * or "#" for null, blank or other input; for example ("admin", "li") gives "1" and ("Common",
     * "li") gives "L".
     */
    private String getAlpha(String isAdmin, String str) {
        if (!isAdmin.toLowerCase().equals("common")){
            return "1";
        }else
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
        } else if (str.equals("0")) {
            return "定位";
        } else if (str.equals("1")) {
            return "最近";
        } else if (str.equals("2")) {
            return "热门";
        } else if (str.equals("3")) {
            return "全部";
        } else {
            return "#";
        }
    }
}
