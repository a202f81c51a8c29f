/*
 * Holds one result as an int status, a message string and a list of ItemsBean records. Each record
 * is a flat set of mostly String values plus three nested lists, whose entries are
 * FMListItemsBean, PintuanItemsBean and GuigeItemsBean objects. Values only enter through setters
 * and leave through getters. No method validates, parses, converts or computes anything, and there
 * is no static state, so separate instances share nothing. No call order is required, but each
 * reference field reads null and each int reads 0 until its setter has run.
 */
package com.raldetix.mall.model;

import java.util.List;

public class MallSaleDetailModel {

    /**
     * Plain int, so it reads 0 until setStatus is called. Nothing in this class interprets the
     * value or ties it to msg or items.
     */
    private int status;
    private String msg;

    /**
     * Null until setItems runs. The getter returns this same list object rather than a copy, so a
     * caller that adds or removes entries changes what the model holds.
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
     * A static nested class, so its instances are created without any MallSaleDetailModel and are
     * then placed into items. Its fields are declared in several spots through the body, and
     * methods may use fields declared below them, so this placement has no effect on behaviour.
     */
    public static class ItemsBean {

        private String BaseName;
        private String ClassName;
        /**
         * FMListItems and FMYuanItems are two independent lists. Nothing here keeps their lengths
         * or order matched, so index 3 in one need not relate to index 3 in the other.
         */
        private List<ItemsBean.FMListItemsBean> FMListItems;
        private List<String> FMYuanItems;
        private String GoodsDetail;
        private String GoodsGuigeType;
        /**
         * Price-like values such as this one, MarketZDprice, ShouMaiPrice, Pintuan_Price and
         * ShangEarnestMoney are stored as String. Any sum or comparison needs the caller to parse
         * them first, and a null or non-numeric text fails at that parse, not here.
         */
        private String MarketZDpriceDW;
        private String CompanyPhone;
        private String CompanyName;
        private String CompanyLogoPic;
        /**
         * CompanyID and ShangjID are ints that default to 0, so a reader cannot tell an ID that
         * was never set from one set to 0.
         */
        private int CompanyID;
        private String GoodsSaleState;
        /**
         * The YN-prefixed fields are Strings, not booleans. Any check on them must compare text
         * and must allow for null when the setter was never called.
         */
        private String YNShow_PintuanPrice;
        private String Pintuan_Price;
        /**
         * Group_Number is a String while PT_TotalNumber below is an int. They are stored apart and
         * never compared or converted here.
         */
        private String Group_Number;
        private String ShangjTitle;
        private int ShangjID;
        private String MarketZDprice;
        private String YN_MarketZDprice;
        private String PT_StepHint;
        private String PT_DetailRulesUrl;
        private int PT_TotalNumber;
        private String GoodsStock;
        /**
         * Two accessor pairs act on this one field: getMoudleType/setMoudleType and
         * getModuleType/setModuleType. A write through either name is seen by both getters.
         */
        private String MoudleType;
        private String ShouMaiPrice;
        private String YNShow_ShouMaiPrice;
        private String GoodsAddress;
        private String Shang_GoodsClass;
        private String OpenMemberState;
        private String ShangEarnestMoney;
        /**
         * GuigeItems entries carry their own price and flag fields with names like this bean's.
         * Those are separate values, so setting ShouMaiPrice here leaves each GuigeItemsBean's
         * ShouMaiPrice unchanged, and the reverse also holds.
         */
        private List<ItemsBean.GuigeItemsBean> GuigeItems;
        public String getShangEarnestMoney() {
            return ShangEarnestMoney;
        }

        public void setShangEarnestMoney(String shangEarnestMoney) {
            ShangEarnestMoney = shangEarnestMoney;
        }

        public String getOpenMemberState() {
            return OpenMemberState;
        }

        public void setOpenMemberState(String openMemberState) {
            OpenMemberState = openMemberState;
        }

        public String getShang_GoodsClass() {
            return Shang_GoodsClass;
        }

        public void setShang_GoodsClass(String shang_GoodsClass) {
            Shang_GoodsClass = shang_GoodsClass;
        }

        public String getGoodsAddress() {
            return GoodsAddress;
        }

        public void setGoodsAddress(String goodsAddress) {
            GoodsAddress = goodsAddress;
        }

        /**
         * Returns the same field as getModuleType.
         */
        public String getMoudleType() {
            return MoudleType;
        }

        public void setMoudleType(String moudleType) {
            MoudleType = moudleType;
        }

        public String getGoodsStock() {
            return GoodsStock;
        }

        public void setGoodsStock(String goodsStock) {
            GoodsStock = goodsStock;
        }

