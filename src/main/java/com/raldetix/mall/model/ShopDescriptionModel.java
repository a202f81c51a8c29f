/*
 * Holds a status code, a message and a list of ItemsBean records, each record carrying one
 * company's identity, contact, image path, share and shop fields. All members are private fields
 * behind plain getters and setters with no checks or conversions, so ints start at 0 and strings
 * and the list at null until set. The list passed to setItems is stored as given and returned by
 * getItems, so a change made by either caller is visible to the other.
 */
package com.raldetix.mall.model;

import java.util.List;

/**
 * 展示店铺详情
 */

public class ShopDescriptionModel {

    private int status;
    private String msg;
    /**
     * Null until setItems runs; no empty list is substituted, so a caller reading
     * getItems().get(0) needs both a null check and a size check.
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
     * One company record. Field names mix snake case and capitalized forms, and each getter and
     * setter copies the spelling exactly, including comtact_address and SC_State, so a rename has
     * to change the field and both accessors together.
     */
    public static class ItemsBean {

        /**
         * company_id and GoodsCount are the only int fields; the rest, including company_X and
         * company_Y, are Strings stored without any parsing.
         */
        private int company_id;
        private String company_name;
        /**
         * The fields ending in Path, PathUrl or picpath are plain Strings; no method checks that a
         * value is a well-formed path or URL, so any value is returned just as it was set.
         */
        private String company_LogoPath;
        private String comtact_address;
        private String contacts_people;
        private String contact_phone;
        private String company_X;
        private String company_Y;
        private String company_BannerPath;
        private String company_BannerPathUrl;
        private String SC_State;
        private String DianpuType;
        private String DianpuCityName;
        /**
         * ShareContent, ShareEWMpicpath, ShareUrl, ShareTitle and SharePicpath are separate
         * fields; nothing here requires them to be set together, so any of them may be null while
         * the others hold values.
         */
        private String ShareContent;
        private String ShareEWMpicpath;
        private String ShareUrl;
        private String PingtaiComName;
        private String DianpuName;
        /**
         * Opentime is kept as a String, so any time comparison needs the caller to parse it first.
         */
        private String Opentime;
        /**
         * GoodsCount is stored independently of any goods list; it is not derived or checked here.
         */
        private int GoodsCount;
        private String DianpuLinkman;
        private String ShareTitle;
        private String SharePicpath;
        private String EWMpicpath;

        public String getShareTitle() {
            return ShareTitle;
        }

        /**
         * The parameter shares the field's spelling, so this. is required; without it the
         * assignment would write the parameter to itself and the field would stay null.
         */
        public void setShareTitle(String ShareTitle) {
            this.ShareTitle = ShareTitle;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public void setShareContent(String ShareContent) {
            this.ShareContent = ShareContent;
        }

        public String getSharePicpath() {
            return SharePicpath;
        }

        public void setSharePicpath(String SharePicpath) {
            this.SharePicpath = SharePicpath;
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

        public String getCompany_BannerPathUrl() {
            return company_BannerPathUrl;
        }

        public void setCompany_BannerPathUrl(String company_BannerPathUrl) {
            this.company_BannerPathUrl = company_BannerPathUrl;
        }

        public String getSC_State() {
            return SC_State;
        }

        public void setSC_State(String SC_State) {
            this.SC_State = SC_State;
        }

        public String getDianpuType() {
            return DianpuType;
        }

        public void setDianpuType(String DianpuType) {
            this.DianpuType = DianpuType;
        }

        public String getDianpuCityName() {
            return DianpuCityName;
        }

        public void setDianpuCityName(String DianpuCityName) {
            this.DianpuCityName = DianpuCityName;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public String getPingtaiComName() {
            return PingtaiComName;
        }

        public void setPingtaiComName(String PingtaiComName) {
            this.PingtaiComName = PingtaiComName;
        }

        public String getDianpuName() {
            return DianpuName;
        }

        public void setDianpuName(String DianpuName) {
            this.DianpuName = DianpuName;
        }

        public String getOpentime() {
            return Opentime;
        }

        public void setOpentime(String Opentime) {
            this.Opentime = Opentime;
        }

        public int getGoodsCount() {
            return GoodsCount;
        }

        public void setGoodsCount(int GoodsCount) {
            this.GoodsCount = GoodsCount;
        }

        public String getDianpuLinkman() {
            return DianpuLinkman;
        }

        public void setDianpuLinkman(String DianpuLinkman) {
            this.DianpuLinkman = DianpuLinkman;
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

        public void setShareEWMpicpath(String ShareEWMpicpath) {
            this.ShareEWMpicpath = ShareEWMpicpath;
        }
    }
}
