/*
 * Carries a status code plus a list of items, each holding an int id, a name, an address, a
 * picture path, a company name and an int count. Both classes expose getters only, so the shown
 * code reads these values but never changes them after they are filled in.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyBaseModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int jidi_ID;
        private String JD_name;
        private String JD_address;
        private String JD_pic_path;
        private String CompanyName;
        /**
         * Each item carries its own count instead of the outer object holding one; as an int it
         * reads 0 when it was never set.
         */
        private int count;

        public int getJidi_ID() {
            return jidi_ID;
        }

        public String getJD_name() {
            return JD_name;
        }

        public String getJD_address() {
            return JD_address;
        }

        public String getJD_pic_path() {
            return JD_pic_path;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public int getCount() {
            return count;
        }
    }
}
