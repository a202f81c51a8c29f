/*
 * Lets a user write a post of text plus photos or one video, and publishes it in stages. Media
 * come from permission-gated pickers, the camera screen or the trimmer, all of which land in
 * onActivityResult. A video is compressed on a worker thread; mHandler then adds the compressed
 * file to mSelectPath, and a second worker encodes it into base64_video. On release, submitJudge
 * checks the input, judgeImage names the files and fills the static PersonalReleaseModel, and
 * submitConsolve uploads the media before submitSuccess posts the text. The returned xxid feeds
 * submit, which fetches share data; pd is the progress dialog shared by all these steps.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import com.dou361.dialogui.listener.DialogUIListener;
import com.esay.ffmtool.FfmpegTool;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.JCCameraActivity;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.adapter.AddImageReleaseAdapter;
import com.example.admin.flycenterpro.eventbus.RefreshFlyCircleEvent;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.model.Image;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalReleaseModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.trimmer_video.TrimmerActivity;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ThumbnailUtil;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Also serves as the adapter's delete callback and as the EasyPermissions callback, so permission
 * request codes 100 to 400 come back in onPermissionsGranted.
 */
public class PersonalSpaceReleaseActivity extends AppCompatActivity implements View.OnClickListener, AddImageReleaseAdapter.Callback,
        EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreate and used as the Context for dialogs, intents, toasts and preferences. It
     * holds the most recently created instance.
     */
    public static PersonalSpaceReleaseActivity instance = null;
    /**
     * Reused for each screen this activity starts. uploadSuccess hands back whichever intent was
     * last built here.
     */
    Intent intent;
    @Bind(R.id.gv_image)
    GridView mGridView;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_release)
    TextView tv_release;
    @Bind(R.id.et_content)
    EditText et_content;
    /**
     * Trimmed post text. It is set by submitJudge and passed on when the 666 message is handled.
     */
    String content;
    @Bind(R.id.ll_selectPhoto)
    LinearLayout ll_selectPhoto;
    AddImageReleaseAdapter adapter;
    /**
     * Launch mode from the "type" extra. The code handles "dongtai", "jobposition", "photo" and
     * "video". init calls type.equals, so the extra is required.
     */
    String type;
    /**
     * Comma-joined id string that submit builds from typeId and topicId, then sends as quanidStr.
     */
    String path;
    int typeId;
    @Bind(R.id.rl_video_thumb)
    CardView rl_video_thumb;
    @Bind(R.id.iv_video_thumb)
    ImageView iv_video_thumb;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.rl_select_topic)
    RelativeLayout rl_select_topic;
    @Bind(R.id.iv_icon)
    ImageView iv_icon;
    @Bind(R.id.tv_topicname)
    TextView tv_topicname;
    @Bind(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Local paths of the chosen media, in grid order. The grid's add cell sits at index size().
     * For a video, the list holds only the compressed file, which mHandler adds once compression
     * finishes.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Picker results. dataDelete removes by the same position as in mSelectPath, so the two lists
     * must stay in step.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Upload names built by judgeImage, one per mSelectPath entry and in the same order.
     * uploadImage pairs them by index.
     */
    List<String> picNameList = new ArrayList<>();
    String filename;
    ShareModel shareModel;
    private String userid;
    /**
     * Formatted length of the compressed or trimmed video, sent as VideoDuration. Posts without a
     * video never set it, and videoDuration + "" then sends the text null.
     */
    String videoDuration;
    ExecutorService executorService = Executors.newFixedThreadPool(3);
    /**
     * Path of the trimmed file returned by the trimmer (request code 8).
     */
    private String videoUrl = "";

    private ProgressDialog pd;
    /**
     * Compressed videos go to the public Downloads directory. The path is taken when the activity
     * object is constructed.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    int topicId = 0;//默认话题是0，即不参与话题
    String topicName = "";
    FfmpegTool ffmpegTool;

    /**
     * Trimmer outcome: true means a trimmed file came back in VideoUrl. A missing extra reads as
     * false.
     */
    private Boolean trimmerType;
    /**
     * Encoded video. videoThread writes it and uploadVideo reads it after joining that thread.
     */
    private String base64_video = "";
    Thread videoThread;
    /**
     * Created on the main thread, so its messages are handled there. submitJudge posts 666 so that
     * judgeImage runs in a later pass of the main loop.
     */
    private Handler handler = new Handler() {//声明一个handler

        @Override

        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // 666 is the only code acted on; any other message is ignored.
            if (msg.what == 666) {
                judgeImage(content);
            }
        }

    };
    /**
     * Set to "video" or "picture" by submitConsolve and sent as type. It stays "" for a post with
     * text only.
     */
    String uploadType = "";
    /**
     * Id of the new post, taken from the xxid field of submitSuccess's response and sent by
     * submit.
     */
    String xxId = "";
    /**
     * Bundle key that carries the picked video's path to TrimmerActivity.
     */
    String VIDEO_PATH_KEY = "video-file-path";
    /**
     * Request code for the trimmer; onActivityResult handles it as case 8.
     */
    int VIDEO_TRIM_REQUEST_CODE = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_space_release);
        // Binding must come before init, because init and refreshTopic use these views at once.
        ButterKnife.bind(this);
        // Assigned before init, which uses instance as the Context for preferences and the
        // adapter.
        instance = this;
        checkPermission();
        init();
    }


    /**
     * Asks for storage write access only when it is not already held. The toast shows only when
     * the platform says a rationale is due.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            // Request code 2 matches no branch in onPermissionsGranted, so a grant here only
            // allows access and starts nothing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }
    }

    /**
     * 1.设置标题
     * 2.获取参数type
     */
    public void init() {
        ffmpegTool = FfmpegTool.getInstance(this);
        tv_title.setText("");
        // A missing "type" extra leaves this null, and the type.equals call further down then
        // throws.
        type = getIntent().getStringExtra("type");
        typeId = getIntent().getIntExtra("typeId", 0);
        topicId = getIntent().getIntExtra("topicId", 0);
        // May be null when absent. refreshTopic shows it only when topicId is nonzero.
        topicName = getIntent().getStringExtra("topicName");
        // Runs after the topic extras are read, so the row reflects a topic passed in at launch.
        refreshTopic();
        // Stored user id, "0" if none is saved. It is sent with every request below.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        iv_leftback.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        rl_video_thumb.setOnClickListener(this);

        tv_release.setVisibility(View.VISIBLE);
        iv_rightmenu.setVisibility(View.GONE);
        iv_delete.setOnClickListener(this);
        rl_select_topic.setOnClickListener(this);
        // The video card stays hidden until compression or trimming produces a video.
        rl_video_thumb.setVisibility(View.GONE);
        initGridView();
        // Photo and video posts limit the text to 20 characters. Other types keep the layout's own
        // settings.
        if (type.equals("photo") || type.equals("video")) {
            et_content.setHint("说说你此刻的感受吧... (20字以内)");
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    //1.初始化gridview，设置gridview的adapter
    public void initGridView() {
        //设置Adapter
        adapter = new AddImageReleaseAdapter(instance, this, 9);
        // The adapter gets this activity as its delete callback and 9 as its limit, matching the
        // nine passed to the photo picker.
        mGridView.setAdapter(adapter);

        //注册监听时间，动态设置item大小
        ViewTreeObserver vto = mGridView.getViewTreeObserver();
        // Item size needs the grid's measured width, so it is set after the first layout. The
        // listener then removes itself and runs only once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int width = mGridView.getWidth();
                int height = mGridView.getHeight();
                int columnSpace = getResources().getDimensionPixelOffset(R.dimen.shadow_width);
                // Three columns with eight gaps of shadow_width subtracted. For example, with a
                // width of 1080 and a gap of 10: (1080 - 80) / 3 = 333 pixels.
                int w = (width - (columnSpace * 8)) / 3;
                adapter.setItemSize(w);
                // The removal method was renamed at JELLY_BEAN. The older name is used below that
                // level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        //设置点击个事件
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size is the trailing add cell. Lower positions are
                // chosen images and open the viewer.
                if (position == mSelectPath.size()) {
                    // Once anything is chosen, every type gets the two-item sheet, and type alone
                    // decides photo or video. Only an empty dongtai or jobposition post offers
                    // both kinds.
                    if (mSelectPath.size() > 0) {
                        selectPhotoTake();
                    } else if (type.equals("dongtai")) {
                        selectPhotoshop();
                    } else if (type.equals("jobposition")) {
                        selectPhotoshop();
                    } else if (type.equals("photo")) {//上传照片
                        selectPhotoTake();
                    } else if (type.equals("video")) {//上传视频
                        selectPhotoTake();
                    }
                } else {
                    imageClick(position);
                }
            }
        });
    }

    /**
     * Position 0 shoots and position 1 picks from the album. In video mode both lead to the video
     * routes, otherwise to the photo routes.
     */
    private void selectPhotoTake() {
        List<TieBean> items = new ArrayList<TieBean>();
        items.add(new TieBean("现在拍摄"));
        items.add(new TieBean("从相册选"));
        DialogUIUtils.showSheet(instance, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                switch (position) {
                    case 0:
                        if (type.equals("video")) {
                            takePictureAndVideo();
                        } else {
                            takePhotos();
                        }
                        break;
                    case 1:
                        if (type.equals("video")) {
                            selectVideo();
                        } else {
                            selectPhotos();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onBottomBtnClick() {
            }

        }).show();
    }

    /**
     * Positions 0 to 3 map to: take photo, record with the camera screen, pick photos, pick a
     * video.
     */
    private void selectPhotoshop() {
        List<TieBean> items = new ArrayList<TieBean>();
        items.add(new TieBean("拍照"));
        items.add(new TieBean("拍摄"));
        items.add(new TieBean("图片"));
        items.add(new TieBean("视频"));
        DialogUIUtils.showSheet(instance, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // Logs the tapped position for debugging only.
                Log.e("isis", position + "  点击");
                switch (position) {
                    case 0:
                        takePhotos();
                        break;
                    case 1:
                        takePictureAndVideo();
                        break;
                    case 2:
                        selectPhotos();
                        break;
                    case 3:
                        selectVideo();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onBottomBtnClick() {
            }

        }).show();
    }

    /**
     * 查看已选的多张图片
     */
    private void imageClick(int currentItem) {
        // Passes the whole path list and the tapped index, so the viewer opens at that image.
        intent = new Intent(instance, PhotoViewMineActivity.class);
        intent.putExtra("PhotoList", mSelectPath);
        intent.putExtra("Index", currentItem);
        startActivity(intent);
    }

    /**
     * Forwarding lets EasyPermissions match the result and call onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Each request code starts the action that asked for it. Code 100 and code 200 open the
        // multi-picker, seeded with the current selectList and capped at nine, differing only in
        // the boolean flag.
        if (requestCode == 100) {
            MethodUtils.selectPhotoMulti(instance, selectList, true, 9);
        } else if (requestCode == 200) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = new Date(System.currentTimeMillis());
            String timestamp = formatter.format(curDate);
            int randomNumber = FileUtils.randomNum();
            filename = "android" + timestamp + randomNumber + ".jpg";
            MethodUtils.selectPhotoMulti(instance, selectList, false, 9);
        } else if (requestCode == 300) {
            // 188 is the request code that onActivityResult handles for picker results.
            MethodUtils.selectVideo(instance, 188);
            DateUtils.isConversation = false;
        } else if (requestCode == 400) {//视频或者拍摄
            // The camera screen answers request 800 with result code 101, carrying a video url or
            // a photo path. "onlyVideo" limits it to recording in video mode.
            Intent intent = new Intent(instance, JCCameraActivity.class);
            if (type.equals("video")) {//选择视频
                intent.putExtra("onlyVideo", true);
            }
            startActivityForResult(intent, 800);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial sends the user to the app settings screen. An ordinary denial
        // does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * 相册
     * 相机权限和拍照权限
     */
    private void selectPhotos() {
        try {
            // When the permissions are already held, EasyPermissions reports them granted at once,
            // so the album opens without a prompt.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), 100, MethodUtils.PERMS_WRITE2);
        } catch (SecurityException e) {
            ToastUtils.showToast(instance, "异常");
        }
    }

    private void takePhotos() {
        try {
            // Request code 200: the camera route for photos.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), 200, MethodUtils.PERMS_WRITE1);
        } catch (SecurityException e) {
            ToastUtils.showToast(instance, "异常");
        }
    }

    private void selectVideo() {
        //视频权限
        try {
            // Request code 300 opens the single video picker.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), 300, MethodUtils.PERMS_WRITE2);
        } catch (SecurityException e) {
            ToastUtils.showToast(instance, "异常");
        }
    }

    private void takePictureAndVideo() {
        //拍视频权限
        try {
            // Request code 400 opens the camera screen. It uses the camera rationale text. A
            // SecurityException is dropped without a message.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storagecamera), 400, MethodUtils.PERMS_WRITE3);
        } catch (SecurityException e) {
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                giveup();
                break;
            case R.id.rl_video_thumb://视频播放
                intent = new Intent(instance, VideoPlayerActivity.class);
                // The card is shown only after a video path has been added, so index 0 is the
                // video to play.
                if (TextUtils.isEmpty(mSelectPath.get(0))) {
                    ToastUtils.showToast(instance, "视频不存在");
                    return;
                }
                intent.putExtra("videoUrl", mSelectPath.get(0));
                startActivity(intent);
                break;
            case R.id.iv_delete://视频删除
                // Replaces both lists instead of clearing them and brings back the add area. The
                // grid redraws empty.
                selectList = new ArrayList<LocalMedia>();
                mSelectPath = new ArrayList<>();
                ll_selectPhoto.setVisibility(View.VISIBLE);
                rl_video_thumb.setVisibility(View.GONE);
                adapter.setData(toImages(mSelectPath));
                adapter.notifyDataSetChanged();
                break;
            case R.id.rl_select_topic://选择话题
                intent = new Intent(instance, SelectTopicActivity.class);
                // The topic screen answers with request code 1000, which updates topicId and
                // topicName.
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_release:
                // Submits only when MethodUtils.isFastClick returns true. The 100 ms delay defers
                // submitJudge to a later pass of the main loop.
                if (MethodUtils.isFastClick()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitJudge();
                        }
                    }, 100);
                }
                break;
        }
    }

    //提交之前判断
    private void submitJudge() {
        // Reads the text at submit time, trimmed. A post of spaces only counts as empty.
        content = et_content.getText().toString().trim();
        // dongtai and jobposition need text or media. photo and video need at least one entry in
        // mSelectPath, and text alone is not enough. Any other type submits nothing.
        if (type.equals("dongtai") || type.equals("jobposition")) {
            if (content.equals("") && mSelectPath.size() <= 0) {
                ToastUtils.showToast(instance, "至少填写一项内容");
                return;
            }
            handler.sendEmptyMessage(666);
        } else if (type.equals("photo")) {
            if (mSelectPath.size() > 0) {
                handler.sendEmptyMessage(666);
            } else {
                ToastUtils.showToast(instance, "请选择图片");
                return;
            }
        } else if (type.equals("video")) {
            // A video enters mSelectPath only when compression completes, so releasing during
            // compression reports that no video is chosen.
            if (mSelectPath.size() > 0) {
                handler.sendEmptyMessage(666);
            } else {
                ToastUtils.showToast(instance, "请选择视频");
                return;
            }
        }
    }

    //生成上传文件名并保存发布数据
    private void judgeImage(String content) {
        // The dialog stays up until an upload step fails or the share step finishes.
        pd = ProgressDialog.show(instance, null, "正在发表中，请稍候...");
        StringBuilder path = new StringBuilder();
        // Names are made afresh on each submit, so a retry after a failed upload names only the
        // files it sends.
        picNameList = new ArrayList<>();
        if (mSelectPath.size() > 0) {//拼接picNAme,图片名称用|分割
            for (int i = 0; i < mSelectPath.size(); i++) {
                // Takes the text after the last dot: "/x/clip.mp4" gives "mp4". With no dot,
                // lastIndexOf gives -1, so the whole path is used.
                String suffix = mSelectPath.get(i).substring(mSelectPath.get((i)).lastIndexOf(".") + 1, mSelectPath.get(i).length());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                Date curDate = new Date(System.currentTimeMillis());
                String timestamp = formatter.format(curDate);
                int randomNumber = FileUtils.randomNum();
                // Built as "android", then a yyyyMMddHHmmss stamp, then FileUtils.randomNum(),
                // then the suffix. Files named within the same second differ only by the random
                // part.
                String filename = "android" + timestamp + randomNumber + "." + suffix;
                picNameList.add(filename);
            }

            if (picNameList.size() > 0) {
                for (int m = 0; m < picNameList.size(); m++) {
                    path.append(picNameList.get(m)).append("|");
                }
                // Drops the trailing separator, so "a.jpg|b.png|" becomes "a.jpg|b.png". With no
                // media, path stays empty.
                path.replace(path.length() - 1, path.length(), "") ;
            }
        }
        // The upload methods and submitSuccess read these static fields, not the activity's own.
        // The list object itself is shared, not copied.
        PersonalReleaseModel.mSelectPath = mSelectPath;
        PersonalReleaseModel.picNameList = picNameList;
        PersonalReleaseModel.content = content;
        PersonalReleaseModel.path = path;
        PersonalReleaseModel.topicId = topicId;
        PersonalReleaseModel.releaseType = type;
        submitConsolve();
    }

    /**
     * 分享
     *
     */
    private void submit() {
        // Joins typeId and topicId into quanidStr. For example, typeId 5 and topicId 12 give
        // "5,12".
        if (typeId != 0) {
            path = "" + typeId;
        }
        if (topicId != 0) {
            path = path + "," + topicId;
        }
        // Everything goes as query parameters. ShareGanyan is left empty and type is fixed to
        // fabuShare.
        String url = StringUtils.SHARESPACECIRCLE + "?userID=" + userid + "&userSpaceID=" + userid + "&xxid=" + xxId + "&quanidStr=" + path + "&ShareGanyan=&type=fabuShare";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failing to get share data still ends the screen as published, because the post
                // already exists by now.
                getShareInfoFailure();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Needs status 200. Each field is read with getString or getInt, so a missing
                    // key throws JSONException and takes the failure route.
                    if (jsonObject.getInt("status") == 200) {
                        shareModel = new ShareModel();
                        shareModel.setPicpath(jsonObject.getString("picpath"));
                        shareModel.setTitle(jsonObject.getString("title"));
                        shareModel.setContent(jsonObject.getString("content"));
                        shareModel.setUrl(jsonObject.getString("url"));
                        // For a post with images, a YNPicCg of 400 shows the server's YNCgMsg as a
                        // toast but does not stop the flow.
                        if (!PersonalReleaseModel.isVideo) {//上传的是图片
                            if (jsonObject.getInt("YNPicCg") == 400) {
                                ToastUtils.showToast(instance, jsonObject.getString("YNCgMsg"));
                            }
                            shareModel.setVideo(false);
                        } else {//如果是视频
                            shareModel.setVideo(true);
                        }
                        // Stored statically so that uploadSuccess can hand it to the share step
                        // through MethodUtils.ShowShare.
                        ShareToInfoModel.shareData = shareModel;
                        ShareToInfoModel.shareData.setId(xxId + "");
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

    //分享失败
    private void getShareInfoFailure() {
        // Reached only after submitSuccess has created the post, so it reports success, sets
        // RESULT_OK and closes the screen.
        pd.dismiss();
        ToastUtils.showToast(instance, "发布成功");
        setResult(RESULT_OK);
        //刷新列表
        if (!CreateGroupModel.useridstr.toString().equals("")) {
            EventBus.getDefault().post(new RefreshFlyCircleEvent());
        }
        finish();
    }

    /**
     * 判断是图片还是视频，如果是图片，接着上传图片
     * 如果是视频，上传视频
     * 如果没有图片和视频，直接上传
     */
    public void submitConsolve() {
        // An empty name list means a post with text only, which goes straight to submitSuccess.
        // Otherwise the static isVideo flag, set when the media were chosen, picks the upload.
        if (PersonalReleaseModel.picNameList.size() > 0) {//图片或者视频上传
            if (PersonalReleaseModel.isVideo) {//视频
                uploadType = "video";
                uploadVideo();
            } else {//如果是图片
                uploadType = "picture";
                uploadImage();
            }
        } else {//上传成功
            submitSuccess();
        }
    }


    /**
     * Reads and encodes the file on a worker thread, off the UI thread. The result goes into
     * base64_video, which uploadVideo sends once the thread has finished. If the file is missing,
     * the previous value is kept.
     */
    private void formatBase64(final String path) {
        // Each call replaces videoThread, so uploadVideo waits only for the latest encoding.
        videoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(path);
                    if (file.exists()) {
                        base64_video = fileToBase64(file);
                    } else {
                        ToastUtils.showToast(instance, "文件不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        videoThread.start();
    }

    /**
     * Sizes the buffer from available() and encodes what one read returns. It returns null if the
     * file cannot be opened or read.
     */
    public String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            // NO_WRAP keeps the output on one line. The Base64 alphabet has no quote or backslash,
            // so the result can sit inside a JSON string without escaping.
            base64 = Base64.encodeToString(bytes, 0, length, Base64.NO_WRAP);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    @Override
    public void onBackPressed() {
        giveup();
    }

    /**
     * 放弃发帖提醒
     */
    private void giveup() {
        // Confirming finishes without setting a result. Cancelling keeps the draft as it is.
        DialogUIUtils.showAlert(instance, "提示", "要放弃发帖吗？", "", "", "确认", "取消", false, false, true, new DialogUIListener() {
            @Override
            public void onPositive() {
                finish();
            }

            @Override
            public void onNegative() {
            }
        }).show();
    }


    /*
      更新话题显示
       */
    private void refreshTopic() {
        // 0 shows the default prompt, grey text and the tip. Any other id shows topicName in blue
        // and hides the tip.
        if (topicId == 0) {
            tv_topicname.setText("参与话题");
            tv_topicname.setTextColor(getResources().getColor(R.color.font_gray2));
            iv_icon.setImageResource(R.mipmap.icon_cyhtwxq);
            tv_tips.setVisibility(View.VISIBLE);
        } else {
            tv_topicname.setText(topicName);
            tv_topicname.setTextColor(getResources().getColor(R.color.font_blue8));
            iv_icon.setImageResource(R.mipmap.icon_yxhtxq);
            tv_tips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // Only RESULT_OK, 101 (camera) and 103 (camera failure) are handled. Any other result is
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://选择照片和视频 。相册选择器
                    mSelectPath = new ArrayList<>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Rebuilt from the picker's results, replacing any earlier selection. The
                    // order follows the picker.
                    for (int m = 0; m < selectList.size(); m++) {
                        mSelectPath.add(selectList.get(m).getPath());
                    }
                    // The first item's type decides the whole selection. A value of 1 is handled
                    // as pictures, and the grid shows them.
                    if (PictureMimeType.isPictureType(selectList.get(0).getPictureType()) == 1) {//如果是图片
                        PersonalReleaseModel.isVideo = false;
                        ll_selectPhoto.setVisibility(View.VISIBLE);
                        adapter.setData(toImages(mSelectPath));
                    } else {//是视频
                        // Video mode skips trimming. The list is emptied so that mHandler can add
                        // the compressed file as the only entry.
                        if (type.equals("video")) {
                            PersonalReleaseModel.isVideo = true;
                            compressVideo(mSelectPath.get(0));
                            mSelectPath = new ArrayList<>();
                            return;
                        }
                        //如果是视频，大于15秒，需要裁剪
                        if (DateUtils.timeParsea(selectList.get(0).getDuration()) > 15.99) {
                            Intent intent = new Intent(instance, TrimmerActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString(VIDEO_PATH_KEY, mSelectPath.get(0));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, VIDEO_TRIM_REQUEST_CODE);
                            PersonalReleaseModel.isVideo = true;
                        } else {
                            PersonalReleaseModel.isVideo = true;
                            compressVideo(mSelectPath.get(0));
                            mSelectPath = new ArrayList<>();
                        }
                    }
                    break;
                // Passes the returned data on to this screen's caller and closes.
                case 100:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case 1000://选择话题返回
                    // data can be null when the topic screen returns without extras. The current
                    // topic is then kept.
                    if (data != null) {
                        topicId = data.getIntExtra("topicId", 0);
                        topicName = data.getStringExtra("topicName");
                        refreshTopic();
                    }
                    break;
                case 200://裁剪后处理
                    mSelectPath = new ArrayList<>();
                    //裁剪后的视频
                    PersonalReleaseModel.isVideo = true;
                    // Compresses the file at clipVideoPath. mHandler adds the result to the
                    // emptied list.
                    compressVideo(data.getStringExtra("clipVideoPath"));
                    break;
                case 8://超过15秒的裁剪回调
                    // After a successful trim, the thumbnail comes from the picked file still in
                    // mSelectPath, while the duration and upload data come from the trimmed file
                    // at videoUrl.
                    trimmerType = data.getBooleanExtra("trimmerType", false);
                    if (trimmerType) {
                        videoUrl = data.getStringExtra("VideoUrl");
                        adapter.setData(toImages(mSelectPath));
                        ll_selectPhoto.setVisibility(View.GONE);
                        rl_video_thumb.setVisibility(View.VISIBLE);
                        Bitmap video_thumb_path = ThumbnailUtil.getVideoThumbnail(mSelectPath.get(0), 400, 600, 1);
                        iv_video_thumb.setImageBitmap(video_thumb_path);
                        videoDuration = getPlayTime(videoUrl);
                        formatBase64(videoUrl);
                    } else {//没有裁剪成功，直接压缩
                        // When no trimmed file came back, the original is compressed instead, and
                        // the list is emptied for mHandler's entry.
                        compressVideo(mSelectPath.get(0));
                        mSelectPath = new ArrayList<>();
                    }
                    break;
            }
        } else if (resultCode == 101) {
            switch (requestCode) {
                case 800:
                    String url = data.getStringExtra("url");
                    String path = data.getStringExtra("path");
                    // A non-empty url marks a recorded video. Otherwise a non-empty path marks a
                    // photo.
                    if (!TextUtils.isEmpty(url)) {//视频
                        // Only the compressed file is listed: mHandler adds it once compression
                        // finishes.
                        mSelectPath = new ArrayList<>();
                        PersonalReleaseModel.isVideo = true;
                        compressVideo(url);
                    } else if (!TextUtils.isEmpty(path)) {//照片
                        PersonalReleaseModel.isVideo = false;
                        ll_selectPhoto.setVisibility(View.VISIBLE);
                        // Camera photos are appended, so repeated shots add up in the grid.
                        mSelectPath.add(path);
                        adapter.setData(toImages(mSelectPath));
                    }
                    break;
            }
        } else if (resultCode == 103) {
            // 103 is the camera screen's failure result.
            ToastUtils.showToast(instance, "拍摄失败");
        }
    }

    /**
     * 压缩视频
     */

    private void compressVideo(final String videoResults) {
        // A missing file returns quietly, before any dialog is shown.
        File file = new File(videoResults);
        if (!file.exists()) {
            return;
        }
        // Replaces pd. mHandler dismisses it on completion, and the catch dismisses it on failure.
        pd = ProgressDialog.show(instance, null, "开始压缩，请稍候...");

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(videoResults);
                    // A missing metadata value makes parseInt throw. That lands in the catch,
                    // which shows the failure toast and closes the dialog.
                    int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    int bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));

                    // Names the output like VID_<date>_<time>.mp4 in outputDir, with the date
                    // formatted in the device locale.
                    final String videoOutCompressPath = outputDir + File.separator + "VID_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";

                    // Only the bitrate is changed, to half of the source's. For example, 8,000,000
                    // bps becomes 4,000,000.
                    VideoProcessor.processor(getApplicationContext())
                            .input(videoResults)
                            .bitrate(bitrate / 2)
                            .output(videoOutCompressPath)
                            .progressListener(new VideoProgressListener() {
                                @Override
                                public void onProgress(float progress) {
                                    // Progress runs from 0 to 1. (int)(0.999f * 100) is 99, so
                                    // only a progress of exactly 1.0 sends the completion message.
                                    final int intProgress = (int) (progress * 100);
                                    Message message = mHandler.obtainMessage();
                                    if (intProgress == 100) {
                                        message.what = 1;
                                        message.obj = videoOutCompressPath;
                                        // The one-second delay leaves time before mHandler reads
                                        // the output file on the main thread.
                                        mHandler.sendMessageDelayed(message, 1000);
                                    }
                                }
                            })
                            .process();
                } catch (Exception e) {
                    ToastUtils.showToast(instance, "压缩失败");
                    pd.dismiss();
                }
            }
        }).start();
    }

    /**
     * Gives the locale used for the output file's timestamp. N and later read the first entry of
     * the locale list; older versions read config.locale.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }


    private String getFileSize(String path) {
        File file = new File(path);
        if (!file.exists())
            return "0 MB";
        long l = file.length();
        return (float) l / 1024f / 1024f + "MB";
    }

    /**
     * 获取视频时长
     */
    private String getPlayTime(String mUri) {
        // Prepares a MediaPlayer on the calling thread to read the length in milliseconds. An
        // IOException returns "0".
        String videoTime = "";
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(mUri);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();   /* 毫秒 */
            videoTime = DateUtils.timeParse(duration);
        } catch (IOException e) {
            e.printStackTrace();
            videoTime = "0";
        }
        return videoTime;
    }

    //将本地原生path转为image.path
    private List<Image> toImages(ArrayList<String> mmSelectPath) {
        // Wraps each path in an Image, keeping the order, because the adapter takes Image objects.
        List<Image> images = new ArrayList<Image>();
        Image image;
        for (int i = 0; i < mmSelectPath.size(); i++) {
            image = new Image();
            image.path = mmSelectPath.get(i);
            images.add(image);
        }
        return images;
    }

    /*
     * 接口中方法改变，进行删除数据等操作
     */
    public void dataDelete(String str, int position) {
        // Removes the first entry equal to str from mSelectPath, and removes by position from
        // selectList. Emptying the list brings back the add area and hides the video card.
        if (str != null) {
            if (mSelectPath.contains(str)) {
                mSelectPath.remove(str);
                selectList.remove(position);
                adapter.setData(toImages(mSelectPath));
            }
            if (mSelectPath.size() == 0) {
                ll_selectPhoto.setVisibility(View.VISIBLE);
                rl_video_thumb.setVisibility(View.GONE);
            }
        }
    }

    @Override//图片删除
    public void callbackDelete(String str, int position) {
        // Called by the adapter when an item is deleted.
        dataDelete(str, position);
    }


    public void uploadVideo() {
        RequestParams params = new RequestParams(StringUtils.VIDEOUPLOADSPACE);
        params.setAsJsonContent(true);
        // A video post has exactly one name, made by judgeImage for the compressed file.
        String videoname = PersonalReleaseModel.picNameList.get(0);
        try {
            // the video is read on videoThread, which must have finished first
            if (videoThread != null) videoThread.join();
        } catch (InterruptedException e) {
        }
        // Read after the join, so this holds the latest completed encoding, or the earlier value
        // if that read failed.
        String videodata = base64_video;
        // Builds the body {"videoname":"…","videodata":"…"} by joining strings.
        String data = "{\"videoname\":\"" + videoname + "\",\"videodata\":\"";
        params.setBodyContent(data + videodata + "\"}");
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false means any cached answer is not used.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Any successful response moves on to posting the text; the body is not checked.
                submitSuccess();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploadFailure(5);
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploadFailure(6);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * One POST per image is sent without waiting on the others. Answers with status 200 are
     * counted, and the one that completes the set calls submitSuccess. Any failure dismisses the
     * dialog.
     */
    public void uploadImage() {
        // Counted for this send alone, so late answers to an earlier send that failed do not
        // count towards it, nor reach a total that images removed since have made smaller.
        final int[] uploadedImageCount = {0};
        // The total is taken before the loop, so every image in this send must report status 200.
        final int imageCount = PersonalReleaseModel.mSelectPath.size();
        for (int i = 0; i < PersonalReleaseModel.mSelectPath.size(); i++) {
            String picName = PersonalReleaseModel.picNameList.get(i);
            // Each image is encoded on the calling thread, the main thread here, before its
            // request is queued.
            String picData = MethodUtils.Bitmap2StrByBase64(PersonalReleaseModel.mSelectPath.get(i));
            RequestParams params = new RequestParams(StringUtils.RELEASESPACEIMAGE);
            params.setAsJsonContent(true);
            String data = "{\"picname\":\"" + picName + "\",\"picdata\":\"" + picData + "\"}";
            params.setBodyContent(data);
            final int finalI = i;
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    //所有图片上传成功后提交文本内容
                    try {
                        if (new JSONObject(result).getInt("status") == 200) {
                            uploadedImageCount[0]++;
                            // With three images, the counts go 1, 2, 3, and only the third success
                            // calls submitSuccess, exactly once. If any image fails, the count
                            // never reaches the total.
                            if (uploadedImageCount[0] == imageCount) {
                                submitSuccess();
                            }
                        } else {
                            uploadFailure(9);
                        }
                    } catch (JSONException e) {
                        uploadFailure(10);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    uploadFailure(7);
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    uploadFailure(8);
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    public void submitSuccess() {
        // Posts the text and the joined file names. This is the step that creates the post and
        // returns its id.
        RequestParams params = new RequestParams(StringUtils.RELEASEPERSONALSPACE);
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<>();
        map.put("userID", userid);
        map.put("title",PersonalReleaseModel.title);
        map.put("XXcontent", PersonalReleaseModel.content);
        // For example "a.jpg|b.png", or "" for a post with text only.
        map.put("Picpath", PersonalReleaseModel.path.toString());
        map.put("type", uploadType);
        map.put("VideoDuration", videoDuration + "");
        String formatType = "";
        // dongtai and jobposition both fall into the last branch.
        if (type.equals("photo")) {
            formatType = "图片";
        } else if (type.equals("video")) {
            formatType = "视频";
        } else {
            formatType = "普通";
        }
        map.put("FormalClass", formatType);
        // JSONObject quotes and escapes each value, so quotes in the post text reach the server
        // intact.
        String json = new JSONObject(map).toString();
        params.setBodyContent(json);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("status") == 200) {
                        // xxid must be numeric, or getInt throws and the JSONException branch
                        // reports failure.
                        int xxig = jsonObject.getInt("xxid");
                        xxId = xxig+"";
                        submit();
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
            public void onCancelled(Callback.CancelledException cex) {
                uploadFailure(4);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * mark names the caller but is not read. Every failure closes the dialog and shows the same
     * toast, and the screen stays open for another try.
     */
    private void uploadFailure(int mark) {
        pd.dismiss();
        ToastUtils.showToast(getApplicationContext(), "上传失败，请稍后再试 ");
    }

    private void uploadSuccess() {
        pd.dismiss();
        // Uses the same useridstr check as getShareInfoFailure before posting the refresh event.
        if (!CreateGroupModel.useridstr.toString().equals("")) {
            EventBus.getDefault().post(new RefreshFlyCircleEvent());
        }
        DialogUIUtils.showAlert(instance, "提示", "发布成功，是否分享到微信等？", "", "", "去分享", "不用了", false, false, false, new DialogUIListener() {
            @Override
            public void onPositive() {
                // Choosing to share leaves the share data in MethodUtils.ShowShare for the next
                // screen. Declining broadcasts the "Refresh" action instead.
                MethodUtils.ShowShare = ShareToInfoModel.shareData;
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onNegative() {
                setResult(RESULT_OK);
                Intent intent = new Intent();
                intent.setAction("Refresh");
                sendBroadcast(intent);
                finish();
            }
        }).show();
    }

    /**
     * Created on the main thread. Message 1 carries the compressed file's path from
     * compressVideo's progress listener.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//当message为1，表示压缩完成
                ToastUtils.showToast(instance, "压缩完成");
                final String videoOutCompressPath = (String) msg.obj;
                // The list was emptied before compression, so this path becomes index 0, which
                // getPlayTime and the play button read.
                mSelectPath.add(videoOutCompressPath);
                ll_selectPhoto.setVisibility(View.GONE);
                rl_video_thumb.setVisibility(View.VISIBLE);
                Bitmap video_thumb_path = ThumbnailUtil.getVideoThumbnail(videoOutCompressPath, 400, 600, 1);
                iv_video_thumb.setImageBitmap(video_thumb_path);
                videoDuration = getPlayTime(mSelectPath.get(0));
                // Starts the encoding that uploadVideo later waits for. Its result stays in
                // base64_video.
                formatBase64(videoOutCompressPath);
                pd.dismiss();
            }
        }
    };
}
