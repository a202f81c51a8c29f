/*
 * Holds a two-part detail record as plain mutable beans. The record has a top-level status code
 * and message, a list of SPItemsBean entries and a list of XQItemsBean entries, and each nested
 * type carries its own picture lists. No method computes, validates or converts anything: every
 * getter returns its stored field and every setter overwrites it, so the only behaviour comes from
 * Java defaults and reference semantics. Callers may call setters in any order and read the values
 * back through getters, with unset int fields reading as 0 and unset references as null.
 */
package com.raldetix.mall.model;

import java.util.List;

public class MallTrainingDetailModel {

    /**
     * Starts at 0 until setStatus is called, so a reader cannot tell an unset status from one
     * explicitly set to 0; msg likewise stays null until set.
     */
    private int status;
    private String msg;
    /**
     * Both lists are kept by reference: a setter stores the caller's list object itself and the
     * getter hands back that same object, so adding or removing entries through either side is
     * visible to the other, and a list left unset reads as null rather than empty.
     */
    private List<SPItemsBean> SP_Items;
    private List<XQItemsBean> XQ_Items;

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

    public List<SPItemsBean> getSP_Items() {
        return SP_Items;
    }

    public void setSP_Items(List<SPItemsBean> SP_Items) {
        this.SP_Items = SP_Items;
    }

    public List<XQItemsBean> getXQ_Items() {
        return XQ_Items;
    }

    public void setXQ_Items(List<XQItemsBean> XQ_Items) {
        this.XQ_Items = XQ_Items;
    }

    /**
     * One entry of the SP list. Every value except SP_CompanyID is held as String, including
     * SP_ShouMai_price, SP_ShouMai_zdprice, SP_Price_YNshow and SP_SC_State, so any numeric
     * comparison or test of these values happens outside this class.
     */
    public static class SPItemsBean {

        private String SP_ShouMai_title;
        private String SP_ShouMai_price;
        private String SP_Price_YNshow;
        private String SP_ShouMai_zdprice;
        private String SP_jixing_name;
        private String SP_Pinpai;
        private String SP_Xinghao;
        /**
         * The only int in this bean, defaulting to 0 when never set, which is indistinguishable
         * from a company id genuinely set to 0.
         */
        private int SP_CompanyID;
        private String SP_CompanyName;
        private String SP_CompanyLogo;
        private String SP_ContactPhone;
        private String SP_ShareUrl;
        private String SP_SC_State;
        private String ShareContent;
        private String SharePicpath;

        private String ShareTitle;
        private String SP_DetailLabelUrl;

        /**
         * SP_banner_Items and SP_bannerYuan_items are independent lists. Nothing ties their sizes
         * or order together, so one may hold three entries while the other is null or empty, and a
         * caller pairing them by index must check both sizes first.
         */
        private List<SPBannerItemsBean> SP_banner_Items;
        private List<String> SP_bannerYuan_items;

        /**
         * Accessors for the three Share fields and SP_DetailLabelUrl sit before the others, and
         * their getters and setters are interleaved; declaration order has no effect on behaviour.
         */
        public String getShareTitle() {
            return ShareTitle;
        }

        public String getSP_DetailLabelUrl() {
            return SP_DetailLabelUrl;
        }

        public void setSP_DetailLabelUrl(String SP_DetailLabelUrl) {
            this.SP_DetailLabelUrl = SP_DetailLabelUrl;
        }

