/*
 * Carries a status code and a list of items, each with sp_name, a picture path, a time string and
 * an int count, all exposed through getters only.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyVideoListModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String sp_name;

        public String getSp_name() {
            return sp_name;
        }

        private String sp_pic_path;

        public String getSp_pic_path() {
            return sp_pic_path;
        }

        /**
         * The time is kept as a String, so any date handling needs it parsed first.
         */
        private String sp_fabu_time;

        public String getSp_fabu_time() {
            return sp_fabu_time;
        }


        private int count;

        public int getCount() {
            return count;
        }
    }
}
