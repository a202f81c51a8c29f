/*
 * Holds one decoded insurance product reply: an int state, a message Ms and a list of DataBean
 * entries. Each DataBean carries product ids and texts, two price fields, sharing values, one
 * PlatformAgreementBean and a list of ProductClauseBean name/URL pairs. Every member only stores
 * or returns values: nothing is validated, converted or copied, so a getter returns the very
 * object or list last set. The outer fields use state, Ms and Data rather than the status, msg and
 * items names of the other models here, so code treating these replies alike must call different
 * getters.
 */
package com.raldetix.mall.model;

import java.util.List;

public class FlyInsuranceDetailModel {

    /**
     * Reads 0 until set, indistinguishable from a genuine 0.
     */
    private int state;
    private String Ms;
    /**
     * Null until setData is called; getData returns this same list, so check for null and empty
     * before reading Data.get(0).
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
     * Static nested, so an entry is created as new FlyInsuranceDetailModel.DataBean() with no
     * outer instance.
     */
    public static class DataBean {

        /**
         * The int ids here (this one, InsuTo_InsuranceTypeID and InsuTo_InsuranceCompanyID)
         * default to 0 when unset.
         */
        private int InsuranceProductID;
        private String InsuranceProductCode;
        private String InsuranceProductName;
        private int InsuTo_InsuranceTypeID;
        private int InsuTo_InsuranceCompanyID;
        private String Insuran_LiabilityLimitExplain;
        private String Insuran_GuaranteePeriod;
        private String Insuran_GuaranteePeriodType;
        private String Insuran_TakeEffectMethod;
        private String Insuran_Introduce;
        private String Insuran_ClaimProcess;
        private String Insuran_InsureXuzhi;
        /**
         * Unlike the other ids this one is a String, so comparing it with an int id needs parsing,
         * and "7" and "07" are unequal.
         */
        private String InsuTo_ProductClauseID;
        private String Insuran_AddTime;
        private String Insuran_ProductState;
        /**
         * A String rather than a boolean; any test on it must be a string comparison, and null is
         * a third possible state.
         */
        private String Insuran_YNBargainUnderLine;
        /**
         * A double, so decimal amounts may not be stored exactly; 0.1 + 0.2 computed in double
         * gives 0.30000000000000004, and an unset price reads 0.0.
         */
        private double Insuran_Price;
        private String Insuran_PriceUnit;
        private String Insuran_ShortIntroduce;
        /**
         * Also a String, not a boolean; compare with equals, and allow for null.
         */
        private String IsChooseStartTime;
        /**
         * Typed Object, so it holds whatever was assigned; callers must test with instanceof
         * before casting, or a ClassCastException follows.
         */
        private Object ClassOneName;
        private String LogisticsCompanyName;
        /**
         * A single nested object that stays null until set, so its name and URL must be read only
         * after a null check.
         */
        private PlatformAgreementBean PlatformAgreement;
        private String MainPicture;
        private String ShareTitle;
        private String ShareContent;
        private String SharePicture;
        private String ShareURL;
        /**
         * Held as a String beside the double Insuran_Price; the two are independent fields and
         * nothing here keeps them in step.
         */
        private String Price;
        private String MicroWebURL;
        /**
         * Null until set; each ProductClauseBean holds only a name and a URL.
         */
        private List<ProductClauseBean> ProductClause;
        /**
         * Declared List<?>, so setGuaranteeProject accepts a list of any element type, elements
         * read through getGuaranteeProject come back as Object, and the compiler allows adding
         * only null through that reference.
         */
        private List<?> GuaranteeProject;

        public int getInsuranceProductID() {
            return InsuranceProductID;
        }

        public void setInsuranceProductID(int InsuranceProductID) {
            this.InsuranceProductID = InsuranceProductID;
        }

        public String getInsuranceProductCode() {
            return InsuranceProductCode;
        }

        public void setInsuranceProductCode(String InsuranceProductCode) {
            this.InsuranceProductCode = InsuranceProductCode;
        }

        public String getInsuranceProductName() {
            return InsuranceProductName;
        }

        public void setInsuranceProductName(String InsuranceProductName) {
            this.InsuranceProductName = InsuranceProductName;
        }

        public int getInsuTo_InsuranceTypeID() {
            return InsuTo_InsuranceTypeID;
        }

        public void setInsuTo_InsuranceTypeID(int InsuTo_InsuranceTypeID) {
            this.InsuTo_InsuranceTypeID = InsuTo_InsuranceTypeID;
        }

        public int getInsuTo_InsuranceCompanyID() {
            return InsuTo_InsuranceCompanyID;
        }

        public void setInsuTo_InsuranceCompanyID(int InsuTo_InsuranceCompanyID) {
            this.InsuTo_InsuranceCompanyID = InsuTo_InsuranceCompanyID;
        }

        public String getInsuran_LiabilityLimitExplain() {
            return Insuran_LiabilityLimitExplain;
        }

