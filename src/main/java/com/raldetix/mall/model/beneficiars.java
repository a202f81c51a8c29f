/*
 * Holds three values for one person: a name, a type ID and a credentials number, each with a plain
 * getter and setter and no checks. The type ID is an int here, unlike the String one in
 * policyholder, and reads 0 until set.
 */
package com.raldetix.mall.model;

/**
 * 受益人model
 */

public class beneficiars {
    private String InsuredName;
    private int InsuredToCredentialsTypeID;
    private String InsuredCredentialsNum;

    public String getInsuredName() {
        return InsuredName;
    }

    public void setInsuredName(String insuredName) {
        InsuredName = insuredName;
    }

    public int getInsuredToCredentialsTypeID() {
        return InsuredToCredentialsTypeID;
    }

    public void setInsuredToCredentialsTypeID(int insuredToCredentialsTypeID) {
        InsuredToCredentialsTypeID = insuredToCredentialsTypeID;
    }

    public String getInsuredCredentialsNum() {
        return InsuredCredentialsNum;
    }

    public void setInsuredCredentialsNum(String insuredCredentialsNum) {
        InsuredCredentialsNum = insuredCredentialsNum;
    }
}
