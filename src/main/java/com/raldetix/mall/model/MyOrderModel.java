/*
 * Holds one order-list result: an integer status, a message, a count and a list of ItemsBean
 * records, each record carrying one order's identifiers, seller and goods fields, prices,
 * quantities and purchase-limit numbers. Every member is a private field behind a plain getter and
 * setter, with no validation, defaults or derived values, so ints start at 0 and strings and lists
 * at null until set. Setters store references as given, so the list passed to setItems is the same
 * object getItems returns, and a change made through either side shows in both.
 */
package com.raldetix.mall.model;

import java.util.List;

public class MyOrderModel {

    private int status;
    private String msg;
    /**
     * count is stored on its own and is never compared with items; nothing here keeps it equal to
     * items.size(), so a reader wanting the record total has to choose which one to use.
     */
    private int count;
    /**
     * Stays null until setItems is called, so iterating getItems() without a null check fails on
     * an unset model.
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One order record, static so it can be created without an enclosing MyOrderModel. Its fields
     * keep the capitalized spellings shown, and each getter and setter repeats that spelling, so
     * renaming a field means changing both accessors with it.
     */
    public static class ItemsBean {

        /**
         * OrderID, GoodsOrderCount, CompanyID, RestricteBuyNumber and UserBuyNumber are the only
         * int fields; every other field, including the ID strings ShangjiaID, ShangjiaGGID and
         * PintuanRecordID, is a String.
         */
        private int OrderID;
        private String ShangjiaTitle;
        private String OrderState;
        /**
         * The YN_ and YNRestrictedBuy flags are kept as raw strings; no method here turns them
         * into booleans, so each caller decides how to compare them, including letter case.
         */
        private String YN_GoodsSoldOut;
        private String YN_GoodsDown;
        private String GuigeType;
        private String GuigeName;
        private String ShangjiaFMpic;
        /**
         * ShouMai_Price, Pintuan_Price and GoodsPrice are Strings, so any sum or comparison, for
         * example multiplying GoodsPrice by the int GoodsOrderCount, needs the caller to parse the
         * text first; non-numeric text passes through untouched.
         */
        private String ShouMai_Price;
        private String Pintuan_Price;
        private String MarketZDPriceDW;
        private String GroupNumber;
        private String GoodsPrice;
        private int GoodsOrderCount;
        private String ModuleType;
        private String GoodsClass;
        private String RefundState;
        private int CompanyID;
        private String CompanyName;
        private String PaymentType;
        private String ShangjiaID;
        private String ShangjiaGGID;
        private String YNRestrictedBuy;
        /**
         * RestricteBuyNumber and UserBuyNumber sit side by side but are never compared here; a
         * limit of 2 with a user count of 5 is stored and returned as is, so any limit check
         * happens outside this class.
         */
        private int RestricteBuyNumber;
        private int UserBuyNumber;
        private String PintuanRecordID;
        private String LogisticsUrl;

        public String getShangjiaID() {
            return ShangjiaID;
        }

        public void setShangjiaID(String shangjiaID) {
            // Assigning without this. works only because Java names are case-sensitive: shangjiaID
            // is the parameter and ShangjiaID the field. A parameter spelled exactly like the
            // field would shadow it and turn this line into a self-assignment.
            ShangjiaID = shangjiaID;
        }

        public String getShangjiaGGID() {
            return ShangjiaGGID;
        }

        public void setShangjiaGGID(String shangjiaGGID) {
            ShangjiaGGID = shangjiaGGID;
        }

        public String getYNRestrictedBuy() {
            return YNRestrictedBuy;
        }

        /**
         * Here the parameter has the field's exact spelling, so the this. prefix is required to
         * reach the field.
         */
        public void setYNRestrictedBuy(String YNRestrictedBuy) {
            this.YNRestrictedBuy = YNRestrictedBuy;
        }

        public int getRestricteBuyNumber() {
            return RestricteBuyNumber;
        }

        public void setRestricteBuyNumber(int restricteBuyNumber) {
            RestricteBuyNumber = restricteBuyNumber;
        }

        public int getUserBuyNumber() {
            return UserBuyNumber;
        }

        public void setUserBuyNumber(int userBuyNumber) {
            UserBuyNumber = userBuyNumber;
        }

        public String getLogisticsUrl() {
            return LogisticsUrl;
        }

        public void setLogisticsUrl(String logisticsUrl) {
            LogisticsUrl = logisticsUrl;
        }

        public String getPintuanRecordID() {
            return PintuanRecordID;
        }

        public void setPintuanRecordID(String pintuanRecordID) {
            PintuanRecordID = pintuanRecordID;
        }

        public String getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(String paymentType) {
            PaymentType = paymentType;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public void setShangjiaTitle(String ShangjiaTitle) {
            this.ShangjiaTitle = ShangjiaTitle;
        }

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
        }

        public String getYN_GoodsSoldOut() {
            return YN_GoodsSoldOut;
        }

        public void setYN_GoodsSoldOut(String YN_GoodsSoldOut) {
            this.YN_GoodsSoldOut = YN_GoodsSoldOut;
        }

        public String getYN_GoodsDown() {
            return YN_GoodsDown;
        }

        public void setYN_GoodsDown(String YN_GoodsDown) {
            this.YN_GoodsDown = YN_GoodsDown;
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

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        public void setShouMai_Price(String ShouMai_Price) {
            this.ShouMai_Price = ShouMai_Price;
        }

        public String getPintuan_Price() {
            return Pintuan_Price;
        }

        public void setPintuan_Price(String Pintuan_Price) {
            this.Pintuan_Price = Pintuan_Price;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
        }

        public String getGroupNumber() {
            return GroupNumber;
        }

        public void setGroupNumber(String GroupNumber) {
            this.GroupNumber = GroupNumber;
        }

        public String getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(String GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }

        public int getGoodsOrderCount() {
            return GoodsOrderCount;
        }

        public void setGoodsOrderCount(int GoodsOrderCount) {
            this.GoodsOrderCount = GoodsOrderCount;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }

        public String getGoodsClass() {
            return GoodsClass;
        }

        public void setGoodsClass(String GoodsClass) {
            this.GoodsClass = GoodsClass;
        }

        public String getRefundState() {
            return RefundState;
        }

        public void setRefundState(String RefundState) {
            this.RefundState = RefundState;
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
