/*
 * Lists the user's friends with checkboxes for picking, sectioned by the first letter of each
 * name's pinyin. Friends whose getQunUserState() is 1 are recorded in map1 and drawn with a fixed
 * already-picked background and no click listener. The rest toggle on tap, which stores the
 * checked state in map, adds or removes the friend's id in the shared static
 * CreateGroupModel.useridarray, and posts a FriendEvent with its size. Each getView call builds
 * the row anew and restores its look from map and map1.
 */
package com.example.admin.flycenterpro.adapter.letteradapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.FriendEvent;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.model.Friend;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class FriendListAdapter extends BaseAdapter {
    private final int VIEW_TYPE = 5;
    private LayoutInflater inflater;
    private Context context;
    private List<Friend.ItemsBean> allCities;
    private String[] firstLetterArray;
    List<Friend.ItemsBean> selectFriends;

    private Map<String, Integer> letterIndexs;


    public FriendListAdapter(Context context, List<Friend.ItemsBean> allCatrgory) {
        this.context = context;
        this.allCities = allCatrgory;
        inflater = LayoutInflater.from(context);
        setup();
    }

    /**
     * Keeps the section letter only where it differs from the previous friend's, leaving null
     * elsewhere; for "an", "bo", "bei" the array is {"A", "B", null}.
     */
    private void setup() {
        firstLetterArray = new String[allCities.size()];

        // 初始化字母索引表
        for (int i = 0; i < allCities.size(); ++i) {
            String currentStr = getAlpha(allCities.get(i).getName_pinyin());
            String previewStr = (i - 1) >= 0 ? getAlpha(allCities.get(i - 1).getName_pinyin()) : " ";

            if (!previewStr.equals(currentStr)) {
                String name = getAlpha(allCities.get(i).getName_pinyin());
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
        // Positions 0 to 3 each get their own type and later rows share type 4, within the five
        // declared by VIEW_TYPE.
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

    /**
     * setBackground(Drawable) is only available from API 16, which this annotation declares for
     * the method.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is ignored, so no listener,
        // background or checked state carries over from another position.
        view = inflater.inflate(R.layout.item_friend_list, null);
        final Holder holder = new Holder();
        holder.letter = (TextView) view.findViewById(R.id.tv_letter);
        holder.name = (TextView) view.findViewById(R.id.tv_name);
        holder.iv_headimage = (ImageView) view.findViewById(R.id.iv_headimage);
        holder.cb_isChecked = (CheckBox) view.findViewById(R.id.cb_isChecked);

        view.setTag(holder);
        if (position >= 0) {
            holder.name.setText(allCities.get(position).getName());
            Glide.with(context).load(allCities.get(position).getPicpath()).into(holder.iv_headimage);

            String currentStr = getAlpha(allCities.get(position).getName_pinyin());
            String previewStr = ((position - 1) >= 0) ? getAlpha(allCities.get(position - 1).getName_pinyin()) : " ";
            // Position 0 compares against a single space, which getAlpha never returns, so the
            // first row always shows its letter.
            if (!previewStr.equals(currentStr)) {
                holder.letter.setVisibility(View.VISIBLE);
                holder.letter.setText(currentStr);
            } else {
                holder.letter.setVisibility(View.GONE);
            }

            // 扩大按钮触控区域
            MethodUtils.expandViewTouchDelegate(holder.cb_isChecked, 20, 20, 100, 100);
            //判斷該成員是否是羣組成員
            if (allCities.get(position).getQunUserState() == 1) {
                map1.put(position, 1);

            } else {
                // A click listener rather than a checked-change one, so the setChecked calls
                // further down restore the box without touching useridarray; only a user tap does.
                holder.cb_isChecked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // By the time onClick runs the box has already toggled, so isChecked gives
                        // the new state.
                        map.put(position, holder.cb_isChecked.isChecked());
                        //如果已经选中的话
                        if (holder.cb_isChecked.isChecked()) {
                            CreateGroupModel.useridarray.add(allCities.get(position).getId() + "");
                        } else {
                            CreateGroupModel.useridarray.remove(allCities.get(position).getId() + "");
                        }
                        EventBus.getDefault().post(new FriendEvent(CreateGroupModel.useridarray.size()));
                    }
                });
            }

            // map1 holds 1 for existing members and 0 for others. The first bind of a non-member
            // only stores 0 and keeps the layout's default background, while later binds set the
            // selector background and uncheck the box.
            if (map1.get(position) == null) {
                map1.put(position, 0);
            } else if (map1.get(position) == 1) {
                holder.cb_isChecked.setBackground(null);
                holder.cb_isChecked.setMinimumWidth(DensityUtils.dp2px(context, 18));
                holder.cb_isChecked.setMinimumHeight(DensityUtils.dp2px(context, 18));
                holder.cb_isChecked.setBackgroundResource(R.mipmap.qzxx_xuanze_xuanzeguo);
            } else {
                holder.cb_isChecked.setBackgroundResource(0);

                holder.cb_isChecked.setBackground(context.getResources().getDrawable(R.drawable.check_selector));
                holder.cb_isChecked.setChecked(false);

            }
            //如果选中状态集合大于0
            if (map.size() > 0) {
                // Once any tap has been recorded, a missing position is stored as false first,
                // because map.get would return null and unboxing it into setChecked would throw;
                // with no taps every box is simply unchecked.
                if (map.get(position) == null) {
                    map.put(position, false);
                }

                holder.cb_isChecked.setChecked(map.get(position));
            } else {
                holder.cb_isChecked.setChecked(false);
            }
        }

        return view;
    }

    class Holder {
        TextView letter;
        TextView name;
        ImageView iv_headimage;
        CheckBox cb_isChecked;
    }

    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Position to 1 when the friend is already a group member, otherwise 0; filled as rows are
     * bound.
     */
    private Map<Integer, Integer> map1 = new HashMap<>();


    /**
     * Uppercased first letter of the trimmed pinyin when it is A-Z or a-z, a label for the exact
     * strings "0" to "3", otherwise "#", including for null or blank; " zhao" gives "Z".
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
