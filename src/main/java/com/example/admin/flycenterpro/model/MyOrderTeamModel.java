/*
 * Carries a status code and a list of order summaries, each with title, picture, total, zx_time,
 * fxtType, YNpingl and an int count, all read through getters.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class MyOrderTeamModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String title;
        private String picpath;
        /**
         * The total is a String, shown as given and not summed here.
         */
        private String total;
        private String zx_time;
        private String fxtType;
        /**
         * YNpingl is a String flag, so code must compare its text rather than test a boolean.
         */
        private String YNpingl;
        /**
         * The count reads 0 when it was never set.
         */
        private int count;

        public String getTitle() {
            return title;
        }

        public String getPicpath() {
            return picpath;
        }

        public String getTotal() {
            return total;
        }

        public String getZx_time() {
            return zx_time;
        }

        public String getFxtType() {
            return fxtType;
        }

        public String getYNpingl() {
            return YNpingl;
        }

        public int getCount() {
            return count;
        }
    }
}
