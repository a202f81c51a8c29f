/*
 * A second host for VideoTrimmerView that, instead of returning a result, starts
 * PersonalSpaceReleaseActivity with the extras pathurl and trimmerType. call() launches it for a
 * result only when a path is given. The trim callbacks drive the same lazily built progress dialog
 * as the other host. fileToBase64 reads a whole file into a Base64 string.
 */
package com.example.admin.flycenterpro.trimmer_video;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceReleaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class VideoTrimmerActivity extends AppCompatActivity implements VideoTrimListener{
  private static final String VIDEO_PATH_KEY = "video-file-path";
  /**
   * Request code 1, which call() passes to startActivityForResult so the caller can recognize the
   * result.
   */
  public static final int VIDEO_TRIM_REQUEST_CODE = 0x01;
  private ProgressDialog mProgressDialog;
  private VideoTrimmerView videoTrimmerView;
  String base64_video="";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_trimmer);

    Bundle bd = getIntent().getExtras();
    String path = "";
    if (bd != null) {
      path = bd.getString(VIDEO_PATH_KEY);
    }

    videoTrimmerView = (VideoTrimmerView) findViewById(R.id.trimmer_view);
    videoTrimmerView.setOnTrimVideoListener(this);
    videoTrimmerView.initVideoByURI(Uri.parse(path));
  }

  /**
   * A null or empty path launches nothing.
   */
  public static void call(FragmentActivity from, String videoPath) {
    if (!TextUtils.isEmpty(videoPath)) {
      Bundle bundle = new Bundle();
      bundle.putString(VIDEO_PATH_KEY, videoPath);
      Intent intent = new Intent(from, VideoTrimmerActivity.class);
      intent.putExtras(bundle);
      from.startActivityForResult(intent, VIDEO_TRIM_REQUEST_CODE);
    }
  }


  /**
   * Opens the release screen with an empty path and trimmerType false, then tears down the trimmer
   * view; this activity itself is not finished here.
   */
  @Override public void onCancel() {
    Intent intent = new Intent(getApplicationContext(),
        PersonalSpaceReleaseActivity.class);
    intent.putExtra("pathurl", "");
    intent.putExtra("trimmerType",false);
    startActivity(intent);
    videoTrimmerView.onDestroy();

  }

  @Override public void onStartTrim() {
    buildDialog(getResources().getString(R.string.trimming)).show();
  }

  /**
   * Relies on onStartTrim having created mProgressDialog; the release screen gets the trimmed
   * file's URL with trimmerType true.
   */
  @Override public void onFinishTrim(String url) {
    if (mProgressDialog.isShowing()){
      mProgressDialog.dismiss();
    }
    Intent intent = new Intent(getApplicationContext(),
        PersonalSpaceReleaseActivity.class);
    intent.putExtra("pathurl", url);
    intent.putExtra("trimmerType",true);
    startActivity(intent);



  }

  /**
   * Sizes the buffer from available(), does a single read and encodes only the bytes read, so a
   * 3-byte file becomes 4 Base64 characters. Returns null if the file is missing or reading fails,
   * and the stream is closed in finally on every path.
   */
  public String fileToBase64(File file) {
    String base64 = null;
    InputStream in = null;
    try {
      in = new FileInputStream(file);
      byte[] bytes = new byte[in.available()];
      int length = in.read(bytes);
      base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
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

  @Override public void onResume() {
    super.onResume();
  }

  /**
   * Pauses playback and flags the view to restore its state on return, as in the other host.
   */
  @Override public void onPause() {
    super.onPause();
    videoTrimmerView.onVideoPause();
    videoTrimmerView.setRestoreState(true);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    videoTrimmerView.onDestroy();
  }

  /**
   * Lazily creates one dialog, shown by ProgressDialog.show, then just updates its message on
   * later calls.
   */
  private ProgressDialog buildDialog(String msg) {
    if (mProgressDialog == null) {
      mProgressDialog = ProgressDialog.show(this, "", msg);
    }
    mProgressDialog.setMessage(msg);
    return mProgressDialog;
  }
}
