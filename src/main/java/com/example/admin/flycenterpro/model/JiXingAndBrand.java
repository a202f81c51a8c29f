/*
 * Pairs an id and name with a list of BrandModelNew entries, one separate BrandModelNew value and
 * a selection flag.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class JiXingAndBrand {

    /**
     * Independent of brandList: setting it does not add to the list, and the constructor leaves it
     * null.
     */
    private BrandModelNew brandModel;

    /**
     * fly_BigclassID : 机型ID
     * fly_BigclassName : 机型名称
     */

    private int fly_BigclassID;
    private String fly_BigclassName;
    private List<BrandModelNew> brandList;
    private boolean isSelected;

    /**
     * Stores the given list reference without copying it, so later changes to that list show here.
     * isSelected starts false.
     */
    public JiXingAndBrand(int fly_BigclassID, String fly_BigclassName, List<BrandModelNew> brandList) {
        this.fly_BigclassID = fly_BigclassID;
        this.fly_BigclassName = fly_BigclassName;
        this.brandList = brandList;
    }

    public JiXingAndBrand() {
    }

    public int getFly_BigclassID() {
        return fly_BigclassID;
    }

    public void setFly_BigclassID(int fly_BigclassID) {
        this.fly_BigclassID = fly_BigclassID;
    }

    public String getFly_BigclassName() {
        return fly_BigclassName;
    }

    /**
     * Returns the stored reference; null after the no-argument constructor until setBrandList
     * runs.
     */
    public List<BrandModelNew> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandModelNew> brandList) {
        this.brandList = brandList;
    }

    public void setFly_BigclassName(String fly_BigclassName) {
        this.fly_BigclassName = fly_BigclassName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public BrandModelNew getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(BrandModelNew brandModel) {
        this.brandModel = brandModel;
    }

    /**
     * Returns only the name, or null if none was set.
     */
    @Override
    public String toString() {
        return fly_BigclassName;
    }
}
