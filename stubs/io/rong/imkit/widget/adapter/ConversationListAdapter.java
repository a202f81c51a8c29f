/* Stand-in for RongCloud IMKit's ConversationListAdapter (not served by Maven Central): the list
 * adapter of ConversationListFragment; one row per conversation with its title (marked [置顶] when
 * pinned), unread count, and the summary of its latest message. */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class ConversationListAdapter extends ArrayAdapter<Conversation> {

    public ConversationListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = getContext();
        Conversation conversation = getItem(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        String text = conversation.getConversationTitle();
        if (conversation.isTop()) {
            text = "[置顶]" + text;
        }
        if (conversation.getUnreadMessageCount() > 0) {
            text = text + " (" + conversation.getUnreadMessageCount() + ")";
        }
        title.setText(text);
        row.addView(title);
        TextView summary = new TextView(context);
        summary.setText(conversation.getLatestMessage() == null ? "" : RongIM.summaryOf(conversation.getLatestMessage().getContent()));
        row.addView(summary);
        return row;
    }
}