        /**
         * Defaults to 0 and is stored exactly as passed, with no range check, so a negative total
         * is kept as given.
         */
        public int getPT_TotalNumber() {
            return PT_TotalNumber;
        }

        public void setPT_TotalNumber(int PT_TotalNumber) {
            this.PT_TotalNumber = PT_TotalNumber;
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

        public String getYN_MarketZDprice() {
            return YN_MarketZDprice;
        }

        public void setYN_MarketZDprice(String YN_MarketZDprice) {
            this.YN_MarketZDprice = YN_MarketZDprice;
        }

        public String getMarketZDprice() {
            return MarketZDprice;
        }

        public void setMarketZDprice(String marketZDprice) {
            MarketZDprice = marketZDprice;
        }

        public int getShangjID() {
            return ShangjID;
        }

        public void setShangjID(int ShangjID) {
            this.ShangjID = ShangjID;
        }

        public String getShangjTitle() {
            return ShangjTitle;
        }

        public void setShangjTitle(String ShangjTitle) {
            this.ShangjTitle = ShangjTitle;
        }

        public String getGroup_Number() {
            return Group_Number;
        }

        public void setGroup_Number(String Group_Number) {
            this.Group_Number = Group_Number;
        }

        public String getPintuan_Price() {
            return Pintuan_Price;
        }

        public void setPintuan_Price(String Pintuan_Price) {
            this.Pintuan_Price = Pintuan_Price;
        }

        public String getYNShow_PintuanPrice() {
            return YNShow_PintuanPrice;
        }

        public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
            this.YNShow_PintuanPrice = YNShow_PintuanPrice;
        }

        public String getShouMaiPrice() {
            return ShouMaiPrice;
        }

        public void setShouMaiPrice(String ShouMaiPrice) {
            this.ShouMaiPrice = ShouMaiPrice;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
            this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        }

        public String getMarketZDpriceDW() {
            return MarketZDpriceDW;
        }

        public void setMarketZDpriceDW(String MarketZDpriceDW) {
            this.MarketZDpriceDW = MarketZDpriceDW;
        }

        public String getGoodsGuigeType() {
            return GoodsGuigeType;
        }