        /**
         * The parameter differs from the field only in letter case, and Java names are
         * case-sensitive, so the bare assignment writes the field without needing this.
         * setShareContent and setSharePicpath rely on the same rule.
         */
        public void setShareTitle(String shareTitle) {
            ShareTitle = shareTitle;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public void setShareContent(String shareContent) {
            ShareContent = shareContent;
        }

        public String getSharePicpath() {
            return SharePicpath;
        }

        public void setSharePicpath(String sharePicpath) {
            SharePicpath = sharePicpath;
        }

        public String getSP_ShouMai_title() {
            return SP_ShouMai_title;
        }

        public void setSP_ShouMai_title(String SP_ShouMai_title) {
            this.SP_ShouMai_title = SP_ShouMai_title;
        }

        public String getSP_ShouMai_price() {
            return SP_ShouMai_price;
        }

        public void setSP_ShouMai_price(String SP_ShouMai_price) {
            this.SP_ShouMai_price = SP_ShouMai_price;
        }

        public String getSP_Price_YNshow() {
            return SP_Price_YNshow;
        }

        public void setSP_Price_YNshow(String SP_Price_YNshow) {
            this.SP_Price_YNshow = SP_Price_YNshow;
        }

        public String getSP_ShouMai_zdprice() {
            return SP_ShouMai_zdprice;
        }

        public void setSP_ShouMai_zdprice(String SP_ShouMai_zdprice) {
            this.SP_ShouMai_zdprice = SP_ShouMai_zdprice;
        }

        public String getSP_jixing_name() {
            return SP_jixing_name;
        }

        public void setSP_jixing_name(String SP_jixing_name) {
            this.SP_jixing_name = SP_jixing_name;
        }

        public String getSP_Pinpai() {
            return SP_Pinpai;
        }

        public void setSP_Pinpai(String SP_Pinpai) {
            this.SP_Pinpai = SP_Pinpai;
        }

        public String getSP_Xinghao() {
            return SP_Xinghao;
        }

        public void setSP_Xinghao(String SP_Xinghao) {
            this.SP_Xinghao = SP_Xinghao;
        }

        public int getSP_CompanyID() {
            return SP_CompanyID;
        }

        public void setSP_CompanyID(int SP_CompanyID) {
            this.SP_CompanyID = SP_CompanyID;
        }

        public String getSP_CompanyLogo() {
            return SP_CompanyLogo;
        }

        public void setSP_CompanyLogo(String SP_CompanyLogo) {
            this.SP_CompanyLogo = SP_CompanyLogo;
        }

        public String getSP_CompanyName() {
            return SP_CompanyName;
        }

        public void setSP_CompanyName(String SP_CompanyName) {
            this.SP_CompanyName = SP_CompanyName;
        }

        public String getSP_ContactPhone() {
            return SP_ContactPhone;
        }

        public void setSP_ContactPhone(String SP_ContactPhone) {
            this.SP_ContactPhone = SP_ContactPhone;
        }

        public String getSP_ShareUrl() {
            return SP_ShareUrl;
        }

        public void setSP_ShareUrl(String SP_ShareUrl) {
            this.SP_ShareUrl = SP_ShareUrl;
        }

        public String getSP_SC_State() {
            return SP_SC_State;
        }

        public void setSP_SC_State(String SP_SC_State) {
            this.SP_SC_State = SP_SC_State;
        }

        /**
         * Returns the stored list itself, not a copy, so callers that sort or clear it change this
         * bean's contents.
         */
        public List<SPBannerItemsBean> getSP_banner_Items() {
            return SP_banner_Items;
        }

        public void setSP_banner_Items(List<SPBannerItemsBean> SP_banner_Items) {
            this.SP_banner_Items = SP_banner_Items;
        }

        public List<String> getSP_bannerYuan_items() {
            return SP_bannerYuan_items;
        }

        public void setSP_bannerYuan_items(List<String> SP_bannerYuan_items) {
            this.SP_bannerYuan_items = SP_bannerYuan_items;
        }

        /**
         * Wraps a single picpath string, which is null until set; the same shape is repeated by
         * the three picture beans inside XQItemsBean.
         */
        public static class SPBannerItemsBean {
            private String picpath;

            public String getPicpath() {
                return picpath;
            }

            public void setPicpath(String picpath) {
                this.picpath = picpath;
            }
        }
    }

    /**
     * Holds three content strings. Each is paired with a list of picture beans and a list of plain
     * strings, for example XQ_pxjxContent with XQ_pxjxPicpath and XQ_pxjxPicpathYuan. As with the
     * SP banner lists, nothing keeps the two lists of a pair the same length.
     */
    public static class XQItemsBean {

        private String XQ_pxjxContent;
        private String XQ_bmtjContent;
        private String XQ_kcjsContent;
        /**
         * Unlike the picture lists below, each entry here bundles a path, a name and a content
         * string together, so no separate parallel list is needed for it.
         */
        private List<XQJyjsItemsBean> XQ_jyjsItems;
        private List<XQBmtjPicpathBean> XQ_bmtjPicpath;
        private List<XQKcjsPicpathBean> XQ_kcjsPicpath;
        private List<XQPxjxPicpathBean> XQ_pxjxPicpath;
        private List<String> XQ_pxjxPicpathYuan;
        private List<String> XQ_bmtjPicpathYuan;
        /**
         * All seven list fields start as null, so a caller iterating any of them without a null
         * check fails on a bean whose setter was never called.
         */
        private List<String> XQ_kcjsPicpathYuan;

        public String getXQ_pxjxContent() {
            return XQ_pxjxContent;
        }

