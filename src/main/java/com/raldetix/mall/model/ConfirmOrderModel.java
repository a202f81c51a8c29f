/*
 * Holds one order-confirmation reply: an int status, a message and a list of ItemsBean rows with
 * receiver, Shangjia, Guige, price and company values. Every member only stores or returns what it
 * is given. Nothing is parsed, checked, copied or computed here, so conversion and validation
 * belong to whoever fills or reads the object.
 */
package com.raldetix.mall.model;

import java.util.List;

public class ConfirmOrderModel {

    /**
     * An int, so it reads 0 until set; an object that was never filled cannot be told apart from
     * one whose status really is 0.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setItems is called, so readers must check for null as well as for an empty
     * list before indexing.
     */
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's state.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here;
     * passing null returns the field to its unset state.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested, so rows can be built with new ConfirmOrderModel.ItemsBean() without an
     * enclosing ConfirmOrderModel instance.
     */
    public static class ItemsBean {

        /**
         * The int fields in a row (this one, ShangjiaID and CompanyID) default to 0 when never
         * supplied.
         */
        private int ReceiveAddressID;
        private String ReceiveName;
        private String ReceivePhone;
        private String ReceiveAddress;
        private int ShangjiaID;
        private String ShangjiaTitle;
        private String GuigeType;
        private String GuigeName;
        private String ShangjiaFMpic;
        /**
         * Amount-like values are held as text, so no rounding happens here; a caller must parse
         * before arithmetic, e.g. parsing "12.50" as a double gives 12.5, while parsing null
         * throws.
         */
        private String GoodsPrice;
        private String PaymentType;
        private String PrepaidAmount;
        private String BalancePayment;
        private String AmountPayable;
        private String UnitPrice;
        private String ModuleType;
        /**
         * A count kept as a String: "3" and "03" are unequal strings, so compare or sum only after
         * parsing.
         */
        private String GoodsOrderCount;
        private int CompanyID;
        private String CompanyName;
        private String ShangEarnestMoney;

        public String getShangEarnestMoney() {
            return ShangEarnestMoney;
        }

        /**
         * The parameter differs from the field only in its first letter's case, so this bare
         * assignment writes the field; renaming the parameter to ShangEarnestMoney without adding
         * this. would make it assign to itself and leave the field unchanged.
         */
        public void setShangEarnestMoney(String shangEarnestMoney) {
            ShangEarnestMoney = shangEarnestMoney;
        }

        public int getReceiveAddressID() {
            return ReceiveAddressID;
        }

        public void setReceiveAddressID(int ReceiveAddressID) {
            this.ReceiveAddressID = ReceiveAddressID;
        }

        public String getReceiveName() {
            return ReceiveName;
        }

        public void setReceiveName(String ReceiveName) {
            this.ReceiveName = ReceiveName;
        }

        public String getReceivePhone() {
            return ReceivePhone;
        }

        public void setReceivePhone(String ReceivePhone) {
            this.ReceivePhone = ReceivePhone;
        }

        public String getReceiveAddress() {
            return ReceiveAddress;
        }

        public void setReceiveAddress(String ReceiveAddress) {
            this.ReceiveAddress = ReceiveAddress;
        }

        public int getShangjiaID() {
            return ShangjiaID;
        }

        public void setShangjiaID(int ShangjiaID) {
            this.ShangjiaID = ShangjiaID;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public void setShangjiaTitle(String ShangjiaTitle) {
            this.ShangjiaTitle = ShangjiaTitle;
        }

        public String getGuigeType() {
            return GuigeType;
        }

        public void setGuigeType(String GuigeType) {
            this.GuigeType = GuigeType;
        }

        public String getGuigeName() {
            return GuigeName;
        }

        public void setGuigeName(String GuigeName) {
            this.GuigeName = GuigeName;
        }

        public String getShangjiaFMpic() {
            return ShangjiaFMpic;
        }

        public void setShangjiaFMpic(String ShangjiaFMpic) {
            this.ShangjiaFMpic = ShangjiaFMpic;
        }

        public String getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(String GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }

        public String getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(String PaymentType) {
            this.PaymentType = PaymentType;
        }

        public String getPrepaidAmount() {
            return PrepaidAmount;
        }

        public void setPrepaidAmount(String PrepaidAmount) {
            this.PrepaidAmount = PrepaidAmount;
        }

        public String getBalancePayment() {
            return BalancePayment;
        }

        public void setBalancePayment(String BalancePayment) {
            this.BalancePayment = BalancePayment;
        }

        public String getAmountPayable() {
            return AmountPayable;
        }

        public void setAmountPayable(String AmountPayable) {
            this.AmountPayable = AmountPayable;
        }

        public String getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(String UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }

        public String getGoodsOrderCount() {
            return GoodsOrderCount;
        }

        public void setGoodsOrderCount(String GoodsOrderCount) {
            this.GoodsOrderCount = GoodsOrderCount;
        }

        public int getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(int CompanyID) {
            this.CompanyID = CompanyID;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

    }
}
