/*
 * Shows and edits the details of one chat group or circle, identified by the groupId intent extra
 * and the user id stored in preferences. onCreate binds the views and wires the click handlers.
 * initData then reads the local Rong conversation settings and fetches the group record. The reply
 * decides which rows are visible, which tiles the member grid adds and what the bottom button
 * says, based on whether the record is a group ("qun") or a circle and on the user's role. Name,
 * picture and privacy edits go through updateGroupInfo; a picture edit runs permission request,
 * picker, server update and upload in that order, sharing mSelectPath and filename. Results from
 * child screens trigger a reload.
 */
package com.example.admin.flycenterpro.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.eventbus.RcView2;
import com.example.admin.flycenterpro.model.GroupInfoModel;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.MyBitmapUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.CircleImageView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CircleGroupInfoActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {


    /**
     * Assigned in onCreate and used as the Context for intents, dialogs, Glide and the adapter's
     * inflater. It refers to the most recently created instance of this screen.
     */
    public static CircleGroupInfoActivity instance = null;
    @Bind(R.id.gv_groupmember)      //圈成员网格显示
            GridView gv_groupmember;

    /**
     * Recreated on each successful load, with a mode chosen from the user's role.
     */
    CircleGroupAdapter adapter;
    @Bind(R.id.linear_allGroupMembers)      //全部成员布局
            LinearLayout linear_allGroupMembers;

    @Bind(R.id.tv_allGroupMembers)
    TextView tv_allGroupMembers;

    @Bind(R.id.linear_setManager)           //设置管理布局
            LinearLayout linear_setManager;

    @Bind(R.id.iv_leftback)                    //圈、群信息详情页返回键
            LinearLayout iv_leftback;

    @Bind(R.id.linear_groupImage)
    LinearLayout linear_groupImage;

    @Bind(R.id.iv_groupImage)
    ImageView iv_groupImage;

    @Bind(R.id.iv_groupImagex)
    ImageView iv_groupImagex;

    @Bind(R.id.linear_groupName)
    LinearLayout linear_groupName;

    @Bind(R.id.tv_groupName)
    TextView tv_groupName;

    @Bind(R.id.iv_groupNamex)
    ImageView iv_groupNamex;

    @Bind(R.id.linear_groupIntro)                   //圈简介布局
            LinearLayout linear_groupIntro;
    @Bind(R.id.iv_groupIntrox)
    ImageView iv_groupIntrox;

    @Bind(R.id.linear_bottom_tourist)               //游客状态底部隐藏布局
            LinearLayout linear_bottom_tourist;
    @Bind(R.id.cb_messageNo)
    CheckBox cb_messageNo;

    @Bind(R.id.cb_conversationTop)
    CheckBox cb_conversationTop;

    @Bind(R.id.linear_clearRecord)
    LinearLayout linear_clearRecord;

    @Bind(R.id.tv_deleteAndExit)
    TextView tv_deleteAndExit;

    @Bind(R.id.tv_username)
    TextView tv_username;

    @Bind(R.id.tv_headimage)
    TextView tv_headimage;

    @Bind(R.id.relative_error)
    RelativeLayout relative_error;

    @Bind(R.id.ll_info)
    LinearLayout ll_info;

    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    @Bind(R.id.tv_error)
    TextView tv_error;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.linear_privateCircle)
    LinearLayout linear_privateCircle;

    @Bind(R.id.cb_privateCircle)
    CheckBox cb_privateCircle;

    /**
     * Shared by every navigation path; each click or callback overwrites it with a fresh Intent
     * before starting the next screen.
     */
    Intent intent;
    /**
     * Null until the first successful info response. The onClick guard, the grid listener and the
     * edit handlers all read from it.
     */
    GroupInfoModel.ItemsBean mData = null;
    /**
     * Read once from the groupId extra in initView and sent with every server and Rong call on
     * this screen.
     */
    String groupId;
    /**
     * Falls back to "0" when no user is stored; the join button treats "0" or an empty string as
     * not logged in.
     */
    String userid;

    /**
     * Holds the single picture chosen in onActivityResult. uploadHeadImage reads its first entry
     * after the server has accepted the new picture name.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();//图片路径存储
    /**
     * Set to true only when the loaded record is a group; the invite tile then adds the
     * createGroup flag.
     */
    private boolean isGroup = false;

    /**
     * The order of steps matters. The layout must be set before ButterKnife binds the fields.
     * instance must be assigned before initView uses it as a Context. initView must read groupId
     * and userid before initData builds its request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_group_info);
        instance = CircleGroupInfoActivity.this;
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Restores the two chat-setting checkboxes from Rong's local data for this group. The mute box
     * is checked when the reported notification status value is 0 and cleared for any other value.
     * The pin box follows conversation.isTop(); when no local conversation exists, the pin box
     * keeps its layout default.
     */
    private void initStatus() {
        //判断当前会话状态
        final Conversation conversation = RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId);
        // Answered asynchronously; an error leaves the mute box as it was.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus.getValue() == 0) {
                    cb_messageNo.setChecked(true);
                } else {
                    cb_messageNo.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

        if (conversation != null) {
            if (conversation.isTop()) {
                cb_conversationTop.setChecked(true);
            } else {
                cb_conversationTop.setChecked(false);
            }
        }
    }

    /**
     * Called from onCreate and again after invite, remove and transfer results, so each call
     * rebuilds the adapter and rewrites titles, row visibility and listeners from the fresh reply.
     * A network error leaves the screen unchanged. A non-200 status shows the dissolved-group
     * message. Any exception while reading the reply, such as a missing field, shows the not-found
     * message.
     */
    private void initData() {
        initStatus();

        // Role and membership depend on who is asking, so userId is sent together with GroupID.
        String url = StringUtils.GETGROUPINFOBYID + "?GroupID=" + groupId + "&userId=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    GroupInfoModel model = gson.fromJson(response, GroupInfoModel.class);
                    // Only status 200 fills the page; every other status falls through to the
                    // error panel below.
                    if (model.getStatus() == 200) {
                        relative_error.setVisibility(View.GONE);
                        ll_info.setVisibility(View.VISIBLE);
                        mData = model.getItems();
                        // The member count shown comes from GroupVipCount, not from the length of
                        // the member list.
                        tv_allGroupMembers.setText(("全部成员( " + mData.getGroupVipCount() + " )"));
                        Glide.with(instance).load(mData.getGroupPic()).into(iv_groupImage);
                        tv_groupName.setText(mData.getGroupName());
                        // On the first load the checkbox listeners are not yet attached, so
                        // restoring the private state here sends no update.
                        if (mData.getYNPrivate().equals("YPrivate")) {
                            cb_privateCircle.setChecked(true);
                        }
                        // Roles are compared in lower case. "qunzhu" and "admin" get mode 1
                        // (invite and remove tiles), "common" gets mode 2 (invite tile only), and
                        // any other value gets mode 3 (members only). For 4 members the grid then
                        // shows 6, 5 or 4 cells.
                        if (mData.getYN_qunVIP().toLowerCase().equals("qunzhu") || mData.getYN_qunVIP().toLowerCase().equals("admin")) {
                            //群主或管理员
                            adapter = new CircleGroupAdapter(mData.getVipUser_items(), 1);
                        } else if (mData.getYN_qunVIP().toLowerCase().equals("common")) {
                            //普通人员
                            adapter = new CircleGroupAdapter(mData.getVipUser_items(), 2);
                        } else {
                            //游客
                            adapter = new CircleGroupAdapter(mData.getVipUser_items(), 3);
                        }
                        gv_groupmember.setAdapter(adapter);
                        // A group drops the circle-only rows (manager, introduction, private) and
                        // relabels the picture and name rows. Only the owner's button dissolves
                        // the group; everyone else's button leaves it.
                        if(mData.getYN_qun_quan().toLowerCase().equals("qun")){
                            //群：群信息，群名称，群头像
                            tv_title.setText("群信息");
                            isGroup=true;
                            linear_setManager.setVisibility(View.GONE);
                            linear_groupIntro.setVisibility(View.GONE);
                            linear_privateCircle.setVisibility(View.GONE);
                            tv_headimage.setText("群头像");
                            tv_username.setText("群名称");
                            if(mData.getYN_qunVIP().toLowerCase().equals("qunzhu")){
                                tv_deleteAndExit.setText("解散群聊");
                            }else{
                                tv_deleteAndExit.setText("退出群聊");
                            }
                        }else {
                            //圈信息，圈名称，圈头像，圈介绍，私有圈，管理员
                            tv_title.setText("圈子信息");
                            // For circles each role gets its own set of rows. Common members and
                            // visitors lose the edit arrows, and also the picture and name click
                            // handlers that initView attached. The owner keeps every row and gets
                            // the transfer button. An unknown role hides only the manager and
                            // private rows.
                            if (mData.getYN_qunVIP().toLowerCase().equals("admin")) {
                                //是管理员
                                linear_setManager.setVisibility(View.GONE);
                                linear_privateCircle.setVisibility(View.VISIBLE);
                                tv_deleteAndExit.setText("退出圈子");
                            } else if (mData.getYN_qunVIP().toLowerCase().equals("common")) {
                                //普通成员
                                linear_setManager.setVisibility(View.GONE);
                                iv_groupImagex.setVisibility(View.GONE);
                                iv_groupNamex.setVisibility(View.GONE);
                                linear_privateCircle.setVisibility(View.GONE);
                                linear_groupImage.setOnClickListener(null);
                                linear_groupName.setOnClickListener(null);
                                tv_deleteAndExit.setText("退出圈子");
                            } else if (mData.getYN_qunVIP().toLowerCase().equals("no_qunvip")) {
                                //游客
                                linear_setManager.setVisibility(View.GONE);
                                iv_groupImagex.setVisibility(View.GONE);
                                iv_groupNamex.setVisibility(View.GONE);
                                linear_privateCircle.setVisibility(View.GONE);
                                linear_groupImage.setOnClickListener(null);
                                linear_groupName.setOnClickListener(null);
                                // Visitors also lose the bottom chat-settings block, which leaves
                                // the join button.
                                linear_bottom_tourist.setVisibility(View.GONE);
                                tv_deleteAndExit.setText("申请加入");
                            } else if (mData.getYN_qunVIP().toLowerCase().equals("qunzhu")) {
                                //是群主
                                tv_deleteAndExit.setText("转交权限");
                                linear_privateCircle.setVisibility(View.VISIBLE);
                            } else {
                                linear_setManager.setVisibility(View.GONE);
                                linear_privateCircle.setVisibility(View.GONE);
                            }
                        }
                        // Attached only after a successful load, because the grid listener reads
                        // the member list in mData.
                        initListener();
                    } else {
                        // Any non-200 status is presented as a dissolved group, and the info panel
                        // is hidden.
                        relative_error.setVisibility(View.VISIBLE);
                        tv_error.setText("该群组已被解散");
                        ll_info.setVisibility(View.GONE);
                        return;
                    }
                } catch (Exception e) {
                    relative_error.setVisibility(View.VISIBLE);
                    tv_error.setText("你的页面找不到了哦");
                    ll_info.setVisibility(View.GONE);
                    return;
                }
            }
        });
    }

    /**
     * Runs before any data exists. It reads the ids, sets a default title that initData later
     * overwrites, and makes this activity the click handler for eight rows and buttons. initData
     * may later remove the picture and name handlers for users who cannot edit them.
     */
    private void initView() {
        intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        tv_title.setText("群信息");

        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        //赋予点击事件
        linear_allGroupMembers.setOnClickListener(this);
        linear_setManager.setOnClickListener(this);
        linear_groupImage.setOnClickListener(this);
        linear_groupName.setOnClickListener(this);
        linear_groupIntro.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        linear_clearRecord.setOnClickListener(this);
        tv_deleteAndExit.setOnClickListener(this);
    }

    /**
     * Attaches the listeners that act on loaded data or change remote settings. Each checkbox
     * change is sent at once. The private box calls updateGroupInfo with "YPrivate" or "NPrivate".
     * The mute box sets this group's Rong notification status. The pin box sets or clears the
     * conversation's top flag.
     */
    private void initListener() {
        gv_groupmember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Member cells come first in the grid, so a position indexes the member list in
                // mData directly.
                intent = new Intent(instance, PersonalSpaceActivity.class);
                intent.putExtra("tauserId", mData.getVipUser_items().get(position).getUserId() + "");
                startActivity(intent);
            }
        });

        cb_privateCircle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    updateGroupInfo("YNPrivate","YPrivate");
                }else {
                    updateGroupInfo("YNPrivate","NPrivate");
                }
            }
        });

        cb_messageNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Muting maps to DO_NOT_DISTURB and unmuting to NOTIFY, both for this group's
                    // conversation.
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                            groupId, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    if (conversationNotificationStatus.getValue() == 0) {
                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            });
                } else {
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                            groupId, Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    if (conversationNotificationStatus.getValue() == 1)
                                    ;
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
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Rong stores the pin per conversation; initStatus reads the same setting back
                    // through isTop().
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, groupId, true, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            if (aBoolean) {
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                } else {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, groupId, false, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            if (aBoolean) {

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
    public void onClick(View v) {
        // These rows read the group info, which is there only once it has loaded.
        if (mData == null && (v.getId() == R.id.linear_groupImage || v.getId() == R.id.linear_groupName
                || v.getId() == R.id.linear_groupIntro || v.getId() == R.id.tv_deleteAndExit)) {
            return;
        }
        // The back, all-members and manager rows need only groupId, so they work before the info
        // has loaded.
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.linear_allGroupMembers:
                //全部成员
                intent = new Intent(instance, CircleGroupAllMemberActivity.class);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            case R.id.linear_setManager:
                //设置管理
                intent = new Intent(instance, CircleSetManagerActivity.class);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            // Resets the chosen path, then offers the camera (position 0) or the album (position
            // 1). selectPhoto turns that choice into a permission request.
            case R.id.linear_groupImage:
                mSelectPath = new ArrayList<>();
                List<TieBean> strings = new ArrayList<>();
                strings.add(new TieBean("现在拍照"));
                strings.add(new TieBean("从相册选"));
                DialogUIUtils.showSheet(instance, strings, "取消", Gravity.BOTTOM, true, true,
                        new DialogUIItemListener() {
                            @Override
                            public void onItemClick(CharSequence text, int position) {
                                selectPhoto(position);
                            }

                            @Override
                            public void onBottomBtnClick() {
                            }
                        }).show();
                break;
            case R.id.linear_groupName:
                //群名称修改
                initPopWindow();
                break;
            case R.id.linear_groupIntro:
                //群介绍
                intent = new Intent(instance, CircleIntroduceActivity.class);
                intent.putExtra("content", mData.getGroupContent());
                intent.putExtra("groupId", groupId);
                if (mData.getYN_qunVIP().toLowerCase().equals("qunzhu") || mData.getYN_qunVIP().toLowerCase().equals("admin")) {
                    intent.putExtra("identity", true);
                } else {
                    intent.putExtra("identity", false);
                }
                startActivityForResult(intent, 100);
                break;
            case R.id.linear_clearRecord:
                //清空记录
                DialogUIUtils.showAlert(instance, "提示", "确认清除该圈子的聊天记录吗?\n", "", "", "确定", "取消", false, true, true,
                        new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // Clearing removes only this device's Rong messages for the group.
                                // A toast reports the Boolean result; an error shows nothing.
                                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        if (aBoolean) {
                                            ToastUtils.showToast(getApplicationContext(), "清除成功");
                                        } else {
                                            ToastUtils.showToast(getApplicationContext(), "清除失敗");
                                        }
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).show();
                break;
            // The button's action follows the same type-and-role split as its label in initData. A
            // group owner dissolves, other group members leave, a circle owner transfers, a
            // visitor applies and other circle members leave. Dissolving and leaving ask for
            // confirmation first. A transfer needs more than one entry in the member list; a
            // successful transfer returns as request 111 and reloads the page.
            case R.id.tv_deleteAndExit:
                //删除或退出
                if (mData.getYN_qun_quan().toLowerCase().equals("qun")) {
                    //群
                    if (mData.getYN_qunVIP().toLowerCase().equals("qunzhu")) {
                        DialogUIUtils.showAlert(instance, "提示", "确定要解散该群组吗？\n 解散后将不会再收到消息", "", "", "解散", "取消", false, true, true,
                                new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                        jiesanToCircle();
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                }).show();
                    }else {
                        DialogUIUtils.showAlert(instance, "提示", "确定要退出群组吗？\n 退出后将不会再收到消息", "", "", "退出", "取消", false, true, true,
                                new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                        exitToCircle();
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                }).show();
                    }
                } else {
                    //圈
                    if (mData.getYN_qunVIP().toLowerCase().equals("qunzhu")) {
                        //群主
                        if (mData.getVipUser_items().size() > 1) {
                            //转交权限
                            intent = new Intent(instance, CircleTransferActivity.class);
                            intent.putExtra("groupId", groupId);
                            startActivityForResult(intent, 111);
                        } else {
                            // With only the owner in the list there is no one to transfer to, so
                            // only the explanatory notice is shown.
                            DialogUIUtils.showAlert(instance, "提示", "请先邀请圈成员,再转移权限\n(圈子暂不支持解散)", "", "", "好的", null, true, true, true,
                                    new DialogUIListener() {
                                        @Override
                                        public void onPositive() {

                                        }

                                        @Override
                                        public void onNegative() {

                                        }
                                    }).show();
                        }
                    } else if (mData.getYN_qunVIP().toLowerCase().equals("no_qunvip")) {
                        //游客
                        if (userid.equals("") || userid.equals("0")) {
                            // An empty or "0" user id (the initView default) means no one is
                            // logged in, so the login prompt appears instead of the application
                            // screen.
                            MethodUtils.loginTip(instance);
                        } else {
                            intent = new Intent(instance, CircleApplyToActivity.class);
                            intent.putExtra("groupId", groupId);
                            startActivity(intent);
                        }
                    } else {
                        //管理员或者普通人员
                        DialogUIUtils.showAlert(instance, "提示", "确定要退出圈子吗？\n 退出后将不会再收到消息", "", "", "退出", "取消", false, true, true,
                                new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                        exitToCircle();
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                }).show();


                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Hands the system result to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 100 comes from the camera choice and code 200 from the album choice in selectPhoto.
        // These permission codes travel through a different callback from the activity request
        // codes with the same numbers in onActivityResult, so they do not collide.
        if (requestCode == 100) {
            //跳转拍照
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
            String str = formatter.format(curDate);
            int num = FileUtils.randomNum();
            // This name is replaced in onActivityResult once a picture actually comes back, and
            // the replacement uses the returned file's own extension.
            filename = "android" + str + num + ".jpg";
            // The camera and album calls differ only in the boolean flag: false here, true for the
            // album.
            MethodUtils.selectPhotoSingle(instance, false, 1, 1);
        } else if (requestCode == 200) {
            MethodUtils.selectPhotoSingle(instance, true, 1, 1);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain refusal does nothing; only a permanent refusal opens the app settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Maps the sheet position to a permission request. The picker starts only after
     * onPermissionsGranted receives the matching code.
     */
    private void selectPhoto(int position) {
        switch (position) {
            case 0:
                //拍照
                try {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage),
                            100, MethodUtils.PERMS_WRITE1);
                } catch (SecurityException e) {
                }
                break;
            case 1:
                //选相册
                try {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage),
                            200, MethodUtils.PERMS_WRITE2);
                } catch (SecurityException e) {
                    ToastUtils.showToast(instance, "异常");
                }
                break;
        }
    }

    /**
     * Builds the rename dialog with group or circle wording, prefilled with the name now shown.
     * The AlertDialog is shown first and its window content is replaced afterwards, so the title,
     * buttons and text field are looked up in the dialog's window, not in the activity. Confirming
     * trims the text. An empty result shows the empty-name toast and keeps the dialog open;
     * anything else goes to updateGroupInfo with type "Name" and closes the dialog.
     */
    private void initPopWindow() {
        final String title;
        final String titleHint;
        final String titleToast;
        if (mData.getYN_qun_quan().toLowerCase().equals("qun")) {
            title = "修改群名称(16字内)";
            titleHint = "请输入要修改的群名称";
            titleToast = "群名称不能为空";
        } else {
            title = "修改圈子名称(16字内)";
            titleHint = "请输入要修改的圈子名称";
            titleToast = "圈子名称不能为空";
        }
        final String toastText = titleToast;
        final AlertDialog dlg = new AlertDialog.Builder(instance).create();
        dlg.show();
        final Timer timer = new Timer();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.layout_select_circle);
        LayoutInflater factory = LayoutInflater.from(getApplicationContext());
        factory.inflate(R.layout.layout_select_circle, null);
        // This local tv_title belongs to the dialog and hides the activity's title field within
        // this method.
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_queding = (TextView) window.findViewById(R.id.tv_queding);
        TextView tv_quxiao = (TextView) window.findViewById(R.id.tv_quxiao);
        String inputText = tv_groupName.getText().toString().trim();

        // 对话框显示后自动弹出键盘
        dlg.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final EditText etUpdateName = (EditText) window.findViewById(R.id.et_updateName);//输入内容

        // Runs on the Timer's own thread after 200 ms. The delay gives the just-shown dialog time
        // to lay out before the keyboard is requested for the field.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etUpdateName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etUpdateName, 0);
            }
        }, 200);//延时弹出软键盘

        tv_title.setText(title);
        etUpdateName.setHint(titleHint);
        etUpdateName.setText(inputText);
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确定
                String input = etUpdateName.getText().toString().trim();
                if (!input.toString().equals("") && input.toString() != null) {
                    updateGroupInfo("Name", input.toString());
                    dlg.dismiss();
                } else {
                    ToastUtils.showToast(getApplicationContext(), toastText);
                }
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }


    /**
     * Asks the server to dissolve the group on the owner's behalf. Only status 200 has an effect:
     * MainActivity starts as the root of a fresh task with the groupId and qunzhutransfer extras,
     * this screen finishes, and the group's Rong conversation is removed locally. Other statuses,
     * network errors and unreadable replies change nothing on screen.
     */
    private void jiesanToCircle() {
        //群主进行解散
        String url = StringUtils.GROUPJIESAN + "?GroupID=" + groupId + "&userID=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        intent = new Intent(instance, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("qunzhutransfer", true);
                        startActivity(intent);
                        finish();
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as jiesanToCircle, but against the leave endpoint. It is used when a group member,
     * circle admin or common member leaves, and its success path and extras are identical.
     */
    private void exitToCircle() {
        String url = StringUtils.EXITGROUPCOMMONANDADMIN + "?GroupID=" + groupId + "&userID=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        intent = new Intent(instance, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("qunzhutransfer", true);
                        startActivity(intent);
                        finish();
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Ignores every result that is not RESULT_OK. Codes 200, 300 and 111 come from the invite
     * tile, the remove tile and the transfer screen, and all three reload through initData. Code
     * 100 only copies the returned introduction into mData, without a reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //设置群简介
                    mData.setGroupContent(data.getStringExtra("content"));
                    break;
                case 200:
                    //邀请成员后刷新数据
                    initData();
                    break;
                case 300:
                    //移除成员后刷新数据
                    initData();
                    break;
                case 111:
                    //权限转移
                    initData();
                    break;
                // Takes the first picked item, using the cropped file when the picker cropped it.
                // The upload name keeps the source extension: for a path ending in photo.png,
                // substr is "png", and the name joins "android", the 14-digit timestamp, the
                // random number and ".png" in that order. The loading panel shown here is hidden
                // by updateGroupInfo on failure, or by uploadHeadImage when the upload ends.
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择
                    mSelectPath = new ArrayList<>();
                    List<LocalMedia> data1 = PictureSelector.obtainMultipleResult(data);
                    LocalMedia m = data1.get(0);
                    if (m.isCut()) {
                        mSelectPath.add(m.getCutPath());
                    } else {
                        mSelectPath.add(m.getPath());
                    }
                    rl_loading.setVisibility(View.VISIBLE);
                    String substr = mSelectPath.get(0).substring(mSelectPath.get(0).lastIndexOf(".") + 1, mSelectPath.get(0).length());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                    String str = formatter.format(curDate);
                    int num = FileUtils.randomNum();
                    String Iconfilename = "android" + str + num + "." + substr;
                    // Stored in the field because uploadHeadImage reads filename later, after the
                    // server replies, so it must be set before updateGroupInfo is called.
                    filename = Iconfilename;
                    updateGroupInfo("Pic", filename);
                    break;

                default:
                    break;
            }
        }
    }

    /** 更改群信息
     * @param type
     * @param content
     */
    private void updateGroupInfo(final String type,final String content) {
        // Sends one change, named by type ("Name", "Pic" or "YNPrivate"). The content is
        // URL-encoded so spaces and non-ASCII names survive the query string; for the name "a b"
        // the query carries content=a%20b.
        String url = StringUtils.UPDATEGROUPINFO + "?type=" + type + "&content=" + Uri.encode(content) + "&GroupID=" + groupId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                rl_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        // Privacy changes need no local update and no Rong refresh, so a 200 reply
                        // ends here.
                        if(type.equals("YNPrivate")){
                            //私有圈设置无需更新本地
                            return;
                        }
                        //更新成功，写入本地
                        String YES_NO = jsonObject.getString("YES_NO");
                        String content = jsonObject.getString("content");
                        Group group;
                        // For a picture the upload starts now, and Rong's cache gets the new
                        // picture with the name currently shown. The loading panel stays visible
                        // until the upload finishes.
                        if (type.toLowerCase().equals("pic")) {
                            //上传图片
                            uploadHeadImage(content);
                            group = new Group(groupId + "", tv_groupName.getText().toString(), Uri.parse(content));
                        } else {
                            // An accepted name updates mData and the name row. It also posts a
                            // sticky RcView2 event, so screens that register later still receive
                            // the new name.
                            if (YES_NO.toLowerCase().equals("no")) {
                                mData.setGroupName(content);
                                tv_groupName.setText(content);
                                //通知群名已更新
                                EventBus.getDefault().postSticky(new RcView2(content));
                            } else {
                                ToastUtils.showToast(getApplicationContext(), "该圈名已被使用");
                            }
                            // Rong's cached name gets a 【群】 or 【圈】 prefix by record type and is
                            // built from mData, so a rejected name refreshes the cache with the
                            // old name.
                            if (mData.getYN_qun_quan().toLowerCase().equals("qun")) {
                                group = new Group(groupId + "", "【群】" + mData.getGroupName(), Uri.parse(mData.getGroupPic()));
                            } else {
                                group = new Group(groupId + "", "【圈】" + mData.getGroupName(), Uri.parse(mData.getGroupPic()));
                            }
                        }
                        RongIM.getInstance().refreshGroupInfoCache(group);

                    } else {
                        // A refused change only hides the loading panel; the screen keeps its
                        // previous values.
                        rl_loading.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Set when a picture is chosen and read by uploadHeadImage as the file name sent with the
     * picture data.
     */
    String filename;

    //上传服务器
    public void uploadHeadImage(final String content) {
        // Uploads the chosen picture after the server has accepted the new picture name. The file
        // at the first entry of mSelectPath is converted to Base64 and posted together with
        // filename as a JSON body through xUtils. Success stores content as the picture in mData.
        // Whether or not the upload succeeds, onFinished hides the loading panel and loads content
        // into the picture row.
        final String picname = filename;
        final String picdata = MyBitmapUtils.Bitmap2StrByBase64(mSelectPath.get(0), true);
        RequestParams params = new RequestParams(StringUtils.UPLOADGROUPIMAGE);
        params.setAsJsonContent(true);
        String str = "{\"picname\":\"" + picname + "\",\"picdata\":\"" + picdata + "\"}";
        params.setBodyContent(str);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mData.setGroupPic(content);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                rl_loading.setVisibility(View.GONE);
                Glide.with(instance).load(content).into(iv_groupImage);
            }
        });
    }

    /**
     * Feeds the member grid: member cells first, then up to two action tiles chosen by the mode
     * that initData passes in.
     */
    public class CircleGroupAdapter extends BaseAdapter {

        List<GroupInfoModel.ItemsBean.VipUserItemsBean> list;
        /**
         * Mode from the constructor: 1 for owner or admin, 2 for common member, 3 for visitor.
         */
        private int isCreated = 0;

        //1.是群主或管理员 2.是普通人员 3.是游客
        public CircleGroupAdapter(List<GroupInfoModel.ItemsBean.VipUserItemsBean> list, int isCreated) {
            this.list = list;
            this.isCreated = isCreated;
        }

        @Override
        public int getCount() {
            // Mode 1 adds invite and remove tiles, mode 2 adds only invite, and mode 3 adds none.
            // With 3 members the counts are 5, 4 and 3.
            return isCreated == 1 ? list.size() + 2 : (isCreated == 2 ? list.size() + 1 : list.size());
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // When the grid recycles a view, the holder stored as its tag is reused, so
            // findViewById runs only once per created cell.
            if (convertView == null) {
                convertView = LayoutInflater.from(instance).inflate(R.layout.item_circle_group, null);
                holder = new ViewHolder();
                holder.linear_addorremove = (LinearLayout) convertView.findViewById(R.id.linear_addorremove);
                holder.tv_groupmembername = (TextView) convertView.findViewById(R.id.tv_groupmembername);
                holder.iv_groupImage = (CircleImageView) convertView.findViewById(R.id.iv_groupImage);
                holder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Worked for mode 1 with 3 members: getCount is 5, position 4 is the remove tile,
            // position 3 is the invite tile and positions 0 to 2 are members. In mode 2 the invite
            // tile sits at the last position, 3. Mode 3 never reaches either tile branch, so every
            // position is a member.
            if (position == getCount() - 1 && isCreated == 1) {
                holder.tv_groupmembername.setText("移除");
                holder.iv_groupImage.setImageResource(R.mipmap.cjzqx_tubiao_yichu);
                holder.linear_addorremove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //移除
                        intent = new Intent(instance, CreateInvateFriendActivity.class);
                        // Request 300 reloads the page in onActivityResult after members are
                        // removed.
                        intent.putExtra("isDeleteGroupMember", true);
                        intent.putExtra("groupId", groupId);
                        startActivityForResult(intent, 300);
                    }
                });
            } else if (isCreated == 1 && position == getCount() - 2 || (isCreated != 3 && position == getCount() - 1)) {
                holder.tv_groupmembername.setText("邀请");
                holder.iv_groupImage.setImageResource(R.mipmap.cjzqx_tubiao_yaoqing);
                holder.linear_addorremove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //邀请
                        intent = new Intent(instance, CreateInvateFriendActivity.class);
                        // Group invitations carry createGroup in addition to isAddGroupMember;
                        // request 200 reloads the page afterwards.
                        if(isGroup){
                            intent.putExtra("createGroup", true);
                        }
                        intent.putExtra("isAddGroupMember", true);
                        intent.putExtra("groupId", groupId);
                        startActivityForResult(intent, 200);
                    }
                });
            } else {
                // Member cells show a badge when YN_admin is "qunzhu" or "admin" (compared in
                // lower case) and hide it for anyone else.
                if (list.get(position).getYN_admin().toLowerCase().equals("qunzhu")) {
                    holder.iv_logo.setVisibility(View.VISIBLE);
                    holder.iv_logo.setImageResource(R.mipmap.qzxx_tubiao_chuangjianz);
                } else if (list.get(position).getYN_admin().toLowerCase().equals("admin")) {
                    holder.iv_logo.setVisibility(View.VISIBLE);
                    holder.iv_logo.setImageResource(R.mipmap.qzxx_tubiao_guanliyuan);
                } else {
                    holder.iv_logo.setVisibility(View.GONE);
                }
                Glide.with(instance).load(list.get(position).getUserPicpath()).into(holder.iv_groupImage);
                holder.tv_groupmembername.setText(list.get(position).getUserName());
            }
            return convertView;
        }

        /**
         * Caches the four subviews of one grid cell.
         */
        private class ViewHolder {
            LinearLayout linear_addorremove;
            TextView tv_groupmembername;
            CircleImageView iv_groupImage;
            ImageView iv_logo;
        }
    }

}
