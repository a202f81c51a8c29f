/*
 * Holds a response with status, message, a top-level int count and a list of InfoItemsBean
 * entries. Each entry carries an int id, many String fields for titles, names and prices, several
 * strings whose names start with YN, an int group number, an int height and a boolean flag. Every
 * member is a plain getter or setter with no checks. Unset Strings and the list read null, unset
 * ints read 0 and the flag reads false.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlySaleShopModel {

    private int status;
    private String msg;
    /**
     * Stored separately from infoItems, and nothing here keeps the two in step; calling
     * setInfoItems with three entries leaves count at its old value, or 0 if it was never set.
     */
    private int count;
    private List<InfoItemsBean> infoItems;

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

    public List<InfoItemsBean> getInfoItems() {
        return infoItems;
    }

    public void setInfoItems(List<InfoItemsBean> infoItems) {
        this.infoItems = infoItems;
    }

    public static class InfoItemsBean {

        private int ShangJiaID;
        private String ShangjTitle;
        private String ShangjFMpic;
        /**
         * Prices are held as Strings here, so this class does no number handling on them.
         */
        private String ShouMai_Price;
        /**
         * These YN-prefixed fields are plain Strings, and no code in this class checks or
         * interprets their contents.
         */
        private String YNShow_ShouMaiPrice;
        private String YN_MarketZDPrice;
        private String MarketZDPrice;
        private String MarketZDPriceDW;
        private String PinpaiName;
        private String XinghaoName;
        private String JixingName;
        private String ModuleType;
        private String TripTime;
        private int GroupNumber;
        private String PintuanPrice;
        private String YNShow_PintuanPrice;
        private String YN_Soldout;
        /**
         * An int that reads 0 unless setHeight is called; no code in this class computes it.
         */
        private int height;
        /**
         * The explicit false matches the default a boolean would get anyway. Because the accessors
         * are isNoData and setNoData, bean-style tools see the property as noData, even though the
         * field is named isNoData.
         */
        private boolean isNoData = false;

        public int getGroupNumber() {
            return GroupNumber;
        }

        public void setGroupNumber(int groupNumber) {
            // The parameter is lowercase and the field capitalised, so the bare assignment writes
            // the field without needing this.
            GroupNumber = groupNumber;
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

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String moduleType) {
            // Same case-only naming difference as setGroupNumber, so the bare assignment reaches
            // the ModuleType field.
            ModuleType = moduleType;
        }

        public boolean isNoData() {
            return isNoData;
        }

        public void setNoData(boolean noData) {
            // Writes the field isNoData through the setter named setNoData; the names differ, but
            // this is the only writer in the class besides the initialiser.
            isNoData = noData;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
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

        public void setTripTime(String TripTime) {
            this.TripTime = TripTime;
        }
    }
}
