/*
 * Holds one insurance entry as five text fields with plain getters and setters.
 */
package com.example.admin.flycenterpro.model;

public class MallInsuranceBean {
    /**
     * InsuranceID : ID
     * InsurancePic :图片
     * InsuranceTitle :标题
     * InsurancePrice : 价格
     * InsuranceUrl : 路径
     */

    private String InsuranceID;
    /**
     * All fields, ID and price included, are Strings, so a price needs parsing before arithmetic,
     * and a null makes that parse throw.
     */
    private String InsurancePic;
    private String InsuranceTitle;
    private String InsurancePrice;
    private String InsuranceUrl;

    public String getInsuranceID() {
        return InsuranceID;
    }

    /**
     * No this. prefix is needed because the parameter starts lower-case and the field upper-case.
     * Renaming the parameter to match the field would make the assignment a no-op.
     */
    public void setInsuranceID(String insuranceID) {
        InsuranceID = insuranceID;
    }

    public String getInsurancePic() {
        return InsurancePic;
    }

    public void setInsurancePic(String insurancePic) {
        InsurancePic = insurancePic;
    }

    public String getInsuranceTitle() {
        return InsuranceTitle;
    }

    public void setInsuranceTitle(String insuranceTitle) {
        InsuranceTitle = insuranceTitle;
    }

    public String getInsurancePrice() {
        return InsurancePrice;
    }

    public void setInsurancePrice(String insurancePrice) {
        InsurancePrice = insurancePrice;
    }

    public String getInsuranceUrl() {
        return InsuranceUrl;
    }

    public void setInsuranceUrl(String insuranceUrl) {
        InsuranceUrl = insuranceUrl;
    }
}
