/*
 * A response with a status code, a list of qun entries (name, picture, notice, id) and a separate
 * list of share bodies with title, text, picture path and URL.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class CompanySpaceInfoModel {

    private int status;
    private List<ItemsBean> items;
    /**
     * A second list beside items; either may be null, as neither has a default.
     */
    private List<SharingbodyItemBean> sharingbodyItem;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<SharingbodyItemBean> getSharingbodyItem() {
        return sharingbodyItem;
    }

    public static class ItemsBean {
        private String qun_name;

        public String getQun_name() {
            return qun_name;
        }

        private String qun_pic;

        public String getQun_pic() {
            return qun_pic;
        }

        private String qun_notice;

        public String getQun_notice() {
            return qun_notice;
        }


        private String qunid;

        public String getQunid() {
            return qunid;
        }
    }

    /**
     * Holds only strings; a null picture path or URL is handed on as it is, since nothing here
     * checks them.
     */
    public static class SharingbodyItemBean {

        private String shareTitle;
        private String shareContent;
        private String sharePicpath;
        private String shareUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getSharePicpath() {
            return sharePicpath;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
