/*
 * Holds refund detail in one result: the outer status, msg, count and items envelope, and per item
 * the order, listing and price text, seller contact, the refund's current state and times, and the
 * fields of one refund application. Each ItemsBean also carries two flat picture lists and a
 * RefunInfoItesm list whose entries repeat the same refund fields and add their own paired picture
 * paths. Refund data can therefore be read either from the item itself or from each list entry. No
 * method copies or syncs values between these levels; every type is a plain getter and setter
 * holder.
 */
package com.raldetix.mall.model;

import java.util.List;

public class BackMoneyDetailModel {

    /**
     * Envelope fields start as null or 0; count is stored separately and is not derived from
     * items.
     */
    private String msg;
    private int status;
    private int count;
    /**
     * getItems returns this very list, not a copy, and it stays null until setItems is called.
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
     * Static, so an item can be instantiated without an outer BackMoneyDetailModel.
     */
    public static class ItemsBean {

        /**
         * OrderID, ShangjiaID and GoodsOrderCount are ints that default to 0 when unset, while the
         * other scalar fields are Strings that default to null. ShangjiaID is an int here but a
         * String in ApplyBMPageModel.ItemsBean, so moving it between the two needs a conversion.
         */
        private int OrderID;
        private int ShangjiaID;
        private String ShangjiaTitle;
        private String GuigeType;
        private String GuigeName;
        private String ShangjiaFMpic;
        /**
         * Prices are held as text, so a total such as UnitPrice "12.50" times GoodsOrderCount 3
         * needs UnitPrice parsed first, giving 37.50.
         */
        private String UnitPrice;
        private String MarketZDPriceDW;
        private int GoodsOrderCount;
        private String SellerPhone;
        private String ContactChatID;
        /**
         * RefundState is free text; nothing in this class limits it to a set of values or relates
         * it to the time fields.
         */
        private String RefundState;
        private String RefuseStartTime;
        private String RefuseEndTime;
        /**
         * RefundRecordID is a String here but an int in BackMoneyListModel.ItemsBean, so an id
         * taken from a BackMoneyListModel row must be converted to text before it can be compared
         * with this one.
         */
        private String RefundRecordID;
        private String RefundTime;
        private String RefundNumber;
        private String RefundReason;
        private String RefundExplain;
        private String RefundAmount;
        private String StateChuliTime;
        private String RefuseRefundReason;



        /**
         * All three lists stay null until their setters run, and each getter returns the stored
         * list itself.
         */
        private List<YuanPicItemsBean> YuanPicItems;
        private List<ListPicItemsBean> ListPicItems;
        /**
         * Entries of RefunInfoItesm have their own PicItems, so pictures can be attached both to
         * the item and to each refund entry.
         */
        private List<RefunInfoItesmBean> RefunInfoItesm;

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getShangjiaID() {
            return ShangjiaID;
        }

        /**
         * The parameter is lowercase shangjiaID, which does not shadow the capitalised field, so
         * the bare assignment reaches the field; giving the parameter the field's exact name would
         * need this. as the other setters use.
         */
        public void setShangjiaID(int shangjiaID) {
            ShangjiaID = shangjiaID;
        }

        public String getRefundState() {
            return RefundState;
        }

        public void setRefundState(String refundState) {
            RefundState = refundState;
        }

        public String getRefuseStartTime() {
            return RefuseStartTime;
        }

        public void setRefuseStartTime(String refuseStartTime) {
            RefuseStartTime = refuseStartTime;
        }

        public String getRefuseEndTime() {
            return RefuseEndTime;
        }

