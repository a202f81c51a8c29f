/*
 * Lists conversations with an avatar, a title and a checkbox so the user can pick targets, and
 * keeps the picked ids in the static lists of ForwardMessageIdModel, which other code shares,
 * rather than in the adapter. A checkbox click adds or removes the row's target id and a tagged
 * avatar entry, caps private and group picks together at nine, and then posts a ChooseFriendEvent
 * carrying all three lists. getView rebuilds each row's checked state from those lists and the
 * position-keyed map, so the lists must be non-null before any row is bound.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.ChooseFriendEvent;
import com.example.admin.flycenterpro.eventbus.ForwardMessageIdModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.CircleImageView;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConversationListAdapter extends BaseAdapter {

    /**
     * Checked state per row position, which decides the box when a row is rebound; it is keyed by
     * position, so it is only valid for the current list.
     */
    private Map<Integer, Boolean> map;
    /**
     * Matches getItemViewType, which yields types 0 to 4: positions 0 to 3 each get their own type
     * and every later position shares type 4.
     */
    private final int VIEW_TYPE = 5;
    private Context context;
    private List<Conversation> allCities;
    private LayoutInflater inflater;
    /**
     * Selected-target count, recomputed from the shared lists at the start of every checkbox
     * click; it carries nothing from one click to the next.
     */
    int countAll;


    public ConversationListAdapter(Context context, List<Conversation> allCities) {
        map = new HashMap<Integer, Boolean>();
        this.context = context;
        this.allCities = allCities;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * The map is cleared because its keys are positions in the old list and would mark the wrong
     * rows in the new one; selections in ForwardMessageIdModel are kept and reapplied on bind.
     */
    public void setList(List<Conversation> arrayList) {
        this.allCities = arrayList;
        map.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    @Override
    public int getItemViewType(int position) {
        return position < 4 ? position : 4;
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_conversation_list, null);
            holder = new Holder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_headimage = (CircleImageView) convertView.findViewById(R.id.iv_headimage);
            holder.cb_isChecked = (CheckBox) convertView.findViewById(R.id.cb_isChecked);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (position >= 0) {
            Glide.with(context).load(allCities.get(position).getPortraitUrl()).into(holder.iv_headimage);
            holder.name.setText(allCities.get(position).getConversationTitle());
            final Holder finalHolder1 = holder;
            MethodUtils.expandViewTouchDelegate(holder.cb_isChecked, 20, 20, 100, 100);
            final Holder finalHolder = holder;
            // This is a click listener, not a checked-change listener, so the setChecked calls
            // made while rebinding below never add or remove selections; CheckBox toggles itself
            // before onClick runs, so isChecked here is the new state.
            holder.cb_isChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    countAll = 0;
                    if (ForwardMessageIdModel.useridarray != null) {
                        countAll += ForwardMessageIdModel.useridarray.size();
                    }

                    if (ForwardMessageIdModel.groupidarray != null) {
                        countAll += ForwardMessageIdModel.groupidarray.size();
                    }

                    // The new state is recorded first; the over-limit branch below overwrites it
                    // with false.
                    map.put(position, finalHolder1.cb_isChecked.isChecked());
                    if (finalHolder.cb_isChecked.isChecked()) {
                        // The limit is checked before adding, so at most nine targets are held:
                        // with 8 selected, countAll is 8 and the add makes 9; with 9 selected, the
                        // box is unticked again and a toast is shown.
                        if (countAll < 9) {
                            if (allCities.get(position).getConversationType().toString().equals("PRIVATE")) {

                                ForwardMessageIdModel.useridarray.add("" + allCities.get(position).getTargetId());
                                // The avatar entry is "private." + portrait URL + "." + target id,
                                // e.g. private.u.42 for URL u and id 42; removal below rebuilds
                                // the same string, so both places must keep one format.
                                ForwardMessageIdModel.headimagearray.add("private." + allCities.get(position).getPortraitUrl() + "." + allCities.get(position).getTargetId());

                            } else if (allCities.get(position).getConversationType().toString().equals("GROUP")) {

                                ForwardMessageIdModel.groupidarray.add("" + allCities.get(position).getTargetId());
                                ForwardMessageIdModel.headimagearray.add("group." + allCities.get(position).getPortraitUrl() + "." + allCities.get(position).getTargetId());
                            }
                        } else {
                            finalHolder.cb_isChecked.setChecked(false);
                            map.put(position, finalHolder.cb_isChecked.isChecked());
                            ToastUtils.showToast(context, "不能超过九个");
                        }

                    } else {
                        if (allCities.get(position).getConversationType().toString().equals("PRIVATE")) {

                            ForwardMessageIdModel.useridarray.remove("" + allCities.get(position).getTargetId());
                            ForwardMessageIdModel.headimagearray.remove("private." + allCities.get(position).getPortraitUrl() + "." + allCities.get(position).getTargetId());

                        } else if (allCities.get(position).getConversationType().toString().equals("GROUP")) {

                            ForwardMessageIdModel.groupidarray.remove("" + allCities.get(position).getTargetId());
                            ForwardMessageIdModel.headimagearray.remove("group." + allCities.get(position).getPortraitUrl() + "." + allCities.get(position).getTargetId());
                        }
                    }

                    // The event is posted after every click, including a rejected one, so
                    // subscribers always receive the current lists.
                    EventBus.getDefault().post(new ChooseFriendEvent(ForwardMessageIdModel.useridarray, ForwardMessageIdModel.groupidarray, ForwardMessageIdModel.headimagearray));
                }
            });

            // 如果当前群或者人是以选中过的，并且没有被移除，说明需要选中
            for (int i = 0; i < ForwardMessageIdModel.useridarray.size(); i++) {
                if (allCities.get(position).getTargetId().equals(ForwardMessageIdModel.useridarray.get(i))) {
                    holder.cb_isChecked.setChecked(true);
                    map.put(position, holder.cb_isChecked.isChecked());
                }
            }
            // 如果当前群或者人是以选中过的，并且没有被移除，说明需要选中
            for (int i = 0; i < ForwardMessageIdModel.groupidarray.size(); i++) {
                if (("" + allCities.get(position).getTargetId()).equals(ForwardMessageIdModel.groupidarray.get(i))) {
                    holder.cb_isChecked.setChecked(true);
                    map.put(position, holder.cb_isChecked.isChecked());
                }
            }


            // The map overrides the recycled box's state: an unseen position defaults to false,
            // and with an empty map every box is cleared, so a reused view never shows its
            // previous row's tick.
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

    class Holder {
        CircleImageView iv_headimage;
        CheckBox cb_isChecked;
        TextView name;
    }
}
