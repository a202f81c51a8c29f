/*
 * Shows a thumbnail of the video whose path arrives in the "videoPath" extra and lets the user go
 * back, play the video or open the editor. The editor is started for a result with request code
 * 200. When it returns RESULT_OK, the clipped path it sends back is copied into this activity's
 * own launch intent, which is handed to the caller before this screen finishes.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.util.ScreenUtils;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.ThumbnailUtil;

public class VideoEditReadyActivity extends AppCompatActivity implements View.OnClickListener {


    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;

    @Bind(R.id.uVideoView)
    ImageView uVideoView;

    @Bind(R.id.iv_bofang)
    ImageView iv_bofang;

    @Bind(R.id.tv_edit)
    TextView tv_edit;

    /**
     * Set in onCreate and used as the Context for thumbnail sizing and for the intents built in
     * onClick; nothing here clears it.
     */
    public static VideoEditReadyActivity instance = null;
    String videoPath;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit_ready);
        ButterKnife.bind(this);
        instance = this;
        initView();
    }


    private void initView() {

        intent = getIntent();
        videoPath = intent.getStringExtra("videoPath");


        // The thumbnail is requested at the full screen width and height in pixels, with the mini
        // thumbnail kind.
        Bitmap video_thuMmb_path = ThumbnailUtil.getVideoThumbnail(videoPath,
                ScreenUtils.widthPixels(instance),
                ScreenUtils.heightPixels(instance), MediaStore.Images.Thumbnails.MINI_KIND);
        uVideoView.setImageBitmap(video_thuMmb_path);

        ll_leftback.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        iv_bofang.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_leftback:
                finish();
                break;

            case R.id.tv_edit:
                intent = new Intent(instance, VideoEditActivity.class);
                intent.putExtra("videoUrl", videoPath);
                // Request code 200 is what onActivityResult matches to recognise the editor's
                // reply.
                startActivityForResult(intent, 200);


                break;

            case R.id.iv_bofang:
                intent = new Intent(instance, VideoPlayerActivity.class);
                intent.putExtra("videoUrl", videoPath);
                intent.putExtra("videoPicpath", videoPath);

                startActivity(intent);


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 200) {

            // Reuses the incoming intent as the result, so the caller gets back its own extras
            // plus "clipVideoPath".
            Intent intent = getIntent();
            intent.putExtra("clipVideoPath", data.getStringExtra("clipVideoPath"));
            setResult(RESULT_OK, intent);
            finish();

        }


    }

}
