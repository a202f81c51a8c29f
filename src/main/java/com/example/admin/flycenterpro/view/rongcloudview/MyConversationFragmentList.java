/*
 * Conversation list fragment that keeps RongCloud's default adapter, since onResolveAdapter only
 * returns the superclass result.
 */
package com.example.admin.flycenterpro.view.rongcloudview;

import android.content.Context;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 名称:消息列表
 */
public class MyConversationFragmentList extends ConversationListFragment {

    @Override
    public ConversationListAdapter onResolveAdapter(Context mContext) {
        return super.onResolveAdapter(mContext);
    }
}
