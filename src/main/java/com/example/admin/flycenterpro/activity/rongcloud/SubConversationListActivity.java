package com.example.admin.flycenterpro.activity.rongcloud;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.message.MessageNoticeActivity;
import com.example.admin.flycenterpro.activity.message.PendingThingsActivity;
import com.example.admin.flycenterpro.eventbus.NoticeRedEvent;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.view.rongcloudview.MyConversationFragmentList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表：the message centre, opened from the message icons of the home and 我的 pages and from
 * tapped push notifications. Two rows lead to 通知信息 (MessageNoticeActivity) and 待处理事项
 * (PendingThingsActivity), each with the count kept in the preferences ("noticeCount",
 * "daichuliCount") as its badge; below them the RongCloud conversation list
 * (MyConversationFragmentList), whose rows open the chat.
 * <p>
 * Opening the notices clears "noticeCount" and posts NoticeRedEvent, so the home page badge
 * (notices plus unread chats) drops as well.
 */
public class SubConversationListActivity extends AppCompatActivity implements View.OnClickListener {

    public static SubConversationListActivity instance = null;
    private static final String TAG_CONVERSATION = "conversationList";
    LinearLayout ll_leftback;
    TextView tv_title;
    RelativeLayout rl_notice;
    RelativeLayout rl_pending;
    TextView tv_notice_count;
    TextView tv_pending_count;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_conversation_list);
        instance = this;
        initView();

        //获取Fragment管理器
        FragmentManager FM = getSupportFragmentManager();
        if (FM.findFragmentByTag(TAG_CONVERSATION) == null) {
            FM.beginTransaction().replace(R.id.fl_conversation_list, new MyConversationFragmentList(), TAG_CONVERSATION).commit();
        }
        EventBus.getDefault().register(this);
    }

    private void initView() {
        ll_leftback = (LinearLayout) findViewById(R.id.iv_leftback);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_notice = (RelativeLayout) findViewById(R.id.rl_notice);
        rl_pending = (RelativeLayout) findViewById(R.id.rl_pending);
        tv_notice_count = (TextView) findViewById(R.id.tv_notice_count);
        tv_pending_count = (TextView) findViewById(R.id.tv_pending_count);
        tv_title.setText("消息");
        ll_leftback.setOnClickListener(this);
        rl_notice.setOnClickListener(this);
        rl_pending.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateDot();
    }

    /**
     * A push notification arrived while the list is open: its count may have grown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoticeRedEvent event) {
        updateDot();
    }

    private void updateDot() {
        showCount(tv_notice_count, "noticeCount");
        showCount(tv_pending_count, "daichuliCount");
    }

    /**
     * Same badge rule as the home page: hidden at 0, the number up to 99, "···" above.
     */
    private void showCount(TextView badge, String key) {
        int count;
        try {
            count = Integer.parseInt(SharePreferenceUtils.getParam(instance, key, "0").toString());
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            badge.setVisibility(View.GONE);
        } else if (count < 100) {
            badge.setVisibility(View.VISIBLE);
            badge.setText("" + count);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText("···");
        }
    }

    /**
     * A stored userid that is empty or "0" (the default when absent) counts as logged out.
     */
    private boolean isLogin() {
        String userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        return !userid.equals("") && !userid.equals("0");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.rl_notice://通知信息
                if (isLogin()) {
                    SharePreferenceUtils.setParam(instance, "noticeCount", "0");
                    EventBus.getDefault().post(new NoticeRedEvent());//发送刷新通知红点事件
                    intent = new Intent(instance, MessageNoticeActivity.class);
                    startActivity(intent);
                } else {
                    MethodUtils.loginTip(instance);
                }
                break;
            case R.id.rl_pending://待处理事项
                if (isLogin()) {
                    SharePreferenceUtils.setParam(instance, "daichuliCount", "0");
                    updateDot();
                    intent = new Intent(instance, PendingThingsActivity.class);
                    startActivity(intent);
                } else {
                    MethodUtils.loginTip(instance);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
