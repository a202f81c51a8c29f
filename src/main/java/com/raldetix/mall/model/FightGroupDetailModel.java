/*
 * Holds one decoded Pintuan detail reply: an int status, a message and a list of ItemsBean rows
 * describing an order, its head user, the Shangjia item, counts, prices and a time window. Members
 * only store and return values, with no parsing, checking or copying. Numbers that are counts
 * arrive as ints, while prices and times stay as text, so readers convert them themselves.
 */
package com.raldetix.mall.model;

import java.util.List;

public class FightGroupDetailModel {

    /**
     * Defaults to 0 when never set, which a caller cannot distinguish from a real 0.
     */
    private int status;
    private String msg;
    /**
     * Null until setItems runs; getItems hands back this same list, so callers must check for null
     * and any change through it alters this object.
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
     * Static nested, so rows are created as new FightGroupDetailModel.ItemsBean() without an outer
     * instance.
     */
    public static class ItemsBean {

        private int OrderID;
        /**
         * This and the other int fields (OrderID, ShangjiaID, HeadUserID, PintuanRS, PintuanSYRS)
         * read 0 until set.
         */
        private int OrderCount;
        private int ShangjiaID;
        private int HeadUserID;
        private String HeadUserName;
        private String HeadUserToux;
        private String ShangjiaTitle;
        private String GuigeType;
        private String GuigeName;
        /**
         * Spelled ShangjFMpic here but ShangjiaFMpic in ConfirmOrderModel.ItemsBean, so code
         * copying between the two must call getShangjFMpic on this side.
         */
        private String ShangjFMpic;
        /**
         * PintuanRS and PintuanSYRS are plain ints with no range check, so negative values or a
         * PintuanSYRS above PintuanRS are stored as given.
         */
        private int PintuanRS;
        private int PintuanSYRS;
        /**
         * Both prices are text; compare them only after parsing, since as strings "9.00" sorts
         * after "10.00".
         */
        private String PintuanPrice;
        private String ShouMaiPrice;
        private String PTTimeLimit;
        /**
         * Start and end times are kept as strings with no date parsing, so ordering or duration
         * checks need conversion first, and nothing here ensures start precedes end.
         */
        private String PintuanStartTime;
        private String PintuanEndTime;
        private String PintuanState;
        /**
         * Spelled MoudleType, unlike ModuleType in ConfirmOrderModel.ItemsBean, so its accessors
         * are getMoudleType and setMoudleType.
         */
        private String MoudleType;
        /**
         * Stored as given; no URL format is checked here.
         */
        private String PT_DetailRulesUrl;
        private String PT_StepHint;

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public int getShangjiaID() {
            return ShangjiaID;
        }

        public void setShangjiaID(int ShangjiaID) {
            this.ShangjiaID = ShangjiaID;
        }

        public int getHeadUserID() {
            return HeadUserID;
        }

        public void setHeadUserID(int HeadUserID) {
            this.HeadUserID = HeadUserID;
        }

        public String getHeadUserName() {
            return HeadUserName;
        }

        public void setHeadUserName(String HeadUserName) {
            this.HeadUserName = HeadUserName;
        }

        public String getHeadUserToux() {
            return HeadUserToux;
        }

        public void setHeadUserToux(String HeadUserToux) {
            this.HeadUserToux = HeadUserToux;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public void setShangjiaTitle(String ShangjiaTitle) {
            this.ShangjiaTitle = ShangjiaTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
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

        public int getPintuanSYRS() {
            return PintuanSYRS;
        }

        public void setPintuanSYRS(int PintuanSYRS) {
            this.PintuanSYRS = PintuanSYRS;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getShouMaiPrice() {
            return ShouMaiPrice;
        }

        public void setShouMaiPrice(String ShouMaiPrice) {
            this.ShouMaiPrice = ShouMaiPrice;
        }

        public String getPTTimeLimit() {
            return PTTimeLimit;
        }

        public void setPTTimeLimit(String PTTimeLimit) {
            this.PTTimeLimit = PTTimeLimit;
        }

        public String getPintuanStartTime() {
            return PintuanStartTime;
        }

        public void setPintuanStartTime(String PintuanStartTime) {
            this.PintuanStartTime = PintuanStartTime;
        }

        public String getPintuanEndTime() {
            return PintuanEndTime;
        }

        public void setPintuanEndTime(String PintuanEndTime) {
            this.PintuanEndTime = PintuanEndTime;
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

        public String getPT_DetailRulesUrl() {
            return PT_DetailRulesUrl;
        }

        public void setPT_DetailRulesUrl(String PT_DetailRulesUrl) {
            this.PT_DetailRulesUrl = PT_DetailRulesUrl;
        }

        public String getPT_StepHint() {
            return PT_StepHint;
        }

        public void setPT_StepHint(String PT_StepHint) {
            this.PT_StepHint = PT_StepHint;
        }
    }
}
