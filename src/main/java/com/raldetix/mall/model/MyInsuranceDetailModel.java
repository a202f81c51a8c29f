/*
 * Models a nested record made of a top-level integer state, a String Ms and a list of DataBean
 * entries. Each DataBean holds one insurance order's scalar fields plus nested beans for a
 * platform agreement, product clauses and three lists of person records. No method computes or
 * checks anything: every getter returns its field as stored and every setter replaces it, so data
 * goes in through setters and comes out through getters with nothing transformed on the way. Lists
 * and nested beans are shared by reference between the model and its callers. Fields left unset
 * keep Java defaults: 0 for int, 0.0 for double and null for references.
 */
package com.raldetix.mall.model;

import java.util.List;

/**
 * Top-level holder in which state and Ms are plain values and Data is the only route to the order
 * records, so reading an order means calling getData() and then indexing into the list before any
 * DataBean getter can be reached.
 */
public class MyInsuranceDetailModel {

    /**
     * Plain int with no range check; when never set it reads as 0, which cannot be told apart from
     * an explicit 0 stored through setState.
     */
    private int state;
    /**
     * Stored and returned exactly as given, including null; nothing in this class interprets its
     * text.
     */
    private String Ms;
    /**
     * Null until setData is called, so a caller that loops over getData() without a null check
     * throws NullPointerException on a model that was never filled; an empty list and null are
     * distinct states here.
     */
    private List<DataBean> Data;

    public int getState() {
        return state;
    }

    /**
     * Accepts any int, negative values included, and overwrites the previous value without keeping
     * it.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getMs() {
        return Ms;
    }

    public void setMs(String Ms) {
        this.Ms = Ms;
    }

    /**
     * Returns the stored list itself rather than a copy, so add, remove or clear on the result
     * changes this model for every other holder of it.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's reference, so a list built elsewhere and modified later shows those
     * changes here too; passing null puts the model back into the unset state.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One order record whose scalar fields are independent of each other. The nested beans
     * describe the agreement, clauses and people attached to this order, and each of the four
     * lists can be null, empty or hold any number of entries, duplicates included, since nothing
     * here filters them.
     */
    public static class DataBean {

