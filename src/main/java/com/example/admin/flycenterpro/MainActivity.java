package com.example.admin.flycenterpro;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.activity.BaseActivity;
import com.example.admin.flycenterpro.eventbus.MainJumpEvent;
import com.example.admin.flycenterpro.eventbus.RcView;
import com.example.admin.flycenterpro.interfaces.OnClickBackButtonListener;
import com.example.admin.flycenterpro.pager.ConversationPager;
import com.example.admin.flycenterpro.pager.FlyCirclePager;
import com.example.admin.flycenterpro.pager.HomePagerNew;
import com.example.admin.flycenterpro.pager.MallHomePager;
import com.example.admin.flycenterpro.pager.MySelfPagerNew;
import com.example.admin.flycenterpro.pager.StrategyPager;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.view.ShowLinkDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面: the bottom tab bar with 首页, 商城, 飞行服务, 消息 and 我的.
 * The message tab is a BasePager, whose view is built in its constructor, so it is shown in a
 * container of its own; the other four are fragments.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    public static final int TAB_HOME = 0;
    public static final int TAB_MALL = 1;
    public static final int TAB_SERVICE = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MINE = 4;

    public static MainActivity instance;
    public static FragmentManager FM;
    /** 消息 tab badge: the unread conversation count. */
    public static TextView iv_tishitubiao1;

    private HomePagerNew homePager;
    private MallHomePager mallPager;
    private StrategyPager strategyPager;
    private ConversationPager conversationPager;
    private MySelfPagerNew mySelfPager;
    private FrameLayout fl_main_conversation;
    private TextView[] tabs;
    private int currentTab = -1;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void setUpView() {
        instance = this;
        FM = getSupportFragmentManager();
        iv_tishitubiao1 = (TextView) findViewById(R.id.iv_tishitubiao1);
        fl_main_conversation = (FrameLayout) findViewById(R.id.fl_main_conversation);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_main_home), (TextView) findViewById(R.id.tv_main_mall),
                (TextView) findViewById(R.id.tv_main_service), (TextView) findViewById(R.id.tv_main_message),
                (TextView) findViewById(R.id.tv_main_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        if (savedInstanceState != null && FM.getFragments() != null) {
            // The fragments restored from the saved state are replaced by the new ones below.
            FragmentTransaction restored = FM.beginTransaction();
            for (Fragment fragment : FM.getFragments()) {
                if (fragment != null) {
                    restored.remove(fragment);
                }
            }
            restored.commitAllowingStateLoss();
            FM.executePendingTransactions();
        }
        homePager = new HomePagerNew();
        mallPager = new MallHomePager();
        strategyPager = StrategyPager.newInstance(new OnClickBackButtonListener() {
            @Override
            public void onBackClick() {
                selectTab(TAB_HOME);
            }
        });
        mySelfPager = new MySelfPagerNew();
        // The pager's inner ViewPager adds its fragments through FM, so its view is attached first.
        conversationPager = new ConversationPager(this);
        fl_main_conversation.addView(conversationPager.getRootView());
        conversationPager.initData();
        showUnreadCount(MethodUtils.unreadCount);
        MethodUtils.USERID = getSharedPreferences("LoginMessage", 0).getInt("userid", 0); // a login stored by an earlier run
        reconnect();
        selectTab(TAB_HOME);
    }

    /**
     * A user still logged in from an earlier run: RongIM is connected again with the saved token
     * (LoginActivity connects only right after a login), with the same user info and unread-count
     * listener as there, so the 消息 tab lists the chats and its badge counts the unread.
     */
    private void reconnect() {
        String token = SharePreferenceUtils.getParam(this, "token", "").toString();
        if (token.equals("") || RongIM.getInstance().getRongIMClient() != null) {
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userid) {
                String username = SharePreferenceUtils.getParam(MainActivity.this, "username", "").toString();
                String userhead = SharePreferenceUtils.getParam(MainActivity.this, "userhead", "").toString();
                UserInfo userinfo = new UserInfo(userid, username, Uri.parse(userhead));
                RongIM.getInstance().setCurrentUserInfo(userinfo);
                RongIM.getInstance().refreshUserInfoCache(userinfo);
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
                    @Override
                    public void onMessageIncreased(int i) {
                        EventBus.getDefault().post(new RcView(i));
                    }
                }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        Fragment[] fragments = {homePager, mallPager, strategyPager, null, mySelfPager};
        FragmentTransaction transaction = FM.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment == null) {
                continue;
            }
            if (fragment == fragments[index]) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.fl_main_content, fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        FM.executePendingTransactions();
        fl_main_conversation.setVisibility(index == TAB_MESSAGE ? View.VISIBLE : View.GONE);
        if (index == TAB_MESSAGE) {
            ConversationPager.isLogin();
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainJumpEvent(MainJumpEvent event) {
        switch (event.index) {
            case 5:
                selectTab(TAB_MALL);
                break;
            case 2:
                selectTab(TAB_SERVICE);
                break;
            case 3:
                startActivity(new Intent(this, FlyCirclePager.class));
                break;
        }
    }

    /** The unread conversation count from RongIM, posted by LoginActivity. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadCountEvent(RcView event) {
        MethodUtils.unreadCount = event.NoReadCount;
        showUnreadCount(event.NoReadCount);
        if (homePager != null && homePager.getView() != null) {
            homePager.updateDot();
        }
    }

    private void showUnreadCount(int count) {
        if (count <= 0) {
            iv_tishitubiao1.setVisibility(View.GONE);
        } else {
            iv_tishitubiao1.setVisibility(View.VISIBLE);
            iv_tishitubiao1.setText(count < 100 ? "" + count : "···");
        }
    }

    /**
     * A link the user copied (the clipboard holds an http or https address) is offered each time
     * the tabs come to the front: ShowLinkDialog opens it in the in-app browser or dismisses it,
     * and clears the clipboard either way.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The message tab's "go to login" opens the login screen without asking for a result,
        // so the tab reads the login state again whenever this screen comes back.
        if (conversationPager != null) {
            ConversationPager.isLogin();
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null && cmb.hasPrimaryClip() && cmb.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = cmb.getPrimaryClip().getItemAt(0).getText();
            if (text != null && text.toString().trim().matches("(?i)https?://\\S+")) {
                new ShowLinkDialog(this, text.toString().trim()).show();
            }
        }
    }

    /**
     * The tabs start LoginActivity (100) and PersonInfoActivity (200) through this activity, so
     * their results arrive here: the tabs that show the login state are refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 || requestCode == 200) {
            if (mySelfPager.getView() != null) {
                mySelfPager.refreshData();
            }
            ConversationPager.isLogin();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }
}
