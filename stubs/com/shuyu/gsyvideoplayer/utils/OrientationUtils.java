/* Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer, not served by Maven Central):
 * turns the activity to landscape and back for the player's full-screen button, and while enabled follows
 * the device's rotation sensor (a turn by button holds until the device is turned the same way). */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener orientationEventListener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean enable = true;
    private boolean clickLand;
    private boolean clickPort;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!OrientationUtils.this.enable || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean portrait = rotation < 30 || rotation > 330;
                boolean landscape = (rotation > 60 && rotation < 120) || (rotation > 240 && rotation < 300);
                if (portrait) {
                    if (clickLand) {
                        return;
                    }
                    clickPort = false;
                    if (screenType != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else if (landscape) {
                    if (clickPort) {
                        return;
                    }
                    clickLand = false;
                    int type = rotation > 240 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    if (screenType != type) {
                        setScreen(type);
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    private void setScreen(int type) {
        screenType = type;
        activity.setRequestedOrientation(type);
    }

    /** The full-screen button: portrait turns to landscape, landscape back to portrait. */
    public void resolveByClick() {
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            clickLand = true;
            clickPort = false;
            setScreen(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            clickPort = true;
            clickLand = false;
            setScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Back to portrait if the screen is turned. */
    public void backToProtVideo() {
        if (screenType != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            clickPort = true;
            clickLand = false;
            setScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Whether the rotation sensor may turn the screen. */
    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    public void releaseListener() {
        orientationEventListener.disable();
    }

    /** The ActivityInfo.SCREEN_ORIENTATION_* the screen was last turned to. */
    public int getScreenType() {
        return screenType;
    }
}
