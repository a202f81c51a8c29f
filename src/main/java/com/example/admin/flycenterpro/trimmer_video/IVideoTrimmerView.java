package com.example.admin.flycenterpro.trimmer_video;

/**
 * Lets a trimmer view release its player.
 */
public interface IVideoTrimmerView {

  /**
   * 释放播放器资源
   */
  void onDestroy();
}
