package com.example.admin.flycenterpro.view.videoview;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;

/**
 * File and video helpers of the clip editor.
 */
public class UIUtil {

    /**
     * True when path names an existing file or folder; false for null or "".
     */
    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Deletes file, and for a folder everything inside it first. A missing file is ignored.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Length of the video in milliseconds, or 0 when it cannot be read.
     */
    public static long getVideoDuration(String path) {
        String duration = extract(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            return duration == null ? 0 : Long.parseLong(duration.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The rotation the video asks for when shown, in degrees as text ("0", "90", "180" or "270");
     * "0" when it cannot be read.
     */
    public static String getVideoInf(String path) {
        String rotation = extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        return rotation == null ? "0" : rotation;
    }

    /**
     * Parses str as a float; null or unparsable text gives 0.
     */
    public static float strToFloat(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String extract(String path, int key) {
        if (!isFileExist(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing more to free
            }
        }
    }
}
