/*
 * Shows one post's video with its dianzan, collection and comment counts, and offers a comment
 * input, a bottom-sheet list, sharing and the dianzan and collection toggles. onCreate binds the
 * views, initView reads the intent extras, and initData requests the detail asynchronously.
 * itemsBean is set only when that response arrives, so the bottom-sheet, share and toggle paths do
 * nothing while it is null. A successful toggle updates itemsBean's count, the icon and its
 * boolean flag, then posts a DetailOperateEvent with state, an action name and position to the
 * default EventBus. The static instance serves as the Context for toasts, dialogs and helpers.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.interfaces.OnCheckRestrictionListener;
import com.example.admin.flycenterpro.interfaces.OnClickDeleteButtonListener;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceDetailModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.InputDialog;
import com.example.admin.flycenterpro.view.ListBottomSheetDialogFragment;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDetailVideoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Reassigned in onCreate and onResume, so it points at the detail screen shown most recently.
     * A callback that runs after this activity is destroyed gets whichever instance is current, or
     * null.
     */
    public static PersonalDetailVideoActivity instance = null;
    @Bind(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    Intent intent;
    /**
     * Post id from the intent, 0 when the extra is absent. The detail and collection requests send
     * it as xxid.
     */
    int xxId;
    /**
     * 0 means no fxid extra. initData then leaves fxid out of its URL, but the dianzan request
     * always sends it, for example "&fxid=0".
     */
    int fxId;
    /**
     * Read from preferences with a default of "0". onClick treats "" or "0" as not logged in.
     */
    String userid;
    OrientationUtils orientationUtils;
    @Bind(R.id.linear_input)
    LinearLayout linear_input;
    @Bind(R.id.iv_transfer)
    ImageView iv_transfer;
    @Bind(R.id.tv_transfer)
    TextView tv_transfer;

    @Bind(R.id.tv_inputCommen)
    TextView tv_inputCommen;

    @Bind(R.id.iv_dianzan)
    ImageView iv_dianzan;
    @Bind(R.id.tv_dianzan)
    TextView tv_dianzan;

    @Bind(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @Bind(R.id.tv_shoucang)
    TextView tv_shoucang;

    @Bind(R.id.iv_common)
    ImageView iv_common;
    @Bind(R.id.tv_common)
    TextView tv_common;

    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_submitcontent)
    TextView tv_submitcontent;

    @Bind(R.id.scroll_container)
    ScrollView scroll_container;

    /**
     * First item of the detail response. It stays null until initData's request succeeds with
     * status 200.
     */
    PersonalSpaceDetailModel.ItemsBean itemsBean;
    /**
     * -1 when the extra is missing. It is passed on unchanged in events, the comment dialog and
     * the delete call.
     */
    int position;
    /**
     * Must be present, because initData calls state.equals on it. "circleSpace" adds QuanID to the
     * detail request.
     */
    String state;
    /**
     * Both flags start false, are set from the detail response, and flip only after a toggle
     * request reports success. Each flag decides which response key the next toggle reads.
     */
    boolean isCollection = false;
    boolean isDianzan = false;
    String power;
    String quanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_detail_video);
        // Views must be bound before anything touches them, and instance is set before initView
        // uses it as the preferences Context.
        ButterKnife.bind(this);
        instance = this;
        initView();
        initData();
    }

    /*
    * 内容详情
    * */
    private void initData() {
        // For example, xxId 12, userid "7", fxId 0 and state "circleSpace" with quanId "3" give
        // PERSONALSPACEDETAIL + "?xxid=12&MyuserID=7&QuanID=3".
        String url = StringUtils.PERSONALSPACEDETAIL + "?xxid=" + xxId + "&MyuserID=" + userid;
        if (fxId != 0) {
            url = url + "&fxid=" + fxId;
        }

        if (state.equals("circleSpace")) {
            url = url + "&QuanID=" + quanId;
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // A parse failure, an empty or null items list, or a null field throws inside this
                // try and shows the load-failure toast. A non-200 status leaves the screen as it
                // is and shows no message.
                try {
                    PersonalSpaceDetailModel personalInfoModel = gson.fromJson(response, PersonalSpaceDetailModel.class);
                    if (personalInfoModel.getStatus() == 200) {
                        itemsBean = personalInfoModel.getItems().get(0);
                        showOrHidden();
                        init(itemsBean.getVideoPicUrl(), itemsBean.getVideoUrl());
                        tv_dianzan.setText("" + itemsBean.getDianzanCount());
                        tv_common.setText("" + itemsBean.getPinglunCount());
                        tv_shoucang.setText("" + itemsBean.getShoucangCount());
                        // toLowerCase lets "YES" or "Yes" match too. Any other value, or null,
                        // leaves the flag false and the default icon in place.
                        if (itemsBean.getDZChushiState() != null && itemsBean.getDZChushiState().toLowerCase().equals("yes")) {
                            isDianzan = true;
                            iv_dianzan.setImageResource(R.mipmap.icon_ydzxqq);
                        }
                        if (itemsBean.getSCChushiState() != null && itemsBean.getSCChushiState().toLowerCase().equals("yes")) {
                            isCollection = true;
                            iv_shoucang.setImageResource(R.mipmap.icon_yscxqq);
                        }
                        tv_content.setText(itemsBean.getXXcontent());
                    }

                } catch (Exception e) {
                    ToastUtils.showToast(instance, "加载失败");
                }
            }
        });
    }
    /*
    * 动态显示隐藏点赞、收藏、评论数量
    * */
    private void showOrHidden() {
        // A count of 0 or less hides its number completely (GONE), leaving the icon on its own.
        // The method runs after every count change, so a toggle from 1 to 0 removes the number.
        if (itemsBean.getPinglunCount() > 0) {
            tv_common.setVisibility(View.VISIBLE);
        } else {
            tv_common.setVisibility(View.GONE);
        }
        if (itemsBean.getDianzanCount() > 0) {
            tv_dianzan.setVisibility(View.VISIBLE);
        } else {
            tv_dianzan.setVisibility(View.GONE);
        }
        if (itemsBean.getShoucangCount() > 0) {
            tv_shoucang.setVisibility(View.VISIBLE);
        } else {
            tv_shoucang.setVisibility(View.GONE);
        }
    }

    private void initView() {
        intent = getIntent();
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        xxId = intent.getIntExtra("xxId", 0);
        fxId = intent.getIntExtra("fxId", 0);
        position = intent.getIntExtra("position", -1);
        state = intent.getStringExtra("state");
        power = intent.getStringExtra("power");
        quanId = intent.getStringExtra("quanId");
    }

    /**
     * path is the cover image and url is the video. Playback starts at the end through
     * startPlayLogic, after the cover, buttons and orientation helper are set up. This runs only
     * once the detail has loaded, so orientationUtils is null until then, which is why
     * onBackPressed and onDestroy check it.
     */
    private void init(String path, String url) {

        //设置播放URL
        videoPlayer.setUp(url, true, "");

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Glide.with(instance).load(path).into(imageView);
        videoPlayer.setThumbImageView(imageView);

        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);

        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        //设置触摸显示控制ui的消失
        videoPlayer.setIsTouchWiget(true);

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            // Sends the player's own back button through onBackPressed, so in landscape it first
            // returns to portrait instead of finishing.
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all videos in the shared player manager. instance is cleared only if no newer
        // detail activity has taken it over.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Clearing the player callbacks before finishing keeps them from reaching this closing
        // activity.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    @OnClick({R.id.iv_shoucang/*收藏*/,R.id.tv_inputCommen/*评论*/
            ,R.id.iv_common
            ,R.id.iv_transfer /*转发*/
            ,R.id.iv_dianzan//点赞
    })
    public void onClick(View view){
        // One handler for the five bound views, with the case chosen by view id. Only the
        // collection and dianzan cases require a login; without one they show the login prompt.
        switch (view.getId()){
            case R.id.iv_shoucang:
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                    return;
                }
                //调收藏接口，更改收藏状态
                changeCollectionData();
                break;
            case R.id.iv_dianzan:
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    changeDianzanData();
                }
                break;
            case R.id.tv_inputCommen:
                // The comment dialog opens even before the detail loads. It receives xxId, fxId,
                // state, position and the listeners callback, which raises the local comment
                // count.
                InputDialog inputCommon = new InputDialog(instance,instance,
                        xxId,fxId,listeners,"","0",state,position
                );
                Window window = inputCommon.getWindow();
                window.getAttributes();
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                inputCommon.show();
                break;
            case R.id.iv_common:
                if (itemsBean == null) {
                    break;
                }
                // The bottom sheet is given the loaded post's user id.
                ListBottomSheetDialogFragment listBottomSheetDialogFragment = new ListBottomSheetDialogFragment(itemsBean.getUser_id());
                listBottomSheetDialogFragment.show(getSupportFragmentManager(),"");
                break;
            case R.id.iv_transfer:
                if (itemsBean == null) {
                    break;
                }
                shareClick();
                break;
        }

    }

    private void shareClick() {
        ShareModel shareModel = new ShareModel();
        // A post with no video URL shares its first picture's path, or "" when it has no pictures,
        // marked as not a video. Otherwise the video cover is shared and marked as a video. For
        // example, videoUrl "" with two pictures shares the first picture's path with video false.
        if (itemsBean.getVideoUrl() == null ||  itemsBean.getVideoUrl().equals("")) {
            if (itemsBean.getPicitems() != null && itemsBean.getPicitems().size() != 0) {
                shareModel.setPicpath(itemsBean.getPicitems().get(0).getPath());
            } else {
                shareModel.setPicpath("");
            }
            shareModel.setVideo(false);
        } else {
            shareModel.setPicpath(itemsBean.getVideoPicUrl());
            shareModel.setVideo(true);
        }
        if (itemsBean.getTitle() != null && !itemsBean.getTitle().equals("")) {
            shareModel.setTitle(itemsBean.getTitle());
        } else {
            shareModel.setTitle(itemsBean.getTitle());
        }
        shareModel.setUrl(itemsBean.getUrl());
        shareModel.setContent(itemsBean.getXXcontent());
        shareModel.setTaUserId(itemsBean.getUser_id() + "");
        shareModel.setTaUserName(itemsBean.getUserName());
        shareModel.setId(xxId + "");
        shareModel.setShareModule("PostModule");

        // Besides the model, the sheet receives state and the delete listener, and can only be
        // closed through its own controls.
        ShareSheetDialog shareSheetDialog = new ShareSheetDialog(instance,instance);
        shareSheetDialog.builder()
                .setTitle("")
                .setState(state)
                .setListener(deleteButtonListener)
                .setShareModel(shareModel)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * The sheet's position argument is not used; the activity's position field is sent instead,
     * together with state and the post's xxid.
     */
    OnClickDeleteButtonListener deleteButtonListener = new OnClickDeleteButtonListener() {
        @Override
        public void onDeleteClick(int position) {
            NetConnectionUtils.deleteCircle(instance,state,itemsBean.getXxid(),PersonalDetailVideoActivity.this.position);
        }
    };


    /*
     * 点赞、取消点赞
     * */
    public void changeDianzanData() {
        if (itemsBean == null) {
            return;
        }
        // Unlike initData, fxid is always appended here, and xxid comes from the loaded item
        // rather than the intent.
        String url = StringUtils.PERSONALSPACEDIANZAN + "?userId=" + userid + "&xxid=" + itemsBean.getXxid() + "&fxid=" + fxId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);

                    // The flag decides which key is read. When it is set, a QuxiaoDz of 0 means
                    // the undo failed; otherwise a DianZan of 0 means failure. Any nonzero value
                    // counts as success and moves the count by one, for example 5 to 6. A missing
                    // key throws JSONException before anything changes, and the exception is only
                    // printed.
                    if (isDianzan) {
                        int QuxiaoDz = jsonObject.getInt("QuxiaoDz");
                        if (QuxiaoDz == 0) {
                            ToastUtils.showToast(instance, "取消点赞失败");
                        } else {
                            itemsBean.setDianzanCount(itemsBean.getDianzanCount() - 1);
                            tv_dianzan.setText(itemsBean.getDianzanCount() + "");
                            iv_dianzan.setImageResource(R.mipmap.icon_wdzxqq);
                            isDianzan = !isDianzan;
                            // 发送EventBus（取消点赞，刷新界面）
                            EventBus.getDefault().post(new DetailOperateEvent(state, "cancelDianzan", position));
                        }
                    } else {
                        int DianZan = jsonObject.getInt("DianZan");
                        if (DianZan == 0) {
                            ToastUtils.showToast(instance, "点赞失败");
                        } else {
                            itemsBean.setDianzanCount(itemsBean.getDianzanCount() + 1);
                            tv_dianzan.setText(itemsBean.getDianzanCount() + "");
                            iv_dianzan.setImageResource(R.mipmap.icon_ydzxqq);
                            isDianzan = !isDianzan;
                            // 发送EventBus（点赞，刷新界面）
                            EventBus.getDefault().post(new DetailOperateEvent(state, "dianzan", position));
                        }
                    }
                    // ISLOGOUT is set after every response that parses, success or failure.
                    // showOrHidden then re-applies visibility for the new count.
                    MethodUtils.ISLOGOUT = true;
                    showOrHidden();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
    * 收藏或取消收藏接口
    * */
    public void changeCollectionData() {
        if (itemsBean == null) {
            return;
        }
        // This request uses the intent's xxId. fxid depends on YN_zhuanfa: "no" in any case sends
        // an empty fxid, any other value sends fxId, and null leaves the parameter out.
        String url = StringUtils.PERSONALSPACESHOUCANG + "?userId=" + userid + "&xxid=" + xxId;
        if (itemsBean.getYN_zhuanfa() != null) {
            if (itemsBean.getYN_zhuanfa().toLowerCase().equals("no")) {
                url = url + "&fxid=";
            } else {
                url = url + "&fxid=" + fxId;
            }
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    // Success needs status 200 and a QuxiaoSC or ShouCang value of exactly 1. For
                    // example, with isCollection true and QuxiaoSC 1, a count of 4 becomes 3. A
                    // non-200 status changes nothing and shows no toast.
                    if (object.getInt("status") == 200) {
                        if (isCollection) {
                            int QuxiaoSC = object.getInt("QuxiaoSC");
                            if (QuxiaoSC == 1) {
                                itemsBean.setShoucangCount(itemsBean.getShoucangCount() - 1);
                                tv_shoucang.setText(itemsBean.getShoucangCount() + "");
                                iv_shoucang.setImageResource(R.mipmap.icon_wscxqq);
                                isCollection = !isCollection;
                                // 发送EventBus（取消收藏，刷新界面）
                                EventBus.getDefault().post(new DetailOperateEvent(state, "cancelCollection", position));
                            } else {
                                ToastUtils.showToast(instance, "取消收藏失败");
                            }
                        } else {
                            int ShouCang = object.getInt("ShouCang");
                            if (ShouCang == 1) {
                                itemsBean.setShoucangCount(itemsBean.getShoucangCount() + 1);
                                tv_shoucang.setText(itemsBean.getShoucangCount() + "");
                                iv_shoucang.setImageResource(R.mipmap.icon_yscxqq);
                                isCollection = !isCollection;
                                EventBus.getDefault().post(new DetailOperateEvent(state, "collection", position));
                            } else {
                                ToastUtils.showToast(instance, "收藏失败");
                            }
                        }
                        // Unlike the dianzan path, ISLOGOUT is set only when the status is 200.
                        MethodUtils.ISLOGOUT = true;
                        showOrHidden();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Passed to InputDialog. Each callback adds one comment to the local count, for example 3
     * becomes 4, and re-applies visibility; before the post has loaded there is no count.
     */
    OnCheckRestrictionListener listeners = new OnCheckRestrictionListener() {
        @Override
        public void onItemCheckClick(String response) {
            if (itemsBean == null) {
                return;
            }
            itemsBean.setPinglunCount(itemsBean.getPinglunCount()+1);
            tv_common.setText(""+itemsBean.getPinglunCount());
            showOrHidden();
        }
    };
}
