/*
 * Backs a list of share targets where each row shows a name and picture and carries a checkbox
 * that adds the row to, or drops it from, a selection held in static lists on ShareToInfoModel and
 * ForwardMessageIdModel. A click updates those shared lists and a per-position map, then posts a
 * ChooseCircleEvent with the current id and entry lists. When a row is drawn, getView rebuilds its
 * check state from the shared selection first and then from the map, so recycled rows show the
 * right state after scrolling.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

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
import com.example.admin.flycenterpro.eventbus.ChooseCircleEvent;
import com.example.admin.flycenterpro.eventbus.ForwardMessageIdModel;
import com.example.admin.flycenterpro.model.personalspace.ShareSpaceCircleModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseShareCircleSpaceAdapter extends BaseAdapter {
    /**
     * Caches the row's views in the inflated view's tag, so recycled rows skip the findViewById
     * lookups.
     */
    class Holder{
        TextView letter;
        ImageView iv_headimage;
        TextView name;
        ImageView iv_identy;
        CheckBox cb_isChecked;
        ImageView iv_defaultChecked;
    }

    private List<ShareSpaceCircleModel.ItemsBean> allCities;
    private Context context;
    private LayoutInflater inflater;
    boolean share;
    boolean isSelection = false;//是否选中全选，默认不选中

    /**
     * Maps a list position to its last known checked state; getView reads it to restore the
     * checkbox on recycled rows.
     */
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * Count of entries already in the shared entry list, read at each click to enforce the limit
     * of nine.
     */
    int countAll = 0;
    public ChooseShareCircleSpaceAdapter( Context context,List<ShareSpaceCircleModel.ItemsBean>  allCities,boolean share) {
        this.context = context;
        this.allCities=allCities;
        this. share=share;
        this.inflater = LayoutInflater.from (this.context );


    }

    public void setIs_checkAll(boolean checkAll) {
        this.isSelection = checkAll;
    }

    @Override
    public int getCount() {
        return allCities.size();
    }

    @Override
    public Object getItem(int position) {
        return allCities.get (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        // A null convertView means a new row must be inflated; otherwise the recycled row's Holder
        // comes from its tag.
        if(convertView==null){
            convertView=inflater.inflate (R.layout.item_choosesharecircle_list,null);
            holder=new Holder ();
            holder.letter= (TextView) convertView.findViewById(R.id.tv_letter);
            holder.name= (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_headimage = (ImageView)convertView.findViewById(R.id.iv_headimage);
            holder.cb_isChecked = (CheckBox) convertView.findViewById(R.id.cb_isChecked);
            holder.iv_identy = (ImageView)convertView.findViewById(R.id.iv_identy);
            holder.iv_defaultChecked = (ImageView)convertView.findViewById(R.id.iv_defaultChecked);
            convertView.setTag(holder);
        }else{
            holder= (Holder) convertView.getTag();
        }
        if (position >= 0) {
            holder.name.setText(allCities.get(position).getName());
            Glide.with(context).load(allCities.get(position).getPicpath()).into(holder.iv_headimage);

            MethodUtils.expandViewTouchDelegate(holder.cb_isChecked, 20, 20, 100, 100);
            // Only a user click reaches this listener, so the setChecked calls later in getView do
            // not change the shared lists.
            holder.cb_isChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countAll = ForwardMessageIdModel.headimagearray.size();
                    // Records the state the click produced before the limit check, which may
                    // overwrite it with false.
                    map.put(position, holder.cb_isChecked.isChecked());
                    int id = allCities.get(position).getID();
                    if (holder.cb_isChecked.isChecked()) {
                        // The limit is tested against the size before adding, so 8 selected
                        // entries allow a ninth, while 9 reverts the checkbox.
                        if (countAll < 9) {
                            // Only the first row can be the special entry whose name matches the
                            // literal; it goes into userSpaceId instead of the id list.
                            if (position == 0) {
                                if (allCities.get(position).getName().equals("个人空间")) {
                                    ShareToInfoModel.userSpaceId = id + "";
                                    // the personal space entry is stored with the id -1
                                    ForwardMessageIdModel.headimagearray.add("-1." + allCities.get(position).getPicpath() + "." + allCities.get(position).getName());
                                } else {
                                    ShareToInfoModel.useridarray.add(id + "");
                                    // Entries have the form id.picpath.name, e.g. id 42, pic
                                    // "a.png", name "B" gives "42.a.png.B"; removal rebuilds the
                                    // same string to find it.
                                    ForwardMessageIdModel.headimagearray.add(allCities.get(position).getID() + "." + allCities.get(position).getPicpath() + "." + allCities.get(position).getName());
                                }
                            } else {
                                ShareToInfoModel.useridarray.add(id + "");
                                ForwardMessageIdModel.headimagearray.add(allCities.get(position).getID() + "." + allCities.get(position).getPicpath() + "." + allCities.get(position).getName());
                            }

                            // Names are tracked for both kinds of entry, so unchecking removes the
                            // name in every branch.
                            ShareToInfoModel.usernamearray.add(allCities.get(position).getName());
                        } else {
                            // Reverting the box and the map keeps the row unchecked, since the
                            // shared lists were not changed.
                            holder.cb_isChecked.setChecked(false);
                            map.put(position, holder.cb_isChecked.isChecked());
                            ToastUtils.showToast(context, "不能超过九个");

                        }
                    } else {
                        if (position == 0) {
                            if (allCities.get(position).getName().equals("个人空间")) {
                                ShareToInfoModel.userSpaceId = "";

                                // Removal matches by string equality, so the string must be built
                                // exactly as it was when added, including the "-1." prefix.
                                ForwardMessageIdModel.headimagearray.remove("-1." + allCities.get(position).getPicpath() + "." + allCities.get(position).getName());
                            } else {
                                ShareToInfoModel.useridarray.remove(id + "");

                                ForwardMessageIdModel.headimagearray.remove(allCities.get(position).getID() + "." + allCities.get(position).getPicpath() + "." + allCities.get(position).getName());
                            }
                        } else {
                            ShareToInfoModel.useridarray.remove(id + "");

                            ForwardMessageIdModel.headimagearray.remove(allCities.get(position).getID() + "." + allCities.get(position).getPicpath() + "." + allCities.get(position).getName());
                        }
                        // Removes the first matching name, so two rows with the same name share
                        // one slot in this list.
                        ShareToInfoModel.usernamearray.remove(allCities.get(position).getName());

                    }

                    // Posted after every click, including a click refused by the limit, so
                    // listeners always get the current lists.
                    EventBus.getDefault().post(new ChooseCircleEvent(ShareToInfoModel.useridarray, ForwardMessageIdModel.headimagearray));
                }
            });
            // Restores the check for the row whose id matches the stored personal space id.
            if ((allCities.get(position).getID() + "").equals(ShareToInfoModel.userSpaceId)) {
                holder.cb_isChecked.setChecked(true);
                map.put(position, holder.cb_isChecked.isChecked());
            }
            // Marks the row checked when its id appears in the shared id list, for selections made
            // elsewhere or before recycling.
            for (int i = 0; i < ShareToInfoModel.useridarray.size(); i++) {

                if ((allCities.get(position).getID() + "").equals(ShareToInfoModel.useridarray.get(i))) {
                    holder.cb_isChecked.setChecked(true);
                    map.put(position, holder.cb_isChecked.isChecked());
                }
            }
            // Missing positions default to false, so a recycled view that was checked for another
            // position is cleared here.
            if (map.size() > 0) {
                if (map.get(position) == null) {
                    map.put(position, false);
                }
                holder.cb_isChecked.setChecked(map.get(position));
            } else {
                holder.cb_isChecked.setChecked(false);
            }
        }

        return convertView;
    }
}
