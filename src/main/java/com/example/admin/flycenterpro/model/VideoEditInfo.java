/*
 * Pairs a path String with a long time in a Serializable object whose public fields are read and
 * written directly; toString prints time inside quotes.
 */
package com.example.admin.flycenterpro.model;

import java.io.Serializable;

/**
 * 视频编辑实体类
 */
public class VideoEditInfo implements Serializable {

    public String path;
    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
