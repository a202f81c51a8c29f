/*
 * Carries a status code and a list of pairs, each an int fly_BigclassID and a String
 * fly_BigclassName, read through getters only.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class JixingModel {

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
         * The id reads 0 when it was never set.
         */
        private int fly_BigclassID;
        private String fly_BigclassName;

        public int getFly_BigclassID() {
            return fly_BigclassID;
        }

        public String getFly_BigclassName() {
            return fly_BigclassName;
        }
    }
}
