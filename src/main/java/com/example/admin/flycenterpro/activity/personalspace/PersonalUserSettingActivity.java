/*
 * Shows settings for a private chat with the user whose id arrives in the tauserId extra. It fills
 * the header from a profile request, shows and changes the chat's mute and pin state through
 * RongIM, and offers clearing the chat history. onCreate runs initView, initData and initListener
 * in that order. initView reads the two ids that the request and the listeners use, and it sets
 * the pin box before any listener is attached. The profile result is kept in personInfoModelItems,
 * which the header-image click reads later.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class PersonalUserSettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the most recently created screen until it is destroyed and is used as the Context for preferences, Picasso,
     * dialogs and new intents. It is set in onCreate before anything reads it.
     */
    public static PersonalUserSettingActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_headimage)
    ImageView iv_headimage;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.iv_gender)
    ImageView iv_gender;
    @Bind(R.id.linear_personalspace)
    LinearLayout linear_personalspace;
    @Bind(R.id.cb_messageNo)
    CheckBox cb_messageNo;
    @Bind(R.id.cb_conversationTop)
    CheckBox cb_conversationTop;
    @Bind(R.id.linear_clearRecord)
    LinearLayout linear_clearRecord;

    /**
     * Starts as the launching intent and is then overwritten by each navigation intent built in
     * onClick.
     */
    Intent intent;
    /**
     * Id of the other chat participant. It is used both as the profile query parameter and as the
     * RongIM private conversation target.
     */
    String tauserId;
    /**
     * Id of the signed-in user from preferences. When nothing is stored it is the string "0",
     * which then equals no real tauserId.
     */
    String userid;
    /**
     * Stays null until a profile response with status 200 is parsed, and it stays null on any
     * request error.
     */
    PersonInfoModel.ItemsBean personInfoModelItems;
    ArrayList<String> picList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_user_setting);
        // Must be set before initView, which passes instance to the preference lookup.
        instance = this;
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * Requests the other user's profile asynchronously. On success it fills the name, gender icon
     * and avatar and pushes the same data into RongIM's user cache. On a network error or a
     * non-200 status nothing changes.
     */
    private void initData() {
        // tauserId is appended as is, so a missing extra yields the literal text null in the
        // query.
        String async_url = StringUtils.GETPERSONINFO+"?user_id="+tauserId;
        OkHttpClientManager.getAsyn(async_url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    PersonInfoModel personInfoModel = gson.fromJson(response,PersonInfoModel.class);
                    // Any status other than 200 leaves the header at its layout defaults and
                    // personInfoModelItems null.
                    if(personInfoModel.getStatus() == 200){
                        personInfoModelItems = personInfoModel.getItems();
                        tv_username.setText(personInfoModelItems.getUser_nincheng());
                        // The sex value is compared with one fixed string. Any other value,
                        // including an empty string, shows the second icon; a null value throws
                        // and is swallowed by the catch below.
                        if(personInfoModelItems.getUser_sex().equals("\u7537")){
                            iv_gender.setImageResource(R.mipmap.kongjian_xingbie_nan);
                        }else {
                            iv_gender.setImageResource(R.mipmap.kongjian_xingbie_nv);
                        }
                        Picasso.with(PersonalUserSettingActivity.this).load(personInfoModelItems.getUser_touxing()).into(iv_headimage);
                        // The avatar address is used both for Picasso and as the portrait Uri, so
                        // RongIM shows the same picture as this header.
                        UserInfo userInfo = new UserInfo(tauserId,personInfoModelItems.getUser_nincheng(), Uri.parse(personInfoModelItems.getUser_touxing()));
                        // Only when the viewed user is the signed-in user does this also replace
                        // RongIM's current-user info; the cache refresh happens either way.
                        if(userid.equals(tauserId)){
                            RongIM.getInstance().setCurrentUserInfo(userInfo);
                        }
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Reads the ids from the intent and preferences, then shows the current mute and pin state.
     */
    private void initView() {
        iv_leftback.setOnClickListener(this);
        tv_title.setText("设置");
        intent = getIntent();
        tauserId = intent.getStringExtra("tauserId");
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        Conversation conversation = RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, tauserId);
        // The status arrives in a callback. If it runs after initListener has attached its
        // listener, setChecked also triggers onCheckedChanged, which writes the same status back.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, tauserId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // A value of 0 is shown as muted. This matches initListener, which sets
                // DO_NOT_DISTURB when the box is checked and NOTIFY when it is cleared.
                if(conversationNotificationStatus.getValue() == 0){
                    cb_messageNo.setChecked(true);
                }else {
                    cb_messageNo.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // With no local conversation yet, the pin box keeps its layout default. It is set before
        // initListener runs, so this does not call setConversationToTop.
        if(conversation !=null){
            if(conversation.isTop()) {
                cb_conversationTop.setChecked(true);
            }else {
                cb_conversationTop.setChecked(false);
            }
        }
        linear_clearRecord.setOnClickListener(this);
        linear_personalspace.setOnClickListener(this);
        iv_headimage.setOnClickListener(this);
    }

    /**
     * Each box change is sent straight to RongIM for the private conversation with tauserId. The
     * callbacks do not change the UI, so a failed call leaves the box showing the requested state.
     */
    private void initListener() {
        cb_messageNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean switch_state) {
                // Checked means muted: DO_NOT_DISTURB when checked, NOTIFY when cleared.
                if(switch_state){
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE,
                            tauserId,
                            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    if(conversationNotificationStatus.getValue() == 0){
                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            });
                }else {
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE,
                            tauserId,
                            Conversation.ConversationNotificationStatus.NOTIFY,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    if(conversationNotificationStatus.getValue() ==1){
                                    }
                                }
                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            });
                }
            }
        });

        cb_conversationTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The checked state is passed unchanged as the pin flag.
                if(checked){
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, tauserId, true, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            if(aBoolean){
                            }
                        }
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }else{
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, tauserId, false, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            if(aBoolean){
                            }
                        }
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the static reference if it still points here, so a newer settings screen
        // created before this one is destroyed keeps its reference.
        if(instance == this){
            instance = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removal from the application's activity stack happens only on the system back key; the
        // back arrow case in onClick calls finish() alone.
        MyApplication.activityStack.remove(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:{
                finish();
            }
            break;
            case R.id.linear_personalspace:{
                intent = new Intent(instance,PersonalSpaceActivity.class);
                intent.putExtra("tauserId",tauserId);
                startActivity(intent);
            }
            break;
            case R.id.linear_clearRecord:{
                // Asks for confirmation first. Only the positive button clears the messages, and
                // the negative button does nothing.
                DialogUIUtils.showAlert(instance,"",
                        "确认清空聊天记录吗?\n","","","确定","取消",false,false,true, new DialogUIListener() {
                            @Override public void onPositive() {
                                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, tauserId,
                                        new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean aBoolean) {
                                                // The callback's boolean picks the success or
                                                // failure toast. An error callback shows nothing.
                                                if(aBoolean){
                                                    ToastUtils.showToast(getApplicationContext(),"清除成功");
                                                }else {
                                                    ToastUtils.showToast(getApplicationContext(),"清除失敗");
                                                }
                                            }
                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                            }
                                        });
                            }
                            @Override public void onNegative() {
                            }
                        }).show();
            }
            break;
            case R.id.iv_headimage:{
                // profile data arrives asynchronously and may not be loaded yet
                if(personInfoModelItems == null){
                    break;
                }
                // A fresh one-item list opens the viewer at index 0 on the profile's picture path.
                picList = new ArrayList<>();
                picList.add(personInfoModelItems.getYuan_TXPicpath());
                intent = new Intent(instance,PhotoViewMineActivity.class);
                intent.putExtra("PhotoList",picList);
                intent.putExtra("Index",0);
                startActivity(intent);
            }
            break;
        }
    }
}
