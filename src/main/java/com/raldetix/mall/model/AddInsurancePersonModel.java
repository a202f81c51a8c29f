/*
 * Mutable holder for one insured person's details, with a getter and setter per field and an
 * integer id that can be fixed when the object is built. String fields start as null and InsuredId
 * as 0 until a setter or the id constructor sets them. Nothing checks or converts values, so
 * phone, birth date and certificate number are kept exactly as given.
 */
package com.raldetix.mall.model;

public class AddInsurancePersonModel {

    private String InsuredName;
    private String InsuredSex;
    private String AndPolicyholderRelationID;
    private String InsuredToCredentialsTypeName;
    private String InsuredToCredentialsTypeID;
    private String InsuredCredentialsNum;
    private String InsuredBirthDate;
    private String InsuredPhone;
    private String InduredEmail;
    /**
     * Only numeric field; the no-argument constructor leaves it 0, so a caller that needs to tell
     * people apart must use the id constructor or setInsuredId.
     */
    private int InsuredId;

    public String getInsuredToCredentialsTypeName() {
        return InsuredToCredentialsTypeName;
    }

    /**
     * The type name is stored apart from InsuredToCredentialsTypeID, and neither setter updates
     * the other, so callers must keep the name and id in step themselves.
     */
    public void setInsuredToCredentialsTypeName(String insuredToCredentialsTypeName) {
        InsuredToCredentialsTypeName = insuredToCredentialsTypeName;
    }

    public AddInsurancePersonModel() {

    }

    /**
     * Sets only the id; every String field stays null, so getters such as getInsuredName return
     * null until their setter runs.
     */
    public AddInsurancePersonModel(int id) {
        this.InsuredId = id;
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

    public String getAndPolicyholderRelationID() {
        return AndPolicyholderRelationID;
    }

    public void setAndPolicyholderRelationID(String andPolicyholderRelationID) {
        AndPolicyholderRelationID = andPolicyholderRelationID;
    }

    public int getInsuredId() {
        return InsuredId;
    }

    public void setInsuredId(int insuredId) {
        InsuredId = insuredId;
    }

    public String getInsuredToCredentialsTypeID() {
        return InsuredToCredentialsTypeID;
    }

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
