/*
 * Holds a result about company shops: status and msg with a list of ItemsBean. Each entry carries
 * name fields, several picture and banner paths, a share title, content, picture and link, a
 * contact address, person and phone, company_X and company_Y, and SC_State. Unlike the other
 * result models it has no count field, and every member is a plain getter and setter pair with no
 * checks.
 */
package com.raldetix.mall.model;

import java.util.List;

public class CompanyShopInfoModel {

    /**
     * status and msg start as 0 and null; with no count field, the number of shops comes only from
     * items.size() once items is set.
     */
    private int status;
    private String msg;
    /**
     * Null until setItems runs; getItems returns the stored list itself.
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

    public static class ItemsBean {

        /**
         * EnterpriseName and company_name are two fields set by separate setters; nothing copies
         * one into the other, so either may be null while the other is set.
         */
        private String EnterpriseName;
        private String EWMpicpath;
        private String ShareEWMpicpath;
        /**
         * company_BannerPathUrl and company_BannerPath are independent strings, and no method
         * builds one from the other.
         */
        private String company_BannerPathUrl;
        /**
         * The only int field in the row, so it reads 0 when unset, while every other field reads
         * null.
         */
        private int company_id;
        private String company_name;
        private String ShareTitle;
        private String ShareContent;
        private String SharePicpath;
        private String company_LogoPath;
        private String comtact_address;
        private String contacts_people;
        private String contact_phone;
        /**
         * company_X and company_Y are stored as text, so any numeric use needs parsing first.
         */
        private String company_X;
        private String company_Y;
        private String company_BannerPath;
        private String SC_State;
        private String ShareUrl;

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            // Setters like this one take a lowercase parameter that does not shadow the
            // capitalised field, so a bare assignment works; setters whose parameter has the
            // field's exact name use this. instead.
            EnterpriseName = enterpriseName;
        }

        public String getEWMpicpath() {
            return EWMpicpath;
        }

        public void setEWMpicpath(String EWMpicpath) {
            this.EWMpicpath = EWMpicpath;
        }

        public String getShareEWMpicpath() {
            return ShareEWMpicpath;
        }

        public void setShareEWMpicpath(String shareEWMpicpath) {
            ShareEWMpicpath = shareEWMpicpath;
        }

        public String getCompany_BannerPathUrl() {
            return company_BannerPathUrl;
        }

        public void setCompany_BannerPathUrl(String company_BannerPathUrl) {
            this.company_BannerPathUrl = company_BannerPathUrl;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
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

        /**
         * The setter for company_name sits apart from its getter, after the Share setters; method
         * order has no effect in Java.
         */
        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_LogoPath() {
            return company_LogoPath;
        }

        public void setCompany_LogoPath(String company_LogoPath) {
            this.company_LogoPath = company_LogoPath;
        }

        public String getComtact_address() {
            return comtact_address;
        }

        public void setComtact_address(String comtact_address) {
            this.comtact_address = comtact_address;
        }

        public String getContacts_people() {
            return contacts_people;
        }

        public void setContacts_people(String contacts_people) {
            this.contacts_people = contacts_people;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public String getCompany_X() {
            return company_X;
        }

        public void setCompany_X(String company_X) {
            this.company_X = company_X;
        }

        public String getCompany_Y() {
            return company_Y;
        }

        public void setCompany_Y(String company_Y) {
            this.company_Y = company_Y;
        }

        public String getCompany_BannerPath() {
            return company_BannerPath;
        }

        public void setCompany_BannerPath(String company_BannerPath) {
            this.company_BannerPath = company_BannerPath;
        }

        /**
         * SC_State is free text, and nothing here restricts its values.
         */
        public String getSC_State() {
            return SC_State;
        }

        public void setSC_State(String SC_State) {
            this.SC_State = SC_State;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }
    }
}