        public void setXQ_pxjxContent(String XQ_pxjxContent) {
            this.XQ_pxjxContent = XQ_pxjxContent;
        }

        public String getXQ_bmtjContent() {
            return XQ_bmtjContent;
        }

        public void setXQ_bmtjContent(String XQ_bmtjContent) {
            this.XQ_bmtjContent = XQ_bmtjContent;
        }

        public String getXQ_kcjsContent() {
            return XQ_kcjsContent;
        }

        public void setXQ_kcjsContent(String XQ_kcjsContent) {
            this.XQ_kcjsContent = XQ_kcjsContent;
        }

        public List<XQPxjxPicpathBean> getXQ_pxjxPicpath() {
            return XQ_pxjxPicpath;
        }

        public void setXQ_pxjxPicpath(List<XQPxjxPicpathBean> XQ_pxjxPicpath) {
            this.XQ_pxjxPicpath = XQ_pxjxPicpath;
        }

        public List<String> getXQ_pxjxPicpathYuan() {
            return XQ_pxjxPicpathYuan;
        }

        public void setXQ_pxjxPicpathYuan(List<String> XQ_pxjxPicpathYuan) {
            this.XQ_pxjxPicpathYuan = XQ_pxjxPicpathYuan;
        }

        public List<XQBmtjPicpathBean> getXQ_bmtjPicpath() {
            return XQ_bmtjPicpath;
        }

        public void setXQ_bmtjPicpath(List<XQBmtjPicpathBean> XQ_bmtjPicpath) {
            this.XQ_bmtjPicpath = XQ_bmtjPicpath;
        }

        public List<String> getXQ_bmtjPicpathYuan() {
            return XQ_bmtjPicpathYuan;
        }

        public void setXQ_bmtjPicpathYuan(List<String> XQ_bmtjPicpathYuan) {
            this.XQ_bmtjPicpathYuan = XQ_bmtjPicpathYuan;
        }

        public List<XQKcjsPicpathBean> getXQ_kcjsPicpath() {
            return XQ_kcjsPicpath;
        }

        public void setXQ_kcjsPicpath(List<XQKcjsPicpathBean> XQ_kcjsPicpath) {
            this.XQ_kcjsPicpath = XQ_kcjsPicpath;
        }

        public List<String> getXQ_kcjsPicpathYuan() {
            return XQ_kcjsPicpathYuan;
        }

        public void setXQ_kcjsPicpathYuan(List<String> XQ_kcjsPicpathYuan) {
            this.XQ_kcjsPicpathYuan = XQ_kcjsPicpathYuan;
        }

        /**
         * Accessors for XQ_jyjsItems come last although the field is declared first among the
         * lists.
         */
        public List<XQJyjsItemsBean> getXQ_jyjsItems() {
            return XQ_jyjsItems;
        }

        public void setXQ_jyjsItems(List<XQJyjsItemsBean> XQ_jyjsItems) {
            this.XQ_jyjsItems = XQ_jyjsItems;
        }

        /**
         * XQPxjxPicpathBean, XQBmtjPicpathBean and XQKcjsPicpathBean have identical bodies but are
         * distinct types. Because of this, a List<XQBmtjPicpathBean> cannot be passed to
         * setXQ_kcjsPicpath, and merging them into one class would change the setter signatures
         * that callers compile against.
         */
        public static class XQPxjxPicpathBean {
            private String picpath;

            public String getPicpath() {
                return picpath;
            }

            public void setPicpath(String picpath) {
                this.picpath = picpath;
            }
        }

        public static class XQBmtjPicpathBean {
            private String picpath;

            public String getPicpath() {
                return picpath;
            }

            public void setPicpath(String picpath) {
                this.picpath = picpath;
            }
        }

        public static class XQKcjsPicpathBean {
            private String picpath;

            public String getPicpath() {
                return picpath;
            }

            public void setPicpath(String picpath) {
                this.picpath = picpath;
            }
        }

        /**
         * Three independent strings with no checks. Setting pic_path alone leaves pic_name and
         * pic_content null.
         */
        public static class XQJyjsItemsBean {

            private String pic_path;
            private String pic_name;
            private String pic_content;

            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }

            public String getPic_name() {
                return pic_name;
            }

            public void setPic_name(String pic_name) {
                this.pic_name = pic_name;
            }

            public String getPic_content() {
                return pic_content;
            }

            public void setPic_content(String pic_content) {
                this.pic_content = pic_content;
            }
        }
    }
}
