/*
 * Plain value that pairs an integer BigclassID with the name BigclassName. toString returns the
 * name alone.
 */
package com.example.admin.flycenterpro.model;

/**
 * 品牌Model
 */

public class BrandModel {

    private int BigclassID;
    private String BigclassName;

    public BrandModel(int BigclassID, String BigclassName) {
        this.BigclassID = BigclassID;
        this.BigclassName = BigclassName;
    }

    /**
     * Leaves the ID at 0 and the name null until the setters run.
     */
    public BrandModel() {

    }

    @Override
    public String toString() {
        return BigclassName;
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
}
