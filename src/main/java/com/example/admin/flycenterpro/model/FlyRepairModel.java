/*
 * Carries a status code and a list of items, each with a company name, a wx_server string, an
 * address, a picture path, an int wx_id and an int count. Each text field is declared beside its
 * getter.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyRepairModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String wx_company_name;

        public String getWx_company_name() {
            return wx_company_name;
        }

        private String wx_server;

        public String getWx_server() {
            return wx_server;
        }

        private String wx_address;

        public String getWx_address() {
            return wx_address;
        }

        private String wx_pic_path;

        public String getWx_pic_path() {
            return wx_pic_path;
        }


        /**
         * wx_id and count are the only numeric fields. Like every int field, they read 0 when they
         * were never set.
         */
        private int wx_id;
        private int count;

        public int getWx_id() {
            return wx_id;
        }

        public int getCount() {
            return count;
        }
    }
}
