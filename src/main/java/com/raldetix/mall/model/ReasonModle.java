/*
 * Pairs an int Number with a ReasonContent string through plain getters and setters, without any
 * validation.
 */
package com.raldetix.mall.model;

public class ReasonModle {
    private int Number;
    private String ReasonContent;

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getReasonContent() {
        return ReasonContent;
    }

    public void setReasonContent(String reasonContent) {
        ReasonContent = reasonContent;
    }
}
