/*
 * Holds a detail response as a plain mutable bean: a status code, a message, and two lists,
 * SP_Items and XQ_Items, whose element types are the nested static classes below. Every member is
 * a private field with a public getter and setter that read or write it directly, with no
 * validation, copying or derived values, so the object carries whatever a caller puts into it. The
 * nested beans form a tree: SPItemsBean owns two picture lists, and XQItemsBean owns four lists
 * whose elements nest one level further. No call order is required, but until a setter runs, int
 * fields read 0 and every String or List field reads null.
 */
package com.raldetix.mall.model;

import java.util.List;

public class MallExpeDetailModel {

    /**
     * Stays 0 until setStatus is called; the class attaches no meaning to particular values and
     * checks none.
     */
    private int status;
    private String msg;
    /**
     * Getter and setter pass the same List reference in and out, so adding to the list returned by
     * getSP_Items changes this model's contents; it is null until set, so iterate only after a
     * null check.
     */
    private List<SPItemsBean> SP_Items;
    /**
     * Held independently of SP_Items: nothing here keeps the two lists the same length or links
     * their elements by index.
     */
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
     * One SP entry whose text values, prices included, are all Strings; SP_CompanyID is its only
     * int, so a missing company id reads as 0 rather than null, and any numeric use of a price
     * needs the caller to parse the string.
     */
    public static class SPItemsBean {

        private String SP_Pinpai;
        private String SP_Xinghao;
        private int SP_CompanyID;
        private String SP_CompanyLogo;
        private String SP_CompanyName;
        private String SP_ContactPhone;
        private String SP_ShareUrl;
        /**
         * Kept as text, so a state check must compare with equals rather than ==, and must allow
         * for null.
         */
        private String SP_SC_State;
        /**
         * Two picture lists sit side by side: this one wraps each path in SPBannerItemsBean, while
         * SP_bannerYuan_items holds bare Strings; no code here relates their sizes or order, so a
         * caller pairing them by index must check both lengths.
         */
        private List<SPBannerItemsBean> SP_banner_Items;
        private List<String> SP_bannerYuan_items;
        private String SP_jixing_name;
        /**
         * A String flag, not a boolean; this class never consults it, so getSP_ShouMai_price and
         * getSP_ShouMai_zdprice return their stored values whatever the flag holds.
         */
        private String SP_Price_YNshow;
        private String SP_ShouMai_title;
        private String SP_ShouMai_zdprice;
        private String SP_DetailLabelUrl;
        /**
         * These three fields start with a capital letter and their setters take lowercase
         * parameters (shareTitle for ShareTitle), which is why the bare assignment in each setter
         * reaches the field; giving a parameter the field's exact spelling would turn it into a
         * self-assignment that silently leaves the field null.
         */
        private String  ShareTitle ;
        private String  ShareContent ;
        private String  SharePicpath ;

        /**
         * These accessors come before the field they use is declared; Java resolves field
         * references regardless of declaration order, so the placement has no effect on behaviour.
         */
        public String getSP_ShouMai_price() {
            return SP_ShouMai_price;
        }

        public void setSP_ShouMai_price(String SP_ShouMai_price) {
            this.SP_ShouMai_price = SP_ShouMai_price;
        }

        private String SP_ShouMai_price;

        public String getSP_DetailLabelUrl() {
            return SP_DetailLabelUrl;
        }

