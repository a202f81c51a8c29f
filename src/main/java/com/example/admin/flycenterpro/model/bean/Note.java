/*
 * Holds one note's values in private fields that are reached only through getters and setters,
 * with no checks, defaults or derived values. Being Serializable, it can be passed whole by Java
 * serialization, and every field goes with it because none is transient.
 */
package com.example.admin.flycenterpro.model.bean;

import java.io.Serializable;

/**
 * A note of the local note store: title, rich-text content, cover picture (bgColor), its group and
 * topic.
 */
public class Note implements Serializable {

    private int id;
    private String title;
    private String content;
    /**
     * groupId and groupName are set separately, and nothing here keeps the name matching the id,
     * so a caller who changes one must set the other too.
     */
    private int groupId;
    private String groupName;
    private int type;
    private String bgColor;
    /**
     * Kept as an int, not a boolean. No value is checked, so any int is stored and returned as
     * given.
     */
    private int isEncrypt;
    /**
     * Like the group pair, topicId and topicName are independent fields that only the caller keeps
     * consistent.
     */
    private int topicId;
    private String topicName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
