/*
 * Runs one instant-messaging conversation screen. The intent's data Uri supplies the target id,
 * title and conversation type, which are handed to the embedded Rong ConversationFragment. Header
 * data then loads over the network: a user profile for private chats, group details otherwise.
 * Both are pushed into Rong's caches. A video send flows from camera or gallery through
 * onActivityResult to compressVideo on a worker pool, then to uploadVideo and uploadVideoInfo,
 * which sends a custom message. Those steps share fileName, base64_video and the progress dialog
 * pd, and the static instance field serves as context for dialogs and permission requests.
 */
package com.example.admin.flycenterpro.activity.rongcloud;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.esay.ffmtool.FfmpegTool;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.CircleGroupInfoActivity;
import com.example.admin.flycenterpro.activity.JCCameraActivity;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalUserSettingActivity;
import com.example.admin.flycenterpro.eventbus.CompanyShopPermissionEvent;
import com.example.admin.flycenterpro.eventbus.RcView2;
import com.example.admin.flycenterpro.model.GroupInfoModel;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.rongcloudview.CustomizeMessage;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions results arrive here through onRequestPermissionsResult. A granted request opens
 * the capture sheet, and a permanent denial offers the system settings screen.
 */
public class ChatConversationActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Header title. It shows the title from the intent, then the fetched name, and temporarily the
     * typing indicator while the other side types.
     */
    @Bind(R.id.tv_title)
    TextView TagerUserName;

    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_noinput)
    TextView tv_noinput;
    /**
     * Target id read from the intent Uri. It is used as the user id for private chats and as the
     * group or circle id otherwise, including in every request URL built here.
     */
    private String mTargetId;
    Intent intent;

    /**
     * Group details from the last successful getQuanType response; null until that response
     * arrives.
     */
    GroupInfoModel.ItemsBean mData;

    /**
     * Parsed from the Uri's last path segment. Its uppercased name is compared with PRIVATE to
     * choose between user handling and group handling.
     */
    private io.rong.imlib.model.Conversation.ConversationType mConversationType;
    public String myUserId;
    public String title;
    /**
     * userInfo and group stay null until their network lookups succeed; refreshConversation skips
     * whichever one is still null.
     */
    UserInfo userInfo;
    Group group;
    //用来判断是圈还是群
    boolean isQuan = false;

    //听到会话列表传过来的用户信息更改
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void UpdateMessage(RcView2 count) {
        // Because delivery is sticky, an RcView2 posted before registration in onStart still
        // arrives. removeAllStickyEvents clears every sticky event of every type, not only
        // RcView2, so the title is not applied again on the next register.
        TagerUserName.setText(count.Title);
        EventBus.getDefault().removeAllStickyEvents();
    }

    //刷新会话页面信息
    private void refreshConversation() {
        // Writes the fetched profile or group back into Rong's caches when the screen is left, so
        // other Rong views read the fetched names and pictures.
        if (userInfo != null) {
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
        if (group != null) {
            RongIM.getInstance().refreshGroupInfoCache(group);
        }
    }

    @Override
    protected void onStart() {
        // Registration spans onStart to onStop, so events are delivered only while the screen is
        // visible, and the sticky title event is delivered at each registration.
        super.onStart();
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //解绑
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_conversation);
        // Binding must precede initView, because getIntentDate writes the title into TagerUserName
        // immediately.
        ButterKnife.bind(this);
        // Set before initView, because the permission listener and the dialogs created there use
        // instance as their context.
        instance = this;
        initView();
    }

    /**
     * Most recently created chat screen. onDestroy compares against it before clearing Rong's
     * global listeners.
     */
    public static ChatConversationActivity instance = null;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(CompanyShopPermissionEvent item) {
        // Only the capture operation triggers a request, using code 400 and
        // MethodUtils.PERMS_WRITE3. A grant reaches onPermissionsGranted through the forwarding in
        // onRequestPermissionsResult.
        if (item.getOperateType().equals("capture")) {
//              补全RUNTIME RPERMISSION权限
            EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storagecamera), 400, MethodUtils.PERMS_WRITE3);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // requestCode is not checked, so any granted request opens this sheet. Position 0 opens
        // JCCameraActivity with request 800, which can return a video or a photo. Position 1 opens
        // the gallery video picker with request 188.
        List<TieBean> strings = new ArrayList<>();
        strings.add(new TieBean("拍摄"));
        strings.add(new TieBean("视频"));
        DialogUIUtils.showSheet(instance, strings, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                switch (position) {
                    case 0:
                        //录制
                        Intent intent = new Intent(instance, JCCameraActivity.class);
                        instance.startActivityForResult(intent, 800);
                        break;
                    case 1:
                        //选取本地视频
                        MethodUtils.selectVideo(instance, 188);
                        DateUtils.isConversation = true;
                        break;
                }
            }

            @Override
            public void onBottomBtnClick() {
            }
        }).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // （可选的）检测用户是否拒绝了任何权限并勾选了“不再询问”
        // 这将显示一个对话框，指导用户通过设置授予该权限
        if (EasyPermissions.somePermissionPermanentlyDenied(instance, perms)) {
            new AppSettingsDialog.Builder(instance).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发到EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, instance);
    }

    FfmpegTool ffmpegTool;

    private void initView() {

        // Order matters here: getIntentDate must run first, because it fills mTargetId and
        // mConversationType. The typing listener, the menu click handler and the lookups all read
        // those fields.
        ffmpegTool = FfmpegTool.getInstance(this);
        intent = getIntent();
        getIntentDate(intent);

        // Registers Rong's permission listener only on API 23 and above.
        checkPromisstion();

        // Checks whether the logged-in user may type, independent of the chat target.
        checkStatus();
        iv_rightmenu.setVisibility(View.VISIBLE);

        iv_rightmenu.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
    }

    /**
     * Three worker threads for video compression. After shutdown in onDestroy, execute rejects new
     * tasks with RejectedExecutionException.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(3);
    /**
     * Server name for the video currently being sent. It is set in the compression callback and
     * read by both upload requests, so a second send started mid-chain replaces it.
     */
    String fileName;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 188 is the gallery picker, and 200 is a clip screen returning clipVideoPath.
        // Request 800, from JCCameraActivity, reports through its own result codes: 101 with
        // either a video url or a photo path, and 103 when capture failed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    //视频选取
                    //获取视频路径
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is sent; an empty path sends nothing.
                    String videoSelectPath = mediaList.get(0).getPath();
                    if (videoSelectPath != null && !videoSelectPath.equals("")) {
                        compressVideo(videoSelectPath);

                    }
                    break;
                case 200:
                    //视频裁剪和压缩返回
                    String clipVideoPath = data.getStringExtra("clipVideoPath");
                    compressVideo(clipVideoPath);
                    break;
            }
        } else if (resultCode == 101) {
            switch (requestCode) {
                case 800:
                    String url = data.getStringExtra("url");
                    String path = data.getStringExtra("path");
                    // url is checked first, so if both extras are present only the video is sent.
                    if (url != null && !url.equals("")) {
                        //视频拍摄返回
                        compressVideo(url);
                    } else if (path != null && !path.equals("")) {
                        //拍照
                        Uri uri = Uri.parse("file://" + path);
                        // The same file Uri is passed as both thumbnail and local image. Every
                        // send callback is empty, so progress and errors are not shown to the
                        // user.
                        Message message = Message.obtain(mTargetId, mConversationType, ImageMessage.obtain(uri, uri, true));
                        RongIM.getInstance().sendImageMessage(message, null, null, new RongIMClient.SendImageMessageCallback() {
                            @Override
                            public void onAttached(Message message) {


                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }

                            @Override
                            public void onSuccess(Message message) {

                            }


                            @Override
                            public void onProgress(Message message, int i) {

                            }
                        });
                    }
                    break;
            }
        } else if (resultCode == 103) {
            ToastUtils.showToast(instance, "拍摄失败");
        }
    }

    /**
     * Progress dialog for the video send. Each failure path and uploadVideoInfo's response dismiss
     * it.
     */
    ProgressDialog pd;

    private void compressVideo(final String videoResults) {
        // A missing file only shows a toast; no task is queued and pd is not shown.
        File file = new File(videoResults);
        if (file.exists()) {
            pd = ProgressDialog.show(instance, null, "正在发送中，请稍候...");
            pd.setCanceledOnTouchOutside(false);
            // Cancelling the dialog closes it only; the worker and any upload keep running.
            pd.setCancelable(true);
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Output goes to Raldetix/compress under external storage, and the directory is
                    // created on first use.
                    String videoCompressPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Raldetix" + File.separator + "compress";
                    File videoFile = new File(videoCompressPath);
                    if (!videoFile.exists()) {
                        videoFile.mkdirs();
                    }
                    try {
                        // The output directory is passed with a trailing separator so ffmpeg
                        // writes inside it; the 3 is passed as given. clipResult reports success
                        // in b and the compressed file's path in s1.
                        ffmpegTool.compressVideo(videoResults, videoCompressPath + File.separator, 3,
                                new FfmpegTool.VideoResult() {
                                    @Override
                                    public void clipResult(int i, String s, String s1, boolean b, int i1) {
                                        if (!b) {
                                            final String info = "压缩失败";
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pd.dismiss();
                                                    Toast.makeText(ChatConversationActivity.this, info, Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        } else {
                                            // fileName is taken from the compressed output, so the
                                            // name and the encoded data sent by uploadVideo
                                            // describe the same file.
                                            fileName = getFileName(s1);
                                            //base64压缩
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        File file = new File(s1);
                                                        base64_video = fileToBase64(file);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).run();
                                            //==========================================================================
                                            uploadVideo();
                                            //==========================================================================
                                        }
                                    }

                                });
                    } catch (Exception e) {
                        // Only exceptions thrown synchronously by compressVideo land here;
                        // failures reported through clipResult take the branch above.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pd.dismiss();
                                ToastUtils.showToast(ChatConversationActivity.this, "发送失败");
                            }
                        });
                    }
                }
            });
        } else {
            Toast.makeText(this, "未找到要压缩的视频", Toast.LENGTH_SHORT).show();
        }
    }

    public String getFileName(String pathandname) {
        // Builds the upload name from "android", a 14-digit local timestamp, FileUtils.randomNum()
        // and the original extension. For example, a path ending in clip.mov gives android, then
        // the timestamp, then the number, then .mov. A path with no dot gets .mp4. lastIndexOf
        // searches the whole path, so a dot in a directory name counts when the file itself has
        // none.
        int start = pathandname.lastIndexOf(".");
        //==========================================================================
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        //==========================================================================
        int num = FileUtils.randomNum();
        String fileName;
        String std = "android";
        if (start != -1) {
            fileName = std + str + num + pathandname.substring(start);
        } else {
            fileName = std + str + num + ".mp4";
        }
        return fileName;
    }

    /**
     * Base64 of the compressed video, built on the worker thread and embedded in uploadVideo's
     * body; starts empty.
     */
    String base64_video = "";

    /**
     * Second upload step, run only after the file has been saved. It asks the server for the
     * stored video's URL and cover image by fileName, then sends both as a custom message into
     * this conversation.
     */
    public void uploadVideoInfo() {
        String url = StringUtils.RONGSENDVIDEOINFO + "?type=VideoFileName&filename=" + fileName;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(ChatConversationActivity.this, "发送失败");
                pd.dismiss();
            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject;
                String videoPath = "";
                String videoPicPath = "";
                try {
                    // pd is dismissed before parsing, so it closes on any response. A non-200
                    // status sends nothing and shows no message.
                    pd.dismiss();
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        videoPath = jsonObject.getString("VideoFilePath");
                        videoPicPath = jsonObject.getString("VideoPicFilePath");
                        // The content is the JSON object {"extra": cover URL, "content": video
                        // URL}, assembled by string concatenation and passed to CustomizeMessage
                        // as bytes.
                        String content = "{\"extra\":\"" + videoPicPath + "\"," + "\"content\":\"" + videoPath + "\"}";
                        CustomizeMessage textMessage = new CustomizeMessage(content.getBytes());
                        Message message = Message.obtain(mTargetId, mConversationType, textMessage);
                        // All callbacks are empty, so a failed delivery is not reported here.
                        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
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
                } catch (JSONException e) {
                    ToastUtils.showToast(ChatConversationActivity.this, "发送失败");
                    pd.dismiss();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * First upload step. It POSTs fileName and base64_video as a JSON body to the VideoFileSave
     * endpoint. Only onSuccess continues to uploadVideoInfo; error, cancel and a thrown exception
     * each dismiss pd with a toast.
     */
    public void uploadVideo() {
        try {
            RequestParams params = new RequestParams(StringUtils.RONGSENDVIDEOINFO + "?type=VideoFileSave");
            params.setAsJsonContent(true);
            String body = "{\"filename\":\"" + fileName + "\"," + "\"filedata\":\"" + base64_video + "\"}";
            /**
             * 上传文件的正文
             */
            params.setBodyContent("" + body);
            x.http().post(params, new Callback.CacheCallback<String>() {

                @Override
                public boolean onCache(String result) {
                    //是否使用了缓存
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    uploadVideoInfo();

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                    ToastUtils.showToast(ChatConversationActivity.this, "发送失败");
                    pd.dismiss();
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    ToastUtils.showToast(ChatConversationActivity.this, "取消发送");
                    pd.dismiss();
                }

                @Override
                public void onFinished() {

                }
            });
        } catch (Exception e) {
            ToastUtils.showToast(ChatConversationActivity.this, "发送失败");
            pd.dismiss();
        }
    }

    /**
     * Reads the file into one array sized by available(), which for a FileInputStream is the count
     * of bytes that can be read without blocking, and encodes only the bytes read in that one
     * call. Returns null when opening or reading throws; the stream is closed in finally in every
     * case.
     */
    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            // Base64.NO_WRAP keeps the output on a single line.
            base64 = Base64.encodeToString(bytes, 0, length, Base64.NO_WRAP);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }


    /**
     * Expects a data Uri with targetId and title query parameters, whose last path segment names
     * the type. For example, .../conversation/group?targetId=7&title=Chat gives GROUP and target
     * 7. A segment that names no enum constant makes valueOf throw IllegalArgumentException. title
     * must be read before enterFragment, which copies it into the fragment Uri.
     */
    private void getIntentDate(Intent intent) {
        mTargetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");
        TagerUserName.setText(title);
        mConversationType = io.rong.imlib.model.Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        //进入会话并且进入会话之前全部置为已读
        enterFragment(mConversationType, mTargetId);
        // Marks every message in this conversation read on entry.
        RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId);

        // May call enterFragment a second time, or reconnect first when the screen was opened from
        // a push.
        isReconnect(intent);
        SetInputType();
        // Private chats load the user's profile; every other type goes through getQuanType to tell
        // a circle from a group.
        if (mConversationType.getName().toUpperCase().equals(io.rong.imlib.model.Conversation.ConversationType.PRIVATE.toString())) {
            iv_righticon.setImageResource(R.mipmap.danliao_tubiao_qun);
            initUserData();
        } else {
            getQuanType();
        }

    }

    @Override
    public void onBackPressed() {
        // The back key refreshes the caches after the default handling, the same as the header
        // back button.
        super.onBackPressed();
        refreshConversation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                refreshConversation();
                finish();
                break;
            case R.id.iv_rightmenu:

                // isQuan is set by the async group lookup, so a non-private tap before that lookup
                // returns opens the group info screen.
                if (mConversationType.getName().toUpperCase().equals(Conversation.ConversationType.PRIVATE.toString())) {
                    intent = new Intent(getApplicationContext(), PersonalUserSettingActivity.class);
                    intent.putExtra("tauserId", mTargetId);
                } else if (isQuan) {
                    intent = new Intent(getApplicationContext(), CircleSpaceActivity.class);
                    intent.putExtra("cId", mTargetId);
                } else {
                    intent = new Intent(getApplicationContext(), CircleGroupInfoActivity.class);
                    intent.putExtra("groupId", mTargetId);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tasks already queued still run; only new submissions are refused.
        executorService.shutdown();
        // Rong's typing and permission listeners are global. Only the screen that is still the
        // latest instance clears them, so closing an older screen leaves a newer one's listeners
        // in place.
        if (instance == this) {
            RongIMClient.setTypingStatusListener(null);
            RongIM.getInstance().setRequestPermissionListener(null);
        }
    }

    /**
     * Fetches the target's nickname and avatar. On status 200 it builds a Rong UserInfo, caches it
     * and shows the nickname. Any other status clears the local private history with this id and
     * reports that the user does not exist. Network and parse errors are ignored, leaving the
     * title from the intent.
     */
    private void initUserData() {
        // 获取数据
        String url = StringUtils.GETPERSONINFO + "?user_id=" + mTargetId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {

                    PersonInfoModel personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                    if (personInfoModel.getStatus() == 200) {
                        final PersonInfoModel.ItemsBean personInfoModelItems = personInfoModel.getItems();
                        userInfo = new UserInfo(mTargetId, personInfoModelItems.getUser_nincheng(), Uri.parse(personInfoModelItems.getUser_touxing()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                        TagerUserName.setText(personInfoModelItems.getUser_nincheng());

                    } else {
                        RongIM.getInstance().clearMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, mTargetId);
                        ToastUtils.showToast(ChatConversationActivity.this, "此用户不存在");
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    private void checkStatus() {
        // The query uses MethodUtils.USERID, the current user, not mTargetId.
        String url = StringUtils.CHECKSTATUSACCUSTION + "?userID=" + MethodUtils.USERID;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 202 shows tv_noinput with the no-input text and removes its click
                    // handler; every other status hides it.
                    if (status == 202) {
                        tv_noinput.setOnClickListener(null);
                        tv_noinput.setVisibility(View.VISIBLE);
                        tv_noinput.setText("禁止输入");
                    } else {
                        tv_noinput.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkPromisstion() {
        // On API 23 and above, answers Rong's permission requests itself. Permissions are handled
        // in order. When a rationale should be shown, the permission is requested at once and the
        // loop continues. Otherwise, if it is not yet granted, a dialog names it and its confirm
        // button requests it. The loop then stops at that first permission, granted or not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RongIM.getInstance().setRequestPermissionListener(new RongIM.RequestPermissionsListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onPermissionRequest(String[] permissions, final int requestCode) {
                    for (final String permission : permissions) {
                        if (shouldShowRequestPermissionRationale(permission)) {
                            requestPermissions(new String[]{permission}, requestCode);
                        } else {
                            final int checkPermission = checkSelfPermission(permission);
                            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                new AlertDialog.Builder(instance).setMessage("你需要在设置里打开以下权限:" + permission).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissions(new String[]{permission}, requestCode);
                                    }
                                }).setNegativeButton("取消", null).create().show();
                            }
                            break;
                        }
                    }
                }
            });

        }
    }

    /**
     * Shows the other side's typing state in the header, ignoring events for other conversations.
     * Only the first status in the set is examined. Its content type is matched against the
     * MessageTag values of TextMessage and VoiceMessage, and any other type leaves the header
     * unchanged. An empty set restores the intent's title rather than a name fetched later.
     */
    private void SetInputType() {

        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(io.rong.imlib.model.Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {

                if (type.equals(mConversationType) && targetId.equals(mTargetId)) {
                    int count = typingStatusSet.size();

                    if (count > 0) {
                        Iterator iterator = typingStatusSet.iterator();
                        final TypingStatus status = (TypingStatus) iterator.next();
                        String objectName = status.getTypingContentType();
                        MessageTag text = TextMessage.class.getAnnotation(MessageTag.class);
                        MessageTag voice = VoiceMessage.class.getAnnotation(MessageTag.class);
                        if (objectName.equals(text.value())) {
                            // Each header change is posted with runOnUiThread, so the view is
                            // touched on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TagerUserName.setText("对方正在输入");
                                }
                            });
                        } else if (objectName.equals(voice.value())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TagerUserName.setText("对方正在讲话");
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TagerUserName.setText(title);
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Looks up the group by id. A YN_quan_qun value of Quan marks a circle; any other non-empty
     * value marks a group. Each sets its own icon and caches the name with a bracketed prefix. A
     * null or empty type only sets the header text. A non-200 status falls back to group mode, and
     * network and parse errors are ignored.
     */
    private void getQuanType() {
        // 获取群数据
        String url = StringUtils.GETGROUPINFOBYID1 + "?GroupID=" + mTargetId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    GroupInfoModel groupInfoModel = gson.fromJson(response, GroupInfoModel.class);
                    if (groupInfoModel.getStatus() == 200) {
                        mData = groupInfoModel.getItems();
                        String type = mData.getYN_quan_qun();
                        String groupName = mData.getGroupName();
                        String groupPic = mData.getGroupPic();
                        if (type != null && !type.equals("")) {
                            if (type.equals("Quan")) {
                                isQuan = true;
                                iv_righticon.setImageResource(R.mipmap.tubiao_qzkongjin);
                                group = new Group(mTargetId, "【圈】" + groupName, Uri.parse(groupPic));
                            } else {
                                isQuan = false;
                                iv_righticon.setImageResource(R.mipmap.lty_tubiao_renqun);
                                group = new Group(mTargetId, "【群】" + groupName, Uri.parse(groupPic));
                            }
                            //刷新会话设置信息
                            RongIM.getInstance().refreshGroupInfoCache(group);
                        }
                        // The header shows the plain name while Rong's cache holds the prefixed
                        // one.
                        TagerUserName.setText(groupName);
                    } else {
                        isQuan = false;
                        iv_righticon.setImageResource(R.mipmap.lty_tubiao_renqun);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void enterFragment(io.rong.imlib.model.Conversation.ConversationType mConversationType, String mTargetId) {

        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.groups);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "true")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                .appendQueryParameter("targetId", mTargetId).appendQueryParameter("title", title)
                .build();

        fragment.setUri(uri);
    }

    /**
     * Acts only on Uris with the rong scheme. A push=true query forces a reconnect with the token
     * stored under "token". Otherwise it reconnects only when Rong has no client, and else sets
     * the fragment Uri again. token stays null when RongIM.getInstance() is null.
     */
    private void isReconnect(Intent intent) {
        String token = null;
        if (RongIM.getInstance() != null) {
            token = SharePreferenceUtils.getParam(this, "token", "").toString();
        }
        //push或通知过来
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {

            //通过intent.getData().getQueryParameter("push") 为true，判断是否是push消息
            if (intent.getData().getQueryParameter("push") != null
                    && intent.getData().getQueryParameter("push").equals("true")) {
                //push消息，需要重连
                reconnect(token);
            } else {
                if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                    reconnect(token);
                } else {
                    enterFragment(mConversationType, mTargetId);
                }
            }
        }
    }

    private void reconnect(String token) {
        //当前进程的 ID 不是远程push进程的 ID
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onSuccess(String s) {
                    enterFragment(mConversationType, mTargetId);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }

    }
}
