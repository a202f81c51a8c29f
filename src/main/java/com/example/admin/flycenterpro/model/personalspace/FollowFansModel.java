/*
 * Holds a list response: an int status plus items, each with a name, a picture path and a string
 * ID. With only getters, nothing here sets the values; they must be written into the private
 * fields directly.
 */
package com.example.admin.flycenterpro.model.personalspace;

import java.util.List;

public class FollowFansModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String name;

        public String getName() {
            return name;
        }

        private String picpath;

        public String getPicpath() {
            return picpath;
        }


        private String ID;

        public String getID() {
            return ID;
        }
    }
}
