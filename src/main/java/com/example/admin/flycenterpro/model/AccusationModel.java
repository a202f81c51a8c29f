/*
 * A response with a status code and a list of id and name pairs.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class AccusationModel {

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
         * An id of 0 and a null name are the defaults when nothing sets them.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
