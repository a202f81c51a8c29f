/*
 * Describes a paged result: a status code, a message, a count and a list of ItemsBean rows. Each
 * row carries text fields for a listing, its price figures, order state, payment type and refund
 * amount and explanation. Every value sits in a plain field behind a getter and setter with no
 * checks, so an unset field reads as null, or 0 for status and count. count is held apart from
 * items, and nothing ties it to items.size().
 */
package com.raldetix.mall.model;

import java.util.List;

public class ApplyBMPageModel {

    private String msg;
    private int status;
    private int count;
    /**
     * Null until setItems runs; getItems hands back the stored list itself, so changes made
     * through it change this model.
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
     * Static nested, so rows can be created without an outer ApplyBMPageModel instance.
     */
    public static class ItemsBean {

        /**
         * Every row field is a String, including ids, counts and prices, so numeric work needs
         * parsing first; for example GoodsOrderCount "2" and UtilPrice "9.90" must be turned into
         * numbers before they can be multiplied to give 19.80.
         */
        private String ShangjiaID;
        private String ShangjiaTitle;
        private String GuigeType;
        private String GuigeName;
        private String ShangjiaFMpic;
        private String UtilPrice;
        private String OrderState;
        private String GoodsOrderCount;
        private String YouhuiPrice;
        private String PaymentType;
        private String RefundAmount;
        private String RefundExplain;



        public String getOrderState() {
            return OrderState;
        }

        /**
         * The parameter has the field's exact name, so the this. prefix is what makes the
         * assignment reach the field rather than the parameter.
         */
        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
        }


        public String getShangjiaID() {
            return ShangjiaID;
        }

        public void setShangjiaID(String ShangjiaID) {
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

        public String getUtilPrice() {
            return UtilPrice;
        }

        public void setUtilPrice(String UtilPrice) {
            this.UtilPrice = UtilPrice;
        }

        public String getGoodsOrderCount() {
            return GoodsOrderCount;
        }

        public void setGoodsOrderCount(String GoodsOrderCount) {
            this.GoodsOrderCount = GoodsOrderCount;
        }

        public String getYouhuiPrice() {
            return YouhuiPrice;
        }

        public void setYouhuiPrice(String YouhuiPrice) {
            this.YouhuiPrice = YouhuiPrice;
        }

        public String getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(String PaymentType) {
            this.PaymentType = PaymentType;
        }

        public String getRefundAmount() {
            return RefundAmount;
        }

        public void setRefundAmount(String RefundAmount) {
            this.RefundAmount = RefundAmount;
        }

        public String getRefundExplain() {
            return RefundExplain;
        }

        public void setRefundExplain(String RefundExplain) {
            this.RefundExplain = RefundExplain;
        }
    }
}