        public void setRefuseEndTime(String refuseEndTime) {
            RefuseEndTime = refuseEndTime;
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

        public String getSellerPhone() {
            return SellerPhone;
        }

        public void setSellerPhone(String SellerPhone) {
            this.SellerPhone = SellerPhone;
        }

        public String getContactChatID() {
            return ContactChatID;
        }

        public void setContactChatID(String ContactChatID) {
            this.ContactChatID = ContactChatID;
        }



        public String getRefundRecordID() {
            return RefundRecordID;
        }

        public void setRefundRecordID(String RefundRecordID) {
            this.RefundRecordID = RefundRecordID;
        }

        public String getRefundTime() {
            return RefundTime;
        }

        public void setRefundTime(String RefundTime) {
            this.RefundTime = RefundTime;
        }

        public String getRefundNumber() {
            return RefundNumber;
        }

        public void setRefundNumber(String RefundNumber) {
            this.RefundNumber = RefundNumber;
        }

        public String getRefundReason() {
            return RefundReason;
        }

        public void setRefundReason(String RefundReason) {
            this.RefundReason = RefundReason;
        }

        public String getRefundExplain() {
            return RefundExplain;
        }

        public void setRefundExplain(String RefundExplain) {
            this.RefundExplain = RefundExplain;
        }

        public String getRefundAmount() {
            return RefundAmount;
        }

        public void setRefundAmount(String RefundAmount) {
            this.RefundAmount = RefundAmount;
        }

        public String getStateChuliTime() {
            return StateChuliTime;
        }

        public void setStateChuliTime(String StateChuliTime) {
            this.StateChuliTime = StateChuliTime;
        }

        public String getRefuseRefundReason() {
            return RefuseRefundReason;
        }

        public void setRefuseRefundReason(String RefuseRefundReason) {
            this.RefuseRefundReason = RefuseRefundReason;
        }

        /**
         * Declared among the methods rather than with the other fields; Java allows this, and it
         * behaves the same as a field declared at the top.
         */
        private String RefuseRefundExplain;


        public List<YuanPicItemsBean> getYuanPicItems() {
            return YuanPicItems;
        }

        public void setYuanPicItems(List<YuanPicItemsBean> YuanPicItems) {
            this.YuanPicItems = YuanPicItems;
        }

        public List<ListPicItemsBean> getListPicItems() {
            return ListPicItems;
        }

        public void setListPicItems(List<ListPicItemsBean> ListPicItems) {
            this.ListPicItems = ListPicItems;
        }

        public String getRefuseRefundExplain() {
            return RefuseRefundExplain;
        }

        public void setRefuseRefundExplain(String refuseRefundExplain) {
            RefuseRefundExplain = refuseRefundExplain;
        }

        public List<RefunInfoItesmBean> getRefunInfoItesm() {
            return RefunInfoItesm;
        }

        public void setRefunInfoItesm(List<RefunInfoItesmBean> RefunInfoItesm) {
            this.RefunInfoItesm = RefunInfoItesm;
        }

        /**
         * YuanPicItemsBean and ListPicItemsBean have the same single Picpath field but are
         * separate types, so a list of one cannot be passed to the other's setter without copying
         * each entry.
         */
        public static class YuanPicItemsBean {
            private String Picpath;

            public String getPicpath() {
                return Picpath;
            }

            public void setPicpath(String picpath) {
                Picpath = picpath;
            }
        }

        public static class ListPicItemsBean {
            private String Picpath;

            public String getPicpath() {
                return Picpath;
            }

            public void setPicpath(String picpath) {
                Picpath = picpath;
            }
        }

        /**
         * Repeats the item's refund fields for each entry of RefunInfoItesm; they are set
         * independently of the item-level fields, so the two can hold different values.
         */
        public static class RefunInfoItesmBean {

            /**
             * Every field here is a String, including RefundRecordID and RefundAmount, and starts
             * as null.
             */
            private String RefundRecordID;
            private String RefundTime;
            private String RefundNumber;
            private String RefundReason;
            private String RefundExplain;
            private String RefundAmount;
            private String StateChuliTime;
            private String RefuseRefundReason;
            private String RefuseRefundExplain;

            public String getRefundRecordID() {
                return RefundRecordID;
            }

            /**
             * The lowercase parameter avoids shadowing the field, which is why no this. prefix is
             * needed here, unlike in the neighbouring setters.
             */
            public void setRefundRecordID(String refundRecordID) {
                RefundRecordID = refundRecordID;
            }

            public String getRefundTime() {
                return RefundTime;
            }

            public void setRefundTime(String RefundTime) {
                this.RefundTime = RefundTime;
            }

            public String getRefundNumber() {
                return RefundNumber;
            }

            public void setRefundNumber(String RefundNumber) {
                this.RefundNumber = RefundNumber;
            }

            public String getRefundReason() {
                return RefundReason;
            }

            public void setRefundReason(String RefundReason) {
                this.RefundReason = RefundReason;
            }

            public String getRefundExplain() {
                return RefundExplain;
            }

            public void setRefundExplain(String RefundExplain) {
                this.RefundExplain = RefundExplain;
            }

            public String getRefundAmount() {
                return RefundAmount;
            }

            public void setRefundAmount(String RefundAmount) {
                this.RefundAmount = RefundAmount;
            }

            public String getStateChuliTime() {
                return StateChuliTime;
            }

            public void setStateChuliTime(String StateChuliTime) {
                this.StateChuliTime = StateChuliTime;
            }

            public String getRefuseRefundReason() {
                return RefuseRefundReason;
            }

            public void setRefuseRefundReason(String RefuseRefundReason) {
                this.RefuseRefundReason = RefuseRefundReason;
            }

            public String getRefuseRefundExplain() {
                return RefuseRefundExplain;
            }

            public void setRefuseRefundExplain(String RefuseRefundExplain) {
                this.RefuseRefundExplain = RefuseRefundExplain;
            }

            /**
             * Declared after the getters and setters above it; PicItems stays null until
             * setPicItems runs.
             */
            private List<PicItemsBean> PicItems;

            public List<PicItemsBean> getPicItems() {
                return PicItems;
            }

            public void setPicItems(List<PicItemsBean> PicItems) {
                this.PicItems = PicItems;
            }

            /**
             * Each entry pairs a YuanPicpath with a ListPicpath in one object, unlike the
             * item-level YuanPicItems and ListPicItems, which keep the two kinds of path in
             * separate lists that nothing holds to matching order or length.
             */
            public static class PicItemsBean {
                private String YuanPicpath;
                private String ListPicpath;

                public String getYuanPicpath() {
                    return YuanPicpath;
                }

                public void setYuanPicpath(String YuanPicpath) {
                    this.YuanPicpath = YuanPicpath;
                }

                public String getListPicpath() {
                    return ListPicpath;
                }

                public void setListPicpath(String ListPicpath) {
                    this.ListPicpath = ListPicpath;
                }
            }
        }
    }
}
