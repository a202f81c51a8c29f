/* Stand-in for GSYVideoPlayer's LockClickListener (com.shuyu.gsyvideoplayer, not served by Maven Central):
 * told when the lock button of the full-screen player is tapped, and whether the player is now locked. */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