        public void setInsuran_LiabilityLimitExplain(String Insuran_LiabilityLimitExplain) {
            this.Insuran_LiabilityLimitExplain = Insuran_LiabilityLimitExplain;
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

        public String getInsuran_Introduce() {
            return Insuran_Introduce;
        }

        public void setInsuran_Introduce(String Insuran_Introduce) {
            this.Insuran_Introduce = Insuran_Introduce;
        }

        public String getInsuran_ClaimProcess() {
            return Insuran_ClaimProcess;
        }

        public void setInsuran_ClaimProcess(String Insuran_ClaimProcess) {
            this.Insuran_ClaimProcess = Insuran_ClaimProcess;
        }

        public String getInsuran_InsureXuzhi() {
            return Insuran_InsureXuzhi;
        }

        public void setInsuran_InsureXuzhi(String Insuran_InsureXuzhi) {
            this.Insuran_InsureXuzhi = Insuran_InsureXuzhi;
        }

        public String getInsuTo_ProductClauseID() {
            return InsuTo_ProductClauseID;
        }

        public void setInsuTo_ProductClauseID(String InsuTo_ProductClauseID) {
            this.InsuTo_ProductClauseID = InsuTo_ProductClauseID;
        }

        public String getInsuran_AddTime() {
            return Insuran_AddTime;
        }

        public void setInsuran_AddTime(String Insuran_AddTime) {
            this.Insuran_AddTime = Insuran_AddTime;
        }

        public String getInsuran_ProductState() {
            return Insuran_ProductState;
        }

        public void setInsuran_ProductState(String Insuran_ProductState) {
            this.Insuran_ProductState = Insuran_ProductState;
        }

        public String getInsuran_YNBargainUnderLine() {
            return Insuran_YNBargainUnderLine;
        }

        public void setInsuran_YNBargainUnderLine(String Insuran_YNBargainUnderLine) {
            this.Insuran_YNBargainUnderLine = Insuran_YNBargainUnderLine;
        }

        public double getInsuran_Price() {
            return Insuran_Price;
        }

        public void setInsuran_Price(double Insuran_Price) {
            this.Insuran_Price = Insuran_Price;
        }

        public String getInsuran_PriceUnit() {
            return Insuran_PriceUnit;
        }

        public void setInsuran_PriceUnit(String Insuran_PriceUnit) {
            this.Insuran_PriceUnit = Insuran_PriceUnit;
        }

        public String getInsuran_ShortIntroduce() {
            return Insuran_ShortIntroduce;
        }

        public void setInsuran_ShortIntroduce(String Insuran_ShortIntroduce) {
            this.Insuran_ShortIntroduce = Insuran_ShortIntroduce;
        }

        public String getIsChooseStartTime() {
            return IsChooseStartTime;
        }

        public void setIsChooseStartTime(String IsChooseStartTime) {
            this.IsChooseStartTime = IsChooseStartTime;
        }

        /**
         * Returns the raw Object as stored; its runtime type is whatever the last setter call
         * supplied.
         */
        public Object getClassOneName() {
            return ClassOneName;
        }

        public void setClassOneName(Object ClassOneName) {
            this.ClassOneName = ClassOneName;
        }

        public String getLogisticsCompanyName() {
            return LogisticsCompanyName;
        }

        public void setLogisticsCompanyName(String LogisticsCompanyName) {
            this.LogisticsCompanyName = LogisticsCompanyName;
        }

        public PlatformAgreementBean getPlatformAgreement() {
            return PlatformAgreement;
        }

        public void setPlatformAgreement(PlatformAgreementBean PlatformAgreement) {
            this.PlatformAgreement = PlatformAgreement;
        }

        public String getMainPicture() {
            return MainPicture;
        }

        public void setMainPicture(String MainPicture) {
            this.MainPicture = MainPicture;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String ShareTitle) {
            this.ShareTitle = ShareTitle;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public void setShareContent(String ShareContent) {
            this.ShareContent = ShareContent;
        }

        public String getSharePicture() {
            return SharePicture;
        }

        public void setSharePicture(String SharePicture) {
            this.SharePicture = SharePicture;
        }

        public String getShareURL() {
            return ShareURL;
        }

        public void setShareURL(String ShareURL) {
            this.ShareURL = ShareURL;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getMicroWebURL() {
            return MicroWebURL;
        }

        public void setMicroWebURL(String MicroWebURL) {
            this.MicroWebURL = MicroWebURL;
        }

        public List<ProductClauseBean> getProductClause() {
            return ProductClause;
        }

        public void setProductClause(List<ProductClauseBean> ProductClause) {
            this.ProductClause = ProductClause;
        }

        /**
         * The wildcard type means callers get no element type; they must check and cast each
         * element themselves.
         */
        public List<?> getGuaranteeProject() {
            return GuaranteeProject;
        }

        public void setGuaranteeProject(List<?> GuaranteeProject) {
            this.GuaranteeProject = GuaranteeProject;
        }

        /**
         * Static nested inside DataBean, so it is created as new
         * FlyInsuranceDetailModel.DataBean.PlatformAgreementBean().
         */
        public static class PlatformAgreementBean {

            private String PlatformAgreementName;
            /**
             * Stored as given; no URL format is checked, so an empty or malformed value passes
             * through.
             */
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
         * Static nested as well; each instance is one name and URL pair, and the list holding them
         * keeps whatever order it was given.
         */
        public static class ProductClauseBean {

            private String ProductClauseName;
            /**
             * Kept as plain text with no validation; null when unset.
             */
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
