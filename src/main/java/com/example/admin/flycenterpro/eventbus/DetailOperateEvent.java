package com.example.admin.flycenterpro.eventbus;

/**
 * Posted when an entry is changed on its detail screen (liked, collected, commented, deleted, ...)
 * so that the list it was opened from can update the entry at that position.
 */
public class DetailOperateEvent {

    private String module;
    private String operateType;
    private int position;

    public DetailOperateEvent(String module, String operateType, int position) {
        this.module = module;
        this.operateType = operateType;
        this.position = position;
    }

    public String getModule() {
        return module;
    }

    public String getOperateType() {
        return operateType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
