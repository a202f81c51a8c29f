/*
 * Carries two parallel product lists for the home pager, PTGoodsitems and CGGoodsItems. Each list
 * is paired with its own int status (PTstatus, CGstatus), and both share one msg. The two row
 * types have the same twelve fields and differ only in class, so code that renders both must
 * handle each list separately or copy values across. All prices and display flags are held as
 * Strings, so callers parse or compare text rather than numbers or booleans. Nothing here
 * validates values, and unset fields stay 0 or null.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class HomePagerPintuanModel {

    /**
     * PTstatus and CGstatus are read independently; one can hold a value while the other stays at
     * its default 0.
     */
    private int PTstatus;
    private String msg;
    private int CGstatus;
    /**
     * Both lists stay null until their setters run, so a caller must null-check each list on its
     * own rather than assume an empty list.
     */
    private List<PTGoodsitemsBean> PTGoodsitems;
    private List<CGGoodsItemsBean> CGGoodsItems;

    public int getPTstatus() {
        return PTstatus;
    }

    public void setPTstatus(int PTstatus) {
        this.PTstatus = PTstatus;
    }

    public int getCGstatus() {
        return CGstatus;
    }

    public void setCGstatus(int CGstatus) {
        this.CGstatus = CGstatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself; edits through the returned list change this model.
     */
    public List<PTGoodsitemsBean> getPTGoodsitems() {
        return PTGoodsitems;
    }

    public void setPTGoodsitems(List<PTGoodsitemsBean> PTGoodsitems) {
        this.PTGoodsitems = PTGoodsitems;
    }

    public List<CGGoodsItemsBean> getCGGoodsItems() {
        return CGGoodsItems;
    }

    public void setCGGoodsItems(List<CGGoodsItemsBean> CGGoodsItems) {
        this.CGGoodsItems = CGGoodsItems;
    }

    /**
     * One row of the PTGoodsitems list. The sample above shows ModuleType P, against C in
     * CGGoodsItemsBean.
     */
    public static class PTGoodsitemsBean {
        /**
         * ShangJiaID : 14
         * ShangjTitle :
         * ShangjFMpic :
         * PintuanPrice : 5000
         * YNShow_PintuanPrice : N     '微信小程序拼团价格是否显示(Y显示,N不显示)
         * MarketZDPrice : 30000       '微信小程序市场指导参考价
         * MarketZDPriceDW : 架
         * YN_MarketZDPrice : N   '微信小程序是否显示市场指导参考价(Y显示,N不显示)
         * ShouMai_Price : 5666
         * YNShow_ShouMaiPrice : Y    '微信小程序平台售卖价格是否显示(Y显示,N不显示)
         * YN_Soldout : Y             '微信小程序是否是抢光了(Y:抢光了,马上购)
         * ModuleType : P
         */

        private int ShangJiaID;
        private String ShangjTitle;
        private String ShangjFMpic;
        /**
         * Prices are Strings, so arithmetic needs parsing first. With the sample values,
         * Integer.parseInt("30000") - Integer.parseInt("5000") gives 25000, and a null or
         * non-numeric price makes parseInt throw NumberFormatException.
         */
        private String PintuanPrice;
        /**
         * The YN-prefixed fields are text flags with sample values Y or N. "Y".equals(field)
         * treats null and any other text as not Y.
         */
        private String YNShow_PintuanPrice;
        private String MarketZDPrice;
        /**
         * Held as text separate from MarketZDPrice, so any display that joins the price and this
         * value has to concatenate the two itself.
         */
        private String MarketZDPriceDW;
        private String YN_MarketZDPrice;
        private String ShouMai_Price;
        private String YNShow_ShouMaiPrice;
        /**
         * Same text-flag form as the other YN fields; the sample shows Y.
         */
        private String YN_Soldout;
        /**
         * The sample shows P here and C in CGGoodsItemsBean, the only sample value that differs
         * between the two row types.
         */
        private String ModuleType;

        /**
         * ShangJiaID is the only int in the row and defaults to 0 when unset; the rest default to
         * null.
         */
        public int getShangJiaID() {
            return ShangJiaID;
        }

        public void setShangJiaID(int ShangJiaID) {
            this.ShangJiaID = ShangJiaID;
        }

        public String getShangjTitle() {
            return ShangjTitle;
        }

        public void setShangjTitle(String ShangjTitle) {
            this.ShangjTitle = ShangjTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
        }

        /**
         * Returns the raw text as stored; no formatting or number conversion happens here.
         */
        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getYNShow_PintuanPrice() {
            return YNShow_PintuanPrice;
        }

        public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
            this.YNShow_PintuanPrice = YNShow_PintuanPrice;
        }

        public String getMarketZDPrice() {
            return MarketZDPrice;
        }

        public void setMarketZDPrice(String MarketZDPrice) {
            this.MarketZDPrice = MarketZDPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
        }

        public String getYN_MarketZDPrice() {
            return YN_MarketZDPrice;
        }

        public void setYN_MarketZDPrice(String YN_MarketZDPrice) {
            this.YN_MarketZDPrice = YN_MarketZDPrice;
        }

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        public void setShouMai_Price(String ShouMai_Price) {
            this.ShouMai_Price = ShouMai_Price;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
            this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        }

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }
    }

    /**
     * Has the same field names and types as PTGoodsitemsBean but is a separate class, so a
     * List<PTGoodsitemsBean> cannot be assigned to a List<CGGoodsItemsBean>. A field added to one
     * must be added to the other by hand if both should match.
     */
    public static class CGGoodsItemsBean {
        /**
         * ShangJiaID : 14
         * ShangjTitle :
         * ShangjFMpic :
         * PintuanPrice : 5000
         * YNShow_PintuanPrice : N                '微信小程序拼团价格是否显示(Y显示,N不显示)
         * MarketZDPrice : 30000             '微信小程序市场指导参考价
         * MarketZDPriceDW : 架
         * YN_MarketZDPrice : N               '微信小程序是否显示市场指导参考价(Y显示,N不显示)
         * ShouMai_Price : 5666
         * YNShow_ShouMaiPrice : Y              '微信小程序平台售卖价格是否显示(Y显示,N不显示)
         * YN_Soldout : Y                    '微信小程序是否是抢光了(Y:抢光了,马上购)
         * ModuleType : C
         */

        private int ShangJiaID;
        private String ShangjTitle;
        private String ShangjFMpic;
        /**
         * Prices here are Strings, as in PTGoodsitemsBean, and need the same parsing before any
         * sum or comparison.
         */
        private String PintuanPrice;
        /**
         * Flag text that is null when unset, so compare with "Y".equals rather than calling equals
         * on the field.
         */
        private String YNShow_PintuanPrice;
        private String MarketZDPrice;
        private String MarketZDPriceDW;
        private String YN_MarketZDPrice;
        private String ShouMai_Price;
        private String YNShow_ShouMaiPrice;
        private String YN_Soldout;
        /**
         * Sample value C, against P in PTGoodsitemsBean.
         */
        private String ModuleType;

        public int getShangJiaID() {
            return ShangJiaID;
        }

        public void setShangJiaID(int ShangJiaID) {
            this.ShangJiaID = ShangJiaID;
        }

        public String getShangjTitle() {
            return ShangjTitle;
        }

        public void setShangjTitle(String ShangjTitle) {
            this.ShangjTitle = ShangjTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getYNShow_PintuanPrice() {
            return YNShow_PintuanPrice;
        }

        public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
            this.YNShow_PintuanPrice = YNShow_PintuanPrice;
        }

        public String getMarketZDPrice() {
            return MarketZDPrice;
        }

        public void setMarketZDPrice(String MarketZDPrice) {
            this.MarketZDPrice = MarketZDPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
        }

        public String getYN_MarketZDPrice() {
            return YN_MarketZDPrice;
        }

        public void setYN_MarketZDPrice(String YN_MarketZDPrice) {
            this.YN_MarketZDPrice = YN_MarketZDPrice;
        }

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        public void setShouMai_Price(String ShouMai_Price) {
            this.ShouMai_Price = ShouMai_Price;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
            this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        }

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }
    }
}
