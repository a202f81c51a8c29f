package com.example.admin.flycenterpro.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * 视频缩略图
 */
public class ThumbnailUtil {

    /**
     * A frame of the video file at videoPath, taken by the system at the given thumbnail kind
     * (MediaStore.Images.Thumbnails.MINI_KIND or MICRO_KIND) and then fitted to width x height.
     * null when no frame can be read.
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        if (videoPath == null) {
            return null;
        }
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