        /**
         * Int identifier with no uniqueness check; two DataBean entries in the same Data list may
         * carry the same value.
         */
        private int InsuranceOrderID;
        private String IO_InsuranceProductName;
        private String InsuranceOrderNumber;
        /**
         * Time values in this bean are kept as raw String text with no parsing, so ordering them
         * with compareTo compares characters, which matches chronological order only when every
         * value uses the same fixed-width format.
         */
        private String InsuranceOrderCreateTime;
        private String IO_InsuranceProductCode;
        private String IO_InsuranceProductType;
        /**
         * Unit price, count and TotalPrice are three separate fields: storing a unit price of 12.5
         * and a count of 2 leaves TotalPrice at 0.0 until setTotalPrice(25.0) is called, because
         * no setter derives one from the others.
         */
        private double InsuranceOrderUnitPrice;
        private int InsuranceOrderCount;
        /**
         * Held as a double, so totals built by repeated addition follow binary floating point; for
         * example 0.1 + 0.2 yields 0.30000000000000004, which matters when this value is compared
         * for equality with a summed figure.
         */
        private double TotalPrice;
        /**
         * StartTime and InsuranceStartTime are two unrelated fields; setting one leaves the other
         * untouched, so code showing a start time has to pick which getter it reads.
         */
        private String StartTime;
        private String InsuranceOrderType;
        private String InsuranceBeneficiaryType;
        private String IO_ProductClauseID;
        /**
         * Int identifier kept apart from the String in IO_InsuranceCompany; neither is derived
         * from the other, so the two can disagree when only one is set.
         */
        private int IO_InsuranceCompanyID;
        private String InsuranceEndTime;
        private int IO_BuyUserId;
        /**
         * Stored as a String with no format check; a consumer that opens it has to handle null or
         * malformed text itself.
         */
        private String InsuranceOrderUrI;
        private String IO_InsuranceCompany;
        private String InsuranceOrderCode;
        private String IO_InsuranceCompanyPhone;
        private String IO_InsuranGuaranteePeriod;
        private String IO_InsuranGuaranteePeriodType;
        /**
         * Kept as a String rather than an enum, so any text is accepted and comparisons must match
         * the exact characters and case that were stored.
         */
        private String OrderPayState;
        private int IO_InsuranceProductID;
        private String IO_InsuranIntroduce;
        private String IO_Insuran_ShortIntroduce;
        private String CheckTime;
        /**
         * A single nested bean rather than a list; it stays null until set, so
         * getPlatformAgreement().getPlatformAgreementName() throws NullPointerException on an
         * order that has none.
         */
        private PlatformAgreementBean PlatformAgreement;
        /**
         * Typed as Object, so the getter gives no compile-time shape; callers must test with
         * instanceof and cast to whatever type was stored, and a wrong cast fails with
         * ClassCastException at run time.
         */
        private Object InvoiceInfo;
        private String InvoiceURL;
        /**
         * A String total kept alongside the double TotalPrice with no link between them; reading
         * this one as a number needs parsing, where Double.parseDouble throws
         * NumberFormatException for non-numeric text and NullPointerException for null.
         */
        private String InsuranceOrderTotalPrice;
        private String InsuranceStartTime;
        /**
         * Clause list for this order; like the other lists it is null until set and is shared by
         * reference with whoever supplied it.
         */
        private List<ProductClauseBean> ProductClause;
        /**
         * These three list fields start with a lower-case letter while the other fields start
         * upper-case; their accessors are getPolicyholder, getRecognizee and getBeneficiars either
         * way, so only code that matches on field names must use the lower-case spelling.
         */
        private List<PolicyholderBean> policyholder;
        private List<RecognizeeBean> recognizee;
        private List<BeneficiarsBean> beneficiars;

        public int getInsuranceOrderID() {
            return InsuranceOrderID;
        }

        public void setInsuranceOrderID(int InsuranceOrderID) {
            this.InsuranceOrderID = InsuranceOrderID;
        }

        public String getIO_InsuranceProductName() {
            return IO_InsuranceProductName;
        }

        public void setIO_InsuranceProductName(String IO_InsuranceProductName) {
            this.IO_InsuranceProductName = IO_InsuranceProductName;
        }

        public String getInsuranceOrderNumber() {
            return InsuranceOrderNumber;
        }

        public void setInsuranceOrderNumber(String InsuranceOrderNumber) {
            this.InsuranceOrderNumber = InsuranceOrderNumber;
        }

        public String getInsuranceOrderCreateTime() {
            return InsuranceOrderCreateTime;
        }

        public void setInsuranceOrderCreateTime(String InsuranceOrderCreateTime) {
            this.InsuranceOrderCreateTime = InsuranceOrderCreateTime;
        }

        public String getIO_InsuranceProductCode() {
            return IO_InsuranceProductCode;
        }

        public void setIO_InsuranceProductCode(String IO_InsuranceProductCode) {
            this.IO_InsuranceProductCode = IO_InsuranceProductCode;
        }

        public String getIO_InsuranceProductType() {
            return IO_InsuranceProductType;
        }

        public void setIO_InsuranceProductType(String IO_InsuranceProductType) {
            this.IO_InsuranceProductType = IO_InsuranceProductType;
        }

        public double getInsuranceOrderUnitPrice() {
            return InsuranceOrderUnitPrice;
        }

        public void setInsuranceOrderUnitPrice(double InsuranceOrderUnitPrice) {
            this.InsuranceOrderUnitPrice = InsuranceOrderUnitPrice;
        }

        public int getInsuranceOrderCount() {
            return InsuranceOrderCount;
        }

