/*
 * Carries a status code, one int count for the whole response and a list of saved items. Each item
 * has a title, a picture path, an SC_time, and two String ids.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class MyCollectionNewModel {

    private int status;
    /**
     * The count is held once on the outer object, not per item, and may differ from the list size
     * since nothing here ties them.
     */
    private int count;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String title;

        public String getTitle() {
            return title;
        }

        private String picpath;

        public String getPicpath() {
            return picpath;
        }

        private String SC_time;

        public String getSC_time() {
            return SC_time;
        }


        /**
         * SC_ID and SC_ObjectID are distinct values. One names the saved entry and the other the
         * object it points at, so code must pick the right one.
         */
        private String SC_ID;
        private String SC_ObjectID;

        public String getSC_ID() {
            return SC_ID;
        }

        public String getSC_ObjectID() {
            return SC_ObjectID;
        }
    }
}
