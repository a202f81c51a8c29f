/*
 * Carries a leasing goods detail response as plain getters over private fields: a status and
 * SP_Items. Each entry holds the title, the prices and their show flag, the SP_jixing_name,
 * SP_Pinpai and SP_Xinghao strings, the company id, name and logo, the collection state, a detail
 * label link, two picture lists and the share fields. Nothing is computed here; the yes/no fields
 * stay strings for the reader to compare.
 */
package com.raldetix.mall.model;

import java.util.List;

/**
 * Detail of a leasing goods: SP_Items holds one entry with the goods, its company, banner pictures
 * and share data.
 */
public class MallLeasingDetailModel {

    private int status;
    /**
     * A list even though one entry is expected, so a reader must check that it is non-empty before
     * taking the first entry.
     */
    private List<SPItemsBean> SP_Items;

    public int getStatus() {
        return status;
    }

    public List<SPItemsBean> getSP_Items() {
        return SP_Items;
    }

    public static class SPItemsBean {

        private String SP_ShouMai_title;
        /**
         * Prices are strings, so they need parsing before any arithmetic.
         */
        private String SP_ShouMai_price;
        private String SP_ShouMai_zdprice;
        /**
         * "yes" when the price is shown.
         */
        private String SP_Price_YNshow;
        private String SP_jixing_name;
        private String SP_Pinpai;
        private String SP_Xinghao;
        private int SP_CompanyID;
        private String SP_CompanyName;
        private String SP_CompanyLogo;
        /**
         * "yes" when the user has collected the goods.
         */
        private String SP_SC_State;
        private String SP_DetailLabelUrl;
        /**
         * The two picture lists have different shapes: objects wrapping a picpath, and bare
         * strings. Nothing here keeps their lengths equal.
         */
        private List<SPBannerItemsBean> SP_banner_Items;
        private List<String> SP_bannerYuan_items;
        /**
         * The share link goes with ShareTitle, ShareContent and SharePicpath, which sit on the
         * item rather than on the response.
         */
        private String SP_ShareUrl;
        private String ShareTitle;
        private String ShareContent;
        private String SharePicpath;

        public String getSP_ShouMai_title() {
            return SP_ShouMai_title;
        }

        public String getSP_ShouMai_price() {
            return SP_ShouMai_price;
        }

        public String getSP_ShouMai_zdprice() {
            return SP_ShouMai_zdprice;
        }

        public String getSP_Price_YNshow() {
            return SP_Price_YNshow;
        }

        public String getSP_jixing_name() {
            return SP_jixing_name;
        }

        public String getSP_Pinpai() {
            return SP_Pinpai;
        }

        public String getSP_Xinghao() {
            return SP_Xinghao;
        }

        public int getSP_CompanyID() {
            return SP_CompanyID;
        }

        public String getSP_CompanyName() {
            return SP_CompanyName;
        }

        public String getSP_CompanyLogo() {
            return SP_CompanyLogo;
        }

        public String getSP_SC_State() {
            return SP_SC_State;
        }

        public String getSP_DetailLabelUrl() {
            return SP_DetailLabelUrl;
        }

        public List<SPBannerItemsBean> getSP_banner_Items() {
            return SP_banner_Items;
        }

        public List<String> getSP_bannerYuan_items() {
            return SP_bannerYuan_items;
        }

        public String getSP_ShareUrl() {
            return SP_ShareUrl;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public String getSharePicpath() {
            return SharePicpath;
        }

        public static class SPBannerItemsBean {

            private String picpath;

            public String getPicpath() {
                return picpath;
            }
        }
    }
}
