/*
 * Plays a video full screen from the "videoUrl" extra, with a thumbnail loaded from
 * "videoPicpath", and offers a download button to members. onCreate binds the views, reads the
 * extras and the stored user id, and builds the progress dialog. It then starts playback in init
 * and asks the server for the user's profile in initMemberData; that reply decides whether the
 * download button is shown. A tap on the button runs btnOnClick, which saves the file to external
 * storage while updating the dialog, then has the media scanner index it. Lifecycle callbacks
 * pause, resume and release the player.
 */
package com.example.admin.flycenterpro.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.SingleMediaScanner;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.squareup.okhttp.Request;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    /**
     * Static reference to the live activity, used as the Glide and toast context; onDestroy clears
     * it only if it still points at this instance.
     */
    public static VideoPlayerActivity instance = null;

    OrientationUtils orientationUtils;
    String videoUrl;
    String videoPicpath;
    RelativeLayout download;
    TextView text;
    private ImageView btn_downloade;
    private DownloadManager downloadManager;
    private String serviceString;

    private String userid;
    private PersonInfoModel personInfoModel;
    private SharedPreferences sp;
    /**
     * Handle of the running xUtils download, set in btnOnClick; the dialog's negative button and
     * onDestroy cancel through it.
     */
    private org.xutils.common.Callback.Cancelable cancelable;
    ProgressDialog progressDialog;
    /**
     * Full path of the latest download target; it is set in btnOnClick before the request starts,
     * so the success and finish callbacks scan that file.
     */
    private String newPath;
    long reference;
    File file1, file2;
    Intent intent;
    SensorManager mSensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window changes come before setContentView, since a window feature can only be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_video_player);

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        instance = this;
        ButterKnife.bind(this);

        download = (RelativeLayout) findViewById(R.id.download_layout);
        btn_downloade = (ImageView) findViewById(R.id.btn_downloade);

        intent = getIntent();
        videoUrl = intent.getStringExtra("videoUrl");
        videoPicpath = intent.getStringExtra("videoPicpath");

        getApplicationContext();
        serviceString = Context.DOWNLOAD_SERVICE;
        downloadManager = (DownloadManager) getBaseContext().getSystemService(serviceString);

        // The user id falls back to "0" when nothing is stored; initMemberData sends it as the
        // user_id query value.
        userid = SharePreferenceUtils.getParam(VideoPlayerActivity.this, "userid", "0").toString();


        btn_downloade.setOnClickListener(this);
        initProgressDialog();

        init();
        initMemberData();

    }

    private void init() {
        videoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.video_player);

        videoPlayer.setUp(videoUrl, true, "");


        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(instance)
                .load(videoPicpath)
                .into(imageView);


        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);

        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // OrientationUtils ties screen rotation to this player. The fullscreen button delegates to
        // resolveByClick so that rotation and player stay in step, and onBackPressed reads its
        // screen type.
        orientationUtils = new OrientationUtils(this, videoPlayer);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();

            }
        });

        videoPlayer.setIsTouchWiget(true);

        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Playback starts as soon as the screen is built, before the profile request returns.
        videoPlayer.startPlayLogic();
    }

    /**
     * Counts as logged in when the "LoginMessage" preferences hold a non-zero int "userid". In
     * that case it also overwrites the userid field and the static MethodUtils.USERID and DMT, the
     * latter read from the "DTM" key. For example, a stored 42 gives true and userid "42"; a
     * missing key reads 0 and gives false with no field changed.
     */
    public boolean isLogin() {
        boolean flag = false;

        sp = getSharedPreferences("LoginMessage", 0);
        int userid = sp.getInt("userid", 0);

        if (userid != 0) {
            flag = true;
            this.userid = String.valueOf(userid);
            MethodUtils.USERID = userid;
            MethodUtils.DMT = sp.getString("DTM", "");
        } else {
            flag = false;
        }
        return flag;
    }

    public void initMemberData() {

        // Example: a stored id "42" gives GETPERSONINFO + "?user_id=42"; with nothing stored the
        // query is user_id=0.
        String url = StringUtils.GETPERSONINFO + "?user_id=" + userid;
        Log.e("isis", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            // Failures are ignored, so the download button keeps whatever visibility it already
            // has.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String reponse) {
                Gson gson = new Gson();
                personInfoModel = gson.fromJson(reponse, PersonInfoModel.class);
                // The button is made visible only when the reply parses with status 200, isLogin
                // finds a stored non-zero id, and OpenMemberState equals "生效中"; otherwise it is
                // left as it is.
                if (personInfoModel != null && personInfoModel.getStatus() == 200) {
                    if (isLogin()) {
                        if (personInfoModel.getItems().getOpenMemberState().equals("生效中")) {
                            btn_downloade.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }


    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("下载文件");
        progressDialog.setMessage("玩命下载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The negative button cancels the download through cancelable, and the download's
        // onCancelled callback dismisses the dialog.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "暂停",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface,
                                        int i) {
                        cancelable.cancel();
                    }
                });
    }


    /**
     * Downloads videoUrl to a new file in the download folder, named by the current millisecond
     * time plus the URL's last extension. For example, a URL ending "clip.mp4" at millisecond
     * value 123456 is saved as 123456.mp4.
     */
    private void btnOnClick(String videoUrl) {
        RequestParams url = new RequestParams(videoUrl);
        String result = videoUrl.substring(videoUrl.lastIndexOf("."));
        // Auto resume lets an interrupted transfer continue; auto rename is off, so the file keeps
        // exactly newPath.
        url.setAutoResume(true);
        url.setAutoRename(false);
        // Downloads go under Raldetix/download on external storage; the folder is created when
        // missing.
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator
                + "Raldetix"
                + File.separator
                + "download"
                + File.separator;
        file1 = new File(path);
        if (!file1.exists()) {
            file1.mkdirs();
        }

        newPath = path + System.currentTimeMillis() + result;

        file2 = new File(newPath);

        url.setSaveFilePath(newPath);
        url.setExecutor(new PriorityExecutor(2, true));
        url.setCancelFast(true);
        cancelable = x.http().get(url, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {

                // Registers the finished file with the media scanner through both
                // SingleMediaScanner and MediaScannerConnection, then again after one second by
                // broadcast.
                new SingleMediaScanner(getApplicationContext(),
                        file2);
                MediaScannerConnection.scanFile(
                        getApplicationContext(),
                        new String[]{file2.getAbsolutePath()},
                        null, null);
                ToastUtils.showToast(instance, "下载成功");


                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        new SingleMediaScanner(getApplicationContext(),
                                file2);
                        Uri data = Uri.parse("file://" + newPath);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(data);
                        getApplication().sendBroadcast(intent);

                    }
                }, 1000);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast(VideoPlayerActivity.this, "下载失败");
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                progressDialog.dismiss();
            }

            @Override
            public void onFinished() {
                // Before KitKat, a media-mounted broadcast for the whole external storage triggers
                // a rescan; on later versions only the single-file scan below runs.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://"
                                + Environment
                                .getExternalStorageDirectory())));


                // xUtils calls onFinished after the outcome callback; here it dismisses the dialog
                // and scans file2 once more.
                progressDialog.dismiss();
                MediaScannerConnection.scanFile(
                        getApplicationContext(),
                        new String[]{file2.getAbsolutePath()},
                        null, null);
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                progressDialog.show();
            }

            @Override
            public void onLoading(long total, long current,
                                  boolean isDownloading) {
                if (isDownloading) {
                    // current is multiplied by 100 before dividing, so the integer division keeps
                    // the percentage. For example, 500000 of 2000000 bytes gives 50000000 /
                    // 2000000 = 50.
                    int progress = (int) ((current * 100) / total);
                    progressDialog.setProgress(progress);
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


        videoPlayer.onVideoResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an unfinished download so that its callbacks stop once the screen is gone.
        if (cancelable != null)
            cancelable.cancel();
        progressDialog.dismiss();
        // A newer VideoPlayerActivity may already have replaced instance, so the static is cleared
        // only while it still refers to this one.
        if (instance == this)
            instance = null;
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Clicking the fullscreen button runs resolveByClick, which turns the screen back, and
            // the activity stays open until a later back press.
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        // Detaching the player's callbacks first keeps them from firing while the activity closes.
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_downloade:
                btnOnClick(videoUrl);
                break;
        }
    }


}
