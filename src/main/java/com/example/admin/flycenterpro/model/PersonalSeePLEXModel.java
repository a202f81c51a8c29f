/*
 * Stores one id, a name and a picture value as plain fields with matching getters and setters;
 * there is no status or message wrapper and no validation, and the id stays 0 until it is set.
 */
package com.example.admin.flycenterpro.model;

public class PersonalSeePLEXModel {

    /**
     * plexName : plex名字
     * plexPhoto : plex图片
     */

    private int plexId;
    private String plexName;
    private String plexPhoto;

    public int getPlexId() {
        return plexId;
    }

    public void setPlexId(int plexId) {
        this.plexId = plexId;
    }

    public String getPlexName() {
        return plexName;
    }

    public void setPlexName(String plexName) {
        this.plexName = plexName;
    }

    public String getPlexPhoto() {
        return plexPhoto;
    }

    public void setPlexPhoto(String plexPhoto) {
        this.plexPhoto = plexPhoto;
    }
}
