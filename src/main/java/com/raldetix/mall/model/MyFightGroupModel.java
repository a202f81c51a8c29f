/*
 * Holds a status code, a message and a list of ItemsBean records, each a flat set of order and
 * group fields that are read and written only through getters and setters. Nothing is validated or
 * derived; ints start at 0 and references at null until set, and the items list is stored and
 * returned as the same object the caller supplied.
 */
package com.raldetix.mall.model;

import java.util.List;

public class MyFightGroupModel {

    private int status;
    private String msg;
    /**
     * Null until setItems is called; a response holding no records therefore reads as null unless
     * an empty list was set explicitly.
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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Mixes int identifiers (CompanyID, OrderID, ShangjiaID, PintuanRecordID) with String fields.
     * PayTotalPrice stays text, so any sum, comparison or formatting of it is left to callers.
     */
    public static class ItemsBean {

        private String CompanyName;
        private int CompanyID;
        private int OrderID;
        private int ShangjiaID;
        private String ShangjiaTitle;
        private String GuigeType;
        private String GuigeName;
        /**
         * PintuanRS and OrderCount are plain ints with no range check, so zero or negative values
         * are stored exactly as given.
         */
        private int PintuanRS;
        private String PayTotalPrice;
        private int OrderCount;
        private String ShangjFMpic;
        /**
         * PintuanState and MoudleType are free strings with no fixed set of values enforced here.
         * Their accessor names follow the field spelling exactly, so renaming a field also changes
         * getMoudleType or getPintuanState for every caller.
         */
        private String PintuanState;
        private String MoudleType;
        private int PintuanRecordID;

        /**
         * PintuanRecordID is declared last, but its accessors come first; the order has no effect.
         */
        public int getPintuanRecordID() {
            return PintuanRecordID;
        }

        public void setPintuanRecordID(int PintuanRecordID) {
            this.PintuanRecordID = PintuanRecordID;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public int getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(int CompanyID) {
            this.CompanyID = CompanyID;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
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

        public int getPintuanRS() {
            return PintuanRS;
        }

        public void setPintuanRS(int PintuanRS) {
            this.PintuanRS = PintuanRS;
        }

        public String getPayTotalPrice() {
            return PayTotalPrice;
        }

        public void setPayTotalPrice(String PayTotalPrice) {
            this.PayTotalPrice = PayTotalPrice;
        }

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
        }

        public String getPintuanState() {
            return PintuanState;
        }

        public void setPintuanState(String PintuanState) {
            this.PintuanState = PintuanState;
        }

        public String getMoudleType() {
            return MoudleType;
        }

        public void setMoudleType(String MoudleType) {
            this.MoudleType = MoudleType;
        }
    }
}
