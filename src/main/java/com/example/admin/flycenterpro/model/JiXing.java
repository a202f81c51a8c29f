/*
 * Holds one id and name pair plus a selection flag that callers set through setSelected.
 */
package com.example.admin.flycenterpro.model;

public class JiXing {

    /**
     * Neither constructor sets this, so every new instance starts unselected (false).
     */
    private boolean isSelected;

    public JiXing(int fly_BigclassID, String fly_BigclassName) {
        this.fly_BigclassID = fly_BigclassID;
        this.fly_BigclassName = fly_BigclassName;
    }

    public JiXing() {
    }

    /**
     * fly_BigclassID : 机型ID
     * fly_BigclassName : 机型名称
     */

    private int fly_BigclassID;
    private String fly_BigclassName;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public void setFly_BigclassName(String fly_BigclassName) {
        this.fly_BigclassName = fly_BigclassName;
    }

    /**
     * Returns the name alone, so display through toString shows only the name. It returns null
     * when the no-argument constructor was used and no name was set.
     */
    @Override
    public String toString() {
        return fly_BigclassName;
    }
}
