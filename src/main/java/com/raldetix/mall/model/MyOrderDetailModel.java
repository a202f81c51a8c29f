/*
 * Models an order detail response: a status code, a message, a list of ItmesBean order entries and
 * a list of strings, with no logic beyond storing fields. Each ItmesBean carries the order's
 * buyer, seller, price, time, state and stock values, mostly as Strings. It also holds two nested
 * lists: PayItemsBean payment records and ConsumptionItemsBean consumption records. Only
 * ConsumptionItemsBean implements Parcelable, so it alone can be written to and read back from an
 * Android Parcel, for example inside an Intent or Bundle.
 */
package com.raldetix.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Neither list is created here; both stay null until their setters run. An unset list is therefore
 * null, while a list set from an empty response is empty, and callers must handle both.
 */
public class MyOrderDetailModel {

    /**
     * Reads 0 when never set, and this class gives no meaning to any status value.
     */
    private int status;
    private String msg;
    /**
     * Stored and returned by reference with no copy. Edits through the getter's result, or to the
     * list passed to setItmes, show up in this object.
     */
    private List<ItmesBean> itmes;
    /**
     * Plain strings with no parsing here; any format they follow is up to the code that fills and
     * reads them.
     */
    private List<String> ExtendTimeGItems;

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

    public List<ItmesBean> getItmes() {
        return itmes;
    }

    public void setItmes(List<ItmesBean> itmes) {
        this.itmes = itmes;
    }

    public List<String> getExtendTimeGItems() {
        return ExtendTimeGItems;
    }

    public void setExtendTimeGItems(List<String> ExtendTimeGItems) {
        this.ExtendTimeGItems = ExtendTimeGItems;
    }

    /**
     * Almost every value is a String, including prices, counts and times such as GoodsPrice,
     * GoodsOrderCount and OrderTime. Callers must parse them before comparing or doing arithmetic,
     * and parsing fails on null or non-numeric text. The int fields CompanyID, SurplusOrderCount,
     * UserBuyNumber and RestricteBuyNumber default to 0 when unset.
     */
    public static class ItmesBean {

        private String CompanyName;
        private String GroupState;
        private String AdvancePayment;
        private String PaymentType;
        private String ConfirmReceiptEndtime;
        private String Or_SuccessTime;
        private String CloseTime;
        private String OrderTime;
        private String SellerPhone;
        private String ContactChatID;
        private String XiaofeiEWMpic;
        private String OrderNumber;
        private String BuysMessage;
        private String ReceiveAddress;
        private String ReceivePhone;
        private String ReceiveName;
        private String OrderState;
        /**
         * A String, unlike the int SurplusOrderCount and UserBuyNumber, so comparing it with those
         * needs Integer.parseInt or similar first.
         */
        private String GoodsOrderCount;
        private String YouhuiPrice;
        private String AmountPayable;
        private String UtilPrice;
        private String GoodsPrice;
        private String ShangjiaFMpic;
        private String GuigeName;
        private String GuigeType;
        private String ShangjiaTitle;
        private int CompanyID;
        private String ShangjiaID;
        private String PintuanRecordID;
        private String PintuanRS;
        private String DeliverGoodsTime;
        private String Order_Refund_State;
        private String GoodsClass;//商家类型
        private String CurrentPaymMoneyType;
        private String RefundRecordID;
        private int  SurplusOrderCount;  //剩余库存
        private String  LogisticsUrl;  //物流查询链接
        private String ShangjiaGGID;
        private String OrderGoodsEarnestMoney;
        private String XinghaoName;
        private String PinpaiName;
        /**
         * UserBuyNumber, RestricteBuyNumber and the YNRestrictedBuy string are stored
         * independently. This class never compares them, so any limit check is up to callers.
         */
        private int UserBuyNumber;
        private int RestricteBuyNumber;
        private String YNRestrictedBuy;
        /**
         * Both lists stay null until set and are returned by the same reference that was stored.
         */
        private List<PayItemsBean> PayItems;
        private List<ConsumptionItemsBean> ConsumptionItems;

        public String getPinpaiName() {
            return PinpaiName;
        }

        /**
         * The parameter name differs from the field only in case, so this bare assignment writes
         * the field. If the parameter were renamed to PinpaiName, the line would assign the
         * parameter to itself and leave the field unchanged unless this. were added. The same
         * holds for each setter here that assigns without this.
         */
        public void setPinpaiName(String pinpaiName) {
            PinpaiName = pinpaiName;
        }

        public String getXinghaoName() {
            return XinghaoName;
        }

        public void setXinghaoName(String xinghaoName) {
            XinghaoName = xinghaoName;
        }

        public String getOrderGoodsEarnestMoney() {
            return OrderGoodsEarnestMoney;
        }