        public void setGoodsGuigeType(String GoodsGuigeType) {
            this.GoodsGuigeType = GoodsGuigeType;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        /**
         * Reads a field declared further down with the other name strings. Where it is declared
         * has no effect on behaviour.
         */
        public String getJixingName() {
            return JixingName;
        }

        public void setJixingName(String JixingName) {
            this.JixingName = JixingName;
        }

        public String getPinpaiName() {
            return PinpaiName;
        }

        public void setPinpaiName(String PinpaiName) {
            this.PinpaiName = PinpaiName;
        }

        public String getXinghaoName() {
            return XinghaoName;
        }

        public void setXinghaoName(String XinghaoName) {
            this.XinghaoName = XinghaoName;
        }

        public String getBaseName() {
            return BaseName;
        }

        public void setBaseName(String BaseName) {
            this.BaseName = BaseName;
        }

        public String getTripTime() {
            return TripTime;
        }

        public void setTripTime(String TripTime) {
            this.TripTime = TripTime;
        }

        /**
         * ShouMai_Content is a separate field from ShouMaiPrice and YNShow_ShouMaiPrice. Setting
         * one leaves the others as they were.
         */
        public String getShouMai_Content() {
            return ShouMai_Content;
        }

        public void setShouMai_Content(String ShouMai_Content) {
            this.ShouMai_Content = ShouMai_Content;
        }

        private String JixingName;
        private String PinpaiName;
        private String XinghaoName;
        private String TripTime;
        private String ShouMai_Content;

        public String getGoodsDetail() {
            return GoodsDetail;
        }

        public void setGoodsDetail(String GoodsDetail) {
            this.GoodsDetail = GoodsDetail;
        }

        /**
         * A String like the other state fields, so it is null until set and any check must compare
         * text.
         */
        public String getSP_SC_State() {
            return SP_SC_State;
        }

        public void setSP_SC_State(String SP_SC_State) {
            this.SP_SC_State = SP_SC_State;
        }

        private String SP_SC_State;
        /**
         * The four share fields are independent Strings with no default. Each stays null until its
         * own setter runs, and no method builds one from another.
         */
        private String shareTitle;
        private String shareContent;
        private String sharePicpath;
        private String shareUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getSharePicpath() {
            return sharePicpath;
        }

        public void setSharePicpath(String sharePicpath) {
            this.sharePicpath = sharePicpath;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
        public int getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(int CompanyID) {
            this.CompanyID = CompanyID;
        }

        public String getCompanyLogoPic() {
            return CompanyLogoPic;
        }

        public void setCompanyLogoPic(String CompanyLogoPic) {
            this.CompanyLogoPic = CompanyLogoPic;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getCompanyPhone() {
            return CompanyPhone;
        }

        public void setCompanyPhone(String CompanyPhone) {
            this.CompanyPhone = CompanyPhone;
        }

        /**
         * PT_TimeLimit and PT_TimeLimitMinute are two separate Strings. No method here derives one
         * from the other or parses either as a number, so keeping them consistent is left to
         * whoever sets them.
         */
        public String getPT_TimeLimit() {
            return PT_TimeLimit;
        }

        public void setPT_TimeLimit(String PT_TimeLimit) {
            this.PT_TimeLimit = PT_TimeLimit;
        }

        public String getPT_TimeLimitMinute() {
            return PT_TimeLimitMinute;
        }

        public void setPT_TimeLimitMinute(String PT_TimeLimitMinute) {
            this.PT_TimeLimitMinute = PT_TimeLimitMinute;
        }

        private String PT_TimeLimit;
        private String PT_TimeLimitMinute;

        public String getGoodsSaleState() {
            return GoodsSaleState;
        }

        public void setGoodsSaleState(String goodsSaleState) {
            this.GoodsSaleState = goodsSaleState;
        }

        /**
         * Second getter for MoudleType. After setMoudleType("a"), this returns "a".
         */
        public String getModuleType() {
            return MoudleType;
        }

        /**
         * Also writes MoudleType, so setModuleType(x) followed by getMoudleType() returns x. The
         * last write through either setter wins.
         */
        public void setModuleType(String moudleType) {
            this.MoudleType = moudleType;
        }

        /**
         * Only setPaymentType writes this field. Its parameter is named payment_Type, but the
         * value is stored unchanged.
         */
        private String PaymentType;

        public String getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(String payment_Type) {
            this.PaymentType = payment_Type;
        }

        /**
         * Returns the stored list itself, so changes made through the result show up in this bean.
         */
        public List<PintuanItemsBean> getPintuanItems() {
            return PintuanItems;
        }

        public void setPintuanItems(List<PintuanItemsBean> pintuanItems) {
            PintuanItems = pintuanItems;
        }

        /**
         * Declared after its accessors. It is null until setPintuanItems runs, and nothing creates
         * an empty list in its place.
         */
        private List<PintuanItemsBean> PintuanItems;


        public List<GuigeItemsBean> getGuigeItems() {
            return GuigeItems;
        }

        public void setGuigeItems(List<GuigeItemsBean> GuigeItems) {
            this.GuigeItems = GuigeItems;
        }

        /**
         * The return type is written without the ItemsBean qualifier that the field declaration
         * uses. Both refer to the same nested FMListItemsBean type.
         */
        public List<FMListItemsBean> getFMListItems() {
            return FMListItems;
        }

        public void setFMListItems(List<FMListItemsBean> FMListItems) {
            this.FMListItems = FMListItems;
        }

        /**
         * Returns the same list object the setter stored. Null if setFMYuanItems was never called.
         */
        public List<String> getFMYuanItems() {
            return FMYuanItems;
        }

        public void setFMYuanItems(List<String> FMYuanItems) {
            this.FMYuanItems = FMYuanItems;
        }

        /**
         * One entry of FMListItems, holding a single picpath String that may be null.
         */
        public static class FMListItemsBean {
            private String picpath;

            public String getPicpath() {
                return picpath;
            }

            public void setPicpath(String picpath) {
                this.picpath = picpath;
            }
        }
        /**
         * One entry of PintuanItems. Its two IDs and RemainderCount are ints that default to 0.
         * The start and end times stay Strings, so comparing or ordering them requires the caller
         * to parse them.
         */
        public static class PintuanItemsBean {
            private int PintuanRecordID;
            private int PTHandTo_UserID;
            private String UserNicheng;
            private String UserTouxiang;
            /**
             * Stored as given with no lower bound, so 0 or a negative count is kept unchanged.
             */
            private int RemainderCount;
            private String PintuanEndTime;
            private String PintuanStartTime;

            public String getPintuanEndTime() {
                return PintuanEndTime;
            }

            public void setPintuanEndTime(String pintuanEndTime) {
                PintuanEndTime = pintuanEndTime;
            }

            public int getPintuanRecordID() {
                return PintuanRecordID;
            }

            public void setPintuanRecordID(int pintuanRecordID) {
                PintuanRecordID = pintuanRecordID;
            }

            public int getPTHandTo_UserID() {
                return PTHandTo_UserID;
            }

            public void setPTHandTo_UserID(int PTHandTo_UserID) {
                this.PTHandTo_UserID = PTHandTo_UserID;
            }

            public String getUserNicheng() {
                return UserNicheng;
            }

            public void setUserNicheng(String userNicheng) {
                UserNicheng = userNicheng;
            }

            public String getUserTouxiang() {
                return UserTouxiang;
            }

            public void setUserTouxiang(String userTouxiang) {
                UserTouxiang = userTouxiang;
            }

            public int getRemainderCount() {
                return RemainderCount;
            }

            public void setRemainderCount(int remainderCount) {
                RemainderCount = remainderCount;
            }

            public String getPintuanStartTime() {
                return PintuanStartTime;
            }

            public void setPintuanStartTime(String pintuanStartTime) {
                this.PintuanStartTime = pintuanStartTime;
            }
        }
        /**
         * One entry of GuigeItems. It repeats several price and flag names from ItemsBean, except
         * PintuanPrice, which has no underscore, unlike ItemsBean's Pintuan_Price. So code that
         * copies between the two must map that one name by hand.
         */
        public static class GuigeItemsBean {
            private int ShangjGuigeID;
            private String GuigeName;
            private String ShouMaiPrice;
            private String YNShow_ShouMaiPrice;
            private String MarketZDprice;
            private String YN_MarketZDprice;
            private String PintuanPrice;
            private String YNShow_PintuanPrice;
            private String MarketZDpriceDW;
            /**
             * StockCount is a String kept apart from the outer GoodsStock. Neither is updated from
             * the other.
             */
            private String StockCount;
            private String GuigFMpic;
            private String YN_SoldOut;
            /**
             * YNRestrictedBuy, RestricteBuyNumber and UserBuyNumber sit side by side, but no
             * method compares them. With RestricteBuyNumber 2 and UserBuyNumber 2, this class
             * still accepts any further value, and any limit check is left to the caller.
             */
            private String YNRestrictedBuy;
            private int RestricteBuyNumber;
            private int UserBuyNumber;
            /**
             * Starts false for each new entry. Because the accessors are isSelect() and setSelect,
             * the JavaBeans property name is "select", not "isSelect".
             */
            private boolean isSelect;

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

            /**
             * Returns the field of the same name. In Java a method and a field may share a name
             * because they live in separate namespaces.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getMarketZDprice() {
                return MarketZDprice;
            }

            public void setMarketZDprice(String marketZDprice) {
                MarketZDprice = marketZDprice;
            }

            public String getYN_MarketZDprice() {
                return YN_MarketZDprice;
            }

            public void setYN_MarketZDprice(String YN_MarketZDprice) {
                this.YN_MarketZDprice = YN_MarketZDprice;
            }

            public int getShangjGuigeID() {
                return ShangjGuigeID;
            }

            public void setShangjGuigeID(int shangjGuigeID) {
                ShangjGuigeID = shangjGuigeID;
            }

            public String getGuigeName() {
                return GuigeName;
            }

            public void setGuigeName(String guigeName) {
                GuigeName = guigeName;
            }

            public String getShouMaiPrice() {
                return ShouMaiPrice;
            }

            public void setShouMaiPrice(String shouMaiPrice) {
                ShouMaiPrice = shouMaiPrice;
            }

            public String getYNShow_ShouMaiPrice() {
                return YNShow_ShouMaiPrice;
            }

            public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
                this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
            }

            public String getPintuanPrice() {
                return PintuanPrice;
            }

            public void setPintuanPrice(String pintuanPrice) {
                PintuanPrice = pintuanPrice;
            }

            public String getYNShow_PintuanPrice() {
                return YNShow_PintuanPrice;
            }

            public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
                this.YNShow_PintuanPrice = YNShow_PintuanPrice;
            }

            public String getMarketZDpriceDW() {
                return MarketZDpriceDW;
            }

            public void setMarketZDpriceDW(String marketZDpriceDW) {
                MarketZDpriceDW = marketZDpriceDW;
            }

            public String getStockCount() {
                return StockCount;
            }

            public void setStockCount(String stockCount) {
                StockCount = stockCount;
            }

            /**
             * Stored apart from StockCount, so a StockCount of "0" does not change YN_SoldOut.
             * Both must be set by the caller.
             */
            public String getYN_SoldOut() {
                return YN_SoldOut;
            }

            public void setYN_SoldOut(String YN_SoldOut) {
                this.YN_SoldOut = YN_SoldOut;
            }

            public String getGuigFMpic() {
                return GuigFMpic;
            }

            public void setGuigFMpic(String guigFMpic) {
                GuigFMpic = guigFMpic;
            }
        }
    }
}
