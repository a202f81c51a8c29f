/*
 * Carries a status code, one set of share fields (title, content, picture path and URL) for the
 * whole page, and a list of items. Each item has a DetailUrl and its own set of share fields with
 * the same names.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class StrategyModel {

    private int status;
    /**
     * These outer share fields are separate from the same-named fields on each item, so sharing
     * the page and sharing one item read different values.
     */
    private String shareTitle;
    private String shareContent;
    private String sharePicpath;
    private String shareUrl;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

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

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        /**
         * DetailUrl is kept apart from the item's shareUrl, so opening an item and sharing it can
         * point to different addresses.
         */
        private String DetailUrl;
        private String shareTitle;
        private String shareContent;
        private String sharePicpath;
        private String shareUrl;

        public String getDetailUrl() {
            return DetailUrl;
        }

        /**
         * These getters return the item's own values. A null here does not fall back to the outer
         * object's share fields.
         */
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
