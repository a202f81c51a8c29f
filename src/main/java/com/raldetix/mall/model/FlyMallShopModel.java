/*
 * Holds a mall listing response in plain holders with no validation. The top level carries share
 * title, content, picture path and link, an int status, a message, a count and a list of ItemsBean
 * entries. Each ItemsBean carries an int ShangJiaID and an int GroupNumber, with every other
 * value, including prices and the Y/N-prefixed fields, kept as a String. Callers therefore parse
 * or compare these themselves, and a String field that was never set reads as null.
 */
package com.raldetix.mall.model;

import java.util.List;

public class FlyMallShopModel {


    private String shareTitle;
    private String shareContent;
    private String sharePicpath;
    private String shareUrl;
    /**
     * Stored as given, like count. count is not derived from items, so it may differ from
     * items.size().
     */
    private int status;
    private String msg;
    private int count;
    /**
     * Null until set, and the getter hands back the stored reference unchanged.
     */
    private List<ItemsBean> items;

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
     * Field names here start with capitals, while the outer class uses lower camel case. Under
     * Gson's default naming each spelling is a separate JSON key, so the two styles must match
     * their source exactly.
     */
    public static class ItemsBean {
        private int ShangJiaID;
        private String ShangjTitle;
        private String ShangjFMpic;
        /**
         * The price fields and their YN fields are all Strings. Any numeric comparison or
         * arithmetic needs parsing first, and the caller must handle null, empty or non-numeric
         * text.
         */
        private String ShouMai_Price;
        private String YNShow_ShouMaiPrice;
        private String MarketZDPrice;
        private String MarketZDPriceDW;
        private String YN_MarketZDPrice;
        private String PinpaiName;
        private String XinghaoName;
        private String JixingName;
        private String TripTime;

        private String DianpuName;
        private String DianpuCityName;
        private String DianpuType;
        /**
         * Apart from ShangJiaID this is the only int here, so it reads 0 when unset, while the
         * String fields read null.
         */
        private int GroupNumber;
        private String PintuanPrice;
        private String YN_Soldout;
        private String GoodsAddress;

        public String getGoodsAddress() {
            return GoodsAddress;
        }

        /**
         * The parameter is lower camel case and the field capitalised, and that difference is what
         * lets this bare assignment reach the field. Renaming the parameter to GoodsAddress would
         * make the line assign to itself and leave the field unchanged.
         */
        public void setGoodsAddress(String goodsAddress) {
            GoodsAddress = goodsAddress;
        }

        public String getDianpuName() {
            return DianpuName;
        }

        public void setDianpuName(String dianpuName) {
            DianpuName = dianpuName;
        }

        public String getDianpuCityName() {
            return DianpuCityName;
        }

        public void setDianpuCityName(String dianpuCityName) {
            DianpuCityName = dianpuCityName;
        }

        public String getDianpuType() {
            return DianpuType;
        }

        public void setDianpuType(String dianpuType) {
            DianpuType = dianpuType;
        }

        public int getGroupNumber() {
            return GroupNumber;
        }

        public void setGroupNumber(int groupNumber) {
            GroupNumber = groupNumber;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String pintuanPrice) {
            PintuanPrice = pintuanPrice;
        }

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        /**
         * Here the parameter has exactly the field's name, so the this. prefix is what makes the
         * assignment reach the field.
         */
        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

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

        public String getJixingName() {
            return JixingName;
        }

        public void setJixingName(String JixingName) {
            this.JixingName = JixingName;
        }

        public String getTripTime() {
            return TripTime;
        }

        /**
         * Same pattern as setGoodsAddress: only the parameter's different case keeps this line
         * from assigning to itself.
         */
        public void setTripTime(String tripTime) {
            TripTime = tripTime;
        }
    }
}
