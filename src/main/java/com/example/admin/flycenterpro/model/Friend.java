/*
 * Carries a status code and a list of items. Each has a String id, a name, name_pinyin, a picture
 * path and an int qunUserState. All values are read through getters only.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class Friend {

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
         * The id is a String, not a number, so comparing ids means comparing text.
         */
        private String id;
        private String name;
        private String name_pinyin;
        private String picpath;
        /**
         * The int state reads 0 when it was never set.
         */
        private int qunUserState;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getName_pinyin() {
            return name_pinyin;
        }

        public String getPicpath() {
            return picpath;
        }

        public int getQunUserState() {
            return qunUserState;
        }
    }
}
