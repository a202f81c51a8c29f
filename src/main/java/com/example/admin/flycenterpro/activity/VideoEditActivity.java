/*
 * Lets the user pick a stretch of a local video and cut it out with an FFmpeg helper. The path
 * comes from the "videoUrl" extra. The video's length in milliseconds sets how many one-second
 * thumbnails the strip holds. Those thumbnails are decoded on a three-thread pool into a temp
 * folder made for each launch and deleted in onDestroy. The strip's first visible item plus the
 * RangeBar thumb indexes give the start and end second, which also drive the preview seek. Finish
 * clips that range into the output folder and returns its path as "clipVideoPath" with RESULT_OK.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.esay.ffmtool.FfmpegTool;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.videoview.Adapter;
import com.example.admin.flycenterpro.view.videoview.Data;
import com.example.admin.flycenterpro.view.videoview.RangeBar;
import com.example.admin.flycenterpro.view.videoview.UIUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 裁剪视频
 */
public class VideoEditActivity extends AppCompatActivity implements RangeBar.OnRangeBarChangeListener, View.OnClickListener, Runnable {
    /**
     * Intent extra key under which the caller passes the source video's file path.
     */
    public static final String PATH = "videoUrl";
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.rangeBar)
    RangeBar rangeBar;
    @Bind(R.id.fram)
    FrameLayout fram;
    @Bind(R.id.uVideoView)
    VideoView uVideoView;
    @Bind(R.id.tv_finish)
    TextView tv_finish;
    @Bind(R.id.tv_close)
    TextView tv_close;
    private String videoPath;
    private String parentPath;
    private String videoResutlDir;
    private LinearLayoutManager linearLayoutManager;
    private int startTime;
    private long videoTime;
    /**
     * Number of thumbnails that span the RangeBar width; see onWindowFocusChanged.
     */
    private final int IMAGE_NUM = 15;
    private int imagCount = 0;
    private int firstItem = 0;
    private int lastItem = 0;
    /**
     * Thumb positions on the RangeBar, which has 16 ticks and so 15 steps. The defaults 0 and 15,
     * with endTime 15, give a clip of seconds 0 to 15 if the user never moves a thumb.
     */
    private int leftThumbIndex = 0;
    private int rightThumbIndex = 15;
    private int endTime = 15;
    private Adapter adapter;
    private String videoResutl;
    FfmpegTool ffmpegTool;
    ExecutorService executorService = Executors.newFixedThreadPool(3);

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Gaps are checked only once scrolling stops. The first visible thumbnail with no file
            // on disk starts one decode that covers it through the last visible item. Example:
            // with items 10 to 24 visible and 13 missing, this decodes 12 images starting at
            // second 13.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastItem = linearLayoutManager.findLastVisibleItemPosition();
                List<Data> dataList = adapter.getDataList();
                for (int i = firstItem; i <= lastItem; i++) {
                    if (!UIUtil.isFileExist(parentPath + dataList.get(i).getImageName())) {
                        runImagDecodTask(i, lastItem - i + 1);
                        break;
                    }
                }
            }
            // Runs on every scroll state change, not only when idle, so the clip start follows the
            // strip's first visible item.
            calStartEndTime();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    };

    private MediaPlayer mediaPlayer;
    private Bitmap bitmap = null;
    public static VideoEditActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit);
        ButterKnife.bind(this);
        // Static reference used by the clip callback to show its failure toast; onDestroy clears
        // it only if it still points at this instance.
        instance = this;
        videoPath = getIntent().getStringExtra(PATH);
        if (videoPath == null || !new File(videoPath).exists()) {
            Toast.makeText(this, "视频文件不存在", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The temp folder name uses the current time in whole seconds, so each launch writes
        // thumbnails to its own folder.
        String tempName = "temp" + System.currentTimeMillis() / 1000;
        parentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Raldetix" + File.separator + tempName + File.separator;
        videoResutlDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Raldetix" + File.separator + "clicp";
        File file = new File(parentPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 16 ticks give 15 intervals, one per thumbnail across the bar.
        rangeBar.setmTickCount(16);
        videoTime = UIUtil.getVideoDuration(videoPath);
        ffmpegTool = FfmpegTool.getInstance(this);
        // Each finished frame refreshes only its own adapter position, so thumbnails appear one by
        // one as decoding proceeds.
        ffmpegTool.setImageDecodeing(new FfmpegTool.ImageDecodeing() {
            @Override
            public void sucessOne(String outpath, int imageindex) {
                adapter.notifyItemRangeChanged(imageindex, 1);
            }
        });
        // initView must come before initData, because the adapter has to exist before decoding
        // reports finished images to it.
        initView();
        initData();
    }

    /**
     * 做一些初始化操作
     */
    private void initView() {
        tv_close.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new Adapter(this, getDataList(videoTime));
        adapter.setParentPath(parentPath);
        // The rotation read from the video's metadata is converted to a float and handed to the
        // adapter.
        adapter.setRotation(UIUtil.strToFloat(UIUtil.getVideoInf(videoPath)));
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(onScrollListener);
        rangeBar.setOnRangeBarChangeListener(this);
        uVideoView.setVideoPath(videoPath);

        uVideoView.start();
    }

    private void initData() {
        File file = new File(parentPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Decodes the first 30 seconds up front, which is two screens of 15 thumbnails.
        runImagDecodTask(0, 30);
    }

    //绑定数据，根据时长确定图片数量
    public List<Data> getDataList(long videoTime) {
        List<Data> dataList = new ArrayList<>();
        // One entry per full second, since integer division drops the remainder. Example: 47,800
        // ms gives 47 entries named temp0.jpg to temp46.jpg, and a video under one second gives an
        // empty list.
        int count = (int) (videoTime / 1000);
        imagCount = 0;
        while (imagCount < count) {
            dataList.add(new Data(imagCount, "temp" + imagCount + ".jpg"));
            imagCount++;
        }
        return dataList;
    }


    @Override
    public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
        this.leftThumbIndex = leftThumbIndex;
        this.rightThumbIndex = rightThumbIndex;
        calStartEndTime();
    }

    /**
     * 计算裁剪视频开始结束时间
     */
    private void calStartEndTime() {
        // Example: with the strip scrolled so item 10 is first and thumbs at 2 and 9, start is 12
        // s and end is 19 s, and the preview seeks to 12,000 ms.
        int count = rightThumbIndex - leftThumbIndex;
        startTime = firstItem + leftThumbIndex;
        endTime = startTime + count;
        if (!uVideoView.isPlaying()) {
            uVideoView.start();
        }
        uVideoView.seekTo(startTime * 1000);
    }

    /**
     * 解码视频文件为图片
     *
     * @param start 解码的启始位置，单位秒
     * @param count 需要解码的图片数量
     */
    private void runImagDecodTask(final int start, final int count) {
        // Up to three decodes can run at once on the pool, each writing into parentPath.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ffmpegTool.decodToImageWithCall(videoPath, parentPath, start, count);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The measured width is only known after layout, so it is read here; dividing it by 15
            // sizes each thumbnail to one RangeBar step.
            adapter.setImagWidth(rangeBar.getMeasuredWidth() / IMAGE_NUM);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // per is 0 on first launch and otherwise the position saved in onPause.
        uVideoView.seekTo(per);
        uVideoView.start();
    }

    int per;

    @Override
    protected void onPause() {
        super.onPause();
        uVideoView.pause();
        per=uVideoView.getCurrentPosition();
    }

    @Override
    public void onBackPressed() {
        // Releases the FFmpeg helper before the default back handling finishes the activity; the
        // close button does the same.
        ffmpegTool.relase();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uVideoView.stopPlayback();
        // shutdown refuses new tasks but lets tasks already submitted run to completion.
        executorService.shutdown();
        if (instance == this) {
            instance = null;
        }
        if (parentPath != null) {
            UIUtil.deleteFile(new File(parentPath));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                uVideoView.stopPlayback(); //关闭播放
                File dirParent = new File(videoResutlDir);
                if (!dirParent.exists()) {
                    dirParent.mkdirs();
                }
                //裁剪视频
                Toast.makeText(this, "开始裁剪视频", Toast.LENGTH_LONG).show();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The output name carries the current time in seconds, so each clip is
                        // written as a new file in the clip folder.
                        String video = videoResutlDir + File.separator + "clip" + System.currentTimeMillis() / 1000 + ".mp4";
                        // Passes the start second and a duration of endTime minus startTime; with
                        // start 12 and end 19 that is a 7 second clip.
                        ffmpegTool.clipVideo(videoPath,video, startTime, endTime - startTime, 2, new FfmpegTool.VideoResult() {
                            @Override
                            public void clipResult(int requestCode, String sourcePath, String outpath, boolean isRuning, int progress) {
                                videoResutl = outpath;
                                // isRuning true is treated as a finished clip, and the launching
                                // Intent is reused to carry the output path back.
                                if (isRuning) {  //裁剪完成
                                    Intent intent = getIntent();
                                    intent.putExtra("clipVideoPath", videoResutl);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    String re="裁剪视频失败";
                                    ToastUtils.showToast(instance,re);
                                }
                            }
                        });
                    }
                });
                break;
            case R.id.tv_close:
                ffmpegTool.relase();
                finish();
                break;
        }
    }



    @Override
    public void run() {
        // Extracts frames in 0.5 s steps from 10 s up to, but not including, 20 s, which is 20
        // frames, since getFrameAtTime takes microseconds. Each frame is saved as a PNG named by
        // its microsecond time under a bitmap subfolder of parentPath.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);
            //获得视频总时长
            int total = mediaPlayer.getDuration();
            Log.i("isis", "millis: " + total / 1000);
            for (int j = 10000000; j < 20000000; j+=500000) {
                //获得某一帧的图像
                bitmap = mediaMetadataRetriever.getFrameAtTime(j, MediaMetadataRetriever.OPTION_CLOSEST);
                String path=parentPath+"/bitmap/"+j+".png";
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(path);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    Log.i("isis", "i: "+j/1000/1000);
                } catch (Exception e) {
                    Log.i("isis", "Error: "+j/1000/1000);
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
                bitmap.recycle();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
