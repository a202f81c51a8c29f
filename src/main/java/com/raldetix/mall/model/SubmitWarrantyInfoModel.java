/*
 * Holds an int state, a message string Ms and a list of DataBean records, each with a product
 * name, price, period, certificate and relation fields, start and end dates, a nested
 * PlatformAgreementBean and a list of ProductClauseBean name and URL pairs. All values pass
 * through plain getters and setters with no checks or conversions, and lists and the nested bean
 * are stored by reference, so a caller modifying a returned list changes the model too. The
 * top-level names state and Ms differ from the status and msg used by the other result classes in
 * this package.
 */
package com.raldetix.mall.model;

import java.util.List;

public class SubmitWarrantyInfoModel {

    private int state;
    private String Ms;
    /**
     * Data stays null until setData is called; an unset model returns null rather than an empty
     * list, so callers check it before indexing.
     */
    private List<DataBean> Data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMs() {
        return Ms;
    }

    public void setMs(String Ms) {
        this.Ms = Ms;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One record. Every scalar field here is a String, including the price, the period and both
     * dates, so any arithmetic or date comparison needs parsing by the caller.
     */
    public static class DataBean {

        private String InsuranceProductName;
        /**
         * Insuran_Price is text with no enforced numeric format, so a caller parsing it must
         * handle values that are not numbers.
         */
        private String Insuran_Price;
        private String IsChooseStartTime;
        /**
         * Insuran_GuaranteePeriod and Insuran_GuaranteePeriodType are stored apart and are never
         * combined or checked against each other here.
         */
        private String Insuran_GuaranteePeriod;
        private String Insuran_GuaranteePeriodType;
        private String Insuran_TakeEffectMethod;
        /**
         * InsuTo_ProductClauseID is a single String while ProductClause is a list; nothing here
         * links the ID to any entry of that list.
         */
        private String InsuTo_ProductClauseID;
        /**
         * Each ID field has a matching Name field (certificate_typeID with certificate_typeName,
         * AndPolicyholderRelationID with AndPolicyholderRelationName); the two are set separately,
         * so nothing keeps a name matching its ID.
         */
        private String certificate_typeID;
        private String certificate_typeName;
        private String AndPolicyholderRelationID;
        private String AndPolicyholderRelationName;
        /**
         * StartDate and EndDate are unvalidated Strings; no rule here makes EndDate come after
         * StartDate.
         */
        private String StartDate;
        private String EndDate;
        /**
         * Null until setPlatformAgreement is called, so
         * getPlatformAgreement().getPlatformAgreementName() fails on an unset record.
         */
        private PlatformAgreementBean PlatformAgreement;
        private List<ProductClauseBean> ProductClause;

        public String getInsuranceProductName() {
            return InsuranceProductName;
        }

        public void setInsuranceProductName(String InsuranceProductName) {
            this.InsuranceProductName = InsuranceProductName;
        }

        public String getInsuran_Price() {
            return Insuran_Price;
        }

        public void setInsuran_Price(String Insuran_Price) {
            this.Insuran_Price = Insuran_Price;
        }

        public String getIsChooseStartTime() {
            return IsChooseStartTime;
        }

        public void setIsChooseStartTime(String IsChooseStartTime) {
            this.IsChooseStartTime = IsChooseStartTime;
        }

        public String getInsuran_GuaranteePeriod() {
            return Insuran_GuaranteePeriod;
        }

        public void setInsuran_GuaranteePeriod(String Insuran_GuaranteePeriod) {
            this.Insuran_GuaranteePeriod = Insuran_GuaranteePeriod;
        }

        public String getInsuran_GuaranteePeriodType() {
            return Insuran_GuaranteePeriodType;
        }

        public void setInsuran_GuaranteePeriodType(String Insuran_GuaranteePeriodType) {
            this.Insuran_GuaranteePeriodType = Insuran_GuaranteePeriodType;
        }

        public String getInsuran_TakeEffectMethod() {
            return Insuran_TakeEffectMethod;
        }

        public void setInsuran_TakeEffectMethod(String Insuran_TakeEffectMethod) {
            this.Insuran_TakeEffectMethod = Insuran_TakeEffectMethod;
        }

        public String getInsuTo_ProductClauseID() {
            return InsuTo_ProductClauseID;
        }

        public void setInsuTo_ProductClauseID(String InsuTo_ProductClauseID) {
            this.InsuTo_ProductClauseID = InsuTo_ProductClauseID;
        }

        public String getCertificate_typeID() {
            return certificate_typeID;
        }

        public void setCertificate_typeID(String certificate_typeID) {
            this.certificate_typeID = certificate_typeID;
        }

        public String getCertificate_typeName() {
            return certificate_typeName;
        }

        public void setCertificate_typeName(String certificate_typeName) {
            this.certificate_typeName = certificate_typeName;
        }

        public String getAndPolicyholderRelationID() {
            return AndPolicyholderRelationID;
        }

        public void setAndPolicyholderRelationID(String AndPolicyholderRelationID) {
            this.AndPolicyholderRelationID = AndPolicyholderRelationID;
        }

        public String getAndPolicyholderRelationName() {
            return AndPolicyholderRelationName;
        }

        public void setAndPolicyholderRelationName(String AndPolicyholderRelationName) {
            this.AndPolicyholderRelationName = AndPolicyholderRelationName;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public PlatformAgreementBean getPlatformAgreement() {
            return PlatformAgreement;
        }

        public void setPlatformAgreement(PlatformAgreementBean PlatformAgreement) {
            this.PlatformAgreement = PlatformAgreement;
        }

        public List<ProductClauseBean> getProductClause() {
            return ProductClause;
        }

        public void setProductClause(List<ProductClauseBean> ProductClause) {
            this.ProductClause = ProductClause;
        }

        /**
         * Static nested type holding one name string and one URL string; it does not check the
         * URL's form.
         */
        public static class PlatformAgreementBean {

            private String PlatformAgreementName;
            private String PlatformAgreementURL;

            public String getPlatformAgreementName() {
                return PlatformAgreementName;
            }

            public void setPlatformAgreementName(String PlatformAgreementName) {
                this.PlatformAgreementName = PlatformAgreementName;
            }

            public String getPlatformAgreementURL() {
                return PlatformAgreementURL;
            }

            public void setPlatformAgreementURL(String PlatformAgreementURL) {
                this.PlatformAgreementURL = PlatformAgreementURL;
            }
        }

        /**
         * Same shape as PlatformAgreementBean, a name and URL string pair, but held in a list so a
         * record can carry any number of clauses, including none.
         */
        public static class ProductClauseBean {

            private String ProductClauseName;
            private String ProductClauseURL;

            public String getProductClauseName() {
                return ProductClauseName;
            }

            public void setProductClauseName(String ProductClauseName) {
                this.ProductClauseName = ProductClauseName;
            }

            public String getProductClauseURL() {
                return ProductClauseURL;
            }

            public void setProductClauseURL(String ProductClauseURL) {
                this.ProductClauseURL = ProductClauseURL;
            }
        }
    }
}
