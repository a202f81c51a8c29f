/*
 * Holds a list response: an int status plus items, each with an int ID, a name and a picture path.
 * All fields are private with getters only, so they are filled by writing the fields directly.
 */
package com.example.admin.flycenterpro.model.personalspace;

import java.util.List;

public class ShareSpaceCircleModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int ID;
        private String name;
        private String picpath;

        public int getID() {
            return ID;
        }

        public String getName() {
            return name;
        }

        public String getPicpath() {
            return picpath;
        }
    }
}
