/*
 * Holds a list result of refund rows: status, msg and count beside a list of ItemsBean. Each row
 * gives the order id, listing text, several price strings, quantity, module and goods class,
 * refund state, refund record id and company. The types are plain getter and setter holders with
 * no checks, so unset Strings read as null and unset ints as 0.
 */
package com.raldetix.mall.model;

import java.util.List;

public class BackMoneyListModel {

    private String msg;
    private int status;
    private int count;
    /**
     * Null until setItems runs, and getItems returns the same list object, so callers share it.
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
     * Static nested row type that can be created without an outer BackMoneyListModel.
     */
    public static class ItemsBean {

        /**
         * OrderID, GoodsOrderCount, RefundRecordID and CompanyID are ints that default to 0, so a
         * row whose id was never set cannot be told apart from one whose id really is 0.
         */
        private int OrderID;
        private String ShangjiaTitle;
        private String OrderState;
        private String GuigeType;
        private String GuigeName;
        private String ShangjiaFMpic;
        /**
         * ShouMai_Price, Pintuan_Price, UnitPrice and MarketZDPriceDW are four separate price
         * strings; nothing here picks among them or parses them, so choosing and converting the
         * one to show is left to the caller.
         */
        private String ShouMai_Price;
        private String Pintuan_Price;
        private String UnitPrice;
        private String MarketZDPriceDW;
        private int GoodsOrderCount;
        private String ModuleType;
        private String GoodsClass;
        private String RefundState;
        /**
         * This is an int here, while BackMoneyDetailModel.ItemsBean keeps RefundRecordID as a
         * String; for example 42 here matches the text "42" there only after String.valueOf or
         * Integer.parseInt.
         */
        private int RefundRecordID;

        /**
         * CompanyID and CompanyName are set by separate setters, and nothing checks that they
         * belong together.
         */
        private int CompanyID;

        private String CompanyName;

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getRefundRecordID() {
            return RefundRecordID;
        }

        /**
         * The lowercase parameter does not shadow the field, so the assignment needs no this.
         * prefix; renaming the parameter to RefundRecordID would make the line assign the
         * parameter to itself.
         */
        public void setRefundRecordID(int refundRecordID) {
            RefundRecordID = refundRecordID;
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

        public String getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(String UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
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
