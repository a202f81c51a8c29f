package com.example.admin.flycenterpro.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍摄：takes a photo or records a video with the phone's camera app and hands the file back.
 * <p>
 * Result for the caller (request 800): code 101 with "path" (the photo file) or "url" (the video
 * file); code 103 when the camera app answered but no file came of it (the caller shows 拍摄失败);
 * RESULT_CANCELED when the user backs out or no camera app is there.
 * <p>
 * With the extra "onlyVideo" the recorder opens straight away; otherwise the screen offers 拍照,
 * 录像 and 取消.
 */
public class JCCameraActivity extends AppCompatActivity implements View.OnClickListener {

    public static JCCameraActivity instance = null;
    /** Result codes the callers read. */
    public static final int RESULT_CAPTURED = 101;
    public static final int RESULT_FAILED = 103;
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;
    /**
     * Picked videos over 15.99 s go to the trimmer in the post screen, a recorded one does not,
     * so recording stops at 15 s unless only a video is wanted (video posts take any length).
     */
    private static final int VIDEO_LIMIT_SECONDS = 15;
    private static final String AUTHORITY = "com.example.admin.flycenterpro.FileProvider";

    TextView tv_take_photo;
    TextView tv_take_video;
    TextView tv_cancel;
    boolean onlyVideo = false;
    /** The file the camera app writes to; kept across a rebuild of this screen. */
    String outputPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jc_camera);
        instance = this;
        onlyVideo = getIntent().getBooleanExtra("onlyVideo", false);
        tv_take_photo = (TextView) findViewById(R.id.tv_take_photo);
        tv_take_video = (TextView) findViewById(R.id.tv_take_video);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_take_photo.setOnClickListener(this);
        tv_take_video.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        if (onlyVideo) {
            tv_take_photo.setVisibility(View.GONE);
        }

        if (savedInstanceState != null) {
            outputPath = savedInstanceState.getString("outputPath");
        } else if (onlyVideo) {
            capture(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("outputPath", outputPath);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_take_photo://拍照
                capture(false);
                break;
            case R.id.tv_take_video://录像
                capture(true);
                break;
            case R.id.tv_cancel://取消
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * Opens the camera app on a new file in the app's picture or movie folder.
     */
    private void capture(boolean video) {
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            // No camera app on this phone.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File file = newOutputFile(video);
        if (file == null) {
            setResult(RESULT_FAILED);
            finish();
            return;
        }
        outputPath = file.getAbsolutePath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                uri = FileProvider.getUriForFile(instance, AUTHORITY, file);
            } catch (IllegalArgumentException e) {
                // The folder is outside the paths the provider shares (res/xml/file_paths).
                setResult(RESULT_FAILED);
                finish();
                return;
            }
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (video) {
            if (!onlyVideo) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, VIDEO_LIMIT_SECONDS);
            }
        }
        try {
            startActivityForResult(intent, video ? REQUEST_VIDEO : REQUEST_PHOTO);
        } catch (ActivityNotFoundException e) {
            deleteEmpty(file);
            setResult(RESULT_CANCELED);
            finish();
        } catch (SecurityException e) {
            // The camera permission was refused.
            deleteEmpty(file);
            setResult(RESULT_FAILED);
            finish();
        }
    }

    private File newOutputFile(boolean video) {
        File dir = getExternalFilesDir(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "camera");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(dir, (video ? "VID_" : "IMG_") + timestamp + (video ? ".mp4" : ".jpg"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO && requestCode != REQUEST_VIDEO) {
            return;
        }
        File file = outputPath == null ? null : new File(outputPath);
        if (resultCode != RESULT_OK) {
            deleteEmpty(file);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Some camera apps ignore EXTRA_OUTPUT for videos and answer with the content uri of
        // their own file; it is copied to ours.
        if (requestCode == REQUEST_VIDEO && !hasContent(file) && file != null && data != null && data.getData() != null) {
            copy(data.getData(), file);
        }
        if (hasContent(file)) {
            Intent result = new Intent();
            result.putExtra(requestCode == REQUEST_VIDEO ? "url" : "path", file.getAbsolutePath());
            setResult(RESULT_CAPTURED, result);
        } else {
            deleteEmpty(file);
            setResult(RESULT_FAILED);
        }
        finish();
    }

    private boolean hasContent(File file) {
        return file != null && file.exists() && file.length() > 0;
    }

    private void deleteEmpty(File file) {
        if (file != null && file.exists() && file.length() == 0) {
            file.delete();
        }
    }

    private void copy(Uri from, File to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(from);
            if (in == null) {
                return;
            }
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            to.delete();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
