/*
 * Shows the user's conversations from the RongIM client in a list and filters them by title.
 * initView inflates and binds the layout, then asks RongIM for the conversation list; the callback
 * keeps the full list in conversations and shows it. search builds a filtered copy in
 * conversationsSearch and shows that, while refreshAdapter shows the full list again. setAdapter
 * is the one place that swaps the list adapter or, for a null or empty list, shows the error view
 * instead.
 */
package com.example.admin.flycenterpro.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.ConversationListAdapter;
import com.example.admin.flycenterpro.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class GetCircleTalkFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.lv_conversation)
    ListView lv_conversation;
    @Bind(R.id.rl_error)
    RelativeLayout rl_error;

    /**
     * Null until the RongIM request succeeds; until then search finds nothing and refreshAdapter
     * shows the error view.
     */
    List<Conversation> conversations;
    List<Conversation> conversationsSearch;

    @Override
    public View initView(LayoutInflater inflater) {
        // The layout is inflated and bound only on the first call; later calls reuse it, but the
        // conversation list is fetched again on every call.
        if(view==null){
            view=inflater.inflate(R.layout.getcircle_talk_fragment,null);
            ButterKnife.bind(this,view);
        }
        initConversationList();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initData() {

    }

    public void refreshAdapter(){
        setAdapter(conversations);
    }

    /**
     * searchText is compiled as a case-insensitive regular expression (taken literally when it is
     * not a valid one) and may match anywhere in a
     * title, so "ab" matches "XaBy". The full list in conversations is left as it is, so
     * refreshAdapter can bring it back.
     */
    public void search(String searchText){
        conversationsSearch = new ArrayList<Conversation>();
        Pattern pattern;
        try {
            pattern = Pattern.compile(searchText, Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException e) {
            pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);
        }
        // A null conversations list, as before the first successful fetch, leaves
        // conversationsSearch empty, so the error view is shown.
        for (int i=0;conversations!=null && i<conversations.size();i++){
            Matcher matcher = pattern.matcher(conversations.get(i).getConversationTitle());
            boolean result = matcher.find() || matcher.matches();
            if(result){
                conversationsSearch.add(conversations.get(i));
            }
        }
        setAdapter(conversationsSearch);
    }
    ConversationListAdapter adapter;

    private void setAdapter(List<Conversation> list){
        // 设置会话列表
        if (list == null || list.size() == 0) {
            rl_error.setVisibility(View.VISIBLE);
        }else{
            rl_error.setVisibility(View.GONE);
            // A new adapter is built on each call, so the list view shows exactly the list passed
            // in.
            adapter = new ConversationListAdapter(context, list);
            lv_conversation.setAdapter(adapter);
        }
    }

    private void initConversationList() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversation) {
                GetCircleTalkFragment.this.conversations= conversation;
                setAdapter(GetCircleTalkFragment.this.conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure, conversations keeps its earlier value.
                ToastUtils.showToast(context, "初始化会话列表失败");
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
