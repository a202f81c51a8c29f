/*
 * Callbacks a trimmer uses to report cancel, trim start and the finished file's URL.
 */
package com.example.admin.flycenterpro.trimmer_video;

public interface VideoTrimListener {

  void onCancel();

  void onStartTrim();

  void onFinishTrim(String url);
}
