/*
 * Holds one response: an int status, a msg string, an int count and a list of ItemsBean entries,
 * each a flat record of fifteen values. Every member is a plain field whose getter and setter
 * return and store values unchanged, with no validation. Until set, ints read 0, and strings and
 * the list read null. count is stored on its own and is not computed from the size of items.
 */
package com.raldetix.mall.model;

import java.util.List;

public class WorldFightGroupModel {

    private int status;
    private String msg;
    private int count;
    /**
     * The list is kept by reference: setItems stores the caller's list and getItems hands back
     * that same object, so changes made through either side show up in the other.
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
     * Nested static, so entries can be created without an enclosing WorldFightGroupModel instance;
     * each entry's values are independent of the outer status and count.
     */
    public static class ItemsBean {

        private String GoodsAddress;
        private String company_id;
        /**
         * ShangJiaID and GroupNumber are the only int fields in the entry and the rest are
         * Strings, so a missing value reads 0 for these two and null for the others.
         */
        private int ShangJiaID;
        private String ShangjTitle;
        private String ShangjFMpic;
        /**
         * The YN-prefixed values are Strings rather than booleans; this class does not interpret
         * them, so the values they may take are decided wherever they are read.
         */
        private String YNShow_PintuanPrice;
        private int GroupNumber;
        /**
         * Price values are Strings, not numbers, so any arithmetic or comparison needs the caller
         * to parse them; nothing here checks that they are numeric.
         */
        private String PintuanPrice;
        private String MarketZDPriceDW;
        private String YNShow_ShouMaiPrice;
        private String ShouMai_Price;
        private String YN_Soldout;
        private String DianpuName;
        private String DianpuCityName;
        private String DianpuType;

        public String getGoodsAddress() {
            return GoodsAddress;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, which Java
         * treats as a different name, so the bare assignment reaches the field. Renaming the
         * parameter to GoodsAddress would shadow the field and make this a self-assignment that
         * leaves it unchanged.
         */
        public void setGoodsAddress(String goodsAddress) {
            GoodsAddress = goodsAddress;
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

        public int getGroupNumber() {
            return GroupNumber;
        }

        public void setGroupNumber(int GroupNumber) {
            this.GroupNumber = GroupNumber;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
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

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getDianpuName() {
            return DianpuName;
        }

        public void setDianpuName(String DianpuName) {
            this.DianpuName = DianpuName;
        }

        public String getDianpuCityName() {
            return DianpuCityName;
        }

        public void setDianpuCityName(String DianpuCityName) {
            this.DianpuCityName = DianpuCityName;
        }

        public String getDianpuType() {
            return DianpuType;
        }

        public void setDianpuType(String DianpuType) {
            this.DianpuType = DianpuType;
        }
    }
}