        public void setSP_DetailLabelUrl(String SP_DetailLabelUrl) {
            this.SP_DetailLabelUrl = SP_DetailLabelUrl;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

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
         * Wraps one picture path; both a null element in SP_banner_Items and a null picpath are
         * possible, since nothing here rejects either.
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
     * One XQ entry: a text field plus four lists, three of nested bean types and one of bare
     * Strings; each list field is null until its setter runs.
     */
    public static class XQItemsBean {

        private String XQ_lxjsContent;
        private List<XQJxjsItemsBean> XQ_jxjsItems;
        private List<XQJdjsItemsBean> XQ_jdjsItems;
        /**
         * As with the SP picture lists, this bean list and XQ_lxjsPicpathYuan are stored
         * separately and never reconciled in this class.
         */
        private List<XQLxjsPicpathBean> XQ_lxjsPicpath;
        private List<String> XQ_lxjsPicpathYuan;

        public String getXQ_lxjsContent() {
            return XQ_lxjsContent;
        }

        public void setXQ_lxjsContent(String XQ_lxjsContent) {
            this.XQ_lxjsContent = XQ_lxjsContent;
        }

        public List<XQLxjsPicpathBean> getXQ_lxjsPicpath() {
            return XQ_lxjsPicpath;
        }

        public void setXQ_lxjsPicpath(List<XQLxjsPicpathBean> XQ_lxjsPicpath) {
            this.XQ_lxjsPicpath = XQ_lxjsPicpath;
        }

        public List<String> getXQ_lxjsPicpathYuan() {
            return XQ_lxjsPicpathYuan;
        }

        public void setXQ_lxjsPicpathYuan(List<String> XQ_lxjsPicpathYuan) {
            this.XQ_lxjsPicpathYuan = XQ_lxjsPicpathYuan;
        }

        public List<XQJxjsItemsBean> getXQ_jxjsItems() {
            return XQ_jxjsItems;
        }

        public void setXQ_jxjsItems(List<XQJxjsItemsBean> XQ_jxjsItems) {
            this.XQ_jxjsItems = XQ_jxjsItems;
        }

        public List<XQJdjsItemsBean> getXQ_jdjsItems() {
            return XQ_jdjsItems;
        }

        public void setXQ_jdjsItems(List<XQJdjsItemsBean> XQ_jdjsItems) {
            this.XQ_jdjsItems = XQ_jdjsItems;
        }

        /**
         * Four String fields read and written directly; the mixed casing of the fields is kept in
         * the accessor names, so getPic_path is the getter for pic_path and getJx_Content the
         * getter for Jx_Content.
         */
        public static class XQJxjsItemsBean {

            private String Pinpai;
            private String Xinghao;
            private String Jx_Content;
            private String pic_path;

            public String getPinpai() {
                return Pinpai;
            }

            public void setPinpai(String Pinpai) {
                this.Pinpai = Pinpai;
            }

            public String getXinghao() {
                return Xinghao;
            }

            public void setXinghao(String Xinghao) {
                this.Xinghao = Xinghao;
            }

            public String getJx_Content() {
                return Jx_Content;
            }

            public void setJx_Content(String Jx_Content) {
                this.Jx_Content = Jx_Content;
            }

            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }
        }

        /**
         * Keeps JD_X and JD_Y as Strings, so a caller must parse them before any numeric use and
         * must handle null or non-numeric text; its two picture lists repeat the bean-plus-String
         * pairing of the outer beans.
         */
        public static class XQJdjsItemsBean {

            private String JD_Name;
            private String JD_Address;
            private String JD_X;
            private String JD_Y;
            private String JD_Content;
            private List<JDpicItemsBean> JDpic_items;
            private List<String> JDpic_Yuanitems;

            public String getJD_Name() {
                return JD_Name;
            }

            public void setJD_Name(String JD_Name) {
                this.JD_Name = JD_Name;
            }

            public String getJD_Address() {
                return JD_Address;
            }

            public void setJD_Address(String JD_Address) {
                this.JD_Address = JD_Address;
            }

            public String getJD_X() {
                return JD_X;
            }

            public void setJD_X(String JD_X) {
                this.JD_X = JD_X;
            }

            public String getJD_Y() {
                return JD_Y;
            }

            public void setJD_Y(String JD_Y) {
                this.JD_Y = JD_Y;
            }

            public String getJD_Content() {
                return JD_Content;
            }

            public void setJD_Content(String JD_Content) {
                this.JD_Content = JD_Content;
            }

            public List<JDpicItemsBean> getJDpic_items() {
                return JDpic_items;
            }

            public void setJDpic_items(List<JDpicItemsBean> JDpic_items) {
                this.JDpic_items = JDpic_items;
            }

            public List<String> getJDpic_Yuanitems() {
                return JDpic_Yuanitems;
            }

            public void setJDpic_Yuanitems(List<String> JDpic_Yuanitems) {
                this.JDpic_Yuanitems = JDpic_Yuanitems;
            }

            /**
             * Third level of nesting, reached through XQ_Items, then XQ_jdjsItems, then
             * JDpic_items, any of which may be null along the way.
             */
            public static class JDpicItemsBean {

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
         * Structurally the same as SPBannerItemsBean and JDpicItemsBean, yet a distinct type, so a
         * list of one cannot be assigned to a field expecting another without copying its
         * elements.
         */
        public static class XQLxjsPicpathBean {

            private String picpath;

            public String getPicpath() {
                return picpath;
            }

            public void setPicpath(String picpath) {
                this.picpath = picpath;
            }
        }
    }
}
