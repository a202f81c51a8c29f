/*
 * Holds seven String values for one person, filled either field by field through the setters or
 * all at once through the seven-argument constructor. Nothing is validated, parsed or copied, so
 * birth date, phone and email keep whatever text they are given.
 */
package com.raldetix.mall.model;

/**
 * 投保人间接对象
 */

public class policyholder{
    private String InsuredName;
    private String InsuredSex;
    private String InsuredToCredentialsTypeID;
    private String InsuredCredentialsNum;
    private String InsuredBirthDate;
    private String InsuredPhone;
    private String InduredEmail;

    /**
     * Leaves every field null, for callers that fill values through the setters afterwards.
     */
    public policyholder() {
    }

    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles and
     * silently puts values into the wrong fields. The order is name, sex, type ID, credentials
     * number, birth date, phone, email.
     */
    public policyholder(String insuredName, String insuredSex, String insuredTo_CredentialsTypeID, String insured_CredentialsNum, String insuredBirthDate, String insuredPhone, String induredEmail) {
        InsuredName = insuredName;
        InsuredSex = insuredSex;
        InsuredToCredentialsTypeID = insuredTo_CredentialsTypeID;
        InsuredCredentialsNum = insured_CredentialsNum;
        InsuredBirthDate = insuredBirthDate;
        InsuredPhone = insuredPhone;
        InduredEmail = induredEmail;
    }

    public String getInsuredName() {
        return InsuredName;
    }

    public void setInsuredName(String insuredName) {
        InsuredName = insuredName;
    }

    public String getInsuredSex() {
        return InsuredSex;
    }

    public void setInsuredSex(String insuredSex) {
        InsuredSex = insuredSex;
    }

    public String getInsuredToCredentialsTypeID() {
        return InsuredToCredentialsTypeID;
    }

    /**
     * The type ID is a String here, while beneficiars stores the same-named value as an int, so
     * copying between the two needs a conversion.
     */
    public void setInsuredToCredentialsTypeID(String insuredToCredentialsTypeID) {
        InsuredToCredentialsTypeID = insuredToCredentialsTypeID;
    }

    public String getInsuredCredentialsNum() {
        return InsuredCredentialsNum;
    }

    public void setInsuredCredentialsNum(String insuredCredentialsNum) {
        InsuredCredentialsNum = insuredCredentialsNum;
    }

    public String getInsuredBirthDate() {
        return InsuredBirthDate;
    }

    public void setInsuredBirthDate(String insuredBirthDate) {
        InsuredBirthDate = insuredBirthDate;
    }

    public String getInsuredPhone() {
        return InsuredPhone;
    }

    public void setInsuredPhone(String insuredPhone) {
        InsuredPhone = insuredPhone;
    }

    public String getInduredEmail() {
        return InduredEmail;
    }

    public void setInduredEmail(String induredEmail) {
        InduredEmail = induredEmail;
    }
}
