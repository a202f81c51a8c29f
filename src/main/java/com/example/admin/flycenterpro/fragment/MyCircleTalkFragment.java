/*
 * The conversation list lives in one field that each successful fetch replaces outright, and both
 * the adapter and the click listener read that field, so they work from the latest fetch. initView
 * builds the list view, adapter and listener; onResume starts each fetch, and its callback
 * refreshes the adapter.
 */
package com.example.admin.flycenterpro.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话：the "会话" page of the messages tab. Lists the user's RongIM conversations (private chats
 * and groups) with portrait and title; tapping one opens that conversation. The list is fetched
 * again every time the page resumes, so chats started elsewhere show up; with no conversation the
 * empty text shows instead.
 */
public class MyCircleTalkFragment extends BaseFragment {

    ListView lv_conversation;
    TextView tv_empty;
    /**
     * Starts empty so getCount returns 0 before the first fetch arrives.
     */
    List<Conversation> conversations = new ArrayList<Conversation>();
    private ConversationAdapter adapter;

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_circle_talk, null);
            lv_conversation = (ListView) view.findViewById(R.id.lv_conversation);
            tv_empty = (TextView) view.findViewById(R.id.tv_empty);
            // The ListView shows tv_empty in its place whenever the adapter's count is 0, e.g.
            // before the first fetch or after one that returned null.
            lv_conversation.setEmptyView(tv_empty);
            adapter = new ConversationAdapter();
            lv_conversation.setAdapter(adapter);
            lv_conversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes conversations, the same list getView draws from, so the
                    // tapped row's conversation is the one opened.
                    Conversation conversation = conversations.get(position);
                    // The chat screen gets the same title the row shows, through titleOf.
                    RongIM.getInstance().startConversation(context, conversation.getConversationType(),
                            conversation.getTargetId(), titleOf(conversation));
                }
            });
        }
        return view;
    }

    /**
     * Nothing to do here: onResume, which follows, fetches the list.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a chat opened by a tap.
        initConversationList();
    }

    private void initConversationList() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                // A null result becomes an empty list so getCount never dereferences null; the
                // field is swapped before notifying so the redraw reads the new list.
                conversations = list == null ? new ArrayList<Conversation>() : list;
                // Guards a callback landing before an adapter exists; a later adapter reads
                // conversations directly, so the result is not lost.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure the previous list stays on screen and only a toast is shown.
                ToastUtils.showToast(context, "获取会话列表失败");
            }
        });
    }

    /**
     * The conversation's title, or its target id when it has none.
     */
    private static String titleOf(Conversation conversation) {
        String title = conversation.getConversationTitle();
        // Example: title "" with target id "u42" gives "u42"; title "Team" gives "Team".
        return title == null || title.equals("") ? conversation.getTargetId() : title;
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated and its views looked up once, then the holder
            // kept in its tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_my_circle_talk, null);
                holder = new ViewHolder();
                holder.iv_headimage = (CircleImageView) convertView.findViewById(R.id.iv_headimage);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Conversation conversation = conversations.get(position);
            holder.tv_name.setText(titleOf(conversation));
            // Glide replaces any earlier request on this ImageView, so a recycled row does not
            // keep loading the old portrait.
            Glide.with(context).load(conversation.getPortraitUrl()).into(holder.iv_headimage);
            return convertView;
        }
    }

    class ViewHolder {
        CircleImageView iv_headimage;
        TextView tv_name;
    }
}
