/*
 * Lets the user pick circles to post or share to, then runs the publish chain. onCreate binds
 * views, reads the intent extras and loads the circle list into the adapter; for a video post it
 * also starts reading the file as Base64 on a worker thread. In share mode the share button hands
 * off to PersonalShareDetailActivity and forwards its OK result. Otherwise the button uploads the
 * video or the pictures, posts the text to create the item, and then links the item to the chosen
 * circles. Selected ids live in static lists on CreateGroupModel and ShareToInfoModel, which this
 * screen resets on entry and on back, and the post content comes from static fields of
 * PersonalReleaseModel.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.personalspace.ShareCircleSpaceAdapter;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.eventbus.RefreshFlyCircleEvent;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalReleaseModel;
import com.example.admin.flycenterpro.model.personalspace.ShareSpaceCircleModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.CircleImageView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own OnClickListener, so the back arrow, back-to-top, share and select-all
 * views all go through onClick and are told apart by id.
 */
public class SelectCircleShareActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.city_container)
    ListView city_container;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.tv_share)
    TextView tv_share;
    @Bind(R.id.rl_personalspace)
    RelativeLayout rl_personalspace;
    @Bind(R.id.cb_isChecked)
    CheckBox cb_isChecked;
    @Bind(R.id.iv_headimage)
    CircleImageView iv_headimage;

    @Bind(R.id.tv_name)
    TextView tv_name;

    /**
     * Replaced by setupView on every list rebuild and null until the first successful load, which
     * is why the select-all branch in onClick returns early.
     */
    private ShareCircleSpaceAdapter cityListAdapter;

    /**
     * The list currently shown. initFriends replaces it with a fresh copy of the chosen source
     * list, so select-all iterates the displayed rows.
     */
    private List<ShareSpaceCircleModel.ItemsBean> allFriends = new ArrayList<>();

    private boolean isCheck = false;
    private List<ShareSpaceCircleModel.ItemsBean> FriendsData;
    private List<ShareSpaceCircleModel.ItemsBean> searchData;
    private ProgressDialog pd;
    String userid;
    /**
     * Static handle used as the Context for toasts, the progress dialog and intents inside
     * callbacks. onDestroy clears it only while it still points at this activity, so a newer
     * instance keeps its handle.
     */
    public static SelectCircleShareActivity instance = null;

    /**
     * Starts as the id passed in the intent. submitSuccess overwrites it with the id the server
     * returns for a new post, and submit then sends that id.
     */
    String xxId;
    /**
     * True when sharing an existing item rather than publishing a new one. It empties xxid in the
     * list request, picks the button label, is passed to the adapter and routes the share button
     * to PersonalShareDetailActivity.
     */
    boolean share;

    ShareModel shareModel;

    /**
     * The status extra, sent unchanged as the type parameter in submit.
     */
    String fabuOrShare="";

    /**
     * Holds the launching intent until a share press replaces it with the intent for
     * PersonalShareDetailActivity. uploadSuccess's positive choice returns whichever intent is
     * current as result data.
     */
    Intent intent;

    /**
     * Written by videoThread. uploadVideo joins that thread before reading the field, so the write
     * is complete when the value is used.
     */
    String base64_video = "";
    Thread videoThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_circle_share);

        // Registers on the app-wide activity stack; onBackPressed and onDestroy remove it again.
        MyApplication.activityStack.add(this);
        instance = this;
        // Order matters: views must be bound before initView touches them, and initView must read
        // userid, xxId and share before getData builds its URL from them.
        ButterKnife.bind(this);
        initView();

        getData();
        initListener();
    }

    /**
     * The item click handler is empty, so only the scroll listener acts: it shows or hides the
     * back-to-top button from the list position and scroll direction.
     */
    private void initListener() {
        city_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        city_container.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 是当屏幕停止滚动时
                        scrollFlag = false;
                        // When scrolling stops, reaching the last row shows the button, and the
                        // top check runs after it. A list short enough that its first and last
                        // rows are both visible therefore ends with the button hidden.
                        if (city_container.getLastVisiblePosition() == (city_container
                                .getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }

                        if (city_container.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 滚动时
                        // scrollFlag is true only while a finger drags the list. Flings and idle
                        // clear it, so onScroll tracks direction only during touch scrolling.
                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 是当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    // Direction tracking runs only while DensityUtils' measure of the list is at
                    // least the window height.
                    if (DensityUtils.getScreenViewBottomHeight(city_container) >= DensityUtils.getWindowHeight(instance)) {
                        // Compares the first visible row with its value from the previous call: 3
                        // after 2 shows the button and 1 after 2 hides it. An equal index returns
                        // before the stored position is updated.
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            //上滚
                            iv_backtotop.setVisibility(View.VISIBLE);
                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            //下滚
                            iv_backtotop.setVisibility(View.GONE);
                        } else {
                            return;
                        }
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });
    }

    /**
     * Stays false during flings and adapter resets, so onScroll ignores the callbacks those cause.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;

    /**
     * A type of 0 copies FriendsData and any other value copies searchData into a new allFriends,
     * then the adapter is rebuilt over it.
     */
    private void initFriends(int type) {
        allFriends = new ArrayList<>();
        if (type == 0) {
            allFriends.addAll(FriendsData);
        } else {
            allFriends.addAll(searchData);
        }
        setupView();
    }

    private void initView() {
        // Resets the static selection lists first, so picks from an earlier visit do not carry
        // into this one.
        CreateGroupModel.useridarray = new ArrayList<>();
        CreateGroupModel.useridstr = new StringBuilder();
        ShareToInfoModel.usernamearray = new ArrayList<>();
        ShareToInfoModel.useridarray = new ArrayList<>();
        intent = getIntent();
        xxId = intent.getStringExtra("xxId");
        share = intent.getBooleanExtra("share", false);

        fabuOrShare = intent.getStringExtra("status");
        // The saved user id defaults to the string "0" when none is stored.
        userid = SharePreferenceUtils.getParam(this, "userid", "0").toString();
        iv_leftback.setOnClickListener(this);
        tv_manage.setOnClickListener(this);
        tv_manage.setVisibility(View.VISIBLE);
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setText("全选");
        tv_title.setText("选择圈子");
        iv_backtotop.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        // Both branches hide the personal-space row; only the button label differs between share
        // and publish.
        if (share) {
            rl_personalspace.setVisibility(View.GONE);
            tv_share.setText("分 享");
        } else {
            rl_personalspace.setVisibility(View.GONE);
            tv_share.setText("发 布");
        }
    }


    /**
     * Clears the static selections after the back key. The back arrow calls finish() directly and
     * skips this method, so on that path the lists keep their values until the next initView.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CreateGroupModel.useridarray = new ArrayList<>();
        CreateGroupModel.useridstr = new StringBuilder();
        ShareToInfoModel.usernamearray = new ArrayList<>();
        ShareToInfoModel.useridarray = new ArrayList<>();
        MyApplication.activityStack.remove(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.activityStack.remove(this);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Requests the circle list. In share mode xxid is sent empty; otherwise it carries the passed
     * id.
     */
    private void getData() {
        FriendsData = new ArrayList<>();
        String url = StringUtils.RELEASESHARESPACE + "?userID=" + userid;
        if (share) url += "&xxid=";
        else url += "&xxid=" + xxId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                //网络访问失败
                ToastUtils.showToast(instance, "网络访问失败");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ShareSpaceCircleModel friendList = gson.fromJson(response,
                        ShareSpaceCircleModel.class);
                // A non-200 status leaves the list empty with no message. The try covers only
                // appending the items and building the adapter, and a failure there shows the
                // load-failed toast.
                if (friendList.getStatus() == 200) {
                    try {
                        FriendsData.addAll(friendList.getItems());
                        initFriends(0);
                        setupView();
                    } catch (Exception e) {
                        ToastUtils.showToast(instance, "加载失败");
                    }
                }
            }
        });

        // For a video post, the first selected path is encoded in the background while the user
        // chooses circles, and uploadVideo waits for it.
        if (PersonalReleaseModel.isVideo) {
            videoThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File file = new File(PersonalReleaseModel.mSelectPath.get(0));
                        base64_video = fileToBase64(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            videoThread.start();
        }
    }

    /**
     * Sizes the buffer from available(), reads once and encodes only the bytes actually read,
     * without line breaks. An IO error is printed and null is returned, and the finally block
     * closes the stream whenever it was opened.
     */
    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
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
     * Builds a new adapter over the current allFriends and share flag rather than notifying the
     * old one, so the adapter's own selection state starts over.
     */
    private void setupView() {
        cityListAdapter = new ShareCircleSpaceAdapter(this, allFriends, share);
        city_container.setAdapter(cityListAdapter);
    }

    /**
     * Re-attaches the share listener that was removed on press, so the user can try again.
     */
    private void failure(String content) {
        ToastUtils.showToast(instance, content);
        tv_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_backtotop:
                city_container.smoothScrollToPosition(0);
                break;
            case R.id.tv_share:
                // The share listener is detached while the request runs so that repeated taps
                // cannot start a second chain. uploadFailure, failure and a non-OK return from the
                // detail screen re-attach it.
                if (TimerUtils.isFastClick()) {
                    tv_share.setOnClickListener(null);
                    if (share) {
                        intent = new Intent(instance, PersonalShareDetailActivity.class);
                        startActivityForResult(intent, 100);
                    } else {
                        // Joins the selected ids with commas, then deletes the final character.
                        // For example, ["12","7"] becomes "12,7," and then "12,7". The size check
                        // keeps the deletion off an empty builder.
                        if (CreateGroupModel.useridarray.size() != 0) {
                            CreateGroupModel.useridstr = new StringBuilder();
                            for (int i = 0; i < CreateGroupModel.useridarray.size(); i++) {
                                CreateGroupModel.useridstr.append(CreateGroupModel.useridarray.get(i));
                                CreateGroupModel.useridstr.append(",");
                            }
                            CreateGroupModel.useridstr.replace(CreateGroupModel.useridstr.length() - 1, CreateGroupModel.useridstr.length(), "");
                        }
                        submitConsolve();
                    }
                }
                break;
            // The button toggles on its current label. Both branches start from emptied
            // CreateGroupModel lists and a cleared adapter cancel set.
            case R.id.tv_manage:
                if (cityListAdapter == null) break;
                CreateGroupModel.useridarray = new ArrayList<>();
                CreateGroupModel.useridstr = new StringBuilder();
                cityListAdapter.cancel.clear();
                // Select-all adds every circle id to both id lists, then removes the first
                // circle's id from them and stores it as userSpaceId. For circles 5, 8 and 9 this
                // leaves ids 8 and 9 and sets userSpaceId to 5, while usernamearray keeps all
                // three names.
                if (tv_manage.getText().toString().equals("全选")) {
                    //全选
                    for (int i = 0; i < allFriends.size(); i++) {
                        ShareToInfoModel.useridarray.add("" + allFriends.get(i).getID());
                        ShareToInfoModel.usernamearray.add(allFriends.get(i).getName());
                        CreateGroupModel.useridarray.add("" + allFriends.get(i).getID());
                    }

                    if (!allFriends.isEmpty()) {
                        ShareToInfoModel.userSpaceId = "" + allFriends.get(0).getID();
                        CreateGroupModel.useridarray.remove("" + allFriends.get(0).getID());
                        ShareToInfoModel.useridarray.remove("" + allFriends.get(0).getID());
                    }

                    tv_manage.setText("全不选");
                    cityListAdapter.setIs_checkAll(true);
                    cityListAdapter.notifyDataSetChanged();
                } else {
                    // remove(Object) drops one occurrence per circle from each list. userSpaceId
                    // is cleared, and the label goes back to select-all.
                    for (int i = 0; i < allFriends.size(); i++) {
                        ShareToInfoModel.useridarray.remove("" + allFriends.get(i).getID());
                        ShareToInfoModel.usernamearray.remove(allFriends.get(i).getName());
                        CreateGroupModel.useridarray.remove("" + allFriends.get(i).getID());
                    }

                    ShareToInfoModel.userSpaceId = "";
                    tv_manage.setText("全选");
                    cityListAdapter.setIs_checkAll(false);
                    cityListAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Only request 100, the share detail screen, is handled. An OK result passes RESULT_OK up and
     * closes this screen; any other result re-enables the share button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 100) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 100) {
            tv_share.setOnClickListener(this);
        }
    }

    /**
     * Runs when submit's request errors or gets a non-200 or unparsable reply. By then
     * submitSuccess has already created the post, so this dismisses the dialog, shows the publish
     * toast and closes with RESULT_OK.
     */
    private void getShareInfoFailure() {
        pd.dismiss();
        ToastUtils.showToast(instance, "发布成功");
        setResult(RESULT_OK);
        if(!CreateGroupModel.useridstr.toString().equals("")){
            EventBus.getDefault().post(new RefreshFlyCircleEvent());
        }
        finish();
    }

    /**
     * Final step of the chain: links item xxId to the comma-separated circle ids in path, with the
     * user's id as both user and space id and an empty ShareGanyan value. On status 200 the
     * reply's picture, title, content and url fill a ShareModel stored in
     * ShareToInfoModel.shareData, tagged with xxId and PostModule.
     */
    private void submit(String path) {
        String url = StringUtils.SHARESPACECIRCLE + "?userID=" + userid + "&userSpaceID=" + userid + "&xxid=" + xxId +
                "&quanidStr=" + path + "&ShareGanyan=" + "&type=" + fabuOrShare;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                getShareInfoFailure();
            }

            @Override
            public void onResponse(String response) {
                //网络访问成功
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        shareModel = new ShareModel();
                        shareModel.setPicpath(jsonObject.getString("picpath"));
                        shareModel.setTitle(jsonObject.getString("title"));
                        shareModel.setContent(jsonObject.getString("content"));
                        shareModel.setUrl(jsonObject.getString("url"));
                        if (!PersonalReleaseModel.isVideo) {
                            // For a picture post, a YNPicCg of 400 only shows the server's YNCgMsg
                            // and the chain still continues. Any missing key throws JSONException,
                            // which takes the failure path.
                            if (jsonObject.getInt("YNPicCg") == 400) {
                                ToastUtils.showToast(instance, jsonObject.getString("YNCgMsg"));
                            }
                            shareModel.setVideo(false);
                        } else {
                            shareModel.setVideo(true);
                        }
                        ShareToInfoModel.shareData = shareModel;
                        ShareToInfoModel.shareData.setId("" + xxId);
                        ShareToInfoModel.shareData.setShareModule("PostModule");
                        uploadSuccess();
                    } else {
                        getShareInfoFailure();
                    }
                } catch (JSONException e) {
                    getShareInfoFailure();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Entry of the publish chain. When picNameList is non-empty, media is uploaded first, as video
     * or pictures by isVideo; otherwise the chain goes straight to submitSuccess. uploadType
     * records which branch ran and stays empty for a text-only post.
     */
    public void submitConsolve() {
        pd = ProgressDialog.show(instance, null, "正在发表中，请稍候...");
        pd.setCancelable(true);// 设置进度条是否可以按退回键取消
        pd.setCanceledOnTouchOutside(true);// 设置点击进度对话框外的区域对话框消失
        pd.show();
        if (PersonalReleaseModel.picNameList.size() > 0) {
            if (PersonalReleaseModel.isVideo) {
                uploadType = "video";
                uploadVideo();
            } else {
                uploadType = "picture";
                uploadImage();
            }

        } else
            submitSuccess();
    }

    String uploadType = "";

    /**
     * Creates the post from the user id and PersonalReleaseModel's title, content and path. A
     * status-200 reply yields the new xxid, which is stored and passed with the joined circle ids
     * to submit. Other statuses, bad JSON, errors and cancels all end in uploadFailure.
     */
    public void submitSuccess() {
        RequestParams params = new RequestParams(StringUtils.RELEASEPERSONALSPACE);
        params.setAsJsonContent(true);
        // build the body with JSONObject so user text is escaped properly
        JSONObject body = new JSONObject();
        try {
            // String.valueOf turns a null field into the text "null" instead of omitting the key.
            body.put("userID", String.valueOf(userid));
            body.put("title", String.valueOf(PersonalReleaseModel.title));
            body.put("XXcontent", String.valueOf(PersonalReleaseModel.content));
            body.put("Picpath", String.valueOf(PersonalReleaseModel.path));
            body.put("type", String.valueOf(uploadType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonData = body.toString();
        params.setBodyContent(jsonData);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("status") == 200) {
                        int id = object.getInt("xxid");
                        xxId = "" + id;

                        submit(CreateGroupModel.useridstr.toString());
                    } else {
                        uploadFailure(1);
                    }
                } catch (JSONException e) {
                    uploadFailure(2);
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploadFailure(3);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                uploadFailure(4);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Each caller passes its own mark. The body dismisses the dialog, re-attaches the share
     * listener and shows the same toast whatever the mark.
     */
    private void uploadFailure(int mark) {
        pd.dismiss();
        tv_share.setOnClickListener(this);
        ToastUtils.showToast(getApplicationContext(), "上传失败，请稍后再试 ");
    }

    /**
     * Posts RefreshFlyCircleEvent only when circle ids were joined, then asks whether to share
     * further. The positive choice hands shareData to MethodUtils.ShowShare and returns the
     * current intent; the negative choice returns RESULT_OK with no data. Both choices finish the
     * activity.
     */
    private void uploadSuccess() {
        pd.dismiss();
        if(!CreateGroupModel.useridstr.toString().equals("")){
            EventBus.getDefault().post(new RefreshFlyCircleEvent());
        }
        DialogUIUtils.showAlert(SelectCircleShareActivity.this, "提示", "发布成功，是否分享到微信等？", "", "", "去分享", "不用了", false, false, false, new DialogUIListener() {
            @Override
            public void onPositive() {
                MethodUtils.ShowShare = ShareToInfoModel.shareData;
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onNegative() {
                setResult(RESULT_OK);
                finish();
            }
        }).show();
    }


    /**
     * Sends the first picture name with the Base64 video as a hand-built JSON body. Any onSuccess
     * moves on to submitSuccess without reading the reply.
     */
    public void uploadVideo() {

        RequestParams params = new RequestParams(StringUtils.VIDEOUPLOADSPACE);
        params.setAsJsonContent(true);
        String picname = PersonalReleaseModel.picNameList.get(0);
        try {
            // the video is read on videoThread, which must have finished first
            if (videoThread != null) videoThread.join();
        } catch (InterruptedException e) {
        }
        // If the join is interrupted, whatever base64_video holds at that moment is sent.
        String base = base64_video;
        // NO_WRAP Base64 text contains no quotes or line breaks, so it can sit between the quotes
        // unchanged.
        String jsonData = "{\"videoname\":\"" + picname + "\",\"videodata\":\"" + base + "\"}";
        params.setBodyContent(jsonData);

        x.http().post(params, new org.xutils.common.Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                // Returning false ignores any cached reply, so only a network result reaches
                // onSuccess.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                submitSuccess();
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploadFailure(5);
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                uploadFailure(6);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Counts finished picture uploads for the current uploadImage run and is reset to 0 when a run
     * starts.
     */
    private int uploadedImageCount = 0;

    /**
     * Starts one POST per selected path at once, pairing each path with the picNameList name at
     * the same index, so picNameList needs at least as many entries as mSelectPath. With 3 images,
     * submitSuccess runs after the third success, in whatever order they complete. An error or
     * cancel calls uploadFailure while the other requests keep running.
     */
    public void uploadImage() {

        uploadedImageCount = 0;
        for (int i = 0; i < PersonalReleaseModel.mSelectPath.size(); i++) {
            final int finalI = i;
            String picname = PersonalReleaseModel.picNameList.get(i);
            String picdata = MethodUtils.Bitmap2StrByBase64(PersonalReleaseModel.mSelectPath.get(i));
            RequestParams params = new RequestParams(StringUtils.RELEASESPACEIMAGE);
            params.setAsJsonContent(true);
            String jsonData = "{\"picname\":\"" + picname + "\",\"picdata\":\"" + picdata + "\"}";
            params.setBodyContent(jsonData);

            x.http().post(params, new org.xutils.common.Callback.CacheCallback<String>() {

                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    // Each success is counted; only once every image has arrived does the chain
                    // move on to submitSuccess.
                    uploadedImageCount++;
                    if (uploadedImageCount == PersonalReleaseModel.mSelectPath.size()) {
                        submitSuccess();
                    }
                }


                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    uploadFailure(7);
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    uploadFailure(8);
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
}