        /**
         * Accepts any int, zero and negative values included; nothing ties it to the price fields
         * or recomputes a total.
         */
        public void setInsuranceOrderCount(int InsuranceOrderCount) {
            this.InsuranceOrderCount = InsuranceOrderCount;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getInsuranceOrderType() {
            return InsuranceOrderType;
        }

        public void setInsuranceOrderType(String InsuranceOrderType) {
            this.InsuranceOrderType = InsuranceOrderType;
        }

        public String getInsuranceBeneficiaryType() {
            return InsuranceBeneficiaryType;
        }

        public void setInsuranceBeneficiaryType(String InsuranceBeneficiaryType) {
            this.InsuranceBeneficiaryType = InsuranceBeneficiaryType;
        }

        public String getIO_ProductClauseID() {
            return IO_ProductClauseID;
        }

        public void setIO_ProductClauseID(String IO_ProductClauseID) {
            this.IO_ProductClauseID = IO_ProductClauseID;
        }

        public int getIO_InsuranceCompanyID() {
            return IO_InsuranceCompanyID;
        }

        public void setIO_InsuranceCompanyID(int IO_InsuranceCompanyID) {
            this.IO_InsuranceCompanyID = IO_InsuranceCompanyID;
        }

        public String getInsuranceEndTime() {
            return InsuranceEndTime;
        }

        public void setInsuranceEndTime(String InsuranceEndTime) {
            this.InsuranceEndTime = InsuranceEndTime;
        }

        public int getIO_BuyUserId() {
            return IO_BuyUserId;
        }

        public void setIO_BuyUserId(int IO_BuyUserId) {
            this.IO_BuyUserId = IO_BuyUserId;
        }

        public String getInsuranceOrderUrI() {
            return InsuranceOrderUrI;
        }

        public void setInsuranceOrderUrI(String InsuranceOrderUrI) {
            this.InsuranceOrderUrI = InsuranceOrderUrI;
        }

        public String getIO_InsuranceCompany() {
            return IO_InsuranceCompany;
        }

        public void setIO_InsuranceCompany(String IO_InsuranceCompany) {
            this.IO_InsuranceCompany = IO_InsuranceCompany;
        }

        public String getInsuranceOrderCode() {
            return InsuranceOrderCode;
        }

        public void setInsuranceOrderCode(String InsuranceOrderCode) {
            this.InsuranceOrderCode = InsuranceOrderCode;
        }

        public String getIO_InsuranceCompanyPhone() {
            return IO_InsuranceCompanyPhone;
        }

        public void setIO_InsuranceCompanyPhone(String IO_InsuranceCompanyPhone) {
            this.IO_InsuranceCompanyPhone = IO_InsuranceCompanyPhone;
        }

        public String getIO_InsuranGuaranteePeriod() {
            return IO_InsuranGuaranteePeriod;
        }

        public void setIO_InsuranGuaranteePeriod(String IO_InsuranGuaranteePeriod) {
            this.IO_InsuranGuaranteePeriod = IO_InsuranGuaranteePeriod;
        }

        public String getIO_InsuranGuaranteePeriodType() {
            return IO_InsuranGuaranteePeriodType;
        }

        public void setIO_InsuranGuaranteePeriodType(String IO_InsuranGuaranteePeriodType) {
            this.IO_InsuranGuaranteePeriodType = IO_InsuranGuaranteePeriodType;
        }

        public String getOrderPayState() {
            return OrderPayState;
        }

        public void setOrderPayState(String OrderPayState) {
            this.OrderPayState = OrderPayState;
        }

        public int getIO_InsuranceProductID() {
            return IO_InsuranceProductID;
        }

        public void setIO_InsuranceProductID(int IO_InsuranceProductID) {
            this.IO_InsuranceProductID = IO_InsuranceProductID;
        }

        public String getIO_InsuranIntroduce() {
            return IO_InsuranIntroduce;
        }

        public void setIO_InsuranIntroduce(String IO_InsuranIntroduce) {
            this.IO_InsuranIntroduce = IO_InsuranIntroduce;
        }

        public String getIO_Insuran_ShortIntroduce() {
            return IO_Insuran_ShortIntroduce;
        }

        public void setIO_Insuran_ShortIntroduce(String IO_Insuran_ShortIntroduce) {
            this.IO_Insuran_ShortIntroduce = IO_Insuran_ShortIntroduce;
        }

        public String getCheckTime() {
            return CheckTime;
        }

        public void setCheckTime(String CheckTime) {
            this.CheckTime = CheckTime;
        }

        public PlatformAgreementBean getPlatformAgreement() {
            return PlatformAgreement;
        }

        public void setPlatformAgreement(PlatformAgreementBean PlatformAgreement) {
            this.PlatformAgreement = PlatformAgreement;
        }

        /**
         * Returns the reference exactly as stored; because the declared type is Object, a later
         * setInvoiceInfo call can replace it with an instance of a different type without any
         * error.
         */
        public Object getInvoiceInfo() {
            return InvoiceInfo;
        }

        public void setInvoiceInfo(Object InvoiceInfo) {
            this.InvoiceInfo = InvoiceInfo;
        }

        public String getInvoiceURL() {
            return InvoiceURL;
        }

        public void setInvoiceURL(String InvoiceURL) {
            this.InvoiceURL = InvoiceURL;
        }

        public String getInsuranceOrderTotalPrice() {
            return InsuranceOrderTotalPrice;
        }

        public void setInsuranceOrderTotalPrice(String InsuranceOrderTotalPrice) {
            this.InsuranceOrderTotalPrice = InsuranceOrderTotalPrice;
        }

        public String getInsuranceStartTime() {
            return InsuranceStartTime;
        }

        public void setInsuranceStartTime(String InsuranceStartTime) {
            this.InsuranceStartTime = InsuranceStartTime;
        }

        /**
         * Returns the live list, so sorting or filtering it in place for display reorders this
         * order's clauses for every reader.
         */
        public List<ProductClauseBean> getProductClause() {
            return ProductClause;
        }

        public void setProductClause(List<ProductClauseBean> ProductClause) {
            this.ProductClause = ProductClause;
        }

        public List<PolicyholderBean> getPolicyholder() {
            return policyholder;
        }

        /**
         * Stores the given list by reference; a null argument and an empty list are both accepted
         * and read back unchanged.
         */
        public void setPolicyholder(List<PolicyholderBean> policyholder) {
            this.policyholder = policyholder;
        }

        public List<RecognizeeBean> getRecognizee() {
            return recognizee;
        }

        public void setRecognizee(List<RecognizeeBean> recognizee) {
            this.recognizee = recognizee;
        }

        public List<BeneficiarsBean> getBeneficiars() {
            return beneficiars;
        }

        public void setBeneficiars(List<BeneficiarsBean> beneficiars) {
            this.beneficiars = beneficiars;
        }

        /**
         * Name and URL pair for one agreement; both are free text with no check that the URL is
         * well formed or that either value is non-null.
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
         * Same name-and-URL shape as PlatformAgreementBean but a separate type, so one cannot be
         * assigned to the other's field or list even though the data matches.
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

        /**
         * Person record. PolicyholderBean and BeneficiarsBean declare the same fourteen fields,
         * and RecognizeeBean has those fourteen plus AndPolicyholderRelation, yet none extends
         * another, so a change to a shared field has to be repeated in each class that has it.
         */
        public static class PolicyholderBean {

            private int InsuredInforRecordID;
            /**
             * A separate int from the enclosing DataBean's InsuranceOrderID; nothing here keeps
             * the two in step, so a person record can carry a different number from the order that
             * holds it.
             */
            private int IIR_InsuranceOrderID;
            private String Insured_CredentialsNum;
            private String CredentialsType;
            /**
             * InsuredBirthDate and BirthDate are two independent Strings; setting one leaves the
             * other null, so display code must choose a getter and handle the other being empty.
             */
            private String InsuredBirthDate;
            private String InsuredName;
            private String InsuredSex;
            /**
             * Relation and credential type are plain ints with no range check; an unset value
             * reads as 0, the same as a stored 0.
             */
            private int AndPolicyholderRelationID;
            private int InsuredTo_CredentialsTypeID;
            private String BirthDate;
            private String InsuredPhone;
            /**
             * InsureBeneficiary and CharacterType are free-text Strings; any value, null included,
             * is stored unchanged.
             */
            private String InsureBeneficiary;
            private String CharacterType;
            private String InduredEmail;

            public int getInsuredInforRecordID() {
                return InsuredInforRecordID;
            }

            public void setInsuredInforRecordID(int InsuredInforRecordID) {
                this.InsuredInforRecordID = InsuredInforRecordID;
            }

            public int getIIR_InsuranceOrderID() {
                return IIR_InsuranceOrderID;
            }

            public void setIIR_InsuranceOrderID(int IIR_InsuranceOrderID) {
                this.IIR_InsuranceOrderID = IIR_InsuranceOrderID;
            }

            public String getInsured_CredentialsNum() {
                return Insured_CredentialsNum;
            }

            public void setInsured_CredentialsNum(String Insured_CredentialsNum) {
                this.Insured_CredentialsNum = Insured_CredentialsNum;
            }

            public String getCredentialsType() {
                return CredentialsType;
            }

            public void setCredentialsType(String CredentialsType) {
                this.CredentialsType = CredentialsType;
            }

            public String getInsuredBirthDate() {
                return InsuredBirthDate;
            }

            public void setInsuredBirthDate(String InsuredBirthDate) {
                this.InsuredBirthDate = InsuredBirthDate;
            }

            public String getInsuredName() {
                return InsuredName;
            }

            public void setInsuredName(String InsuredName) {
                this.InsuredName = InsuredName;
            }

            public String getInsuredSex() {
                return InsuredSex;
            }

            public void setInsuredSex(String InsuredSex) {
                this.InsuredSex = InsuredSex;
            }

            public int getAndPolicyholderRelationID() {
                return AndPolicyholderRelationID;
            }

            public void setAndPolicyholderRelationID(int AndPolicyholderRelationID) {
                this.AndPolicyholderRelationID = AndPolicyholderRelationID;
            }

            public int getInsuredTo_CredentialsTypeID() {
                return InsuredTo_CredentialsTypeID;
            }

            public void setInsuredTo_CredentialsTypeID(int InsuredTo_CredentialsTypeID) {
                this.InsuredTo_CredentialsTypeID = InsuredTo_CredentialsTypeID;
            }

            public String getBirthDate() {
                return BirthDate;
            }

            public void setBirthDate(String BirthDate) {
                this.BirthDate = BirthDate;
            }

            public String getInsuredPhone() {
                return InsuredPhone;
            }

            public void setInsuredPhone(String InsuredPhone) {
                this.InsuredPhone = InsuredPhone;
            }

            public String getInsureBeneficiary() {
                return InsureBeneficiary;
            }

            public void setInsureBeneficiary(String InsureBeneficiary) {
                this.InsureBeneficiary = InsureBeneficiary;
            }

            public String getCharacterType() {
                return CharacterType;
            }

            public void setCharacterType(String CharacterType) {
                this.CharacterType = CharacterType;
            }

            public String getInduredEmail() {
                return InduredEmail;
            }

            public void setInduredEmail(String InduredEmail) {
                this.InduredEmail = InduredEmail;
            }
        }

        /**
         * The only one of the three person beans that carries AndPolicyholderRelation as a String
         * next to the int AndPolicyholderRelationID.
         */
        public static class RecognizeeBean {

            private int InsuredInforRecordID;
            private int IIR_InsuranceOrderID;
            private String Insured_CredentialsNum;
            private String CredentialsType;
            private String InsuredBirthDate;
            private String InsuredName;
            private String InsuredSex;
            private int AndPolicyholderRelationID;
            /**
             * Not linked to AndPolicyholderRelationID: setting the ID to 1 leaves this text null,
             * and setting this text leaves the ID at 0, so each has to be set on its own.
             */
            private String AndPolicyholderRelation;
            private int InsuredTo_CredentialsTypeID;
            private String BirthDate;
            private String InsuredPhone;
            private String InsureBeneficiary;
            private String CharacterType;
            private String InduredEmail;

            public int getInsuredInforRecordID() {
                return InsuredInforRecordID;
            }

            public void setInsuredInforRecordID(int InsuredInforRecordID) {
                this.InsuredInforRecordID = InsuredInforRecordID;
            }

            public int getIIR_InsuranceOrderID() {
                return IIR_InsuranceOrderID;
            }

            public void setIIR_InsuranceOrderID(int IIR_InsuranceOrderID) {
                this.IIR_InsuranceOrderID = IIR_InsuranceOrderID;
            }

            public String getInsured_CredentialsNum() {
                return Insured_CredentialsNum;
            }

            public void setInsured_CredentialsNum(String Insured_CredentialsNum) {
                this.Insured_CredentialsNum = Insured_CredentialsNum;
            }

            public String getCredentialsType() {
                return CredentialsType;
            }

            public void setCredentialsType(String CredentialsType) {
                this.CredentialsType = CredentialsType;
            }

            public String getInsuredBirthDate() {
                return InsuredBirthDate;
            }

            public void setInsuredBirthDate(String InsuredBirthDate) {
                this.InsuredBirthDate = InsuredBirthDate;
            }

            public String getInsuredName() {
                return InsuredName;
            }

            public void setInsuredName(String InsuredName) {
                this.InsuredName = InsuredName;
            }

            public String getInsuredSex() {
                return InsuredSex;
            }

            public void setInsuredSex(String InsuredSex) {
                this.InsuredSex = InsuredSex;
            }

            public int getAndPolicyholderRelationID() {
                return AndPolicyholderRelationID;
            }

            public void setAndPolicyholderRelationID(int AndPolicyholderRelationID) {
                this.AndPolicyholderRelationID = AndPolicyholderRelationID;
            }

            /**
             * Returns null when only the numeric relation ID was set, since no getter falls back
             * from one field to the other.
             */
            public String getAndPolicyholderRelation() {
                return AndPolicyholderRelation;
            }

            public void setAndPolicyholderRelation(String AndPolicyholderRelation) {
                this.AndPolicyholderRelation = AndPolicyholderRelation;
            }

            public int getInsuredTo_CredentialsTypeID() {
                return InsuredTo_CredentialsTypeID;
            }

            public void setInsuredTo_CredentialsTypeID(int InsuredTo_CredentialsTypeID) {
                this.InsuredTo_CredentialsTypeID = InsuredTo_CredentialsTypeID;
            }

            public String getBirthDate() {
                return BirthDate;
            }

            public void setBirthDate(String BirthDate) {
                this.BirthDate = BirthDate;
            }

            public String getInsuredPhone() {
                return InsuredPhone;
            }

            public void setInsuredPhone(String InsuredPhone) {
                this.InsuredPhone = InsuredPhone;
            }

            public String getInsureBeneficiary() {
                return InsureBeneficiary;
            }

            public void setInsureBeneficiary(String InsureBeneficiary) {
                this.InsureBeneficiary = InsureBeneficiary;
            }

            public String getCharacterType() {
                return CharacterType;
            }

            public void setCharacterType(String CharacterType) {
                this.CharacterType = CharacterType;
            }

            public String getInduredEmail() {
                return InduredEmail;
            }

            public void setInduredEmail(String InduredEmail) {
                this.InduredEmail = InduredEmail;
            }
        }

        /**
         * Same fourteen fields as PolicyholderBean, without the relation text that RecognizeeBean
         * adds; entries of this type sit in DataBean's beneficiars list.
         */
        public static class BeneficiarsBean {

            private int InsuredInforRecordID;
            private int IIR_InsuranceOrderID;
            private String Insured_CredentialsNum;
            private String CredentialsType;
            private String InsuredBirthDate;
            private String InsuredName;
            private String InsuredSex;
            private int AndPolicyholderRelationID;
            private int InsuredTo_CredentialsTypeID;
            private String BirthDate;
            private String InsuredPhone;
            private String InsureBeneficiary;
            private String CharacterType;
            private String InduredEmail;

            public int getInsuredInforRecordID() {
                return InsuredInforRecordID;
            }

            public void setInsuredInforRecordID(int InsuredInforRecordID) {
                this.InsuredInforRecordID = InsuredInforRecordID;
            }

            public int getIIR_InsuranceOrderID() {
                return IIR_InsuranceOrderID;
            }

            /**
             * Accepts any int, including a value that matches no order in the enclosing Data list.
             */
            public void setIIR_InsuranceOrderID(int IIR_InsuranceOrderID) {
                this.IIR_InsuranceOrderID = IIR_InsuranceOrderID;
            }

            public String getInsured_CredentialsNum() {
                return Insured_CredentialsNum;
            }

            public void setInsured_CredentialsNum(String Insured_CredentialsNum) {
                this.Insured_CredentialsNum = Insured_CredentialsNum;
            }

            public String getCredentialsType() {
                return CredentialsType;
            }

            public void setCredentialsType(String CredentialsType) {
                this.CredentialsType = CredentialsType;
            }

            public String getInsuredBirthDate() {
                return InsuredBirthDate;
            }

            public void setInsuredBirthDate(String InsuredBirthDate) {
                this.InsuredBirthDate = InsuredBirthDate;
            }

            public String getInsuredName() {
                return InsuredName;
            }

            public void setInsuredName(String InsuredName) {
                this.InsuredName = InsuredName;
            }

            public String getInsuredSex() {
                return InsuredSex;
            }

            public void setInsuredSex(String InsuredSex) {
                this.InsuredSex = InsuredSex;
            }

            public int getAndPolicyholderRelationID() {
                return AndPolicyholderRelationID;
            }

            public void setAndPolicyholderRelationID(int AndPolicyholderRelationID) {
                this.AndPolicyholderRelationID = AndPolicyholderRelationID;
            }

            public int getInsuredTo_CredentialsTypeID() {
                return InsuredTo_CredentialsTypeID;
            }

            public void setInsuredTo_CredentialsTypeID(int InsuredTo_CredentialsTypeID) {
                this.InsuredTo_CredentialsTypeID = InsuredTo_CredentialsTypeID;
            }

            public String getBirthDate() {
                return BirthDate;
            }

            public void setBirthDate(String BirthDate) {
                this.BirthDate = BirthDate;
            }

            public String getInsuredPhone() {
                return InsuredPhone;
            }

            public void setInsuredPhone(String InsuredPhone) {
                this.InsuredPhone = InsuredPhone;
            }

            public String getInsureBeneficiary() {
                return InsureBeneficiary;
            }

            public void setInsureBeneficiary(String InsureBeneficiary) {
                this.InsureBeneficiary = InsureBeneficiary;
            }

            public String getCharacterType() {
                return CharacterType;
            }

            public void setCharacterType(String CharacterType) {
                this.CharacterType = CharacterType;
            }

            /**
             * Returns the stored text with no format check, since none runs on set or on get.
             */
            public String getInduredEmail() {
                return InduredEmail;
            }

            public void setInduredEmail(String InduredEmail) {
                this.InduredEmail = InduredEmail;
            }
        }
    }
}
