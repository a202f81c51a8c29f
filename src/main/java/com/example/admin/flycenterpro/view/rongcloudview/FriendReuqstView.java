/*
 * Chat list provider for FriendRequstMessage. bindView picks a right or left bubble by message
 * direction and writes a fixed text into it, and the conversation summary reads "您收到一份好友请求".
 * Clicks and long clicks do nothing.
 */
package com.example.admin.flycenterpro.view.rongcloudview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = FriendRequstMessage.class)
public class FriendReuqstView extends IContainerItemProvider.MessageProvider<FriendRequstMessage>
{

    @Override
    public View newView(Context context, ViewGroup group) {
        return null;
    }

    @Override
    public void bindView(View view, int position, FriendRequstMessage dyqMessage, UIMessage uiMessage) {
        // bindView expects the view's tag to hold this class's ViewHolder with message set.
        ViewHolder holder=(ViewHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {//按消息方向设置气泡背景
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // The text is constant; no field of the message is read.
        holder.message.setText("123123123");

    }

    @Override
    public Spannable getContentSummary(FriendRequstMessage dyqMessage) {
        return new SpannableString("您收到一份好友请求");
    }

    @Override
    public void onItemClick(View view, int i, FriendRequstMessage dyqMessage, UIMessage uiMessage) {
       
    }

    @Override
    public void onItemLongClick(View view, int i, FriendRequstMessage dyqMessage, UIMessage uiMessage) {

    }

    class ViewHolder{
        TextView message;

    }
}
