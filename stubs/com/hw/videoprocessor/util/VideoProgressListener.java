/* Stand-in for VideoProcessor's VideoProgressListener (com.hw.videoprocessor, not served by Maven Central):
 * hears how far processing is, from 0 to 1. */
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
