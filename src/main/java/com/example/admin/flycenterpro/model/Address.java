/*
 * Selectable list entry that pairs an integer ID with a display name and a selection flag.
 */
package com.example.admin.flycenterpro.model;

/**
 * 地址Modle
 */

public class Address {

    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean isSelected;
    private int BigclassID;
    private String BigclassName;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getBigclassID() {
        return BigclassID;
    }

    public void setBigclassID(int bigclassID) {
        this.BigclassID = bigclassID;
    }

    public String getBigclassName() {
        return BigclassName;
    }

    public void setBigclassName(String bigclassName) {
        this.BigclassName = bigclassName;
    }

    public Address(int BigclassID, String BigclassName) {
        this.BigclassID = BigclassID;
        this.BigclassName = BigclassName;
    }

    public Address() {

    }

    /**
     * Returns the name alone, or null when no name was set, for example after the no-argument
     * constructor.
     */
    @Override
    public String toString() {
        return BigclassName;
    }
}
