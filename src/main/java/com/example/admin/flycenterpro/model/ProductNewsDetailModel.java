/*
 * Holds a status code, a message and a list of records that each pair content fields with four
 * share fields. Everything is stored and returned unchanged; no field is derived from another, so
 * the share fields are independent of the content URL and must be set on their own.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class ProductNewsDetailModel {

    private int status;
    private String msg;
    /**
     * Null until setAPPitems runs; the getter returns this same list, not a copy.
     */
    private List<APPitemsBean> APPitems;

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

    public List<APPitemsBean> getAPPitems() {
        return APPitems;
    }

    public void setAPPitems(List<APPitemsBean> APPitems) {
        this.APPitems = APPitems;
    }

    public static class APPitemsBean {
        private int KX_ID;
        private String KX_ContentUrl;
        /**
         * Content input type and open state are free-form Strings; the class does not restrict
         * them to any set of values, so readers must compare text with equals.
         */
        private String KX_ContentInputType;
        private String KX_bmOpenState;
        /**
         * The four share fields are not checked for presence together, so any of them can be null
         * while the others are set.
         */
        private String ShareTitle;
        private String ShareContent;
        private String SharePicpath;
        private String ShareUrl;

        /**
         * KX_ID is an int, so an unset id reads back as 0.
         */
        public int getKX_ID() {
            return KX_ID;
        }

        public void setKX_ID(int KX_ID) {
            this.KX_ID = KX_ID;
        }

        public String getKX_ContentUrl() {
            return KX_ContentUrl;
        }

        public void setKX_ContentUrl(String KX_ContentUrl) {
            this.KX_ContentUrl = KX_ContentUrl;
        }

        public String getKX_ContentInputType() {
            return KX_ContentInputType;
        }

        public void setKX_ContentInputType(String KX_ContentInputType) {
            this.KX_ContentInputType = KX_ContentInputType;
        }

        public String getKX_bmOpenState() {
            return KX_bmOpenState;
        }

        public void setKX_bmOpenState(String KX_bmOpenState) {
            this.KX_bmOpenState = KX_bmOpenState;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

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

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }
    }
}
