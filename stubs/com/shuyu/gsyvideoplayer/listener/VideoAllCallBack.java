/* Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer, not served by Maven Central):
 * what the player reports. The stand-in player cannot decode video, so it reports onPlayError where the
 * real one would report onPrepared; onQuitFullscreen when its window full screen closes. */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
