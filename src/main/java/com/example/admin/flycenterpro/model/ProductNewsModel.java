/*
 * Carries a status code, one int count, the share fields (title, content, picture path and URL)
 * for the whole list, and a list of items. Each item has KX_Title, KX_Picpath, KX_Time and an int
 * KX_ID.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class ProductNewsModel {

    private int status;
    private int count;
    /**
     * The share fields sit on the outer object only, so sharing uses one set of values for the
     * whole list, not per item.
     */
    private String shareTitle;
    private String shareContent;
    private String sharePicpath;
    private String shareUrl;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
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
        private String KX_Title;

        public String getKX_Title() {
            return KX_Title;
        }

        private String KX_Picpath;

        public String getKX_Picpath() {
            return KX_Picpath;
        }

        private String KX_Time;

        public String getKX_Time() {
            return KX_Time;
        }


        /**
         * KX_ID is the only numeric field of an item, read through getKX_ID. It reads 0 when it
         * was never set.
         */
        private int KX_ID;

        public int getKX_ID() {
            return KX_ID;
        }
    }
}
