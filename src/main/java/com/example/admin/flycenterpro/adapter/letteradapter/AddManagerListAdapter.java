/*
 * Lists group members with a checkbox for picking managers; a pick is refused once the shared id
 * list already holds two ids. Rows are grouped by the first letter of each member's pinyin name,
 * and a header appears whenever that letter differs from the previous row's. Members whose
 * YN_admin is "yes" (case-insensitive) show a fixed already-picked background and carry no
 * listener. For everyone else, toggling the box records the position in map, adds or removes the
 * user id in the shared static CreateGroupModel.useridarray, and posts a FriendEvent carrying that
 * list's size over EventBus.
 */
package com.example.admin.flycenterpro.adapter.letteradapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.FriendEvent;
import com.example.admin.flycenterpro.model.AllGroupMemberModel;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class AddManagerListAdapter extends BaseAdapter {
    private final int VIEW_TYPE = 5;
    private LayoutInflater inflater;
    private Context context;
    private List<AllGroupMemberModel.ItemsBean> allCities;
    private String[] firstLetterArray;

    private Map<String, Integer> letterIndexs;

    public AddManagerListAdapter(Context context, List<AllGroupMemberModel.ItemsBean> allCatrgory) {
        this.context = context;
        this.allCities = allCatrgory;
        inflater = LayoutInflater.from(context);
        setup();
    }

    /**
     * Fills firstLetterArray with a section letter only at indexes where the letter changes,
     * leaving other slots null; for pinyins "an", "bo", "bei" it becomes {"A", "B", null}.
     */
    private void setup() {
        firstLetterArray = new String[allCities.size()];
        for (int i = 0; i < allCities.size(); ++i) // 初始化字母索引表
        {
            String currentStr = getAlpha(allCities.get(i).getUserNamePinyin());
            String previewStr = (i - 1) >= 0 ? getAlpha(allCities.get(i - 1).getUserNamePinyin()) : " ";
            if (!previewStr.equals(currentStr)) {
                String name = getAlpha(allCities.get(i).getUserNamePinyin());
                firstLetterArray[i] = name;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    /**
     * Positions 0 to 3 each get their own type and every later row shares type 4, giving the five
     * types declared by VIEW_TYPE.
     */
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
        Holder viewholder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_friend_list, null);
            viewholder = new Holder();
            viewholder.letter = (TextView) view.findViewById(R.id.tv_letter);
            viewholder.name = (TextView) view.findViewById(R.id.tv_name);
            viewholder.iv_headimage = (ImageView) view.findViewById(R.id.iv_headimage);
            viewholder.cb_isChecked = (CheckBox) view.findViewById(R.id.cb_isChecked);
            // The checkbox background is saved from the freshly inflated layout so non-admin rows
            // can put it back after a recycled view carried the admin background.
            viewholder.cbBackground = viewholder.cb_isChecked.getBackground();
            viewholder.iv_identy = (ImageView) view.findViewById(R.id.iv_identy);
            view.setTag(viewholder);
        } else {
            viewholder = (Holder) view.getTag();
        }
        viewholder.cb_isChecked.setVisibility(View.VISIBLE);
        if (position >= 0) {
            viewholder.name.setText(allCities.get(position).getUser_Name());
            Glide.with(context).load(allCities.get(position).getUser_Picpath()).into(viewholder.iv_headimage);
            String currentStr = getAlpha(allCities.get(position).getUserNamePinyin());
            // Position 0 compares against a single space, which getAlpha never returns, so the
            // first row always shows a header.
            String previewStr = ((position - 1) >= 0) ? getAlpha(allCities.get(position - 1).getUserNamePinyin()) : " ";
            if (!previewStr.equals(currentStr)) {
                if (currentStr.equals("1")) {
                    viewholder.letter.setVisibility(View.VISIBLE);
                    viewholder.letter.setText("创建者、管理员");
                } else {
                    viewholder.iv_identy.setVisibility(View.GONE);
                    viewholder.letter.setVisibility(View.VISIBLE);
                    viewholder.letter.setText(currentStr);
                }
            } else {
                viewholder.letter.setVisibility(View.GONE);
            }

        }
        //判断是否是创建者
        if (allCities.get(position).getYN_admin().toLowerCase().equals("yes")) {
            // Clearing the listener stops a recycled view's earlier listener, bound to another
            // position, from reacting when this admin row is tapped.
            viewholder.cb_isChecked.setOnCheckedChangeListener(null);
            // Gives the checkbox at least 18 dp of width, converted to pixels, so the picked image
            // has room.
            viewholder.cb_isChecked.setMinimumWidth(DensityUtils.dp2px(context, 18));
            viewholder.cb_isChecked.setBackgroundResource(R.mipmap.qzxx_xuanze_xuanzeguo);
        } else {
            viewholder.cb_isChecked.setBackgroundDrawable(viewholder.cbBackground);
            viewholder.cb_isChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    int id = allCities.get(position).getUserid();
                    // 状态与已记录的一致（复用视图时恢复选中状态）时不处理
                    if (b == map.containsKey(position)) {
                        return;
                    }
                    if (b) {

                        // Rejects a third pick: with two ids already stored the box is unchecked
                        // again, and that unchecking re-enters this listener with b false, which
                        // the guard above drops because the position was never put in map.
                        if (CreateGroupModel.useridarray.size() > 1) {
                            ToastUtils.showToast(context, "只能设置两个管理员哦");
                            compoundButton.setChecked(false);
                        } else {
                            map.put(position, true);
                            CreateGroupModel.useridarray.add(id + "");
                            EventBus.getDefault().post(new FriendEvent(CreateGroupModel.useridarray.size()));
                        }

                    } else {
                        map.remove(position);
                        CreateGroupModel.useridarray.remove(id + "");
                        EventBus.getDefault().post(new FriendEvent(CreateGroupModel.useridarray.size()));
                    }
                }
            });

            // The listener is attached before the checked state is restored, so the restore
            // re-enters it, but since the state then matches map the guard returns without
            // changing useridarray.
            if (map != null && map.containsKey(position)) {
                viewholder.cb_isChecked.setChecked(true);

            } else {
                viewholder.cb_isChecked.setChecked(false);

            }
        }

        return view;
    }

    class Holder {
        TextView letter;
        TextView name;
        ImageView iv_headimage;
        ImageView iv_identy;
        CheckBox cb_isChecked;
        Drawable cbBackground;
    }

    /**
     * Keys are positions in allCities of currently picked non-admin rows; only true is ever
     * stored, so only key presence matters.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    /**
     * Returns the uppercased first letter when the trimmed string starts with A-Z or a-z, a label
     * for the exact strings "0" to "3", and "#" for null, blank or anything else; for example "
     * li" gives "L" and "9ab" gives "#".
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
