/*
 * Lists friends in a multi-select picker, with a letter header above the first friend of each
 * initial and a checkbox on every row. setup runs from the constructor and from setList, and
 * records in letterIndex the first position of each initial. Checking a box adds the friend to the
 * static lists of ForwardMessageIdModel, capped at nine users and groups together, and posts a
 * ChooseFriendEvent. The per-position map keeps each box's state across row recycling.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.ChooseFriendEvent;
import com.example.admin.flycenterpro.eventbus.ForwardMessageIdModel;
import com.example.admin.flycenterpro.model.FriendsRelationModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class FriendsListChooseAdapter extends BaseAdapter {
    /**
     * Supplied by the caller and filled by setup. setList clears it, so the caller's own map
     * changes too.
     */
    private Map<String, Integer> letterIndex;// 字母表索引
    private List<FriendsRelationModel.ItemsBean> allCities;
    private Context context;
    private LayoutInflater inflater;
    private final int VIEW_TYPE = 5;
    /**
     * Holds, at index i, the initial when position i starts a new letter group, and null
     * otherwise.
     */
    private String[] firstLetterArray;
    /**
     * Checked state per list position, read whenever a row is rebound. setList clears it because
     * positions then refer to different friends.
     */
    private Map<Integer,Boolean> map=new HashMap<>();
    public FriendsListChooseAdapter(Context ctx,List<FriendsRelationModel.ItemsBean> persons,Map<String, Integer> letterIndex){
        this.context=ctx;
        this.allCities=persons;
        this.letterIndex=letterIndex;
        inflater=LayoutInflater.from(context);
        setup();
    }

    /**
     * setup is rerun here, so letterIndex and firstLetterArray hold the positions of the new
     * list.
     */
    public void setList(List<FriendsRelationModel.ItemsBean> list){
        allCities=list;
        letterIndex.clear();
        map.clear();
        setup();
        this.notifyDataSetChanged();
    }
    /**
     * Walks the list once, comparing each initial with the one before it. E.g. pinyin "an", "bo",
     * "bai" put A at 0 and B at 1 into letterIndex, and firstLetterArray holds "A", "B", null. If
     * a letter appears again after a different one, put overwrites its entry with the later
     * position.
     */
    private void setup() {

        firstLetterArray = new String[allCities.size()];
        for (int i = 0; i < allCities.size(); i++) {

            String currentStr = getAlpha(allCities.get(i).getUserNamePinyin());
            String previewStr = (i - 1) >= 0 ? getAlpha(allCities.get(i - 1).getUserNamePinyin()) : " ";
            if (!previewStr.equals(currentStr)) {
                String name = getAlpha(allCities.get(i).getUserNamePinyin());
                letterIndex.put(name, i);
                firstLetterArray[i]=name;
            }
        }
    }
    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    /**
     * Positions 0 to 3 each get their own type, and every later position shares type 4, matching
     * the five types from getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {

        return position >= 4 ? 4 : position;
    }


    @Override
    public int getCount() {
        return allCities.size();
    }

    @Override
    public Object getItem(int position) {
        return allCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    int countAll;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_friendshipchoose_list, null);
            holder = new Holder();
            //序号
            holder.letter = (TextView) convertView.findViewById(R.id.tv_letter);
            //名称
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            //联系人头像
            holder.iv_headimage=(ImageView) convertView.findViewById(R.id.iv_headimage);
            //checkbox 是否选中该联系人
            holder.cb_isChecked=(CheckBox)convertView.findViewById(R.id.cb_isChecked);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if(position>=0) {

            //将头像 名称填到控制器中
            Glide.with(context).load(allCities.get(position).getUser_Picpath()).into(holder.iv_headimage);
            holder.name.setText(allCities.get(position).getUser_Name());
            //复选框
            MethodUtils.expandViewTouchDelegate(holder.cb_isChecked,20,20,100,100);
            // A header shows only where the initial differs from the previous row's. The first row
            // compares against " ", which getAlpha never returns, so it always gets a header.
            String currentStr = getAlpha(allCities.get(position).getUserNamePinyin());
            String previewStr = (position - 1) >= 0 ? getAlpha(allCities.get(position - 1).getUserNamePinyin()) : " ";
            if (!previewStr.equals(currentStr)) {
                holder.letter.setVisibility(View.VISIBLE);
                holder.letter.setText(currentStr);
            } else {
                holder.letter.setVisibility(View.GONE);
            }
            final Holder finalHolder = holder;

            // The listener is set anew on every bind, so it acts on this call's position and
            // holder.
            holder.cb_isChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Counts the users and groups already chosen, treating a null list as empty. A
                    // new check is accepted only while that sum is below 9. Otherwise the box is
                    // unchecked again and a toast is shown.
                    countAll=0;
                    if(ForwardMessageIdModel.useridarray!=null) {
                        countAll+=ForwardMessageIdModel.useridarray.size();
                    }
                    if(ForwardMessageIdModel.groupidarray!=null){
                        countAll+=ForwardMessageIdModel.groupidarray.size();
                    }
                    map.put(position,finalHolder.cb_isChecked.isChecked());
                    if(finalHolder.cb_isChecked.isChecked()) {
                        if(countAll<9) {
                            ForwardMessageIdModel.useridarray.add(allCities.get(position).getUserid() + "");
                            // Head images are stored as "private." + picture path + "." + user id.
                            // The unchecked branch removes the same string built the same way, so
                            // both branches must keep this format.
                            ForwardMessageIdModel.headimagearray.add("private." + allCities.get(position).getUser_Picpath() + "." + allCities.get(position).getUserid());
                        }
                        else{
                            finalHolder.cb_isChecked.setChecked(false);
                            map.put(position,finalHolder.cb_isChecked.isChecked());
                            ToastUtils.showToast(context,"不能超过九个");
                        }
                    }
                    else{
                        ForwardMessageIdModel.useridarray.remove(allCities.get(position).getUserid()+"");
                        ForwardMessageIdModel.headimagearray.remove("private."+allCities.get(position).getUser_Picpath()+"."+allCities.get(position).getUserid());
                    }

                    // Posts the current lists after every click, whether the check was accepted or
                    // rejected.
                    EventBus.getDefault().post(new ChooseFriendEvent(ForwardMessageIdModel.useridarray, ForwardMessageIdModel.groupidarray, ForwardMessageIdModel.headimagearray));
                }
            });

            // Marks the box when this friend's id is already in the static user list, so
            // selections made elsewhere show here.
            for(int i=0;i<ForwardMessageIdModel.useridarray.size();i++) {
                if((allCities.get(position).getUserid()+"").equals( ForwardMessageIdModel.useridarray.get(i))) {
                    finalHolder.cb_isChecked.setChecked(true);
                    map.put(position,finalHolder.cb_isChecked.isChecked());
                }
            }
            // A position with no entry yet is stored as false. When the map is empty the box is
            // cleared outright, so a recycled row does not carry over the previous row's check.
            if(map.size()>0) {
                if(map.get(position)==null){
                    map.put(position,false);
                }
                finalHolder.cb_isChecked.setChecked(map.get(position));
            }
            else{
                finalHolder.cb_isChecked.setChecked(false);
            }
        }

        return convertView;


    }

    class Holder {
        TextView letter;//序号
        TextView name;//名称
        CheckBox cb_isChecked;//是否选中联系人
        ImageView iv_headimage;//联系人头像
    }
    //获取每项的首字母
    private String getAlpha(String str) {
        // Maps a name to its group label. A null or blank name gives "#", and a leading ASCII
        // letter gives that letter in upper case. Otherwise the whole untrimmed string "0" to "3"
        // gives one of four fixed labels, and anything else gives "#". E.g. "zhang" gives "Z" and
        // "3" gives "全部", but " 3" gives "#".
        String  sortStr=null;
        if (str == null) {
            sortStr = "#";
            return sortStr;
        }
        if (str.trim().length() == 0) {
            sortStr="#";
            return sortStr;
        }
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            sortStr=(c + "").toUpperCase();
        } else if (str.equals("0")) {
            sortStr="定位";
        } else if (str.equals("1")) {
            sortStr="最近";
        } else if (str.equals("2")) {
            sortStr="热门";
        } else if (str.equals("3")) {
            sortStr="全部";
        } else {
            sortStr="#";
        }

        return sortStr;

    }
}
