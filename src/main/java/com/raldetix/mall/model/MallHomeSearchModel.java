/*
 * Holds a mall home search response: a status, a count and the goods items. Each item has
 * ShangjiaID, a title, the picture path ShangjFMpic, a module type and name, and two prices kept
 * as text beside their YN flag strings.
 */
package com.raldetix.mall.model;

import java.util.List;

public class MallHomeSearchModel {

    private int status;
    /**
     * Separate from items; nothing here ties it to items.size().
     */
    private int count;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        /**
         * The only int field of an item; the rest are strings.
         */
        private int ShangjiaID;
        private String ShangjiaTitle;
        private String ShangjFMpic;
        private String ModuleType;
        private String ModuleTypeName;
        /**
         * Prices are kept as strings, so they are shown as sent and must be parsed before any
         * arithmetic.
         */
        private String ShouMai_Price;
        private String YNShow_ShouMaiPrice;
        private String MarketZDPrice;
        private String MarketZDPriceDW;
        private String YN_MarketZDPrice;

        public int getShangjiaID() {
            return ShangjiaID;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public String getModuleTypeName() {
            return ModuleTypeName;
        }

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public String getMarketZDPrice() {
            return MarketZDPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public String getYN_MarketZDPrice() {
            return YN_MarketZDPrice;
        }
    }
}
