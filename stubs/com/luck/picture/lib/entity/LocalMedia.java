/* Stand-in for the old local PictureSelector's LocalMedia (com.luck.picture.lib, a locally modified 2.x
 * picture_library; not served): one picked image or video: its file path, the cropped copy when the
 * picker cropped it, its MIME type ("image/jpeg", "video/mp4", ...) and, for videos, the length in ms. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String path;
    private final long duration;
    private final String pictureType;
    private String cutPath;
    private boolean cut;

    public LocalMedia(String path, long duration, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public String getPictureType() {
        return pictureType;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    /** Records the cropped copy written by the picker. */
    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        this.cut = cutPath != null;
    }
}