        public void setOrderGoodsEarnestMoney(String orderGoodsEarnestMoney) {
            OrderGoodsEarnestMoney = orderGoodsEarnestMoney;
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

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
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

        public String getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(String GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }

        public String getUtilPrice() {
            return UtilPrice;
        }

        public void setUtilPrice(String UtilPrice) {
            this.UtilPrice = UtilPrice;
        }

        public String getAmountPayable() {
            return AmountPayable;
        }

        public void setAmountPayable(String AmountPayable) {
            this.AmountPayable = AmountPayable;
        }


        public String getGoodsOrderCount() {
            return GoodsOrderCount;
        }

        public void setGoodsOrderCount(String GoodsOrderCount) {
            this.GoodsOrderCount = GoodsOrderCount;
        }

        public String getBuysMessage() {
            return BuysMessage;
        }

        public void setBuysMessage(String BuysMessage) {
            this.BuysMessage = BuysMessage;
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

        public String getYouhuiPrice() {
            return YouhuiPrice;
        }

        public void setYouhuiPrice(String YouhuiPrice) {
            this.YouhuiPrice = YouhuiPrice;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getXiaofeiEWMpic() {
            return XiaofeiEWMpic;
        }

        public void setXiaofeiEWMpic(String XiaofeiEWMpic) {
            this.XiaofeiEWMpic = XiaofeiEWMpic;
        }

        public String getOrderTime() {
            return OrderTime;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String CloseTime) {
            this.CloseTime = CloseTime;
        }

        public String getOr_SuccessTime() {
            return Or_SuccessTime;
        }

        public void setOr_SuccessTime(String Or_SuccessTime) {
            this.Or_SuccessTime = Or_SuccessTime;
        }

        public String getConfirmReceiptEndtime() {
            return ConfirmReceiptEndtime;
        }

        public void setConfirmReceiptEndtime(String ConfirmReceiptEndtime) {
            this.ConfirmReceiptEndtime = ConfirmReceiptEndtime;
        }

        public String getDeliverGoodsTime() {
            return DeliverGoodsTime;
        }

        public void setDeliverGoodsTime(String DeliverGoodsTime) {
            this.DeliverGoodsTime = DeliverGoodsTime;
        }

        public String getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(String PaymentType) {
            this.PaymentType = PaymentType;
        }

        public String getAdvancePayment() {
            return AdvancePayment;
        }

        public void setAdvancePayment(String AdvancePayment) {
            this.AdvancePayment = AdvancePayment;
        }

        public String getGroupState() {
            return GroupState;
        }

        public void setGroupState(String GroupState) {
            this.GroupState = GroupState;
        }

        public String getPintuanRecordID() {
            return PintuanRecordID;
        }

        public void setPintuanRecordID(String PintuanRecordID) {
            this.PintuanRecordID = PintuanRecordID;
        }

        public String getPintuanRS() {
            return PintuanRS;
        }

        public void setPintuanRS(String PintuanRS) {
            this.PintuanRS = PintuanRS;
        }

        public String getOrder_Refund_State() {
            return Order_Refund_State;
        }

        public void setOrder_Refund_State(String Order_Refund_State) {
            this.Order_Refund_State = Order_Refund_State;
        }

        public String getGoodsClass() {
            return GoodsClass;
        }

        public void setGoodsClass(String GoodsClass) {
            this.GoodsClass = GoodsClass;
        }

        public String getCurrentPaymMoneyType() {
            return CurrentPaymMoneyType;
        }

        public void setCurrentPaymMoneyType(String CurrentPaymMoneyType) {
            this.CurrentPaymMoneyType = CurrentPaymMoneyType;
        }

        public String getRefundRecordID() {
            return RefundRecordID;
        }

        public void setRefundRecordID(String RefundRecordID) {
            this.RefundRecordID = RefundRecordID;
        }

        public int getSurplusOrderCount() {
            return SurplusOrderCount;
        }

        public void setSurplusOrderCount(int SurplusOrderCount) {
            this.SurplusOrderCount = SurplusOrderCount;
        }

        public String getLogisticsUrl() {
            return LogisticsUrl;
        }

        public void setLogisticsUrl(String LogisticsUrl) {
            this.LogisticsUrl = LogisticsUrl;
        }
        public List<PayItemsBean> getPayItems() {
            return PayItems;
        }

        public void setPayItems(List<PayItemsBean> PayItems) {
            this.PayItems = PayItems;
        }

        public List<ConsumptionItemsBean> getConsumptionItems() {
            return ConsumptionItems;
        }

        public void setConsumptionItems(List<ConsumptionItemsBean> ConsumptionItems) {
            this.ConsumptionItems = ConsumptionItems;
        }

        /**
         * One payment record. Money, state, type, method and time are all Strings. RefundState is
         * typed Object and picitem has an unknown element type, so callers must check and cast
         * what they get back; a wrong cast fails with ClassCastException at run time.
         */
        public static class PayItemsBean {

            private String PayMoney;
            private String PayState;
            private String PaymMoneyType;
            private String PaymentMethod;
            private String PayLiushuihao;

            public String getPayState() {
                return PayState;
            }

            public void setPayState(String PayState) {
                this.PayState = PayState;
            }

            public String getPaymMoneyType() {
                return PaymMoneyType;
            }

            public void setPaymMoneyType(String PaymMoneyType) {
                this.PaymMoneyType = PaymMoneyType;
            }

            public String getPaymentMethod() {
                return PaymentMethod;
            }

            public void setPaymentMethod(String PaymentMethod) {
                this.PaymentMethod = PaymentMethod;
            }

            public String getPayLiushuihao() {
                return PayLiushuihao;
            }

            public void setPayLiushuihao(String PayLiushuihao) {
                this.PayLiushuihao = PayLiushuihao;
            }

            public Object getRefundState() {
                return RefundState;
            }

            public void setRefundState(Object RefundState) {
                this.RefundState = RefundState;
            }

            /**
             * These fields are declared after the accessors that use them, which Java allows.
             */
            private Object RefundState;
            private String PayTime;
            /**
             * Declared as List<?>, so callers can read its elements only as Object and cannot add
             * anything through this type except null.
             */
            private List<?> picitem;

            public String getPayMoney() {
                return PayMoney;
            }

            public void setPayMoney(String PayMoney) {
                this.PayMoney = PayMoney;
            }

            public String getPayTime() {
                return PayTime;
            }

            public void setPayTime(String PayTime) {
                this.PayTime = PayTime;
            }

            public List<?> getPicitem() {
                return picitem;
            }

            public void setPicitem(List<?> picitem) {
                this.picitem = picitem;
            }
        }

        /**
         * The only Parcelable class here. Its sole constructor takes a Parcel and is protected, so
         * it has no no-argument constructor. Outside the package and subclasses, instances come
         * from CREATOR, and the setters then change fields after creation.
         */
        public static class ConsumptionItemsBean implements Parcelable {

            private int ConsumRecordID;
            private String ConsumTime;
            private int ConsumCount;
            /**
             * This CompanyID and CompanyName are separate from the same-named fields of the
             * enclosing ItmesBean, and nothing here keeps them equal.
             */
            private int CompanyID;
            private String CompanyName;

            /**
             * Reads fields in the exact order writeToParcel writes them: int, String, int, int,
             * String. Parcel values carry no names, so reordering or adding a field in one method
             * without the same change in the other shifts every later read onto the wrong data.
             */
            protected ConsumptionItemsBean(Parcel in) {
                ConsumRecordID = in.readInt();
                ConsumTime = in.readString();
                ConsumCount = in.readInt();
                CompanyID = in.readInt();
                CompanyName = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must stay in step with the Parcel constructor above. The flags
                // argument is not used, so every call writes the same five values.
                dest.writeInt(ConsumRecordID);
                dest.writeString(ConsumTime);
                dest.writeInt(ConsumCount);
                dest.writeInt(CompanyID);
                dest.writeString(CompanyName);
            }

            @Override
            public int describeContents() {
                // Returning 0 declares that the parcel holds no file descriptors, which matches
                // what is written here: only ints and Strings.
                return 0;
            }

            /**
             * Android looks this field up by the exact name CREATOR when recreating the object, so
             * it must stay public, static and named as is. The unqualified name Creator resolves
             * to Parcelable.Creator because the class implements Parcelable and inherits its
             * nested interface.
             */
            public static final Creator<ConsumptionItemsBean> CREATOR = new Creator<ConsumptionItemsBean>() {
                @Override
                public ConsumptionItemsBean createFromParcel(Parcel in) {
                    // Calls the protected constructor, which is reachable because this anonymous
                    // class sits inside ConsumptionItemsBean.
                    return new ConsumptionItemsBean(in);
                }

                @Override
                public ConsumptionItemsBean[] newArray(int size) {
                    // Returns an array of the given size filled with nulls for the caller to fill.
                    // For example, size 3 gives three null slots.
                    return new ConsumptionItemsBean[size];
                }
            };

            public int getConsumRecordID() {
                return ConsumRecordID;
            }

            public void setConsumRecordID(int ConsumRecordID) {
                this.ConsumRecordID = ConsumRecordID;
            }

            public String getConsumTime() {
                return ConsumTime;
            }

            public void setConsumTime(String ConsumTime) {
                this.ConsumTime = ConsumTime;
            }

            public int getConsumCount() {
                return ConsumCount;
            }

            public void setConsumCount(int ConsumCount) {
                this.ConsumCount = ConsumCount;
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
}
