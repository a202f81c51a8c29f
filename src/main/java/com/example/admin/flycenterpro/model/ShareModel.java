/*
 * Every field has a setter, so callers fill one in step by step before handing it on.
 */
package com.example.admin.flycenterpro.model;

import java.io.Serializable;

/**
 * What a share sheet shares: title, text, link and picture, plus the module it comes from and, for
 * a person's space, that user's id, name and blacklist state. Passed between screens as a
 * Serializable extra.
 */
public class ShareModel implements Serializable {

    private String id;
    private String title;
    private String content;
    private String url;
    private String picpath;
    private String shareModule;
    /**
     * The flag is a primitive boolean, so it is false until a setter is called.
     */
    private boolean video;
    /**
     * The three user fields are set only when sharing a person's space. For other modules they
     * stay null unless a caller sets them.
     */
    private String taUserId;
    private String taUserName;
    /**
     * isBlack is a String, not a boolean, so callers compare its text.
     */
    private String isBlack;

    public String getId() {
        return id;
    }

    /**
     * Each setter replaces the value outright with no checks, so null or empty input is stored as
     * given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getShareModule() {
        return shareModule;
    }

    public void setShareModule(String shareModule) {
        this.shareModule = shareModule;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getTaUserId() {
        return taUserId;
    }

    public void setTaUserId(String taUserId) {
        this.taUserId = taUserId;
    }

    public void setTaUserName(String taUserName) {
        this.taUserName = taUserName;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }
}
