/*
 * Hosts a VideoTrimmerView for the video path passed in the launch extras and returns the outcome
 * to the caller as an activity result. A finished trim returns the file URL with trimmerType true,
 * and a cancel returns an empty URL with trimmerType false. The progress dialog built in
 * onStartTrim is dismissed in onFinishTrim. The static instance points to the live activity from
 * onCreate until that same activity's onDestroy.
 */
package com.example.admin.flycenterpro.trimmer_video;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.example.admin.flycenterpro.R;

public class TrimmerActivity extends AppCompatActivity implements VideoTrimListener{
  private static final String VIDEO_PATH_KEY = "video-file-path";
  private ProgressDialog mProgressDialog;
  private VideoTrimmerView videoTrimmerView;
  /**
   * Cleared in onDestroy only if it still refers to the activity being destroyed, so a newer
   * instance keeps its reference.
   */
  public static TrimmerActivity instance=null;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trimmer);

    Bundle bd = getIntent().getExtras();
    // Stays "" when there are no extras, and that empty string is then parsed as the video Uri.
    String path = "";
    instance=this;
    if (bd != null) {
      path = bd.getString(VIDEO_PATH_KEY);
    }

    videoTrimmerView = (VideoTrimmerView) findViewById(R.id.trimmer_view);
    videoTrimmerView.setOnTrimVideoListener(this);
    videoTrimmerView.initVideoByURI(Uri.parse(path));
  }

  public static void call(FragmentActivity from, String videoPath) {
  }

  /**
   * Both cancel and finish report RESULT_OK, so callers must read trimmerType to tell them apart.
   */
  @Override public void onCancel() {
    Intent date = new Intent();
    date.putExtra("VideoUrl","");
    date.putExtra("trimmerType",false);
    setResult(RESULT_OK,date);
    finish();
    videoTrimmerView.onDestroy();
  }

  @Override public void onStartTrim() {
    buildDialog("正在裁剪，请稍后...").show();
  }

  /**
   * mProgressDialog is created in onStartTrim, so that callback has to run before this one.
   */
  @Override public void onFinishTrim(String url) {
    if (mProgressDialog.isShowing()){
      mProgressDialog.dismiss();
    }
    Intent date = new Intent();
    date.putExtra("VideoUrl",url);
    date.putExtra("trimmerType",true);
    setResult(RESULT_OK,date);
    finish();
  }

  @Override public void onResume() {
    super.onResume();
  }

  /**
   * Pauses playback and flags the view to restore its state when the activity comes back.
   */
  @Override public void onPause() {
    super.onPause();
    videoTrimmerView.onVideoPause();
    videoTrimmerView.setRestoreState(true);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    videoTrimmerView.onDestroy();
    if (instance == this) {
      instance = null;
    }
  }

  /**
   * Creates a single dialog lazily (ProgressDialog.show also displays it) and on later calls only
   * updates its message.
   */
  private ProgressDialog buildDialog(String msg) {
    if (mProgressDialog == null) {
      mProgressDialog = ProgressDialog.show(this, "", msg);
    }
    mProgressDialog.setMessage(msg);
    return mProgressDialog;
  }
}
