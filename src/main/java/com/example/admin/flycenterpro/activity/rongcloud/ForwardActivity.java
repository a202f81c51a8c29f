/*
 * Lets the user pick private and group chat recipients, then sends a share card or forwards an
 * existing message to each of them through RongIM. The intent supplies the message, a ShareModel
 * and the ISSEND flag. init resets the static ForwardMessageIdModel lists that hold the selected
 * user ids, group ids and avatar entries, then shows the recent-chat fragment. Selection changes
 * arrive as ChooseFriendEvent on the main thread; they recount the recipients and redraw the
 * avatar strip, and tapping an avatar removes that recipient again. The send button opens
 * ShareContentDialog, whose confirm callback runs send or forward with the typed note and then
 * finishes the activity.
 */
package com.example.admin.flycenterpro.activity.rongcloud;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.ChooseFriendEvent;
import com.example.admin.flycenterpro.eventbus.ForwardMessageIdModel;
import com.example.admin.flycenterpro.fragment.GetCircleJoinFragment;
import com.example.admin.flycenterpro.fragment.GetCircleTalkFragment;
import com.example.admin.flycenterpro.fragment.MyCircleAddressListFragment;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.CircleImageView;
import com.example.admin.flycenterpro.view.ShareContentDialog;
import com.example.admin.flycenterpro.view.rongcloudview.OutShareMessage;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ForwardActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Set in onCreate to the newest activity. It serves as the Context for avatar views, Picasso,
     * toasts and the dialog, including inside the send callbacks.
     */
    public static ForwardActivity instance = null;

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.luntan_listitem_photo_list)
    LinearLayout luntan_listitem_photo_list;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private FragmentTransaction ft;
    /**
     * Assigned the support FragmentManager in init so that code outside this instance can reach it
     * statically.
     */
    public static FragmentManager FM;
    private Conversation.ConversationType mConversationType;
    GetCircleTalkFragment circleTalkFragment;
    MyCircleAddressListFragment circleAddressListFragment;
    GetCircleJoinFragment circleJoinFragment;
    Intent intent;
    /**
     * Starts as the FORWARDMESSAGE extra and is passed to the dialog. send and forward overwrite
     * it with every message they build, so afterwards it holds the last one obtained.
     */
    Message message;
    ShareModel shareModel;
    /**
     * Read from ISSEND with a default of false. When true, confirmClick shares the ShareModel card
     * through send; when false, it forwards the content of message.
     */
    boolean isSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward);
        // Binding must come before init and initListener, because both read the bound views right
        // away.
        ButterKnife.bind(this);
        instance = this;
        // Registered here and unregistered in onDestroy, so ChooseFriendEvent posts reach onEvent
        // only while this activity is alive.
        EventBus.getDefault().register(this);
        init();
        initListener();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // On the keyboard's search action, the current text goes to the search method of the
        // fragment that matches the selected tab, and the keyboard is then closed.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Returns true only for IME_ACTION_SEARCH; any other action returns false and gets
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                    if (indicator.getSelectedTabPosition() == 0) {
                        circleTalkFragment.search(et_search.getText().toString());
                    } else if (indicator.getSelectedTabPosition() == 1) {
                        circleAddressListFragment.search(et_search.getText().toString());
                    } else if (indicator.getSelectedTabPosition() == 2) {
                        circleJoinFragment.search(et_search.getText().toString());
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Passing 0 as the flags hides the keyboard however it was opened.
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘
                }
                return handled;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves the cursor to the end after every edit, including the clearing done in
                // hideFragment.
                et_search.setSelection(s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Tab positions start at 0 while showFragment takes 1 to 3, hence the +1. For example,
        // selecting the second tab (position 1) shows MyCircleAddressListFragment.
        indicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(indicator.getSelectedTabPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Number of selected recipients, users plus groups. The send button refuses to open the dialog
     * while it is 0.
     */
    int countAll = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseFriendEvent count) {
        countAll = 0;
        if (count.getUseridarray() != null) {
            countAll += count.getUseridarray().size();
        }
        if (count.getGroupidarray() != null) {
            countAll += count.getGroupidarray().size();
        }
        showHeadImage(count.getHeadimagearray());

        // With the example above, the button label becomes 发送(3).
        tv_send.setText("发送(" + countAll + ")");
    }

    /**
     * 展示头像
     *
     * @param headimagearray
     */
    private void showHeadImage(List<String> headimagearray) {
        // Clears the strip first, so each redraw shows exactly one avatar per entry instead of
        // adding to the old ones.
        luntan_listitem_photo_list.removeAllViews();
        for (int i = 0; i < headimagearray.size(); i++) {
            CircleImageView imageView = new CircleImageView(instance);
            // Each avatar is a 25dp square with 5dp padding on every side; setMargins takes
            // pixels, so the right gap is 10px rather than 10dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(instance, 25), DensityUtils.dp2px(instance, 25));
            params.setMargins(0, 0, 10, 0);
            imageView.setLayoutParams(params);
            int padding = DensityUtils.dp2px(instance, 5);
            imageView.setPadding(padding, padding, padding, padding);
            // An entry is read as kind.image.id. The image is the text between the first and the
            // last dot, the kind is the text before the first dot, and the id is the text after
            // the last dot. For example, "group.img/p.jpg.7" loads "img/p.jpg", and tapping it
            // removes "7" from groupidarray. An empty entry loads nothing and leaves the view
            // blank.
            if (!headimagearray.get(i).equals("")) {
                String sub = headimagearray.get(i).substring(headimagearray.get(i).indexOf(".") + 1, headimagearray.get(i).lastIndexOf("."));
                Picasso.with(instance).
                        load(sub).
                        resize(200, 200).
                        centerInside().
                        placeholder(R.drawable.mine_login).
                        error(R.drawable.mine_login).
                        into(imageView);
            }
            luntan_listitem_photo_list.addView(imageView);
            // The loop index is copied into a final local so the click handler can capture it.
            // Every click rebuilds the strip, so the captured positions stay in step with the
            // list.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the id from the user or group list according to the kind prefix. Any
                    // other prefix, or an empty entry, leaves both id lists unchanged.
                    if (!headimagearray.get(finalI).equals("")) {
                        String subStart = headimagearray.get(finalI).substring(0, headimagearray.get(finalI).indexOf("."));
                        String subEnd = headimagearray.get(finalI).substring(headimagearray.get(finalI).lastIndexOf(".") + 1);
                        if (subStart.equals("group")) {
                            ForwardMessageIdModel.groupidarray.remove(subEnd);
                        } else if (subStart.equals("private")) {
                            ForwardMessageIdModel.useridarray.remove(subEnd);
                        }
                    }
                    // This remove takes an int, so it drops the avatar entry at this position
                    // rather than searching for a matching value.
                    ForwardMessageIdModel.headimagearray.remove(finalI);
                    showHeadImage(ForwardMessageIdModel.headimagearray);
                    // Tells the fragment for the selected tab to refresh its adapter after the
                    // removal.
                    if (indicator.getSelectedTabPosition() == 0) {
                        circleTalkFragment.refreshAdapter();
                    } else if (indicator.getSelectedTabPosition() == 1) {
                        circleAddressListFragment.refreshAdapter();
                    } else if (indicator.getSelectedTabPosition() == 2) {
                        circleJoinFragment.refreshAdapter();
                    }
                    // Recounts the same way onEvent does, but reads the static lists directly
                    // because no event carries the new totals.
                    countAll = 0;
                    if (ForwardMessageIdModel.useridarray != null) {
                        countAll += ForwardMessageIdModel.useridarray.size();
                    }
                    if (ForwardMessageIdModel.groupidarray != null) {
                        countAll += ForwardMessageIdModel.groupidarray.size();
                    }
                    tv_send.setText("发送(" + countAll + ")");
                }
            });
        }

    }

    /**
     * Must run after ButterKnife.bind, because it writes to tv_title, tv_send, iv_leftback and
     * indicator.
     */
    private void init() {
        intent = getIntent();
        message = intent.getParcelableExtra("FORWARDMESSAGE");
        shareModel = (ShareModel) intent.getSerializableExtra("SHAREMODEL");
        // Without the ISSEND extra this defaults to false, so the activity forwards.
        isSend = intent.getBooleanExtra("ISSEND", false);
        tv_title.setText("选择");
        FM = getSupportFragmentManager();
        tv_send.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        // Replaces the shared selection lists with new empty ones each time the activity is
        // created, so a previous selection does not carry over into a new picker.
        ForwardMessageIdModel.useridarray = new ArrayList<>();
        ForwardMessageIdModel.groupidarray = new ArrayList<>();
        ForwardMessageIdModel.headimagearray = new ArrayList<>();
        // Only these two tabs are added, so the selected tab position is 0 or 1.
        indicator.addTab(indicator.newTab().setText("最近聊天"));
        indicator.addTab(indicator.newTab().setText("全部好友"));
        // init runs before initListener, so selecting the first tab while it is added fires no
        // listener. This explicit call is what shows the first fragment.
        showFragment(1);
    }

    /**
     * Each fragment is created and added to ll_container only on its first request. Later requests
     * show the existing instance and call refreshAdapter so it reflects the current selection.
     * Each call first hides every fragment that exists and then commits a single transaction; an
     * index outside 1 to 3 leaves them all hidden.
     */
    public void showFragment(int index) {
        ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (index) {
            case 1:
                if (circleTalkFragment == null) {
                    circleTalkFragment = new GetCircleTalkFragment();
                    ft.add(R.id.ll_container, circleTalkFragment);
                } else {
                    ft.show(circleTalkFragment);
                    circleTalkFragment.refreshAdapter();
                }
                break;
            case 2:
                if (circleAddressListFragment == null) {
                    circleAddressListFragment = new MyCircleAddressListFragment();
                    ft.add(R.id.ll_container, circleAddressListFragment);
                } else {
                    ft.show(circleAddressListFragment);
                    circleAddressListFragment.refreshAdapter();
                }
                break;
            case 3:
                if (circleJoinFragment == null) {
                    circleJoinFragment = new GetCircleJoinFragment();
                    ft.add(R.id.ll_container, circleJoinFragment);
                } else {
                    ft.show(circleJoinFragment);
                    circleJoinFragment.refreshAdapter();
                }
                break;
        }
        ft.commit();
    }

    /**
     * Adds a hide operation for each fragment created so far, leaving only the one showFragment
     * shows next visible. It also empties the search box, so a query never carries over to another
     * tab.
     */
    public void hideFragment(FragmentTransaction ft) {
        et_search.setText("");
        if (circleTalkFragment != null) {
            ft.hide(circleTalkFragment);
        }
        if (circleAddressListFragment != null) {
            ft.hide(circleAddressListFragment);
        }
        if (circleJoinFragment != null) {
            ft.hide(circleJoinFragment);
        }
    }

    /**
     * 分享
     */
    ShareContentDialog.ConfirmClickListener listener = new ShareContentDialog.ConfirmClickListener() {
        @Override
        public void confirmClick(String say) {
            // say is the note typed in the dialog. It is passed unchanged to send or forward
            // according to isSend.
            if (isSend) {
                send(say);
            } else {
                forward(say);
            }
        }
    };

    /**
     * For each selected user and then each selected group, sends the note as a separate text
     * message if it is non-empty, then sends the share card. The card is built once and reused for
     * every recipient.
     */
    private void send(String say) {
        // Builds the share card payload as a JSON object with the keys link_title, link_content,
        // link_img, link_xxID, link_ShareModule and link_url, so quotes, backslashes and line
        // breaks in the values are escaped.
        JSONObject json = new JSONObject();
        try {
            json.put("link_title", shareModel.getTitle());
            json.put("link_content", shareModel.getContent());
            json.put("link_img", shareModel.getPicpath());
            json.put("link_xxID", shareModel.getId());
            json.put("link_ShareModule", shareModel.getShareModule());
            json.put("link_url", shareModel.getUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String text = json.toString();
        // The JSON text becomes the card's bytes through getBytes, which uses the platform default
        // charset (UTF-8 on Android).
        OutShareMessage outShareMessage = new OutShareMessage(text.getBytes());
        for (int i = 0; i < ForwardMessageIdModel.useridarray.size(); i++) {

            // TextUtils.isEmpty is true for both null and "", so no note message is sent in either
            // case. The note's own callback ignores the result.
            if (!TextUtils.isEmpty(say)) {
                TextMessage textMessage = new TextMessage(say);
                Message smessage = Message.obtain(ForwardMessageIdModel.useridarray.get(i), Conversation.ConversationType.PRIVATE, textMessage);
                RongIM.getInstance().sendMessage(smessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
            // Only the card's result is reported. Both outcomes refresh the user's data by target
            // id and differ only in the toast shown.
            message = Message.obtain(ForwardMessageIdModel.useridarray.get(i), Conversation.ConversationType.PRIVATE, outShareMessage);
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    NetConnectionUtils.initUserData(message.getTargetId());
                    ToastUtils.showToast(instance, "发送成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    NetConnectionUtils.initUserData(message.getTargetId());
                    ToastUtils.showToast(instance, "发送失败");
                }
            });
            // Pauses before the next recipient: 400 ms when a note was also sent, otherwise 200
            // ms. For example, 3 users and 2 groups with a note add 5 × 400 = 2000 ms.
            try {
                if (!TextUtils.isEmpty(say)) {
                    Thread.sleep(400);
                } else {
                    Thread.sleep(200);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Same sequence as the user loop, but uses GROUP conversations and refreshes group info on
        // success or error.
        for (int i = 0; i < ForwardMessageIdModel.groupidarray.size(); i++) {

            if (!TextUtils.isEmpty(say)) {
                TextMessage textMessage = new TextMessage(say);
                Message smessage = Message.obtain(ForwardMessageIdModel.groupidarray.get(i), Conversation.ConversationType.GROUP, textMessage);
                RongIM.getInstance().sendMessage(smessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            message = Message.obtain(ForwardMessageIdModel.groupidarray.get(i), Conversation.ConversationType.GROUP, outShareMessage);
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    NetConnectionUtils.getGroupInfoById(message.getTargetId());
                    ToastUtils.showToast(instance, "发送成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    NetConnectionUtils.getGroupInfoById(message.getTargetId());
                    ToastUtils.showToast(instance, "发送失败");
                }
            });
            try {
                if (!TextUtils.isEmpty(say)) {
                    Thread.sleep(400);
                } else {
                    Thread.sleep(200);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Called as soon as the last send call returns. Results that arrive afterwards still toast
        // through instance.
        finish();
    }

    /**
     * Mirrors send, except that each recipient gets the content of the forwarded message instead
     * of a share card, and the toasts say 转发.
     */
    private void forward(String say) {
        for (int i = 0; i < ForwardMessageIdModel.useridarray.size(); i++) {

            if (!TextUtils.isEmpty(say)) {
                TextMessage textMessage = new TextMessage(say);
                Message smessage = Message.obtain(ForwardMessageIdModel.useridarray.get(i), Conversation.ConversationType.PRIVATE, textMessage);
                RongIM.getInstance().sendMessage(smessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            // The first pass reads the content of the incoming message. Each later pass reads it
            // from the message built just before, which carries the same content, so every
            // recipient gets the same content.
            message = Message.obtain(ForwardMessageIdModel.useridarray.get(i), Conversation.ConversationType.PRIVATE, message.getContent());
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    NetConnectionUtils.initUserData(message.getTargetId());
                    ToastUtils.showToast(instance, "转发成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    NetConnectionUtils.initUserData(message.getTargetId());
                    ToastUtils.showToast(instance, "转发失败");
                }
            });
            try {
                if (!TextUtils.isEmpty(say)) {
                    Thread.sleep(400);
                } else {
                    Thread.sleep(200);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < ForwardMessageIdModel.groupidarray.size(); i++) {

            if (!TextUtils.isEmpty(say)) {
                TextMessage textMessage = new TextMessage(say);
                Message smessage = Message.obtain(ForwardMessageIdModel.groupidarray.get(i), Conversation.ConversationType.GROUP, textMessage);
                RongIM.getInstance().sendMessage(smessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            // Continues from the last message of the user loop, whose content is still the
            // original, so groups also receive the same forwarded content.
            message = Message.obtain(ForwardMessageIdModel.groupidarray.get(i), Conversation.ConversationType.GROUP, message.getContent());
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    NetConnectionUtils.getGroupInfoById(message.getTargetId());
                    ToastUtils.showToast(instance, "转发成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    NetConnectionUtils.getGroupInfoById(message.getTargetId());
                    ToastUtils.showToast(instance, "转发失败");
                }
            });
            try {
                if (!TextUtils.isEmpty(say)) {
                    Thread.sleep(400);
                } else {
                    Thread.sleep(200);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        finish();
    }

    @Override
    public void onClick(View v) {
        // The back view finishes the activity without sending. The send view opens the confirm
        // dialog only when at least one recipient is selected.
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_send:
                // countAll is kept up to date by onEvent and by avatar clicks, so it matches the
                // current selection.
                if (countAll == 0) {
                    ToastUtils.showToast(instance, "您还没有选择要分享的人");
                    return;
                }
                // The dialog gets the message, the share model and the mode flag, and confirming
                // it calls listener.confirmClick.
                ShareContentDialog dialog = new ShareContentDialog(instance, message, shareModel, listener, isSend);
                dialog.show();
                break;
        }
    }

}
