/*
 * A response with a status code and a list of map markers, each a company with id, name, picture,
 * address, coordinates and a count.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class AMapMarkerModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String company_picpath;

        public String getCompany_picpath() {
            return company_picpath;
        }

        private String company_address;

        public String getCompany_address() {
            return company_address;
        }


        private int company_id;
        private String company_name;
        /**
         * Coordinates come as strings, so a caller must parse them to numbers first; a null or
         * non-numeric value fails at that parse.
         */
        private String company_X;
        private String company_Y;
        private int count;

        public int getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_X() {
            return company_X;
        }

        public String getCompany_Y() {
            return company_Y;
        }

        public int getCount() {
            return count;
        }
    }
}
