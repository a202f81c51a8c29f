package com.example.admin.flycenterpro.flymall;

/**
 * One goods class of the mall's class picker: its id (value) and name (label).
 */
public class GoodsTypeBean {

    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
