/*
 * Holds the same ID-and-name pair as BrandModel, plus an isSelected flag for marking entries in a
 * selectable list.
 */
package com.example.admin.flycenterpro.model;

/**
 * 品牌Model
 */

public class BrandModelNew {

    private int BigclassID;
    private String BigclassName;
    /**
     * Starts false after either constructor, and only setSelected changes it.
     */
    private boolean isSelected;

    public BrandModelNew(int BigclassID, String BigclassName) {
        this.BigclassID = BigclassID;
        this.BigclassName = BigclassName;
    }

    public BrandModelNew() {

    }

    /**
     * Returns only the name, so two entries with equal names print the same whatever their ID or
     * selection.
     */
    @Override
    public String toString() {
        return BigclassName;
    }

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
        BigclassID = bigclassID;
    }


    public String getBigclassName() {
        return BigclassName;
    }

    public void setBigclassName(String bigclassName) {
        this.BigclassName = bigclassName;
    }
}
