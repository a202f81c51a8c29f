/* Stand-in for the old local PictureSelector's PictureMimeType (com.luck.picture.lib, a locally modified
 * 2.x picture_library; not served): the media kinds a picker is opened for, and the kind of a picked
 * item's MIME type (1 image, 2 video, 3 audio). */
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /** 1 for "image/..." (and anything unknown), 2 for "video/...", 3 for "audio/...". */
    public static int isPictureType(String pictureType) {
        if (pictureType != null) {
            String type = pictureType.toLowerCase(Locale.US);
            if (type.startsWith("video")) {
                return TYPE_VIDEO;
            }
            if (type.startsWith("audio")) {
                return TYPE_AUDIO;
            }
        }
        return TYPE_IMAGE;
    }
}
