/*
 * Carries a status code and a list of id and name pairs, so a list can show BigclassName and act
 * on BigclassID.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyInfoTypeModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        /**
         * The id is an int while the name is a String, so the two are read through separate
         * getters.
         */
        private int BigclassID;
        private String BigclassName;

        public int getBigclassID() {
            return BigclassID;
        }

        public String getBigclassName() {
            return BigclassName;
        }
    }
}
